/*
 * Drives a cough guide screen with a dog panel and a cat panel, swapped by two image buttons that
 * hide one layout and show the other. Each section opens and closes through a paired down/up
 * button, and most checkboxes show or hide an advice text. Some of those texts hold clickable
 * words, and the code in each word's myClickableSpan picks the screen to open. The cat history
 * section is the one place with shared state: the integer score fields start at fixed values, and
 * makeVisCat restores them whenever the section is opened. Pressing hxBtnOpen adds the ticked
 * signs to those scores, ranks six diagnoses with entriesSortedByValues, and writes the ranking
 * and extra advice into three text views before unticking every box.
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
import android.widget.CompoundButton;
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
 * Everything is wired inside onCreate as anonymous listeners. The only state kept outside the
 * views is the cat scoring fields below, which those listeners read and write across clicks.
 */
public class cardioDogCough extends AppCompatActivity {

    /**
     * Scores for the cat diagnosis ranking, one per disease, plus 0/1 flags (bromide, heartworm,
     * lungworm, heart, urt) that switch on extra advice lines. The non-zero starting values here
     * (1, 1, -1, -1) are the same ones makeVisCat writes back, so the baseline is the same whether
     * or not makeVisCat has run.
     */
    int fbd = 1; int bacterial = 1; int viral = -1; int laryngeal = -1; int fb; int neoplasia; int bromide;
    int heartworm; int lungworm; int heart; int urt;
    /**
     * Disease names in rank order, from ONE (highest score) down to SIX (lowest). They are filled
     * on each hxBtnOpen press and passed as the six format arguments of the cough_cat_dx string.
     */
    String ONE; String TWO; String THREE; String FOUR; String FIVE; String SIX;
    /**
     * Advice fragments rebuilt on each scoring run. Each one is either a sentence starting with a
     * space or a single space, so joining them never runs words together. URT is a SpannableString
     * because its text carries a link.
     */
    String BROMIDE; String LUNGWORM; String HEARTWORM; String HEART; SpannableString URT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups would find no
        // views.
        setContentView(R.layout.cardio_dog_cough);
        setTitle("Cough");

        // catBtn and dogBtn swap which of dogLayout and catLayout is shown; the hidden panel keeps
        // its checkbox and section state.
        ImageButton catBtn = findViewById(R.id.catBtn);
        ImageButton dogBtn = findViewById(R.id.dogBtn);
        LinearLayout dogLayout = findViewById(R.id.dogLayout);

        //get dyspnoea facts
        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        // Dog panel views. Each numbered section has a down button that opens it and an up button
        // that closes it, and the listeners keep only one of the pair visible at a time.
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        final TextView tvSnackBar0 = findViewById(R.id.tvSnackBar0);

        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        LinearLayout acuteLayout = findViewById(R.id.acuteLayout);

        RadioGroup rgPE = findViewById(R.id.rgPE);
        final TextView tvSnackbar1 = findViewById(R.id.tvSnackbar1);

        ImageButton thirdBtnDown = findViewById(R.id.thirdBtnDown);
        ImageButton thirdBtnUp = findViewById(R.id.thirdBtnUp);
        LinearLayout HxLayout = findViewById(R.id.HxLayout);

        ImageButton fourthBtnDown = findViewById(R.id.fourthBtnDown);
        ImageButton fourthBtnUp = findViewById(R.id.fourthBtnUp);
        LinearLayout DiagnosticsLayout = findViewById(R.id.DiagnosticsLayout);

        //cbs
        CheckBox cbNasal = findViewById(R.id.cbNasal);
        final TextView tvNasal = findViewById(R.id.tvNasal);
        CheckBox cbBOAS = findViewById(R.id.cbBOAS);
        final TextView tvBOAS = findViewById(R.id.tvBOAS);
        CheckBox cbLarynx = findViewById(R.id.cbLarynx);
        final TextView tvLarynx = findViewById(R.id.tvLarynx);
        CheckBox cbCollapse = findViewById(R.id.cbCollapse);
        final TextView tvCollapse = findViewById(R.id.tvCollapse);
        CheckBox cbFB = findViewById(R.id.cbFB);
        final TextView tvFB = findViewById(R.id.tvFB);
        CheckBox cbInflammatory = findViewById(R.id.cbInflammatory);
        final TextView tvInflammatory = findViewById(R.id.tvInflammatory);
        CheckBox cbLungworm = findViewById(R.id.cbLungworm);
        final TextView tvLungworm = findViewById(R.id.tvLungworm);
        CheckBox cbHeartworm = findViewById(R.id.cbHeartworm);
        final TextView tvHeartworm = findViewById(R.id.tvHeartworm);
        CheckBox cbSystemic = findViewById(R.id.cbSystemic);
        final TextView tvSystemic = findViewById(R.id.tvSystemic);
        CheckBox cbHeart = findViewById(R.id.cbHeart);
        final TextView tvHeart = findViewById(R.id.tvHeart);
        CheckBox cbHaematology = findViewById(R.id.cbHaematology);
        final TextView tvHaematology = findViewById(R.id.tvHaematology);
        CheckBox cbNT_proBNP = findViewById(R.id.cbNT_proBNP);
        final TextView tvNT_proBNP = findViewById(R.id.tvNT_proBNP);
        CheckBox cbFaecal = findViewById(R.id.cbFaecal);
        final TextView tvFaecal = findViewById(R.id.tvFaecal);
        CheckBox cbRadiography = findViewById(R.id.cbRadiography);
        final TextView tvRadiography = findViewById(R.id.tvRadiography);
        CheckBox cbLaryngoscopy = findViewById(R.id.cbLaryngoscopy);
        final TextView tvLaryngoscopy = findViewById(R.id.tvLaryngoscopy);
        CheckBox cbEndoscopy = findViewById(R.id.cbEndoscopy);
        final TextView tvEndoscopy = findViewById(R.id.tvEndoscopy);
        CheckBox cbBALF = findViewById(R.id.cbBALF);
        final TextView tvBALF = findViewById(R.id.tvBALF);
        CheckBox cbCTScan = findViewById(R.id.cbCTScan);
        final TextView tvCTScan = findViewById(R.id.tvCTscan);

