/*
 * Shows a nasal-discharge guide with a dog panel and a cat panel, each built from collapsible
 * sections whose paired down/up image buttons swap with each other and show or hide a text view or
 * layout. Diagnostic checkboxes reveal explanatory text, and some of that text carries tappable
 * spans that open other activities through myClickableSpan. The cat panel also ranks seven
 * possible causes. Opening its history section resets the integer score fields; the scoring button
 * then adjusts them for each checked finding, orders them with entriesSortedByValues and writes
 * the ranked names into a formatted string resource. All wiring happens once in onCreate, and the
 * score and ranked-name fields are the only state kept between clicks.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class cardioDogNasal extends AppCompatActivity {

    /**
     * Per-cause scores for the cat ranking. The non-zero starting values (fb 1, neoplasia 1, crs
     * 2) are base weights that the thirdBtnDownCat handler repeats when it resets, so a change to
     * one place must be mirrored in the other.
     */
    int fb = 1;
    int stenosis;
    int fungal;
    int dental;
    /**
     * Used as a flag: the epistaxis finding sets it to 1, and a value of 1 adds the coagulopathy
     * message to the result; only the thirdBtnDownCat handler sets it back to 0.
     */
    int vascular;
    int polyp;
    int neoplasia = 1;
    int crs  = 2;


    /**
     * Cause names from the latest ranking, with ONE holding the highest score and SEVEN the
     * lowest; only the scoring handler writes them.
     */
    String ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN;

    /**
     * Returns the map's entries in ascending value order. Collections.sort is stable, so entries
     * with equal values keep the map's own iteration order, which for a TreeMap is key order. With
     * no history box checked, the scores give [dental disease 0, fungal infection 0,
     * nasopharyngeal polyp 0, nasopharyngeal stenosis 0, foreign body 1, neoplasia 1, chronic
     * rhinosinusitis 2]. Values must be non-null, because compareTo is called on them.
     */
    static <K, V extends Comparable<? super V>> List<Map.Entry<K, V>> entriesSortedByValues(Map<K,V> map) {

        // An entry set cannot be sorted in place, so its entries are copied into a list; the map
        // itself is left unchanged.
        List<Map.Entry<K,V>> sortedEntries = new ArrayList<Map.Entry<K,V>>(map.entrySet());

        Collections.sort(sortedEntries,
                (e1, e2) -> e1.getValue().compareTo(e2.getValue())
        );

        return sortedEntries;
    }

    /**
     * A non-static inner class, so onClick can call startActivity with the enclosing activity as
     * context; each instance carries one fixed index.
     */
    public class myClickableSpan extends ClickableSpan {
        int pos;
        myClickableSpan(int p) {
            pos = p;
        }
        @Override
        public void onClick(View textView) {
            // Indices map to the spans set below: 0 is the dog coagulopathy note, 1 the viral
            // note, 2 and 3 the dog fungal test text, 4 and 5 the cat fungal text, and 6 to 9 the
            // cat oral-swab text. Any other value does nothing.
            if (pos==0) {
                startActivity(new Intent(cardioDogNasal.this, labCoagulation.class));
            } else if (pos==1) {
                startActivity(new Intent(cardioDogNasal.this, infDogResp.class));
            } else if (pos==2) {
                startActivity(new Intent(cardioDogNasal.this, infDogAspergillosis.class));
            } else if (pos==3) {
                startActivity(new Intent(cardioDogNasal.this, infDogCryptococcus.class));
            } else if (pos==4) {
                startActivity(new Intent(cardioDogNasal.this, infCatAspergillosis.class));
            } else if (pos==5) {
                startActivity(new Intent(cardioDogNasal.this, infCatCryptococcosis.class));
            } else if (pos==6) {
                startActivity(new Intent(cardioDogNasal.this, infCatHerpes.class));
            } else if (pos==7) {
                startActivity(new Intent(cardioDogNasal.this, infCatCalicivirus.class));
            } else if (pos==8) {
                startActivity(new Intent(cardioDogNasal.this, infCatBordetella.class));
            } else if (pos==9) {
                startActivity(new Intent(cardioDogNasal.this, infCatChlamydophila.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.cardio_dog_nasal);
        setTitle("Nasal discharge");

        ImageButton catBtn, dogBtn, firstBtnDown, firstBtnUp, secondBtnDown, secondBtnUp, thirdBtnDown, thirdBtnUp, fourthBtnDown, fourthBtnUp, referencesBtnDown, referencesBtnUp, firstBtnDownCat, firstBtnUpCat, secondBtnDownCat, secondBtnUpCat, thirdBtnDownCat, thirdBtnUpCat;
        LinearLayout dogLayout, DiagnosticsLayout, catLayout, DxCatLayout, DiagnosticsLayoutCat;
        TextView snackBar0, snackBar1, snackBar2, snackBar3, snackBar4, snackBar5, tvDental, tvFungal, tvNasalCytology, tvNasalCulture, tvFungalCulture, tvRadiography, tvCTscan, tvRhinoscopy, tvBiopsy, tvFungalCat, tvOralExamCat, tvOralSwabCat,
        tvNasalSwabCat, tvBrushCytologyCat, tvNasalFlushCat, tvRadiographyCat, tvCTscanCat, tvEndoscopyCat, tvBiopsyCat, tvReferences, tvReferencesCat,
                tvNasalFlush;
        CheckBox cbDental, cbFungal, cbNasalCytology, cbNasalCulture, cbFungalCulture, cbRadiography, cbCTScan, cbRhinoscopy, cbBiopsy, cbNasalFlush,
                cbNoise, cbDyspnoea, cbOCular, cbOral, cbOtic, cbNeurologic, cbFacial, cbEpistaxis, cbPharynx;
        ImageButton fourthBtnDownCat, fourthBtnUpCat;
        ImageButton hxBtnOpen, hxBtnClose;
        CheckBox cbFungalCat, cbOralExamCat, cbOralSwabCat, cbNasalSwabCat, cbBrushCytologyCat, cbNasalFlushCat, cbRadiographyCat, cbCTScanCat,

                cbEndoscopyCat, cbBiopsyCat;
        ImageButton referencesBtnDownCat, referencesBtnUpCat;

        // Each view local is assigned exactly once, which keeps it effectively final so the
        // listener lambdas can capture it; a second assignment anywhere would stop the lambdas
        // from compiling.
        dogBtn = findViewById(R.id.dogBtn);
        catBtn = findViewById(R.id.catBtn);
        dogLayout = findViewById(R.id.dogLayout);
        firstBtnDown = findViewById(R.id.firstBtnDown);
        firstBtnUp = findViewById(R.id.firstBtnUp);
        snackBar0 = findViewById(R.id.tvSnackBar0);
        secondBtnDown = findViewById(R.id.secondBtnDown);
        secondBtnUp = findViewById(R.id.secondBtnUp);
        snackBar1 = findViewById(R.id.tvSnackBar1);
        thirdBtnDown = findViewById(R.id.thirdBtnDown);
        thirdBtnUp = findViewById(R.id.thirdBtnUp);
        snackBar2 = findViewById(R.id.tvSnackBar2);
        fourthBtnDown = findViewById(R.id.fourthBtnDown);
        fourthBtnUp = findViewById(R.id.fourthBtnUp);
        DiagnosticsLayout = findViewById(R.id.DiagnosticsLayout);
        cbDental = findViewById(R.id.cbDental);
        tvDental = findViewById(R.id.tvDental);
        cbFungal = findViewById(R.id.cbFungal);
        tvFungal = findViewById(R.id.tvFungal);
        cbNasalCytology = findViewById(R.id.cbNasalCytology);
        tvNasalCytology = findViewById(R.id.tvNasalCytology);
        cbNasalCulture = findViewById(R.id.cbNasalCulture);
        tvNasalCulture = findViewById(R.id.tvNasalCulture);
        cbFungalCulture = findViewById(R.id.cbFungalCulture);
        tvFungalCulture = findViewById(R.id.tvFungalCulture);
        cbRadiography = findViewById(R.id.cbRadiography);
        tvRadiography = findViewById(R.id.tvRadiography);
        cbCTScan = findViewById(R.id.cbCTScan);
        tvCTscan = findViewById(R.id.tvCTscan);
        cbRhinoscopy = findViewById(R.id.cbRhinoscopy);
        tvRhinoscopy = findViewById(R.id.tvRhinoscopy);
        cbBiopsy = findViewById(R.id.cbBiopsy);
        tvBiopsy = findViewById(R.id.tvBiopsy);
        cbNasalFlush = findViewById(R.id.cbNasalFlush);
        tvNasalFlush = findViewById(R.id.tvNasalFlush);
        referencesBtnDown = findViewById(R.id.referencesBtnDown);
        referencesBtnUp = findViewById(R.id.referencesBtnUp);
        tvReferences = findViewById(R.id.tvReferences);



        // Cat-panel views, which are wired the same way as the dog ones below.
        catLayout = findViewById(R.id.catLayout);
        firstBtnDownCat = findViewById(R.id.firstBtnDownCat);
        firstBtnUpCat = findViewById(R.id.firstBtnUpCat);
        snackBar3 = findViewById(R.id.tvSnackBar3);
        secondBtnDownCat = findViewById(R.id.secondBtnDownCat);
        secondBtnUpCat = findViewById(R.id.secondBtnUpCat);
        snackBar4 = findViewById(R.id.tvSnackBar4);
        thirdBtnDownCat = findViewById(R.id.thirdBtnDownCat);
        thirdBtnUpCat = findViewById(R.id.thirdBtnUpCat);
        DxCatLayout = findViewById(R.id.DxCatLayout);
        cbNoise = findViewById(R.id.cbNoise);
        cbDyspnoea = findViewById(R.id.cbDyspnoea);
        cbOCular = findViewById(R.id.cbOCular);
        cbOral = findViewById(R.id.cbOral);
        cbOtic = findViewById(R.id.cbOtic);
        cbNeurologic = findViewById(R.id.cbNeurologic);
        cbFacial = findViewById(R.id.cbFacial);
        cbEpistaxis = findViewById(R.id.cbEpistaxis);
        cbPharynx = findViewById(R.id.cbPharynx);
        hxBtnOpen = findViewById(R.id.hxBtnOpen);
        hxBtnClose = findViewById(R.id.hxBtnClose);
        snackBar5 = findViewById(R.id.tvSnackBar5);
        fourthBtnDownCat = findViewById(R.id.fourthBtnDownCat);
        fourthBtnUpCat = findViewById(R.id.fourthBtnUpCat);
        DiagnosticsLayoutCat = findViewById(R.id.DiagnosticsLayoutCat);
        cbFungalCat = findViewById(R.id.cbFungalCat);
        tvFungalCat = findViewById(R.id.tvFungalCat);
        cbOralExamCat = findViewById(R.id.cbOralExamCat);
        tvOralExamCat = findViewById(R.id.tvOralExamCat);
        cbOralSwabCat = findViewById(R.id.cbOralSwabCat);
        tvOralSwabCat = findViewById(R.id.tvOralSwabCat);
        cbNasalSwabCat = findViewById(R.id.cbNasalSwabCat);
        tvNasalSwabCat = findViewById(R.id.tvNasalSwabCat);
        cbBrushCytologyCat = findViewById(R.id.cbBrushCytologyCat);
        tvBrushCytologyCat = findViewById(R.id.tvBrushCytologyCat);
        cbNasalFlushCat = findViewById(R.id.cbNasalFlushCat);
        tvNasalFlushCat = findViewById(R.id.tvNasalFlushCat);
        cbRadiographyCat = findViewById(R.id.cbRadiographyCat);
        tvRadiographyCat = findViewById(R.id.tvRadiographyCat);
        cbCTScanCat = findViewById(R.id.cbCTScanCat);
        tvCTscanCat = findViewById(R.id.tvCTscanCat);
        cbEndoscopyCat = findViewById(R.id.cbEndoscopyCat);
        tvEndoscopyCat = findViewById(R.id.tvEndoscopyCat);
        cbBiopsyCat = findViewById(R.id.cbBiopsyCat);
        tvBiopsyCat = findViewById(R.id.tvBiopsyCat);
        referencesBtnDownCat = findViewById(R.id.referencesBtnDownCat);
        referencesBtnUpCat = findViewById(R.id.referencesBtnUpCat);
        tvReferencesCat = findViewById(R.id.tvReferencesCat);

        // The species buttons only swap the two panel layouts; sections expanded inside a panel
        // stay as they were left.
        dogBtn.setOnClickListener(v -> {
            catLayout.setVisibility(View.GONE);
            dogLayout.setVisibility(View.VISIBLE);
        });

        catBtn.setOnClickListener(v -> {
            dogLayout.setVisibility(View.GONE);
            catLayout.setVisibility(View.VISIBLE);
        });

        // The span text is rebuilt on every expand, so a new SpannableString replaces the previous
        // one each time.
        firstBtnDown.setOnClickListener(v -> {
            snackBar0.setVisibility(View.VISIBLE);

            SpannableString ss = new SpannableString("Rule out coagulopathy, hyperviscosity syndromes and systemic hypertension before further investigation.");
            // Offsets are hard-coded character positions: "Rule out " is 9 characters, so 9 to 21
            // covers exactly "coagulopathy". Any change to the sentence needs the offsets
            // recounted.
            ss.setSpan(new myClickableSpan(0), 9, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
            // the link would not respond.
            snackBar0.setMovementMethod(LinkMovementMethod.getInstance());
            snackBar0.setText(ss);

            // Each down/up pair keeps exactly one button visible, so the same control reads as
            // expand or collapse depending on state.
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });

        firstBtnUp.setOnClickListener(v -> {
            snackBar0.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);
        });

        secondBtnDown.setOnClickListener(v -> {
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);

            snackBar1.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("Consider viral respiratory infection.");
            // "Consider " is 9 characters, and the span runs 27 characters to 36, covering "viral
            // respiratory infection" and leaving out the final period.
            ss.setSpan(new myClickableSpan(1), 9, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            snackBar1.setMovementMethod(LinkMovementMethod.getInstance());
            snackBar1.setText(ss);
        });

        secondBtnUp.setOnClickListener(v -> {
            snackBar1.setVisibility(View.GONE);
            secondBtnDown .setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });

        // No text is set here, so this section shows whatever the layout already gives snackBar2.
        thirdBtnDown.setOnClickListener(v -> {
            snackBar2.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.VISIBLE);
            thirdBtnDown.setVisibility(View.GONE);

        });

        thirdBtnUp.setOnClickListener(v -> {
            snackBar2.setVisibility(View.GONE);
            thirdBtnDown .setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.GONE);
        });

        // Expands the whole dog diagnostics checklist; collapsing it hides the checkboxes but
        // leaves their checked state and revealed texts as they were.
        fourthBtnDown.setOnClickListener(v -> {
            DiagnosticsLayout.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.VISIBLE);
            fourthBtnDown.setVisibility(View.GONE);

        });

        fourthBtnUp.setOnClickListener(v -> {
            DiagnosticsLayout.setVisibility(View.GONE);
            fourthBtnDown.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.GONE);
        });


        // Each diagnostic checkbox follows one pattern: checking shows its text view and sets the
        // text again, and unchecking only hides it.
        cbDental.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvDental.setVisibility(View.VISIBLE);
                tvDental.setText(getString(R.string.cardio_dog_nasal_dental_exam));
            } else {
                tvDental.setVisibility(View.GONE);
            }
        });

        cbFungal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFungal.setVisibility(View.VISIBLE);

                SpannableString ss = new SpannableString("Agar-gel immunodiffusion or IgG enzyme-linked immunosorbent assay for sinonasal aspergillosis, latex agglutination titers for nasal cryptococcosis");
                // Two links in one string. Position 80 is where "aspergillosis" starts, and its 13
                // characters end at 93; "cryptococcosis" runs from 132 to 146, which is the end of
                // the string.
                ss.setSpan(new myClickableSpan(2), 80, 93, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new myClickableSpan(3), 132, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFungal.setMovementMethod(LinkMovementMethod.getInstance());
                tvFungal.setText(ss);
            } else {
                tvFungal.setVisibility(View.GONE);
            }
        });

        cbNasalCytology.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNasalCytology.setVisibility(View.VISIBLE);
                tvNasalCytology.setText(getString(R.string.cardio_dog_nasal_cytology_sensitivity));
            } else {
                tvNasalCytology.setVisibility(View.GONE);
            }
        });

        cbNasalCulture.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNasalCulture.setVisibility(View.VISIBLE);
                tvNasalCulture.setText(getString(R.string.cardio_dog_nasal_bacterial_culture));
            } else {
                tvNasalCulture.setVisibility(View.GONE);
            }
        });

        cbFungalCulture.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFungalCulture.setVisibility(View.VISIBLE);
                tvFungalCulture.setText(getString(R.string.cardio_dog_nasal_fungal_culture_dx));
            } else {
                tvFungalCulture.setVisibility(View.GONE);
            }
        });

        cbRadiography.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRadiography.setVisibility(View.VISIBLE);
                tvRadiography.setText(getString(R.string.cardio_dog_nasal_radiography));
            } else {
                tvRadiography.setVisibility(View.GONE);
            }
        });

        cbCTScan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCTscan.setVisibility(View.VISIBLE);
                tvCTscan.setText(getString(R.string.cardio_dog_nasal_ct));
            } else {
                tvCTscan.setVisibility(View.GONE);
            }
        });

        cbRhinoscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRhinoscopy.setVisibility(View.VISIBLE);
                tvRhinoscopy.setText(getString(R.string.cardio_dog_nasal_rhinoscopy));
            } else {
                tvRhinoscopy.setVisibility(View.GONE);
            }
        });

        cbBiopsy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBiopsy.setVisibility(View.VISIBLE);
                tvBiopsy.setText(getString(R.string.cardio_dog_nasal_biopsy));
            } else {
                tvBiopsy.setVisibility(View.GONE);
            }
        });

        cbNasalFlush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNasalFlush.setVisibility(View.VISIBLE);
                tvNasalFlush.setText(getString(R.string.cardio_dog_nasal_flush));
            } else {
                tvNasalFlush.setVisibility(View.GONE);
            }
        });

        // References toggle, using the same down/up pairing as the sections above.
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


        // The cat sections that show plain text follow the same pairing as the dog ones, with no
        // spans.
        firstBtnDownCat.setOnClickListener(v -> {
            snackBar3.setVisibility(View.VISIBLE);
            firstBtnUpCat.setVisibility(View.VISIBLE);
            firstBtnDownCat.setVisibility(View.GONE);
        });

        firstBtnUpCat.setOnClickListener(v -> {
            snackBar3.setVisibility(View.GONE);
            firstBtnDownCat.setVisibility(View.VISIBLE);
            firstBtnUpCat.setVisibility(View.GONE);
        });

        secondBtnDownCat.setOnClickListener(v -> {
            secondBtnUpCat.setVisibility(View.VISIBLE);
            secondBtnDownCat.setVisibility(View.GONE);
            snackBar4.setVisibility(View.VISIBLE);

        });

        secondBtnUpCat.setOnClickListener(v -> {
            snackBar4.setVisibility(View.GONE);
            secondBtnDownCat.setVisibility(View.VISIBLE);
            secondBtnUpCat.setVisibility(View.GONE);
        });

        // Opening the history checklist hides any earlier result, shows the scoring button and
        // restores every score to its base weight. This is the only reset: the scoring handler
        // adds to whatever the fields hold, so scoring again without passing through here starts
        // from the previous totals.
        thirdBtnDownCat.setOnClickListener(v -> {
            DxCatLayout.setVisibility(View.VISIBLE);
            thirdBtnUpCat.setVisibility(View.VISIBLE);
            thirdBtnDownCat.setVisibility(View.GONE);
            snackBar5.setVisibility(View.GONE);

            hxBtnOpen.setVisibility(View.VISIBLE);
            hxBtnClose.setVisibility(View.GONE);
            // Reset the differential scores to their starting weights
            fb = 1;
            // The remaining scores restart at 0, and this also clears the epistaxis flag.
            stenosis = 0;
            fungal = 0;
            dental = 0;
            vascular = 0;
            polyp = 0;
            neoplasia = 1;
            crs = 2;
        });

        // Collapsing only hides the checklist; scores and checkbox states are kept.
        thirdBtnUpCat.setOnClickListener(v -> {
            DxCatLayout.setVisibility(View.GONE);
            thirdBtnDownCat.setVisibility(View.VISIBLE);
            thirdBtnUpCat.setVisibility(View.GONE);
        });

        // Discards the chosen findings and hides the result, but leaves the score fields
        // untouched.
        hxBtnClose.setOnClickListener(v -> {
            hxBtnOpen.setVisibility(View.VISIBLE);
            hxBtnClose.setVisibility(View.GONE);
            cbNoise.setChecked(false);
            cbDyspnoea.setChecked(false);
            cbOCular.setChecked(false);
            cbOral.setChecked(false);
            cbOtic.setChecked(false);
            cbNeurologic.setChecked(false);
            cbFacial.setChecked(false);
            cbEpistaxis.setChecked(false);
            cbPharynx.setChecked(false);
            snackBar5.setVisibility(View.GONE);
        });

        // Scores the checked history findings, ranks the seven causes, shows them as text and then
        // collapses and clears the checklist. The steps must run in this order, because the boxes
        // are read before they are unchecked at the end.
        hxBtnOpen.setOnClickListener(v -> {
            hxBtnClose.setVisibility(View.VISIBLE);
            hxBtnOpen.setVisibility(View.GONE);
            // The previous result is hidden before the new one is computed and shown further down.
            snackBar5.setVisibility(View.GONE);

            // Weight each differential by the selected history findings
            if (cbNoise.isChecked()) {
                fb++;
                stenosis++;
                fungal++;
                // This is an assignment, not an increment: polyp's earlier value is discarded and
                // taken from fungal, which has just been raised. After a reset, fungal goes 0 to 1
                // and polyp becomes 2, so fungal must stay incremented before this line.
                polyp = fungal + 1;
                neoplasia++;
                crs++;
            }

            // The later blocks are independent and only add to or subtract from the scores, so
            // their order does not change the totals. Scores can go below zero, and Integer
            // comparison orders negative values below 0.
            if (cbDyspnoea.isChecked()) {
                stenosis++;
                fungal++;
                polyp++;
                neoplasia++;
            }

            if (cbOCular.isChecked()) {
                fungal++;
                crs++;
                neoplasia++;
                fb++;
            }

            if (cbOral.isChecked()) {
                // The weight of 5 makes dental disease dominate. Oral alone after a reset gives
                // dental 5, fb 2, neoplasia 1, fungal 0, crs 0, stenosis -1 and polyp -1, which
                // ranks dental disease, foreign body, neoplasia, fungal infection, chronic
                // rhinosinusitis, nasopharyngeal stenosis, nasopharyngeal polyp.
                dental+=5;
                fb++;
                crs-=2;
                stenosis--;
                polyp--;
            }

            if (cbOtic.isChecked()) {
                // The otic finding likewise adds 5, pushing the polyp score toward the top.
                polyp+=5;
                crs-=2;
            }

            if (cbNeurologic.isChecked()) {
                fungal++;
                neoplasia++;
                crs--;
                stenosis--;
                polyp--;
            }

            if (cbFacial.isChecked()) {
                fungal++;
                neoplasia++;
                dental++;
                crs-=2;
                stenosis--;
                polyp--;
            }

            if (cbEpistaxis.isChecked()) {
                // Set rather than incremented, so the flag stays exactly 1 however often this
                // runs, which keeps the equality check below true.
                vascular=1;
                fb++;
                fungal++;
                neoplasia++;
                crs-=2;
                stenosis--;
                polyp--;
            }

            if (cbPharynx.isChecked()) {
                fb++;
                polyp++;
                crs-=2;
            }

            // When the flag is not set this stays empty, so the formatted result simply ends
            // without the extra sentence.
            String vas = "";
            if (vascular ==1) {
                vas = "Rule out coagulopathy and hypertension before further investigation.";
            }

            // A TreeMap keeps keys in alphabetical order, and that order decides ties after the
            // stable sort. The seven distinct keys give exactly seven entries, which the fixed
            // indices 0 to 6 below depend on; adding or removing a cause means changing those
            // indices and the fields they fill.
            TreeMap<String, Integer> causes = new TreeMap<String, Integer>();
            causes.put("fungal infection", fungal);
            causes.put("nasopharyngeal stenosis", stenosis);
            causes.put("dental disease", dental);
            causes.put("foreign body", fb);
            causes.put("nasopharyngeal polyp", polyp);
            causes.put("neoplasia", neoplasia);
            causes.put("chronic rhinosinusitis", crs);
            // Entries are sorted by ascending score, so the last one is the most likely cause
            Map.Entry<String, Integer> top = entriesSortedByValues(causes).get(6);
            // Each call sorts a fresh copy of the unchanged map, so all seven calls see the same
            // order. Because the list is read from its end, a tied cause whose name sorts later
            // alphabetically ranks higher: with no boxes checked, neoplasia takes second place
            // over foreign body, although both score 1.
            Map.Entry<String, Integer> second = entriesSortedByValues(causes).get(5);
            Map.Entry<String, Integer> third = entriesSortedByValues(causes).get(4);
            Map.Entry<String, Integer> fo = entriesSortedByValues(causes).get(3);
            Map.Entry<String, Integer> fifth = entriesSortedByValues(causes).get(2);
            Map.Entry<String, Integer> si = entriesSortedByValues(causes).get(1);
            Map.Entry<String, Integer> se = entriesSortedByValues(causes).get(0);

            ONE = top.getKey();
            TWO = second.getKey();
            THREE = third.getKey();
            FOUR = fo.getKey();
            FIVE = fifth.getKey();
            SIX = si.getKey();
            SEVEN = se.getKey();


            // The resource is formatted with eight arguments in this order, the seven names from
            // highest to lowest and then the optional vascular message, so its placeholders must
            // match that count and order.
            String str = getString(R.string.nasal_cat_dx, ONE, TWO, THREE , FOUR , FIVE , SIX , SEVEN, vas);

            snackBar5.setVisibility(View.VISIBLE);
            snackBar5.setText(str);

            // After the result is shown the checklist is collapsed and every finding is unchecked.
            // No change listeners are registered on these boxes here, so unchecking them does not
            // change the scores already computed.
            DxCatLayout.setVisibility(View.GONE);
            thirdBtnDownCat.setVisibility(View.VISIBLE);
            thirdBtnUpCat.setVisibility(View.GONE);
            cbNoise.setChecked(false);
            cbDyspnoea.setChecked(false);
            cbOCular.setChecked(false);
            cbOral.setChecked(false);
            cbOtic.setChecked(false);
            cbNeurologic.setChecked(false);
            cbFacial.setChecked(false);
            cbEpistaxis.setChecked(false);
            cbPharynx.setChecked(false);
        });


        // Cat diagnostics checklist toggle, which works like the dog one.
        fourthBtnDownCat.setOnClickListener(v -> {
            DiagnosticsLayoutCat.setVisibility(View.VISIBLE);
            fourthBtnUpCat.setVisibility(View.VISIBLE);
            fourthBtnDownCat.setVisibility(View.GONE);
        });

        fourthBtnUpCat.setOnClickListener(v -> {
            DiagnosticsLayoutCat.setVisibility(View.GONE);
            fourthBtnDownCat.setVisibility(View.VISIBLE);
            fourthBtnUpCat.setVisibility(View.GONE);
        });


        cbFungalCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFungalCat.setVisibility(View.VISIBLE);

                SpannableString ss = new SpannableString("Aspergillus AGID or IgG ELISA; Cryptococcus antigen detection in blood (false negatives possible)");
                // "Aspergillus" fills positions 0 to 11. "Cryptococcus" starts at 31, right after
                // "ELISA; ", and ends at 43; both offsets must be recounted if the sentence
                // changes.
                ss.setSpan(new myClickableSpan(4), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new myClickableSpan(5), 31, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFungalCat.setMovementMethod(LinkMovementMethod.getInstance());
                tvFungalCat.setText(ss);
            } else {
                tvFungalCat.setVisibility(View.GONE);
            }
        });

        // Plain-text cat checkboxes follow the dog pattern: the text is set on each check, and
        // unchecking only hides it.
        cbOralExamCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvOralExamCat.setVisibility(View.VISIBLE);
                tvOralExamCat.setText(getString(R.string.cardio_cat_sneeze_oral_exam));
            } else {
                tvOralExamCat.setVisibility(View.GONE);
            }
        });

        cbOralSwabCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvOralSwabCat.setVisibility(View.VISIBLE);

                SpannableString ss = new SpannableString("Allows virus isolation by cell culture (FHV-1 and FCV) and bacterial culture (Bordetella bronchiseptica, C felis and Mycoplasma species)");
                // Four links in one string. "FHV-1" covers 40 to 45 and "FCV" covers 50 to 53,
                // "Bordetella bronchiseptica" runs 25 characters from 78 to 103, and "C felis"
                // takes 105 to 112.
                ss.setSpan(new myClickableSpan(6), 40, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new myClickableSpan(7), 50, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new myClickableSpan(8), 78, 103, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new myClickableSpan(9), 105, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOralSwabCat.setMovementMethod(LinkMovementMethod.getInstance());
                tvOralSwabCat.setText(ss);
            } else {
                tvOralSwabCat.setVisibility(View.GONE);
            }
        });

        cbNasalSwabCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNasalSwabCat.setVisibility(View.VISIBLE);
                tvNasalSwabCat.setText(getString(R.string.cardio_cat_sneeze_nasal_swab));
            } else {
                tvNasalSwabCat.setVisibility(View.GONE);
            }
        });

        cbBrushCytologyCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBrushCytologyCat.setVisibility(View.VISIBLE);
                tvBrushCytologyCat.setText(getString(R.string.cardio_cat_sneeze_brush_cytology));
            } else {
                tvBrushCytologyCat.setVisibility(View.GONE);
            }
        });

        cbNasalFlushCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNasalFlushCat.setVisibility(View.VISIBLE);
                tvNasalFlushCat.setText(getString(R.string.cardio_cat_sneeze_nasal_flush));
            } else {
                tvNasalFlushCat.setVisibility(View.GONE);
            }
        });

        cbRadiographyCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRadiographyCat.setVisibility(View.VISIBLE);
                tvRadiographyCat.setText(getString(R.string.cardio_cat_sneeze_radiography));
            } else {
                tvRadiographyCat.setVisibility(View.GONE);
            }
        });

        cbCTScanCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCTscanCat.setVisibility(View.VISIBLE);
                tvCTscanCat.setText(getString(R.string.cardio_cat_sneeze_ct));
            } else {
                tvCTscanCat.setVisibility(View.GONE);
            }
        });

        cbEndoscopyCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEndoscopyCat.setVisibility(View.VISIBLE);
                tvEndoscopyCat.setText(getString(R.string.cardio_cat_sneeze_endoscopy));
            } else {
                tvEndoscopyCat.setVisibility(View.GONE);
            }
        });

        cbBiopsyCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBiopsyCat.setVisibility(View.VISIBLE);
                tvBiopsyCat.setText(getString(R.string.cardio_cat_sneeze_biopsy));
            } else {
                tvBiopsyCat.setVisibility(View.GONE);
            }
        });

        // Cat references toggle, paired the same way as the dog one.
        referencesBtnDownCat.setOnClickListener(v -> {
            tvReferencesCat.setVisibility(View.VISIBLE);
            referencesBtnUpCat.setVisibility(View.VISIBLE);
            referencesBtnDownCat.setVisibility(View.GONE);
        });

        referencesBtnUpCat.setOnClickListener(v -> {
            tvReferencesCat.setVisibility(View.GONE);
            referencesBtnDownCat.setVisibility(View.VISIBLE);
            referencesBtnUpCat.setVisibility(View.GONE);
        });

    }

}
