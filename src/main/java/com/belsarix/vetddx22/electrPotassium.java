/*
 * Runs a two-part guided workup for abnormal potassium, wired the same way as the phosphate
 * screen. Expanding the high section shows two independent questions, history and biochemistry,
 * and each fills its own note. The low section adds one dependent step: a normal biochemistry
 * answer opens a blood pressure question whose answer fills a third note. The other low
 * biochemistry answers give a note and hide that step. Tappable phrases in some notes open the
 * cortisol activity through myClickableSpan.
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

import androidx.appcompat.app.AppCompatActivity;

/**
 * All state lives in the final view locals that the lambdas in onCreate capture.
 */
public class electrPotassium extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. findViewById returns null otherwise,
        // and the handler using that view would throw.
        setContentView(R.layout.electr_potassium);

        this.setTitle("Potassium");

        // First toggle
        final ImageButton BtnDown = (ImageButton) findViewById(R.id.firstBtnDown);
        final ImageButton BtnUp = (ImageButton) findViewById(R.id.firstBtnUp);
        final LinearLayout tvHigh = (LinearLayout) findViewById(R.id.highLayout);
        // First RadioGroup
        final RadioGroup tvHistory = (RadioGroup) findViewById(R.id.history);
        final TextView tvSnackBar3 = (TextView) findViewById(R.id.tvSnackBar3);
        final RadioGroup tvBiochem = (RadioGroup) findViewById(R.id.biochem);
        final TextView tvSnackBar4 = (TextView) findViewById(R.id.tvSnackBar4);
        // Second toggle
        final ImageButton BtnDown2 = (ImageButton) findViewById(R.id.secondBtnDown);
        final ImageButton BtnUp2 = (ImageButton) findViewById(R.id.secondBtnUp);
        final LinearLayout tvLow = (LinearLayout) findViewById(R.id.lowLayout);
        // Second radiogroup
        final RadioGroup tvHistory2 = (RadioGroup) findViewById(R.id.history2);
        final TextView tvSnackBar7 = (TextView) findViewById(R.id.tvSnackBar7);
        final RadioGroup tvBiochem2 = (RadioGroup) findViewById(R.id.biochem2);
        final TextView tvSnackBar8 = (TextView) findViewById(R.id.tvSnackBar8);
        // The blood pressure label and group are always shown or hidden as a pair, and appear only
        // after a normal second biochemistry answer.
        final TextView tvBP = (TextView) findViewById(R.id.tvBP);
        final RadioGroup tvBloodPressure = (RadioGroup) findViewById(R.id.bloodPressure);
        final TextView tvSnackBar9 = (TextView) findViewById(R.id.tvSnackBar9);



        // Hyperkalaemia  - 1st case

        BtnDown.setOnClickListener(v -> {
            // Expanding only reveals the section and swaps the button pair; no note is built here.
            tvHigh.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.VISIBLE);
            BtnDown.setVisibility(View.GONE);
        });
        // Collapsing clears both groups. Each clear first replays the old answer, which shows its
        // note again, so each note is hidden right after its clear.
        BtnUp.setOnClickListener(v -> {
            tvHigh.setVisibility(View.GONE);
            BtnDown.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.GONE);
            tvHistory.clearCheck();
            tvSnackBar3.setVisibility(View.GONE);
            tvBiochem.clearCheck();
            tvSnackBar4.setVisibility(View.GONE);
        });



        // History answers only set note 3 and open no further question. A later answer overwrites
        // the note, and an id with no case leaves it unchanged.
        tvHistory.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbChemotherapy:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.tumour_lysis_syndrome));
                    break;
                case R.id.rbEffusion:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.rule_out_ruptured_bladder));
                    break;
                case R.id.rbBladder:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.rule_out_urinary_obstruction));
                    break;
                case R.id.rbDrugs:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.drugs_iatrogenic_hyperkalemia));
                    break;
                case R.id.rbResp:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.rule_out_chylothorax));
                    break;
                case R.id.rbReperfusion:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.reperfusion_injury));
                    break;
                case R.id.rbGI:
                    SpannableString ss_sb3 = new SpannableString("Rule out hypoadrenocorticism in dogs.");
                    // Characters 9 to 27 spell "hypoadrenocorticism", because the end index 28 is
                    // exclusive. Code 1 opens biochemCortisol.
                    ss_sb3.setSpan(new electrPotassium.myClickableSpan(1), 9, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the span would not receive taps. The method stays
                    // installed on this TextView for any later plain-text note.
                    tvSnackBar3.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(ss_sb3);
                    break;
            }
        });
        // Biochemistry answers are independent of history and only set note 4. rbAddissons builds
        // the same linked sentence as the GI history answer, but in note 4.
        tvBiochem.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbNormal:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.rare_hyperkalemia));
                    break;
                case R.id.rbHyperglycaemia:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.diabetic_ketoacidosis));
                    break;
                case R.id.rbAzotaemia:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.urine_output));
                    break;
                case R.id.rbAddissons:
                    SpannableString ss_sb4 = new SpannableString("Rule out hypoadrenocorticism in dogs.");
                    ss_sb4.setSpan(new electrPotassium.myClickableSpan(1), 9, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar4.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(ss_sb4);
                    break;
            }
        });



        // Hypokalaemia  - 2nd case

        BtnDown2.setOnClickListener(v -> {
            // Expanding only reveals the low section; the questions keep whatever check state the
            // last collapse left.
            tvLow.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.VISIBLE);
            BtnDown2.setVisibility(View.GONE);
        });
        // Collapsing clears both groups, which first replay their old answers, then hides the
        // blood pressure question and all notes those may have re-shown.
        BtnUp2.setOnClickListener(v -> {
            tvLow.setVisibility(View.GONE);
            BtnDown2.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.GONE);
            tvHistory2.clearCheck();
            tvSnackBar7.setVisibility(View.GONE);
            tvBiochem2.clearCheck();
            tvSnackBar8.setVisibility(View.GONE);
            tvBP.setVisibility(View.GONE);
            tvBloodPressure.setVisibility(View.GONE);
            tvSnackBar9.setVisibility(View.GONE);
        });

        // History answers fill note 7 only. A different answer overwrites it, and it stays visible
        // until the section collapses.
        tvHistory2.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbObstruction:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.post_obstructive_diuresis));
                    break;
                case R.id.rbDrugs2:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.drugs_hypokalemia));
                    break;
                case R.id.rbTPN:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.refeeding_syndrome));
                    break;
                case R.id.rbBurmese:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.hypokalemic_periodic_paralysis));
                    break;
                case R.id.rbGI2:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.gi_loss_hypokalemia));
                    break;
                case R.id.rbFluids:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.potassium_supplementation));
                    break;
            }
        });
        // This is the branch point of the low section. Normal opens the blood pressure question
        // cleared and hides note 8. The other three answers show note 8 and hide the blood
        // pressure pair and note 9.
        tvBiochem2.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbNormal2:
                    tvBP.setVisibility(View.VISIBLE);
                    tvBloodPressure.clearCheck();
                    tvBloodPressure.setVisibility(View.VISIBLE);
                    tvSnackBar8.setVisibility(View.GONE);
                    break;
                case R.id.rbHyperthyroid:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.hyperthyroidism_hypokalemia));
                    tvBP.setVisibility(View.GONE);
                    tvBloodPressure.setVisibility(View.GONE);
                    tvSnackBar9.setVisibility(View.GONE);
                    break;
                case R.id.rbAzotaemia2:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.kidney_disease_hypokalemia));
                    tvBP.setVisibility(View.GONE);
                    tvBloodPressure.setVisibility(View.GONE);
                    tvSnackBar9.setVisibility(View.GONE);
                    break;
                case R.id.rbCushings:
                    SpannableString ss_sb8 = new SpannableString("Rule out hyperadrenocorticism in dogs. Consider IRIS stage I CKD.");
                    // Characters 9 to 28 spell "hyperadrenocorticism". Only that word is a link,
                    // not the CKD sentence after it, and code 2 opens biochemCortisol.
                    ss_sb8.setSpan(new electrPotassium.myClickableSpan(2), 9, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar8.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(ss_sb8);
                    tvBP.setVisibility(View.GONE);
                    tvBloodPressure.setVisibility(View.GONE);
                    tvSnackBar9.setVisibility(View.GONE);
                    break;
            }
        });
        // This group is reached only after a normal second biochemistry answer, and either answer
        // fills note 9.
        tvBloodPressure.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbNormal3:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.hyperchloremic_metabolic_acidosis));
                    break;
                case R.id.rbHigh:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.pheochromocytoma_hyperaldosteronism));
                    break;
            }
        });
    }

    /**
     * The class is inner, so onClick can start activities from electrPotassium.this. Codes 1 and 2
     * both open biochemCortisol, from the hypo- and hyperadrenocorticism links, and any other code
     * does nothing.
     */
    public class myClickableSpan extends ClickableSpan{
        int pos;

        myClickableSpan(int pos){
            this.pos = pos;
        }
        @Override
        public void onClick(View tv){
            if(pos == 1){
                startActivity(new Intent(electrPotassium.this, biochemCortisol.class));
            } else if (pos ==2) {
                startActivity(new Intent(electrPotassium.this, biochemCortisol.class));
            }
        }
    }
}
