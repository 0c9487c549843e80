/*
 * Shows the MCV page as raised and lowered sections, each expanded and collapsed by a pair of
 * buttons that swap visibility. The raised section is collapsed by HaemMCVClickListener, which is
 * built with the same views that hideHighSection takes. Its blood smear answers write advice into
 * one answer view, and the regenerative answer links to the anaemia page. Expanding the lowered
 * section writes a note with a sodium link into Snackbar3. The lowered section's liver question
 * writes into Snackbar4, which its collapse button hides after clearing the question.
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

public class haemMCV extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haem_mcv);
        setTitle("MCV");

        final ImageButton BtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton BtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout linHigh = findViewById(R.id.highLayout);
        final RadioGroup rgHigh = findViewById(R.id.bloodSmear);
        // Snackbar here is the tvSnackBar2 view, and it holds the raised section's blood smear
        // answer.
        final TextView Snackbar = findViewById(R.id.tvSnackBar2);
        final ImageButton BtnDown2 = findViewById(R.id.secondBtnDown);
        final ImageButton BtnUp2 = findViewById(R.id.secondBtnUp);
        final LinearLayout linLow = findViewById(R.id.lowLayout);
        final TextView Snackbar3 = findViewById(R.id.tvSnackBar3);

        // The low-MCV section's liver question and its answer; reset when that section collapses.
        final RadioGroup rgLiver = findViewById(R.id.liver);
        final TextView Snackbar4 = findViewById(R.id.tvSnackBar4);

        //higher MCV value
        BtnDown.setOnClickListener(view -> {
            linHigh.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.VISIBLE);
            BtnDown.setVisibility(View.GONE);
        });

        // The arguments match hideHighSection's first five parameters in order. Here the down
        // button comes before the up button, the reverse of the MCHC page's listener.
        BtnUp.setOnClickListener(new HaemMCVClickListener(linHigh, BtnDown, BtnUp, rgHigh, Snackbar));

        rgHigh.setOnCheckedChangeListener((radioGroup, i) -> {
            // The id -1 from clearing matches no case, so clearing writes nothing.
            switch (i) {
                case R.id.rbRegAnaemia:
                    SpannableString ss = new SpannableString("Regenerative anaemia: confirm with reticulocyte count. Consider immune-mediated hemolytic anaemia: perform saline agglutination test / Coombs test.");
                    myClickableSpan clickableSpan = new myClickableSpan(1);
                    // Offsets 13 to 20 cover "anaemia" after "Regenerative " (13 characters), and
                    // position 1 sends taps to haemAnaemia.
                    ss.setSpan(clickableSpan, 13,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Snackbar.setMovementMethod(LinkMovementMethod.getInstance());
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(ss);
                    break;
                case R.id.rbNonReg:
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(getString(R.string.high_mcv_nonregenerative_anaemia));
                    break;
                case R.id.rbNoAnaemia:
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(getString(R.string.high_mcv_no_anaemia));
                    break;
            }
        });

        //lower MCV value
        BtnDown2.setOnClickListener(view -> {
            linLow.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.VISIBLE);
            BtnDown2.setVisibility(View.GONE);
            // The note is rebuilt and shown on each expand. Offsets 4 to 10 cover "sodium" after
            // "Low ", and position 2 sends taps to electrSodium.
            SpannableString ss = new SpannableString("Low sodium can cause increased MCV.\n\nIn Akita dogs, familial microcytosis is an incidental finding.");
            myClickableSpan clickableSpan2 = new myClickableSpan(2);
            ss.setSpan(clickableSpan2, 4,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Snackbar3.setMovementMethod(LinkMovementMethod.getInstance());
            Snackbar3.setVisibility(View.VISIBLE);
            Snackbar3.setText(ss);
        });
        BtnUp2.setOnClickListener(view -> {
            linLow.setVisibility(View.GONE);
            BtnDown2.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.GONE);
            // Clearing replays the old answer first, then -1, so Snackbar4 is hidden after it.
            rgLiver.clearCheck();
            Snackbar4.setVisibility(View.GONE);
        });

        //History + clinical findings lower MCV
        rgLiver.setOnCheckedChangeListener((radioGroup, i) -> {
            // Both answers show Snackbar4 with different advice. The id -1 from clearing matches
            // neither case.
            switch (i){
                case R.id.rbYes:
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(getString(R.string.investigate_liver_disease));
                    break;
                case R.id.rbNo:
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(getString(R.string.rule_out_iron_deficiency));
                    break;
            }
        });
    }

    /**
     * Static, so it works only on the views passed in. It collapses the raised section, swaps the
     * buttons and resets the answer, so the next expand starts with nothing selected.
     */
    static void hideHighSection(LinearLayout linHigh, ImageButton BtnDown, ImageButton BtnUp, RadioGroup rgHigh, TextView Snackbar, View view) {
        linHigh.setVisibility(View.GONE);
        BtnDown.setVisibility(View.VISIBLE);
        BtnUp.setVisibility(View.GONE);
        // clearCheck first replays the old answer, which shows the answer view again, so it is
        // hidden after the clear.
        rgHigh.clearCheck();
        Snackbar.setVisibility(View.GONE);
    }

    /**
     * A span whose pos picks the page: 1 opens haemAnaemia, 2 opens electrSodium, and any other
     * value does nothing. As an inner class it uses haemMCV.this for the Intent.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {
            if (pos == 1) {
                Intent intent1 = new Intent(haemMCV.this, haemAnaemia.class);
                startActivity(intent1);
            } else if (pos == 2) {
                Intent intent2 = new Intent(haemMCV.this, electrSodium.class);
                startActivity(intent2);
            }
        }
    }
}
