/*
 * A polyuria and polydipsia workup screen. The urine specific gravity group writes a fixed
 * interpretation into tvSnackbar0. The minimum database group writes into the single line
 * tvSnackbar2, and some of those texts carry a link. Two checkboxes each show or hide their own
 * result line, and a down and up button pair toggles the references. Each link's number decides
 * which screen opens, and the groups and checkboxes do not affect one another.
 */
package com.belsarix.vetddx22;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * There are no fields; the listeners capture the view references found in onCreate and keep no
 * other state.
 */
public class renalPuPd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renal_pupd);
        this.setTitle("Polyuria / polydipsia");

        final RadioGroup rgUSG = (RadioGroup) findViewById(R.id.rgUSG);
        final TextView tvSnackbar0 = (TextView) findViewById(R.id.tvSnackbar0);
        final RadioGroup rgMDB = (RadioGroup) findViewById(R.id.rgMDB);
        final TextView tvSnackbar2 = (TextView) findViewById(R.id.tvSnackbar2);
        final CheckBox cbCushings = (CheckBox) findViewById(R.id.cbCushings);
        final TextView tvCushings = (TextView) findViewById(R.id.tvCushings);
        final CheckBox cbNoDx = (CheckBox) findViewById(R.id.cbNoDx);
        final TextView tvNoDx = (TextView) findViewById(R.id.tvNoDx);

        final ImageButton btnReferencesDown = (ImageButton) findViewById(R.id.referencesBtnDown);
        final ImageButton btnReferencesUp = (ImageButton) findViewById(R.id.referencesBtnUp);
        final TextView tvReferences = (TextView) findViewById(R.id.tvReferences);

        // Only the text of tvSnackbar0 changes; nothing here shows or hides it.
        rgUSG.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHypo:
                    tvSnackbar0.setText(getString(R.string.hyposthenuria));
                    break;
                case R.id.rbIso:
                    tvSnackbar0.setText(getString(R.string.isosthenuria));
                    break;
                case R.id.rbMinConcentrated:
                    tvSnackbar0.setText(getString(R.string.minimally_concentrated_urine));
                    break;
            }
        });

        // Every answer writes into the one line tvSnackbar2, so each choice replaces the previous
        // text. Linked answers also set the movement method and make the line visible, while the
        // plain-text answers (Fanconi, hyperthyroidism, leukocytosis, liver, sediment) only
        // replace the text.
        rgMDB.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbAzotaemia:
                    // The span 52 to 62 covers exactly "creatinine": "See " ends at index 51, and
                    // the word is ten characters long.
                    SpannableString ssAzotaemia = new SpannableString("Consider kidney disease or hypoadrenocorticism. See creatinine algorithm.");
                    ssAzotaemia.setSpan(new myClickableSpan(2),52,62,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ssAzotaemia);
                    break;
                case R.id.rbDM:
                    SpannableString ssDiabetes = new SpannableString("Consider diabetes mellitus. See high glucose algorithm.");
                    // In this sentence, "See " ends at index 31, so 32 to 44 covers "high
                    // glucose".
                    ssDiabetes.setSpan(new myClickableSpan(1),32,44,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ssDiabetes);
                    break;
                case R.id.rbFanconi:
                    tvSnackbar2.setText(getString(R.string.renal_glucosuria));
                    break;
                case R.id.rbHypercalcaemia:
                    SpannableString ssHypercalcaemia = new SpannableString("See high calcium algorithm.");
                    // Here 9 to 16 covers "calcium", after "See high " (indexes 0 to 8).
                    ssHypercalcaemia.setSpan(new myClickableSpan(3),9,16,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ssHypercalcaemia);
                    break;
                case R.id.rbHyperkalaemia:
                    SpannableString ssHyperkalaemia = new SpannableString("Consider hypoadrenocorticism.");
                    // Numbers 5 here and 7 in the Cushing's link both open biochemCortisol, so the
                    // two links reach the same screen.
                    ssHyperkalaemia.setSpan(new myClickableSpan(5),9,29,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ssHyperkalaemia);
                    break;
                case R.id.rbHyperthyroidism:
                    tvSnackbar2.setText(getString(R.string.hyperthyroidism));
                    break;
                case R.id.rbHypokalaemia:
                    SpannableString ssHypokalaemia = new SpannableString("See low potassium algorithm.");
                    // "See low " fills indexes 0 to 7, so 8 to 17 covers "potassium"; the sodium
                    // span below uses the same start, and 8 to 14 covers "sodium".
                    ssHypokalaemia.setSpan(new myClickableSpan(4),8,17,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ssHypokalaemia);
                    break;
                case R.id.rbHyponatraemia:
                    SpannableString ssHyponatraemia = new SpannableString("See low sodium algorithm.");
                    ssHyponatraemia.setSpan(new myClickableSpan(6),8,14,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ssHyponatraemia);
                    break;
                case R.id.rbLeukocytosis:
                    tvSnackbar2.setText(getString(R.string.infection));
                    break;
                case R.id.rbLiver:
                    tvSnackbar2.setText(getString(R.string.severe_liver_disease));
                    break;
                case R.id.rbSediment:
                    tvSnackbar2.setText(getString(R.string.pyelonephritis));
                    break;
            }
        });

        // Checking rebuilds and shows the linked text, and unchecking hides it; both checkboxes
        // work independently of the radio groups.
        cbCushings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {

                SpannableString ssCushings = new SpannableString("Rule out hyperadrenocorticism (Cushing's disease).");
                // After "Rule out " (indexes 0 to 8), 9 to 29 covers the twenty letters of
                // "hyperadrenocorticism".
                ssCushings.setSpan(new myClickableSpan(7),9,29,SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCushings.setMovementMethod(LinkMovementMethod.getInstance());
                tvCushings.setVisibility(View.VISIBLE);
                tvCushings.setText(ssCushings);
            } else {
                tvCushings.setVisibility(View.GONE);
            }
        });

        cbNoDx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                tvNoDx.setVisibility(View.VISIBLE);
                tvNoDx.setText(getString(R.string.weird_and_wonderful));
            } else {
                tvNoDx.setVisibility(View.GONE);
            }
        });

        // References
        btnReferencesDown.setOnClickListener(v -> {
            tvReferences.setVisibility(View.VISIBLE);
            btnReferencesUp.setVisibility(View.VISIBLE);
            btnReferencesDown.setVisibility(View.GONE);
        });

        btnReferencesUp.setOnClickListener(v -> {
            tvReferences.setVisibility(View.GONE);
            btnReferencesDown.setVisibility(View.VISIBLE);
            btnReferencesUp.setVisibility(View.GONE);
        });
    }

    /**
     * This is an inner class, so onClick can call this activity's startActivity; each link gets
     * its own instance, and the number passed in picks the screen.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * Values 1 to 7 are used above, and 5 and 7 lead to the same screen; with any other value,
         * a click opens nothing.
         */
        int pos;
        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {
            if (pos == 1) {
                startActivity(new Intent(renalPuPd.this,biochemGlucose.class));
            }
            else if (pos == 2) {
                startActivity(new Intent(renalPuPd.this,biochemCreatinine.class));
            }
            else if (pos == 3) {
                startActivity(new Intent(renalPuPd.this,electrCalcium.class));
            }
            else if (pos == 4) {
                startActivity(new Intent(renalPuPd.this,electrPotassium.class));
            }
            else if (pos == 5) {
                startActivity(new Intent(renalPuPd.this,biochemCortisol.class));
            }
            else if (pos == 6) {
                startActivity(new Intent(renalPuPd.this,electrSodium.class));
            }
            else if (pos == 7) {
                startActivity(new Intent(renalPuPd.this,biochemCortisol.class));
            }
        }
    }
}
