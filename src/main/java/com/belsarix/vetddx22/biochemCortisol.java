/*
 * Runs a cortisol testing screen with a collapsible Cushing's panel, a collapsible Addison's panel
 * and a collapsible references text. Inside the panels, radio groups for screening,
 * differentiating, imaging and diagnostic tests each write a matching protocol string into the
 * text view that belongs to that group. Closing a panel clears its groups and hides their text, so
 * a reopened panel starts empty, while the references toggle only swaps visibility. Every view is
 * found once in onCreate and shared by the lambdas that capture it.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class biochemCortisol extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biochem_cortisol);
        setTitle("Cortisol");

        // GET BUTTONS
        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        ImageButton btnDownRef = findViewById(R.id.referencesBtnDown);
        ImageButton btnUpRef = findViewById(R.id.referencesBtnUp);

        // OPENING LAYOUTS
        LinearLayout cushingsLayout = findViewById(R.id.cushingsLayout);
        TextView tvSnackbarCushings = findViewById(R.id.tvSnackbarCushings);
        LinearLayout addisonsLayout = findViewById(R.id.addisonsLayout);
        TextView tvSnackbarAddisons = findViewById(R.id.tvSnackbarAddisons);

        // CUSHINGS LAYOUT AND EXPANDABLE
        RadioGroup rgScreening = findViewById(R.id.rgScreening);
        TextView tvSnackbar1 = findViewById(R.id.tvSnackbar1);

        RadioGroup rgDifferentiating = findViewById(R.id.rgDifferentiating);
        TextView tvSnackbar2 = findViewById(R.id.tvSnackbar2);

        RadioGroup rgImaging = findViewById(R.id.rgImaging);
        TextView tvSnackbar3 = findViewById(R.id.tvSnackbar3);

        // ADDISONS LAYOUT
        RadioGroup rgDxAddisons = findViewById(R.id.rgDxAddisons);
        TextView tvSnackbar4 = findViewById(R.id.tvSnackbar4);

        // REFERENCES
        TextView tvReferences = findViewById(R.id.tvReferences);

        // CLICKS

        firstBtnDown.setOnClickListener(v -> {
            // Opening leaves tvSnackbarCushings as it is; this class assigns its text only when
            // the panel is closed, so before the first close it shows whatever the layout defines.
            cushingsLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        firstBtnUp.setOnClickListener(v -> {
            cushingsLayout.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);

            // Restores the intro text on close, then resets the three groups. Each group is
            // cleared before its text view is hidden: a cleared group sends -1, which its listener
            // ignores, so hiding the text is left to this handler.
            tvSnackbarCushings.setText(getString(R.string.cushings_signs));
            rgScreening.clearCheck();
            tvSnackbar1.setVisibility(View.GONE);
            rgDifferentiating.clearCheck();
            tvSnackbar2.setVisibility(View.GONE);
            rgImaging.clearCheck();
            tvSnackbar3.setVisibility(View.GONE);
        });

        secondBtnDown.setOnClickListener(v -> {
            addisonsLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);

            // Unlike the Cushing's panel, the Addison's intro text is set each time the panel
            // opens, so it is in place on the first open too.
            tvSnackbarAddisons.setText(getString(R.string.addisons_clinical_signs));
        });

        secondBtnUp.setOnClickListener(v -> {
            addisonsLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);

            // Only one group lives in this panel, so clearing it and hiding tvSnackbar4 is enough
            // to reset it.
            rgDxAddisons.clearCheck();
            tvSnackbar4.setVisibility(View.GONE);
        });

        // Each screening test has its own string in the shared tvSnackbar1, so switching tests
        // replaces the text; -1 after a clear matches no case.
        rgScreening.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbUCCR: {
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.two_morning_urine_samples));
                    break;
                }
                case R.id.rbACTH: {
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.acth_stimulation_test_indication));
                    break;
                }
                case R.id.rbLDDST: {
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.dexamethasone_suppression_test));
                    break;
                }
            }
        });

        // The four differentiating tests share tvSnackbar2 in the same way; the low-dose test here
        // has its own id, rbLDDST2, separate from the screening group's rbLDDST.
        rgDifferentiating.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbLDDST2: {
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.LDDST_differentiation));
                    break;
                }
                case R.id.rbHDDST: {
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.HDDST_differentiation));
                    break;
                }
                case R.id.rbcACTH: {
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.cACTH_technique));
                    break;
                }
                case R.id.rbDexUCCR: {
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.Dexamethasone_UCCR_suppression));
                    break;
                }
            }
        });

        // Imaging has two answers, ultrasound and CT/MRI, each filling tvSnackbar3.
        rgImaging.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbUS: {
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.ultrasound_cushings));
                    break;
                }
                case R.id.rbCTandMRI: {
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.pituitary_imaging));
                    break;
                }
            }
        });

        // The Addison's diagnostics map the basal cortisol and ACTH stimulation answers to their
        // protocol strings in tvSnackbar4.
        rgDxAddisons.setOnCheckedChangeListener((group5, checkedId) -> {
            switch (checkedId) {
                case R.id.rbCortisol: {
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.basal_cortisol_test));
                    break;
                }
                case R.id.rbACTHstim: {
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.acth_stim_protocol));
                    break;
                }
            }
        });

        // The references arrows are a third open/close pair with no answers to reset, so both
        // handlers only swap the visibility of the text and the two arrows.
        btnDownRef.setOnClickListener(v -> {
            tvReferences.setVisibility(View.VISIBLE);
            btnUpRef.setVisibility(View.VISIBLE);
            btnDownRef.setVisibility(View.GONE);
        });

        btnUpRef.setOnClickListener(v -> {
            tvReferences.setVisibility(View.GONE);
            btnDownRef.setVisibility(View.VISIBLE);
            btnUpRef.setVisibility(View.GONE);
        });

    }
}