        // Dog references: the down and up buttons show and hide tvReferences directly rather than
        // a layout.
        ImageButton referencesBtnDown = findViewById(R.id.referencesBtnDown);
        ImageButton referencesBtnUp = findViewById(R.id.referencesBtnUp);
        final TextView tvReferences = findViewById(R.id.tvReferences);

        //get cat layout
        LinearLayout catLayout = findViewById(R.id.catLayout);

        // Cat panel views, laid out in the same down/up section pattern as the dog panel.
        ImageButton firstBtnDownCat = findViewById(R.id.firstBtnDownCat);
        ImageButton firstBtnUpCat = findViewById(R.id.firstBtnUpCat);
        final TextView tvSnackbar2 = findViewById(R.id.tvSnackBar2);

        ImageButton secondBtnDownCat = findViewById(R.id.secondBtnDownCat);
        ImageButton secondBtnUpCat = findViewById(R.id.secondBtnUpCat);
        LinearLayout HxLayoutCat = findViewById(R.id.HxLayoutCat);

        // The twelve history checkboxes are read only when hxBtnOpen is pressed, where each one
        // adds to or sets particular score fields.
        CheckBox cbBromideCat = findViewById(R.id.cbBromideCat);
        CheckBox cbAspirationCat = findViewById(R.id.cbAspirationCat);
        CheckBox cbIntermittentCat = findViewById(R.id.cbIntermittentCat);
        CheckBox cbLungwormCat = findViewById(R.id.cbLungwormCat);
        CheckBox cbHeartwormCat = findViewById(R.id.cbHeartwormCat);
        CheckBox cbSystemicCat = findViewById(R.id.cbSystemicCat);
        CheckBox cbNoiseCat = findViewById(R.id.cbNoiseCat);
        CheckBox cbURTCat = findViewById(R.id.cbURTCat);
        CheckBox cbGagCat = findViewById(R.id.cbGagCat);
        CheckBox cbLungCat = findViewById(R.id.cbLungCat);
        CheckBox cbHeartCat = findViewById(R.id.cbHeartCat);
        CheckBox cbFeverCat = findViewById(R.id.cbFeverCat);
        // hxBtnOpen runs the scoring and hxBtnClose clears it. They swap visibility, so only one
        // of them shows at a time.
        final ImageButton hxBtnOpen = findViewById(R.id.hxBtnOpen);
        final ImageButton hxBtnClose = findViewById(R.id.hxBtnClose);
        // Result views for the scoring: tvSnackbar3 gets the ranked diagnosis list, tvSnackbar4
        // the joined advice fragments, and tvSnackbar5 the upper respiratory text with its link.
        final TextView tvSnackbar3 = findViewById(R.id.tvSnackBar3);
        final TextView tvSnackbar4 = findViewById(R.id.tvSnackBar4);
        final TextView tvSnackbar5 = findViewById(R.id.tvSnackBar5);

        // Cat diagnostics section and its test boxes, each paired with the text view it reveals.
        ImageButton thirdBtnDownCat = findViewById(R.id.thirdBtnDownCat);
        ImageButton thirdBtnUpCat = findViewById(R.id.thirdBtnUpCat);
        LinearLayout DxLayoutCat = findViewById(R.id.DxLayoutCat);

        CheckBox cbHaematologyCat = findViewById(R.id.cbHaematologyCat);
        final TextView tvHaematologyCat = findViewById(R.id.tvHaematologyCat);
        CheckBox cbFaecalCat = findViewById(R.id.cbFaecalCat);
        final TextView tvFaecalCat = findViewById(R.id.tvFaecalCat);
        CheckBox cbHeartwormAntigen = findViewById(R.id.cbHeartwormAntigen);
        final TextView tvHeartwormAntigen = findViewById(R.id.tvHeartwormAntigen);
        CheckBox cbRadiographyCat = findViewById(R.id.cbRadiographyCat);
        final TextView tvRadiographyCat = findViewById(R.id.tvRadiographyCat);
        CheckBox cbOralExam = findViewById(R.id.cbOralExam);
        final TextView tvOralExam = findViewById(R.id.tvOralExam);
        CheckBox cbEndoscopyCat = findViewById(R.id.cbEndoscopyCat);
        final TextView tvEndoscopyCat = findViewById(R.id.tvEndoscopyCat);
        CheckBox cbBALFCat = findViewById(R.id.cbBALFCat);
        final TextView tvBALFCat = findViewById(R.id.tvBALFCat);
        // tvBALF2 holds the culture text with three links and is shown and hidden together with
        // tvBALFCat.
        final TextView tvBALF2 = findViewById(R.id.tvBALF2);
        CheckBox cbCTScanCat = findViewById(R.id.cbCTScanCat);
        final TextView tvCTScanCat = findViewById(R.id.tvCTscanCat);

