/*
 * Builds the eosinophilia screen from three collapsible sections, each opened by a down button and
 * closed by an up button. The first and second sections each hold a radio group whose choice fills
 * a result text view from a string resource. One choice in the second group shows a link instead,
 * and a myClickableSpan turns it into navigation to the neutrophil screen. Closing the second
 * section clears its group and hides its result. The first section's up button is handled by a
 * HaemEosinophilsClickListener built from that section's views, and hideHighSection performs the
 * same reset steps for that section.
 */
package com.belsarix.vetddx22;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class haemEosinophils extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haem_eosinophils);
        setTitle("Eosinophilia");

        ImageButton firstBtnD = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnU = findViewById(R.id.firstBtnUp);
        LinearLayout highLayout = findViewById(R.id.highLayout);
        RadioGroup rgHistory = findViewById(R.id.history);
        TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        ImageButton secondBtnD = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnU = findViewById(R.id.secondBtnUp);
        LinearLayout lowLayout = findViewById(R.id.lowLayout);
        RadioGroup rgHistory2 = findViewById(R.id.history2);
        TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        ImageButton thirdBtnD = findViewById(R.id.thirdBtnDown);
        ImageButton thirdBtnU = findViewById(R.id.thirdBtnUp);
        LinearLayout basophilLayout = findViewById(R.id.basophilLayout);

        firstBtnD.setOnClickListener(v -> {
            highLayout.setVisibility(View.VISIBLE);
            firstBtnU.setVisibility(View.VISIBLE);
            firstBtnD.setVisibility(View.GONE);
        });

        // The listener receives the same five views that hideHighSection takes: the section, both
        // buttons, the radio group and its result text.
        firstBtnU.setOnClickListener(new HaemEosinophilsClickListener(highLayout, firstBtnD, firstBtnU, rgHistory, tvSnackBar1));

        // Every history choice shows tvSnackBar1 and sets its text from a resource. A cleared
        // group reports -1, which matches no case and leaves the text alone.
        rgHistory.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbGI:
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.eosinophils_gi));
                    break;

                case R.id.rbSkin:
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.eosinophils_skin));
                    break;

                case R.id.rbMusculoskeletal:
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.eosinophils_musculoskeletal));
                    break;

                case R.id.rbResp:
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.eosinophils_respiratory));
            }
        });

        secondBtnD.setOnClickListener(v -> {
            lowLayout.setVisibility(View.VISIBLE);
            secondBtnU.setVisibility(View.VISIBLE);
            secondBtnD.setVisibility(View.GONE);
        });

        // Collapsing also clears the answer and hides its result, so reopening shows the question
        // with nothing selected. The -1 callback from clearCheck changes nothing; the hide on the
        // following line does the reset.
        secondBtnU.setOnClickListener(v -> {
            lowLayout.setVisibility(View.GONE);
            secondBtnD.setVisibility(View.VISIBLE);
            secondBtnU.setVisibility(View.GONE);
            rgHistory2.clearCheck();
            tvSnackBar3.setVisibility(View.GONE);
        });

        rgHistory2.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbStress:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.stress_steroid_response));
                    break;

                case R.id.rbInflammation:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.monocytosis_inflammation));
                    break;

                case R.id.rbLeukaemia:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.monocytosis_leukaemia));
                    break;

                case R.id.rbNeutropenia:
                    String txt = "Compensatory monocytosis: investigate neutropenia.";
                    SpannableString ss = new SpannableString(txt);
                    // The span covers 38 to 49 exclusive. "Compensatory monocytosis: investigate "
                    // is 38 characters and "neutropenia" is 11, so the trailing full stop stays
                    // unlinked.
                    int START = 38;
                    int END = 49;
                    ClickableSpan clickableSpan = new myClickableSpan(1);
                    ss.setSpan(clickableSpan, START, END, SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The movement method stays set on tvSnackBar3 after later plain-text choices.
                    // It only affects taps when the text contains a span.
                    tvSnackBar3.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(ss);
            }
        });

        thirdBtnD.setOnClickListener(v -> {
            basophilLayout.setVisibility(View.VISIBLE);
            thirdBtnU.setVisibility(View.VISIBLE);
            thirdBtnD.setVisibility(View.GONE);
        });

        thirdBtnU.setOnClickListener(v -> {
            basophilLayout.setVisibility(View.GONE);
            thirdBtnD.setVisibility(View.VISIBLE);
            thirdBtnU.setVisibility(View.GONE);
        });
    }

    /**
     * Static reset for the first section: it collapses the section, swaps the buttons back, clears
     * the history choice and hides its result. These are the same steps the second section's up
     * listener performs inline.
     */
    static void hideHighSection(LinearLayout highLayout, ImageButton firstBtnD, ImageButton firstBtnU, RadioGroup rgHistory, TextView tvSnackBar1, View v) {
        highLayout.setVisibility(View.GONE);
        firstBtnD.setVisibility(View.VISIBLE);
        firstBtnU.setVisibility(View.GONE);
        rgHistory.clearCheck();
        tvSnackBar1.setVisibility(View.GONE);
    }

    /**
     * Inner class so that onClick can start an activity from haemEosinophils.this. Only number 1
     * has a target; any other value makes a tap do nothing.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {

            if (pos == 1) {
                Intent intent = new Intent(haemEosinophils.this, haemNeutrophils.class);
                startActivity(intent);
            }
        }
    }
}
