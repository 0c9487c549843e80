/*
 * Runs a globulins work-up screen with a high panel and a low panel, each opened and closed by a
 * pair of arrow buttons. In the high panel, the electrophoresis answer either gives advice
 * directly or, for a monoclonal result, reveals a second group of follow-up questions. In the low
 * panel, the albumin answer reveals either a history group or an immunodeficiency group. A group
 * is cleared just before it is shown, and closing a panel hides its branches and results. One
 * history answer links to intestinalFunction through myClickableSpan.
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

public class biochemGlobulins extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_globulins);
        setTitle("Globulins");

        // GET BUTTONS
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);

        // HIGH GLOBULINS LAYOUT
        LinearLayout highLayout = findViewById(R.id.highLayout);
        RadioGroup group = findViewById(R.id.SPE);
        TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        // tvMonoclonal and monoclonal are the label and group of the second-level branch, which is
        // shown only after a monoclonal result.
        TextView tvMonoclonal = findViewById(R.id.tvMonoclonal);
        RadioGroup monoclonal = findViewById(R.id.monoclonal);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);

        // LOW GLOBULINS LAYOUT
        LinearLayout lowLayout = findViewById(R.id.lowLayout);
        RadioGroup albumin = findViewById(R.id.albumin);
        TextView tvHistory = findViewById(R.id.tvHistory);
        RadioGroup history = findViewById(R.id.history);
        // tvSnackBar3 belongs to the history branch and tvSnackBar4 to the immunodeficiency
        // branch; both are hidden whenever the albumin answer changes or the panel closes.
        TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        TextView tvImmunodeficiency = findViewById(R.id.tvImmunodeficiency);
        RadioGroup immunodeficiency = findViewById(R.id.immunodeficiency);
        TextView tvSnackBar4 = findViewById(R.id.tvSnackBar4);

        // CLICKS - HIGH GLOBULINS

        firstBtnDown.setOnClickListener(v -> {
            highLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        // Collapsing clears the top group and hides both results and the monoclonal branch. It
        // leaves the monoclonal group's own check in place; that group is cleared when the
        // monoclonal answer is chosen again.
        firstBtnUp.setOnClickListener(v -> {
            highLayout.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);

            group.clearCheck();
            tvSnackBar1.setVisibility(View.GONE);
            tvSnackBar2.setVisibility(View.GONE);
            tvMonoclonal.setVisibility(View.GONE);
            monoclonal.setVisibility(View.GONE);
        });

        // Only one of the two branches is visible at a time: polyclonal shows its advice and hides
        // the monoclonal label, group and result, while monoclonal does the reverse. A -1 from
        // clearCheck matches neither case, so the branch is left unchanged on collapse.
        group.setOnCheckedChangeListener((group1, checkedId) -> {
            switch (checkedId) {
                case R.id.rbPolyclonal: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.chronic_inflammatory_infectious_or_immunemediated_disease));

                    tvMonoclonal.setVisibility(View.GONE);
                    monoclonal.setVisibility(View.GONE);
                    tvSnackBar2.setVisibility(View.GONE);
                    break;
                }
                case R.id.rbMonoclonal: {
                    tvMonoclonal.setVisibility(View.VISIBLE);

                    // Cleared before being shown, so a previous monoclonal answer is not carried
                    // into the new branch. The clear reports the old answer first, which shows
                    // tvSnackBar2 again, so it is hidden after the clear.
                    monoclonal.clearCheck();
                    tvSnackBar2.setVisibility(View.GONE);

                    monoclonal.setVisibility(View.VISIBLE);
                    tvSnackBar1.setVisibility(View.GONE);

                    break;
                }
            }
        });

        // All six monoclonal follow-ups write to tvSnackBar2, so picking another one replaces the
        // text; these buttons can only be tapped while the monoclonal branch is visible.
        monoclonal.setOnCheckedChangeListener((group2, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMGUS: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.monoclonar_gammopathy_unkown_significance));
                    break;
                }
                case R.id.rbMM: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.multiple_myeloma));
                    break;
                }
                case R.id.rbTravel: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.infectious_testing_globulins));
                    break;
                }
                case R.id.rbCytopenias: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.bone_marrow_cytology_biopsy));
                    break;
                }
                case R.id.rbLNs: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.fna_biopsy_lymph_nodes));
                    break;
                }
                case R.id.rbGI: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.gi_globulins_high));
                    break;
                }
            }
        });

        // CLICKS - LOW GLOBULINS

        secondBtnDown.setOnClickListener(v -> {
            lowLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });

        // Collapsing clears only the albumin group and hides both branches and their results. The
        // history and immunodeficiency groups keep their checks until the albumin listener clears
        // them on the next branch selection.
        secondBtnUp.setOnClickListener(v -> {
            lowLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
            albumin.clearCheck();
            tvHistory.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
            tvImmunodeficiency.setVisibility(View.GONE);
            immunodeficiency.setVisibility(View.GONE);
            tvSnackBar3.setVisibility(View.GONE);
            tvSnackBar4.setVisibility(View.GONE);
        });

        // The albumin answer decides which branch appears. Each case clears the group it is about
        // to show and then hides both result views, so switching from low to normal albumin and
        // back starts the chosen branch with nothing checked and no result showing.
        albumin.setOnCheckedChangeListener((group4, checkedId) -> {
            switch (checkedId) {
                case R.id.rbAlbLow: {
                    tvHistory.setVisibility(View.VISIBLE);
                    history.clearCheck();
                    history.setVisibility(View.VISIBLE);
                    tvImmunodeficiency.setVisibility(View.GONE);
                    immunodeficiency.setVisibility(View.GONE);
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    break;
                }
                // Normal albumin swaps branches: the history label and group are hidden, and the
                // immunodeficiency group is reset before it is made visible.
                case R.id.rbAlbNormal: {
                    tvHistory.setVisibility(View.GONE);
                    history.setVisibility(View.GONE);
                    tvImmunodeficiency.setVisibility(View.VISIBLE);
                    immunodeficiency.clearCheck();
                    immunodeficiency.setVisibility(View.VISIBLE);
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    break;
                }
            }
        });

        // History answers fill tvSnackBar3; the protein-losing enteropathy answer builds linked
        // text whose span, number 1, opens intestinalFunction.
        history.setOnCheckedChangeListener((group5, checkedId) -> {
            switch (checkedId) {
                case R.id.rbDilution: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.over_hydration));
                    break;
                }
                case R.id.rbPLE: {
                    SpannableString spannableString = new SpannableString("Consider protein-losing enteropathy: see intestinal function tests for more info.");
                    myClickableSpan clickableSpan = new myClickableSpan(1);
                    // 40–60 covers the space before "intestinal function" plus the phrase in this
                    // literal. Editing the sentence shifts these positions.
                    spannableString.setSpan(clickableSpan, 40, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The movement method lets the span receive taps; tvSnackBar3 keeps it
                    // afterwards, including for the plain-text answers set later.
                    tvSnackBar3.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(spannableString);
                    break;
                }
                case R.id.rbPeritonitis: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.low_globulins_septic_peritonitis));
                    break;
                }
                case R.id.rbHaemorrhage: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.haemorrhage_low_albumin));
                    break;
                }
                case R.id.rbBurn: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.dermal_protein_loss));
                }
            }
        });

        // The four immunodeficiency answers map to their own strings in tvSnackBar4, and -1 after
        // a clear changes nothing.
        immunodeficiency.setOnCheckedChangeListener((group6, checkedId) -> {
            switch (checkedId) {
                case R.id.rbIgG: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.igg_deficiency));
                    break;
                }
                case R.id.rbIgA: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.iga_deficiency));
                    break;
                }
                case R.id.rbXSCID: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.x_linked_iga_and_igg_deficiency));
                    break;
                }
                case R.id.rbAcrodermatitis: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.lethal_acrodermatitis));
                    break;
                }
            }
        });

    }

    /**
     * An inner class, so onClick can start an activity from biochemGlobulins.this; it is separate
     * from the class of the same name in biochemCreatinine. Only number 1 is handled, opening
     * intestinalFunction, so a span made with any other number does nothing when tapped.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int i) {
            pos = i;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (pos == 1) {
                startActivity(new Intent(biochemGlobulins.this, intestinalFunction.class));
            }
        }
    }
}
