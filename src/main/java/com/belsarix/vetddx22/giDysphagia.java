/*
 * Guides the user through dysphagia and regurgitation. Three radio groups each write a guidance
 * string into their own message view. Four arrow-button pairs expand and collapse the examination,
 * investigation, conditions and reference sections. Each checkbox in the investigation and
 * conditions sections reveals an explanatory text beneath it. All widgets are looked up once in
 * onCreate and captured by the listener lambdas, so the screen keeps no fields and what is shown
 * lives only in the views' visibility and checked states. A yes answer to the pneumonia question
 * builds text with an inner clickable span that opens the dyspnoea screen.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class giDysphagia extends AppCompatActivity {

    /**
     * Inflates the layout and wires every listener, computing nothing itself. setContentView must
     * run before any findViewById, or each lookup returns null and the first setOn... call throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gi_dysphagia);

        setTitle("Dysphagia and regurgitation");

        // Each view is fetched once and kept in an effectively final local so the lambdas below
        // can capture it. Every id must exist in gi_dysphagia, or the matching listener call
        // throws a NullPointerException.
        RadioGroup rgPneumonia = findViewById(R.id.rgPneumonia);
        TextView messageSnackbar0 = findViewById(R.id.tvSnackbar0);
        ImageButton btnDown = findViewById(R.id.firstBtnDown);
        ImageButton btnUp = findViewById(R.id.firstBtnUp);
        LinearLayout firstLayout = findViewById(R.id.examinationLayout);
        RadioGroup rgObservation = findViewById(R.id.rgObservation);
        TextView messageSnackbar1 = findViewById(R.id.tvSnackbar1);
        RadioGroup rgNeuro = findViewById(R.id.rgNeuro);
        TextView messageSnackbar2 = findViewById(R.id.tvSnackbar2);
        ImageButton btnDown2 = findViewById(R.id.secondBtnDown);
        ImageButton btnUp2 = findViewById(R.id.secondBtnUp);
        LinearLayout secondLayout = findViewById(R.id.investigationLayout);
        CheckBox cbMouth = findViewById(R.id.cbMouth);
        TextView tvMouth = findViewById(R.id.tvMouth);
        CheckBox cbXray = findViewById(R.id.cbXray);
        TextView tvXray = findViewById(R.id.tvXray);
        CheckBox cbContrastXray = findViewById(R.id.cbContrastXray);
        TextView tvContrastXray = findViewById(R.id.tvContrastXray);
        CheckBox cbVideofluoroscopy = findViewById(R.id.cbVideofluoroscopy);
        TextView tvVideofluoroscopy = findViewById(R.id.tvVideofluoroscopy);
        CheckBox cbCk = findViewById(R.id.cbCK);
        TextView tvCk = findViewById(R.id.tvCK);
        CheckBox cbEdrophonium = findViewById(R.id.cbEdrophonium);
        TextView tvEdrophonium = findViewById(R.id.tvEdrophonium);
        CheckBox cbAch = findViewById(R.id.cbACh);
        TextView tvAch = findViewById(R.id.tvACh);
        CheckBox cbMMM = findViewById(R.id.cbMMM);
        TextView tvMMM = findViewById(R.id.tvMMM);
        CheckBox cbBiopsy = findViewById(R.id.cbBiopsy);
        TextView tvBiopsy = findViewById(R.id.tvBiopsy);
        ImageButton btnDown3 = findViewById(R.id.thirdBtnDown);
        ImageButton btnUp3 = findViewById(R.id.thirdBtnUp);
        LinearLayout thirdLayout = findViewById(R.id.conditionsLayout);
        CheckBox cbMasticatory = findViewById(R.id.cbMasticatory);
        TextView tvMasticatory = findViewById(R.id.tvMasticatory);
        CheckBox cbAchalasia = findViewById(R.id.cbAchalasia);
        TextView tvAchalasia = findViewById(R.id.tvAchalasia);
        CheckBox cbMG = findViewById(R.id.cbMG);
        TextView tvMG = findViewById(R.id.tvMG);
        CheckBox cbMegaesophagus = findViewById(R.id.cbMegaesophagus);
        TextView tvMegaEsophagus = findViewById(R.id.tvMegaesophagus);
        CheckBox cbInflammatory = findViewById(R.id.cbInflammatory);
        TextView tvInflammatory = findViewById(R.id.tvInflammatory);
        CheckBox cbNecrotizing = findViewById(R.id.cbNecrotizing);
        TextView tvNecrotizing = findViewById(R.id.tvNecrotizing);
        CheckBox cbCongenital = findViewById(R.id.cbCongenital);
        TextView tvCongenital = findViewById(R.id.tvCongenital);
        CheckBox cbMuscular = findViewById(R.id.cbMuscular);
        TextView tvMuscular = findViewById(R.id.tvMuscular);
        ImageButton btnDown4 = findViewById(R.id.referencesBtnDown);
        ImageButton btnUp4 = findViewById(R.id.referencesBtnUp);
        TextView references = findViewById(R.id.tvReferences);


        // Answering the pneumonia question fills the first message view. No points on to the
        // observation and exam steps; yes shows a warning with a link.
        rgPneumonia.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // The no branch needs no link, so it sets plain text from a resource. A movement
                // method set by an earlier yes answer simply stays on the view.
                case R.id.no:
                    messageSnackbar0.setVisibility(View.VISIBLE);
                    messageSnackbar0.setText(getString(R.string.observation_physical_neuro_exam));
                    break;
                case R.id.yes:
                    SpannableString ss = new SpannableString("Consider aspiration pneumonia: stabilize patient and radiograph the chest. See dyspnoea for more info.");
                    // Offsets 79 to 87 mark the word "dyspnoea". The sentence up to and including
                    // "See " is 79 characters, and the word is 8 long, so the exclusive end is 87.
                    // Editing the sentence means recomputing both numbers, or the link covers the
                    // wrong text, or setSpan throws when the end passes the length.
                    ss.setSpan(new myClickableSpan(1), 79, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A ClickableSpan only reacts to taps when the TextView has
                    // LinkMovementMethod; without it the word shows as plain text and tapping it
                    // does nothing.
                    messageSnackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                    messageSnackbar0.setVisibility(View.VISIBLE);
                    messageSnackbar0.setText((ss));
                // Control from the yes branch reaches here and leaves the switch. A cleared check
                // (id -1) also lands here and leaves the message unchanged.
                default:
                    break;
            }
        });

        // Expands the examination section and swaps the arrows so only the up button shows; btnUp
        // below reverses all three changes. GONE rather than INVISIBLE lets the hidden button give
        // up its space in the layout.
        btnDown.setOnClickListener(v -> {
            firstLayout.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.VISIBLE);
            btnDown.setVisibility(View.GONE);
        });

        btnUp.setOnClickListener(v ->{
            firstLayout.setVisibility(View.GONE);
            btnDown.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.GONE);
        });

        // The observation answer picks one of three diagnostic strings for the second message
        // view. There is no default and no case hides the view, so once shown it stays visible and
        // only its text changes; an id that matches no case leaves it as it was.
        rgObservation.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.prehension:
                    messageSnackbar1.setVisibility(View.VISIBLE);
                    messageSnackbar1.setText(getString(R.string.prehension_dx));
                    break;
                case R.id.swallowing:
                    messageSnackbar1.setVisibility(View.VISIBLE);
                    messageSnackbar1.setText(getString(R.string.swallowing_dx));
                    break;
                case R.id.regurgitation:
                    messageSnackbar1.setVisibility(View.VISIBLE);
                    messageSnackbar1.setText(getString(R.string.regurgitation_dx));
            }
        });

        // Same pattern as the observation group, with four answers each mapped to its own string
        // in the third message view.
        rgNeuro.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.masticatory:
                    messageSnackbar2.setVisibility(View.VISIBLE);
                    messageSnackbar2.setText(getString(R.string.masticatory_muscle_myositis_diagnosis));
                    break;
                case R.id.neuro:
                    messageSnackbar2.setVisibility(View.VISIBLE);
                    messageSnackbar2.setText(getString(R.string.neuro_abnormalities_exam));
                    break;
                case R.id.foreign_body:
                    messageSnackbar2.setVisibility(View.VISIBLE);
                    messageSnackbar2.setText(getString(R.string.penetrating_injuries));
                    break;
                case R.id.physical:
                    messageSnackbar2.setVisibility(View.VISIBLE);
                    messageSnackbar2.setText(getString(R.string.endocrine_disease));
                    break;
            }
        });

        // Expands and collapses the investigation section, mirroring the first pair of arrow
        // buttons.
        btnDown2.setOnClickListener(v -> {
            secondLayout.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.VISIBLE);
            btnDown2.setVisibility(View.GONE);
        });

        btnUp2.setOnClickListener(v ->{
            secondLayout.setVisibility(View.GONE);
            btnDown2.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.GONE);
        });

        // Each investigation checkbox toggles the text view paired with it. The text is set again
        // on every check, and unchecking only hides the view, leaving its old text in place until
        // the next check.
        cbMouth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvMouth.setVisibility(View.VISIBLE);
                tvMouth.setText(getString(R.string.mouth_inspection));
            } else{
                tvMouth.setVisibility(View.GONE);
            }
        });

        cbXray.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvXray.setVisibility(View.VISIBLE);
                tvXray.setText(getString(R.string.dysphagia_plain_radiography));
            } else{
                tvXray.setVisibility(View.GONE);
            }
        });

        cbContrastXray.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvContrastXray.setVisibility(View.VISIBLE);
                tvContrastXray.setText(getString(R.string.dysphagia_contrast_xray));
            } else{
                tvContrastXray.setVisibility(View.GONE);
            }
        });

        cbVideofluoroscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvVideofluoroscopy.setVisibility(View.VISIBLE);
                tvVideofluoroscopy.setText(getString(R.string.dysphagia_videofluoroscopy));
            } else{
                tvVideofluoroscopy.setVisibility(View.GONE);
            }
        });

        cbCk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvCk.setVisibility(View.VISIBLE);
                tvCk.setText(getString(R.string.ck_diagnosis));
            } else{
                tvCk.setVisibility(View.GONE);
            }
        });

        cbEdrophonium.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvEdrophonium.setVisibility(View.VISIBLE);
                tvEdrophonium.setText(getString(R.string.edrophonium_test));
            } else{
                tvEdrophonium.setVisibility(View.GONE);
            }
        });

        cbAch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvAch.setVisibility(View.VISIBLE);
                tvAch.setText(getString(R.string.myasthenia_gravis));
            } else{
                tvAch.setVisibility(View.GONE);
            }
        });

        cbMMM.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvMMM.setVisibility(View.VISIBLE);
                tvMMM.setText(getString(R.string.dysphagia_mmm));
            } else{
                tvMMM.setVisibility(View.GONE);
            }
        });

        cbBiopsy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvBiopsy.setVisibility(View.VISIBLE);
                // Passing the resource id lets TextView look up the string itself, giving the same
                // text as the getString calls in the other listeners.
                tvBiopsy.setText(R.string.muscle_biopsies);
            } else{
                tvBiopsy.setVisibility(View.GONE);
            }
        });
        // The third pair of arrows handles the conditions section and behaves like the first two.
        btnDown3.setOnClickListener(v -> {
            thirdLayout.setVisibility(View.VISIBLE);
            btnUp3.setVisibility(View.VISIBLE);
            btnDown3.setVisibility(View.GONE);
        });

        btnUp3.setOnClickListener(v ->{
            thirdLayout.setVisibility(View.GONE);
            btnDown3.setVisibility(View.VISIBLE);
            btnUp3.setVisibility(View.GONE);
        });

        // The condition checkboxes follow the same show-on-check, hide-on-uncheck rule as the
        // investigation ones, each with its own string.
        cbMasticatory.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvMasticatory.setVisibility(View.VISIBLE);
                tvMasticatory.setText(getString(R.string.masticatory_myositis_sx));
            } else{
                tvMasticatory.setVisibility(View.GONE);
            }
        });

        cbAchalasia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvAchalasia.setVisibility(View.VISIBLE);
                tvAchalasia.setText(getString(R.string.achalasia_treatment));
            } else{
                tvAchalasia.setVisibility(View.GONE);
            }
        });

        cbMG.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvMG.setVisibility(View.VISIBLE);
                tvMG.setText(getString(R.string.myasthenia_treatment));
            } else{
                tvMG.setVisibility(View.GONE);
            }
        });

        cbMegaesophagus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvMegaEsophagus.setVisibility(View.VISIBLE);
                tvMegaEsophagus.setText(getString(R.string.megaesophagus_dx));
            } else{
                tvMegaEsophagus.setVisibility(View.GONE);
            }
        });

        cbInflammatory.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvInflammatory.setVisibility(View.VISIBLE);
                tvInflammatory.setText(getString(R.string.inflammatory_myositis_tx));
            } else{
                tvInflammatory.setVisibility(View.GONE);
            }
        });

        cbNecrotizing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvNecrotizing.setVisibility(View.VISIBLE);
                tvNecrotizing.setText(getString(R.string.myonecrosis));
            } else{
                tvNecrotizing.setVisibility(View.GONE);
            }
        });

        cbCongenital.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvCongenital.setVisibility(View.VISIBLE);
                tvCongenital.setText(getString(R.string.congenital_myopathies_example));
            } else{
                tvCongenital.setVisibility(View.GONE);
            }
        });

        cbMuscular.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvMuscular.setVisibility(View.VISIBLE);
                tvMuscular.setText(getString(R.string.bouviers_dysphagia));
            } else{
                tvMuscular.setVisibility(View.GONE);
            }
        });

        // The references pair toggles a single TextView instead of a layout; otherwise the arrows
        // swap the same way.
        btnDown4.setOnClickListener(v -> {
            references.setVisibility(View.VISIBLE);
            btnUp4.setVisibility(View.VISIBLE);
            btnDown4.setVisibility(View.GONE);
        });
        btnUp4.setOnClickListener(v -> {
            references.setVisibility(View.GONE);
            btnDown4.setVisibility(View.VISIBLE);
            btnUp4.setVisibility(View.GONE);
        });
    }

    /**
     * Inner (non-static) class, so onClick can use giDysphagia.this as the Intent context and call
     * startActivity on the enclosing activity.
     */
    public class myClickableSpan extends ClickableSpan {

        /**
         * Set once in the constructor and read on each tap to choose which screen to open.
         */
        int pos; //pos indicates which span was clicked

        myClickableSpan(int p) {
            super();
            pos = p;
        }

        /**
         * Launches the activity chosen by pos: 1 opens the dyspnoea screen, 2 the potassium screen
         * and 3 the calcium screen; any other value does nothing. Each tap starts a new instance
         * and leaves this screen on the back stack beneath it.
         */
        @Override
        public void onClick(View tv) {
            if (pos == 1) {

                Intent cardioDogDyspnoea = new Intent(giDysphagia.this, cardioDogDyspnoea.class);
                startActivity(cardioDogDyspnoea);
            }
            else if (pos == 2){
                Intent electrPotassium = new Intent(giDysphagia.this, electrPotassium.class);
                startActivity(electrPotassium);

            }
            else if (pos == 3){
                Intent electrCalcium = new Intent(giDysphagia.this, electrCalcium.class);
                startActivity(electrCalcium);

            }

        }
    }
}