        ImageButton referencesBtnDownCat = findViewById(R.id.referencesBtnDownCat);
        ImageButton referencesBtnUpCat = findViewById(R.id.referencesBtnUpCat);
        final TextView tvReferencesCat = findViewById(R.id.tvReferencesCat);


        // Shows the cat panel. The dog panel's views keep their state and reappear unchanged when
        // dogBtn is pressed.
        catBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dogLayout.setVisibility(View.GONE);
                catLayout.setVisibility(View.VISIBLE);
            }
        });

        // Shows the dog panel again, mirroring catBtn.
        dogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catLayout.setVisibility(View.GONE);
                dogLayout.setVisibility(View.VISIBLE);
            }
        });

        // Opening this section builds a new span on every press and makes tvSnackBar0 the visible
        // content, since this section has no layout of its own.
        firstBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString SpanStr = new SpannableString("See Dyspnoea algorithm");
                // Span offsets are character indexes into the literal, with the end excluded: 4 to
                // 12 covers the eight letters of "Dyspnoea", and pos 1 opens cardioDogDyspnoea.
                // Any change to the wording needs the offsets recounted.
                SpanStr.setSpan(new myClickableSpan(1), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan;
                // without it, tapping the word does nothing.
                tvSnackBar0.setMovementMethod(LinkMovementMethod.getInstance());
                tvSnackBar0.setVisibility(View.VISIBLE);
                tvSnackBar0.setText(SpanStr);
                firstBtnUp.setVisibility(View.VISIBLE);
                firstBtnDown.setVisibility(View.GONE);
            }
        });

        // Closing hides only the advice text, which is rebuilt when the section opens again.
        firstBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSnackBar0.setVisibility(View.GONE);
                firstBtnDown.setVisibility(View.VISIBLE);
                firstBtnUp.setVisibility(View.GONE);
            }
        });

        // Opening the acute section also resets the radio answer, so its advice never carries over
        // from a previous opening.
        secondBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acuteLayout.setVisibility(View.VISIBLE);
                secondBtnUp.setVisibility(View.VISIBLE);
                secondBtnDown.setVisibility(View.GONE);
                // clearCheck first replays the old answer (re-showing its advice), then sends -1,
                // which matches neither branch, so the old advice is blanked by the next line.
                rgPE.clearCheck();
                tvSnackbar1.setText("");
            }
        });

        // Collapses the acute layout; the chosen answer stays until the section is opened again.
        secondBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acuteLayout.setVisibility(View.GONE);
                secondBtnDown.setVisibility(View.VISIBLE);
                secondBtnUp.setVisibility(View.GONE);
            }
        });

        // Only the two answers the section offers are handled. Any other id, including the -1 sent
        // by clearCheck, leaves the text as it is.
        rgPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A normal examination shows advice with two links, so the movement method is set
                // here before the text.
                if (checkedId == R.id.normal) {
                    SpannableString SpanStr1 = new SpannableString(
                            "Consider infectious respiratory disease (see Bordetella bronchiseptica and canine viral respiratory infections), particularly if unvaccinated and exposed to high risk environment (e.g., kennels, puppy classes)");
                    // Offsets 45 to 70 cover "Bordetella bronchiseptica" and 75 to 110 cover
                    // "canine viral respiratory infections". Each phrase opens its own screen,
                    // through pos 2 and pos 3.
                    SpanStr1.setSpan(new myClickableSpan(2), 45, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpanStr1.setSpan(new myClickableSpan(3), 75, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(SpanStr1);
                } else if (checkedId == R.id.abnormal) {
                    // An abnormal examination gets a plain resource string, which replaces any
                    // linked text left from the normal answer.
                    tvSnackbar1.setText(getString(R.string.further_investigation_advisable));
                }
            }
        });

        // Plain section toggle: shows the history layout and swaps which arrow is visible;
        // thirdBtnUp reverses all three steps.
        thirdBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HxLayout.setVisibility(View.VISIBLE);
                thirdBtnUp.setVisibility(View.VISIBLE);
                thirdBtnDown.setVisibility(View.GONE);
            }
        });

        thirdBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HxLayout.setVisibility(View.GONE);
                thirdBtnDown.setVisibility(View.VISIBLE);
                thirdBtnUp.setVisibility(View.GONE);
            }
        });

        // Each dog history and diagnostics checkbox follows one rule: ticking shows the text view
        // with its advice, and unticking hides it. The text is set again on every tick, so the
        // view never shows stale content.
        cbNasal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SpannableString SpanStr = new SpannableString("Nasal discharge can result in cough (see nasal discharge for diagnostic approach); thoracic radiography and bronchoscopy should be considered together with nasal investigation to rule out lower airway disease");
                    // 41 to 56 is "nasal discharge" inside the parenthesis; pos 4 opens
                    // cardioDogNasal.
                    SpanStr.setSpan(new myClickableSpan(4),
                            41, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNasal.setMovementMethod(LinkMovementMethod.getInstance());
                    tvNasal.setVisibility(View.VISIBLE);
                    tvNasal.setText(SpanStr);
                } else {
                    tvNasal.setVisibility(View.GONE);
                }
            }
        });

        // This advice comes from a string resource, so changing its wording needs no offset work,
        // unlike the texts that carry spans.
        cbBOAS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvBOAS.setVisibility(View.VISIBLE);
                    tvBOAS.setText(getString(R.string.BOAS_pneumonia));
                } else {
                    tvBOAS.setVisibility(View.GONE);
                }
            }
        });

        cbLarynx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvLarynx.setVisibility(View.VISIBLE);
                    tvLarynx.setText(getString(R.string.cardio_dog_cough_laryngeal_disease));
                } else {
                    tvLarynx.setVisibility(View.GONE);
                }
            }
        });

        cbCollapse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvCollapse.setVisibility(View.VISIBLE);
                    tvCollapse.setText(getString(R.string.tracheal_collapse_investigation));
                } else {
                    tvCollapse.setVisibility(View.GONE);
                }
            }
        });

        cbFB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvFB.setVisibility(View.VISIBLE);
                    tvFB.setText(getString(R.string.cardio_dog_cough_pneumonia_foreign_body));
                } else {
                    tvFB.setVisibility(View.GONE);
                }
            }
        });

        cbInflammatory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvInflammatory.setVisibility(View.VISIBLE);
                    tvInflammatory.setText(getString(R.string.cardio_dog_cough_inflammatory));
                } else {
                    tvInflammatory.setVisibility(View.GONE);
                }
            }
        });

        cbLungworm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SpannableString SpanStr = new SpannableString("Consider faecal examination, SNAP Angiodetect and BAL collection; see lungworm for further information");
                    // 70 to 78 covers "lungworm". The faecal check below also uses pos 5, so both
                    // links open the same screen.
                    SpanStr.setSpan(new myClickableSpan(5), 70, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvLungworm.setMovementMethod(LinkMovementMethod.getInstance());
                    tvLungworm.setVisibility(View.VISIBLE);
                    tvLungworm.setText(SpanStr);
                } else {
                    tvLungworm.setVisibility(View.GONE);
                }
            }
        });

        cbHeartworm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SpannableString SpanStr = new SpannableString("Consider antigen and microfilaria testing; see heartworm for further information");
                    // 47 to 56 covers the nine letters of "heartworm", linked through pos 6.
                    SpanStr.setSpan(new myClickableSpan(6), 47, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHeartworm.setMovementMethod(LinkMovementMethod.getInstance());
                    tvHeartworm.setVisibility(View.VISIBLE);
                    tvHeartworm.setText(SpanStr);
                } else {
                    tvHeartworm.setVisibility(View.GONE);
                }
            }
        });

        cbSystemic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvSystemic.setVisibility(View.VISIBLE);
                    tvSystemic.setText(getString(R.string.cardio_dog_cough_systemic));
                } else {
                    tvSystemic.setVisibility(View.GONE);
                }
            }
        });

        cbHeart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvHeart.setVisibility(View.VISIBLE);
                    tvHeart.setText(getString(R.string.cardio_dog_cough_heart));
                } else {
                    tvHeart.setVisibility(View.GONE);
                }
            }
        });

        // Diagnostics section toggle, using the same down/up pattern as the other sections.
        fourthBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiagnosticsLayout.setVisibility(View.VISIBLE);
                fourthBtnUp.setVisibility(View.VISIBLE);
                fourthBtnDown.setVisibility(View.GONE);
            }
        });

        fourthBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiagnosticsLayout.setVisibility(View.GONE);
                fourthBtnDown.setVisibility(View.VISIBLE);
                fourthBtnUp.setVisibility(View.GONE);
            }
        });

        // Diagnostic test boxes: ticking shows the test's advice from resources, and unticking
        // hides it.
        cbHaematology.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvHaematology.setVisibility(View.VISIBLE);
                    tvHaematology.setText(getString(R.string.cardio_dog_cough_haematology));
                } else {
                    tvHaematology.setVisibility(View.GONE);
                }
            }
        });

        cbNT_proBNP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvNT_proBNP.setVisibility(View.VISIBLE);
                    tvNT_proBNP.setText(getString(R.string.cardio_dog_cough_nt_proBNP));
                } else {
                    tvNT_proBNP.setVisibility(View.GONE);
                }
            }
        });

        // Here the view is made visible before its text is set, the reverse of the other boxes.
        // The visible result is the same once the handler returns.
        cbFaecal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvFaecal.setVisibility(View.VISIBLE);
                    SpannableString SpanStr = new SpannableString("Lungworm larvae can be found using Baermann technique (submitting multiple samples will reduce the chance of a false negative result)");
                    // 0 to 8 links the opening word "Lungworm". The cat panel uses the same text
                    // but pos 8, which opens a different class.
                    SpanStr.setSpan(new myClickableSpan(5),
                            0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvFaecal.setMovementMethod(LinkMovementMethod.getInstance());
                    tvFaecal.setText(SpanStr);
                } else {
                    tvFaecal.setVisibility(View.GONE);
                }
            }
        });

        cbRadiography.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvRadiography.setVisibility(View.VISIBLE);
                    tvRadiography.setText(getString(R.string.cardio_dog_cough_radiography_dx));
                } else {
                    tvRadiography.setVisibility(View.GONE);
                }
            }
        });

        cbLaryngoscopy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvLaryngoscopy.setVisibility(View.VISIBLE);
                    tvLaryngoscopy.setText(getString(R.string.cardio_dog_cough_laryngoscopy));
                } else {
                    tvLaryngoscopy.setVisibility(View.GONE);
                }
            }
        });

        cbEndoscopy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvEndoscopy.setVisibility(View.VISIBLE);
                    tvEndoscopy.setText(getString(R.string.cardio_dog_cough_endoscopy_dx));
                } else {
                    tvEndoscopy.setVisibility(View.GONE);
                }
            }
        });

        cbBALF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvBALF.setVisibility(View.VISIBLE);
                    tvBALF.setText(getString(R.string.BALF));
                } else {
                    tvBALF.setVisibility(View.GONE);
                }
            }
        });

        cbCTScan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvCTScan.setVisibility(View.VISIBLE);
                    tvCTScan.setText(getString(R.string.cardio_dog_cough_ct_dx));
                } else {
                    tvCTScan.setVisibility(View.GONE);
                }
            }
        });

        // References toggle: the text view itself is shown, and the two arrows swap.
        referencesBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvReferences.setVisibility(View.VISIBLE);
                referencesBtnUp.setVisibility(View.VISIBLE);
                referencesBtnDown.setVisibility(View.GONE);
            }
        });

        referencesBtnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvReferences.setVisibility(View.GONE);
                referencesBtnDown.setVisibility(View.VISIBLE);
                referencesBtnUp.setVisibility(View.GONE);
            }
        });

        //cat layout
        firstBtnDownCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString SpanStr2 = new SpannableString("See Dyspnoea algorithm");
                // Same text and pos 1 as the dog panel, so both panels link to the same dyspnoea
                // screen.
                SpanStr2.setSpan(new myClickableSpan(1), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                tvSnackbar2.setVisibility(View.VISIBLE);
                tvSnackbar2.setText(SpanStr2);
                firstBtnUpCat.setVisibility(View.VISIBLE);
                firstBtnDownCat.setVisibility(View.GONE);
            }
        });

        firstBtnUpCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSnackbar2.setVisibility(View.GONE);
                firstBtnDownCat.setVisibility(View.VISIBLE);
                firstBtnUpCat.setVisibility(View.GONE);
            }
        });

        // Shared listener for opening the cat history section. Besides opening it, it hides the
        // three result views, puts the scoring buttons back to their open state, and writes every
        // score field back to its starting value, so each scoring run after an opening starts from
        // the same baseline.
        View.OnClickListener makeVisCat = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HxLayoutCat.setVisibility(View.VISIBLE);
                secondBtnUpCat.setVisibility(View.VISIBLE);
                secondBtnDownCat.setVisibility(View.GONE);
                tvSnackbar3.setVisibility(View.GONE);
                tvSnackbar4.setVisibility(View.GONE);
                tvSnackbar5.setVisibility(View.GONE);
                hxBtnOpen.setVisibility(View.VISIBLE);
                hxBtnClose.setVisibility(View.GONE);
                // Baseline: bronchial disease and bacterial pneumonia start one point up, viral
                // pneumonia and laryngeal paralysis one point down, and the other three at zero.
                fbd = 1; bacterial = 1; viral = -1; laryngeal = -1; fb = 0; neoplasia = 0;
                bromide = 0; heartworm = 0; lungworm = 0; heart = 0; urt = 0;
            }
        };

        // secondBtnDownCat is the only button given makeVisCat, so it is the one path that resets
        // the scores.
        secondBtnDownCat.setOnClickListener(makeVisCat);

        // Collapsing the section keeps the scores, ticks and results as they are; only reopening
        // through makeVisCat resets them.
        secondBtnUpCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HxLayoutCat.setVisibility(View.GONE);
                secondBtnDownCat.setVisibility(View.VISIBLE);
                secondBtnUpCat.setVisibility(View.GONE);
            }
        });

        // Clears the ticks and hides the results, but leaves the score fields as they are; those
        // go back to their baseline only in makeVisCat.
        hxBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hxBtnOpen.setVisibility(View.VISIBLE);
                hxBtnClose.setVisibility(View.GONE);
                cbBromideCat.setChecked(false);
                cbAspirationCat.setChecked(false);
                cbIntermittentCat.setChecked(false);
                cbLungwormCat.setChecked(false);
                cbHeartwormCat.setChecked(false);
                cbSystemicCat.setChecked(false);
                cbNoiseCat.setChecked(false);
                cbURTCat.setChecked(false);
                cbGagCat.setChecked(false);
                cbLungCat.setChecked(false);
                cbHeartCat.setChecked(false);
                cbFeverCat.setChecked(false);
                // The results disappear along with the ticks, matching the cleared state of the
                // boxes.
                tvSnackbar3.setVisibility(View.GONE);
                tvSnackbar4.setVisibility(View.GONE);
                tvSnackbar5.setVisibility(View.GONE);
            }
        });

        // Scores the ticked history signs, ranks the six diagnoses, shows the results, then closes
        // the section and unticks every box. The additions start from whatever the fields
        // currently hold, so this handler depends on the baseline set by makeVisCat or the field
        // initialisers.
        hxBtnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hxBtnClose.setVisibility(View.VISIBLE);
                hxBtnOpen.setVisibility(View.GONE);
                // Earlier results are hidden before the new ones are written; tvSnackbar5 stays
                // hidden unless the upper respiratory box is ticked.
                tvSnackbar3.setVisibility(View.GONE);
                tvSnackbar4.setVisibility(View.GONE);
                tvSnackbar5.setVisibility(View.GONE);
                // The signs are applied in this fixed order, and the order matters because some
                // blocks assign rather than add. A later block can overwrite what an earlier one
                // added, and a block after an assignment adds onto the assigned value.
                if(cbIntermittentCat.isChecked()) {
                    ++fbd;
                }
                // Bromide, lungworm, heartworm and heart ticks only set flags for extra advice;
                // they do not move any ranked score.
                if(cbBromideCat.isChecked()) {
                    bromide = 1;
                }
                // Aspiration adds a point to bacterial pneumonia only.
                if(cbAspirationCat.isChecked()) {
                    ++bacterial;
                }
                if(cbLungwormCat.isChecked()) {
                    lungworm = 1;
                }
                if(cbHeartwormCat.isChecked()) {
                    heartworm = 1;
                }
                // Systemic signs raise bacterial pneumonia, neoplasia and foreign body by one each
                // and set bronchial disease to -1 outright, discarding any point added by the
                // intermittent box. The noise block further down can still take it lower.
                if(cbSystemicCat.isChecked()) {
                    ++bacterial;
                    ++neoplasia;
                    ++fb;
                    fbd = -1;
                }
                // Noise raises laryngeal paralysis, foreign body and neoplasia and lowers
                // bronchial disease. Ticked with gag and nothing else, laryngeal goes -1+1+2 = 2
                // and tops the ranking, and neoplasia, foreign body and bacterial pneumonia tie at
                // 1 and rank in that order.
                if(cbNoiseCat.isChecked()) {
                    ++laryngeal;
                    ++fb;
                    ++neoplasia;
                    --fbd;
                }
                // Upper respiratory signs overwrite two scores: bronchial disease becomes -2 and
                // bacterial pneumonia -1, whatever the boxes above added. The lung and fever
                // blocks come later and still change them; with fever also ticked, bacterial ends
                // at 0 and bronchial at -3.
                if(cbURTCat.isChecked()) {
                    urt = 1;
                    fbd = -2;
                    bacterial = -1;
                }
                // Gagging is the only sign worth two points, and both go to laryngeal paralysis.
                if(cbGagCat.isChecked()) {
                    laryngeal = laryngeal + 2;
                }
                // Lung signs add one to both bronchial disease and bacterial pneumonia, on top of
                // any overwrite by the upper respiratory block.
                if(cbLungCat.isChecked()) {
                    ++fbd;
                    ++bacterial;
                }
                if(cbHeartCat.isChecked()) {
                    heart = 1;
                }
                // Fever moves bacterial pneumonia up one and bronchial disease down one; this is
                // the last change made before ranking.
                if(cbFeverCat.isChecked()) {
                    ++bacterial;
                    --fbd;
                }
                // Create a map of diseases and their respective values
                TreeMap<String, Integer> diseaseMap = new TreeMap<>();
                // No box changes viral, so it always enters the ranking at -1.
                diseaseMap.put("viral pneumonia (rare)", viral);
                diseaseMap.put("laryngeal paralysis", laryngeal);
                diseaseMap.put("neoplasia", neoplasia);
                diseaseMap.put("foreign body", fb);
                diseaseMap.put("bacterial pneumonia", bacterial);
                // The TreeMap orders the six entries alphabetically by name, and that order
                // becomes the tie-break in the sort below.
                diseaseMap.put("feline bronchial disease", fbd);
                // Create a list from elements of the TreeMap
                List<Map.Entry<String, Integer>> list = new ArrayList<>(diseaseMap.entrySet());
                // entriesSortedByValues sorts in ascending order, so index 5 is the highest score
                // and index 0 the lowest; the map always holds exactly six keys, so indexes 0 to 5
                // exist. Ties keep alphabetical order in the sorted list, so they rank here in
                // reverse alphabetical order. With no box ticked, the scores give ONE feline
                // bronchial disease, TWO bacterial pneumonia, THREE neoplasia, FOUR foreign body,
                // FIVE viral pneumonia and SIX laryngeal paralysis.
                Map.Entry<String, Integer> diseaseOne = entriesSortedByValues(diseaseMap).get(5);
                Map.Entry<String, Integer> diseaseTwo = entriesSortedByValues(diseaseMap).get(4);
                Map.Entry<String, Integer> diseaseThree = entriesSortedByValues(diseaseMap).get(3);
                Map.Entry<String, Integer> diseaseFour = entriesSortedByValues(diseaseMap).get(2);
                Map.Entry<String, Integer> diseaseFive = entriesSortedByValues(diseaseMap).get(1);
                Map.Entry<String, Integer> diseaseSix = entriesSortedByValues(diseaseMap).get(0);
                ONE = diseaseOne.getKey();
                TWO = diseaseTwo.getKey();
                THREE = diseaseThree.getKey();
                FOUR = diseaseFour.getKey();
                FIVE = diseaseFive.getKey();
                SIX = diseaseSix.getKey();
                // The resource string receives the six names as format arguments in rank order.
                String strDx = getString(R.string.cough_cat_dx, ONE, TWO, THREE, FOUR, FIVE, SIX);
                tvSnackbar3.setVisibility(View.VISIBLE);
                tvSnackbar3.setText(strDx);
                // Each 0/1 flag picks its advice sentence or a single space. The flags are set to
                // 1 in the blocks above and reset to 0 only in makeVisCat.
                if (bromide == 1) {BROMIDE = " Consider bromide-associated lower airway disease.";}
                else {BROMIDE = " ";}
                if (lungworm == 1) {LUNGWORM = " Rule out lungworm disease.";}
                else {LUNGWORM = " ";}
                if (heartworm == 1) {HEARTWORM = " Rule out heartworm-associated respiratory disease (HARD).";}
                else {HEARTWORM = " ";}
                if (heart == 1)
                {HEART = " Rule out cardiac disease - rare cause of cough in cats - consider echocardiography or NT-proBNP test.";}
                else {HEART = " ";}
                // The upper respiratory advice goes in its own view because it carries a link. 220
                // to 235 covers "nasal discharge" in the closing sentence, counted across the
                // three joined literals, and pos 7 opens cardioDogNasal.
                if (urt == 1) {
                    URT = new SpannableString("Some cats with upper respiratory tract " +
                            "infection, chronic rhinosinusitis, nasal or pharyngeal neoplasia or foreign bodies present cough " +
                            "together with nasal discharge, sneezing or upper respiratory tract obstruction. See nasal discharge.");
                    URT.setSpan(new myClickableSpan(7),
                            220, 235, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar5.setVisibility(View.VISIBLE);
                    tvSnackbar5.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar5.setText(URT);
                }
                else {
                    // Without the flag, URT holds a single space and tvSnackbar5 stays hidden from
                    // the reset at the top of this handler.
                    URT = SpannableString.valueOf(" ");
                }
                // The four fragments are joined in a fixed order, and tvSnackbar4 is shown even
                // when all four are blank.
                String abnArray = BROMIDE + LUNGWORM + HEARTWORM + HEART;
                tvSnackbar4.setVisibility(View.VISIBLE);
                tvSnackbar4.setText(abnArray);
                // Collapses the section and swaps its arrows, as secondBtnUpCat does, leaving the
                // three result views shown.
                HxLayoutCat.setVisibility(View.GONE);
                secondBtnDownCat.setVisibility(View.VISIBLE);
                secondBtnUpCat.setVisibility(View.GONE);
                // Unticking after reading leaves the boxes clear for the next run; the scores
                // already hold what was read.
                cbBromideCat.setChecked(false);
                cbAspirationCat.setChecked(false);
                cbIntermittentCat.setChecked(false);
                cbLungwormCat.setChecked(false);
                cbHeartwormCat.setChecked(false);
                cbSystemicCat.setChecked(false);
                cbNoiseCat.setChecked(false);
                cbURTCat.setChecked(false);
                cbGagCat.setChecked(false);
                cbLungCat.setChecked(false);
                cbHeartCat.setChecked(false);
                cbFeverCat.setChecked(false);
            }
        });

        // Cat diagnostics section toggle, using the same down/up pattern.
        thirdBtnDownCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DxLayoutCat.setVisibility(View.VISIBLE);
                thirdBtnUpCat.setVisibility(View.VISIBLE);
                thirdBtnDownCat.setVisibility(View.GONE);
            }
        });

        thirdBtnUpCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DxLayoutCat.setVisibility(View.GONE);
                thirdBtnDownCat.setVisibility(View.VISIBLE);
                thirdBtnUpCat.setVisibility(View.GONE);
            }
        });

        // Cat diagnostics checkboxes follow the dog rule: ticking shows the advice, and unticking
        // hides it.
        cbHaematologyCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvHaematologyCat.setVisibility(View.VISIBLE);
                    tvHaematologyCat.setText(getString(R.string.cardio_cat_cough_eosinophilia));
                } else {
                    tvHaematologyCat.setVisibility(View.GONE);
                }
            }
        });

        cbFaecalCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvFaecalCat.setVisibility(View.VISIBLE);
                    SpannableString SpanStr = new SpannableString("Lungworm larvae can be found using Baermann technique (submitting multiple samples will reduce the chance of a false negative result)");
                    // pos 8 sends this "Lungworm" link to infCatLungworm, where the dog version
                    // uses pos 5.
                    SpanStr.setSpan(new myClickableSpan(8),
                            0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvFaecalCat.setMovementMethod(LinkMovementMethod.getInstance());
                    tvFaecalCat.setText(SpanStr);
                } else {
                    tvFaecalCat.setVisibility(View.GONE);
                }
            }
        });

        cbHeartwormAntigen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvHeartwormAntigen.setVisibility(View.VISIBLE);
                    tvHeartwormAntigen.setText(getString(R.string.cardio_cat_cough_heartworm_dx));
                } else {
                    tvHeartwormAntigen.setVisibility(View.GONE);
                }
            }
        });

        cbRadiographyCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvRadiographyCat.setVisibility(View.VISIBLE);
                    tvRadiographyCat.setText(getString(R.string.cardio_cat_cough_radiography_dx));
                } else {
                    tvRadiographyCat.setVisibility(View.GONE);
                }
            }
        });

        cbOralExam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvOralExam.setVisibility(View.VISIBLE);
                    tvOralExam.setText(getString(R.string.cardio_cat_cough_oral_exam_dx));
                } else {
                    tvOralExam.setVisibility(View.GONE);
                }
            }
        });

        cbEndoscopyCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvEndoscopyCat.setVisibility(View.VISIBLE);
                    tvEndoscopyCat.setText(getString(R.string.cardio_cat_cough_endoscopy_dx));
                } else {
                    tvEndoscopyCat.setVisibility(View.GONE);
                }
            }
        });

        cbBALFCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvBALFCat.setVisibility(View.VISIBLE);
                    // This box drives two views: a plain resource text in tvBALFCat and a linked
                    // culture list in tvBALF2, both hidden again when the box is unticked.
                    tvBALF2.setVisibility(View.VISIBLE);
                    tvBALFCat.setText(getString(R.string.cardio_cat_cough_balf));
                    SpannableString SpanStr = new SpannableString("Culture: lower respiratory pathogens of cats include Mycoplasma spp., Pasteurella spp., Bordetella bronchiseptica, Salmonella sp., Pseudomonas sp., E. coli, Staphylococcus and Streptococcus");
                    // Offsets 70 to 81, 88 to 113 and 176 to 189 cover "Pasteurella", "Bordetella
                    // bronchiseptica" and "Streptococcus", mapped to pos 9, 10 and 11; the other
                    // organisms in the list carry no link.
                    SpanStr.setSpan(new myClickableSpan(9), 70, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpanStr.setSpan(new myClickableSpan(10), 88, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpanStr.setSpan(new myClickableSpan(11), 176, 189, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvBALF2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvBALF2.setText(SpanStr);
                } else {
                    tvBALFCat.setVisibility(View.GONE);
                    tvBALF2.setVisibility(View.GONE);
                }
            }
        });

        cbCTScanCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvCTScanCat.setVisibility(View.VISIBLE);
                    tvCTScanCat.setText(getString(R.string.cardio_cat_cough_ct));
                } else {
                    tvCTScanCat.setVisibility(View.GONE);
                }
            }
        });

        // Cat references toggle, matching the dog one.
        referencesBtnDownCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvReferencesCat.setVisibility(View.VISIBLE);
                referencesBtnUpCat.setVisibility(View.VISIBLE);
                referencesBtnDownCat.setVisibility(View.GONE);
            }
        });

        referencesBtnUpCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvReferencesCat.setVisibility(View.GONE);
                referencesBtnDownCat.setVisibility(View.VISIBLE);
                referencesBtnUpCat.setVisibility(View.GONE);
            }
        });

    } // end onCreate method

    // returns the map's entries
    // sorted by their values
    static <K, V extends Comparable<? super V>>
    List<Map.Entry<K, V>> entriesSortedByValues
    (Map<K, V> map) {

        // create a list from elements of the map
        List<Map.Entry<K, V>> list =
                new ArrayList<Map.Entry<K, V>>(map.entrySet());

        // sort the list
        Collections.sort(list,
                (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));

        // The list copies the map's entries, and Collections.sort orders them by ascending value.
        // That sort is stable, so entries with equal values keep the map's iteration order, which
        // for the TreeMap used by the caller is alphabetical by key. A null value would throw when
        // compared.
        return list;
    }

    /**
     * An inner, non-static class, so onClick can start activities from the enclosing screen. Each
     * instance carries a numeric code chosen where its span is set.
     */
    public class myClickableSpan extends ClickableSpan {
        /**
         * Target code from 1 to 11; any other value makes a tap do nothing.
         */
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {

            // Codes map one to one onto target classes, except 4 and 7, which both open
            // cardioDogNasal. Each tap starts a new activity from this screen.
            if(pos == 1) {
                startActivity(new Intent(cardioDogCough.this, cardioDogDyspnoea.class));
            } else if (pos == 2) {
                startActivity(new Intent(cardioDogCough.this, infDogBordetella.class));
            } else if (pos == 3) {
                startActivity(new Intent(cardioDogCough.this, infDogResp.class));
            } else if (pos == 4) {
                startActivity(new Intent(cardioDogCough.this, cardioDogNasal.class));
            } else if (pos == 5) {
                startActivity(new Intent(cardioDogCough.this, infDogLungworm.class));
            } else if (pos == 6) {
                startActivity(new Intent(cardioDogCough.this, infDogHeartworm.class));
            } else if (pos == 7) {
                startActivity(new Intent(cardioDogCough.this, cardioDogNasal.class));
            } else if (pos == 8) {
                startActivity(new Intent(cardioDogCough.this, infCatLungworm.class));
            } else if (pos == 9) {
                startActivity(new Intent(cardioDogCough.this, infCatPasteurella.class));
            } else if (pos == 10) {
                startActivity(new Intent(cardioDogCough.this, infCatBordetella.class));
            } else if (pos == 11) {
                startActivity(new Intent(cardioDogCough.this, infCatStrepto.class));
            }
        }
    }
}
