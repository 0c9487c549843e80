/*
 * Shows the lymphocytes page as two collapsible sections, one for a raised count and one for a
 * lowered count. Each section has a down button and an up button that swap visibility, so only one
 * of them shows at a time. The down button expands the section. The up button collapses it, clears
 * its radio group and hides its answer text. Picking a radio answer writes matching advice into
 * that section's answer text view, mostly from string resources. Two answers instead build a
 * SpannableString whose tappable phrase opens another page through myClickableSpan.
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

public class haemLymphocytes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views
        // and return null.
        setContentView(R.layout.haem_lymphocytes);
        setTitle("Lymphocytes");
        // The listeners below capture these views: the raised-count section uses the first five
        // and the lowered-count section uses the last five.
        final ImageButton BtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton BtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout linHigh = findViewById(R.id.highLayout);
        final RadioGroup rgHigh = findViewById(R.id.history);
        final TextView Snackbar = findViewById(R.id.tvSnackBar1);
        final ImageButton BtnDown2 = findViewById(R.id.secondBtnDown);
        final ImageButton BtnUp2 = findViewById(R.id.secondBtnUp);
        final LinearLayout linLow = findViewById(R.id.lowLayout);
        final RadioGroup rgLow = findViewById(R.id.history2);
        final TextView Snackbar2 = findViewById(R.id.tvSnackBar2);

        //higher lymphocyte count
        BtnDown.setOnClickListener(view -> {
            linHigh.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.VISIBLE);
            BtnDown.setVisibility(View.GONE);
        });

        BtnUp.setOnClickListener(view -> {
            linHigh.setVisibility(View.GONE);
            BtnDown.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.GONE);
            // clearCheck first replays the old answer, which shows the text view again, so it is
            // hidden after the clear. Reopening then starts with nothing selected.
            rgHigh.clearCheck();
            Snackbar.setVisibility(View.GONE);
        });

        //history higher lymphocytes
        rgHigh.setOnCheckedChangeListener((radioGroup, i) -> {
            // The checked id picks the advice. The id -1, sent when the group is cleared, matches
            // no case and leaves the text as it is.
            switch (i) {
                case R.id.rbPhysiological:
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(getString(R.string.lymphocytosis_physiological));
                    break;
                case R.id.rbCat:
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(getString(R.string.lymphocytosis_cat));
                    break;
                case R.id.rbYoung:
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(getString(R.string.reactive_lymphocytosis));
                    break;
                case R.id.rbReverse:
                    // Offsets 9 to 28 cover only the word hypoadrenocorticism: "Consider " is 9
                    // characters and the word is 19 more. Changing the sentence means recounting
                    // both offsets.
                    SpannableString ss = new SpannableString("Consider hypoadrenocorticism in dogs.");
                    // Position 1 makes a tap on the span open biochemCortisol.
                    myClickableSpan clickableSpan = new myClickableSpan(1);
                    ss.setSpan(clickableSpan, 9,28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan, so the link would not respond.
                    Snackbar.setMovementMethod(LinkMovementMethod.getInstance());
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(ss);
                    break;
                case R.id.rbNeoplasia:
                    Snackbar.setVisibility(View.VISIBLE);
                    Snackbar.setText(getString(R.string.lymphocytosis_neoplasia));
                    break;
            }
        });

        //lower lymphocyte count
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
            Snackbar2.setVisibility(View.GONE);
        });

        //history lower lymphocytes
        rgLow.setOnCheckedChangeListener((radioGroup, i) -> {
            // Same pattern as the raised-count group, but it writes to Snackbar2. The id -1 from
            // clearing matches no case here either.
            switch (i) {
                case R.id.rbInflammation:
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(getString(R.string.acute_inflammatory_response));
                    break;
                case R.id.rbStress:
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(getString(R.string.stress_steroid_response));
                    break;
                case R.id.rbResp:
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(getString(R.string.lymphopenia_lymphoma_chylothorax));
                    break;
                case R.id.rbLymphangiectasia:
                    SpannableString ss2 = new SpannableString("Intestinal function tests + abdominal imaging: rule out lymphangiectasia.");
                    myClickableSpan clickableSpan2 = new myClickableSpan(2);
                    // Offsets 0 to 19 cover "Intestinal function" (10 + 1 + 8 characters), and
                    // position 2 sends taps to intestinalFunction.
                    ss2.setSpan(clickableSpan2, 0,19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Snackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(ss2);
                    break;
                case R.id.rbDrugs:
                    Snackbar2.setVisibility(View.VISIBLE);
                    Snackbar2.setText(getString(R.string.lymphopenia_drugs));
                    break;
            }
        });

    }

    /**
     * A link span whose pos field picks the page a tap opens: 1 opens biochemCortisol, 2 opens
     * intestinalFunction, and any other value does nothing. It is an inner class, so it can use
     * haemLymphocytes.this as the Intent context and call the activity's startActivity.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {
            if (pos == 1) {
                Intent intent1 = new Intent(haemLymphocytes.this, biochemCortisol.class);
                startActivity(intent1);
            } else if (pos == 2) {
                Intent intent3 = new Intent(haemLymphocytes.this, intestinalFunction.class);
                startActivity(intent3);
            }
        }
    }
}
