/*
 * Presents an incontinence workup as collapsible sections followed by chained questions. Four
 * down/up button pairs reveal the observation, physical exam and neurologic texts and the urine
 * findings question. The urine question links to other algorithms or shows a UTI note in
 * tvSnackbar1. The posturing answer picks which follow-up question is shown, storage for yes and
 * emptying for no, and both follow-ups write their result into the shared tvSnackbar2. All state
 * lives in view visibility and checked state.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class renalIncontinence extends AppCompatActivity {

    /**
     * All views are looked up right after setContentView and before any listener, since each
     * lambda can only capture local variables already declared.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renal_incontinence);

        this.setTitle("Urinary incontinence");

        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        TextView tvObservation = findViewById(R.id.tvObservation);
        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        TextView tvPE = findViewById(R.id.tvPE);
        ImageButton thirdBtnDown = findViewById(R.id.thirdBtnDown);
        ImageButton thirdBtnUp = findViewById(R.id.thirdBtnUp);
        TextView tvNeuro = findViewById(R.id.tvNeuro);
        ImageButton fourthBtnDown = findViewById(R.id.fourthBtnDown);
        ImageButton fourthBtnUp = findViewById(R.id.fourthBtnUp);
        RadioGroup rgUrine = findViewById(R.id.rgUrine);
        TextView tvSnackbar1 = findViewById(R.id.tvSnackbar1);
        RadioGroup rgPosturing = findViewById(R.id.rgPosturing);
        TextView tvStorage = findViewById(R.id.tvStorage);
        RadioGroup rgStorage = findViewById(R.id.rgStorage);
        TextView tvEmptying = findViewById(R.id.tvEmptying);
        RadioGroup rgEmptying = findViewById(R.id.rgEmptying);
        TextView tvSnackbar2 = findViewById(R.id.tvSnackbar2);
        ImageButton referencesBtnDown = findViewById(R.id.referencesBtnDown);
        ImageButton referencesBtnUp = findViewById(R.id.referencesBtnUp);
        TextView tvReferences = findViewById(R.id.tvReferences);

        // Each section has a down and an up button that swap visibility, so only one shows at a
        // time. The first three sections just show or hide one text.
        firstBtnDown.setOnClickListener(v -> {
            tvObservation.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        firstBtnUp.setOnClickListener(v -> {
            tvObservation.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);
        });

        secondBtnDown.setOnClickListener(v -> {
            tvPE.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });

        secondBtnUp.setOnClickListener(v -> {
            tvPE.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });

        thirdBtnDown.setOnClickListener(v -> {
            tvNeuro.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.VISIBLE);
            thirdBtnDown.setVisibility(View.GONE);
        });

        thirdBtnUp.setOnClickListener(v -> {
            tvNeuro.setVisibility(View.GONE);
            thirdBtnDown.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.GONE);
        });

        fourthBtnDown.setOnClickListener(v -> {
            rgUrine.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.VISIBLE);
            fourthBtnDown.setVisibility(View.GONE);
        });

        // Collapsing the urine section also resets it. clearCheck first replays the old pick into
        // the listener, which sets tvSnackbar1 visible again, so tvSnackbar1 is hidden only after
        // the clear and reopening shows the question unanswered.
        fourthBtnUp.setOnClickListener(v -> {
            rgUrine.setVisibility(View.GONE);
            fourthBtnDown.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.GONE);
            rgUrine.clearCheck();
            tvSnackbar1.setVisibility(View.GONE);
        });

        // Hematuria and PU/PD show links and UTI shows a plain resource string. A -1 from a clear
        // matches no case and changes nothing.
        rgUrine.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbHematuria:
                    SpannableString hematuria = new SpannableString("See discolored urine algorithm for red urine.");
                    // "See " ends at 4, and "discolored urine" is 10 + 1 + 5 = 16 characters, so 4
                    // to 20 makes both words the link. Code 2 opens renalDiscoloredUrine.
                    hematuria.setSpan(new myClickableSpan(2), 4, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(hematuria);
                    break;
                case R.id.rbPuPd:
                    SpannableString see_polyuria = new SpannableString("See polyuria algorithm.");
                    // 4 to 12 covers the eight letters of "polyuria", and code 1 opens renalPuPd.
                    see_polyuria.setSpan(new myClickableSpan(1), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(see_polyuria);
                    break;
                case R.id.rbUTI:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.incontinence_uti));
                    break;
            }
        });

        // Each branch clears the follow-up question it is about to show, so no pick from an
        // earlier visit stays selected, and hides the other follow-up question. The clear can
        // replay the old pick, which rewrites tvSnackbar2, so tvSnackbar2 is emptied afterwards.
        // It stays visible but blank.
        rgPosturing.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbNo:
                    tvEmptying.setVisibility(View.VISIBLE);
                    rgEmptying.clearCheck();
                    rgEmptying.setVisibility(View.VISIBLE);
                    tvStorage.setVisibility(View.GONE);
                    rgStorage.setVisibility(View.GONE);
                    tvSnackbar2.setText("");
                    break;
                case R.id.rbYes:
                    tvStorage.setVisibility(View.VISIBLE);
                    rgStorage.clearCheck();
                    rgStorage.setVisibility(View.VISIBLE);
                    tvEmptying.setVisibility(View.GONE);
                    rgEmptying.setVisibility(View.GONE);
                    tvSnackbar2.setText("");
                    break;
            }
        });

        // Each storage outcome shows its resource string in tvSnackbar2, replacing any earlier
        // result. A -1 from the posturing listener's clear matches no case, and the text is
        // emptied there instead.
        rgStorage.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbUSMI:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.USMI_diagnosis));
                    break;
                case R.id.rbOther:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.usmi_others));
                    break;
                case R.id.rbEctopic:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.ectopic_ureter_diagnosis));
                    break;
            }
        });

        // Five emptying outcomes each write one resource string into the shared tvSnackbar2. A
        // cleared group sends -1, which falls through every case.
        rgEmptying.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbUMN:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.UMN_treatment));
                    break;
                case R.id.rbLMN:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.detrusor_atony_treatment));
                    break;
                case R.id.rbStranguria:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.stranguria_diagnosis));
                    break;
                case R.id.rbPosturing:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.orthopaedic));
                    break;
                case R.id.rbDUD:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.dud_diagnosis));
                    break;
            }
        });

        // Same swap as the section buttons: only one of down and up is visible, and down opens
        // tvReferences.
        referencesBtnDown.setOnClickListener(v -> {
            tvReferences.setVisibility(View.VISIBLE);
            referencesBtnUp.setVisibility(View.VISIBLE);
            referencesBtnDown.setVisibility(View.GONE);
        });

        referencesBtnUp.setOnClickListener(v -> {
            tvReferences.setVisibility(View.GONE);
            referencesBtnDown.setVisibility(View.VISIBLE);
            referencesBtnUp.setVisibility(View.GONE);
        });

    }

    /**
     * In this class, code 1 opens renalPuPd and code 2 opens renalDiscoloredUrine. Any other value
     * does nothing. Code 1 matches the span class of the same name in renalDiscoloredUrine, but
     * code 2 differs (there it opens biochemBilirubin).
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * Because the class is inner and non-static, each span reaches its activity through
         * renalIncontinence.this to start the target. pos is fixed once by the constructor.
         */
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (pos == 1){
                startActivity(new Intent(renalIncontinence.this, renalPuPd.class));
            } else if (pos == 2){
                startActivity(new Intent(renalIncontinence.this, renalDiscoloredUrine.class));
            }
        }
    }
}
