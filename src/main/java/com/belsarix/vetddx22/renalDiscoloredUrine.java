/*
 * Runs a branching questionnaire for discoloured urine in which each answer shows or hides the
 * next question and its text panels within one layout. onCreate looks up every view once and
 * attaches listeners. The colour answer gates the sediment question. The sediment answer opens
 * either the diagnostics checklist or the lysis and plasma questions. Each checkbox reveals one
 * explanatory text. The activity has no fields, so visibility and checked state on the views carry
 * the whole path, and some answers show a tappable word whose myClickableSpan starts another
 * activity.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class renalDiscoloredUrine extends AppCompatActivity {
    /**
     * Every lookup must follow setContentView, because findViewById searches the inflated layout.
     * All lookups come before the listeners because a lambda can only capture local variables
     * declared above it, and several listeners reach views found far down the list.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renal_discolored_urine);

        this.setTitle("Discolored urine");

        RadioGroup rgColor = findViewById(R.id.rgColor);
        TextView tvSnackbar0 = findViewById(R.id.tvSnackbar0);
        LinearLayout redLayout = findViewById(R.id.redLayout);
        RadioGroup rgSediment = findViewById(R.id.rgSediment);
        TextView tvSnackbar1 = findViewById(R.id.tvSnackbar1);
        CheckBox cbIatrogenic = findViewById(R.id.cbIatrogenic);
        TextView tvIatrogenic = findViewById(R.id.tvIatrogenic);
        CheckBox cbLysis = findViewById(R.id.cbLysis);
        TextView tvLysis = findViewById(R.id.tvLysis);
        TextView tvPlasma = findViewById(R.id.tvPlasma);
        RadioGroup rgPlasma = findViewById(R.id.rgPlasma);
        TextView tvSnackbar2 = findViewById(R.id.tvSnackbar2);
        LinearLayout diagnosticsLayout = findViewById(R.id.diagnosticsLayout);
        CheckBox cbPhysicalExam = findViewById(R.id.cbPhysicalExam);
        TextView tvPhysicalExam = findViewById(R.id.tvPhysicalExam);
        CheckBox cbUrineSediment = findViewById(R.id.cbUrineSediment);
        TextView tvUrineSediment = findViewById(R.id.tvUrineSediment);
        CheckBox cbUrineCulture = findViewById(R.id.cbUrineCulture);
        TextView tvUrineCulture = findViewById(R.id.tvUrineCulture);
        CheckBox cbBloods = findViewById(R.id.cbBloods);
        TextView tvBloods = findViewById(R.id.tvBloods);
        CheckBox cbCoagulation = findViewById(R.id.cbCoagulation);
        TextView tvCoagulation = findViewById(R.id.tvCoagulation);
        CheckBox cbProstate = findViewById(R.id.cbProstate);
        TextView tvProstate = findViewById(R.id.tvProstate);
        CheckBox cbAntigenTest = findViewById(R.id.cbAntigenTest);
        TextView tvAntigenTest = findViewById(R.id.tvAntigenTest);
        CheckBox cbPlainXray = findViewById(R.id.cbPlainXray);
        TextView tvPlainXray = findViewById(R.id.tvPlainXray);
        CheckBox cbContrastXray = findViewById(R.id.cbContrastXray);
        TextView tvContrastXray = findViewById(R.id.tvContrastXray);
        CheckBox cbUltrasonography = findViewById(R.id.cbUltrasonography);
        TextView tvUltrasonography = findViewById(R.id.tvUltrasonography);
        CheckBox cbUrethrocystoscopy = findViewById(R.id.cbUrethrocystoscopy);
        TextView tvUrethrocystoscopy = findViewById(R.id.tvUrethrocystoscopy);
        CheckBox cbCytology = findViewById(R.id.cbCytology);
        TextView tvCytology = findViewById(R.id.tvCytology);
        ImageButton referencesBtnDown = findViewById(R.id.referencesBtnDown);
        ImageButton referencesBtnUp = findViewById(R.id.referencesBtnUp);
        TextView tvReferences = findViewById(R.id.tvReferences);

        // Pale and white each reset everything downstream of the colour question, so a changed
        // answer never leaves panels from an earlier path open. Red only opens redLayout and
        // clears the sediment answer. A checkedId of -1 matches no case and changes nothing.
        rgColor.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rgPale:
                    redLayout.setVisibility(View.GONE);
                    SpannableString see_polyuria = new SpannableString("See polyuria algorithm.");
                    // The span is end-exclusive. "See " is four characters, so 4 to 12 covers
                    // exactly the eight letters of "polyuria", and code 1 opens renalPuPd. The
                    // offsets are fixed numbers, so any edit to the sentence means recounting
                    // them.
                    see_polyuria.setSpan(new myClickableSpan(1), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not pass taps on to the
                    // ClickableSpan, so the link would look styled but do nothing.
                    tvSnackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar0.setVisibility(View.VISIBLE);
                    tvSnackbar0.setText(see_polyuria);
                    // clearCheck sends the old answer to the sediment listener, then -1. The views
                    // below are therefore hidden here by hand, after the clear.
                    rgSediment.clearCheck();
                    diagnosticsLayout.setVisibility(View.GONE);
                    tvSnackbar1.setVisibility(View.GONE);
                    cbIatrogenic.setVisibility(View.GONE);
                    // setChecked(false) notifies cbIatrogenic's listener only when the box was
                    // ticked, and that listener then hides tvIatrogenic.
                    cbIatrogenic.setChecked(false);
                    tvSnackbar2.setVisibility(View.GONE);
                    tvPlasma.setVisibility(View.GONE);
                    rgPlasma.setVisibility(View.GONE);
                    cbLysis.setVisibility(View.GONE);
                    tvLysis.setVisibility(View.GONE);
                    break;
                case R.id.rgRed:
                    tvSnackbar0.setVisibility(View.GONE);
                    redLayout.setVisibility(View.VISIBLE);
                    // Clearing the sediment answer makes the user answer it again inside the newly
                    // shown redLayout, rather than carrying over a pick from a previous visit to
                    // the red path.
                    rgSediment.clearCheck();
                    break;
                case R.id.rgWhite:
                    redLayout.setVisibility(View.GONE);
                    rgSediment.clearCheck();
                    diagnosticsLayout.setVisibility(View.GONE);
                    tvSnackbar1.setVisibility(View.GONE);
                    cbIatrogenic.setVisibility(View.GONE);
                    cbIatrogenic.setChecked(false);
                    tvSnackbar2.setVisibility(View.GONE);
                    tvPlasma.setVisibility(View.GONE);
                    rgPlasma.setVisibility(View.GONE);
                    cbLysis.setVisibility(View.GONE);
                    tvLysis.setVisibility(View.GONE);
                    // White shows a plain string resource rather than a link. A LinkMovementMethod
                    // left on tvSnackbar0 by an earlier pale pick finds no span to act on in this
                    // text.
                    tvSnackbar0.setVisibility(View.VISIBLE);
                    tvSnackbar0.setText(getString(R.string.white_urine));
                    break;
            }
        });

        // RBCs present opens the iatrogenic checkbox and the diagnostics checklist. RBCs absent
        // opens the lysis checkbox and the plasma question. Each branch hides the views the other
        // branch opens, and -1 from a clear matches no case.
        rgSediment.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rgRBCs:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.haematuria));
                    cbIatrogenic.setVisibility(View.VISIBLE);
                    // Unticking here makes the iatrogenic listener close tvIatrogenic when the box
                    // was ticked, so re-picking RBCs starts with that note closed.
                    cbIatrogenic.setChecked(false);
                    diagnosticsLayout.setVisibility(View.VISIBLE);
                    tvPlasma.setVisibility(View.GONE);
                    rgPlasma.setVisibility(View.GONE);
                    // clearCheck first replays the old plasma answer, which shows tvSnackbar2
                    // again, then sends -1, so tvSnackbar2 is hidden below after the clear.
                    // Clearing also lets a repeated plasma pick fire again.
                    rgPlasma.clearCheck();
                    cbLysis.setVisibility(View.GONE);
                    tvLysis.setVisibility(View.GONE);
                    tvSnackbar2.setVisibility(View.GONE);
                    break;
                // This branch hides the haematuria path and opens the lysis checkbox and the
                // plasma question. cbLysis opens unticked, and tvLysis then follows it through its
                // own listener.
                case R.id.rgNoRBCs:
                    tvSnackbar1.setVisibility(View.GONE);
                    cbIatrogenic.setVisibility(View.GONE);
                    diagnosticsLayout.setVisibility(View.GONE);
                    // tvIatrogenic is hidden directly because this branch leaves cbIatrogenic's
                    // tick in place. The box is only unticked on the next RBC pick.
                    tvIatrogenic.setVisibility(View.GONE);
                    cbLysis.setVisibility(View.VISIBLE);
                    cbLysis.setChecked(false);
                    tvPlasma.setVisibility(View.VISIBLE);
                    rgPlasma.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // The text is assigned each time the box is ticked, so tvIatrogenic has content only after
        // the first tick. cbLysis below follows the same pattern.
        cbIatrogenic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvIatrogenic.setVisibility(View.VISIBLE);
                tvIatrogenic.setText(getString(R.string.renal_discolored_urine_iatrogenic));
            } else {
                tvIatrogenic.setVisibility(View.GONE);
            }
        });

        cbLysis.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvLysis.setVisibility(View.VISIBLE);
                tvLysis.setText(getString(R.string.alkaline_or_diluted_urine));
            } else {
                tvLysis.setVisibility(View.GONE);
            }
        });

        // Clear, pink and yellow each write their own result into tvSnackbar2, replacing whatever
        // it held before. Pink and yellow show a link, while clear shows a plain resource string.
        // A -1 from clearCheck matches no case and leaves tvSnackbar2 as it was, which is why the
        // sediment listener hides it itself after clearing.
        rgPlasma.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rgClear:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.myoglobinuria));
                    break;
                case R.id.rgPink:
                    SpannableString see_haemoglobinuria = new SpannableString("Suggestive of haemoglobinuria: consider intravascular hemolysis resulting from immune-mediated, parasite-mediated, or drug-mediated destruction of RBCs. See anaemia algorithm.");
                    // Counting the sentence, "See " ends at index 157, so 157 to 164 covers the
                    // seven letters of "anaemia". Code 3 opens haemAnaemia, and the offsets must
                    // be recounted if any earlier word changes.
                    see_haemoglobinuria.setSpan(new myClickableSpan(3), 157, 164, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(see_haemoglobinuria);
                    break;
                case R.id.rgYellow:
                    SpannableString see_bilirubinuria = new SpannableString("See bilirubin algorithm.");
                    // "See " ends at 4, so 4 to 13 covers the nine letters of "bilirubin", and
                    // code 2 opens biochemBilirubin.
                    see_bilirubinuria.setSpan(new myClickableSpan(2), 4, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(see_bilirubinuria);
            }
        });

        // Every box in the diagnostics checklist works the same way: ticking shows its paired
        // TextView and fills it from a string resource, and unticking hides it. No question
        // listener unticks these boxes, so their ticks and open texts survive diagnosticsLayout
        // being hidden and reappear when it is shown again.
        cbPhysicalExam.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvPhysicalExam.setVisibility(View.VISIBLE);
                tvPhysicalExam.setText(getString(R.string.renal_discolored_urine_physical_exam));
            } else {
                tvPhysicalExam.setVisibility(View.GONE);
            }
        });

        cbUrineSediment.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvUrineSediment.setVisibility(View.VISIBLE);
                tvUrineSediment.setText(getString(R.string.urine_sediment));
            } else {
                tvUrineSediment.setVisibility(View.GONE);
            }
        });

        cbUrineCulture.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvUrineCulture.setVisibility(View.VISIBLE);
                tvUrineCulture.setText(getString(R.string.urine_culture));
            } else {
                tvUrineCulture.setVisibility(View.GONE);
            }
        });

        cbBloods.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvBloods.setVisibility(View.VISIBLE);
                tvBloods.setText(getString(R.string.renal_discolored_urine_bloods));
            } else {
                tvBloods.setVisibility(View.GONE);
            }
        });

        cbCoagulation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                SpannableString see_haem = new SpannableString("Platelet count and buccal mucosal bleeding time to screen for thrombocytopaenia and von Willebrand’s disease; prothrombin time (PT), partial thromboplastin time (PTT), fibrin degradation products (FDPs), and D-dimer concentrations to check for coagulation factor deficiency or disseminated intravascular coagulation.");
                // Counting "Platelet count and buccal mucosal bleeding time to screen for " gives
                // 62 characters, so 62 to 79 covers the seventeen letters of "thrombocytopaenia".
                // Code 4 opens haemPlatelets, and the span is rebuilt on every tick.
                see_haem.setSpan(new myClickableSpan(4), 62,79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCoagulation.setMovementMethod(LinkMovementMethod.getInstance());
                tvCoagulation.setVisibility(View.VISIBLE);
                tvCoagulation.setText(see_haem);
            } else {
                tvCoagulation.setVisibility(View.GONE);
            }
        });

        cbProstate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvProstate.setVisibility(View.VISIBLE);
                tvProstate.setText(getString(R.string.prostatic_fluid));
            } else {
                tvProstate.setVisibility(View.GONE);
            }
        });

        cbAntigenTest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvAntigenTest.setVisibility(View.VISIBLE);
                tvAntigenTest.setText(getString(R.string.cannot_distinguish));
            } else {
                tvAntigenTest.setVisibility(View.GONE);
            }
        });

        cbPlainXray.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvPlainXray.setVisibility(View.VISIBLE);
                tvPlainXray.setText(getString(R.string.plain_abdominal_radiography));
            } else {
                tvPlainXray.setVisibility(View.GONE);
            }
        });

        cbContrastXray.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvContrastXray.setVisibility(View.VISIBLE);
                tvContrastXray.setText(getString(R.string.double_contrast_cystography));
            } else {
                tvContrastXray.setVisibility(View.GONE);
            }
        });

        cbUltrasonography.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvUltrasonography.setVisibility(View.VISIBLE);
                tvUltrasonography.setText(getString(R.string.renal_discoloured_urine_ultrasound));
            } else {
                tvUltrasonography.setVisibility(View.GONE);
            }
        });

        cbUrethrocystoscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvUrethrocystoscopy.setVisibility(View.VISIBLE);
                tvUrethrocystoscopy.setText(getString(R.string.urethrocystocoscopy_allows_visualization));
            } else {
                tvUrethrocystoscopy.setVisibility(View.GONE);
            }
        });

        cbCytology.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvCytology.setVisibility(View.VISIBLE);
                tvCytology.setText(getString(R.string.renal_discolored_urine_cytology));
            } else {
                tvCytology.setVisibility(View.GONE);
            }
        });

        // The down and up buttons swap visibility, so only one of them shows at a time. Down opens
        // tvReferences and up closes it.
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
     * An inner, non-static class, so onClick can call startActivity on the enclosing activity and
     * pass renalDiscoloredUrine.this as the Intent context. Code 1 opens renalPuPd, 2 opens
     * biochemBilirubin, 3 opens haemAnaemia and 4 opens haemPlatelets. Any other code does
     * nothing.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * Fixed at construction, and read only by onClick to pick the target activity.
         */
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (pos == 1) {
                startActivity(new Intent(renalDiscoloredUrine.this, renalPuPd.class));
            } else if (pos == 2) {
                startActivity(new Intent(renalDiscoloredUrine.this, biochemBilirubin.class));
            } else if (pos == 3) {
                startActivity(new Intent(renalDiscoloredUrine.this, haemAnaemia.class));
            } else if (pos == 4) {
                startActivity(new Intent(renalDiscoloredUrine.this, haemPlatelets.class));
            }
        }
    }
}
