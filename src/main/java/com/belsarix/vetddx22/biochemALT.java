/*
 * Shows an interactive screen for a high ALT value, where each answer reveals a short note. A
 * history radio group sets one note's text. Two down/up image-button pairs expand and collapse a
 * symptomatic section and an asymptomatic section. Three checkboxes in the symptomatic section
 * each toggle their own note. The extrahepatic note carries two clickable spans, and each span's
 * pos number picks the activity its click starts. All views are looked up once in onCreate and
 * used only by the listener lambdas.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class biochemALT extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_alt);
        setTitle("High ALT");

        // Each lookup expects R.layout.biochem_alt to hold a view with this id and type. A null
        // result would make the listener registration below throw.
        RadioGroup rbHistory = findViewById(R.id.history);
        TextView tvFirstSnack = findViewById(R.id.tvSnackBar0);
        ImageButton btnFirstDown = findViewById(R.id.firstBtnDown);
        ImageButton btnFirstUp = findViewById(R.id.firstBtnUp);
        LinearLayout llSymptomatic = findViewById(R.id.symptomaticLayout);
        CheckBox cbExtrahepatic = findViewById(R.id.cbExtrahepatic);
        TextView tvSecondSnack = findViewById(R.id.tvSnackBar2);
        CheckBox cbHepatic = findViewById(R.id.cbHepatic);
        TextView tvThirdSnack = findViewById(R.id.tvSnackBar3);
        CheckBox cbNormal = findViewById(R.id.cbNormal);
        TextView tvFourthSnack = findViewById(R.id.tvSnackBar4);
        ImageButton btnSecondDown = findViewById(R.id.secondBtnDown);
        ImageButton btnSecondUp = findViewById(R.id.secondBtnUp);
        LinearLayout llAssymptomatic = findViewById(R.id.assymptomaticLayout);

        rbHistory.setOnCheckedChangeListener((radioGroup, i) -> {
            // Only these three ids set the note. The -1 sent on a cleared group matches no case
            // and leaves the note unchanged.
            switch (i) {
                case R.id.rbDrugs:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.hepatotoxic_drugs));
                    break;
                case R.id.rbToxins:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.hepatotoxins_example));
                    break;
                case R.id.rbTrauma:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.alt_trauma));
                    break;
            }
        });

        btnFirstDown.setOnClickListener(view -> {
            llSymptomatic.setVisibility(View.VISIBLE);
            btnFirstUp.setVisibility(View.VISIBLE);
            btnFirstDown.setVisibility(View.GONE);
        });

        // Unchecking the boxes triggers their listeners, which hide the three notes. Boxes that
        // are already unchecked do not fire.
        btnFirstUp.setOnClickListener(view -> {
            llSymptomatic.setVisibility(View.GONE);
            btnFirstDown.setVisibility(View.VISIBLE);
            btnFirstUp.setVisibility(View.GONE);
            cbExtrahepatic.setChecked(false);
            cbHepatic.setChecked(false);
            cbNormal.setChecked(false);
        });

        cbExtrahepatic.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbExtrahepatic.isChecked()) {
                String otherCausesText = "E.g.: haemolytic anaemia, hyperglycemia, " +
                        "hyperthyroidism (cats)/hypothyroidism (dogs), septicaemia, "+
                        "enteritis/pancreatitis/peritonitis, hypoxia (cardiac disease, anaemia).\n\n" +
                        "Treat accordingly and recheck biochemistry after 4-6 weeks.";

                // The string and spans are rebuilt on every check, so span offsets must follow any
                // change in the wording.
                Spannable sb = new SpannableString(otherCausesText);

                ClickableSpan haemolyticAnaemia = new myClickableSpan(1);
                // "E.g.: haemolytic " is 17 characters long, so 17..24 links only the word
                // "anaemia", not "haemolytic".
                sb.setSpan(haemolyticAnaemia, 17, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan glucose = new myClickableSpan(2);
                // After "anaemia, " the text reaches index 26, and the 13 letters of
                // "hyperglycemia" end at 39.
                sb.setSpan(glucose, 26, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans.
                tvSecondSnack.setMovementMethod(LinkMovementMethod.getInstance());
                tvSecondSnack.setVisibility(View.VISIBLE);
                tvSecondSnack.setText(sb);
            } else {
                // Only the visibility changes. The text stays until the next check rebuilds it.
                tvSecondSnack.setVisibility(View.GONE);
            }
        });

        cbHepatic.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbHepatic.isChecked()) {
                tvThirdSnack.setVisibility(View.VISIBLE);
                tvThirdSnack.setText(getString(R.string.hepatobiliary_disease_alt));
            } else {
                tvThirdSnack.setVisibility(View.GONE);
            }
        });

        cbNormal.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbNormal.isChecked()) {
                tvFourthSnack.setVisibility(View.VISIBLE);
                tvFourthSnack.setText(getString(R.string.no_abnormalities_found_symptomatic));
            } else {
                tvFourthSnack.setVisibility(View.GONE);
            }
        });

        btnSecondDown.setOnClickListener(view -> {
            llAssymptomatic.setVisibility(View.VISIBLE);
            btnSecondUp.setVisibility(View.VISIBLE);
            btnSecondDown.setVisibility(View.GONE);
        });

        // This collapse only swaps visibility and resets nothing inside the asymptomatic section.
        btnSecondUp.setOnClickListener(view -> {
            llAssymptomatic.setVisibility(View.GONE);
            btnSecondDown.setVisibility(View.VISIBLE);
            btnSecondUp.setVisibility(View.GONE);
        });
    }

    /**
     * Non-static inner class, so onClick can build its Intent from biochemALT.this and start the
     * activity directly.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * 1 opens haemAnaemia and 2 opens biochemGlucose. Other values make a click do nothing.
         */
        int pos;

        myClickableSpan(int pos) {
            super();
            this.pos = pos;
        }

        @Override
        public void onClick(View tv) {
            if (pos == 1) {
                Intent intent = new Intent(biochemALT.this, haemAnaemia.class);
                startActivity(intent);
            } else if (pos == 2) {
                Intent intent = new Intent(biochemALT.this, biochemGlucose.class);
                startActivity(intent);
            }

        }
    }
}
