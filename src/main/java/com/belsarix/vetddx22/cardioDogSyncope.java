/*
 * Builds a reference screen of collapsible sections and uses no stored state: only view visibility
 * changes. Each section has a down/up button pair whose click handlers swap which button shows and
 * reveal or hide a text view or a layout. A panel of checkboxes shows or hides explanation text
 * for each checkbox. Two of those texts carry tappable words. Each tappable word is backed by an
 * inner myClickableSpan, whose integer code picks the activity to open.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class cardioDogSyncope extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, because they search it;
        // run earlier, they would return null and the listener registrations would throw.
        setContentView(R.layout.cardio_dog_syncope);
        // Letting the user know which screen they're on
        setTitle("Syncope / episodic collapse");

        // Importing my buttons and textviews
        ImageButton first_btn_down = (ImageButton) findViewById(R.id.firstBtnDown);
        // The handlers below keep each pair exclusive: a click hides the tapped button and shows
        // its partner, so only one direction is offered at a time.
        ImageButton first_btn_up = (ImageButton) findViewById(R.id.firstBtnUp);
        TextView snackbar1 = (TextView) findViewById(R.id.tvSnackbarWeakness);

        ImageButton second_btn_down = (ImageButton) findViewById(R.id.secondBtnDown);
        ImageButton second_btn_up = (ImageButton) findViewById(R.id.secondBtnUp);
        TextView snackbar2 = (TextView) findViewById(R.id.tvSnackBarSeizures);

        ImageButton third_btn_down = (ImageButton) findViewById(R.id.thirdBtnDown);
        ImageButton third_btn_up = (ImageButton) findViewById(R.id.thirdBtnUp);
        TextView snackbar3 = (TextView) findViewById(R.id.tvSnackBarCardio);

        ImageButton fourth_btn_down = (ImageButton) findViewById(R.id.fourthBtnDown);
        ImageButton fourth_btn_up = (ImageButton) findViewById(R.id.fourthBtnUp);
        TextView snackbar4 = (TextView) findViewById(R.id.tvSnackBarResp);

        ImageButton fifth_btn_down = (ImageButton) findViewById(R.id.fifthBtnDown);
        ImageButton fifth_btn_up = (ImageButton) findViewById(R.id.fifthBtnUp);
        // Unlike the first four sections, this pair toggles a whole LinearLayout, which holds the
        // checkbox panel, rather than a single text view.
        LinearLayout fifthLayout = (LinearLayout) findViewById(R.id.DiagnosticsLayout);

        // Each checkbox is paired with the text view it shows, and each listener touches only its
        // own pair, so any mix of boxes can be open together.
        CheckBox cb1 = (CheckBox) findViewById(R.id.cbBloods);
        TextView tvCB1 = (TextView) findViewById(R.id.tvBloods);
        CheckBox cb2 = (CheckBox) findViewById(R.id.cbNeuro);
        TextView tvCB2 = (TextView) findViewById(R.id.tvNeuro);
        CheckBox cb3 = (CheckBox) findViewById(R.id.cbRespiratory);
        TextView tvCB3 = (TextView) findViewById(R.id.tvRespiratory);
        CheckBox cb4 = (CheckBox) findViewById(R.id.cbECG);
        TextView tvCB4 = (TextView) findViewById(R.id.tvECG);
        CheckBox cb5 = (CheckBox) findViewById(R.id.cbEcho);
        TextView tvCB5 = (TextView) findViewById(R.id.tvEcho);
        CheckBox cb6 = (CheckBox) findViewById(R.id.cbHolter);
        TextView tvCB6 = (TextView) findViewById(R.id.tvHolter);
        CheckBox cb7 = (CheckBox) findViewById(R.id.cbEvent);
        TextView tvCB7 = (TextView) findViewById(R.id.tvEvent);

        ImageButton reference_btn_down = (ImageButton) findViewById(R.id.referencesBtnDown);
        ImageButton reference_btn_up = (ImageButton) findViewById(R.id.referencesBtnUp);
        TextView references = (TextView) findViewById(R.id.tvReferences);

        // The locals are effectively final, so the lambdas can capture them; every listener keeps
        // its views alive for as long as the listener exists.
        first_btn_down.setOnClickListener(view -> {
                    snackbar1.setVisibility(View.VISIBLE);
                    // The text is set again on every expand, so reopening a section repeats the
                    // lookup but gives the same result.
                    snackbar1.setText(getString(R.string.cardio_dog_syncope_causes_weakness));
                    first_btn_up.setVisibility(View.VISIBLE);
                    first_btn_down.setVisibility(View.GONE);
                }
        );

        first_btn_up.setOnClickListener(view -> {
            snackbar1.setVisibility(View.GONE);
            first_btn_down.setVisibility(View.VISIBLE);
            first_btn_up.setVisibility(View.GONE);
        });

        // Seizure tab
        second_btn_down.setOnClickListener(view -> {
            // These four calls come in a different order than in the other sections, but they all
            // run before the next redraw, so the screen ends up the same.
            second_btn_up.setVisibility(View.VISIBLE);
            second_btn_down.setVisibility(View.GONE);
            snackbar2.setVisibility(View.VISIBLE);
            snackbar2.setText(getString(R.string.seizures_differential));
        });

        second_btn_up.setOnClickListener(view -> {
            snackbar2.setVisibility(View.GONE);
            second_btn_down.setVisibility(View.VISIBLE);
            second_btn_up.setVisibility(View.GONE);
        });

        // Cardiovascular causes
        third_btn_down.setOnClickListener(view -> {
            snackbar3.setVisibility(View.VISIBLE);
            snackbar3.setText(getString(R.string.cardiovascular_causes));
            third_btn_up.setVisibility(View.VISIBLE);
            third_btn_down.setVisibility(View.GONE);
        });

        third_btn_up.setOnClickListener(view -> {
            snackbar3.setVisibility(View.GONE);
            third_btn_down.setVisibility(View.VISIBLE);
            third_btn_up.setVisibility(View.GONE);
        });


        // Respiratory causes
        fourth_btn_down.setOnClickListener(view -> {
            snackbar4.setVisibility(View.VISIBLE);
            snackbar4.setText(getString(R.string.cardio_dog_syncope_resp));
            fourth_btn_up.setVisibility(View.VISIBLE);
            fourth_btn_down.setVisibility(View.GONE);
        });

        fourth_btn_up.setOnClickListener(view -> {
            snackbar4.setVisibility(View.GONE);
            fourth_btn_down.setVisibility(View.VISIBLE);
            fourth_btn_up.setVisibility(View.GONE);
        });

        // Investigative and diagnostic steps
        fifth_btn_down.setOnClickListener(view -> {
            // Collapsing the layout hides the checkboxes but leaves their checked state and
            // revealed texts as they were, so reopening shows them unchanged.
            fifthLayout.setVisibility(View.VISIBLE);
            fifth_btn_up.setVisibility(View.VISIBLE);
            fifth_btn_down.setVisibility(View.GONE);
        });

        fifth_btn_up.setOnClickListener(view -> {
            fifthLayout.setVisibility(View.GONE);
            fifth_btn_down.setVisibility(View.VISIBLE);
            fifth_btn_up.setVisibility(View.GONE);
        });

        // Blood tab
        cb1.setOnCheckedChangeListener((compoundButton, b) -> {
            // The listener's boolean is the new checked state. Unchecking only hides the view and
            // keeps the built text, which is rebuilt on the next check.
            if (b) {
                tvCB1.setVisibility(View.VISIBLE);
                String tempstring1 = "Anaemia, abnormal electrolytes or glucose can cause weakness and collapse";
                SpannableString tempstring2 = new SpannableString(tempstring1);
                // The offsets are start inclusive and end exclusive into the literal: 0 to 7
                // covers "Anaemia", 18 to 30 covers "electrolytes", and 34 to 41 covers "glucose".
                // Editing the sentence shifts these, so they must be recounted.
                tempstring2.setSpan(new myClickableSpan(1), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tempstring2.setSpan(new myClickableSpan(2), 18, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tempstring2.setSpan(new myClickableSpan(3), 34, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Without LinkMovementMethod, the text view does not pass touches to its
                // ClickableSpans, and tapping the words would do nothing.
                tvCB1.setMovementMethod(LinkMovementMethod.getInstance());
                tvCB1.setText(tempstring2);
            }

            else {
                tvCB1.setVisibility(View.GONE);
            }
        });

        // Neuro tab
        cb2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvCB2.setVisibility(View.VISIBLE);
                // The remaining checkboxes show plain resource text with no links, so they need no
                // movement method.
                tvCB2.setText(getString(R.string.neurological_dx));
            }

            else {
                tvCB2.setVisibility(View.GONE);
            }
        });

        // Respiratory tab
        cb3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvCB3.setVisibility(View.VISIBLE);
                String tempstring1 = "See cough or dyspnoea.";
                SpannableString tempstring2 = new SpannableString(tempstring1);
                // Offsets 4 to 9 select "cough", and 13 to 21 select "dyspnoea", leaving the final
                // period (index 21) unlinked.
                tempstring2.setSpan(new myClickableSpan(4), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tempstring2.setSpan(new myClickableSpan(5), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvCB3.setMovementMethod(LinkMovementMethod.getInstance());
                tvCB3.setText(tempstring2);

            }
            else {
                tvCB3.setVisibility(View.GONE);
            }
        });

        // ECG tab
        cb4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvCB4.setVisibility(View.VISIBLE);
                tvCB4.setText(getString(R.string.cardio_dog_syncope_ecg_dx));
            }
            else {
                tvCB4.setVisibility(View.GONE);
            }
        });

        // Echo tab
        cb5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvCB5.setVisibility(View.VISIBLE);
                tvCB5.setText(getString(R.string.cardio_dog_syncope_echo_dx));
            }
            else {
                tvCB5.setVisibility(View.GONE);
            }
        });

        // Holter tab
        cb6.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvCB6.setVisibility(View.VISIBLE);
                tvCB6.setText(getString(R.string.cardio_dog_syncope_holter_dx));
            }
            else {
                tvCB6.setVisibility(View.GONE);
            }
        });

        // Event monitor tab
        cb7.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvCB7.setVisibility(View.VISIBLE);
                tvCB7.setText(getString(R.string.event_dx));
            }
            else {
                tvCB7.setVisibility(View.GONE);
            }
        });

        // References
        reference_btn_down.setOnClickListener(view -> {
            // Unlike the other sections, no text is assigned here, so the view shows whatever
            // content it already holds.
            references.setVisibility(View.VISIBLE);
            reference_btn_up.setVisibility(View.VISIBLE);
            reference_btn_down.setVisibility(View.GONE);
        });

        reference_btn_up.setOnClickListener(view -> {
            references.setVisibility(View.GONE);
            reference_btn_down.setVisibility(View.VISIBLE);
            reference_btn_up.setVisibility(View.GONE);
        });

    }

    /**
     * This is an inner, non-static class, so it can reach cardioDogSyncope.this as the Intent
     * context and call the activity's startActivity. Each span opens a new screen on top of this
     * one.
     */
    public class myClickableSpan extends ClickableSpan {

        /**
         * This is the code chosen when the span is attached: 1 to 3 come from the blood sentence,
         * and 4 and 5 from the respiratory sentence.
         */
        int pos;

        myClickableSpan (int pos){
            this.pos=pos;
        }

        @Override
        public void onClick(@NonNull View textView) {
            // The chain maps each code to one target activity. A code outside 1 to 5 matches no
            // branch, so the tap is ignored.
            if (pos == 1) {
                Intent intent1 = new Intent(cardioDogSyncope.this, haemAnaemia.class);
                startActivity(intent1);
            }
            else if (pos == 2) {
                Intent intent2 = new Intent(cardioDogSyncope.this, labElectrolytes.class);
                startActivity(intent2);
            }
            else if (pos == 3) {
                Intent intent3 = new Intent(cardioDogSyncope.this, biochemGlucose.class);
                startActivity(intent3);
            }
            else if (pos == 4) {
            // Code 4 matches the span over "cough", so tapping that word opens the cough screen.
            Intent intent4 = new Intent(cardioDogSyncope.this, cardioDogCough.class);
            startActivity(intent4);
            }
            else if (pos == 5) {
                Intent intent5 = new Intent(cardioDogSyncope.this, cardioDogDyspnoea.class);
                startActivity(intent5);
            }
        }
    }


}
