/*
 * A step-by-step proteinuria workup screen. Each collapsible section has a pair of buttons, and a
 * chain of radio groups shows or hides the next question and its result text as each answer is
 * picked. The urinary sediment answer picks the branch. Yes leads to the renal question. No leads
 * to the persistence question, then the magnitude question, then either the tubular question or
 * the congenital and infectious questions. Collapsing the renal section clears the groups first
 * and then hides every view in the flow, because a clear replays the old answer through its
 * listener. Some result lines hold links, and the number each link was built with decides which
 * screen it opens.
 */
package com.belsarix.vetddx22;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * There are no fields: the listeners capture the final view references from onCreate, and the
 * checked buttons and visibilities of those views are the only state the flow keeps.
 */
public class renalProteinuria extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate only looks up views and attaches listeners and handles no answer, so the screen
        // opens with whatever visibility the layout gives each view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renal_proteinuria);
        this.setTitle("Proteinuria");

        // Each collapsible section uses a down and an up button and shows only one at a time: down
        // reveals the content and swaps itself for up, and up does the reverse.
        final ImageButton btnDown = (ImageButton) findViewById(R.id.firstBtnDown);
        final ImageButton btnUp = (ImageButton) findViewById(R.id.firstBtnUp);
        final TextView tvExtraUrinary = (TextView) findViewById(R.id.tvExtraUrinary);

        final ImageButton btnDown2 = (ImageButton) findViewById(R.id.secondBtnDown);
        final ImageButton btnUp2 = (ImageButton) findViewById(R.id.secondBtnUp);
        final TextView tvPreRenal = (TextView) findViewById(R.id.tvPreRenal);

        // Renal proteinuria
        final ImageButton btnDown3 = (ImageButton) findViewById(R.id.thirdBtnDown);
        final ImageButton btnUp3 = (ImageButton) findViewById(R.id.thirdBtnUp);
        // sedimentLayout holds the first question of the renal workup; everything from rgSediment
        // onward is reset when btnUp3 collapses it.
        final LinearLayout sedimentLayout = (LinearLayout) findViewById(R.id.sedimentLayout);
        final RadioGroup rgSediment = (RadioGroup) findViewById(R.id.rgSediment);
        final TextView tvRenal = (TextView) findViewById(R.id.tvRenal);
        final RadioGroup rgRenal = (RadioGroup) findViewById(R.id.rgRenal);
        final TextView tvSnackbar1 = (TextView) findViewById(R.id.tvSnackbar1);
        final TextView tvSnackbar1_1 = (TextView) findViewById(R.id.tvSnackbar1_1);
        final LinearLayout persistentLayout = (LinearLayout) findViewById(R.id.persistentLayout);
        final RadioGroup rgPersistent = (RadioGroup) findViewById(R.id.rgPersistent);
        final TextView tvSnackbar2 = (TextView) findViewById(R.id.tvSnackbar2);
        final TextView tvEndocrine = (TextView) findViewById(R.id.tvEndocrine);
        final LinearLayout magnitudeLayout = (LinearLayout) findViewById(R.id.magnitudeLayout);
        final RadioGroup rgMagnitude = (RadioGroup) findViewById(R.id.rgMagnitude);
        final TextView tvSnackbar3 = (TextView) findViewById(R.id.tvSnackbar3);
        final TextView tvTubular = (TextView) findViewById(R.id.tvTubular);
        final RadioGroup rgTubular = (RadioGroup) findViewById(R.id.rgTubular);
        final TextView tvSnackbar4 = (TextView) findViewById(R.id.tvSnackbar4);
        final TextView tvCongenital = (TextView) findViewById(R.id.tvCongenital);
        final RadioGroup rgCongenital = (RadioGroup) findViewById(R.id.rgCongenital);
        final TextView tvSnackbar5 = (TextView) findViewById(R.id.tvSnackbar5);
        final TextView tvInfectious = (TextView) findViewById(R.id.tvInfectious);
        final RadioGroup rgInfectious = (RadioGroup) findViewById(R.id.rgInfectious);
        final TextView tvSnackbar6 = (TextView) findViewById(R.id.tvSnackbar6);
        final TextView tvSnackbar7 = (TextView) findViewById(R.id.tvSnackbar7);

        // References
        final ImageButton btnReferencesDown = (ImageButton) findViewById(R.id.referencesBtnDown);
        final ImageButton btnReferencesUp = (ImageButton) findViewById(R.id.referencesBtnUp);
        final TextView tvReferences = (TextView) findViewById(R.id.tvReferences);

        btnDown.setOnClickListener(v -> {
            tvExtraUrinary.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.VISIBLE);
            btnDown.setVisibility(View.GONE);
        });

        btnUp.setOnClickListener(v -> {
            tvExtraUrinary.setVisibility(View.GONE);
            btnDown.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.GONE);
        });

        btnDown2.setOnClickListener(v -> {
            tvPreRenal.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.VISIBLE);
            btnDown2.setVisibility(View.GONE);
        });

        btnUp2.setOnClickListener(v -> {
            tvPreRenal.setVisibility(View.GONE);
            btnDown2.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.GONE);
        });

        btnDown3.setOnClickListener(v -> {
            sedimentLayout.setVisibility(View.VISIBLE);
            btnUp3.setVisibility(View.VISIBLE);
            btnDown3.setVisibility(View.GONE);
        });

        // Collapsing also resets the whole decision tree under it, so reopening the section shows
        // the sediment question with no results on screen.
        btnUp3.setOnClickListener(v -> {
            sedimentLayout.setVisibility(View.GONE);
            btnDown3.setVisibility(View.VISIBLE);
            btnUp3.setVisibility(View.GONE);
            // clearCheck reports the old answer to each listener, which shows its views again,
            // then -1. Every view the sediment answers can reveal is hidden by hand below, after
            // the clears, and a view added to that flow must be added here too.
            rgSediment.clearCheck();
            rgMagnitude.clearCheck();
            tvTubular.setVisibility(View.GONE);
            rgTubular.setVisibility(View.GONE);
            tvSnackbar4.setVisibility(View.GONE);
            magnitudeLayout.setVisibility(View.GONE);
            tvSnackbar2.setVisibility(View.GONE);
            tvSnackbar3.setVisibility(View.GONE);
            persistentLayout.setVisibility(View.GONE);

            // Make sure items are hidden
            tvSnackbar1.setVisibility(View.GONE);
            tvSnackbar1_1.setVisibility(View.GONE);
            tvTubular.setVisibility(View.GONE);
            rgTubular.setVisibility(View.GONE);
            tvCongenital.setVisibility(View.GONE);
            rgCongenital.setVisibility(View.GONE);
            tvSnackbar5.setVisibility(View.GONE);
            tvInfectious.setVisibility(View.GONE);
            rgInfectious.setVisibility(View.GONE);
            tvSnackbar6.setVisibility(View.GONE);
            tvSnackbar7.setVisibility(View.GONE);
            tvSnackbar2.setVisibility(View.GONE);
            // Rule out renal proteinuria
            tvRenal.setVisibility(View.GONE);
            rgRenal.setVisibility(View.GONE);
            tvEndocrine.setVisibility(View.GONE);

        });

        // Each case hides the other branch's views, so switching the sediment answer between Yes
        // and No never leaves both branches on screen.
        rgSediment.setOnCheckedChangeListener((group, checkedId) -> {
            // A clearCheck delivers -1, which matches no case here or in the other listeners, so a
            // cleared group leaves its views untouched; that is why each caller hides them by hand
            // afterwards.
            switch(checkedId) {
                case R.id.rbYes: // urinary sediment +

                    // Indicates renal proteinuria
                    tvRenal.setVisibility(View.VISIBLE);
                    // Clearing rgRenal first reports the old answer to its listener, which shows
                    // its result again. The old result is wiped and hidden below, after the clear.
                    rgRenal.clearCheck();
                    rgRenal.setVisibility(View.VISIBLE);
                    rgRenal.clearCheck();

                    // Hide persistentLayout
                    persistentLayout.setVisibility(View.GONE);
                    // The result texts are emptied as well as hidden, so nothing from the earlier
                    // renal answer stays in them.
                    tvSnackbar1.setText("");
                    tvSnackbar1_1.setText("");
                    tvSnackbar1.setVisibility(View.GONE);
                    tvSnackbar1_1.setVisibility(View.GONE);

                    // Hide the magnitude and tubular items
                    rgMagnitude.clearCheck();
                    tvTubular.setVisibility(View.GONE);
                    rgTubular.setVisibility(View.GONE);
                    tvSnackbar4.setVisibility(View.GONE);
                    magnitudeLayout.setVisibility(View.GONE);
                    tvSnackbar2.setVisibility(View.GONE);
                    tvSnackbar3.setVisibility(View.GONE);
                    tvCongenital.setVisibility(View.GONE);
                    rgCongenital.setVisibility(View.GONE);
                    tvSnackbar5.setVisibility(View.GONE);
                    tvInfectious.setVisibility(View.GONE);
                    rgInfectious.setVisibility(View.GONE);
                    tvSnackbar6.setVisibility(View.GONE);
                    tvSnackbar7.setVisibility(View.GONE);

                    break;
                case R.id.rbNo: // urinary sediment -

                    // Indicates pre- or post-renal proteinuria
                    tvRenal.setVisibility(View.GONE);
                    rgRenal.setVisibility(View.GONE);
                    // Only the container is shown here; the views below the persistence question
                    // appear as rgPersistent is answered.
                    persistentLayout.setVisibility(View.VISIBLE);
                    tvSnackbar1.setVisibility(View.GONE);
                    // Make sure we're starting from scratch
                    tvSnackbar1_1.setText("");
                    tvSnackbar1_1.setVisibility(View.GONE);
                    tvSnackbar2.setText("");
                    // Clearing rgPersistent first reports the old answer, which shows its views
                    // again, then -1. Those views are hidden below, after the clear.
                    rgPersistent.clearCheck();
                    tvSnackbar2.setVisibility(View.GONE);
                    tvEndocrine.setVisibility(View.GONE);
                    magnitudeLayout.setVisibility(View.GONE);

                    break;
            }
        });

        // Both answers fill tvSnackbar1 with different texts, but only Yes shows the second line
        // with its link; No hides that line so a link from an earlier Yes is not left on screen.
        rgRenal.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbYes:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.intestinal_pathological_proteinuria));
                    // The offsets count into this literal: "If the urine culture is negative,
                    // consider" fills indexes 0 to 41, and the end index 56 falls just before the
                    // final period, so the link ends with Leptospirosis; rewording the sentence
                    // means recounting both numbers.
                    String string0 = "If the urine culture is negative, consider Leptospirosis.";
                    SpannableString triState0 = new SpannableString(string0);
                    triState0.setSpan(new myClickableSpan(1),42,56,SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A ClickableSpan only receives taps when the TextView has LinkMovementMethod;
                    // without it the text still shows, but tapping the link does nothing.
                    tvSnackbar1_1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar1_1.setVisibility(View.VISIBLE);
                    tvSnackbar1_1.setText(triState0);
                    break;

                case R.id.rbNo:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.urinary_post_renal));
                    tvSnackbar1_1.setVisibility(View.GONE);
                    break;
            }
        });

        // Transient ends the flow with a result in tvSnackbar2, while Persistent hides that result
        // and opens the magnitude question together with tvEndocrine.
        rgPersistent.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbTransient:
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.functional_renal_proteinuria));
                    magnitudeLayout.setVisibility(View.GONE);
                    tvEndocrine.setVisibility(View.GONE);
                    magnitudeLayout.setVisibility(View.GONE);
                    break;

                case R.id.rbPersistent:
                    tvSnackbar2.setVisibility(View.GONE);
                    tvEndocrine.setVisibility(View.VISIBLE);
                    magnitudeLayout.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // High leads to the congenital and infectious questions and Low to the tubular question;
        // each case also hides the other side's questions and result lines, so only one side is
        // ever shown.
        rgMagnitude.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rgHigh:
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.pathological_proteinuria_glomerular));
                    // Hide low proteinuria items
                    tvTubular.setVisibility(View.GONE);
                    rgTubular.setVisibility(View.GONE);
                    tvSnackbar4.setVisibility(View.GONE);
                    // Show high proteinuria items
                    tvCongenital.setVisibility(View.VISIBLE);
                    rgCongenital.setVisibility(View.VISIBLE);
                    // Each clear first reports the old answer, which shows its result again, then
                    // -1. The results are hidden below, after the clears, so the questions
                    // reappear unanswered.
                    rgCongenital.clearCheck();
                    tvInfectious.setVisibility(View.VISIBLE);
                    rgInfectious.setVisibility(View.VISIBLE);
                    rgInfectious.clearCheck();
                    tvSnackbar5.setVisibility(View.GONE);
                    tvSnackbar6.setVisibility(View.GONE);
                    tvSnackbar7.setVisibility(View.GONE);
                    break;
                case R.id.rgLow:
                    tvSnackbar3.setVisibility(View.GONE);
                    // Show low proteinuria items
                    tvTubular.setVisibility(View.VISIBLE);
                    rgTubular.setVisibility(View.VISIBLE);
                    // The clear means the tubular question is unanswered each time Low is newly
                    // chosen, since its listener ignores the -1 and its old result was hidden on
                    // the way out of Low.
                    rgTubular.clearCheck();
                    // Hide high proteinuria items
                    tvCongenital.setVisibility(View.GONE);
                    rgCongenital.setVisibility(View.GONE);
                    tvSnackbar5.setVisibility(View.GONE);
                    tvInfectious.setVisibility(View.GONE);
                    rgInfectious.setVisibility(View.GONE);
                    tvSnackbar6.setVisibility(View.GONE);
                    tvSnackbar7.setVisibility(View.GONE);
                    break;
                }
        });

        // Both answers show tvSnackbar4 and differ only in the string they put in it.
        rgTubular.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbYes2:
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.pathological_tubular));
                    break;
                case R.id.rbNo2:
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.tubular_or_glomerular));
                    break;
            }
        });

        rgCongenital.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbYes3:
                    tvSnackbar5.setVisibility(View.VISIBLE);
                    tvSnackbar5.setText(getString(R.string.congenital_glomerular_disease_breed));
                    break;
                // No empties tvSnackbar5 but does not hide it, so a result shown after an earlier
                // Yes goes blank rather than disappearing.
                case R.id.rbNo3:
                    tvSnackbar5.setText("");
                    break;
            }
        });

        // Both answers end with the same treatment text in tvSnackbar7; only Yes builds linked
        // text for tvSnackbar6.
        rgInfectious.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.rbYes4:
                    // The thirteen spans below index into this string resource, not a literal, so
                    // editing the resource text means recounting every start and end; if the
                    // string drops below 389 characters, setSpan throws IndexOutOfBoundsException
                    // when Yes is picked.
                    String string2 = getString(R.string.infectious_acquired_pln);
                    SpannableString triState2 = new SpannableString(string2);
                    // The numbers 2 to 14 run in the same order as the spans along the text, and
                    // each one selects its target screen in myClickableSpan.onClick.
                    triState2.setSpan(new myClickableSpan(2),58,71,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(3),72,84,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(4),101,113,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(5),115,125,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(6),127,143,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(7),145,157,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(8),159,173,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(9),175,188,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(10),190,218,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(11),258,280,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(12),282,311,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(13),313,342,SPAN_EXCLUSIVE_EXCLUSIVE);
                    triState2.setSpan(new myClickableSpan(14),368,389,SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar6.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar6.setVisibility(View.VISIBLE);
                    tvSnackbar6.setText(triState2);
                    tvSnackbar7.setVisibility(View.VISIBLE);
                    tvSnackbar7.setText(getString(R.string.treatment_glomerular));
                    break;
                case R.id.rbNo4:
                    tvSnackbar6.setVisibility(View.VISIBLE);
                    tvSnackbar6.setText(getString(R.string.neoplasia_inflammatory_disease));
                    tvSnackbar7.setVisibility(View.VISIBLE);
                    tvSnackbar7.setText(getString(R.string.treatment_glomerular));
                    break;
            }
        });

        // The references section uses the same down and up button swap as the sections above.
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
     * This is a non-static inner class, so onClick can call the activity's startActivity directly;
     * one instance is made per link, and the constructor argument fixes its target.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * 1 is used only by the rgRenal link and 2 to 14 only by the rgInfectious links; with any
         * value outside 1 to 14, a click opens nothing.
         */
        int pos;
        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {
            if (pos == 1) {
                startActivity(new Intent(renalProteinuria.this,infDogLepto.class));
            }
            else if (pos == 2) {
                startActivity(new Intent(renalProteinuria.this,infDogBartonella.class));
            }
            else if (pos == 3) {
                startActivity(new Intent(renalProteinuria.this,infDogBrucella.class));
            }
            else if (pos == 4) {
                startActivity(new Intent(renalProteinuria.this,infDogAnaplasma.class));
            }
            else if (pos == 5) {
                startActivity(new Intent(renalProteinuria.this,infDogBabesia.class));
            }
            else if (pos == 6) {
                startActivity(new Intent(renalProteinuria.this,infDogLyme.class));
            }
            else if (pos == 7) {
                startActivity(new Intent(renalProteinuria.this,infDogEhrlichia.class));
            }
            else if (pos == 8) {
                startActivity(new Intent(renalProteinuria.this,infDogHepatozoon.class));
            }
            else if (pos == 9) {
                startActivity(new Intent(renalProteinuria.this,infDogLeishmania.class));
            }
            else if (pos == 10) {
                startActivity(new Intent(renalProteinuria.this,infDogRMSF.class));
            }
            else if (pos == 11) {
                startActivity(new Intent(renalProteinuria.this,infCatFeLV.class));
            }
            else if (pos == 12) {
                startActivity(new Intent(renalProteinuria.this,infCatFIV.class));
            }
            else if (pos == 13) {
                startActivity(new Intent(renalProteinuria.this,infCatFIP.class));
            }
            else if (pos == 14) {
                startActivity(new Intent(renalProteinuria.this,infDogHeartworm.class));
            }
        }
    }
}
