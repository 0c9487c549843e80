/*
 * Shows an interactive screen for high bilirubin as two expandable sections, anaemia and no
 * anaemia. Expanding the anaemia section writes a note whose link, a myClickableSpan, opens
 * haemAnaemia. The no-anaemia section holds an ultrasound radio group whose answer chooses between
 * two notes. Collapsing that section clears the answer and hides its note.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class biochemBilirubin extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_bilirubin);
        setTitle("High Bilirubin");

        ImageButton btnFirstDown = findViewById(R.id.firstBtnDown);
        ImageButton btnFirstUp = findViewById(R.id.firstBtnUp);
        LinearLayout llAnaemia = findViewById(R.id.anaemiaLayout);
        TextView tvFirstSnack = findViewById(R.id.tvSnackBar0);
        ImageButton btnSecondDown = findViewById(R.id.secondBtnDown);
        ImageButton btnSecondUp = findViewById(R.id.secondBtnUp);
        LinearLayout llNoAnaemia = findViewById(R.id.noAnaemiaLayout);
        RadioGroup rgPost = findViewById(R.id.rgUltrasound);
        TextView tvSecondSnack = findViewById(R.id.tvSnackBar2);

        btnFirstDown.setOnClickListener(view -> {
            llAnaemia.setVisibility(View.VISIBLE);
            btnFirstUp.setVisibility(View.VISIBLE);
            btnFirstDown.setVisibility(View.GONE);

            // The note and its span are rebuilt each time the section expands.
            String anaemiaNote = "Hyperbilirubinemia likely pre-hepatic due to haemolysis. See hemolytic anaemia.";

            Spannable sb = new SpannableString(anaemiaNote);
            ClickableSpan clickableSpan = new myClickableSpan(1);

            // "anaemia" begins at index 71, after "... See hemolytic ", so 71..78 links that one
            // word and stops before the final full stop.
            sb.setSpan(clickableSpan, 71, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
            tvFirstSnack.setMovementMethod(LinkMovementMethod.getInstance());
            tvFirstSnack.setVisibility(View.VISIBLE);
            tvFirstSnack.setText(sb);
        });

        // Collapsing leaves the anaemia note's text and visibility as they were.
        btnFirstUp.setOnClickListener(view -> {
            llAnaemia.setVisibility(View.GONE);
            btnFirstDown.setVisibility(View.VISIBLE);
            btnFirstUp.setVisibility(View.GONE);
        });

        btnSecondDown.setOnClickListener(view -> {
            llNoAnaemia.setVisibility(View.VISIBLE);
            btnSecondUp.setVisibility(View.VISIBLE);
            btnSecondDown.setVisibility(View.GONE);
        });

        btnSecondUp.setOnClickListener(view -> {
            llNoAnaemia.setVisibility(View.GONE);
            btnSecondDown.setVisibility(View.VISIBLE);
            btnSecondUp.setVisibility(View.GONE);
            // clearCheck reports the old answer, which re-shows a note, and then -1, which matches
            // no case. The hide that follows is what leaves the note blank.
            rgPost.clearCheck();
            tvSecondSnack.setVisibility(View.GONE);
        });

        rgPost.setOnCheckedChangeListener((radioGroup, i) -> {
            // The two ultrasound answers write different notes into the same TextView.
            switch (i) {
                case R.id.rbDiagnostic:
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(getString(R.string.bilirubin_post_hepatic));
                    break;
                case R.id.rbNonDiagnostic:
                    tvSecondSnack.setVisibility(View.VISIBLE);
                    tvSecondSnack.setText(getString(R.string.bilirubin_hepatic));
                    break;
            }
        });
    }

    public class myClickableSpan extends ClickableSpan {
        /**
         * Only 1 is handled and opens haemAnaemia. Any other value makes a tap do nothing.
         */
        int pos;

        myClickableSpan(int pos) {
            super();
            this.pos = pos;
        }

        @Override
        public void onClick(View tv) {
            if (pos == 1) {
                Intent intent1 = new Intent(biochemBilirubin.this, haemAnaemia.class);
                startActivity(intent1);
            }

        }
    }
}
