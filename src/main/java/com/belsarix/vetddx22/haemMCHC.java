/*
 * Shows the MCHC page as a raised-value section and a lowered-value section, each expanded and
 * collapsed by a pair of buttons that swap visibility. The raised section's down button is handled
 * by HaemMCHCClickListener, which is built with this activity and the same views that
 * showHighSection takes. The collapse buttons clear their radio group and hide an answer view.
 * Blood smear answers in each section write advice into an answer view. Some answers carry a
 * tappable word, built with myClickableSpan, that opens the sodium or anaemia page.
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

public class haemMCHC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haem_mchc);
        setTitle("MCHC");

        // The raised section has two answer views. Snackbar is handed to HaemMCHCClickListener,
        // and the blood smear answer goes to Snackbar2.
        final ImageButton BtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton BtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout linHigh = findViewById(R.id.highLayout);
        final RadioGroup rgHigh = findViewById(R.id.bloodSmear);
        final TextView Snackbar = findViewById(R.id.tvSnackBar1);
        final TextView Snackbar2 = findViewById(R.id.tvSnackBar2);
        final ImageButton BtnDown2 = findViewById(R.id.secondBtnDown);
        final ImageButton BtnUp2 = findViewById(R.id.secondBtnUp);
        final LinearLayout linLow = findViewById(R.id.lowLayout);
        final RadioGroup rgLow = findViewById(R.id.bloodSmear2);
        final TextView Snackbar4 = findViewById(R.id.tvSnackBar4);

//higher MCHC value
        BtnDown.setOnClickListener(new HaemMCHCClickListener(this, linHigh, BtnUp, BtnDown, Snackbar));
        BtnUp.setOnClickListener(view -> {
            linHigh.setVisibility(View.GONE);
            BtnDown.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.GONE);
            rgHigh.clearCheck();
            Snackbar2.setVisibility(View.GONE);
        });
        //blood smear findings
        rgHigh.setOnCheckedChangeListener((radioGroup, i) -> {
            // The id -1 from clearCheck matches no case, so clearing writes nothing. The hide that
            // follows the clear on collapse is what removes the old answer.
            switch (i) {
                case R.id.rbRegAnaemia:
                    SpannableString ss2 = new SpannableString("Consider immune-mediated hemolytic anaemia: perform saline agglutination test / Coombs test.");
                    myClickableSpan clickableSpan2 = new myClickableSpan(2);
                    // Offsets 35 to 42 pick out "anaemia": "Consider immune-mediated hemolytic "
                    // is 9 + 16 + 10 = 35 characters, then the word adds 7. Position 2 opens
                    // haemAnaemia.
                    ss2.setSpan(clickableSpan2, 35,42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Snackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(ss2);
                    break;
                case R.id.rbOxidative:
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(getString(R.string.oxidative_damage_mchc));
                    break;
            }
        });

        //lower MCHC value

        BtnDown2.setOnClickListener(view -> {
            linLow.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.VISIBLE);
            BtnDown2.setVisibility(View.GONE);
        });
        BtnUp2.setOnClickListener(view -> {
            linLow.setVisibility(View.GONE);
            BtnDown2.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.GONE);
            rgLow.clearCheck();
            Snackbar4.setVisibility(View.GONE);
        });
        //blood smear findings
        rgLow.setOnCheckedChangeListener((radioGroup, i) -> {
            // The same pattern for the lowered section, writing to Snackbar4. The id -1 from
            // clearing matches neither case.
            switch (i) {
                case R.id.rbNonReg:
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(getString(R.string.rule_out_iron_deficiency));
                    break;
                case R.id.rbRegeneration:
                    SpannableString ss4 = new SpannableString("Regenerative anaemia: confirm with reticulocyte count. Consider immune-mediated hemolytic anaemia: perform saline agglutination test / Coombs test.");
                    myClickableSpan clickableSpan4 = new myClickableSpan(3);
                    // Offsets 13 to 20 pick out "anaemia" after "Regenerative " (13 characters).
                    // Position 3 also opens haemAnaemia.
                    ss4.setSpan(clickableSpan4, 13,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Snackbar4.setMovementMethod(LinkMovementMethod.getInstance());
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(ss4);
                    break;
            }
        });

    }

    /**
     * Expands the raised section, swaps the buttons and writes the sodium note into the given text
     * view. Offsets 4 to 10 link only "sodium", which follows "Low ", and position 1 sends taps to
     * electrSodium.
     */
    void showHighSection(LinearLayout linHigh, ImageButton BtnUp, ImageButton BtnDown, TextView Snackbar, View view) {
        linHigh.setVisibility(View.VISIBLE);
        BtnUp.setVisibility(View.VISIBLE);
        BtnDown.setVisibility(View.GONE);
        SpannableString ss = new SpannableString("Low sodium can cause increased MCHC.\nIf hyperlipaemia is present, repeat sample after 12h fast.");
        myClickableSpan clickableSpan = new myClickableSpan(1);
        ss.setSpan(clickableSpan, 4,10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Snackbar.setMovementMethod(LinkMovementMethod.getInstance());
        Snackbar.setVisibility(View.VISIBLE);
        Snackbar.setText(ss);
    }

    /**
     * A span whose pos picks the page: 1 opens electrSodium, 2 and 3 both open haemAnaemia, and
     * other values do nothing. As an inner class it uses haemMCHC.this for the Intent and
     * startActivity.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {
            if (pos == 1) {
                Intent intent1 = new Intent(haemMCHC.this, electrSodium.class);
                startActivity(intent1);
            } else if (pos == 2) {
                Intent intent2 = new Intent(haemMCHC.this, haemAnaemia.class);
                startActivity(intent2);
            } else if (pos == 3) {
                Intent intent3 = new Intent(haemMCHC.this, haemAnaemia.class);
                startActivity(intent3);
            }
        }

    }
}
