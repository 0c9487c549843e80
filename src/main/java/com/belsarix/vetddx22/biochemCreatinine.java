/*
 * Walks a high-creatinine case through a short decision tree. The urine specific gravity answer
 * decides whether the follow-up history and no-cause groups are shown at all, and each group's
 * answer fills its own text view. Some answers contain tappable words, built as SpannableStrings
 * with myClickableSpan, which opens another screen picked by the number the span was created with.
 * The USG listener is the only place that shows or hides the follow-up groups, and it clears them
 * as it shows them so they start empty.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class biochemCreatinine extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_creatinine);
        setTitle("High Creatinine");

        RadioGroup rgUsg = findViewById(R.id.USG);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);
        TextView tvHistory = findViewById(R.id.tvHistory);
        RadioGroup history = findViewById(R.id.history);
        TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        TextView tvNoCause = findViewById(R.id.tvNoCause);
        RadioGroup noCause = findViewById(R.id.noCause);
        TextView tvSnackBar4 = findViewById(R.id.tvSnackBar4);

        rgUsg.setOnCheckedChangeListener((group1, checkedId) -> {
            switch (checkedId) {
                // A normal specific gravity ends the tree: the dehydration advice is shown, and
                // both follow-up groups and their results are hidden. The groups are not cleared
                // here; that happens when the low branch shows them again.
                case R.id.rbNormalUSG: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.correct_dehydration_repeat));

                    tvHistory.setVisibility(View.GONE);
                    history.setVisibility(View.GONE);
                    tvNoCause.setVisibility(View.GONE);
                    noCause.setVisibility(View.GONE);

                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    break;
                }
                case R.id.rbLowUSG: {
                    // show currently hidden options
                    tvHistory.setVisibility(View.VISIBLE);
                    // The history and no-cause selections are cleared before the groups are shown,
                    // so they always start empty. Each clear first fires its listener with the old
                    // answer, so tvSnackBar3 and tvSnackBar4 are hidden explicitly below.
                    history.clearCheck();
                    history.setVisibility(View.VISIBLE);
                    tvNoCause.setVisibility(View.VISIBLE);
                    noCause.clearCheck();
                    noCause.setVisibility(View.VISIBLE);

                    // The text is a literal so the span offsets below can index into it; a tap on
                    // either span goes through myClickableSpan with number 1 or 2.
                    SpannableString spannableString = new SpannableString("Suspected renal azotaemia. However, hypoadrenocorticism in dogs and hypercalcaemia can prevent urine concentration despite normal renal function and should be considered.\n\nThe next step is to rule out primary causes of kidney injury.");
                    myClickableSpan clickableSpan1 = new myClickableSpan(1);
                    myClickableSpan clickableSpan2 = new myClickableSpan(2);
                    // Span offsets are character positions in the literal above. 35–55 covers the
                    // space before "hypoadrenocorticism" plus the word, and 67–82 the space before
                    // "hypercalcaemia" plus the word, so any rewording must recompute them.
                    spannableString.setSpan(clickableSpan1, 35, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(clickableSpan2,67,82,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView draws the spans but does not pass
                    // taps to them, so it is set on every branch that shows a span.
                    tvSnackBar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(spannableString);

                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    break;
                }
            }
        });

        // Five history answers set plain strings, while the Addison's and leptospirosis answers
        // build linked text instead. Every answer writes to tvSnackBar3, so the latest choice
        // replaces what was there.
        history.setOnCheckedChangeListener((group2, checkedId) -> {
            switch (checkedId) {
                case R.id.rbPyelonephritis: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.creatinine_pyelonephritis));
                    break;
                }
                case R.id.rbDiuretics: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.adjust_dose));
                    break;
                }
                case R.id.rbNephrotoxic: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.stop_nephrotoxic_medication));
                    break;
                }
                case R.id.rbEthyleneGlycol: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.ethylene_glycol_toxicity_creatinine));
                    break;
                }
                case R.id.rbLilly: {
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.lilly_toxicity));
                    break;
                }
                case R.id.rbAddisons: {
                    SpannableString spannableString1 = new SpannableString("Rule out pancreatitis.\n\nConsider hypoadrenocorticism.");
                    myClickableSpan clickableSpan1 = new myClickableSpan(3);
                    // In this literal "Consider" ends at 31 and a space sits at 32, so 33–52 spans
                    // exactly "hypoadrenocorticism" (19 letters); the span uses number 3, which
                    // opens biochemCortisol.
                    spannableString1.setSpan(clickableSpan1, 33, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar3.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(spannableString1);
                    break;
                }
                case R.id.rbLepto: {
                    SpannableString spannableString = new SpannableString("Rule out leptospirosis.");
                    myClickableSpan clickableSpan = new myClickableSpan(4);
                    // Offsets 9–22 cover exactly "leptospirosis" (13 letters after the 9
                    // characters of "Rule out "), and number 4 sends the tap to infDogLepto.
                    spannableString.setSpan(clickableSpan, 9, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar3.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(spannableString);
                    break;
                }
            }
        });

        // The no-cause group separates acute from chronic cases, each answer filling tvSnackBar4;
        // it is only reachable after a low specific gravity answer has made it visible.
        noCause.setOnCheckedChangeListener((group3, checkedId) -> {
            switch (checkedId) {
                case R.id.rbAcute: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.acute_kidney_injury));
                    break;
                }
                case R.id.rbChronic: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.follow_iris_guidelines));
                    break;
                }
            }
        });

    }

    /**
     * An inner, non-static class, so onClick can call the activity's startActivity with
     * biochemCreatinine.this. The number given to the constructor picks the target: 1 and 3 both
     * open biochemCortisol, 2 opens electrCalcium and 4 opens infDogLepto. With any other number,
     * a tap does nothing.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int i) {
            pos = i;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (pos == 1) {
                startActivity(new Intent(biochemCreatinine.this, biochemCortisol.class));
            } else if (pos == 2) {
                startActivity(new Intent(biochemCreatinine.this, electrCalcium.class));
            } else if (pos == 3) {
                startActivity(new Intent(biochemCreatinine.this, biochemCortisol.class));
            } else if (pos == 4) {
                startActivity(new Intent(biochemCreatinine.this, infDogLepto.class));
            }
        }
    }

}
