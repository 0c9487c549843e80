/*
 * Builds a dyspnoea decision aid with a dog layout and a cat layout in one view tree; two image
 * buttons switch between them by visibility. Nearly all behaviour is wired in onCreate. Down/up
 * button pairs expand and collapse sections, a radio group picks a breathing-pattern text, and
 * each check box shows or hides a text view. For cats, opening the history section resets the
 * score fields, and rankCatHistory adds weights for the ticked signs, sorts nine candidate
 * diagnoses by score and writes them into one result text. Clickable spans in some texts open
 * other activities through the inner span class.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All ranking state is kept in plain instance fields, so it lasts between the reset in the history
 * open handler and a later ranking.
 */
public class cardioDogDyspnoea extends AppCompatActivity
{
    /**
     * Labels from the last ranking, ONE holding the highest score and NINE the lowest.
     * rankCatHistory overwrites all nine on each call and reads them only to format the result.
     */
    String ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE;
    /**
     * Score per candidate diagnosis for the cat ranking. The starting values (pleural 3, infection
     * and bronchial 2, pneumonia and neoplasia 1, the rest 0) equal the reset done when the
     * history section opens, so the baseline is the same on first use and after a reopen.
     */
    int pleural = 3, laryngeal, URT, infection = 2, bronchial = 2, pneumonia = 1,
            neoplasia = 1, FIP, lungworm;

