/*
 * Drives a decision-aid screen for melena and hematochezia entirely through view visibility and
 * check state. onCreate inflates the layout, looks up every view once, and wires listeners that
 * capture those views as locals. A top radio choice shows one of two branches, and paired down/up
 * image buttons expand and collapse sections. A two-step radio chain guides the hematochezia
 * investigation, and checkboxes reveal explanatory text. Some revealed texts contain
 * myClickableSpan links, and the number each link carries decides which other activity a tap
 * opens.
 */
package com.belsarix.vetddx22;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Intent;
import android.os.Bundle;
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

public class giMelena extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below; otherwise the lookups find
        // no views and wiring the first listener fails.
        setContentView(R.layout.gi_melena);
        setTitle("Melena and hematochezia");

        RadioGroup rgMelena = findViewById(R.id.rgMelena);
        LinearLayout hematocheziaLayout = findViewById(R.id.hematocheziaLayout);
        ImageButton firstBtnD = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnU = findViewById(R.id.firstBtnUp);
        LinearLayout examinationLayout = findViewById(R.id.examinationLayout);
        ImageButton secondBtnD = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnU = findViewById(R.id.secondBtnUp);
        LinearLayout investigationLayout = findViewById(R.id.investigationLayout);
        RadioGroup rgDiarrhoea = findViewById(R.id.rgDiarrhoea);
        TextView tvSnackbar0 = findViewById(R.id.tvSnackbar0);
        TextView tvSystemic = findViewById(R.id.tvSystemic);
        RadioGroup rgSystemic = findViewById(R.id.rgSystemic);
        TextView tvSnackbar1 = findViewById(R.id.tvSnackbar1);
        LinearLayout melenaLayout = findViewById(R.id.melenaLayout);
        ImageButton thirdBtnD = findViewById(R.id.thirdBtnDown);
        ImageButton thirdBtnU = findViewById(R.id.thirdBtnUp);
        LinearLayout examinationMelenaLayout = findViewById(R.id.examinationMelenaLayout);
        ImageButton fourthBtnD = findViewById(R.id.fourthBtnDown);
        ImageButton fourthBtnU = findViewById(R.id.fourthBtnUp);
        LinearLayout investigationMelenaLayout = findViewById(R.id.investigationMelenaLayout);
        ImageButton lastBtnD = findViewById(R.id.lastBtnDown);
        ImageButton lastBtnU = findViewById(R.id.lastBtnUp);
        LinearLayout conditionsLayout = findViewById(R.id.conditionsLayout);
        final CheckBox cbUlceration = findViewById(R.id.cbUlceration);
        final TextView tvUlceration = findViewById(R.id.tvUlceration);
        final CheckBox cbInfectious = findViewById(R.id.cbInfectious);
        final TextView tvInfectious = findViewById(R.id.tvInfectious);
        final CheckBox cbCoagulation = findViewById(R.id.cbCoagulation);
        final TextView tvCoagulation = findViewById(R.id.tvCoagulation);
        final CheckBox cbHypoadrenocorticism = findViewById(R.id.cbHypoadrenocorticism);
        final TextView tvHypoadrenocorticism = findViewById(R.id.tvHypoadrenocorticism);
        final CheckBox cbSalmon = findViewById(R.id.cbSalmon);
        final TextView tvSalmon = findViewById(R.id.tvSalmon);
        final CheckBox cbAHDS = findViewById(R.id.cbAHDS);
        final TextView tvAHDS = findViewById(R.id.tvAHDS);
        ImageButton referencesBtnD = findViewById(R.id.referencesBtnDown);
        ImageButton referencesBtnU = findViewById(R.id.referencesBtnUp);
        TextView tvReferences = findViewById(R.id.tvReferences);

        // Selecting one branch shows its layout and hides the other, so after any selection
        // exactly one of the two is visible. A cleared group reports -1, which matches neither
        // case and leaves visibility as it was.
        rgMelena.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.hematochezia:
                    hematocheziaLayout.setVisibility(View.VISIBLE);
                    melenaLayout.setVisibility(View.GONE);
                    break;

                case R.id.melena:
                    hematocheziaLayout.setVisibility(View.GONE);
                    melenaLayout.setVisibility(View.VISIBLE);
            }
        });

        // Each down/up pair works the same way. The down button reveals its section and swaps
        // itself for the up button, and the up button reverses both. After any click only one
        // button of the pair is visible.
        firstBtnD.setOnClickListener(v -> {
            examinationLayout.setVisibility(View.VISIBLE);
            firstBtnU.setVisibility(View.VISIBLE);
            firstBtnD.setVisibility(View.GONE);
        });

        firstBtnU.setOnClickListener(v -> {
            examinationLayout.setVisibility(View.GONE);
            firstBtnD.setVisibility(View.VISIBLE);
            firstBtnU.setVisibility(View.GONE);
        });

        // Reopening the investigation section starts the question chain over. Both radio groups
        // are cleared and every follow-up view is hidden, so answers from an earlier visit do not
        // reappear. Clearing fires the groups' listeners with -1, which matches no case, so the
        // explicit hides here are what reset the text views.
        secondBtnD.setOnClickListener(v -> {
            investigationLayout.setVisibility(View.VISIBLE);
            rgDiarrhoea.clearCheck();
            tvSnackbar0.setVisibility(View.GONE);
            rgSystemic.clearCheck();
            tvSystemic.setVisibility(View.GONE);
            rgSystemic.setVisibility(View.GONE);
            tvSnackbar1.setVisibility(View.GONE);
            secondBtnU.setVisibility(View.VISIBLE);
            secondBtnD.setVisibility(View.GONE);
        });

        // Collapsing only hides the section and leaves the answers as they are. The down button
        // resets them on the next expand.
        secondBtnU.setOnClickListener(v -> {
            investigationLayout.setVisibility(View.GONE);
            secondBtnD.setVisibility(View.VISIBLE);
            secondBtnU.setVisibility(View.GONE);
        });

        // This is the first question of the chain. A yes answer ends it with a link to the
        // diarrhoea screen and hides the systemic question. A no answer reveals the systemic
        // question instead.
        rgDiarrhoea.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.yes:
                    String txt = "See large bowel diarrhoea algorithm.";
                    SpannableString ssM = new SpannableString(txt);
                    // The span covers "diarrhoea". "See large bowel " is 16 characters and the
                    // word is 9 long, which gives the exclusive end 25. Any edit to the sentence
                    // means recounting both values.
                    int START_M = 16;
                    int END_M = 25;
                    ClickableSpan clickableSpanM = new myClickableSpan(1);
                    ssM.setSpan(clickableSpanM, START_M, END_M, SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the text view does not pass taps to its
                    // ClickableSpan, so the link would render but never open anything.
                    tvSnackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar0.setVisibility(View.VISIBLE);
                    tvSnackbar0.setText(ssM);

                    // The yes path hides the systemic question and its answer text but does not
                    // clear rgSystemic, so that group keeps its previous selection.
                    tvSystemic.setVisibility(View.GONE);
                    rgSystemic.setVisibility(View.GONE);
                    tvSnackbar1.setVisibility(View.GONE);
                    break;

                // A no answer shows the systemic question. tvSnackbar1 is not touched here and
                // only appears once rgSystemic reports a selection.
                case R.id.no:
                    tvSnackbar0.setVisibility(View.GONE);
                    tvSystemic.setVisibility(View.VISIBLE);
                    rgSystemic.setVisibility(View.VISIBLE);
            }
        });

        // Either answer shows tvSnackbar1 and fills it from a string resource; the two cases
        // differ only in which resource is used. The -1 from a clear matches no case, so the text
        // stays as it was.
        rgSystemic.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.yes2:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.hematoschezia_systemic_signs));
                    break;

                case R.id.no2:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.symptomatic_treatment));
            }
        });

        thirdBtnD.setOnClickListener(v -> {
            examinationMelenaLayout.setVisibility(View.VISIBLE);
            thirdBtnU.setVisibility(View.VISIBLE);
            thirdBtnD.setVisibility(View.GONE);
        });

        thirdBtnU.setOnClickListener(v -> {
            examinationMelenaLayout.setVisibility(View.GONE);
            thirdBtnD.setVisibility(View.VISIBLE);
            thirdBtnU.setVisibility(View.GONE);
        });

        fourthBtnD.setOnClickListener(v -> {
            investigationMelenaLayout.setVisibility(View.VISIBLE);
            fourthBtnU.setVisibility(View.VISIBLE);
            fourthBtnD.setVisibility(View.GONE);
        });

        fourthBtnU.setOnClickListener(v -> {
            investigationMelenaLayout.setVisibility(View.GONE);
            fourthBtnD.setVisibility(View.VISIBLE);
            fourthBtnU.setVisibility(View.GONE);
        });

        lastBtnD.setOnClickListener(v -> {
            conditionsLayout.setVisibility(View.VISIBLE);
            lastBtnU.setVisibility(View.VISIBLE);
            lastBtnD.setVisibility(View.GONE);
        });

        lastBtnU.setOnClickListener(v -> {
            conditionsLayout.setVisibility(View.GONE);
            lastBtnD.setVisibility(View.VISIBLE);
            lastBtnU.setVisibility(View.GONE);
        });

        // Each condition checkbox follows the same pattern. Checking shows its text view and sets
        // the text again, and unchecking only hides it. Span-bearing texts are rebuilt as a new
        // SpannableString every time the box is checked.
        cbUlceration.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvUlceration.setVisibility(View.VISIBLE);
                tvUlceration.setText(getString(R.string.gi_ulceration_causes));
            } else {
                tvUlceration.setVisibility(View.GONE);
            }
        });

        // The spans below index into this exact string. Each end index is exclusive and falls on
        // the comma after the name (for Histoplasma, the space), so punctuation is never linked.
        cbInfectious.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Each span start is the previous end plus 2, skipping ", ". Campylobacter is 0 to
                // 13, "Clostridium perfringens" 15 to 38 (23 characters), Salmonella 40 to 50,
                // Parvovirus 52 to 62 and Histoplasma 64 to 75. "hookworms" carries no span.
                String txt = "Campylobacter, Clostridium perfringens, Salmonella, Parvovirus, Histoplasma and hookworms.";
                SpannableString ssI = new SpannableString(txt);

                // The numbers 2 to 6 select the infectious-disease screens in
                // myClickableSpan.onClick, in the same order as the names appear in the sentence.
                ClickableSpan clickableSpanCampy = new myClickableSpan(2);
                int START_CAMPY = 0;
                int END_CAMPY = 13;
                ssI.setSpan(clickableSpanCampy, START_CAMPY, END_CAMPY, SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpanClost = new myClickableSpan(3);
                int START_CLOST = 15;
                int END_CLOST = 38;
                ssI.setSpan(clickableSpanClost, START_CLOST, END_CLOST, SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpanSalm = new myClickableSpan(4);
                int START_SALM = 40;
                int END_SALM = 50;
                ssI.setSpan(clickableSpanSalm, START_SALM, END_SALM, SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpanParvo = new myClickableSpan(5);
                int START_PARVO = 52;
                int END_PARVO = 62;
                ssI.setSpan(clickableSpanParvo, START_PARVO, END_PARVO, SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpanHist = new myClickableSpan(6);
                int START_HIST = 64;
                int END_HIST = 75;
                ssI.setSpan(clickableSpanHist, START_HIST, END_HIST, SPAN_EXCLUSIVE_EXCLUSIVE);

                tvInfectious.setMovementMethod(LinkMovementMethod.getInstance());
                tvInfectious.setVisibility(View.VISIBLE);
                tvInfectious.setText(ssI);
            } else {
                tvInfectious.setVisibility(View.GONE);
            }
        });

        cbCoagulation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                String txt = "See coagulation for more info.";
                SpannableString ssC = new SpannableString(txt);
                // "coagulation" is 11 characters long and starts after "See ", so the span runs
                // from 4 to 15 exclusive.
                int START = 4;
                int END = 15;
                ClickableSpan clickableSpanC = new myClickableSpan(7);
                ssC.setSpan(clickableSpanC, START, END, SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCoagulation.setMovementMethod(LinkMovementMethod.getInstance());
                tvCoagulation.setVisibility(View.VISIBLE);
                tvCoagulation.setText(ssC);
            } else {
                tvCoagulation.setVisibility(View.GONE);
            }
        });

        cbHypoadrenocorticism.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                String txt = "See cortisol for more info.";
                SpannableString ssC = new SpannableString(txt);
                // "cortisol" is 8 characters long and starts after "See ", giving 4 to 12. Number
                // 8 opens the cortisol screen.
                int START = 4;
                int END = 12;
                ClickableSpan clickableSpanC = new myClickableSpan(8);
                ssC.setSpan(clickableSpanC, START, END, SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHypoadrenocorticism.setMovementMethod(LinkMovementMethod.getInstance());
                tvHypoadrenocorticism.setVisibility(View.VISIBLE);
                tvHypoadrenocorticism.setText(ssC);
            } else {
                tvHypoadrenocorticism.setVisibility(View.GONE);
            }
        });

        cbSalmon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                tvSalmon.setVisibility(View.VISIBLE);
                tvSalmon.setText(getString(R.string.salmon_poisoning));
            } else {
                tvSalmon.setVisibility(View.GONE);
            }
        });

        cbAHDS.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                tvAHDS.setVisibility(View.VISIBLE);
                tvAHDS.setText(getString(R.string.ahds_sx));
            } else {
                tvAHDS.setVisibility(View.GONE);
            }
        });

        referencesBtnD.setOnClickListener(v -> {
            tvReferences.setVisibility(View.VISIBLE);
            referencesBtnU.setVisibility(View.VISIBLE);
            referencesBtnD.setVisibility(View.GONE);
        });

        referencesBtnU.setOnClickListener(v -> {
            tvReferences.setVisibility(View.GONE);
            referencesBtnD.setVisibility(View.VISIBLE);
            referencesBtnU.setVisibility(View.GONE);
        });
    }

    /**
     * This is an inner, non-static class so that onClick can build an Intent from giMelena.this
     * and call the activity's startActivity. One instance is created per link, and each holds the
     * number that selects its target.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * The target selector is fixed at construction. 1 opens the diarrhoea screen, 2 to 6 the
         * infectious screens in sentence order, 7 coagulation and 8 cortisol. Any other value
         * makes a tap do nothing.
         */
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {

            // The widget argument is not consulted; the target depends only on pos, and each
            // branch starts a new activity on top of this one.
            if (pos == 1) {
                Intent intent = new Intent(giMelena.this, giDiarrhoea.class);
                startActivity(intent);
            } else if (pos == 2){
                Intent intent = new Intent(giMelena.this, infDogCampylobacter.class);
                startActivity(intent);
            } else if (pos == 3){
                Intent intent = new Intent(giMelena.this, infDogClostridium.class);
                startActivity(intent);
            } else if (pos == 4) {
                Intent intent = new Intent(giMelena.this, infDogSalmonella.class);
                startActivity(intent);
            }else if (pos == 5){
                Intent intent = new Intent(giMelena.this, infDogParvo.class);
                startActivity(intent);
            } else if (pos == 6){
                Intent intent = new Intent(giMelena.this, infDogHistoplasma.class);
                startActivity(intent);
            } else if (pos == 7){
                Intent intent = new Intent(giMelena.this, labCoagulation.class);
                startActivity(intent);
            } else if (pos == 8){
                Intent intent = new Intent(giMelena.this, biochemCortisol.class);
                startActivity(intent);
            }
        }
    }
}
