/*
 * Runs a tap-through diagnostic tree for abnormal calcium in one activity. It has a high-calcium
 * section and a low-calcium section, and each opens and closes with its own down/up button pair.
 * All wiring happens in onCreate: views are looked up once and captured by listener lambdas, so
 * the only shared state is each view's visibility and each radio group's checked answer. An answer
 * reveals the question that follows from it, clearing that question's old check first, and hides
 * the other branch and any deeper result texts; a final answer writes a string resource into a
 * result text. The low-side ionized calcium group gets an ElectrCalciumCheckedListener built from
 * this activity and its views, with the branching held in onIca2Changed, and the azotaemia answer
 * shows text whose link starts the cortisol activity through myClickableSpan.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity declares no fields; every view reference lives as a local in onCreate, so anything
 * that must reach a view outside a lambda, such as onIca2Changed, receives it as a parameter.
 */
public class electrCalcium extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below search the layout set on the next line, so they must stay after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electr_calcium);
        setTitle("Calcium");
        // High-calcium side: the question groups run history, ionized calcium, phosphate, renal,
        // then PTH, and each tvScb view is the result text that group writes into.
        ImageButton btnDown=(ImageButton)findViewById(R.id.firstBtnDown);
        ImageButton btnUp=(ImageButton)findViewById(R.id.firstBtnUp);
        LinearLayout highLevel=(LinearLayout)findViewById(R.id.highLayout);
        RadioGroup rgHistory=(RadioGroup)findViewById(R.id.history);
        TextView tvScbHistory=(TextView)findViewById(R.id.tvSnackBar3);
        RadioGroup rgIca=(RadioGroup)findViewById(R.id.iCa);
        TextView tvScbIca=(TextView)findViewById(R.id.tvSnackBar4);
        TextView tvPhos=(TextView)findViewById(R.id.tvPhosphate);
        RadioGroup rgPhos=(RadioGroup)findViewById(R.id.phosphate);
        TextView tvRenal=(TextView)findViewById(R.id.tvRenal);
        RadioGroup rgRenal=(RadioGroup)findViewById(R.id.renal);
        TextView tvScbRenal=(TextView)findViewById(R.id.tvSnackBar5);
        TextView tvPTH=(TextView)findViewById(R.id.tvPTH);
        RadioGroup rgPTH=(RadioGroup)findViewById(R.id.hyperPTH);
        TextView tvScbPTH=(TextView)findViewById(R.id.tvSnackBar6);

        // Low-calcium side: history2 and iCa2 come first, then renal2 and the PTH question side by
        // side, then magnesium or vitamin D, then phosphate2.
        ImageButton btnDown2=(ImageButton)findViewById(R.id.secondBtnDown);
        ImageButton btnUp2=(ImageButton)findViewById(R.id.secondBtnUp);
        LinearLayout lowLevel=(LinearLayout)findViewById(R.id.lowLayout);
        TextView tvPHparat=(TextView)findViewById(R.id.tvPTH2);
        RadioGroup rgPHparat=(RadioGroup)findViewById(R.id.hypoPTH);
        RadioGroup rgHistory2=(RadioGroup)findViewById(R.id.history2);
        TextView tvScbHistory2=(TextView)findViewById(R.id.tvSnackBar9);
        RadioGroup rgIca2=(RadioGroup)findViewById(R.id.iCa2);
        TextView tvScbIca2=(TextView)findViewById(R.id.tvSnackBar10);
        TextView tvRenal2=(TextView)findViewById(R.id.tvRenal2);
        RadioGroup rgRenal2=(RadioGroup)findViewById(R.id.renal2);
        TextView tvScbRenal2=(TextView)findViewById(R.id.tvSnackBar11);
        TextView tvMg=(TextView)findViewById(R.id.tvMagnesium);
        RadioGroup rgMg=(RadioGroup)findViewById(R.id.magnesium);
        TextView tvScbMg=(TextView)findViewById(R.id.tvSnackBar12);
        TextView tvVitD=(TextView)findViewById(R.id.tv25);
        RadioGroup rgVitD=(RadioGroup)findViewById(R.id.rg25);
        TextView tvScbVitD=(TextView)findViewById(R.id.tvSnackBar13);
        TextView tvPhos2=(TextView)findViewById(R.id.tvPhosphate2);
        RadioGroup rgPhos2=(RadioGroup)findViewById(R.id.phosphate2);
        TextView tvScbPhos2=(TextView)findViewById(R.id.tvSnackBar14);

        //*****first phase
        // down button
        btnDown.setOnClickListener(view -> {
            // Opening swaps the button pair so only the up button shows while the section is open.
            highLevel.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.VISIBLE);

            btnDown.setVisibility(View.GONE);
            // The up button's clear of the history choice replays the old answer, which shows
            // its text again, so the old history text is hidden here when the section reopens.
            tvScbHistory.setVisibility(View.GONE);
        });

        // up button
        btnUp.setOnClickListener(view -> {
            // Closing hides the section and swaps the buttons back; the clears below reset answers
            // so the next opening does not show stale choices.
            highLevel.setVisibility(View.GONE);
            btnDown.setVisibility(View.VISIBLE);

            btnUp.setVisibility(View.GONE);
            // clearCheck fires the iCa listener with the old answer, then with -1. That is why the
            // views below it are hidden here one by one, after the clear.
            rgIca.clearCheck();
            tvScbIca.setVisibility(View.GONE);
            tvPhos.setVisibility(View.GONE);
            rgPhos.setVisibility(View.GONE);
            // The history clear comes last, after the iCa chain has been reset, since history is
            // independent of that chain.
            rgHistory.clearCheck();
        });

        // when any of history radioButtons is checked
        rgHistory.setOnCheckedChangeListener((radioGroup, i) -> {
            // Every history answer writes one fixed text and reveals no other question. An id of
            // -1 from clearCheck matches no case, so a clear leaves the text as it was, which is
            // why the down button hides it.
            switch (i) {
                case R.id.rbVitD:
                    tvScbHistory.setVisibility(View.VISIBLE);
                    tvScbHistory.setText(getString(R.string.vitD_toxicity_treatment));
                    break;
                case R.id.rbPlants:
                    tvScbHistory.setVisibility(View.VISIBLE);
                    tvScbHistory.setText(getString(R.string.plant_toxicity_treatment));
                    break;
                case R.id.rbGrapes:
                    tvScbHistory.setVisibility(View.VISIBLE);
                    tvScbHistory.setText(getString(R.string.grape_toxicity_investigation));
                    break;
                case R.id.rbAntipsoriasis:
                    tvScbHistory.setVisibility(View.VISIBLE);
                    tvScbHistory.setText(getString(R.string.psoriasis_cream_intoxication_treatment));
                    break;
                case R.id.rbTumour:
                    tvScbHistory.setVisibility(View.VISIBLE);
                    tvScbHistory.setText(getString(R.string.hypercalcaemia_tumour));
                    break;
                case R.id.rbYoung:
                    tvScbHistory.setVisibility(View.VISIBLE);
                    tvScbHistory.setText(getString(R.string.physiological_hypercalcaemia));
                    break;
            }
        });

        // when ionized calcium is checked
        rgIca.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id){
                // Example: choosing high iCa shows the phosphate question with nothing checked and
                // hides every renal and PTH view, so a fresh pass starts at phosphate.
                case R.id.iCaHigh:
                    tvPhos.setVisibility(View.VISIBLE);
                    // The phosphate answer is cleared before showing it again so an answer from an
                    // earlier pass does not stay checked. clearCheck first replays the old answer,
                    // which can re-show the renal or PTH views; the hides below undo that.
                    rgPhos.clearCheck();
                    rgPhos.setVisibility(View.VISIBLE);
                    tvScbIca.setVisibility(View.GONE);
                    tvScbRenal.setVisibility(View.GONE);
                    tvScbPTH.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.GONE);
                    rgPTH.setVisibility(View.GONE);
                    tvRenal.setVisibility(View.GONE);
                    rgRenal.setVisibility(View.GONE);
                    break;
                // Low iCa ends this path: the whole phosphate, renal and PTH chain is hidden and
                // only the dehydration text remains.
                case R.id.iCaLow:
                    tvPhos.setVisibility(View.GONE);
                    rgPhos.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.GONE);
                    rgPTH.setVisibility(View.GONE);
                    tvRenal.setVisibility(View.GONE);
                    rgRenal.setVisibility(View.GONE);
                    tvScbIca.setVisibility(View.VISIBLE);
                    tvScbIca.setText(getString(R.string.low_ionized_calcium_dehydration));
                    tvScbRenal.setVisibility(View.GONE);
                    tvScbPTH.setVisibility(View.GONE);
                    break;
            }
        });

        // when phosphate is checked
        rgPhos.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                // High phosphate leads to the renal question, and PTH is reached from there only
                // through a normal renal answer.
                case R.id.rbPhosHigh:
                    tvPTH.setVisibility(View.GONE);
                    rgPTH.setVisibility(View.GONE);
                    tvRenal.setVisibility(View.VISIBLE);
                    // Cleared before being shown so a renal answer from an earlier pass is not
                    // left checked under a new phosphate answer.
                    rgRenal.clearCheck();
                    rgRenal.setVisibility(View.VISIBLE);
                    tvScbRenal.setVisibility(View.GONE);
                    tvScbPTH.setVisibility(View.GONE);
                    break;
                // Low phosphate skips the renal question and goes straight to PTH, so the renal
                // views are hidden here.
                case R.id.rbPhosLow:
                    tvPTH.setVisibility(View.VISIBLE);
                    rgPTH.clearCheck();
                    rgPTH.setVisibility(View.VISIBLE);
                    tvRenal.setVisibility(View.GONE);
                    rgRenal.setVisibility(View.GONE);
                    // The iCa result text is hidden here as well, so the dehydration text from a
                    // low iCa answer cannot linger beside the PTH question.
                    tvScbIca.setVisibility(View.GONE);
                    tvScbRenal.setVisibility(View.GONE);
                    tvScbPTH.setVisibility(View.GONE);
                    break;
            }
        });

        // when renal is checked
        rgRenal.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                // Normal renal function leads on to the PTH question with its answer cleared. The
                // azotaemia text is hidden, but the link handling set on that view stays in place.
                case R.id.rbNormal:
                    tvScbRenal.setVisibility(View.GONE);
                    tvPTH.setVisibility(View.VISIBLE);
                    rgPTH.clearCheck();
                    rgPTH.setVisibility(View.VISIBLE);
                    tvScbPTH.setVisibility(View.GONE);
                    break;
                // Azotaemia ends this path, so the PTH question and its result are hidden after
                // the linked text is shown.
                case R.id.rbAzotaemia:
                    // using spannable to make clickable text
                    String text="Correct azotaemia. Rule out hypoadrenocorticism in dogs.\nCare with renal disease diagnosis since both hypercalcaemia and hypoadrenocorticism cause low USG despite normal renal function.";
                    // The text is wrapped in a SpannableString so a span can be attached to part
                    // of it; a plain String cannot carry spans.
                    SpannableString SSBHC= new SpannableString(text);
                    // The value 1 picks a branch in myClickableSpan.onClick that starts
                    // biochemCortisol.
                    myClickableSpan cs = new myClickableSpan(1);
                    // The offsets are hard-coded against the text above: 27 to 47 covers the space
                    // before "hypoadrenocorticism" plus the 19-letter word, with the end
                    // exclusive. Rewording the text shifts the link unless these numbers change
                    // too. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the
                    // link.
                    SSBHC.setSpan(cs, 27, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what passes taps on the TextView to a ClickableSpan;
                    // without it the span would do nothing when tapped.
                    tvScbRenal.setMovementMethod(LinkMovementMethod.getInstance());
                    tvScbRenal.setVisibility(View.VISIBLE);
                    // The SpannableString itself is passed to setText so the attached span stays
                    // with the text on screen.
                    tvScbRenal.setText(SSBHC);

                    tvPTH.setVisibility(View.GONE);
                    rgPTH.setVisibility(View.GONE);
                    tvScbPTH.setVisibility(View.GONE);
                    break;
            }
        });

        // when Parathormone is checked
        rgPTH.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                // Both PTH answers are final: each writes its text into the PTH result view and
                // reveals nothing further.
                case R.id.rbHigh2:
                    tvScbPTH.setVisibility(View.VISIBLE);
                    tvScbPTH.setText(getString(R.string.primary_hyperparathyroidism));
                    break;
                case R.id.rbLow2:
                    tvScbPTH.setVisibility(View.VISIBLE);
                    tvScbPTH.setText(getString(R.string.neoplasia_investigation));
                    break;
            }
        });
        // end of higher iCa
        //****************************

        //*****second phase
        // down button
        btnDown2.setOnClickListener(view -> {
            // Only the section and the button pair change here; the low-side questions keep
            // whatever visibility the up button last left them in.
            lowLevel.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.VISIBLE);

            btnDown2.setVisibility(View.GONE);
        });

        // up button
        btnUp2.setOnClickListener(view -> {
            // Clearing rgIca2 and rgHistory2 reports the old answer, then -1, to their listeners.
            // Every panel and result text on the low-calcium side is therefore set to GONE here
            // explicitly, after the clears, so reopening starts from a blank tree.
            lowLevel.setVisibility(View.GONE);
            btnDown2.setVisibility(View.VISIBLE);

            btnUp2.setVisibility(View.GONE);
            rgIca2.clearCheck();
            tvScbIca2.setVisibility(View.GONE);
            tvScbRenal2.setVisibility(View.GONE);
            tvScbVitD.setVisibility(View.GONE);
            tvScbPhos2.setVisibility(View.GONE);
            tvRenal2.setVisibility(View.GONE);
            rgRenal2.setVisibility(View.GONE);
            tvPHparat.setVisibility(View.GONE);
            rgPHparat.setVisibility(View.GONE);
            tvMg.setVisibility(View.GONE);
            rgMg.setVisibility(View.GONE);
            tvVitD.setVisibility(View.GONE);
            rgVitD.setVisibility(View.GONE);
            tvPhos2.setVisibility(View.GONE);
            rgPhos2.setVisibility(View.GONE);
            rgHistory2.clearCheck();
            tvScbHistory2.setVisibility(View.GONE);
            tvScbMg.setVisibility(View.GONE);
        });

        // when any of history radioButtons is checked
        rgHistory2.setOnCheckedChangeListener((radioGroup, id) -> {
            // Eight history answers, each writing one fixed text; like the high side, history
            // reveals no other question.
            switch (id) {
                case R.id.rbPancreatitis:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.pancreatitis_sepsis_aki));
                    break;
                case R.id.rbChemotherapy:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.tumour_lysis_syndrome));
                    break;
                case R.id.rbBloodTransfusion:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.citrate_toxicity));
                    break;
                case R.id.rbEnemas:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.phosphate_toxicity));
                    break;
                case R.id.rbEthyleneglycol:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.ethyleneglycol_toxicity));
                    break;
                case R.id.rbFluids:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.dilutional_hypocalcaemia));
                    break;
                case R.id.rbMalabsortion:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.protein_losing_enteropathy));
                    break;
                case R.id.rbNeckSurgery:
                    tvScbHistory2.setVisibility(View.VISIBLE);
                    tvScbHistory2.setText(getString(R.string.parathyroid_damage));
                    break;
            }
        });

        // when ionized calcium is checked
        rgIca2.setOnCheckedChangeListener(new ElectrCalciumCheckedListener(this, tvScbIca2, tvScbMg, tvScbVitD, tvScbPhos2, tvScbRenal2, tvRenal2, rgRenal2, tvPHparat, rgPHparat, tvMg, rgMg, tvVitD, rgVitD));

        // when Parathormone is checked
        rgPHparat.setOnCheckedChangeListener((radioGroup, id) -> {
            // High PTH leads to the vitamin D question, low PTH to the magnesium question. Each
            // case shows its own question with the answer cleared and hides the other question,
            // phosphate2 and all three deeper results.
            switch (id){
                case R.id.rbHigh3:
                    tvVitD.setVisibility(View.VISIBLE);
                    // Clearing before showing keeps a vitamin D answer from an earlier pass from
                    // staying checked.
                    rgVitD.clearCheck();
                    rgVitD.setVisibility(View.VISIBLE);
                    tvPhos2.setVisibility(View.GONE);
                    rgPhos2.setVisibility(View.GONE);
                    tvMg.setVisibility(View.GONE);
                    rgMg.setVisibility(View.GONE);
                    tvScbMg.setVisibility(View.GONE);
                    tvScbVitD.setVisibility(View.GONE);
                    tvScbPhos2.setVisibility(View.GONE);
                    break;
                case R.id.rbLow3:
                    tvMg.setVisibility(View.VISIBLE);
                    // Same reason: a magnesium answer from an earlier pass would otherwise stay
                    // checked.
                    rgMg.clearCheck();
                    rgMg.setVisibility(View.VISIBLE);
                    tvVitD.setVisibility(View.GONE);
                    rgVitD.setVisibility(View.GONE);
                    tvPhos2.setVisibility(View.GONE);
                    rgPhos2.setVisibility(View.GONE);
                    tvScbMg.setVisibility(View.GONE);
                    tvScbVitD.setVisibility(View.GONE);
                    tvScbPhos2.setVisibility(View.GONE);
                    break;
            }
        });

        // when Vit D is checked
        rgVitD.setOnCheckedChangeListener((radioGroup, i) -> {
            // Normal vitamin D leads on to the phosphate2 question; low vitamin D is final and
            // shows the deficiency text.
            switch (i){
                case R.id.rbNormal4:
                    tvPhos2.setVisibility(View.VISIBLE);
                    // Cleared before showing so a phosphate2 answer from an earlier pass does not
                    // reappear checked.
                    rgPhos2.clearCheck();
                    rgPhos2.setVisibility(View.VISIBLE);
                    tvScbVitD.setVisibility(View.GONE);
                    tvScbPhos2.setVisibility(View.GONE);
                    break;
                case R.id.rbLow5:
                    // The deficiency text is shown and the phosphate2 branch below it is hidden,
                    // since that branch belongs to the normal answer.
                    tvScbVitD.setVisibility(View.VISIBLE);
                    tvScbVitD.setText(getString(R.string.vitD_deficiency));
                    tvPhos2.setVisibility(View.GONE);
                    rgPhos2.setVisibility(View.GONE);
                    tvScbPhos2.setVisibility(View.GONE);
                    tvScbMg.setVisibility(View.GONE);
                    break;
            }
        });

        // when Phosphate is checked
        rgPhos2.setOnCheckedChangeListener((radioGroup, id) -> {
            // Both phosphate2 answers are final and only change its result text.
            switch (id){
                case R.id.phosNormal:
                    tvScbPhos2.setVisibility(View.VISIBLE);
                    tvScbPhos2.setText(getString(R.string.pancreatitis_soft_tissue_trauma));
                    break;
                case R.id.phosHigh2:
                    tvScbPhos2.setVisibility(View.VISIBLE);
                    tvScbPhos2.setText(getString(R.string.hyperphosphatemia_diet));
                    break;
            }
        });

        // when Magnesium is checked
        rgMg.setOnCheckedChangeListener((radioGroup, i) -> {
            // Both magnesium answers are final: normal magnesium gives the primary
            // hypoparathyroidism text, low gives the magnesium correction text.
            switch (i){
                case R.id.rbNormal3:
                    tvScbMg.setVisibility(View.VISIBLE);
                    tvScbMg.setText(getString(R.string.primary_hypoparathyroidism));
                    break;
                case R.id.rbLow4:
                    tvScbMg.setVisibility(View.VISIBLE);
                    tvScbMg.setText(getString(R.string.correct_hypomagnesemia));
                    break;
            }
        });

        // when renal is checked
        rgRenal2.setOnCheckedChangeListener((radioGroup, i) -> {
            // Renal2 is shown at the same time as the PTH question, and its three answers change
            // only the renal2 result text, so answering one never hides the other.
            switch (i){
                case R.id.rbAzotaemia2:
                    tvScbRenal2.setVisibility(View.VISIBLE);
                    tvScbRenal2.setText(getString(R.string.Acute_or_chornic_kidney_disease));
                    break;
                case R.id.rbCrystals:
                    tvScbRenal2.setVisibility(View.VISIBLE);
                    tvScbRenal2.setText(getString(R.string.ethylenoglycol_toxicity));
                    break;
                case R.id.rbMyoglobinuria:
                    tvScbRenal2.setVisibility(View.VISIBLE);
                    tvScbRenal2.setText(getString(R.string.rhabdomyolysis));
                    break;
            }
        });
    }

    // rgIca2's handler, called by ElectrCalciumCheckedListener.
    void onIca2Changed(TextView tvScbIca2, TextView tvScbMg, TextView tvScbVitD, TextView tvScbPhos2, TextView tvScbRenal2, TextView tvRenal2, RadioGroup rgRenal2, TextView tvPHparat, RadioGroup rgPHparat, TextView tvMg, RadioGroup rgMg, TextView tvVitD, RadioGroup rgVitD, RadioGroup radioGroup, int id) {
        // Example: choosing low iCa shows both the renal2 and PTH questions, each cleared first,
        // and hides magnesium, vitamin D and all result texts, so the user starts again at those
        // two questions.
        switch (id){
            case R.id.iCaLow2:
                tvScbIca2.setVisibility(View.GONE);
                tvRenal2.setVisibility(View.VISIBLE);
                // Each clear runs before its group is made visible, so old answers from an earlier
                // pass are gone before the questions appear again.
                rgRenal2.clearCheck();
                rgRenal2.setVisibility(View.VISIBLE);
                tvPHparat.setVisibility(View.VISIBLE);
                rgPHparat.clearCheck();
                rgPHparat.setVisibility(View.VISIBLE);
                tvScbMg.setVisibility(View.GONE);
                tvScbVitD.setVisibility(View.GONE);
                tvScbPhos2.setVisibility(View.GONE);
                tvScbRenal2.setVisibility(View.GONE);
                tvMg.setVisibility(View.GONE);
                rgMg.setVisibility(View.GONE);
                tvVitD.setVisibility(View.GONE);
                rgVitD.setVisibility(View.GONE);
                break;
            // Normal iCa is final: it shows one explanatory text and hides every question and
            // result below it.
            case R.id.iCaNormal:
                tvScbIca2.setVisibility(View.VISIBLE);
                tvScbIca2.setText(getString(R.string.normal_iCa_hypocalcaemia));
                tvScbVitD.setVisibility(View.GONE);
                tvScbPhos2.setVisibility(View.GONE);
                tvScbRenal2.setVisibility(View.GONE);
                tvRenal2.setVisibility(View.GONE);
                rgRenal2.setVisibility(View.GONE);
                tvPHparat.setVisibility(View.GONE);
                rgPHparat.setVisibility(View.GONE);
                tvScbMg.setVisibility(View.GONE);
                tvMg.setVisibility(View.GONE);
                rgMg.setVisibility(View.GONE);
                tvVitD.setVisibility(View.GONE);
                rgVitD.setVisibility(View.GONE);
                break;
        }
    }

    // custom clickable span that opens the cortisol page
    public class myClickableSpan extends ClickableSpan {
        /**
         * Picks which branch onClick runs; 1 and 2 both start biochemCortisol, and any other value
         * makes a tap do nothing.
         */
        int pos;

        myClickableSpan(int p){
            pos = p;
        }

        @Override
        public void onClick(View view){
            if(pos==1) {
                // The span built for the azotaemia answer is created with 1, so tapping its link
                // opens this screen.
                startActivity(new Intent(electrCalcium.this, biochemCortisol.class));
            }
            else if(pos==2) {
                startActivity(new Intent(electrCalcium.this, biochemCortisol.class));
            }
        }
    }
}
