/*
 * Builds the sodium screen as two collapsible sections of radio questions, where the answer chosen
 * in a group shows a matching explanatory text under that group. The first down/up button pair
 * shows and hides highLayout with radio groups 1 and 2, and the second pair does the same for
 * lowLayout with groups 4, 5 and 6. Every listener set in onCreate is anonymous and closes over
 * the views found there, so the activity keeps no field state. The one shared helper is
 * myClickableSpan, which turns a word in a message into a tap target that opens the cortisol
 * screen. Collapsing a section clears its answers and hides their texts, so reopening it starts
 * blank.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class electrSodium extends AppCompatActivity {

    /**
     * Clickable span whose tap starts another activity chosen by pos; it is created with 1 for
     * radioGroup2's rbDI message and with 2 for radioGroup6's rbAzotaemia message. Being an inner,
     * non-static class, it holds the enclosing activity, which lets onClick call startActivity and
     * build the Intent from electrSodium.this.
     */
    public class myClickableSpan extends ClickableSpan {

        /**
         * Picks the destination in onClick; the constructor sets it once.
         */
        int pos;

        myClickableSpan(int position) {
            pos = position;
        }

        @Override
        public void onClick(@NonNull View view) {
            // Both 1 and 2 open biochemCortisol; any other value makes the tap do nothing.
            if (pos == 1) {
                startActivity(new Intent(electrSodium.this, biochemCortisol.class));
            } else if (pos == 2) {
                startActivity(new Intent(electrSodium.this, biochemCortisol.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail at the first setOnClickListener.
        setContentView(R.layout.electr_sodium);

        setTitle("Sodium");

        // All views are final locals so the anonymous listeners can capture them; groups 1 and 2
        // with their texts belong to highLayout, and groups 4 to 6 to lowLayout.
        final ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout highLayout = findViewById(R.id.highLayout);
        final RadioGroup radioGroup1 = findViewById(R.id.history);
        final TextView snackbar1 = findViewById(R.id.tvSnackBar1);
        final RadioGroup radioGroup2 = findViewById(R.id.biochem);
        final TextView snackbar2 = findViewById(R.id.tvSnackBar2);
        final ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        final ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        final LinearLayout lowLayout = findViewById(R.id.lowLayout);
        final RadioGroup radioGroup4 = findViewById(R.id.clinical);
        final TextView snackbar4 = findViewById(R.id.tvSnackBar4);
        final RadioGroup radioGroup5 = findViewById(R.id.history2);
        final TextView snackbar5 = findViewById(R.id.tvSnackBar5);
        final RadioGroup radioGroup6 = findViewById(R.id.biochem2);
        final TextView snackbar6 = findViewById(R.id.tvSnackBar6);

        firstBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding swaps the visible button to the up arrow, so the same spot then
                // collapses the section.
                highLayout.setVisibility(View.VISIBLE);
                firstBtnUp.setVisibility(View.VISIBLE);
                firstBtnDown.setVisibility(View.GONE);
            }
        });
        firstBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the section and restores the down arrow before resetting the
                // answers.
                highLayout.setVisibility(View.GONE);
                firstBtnDown.setVisibility(View.VISIBLE);
                firstBtnUp.setVisibility(View.GONE);
                // clearCheck first replays the old answer, which shows its text again, then fires
                // -1. The text is therefore hidden explicitly right after.
                radioGroup1.clearCheck();
                snackbar1.setVisibility(View.GONE);
                radioGroup2.clearCheck();
                snackbar2.setVisibility(View.GONE);
            }
        });
        // Each case shows snackbar1 and replaces its text with the string for the chosen history
        // answer; an id not listed here, including -1, leaves the current text as it is.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbGI:
                        snackbar1.setVisibility(View.VISIBLE);
                        snackbar1.setText(R.string.hypovolaemic_water_loss);
                        break;
                    case R.id.rbThirst:
                        snackbar1.setVisibility(View.VISIBLE);
                        snackbar1.setText(getString(R.string.neuro_hypernatraemia));
                        break;
                    case R.id.rbWater:
                        snackbar1.setVisibility(View.VISIBLE);
                        snackbar1.setText(getString(R.string.chronic_hypernatraemia_water_access));
                        break;
                    case R.id.rbDiuresis:
                        snackbar1.setVisibility(View.VISIBLE);
                        snackbar1.setText(getString(R.string.hypernatraemia_osmotic));
                        break;
                    case R.id.rbSalt:
                        snackbar1.setVisibility(View.VISIBLE);
                        snackbar1.setText(getString(R.string.acute_hypernatraemia_salt_intoxication));
                        break;
                }
            }
        });
        // Same pattern for the biochemistry group, except that rbDI builds a spanned message with
        // a link instead of a plain resource string.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbAzotaemia:
                        snackbar2.setVisibility(View.VISIBLE);
                        snackbar2.setText(getString(R.string.hypovolaemia_fluid_loss));
                        break;
                    case R.id.rbDI:
                        // Span 9 to 28 (end exclusive) covers exactly the 19 letters of
                        // hypoadrenocorticism, because "Rule out " is 9 characters; editing the
                        // sentence means recounting both offsets.
                        SpannableString ss = new SpannableString("Rule out hypoadrenocorticism in dogs. Consider diabetes insipidus.");
                        ClickableSpan clickableSpan = new myClickableSpan(1);
                        ss.setSpan(clickableSpan, 9, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod routes taps on the TextView to the ClickableSpan, and
                        // without it the word would be drawn but not respond. It stays set on
                        // snackbar2 when later choices show plain text.
                        snackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                        snackbar2.setVisibility(View.VISIBLE);
                        snackbar2.setText(ss);
                        break;
                    case R.id.rbHyperglycaemia:
                        snackbar2.setVisibility(View.VISIBLE);
                        snackbar2.setText(getString(R.string.osmotic_diuresis));
                        break;
                    case R.id.rbNormal:
                        snackbar2.setVisibility(View.VISIBLE);
                        snackbar2.setText(getString(R.string.primary_hyperaldoteronism));
                        break;
                }
            }
        });
        // Same expand behaviour as the first pair, applied to lowLayout.
        secondBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowLayout.setVisibility(View.VISIBLE);
                secondBtnUp.setVisibility(View.VISIBLE);
                secondBtnDown.setVisibility(View.GONE);
            }
        });
        secondBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowLayout.setVisibility(View.GONE);
                secondBtnDown.setVisibility(View.VISIBLE);
                secondBtnUp.setVisibility(View.GONE);
                // None of the group listeners has a case for -1, so clearCheck alone would leave
                // the previous message showing; each clear is therefore paired with hiding its
                // text.
                radioGroup4.clearCheck();
                snackbar4.setVisibility(View.GONE);
                radioGroup5.clearCheck();
                snackbar5.setVisibility(View.GONE);
                radioGroup6.clearCheck();
                snackbar6.setVisibility(View.GONE);
            }
        });
        // Volume-status answers for hyponatraemia; each of the three choices maps to its own
        // resource string.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHypervolaemia:
                        snackbar4.setVisibility(View.VISIBLE);
                        snackbar4.setText(getString(R.string.hyponatraemia_hypervolaemia_dx));
                        break;
                    case R.id.rbHypovolaemia:
                        snackbar4.setVisibility(View.VISIBLE);
                        snackbar4.setText(getString(R.string.hyponatraemia_hypovolaemia));
                        break;
                    case R.id.rbNormovolaemia:
                        snackbar4.setVisibility(View.VISIBLE);
                        snackbar4.setText(getString(R.string.hyponatraemia_normovolaemia));
                        break;
                }
            }
        });
        // History answers for hyponatraemia, using the same show-and-set pattern as the other
        // groups.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbGI2:
                        snackbar5.setVisibility(View.VISIBLE);
                        snackbar5.setText(getString(R.string.hypovolaemic_hyponatraemia_fluid_loss));
                        break;
                    case R.id.rbMannitol:
                        snackbar5.setVisibility(View.VISIBLE);
                        snackbar5.setText(getString(R.string.mannitol_fluids_hyponatraemia));
                        break;
                    case R.id.rbTrauma:
                        snackbar5.setVisibility(View.VISIBLE);
                        snackbar5.setText(getString(R.string.cerebral_salt_wasting_syndrome));
                        break;
                    case R.id.rbWater2:
                        snackbar5.setVisibility(View.VISIBLE);
                        snackbar5.setText(getString(R.string.hypervolaemic_hyponatraemia));
                        break;
                }
            }
        });
        // rbAzotaemia and rbHyperglycaemia are the same id constants matched in radioGroup2's
        // listener. Each listener only receives changes from its own group, so the shared
        // constants still give each group its own message.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbAzotaemia:
                        // The blank line comes after the first sentence, so the link stays at 9 to
                        // 28 over hypoadrenocorticism; myClickableSpan(2) opens the same cortisol
                        // screen as 1.
                        SpannableString ss = new SpannableString("Rule out hypoadrenocorticism in dogs.\n\nConsider kidney disease.");
                        ClickableSpan clickableSpan = new myClickableSpan(2);
                        ss.setSpan(clickableSpan, 9, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        snackbar6.setMovementMethod(LinkMovementMethod.getInstance());
                        snackbar6.setVisibility(View.VISIBLE);
                        snackbar6.setText(ss);
                        break;
                    case R.id.rbHyperglycaemia:
                        snackbar6.setVisibility(View.VISIBLE);
                        snackbar6.setText(getString(R.string.osmotic_diuresis));
                        break;
                    case R.id.rbLiver:
                        snackbar6.setVisibility(View.VISIBLE);
                        snackbar6.setText(getString(R.string.advanced_liver_failure));
                        break;
                    case R.id.rbNephrotic:
                        snackbar6.setVisibility(View.VISIBLE);
                        snackbar6.setText(getString(R.string.nephrotic_syndrome_dx));
                        break;
                }
            }
        });

    }
}