    /**
     * Looks up every view once, then attaches listeners that capture those effectively final
     * locals. Most listeners only toggle visibility and set text. The history run button is handed
     * to CardioDogDyspnoeaClickListener together with this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; without a content view the lookups return
        // null, and the first setOnClickListener on one of them throws.
        setContentView(R.layout.cardio_dog_dyspnoea);
        
        setTitle("Dyspnoea");
        
        //dog/cat buttons
        ImageButton catBtn = findViewById(R.id.catBtn);
        // Dog views. Each collapsible section has a Down button that opens it and an Up button
        // that closes it, and the handlers keep one of each pair shown.
        ImageButton dogBtn = findViewById(R.id.dogBtn);
        LinearLayout dogLayout = findViewById(R.id.dogLayout);
        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        TextView tvSnackBar0 = findViewById(R.id.tvSnackBar0);
        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        LinearLayout patternLayout = findViewById(R.id.patternLayout);
        RadioGroup pattern = findViewById(R.id.pattern);
        TextView tvSnackbar1 = findViewById(R.id.tvSnackbar1);
        ImageButton thirdBtnDown = findViewById(R.id.thirdBtnDown);
        ImageButton thirdBtnUp = findViewById(R.id.thirdBtnUp);
        LinearLayout StabilizationLayout = findViewById(R.id.StabilizationLayout);
        CheckBox cbOxygen = findViewById(R.id.cbOxygen);
        TextView tvOxygen = findViewById(R.id.tvOxygen);
        CheckBox cbSedation = findViewById(R.id.cbSedation);
        TextView tvSedation = findViewById(R.id.tvSedation);
        CheckBox cbHyperthermia = findViewById(R.id.cbHyperthermia);
        TextView tvHyperthermia = findViewById(R.id.tvHyperthermia);
        CheckBox cbThoracocentesis = findViewById(R.id.cbThoracocentesis);
        TextView tvThoracocentesis = findViewById(R.id.tvThoracocentesis);
        CheckBox cbPharmacologic = findViewById(R.id.cbPharmacologic);
        TextView tvPharmacologic = findViewById(R.id.tvPharmacologic);
        CheckBox cbTracheostomy = findViewById(R.id.cbTracheostomy);
        TextView tvTracheostomy = findViewById(R.id.tvTracheostomy);
        ImageButton fourthBtnDown = findViewById(R.id.fourthBtnDown);
        ImageButton fourthBtnUp = findViewById(R.id.fourthBtnUp);
        LinearLayout DiagnosticsLayout = findViewById(R.id.DiagnosticsLayout);
        CheckBox cbTFAST = findViewById(R.id.cbTFAST);
        TextView tvTFAST = findViewById(R.id.tvTFAST);
        CheckBox cbEcho = findViewById(R.id.cbEcho);
        TextView tvEcho = findViewById(R.id.tvEcho);
        CheckBox cbBloods = findViewById(R.id.cbBloods);
        TextView tvBloods = findViewById(R.id.tvBloods);
        CheckBox cbNT_proBNP = findViewById(R.id.cbNT_proBNP);
        TextView tvNT_proBNP = findViewById(R.id.tvNT_proBNP);
        CheckBox cbFaecal = findViewById(R.id.cbFaecal);
        TextView tvFaecal = findViewById(R.id.tvFaecal);
        CheckBox cbXray = findViewById(R.id.cbXray);
        TextView tvXray = findViewById(R.id.tvXray);
        CheckBox cbLaryngoscopy = findViewById(R.id.cbLaryngoscopy);
        TextView tvLaryngoscopy = findViewById(R.id.tvLaryngoscopy);
        CheckBox cbEndoscopy = findViewById(R.id.cbEndoscopy);
        TextView tvEndoscopy = findViewById(R.id.tvEndoscopy);
        CheckBox cbBALF = findViewById(R.id.cbBALF);
        TextView tvBALF = findViewById(R.id.tvBALF);
        CheckBox cbCTScan = findViewById(R.id.cbCTScan);
        TextView tvCTscan = findViewById(R.id.tvCTscan);
        ImageButton referencesBtnDown = findViewById(R.id.referencesBtnDown);
        ImageButton referencesBtnUp = findViewById(R.id.referencesBtnUp);
        TextView tvReferences = findViewById(R.id.tvReferences);

        //CAT LAYOUT ITEMS
        LinearLayout catLayout = findViewById(R.id.catLayout);
        // Cat views mirror the dog ones. They add the eight history check boxes and the
        // hxBtnOpen/hxBtnClose pair that runs and clears the ranking.
        ImageButton firstBtnDownCat = findViewById(R.id.firstBtnDownCat);
        ImageButton firstBtnUpCat = findViewById(R.id.firstBtnUpCat);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);
        ImageButton secondBtnDownCat = findViewById(R.id.secondBtnDownCat);
        ImageButton secondBtnUpCat = findViewById(R.id.secondBtnUpCat);
        TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        ImageButton thirdBtnDownCat = findViewById(R.id.thirdBtnDownCat);
        ImageButton thirdBtnUpCat = findViewById(R.id.thirdBtnUpCat);
        LinearLayout HxLayoutCat = findViewById(R.id.HxLayoutCat);
        CheckBox cbURT = findViewById(R.id.cbURT);
        CheckBox cbParadoxical = findViewById(R.id.cbParadoxical);
        CheckBox cbAscitis = findViewById(R.id.cbAscitis);
        CheckBox cbPyrexia = findViewById(R.id.cbPyrexia);
        CheckBox cbCough = findViewById(R.id.cbCough);
        CheckBox cbGag = findViewById(R.id.cbGag);
        CheckBox cbAspiration = findViewById(R.id.cbAspiration);
        CheckBox cbLungworm = findViewById(R.id.cbLungworm);
        ImageButton hxBtnOpen = findViewById(R.id.hxBtnOpen);
        ImageButton hxBtnClose = findViewById(R.id.hxBtnClose);
        TextView tvSnackBar4 = findViewById(R.id.tvSnackBar4);
        ImageButton fourthBtnDownCat = findViewById(R.id.fourthBtnDownCat);
        ImageButton fourthBtnUpCat = findViewById(R.id.fourthBtnUpCat);
        LinearLayout DiagnosticsLayoutCat = findViewById(R.id.DiagnosticsLayoutCat);
        CheckBox cbTFASTCat = findViewById(R.id.cbTFASTCat);
        TextView tvTFASTCat = findViewById(R.id.tvTFASTCat);
        CheckBox cbEchoCat = findViewById(R.id.cbEchoCat);
        TextView tvEchoCat = findViewById(R.id.tvEchoCat);
        CheckBox cbNT_proBNPCat = findViewById(R.id.cbNT_proBNPCat);
        TextView tvNT_proBNPCat = findViewById(R.id.tvNT_proBNPCat);
        CheckBox cbHaematology = findViewById(R.id.cbHaematology);
        TextView tvHaematology = findViewById(R.id.tvHaematology);
        CheckBox cbFaecalCat = findViewById(R.id.cbFaecalCat);
        TextView tvFaecalCat = findViewById(R.id.tvFaecalCat);
        CheckBox cbHeartwormAntigen = findViewById(R.id.cbHeartwormAntigen);
        TextView tvHeartwormAntigen = findViewById(R.id.tvHeartwormAntigen);
        CheckBox cbRadiographyCat = findViewById(R.id.cbRadiographyCat);
        TextView tvRadiographyCat = findViewById(R.id.tvRadiographyCat);
        CheckBox cbRadiography2 = findViewById(R.id.cbRadiography2);
        TextView tvRadiography2 = findViewById(R.id.tvRadiography2);
        CheckBox cbOralExamCat = findViewById(R.id.cbOralExamCat);
        TextView tvOralExamCat = findViewById(R.id.tvOralExamCat);
        CheckBox cbEndoscopyCat = findViewById(R.id.cbEndoscopyCat);
        TextView tvEndoscopyCat = findViewById(R.id.tvEndoscopyCat);
        CheckBox cbEndoscopy2 = findViewById(R.id.cbEndoscopy2);
        TextView tvEndoscopy2 = findViewById(R.id.tvEndoscopy2);
        CheckBox cbBALFCat = findViewById(R.id.cbBALFCat);
        TextView tvBALFCat = findViewById(R.id.tvBALFCat);
        TextView tvBALF2Cat = findViewById(R.id.tvBALF2Cat);
        CheckBox cbCTScanCat = findViewById(R.id.cbCTScanCat);
        TextView tvCTscanCat = findViewById(R.id.tvCTscanCat);
        ImageButton referencesBtnDownCat = findViewById(R.id.referencesBtnDownCat);
        ImageButton referencesBtnUpCat = findViewById(R.id.referencesBtnUpCat);
        TextView tvReferencesCat = findViewById(R.id.tvReferencesCat);
        
        
        
        // Switching species only changes visibility. Ticks, open sections and the last ranking
        // text in the hidden layout are kept and reappear on switching back.
        catBtn.setOnClickListener(v -> {
            dogLayout.setVisibility(View.GONE);
            catLayout.setVisibility(View.VISIBLE);
        });
        dogBtn.setOnClickListener(v -> {
            catLayout.setVisibility(View.GONE);
            dogLayout.setVisibility(View.VISIBLE);
        });
        // Each open handler shows its content, shows the Up button and hides itself; each close
        // handler does the reverse, so a pair alternates on every tap.
        firstBtnDown.setOnClickListener(v -> {
            tvSnackBar0.setVisibility(View.VISIBLE);
            tvSnackBar0.setText(R.string.cardio_cat_dyspnoea_trauma_dx);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });
        firstBtnUp.setOnClickListener(v -> {
            tvSnackBar0.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);
        });
        secondBtnDown.setOnClickListener(v -> {
            patternLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
            // Reopening the pattern section starts with no choice selected and an empty result
            // text. clearCheck first re-sends the old pattern (showing its text again), then -1,
            // which matches no case; the setText("") below blanks the text.
            pattern.clearCheck();
            tvSnackbar1.setText("");
        });
        // Closing only hides the pattern layout. The choice and its text are cleared on the next
        // open instead.
        secondBtnUp.setOnClickListener(v -> {
            patternLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });
        // Each case makes the result view visible and loads that pattern's text. Any other id,
        // including the -1 sent by clearCheck, falls through with no change. Nothing here hides
        // the result again, so once shown it stays visible and is only blanked by the open
        // handler.
        pattern.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId) {
                case R.id.LRT:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.cardio_dog_dyspnoea_lrt));
                    break;
                case R.id.URT:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.cardio_dog_dyspnoea_urt));
                    break;
                case R.id.pleural:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.pleural_disease));
                    break;
                case R.id.pulmonary:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.cardio_dog_dyspnoea_pulmonary));
                    break;
            }
        });
        // The stabilisation section only toggles visibility; its check boxes keep their ticks
        // while it is collapsed.
        thirdBtnDown.setOnClickListener(v -> {
            StabilizationLayout.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.VISIBLE);
            thirdBtnDown.setVisibility(View.GONE);
        });
        thirdBtnUp.setOnClickListener(v -> {
            StabilizationLayout.setVisibility(View.GONE);
            thirdBtnDown.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.GONE);
        });
        // Every plain check box below follows this shape: ticking shows the text view and loads
        // its string, and unticking only hides it, so the old text stays set but unseen.
        cbOxygen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvOxygen.setVisibility(View.VISIBLE);
                tvOxygen.setText(getString(R.string.cardio_dog_dyspnoea_oxygen));

            } else {
                tvOxygen.setVisibility(View.GONE);
            }
        });
        cbSedation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvSedation.setVisibility(View.VISIBLE);
                tvSedation.setText(getString(R.string.cardio_dog_dyspnoea_sedation));
            } else {
                tvSedation.setVisibility(View.GONE);
            }
        });
        cbHyperthermia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvHyperthermia.setVisibility(View.VISIBLE);
                tvHyperthermia.setText(getString(R.string.cardio_dog_dyspnoea_hyperthermia));
            } else {
                tvHyperthermia.setVisibility(View.GONE);
            }
        });
        cbThoracocentesis.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvThoracocentesis.setVisibility(View.VISIBLE);
                tvThoracocentesis.setText(getString(R.string.cardio_dog_dyspnoea_thoracocentesis));    
            } else {
                tvThoracocentesis.setVisibility(View.GONE);
            }
        });
        cbPharmacologic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvPharmacologic.setVisibility(View.VISIBLE);
                tvPharmacologic.setText(getString(R.string.cardio_dog_dyspnoea_medication));    
            } else {
                tvPharmacologic.setVisibility(View.GONE);
            }
        });
        cbTracheostomy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTracheostomy.setVisibility(View.VISIBLE);
                tvTracheostomy.setText(getString(R.string.cardio_dog_dyspnoea_tracheostomy));
            } else {
                tvTracheostomy.setVisibility(View.GONE);
            }
        });
        // The diagnostics section works like the other sections; its check boxes are independent,
        // so any number of texts can be open at once.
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
        cbTFAST.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTFAST.setVisibility(View.VISIBLE);
                tvTFAST.setText(getString(R.string.cardio_dog_dyspnoea_tfast));
            } else {
                tvTFAST.setVisibility(View.GONE);
            }
        });
        cbEcho.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEcho.setVisibility(View.VISIBLE);
                tvEcho.setText(getString(R.string.cardio_dog_dyspnoea_echo));
            } else {
                tvEcho.setVisibility(View.GONE);
            }
        });
        // The radiography, laryngoscopy, endoscopy, NT-proBNP and CT texts use string resources
        // named for the cough guide, shared with that screen.
        cbXray.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvXray.setVisibility(View.VISIBLE);
                tvXray.setText(getString(R.string.cardio_dog_cough_radiography_dx));
            } else {
                tvXray.setVisibility(View.GONE);
            }
        });
        cbLaryngoscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvLaryngoscopy.setVisibility(View.VISIBLE);
                tvLaryngoscopy.setText(getString(R.string.cardio_dog_cough_laryngoscopy));
            } else {
                tvLaryngoscopy.setVisibility(View.GONE);
            }
        });
        cbEndoscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEndoscopy.setVisibility(View.VISIBLE);
                tvEndoscopy.setText(getString(R.string.cardio_dog_cough_endoscopy_dx));
            } else {
                tvEndoscopy.setVisibility(View.GONE);
            }
        });
        cbBALF.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBALF.setVisibility(View.VISIBLE);
                tvBALF.setText(getString(R.string.BALF));
            } else {
                tvBALF.setVisibility(View.GONE);
            }
        });
        cbBloods.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBloods.setVisibility(View.VISIBLE);
                tvBloods.setText(getString(R.string.cardio_dog_dyspnoea_haematology));
            } else {
                tvBloods.setVisibility(View.GONE);
            }
        });
        cbNT_proBNP.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNT_proBNP.setVisibility(View.VISIBLE);
                tvNT_proBNP.setText(getString(R.string.cardio_dog_cough_nt_proBNP));
            } else {
                tvNT_proBNP.setVisibility(View.GONE);
            }
        });
        // The faecal text is built in code rather than loaded from resources because it carries a
        // clickable span.
        cbFaecal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFaecal.setVisibility(View.VISIBLE);
                SpannableString test = new SpannableString("Lungworm larvae can be found using Baermann technique (submitting multiple samples will reduce the chance of a false negative result)");
                // Indexes 0 to 8 (end exclusive) cover the word "Lungworm"; tag 1 makes a tap on
                // it open infDogLungworm. Editing the sentence's start means moving these indexes.
                test.setSpan(new myClickableSpan(1), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod routes taps on the text view to its ClickableSpan; without it
                // the span is drawn but taps do nothing.
                tvFaecal.setMovementMethod(LinkMovementMethod.getInstance());
                tvFaecal.setText(test);
            } else {
                tvFaecal.setVisibility(View.GONE);
            }
        });
        cbCTScan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCTscan.setVisibility(View.VISIBLE);
                tvCTscan.setText(getString(R.string.cardio_dog_cough_ct_dx));
            } else {
                tvCTscan.setVisibility(View.GONE);
            }
        });
        // References are a fixed text that is only shown or hidden; no text is set here, so it
        // comes from the layout.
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
        
        //CAT LAYOUT
        firstBtnDownCat.setOnClickListener(v -> {
            // The cat trauma text is loaded on every open, then shown below the buttons until the
            // Up button hides it.
            tvSnackBar2.setVisibility(View.VISIBLE);
            tvSnackBar2.setText(getString(R.string.cardio_cat_dyspnoea_trauma_dx));
            firstBtnUpCat.setVisibility(View.VISIBLE);
            firstBtnDownCat.setVisibility(View.GONE);
        });
        firstBtnUpCat.setOnClickListener(v -> {
            tvSnackBar2.setVisibility(View.GONE);
            firstBtnDownCat.setVisibility(View.VISIBLE);
            firstBtnUpCat.setVisibility(View.GONE);
        });
        secondBtnDownCat.setOnClickListener(v -> {
            tvSnackBar3.setVisibility(View.VISIBLE);
            // The CHF text follows the same open and close pattern as the trauma text above.
            tvSnackBar3.setText(getString(R.string.cardio_cat_dyspnoea_chf_dx));
            secondBtnUpCat.setVisibility(View.VISIBLE);
            secondBtnDownCat.setVisibility(View.GONE);
        });
        secondBtnUpCat.setOnClickListener(v -> {
            tvSnackBar3.setVisibility(View.GONE);
            secondBtnDownCat.setVisibility(View.VISIBLE);
            secondBtnUpCat.setVisibility(View.GONE);
        });
        thirdBtnDownCat.setOnClickListener(v -> {
            // Opening the history section also hides any earlier result and shows the run button,
            // ready for a fresh ranking.
            HxLayoutCat.setVisibility(View.VISIBLE);
            thirdBtnUpCat.setVisibility(View.VISIBLE);
            thirdBtnDownCat.setVisibility(View.GONE);
            tvSnackBar4.setVisibility(View.GONE);
            hxBtnOpen.setVisibility(View.VISIBLE);
            hxBtnClose.setVisibility(View.GONE);
            // Resets all nine scores to the field defaults. rankCatHistory only adds to and
            // subtracts from these, so without this reset a second ranking would start from the
            // previous totals; for example, cough ticked twice would give bronchial 2+3+3 = 8.
            pleural = 3;
            URT = 0;
            infection = 2;
            bronchial = 2;
            laryngeal = 0;
            pneumonia = 1;
            lungworm = 0;
            FIP = 0;
            neoplasia = 1;
        });
        thirdBtnUpCat.setOnClickListener(v -> {
            // Collapsing leaves the scores, ticks and result as they are.
            HxLayoutCat.setVisibility(View.GONE);
            thirdBtnDownCat.setVisibility(View.VISIBLE);
            thirdBtnUpCat.setVisibility(View.GONE);
        });
        // Clearing unticks every sign, hides the result and shows the run button again. It does
        // not reset the scores; that happens only when the section is reopened.
        hxBtnClose.setOnClickListener(v -> {
            hxBtnOpen.setVisibility(View.VISIBLE);
            hxBtnClose.setVisibility(View.GONE);
            cbURT.setChecked(false);
            cbParadoxical.setChecked(false);
            cbAscitis.setChecked(false);
            cbPyrexia.setChecked(false);
            cbCough.setChecked(false);
            cbGag.setChecked(false);
            cbAspiration.setChecked(false);
            cbLungworm.setChecked(false);
            tvSnackBar4.setVisibility(View.GONE);
        });
        // The run handler is a separate CardioDogDyspnoeaClickListener given this activity and the
        // same history views that rankCatHistory takes as parameters.
        hxBtnOpen.setOnClickListener(new CardioDogDyspnoeaClickListener(this, hxBtnClose, hxBtnOpen, tvSnackBar4, cbURT, cbParadoxical, cbAscitis, cbPyrexia, cbCough, cbGag, cbAspiration, cbLungworm, HxLayoutCat, thirdBtnDownCat, thirdBtnUpCat));
        // The cat diagnostics section opens and closes like the dog one, with its own views.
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
        // The cat diagnostic check boxes use the same tick-to-show, untick-to-hide shape as the
        // dog ones.
        cbTFASTCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTFASTCat.setVisibility(View.VISIBLE);
                tvTFASTCat.setText(getString(R.string.cardio_cat_dyspnoea_dx_TFAST));
            } else {
                tvTFASTCat.setVisibility(View.GONE);
            }
        });
        cbEchoCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEchoCat.setVisibility(View.VISIBLE);
                tvEchoCat.setText(getString(R.string.cardio_cat_dyspnoea_dx_echo));
            } else {
                tvEchoCat.setVisibility(View.GONE);
            }
        });
        cbRadiographyCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRadiographyCat.setVisibility(View.VISIBLE);
                tvRadiographyCat.setText(getString(R.string.cardio_cat_dyspnoea_radiography_dx_cardiac));
            } else {
                tvRadiographyCat.setVisibility(View.GONE);
            }
        });
        cbNT_proBNPCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNT_proBNPCat.setVisibility(View.VISIBLE);
                tvNT_proBNPCat.setText(getString(R.string.cardio_cat_dyspnoea_dx_proBNP));
            } else {
                tvNT_proBNPCat.setVisibility(View.GONE);
            }
        });
        cbOralExamCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvOralExamCat.setVisibility(View.VISIBLE);
                tvOralExamCat.setText(getString(R.string.cardio_cat_cough_oral_exam_dx));
            } else {
                tvOralExamCat.setVisibility(View.GONE);
            }
        });
        cbEndoscopyCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEndoscopyCat.setVisibility(View.VISIBLE);
                tvEndoscopyCat.setText(getString(R.string.cardio_cat_cough_endoscopy_dx));
            } else {
                tvEndoscopyCat.setVisibility(View.GONE);
            }
        });
        // cbRadiography2 shows the respiratory radiography text, while cbRadiographyCat shows the
        // cardiac one.
        cbRadiography2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRadiography2.setVisibility(View.VISIBLE);
                tvRadiography2.setText(getString(R.string.cardio_cat_dyspnoea_radiography_dx_respi));
            } else {
                tvRadiography2.setVisibility(View.GONE);
            }
        });
        // cbEndoscopy2 loads the same string resource as cbEndoscopyCat, but into its own text
        // view.
        cbEndoscopy2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEndoscopy2.setVisibility(View.VISIBLE);
                tvEndoscopy2.setText(getString(R.string.cardio_cat_cough_endoscopy_dx));
            } else {
                tvEndoscopy2.setVisibility(View.GONE);
            }
        });
        cbHaematology.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvHaematology.setVisibility(View.VISIBLE);
                tvHaematology.setText(getString(R.string.cardio_cat_cough_eosinophilia));
            } else {
                tvHaematology.setVisibility(View.GONE);
            }
        });
        // Same span as the dog faecal text over "Lungworm" (0 to 8), but tag 2 opens
        // infCatLungworm.
        cbFaecalCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFaecalCat.setVisibility(View.VISIBLE);
                SpannableString test = new SpannableString("Lungworm larvae can be found using Baermann technique (submitting multiple samples will reduce the chance of a false negative result.");
                test.setSpan(new myClickableSpan(2), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFaecalCat.setMovementMethod(LinkMovementMethod.getInstance());
                tvFaecalCat.setText(test);
            } else {
                tvFaecalCat.setVisibility(View.GONE);
            }
        });
        cbHeartwormAntigen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvHeartwormAntigen.setVisibility(View.VISIBLE);
                tvHeartwormAntigen.setText(getString(R.string.cardio_cat_cough_heartworm_dx));
            } else {
                tvHeartwormAntigen.setVisibility(View.GONE);
            }
        });
        // BALF fills two views: a plain string resource and a built culture sentence with links.
        cbBALFCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBALFCat.setVisibility(View.VISIBLE);
                tvBALF2Cat.setVisibility(View.VISIBLE);
                tvBALFCat.setText(getString(R.string.cardio_cat_cough_balf));
                SpannableString test = new SpannableString("Culture: lower respiratory pathogens of cats include Mycoplasma spp., Pasteurella spp., Bordetella bronchiseptica, Salmonella sp., Pseudomonas sp., E. coli, Staphylococcus and Streptococcus");
                // The span offsets mark species names in the sentence above. 70 to 81 is
                // "Pasteurella" (tag 3), 88 to 113 is "Bordetella bronchiseptica" (tag 4), and 176
                // to 189 is "Streptococcus" (tag 5), which ends at the sentence's length of 189.
                // Changing the wording shifts these, and an end past the length makes setSpan
                // throw IndexOutOfBoundsException.
                test.setSpan(new myClickableSpan(3), 70, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                test.setSpan(new myClickableSpan(4), 88, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                test.setSpan(new myClickableSpan(5), 176, 189, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Needed so that taps on the three species names reach their spans.
                tvBALF2Cat.setMovementMethod(LinkMovementMethod.getInstance());
                tvBALF2Cat.setText(test);
            } else {
                // Both BALF views are hidden together, so the two texts never show separately.
                tvBALFCat.setVisibility(View.GONE);
                tvBALF2Cat.setVisibility(View.GONE);
            }
        });
        cbCTScanCat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCTscanCat.setVisibility(View.VISIBLE);
                tvCTscanCat.setText(getString(R.string.cardio_cat_cough_ct));
            } else {
                tvCTscanCat.setVisibility(View.GONE);
            }
        });
        // The cat references toggle the same way as the dog ones.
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

    /**
     * Scores the ticked history signs and shows the ranked diagnoses. Each ticked box adds fixed
     * weights, and some also subtract from pleural or bronchial. Scores are never reset here, so a
     * correct ranking depends on the reset done when the section opens. The boxes are read first;
     * only after the result is written does the method collapse the section and untick them.
     */
    void rankCatHistory(ImageButton hxBtnClose, ImageButton hxBtnOpen, TextView tvSnackBar4, CheckBox cbURT, CheckBox cbParadoxical, CheckBox cbAscitis, CheckBox cbPyrexia, CheckBox cbCough, CheckBox cbGag, CheckBox cbAspiration, CheckBox cbLungworm, LinearLayout HxLayoutCat, ImageButton thirdBtnDownCat, ImageButton thirdBtnUpCat, View v) {
        // The clear button replaces the run button, and the old result is hidden while the new one
        // is built.
        hxBtnClose.setVisibility(View.VISIBLE);
        hxBtnOpen.setVisibility(View.GONE);
        tvSnackBar4.setVisibility(View.GONE);
        // URT adds 3 to URT, 2 each to neoplasia and laryngeal, and takes 2 from pleural. From the
        // defaults this gives URT 3, neoplasia 3, laryngeal 2 and pleural 1.
        if (cbURT.isChecked()) {
            URT = URT + 3;
            neoplasia = neoplasia + 2;
            laryngeal = laryngeal + 2;
            pleural = pleural - 2;
        }
        if (cbParadoxical.isChecked()) {
            pleural = pleural + 3;
        }
        if (cbAscitis.isChecked()) {
            FIP = FIP + 3;
        }
        // Pyrexia can push bronchial below zero: from the default 2, 2-3 gives -1, and a ticked
        // cough brings it back to 2.
        if (cbPyrexia.isChecked()) {
            infection = infection + 3;
            bronchial = bronchial - 3;
        }
        if (cbCough.isChecked()) {
            bronchial = bronchial + 3;
            pleural = pleural - 1;
        }
        // With URT, gag and aspiration all ticked, pleural falls 3-2-2-2 to -3, so it can rank
        // last.
        if (cbGag.isChecked()) {
            laryngeal = laryngeal + 3;
            pleural = pleural - 2;
        }
        if (cbAspiration.isChecked()) {
            pneumonia = pneumonia + 3;
            pleural = pleural - 2;
        }
        if (cbLungworm.isChecked()) {
            lungworm = lungworm + 2;
        }
        //create and sort map
        TreeMap<String, Integer> TM = new TreeMap<>();
        // All nine keys are the distinct labels shown to the user, so the map holds exactly nine
        // entries. TreeMap iterates them in alphabetical key order, which settles ties in the sort
        // below.
        TM.put("upper respiratory tract disease", URT);
        TM.put("laryngeal disease (paralysis, neoplasia)", laryngeal);
        TM.put("feline infectious peritonitis (FIP)", FIP);
        TM.put("lungworm disease", lungworm);
        TM.put("neoplasia", neoplasia);
        TM.put("infection (bacterial pneumonia, pyothorax)", infection);
        TM.put("aspiration pneumonia", pneumonia);
        TM.put("bronchial disease (feline bronchial disease, foreign body, smoke inhalation)", bronchial);
        TM.put("pleural disease (cardiac, neoplasic, bacterial pyothorax, chylothorax, FIP)", pleural);

        // The list is in ascending score order, so index 8 is the top and 0 the bottom. The sort
        // is stable, so tied entries keep alphabetical order and the alphabetically later label
        // ranks higher. Example with only cough ticked: bronchial 5, pleural 2, infection 2, so
        // ONE is bronchial, TWO pleural and THREE infection. Each of the nine calls re-sorts the
        // same map with the same result. With fewer than nine entries, get would throw
        // IndexOutOfBoundsException.
        Map.Entry<String, Integer> entryONE = entriesSortedByValues(TM).get(8);
        Map.Entry<String, Integer> entryTWO = entriesSortedByValues(TM).get(7);
        Map.Entry<String, Integer> entryTHREE = entriesSortedByValues(TM).get(6);
        Map.Entry<String, Integer> entryFOUR = entriesSortedByValues(TM).get(5);
        Map.Entry<String, Integer> entryFIVE = entriesSortedByValues(TM).get(4);
        Map.Entry<String, Integer> entrySIX = entriesSortedByValues(TM).get(3);
        Map.Entry<String, Integer> entrySEVEN = entriesSortedByValues(TM).get(2);
        Map.Entry<String, Integer> entryEIGHT = entriesSortedByValues(TM).get(1);
        Map.Entry<String, Integer> entryNINE = entriesSortedByValues(TM).get(0);

        ONE = entryONE.getKey();
        TWO = entryTWO.getKey();
        THREE = entryTHREE.getKey();
        FOUR = entryFOUR.getKey();
        FIVE = entryFIVE.getKey();
        SIX = entrySIX.getKey();
        SEVEN = entrySEVEN.getKey();
        EIGHT = entryEIGHT.getKey();
        NINE = entryNINE.getKey();
        
        // The labels are passed in rank order, ONE first, as the format arguments of the
        // dyspnoea_cat_dx resource.
        String test = getString(R.string.dyspnoea_cat_dx,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE);
        tvSnackBar4.setVisibility(View.VISIBLE);
        tvSnackBar4.setText(test);
        
        // Collapses the history section and shows its open button, the same state the section's
        // close handler leaves.
        HxLayoutCat.setVisibility(View.GONE);
        thirdBtnDownCat.setVisibility(View.VISIBLE);
        thirdBtnUpCat.setVisibility(View.GONE);
        // The boxes are unticked only after the scores were read from them; these check boxes have
        // no listeners here, so unticking triggers nothing.
        cbURT.setChecked(false);
        cbParadoxical.setChecked(false);
        cbAscitis.setChecked(false);
        cbPyrexia.setChecked(false);
        cbCough.setChecked(false);
        cbGag.setChecked(false);
        cbAspiration.setChecked(false);
        cbLungworm.setChecked(false);
    }

