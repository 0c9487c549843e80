/*
 * Runs a neurological examination form in which eight panels collect findings through spinners,
 * per-limb radio groups and a check box. Each panel is opened by its own image button, which hides
 * the other seven. Each listener writes the chosen entries to a text view and records findings in
 * integer fields of the activity: step states, per-region counters raised by specific signs, limb
 * reflex grades and cranial nerve flags. These fields are mutable state shared by all the
 * listeners. The done button reads them in a fixed order (mentation, then cranial nerves or
 * posture, then gait, postural reactions and spinal reflexes) and writes either a localisation or
 * a prompt naming the first unanswered step.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class neuro  extends AppCompatActivity implements  AdapterView.OnItemSelectedListener {

    /**
     * The mentation listener switches on the index into this array. 0 is the prompt and leaves the
     * field unchanged, 1 sets mentation to 1, and 2 to 4 all set it to 2. The done logic therefore
     * sees obtunded, stuporous and comatose as the same case.
     */
    private static final String[] mentationString={"Select one", "Alert", "Obtunded", "Stuporous", "Comatose"};
    /**
     * Position 2 shows example text and sets forebrain to 1. Position 1 clears that text again.
     */
    private static final String[] behaviourString={"Select one", "Normal", "Abnormal"};
    /**
     * The "Select all that apply" lists are built up one pick at a time. The posture, gait and
     * postural reaction listeners reset the spinner to 0 after each pick; the cranial nerve
     * listener only after "All normal" or a refused pick, and the nociception one never.
     */
    private static final String[] postureString={"Select all that apply", "Normal", "Head tilt", "Head/body turn", "Low head carriage", "Opisthotonus", "Kyphosis/scoliosis/lordosis", "Intention tremor", "Wide-based stance", "Schiff-Sherrington", "Decerebrate rigidity", "Decerebellate rigidity"};
    /**
     * Position 1 is the normal entry, which replaces the list. Position 4 also raises vestibular
     * and position 5 raises cerebellum, while positions 2 and 3 only mark gait as abnormal.
     */
    private static final String[] gaitString={"Select all that apply", "Normal", "Weakness/reduced voluntary movement", "Ataxia", "Leaning/falling to one side", "Hypermetria/hypometria"};
    /**
     * Positions 2 to 5 are handled alike: each sets the state to 2 without recording the limb. The
     * done logic reads limb detail only from the spinal reflex grades.
     */
    private static final String[] posturalReactionsString={"Select all that apply", "Normal in all limbs", "Reduced/absent in right thoracic limb", "Reduced/absent in left thoracic limb", "Reduced/absent in right pelvic limb", "Reduced/absent in left pelvic limb"};
    /**
     * No entry here sets a field, so nociception picks only add text and take no part in the
     * localisation.
     */
    private static final String[] nociceptionString={"Select all that apply", "Hypo/anaesthesia right thoracic limb", "Hypo/anaesthesia left thoracic limb", "Hypo/anaesthesia right pelvic limb", "Hypo/anaesthesia left pelvic limb"};
    /**
     * Position 1 replaces the list and sets CN to 1. Every other position adds 2 to CN, and
     * positions 3 and 5 also set the menace and plr flags that the done logic reads for reduced
     * mentation.
     */
    private static final String[] cranialNervesString={"Select all that apply", "All normal", "Palpebral / lip paralysis", "Absent menace", "Absent palpebral reflex", "Absent PLR", "Dropped jaw", "Absent gag reflex", "Absent physiological nistagmus", "Spontaneous nistagmus", "Permanent strabismus", "Positional strabismus"};

    /**
     * Step states for each section: 0 means not yet answered, 1 normal and 2 abnormal. The done
     * button prompts for a section still at 0 on its path. The posture, gait and postural reaction
     * listeners refuse abnormal picks while their state is 1.
     */
    int mentation=0;
    int behaviour=0;
    int posture=0;
    int gait=0;
    int posturalReactions=0;

    /**
     * Region counters. Each sign tied to a region adds one. The done logic first compares
     * vestibular with cerebellum, then tests braistem, forebrain and t3l3 for at least one. The
     * behaviour, posture and gait listeners all write them, but only the posture clear button sets
     * them back to 0.
     */
    int forebrain=0;
    int braistem=0;
    int cerebellum=0;
    int vestibular=0;
    int t3l3=0;

    //parameters for localising
    int RT=0;
    /**
     * Spinal reflex grades for RT, LT, RP and LP: 0 normal (also the value before any button in
     * the group is checked), 1 reduced, 2 increased. The abnormal-gait rules match exact four-limb
     * combinations of these values.
     */
    int LT=0;
    int RP=0;
    int LP=0;
    /**
     * 0 until cranial nerves are answered and 1 for all normal; otherwise twice the number of
     * abnormal picks. CN below 4 therefore means exactly one abnormal finding, so Absent menace
     * alone gives CN 2.
     */
    int CN=0;
    /**
     * menace and plr are set to 1 by the Absent menace and Absent PLR picks, and only the cranial
     * nerve clear button resets them. The forebrain rule for reduced mentation needs menace 1 with
     * plr 0.
     */
    int menace=0;
    int plr=0;
    /**
     * Follows the perineal check box, 1 when checked. It decides between L6-S3 and L4-L6 when both
     * thoracic limbs are normal and both pelvic limbs are reduced.
     */
    int perinealReflex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById looks views up in the content view, so this must run before any of the
        // lookups below.
        setContentView(R.layout.neuro);
        setTitle("Neurological examination");

        //mentation
        LinearLayout mentationLayout=(LinearLayout) findViewById(R.id.mentationLayout);
        ImageButton mentationBtn=(ImageButton) findViewById(R.id.mentationBtn);
        Spinner spinnerMentation=(Spinner) findViewById(R.id.spinnerMentation);
        // Each spinner draws its closed state with spinner_neuro and its open list with the
        // platform dropdown row. The same adapter setup repeats for every spinner below.
        ArrayAdapter adapterMentation= new ArrayAdapter(this,R.layout.spinner_neuro,mentationString);
        adapterMentation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMentation.setAdapter(adapterMentation);
        spinnerMentation.setOnItemSelectedListener(this);

        //behaviour
        LinearLayout behaviourLayout=(LinearLayout) findViewById(R.id.behaviourLayout);
        ImageButton behaviourBtn=(ImageButton) findViewById(R.id.behaviourBtn);
        Spinner spinnerBehaviour=(Spinner) findViewById(R.id.spinnerBehaviour);
        ArrayAdapter adapterBehaviour= new ArrayAdapter(this,R.layout.spinner_neuro,behaviourString);
        adapterBehaviour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBehaviour.setAdapter(adapterBehaviour);
        spinnerBehaviour.setOnItemSelectedListener(this);
        TextView behaviourOut=(TextView) findViewById(R.id.tvBehaviourOut);

        //Posture
        LinearLayout postureLayout=(LinearLayout) findViewById(R.id.postureLayout);
        ImageButton postureBtn=(ImageButton) findViewById(R.id.postureBtn);
        // The posture section adds an output text view and a clear button to the spinner, as do
        // the gait, postural reaction, nociception and cranial nerve sections.
        Spinner spinnerPosture=(Spinner) findViewById(R.id.spinnerPosture);
        ArrayAdapter adapterPosture= new ArrayAdapter(this,R.layout.spinner_neuro,postureString);
        adapterPosture.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPosture.setAdapter(adapterPosture);
        spinnerPosture.setOnItemSelectedListener(this);
        TextView postureOut=(TextView) findViewById(R.id.tvPostureOut);
        // This clear button empties the posture text and also zeroes every region counter.
        ImageButton postureClearBtn=(ImageButton) findViewById(R.id.postureClearBtn);

        //Gait
        LinearLayout gaitLayout=(LinearLayout) findViewById(R.id.gaitLayout);
        ImageButton gaitBtn=(ImageButton) findViewById(R.id.gaitBtn);
        Spinner spinnerGait=(Spinner) findViewById(R.id.spinnerGait);
        ArrayAdapter adapterGait= new ArrayAdapter(this,R.layout.spinner_neuro,gaitString);
        adapterGait.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGait.setAdapter(adapterGait);
        spinnerGait.setOnItemSelectedListener(this);
        TextView gaitOut=(TextView)findViewById(R.id.tvGaitOut);
        ImageButton gaitClearBtn=(ImageButton) findViewById(R.id.gaitClearBtn);

        //postural reactions
        LinearLayout posturalReactionsLayout=(LinearLayout) findViewById(R.id.posturalReactionsLayout);
        ImageButton posturalReactionsBtn=(ImageButton) findViewById(R.id.posturalReactionsBtn);
        Spinner spinnerPR=(Spinner) findViewById(R.id.spinnerPR);
        ArrayAdapter adapterPR= new ArrayAdapter(this,R.layout.spinner_neuro,posturalReactionsString);
        adapterPR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPR.setAdapter(adapterPR);
        spinnerPR.setOnItemSelectedListener(this);
        TextView prOut=(TextView)findViewById(R.id.tvPROut);
        ImageButton prClearBtn=(ImageButton) findViewById(R.id.PRClearBtn);

        //spinal reflexes
        LinearLayout spinalReflexesLayout=(LinearLayout) findViewById(R.id.spinalReflexesLayout);
        ImageButton spinalReflexesBtn=(ImageButton) findViewById(R.id.spinalReflexesBtn);
        // One radio group per limb. Their listeners turn the checked button id into a grade in RT,
        // LT, RP or LP.
        RadioGroup rtGroup=(RadioGroup) findViewById(R.id.RTsr);
        RadioGroup ltGroup=(RadioGroup) findViewById(R.id.LTsr);
        RadioGroup rpGroup=(RadioGroup) findViewById(R.id.RPsr);
        RadioGroup lpGroup=(RadioGroup) findViewById(R.id.LPsr);
        // The only control that feeds perinealReflex.
        CheckBox perinealCheckBox=(CheckBox) findViewById(R.id.cbPerineal);

        //Nociception
        LinearLayout nociceptionLayout=(LinearLayout) findViewById(R.id.nociceptionLayout);
        ImageButton nociceptionBtn=(ImageButton) findViewById(R.id.nociceptionBtn);
        Spinner spinnerNociception=(Spinner) findViewById(R.id.spinnerNociception);
        ArrayAdapter adapterNociception= new ArrayAdapter(this,R.layout.spinner_neuro,nociceptionString);
        adapterNociception.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNociception.setAdapter(adapterNociception);
        spinnerNociception.setOnItemSelectedListener(this);
        TextView nociceptionOut=(TextView)findViewById(R.id.tvNociceptionOut);
        ImageButton nociceptionClearBtn=(ImageButton) findViewById(R.id.nociceptionClearBtn);

        //cranial nerves
        LinearLayout cranialNervesLayout=(LinearLayout) findViewById(R.id.cranialNervesLayout);
        ImageButton cranialNervesBtn=(ImageButton) findViewById(R.id.cranialNervesBtn);
        Spinner spinnerCranialNerves=(Spinner) findViewById(R.id.spinnerCranialNerves);
        ArrayAdapter adapterCranialNerves= new ArrayAdapter(this,R.layout.spinner_neuro,cranialNervesString);
        adapterCranialNerves.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCranialNerves.setAdapter(adapterCranialNerves);
        spinnerCranialNerves.setOnItemSelectedListener(this);
        TextView cranialNervesOut=(TextView)findViewById(R.id.tvCranialNervesOut);
        ImageButton cranialNervesClearBtn=(ImageButton) findViewById(R.id.cranialNervesClearBtn);

        //done button
        Button doneBtn=(Button) findViewById(R.id.doneBtn);
        // Set only by the done button, to a localisation string or a please-complete prompt.
        TextView localization=(TextView) findViewById(R.id.tvLocalization);

        //Mentation

        mentationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every panel button shows its own layout and hides the other seven, so one
                // section is on screen at a time. The findings already entered in hidden sections
                // stay in the fields.
                mentationLayout.setVisibility(View.VISIBLE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });


        spinnerMentation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0, the prompt, is ignored; this also absorbs the call a spinner makes
                // for its initial selection. This spinner is never reset, so the chosen mentation
                // stays visible after a pick.
                switch(position) {
                    case 0:
                        break;
                    case 1:
                        // Each mentation choice shows a message from its own string resource; only
                        // the stored value feeds the localisation.
                        Toast.makeText(neuro.this,R.string.alert2,Toast.LENGTH_LONG).show();
                        mentation=1;
                        break;
                    case 2:
                        Toast.makeText(neuro.this,R.string.obtunded2,Toast.LENGTH_LONG).show();
                        mentation=2;
                        break;
                    case 3:
                        Toast.makeText(neuro.this,R.string.stuporous2,Toast.LENGTH_LONG).show();
                        // Stuporous stores the same value as obtunded, so only the message
                        // differs.
                        mentation=2;
                        break;
                    case 4:
                        Toast.makeText(neuro.this,R.string.comatose2,Toast.LENGTH_LONG).show();
                        mentation=2;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        //behaviour

        behaviourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.VISIBLE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });


        spinnerBehaviour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                switch(position) {
                    case 0:
                        break;
                    case 1:
                        // Switching back to Normal clears the example text, but forebrain keeps
                        // the 1 set by an earlier Abnormal pick.
                        behaviourOut.setText("");
                        behaviour=1;
                        break;
                    case 2:
                        behaviourOut.setText(getString(R.string.behaviour_examples));
                       behaviour=2;
                       // This assigns rather than adds, so it replaces any forebrain count from
                       // head/body turn picks. For example, two such picks give 2, and Abnormal
                       // behaviour then sets forebrain back to 1.
                       forebrain=1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        //Posture

        postureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.VISIBLE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });

        // Each posture pick updates the output text, the posture state and at most one region
        // counter, then returns the spinner to the prompt.
        spinnerPosture.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The text is taken from the adapter, so the output shows exactly the entry
                // picked.
                String item = parentView.getItemAtPosition(position).toString();

                switch(position) {
                    case 0:
                        break;
                    case 1:
                        // Normal replaces the whole list with one line and sets posture to 1.
                        // Counters raised by earlier abnormal picks stay, because only the clear
                        // button resets them.
                        postureOut.setText(item.toString());
                        // A spinner reports only changes of selection, so returning to position 0
                        // lets the same entry be picked again. The callback this triggers arrives
                        // with position 0 and does nothing.
                        spinnerPosture.setSelection(0);
                        posture=1;
                        break;
                    case 2:
                        // Abnormal entries are appended on a new line, and those with a region
                        // raise its counter. Picking the same entry twice raises it twice.
                        if (posture != 1) {
                            postureOut.append("\n"+item.toString());
                            spinnerPosture.setSelection(0);
                            Toast.makeText(neuro.this,R.string.head_tilt2,Toast.LENGTH_LONG).show();
                            // Head tilt feeds the vestibular counter, which gait leaning also
                            // raises. The done logic picks vestibular only when this count is
                            // higher than cerebellum.
                            vestibular=vestibular+1;
                            posture=2;
                        }
                        else{
                            // The pick is refused because posture is 1 from Normal: the spinner
                            // resets but neither the text nor any counter changes. The clear
                            // button sets posture back to 0.
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 3:
                        if (posture != 1) {
                            postureOut.append("\n"+item.toString());
                            spinnerPosture.setSelection(0);
                            Toast.makeText(neuro.this,R.string.head_turn2,Toast.LENGTH_LONG).show();
                            // The done logic reaches forebrain only when vestibular and cerebellum
                            // are equal and braistem is 0.
                            forebrain=forebrain+1;
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 4:
                        if (posture != 1) {
                            postureOut.append("\n"+item.toString());
                            spinnerPosture.setSelection(0);
                            // Low head carriage marks posture as abnormal but raises no counter.
                            // On its own it sends the done logic past the counters to the gait
                            // checks. Kyphosis and wide-based stance behave the same way.
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 5:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
                            Toast.makeText(neuro.this,R.string.opisthotonus,Toast.LENGTH_LONG).show();
                            // Opisthotonus and decerebrate rigidity raise braistem. The done logic
                            // tests braistem only after vestibular and cerebellum are found equal.
                            braistem=braistem+1;
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 6:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
                            Toast.makeText(neuro.this,R.string.kyphosis,Toast.LENGTH_LONG).show();
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 7:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
                            // Intention tremor and decerebellate rigidity raise cerebellum, as
                            // does the hypermetria gait entry.
                            cerebellum=cerebellum+1;
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 8:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 9:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
                            Toast.makeText(neuro.this,R.string.schiff_sherrington2,Toast.LENGTH_LONG).show();
                            // Schiff-Sherrington is the only posture sign that raises t3l3, the
                            // last counter the done logic tests.
                            t3l3=t3l3+1;
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 10:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
					        Toast.makeText(neuro.this,R.string.decerebrate_rigidity2,Toast.LENGTH_LONG).show();
                            braistem=braistem+1;
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                    case 11:
                        if (posture != 1) {
                            postureOut.append("\n" + item.toString());
                            spinnerPosture.setSelection(0);
                            Toast.makeText(neuro.this,R.string.decerebellate_rigidity2,Toast.LENGTH_LONG).show();
                            cerebellum=cerebellum+1;
                            posture=2;
                        }
                        else{
                            spinnerPosture.setSelection(0);
                        }
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        postureClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes all five region counters, including the vestibular and cerebellum counts
                // raised from gait picks and forebrain set by behaviour, so clearing posture also
                // drops those findings.
                postureOut.setText("");
                posture=0;
                braistem=0;
                cerebellum=0;
                t3l3=0;
                forebrain=0;
                vestibular=0;
            }
        });


        //Gait
        gaitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.VISIBLE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });

        // Gait picks follow the same pattern as posture: Normal is exclusive and abnormal entries
        // append. Two of the abnormal entries also raise a region counter shared with posture.
        spinnerGait.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String item = parentView.getItemAtPosition(position).toString();
                switch(position) {
                    case 0:
                        break;

                    case 1:///////Normal gait
                        // The item text was read before this reset, so resetting first does not
                        // change what gets written.
                        spinnerGait.setSelection(0);
                        // Replaces any abnormal lines and blocks later abnormal picks until the
                        // clear button runs.
                        gaitOut.setText(item.toString());
                        gait=1;
                        break;
                    case 2:////////Weakness///////////
                        if (gait!=1) {
                            spinnerGait.setSelection(0);
                            gaitOut.append("\n" +item.toString());
                            gait = 2;
                        }
                        else{
                            spinnerGait.setSelection(0);
                        }
                        break;
                    case 3://////////Ataxia////////////
                        if (gait!=1) {
                            spinnerGait.setSelection(0);
                            gaitOut.append("\n" + item.toString());
                            gait = 2;
                        }
                        else{
                            spinnerGait.setSelection(0);
                        }
                        break;
                    case 4:////////leaning to one side//////
                        if (gait!=1) {
                            spinnerGait.setSelection(0);
                            gaitOut.append("\n" + item.toString());
                            gait = 2;
                            // Leaning shares the vestibular counter with head tilt. For example,
                            // head tilt plus leaning gives vestibular 2, which beats one
                            // cerebellum sign at the done step.
                            vestibular = vestibular + 1;
                        }
                        else{
                            spinnerGait.setSelection(0);
                        }
                        break;
                    case 5://///////////Hypermetric gait
                        if (gait!=1) {
                            spinnerGait.setSelection(0);
                            gaitOut.append("\n" + item.toString());
                            gait = 2;
                            // Adds to the same cerebellum counter as the intention tremor and
                            // decerebellate rigidity postures.
                            cerebellum = cerebellum + 1;
                        }
                        else{
                            spinnerGait.setSelection(0);
                        }
                        break;
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        gaitClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only gait and its text. Vestibular or cerebellum counts added by gait
                // picks remain until the posture clear button runs.
                gaitOut.setText("");
                gait=0;
            }
        });

        //    POSTURAL REACTIONS

        posturalReactionsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.VISIBLE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });

        // Postural reaction picks record only normal versus abnormal; the listed limb goes to the
        // text alone.
        spinnerPR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String item = parentView.getItemAtPosition(position).toString();

                switch (position) {
                    case 0:
                        break;
                    case 1///////////normal
                            :
                            prOut.setText(item.toString());
                            spinnerPR.setSelection(0);
                            posturalReactions=1;
                            break;
                    case 2:
                        if (posturalReactions!=1) {
                            prOut.append("\n"+item.toString());
                            spinnerPR.setSelection(0);
                            posturalReactions=2;
                        }
                        else{
                            spinnerPR.setSelection(0);
                        }
                        break;
                    case 3:
                        if (posturalReactions!=1) {
                            prOut.append("\n"+item.toString());
                            spinnerPR.setSelection(0);
                            posturalReactions=2;
                        }
                        else{
                            spinnerPR.setSelection(0);
                        }
                        break;
                    case 4:
                        if (posturalReactions!=1) {
                            prOut.append("\n"+item.toString());
                            spinnerPR.setSelection(0);
                            posturalReactions=2;
                        }
                        else{
                            spinnerPR.setSelection(0);
                        }
                        break;
                    case 5:
                        if (posturalReactions!=1) {
                            prOut.append("\n"+item.toString());
                            spinnerPR.setSelection(0);
                            posturalReactions=2;
                        }
                        else{
                            spinnerPR.setSelection(0);
                        }
                        break;
                    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        prClearBtn.setOnClickListener(new View.OnClickListener() {///////clear posture reaction button
            @Override
            public void onClick(View v) {
                // Setting the state back to 0 makes the done logic prompt for postural reactions
                // again.
                prOut.setText("");
                posturalReactions=0;
            }
        });



        //   SPINAL REFLEXES

        spinalReflexesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.VISIBLE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });

        rtGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked right thoracic button to 0, 1 or 2. An id outside the three
                // cases leaves RT as it was.
                switch(checkedId){

                    case R.id.RTnormal:
                        RT=0;
                        break;
                    case R.id.RTreduced:
                        RT=1;
                        break;
                    case R.id.RTincreased:
                        RT=2;
                        break;
                }
            }
        });

        // The LT, RP and LP groups use the same 0, 1, 2 mapping on their own buttons.
        ltGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){

                    case R.id.LTnormal:
                        LT=0;
                        break;
                    case R.id.LTreduced:
                        LT=1;
                        break;
                    case R.id.LTincreased:
                        LT=2;
                        break;
                }
            }
        });

        rpGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){

                    case R.id.RPnormal:
                        RP=0;
                        break;
                    case R.id.RPreduced:
                        RP=1;
                        break;
                    case R.id.RPincreased:
                        RP=2;
                        break;
                }
            }
        });

        lpGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){

                    case R.id.LPnormal:
                        LP=0;
                        break;
                    case R.id.LPreduced:
                        LP=1;
                        break;
                    case R.id.LPincreased:
                        LP=2;
                        break;
                }
            }
        });

        perinealCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field follows the box on every change, 1 when checked and 0 when not.
                if(isChecked){
                    perinealReflex=1;
                }
                else{
                    perinealReflex=0;
                }
            }
        });

        //   NOCICEPTION

        nociceptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.VISIBLE);
                cranialNervesLayout.setVisibility(View.GONE);
            }
        });


        // Nociception picks only build text and leave every field unchanged.
        spinnerNociception.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String item = parentView.getItemAtPosition(position).toString();

                switch (position) {
                    case 0:
                        break;
                    case 1:
                        // Each pick appends its line. The spinner is not reset here, so choosing
                        // the entry already shown fires no new event and adds nothing until a
                        // different entry is chosen in between.
                        nociceptionOut.append("\n" + item.toString());
                        break;
                    case 2:
                        nociceptionOut.append("\n" + item.toString());
                        break;
                    case 3:
                        nociceptionOut.append("\n" + item.toString());
                        break;
                    case 4:
                        nociceptionOut.append("\n" + item.toString());
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        nociceptionClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is cleared, since no field tracks nociception.
                nociceptionOut.setText("");
            }
        });



        //    CRANIAL NERVES

        cranialNervesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentationLayout.setVisibility(View.GONE);
                behaviourLayout.setVisibility(View.GONE);
                postureLayout.setVisibility(View.GONE);
                gaitLayout.setVisibility(View.GONE);
                posturalReactionsLayout.setVisibility(View.GONE);
                spinalReflexesLayout.setVisibility(View.GONE);
                nociceptionLayout.setVisibility(View.GONE);
                cranialNervesLayout.setVisibility(View.VISIBLE);
            }
        });


        // Cranial nerve picks build the list and the CN count along with the menace and plr flags.
        // The spinner resets only after All normal or a refused pick.
        spinnerCranialNerves.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String item = parentView.getItemAtPosition(position).toString();
                switch (position) {
                    case 0:
                        break;
                    case 1: ///////all normal
                        // All normal replaces the list and sets CN to 1 but leaves menace and plr
                        // from earlier picks. With CN 1, the reduced-mentation rules set no
                        // localisation.
                        cranialNervesOut.setText(item.toString());
                        spinnerCranialNerves.setSelection(0);
                        CN=1;
                        break;
                    case 2:
                        if (CN!=1) {
                            // Adding 2 per pick keeps CN even, so it cannot equal the All normal
                            // value of 1. For example, two abnormal picks give CN 4.
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            // Refused because All normal was chosen; returning to the prompt lets
                            // another entry be picked.
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 3:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                            // Absent menace sets the flag that the forebrain rule for reduced
                            // mentation requires.
                            menace=1;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 4:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 5:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                            // Absent PLR sets plr, which sends every reduced-mentation case with
                            // abnormal cranial nerves to brainstem.
                            plr=1;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }

                        break;
                    case 6:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 7:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 8:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 9:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 10:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                    case 11:
                        if (CN!=1) {
                            cranialNervesOut.append("\n" + item.toString());
                            CN = CN + 2;
                        }
                        else{
                            spinnerCranialNerves.setSelection(0);
                        }
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        cranialNervesClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cranialNervesOut.setText("");
                // Resets the count and both flags together, since the forebrain rule reads all
                // three.
                CN=0;
                menace=0;
                plr=0;
            }
        });

        // DONE  button

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that a case no rule matches ends blank instead of showing the
                // previous result.
                localization.setText("");

                // Mentation picks the path. Unanswered prompts for it, reduced mentation looks
                // only at cranial nerves, and alert goes through posture, gait, postural reactions
                // and spinal reflexes.
                if(mentation==0){
                    localization.setText(getString(R.string.please_complete,"mentation"));
                }
                else if(mentation==2){//// obtunded, stuporous or comatose
                    // CN 0 prompts for cranial nerves. CN 1 (all normal) matches neither inner
                    // branch, so the text stays blank.
                    if(CN==0){
                        localization.setText(getString(R.string.please_complete,"cranial nerves"));
                    }
                    else {
                        if (CN >= 2) {//// abnormal CN
                            // Absent menace alone gives menace 1, plr 0 and CN 2, so forebrain.
                            // Adding Absent PLR gives plr 1 and CN 4, so brainstem. Two abnormal
                            // picks without PLR also give brainstem, because CN reaches 4.
                            if (menace == 1 && plr == 0 && CN<4) {///forebrain lesion
                                localization.setText(getString(R.string.neurolocalization, "forebrain"));
                            } else {//////assume multifocal CN dis if not menace
                                localization.setText(getString(R.string.neurolocalization, "brainstem"));
                            }
                        }
                    }
                }
                else if(mentation==1) {////////Mentation NORMAL


                    // On the alert path, an unanswered posture is prompted before anything else.
                    if (posture == 0) {///////Not completed posture
                        localization.setText(getString(R.string.please_complete,"posture"));
                    } else if (posture == 2) {///////abnormal posture
                        // The counters decide first. For example, head tilt plus intention tremor
                        // gives 1 each, a tie, so the check moves on to braistem. Gait is
                        // consulted only when none of the counter checks applies.
                        if(vestibular>cerebellum){
                            localization.setText(getString(R.string.neurolocalization,"vestibular"));
                        }
                        else if(cerebellum>vestibular){
                            localization.setText(getString(R.string.neurolocalization,"cerebellum"));
                        }
                        else if(braistem>=1){
                            localization.setText(getString(R.string.neurolocalization,"brainstem"));
                        }
                        else if(forebrain>=1){
                            localization.setText(getString(R.string.neurolocalization,"forebrain"));
                        }
                        else if(t3l3>=1){
                            localization.setText(getString(R.string.neurolocalization, "T3-L3"));
                        }
                        else if(gait==0){////Not completed gait
                            localization.setText(getString(R.string.please_complete, "gait"));
                        }
                        else if (gait==1) {//////Normal gait
                            // Postural reactions at 1 (normal) match neither branch, so the text
                            // stays blank.
                            if (posturalReactions == 0) {///////postural reactions not completed
                                localization.setText(getString(R.string.please_complete, "postural reactions"));
                            }
                            else if (posturalReactions>=2) {///////postural reactions abnormal
                                // These are two separate ifs rather than an if/else chain, so when
                                // both conditions hold the second setText overwrites the first. The
                                // second needs braistem>=1 whichever side of its || holds.
                                if ((RT==0 && LT==0 && RP==0 && LP==0)){
                                    // Forebrain is chosen when postural reactions are abnormal but
                                    // all four limb reflexes are normal.
                                    localization.setText(getString(R.string.neurolocalization, "forebrain"));
                                }
                               if((((RT==0 || RT==2)&&(RP==0 || RP==2)) ||((LT==0 || LT==2)&&(LP==0 || LP==2))) && braistem>=1){
                                    localization.setText(getString(R.string.neurolocalization, "brainstem"));
                                }
                            }
                        }
                        else if (gait==2) {////////Abnormal gait
                            // Abnormal gait is localised by exact four-limb reflex combinations,
                            // tested in order; any combination not listed leaves the text blank.
                            // All four reduced gives peripheral.
                            if(RT==1 && LT==1 && RP==1 && LP==1) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if(RT==2 && LT==2 && RP==2 && LP==2) {
                                // All four increased gives brainstem with normal cranial nerves
                                // and C1-C5 when cranial nerves are unanswered. CN of 2 or more
                                // sets nothing.
                                if (CN==1) {
                                    localization.setText(getString(R.string.neurolocalization, "brainstem"));
                                }
                                else if (CN==0) {
                                    localization.setText(getString(R.string.neurolocalization, "C1-C5"));
                                }
                            }
                            else if (RT==1 && LT==1 && RP==2 && LP==2) {
                                // Both thoracic reduced with both pelvic increased gives C6-T2.
                                localization.setText(getString(R.string.neurolocalization, "C6-T2"));
                            }
                            else if (RT==0 && LT==0 && RP==2 && LP==2) {
                                // Both thoracic normal with both pelvic increased gives T3-L3.
                                localization.setText(getString(R.string.neurolocalization, "T3-L3"));
                            }
                            else if ((RT==0 && LT==0 && RP==1 && LP==1)) {
                                // Both thoracic normal with both pelvic reduced is decided by the
                                // perineal box: checked gives L6-S3, unchecked gives L4-L6.
                                if (perinealReflex==1){
                                localization.setText(getString(R.string.neurolocalization, "L6-S3"));
                            }
                            else if (perinealReflex==0){
                                localization.setText(getString(R.string.neurolocalization, "L4-L6"));

                            }
                            else {
                                gaitLayout.setVisibility(View.VISIBLE);
                                Toast.makeText(neuro.this, getString(R.string.question), Toast.LENGTH_LONG).show();
                            }
                            }
                            else if ((RT==0 && LT==0 && RP==0 && LP==1)) {
                                // Exactly one limb reduced with the other three normal gives
                                // peripheral; each of the four single-limb cases has its own
                                // branch.
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if ((RT==0 && LT==0 && RP==1 && LP==0)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if ((RT==0 && LT==1 && RP==0 && LP==0)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if ((RT==1 && LT==0 && RP==0 && LP==0)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }

                        }
                    }
                    else if (posture==1){//////posture is normal
                        // Normal posture skips the region counters and applies the same gait,
                        // postural reaction and reflex rules as the abnormal-posture branch above.
                        if(gait==0){////Not completed gait
                            localization.setText(getString(R.string.please_complete, "gait"));
                        }
                        else if (gait==1) {//////Normal gait
                            if (posturalReactions == 0) {///////postural reactions not completed
                                localization.setText(getString(R.string.please_complete, "postural reactions"));
                            }
                            else if (posturalReactions>=2) {///////postural reactions abnormal
                                // Counters kept from abnormal picks made before Normal can leave
                                // braistem at 1 here. For example, opisthotonus then Normal, with
                                // all reflexes normal, first writes forebrain and then brainstem
                                // replaces it.
                                if ((RT==0 && LT==0 && RP==0 && LP==0)){
                                    localization.setText(getString(R.string.neurolocalization, "forebrain"));
                                }
                                if((((RT==0 || RT==2)&&(RP==0 || RP==2)) ||((LT==0 || LT==2)&&(LP==0 || LP==2))) && braistem>=1){
                                    localization.setText(getString(R.string.neurolocalization, "brainstem"));
                                }
                            }
                        }
                        else if (gait==2) {////////Abnormal gait
                            // The same four-limb combinations appear in the abnormal-posture
                            // branch, so both copies need the same edit for the two paths to
                            // agree.
                            if(RT==1 && LT==1 && RP==1 && LP==1) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if(RT==2 && LT==2 && RP==2 && LP==2) {
                                // As above: brainstem with CN 1, C1-C5 with CN 0, and nothing when
                                // cranial nerves are abnormal.
                                if (CN==1) {
                                    localization.setText(getString(R.string.neurolocalization, "brainstem"));
                                }
                                else if (CN==0) {
                                    localization.setText(getString(R.string.neurolocalization, "C1-C5"));
                                }
                            }
                            else if (RT==1 && LT==1 && RP==2 && LP==2) {
                                localization.setText(getString(R.string.neurolocalization, "C6-T2"));
                            }
                            else if (RT==0 && LT==0 && RP==2 && LP==2) {
                                localization.setText(getString(R.string.neurolocalization, "T3-L3"));
                            }
                            else if ((RT==0 && LT==0 && RP==1 && LP==1)) {
                                // The perineal box decides between the two pelvic-reduced
                                // localisations, as in the other branch.
                                if (perinealReflex==1){
                                    localization.setText(getString(R.string.neurolocalization, "L6-S3"));
                                }
                                else if (perinealReflex==0){
                                    localization.setText(getString(R.string.neurolocalization, "L4-L6"));

                                }
                                else {
                                    gaitLayout.setVisibility(View.VISIBLE);
                                    Toast.makeText(neuro.this, getString(R.string.question), Toast.LENGTH_LONG).show();
                                }
                            }
                            else if ((RT==0 && LT==0 && RP==0 && LP==1)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if ((RT==0 && LT==0 && RP==1 && LP==0)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if ((RT==0 && LT==1 && RP==0 && LP==0)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }
                            else if ((RT==1 && LT==0 && RP==0 && LP==0)) {
                                localization.setText(getString(R.string.neurolocalization, "peripheral"));
                            }

                        }

                    }
                }
            }
        });



    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }
}
