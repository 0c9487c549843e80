/*
 * Runs an interactive diarrhoea work-up screen. The user answers whether there is vomiting, then
 * acute or chronic, then small, large or mixed bowel, and each answer shows or hides the guidance
 * and investigation sections below it. onCreate looks up the views, wires the three radio groups
 * in order of dependence, and attaches expand/collapse buttons and checkboxes that reveal
 * explanatory text. The acute field is the state shared between the duration answer and
 * onLocationChanged, which picks texts and visible sections for the current duration and location.
 * Clickable phrases inside texts are myClickableSpan instances that open other screens by a
 * numeric code.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The acute field keeps Java's default of 0 until a duration is chosen, so onLocationChanged
 * treats a location picked before any duration answer as acute.
 */
public class giDiarrhoea extends AppCompatActivity {

    // 0 = acute, 1 = chronic
    int acute;

    /**
     * Builds the whole screen in one pass: inflate the layout, resolve views into locals, then
     * register listeners. The lambdas can capture these locals because each is assigned exactly
     * once and is therefore effectively final.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before the lookups, which search the view tree that this call inflates.
        setContentView(R.layout.gi_diarrhoea);
        this.setTitle("Diarrhoea");



        // These are locals rather than fields, so they live only in onCreate and in the listeners
        // that capture them. For the same reason, onLocationChanged receives the views it needs as
        // parameters.
        RadioGroup rgVomiting;
        TextView tvSnackbar0;
        LinearLayout acuteLayout;
        RadioGroup rgAcute;
        LinearLayout locationLayout;
        RadioGroup rgLocation;
        TextView tvSnackbar1;
        TextView tvSnackbar2;
        LinearLayout thirdLayout;
        LinearLayout fifthLayout;
        LinearLayout investigationLayout;
        ImageButton firstBtnDown;
        ImageButton firstBtnUp;
        LinearLayout MDBLayout;
        ImageButton secondBtnDown;
        ImageButton secondBtnUp;
        LinearLayout ADBLayout;
        ImageButton thirdBtnDown;
        ImageButton thirdBtnUp;
        LinearLayout infectiousLayout;
        ImageButton fourthBtnDown;
        ImageButton fourthBtnUp;
        LinearLayout imagingLayout;
        ImageButton fifthBtnDown;
        ImageButton fifthBtnUp;
        LinearLayout trialLayout;
        CheckBox cbEosinophilia;
        TextView tvEosinophilia;
        CheckBox cbLymphopenia;
        TextView tvLymphopenia;
        CheckBox cbAzotaemia;
        TextView tvAzotaemia;
        CheckBox cbLiver;
        TextView tvLiver;
        CheckBox cbHypocholesterolemia;
        TextView tvHypocholesterolemia;
        CheckBox cbPLI;
        TextView tvPLI;
        CheckBox cbTLI;
        TextView tvTLI;
        CheckBox cbCortisol;
        TextView tvCortisol;
        CheckBox cbT4;
        TextView tvT4;
        CheckBox cbFIV;
        TextView tvFIV;
        CheckBox cbFaecal;
        TextView tvFaecal;
        CheckBox cbGiardia;
        TextView tvGiardia;
        CheckBox cbTritrichomonas;
        TextView tvTritrichomonas;
        CheckBox cbCampylobacter;
        TextView tvCampylobacter;
        CheckBox cbHistoplasma;
        TextView tvHistoplasma;
        CheckBox cbOther;
        TextView tvOther;
        CheckBox cbPythium;
        TextView tvPythium;
        CheckBox cbXray;
        TextView tvXray;
        CheckBox cbUltrasound;
        TextView tvUltrasound;
        CheckBox cbColonoscopy;
        TextView tvColonoscopy;
        CheckBox cbEndoscopy;
        TextView tvEndoscopy;
        CheckBox cbFood;
        TextView tvFood;
        CheckBox cbFiber;
        TextView tvFiber;
        CheckBox cbAntibiotic;
        TextView tvAntibiotic;
        CheckBox cbAntiinflammatory;
        TextView tvAntiinflammatory;
        ImageButton  referencesBtnDown;
        ImageButton  referencesBtnUp;
        TextView tvReferences;


        // Each id must exist in gi_diarrhoea. A missing one yields null, and the listener
        // registration for that view below then fails with a NullPointerException.
        rgVomiting = findViewById(R.id.rgVomiting);
        tvSnackbar0 = findViewById(R.id.tvSnackbar0);
        acuteLayout = findViewById(R.id.acuteLayout);
        rgAcute = findViewById(R.id.rgAcute);
        locationLayout = findViewById(R.id.locationLayout);
        rgLocation = findViewById(R.id.rgLocation);
        tvSnackbar1 = findViewById(R.id.tvSnackbar1);
        tvSnackbar2 = findViewById(R.id.tvSnackbar2);
        thirdLayout = findViewById(R.id.thirdLayout);
        fifthLayout = findViewById(R.id.fifthLayout);
        investigationLayout = findViewById(R.id.investigationLayout);
        firstBtnDown = findViewById(R.id.firstBtnDown);
        firstBtnUp = findViewById(R.id.firstBtnUp);
        MDBLayout = findViewById(R.id.MDBLayout);
        secondBtnDown = findViewById(R.id.secondBtnDown);
        secondBtnUp = findViewById(R.id.secondBtnUp);
        ADBLayout = findViewById(R.id.ADBLayout);
        thirdBtnDown = findViewById(R.id.thirdBtnDown);
        thirdBtnUp = findViewById(R.id.thirdBtnUp);
        infectiousLayout = findViewById(R.id.infectiousLayout);
        fourthBtnDown = findViewById(R.id.fourthBtnDown);
        fourthBtnUp = findViewById(R.id.fourthBtnUp);
        imagingLayout = findViewById(R.id.imagingLayout);
        fifthBtnDown = findViewById(R.id.fifthBtnDown);
        fifthBtnUp = findViewById(R.id.fifthBtnUp);
        trialLayout = findViewById(R.id.trialLayout);
        cbEosinophilia = findViewById(R.id.cbEosinophilia);
        tvEosinophilia = findViewById(R.id.tvEosinophilia);
        cbLymphopenia = findViewById(R.id.cbLymphopenia);
        tvLymphopenia = findViewById(R.id.tvLymphopenia);
        cbAzotaemia = findViewById(R.id.cbAzotaemia);
        tvAzotaemia = findViewById(R.id.tvAzotaemia);
        cbLiver = findViewById(R.id.cbLiver);
        tvLiver = findViewById(R.id.tvLiver);
        cbHypocholesterolemia = findViewById(R.id.cbHypocholesterolemia);
        tvHypocholesterolemia = findViewById(R.id.tvHypocholesterolemia);
        cbPLI = findViewById(R.id.cbPLI);
        tvPLI = findViewById(R.id.tvPLI);
        cbTLI = findViewById(R.id.cbTLI);
        tvTLI = findViewById(R.id.tvTLI);
        cbCortisol = findViewById(R.id.cbCortisol);
        tvCortisol = findViewById(R.id.tvCortisol);
        cbT4 = findViewById(R.id.cbT4);
        tvT4 = findViewById(R.id.tvT4);
        cbFIV = findViewById(R.id.cbFIV);
        tvFIV = findViewById(R.id.tvFIV);
        cbFaecal = findViewById(R.id.cbFaecal);
        tvFaecal = findViewById(R.id.tvFaecal);
        cbGiardia = findViewById(R.id.cbGiardia);
        tvGiardia = findViewById(R.id.tvGiardia);
        cbTritrichomonas = findViewById(R.id.cbTritrichomonas);
        tvTritrichomonas = findViewById(R.id.tvTritrichomonas);
        cbCampylobacter = findViewById(R.id.cbCampylobacter);
        tvCampylobacter = findViewById(R.id.tvCampylobacter);
        cbHistoplasma = findViewById(R.id.cbHistoplasma);
        tvHistoplasma = findViewById(R.id.tvHistoplasma);
        cbOther = findViewById(R.id.cbOther);
        tvOther = findViewById(R.id.tvOther);
        cbPythium = findViewById(R.id.cbPythium);
        tvPythium = findViewById(R.id.tvPythium);
        cbXray = findViewById(R.id.cbXray);
        tvXray = findViewById(R.id.tvXray);
        cbUltrasound = findViewById(R.id.cbUltrasound);
        tvUltrasound = findViewById(R.id.tvUltrasound);
        cbColonoscopy = findViewById(R.id.cbColonoscopy);
        tvColonoscopy = findViewById(R.id.tvColonoscopy);
        cbEndoscopy = findViewById(R.id.cbEndoscopy);
        tvEndoscopy = findViewById(R.id.tvEndoscopy);
        cbFood = findViewById(R.id.cbFood);
        tvFood = findViewById(R.id.tvFood);
        cbFiber = findViewById(R.id.cbFiber);
        tvFiber = findViewById(R.id.tvFiber);
        cbAntibiotic = findViewById(R.id.cbAntibiotic);
        tvAntibiotic = findViewById(R.id.tvAntibiotic);
        cbAntiinflammatory = findViewById(R.id.cbAntiinflammatory);
        tvAntiinflammatory = findViewById(R.id.tvAntiinflammatory);
        referencesBtnDown = findViewById(R.id.referencesBtnDown);
        referencesBtnUp = findViewById(R.id.referencesBtnUp);
        tvReferences = findViewById(R.id.tvReferences);


    // The vomiting answer gates the whole flow. Yes points the user to the vomiting screen and
    // hides the duration, location and investigation sections. No reopens the duration question
    // and resets the later answers.
    rgVomiting.setOnCheckedChangeListener((group, checkedId) -> {
        switch (checkedId) {
            case R.id.yes:
                // The link covers characters 4 to 12, the eight letters of "vomiting" after "See
                // ". Code 1 in myClickableSpan opens giVomiting.
                SpannableString ssVomiting = new SpannableString("See vomiting algorithm.");
                ssVomiting.setSpan(new myClickableSpan(1), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A ClickableSpan responds to taps only when its TextView uses LinkMovementMethod,
                // so each linked text in this class sets it.
                tvSnackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                tvSnackbar0.setVisibility(View.VISIBLE);
                tvSnackbar0.setText(ssVomiting);
                acuteLayout.setVisibility(View.GONE);
                locationLayout.setVisibility(View.GONE);
                investigationLayout.setVisibility(View.GONE);
                break;
            case R.id.no:
                // Hides the vomiting link so that only the no-branch guidance remains on screen.
                tvSnackbar0.setVisibility(View.GONE);
                acuteLayout.setVisibility(View.VISIBLE);
                // Clearing both groups forces a fresh duration and location choice. Their
                // listeners first receive the old answer, which reopens the location question,
                // so it is hidden after the clears.
                rgAcute.clearCheck();
                rgLocation.clearCheck();
                locationLayout.setVisibility(View.GONE);
                break;
        }
    });

    // Stores the duration for onLocationChanged and restarts the location step. A location
    // answered under the old duration must be answered again before any investigation content
    // returns.
    rgAcute.setOnCheckedChangeListener((group, checkedId) -> {
        switch (checkedId) {
            case R.id.acute: {
                // 0 means acute to onLocationChanged, which compares this value's string form with
                // "0".
                acute = 0;
                locationLayout.setVisibility(View.VISIBLE);
                // The clear comes before the hides below. Whatever the location listener shows
                // during the clear is then overridden by those hides.
                rgLocation.clearCheck();
                investigationLayout.setVisibility(View.GONE);
                tvSnackbar1.setVisibility(View.GONE);
                tvSnackbar2.setVisibility(View.GONE);
                break;
            }
            case R.id.chronic: {
                // 1 means chronic. The two cases differ only in this value.
                acute = 1;
                locationLayout.setVisibility(View.VISIBLE);
                rgLocation.clearCheck();
                investigationLayout.setVisibility(View.GONE);
                tvSnackbar1.setVisibility(View.GONE);
                tvSnackbar2.setVisibility(View.GONE);
                break;
            }
        }
    });

        // The location listener receives the activity plus the same views, in the same order, that
        // onLocationChanged takes before its group and checkedId parameters.
        rgLocation.setOnCheckedChangeListener(new GiDiarrhoeaCheckedListener(this, tvSnackbar1, tvSnackbar2, investigationLayout, thirdLayout, ADBLayout, cbColonoscopy, tvColonoscopy, cbEndoscopy, tvEndoscopy, fifthLayout, trialLayout, cbFiber, tvFiber));

        // Each section has a down/up button pair. Down shows the section and swaps itself for up;
        // up does the reverse, so after any click one button of the pair is visible. The first
        // pair drives MDBLayout, the second infectiousLayout, the third ADBLayout, the fourth
        // imagingLayout and the fifth trialLayout.
        firstBtnDown.setOnClickListener(v -> {
            MDBLayout.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);

        });

        // Mirror of the down handler: the body is hidden and down becomes the visible button
        // again.
        firstBtnUp.setOnClickListener(v -> {
            MDBLayout.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);
        });


        secondBtnDown.setOnClickListener(v -> {
            infectiousLayout.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
        });

        secondBtnUp.setOnClickListener(v -> {
            infectiousLayout.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });

        // ADBLayout is also hidden by the acute branches of onLocationChanged. Those branches do
        // not change the visibility of this button pair.
        thirdBtnDown.setOnClickListener(v -> {
            ADBLayout.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.VISIBLE);
            thirdBtnDown.setVisibility(View.GONE);

        });

        thirdBtnUp.setOnClickListener(v -> {
            ADBLayout.setVisibility(View.GONE);
            thirdBtnDown.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.GONE);
        });

        fourthBtnDown.setOnClickListener(v -> {
            imagingLayout.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.VISIBLE);
            fourthBtnDown.setVisibility(View.GONE);
        });

        fourthBtnUp.setOnClickListener(v -> {
            imagingLayout.setVisibility(View.GONE);
            fourthBtnDown.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.GONE);
        });

        // trialLayout is likewise hidden by the acute branches of onLocationChanged without
        // touching this pair.
        fifthBtnDown.setOnClickListener(v -> {
            trialLayout.setVisibility(View.VISIBLE);
            fifthBtnUp.setVisibility(View.VISIBLE);
            fifthBtnDown.setVisibility(View.GONE);
        });

        fifthBtnUp.setOnClickListener(v -> {
            trialLayout.setVisibility(View.GONE);
            fifthBtnDown.setVisibility(View.VISIBLE);
            fifthBtnUp.setVisibility(View.GONE);
        });
        // Every checkbox below follows one pattern. Checking shows its explanation and assigns the
        // text; unchecking only hides it. The text therefore stays assigned and is rewritten on
        // the next check.
        cbEosinophilia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEosinophilia.setVisibility(View.VISIBLE);
                tvEosinophilia.setText(getString(R.string.tv_eosinophilia));

            } else {
                tvEosinophilia.setVisibility(View.GONE);

            }
        });

        cbLymphopenia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvLymphopenia.setVisibility(View.VISIBLE);
                tvLymphopenia.setText(getString(R.string.tv_lymphopenia));

            } else {
                tvLymphopenia.setVisibility(View.GONE);

            }
        });

        // Azotaemia builds a link instead of using a plain string resource.
        cbAzotaemia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvAzotaemia.setVisibility(View.VISIBLE);
                SpannableString ssCreatinine = new SpannableString("Consider renal failure or hypoadrenocorticism (dogs). Follow creatinine algorithm.");
                // The prefix "Consider renal failure or hypoadrenocorticism (dogs). Follow " is 61
                // characters, so "creatinine" spans 61 to 71. Code 8 opens biochemCreatinine.
                ssCreatinine.setSpan(new myClickableSpan(8), 61, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAzotaemia.setMovementMethod(LinkMovementMethod.getInstance());
                tvAzotaemia.setVisibility(View.VISIBLE);
                tvAzotaemia.setText(ssCreatinine);

            } else {
                tvAzotaemia.setVisibility(View.GONE);

            }
        });

        // Plain resource texts like this one carry no spans, so these listeners set no movement
        // method.
        cbLiver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvLiver.setVisibility(View.VISIBLE);
                tvLiver.setText(getString(R.string.tv_liver));


            } else {
                tvLiver.setVisibility(View.GONE);

            }
        });

        cbHypocholesterolemia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvHypocholesterolemia.setVisibility(View.VISIBLE);
                tvHypocholesterolemia.setText(getString(R.string.tv_hypocholesterolemia));

            } else {
                tvHypocholesterolemia.setVisibility(View.GONE);

            }
        });


        cbPLI.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvPLI.setVisibility(View.VISIBLE);
                tvPLI.setText(getString(R.string.tv_PLI));

            } else {
                tvPLI.setVisibility(View.GONE);

            }
        });

        cbTLI.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTLI.setVisibility(View.VISIBLE);
                tvTLI.setText(getString(R.string.tv_tli));

            } else {
                tvTLI.setVisibility(View.GONE);

            }
        });

        cbCortisol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCortisol.setVisibility(View.VISIBLE);
                tvCortisol.setText(getString(R.string.tv_cortisol));

            } else {
                tvCortisol.setVisibility(View.GONE);

            }
        });

        cbT4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvT4.setVisibility(View.VISIBLE);
                tvT4.setText(getString(R.string.tv_t4));

            } else {
                tvT4.setVisibility(View.GONE);

            }
        });

        cbFIV.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFIV.setVisibility(View.VISIBLE);
                tvFIV.setText(getString(R.string.tv_fiv));

            } else {
                tvFIV.setVisibility(View.GONE);

            }
        });

        cbFaecal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFaecal.setVisibility(View.VISIBLE);
                tvFaecal.setText(getString(R.string.tv_faecal));

            } else {
                tvFaecal.setVisibility(View.GONE);

            }
        });


        cbGiardia.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvGiardia.setVisibility(View.VISIBLE);
                // A new SpannableString is built on every check, so no span state carries over
                // between checks.
                SpannableString ssGiardia = new SpannableString("See Giardiasis for more info. Diagnosis: direct immunofluorescence assays (IFA) is goldstandard (sensitivity and specificity > 90%); enzyme immunoassays (e.g. ProSpecT Giardia, sensitivity 93% to 100%); SNAP Giardia (sensitivity range 50%–100%).");
                // "Giardiasis" sits at 4 to 14, right after "See ", and code 9 opens
                // infDogGiardiasis. Rewording the text before the link means recounting these
                // offsets.
                ssGiardia.setSpan(new myClickableSpan(9), 4, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGiardia.setMovementMethod(LinkMovementMethod.getInstance());
                tvGiardia.setVisibility(View.VISIBLE);
                tvGiardia.setText(ssGiardia);

            } else {
                tvGiardia.setVisibility(View.GONE);

            }
        });


        cbTritrichomonas.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTritrichomonas.setVisibility(View.VISIBLE);
                tvTritrichomonas.setText(getString(R.string.tv_tritrichomonas));

            } else {
                tvTritrichomonas.setVisibility(View.GONE);

            }
        });


        cbCampylobacter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCampylobacter.setVisibility(View.VISIBLE);
                tvCampylobacter.setText(getString(R.string.tv_campylobacter));
            } else {
                tvCampylobacter.setVisibility(View.GONE);

            }
        });

        cbHistoplasma.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvHistoplasma.setVisibility(View.VISIBLE);
                SpannableString ssHistoplasma = new SpannableString("Consider in endemic areas. See Histoplasmosis for more info.");
                // "Histoplasmosis" starts at 31, after "Consider in endemic areas. See ", and its
                // 14 letters end at 45. Code 11 opens infDogHistoplasma.
                ssHistoplasma.setSpan(new myClickableSpan(11), 31, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHistoplasma.setMovementMethod(LinkMovementMethod.getInstance());
                tvHistoplasma.setVisibility(View.VISIBLE);
                tvHistoplasma.setText(ssHistoplasma);

            } else {
                tvHistoplasma.setVisibility(View.GONE);

            }
        });

        cbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvOther.setVisibility(View.VISIBLE);
                SpannableString ss = new SpannableString("See enteric bacterial infections for more info.");
                // The 28-character phrase "enteric bacterial infections" runs from 4 to 32. Code
                // 10 opens the same screen as code 7 in the acute small-bowel text.
                ss.setSpan(new myClickableSpan(10), 4, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOther.setMovementMethod(LinkMovementMethod.getInstance());
                tvOther.setVisibility(View.VISIBLE);
                tvOther.setText(ss);


            } else {
                tvOther.setVisibility(View.GONE);

            }
        });

        cbPythium.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvPythium.setVisibility(View.VISIBLE);
                tvPythium.setText(getString(R.string.pythium_tv));

            } else {
                tvPythium.setVisibility(View.GONE);

            }
        });

        cbXray.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvXray.setVisibility(View.VISIBLE);
                tvXray.setText(getString(R.string.xray_diarrhoea));

            } else {
                tvXray.setVisibility(View.GONE);

            }
        });

        cbUltrasound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvUltrasound.setVisibility(View.VISIBLE);
                tvUltrasound.setText(getString(R.string.ultrasound_features_bowel));
            } else {
                tvUltrasound.setVisibility(View.GONE);

            }
        });

        // The colonoscopy and endoscopy checkboxes are also shown or hidden by onLocationChanged
        // according to duration and location. This listener only handles their explanations.
        cbColonoscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvColonoscopy.setVisibility(View.VISIBLE);
                tvColonoscopy.setText(getString(R.string.colonoscopy_biopsies));

            } else {
                tvColonoscopy.setVisibility(View.GONE);

            }
        });

        cbEndoscopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvEndoscopy.setVisibility(View.VISIBLE);
                tvEndoscopy.setText(getString(R.string.endoscopy_diarrhoea));

            } else {
                tvEndoscopy.setVisibility(View.GONE);

            }
        });

        // cbFood, cbAntibiotic and cbAntiinflammatory are not passed to onLocationChanged, so that
        // method never changes their own visibility.
        cbFood.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFood.setVisibility(View.VISIBLE);
                tvFood.setText(getString(R.string.food_responsive_enteropathy));

            } else {
                tvFood.setVisibility(View.GONE);

            }
        });

        // cbFiber itself is made visible only by the chronic large-bowel branch and hidden by the
        // chronic small-bowel branch. Its text appears only once it is checked.
        cbFiber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvFiber.setVisibility(View.VISIBLE);
                tvFiber.setText(getString(R.string.chronic_idiopathic_large_bowel_diarrhoea));

            } else {
                tvFiber.setVisibility(View.GONE);

            }
        });

        cbAntibiotic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvAntibiotic.setVisibility(View.VISIBLE);
                tvAntibiotic.setText(getString(R.string.antibiotic_responsive_diarrhoea));

            } else {
                tvAntibiotic.setVisibility(View.GONE);

            }
        });

        cbAntiinflammatory.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvAntiinflammatory.setVisibility(View.VISIBLE);
                tvAntiinflammatory.setText(getString(R.string.antiinflammatory_trial_ibd));

            } else {
                tvAntiinflammatory.setVisibility(View.GONE);

            }
        });

        // References use the same down/up pair pattern as the sections, acting on a single
        // TextView.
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
     * Chooses the guidance text and investigation sections for a bowel location, given the stored
     * duration. The outer switch picks the location by radio id, and the inner test picks acute or
     * chronic. An acute value other than 0 or 1, or an id other than small, large or mixed,
     * changes nothing.
     */
    void onLocationChanged(TextView tvSnackbar1, TextView tvSnackbar2, LinearLayout investigationLayout, LinearLayout thirdLayout, LinearLayout ADBLayout, CheckBox cbColonoscopy, TextView tvColonoscopy, CheckBox cbEndoscopy, TextView tvEndoscopy, LinearLayout fifthLayout, LinearLayout trialLayout, CheckBox cbFiber, TextView tvFiber, RadioGroup group, int checkedId) {
            // Converted to text and compared with "0" and "1". For example, acute = 1 gives "1"
            // and takes each chronic branch.
            String myAcute= String.valueOf(acute);

            // Each branch sets only the views it names. Views it leaves out keep whatever
            // visibility the previous selection gave them, so the screen depends on the order of
            // choices as well as on the current pair. clearCheck first replays the old location
            // (its branch runs with the current acute), then delivers -1, which matches no case.
            switch (checkedId) {
                case R.id.small:
                    // Acute small bowel: the cause list links five infections and a bacterial
                    // phrase, and a second investigation hint is shown. The third and fifth
                    // sections, both collapsible bodies (ADBLayout, trialLayout) and both scope
                    // checkboxes with their texts are hidden.
                    if (myAcute.equals("0")) {
                        SpannableString ssAcute = new SpannableString("Consider dietary indiscretion, intestinal parasites, toxicity, viral infection (parvovirus, coronavirus, distemper, FeLV/FIV in cats), or enteric bacterial infection.");
                        // Offsets count from the start of the sentence. "parvovirus" is 80 to 90,
                        // "coronavirus" 92 to 103 and "distemper" 105 to 114, while "FeLV" and
                        // "FIV" sit either side of the slash at 120. Editing any earlier word
                        // shifts all of them.
                        ssAcute.setSpan(new myClickableSpan(2), 80, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssAcute.setSpan(new myClickableSpan(3), 92, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssAcute.setSpan(new myClickableSpan(4), 105, 114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssAcute.setSpan(new myClickableSpan(5), 116, 120, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssAcute.setSpan(new myClickableSpan(6), 121, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // This span ends at 165, just before the final full stop of the
                        // 166-character text. setSpan throws if an end goes past the text length.
                        ssAcute.setSpan(new myClickableSpan(7), 137, 165, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSnackbar1.setMovementMethod(LinkMovementMethod.getInstance());
                        tvSnackbar1.setVisibility(View.VISIBLE);
                        tvSnackbar1.setText(ssAcute);
                        // Only the acute small-bowel and acute large-bowel branches show
                        // tvSnackbar2; every other branch hides it.
                        tvSnackbar2.setVisibility(View.VISIBLE);
                        tvSnackbar2.setText(getString(R.string.acute_small_bowel_investigation));
                        investigationLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.GONE);
                        ADBLayout.setVisibility(View.GONE);
                        cbColonoscopy.setVisibility(View.GONE);
                        tvColonoscopy.setVisibility(View.GONE);
                        cbEndoscopy.setVisibility(View.GONE);
                        tvEndoscopy.setVisibility(View.GONE);
                        fifthLayout.setVisibility(View.GONE);
                        trialLayout.setVisibility(View.GONE);

                    } else if (myAcute.equals("1")) {
                        tvSnackbar1.setVisibility(View.VISIBLE);
                        tvSnackbar1.setText(getString(R.string.chornic_small_bowel_diarrhoea));
                        tvSnackbar2.setVisibility(View.GONE);
                        investigationLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.VISIBLE);
                        cbEndoscopy.setVisibility(View.VISIBLE);
                        cbColonoscopy.setVisibility(View.GONE);
                        tvColonoscopy.setVisibility(View.GONE);
                        fifthLayout.setVisibility(View.VISIBLE);
                        cbFiber.setVisibility(View.GONE);
                        tvFiber.setVisibility(View.GONE);

                    }
                    break;
                case R.id.large:
                    if (myAcute.equals("0")) {
                        tvSnackbar1.setVisibility(View.VISIBLE);
                        tvSnackbar1.setText(getString(R.string.acute_large_bowel));
                        tvSnackbar2.setVisibility(View.VISIBLE);
                        tvSnackbar2.setText(getString(R.string.acute_large_bowel_investigation));
                        investigationLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.GONE);
                        ADBLayout.setVisibility(View.GONE);
                        // Acute large bowel offers colonoscopy and hides endoscopy, the reverse of
                        // the acute small-bowel choice, while still closing the third and fifth
                        // sections and both collapsible bodies.
                        cbColonoscopy.setVisibility(View.VISIBLE);
                        cbEndoscopy.setVisibility(View.GONE);
                        tvEndoscopy.setVisibility(View.GONE);
                        fifthLayout.setVisibility(View.GONE);
                        trialLayout.setVisibility(View.GONE);


                    } else if (myAcute.equals("1")) {
                        // Chronic large bowel turns cbFiber back on if a chronic small-bowel
                        // choice hid it. tvFiber is left to cbFiber's own listener.
                        tvSnackbar1.setVisibility(View.VISIBLE);
                        tvSnackbar1.setText(getString(R.string.chronic_large_bowel));
                        tvSnackbar2.setVisibility(View.GONE);
                        investigationLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.VISIBLE);
                        cbColonoscopy.setVisibility(View.VISIBLE);
                        cbEndoscopy.setVisibility(View.GONE);
                        tvEndoscopy.setVisibility(View.GONE);
                        fifthLayout.setVisibility(View.VISIBLE);
                        cbFiber.setVisibility(View.VISIBLE);

                    }
                    break;
                case R.id.mixed:
                    // Acute mixed uses the same text resource as chronic mixed and shows
                    // endoscopy. It sets no colonoscopy or fiber view, so those keep the state
                    // left by an earlier location.
                    if (myAcute.equals("0")) {
                        tvSnackbar1.setVisibility(View.VISIBLE);
                        tvSnackbar1.setText(getString(R.string.mixed));
                        tvSnackbar2.setVisibility(View.GONE);
                        investigationLayout.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.GONE);
                        ADBLayout.setVisibility(View.GONE);
                        cbEndoscopy.setVisibility(View.VISIBLE);
                        fifthLayout.setVisibility(View.GONE);
                        trialLayout.setVisibility(View.GONE);

                    } else if (myAcute.equals("1")) {
                        // Chronic mixed opens the third and fifth sections and endoscopy without
                        // collapsing ADBLayout or trialLayout. Those stay as their toggle buttons
                        // left them.
                        tvSnackbar1.setVisibility(View.VISIBLE);
                        tvSnackbar1.setText(getString(R.string.mixed));
                        tvSnackbar2.setVisibility(View.GONE);
                        investigationLayout.setVisibility(View.VISIBLE);
                        cbEndoscopy.setVisibility(View.VISIBLE);
                        thirdLayout.setVisibility(View.VISIBLE);
                        fifthLayout.setVisibility(View.VISIBLE);
                    }
                    break;

            }


    }

    /**
     * Link target for phrases in this screen's texts. As an inner class it holds the enclosing
     * activity, which lets onClick start screens with giDiarrhoea.this as the context.
     */
    public class myClickableSpan extends ClickableSpan {
        myClickableSpan(int pos) {

            this.pos = pos;

        }

        /**
         * Code chosen at span creation: 1 vomiting, 2 to 7 the acute small-bowel causes in text
         * order, 8 creatinine, 9 giardiasis, 10 enteric bacterial infections, 11 histoplasmosis.
         */
        int pos;

        /**
         * Maps the code to one activity through an if-else chain. Codes 7 and 10 both open
         * infDogClostridium, and a code outside 1 to 11 makes the tap do nothing.
         */
        @Override
        public void onClick(@NonNull View widget) {
            if (pos == 1) {
                startActivity(new Intent(giDiarrhoea.this, giVomiting.class));
            } else if (pos == 2) {
                startActivity(new Intent(giDiarrhoea.this, infDogParvo.class));
            } else if (pos == 3) {
                startActivity(new Intent(giDiarrhoea.this, infDogCoronavirus.class));
            } else if (pos == 4) {
                startActivity(new Intent(giDiarrhoea.this, infDogDistemper.class));
            } else if (pos == 5) {
                startActivity(new Intent(giDiarrhoea.this, infCatFeLV.class));
            } else if (pos == 6) {
                startActivity(new Intent(giDiarrhoea.this, infCatFIV.class));
            } else if (pos == 7) {
                startActivity(new Intent(giDiarrhoea.this, infDogClostridium.class));
            } else if (pos == 8) {
                startActivity(new Intent(giDiarrhoea.this, biochemCreatinine.class));
            } else if (pos == 9) {
                startActivity(new Intent(giDiarrhoea.this, infDogGiardiasis.class));
            } else if (pos == 10) {
                startActivity(new Intent(giDiarrhoea.this, infDogClostridium.class));
            } else if (pos == 11) {
                startActivity(new Intent(giDiarrhoea.this, infDogHistoplasma.class));
            }

        }
    }

}
