/*
 * Runs a cholesterol work-up screen with two collapsible panels, one for high and one for low
 * values. Each panel holds radio groups, and each group puts a matching advice string into its own
 * text view. A down arrow opens its panel and swaps itself for an up arrow. The up arrow closes
 * the panel and must reset its answers, so a reopened panel starts empty. All views are looked up
 * once in onCreate and captured by the handlers, while the high panel's close logic is a separate
 * listener object, and hideHighSection is a static helper taking the same views.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class biochemCholesterol extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; otherwise findViewById returns null and
        // the first setOnClickListener call throws.
        setContentView(R.layout.biochem_cholesterol);
        setTitle("Cholesterol");

        // GET BUTTONS
        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);

        // HIGH CHOLESTEROL LAYOUT
        LinearLayout highLayout = findViewById(R.id.highLayout);
        RadioGroup rgBiochem = findViewById(R.id.biochem);
        TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        RadioGroup rgBreed = findViewById(R.id.breed);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);

        // LOW CHOLESTEROL LAYOUT
        LinearLayout lowLayout = findViewById(R.id.lowLayout);
        RadioGroup bileAcids = findViewById(R.id.bileAcids);
        TextView tvSnackBar4 = findViewById(R.id.tvSnackBar4);

        // CLICKS

        firstBtnDown.setOnClickListener(v -> {
            // Opening only changes visibility and keeps any earlier answers, since closing is
            // where the groups get cleared.
            highLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        // The high panel's collapse is a separate listener class, so the panel, both arrows and
        // both groups with their text views are passed in explicitly instead of being captured by
        // a lambda.
        firstBtnUp.setOnClickListener(new BiochemCholesterolClickListener(highLayout, firstBtnDown, firstBtnUp, rgBiochem, tvSnackBar1, rgBreed, tvSnackBar2));

        // Each of the six answers shows tvSnackBar1 and sets its own string, so the latest choice
        // replaces the previous text. A checkedId of -1, as sent by clearCheck, matches no case
        // and leaves the text view untouched, which is why the collapse code hides it itself.
        rgBiochem.setOnCheckedChangeListener((group1, checkedId) -> {
            switch (checkedId) {
                case R.id.rbCushings: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_cholesterol_cushings));
                    break;
                }
                case R.id.rbT4: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_cholesterol_hypothyroidism));
                    break;
                }
                case R.id.rbPancreatitis: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_cholesterol_pancreatitis));
                    break;
                }
                case R.id.rbBilirrubin: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_cholesterol_ehbdo));
                    break;
                }
                case R.id.rbAlbumin: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_cholesterol_pln));
                    break;
                }
                case R.id.rbGlucose: {
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(getString(R.string.high_cholesterol_diabetes));
                    break;
                }
            }
        });

        // The breed group writes to its own view, tvSnackBar2, so its answer and the biochemistry
        // answer can be shown at the same time; the mixed option maps to the beagle string.
        rgBreed.setOnCheckedChangeListener((group3, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHypercholesterolaemia: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.primary_hypercholesterolaemia_breeds));
                    break;
                }
                case R.id.rbHypertriglyceridaemia: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.primary_hypertriglyceridaemia_breeds));
                    break;
                }
                case R.id.rbMixed: {
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.beagle));
                    break;
                }
            }
        });

        secondBtnDown.setOnClickListener(v -> {
            lowLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });

        // Mirrors the first collapse handler for the low-cholesterol panel. The check is cleared
        // before the result is hidden, for the same replay reason.
        secondBtnUp.setOnClickListener(v -> {
            lowLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
            bileAcids.clearCheck();
            tvSnackBar4.setVisibility(View.GONE);
        });

        // Only the normal and abnormal bile acid answers are handled; either one makes tvSnackBar4
        // visible and fills it, and -1 after a clear changes nothing.
        bileAcids.setOnCheckedChangeListener((group4, checkedId) -> {
            switch (checkedId) {
                case R.id.rbNormal: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.low_cholesterol_anorexia_malabsorption));
                    break;
                }
                case R.id.rbAbnormal: {
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.low_cholesterol_liver_disease_imaging_biopsy));
                    break;
                }
            }
        });

    }

    /**
     * Collapses the high panel using only the views passed in, so it holds no activity state and
     * works for any caller with those references. After it runs, the panel and up arrow are gone,
     * the down arrow is back, and both groups are unchecked with their text views hidden.
     */
    static void hideHighSection(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup rgBiochem, TextView tvSnackBar1, RadioGroup rgBreed, TextView tvSnackBar2, View v) {
        highLayout.setVisibility(View.GONE);
        firstBtnDown.setVisibility(View.VISIBLE);
        firstBtnUp.setVisibility(View.GONE);
        // clearCheck first replays the old answer to the group's listener, which shows its text
        // again, and then sends -1. The text is therefore hidden explicitly on the next line.
        rgBiochem.clearCheck();
        tvSnackBar1.setVisibility(View.GONE);
        rgBreed.clearCheck();
        tvSnackBar2.setVisibility(View.GONE);
    }
}