    /**
     * Copies the map's entries into a new list and sorts that list, leaving the map unchanged.
     * Collections.sort is stable, so entries with equal values keep the map's iteration order,
     * which is alphabetical by key for a TreeMap.
     */
    static <K,V extends Comparable<? super V>> List<Map.Entry<K, V>>
    entriesSortedByValues(Map<K,V> map)
    {
        List<Map.Entry<K,V>> sortedEntries = new ArrayList<>(map.entrySet());
        // Comparing e1 to e2 gives ascending order. Swapping them would reverse the list and
        // change which index the caller must treat as the top score.
        Collections.sort(sortedEntries, (e1, e2) -> e1.getValue().compareTo(e2.getValue()));
        return sortedEntries;
    }

    /**
     * A span tagged with an int that picks the activity to start. As an inner, non-static class,
     * it reaches the enclosing activity to call startActivity.
     */
    public class myClickableSpan extends ClickableSpan
    {
        int pos;
        myClickableSpan(int pos){this.pos=pos;}

        @Override
        public void onClick(View v)
        {
            // Tags 1 to 5 match the spans set in onCreate: 1 dog lungworm, 2 cat lungworm, 3
            // Pasteurella, 4 Bordetella, 5 Streptococcus. Any other tag does nothing on click.
            if(pos==1)
            {
                startActivity(new Intent(cardioDogDyspnoea.this, infDogLungworm.class));
            }
            else if(pos==2)
            {
                startActivity(new Intent(cardioDogDyspnoea.this, infCatLungworm.class));
            }
            else if(pos==3)
            {
                startActivity(new Intent(cardioDogDyspnoea.this, infCatPasteurella.class));
            }
            else if(pos==4)
            {
                startActivity(new Intent(cardioDogDyspnoea.this, infCatBordetella.class));
            }
            else if(pos==5)
            {
                startActivity(new Intent(cardioDogDyspnoea.this, infCatStrepto.class));
            }
        }
    }
}
