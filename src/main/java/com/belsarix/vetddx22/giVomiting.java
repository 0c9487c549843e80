/*
 * Runs a vomiting workup screen for a dog or a cat, and keeps all of its state in the views of the
 * gi_vomiting layout rather than in fields. The species buttons swap two layouts. In each one, a
 * duration radio group picks acute or chronic. Acute opens a checklist of clinical signs, and a
 * button turns the checked signs into a filtered list of diagnostic-test checkboxes. Chronic skips
 * the signs, hides the test texts and unchecks every test. Each test checkbox shows or hides its
 * own explanation text, and some texts carry tappable spans whose myClickableSpan code opens
 * another screen. Collapsible sections use a down/up button pair in which one button shows at a
 * time.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * No fields are declared here, so every view lives as a final local in onCreate that the listener
 * lambdas capture. A new listener that needs a view must be written inside onCreate, or must take
 * the view as an argument, as onDogDurationChanged does.
 */
public class giVomiting extends AppCompatActivity {

    /**
     * A link span that carries one integer code, fixed when the span is built where each
     * explanation text is assembled. It is an inner, non-static class, so onClick can reach
     * giVomiting.this to build the Intent and call startActivity.
     */
    public class myClickableSpan extends ClickableSpan
    {
        /**
         * The code in the range 1 to 20 that picks the target screen in onClick. The dog texts use
         * 1 to 12 and the cat texts use 13 to 20, except that both intestinal texts use 10.
         */
        int pos;
        /**
         * Stores the code only; a span does nothing until a LinkMovementMethod text view delivers
         * a tap to onClick.
         */
        myClickableSpan(int cdPos) { pos = cdPos; }

        /**
         * Walks the if chain and starts one activity for the stored code; a code outside 1 to 20
         * matches no branch, so the tap does nothing. Some codes share a target: 1 and 13 open
         * calcium, 3 and 14 potassium, 4 and 10 intestinal function, 5 and 6 cortisol, 7 and 19
         * coagulation. For example, the cat electrolyte text puts code 14 on "hyperkalaemia", so a
         * tap there opens electrPotassium.
         */
        @Override
        public void onClick(View view)
        {
            // Code 1 comes from the "Hyper/hypocalcaemia" span of the dog electrolyte text.
            if (pos == 1)                   //calcium
            {
                Intent intent1 = new Intent(giVomiting.this, electrCalcium.class);
                startActivity(intent1);
            }
            else if (pos == 2)              //sodium
            {
                Intent intent1 = new Intent(giVomiting.this, electrSodium.class);
                startActivity(intent1);
            }
            else if (pos == 3)              //potassium
            {
                Intent intent1 = new Intent(giVomiting.this, electrPotassium.class);
                startActivity(intent1);
            }
            else if (pos == 4)              //GI function
            {
                // Code 4 comes from the "hypocobalaminaemia" span of the dog electrolyte text and
                // leads to the same screen as code 10.
                Intent intent1 = new Intent(giVomiting.this, intestinalFunction.class);
                startActivity(intent1);
            }
            else if (pos == 5)              //cortisol
            {
                // Code 5 comes from the "Addison's" span in the second sentence of the dog
                // electrolyte text.
                Intent intent1 = new Intent(giVomiting.this, biochemCortisol.class);
                startActivity(intent1);
            }
            else if (pos == 6)              //cortisol
            {
                // Code 6 comes from the opening "Addison's" of the dog cortisol text; it opens the
                // same screen as code 5.
                Intent intent1 = new Intent(giVomiting.this, biochemCortisol.class);
                startActivity(intent1);
            }
            else if (pos == 7)              //coagulation
            {
                Intent intent1 = new Intent(giVomiting.this, labCoagulation.class);
                startActivity(intent1);
            }
            else if (pos == 8)              //haem anaemia
            {
                // Code 8 comes from the word "anaemia" in the dog Coombs text, and code 9 from its
                // word "jaundice".
                Intent intent1 = new Intent(giVomiting.this, haemAnaemia.class);
                startActivity(intent1);
            }
            else if (pos == 9)              //jaundice
            {
                Intent intent1 = new Intent(giVomiting.this, giJaundice.class);
                startActivity(intent1);
            }
            else if (pos == 10)             //intestinal function
            {
                // Code 10 is attached by both the dog and the cat intestinal texts, so either one
                // opens this screen.
                Intent intent1 = new Intent(giVomiting.this, intestinalFunction.class);
                startActivity(intent1);
            }
            else if (pos == 11)             //campylobacter
            {
                // Codes 11 and 12 come from the two bacteria named inside the parentheses of the
                // dog faecal text.
                Intent intent1 = new Intent(giVomiting.this, infDogCampylobacter.class);
                startActivity(intent1);
            }
            else if (pos == 12)             //salmonella
            {
                Intent intent1 = new Intent(giVomiting.this, infDogSalmonella.class);
                startActivity(intent1);
            }
            else if (pos == 13)              //calcium
            {
                Intent intent1 = new Intent(giVomiting.this, electrCalcium.class);
                startActivity(intent1);
            }
            else if (pos == 14)              //potassium
            {
                Intent intent1 = new Intent(giVomiting.this, electrPotassium.class);
                startActivity(intent1);
            }
            else if (pos == 15)              //feLV
            {
                // Codes 15 to 18 come from the four virus names in the cat viral text.
                Intent intent1 = new Intent(giVomiting.this, infCatFeLV.class);
                startActivity(intent1);
            }
            else if (pos == 16)              //FIV
            {
                Intent intent1 = new Intent(giVomiting.this, infCatFIV.class);
                startActivity(intent1);
            }
            else if (pos == 17)              //FIP
            {
                Intent intent1 = new Intent(giVomiting.this, infCatFIP.class);
                startActivity(intent1);
            }
            else if (pos == 18)              //FPV
            {
                Intent intent1 = new Intent(giVomiting.this, infCatFPV.class);
                startActivity(intent1);
            }
            else if (pos == 19)              //coagulation
            {
                // Code 19 comes from the opening "Coagulation" of the cat coagulation text.
                Intent intent1 = new Intent(giVomiting.this, labCoagulation.class);
                startActivity(intent1);
            }
            else if (pos == 20)              //Giardia
            {
                // Code 20 comes from one span in the cat faecal text that covers "Giardia,
                // Isospora, Cryptosporidium", so a tap on any of those three names opens this
                // screen.
                Intent intent1 = new Intent(giVomiting.this, infCatGiardia.class);
                startActivity(intent1);
            }

        }
    }

