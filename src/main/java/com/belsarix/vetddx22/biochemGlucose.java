/*
 * Runs an interactive decision aid for a glucose result with two collapsible sections, one for a
 * high value and one for a low value. Each section opens with a down arrow and closes with an up
 * arrow, which swap so only one of the pair is visible. Inside each section, choosing a radio
 * option shows a matching guidance message in the text view under that group. The high section's
 * close button is handled by a separate listener object that receives every view it touches, and
 * the static hideHighSection resets that same set of views from its parameters. One message in the
 * low section has a tappable word that opens the cortisol screen.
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
 * Holds no fields: every view reference is a local in onCreate, captured by the lambdas registered
 * there.
 */
public class biochemGlucose extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_glucose);

        setTitle("Glucose");

        final ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout highLayout = findViewById(R.id.highLayout);
        final RadioGroup rgFructosamine = findViewById(R.id.rgFructosamine);
        final TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        final ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        final ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        final LinearLayout lowLayout = findViewById(R.id.lowLayout);
        final RadioGroup history = findViewById(R.id.history);
        final TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        final RadioGroup bloods = findViewById(R.id.bloods);
        final TextView tvSnackBar4 = findViewById(R.id.tvSnackBar4);

        // Opening swaps the arrows so that only the up arrow is visible. The close path restores
        // the reverse state.
        firstBtnDown.setOnClickListener(v -> {
            highLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        // Closing the high section is delegated to a separate listener, which is given the
        // section, both arrows, the fructosamine group and its message view.
        firstBtnUp.setOnClickListener(new BiochemGlucoseClickListener(highLayout, firstBtnDown, firstBtnUp, rgFructosamine, tvSnackBar1));

        // Only the two named buttons set text. Any other id, including the -1 sent when the group
        // is cleared, leaves the message view unchanged, so the close path has to hide it
        // explicitly.
        rgFructosamine.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbHigh:
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.diabetes_mellitus_dx));
                    break;
                case R.id.rbNormal:
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_glucose_normal_fructosamine));
                    break;
            }
        });

        secondBtnDown.setOnClickListener(v -> {
            lowLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });

        // Clears both groups and hides both messages so that reopening the section shows no stale
        // answer. The cleared groups report -1, which matches no case in their listeners, so the
        // hides here are what remove the text.
        secondBtnUp.setOnClickListener(v -> {
            lowLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
            history.clearCheck();
            tvSnackBar3.setVisibility(View.GONE);
            bloods.clearCheck();
            tvSnackBar4.setVisibility(View.GONE);
        });

        // Each option replaces the single message's text, so only the most recent choice is shown.
        history.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbSeizures:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.hypoglycaemia_seizure));
                    break;
                case R.id.rbPregnancy:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.pregnancy_ketosis));
                    break;
                case R.id.rbExercise:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.exertional_hypoglycaemia));
                    break;
                case R.id.rbNeonatal:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.neonatal_hyperglycaemia));
                    break;
                case R.id.rbInsulin:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.hypoglyceaemia_insulin_overdose));
                    break;
                case R.id.rbXylitol:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.xylitol_toxicity));
            }
        });

        bloods.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbLiver:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.liver_hypoglycaemia));
                    break;
                // Worked example: "Consider " is 9 characters and "hypoadrenocorticism" is 19, so
                // the span from 9 to 28 covers exactly that word and leaves the full stop
                // unlinked. Rewording the sentence means recomputing both indices.
                case R.id.rbHypoadreno:
                    String hypoadreno = "Consider hypoadrenocorticism.";
                    SpannableString ssHypoadreno = new SpannableString(hypoadreno);
                    myClickableSpan hypoadrenoSpan = new myClickableSpan(1);
                    ssHypoadreno.setSpan(hypoadrenoSpan, 9, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod, the TextView does not pass touches to a
                    // ClickableSpan, so the word would look like a link but would not respond.
                    tvSnackBar4.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(ssHypoadreno);
                    break;
                case R.id.rbLeukocytosis:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.consider_sepsis));
                    break;
            }
        });
    }

    /**
     * Static, so it changes only the views passed in. It hides the section, restores the down
     * arrow, clears the fructosamine choice and hides its message, leaving only the opener
     * visible.
     */
    static void hideHighSection(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup rgFructosamine, TextView tvSnackBar1, View v) {
        highLayout.setVisibility(View.GONE);
        firstBtnDown.setVisibility(View.VISIBLE);
        firstBtnUp.setVisibility(View.GONE);
        rgFructosamine.clearCheck();
        tvSnackBar1.setVisibility(View.GONE);
    }

    /**
     * An inner class, so onClick can start an activity through biochemGlucose.this. pos selects
     * the destination. Only 1 has one here, so any other value makes a tap do nothing.
     */
    public class myClickableSpan extends ClickableSpan {

        int pos;

        myClickableSpan(int position) {
            pos = position;
        }

        @Override
        public void onClick(View widget) {

            if (pos == 1) {
                Intent intent = new Intent(biochemGlucose.this, biochemCortisol.class);
                startActivity(intent);
            }
        }
    }
}
