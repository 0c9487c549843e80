/*
 * Shows an interactive screen for albumin values as two expandable sections, high and low. The
 * high section's down button gets a BiochemAlbuminClickListener built from this activity and that
 * section's views. showHighSection expands that section and fills its note with a link to
 * biochemCortisol. In the low section the answers form a chain: the globulin answer reveals either
 * the history question or the urinalysis question, and a normal urinalysis reveals the BAST
 * question. History, urinalysis and BAST answers each set a note. Each step that opens a question
 * first clears it, then hides the questions and notes further down the chain.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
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

public class biochemAlbumin extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_albumin);
        setTitle("Albumin");

        ImageButton btnHighDown = findViewById(R.id.firstBtnDown);
        ImageButton btnHighUp = findViewById(R.id.firstBtnUp);
        LinearLayout llHighSnack = findViewById(R.id.highLayout);
        TextView tvHighSnack = findViewById(R.id.tvSnackBar1);
        ImageButton btnLowDown = findViewById(R.id.secondBtnDown);
        ImageButton btnLowUp = findViewById(R.id.secondBtnUp);
        LinearLayout llLowSnack = findViewById(R.id.lowLayout);
        RadioGroup rgGlobulins = findViewById(R.id.globulins);
        TextView tvHistory = findViewById(R.id.tvHistory);
        RadioGroup rgHistory = findViewById(R.id.history);
        TextView tvSecondSnack = findViewById(R.id.tvSnackBar2);
        TextView tvUrinalysis = findViewById(R.id.tvUrinalysis);
        RadioGroup rgUrine = findViewById(R.id.urine);
        TextView tvThirdSnack = findViewById(R.id.tvSnackBar3);
        TextView tvBAST = findViewById(R.id.tvBAST);
        RadioGroup rgBAST = findViewById(R.id.bast);
        TextView tvFourthSnack = findViewById(R.id.tvSnackBar4);

        // The listener receives the activity and the same high-section views that showHighSection
        // takes.
        btnHighDown.setOnClickListener(new BiochemAlbuminClickListener(this, llHighSnack, btnHighUp, btnHighDown, tvHighSnack));

        // Collapsing hides the section and swaps the buttons back, but leaves the note's text set.
        btnHighUp.setOnClickListener(view -> {
            llHighSnack.setVisibility(View.GONE);
            btnHighDown.setVisibility(View.VISIBLE);
            btnHighUp.setVisibility(View.GONE);
        });

        // Expanding only swaps visibility. Which questions show inside depends on the globulin
        // answer.
        btnLowDown.setOnClickListener(view -> {
            llLowSnack.setVisibility(View.VISIBLE);
            btnLowUp.setVisibility(View.VISIBLE);
            btnLowDown.setVisibility(View.GONE);
        });

        // Collapsing clears the globulin answer and hides the history and urine questions and
        // their notes. clearCheck reports the old answer to the listener, then -1, so the hiding
        // here has to be explicit and come after it.
        btnLowUp.setOnClickListener(view -> {
            llLowSnack.setVisibility(View.GONE);
            btnLowDown.setVisibility(View.VISIBLE);
            btnLowUp.setVisibility(View.GONE);
            rgGlobulins.clearCheck();
            rgHistory.setVisibility(View.GONE);
            tvSecondSnack.setVisibility(View.GONE);
            tvUrinalysis.setVisibility(View.GONE);
            rgUrine.setVisibility(View.GONE);
            tvThirdSnack.setVisibility(View.GONE);
            tvFourthSnack.setVisibility(View.GONE);
            tvHistory.setVisibility(View.GONE);
        });

        // Example: after urinalysis was answered with proteinuria, picking low globulins shows a
        // blank history group and hides the urinalysis question, its note and the BAST question.
        rgGlobulins.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbGlobLow:
                    tvHistory.setVisibility(View.VISIBLE);
                    // Clearing first makes the history group open with nothing selected. The clear
                    // reports the old history answer before -1, so its note is hidden below.
                    rgHistory.clearCheck();
                    rgHistory.setVisibility(View.VISIBLE);
                    tvSecondSnack.setVisibility(View.GONE);
                    tvUrinalysis.setVisibility(View.GONE);
                    rgUrine.setVisibility(View.GONE);
                    tvThirdSnack.setVisibility(View.GONE);
                    tvFourthSnack.setVisibility(View.GONE);
                    tvBAST.setVisibility(View.GONE);
                    rgBAST.setVisibility(View.GONE);
                    break;
                case R.id.rbGlobNormal:
                    tvHistory.setVisibility(View.GONE);
                    rgHistory.setVisibility(View.GONE);
                    tvSecondSnack.setVisibility(View.GONE);
                    tvUrinalysis.setVisibility(View.VISIBLE);
                    // The clear reports the old urine answer first. If that answer was normal, the
                    // urine listener clears and shows the BAST question, which the two BAST hides
                    // in this case then undo.
                    rgUrine.clearCheck();
                    rgUrine.setVisibility(View.VISIBLE);
                    tvThirdSnack.setVisibility(View.GONE);
                    tvFourthSnack.setVisibility(View.GONE);
                    tvBAST.setVisibility(View.GONE);
                    rgBAST.setVisibility(View.GONE);
                    break;
            }
        });

        // Each history answer sets only the second note. The -1 from a clear matches no case and
        // changes nothing.
        rgHistory.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbBurn:
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(getString(R.string.dermal_protein_loss));
                    break;
                case R.id.rbDilution:
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(getString(R.string.over_hydration));
                    break;
                case R.id.rbHaemorrhage:
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(getString(R.string.haemorrhage_low_albumin));
                    break;
                case R.id.rbPLE:
                    // "Consider protein-losing enteropathy: see " is 41 characters long, so 41..60
                    // covers "intestinal function", the two words and their space being 19
                    // characters.
                    String pleSpan = "Consider protein-losing enteropathy: see intestinal function tests.";

                    Spannable sb = new SpannableString(pleSpan);
                    // pos 2 makes a tap open intestinalFunction.
                    ClickableSpan clickableSpan = new myClickableSpan(2);

                    sb.setSpan(clickableSpan, 41, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Needed for the span to receive taps. Other history cases write plain strings
                    // into the same TextView, which carry no link.
                    tvSecondSnack.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(sb);
                    break;
                case R.id.rbPeritonitis:
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(getString(R.string.septic_peritonitis));
                    break;
            }
        });

        rgUrine.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbNormal:
                    tvBAST.setVisibility(View.VISIBLE);
                    // Clearing BAST reports its old answer, which re-shows the fourth note. Hiding
                    // that note after the clear keeps it blank until BAST is answered again.
                    rgBAST.clearCheck();
                    rgBAST.setVisibility(View.VISIBLE);
                    tvThirdSnack.setVisibility(View.GONE);
                    tvFourthSnack.setVisibility(View.GONE);
                    break;
                case R.id.rbProteinuria:
                    // Proteinuria ends the chain, so the BAST question and its note are hidden.
                    tvThirdSnack.setVisibility(View.VISIBLE);
                    tvThirdSnack.setText(getString(R.string.proteinuria_low_albumin));
                    tvBAST.setVisibility(View.GONE);
                    rgBAST.setVisibility(View.GONE);
                    tvFourthSnack.setVisibility(View.GONE);
                    break;
            }
        });

        rgBAST.setOnCheckedChangeListener((radioGroup, i) -> {
            // The -1 from a clear matches neither case, so the fourth note's visibility is left to
            // the urine listener.
            switch (i) {
                case R.id.rbBastNormal:
                    tvFourthSnack.setVisibility(View.VISIBLE);
                    tvFourthSnack.setText(getString(R.string.rule_out_effusions));
                    break;
                case R.id.rbBastAbnormal:
                    tvFourthSnack.setVisibility(View.VISIBLE);
                    tvFourthSnack.setText(getString(R.string.liver_imaging_biopsy));
                    break;
            }
        });
    }

    /**
     * Expands the high section the same way the other down buttons do, then writes a note with a
     * link to biochemCortisol. The span is rebuilt on each call.
     */
    public void showHighSection(LinearLayout llHighSnack, ImageButton btnHighUp, ImageButton btnHighDown, TextView tvHighSnack, View view) {
        llHighSnack.setVisibility(View.VISIBLE);
        btnHighUp.setVisibility(View.VISIBLE);
        btnHighDown.setVisibility(View.GONE);

        String highNote = "Dehydration most likely cause.\nConsider hyperadrenocorticism in dogs.";

        Spannable sb = new SpannableString(highNote);
        ClickableSpan clickableSpan = new myClickableSpan(1);

        // "Dehydration most likely cause." plus the newline and "Consider " is 40 characters, the
        // newline counting as one, so 40..60 covers the 20 letters of "hyperadrenocorticism".
        sb.setSpan(clickableSpan, 40, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHighSnack.setMovementMethod(LinkMovementMethod.getInstance());
        tvHighSnack.setVisibility(View.VISIBLE);
        tvHighSnack.setText(sb);
    }

    /**
     * Inner class, so onClick can start activities with biochemAlbumin.this as context. pos 1
     * opens biochemCortisol, 2 opens intestinalFunction, and other values do nothing.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int pos) {
            super();
            this.pos = pos;
        }

        @Override
        public void onClick(View tv) {
            if (pos == 1) {
                Intent intent1 = new Intent(biochemAlbumin.this, biochemCortisol.class);
                startActivity(intent1);
            } else if (pos == 2) {
                Intent intent2 = new Intent(biochemAlbumin.this, intestinalFunction.class);
                startActivity(intent2);
            }

        }
    }
}
