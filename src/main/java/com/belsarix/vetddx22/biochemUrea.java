/*
 * Runs an interactive decision aid for a urea result with a collapsible high section and a
 * collapsible low section, each toggled by a pair of arrow buttons. In the high section the
 * creatinine answer branches. A high answer shows a link to the creatinine screen and hides the
 * fasting question. A normal answer reveals the fasting question, and its answer picks one of two
 * messages. The high section's close button is handled by a separate listener object given all
 * eight views, and hideHighSection resets that same set.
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

public class biochemUrea extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_urea);

        setTitle("Urea");

        final ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout highLayout = findViewById(R.id.highLayout);
        final RadioGroup rgCreatinine = findViewById(R.id.creatinine);
        final TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        final TextView tvFasted = findViewById(R.id.tvFasted);
        final RadioGroup rgFasted = findViewById(R.id.fasted);
        final TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);
        final ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        final ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        final LinearLayout lowLayout = findViewById(R.id.lowLayout);

        firstBtnDown.setOnClickListener(v -> {
            highLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        firstBtnUp.setOnClickListener(new BiochemUreaClickListener(highLayout, firstBtnDown, firstBtnUp, rgCreatinine, tvSnackBar1, tvFasted, rgFasted, tvSnackBar2));

        // The fasting question only belongs under a normal creatinine answer, so each branch sets
        // the visibility of the fasting views itself instead of relying on their previous state.
        rgCreatinine.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHigh:
                    String highCreatine = "See creatinine algorithm.";
                    SpannableString ssHighCreatine = new SpannableString(highCreatine);
                    myClickableSpan highSpan = new myClickableSpan(1);
                    // Worked example: "See " is 4 characters and "creatinine" is 10, so indices 4
                    // to 14 link just that word. Rewording the text requires new indices.
                    ssHighCreatine.setSpan(highSpan, 4, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(ssHighCreatine);
                    // Moving from normal to high hides the whole fasting branch, including any
                    // message already shown for it.
                    tvFasted.setVisibility(View.GONE);
                    rgFasted.setVisibility(View.GONE);
                    tvSnackBar2.setVisibility(View.GONE);
                    break;
                case R.id.rbNormal:
                    tvSnackBar1.setVisibility(View.GONE);
                    tvFasted.setVisibility(View.VISIBLE);
                    // Clearing first drops an answer left from an earlier visit to this branch.
                    // The -1 id this fires matches no case in the fasted listener, so the message
                    // is hidden by the next line instead.
                    rgFasted.clearCheck();
                    tvSnackBar2.setVisibility(View.GONE);
                    rgFasted.setVisibility(View.VISIBLE);
                    break;
            }
        });

        rgFasted.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbNo:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.repeat_after_12h_fast));
                    break;
                case R.id.rbYes:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.gastrointestinal_bleeding_urea));
                    break;
            }
        });

        secondBtnDown.setOnClickListener(v -> {
            lowLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });

        // Closing the low section only swaps its visibility and the arrows; nothing inside it is
        // reset.
        secondBtnUp.setOnClickListener(v -> {
            lowLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });

    }

    /**
     * Static reset of the high section, using only the views passed in. It hides the section and
     * the fasting views, clears the creatinine choice and restores the down arrow, so a reopened
     * section shows only the creatinine question.
     */
    static void hideHighSection(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup rgCreatinine, TextView tvSnackBar1, TextView tvFasted, RadioGroup rgFasted, TextView tvSnackBar2, View v) {
        highLayout.setVisibility(View.GONE);
        firstBtnDown.setVisibility(View.VISIBLE);
        firstBtnUp.setVisibility(View.GONE);
        rgCreatinine.clearCheck();
        tvSnackBar1.setVisibility(View.GONE);
        tvFasted.setVisibility(View.GONE);
        rgFasted.setVisibility(View.GONE);
        tvSnackBar1.setVisibility(View.GONE);
        tvSnackBar2.setVisibility(View.GONE);
    }


    /**
     * With pos 1, a tap opens the creatinine screen; any other value makes the tap do nothing. It
     * is an inner class so it can start the activity through biochemUrea.this.
     */
    public class myClickableSpan extends ClickableSpan {

        int pos;

        myClickableSpan(int position) {
            pos = position;
        }

        @Override
        public void onClick(View widget) {

            if (pos == 1) {
                Intent intent = new Intent(biochemUrea.this, biochemCreatinine.class);
                startActivity(intent);
            }
        }
    }
}