    /**
     * Builds the whole screen in one pass: it inflates the layout, looks up every view, then
     * attaches a listener to each button, radio group and checkbox. Nothing happens until the user
     * taps, and every later change is a visibility or checked-state change on these same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, because they search the layout inflated here;
        // earlier lookups would return null and fail when a listener is attached.
        setContentView(R.layout.gi_vomiting);
        setTitle("Vomiting");
        // Each lookup is cast to the type the listeners expect; if a view with that id in
        // gi_vomiting has a different type, the cast throws at startup.
        final ImageButton catBtn = (ImageButton) findViewById(R.id.catBtn);
        final ImageButton dogBtn = (ImageButton) findViewById(R.id.dogBtn);
        final LinearLayout dogLayout = (LinearLayout) findViewById(R.id.dogLayout);
        // The dog duration choice; its listener decides whether the history section or only the
        // test section appears.
        final RadioGroup dodDurationRG = (RadioGroup) findViewById(R.id.rgDodDuration);
        final TextView dodDurationSnackBar = (TextView) findViewById(R.id.tvSnackBar0);
        final LinearLayout dogFirstLayout = (LinearLayout) findViewById(R.id.firstLayout);
        final ImageButton firstDownBtn = (ImageButton) findViewById(R.id.firstBtnDown);
        final ImageButton firstUpBtn = (ImageButton) findViewById(R.id.firstBtnUp);
        final LinearLayout dogHxLayout = (LinearLayout) findViewById(R.id.dogHistoryLayout);
        // The dog clinical-sign checkboxes. They have no listeners of their own and are read and
        // then cleared only by the hxBtn handler.
        final CheckBox weightLossCB = (CheckBox) findViewById(R.id.cbWeightLoss);
        final CheckBox intestinalCB = (CheckBox) findViewById(R.id.cbObstruction);
        final CheckBox oralGITCB = (CheckBox) findViewById(R.id.cbDiarrhoea);
        final CheckBox haematomesisCB = (CheckBox) findViewById(R.id.cbHaematemeses);
        final CheckBox pUpDCB = (CheckBox) findViewById(R.id.cbPuPd);
        final CheckBox dehydrationCB = (CheckBox) findViewById(R.id.cbDehydration);
        final CheckBox bradyCardiaCB = (CheckBox) findViewById(R.id.cbBradycardia);
        final CheckBox pallorCB = (CheckBox) findViewById(R.id.cbPallor);
        final CheckBox feverCB = (CheckBox) findViewById(R.id.cbFever);
        final CheckBox ascitisCB = (CheckBox) findViewById(R.id.cbAscitis);
        final CheckBox neuroCB = (CheckBox) findViewById(R.id.cbNeuro);
        final ImageButton hxBtn = (ImageButton) findViewById(R.id.hxBtn);
        final LinearLayout dogSecondLayout = (LinearLayout) findViewById(R.id.secondLayout);
        final ImageButton secondDownBtn = (ImageButton) findViewById(R.id.secondBtnDown);
        final ImageButton secondUpBtn = (ImageButton) findViewById(R.id.secondBtnUp);
        final LinearLayout dogDxLayout = (LinearLayout) findViewById(R.id.dogDxLayout);
        // From here, each test checkbox is paired with the text view below it, and each pair's
        // listener shows or hides that text.
        final CheckBox mdbCB = (CheckBox) findViewById(R.id.cbMDB);
        final TextView mdbTV = (TextView) findViewById(R.id.tvMDB);
        final CheckBox electrolytesCB = (CheckBox) findViewById(R.id.cbElectrolytes);
        final TextView electrolytesTV = (TextView) findViewById(R.id.tvElectrolytes);
        final CheckBox pancreasCB = (CheckBox) findViewById(R.id.cbPancreas);
        final TextView pancreasTV = (TextView) findViewById(R.id.tvPancreas);
        final CheckBox cortisolCB = (CheckBox) findViewById(R.id.cbCortisol);
        final TextView cortisolTV = (TextView) findViewById(R.id.tvCortisol);
        final CheckBox coagulationCB = (CheckBox) findViewById(R.id.cbCoagulation);
        final TextView coagulationTV = (TextView) findViewById(R.id.tvCoagulation);
        final CheckBox coombsCB = (CheckBox) findViewById(R.id.cbCoombs);
        final TextView coombsTV = (TextView) findViewById(R.id.tvCoombs);
        final CheckBox intestinalGITCB = (CheckBox) findViewById(R.id.cbIntestinal);
        final TextView intestinalTV = (TextView) findViewById(R.id.tvIntestinal);
        final CheckBox faecalCB = (CheckBox) findViewById(R.id.cbFaecal);
        final TextView faecalTV = (TextView) findViewById(R.id.tvFaecal);
        final CheckBox xrayCB = (CheckBox) findViewById(R.id.cbXray);
        final TextView xrayTV = (TextView) findViewById(R.id.tvXray);
        final CheckBox ultrasoundCB = (CheckBox) findViewById(R.id.cbUltrasound);
        final TextView ultrasoundTV = (TextView) findViewById(R.id.tvUltrasound);
        final CheckBox endoscopyCB = (CheckBox) findViewById(R.id.cbEndoscopy);
        final TextView endoscopyTV = (TextView) findViewById(R.id.tvEndoscopy);
        final CheckBox neuroDogCB = (CheckBox) findViewById(R.id.cbNeurological);
        final TextView neuroDogTV = (TextView) findViewById(R.id.tvNeurological);
        // A hint line above the dog test list; hxBtn shows it and secondDownBtn hides it.
        final TextView dogDxSnackBar = (TextView) findViewById(R.id.tvSnackBar1);
        final LinearLayout catLayout = (LinearLayout) findViewById(R.id.catLayout);
        final RadioGroup catDurationRG = (RadioGroup) findViewById(R.id.rgCatDuration);
        final TextView catDurationSnackBar = (TextView) findViewById(R.id.tvSnackBar2);
        final LinearLayout catThirdLayout = (LinearLayout) findViewById(R.id.thirdLayout);
        final ImageButton catDownBtn = (ImageButton) findViewById(R.id.thirdBtnDown);
        final ImageButton catUpBtn = (ImageButton) findViewById(R.id.thirdBtnUp);
        final LinearLayout catHxLayout = (LinearLayout) findViewById(R.id.catHistoryLayout);
        // The cat sign checkboxes match the dog ones, plus catUrinaryCB, which the dog checklist
        // lacks.
        final CheckBox catWeightLossCB = (CheckBox) findViewById(R.id.cbCatWeightLoss);
        final CheckBox catIntestinalCB = (CheckBox) findViewById(R.id.cbCatObstruction);
        final CheckBox catOralGITCB = (CheckBox) findViewById(R.id.cbCatDiarrhoea);
        final CheckBox catHaematomesisCB = (CheckBox) findViewById(R.id.cbCatHaematemeses);
        final CheckBox catPUPDCB = (CheckBox) findViewById(R.id.cbCatPuPd);
        final CheckBox catDehydrationCB = (CheckBox) findViewById(R.id.cbCatDehydration);
        final CheckBox catBradycardiaCB = (CheckBox) findViewById(R.id.cbCatBradycardia);
        final CheckBox catPallorCB = (CheckBox) findViewById(R.id.cbCatPallor);
        final CheckBox catFeverCB = (CheckBox) findViewById(R.id.cbCatFever);
        final CheckBox catAscitisCB = (CheckBox) findViewById(R.id.cbCatAscitis);
        final CheckBox catUrinaryCB = (CheckBox) findViewById(R.id.cbCatUrinary);
        final CheckBox catNeuroCB = (CheckBox) findViewById(R.id.cbCatNeuro);
        // The cat test header row; its down/up pair toggles catDxLayout in the same way as the dog
        // second section.
        final LinearLayout catFourthLayout = (LinearLayout) findViewById(R.id.fourthLayout);
        final ImageButton catDownBtn2 = (ImageButton) findViewById(R.id.fourthBtnDown);
        final ImageButton catUpBtn2 = (ImageButton) findViewById(R.id.fourthBtnUp);
        final LinearLayout catDxLayout = (LinearLayout) findViewById(R.id.catDxLayout);
        final ImageButton hxCatBtn = (ImageButton) findViewById(R.id.hxCatBtn);
        final CheckBox catMDBCB = (CheckBox) findViewById(R.id.cbCatMDB);
        final TextView catMDBTV = (TextView) findViewById(R.id.tvCatMDB);
        final CheckBox catElectrolytesCB = (CheckBox) findViewById(R.id.cbCatElectrolytes);
        final TextView catElectrolytesTV = (TextView) findViewById(R.id.tvCatElectrolytes);
        final CheckBox catPancreasCB = (CheckBox) findViewById(R.id.cbCatPancreas);
        final TextView catPancreasTV = (TextView) findViewById(R.id.tvCatPancreas);
        final CheckBox catViralCB = (CheckBox) findViewById(R.id.cbCatViral);
        final TextView catViralTV = (TextView) findViewById(R.id.tvCatViral);
        final CheckBox catCoagulationCB = (CheckBox) findViewById(R.id.cbCatCoagulation);
        final TextView catCoagulationTV = (TextView) findViewById(R.id.tvCatCoagulation);
        final CheckBox catIntestinalGITCB = (CheckBox) findViewById(R.id.cbCatIntestinal);
        final TextView catIntestinalTV = (TextView) findViewById(R.id.tvCatIntestinal);
        final CheckBox catFaecalCB = (CheckBox) findViewById(R.id.cbCatFaecal);
        final TextView catFaecalTV = (TextView) findViewById(R.id.tvCatFaecal);
        final CheckBox catXrayCB = (CheckBox) findViewById(R.id.cbCatXray);
        final TextView catXrayTV = (TextView) findViewById(R.id.tvCatXray);
        final CheckBox catUltrasoundCB = (CheckBox) findViewById(R.id.cbCatUltrasound);
        final TextView catUltrasoundTV = (TextView) findViewById(R.id.tvCatUltrasound);
        final CheckBox catEndoscopyCB = (CheckBox) findViewById(R.id.cbCatEndoscopy);
        final TextView catEndoscopyTV = (TextView) findViewById(R.id.tvCatEndoscopy);
        final CheckBox catNeurologicalDogCB = (CheckBox) findViewById(R.id.cbCatNeurological);
        final TextView catNeurologicalDogTV = (TextView) findViewById(R.id.tvCatNeurological);
        final TextView catDxSnackBar = (TextView) findViewById(R.id.tvSnackBar3);
        final ImageButton referencesBtnDown = (ImageButton) findViewById(R.id.referencesBtnDown);
        final ImageButton referencesBtnUp = (ImageButton) findViewById(R.id.referencesBtnUp);
        final TextView tvReferences = (TextView) findViewById(R.id.tvReferences);

        // The two species buttons only swap the species layouts. Nothing inside either layout is
        // reset, so switching back shows each species in the state it was left in.
        catBtn.setOnClickListener(v -> {
            dogLayout.setVisibility(View.GONE);
            catLayout.setVisibility(View.VISIBLE);
        });

        dogBtn.setOnClickListener(v -> {
            catLayout.setVisibility(View.GONE);
            dogLayout.setVisibility(View.VISIBLE);
        });

        // Down/up pair: down opens the history section and swaps itself for up, and up reverses
        // this, so one of the two is visible at a time. Any other code that opens or closes
        // dogHxLayout must swap the pair in the same way, as hxBtn and the duration handling do.
        firstDownBtn.setOnClickListener(v -> {
            dogHxLayout.setVisibility(View.VISIBLE);
            firstUpBtn.setVisibility(View.VISIBLE);
            firstDownBtn.setVisibility(View.GONE);
        });

        firstUpBtn.setOnClickListener(v -> {
            dogHxLayout.setVisibility(View.GONE);
            firstDownBtn.setVisibility(View.VISIBLE);
            firstUpBtn.setVisibility(View.GONE);
        });

        // The views after the activity are the same ones, in the same order, as the leading
        // parameters of onDogDurationChanged, which takes the RadioGroup and checked id last; a
        // change to either list should keep the two in line.
        dodDurationRG.setOnCheckedChangeListener(new GiVomitingCheckedListener(this, dogFirstLayout, dogHxLayout, firstUpBtn, firstDownBtn, dodDurationSnackBar, dogSecondLayout, dogDxSnackBar, dogDxLayout, secondDownBtn, secondUpBtn, electrolytesTV, pancreasTV, cortisolTV, coagulationTV, coombsTV, intestinalTV, faecalTV, xrayTV, ultrasoundTV, endoscopyTV, mdbCB, electrolytesCB, pancreasCB, cortisolCB, coagulationCB, coombsCB, intestinalGITCB, faecalCB, xrayCB, ultrasoundCB, endoscopyCB, neuroDogCB));

        // Turns the checked signs into a short test list: it opens the test section with its hint,
        // collapses the history section, then shows only the tests the signs call for.
        hxBtn.setOnClickListener(v -> {
            dogDxSnackBar.setVisibility(View.VISIBLE);
            dogDxSnackBar.setText(getString(R.string.dog_vomiting_dx_list));
            dogDxLayout.setVisibility(View.VISIBLE);
            secondUpBtn.setVisibility(View.VISIBLE);
            secondDownBtn.setVisibility(View.GONE);
            dogHxLayout.setVisibility(View.GONE);
            firstDownBtn.setVisibility(View.VISIBLE);
            firstUpBtn.setVisibility(View.GONE);
            

                // Hides every test checkbox except mdbCB, which keeps whatever visibility it had,
                // so the minimum database is not filtered by signs. Hiding a checkbox leaves its
                // checked state and its text view untouched.
                electrolytesCB.setVisibility(View.GONE);
                pancreasCB.setVisibility(View.GONE);
                cortisolCB.setVisibility(View.GONE);
                coagulationCB.setVisibility(View.GONE);
                coombsCB.setVisibility(View.GONE);
                intestinalGITCB.setVisibility(View.GONE);
                faecalCB.setVisibility(View.GONE);
                xrayCB.setVisibility(View.GONE);
                ultrasoundCB.setVisibility(View.GONE);
                endoscopyCB.setVisibility(View.GONE);
                neuroDogCB.setVisibility(View.GONE);

            // Each checked sign sets its tests to VISIBLE, and a test named by several signs is
            // simply set again. For example, haematemesis plus pallor shows ultrasound,
            // coagulation, cortisol, endoscopy and Coombs. With no signs checked, no test besides
            // MDB is shown.
            if (intestinalCB.isChecked())                             //obstruction
            {
                xrayCB.setVisibility(View.VISIBLE);
            }
            if (oralGITCB.isChecked())                             //diarrhoea
            {
                coagulationCB.setVisibility(View.VISIBLE);
                faecalCB.setVisibility(View.VISIBLE);
            }
            if (weightLossCB.isChecked())                             //weight loss
            {
                ultrasoundCB.setVisibility(View.VISIBLE);
                intestinalGITCB.setVisibility(View.VISIBLE);
            }
            if (haematomesisCB.isChecked())                             //haematemesis
            {
                ultrasoundCB.setVisibility(View.VISIBLE);
                coagulationCB.setVisibility(View.VISIBLE);
                cortisolCB.setVisibility(View.VISIBLE);
                endoscopyCB.setVisibility(View.VISIBLE);
            }
            if (pUpDCB.isChecked())                             //PU/PD
            {
                electrolytesCB.setVisibility(View.VISIBLE);
            }
            if (dehydrationCB.isChecked())                             //dehydration
            {
                electrolytesCB.setVisibility(View.VISIBLE);
            }
            if (bradyCardiaCB.isChecked())                             //bradycardia
            {
                electrolytesCB.setVisibility(View.VISIBLE);
                cortisolCB.setVisibility(View.VISIBLE);
            }
            if (pallorCB.isChecked())                             //pallor
            {
                coagulationCB.setVisibility(View.VISIBLE);
                coombsCB.setVisibility(View.VISIBLE);
            }
            if (feverCB.isChecked())                             //fever
            {
                ultrasoundCB.setVisibility(View.VISIBLE);
            }
            if (ascitisCB.isChecked())                             //ascitis
            {
                ultrasoundCB.setVisibility(View.VISIBLE);
                pancreasCB.setVisibility(View.VISIBLE);
            }
            if (neuroCB.isChecked())                             //neuro signs
            {
                neuroDogCB.setVisibility(View.VISIBLE);
            }

            // The signs are cleared only after the checks above have read them; moving these lines
            // earlier would leave every test hidden. A second press with nothing re-checked
            // therefore shows no test besides MDB.
            oralGITCB.setChecked(false);         //reset GI/ult. signs
            weightLossCB.setChecked(false);      //to start afresh
            intestinalCB.setChecked(false);
            haematomesisCB.setChecked(false);
            pUpDCB.setChecked(false);
            dehydrationCB.setChecked(false);
            bradyCardiaCB.setChecked(false);
            pallorCB.setChecked(false);
            feverCB.setChecked(false);
            ascitisCB.setChecked(false);
            neuroCB.setChecked(false);

        });

        // Shows the full dog test list and undoes any filtering from hxBtn by setting all twelve
        // test checkboxes visible; it also hides the hint that hxBtn showed.
        secondDownBtn.setOnClickListener(v -> {
            dogDxLayout.setVisibility(View.VISIBLE);
            secondUpBtn.setVisibility(View.VISIBLE);
            secondDownBtn.setVisibility(View.GONE);
            mdbCB.setVisibility(View.VISIBLE);
            electrolytesCB.setVisibility(View.VISIBLE);
            pancreasCB.setVisibility(View.VISIBLE);
            cortisolCB.setVisibility(View.VISIBLE);
            coagulationCB.setVisibility(View.VISIBLE);
            coombsCB.setVisibility(View.VISIBLE);
            intestinalGITCB.setVisibility(View.VISIBLE);
            faecalCB.setVisibility(View.VISIBLE);
            xrayCB.setVisibility(View.VISIBLE);
            ultrasoundCB.setVisibility(View.VISIBLE);
            endoscopyCB.setVisibility(View.VISIBLE);
            neuroDogCB.setVisibility(View.VISIBLE);
            dogDxSnackBar.setVisibility(View.GONE);
        });

        // Collapses the test section only; the visibility of each checkbox is kept, but the next
        // press of secondDownBtn sets them all visible anyway.
        secondUpBtn.setOnClickListener(v -> {
            dogDxLayout.setVisibility(View.GONE);
            secondDownBtn.setVisibility(View.VISIBLE);
            secondUpBtn.setVisibility(View.GONE);
        });

        // Each test checkbox follows this pattern: checked sets the text and shows it, and
        // unchecked hides it without clearing it. The listener also fires when code calls
        // setChecked(false) on a checked box, which is how the chronic branch hides these texts.
        mdbCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                mdbTV.setVisibility(View.VISIBLE);
                mdbTV.setText(getString(R.string.dog_vomiting_tv_mdb));
            }
            else
                mdbTV.setVisibility(View.GONE);
        });

        electrolytesCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
            // A fresh SpannableString is built on every check. Span offsets are character indices
            // into this exact literal, with an exclusive end, so editing the wording means
            // recounting them. For example, 0 to 19 is "Hyper/hypocalcaemia": 5 letters, a slash
            // and 13 letters.
            SpannableString ss=new SpannableString("Hyper/hypocalcaemia, hyper/hyponatraemia, hypokalaemia and hypocobalaminaemia have been associated with vomiting in the dog.\nThe presence of hyperkalaemia should raise suspicion for Addison's disease.");
            ss.setSpan(new myClickableSpan(1), 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //Calcium
            // After ", " at indices 19 and 20, "hyper/hyponatraemia" runs from 21 to 40.
            ss.setSpan(new myClickableSpan(2),21, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //Sodium
            // After ", " at 40 and 41, the 12 letters of "hypokalaemia" run from 42 to 54.
            ss.setSpan(new myClickableSpan(3),42, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //Potassium
            // Starts at 58, the space before "hypocobalaminaemia", so the link includes it.
            ss.setSpan(new myClickableSpan(4),58, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //GI panel
            // The second sentence starts at 125, after the 124-character first sentence and the
            // newline. This span is meant to land on "Addison's" near the end.
            ss.setSpan(new myClickableSpan(5),182, 191, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //cortisol/endocrine panel
            // LinkMovementMethod is what passes taps on the text to ClickableSpan.onClick; without
            // it the spans are drawn but taps do nothing.
            electrolytesTV.setMovementMethod(LinkMovementMethod.getInstance());
            electrolytesTV.setVisibility(View.VISIBLE);
            electrolytesTV.setText(ss);
            }
            else
                electrolytesTV.setVisibility(View.GONE);

        });

        pancreasCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                pancreasTV.setVisibility(View.VISIBLE);
                pancreasTV.setText(getString(R.string.dog_vomiting_pancreatitis));
            }
            else
                pancreasTV.setVisibility(View.GONE);

        });

        cortisolCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                // "Addison's" is 9 characters, so span 0 to 9 is the link, and it carries code 6.
                SpannableString ss = new SpannableString("Addison's disease should be ruled out in the presence of bradycardia, hyperkalemia, dehydration, polyuria, weakness, lack of stress leukogram in an ill patient or hypocholesterolaemia.");
                ss.setSpan(new myClickableSpan(6), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //cortisol
                cortisolTV.setMovementMethod(LinkMovementMethod.getInstance());
                cortisolTV.setVisibility(View.VISIBLE);
                cortisolTV.setText(ss);
            }
            else
                cortisolTV.setVisibility(View.GONE);

        });

        coagulationCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                // The 11 characters of "Coagulation" at the start become the link with code 7.
                SpannableString ss = new SpannableString("Coagulation should be assessed in the presence of haematemesis, melaena or hemorrhagic diarrhoea.");
                ss.setSpan(new myClickableSpan(7), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //coagulation
                coagulationTV.setMovementMethod(LinkMovementMethod.getInstance());
                coagulationTV.setVisibility(View.VISIBLE);
                coagulationTV.setText(ss);
            }
            else
                coagulationTV.setVisibility(View.GONE);

        });

        coombsCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                // Two links in one text: one on a word of the first sentence and one on a word of
                // the second, which starts at 102, after the newline at 101.
                SpannableString ss = new SpannableString("Rule out immune-mediated haemolytic anaemia if significant anaemia + hyperbilirubinaemia are present.\nIf jaundice is present without significant anaemia, rule out hepatic and post-hepatic causes.");
                // 36 to 43 is the first "anaemia", the one that follows "haemolytic " at 25 to 35;
                // the later "anaemia" words are not linked.
                ss.setSpan(new myClickableSpan(8), 36, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //haem anaemia
                // 105 to 113 is "jaundice", after "If " at 102 to 104.
                ss.setSpan(new myClickableSpan(9), 105, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //jaundice
                coombsTV.setMovementMethod(LinkMovementMethod.getInstance());
                coombsTV.setVisibility(View.VISIBLE);
                coombsTV.setText(ss);
            }
            else
                coombsTV.setVisibility(View.GONE);

        });

        intestinalGITCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                SpannableString ss = new SpannableString("See intestinal function tests for interpretation.\nIndications: chronic cases, concomitant diarrhoea or significant weight loss, hypoalbuminaemia.");
                // 4 to 24 covers "intestinal function" (10 letters, a space and 8 letters, ending
                // at 23) plus the space that follows it.
                ss.setSpan(new myClickableSpan(10), 4, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //Intestinal function
                intestinalTV.setMovementMethod(LinkMovementMethod.getInstance());
                intestinalTV.setVisibility(View.VISIBLE);
                intestinalTV.setText(ss);
            }
            else
                intestinalTV.setVisibility(View.GONE);
        });

        faecalCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                SpannableString ss = new SpannableString("Rule out bacterial infection (campylobacter, salmonella), parasitic infestation. Consider testing for viral disease (parvovirus, distemper) if compatible history (e.g. unvaccinated).");
                // "(" sits at 29, so "campylobacter" runs from 30 to 43 and, after ", ",
                // "salmonella" runs from 45 to 55.
                ss.setSpan(new myClickableSpan(11), 30, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //campylobacter
                ss.setSpan(new myClickableSpan(12), 45, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //salmonella
                faecalTV.setMovementMethod(LinkMovementMethod.getInstance());
                faecalTV.setVisibility(View.VISIBLE);
                faecalTV.setText(ss);
            }
            else
                faecalTV.setVisibility(View.GONE);
        });

        xrayCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                xrayTV.setVisibility(View.VISIBLE);
                // The plain texts, without links, come from string resources, so they can be
                // reworded without any offsets to recount.
                xrayTV.setText(getString(R.string.dog_vomiting_xray));
            }
            else
                xrayTV.setVisibility(View.GONE);

        });

        ultrasoundCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                ultrasoundTV.setVisibility(View.VISIBLE);
                ultrasoundTV.setText(getString(R.string.dog_vomiting_ultrasound));
            }
            else
                ultrasoundTV.setVisibility(View.GONE);

        });

        endoscopyCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                endoscopyTV.setVisibility(View.VISIBLE);
                endoscopyTV.setText(getString(R.string.dog_vomiting_endoscopy));
            }
            else
                endoscopyTV.setVisibility(View.GONE);

        });

        neuroDogCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                neuroDogTV.setVisibility(View.VISIBLE);
                neuroDogTV.setText(getString(R.string.dog_vomiting_neurological));
            }
            else
                neuroDogTV.setVisibility(View.GONE);

        });


        // The cat history down/up pair works like the dog pair: one button is visible at a time,
        // and the section opens with down.
        catDownBtn.setOnClickListener(v -> {
            catHxLayout.setVisibility(View.VISIBLE);
            catUpBtn.setVisibility(View.VISIBLE);
            catDownBtn.setVisibility(View.GONE);
        });

        catUpBtn.setOnClickListener(v -> {
            catHxLayout.setVisibility(View.GONE);
            catDownBtn.setVisibility(View.VISIBLE);
            catUpBtn.setVisibility(View.GONE);
        });

        // The cat duration logic is written inline, unlike the dog logic. A checked id that is
        // neither catAcute nor catChronic changes nothing.
        catDurationRG.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.catAcute)                  //Selected Acute
            {
                // Acute opens the history section expanded, with its up button showing, and shows
                // the test header collapsed with its down button showing, so the user reads the
                // signs first.
                catThirdLayout.setVisibility(View.VISIBLE);
                catHxLayout.setVisibility(View.VISIBLE);
                catUpBtn.setVisibility(View.VISIBLE);
                catDownBtn.setVisibility(View.GONE);
                catDurationSnackBar.setVisibility(View.VISIBLE);
                catFourthLayout.setVisibility(View.VISIBLE);
                catDurationSnackBar.setText(getString(R.string.cat_acute_vomiting_further_investigation));
                catDxSnackBar.setVisibility(View.GONE);
                catDxLayout.setVisibility(View.GONE);
                catDownBtn2.setVisibility(View.VISIBLE);
                catUpBtn2.setVisibility(View.GONE);
            }

            else if (checkedId == R.id.catChronic)           //Selected Chronic
            {
                // Chronic skips the history section and leaves only the test header, collapsed.
                catThirdLayout.setVisibility(View.GONE);
                catHxLayout.setVisibility(View.GONE);
                catFourthLayout.setVisibility(View.VISIBLE);
                catDxLayout.setVisibility(View.GONE);
                catDownBtn2.setVisibility(View.VISIBLE);
                catUpBtn2.setVisibility(View.GONE);
                catDurationSnackBar.setVisibility(View.VISIBLE);
                catDurationSnackBar.setText(getString(R.string.cat_chronic_vomiting));
                // The texts are hidden first, then the boxes are unchecked. Unchecking a checked
                // box fires its listener, which hides its text again; that is how catMDBTV and
                // catNeurologicalDogTV, which are not hidden here directly, are hidden.
                catElectrolytesTV.setVisibility(View.GONE);
                catPancreasTV.setVisibility(View.GONE);
                catCoagulationTV.setVisibility(View.GONE);
                catIntestinalTV.setVisibility(View.GONE);
                catFaecalTV.setVisibility(View.GONE);
                catXrayTV.setVisibility(View.GONE);
                catUltrasoundTV.setVisibility(View.GONE);
                catEndoscopyTV.setVisibility(View.GONE);
                catViralTV.setVisibility(View.GONE);
                catMDBCB.setChecked(false);
                catElectrolytesCB.setChecked(false);
                catPancreasCB.setChecked(false);
                catCoagulationCB.setChecked(false);
                catIntestinalGITCB.setChecked(false);
                catFaecalCB.setChecked(false);
                catXrayCB.setChecked(false);
                catUltrasoundCB.setChecked(false);
                catEndoscopyCB.setChecked(false);
                catViralCB.setChecked(false);
                catNeurologicalDogCB.setChecked(false);
            }
        });

        // The handler is kept in a local and then attached; like secondDownBtn, it shows every cat
        // test checkbox, MDB included, and hides the hint.
        View.OnClickListener catListener = v -> {
            catDxLayout.setVisibility(View.VISIBLE);
            catUpBtn2.setVisibility(View.VISIBLE);
            catDownBtn2.setVisibility(View.GONE);
            catMDBCB.setVisibility(View.VISIBLE);
            catElectrolytesCB.setVisibility(View.VISIBLE);
            catPancreasCB.setVisibility(View.VISIBLE);
            catCoagulationCB.setVisibility(View.VISIBLE);
            catIntestinalGITCB.setVisibility(View.VISIBLE);
            catFaecalCB.setVisibility(View.VISIBLE);
            catXrayCB.setVisibility(View.VISIBLE);
            catUltrasoundCB.setVisibility(View.VISIBLE);
            catEndoscopyCB.setVisibility(View.VISIBLE);
            catViralCB.setVisibility(View.VISIBLE);
            catNeurologicalDogCB.setVisibility(View.VISIBLE);
            catDxSnackBar.setVisibility(View.GONE);
        };
        catDownBtn2.setOnClickListener(catListener);

        catUpBtn2.setOnClickListener(v -> {
            catDxLayout.setVisibility(View.GONE);
            catDownBtn2.setVisibility(View.VISIBLE);
            catUpBtn2.setVisibility(View.GONE);
        });

        // The cat form of hxBtn. It shows the same hint string resource as the dog version, opens
        // the test section, collapses the history section and filters the tests by sign.
        hxCatBtn.setOnClickListener(v -> {
            catDxSnackBar.setVisibility(View.VISIBLE);
            catDxSnackBar.setText(getString(R.string.dog_vomiting_dx_list));
            catDxLayout.setVisibility(View.VISIBLE);
            catUpBtn2.setVisibility(View.VISIBLE);
            catDownBtn2.setVisibility(View.GONE);
            catHxLayout.setVisibility(View.GONE);
            catDownBtn.setVisibility(View.VISIBLE);
            catUpBtn.setVisibility(View.GONE);


            // Every cat test checkbox except catMDBCB is hidden, so the tests shown next are
            // exactly those the checked signs ask for.
            catElectrolytesCB.setVisibility(View.GONE);
            catPancreasCB.setVisibility(View.GONE);
            catCoagulationCB.setVisibility(View.GONE);
            catIntestinalGITCB.setVisibility(View.GONE);
            catFaecalCB.setVisibility(View.GONE);
            catXrayCB.setVisibility(View.GONE);
            catUltrasoundCB.setVisibility(View.GONE);
            catEndoscopyCB.setVisibility(View.GONE);
            catViralCB.setVisibility(View.GONE);
            catNeurologicalDogCB.setVisibility(View.GONE);

            // For example, fever plus ascites shows ultrasound, viral and pancreas tests; repeated
            // VISIBLE calls for ultrasound and viral have no further effect.
            if (catIntestinalCB.isChecked())                             //obstruction
            {
                catXrayCB.setVisibility(View.VISIBLE);
            }
            if (catOralGITCB.isChecked())                             //diarrhoea
            {
                catCoagulationCB.setVisibility(View.VISIBLE);
                catViralCB.setVisibility(View.VISIBLE);
                catFaecalCB.setVisibility(View.VISIBLE);
            }
            if (catWeightLossCB.isChecked())                             //weight loss
            {
                catUltrasoundCB.setVisibility(View.VISIBLE);
                catIntestinalGITCB.setVisibility(View.VISIBLE);
            }
            if (catHaematomesisCB.isChecked())                             //haematemesis
            {
                catCoagulationCB.setVisibility(View.VISIBLE);
                catUltrasoundCB.setVisibility(View.VISIBLE);
                catEndoscopyCB.setVisibility(View.VISIBLE);
            }
            if (catPUPDCB.isChecked())                             //PU/PD
            {
                catElectrolytesCB.setVisibility(View.VISIBLE);
            }
            if (catDehydrationCB.isChecked())                             //dehydration
            {
                catElectrolytesCB.setVisibility(View.VISIBLE);
            }
            if (catBradycardiaCB.isChecked())                             //bradycardia
            {
                catElectrolytesCB.setVisibility(View.VISIBLE);
            }
            if (catPallorCB.isChecked())                             //pallor
            {
                catCoagulationCB.setVisibility(View.VISIBLE);
            }
            if (catFeverCB.isChecked())                             //fever
            {
                catUltrasoundCB.setVisibility(View.VISIBLE);
                catViralCB.setVisibility(View.VISIBLE);
            }
            if (catAscitisCB.isChecked())                             //ascitis
            {
                catUltrasoundCB.setVisibility(View.VISIBLE);
                catViralCB.setVisibility(View.VISIBLE);
                catPancreasCB.setVisibility(View.VISIBLE);
            }
            // Urinary obstruction exists only in the cat checklist and shows both the X-ray and
            // the ultrasound tests.
            if (catUrinaryCB.isChecked())                             //urinary obstruction
            {
                catXrayCB.setVisibility(View.VISIBLE);
                catUltrasoundCB.setVisibility(View.VISIBLE);
            }
            if (catNeuroCB.isChecked())                             //neuro signs
            {
                catNeurologicalDogCB.setVisibility(View.VISIBLE);
            }

            // As with the dog, the signs are cleared after they are read, so each press starts
            // from an empty checklist.
            catOralGITCB.setChecked(false);         //reset GI/ult. signs
            catWeightLossCB.setChecked(false);      //to start afresh
            catIntestinalCB.setChecked(false);
            catHaematomesisCB.setChecked(false);
            catPUPDCB.setChecked(false);
            catDehydrationCB.setChecked(false);
            catBradycardiaCB.setChecked(false);
            catPallorCB.setChecked(false);
            catFeverCB.setChecked(false);
            catAscitisCB.setChecked(false);
            catUrinaryCB.setChecked(false);
            catNeuroCB.setChecked(false);
        });

        catMDBCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                catMDBTV.setVisibility(View.VISIBLE);
                catMDBTV.setText(getString(R.string.cat_vomiting_mdb));
            }
            else
                catMDBTV.setVisibility(View.GONE);

        });

        // Codes 13 and 14 open the same screens as the dog codes 1 and 3 but keep the cat texts in
        // their own code range.
        catElectrolytesCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                SpannableString ss = new SpannableString("Hyper/hypocalcaemia and hyperkalaemia have been associated with vomiting in the cat.");
                // "Hyper/hypocalcaemia" is 0 to 19; after " and " at 19 to 23, the 13 letters of
                // "hyperkalaemia" run from 24 to 37.
                ss.setSpan(new myClickableSpan(13), 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //calcium
                ss.setSpan(new myClickableSpan(14), 24, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //potassium
                catElectrolytesTV.setMovementMethod(LinkMovementMethod.getInstance());
                catElectrolytesTV.setVisibility(View.VISIBLE);
                catElectrolytesTV.setText(ss);
            }
            else
                catElectrolytesTV.setVisibility(View.GONE);

        });

        catPancreasCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                catPancreasTV.setVisibility(View.VISIBLE);
                catPancreasTV.setText(getString(R.string.pancreatitis_dx));
            }
            else
                catPancreasTV.setVisibility(View.GONE);

        });

        catViralCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                // Four links sit in the first sentence only; the fungal and heartworm sentences
                // after the newlines have no links.
                SpannableString ss = new SpannableString("Viral infections associated with vomiting in cats include FeLV, FIV, FIP and Feline Panleukopenia Virus.\nFungal diseases include histoplasmosis and pythiosis (rare in cats).\nIn endemic areas, Dirofilaria immitis (heartworm) should be ruled out.");
                // "FeLV" runs from 58 to 62, "FIV" from 64 to 67 and "FIP" from 69 to 72, each
                // after ", ", and the last span starts after " and " at 72 to 76.
                ss.setSpan(new myClickableSpan(15), 58, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //FeLV
                ss.setSpan(new myClickableSpan(16), 64, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //FIV
                ss.setSpan(new myClickableSpan(17), 69, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //FIP
                // 77 to 97 covers "Feline Panleukopenia" (6 letters, a space and 13 letters); the
                // word "Virus" that follows is not part of the link.
                ss.setSpan(new myClickableSpan(18), 77, 97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //FPV
                catViralTV.setMovementMethod(LinkMovementMethod.getInstance());
                catViralTV.setVisibility(View.VISIBLE);
                catViralTV.setText(ss);
            }
            else
                catViralTV.setVisibility(View.GONE);

        });

        catCoagulationCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                SpannableString ss = new SpannableString("Coagulation should be assessed in the presence of haematemesis, melaena or hemorrhagic diarrhoea and prior to liver biopsy.\nCauses of haematemeses in cats include gastric ulceration and neoplasia while hemorrhagic diarrhoea/melaena can be seen in feline panleukopenia infections, linear foreign body, adenocarcinoma and parasitic infestation.");
                // Only the leading word, "Coagulation", is linked in this two-sentence text.
                ss.setSpan(new myClickableSpan(19), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //coagulation
                catCoagulationTV.setMovementMethod(LinkMovementMethod.getInstance());
                catCoagulationTV.setVisibility(View.VISIBLE);
                catCoagulationTV.setText(ss);
            }
            else
                catCoagulationTV.setVisibility(View.GONE);

        });

        catIntestinalGITCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                SpannableString ss = new SpannableString("See intestinal function tests for interpretation.\nIndications: chronic cases, concomitant diarrhoea or significant weight loss, hypoalbuminaemia.");
                // The same text and the same code 10 as the dog intestinal text, so both species
                // open one screen.
                ss.setSpan(new myClickableSpan(10), 4, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //GI function
                catIntestinalTV.setMovementMethod(LinkMovementMethod.getInstance());
                catIntestinalTV.setVisibility(View.VISIBLE);
                catIntestinalTV.setText(ss);
            }
            else
                catIntestinalTV.setVisibility(View.GONE);

        });

        catFaecalCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                SpannableString ss = new SpannableString("Rule out Salmonella, Giardia, Isospora, Cryptosporidium.");
                // After "Rule out " at 0 to 8 and "Salmonella, " at 9 to 20, the single span from
                // 21 to 55 covers "Giardia", "Isospora" and "Cryptosporidium", ending just before
                // the final full stop.
                ss.setSpan(new myClickableSpan(20), 21, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //Giardia

                catFaecalTV.setMovementMethod(LinkMovementMethod.getInstance());
                catFaecalTV.setVisibility(View.VISIBLE);
                catFaecalTV.setText(ss);
            }
            else
                catFaecalTV.setVisibility(View.GONE);

        });

        catXrayCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                catXrayTV.setVisibility(View.VISIBLE);
                catXrayTV.setText(getString(R.string.cat_vomiting_xray));
            }
            else
                catXrayTV.setVisibility(View.GONE);

        });

        catUltrasoundCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                catUltrasoundTV.setVisibility(View.VISIBLE);
                catUltrasoundTV.setText(getString(R.string.cat_vomiting_ultrasound));
            }
            else
                catUltrasoundTV.setVisibility(View.GONE);

        });

        catEndoscopyCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                catEndoscopyTV.setVisibility(View.VISIBLE);
                // The cat endoscopy text uses the dog endoscopy string resource, so editing that
                // resource changes both species.
                catEndoscopyTV.setText(getString(R.string.dog_vomiting_endoscopy));
            }
            else
                catEndoscopyTV.setVisibility(View.GONE);

        });

        catNeurologicalDogCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                catNeurologicalDogTV.setVisibility(View.VISIBLE);
                catNeurologicalDogTV.setText(getString(R.string.cat_vomiting_neurological));
            }
            else
                catNeurologicalDogTV.setVisibility(View.GONE);

        });

        // The references section uses the same one-visible down/up pair as the other collapsible
        // sections.
        referencesBtnDown.setOnClickListener(v -> {
            tvReferences.setVisibility(View.VISIBLE);
            referencesBtnUp.setVisibility(View.VISIBLE);
            referencesBtnDown.setVisibility(View.GONE);
        });

        referencesBtnUp.setOnClickListener(v -> {
            tvReferences.setVisibility(View.GONE);
            referencesBtnDown.setVisibility(View.VISIBLE);
            referencesBtnUp.setVisibility(View.GONE);
        });

    }

    /**
     * Applies the dog acute or chronic layout using only the views passed in. checkedId alone
     * picks the branch, group is not read, and an id that is neither R.id.acute nor R.id.chronic
     * changes nothing.
     */
    void onDogDurationChanged(LinearLayout dogFirstLayout, LinearLayout dogHxLayout, ImageButton firstUpBtn, ImageButton firstDownBtn, TextView dodDurationSnackBar, LinearLayout dogSecondLayout, TextView dogDxSnackBar, LinearLayout dogDxLayout, ImageButton secondDownBtn, ImageButton secondUpBtn, TextView electrolytesTV, TextView pancreasTV, TextView cortisolTV, TextView coagulationTV, TextView coombsTV, TextView intestinalTV, TextView faecalTV, TextView xrayTV, TextView ultrasoundTV, TextView endoscopyTV, CheckBox mdbCB, CheckBox electrolytesCB, CheckBox pancreasCB, CheckBox cortisolCB, CheckBox coagulationCB, CheckBox coombsCB, CheckBox intestinalGITCB, CheckBox faecalCB, CheckBox xrayCB, CheckBox ultrasoundCB, CheckBox endoscopyCB, CheckBox neuroDogCB, RadioGroup group, int checkedId) {
            if (checkedId == R.id.acute)                  //Selected Acute
            {
                // Acute opens the history section expanded with its up button showing, sets the
                // duration hint, and shows the test header collapsed so that the test list waits
                // for hxBtn or secondDownBtn.
                dogFirstLayout.setVisibility(View.VISIBLE);
                dogHxLayout.setVisibility(View.VISIBLE);
                firstUpBtn.setVisibility(View.VISIBLE);
                firstDownBtn.setVisibility(View.GONE);
                dodDurationSnackBar.setVisibility(View.VISIBLE);
                dogSecondLayout.setVisibility(View.VISIBLE);
                dodDurationSnackBar.setText(getString(R.string.dog_acute_vomiting_further_investigation));
                dogDxSnackBar.setVisibility(View.GONE);
                dogDxLayout.setVisibility(View.GONE);
                secondDownBtn.setVisibility(View.VISIBLE);
                secondUpBtn.setVisibility(View.GONE);
            }

            else if (checkedId == R.id.chronic)           //Selected Chronic
            {
                // Chronic hides the history section and leaves the test header collapsed; test
                // checkbox visibility is left as it was.
                dogFirstLayout.setVisibility(View.GONE);
                dogHxLayout.setVisibility(View.GONE);
                dogSecondLayout.setVisibility(View.VISIBLE);
                dogDxLayout.setVisibility(View.GONE);
                secondDownBtn.setVisibility(View.VISIBLE);
                secondUpBtn.setVisibility(View.GONE);
                dodDurationSnackBar.setVisibility(View.VISIBLE);
                dodDurationSnackBar.setText(getString(R.string.dog_chronic_vomiting));
                // The texts are hidden first, then every test is unchecked. Each box that was
                // checked fires its listener from onCreate, which hides its text again; that is
                // how mdbTV and neuroDogTV, not passed to this method, are hidden.
                electrolytesTV.setVisibility(View.GONE);
                pancreasTV.setVisibility(View.GONE);
                cortisolTV.setVisibility(View.GONE);
                coagulationTV.setVisibility(View.GONE);
                coombsTV.setVisibility(View.GONE);
                intestinalTV.setVisibility(View.GONE);
                faecalTV.setVisibility(View.GONE);
                xrayTV.setVisibility(View.GONE);
                ultrasoundTV.setVisibility(View.GONE);
                endoscopyTV.setVisibility(View.GONE);
                mdbCB.setChecked(false);
                electrolytesCB.setChecked(false);
                pancreasCB.setChecked(false);
                cortisolCB.setChecked(false);
                coagulationCB.setChecked(false);
                coombsCB.setChecked(false);
                intestinalGITCB.setChecked(false);
                faecalCB.setChecked(false);
                xrayCB.setChecked(false);
                ultrasoundCB.setChecked(false);
                endoscopyCB.setChecked(false);
                neuroDogCB.setChecked(false);
            }
    }
}
