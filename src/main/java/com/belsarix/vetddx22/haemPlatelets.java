/*
 * Shows the platelet page as three collapsible sections, and inside the first one walks the user
 * through a thrombocytopenia question tree: anaemia, then regenerative or not, then haemorrhage or
 * haemolysis, then the coagulation result. Each radio group's listener shows the next question or
 * an advice text and hides the views further down, so the screen only holds the branch that the
 * current answers lead to. The views are locals of onCreate, captured by the lambdas; the
 * regenerative step instead hands them to a HaemPlateletsCheckedListener, and
 * onRegenerativeChanged takes the same views in the same order. Advice texts that name infections
 * are SpannableStrings whose myClickableSpan regions open the matching disease page when tapped.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class haemPlatelets extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null and
        // the first listener or visibility call on it throws.
        setContentView(R.layout.haem_platelets);

        setTitle("Platelets");

        // All views are locals, not fields, so every listener below captures them as effectively
        // final values, and code outside onCreate gets them through parameters, as
        // onRegenerativeChanged does with fourteen of them.
        RadioGroup rgRegenerative, rgHemorrhage, rgCoagulation, rgAnaemia;
        LinearLayout thrombocytopeniaLayout, thrombocytosisLayout;
        ImageButton firstBtnDown;
        ImageButton firstBtnUp;
        ImageButton secondBtnDown;
        ImageButton secondBtnUp;
        ImageButton referencesBtnUp;
        ImageButton referencesBtnDown;
        // The tvSnackBar views hold the advice text of each step; which one is used depends on how
        // far down the tree the answers reach.
        TextView tvRegenerative, tvHemorrhage, tvCoagulation, tvReferences, tvSnackBar1, tvSnackBar2, tvSnackBar3, tvSnackBar4;
        TextView tvDIC, tvDIC2, tvITC, tvITC2, tvEvans, tvEvans2;

        // Each id must exist in haem_platelets; a missing one gives null here and a
        // NullPointerException when its listener or visibility is set.
        firstBtnDown = findViewById(R.id.firstBtnDown);
        firstBtnUp = findViewById(R.id.firstBtnUp);
        thrombocytopeniaLayout = findViewById(R.id.thrombocytopeniaLayout);
        rgAnaemia = findViewById(R.id.rgAnaemia);
        tvRegenerative = findViewById(R.id.tvRegenerative);
        rgRegenerative = findViewById(R.id.rgRegenerative);
        tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        tvHemorrhage = findViewById(R.id.tvHemorrhage);
        rgHemorrhage = findViewById(R.id.rgHemorrhage);
        tvSnackBar2 = findViewById(R.id.tvSnackBar2);
        tvCoagulation = findViewById(R.id.tvCoagulation);
        rgCoagulation = findViewById(R.id.rgCoagulation);
        tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        tvSnackBar4 = findViewById(R.id.tvSnackBar4);
        tvDIC = findViewById(R.id.tvDIC);
        tvDIC2 = findViewById(R.id.tvDIC2);
        tvITC = findViewById(R.id.tvITC);
        tvITC2 = findViewById(R.id.tvITC2);
        tvEvans = findViewById(R.id.tvEvans);
        tvEvans2 = findViewById(R.id.tvEvans2);

        secondBtnDown = findViewById(R.id.secondBtnDown);
        secondBtnUp = findViewById(R.id.secondBtnUp);
        thrombocytosisLayout = findViewById(R.id.thrombocytosisLayout);

        referencesBtnDown = findViewById(R.id.referencesBtnDown);
        referencesBtnUp = findViewById(R.id.referencesBtnUp);
        tvReferences = findViewById(R.id.tvReferences);

        // Expanding only flips visibility, and the paired down and up buttons swap so exactly one
        // of them is shown at a time.
        firstBtnDown.setOnClickListener(v -> {
            thrombocytopeniaLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });
        // Collapsing resets the whole tree, so reopening starts from the first question.
        // clearCheck first replays the old answer to rgAnaemia's listener, then -1, so the hides
        // after it are what reset the later steps.
        firstBtnUp.setOnClickListener(v -> {
            thrombocytopeniaLayout.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);
            rgAnaemia.clearCheck();
            tvRegenerative.setVisibility(View.GONE);
            rgRegenerative.setVisibility(View.GONE);
            tvSnackBar1.setVisibility(View.GONE);
            tvHemorrhage.setVisibility(View.GONE);
            rgHemorrhage.setVisibility(View.GONE);
            tvSnackBar2.setVisibility(View.GONE);
            tvCoagulation.setVisibility(View.GONE);
            rgCoagulation.setVisibility(View.GONE);
            tvSnackBar3.setVisibility(View.GONE);
            tvSnackBar4.setVisibility(View.GONE);
            tvDIC.setVisibility(View.GONE);
            tvDIC2.setVisibility(View.GONE);
            tvITC.setVisibility(View.GONE);
            tvITC2.setVisibility(View.GONE);
            tvEvans.setVisibility(View.GONE);
            tvEvans2.setVisibility(View.GONE);
        });
        // Each step shows the next group, clears its old choice and hides everything further down.
        // This way a changed earlier answer leaves no advice from the old path on screen. The
        // clearCheck first reports the old answer to the next listener, then -1, so the hides
        // come after it.
        rgAnaemia.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other id, such as the -1 that clearCheck finally delivers, matches neither
            // branch and leaves the views as they are.
            if (checkedId == R.id.anaemia) {
                tvRegenerative.setVisibility(View.VISIBLE);
                rgRegenerative.setVisibility(View.VISIBLE);
                // Clearing makes the regenerative question be answered afresh, even if it was
                // answered on an earlier pass through this branch.
                rgRegenerative.clearCheck();
                tvSnackBar1.setVisibility(View.GONE);
                tvHemorrhage.setVisibility(View.GONE);
                rgHemorrhage.setVisibility(View.GONE);
                tvSnackBar2.setVisibility(View.GONE);
                tvCoagulation.setVisibility(View.GONE);
                rgCoagulation.setVisibility(View.GONE);
                tvSnackBar3.setVisibility(View.GONE);
                tvSnackBar4.setVisibility(View.GONE);
                tvDIC.setVisibility(View.GONE);
                tvDIC2.setVisibility(View.GONE);
                tvITC.setVisibility(View.GONE);
                tvITC2.setVisibility(View.GONE);
                tvEvans.setVisibility(View.GONE);
                tvEvans2.setVisibility(View.GONE);
            } else if (checkedId == R.id.noAnaemia) {
                tvRegenerative.setVisibility(View.GONE);
                rgRegenerative.setVisibility(View.GONE);
                tvSnackBar1.setVisibility(View.GONE);
                tvHemorrhage.setVisibility(View.GONE);
                rgHemorrhage.setVisibility(View.GONE);
                tvSnackBar2.setVisibility(View.GONE);
                tvCoagulation.setVisibility(View.VISIBLE);
                rgCoagulation.setVisibility(View.VISIBLE);
                rgCoagulation.clearCheck();
                tvSnackBar3.setVisibility(View.GONE);
                tvSnackBar4.setVisibility(View.GONE);
                tvDIC.setVisibility(View.GONE);
                tvDIC2.setVisibility(View.GONE);
                tvITC.setVisibility(View.GONE);
                tvITC2.setVisibility(View.GONE);
                tvEvans.setVisibility(View.GONE);
                tvEvans2.setVisibility(View.GONE);
            }
        });
        // The regenerative step is wired through HaemPlateletsCheckedListener, built with this
        // activity and fourteen views passed in the same order as the first fourteen parameters of
        // onRegenerativeChanged.
        rgRegenerative.setOnCheckedChangeListener(new HaemPlateletsCheckedListener(this, tvSnackBar1, tvHemorrhage, rgHemorrhage, tvSnackBar2, tvEvans, tvEvans2, tvCoagulation, rgCoagulation, tvSnackBar3, tvDIC, tvDIC2, tvITC, tvITC2, tvSnackBar4));
        rgHemorrhage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // Haemorrhage leads on to the coagulation question under a fixed prompt, and
                // clearing rgCoagulation makes its answer be given again for this path.
                case R.id.hemorrhage:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.thrombocytopenia_coagulation_panel));
                    tvCoagulation.setVisibility(View.VISIBLE);
                    rgCoagulation.setVisibility(View.VISIBLE);
                    rgCoagulation.clearCheck();
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    tvITC.setVisibility(View.GONE);
                    tvITC2.setVisibility(View.GONE);
                    tvDIC.setVisibility(View.GONE);
                    tvDIC2.setVisibility(View.GONE);
                    tvEvans.setVisibility(View.GONE);
                    tvEvans2.setVisibility(View.GONE);
                    break;
                // Haemolysis ends the path here: the coagulation step is hidden and the Evans
                // views are shown under a linked advice text; the -1 from clearCheck matches no
                // case and changes nothing.
                case R.id.hemolysis:
                    SpannableString str = new SpannableString("Rule out infectious diseases: " +
                            "anaplasmosis, " +
                            "babesiosis, " +
                            "borreliosis, " +
                            "ehrlichiosis, " +
                            "leishmaniosis, " +
                            "lungworm, and Rocky Mountain spotted fever according to geographic area.\nIn cats test for FIV and FeLV.\n\nConsider Evan's syndrome: check for IMHA (spherocyte %, autoagglutination, Coombs).");
                    // Spans use fixed character offsets into the text. The prefix before the first
                    // disease name is 30 characters long, so span 1 runs from 30 to 42, the 12
                    // letters of that name. All three advice texts share the same start, so the
                    // same offsets serve each, and any edit to the wording before the last link
                    // shifts every later offset.
                    str.setSpan(new myClickableSpan(1), 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(2), 44, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(3), 68, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(4), 83, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(5), 98, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(6), 112, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(7), 187, 191, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(8), 196, 200, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // LinkMovementMethod routes taps on the text to the ClickableSpans; without it
                    // onClick is never called and the links do nothing.
                    tvSnackBar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    // A new SpannableString is built on each selection, so the spans placed above
                    // belong to this text only.
                    tvSnackBar2.setText(str);
                    tvCoagulation.setVisibility(View.GONE);
                    rgCoagulation.setVisibility(View.GONE);
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    tvITC.setVisibility(View.GONE);
                    tvITC2.setVisibility(View.GONE);
                    tvDIC.setVisibility(View.GONE);
                    tvDIC2.setVisibility(View.GONE);
                    // The Evans views appear only on this path; the haemorrhage case above and the
                    // earlier steps hide them.
                    tvEvans.setVisibility(View.VISIBLE);
                    tvEvans2.setVisibility(View.VISIBLE);
            }
        });
        rgCoagulation.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // Normal coagulation shows the infection advice with the same eight links, a fixed
                // note in tvSnackBar4, and the ITC views in place of the DIC views.
                case R.id.normal:
                    SpannableString str = new SpannableString("Rule out infectious diseases: " +
                            "anaplasmosis, " +
                            "babesiosis, " +
                            "borreliosis, " +
                            "ehrlichiosis, " +
                            "leishmaniosis, " +
                            "lungworm, and Rocky Mountain spotted fever according to geographic area.\nIn cats test for FIV and FeLV.");
                    str.setSpan(new myClickableSpan(1), 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(2), 44, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(3), 68, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(4), 83, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(5), 98, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(6), 112, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(7), 187, 191, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new myClickableSpan(8), 196, 200, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The movement method stays set on tvSnackBar3 after this, which is harmless
                    // when the abnormal case later puts plain text in it.
                    tvSnackBar3.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(str);
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.normal_coagulation_no_anaemia));
                    tvDIC.setVisibility(View.GONE);
                    tvDIC2.setVisibility(View.GONE);
                    tvITC.setVisibility(View.VISIBLE);
                    tvITC2.setVisibility(View.VISIBLE);
                    break;
                // Abnormal coagulation switches to the DIC views; setText with a plain String
                // replaces the spanned text, so no link remains in tvSnackBar3.
                case R.id.abnormal:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.consumption_thrombocytopenia));
                    tvSnackBar4.setVisibility(View.GONE);
                    tvDIC.setVisibility(View.VISIBLE);
                    tvDIC2.setVisibility(View.VISIBLE);
                    tvITC.setVisibility(View.GONE);
                    tvITC2.setVisibility(View.GONE);
                    break;
            }
        });
        // The thrombocytosis and references sections only toggle their content and their button
        // pair; unlike the first section, collapsing them resets nothing.
        secondBtnDown.setOnClickListener(v -> {
            thrombocytosisLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });
        secondBtnUp.setOnClickListener(v -> {
            thrombocytosisLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });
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
     * Handles a change of the regenerative answer using views passed in, because onCreate keeps
     * them as locals; the group parameter is not read.
     */
    void onRegenerativeChanged(TextView tvSnackBar1, TextView tvHemorrhage, RadioGroup rgHemorrhage, TextView tvSnackBar2, TextView tvEvans, TextView tvEvans2, TextView tvCoagulation, RadioGroup rgCoagulation, TextView tvSnackBar3, TextView tvDIC, TextView tvDIC2, TextView tvITC, TextView tvITC2, TextView tvSnackBar4, RadioGroup group, int checkedId) {
        // Regenerative anaemia moves on to the haemorrhage question. Views below the coagulation
        // step are not hidden here; if rgHemorrhage had an answer, the replay from its clearCheck
        // runs its listener, and both of its cases hide them.
        if (checkedId == R.id.regenerative) {
            tvSnackBar1.setVisibility(View.GONE);
            tvHemorrhage.setVisibility(View.VISIBLE);
            rgHemorrhage.setVisibility(View.VISIBLE);
            rgHemorrhage.clearCheck();
            tvSnackBar2.setVisibility(View.GONE);
            tvCoagulation.setVisibility(View.GONE);
            rgCoagulation.setVisibility(View.GONE);
            tvEvans.setVisibility(View.GONE);
            tvEvans2.setVisibility(View.GONE);
        } else if (checkedId == R.id.nonRegenerative) {
            SpannableString str = new SpannableString("Rule out infectious diseases: " +
                    "anaplasmosis, " +
                    "babesiosis, " +
                    "borreliosis, " +
                    "ehrlichiosis, " +
                    "leishmaniosis, " +
                    "lungworm, and Rocky Mountain spotted fever according to geographic area.\nIn cats test for FIV and FeLV.\n\nConsider neoplasia (image thorax and abdomen) or bone marrow disease (bone marrow aspirate or biopsy).");
            str.setSpan(new myClickableSpan(1), 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new myClickableSpan(2), 44, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new myClickableSpan(3), 68, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new myClickableSpan(4), 83, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new myClickableSpan(5), 98, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new myClickableSpan(6), 112, 140, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new myClickableSpan(7), 187, 191, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setSpan throws if an end lies past the text length. The coagulation-normal text,
            // the shortest of the three, is 201 characters, so 200 (the end of "FeLV", before its
            // full stop) is within all of them.
            str.setSpan(new myClickableSpan(8), 196, 200, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The movement method has to be set on tvSnackBar1 itself, as each TextView handles
            // its own link taps.
            tvSnackBar1.setMovementMethod(LinkMovementMethod.getInstance());
            tvSnackBar1.setVisibility(View.VISIBLE);
            tvSnackBar1.setText(str);
            tvHemorrhage.setVisibility(View.GONE);
            rgHemorrhage.setVisibility(View.GONE);
            tvSnackBar2.setVisibility(View.GONE);
            tvCoagulation.setVisibility(View.GONE);
            rgCoagulation.setVisibility(View.GONE);
            tvSnackBar3.setVisibility(View.GONE);
            tvSnackBar4.setVisibility(View.GONE);
            tvDIC.setVisibility(View.GONE);
            tvDIC2.setVisibility(View.GONE);
            tvITC.setVisibility(View.GONE);
            tvITC2.setVisibility(View.GONE);
            tvEvans.setVisibility(View.GONE);
            tvEvans2.setVisibility(View.GONE);
        }
    }

    /**
     * Each span remembers which disease page it opens and, as an inner class, starts it through
     * the enclosing haemPlatelets instance. Numbers 1 to 8 follow the order in which the spans are
     * placed in the advice texts; any other number makes a tap do nothing.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * Fixed at construction and read only in onClick to pick the target activity.
         */
        int pos;
        myClickableSpan(int pos) {
            this.pos = pos;
        }
        @Override
        public void onClick(@NonNull View widget) {
            // Numbers 1 to 6 open dog disease pages and 7 and 8 open cat pages, matching the last
            // two links placed in each advice text.
            if (pos == 1) {
                startActivity(new Intent(haemPlatelets.this, infDogAnaplasma.class));
            } else if (pos == 2) {
                startActivity(new Intent(haemPlatelets.this, infDogBabesia.class));
            } else if (pos == 3) {
                startActivity(new Intent(haemPlatelets.this, infDogEhrlichia.class));
            } else if (pos == 4) {
                startActivity(new Intent(haemPlatelets.this, infDogLeishmania.class));
            } else if (pos == 5) {
                startActivity(new Intent(haemPlatelets.this, infDogLungworm.class));
            } else if (pos == 6) {
                startActivity(new Intent(haemPlatelets.this, infDogRMSF.class));
            } else if (pos == 7) {
                startActivity(new Intent(haemPlatelets.this, infCatFIV.class));
            } else if (pos == 8) {
                startActivity(new Intent(haemPlatelets.this, infCatFeLV.class));
            }
        }
    }
}
