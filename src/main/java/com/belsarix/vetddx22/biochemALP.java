/*
 * Shows an interactive screen for a high ALP value, where each answer reveals a short note. A
 * history radio group sets one note's text. Two down/up image-button pairs expand and collapse a
 * symptomatic section and an asymptomatic section. Three checkboxes in the symptomatic section
 * each toggle their own note. The extrahepatic note carries two clickable spans, and each span's
 * pos number picks the activity its click starts. All views are looked up once in onCreate and
 * captured by the listener lambdas, which share no other state.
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

public class biochemALP extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_alp);
        setTitle("High ALP");

        // Each lookup expects R.layout.biochem_alp to hold a view with this id and type. A missing
        // id yields null, and registering a listener on it then throws.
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
            // i is the id of the checked button. Any id not listed, including -1 when the group is
            // cleared, leaves the note unchanged.
            switch (i) {
                case R.id.rbDrugs:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.steroid_induced_alp));
                    break;
                case R.id.rbGrowing:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.physiological_alp_increase));
                    break;
                case R.id.rbLameness:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.bone_neoplasia_osteolytic_disease));
                    break;
                case R.id.rbToxins:
                    tvFirstSnack.setVisibility(View.VISIBLE);
                    tvFirstSnack.setText(getString(R.string.hepatotoxins_example));
                    break;
            }
        });

        // Down and up buttons swap places, so only one of each pair shows at a time.
        btnFirstDown.setOnClickListener(view -> {
            llSymptomatic.setVisibility(View.VISIBLE);
            btnFirstUp.setVisibility(View.VISIBLE);
            btnFirstDown.setVisibility(View.GONE);
        });

        // Unchecking the boxes fires their own listeners, which hide their notes. A box that is
        // already unchecked fires nothing, because its state does not change.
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
                String otherCausesText = "E.g.: suspected hyperadrenocorticism in dogs, hyperglycemia, " +
                        "hyperthyroidism (cats)/hypothyroidism (dogs), septicaemia, pancreatitis, "+
                        "cardiac failure causing ascites.\n\nTreat accordingly and recheck biochemistry after 4-6 weeks.";

                // The text and spans are rebuilt on every check. The offsets count from the
                // string's first character, so they must be redone whenever the wording changes.
                Spannable sb = new SpannableString(otherCausesText);

                ClickableSpan cortisol = new myClickableSpan(1);
                // "E.g.: suspected " is 16 characters long, so 16..36 covers the 20 letters of
                // "hyperadrenocorticism".
                sb.setSpan(cortisol, 16, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan glucose = new myClickableSpan(2);
                // "hyperglycemia" starts at index 46, after " in dogs, ", and is 13 letters long,
                // so it ends at 59.
                sb.setSpan(glucose, 46, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Without LinkMovementMethod the TextView does not pass touches to its
                // ClickableSpans, so the links would not respond.
                tvSecondSnack.setMovementMethod(LinkMovementMethod.getInstance());
                tvSecondSnack.setVisibility(View.VISIBLE);
                tvSecondSnack.setText(sb);
            } else {
                // Unchecking only hides the note. Its spanned text stays set until the next check
                // replaces it.
                tvSecondSnack.setVisibility(View.GONE);
            }
        });

        cbHepatic.setOnCheckedChangeListener((compoundButton, b) -> {
            if (cbHepatic.isChecked()) {
                tvThirdSnack.setVisibility(View.VISIBLE);
                tvThirdSnack.setText(getString(R.string.evidence_hepatobiliary_disease));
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

        // Collapsing the asymptomatic section only swaps visibility. Nothing inside it is reset.
        btnSecondUp.setOnClickListener(view -> {
            llAssymptomatic.setVisibility(View.GONE);
            btnSecondDown.setVisibility(View.VISIBLE);
            btnSecondUp.setVisibility(View.GONE);
        });
    }

    /**
     * Inner rather than static, so onClick can use biochemALP.this as the Intent context and call
     * the activity's startActivity.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * 1 opens biochemCortisol and 2 opens biochemGlucose. Any other value makes a click do
         * nothing.
         */
        int pos;

        myClickableSpan(int pos) {
            super();
            this.pos = pos;
        }

        @Override
        public void onClick(View tv) {
            if (pos == 1) {
                Intent intent = new Intent(biochemALP.this, biochemCortisol.class);
                startActivity(intent);
            } else if (pos == 2) {
                Intent intent = new Intent(biochemALP.this, biochemGlucose.class);
                startActivity(intent);
            }

        }
    }
}
