/*
 * Runs a two-part guided workup for abnormal phosphate, with all logic in listeners that onCreate
 * wires to views it looks up once. Each section opens and closes through a down/up button pair.
 * Each RadioGroup answer either fills an advice note or reveals the next question. The high branch
 * walks history, renal status, calcium, PTH and magnesium, and the low branch walks history,
 * urinalysis, calcium and PTH. Some notes carry myClickableSpan links that start related
 * activities.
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
 * The only state is the final view locals that the lambdas in onCreate capture, so the class needs
 * no fields.
 */
public class electrPhosphate extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below. findViewById returns null for a missing
        // id, and the first handler that touches that view would then throw.
        setContentView(R.layout.electr_phosphate);

        this.setTitle("Phosphate");

        // First toggle
        final ImageButton BtnDown = (ImageButton) findViewById(R.id.firstBtnDown);
        final ImageButton BtnUp = (ImageButton) findViewById(R.id.firstBtnUp);
        final LinearLayout tvHigh = (LinearLayout) findViewById(R.id.highLayout);
        final TextView tvSnackBar1 = (TextView) findViewById(R.id.tvSnackBar1);
        // First RadioGroup
        final RadioGroup tvHistory = (RadioGroup) findViewById(R.id.history);
        final TextView tvSnackBar3 = (TextView) findViewById(R.id.tvSnackBar3);
        final RadioGroup tvRenal = (RadioGroup) findViewById(R.id.renal);
        final TextView tvSnackBar4 = (TextView) findViewById(R.id.tvSnackBar4);
        // The calcium, PTH and magnesium questions each come as a label plus its RadioGroup, and
        // the handlers always show or hide the pair together.
        final TextView tvCalcium = (TextView) findViewById(R.id.tvCalcium);
        final RadioGroup tvCalciumGroup = (RadioGroup) findViewById(R.id.calcium);
        final TextView tvSnackBar5 = (TextView) findViewById(R.id.tvSnackBar5);
        final TextView tvPTH = (TextView) findViewById(R.id.tvPTH);
        final RadioGroup tvPTHGroup = (RadioGroup) findViewById(R.id.hypoPTH);
        final TextView tvSnackBar6 = (TextView) findViewById(R.id.tvSnackBar6);
        final TextView tvMagnesium = (TextView) findViewById(R.id.tvMagnesium);
        final RadioGroup tvMagnesiumGroup = (RadioGroup) findViewById(R.id.magnesium);
        final TextView tvSnackBar7 = (TextView) findViewById(R.id.tvSnackBar7);
        // Second toggle
        final ImageButton BtnDown2 = (ImageButton) findViewById(R.id.secondBtnDown);
        final ImageButton BtnUp2 = (ImageButton) findViewById(R.id.secondBtnUp);
        final LinearLayout tvLow = (LinearLayout) findViewById(R.id.lowLayout);
        // Second Radiogroup
        final RadioGroup tvHistory2 = (RadioGroup) findViewById(R.id.history2);
        final TextView tvSnackBar9 = (TextView) findViewById(R.id.tvSnackBar9);
        final RadioGroup tvUrinalysis = (RadioGroup) findViewById(R.id.urinalysis);
        final TextView tvSnackBar10 = (TextView) findViewById(R.id.tvSnackBar10);
        // The low branch repeats the calcium and PTH label-plus-group pairs under separate ids, so
        // the two sections never share question state.
        final TextView tvCalciumTwo = (TextView) findViewById(R.id.tvCalcium2);
        final RadioGroup tvCalciumGroupTwo = (RadioGroup) findViewById(R.id.calcium2);
        final TextView tvSnackBar11 = (TextView) findViewById(R.id.tvSnackBar11);
        final TextView tvPTHTwo = (TextView) findViewById(R.id.tvPTH2);
        final RadioGroup tvPTHGroupTwo = (RadioGroup) findViewById(R.id.hyperPTH);
        final TextView tvSnackBar12 = (TextView) findViewById(R.id.tvSnackBar12);



        BtnDown.setOnClickListener(v -> {
            // Expanding the high section also rebuilds note 1 on each tap, so it always shows the
            // same three-line text with one link.
            tvHigh.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.VISIBLE);
            BtnDown.setVisibility(View.GONE);
            // The note text is a literal here, and the span offsets below index into this exact
            // string.
            SpannableString ss_sb1 = new SpannableString("Haemolysis - check for anaemia and hyperbilirubinaemia.\n" +
                    "Recent meal - repeat sample after 12h fast.\n" +
                    "Hyperproteinaemia - correct dehydration if present.");
            // Characters 23 to 29 spell "anaemia", because the end index 30 is exclusive. Span
            // code 1 opens haemAnaemia. Any edit to the sentence means recounting both offsets.
            ss_sb1.setSpan(new electrPhosphate.myClickableSpan(1), 23, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod turns touches on the TextView into ClickableSpan.onClick calls.
            // Without it the link text would not respond to taps.
            tvSnackBar1.setMovementMethod(LinkMovementMethod.getInstance());
            tvSnackBar1.setVisibility(View.VISIBLE);
            tvSnackBar1.setText(ss_sb1);
        });
        // Collapsing returns the high section to its unanswered state. The clears first replay the
        // old answers, and the lines after them hide or empty what those re-show.
        BtnUp.setOnClickListener(v -> {
            tvHigh.setVisibility(View.GONE);
            BtnDown.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.GONE);
            tvHistory.clearCheck();
            tvSnackBar3.setVisibility(View.GONE);
            tvRenal.clearCheck();
            tvSnackBar4.setVisibility(View.GONE);
            tvCalcium.setVisibility(View.GONE);
            tvCalciumGroup.setVisibility(View.GONE);
            tvPTH.setVisibility(View.GONE);
            tvPTHGroup.setVisibility(View.GONE);
            tvMagnesium.setVisibility(View.GONE);
            tvMagnesiumGroup.setVisibility(View.GONE);
            // The deeper notes are emptied here rather than hidden. The calcium, PTH and magnesium
            // handlers make them visible again whenever they refill them.
            tvSnackBar5.setText("");
            tvSnackBar6.setText("");
            tvSnackBar7.setText("");
        });

        // History answers only set note 3 and reveal no further question, so this group is
        // independent of the renal chain. The switch has no default, so an id with no case changes
        // nothing.
        tvHistory.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbChemotherapy:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.tumour_lysis_syndrome));
                    break;
                case R.id.rbVitD:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.vitD_intoxication_phosphorus));
                    break;
                case R.id.rbEnema:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.severe_symptomatic));
                    break;
                case R.id.rbTrauma:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.rhabdomyolisis_phosphorus));
                    break;
                case R.id.rbYoung:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.hyperphosphataemia_physiological));
                    break;
                case R.id.rbDiet:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.correct_diet));
                    break;
            }
        });
        // Renal status is the branch point of the high chain. The pre-renal, renal, post-renal and
        // myoglobinuria answers end it with note 4 and fold away every later question with its
        // note. rbNormal instead hides note 4 and opens the calcium question.
        tvRenal.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbPreRenal:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.replace_hydration));
                    tvCalcium.setVisibility(View.GONE);
                    tvCalciumGroup.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.GONE);
                    tvPTHGroup.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    // Blanking notes 5 to 7 stops an answer from a deeper step from staying on
                    // screen once the chain is cut short at renal status.
                    tvSnackBar5.setText("");
                    tvSnackBar6.setText("");
                    tvSnackBar7.setText("");
                    break;
                case R.id.rbRenal:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.renal_azotaemia_phosphorus));
                    tvCalcium.setVisibility(View.GONE);
                    tvCalciumGroup.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.GONE);
                    tvPTHGroup.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    tvSnackBar5.setText("");
                    tvSnackBar6.setText("");
                    tvSnackBar7.setText("");
                    break;
                case R.id.rbPostRenal:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.post_renal_azotaemia_phosphorus));
                    tvCalcium.setVisibility(View.GONE);
                    tvCalciumGroup.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.GONE);
                    tvPTHGroup.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    tvSnackBar5.setText("");
                    tvSnackBar6.setText("");
                    tvSnackBar7.setText("");
                    break;
                case R.id.rbMyoglobinuria:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.rhabdomyolysis_phosphorus));
                    tvCalcium.setVisibility(View.GONE);
                    tvCalciumGroup.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.GONE);
                    tvPTHGroup.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    tvSnackBar5.setText("");
                    tvSnackBar6.setText("");
                    tvSnackBar7.setText("");
                    break;
                // For example, renal Normal, then calcium Low, then PTH Low shows the magnesium
                // question. Picking renal Normal again re-runs this case, which hides PTH and
                // magnesium and blanks their notes, so the walk restarts at calcium.
                case R.id.rbNormal:
                    tvSnackBar4.setVisibility(View.GONE);
                    tvCalcium.setVisibility(View.VISIBLE);
                    // Clearing before showing makes the calcium question reappear unanswered. The
                    // user must pick again, and that pick re-runs the calcium handler to rebuild
                    // the later steps.
                    tvCalciumGroup.clearCheck();
                    tvCalciumGroup.setVisibility(View.VISIBLE);
                    tvPTH.setVisibility(View.GONE);
                    tvPTHGroup.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    tvSnackBar5.setText("");
                    tvSnackBar6.setText("");
                    tvSnackBar7.setText("");
                    break;
            }
        });
        // Calcium High ends the chain with note 5 and hides the PTH and magnesium steps and their
        // notes. Calcium Low hides note 5 and opens the PTH question with no prior answer.
        tvCalciumGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.CaHigh:
                    tvSnackBar5.setVisibility(View.VISIBLE);
                    tvSnackBar5.setText(getString(R.string.high_calcium_high_phosphorus));
                    tvPTH.setVisibility(View.GONE);
                    tvPTHGroup.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    tvSnackBar6.setVisibility(View.GONE);
                    tvSnackBar7.setVisibility(View.GONE);
                    break;
                case R.id.CaLow:
                    tvPTH.setVisibility(View.VISIBLE);
                    tvPTHGroup.clearCheck();
                    tvPTHGroup.setVisibility(View.VISIBLE);
                    tvSnackBar5.setVisibility(View.GONE);
                    tvSnackBar6.setVisibility(View.GONE);
                    tvSnackBar7.setVisibility(View.GONE);
                    break;
            }
        });
        // This group is reached only after calcium Low. PTH High fills note 6 and folds away the
        // magnesium step. PTH Low hides note 6 and opens the magnesium question cleared.
        tvPTHGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.PTHhigh:
                    tvSnackBar6.setVisibility(View.VISIBLE);
                    tvSnackBar6.setText(getString(R.string.secondary_hyperparathyroidism));
                    tvMagnesium.setVisibility(View.GONE);
                    tvMagnesiumGroup.setVisibility(View.GONE);
                    tvSnackBar7.setVisibility(View.GONE);
                    break;
                case R.id.PTHlow:
                    tvSnackBar6.setVisibility(View.GONE);
                    tvMagnesium.setVisibility(View.VISIBLE);
                    tvMagnesiumGroup.clearCheck();
                    tvMagnesiumGroup.setVisibility(View.VISIBLE);
                    tvSnackBar7.setVisibility(View.GONE);
                    break;
            }
        });
        // This is the last step of the high chain, reached only after PTH Low, and both answers
        // just fill note 7. setText with a resource id resolves the string the same way the
        // getString calls elsewhere do.
        tvMagnesiumGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.MagLow:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(R.string.correct_hypomagnesemia);
                    break;
                case R.id.MagNormal:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(R.string.primary_hypoparathyroidism);
                    break;
            }
        });




        BtnDown2.setOnClickListener(v -> {
            // Unlike the high section, expanding the low section builds no note; it only swaps the
            // buttons and shows the layout.
            tvLow.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.VISIBLE);
            BtnDown2.setVisibility(View.GONE);
        });
        // Collapsing resets the low section. The clears first replay the old answers, and the
        // lines after them hide every note and later question those re-show.
        BtnUp2.setOnClickListener(v -> {
            tvLow.setVisibility(View.GONE);
            BtnDown2.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.GONE);
            tvHistory2.clearCheck();
            tvSnackBar9.setVisibility(View.GONE);
            tvUrinalysis.clearCheck();
            tvSnackBar10.setVisibility(View.GONE);
            tvCalciumTwo.setVisibility(View.GONE);
            tvCalciumGroupTwo.setVisibility(View.GONE);
            tvPTHTwo.setVisibility(View.GONE);
            tvPTHGroupTwo.setVisibility(View.GONE);
            tvSnackBar11.setVisibility(View.GONE);
            tvSnackBar12.setVisibility(View.GONE);
        });

        // History answers for low phosphate only fill note 9 and open no further question.
        tvHistory2.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbRefeeding:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.refeeding_syndrome));
                    break;
                case R.id.rbDiuresis:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.hypophosphatemia_secondary_diuresis));
                    break;
                case R.id.rbDrugs:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.hypophosphataemia_transcellular_shifts));
                    break;
                case R.id.rbGI:
                    // "vomiting" occupies characters 4 to 11 and "diarrhoea" occupies 15 to 23,
                    // and both end indices are exclusive. Codes 2 and 3 open the vomiting and
                    // diarrhoea activities, so recount the offsets if the sentence changes.
                    SpannableString ss_sb9 = new SpannableString("See vomiting / diarrhoea algorithms.");
                    ss_sb9.setSpan(new electrPhosphate.myClickableSpan(2), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss_sb9.setSpan(new electrPhosphate.myClickableSpan(3), 15, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar9.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(ss_sb9);
                    break;
            }
        });
        // Glucosuria ends the low chain with note 10 and hides the calcium and PTH steps and their
        // notes. Low urine specific gravity hides note 10 and opens the calcium question cleared.
        tvUrinalysis.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbGlucosuria:
                    tvSnackBar10.setVisibility(View.VISIBLE);
                    tvSnackBar10.setText(getString(R.string.glucosuria_hypophosphatemia));
                    tvCalciumTwo.setVisibility(View.GONE);
                    tvCalciumGroupTwo.setVisibility(View.GONE);
                    tvPTHTwo.setVisibility(View.GONE);
                    tvPTHGroupTwo.setVisibility(View.GONE);
                    tvSnackBar11.setVisibility(View.GONE);
                    tvSnackBar12.setVisibility(View.GONE);
                    break;
                case R.id.rbLowUSG:
                    tvSnackBar10.setVisibility(View.GONE);
                    tvCalciumTwo.setVisibility(View.VISIBLE);
                    tvCalciumGroupTwo.clearCheck();
                    tvCalciumGroupTwo.setVisibility(View.VISIBLE);
                    tvSnackBar11.setVisibility(View.GONE);
                    tvSnackBar12.setVisibility(View.GONE);
                    break;
            }
        });
        // High calcium hides note 11 and opens the PTH question with no prior answer. Normal
        // calcium ends the chain with a linked note 11 and hides the PTH step and note 12.
        tvCalciumGroupTwo.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.CaHigh2:
                    tvSnackBar11.setVisibility(View.GONE);
                    tvPTHTwo.setVisibility(View.VISIBLE);
                    tvPTHGroupTwo.clearCheck();
                    tvPTHGroupTwo.setVisibility(View.VISIBLE);
                    tvSnackBar12.setVisibility(View.GONE);
                    break;
                case R.id.CaNormal:
                    tvSnackBar11.setVisibility(View.VISIBLE);
                    // requestFocus only asks to move focus to the note. It succeeds and returns
                    // true only if this TextView is focusable.
                    tvSnackBar11.requestFocus();
                    SpannableString ss_sb11 = new SpannableString("Rule out hyperadrenocorticism in dogs.\n" +
                            "Consider malabsorption or low phosphate diet.");
                    // Characters 9 to 28 spell "hyperadrenocorticism". Only that word links,
                    // through code 4, to biochemCortisol; the second line stays plain.
                    ss_sb11.setSpan(new electrPhosphate.myClickableSpan(4), 9, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar11.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar11.setVisibility(View.VISIBLE);
                    tvSnackBar11.setText(ss_sb11);
                    tvPTHTwo.setVisibility(View.GONE);
                    tvPTHGroupTwo.setVisibility(View.GONE);
                    tvSnackBar12.setVisibility(View.GONE);
                    break;
            }
        });
        // This is the final low-chain step. Both answers fill note 12 and request focus on it, and
        // nothing further opens.
        tvPTHGroupTwo.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.PTHhigh2:
                    tvSnackBar12.setVisibility(View.VISIBLE);
                    tvSnackBar12.requestFocus();
                    tvSnackBar12.setText(getString(R.string.primary_hyperparathyroidism));
                    break;
                case R.id.PTHlow2:
                    tvSnackBar12.setVisibility(View.VISIBLE);
                    tvSnackBar12.requestFocus();
                    tvSnackBar12.setText(getString(R.string.hypercalcaemia_of_malignancy));
                    break;
            }
        });
    }

    /**
     * The class is inner rather than static, so onClick can start activities from the enclosing
     * screen through electrPhosphate.this. pos picks the target: 1 haemAnaemia, 2 giVomiting, 3
     * giDiarrhoea, 4 biochemCortisol. Any other value makes a tap do nothing.
     */
    public class myClickableSpan extends ClickableSpan{
        /**
         * pos is set once by the constructor and only read in onClick.
         */
        int pos;

        myClickableSpan(int pos){
            this.pos = pos;
        }
        @Override
        public void onClick(View tv){
            if(pos == 1){
                startActivity(new Intent(electrPhosphate.this, haemAnaemia.class));
            } else if(pos == 2) {
                startActivity(new Intent(electrPhosphate.this, giVomiting.class));
            } else if(pos == 3) {
                startActivity(new Intent(electrPhosphate.this, giDiarrhoea.class));
            } else if(pos ==4) {
                startActivity(new Intent(electrPhosphate.this, biochemCortisol.class));
            }
        }
    }
}
