/*
 * Guides the user through a coagulation work-up in two collapsible question trees plus a
 * references text. Each RadioGroup answer writes an interpretation string into a TextView and
 * shows, resets or hides the follow-up questions. The primary tree starts at rgCounts and leads to
 * the mucosal bleeding and FDP questions. The secondary tree starts at rgCoagulationPannel, whose
 * answers are handled in onCoagulationPanelChanged and lead either to the PFA, mucosal bleeding
 * and VWF questions or to a PT question with a second FDP question. The mucosal bleeding question
 * and its text are shared by both trees, and collapsing either section clears its first answer and
 * hides everything below it.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

public class labCoagulation extends AppCompatActivity {

    /**
     * A span that starts another screen when its text is tapped. pos chooses the target: only 1 is
     * handled, opening haemPlatelets, and any other value makes the tap do nothing. As an inner
     * class it can call the enclosing activity's startActivity.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;
        myClickableSpan(int p){
            pos = p;
        }

        @Override
        public void onClick(View widget) {
            if(pos == 1){
                startActivity(new Intent(labCoagulation.this, haemPlatelets.class));
            }
        }
    }

    /**
     * The activity keeps no fields, so the state of the page lives only in the views looked up
     * here. Each handler changes only the visibility, text or checked answer of these captured
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.lab_coagulation);
        setTitle("Coagulation");

        final ImageButton firstDownButton = (ImageButton)findViewById(R.id.firstBtnDown);
        final ImageButton firstUpButton = (ImageButton)findViewById(R.id.firstBtnUp);
        final LinearLayout LinLayout = (LinearLayout) findViewById(R.id.PrimaryLayout);

        // rgCounts is the first question of the primary tree, and snackBar0 shows its
        // interpretation. The snackBar names refer to plain TextViews in the layout.
        final RadioGroup rgCounts = (RadioGroup) findViewById(R.id.rgCoagulationResults);
        final TextView snackBar0 = (TextView) findViewById(R.id.tvSnackBar0);

        // The secondary tree's normal panel answer also shows this question and resets it, so both
        // trees write into these same three views.
        final TextView mucosalBleeding = (TextView) findViewById(R.id.tvMucosalBleeding);
        final RadioGroup rgmucosalBleeding = (RadioGroup) findViewById(R.id.rgMucosalBleeding);
        final TextView snackBar1 = (TextView) findViewById(R.id.tvSnackBar1);

        final ImageButton secondDownButton = (ImageButton)findViewById(R.id.secondBtnDown);
        final ImageButton secondUpButton = (ImageButton)findViewById(R.id.secondBtnUp);
        final LinearLayout SecondaryLayout = (LinearLayout) findViewById(R.id.SecondaryLayout);

        final RadioGroup rgCoagulationPannel = (RadioGroup) findViewById(R.id.rgCoagulationPannel);
        final TextView snackBar3 = (TextView) findViewById(R.id.tvSnackBar3);

        final TextView pfa = (TextView) findViewById(R.id.tvPFA);
        final RadioGroup rgpfa = (RadioGroup) findViewById(R.id.rgPFA);
        final TextView snackBar4 = (TextView) findViewById(R.id.tvSnackBar4);

        final TextView VWF = (TextView) findViewById(R.id.tvVWF);
        final RadioGroup rgvwf = (RadioGroup) findViewById(R.id.rgVWF);
        final TextView snackBar5 = (TextView) findViewById(R.id.tvSnackBar5);

        final TextView pt = (TextView) findViewById(R.id.tvPT);
        final RadioGroup rgpt = (RadioGroup) findViewById(R.id.rgPT);
        final TextView snackBar6 = (TextView) findViewById(R.id.tvSnackBar6);

        final TextView fdp = (TextView) findViewById(R.id.tvFDP);
        final RadioGroup rgfdp = (RadioGroup) findViewById(R.id.rgFDP);
        final TextView snackBar7 = (TextView) findViewById(R.id.tvSnackBar7);

        // This second FDP question belongs to the PT branch of the secondary tree. It is separate
        // from fdp and rgfdp of the primary tree, although both questions write the same two
        // strings.
        final TextView fdp2 = (TextView) findViewById(R.id.tvFDP2);
        final RadioGroup rgfdp2 = (RadioGroup) findViewById(R.id.rgFDP2);
        final TextView snackBar8 = (TextView) findViewById(R.id.tvSnackBar8);

        final ImageButton referencesDownButton = (ImageButton)findViewById(R.id.referencesBtnDown);
        final ImageButton referencesUpButton = (ImageButton)findViewById(R.id.referencesBtnUp);
        final TextView referencesTextView = (TextView)findViewById(R.id.tvReferences);

        firstDownButton.setOnClickListener(view -> {
            LinLayout.setVisibility(View.VISIBLE);
            firstUpButton.setVisibility(View.VISIBLE);
            firstDownButton.setVisibility(View.GONE);
        });

        firstUpButton.setOnClickListener(view -> {
            LinLayout.setVisibility(View.GONE);
            firstDownButton.setVisibility(View.VISIBLE);
            firstUpButton.setVisibility(View.GONE);
            //After hiding the layout we also deselect the radio buttons and hide the next elements.
            rgCounts.clearCheck();
            // clearCheck calls rgCounts's listener with -1, which matches no case, so each
            // follow-up view has to be hidden here one by one.
            snackBar0.setVisibility(View.GONE);
            snackBar7.setVisibility(View.GONE);
            fdp.setVisibility(View.GONE);
            rgfdp.setVisibility(View.GONE);
            // This also hides the shared mucosal bleeding question, even when the secondary
            // section's normal answer had shown it.
            mucosalBleeding.setVisibility(View.GONE);
            rgmucosalBleeding.setVisibility(View.GONE);
            snackBar1.setVisibility(View.GONE);
        });

        // Either answer rebuilds the rest of the primary tree. Normal shows a link and hides the
        // follow-ups, and abnormal shows the mucosal bleeding and FDP questions unanswered.
        rgCounts.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.normal:
                    SpannableString ss = new SpannableString("See thrombocytopenia algorithm for more info.");
                    // The span covers indexes 4 up to 20, with the end excluded. "See " takes
                    // indexes 0 to 3 and "thrombocytopenia" has 16 letters, so exactly that word
                    // becomes the link that opens haemPlatelets.
                    ss.setSpan(new myClickableSpan(1), 4, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not pass taps to a
                    // ClickableSpan, so the link would show but do nothing.
                    snackBar0.setMovementMethod(LinkMovementMethod.getInstance());
                    snackBar0.setVisibility(View.VISIBLE);
                    snackBar0.setText(ss);

                    mucosalBleeding.setVisibility(View.GONE);
                    rgmucosalBleeding.setVisibility(View.GONE);
                    snackBar1.setVisibility(View.GONE);
                    fdp.setVisibility(View.GONE);
                    rgfdp.setVisibility(View.GONE);
                    snackBar7.setVisibility(View.GONE);
                    break;

                case R.id.abnormal:
                    snackBar0.setVisibility(View.VISIBLE);
                    // Setting a plain string replaces the spannable text, so no link remains after
                    // switching from normal to abnormal.
                    snackBar0.setText(getString(R.string.low_platelets_abnormal_coagulation));

                    mucosalBleeding.setVisibility(View.VISIBLE);
                    rgmucosalBleeding.setVisibility(View.VISIBLE);
                    // Clearing calls the mucosal bleeding listener with -1, which it ignores, so
                    // the stale interpretation is hidden on the next line instead.
                    rgmucosalBleeding.clearCheck();
                    snackBar1.setVisibility(View.GONE);
                    fdp.setVisibility(View.VISIBLE);
                    rgfdp.setVisibility(View.VISIBLE);
                    // Clearing the mucosal bleeding and FDP answers makes each abnormal selection
                    // start from unanswered questions.
                    rgfdp.clearCheck();
                    snackBar7.setVisibility(View.GONE);
                    break;
            }
        });

        // This listener only writes the interpretation. The question itself is shown and reset by
        // rgCounts's abnormal answer or by the panel's normal answer.
        rgmucosalBleeding.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.normalTime:
                    snackBar1.setVisibility(View.VISIBLE);
                    snackBar1.setText(getString(R.string.normal_mucosal_bleeding));
                    break;

                case R.id.prolonged:
                    snackBar1.setVisibility(View.VISIBLE);
                    snackBar1.setText(getString(R.string.prolonged_mucosal_bleeding));
                    break;
            }
        });

        // The primary section's FDP question, like rgfdp2 in the PT branch, only writes its
        // interpretation.
        rgfdp.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.normal5:
                    snackBar7.setVisibility(View.VISIBLE);
                    snackBar7.setText(getString(R.string.fdp_normal));
                    break;

                case R.id.abnormal5:
                    snackBar7.setVisibility(View.VISIBLE);
                    snackBar7.setText(getString(R.string.fdp_abnormal));
                    break;
            }
        });

        secondDownButton.setOnClickListener(view -> {
            SecondaryLayout.setVisibility(View.VISIBLE);
            secondUpButton.setVisibility(View.VISIBLE);
            secondDownButton.setVisibility(View.GONE);
        });

        // Clearing rgCoagulationPannel calls its listener with -1, which onCoagulationPanelChanged
        // ignores. For that reason every view that either branch can reveal is hidden below,
        // including the shared mucosal bleeding question.
        secondUpButton.setOnClickListener(view -> {
            SecondaryLayout.setVisibility(View.GONE);
            secondDownButton.setVisibility(View.VISIBLE);
            secondUpButton.setVisibility(View.GONE);
            //After hiding the layout we also deselect the radio buttons and hide the next elements.
            rgCoagulationPannel.clearCheck();
            snackBar3.setVisibility(View.GONE);
            pfa.setVisibility(View.GONE);
            rgpfa.setVisibility(View.GONE);
            mucosalBleeding.setVisibility(View.GONE);
            rgmucosalBleeding.setVisibility(View.GONE);
            snackBar1.setVisibility(View.GONE);
            VWF.setVisibility(View.GONE);
            rgvwf.setVisibility(View.GONE);
            snackBar4.setVisibility(View.GONE);
            pt.setVisibility(View.GONE);
            snackBar5.setVisibility(View.GONE);
            rgpt.setVisibility(View.GONE);
            snackBar6.setVisibility(View.GONE);
            fdp2.setVisibility(View.GONE);
            rgfdp2.setVisibility(View.GONE);
            snackBar8.setVisibility(View.GONE);
        });

        // The argument order mirrors the first thirteen parameters of onCoagulationPanelChanged.
        // Several of them share a type, so swapping two would still compile but would update the
        // wrong view.
        rgCoagulationPannel.setOnCheckedChangeListener(new LabCoagulationCheckedListener(this, snackBar3, pfa, rgpfa, mucosalBleeding, rgmucosalBleeding, VWF, rgvwf, pt, rgpt, snackBar6, snackBar4, snackBar1, snackBar5));

        // The PFA and VWF questions only write their interpretations into snackBar4 and snackBar5.
        // Showing and resetting them is left to the panel and PT handlers.
        rgpfa.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.normal3:
                    snackBar4.setVisibility(View.VISIBLE);
                    snackBar4.setText(getString(R.string.pfa_100_dx));

                    break;

                case R.id.abnormal3:
                    snackBar4.setVisibility(View.VISIBLE);
                    snackBar4.setText(getString(R.string.pfa_abnormal));

                    break;
            }
        });

        rgvwf.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.normal4:
                    snackBar5.setVisibility(View.VISIBLE);
                    snackBar5.setText(getString(R.string.vWD_negative));

                    break;

                case R.id.abnormal4:
                    snackBar5.setVisibility(View.VISIBLE);
                    snackBar5.setText(getString(R.string.vWD_positive));

                    break;
            }
        });

        // The PT answer chooses the follow-ups. Common and Intrinsic show the second FDP question,
        // Intrinsic also shows VWF, and Extrinsic shows neither. Each case resets the questions it
        // shows and hides old interpretations, so a changed answer starts from unanswered
        // questions.
        rgpt.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.Common:
                    snackBar6.setVisibility(View.VISIBLE);
                    snackBar6.setText(getString(R.string.common_pathway));
                    fdp2.setVisibility(View.VISIBLE);
                    rgfdp2.setVisibility(View.VISIBLE);
                    rgfdp2.clearCheck();
                    VWF.setVisibility(View.GONE);
                    rgvwf.setVisibility(View.GONE);
                    snackBar5.setVisibility(View.GONE);
                    snackBar8.setVisibility(View.GONE);
                    break;

                case R.id.Intrinsic:
                    snackBar6.setVisibility(View.VISIBLE);
                    snackBar6.setText(getString(R.string.intrinsic_pathway));
                    fdp2.setVisibility(View.VISIBLE);
                    rgfdp2.setVisibility(View.VISIBLE);
                    rgfdp2.clearCheck();
                    VWF.setVisibility(View.VISIBLE);
                    rgvwf.setVisibility(View.VISIBLE);
                    rgvwf.clearCheck();
                    snackBar5.setVisibility(View.GONE);
                    snackBar8.setVisibility(View.GONE);
                    break;

                case R.id.Extrinsic:
                    snackBar6.setVisibility(View.VISIBLE);
                    snackBar6.setText(getString(R.string.extrinsic_pathway));
                    fdp2.setVisibility(View.GONE);
                    rgfdp2.setVisibility(View.GONE);
                    VWF.setVisibility(View.GONE);
                    rgvwf.setVisibility(View.GONE);
                    snackBar5.setVisibility(View.GONE);
                    snackBar8.setVisibility(View.GONE);
                    break;
            }
        });

        rgfdp2.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId){
                case R.id.normal6:
                    snackBar8.setVisibility(View.VISIBLE);
                    snackBar8.setText(getString(R.string.fdp_normal));
                    break;

                case R.id.abnormal6:
                    snackBar8.setVisibility(View.VISIBLE);
                    snackBar8.setText(getString(R.string.fdp_abnormal));
                    break;
            }
        });

        referencesDownButton.setOnClickListener(view -> {
            referencesTextView.setVisibility(View.VISIBLE);
            referencesUpButton.setVisibility(View.VISIBLE);
            referencesDownButton.setVisibility(View.GONE);
        });

        referencesUpButton.setOnClickListener(view -> {
            referencesTextView.setVisibility(View.GONE);
            referencesDownButton.setVisibility(View.VISIBLE);
            referencesUpButton.setVisibility(View.GONE);
        });
    }

    // rgCoagulationPannel's handler, called by LabCoagulationCheckedListener.
    void onCoagulationPanelChanged(TextView snackBar3, TextView pfa, RadioGroup rgpfa, TextView mucosalBleeding, RadioGroup rgmucosalBleeding, TextView VWF, RadioGroup rgvwf, TextView pt, RadioGroup rgpt, TextView snackBar6, TextView snackBar4, TextView snackBar1, TextView snackBar5, RadioGroup group, @IdRes int checkedId) {
        switch (checkedId){
            // The normal answer opens the PFA, mucosal bleeding and VWF questions with cleared
            // answers, hides their old interpretations and hides the whole PT branch.
            case R.id.normal2:
                snackBar3.setVisibility(View.VISIBLE);
                snackBar3.setText(getString(R.string.normal_platelets_normal_coagulation_panel));

                pfa.setVisibility(View.VISIBLE);
                rgpfa.setVisibility(View.VISIBLE);
                rgpfa.clearCheck();

                mucosalBleeding.setVisibility(View.VISIBLE);
                rgmucosalBleeding.setVisibility(View.VISIBLE);
                rgmucosalBleeding.clearCheck();
                VWF.setVisibility(View.VISIBLE);

                rgvwf.setVisibility(View.VISIBLE);
                rgvwf.clearCheck();
                snackBar4.setVisibility(View.GONE);
                snackBar1.setVisibility(View.GONE);
                snackBar5.setVisibility(View.GONE);

                pt.setVisibility(View.GONE);
                rgpt.setVisibility(View.GONE);
                snackBar6.setVisibility(View.GONE);
                // The second FDP views are not parameters, so they are looked up again by id.
                // findViewById returns the same views that onCreate captured.
                findViewById(R.id.tvFDP2).setVisibility(View.GONE);
                findViewById(R.id.rgFDP2).setVisibility(View.GONE);
                findViewById(R.id.tvSnackBar8).setVisibility(View.GONE);
                break;

            // The abnormal answer hides the PFA, mucosal bleeding and VWF questions with their
            // interpretations and opens the PT question.
            case R.id.abnormal2:
                snackBar3.setVisibility(View.VISIBLE);
                snackBar3.setText(getString(R.string.disorder_of_secondary_hemostasis_suspected));

                pfa.setVisibility(View.GONE);
                rgpfa.setVisibility(View.GONE);
                mucosalBleeding.setVisibility(View.GONE);
                rgmucosalBleeding.setVisibility(View.GONE);
                snackBar4.setVisibility(View.GONE);
                snackBar1.setVisibility(View.GONE);
                snackBar5.setVisibility(View.GONE);

                pt.setVisibility(View.VISIBLE);
                rgpt.setVisibility(View.VISIBLE);
                // This calls rgpt's listener with -1, which matches no case, so the old PT
                // interpretation is hidden explicitly below.
                rgpt.clearCheck();
                rgvwf.setVisibility(View.GONE);
                VWF.setVisibility(View.GONE);
                snackBar6.setVisibility(View.GONE);
                findViewById(R.id.tvFDP2).setVisibility(View.GONE);
                findViewById(R.id.rgFDP2).setVisibility(View.GONE);

                break;
        }
    }
}
