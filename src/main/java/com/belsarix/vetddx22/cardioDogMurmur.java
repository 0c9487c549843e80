/*
 * Builds a branching heart murmur work-up screen with a dog panel and a cat panel, switched by two
 * image buttons. Every view is looked up once in onCreate and captured by lambdas, so the views
 * themselves hold all state: which sections are open, which radio answers are checked and which
 * result texts are shown. Sections open and close through Down/Up button pairs, and each radio
 * group's listener either shows the next question or writes a string resource into a result
 * TextView for the chosen id. Collapse handlers and some branches call clearCheck() and then hide
 * dependent views, because the clear replays the old answer before reporting -1.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All wiring happens in onCreate; the class overrides no other lifecycle method, so no code saves
 * or restores answers and only the views keep them.
 */
public class cardioDogMurmur extends AppCompatActivity {
    int echo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById below; without the inflated layout each
        // lookup returns null and the first setOnClickListener call would throw a
        // NullPointerException.
        setContentView(R.layout.cardio_dog_murmur);
        setTitle("Heart murmur");

        // Each lookup is kept in a local that the listeners capture, so every id must exist in the
        // cardio_dog_murmur layout; a missing one yields null and fails when its listener is set
        // or when a handler touches it.
        ImageButton catBtn = findViewById(R.id.catBtn);
        ImageButton dogBtn = findViewById(R.id.dogBtn);
        LinearLayout dogLayout = findViewById(R.id.dogLayout);

        // Expandable sections use a pair of image buttons: the Down button opens the content and
        // hides itself, the Up button does the reverse, so after any press exactly one of the pair
        // is visible.
        ImageButton firstBtnDown = findViewById(R.id.firstBtnDown);
        ImageButton firstBtnUp = findViewById(R.id.firstBtnUp);
        TextView tvSnackBar0 = findViewById(R.id.tvSnackBar0);

        ImageButton secondBtnDown = findViewById(R.id.secondBtnDown);
        ImageButton secondBtnUp = findViewById(R.id.secondBtnUp);
        TextView tvSnackbarEndocarditis = findViewById(R.id.tvSnackbarEndocarditis);

        ImageButton thirdBtnDown = findViewById(R.id.thirdBtnDown);
        ImageButton thirdBtnUp = findViewById(R.id.thirdBtnUp);
        LinearLayout smallDogLayout = findViewById(R.id.SmallDogLayout);

        ImageButton echoBtnDown = findViewById(R.id.EchoBtnDown);
        ImageButton echoBtnUp = findViewById(R.id.EchoBtnUp);
        LinearLayout echocardioLayout = findViewById(R.id.EchocardioLayout);

        ImageButton noEchoBtnDown = findViewById(R.id.NoEchoBtnDown);
        ImageButton noEchoBtnUp = findViewById(R.id.NoEchoBtnUp);
        LinearLayout xrayLayout = findViewById(R.id.XrayLayout);

        RadioGroup rgEcho = findViewById(R.id.rgEcho);

        TextView tvXray = findViewById(R.id.tvXray);
        RadioGroup rgXray = findViewById(R.id.rgXray);
        TextView tvSnackbarSmall = findViewById(R.id.tvSnackbarSmall);

        RadioGroup rgXray2 = findViewById(R.id.rgXray2);
        TextView tvVHS = findViewById(R.id.tvVHS);
        RadioGroup rgVHS = findViewById(R.id.rgVHS);
        TextView tvSnackbarXray = findViewById(R.id.tvSnackbarXray);

        ImageButton fourthBtnDown = findViewById(R.id.fourthBtnDown);
        ImageButton fourthBtnUp = findViewById(R.id.fourthBtnUp);
        LinearLayout largeLayout = findViewById(R.id.LargeLayout);

        ImageButton breedBtnDown = findViewById(R.id.BreedBtnDown);
        ImageButton breedBtnUp = findViewById(R.id.BreedBtnUp);
        LinearLayout specBreedLayout = findViewById(R.id.SpecBreedLayout);
        RadioGroup rgBreed = findViewById(R.id.rgBreed);
        TextView tvDoberman = findViewById(R.id.tvDoberman);
        TextView tvHolter = findViewById(R.id.tvHolter);
        RadioGroup rgHolter = findViewById(R.id.rgHolter);

        ImageButton echoLargeBtnDown = findViewById(R.id.EchoLargeBtnDown);
        ImageButton echoLargeBtnUp = findViewById(R.id.EchoLargeBtnUp);
        LinearLayout echocardioLargeLayout = findViewById(R.id.EchocardioLargeLayout);
        RadioGroup rgEchoLarge = findViewById(R.id.rgEchoLarge);
        TextView tvSnackbarHolter = findViewById(R.id.tvSnackbarHolter);

        TextView tvSnackbarLarge = findViewById(R.id.tvSnackbarLarge);

        RadioGroup rgEcho2 = findViewById(R.id.rgEcho2);
        TextView tvXray2 = findViewById(R.id.tvXray2);
        RadioGroup rgXrayLarge = findViewById(R.id.rgXrayLarge);
        TextView tvSnackbarXrayLarge = findViewById(R.id.tvSnackbarXrayLarge);

        TextView tvECG = findViewById(R.id.tvECG);
        RadioGroup rgECG = findViewById(R.id.rgECG);
        TextView tvSnackbarECG = findViewById(R.id.tvSnackbarECG);

        ImageButton referencesBtnDown = findViewById(R.id.referencesBtnDown);
        ImageButton referencesBtnUp = findViewById(R.id.referencesBtnUp);
        TextView tvReferences = findViewById(R.id.tvReferences);


        //<---CAT--->
        LinearLayout catLayout = findViewById(R.id.catLayout);

        // The cat panel has one echo section with a diagnosis group and a follow-up block of
        // checkboxes, plus its own references toggle.
        ImageButton firstBtnDownCat = findViewById(R.id.firstBtnDownCat);
        ImageButton firstBtnUpCat = findViewById(R.id.firstBtnUpCat);
        LinearLayout echocardioCatLayout = findViewById(R.id.EchocardioCatLayout);
        RadioGroup rgEchoCat = findViewById(R.id.rgEchoCat);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);

        TextView tvFurtherInv = findViewById(R.id.tvFurtherInv);
        // Three checkbox and text pairs; each text is shown only while its box is ticked, through
        // the checkbox listeners set near the end of onCreate.
        CheckBox cbBP = findViewById(R.id.cbBP);
        TextView tvBP = findViewById(R.id.tvBP);
        CheckBox cbCHF = findViewById(R.id.cbCHF);
        TextView tvCHF = findViewById(R.id.tvCHF);
        CheckBox cbRisk = findViewById(R.id.cbRisk);
        TextView tvRisk = findViewById(R.id.tvRisk);

        ImageButton referencesBtnDownCat = findViewById(R.id.referencesBtnDownCat);
        ImageButton referencesBtnUpCat = findViewById(R.id.referencesBtnUpCat);
        TextView tvReferencesCat = findViewById(R.id.tvReferencesCat);

        // Switching species only swaps panel visibility; no group is cleared, so answers in the
        // hidden panel are still there when the user switches back.
        catBtn.setOnClickListener(v -> {
            dogLayout.setVisibility(View.GONE);
            catLayout.setVisibility(View.VISIBLE);
        });

        dogBtn.setOnClickListener(v -> {
            catLayout.setVisibility(View.GONE);
            dogLayout.setVisibility(View.VISIBLE);
        });


        // tvSnackBar0 gets no text here, so it shows whatever text the layout gives it.
        firstBtnDown.setOnClickListener(v -> {
            tvSnackBar0.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.VISIBLE);
            firstBtnDown.setVisibility(View.GONE);
        });
        firstBtnUp.setOnClickListener(v -> {
            tvSnackBar0.setVisibility(View.GONE);
            firstBtnDown.setVisibility(View.VISIBLE);
            firstBtnUp.setVisibility(View.GONE);
        });

        // The text is reloaded from infective_endocarditis on every open, so it always matches the
        // resource rather than any earlier setText.
        secondBtnDown.setOnClickListener(v -> {
            secondBtnUp.setVisibility(View.VISIBLE);
            secondBtnDown.setVisibility(View.GONE);
            tvSnackbarEndocarditis.setVisibility(View.VISIBLE);
            tvSnackbarEndocarditis.setText(getString(R.string.infective_endocarditis));

        });
        // Closing only hides the text; the next open sets it again.
        secondBtnUp.setOnClickListener(v -> {
            tvSnackbarEndocarditis.setVisibility(View.GONE);
            secondBtnDown.setVisibility(View.VISIBLE);
            secondBtnUp.setVisibility(View.GONE);
        });

        // Collapsing smallDogLayout leaves its inner sections and answers untouched, so they
        // reappear as left when it is reopened.
        thirdBtnDown.setOnClickListener(v -> {
            smallDogLayout.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.VISIBLE);
            thirdBtnDown.setVisibility(View.GONE);
        });
        thirdBtnUp.setOnClickListener(v -> {
            smallDogLayout.setVisibility(View.GONE);
            thirdBtnDown.setVisibility(View.VISIBLE);
            thirdBtnUp.setVisibility(View.GONE);
        });

        // Opening shows the stage question as it was left; answers are reset only when the section
        // is closed through echoBtnUp.
        echoBtnDown.setOnClickListener(v -> {
            echocardioLayout.setVisibility(View.VISIBLE);
            echoBtnUp.setVisibility(View.VISIBLE);
            echoBtnDown.setVisibility(View.GONE);
        });
        // clearCheck() fires the group listeners first with the checked answer, then with -1, so
        // clearing stage B2 shows the X-ray question and clearing an X-ray answer its result again.
        // That is why tvXray, rgXray and tvSnackbarSmall are hidden after the groups are cleared.
        echoBtnUp.setOnClickListener(v -> {
            echocardioLayout.setVisibility(View.GONE);
            echoBtnDown.setVisibility(View.VISIBLE);
            echoBtnUp.setVisibility(View.GONE);
            rgEcho.clearCheck();
            rgXray.clearCheck();
            tvXray.setVisibility(View.GONE);
            rgXray.setVisibility(View.GONE);
            tvSnackbarSmall.setVisibility(View.GONE);
        });

        // Unlike the echo section, this pair never clears rgXray2 or rgVHS, so a reopened X-ray
        // section still shows the earlier answers and the tvSnackbarXray text.
        noEchoBtnDown.setOnClickListener(v -> {
            xrayLayout.setVisibility(View.VISIBLE);
            noEchoBtnUp.setVisibility(View.VISIBLE);
            noEchoBtnDown.setVisibility(View.GONE);
        });
        noEchoBtnUp.setOnClickListener(v -> {
            xrayLayout.setVisibility(View.GONE);
            noEchoBtnDown.setVisibility(View.VISIBLE);
            noEchoBtnUp.setVisibility(View.GONE);
        });

        // Closing largeLayout hides it without calling clearCheck on any group, so its answers
        // survive a close and reopen.
        fourthBtnDown.setOnClickListener(v -> {
            largeLayout.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.VISIBLE);
            fourthBtnDown.setVisibility(View.GONE);
        });
        fourthBtnUp.setOnClickListener(v -> {
            largeLayout.setVisibility(View.GONE);
            fourthBtnDown.setVisibility(View.VISIBLE);
            fourthBtnUp.setVisibility(View.GONE);
        });

        // Opening the breed section resets nothing; clearing happens only in breedBtnUp.
        breedBtnDown.setOnClickListener(v -> {
            specBreedLayout.setVisibility(View.VISIBLE);
            breedBtnUp.setVisibility(View.VISIBLE);
            breedBtnDown.setVisibility(View.GONE);
        });
        // Clearing rgBreed first replays the old breed (which can re-show its texts and the Holter
        // group), then reports -1. The breed-dependent texts and the Holter group are therefore
        // hidden after it, or they would stay on screen under an empty selection.
        breedBtnUp.setOnClickListener(v -> {
            specBreedLayout.setVisibility(View.GONE);
            breedBtnDown.setVisibility(View.VISIBLE);
            breedBtnUp.setVisibility(View.GONE);
            rgBreed.clearCheck();
            tvDoberman.setVisibility(View.GONE);
            tvHolter.setVisibility(View.GONE);
            rgHolter.setVisibility(View.GONE);
            tvSnackbarHolter.setVisibility(View.GONE);
        });

        // Only the two stage ids are handled; the -1 sent by clearCheck() matches no case, so
        // clearing the group changes no view and callers hide the dependent views themselves.
        rgEcho.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // Stage B1 ends the small-dog echo path: its result text is shown and the X-ray
                // question hidden, while rgXray keeps any checked answer until the stage B2 case
                // clears it.
                case R.id.stageB1:
                    tvSnackbarSmall.setVisibility(View.VISIBLE);
                    tvSnackbarSmall.setText(getString(R.string.stage_b1));
                    rgXray.setVisibility(View.GONE);
                    tvXray.setVisibility(View.GONE);
                    break;
                case R.id.stageB2:
                    tvXray.setVisibility(View.VISIBLE);
                    // Clearing the previous X-ray answer before showing the group again makes the
                    // user answer it afresh. Otherwise a stale stage B2 or C result could be
                    // implied. The clear first replays the old answer (re-showing its result),
                    // which is why tvSnackbarSmall is hidden after it.
                    rgXray.clearCheck();
                    rgXray.setVisibility(View.VISIBLE);
                    tvSnackbarSmall.setVisibility(View.GONE);
                    break;
            }
        });

        // This group only writes the result; whether it is on screen is decided by rgEcho.
        // Example: stage B2 then clear shows stage_b2, stage B2 then oedema shows stage_c, and -1
        // changes nothing.
        rgXray.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.clear:
                    tvSnackbarSmall.setVisibility(View.VISIBLE);
                    tvSnackbarSmall.setText(getString(R.string.stage_b2));
                    break;
                case R.id.oedema:
                    tvSnackbarSmall.setVisibility(View.VISIBLE);
                    tvSnackbarSmall.setText(getString(R.string.stage_c));
                    break;
            }
        });

        // X-ray path without echo: a clear film asks the VHS question, while oedema gives the
        // result at once. tvSnackbarXray is never hidden by these two groups; an empty result is
        // shown by blanking its text instead.
        rgXray2.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.clear2:
                    // The clear must come before the blanking on the next line: clearing can
                    // replay the old VHS answer, which writes recheck or
                    // echocardiography_indicated into tvSnackbarXray, and setText("") then
                    // overwrites it.
                    rgVHS.clearCheck();
                    tvSnackbarXray.setText("");
                    tvVHS.setVisibility(View.VISIBLE);
                    rgVHS.setVisibility(View.VISIBLE);
                    break;
                // Oedema hides the VHS question but leaves its answer checked; choosing clear2
                // again resets it through the clearCheck in the case above.
                case R.id.oedema2:
                    tvSnackbarXray.setText(getString(R.string.stage_c));
                    tvVHS.setVisibility(View.GONE);
                    rgVHS.setVisibility(View.GONE);
                    break;
            }
        });

        // Writes into the same tvSnackbarXray as rgXray2, so the text on screen comes from
        // whichever listener ran last; for example clear2 then high shows
        // echocardiography_indicated.
        rgVHS.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.normal:
                    tvSnackbarXray.setText(getString(R.string.recheck));
                    break;
                case R.id.high:
                    tvSnackbarXray.setText(getString(R.string.echocardiography_indicated));
                    break;
            }
        });

        // Each breed writes its own advice into tvDoberman, and only the doberman case offers the
        // Holter question. The cocker and pwd cases hide the Holter group and its result, so
        // switching away from doberman leaves none of its follow-up on screen.
        rgBreed.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.cocker:
                    tvDoberman.setVisibility(View.VISIBLE);
                    tvDoberman.setText(getString(R.string.taurine_deficiency));
                    tvHolter.setVisibility(View.GONE);
                    rgHolter.setVisibility(View.GONE);
                    tvSnackbarHolter.setVisibility(View.GONE);
                    break;
                case R.id.doberman:
                    tvDoberman.setVisibility(View.VISIBLE);
                    tvDoberman.setText(getString(R.string.doberman_holter_echo));
                    tvHolter.setVisibility(View.VISIBLE);
                    // Clearing before showing forces a fresh Holter answer; the clear replays the
                    // old one, which would show tvSnackbarHolter, so hiding tvSnackbarHolter must
                    // stay after it.
                    rgHolter.clearCheck();
                    rgHolter.setVisibility(View.VISIBLE);
                    tvSnackbarHolter.setVisibility(View.GONE);
                    break;
                case R.id.pwd:
                    tvDoberman.setVisibility(View.VISIBLE);
                    tvDoberman.setText(getString(R.string.taurine_deficiency_pwd));
                    tvHolter.setVisibility(View.GONE);
                    rgHolter.setVisibility(View.GONE);
                    tvSnackbarHolter.setVisibility(View.GONE);
                    break;
            }
        });

        // less50 gives repeat_holter, and more50to300 and more300 share the occult_dcm result
        // through the case fall-through. The -1 from clearCheck() leaves the result as it was,
        // which is why callers hide it.
        rgHolter.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.less50:
                    tvSnackbarHolter.setVisibility(View.VISIBLE);
                    tvSnackbarHolter.setText(getString(R.string.repeat_holter));
                    break;
                case R.id.more50to300:
                case R.id.more300:
                    tvSnackbarHolter.setVisibility(View.VISIBLE);
                    tvSnackbarHolter.setText(getString(R.string.occult_dcm));
                    break;
            }
        });

        // The large-dog echo section resets its three groups only when it is closed through
        // echoLargeBtnUp.
        echoLargeBtnDown.setOnClickListener(v -> {
            echocardioLargeLayout.setVisibility(View.VISIBLE);
            echoLargeBtnUp.setVisibility(View.VISIBLE);
            echoLargeBtnDown.setVisibility(View.GONE);
        });
        // rgEchoLarge, rgEcho2 and rgECG are cleared, then every dependent view is hidden, since
        // each clear first replays the old answer, which can re-show views, before sending -1.
        echoLargeBtnUp.setOnClickListener(v -> {
            echocardioLargeLayout.setVisibility(View.GONE);
            echoLargeBtnDown.setVisibility(View.VISIBLE);
            echoLargeBtnUp.setVisibility(View.GONE);
            rgEchoLarge.clearCheck();
            rgEcho2.clearCheck();
            rgECG.clearCheck();
            rgEcho2.setVisibility(View.GONE);
            tvXray2.setVisibility(View.GONE);
            rgXrayLarge.setVisibility(View.GONE);
            tvECG.setVisibility(View.GONE);
            rgECG.setVisibility(View.GONE);
            tvSnackbarXrayLarge.setVisibility(View.GONE);
            tvSnackbarECG.setVisibility(View.GONE);
            tvSnackbarLarge.setVisibility(View.GONE);
        });

        // Every case sets the visibility of all follow-up views itself, so moving between Normal,
        // DMVD and DCM never leaves a view from the previous answer. Normal shows a result only,
        // DMVD asks the stage question, and DCM asks both the X-ray and ECG questions.
        rgEchoLarge.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.Normal:
                    tvSnackbarLarge.setVisibility(View.VISIBLE);
                    tvSnackbarLarge.setText(getString(R.string.normal_echo_large));
                    rgEcho2.setVisibility(View.GONE);
                    tvXray2.setVisibility(View.GONE);
                    rgXrayLarge.setVisibility(View.GONE);
                    tvECG.setVisibility(View.GONE);
                    rgECG.setVisibility(View.GONE);
                    tvSnackbarXrayLarge.setVisibility(View.GONE);
                    tvSnackbarECG.setVisibility(View.GONE);
                    break;
                case R.id.DMVD:
                    tvSnackbarLarge.setVisibility(View.GONE);
                    // Clearing rgEcho2 can replay an old stage answer that re-shows tvXray2,
                    // rgXrayLarge or tvSnackbarXrayLarge, so the hides that follow depend on
                    // coming after it.
                    rgEcho2.clearCheck();
                    rgEcho2.setVisibility(View.VISIBLE);
                    tvXray2.setVisibility(View.GONE);
                    rgXrayLarge.setVisibility(View.GONE);
                    tvECG.setVisibility(View.GONE);
                    rgECG.setVisibility(View.GONE);
                    tvSnackbarXrayLarge.setVisibility(View.GONE);
                    tvSnackbarECG.setVisibility(View.GONE);
                    break;
                case R.id.DCM:
                    tvSnackbarLarge.setVisibility(View.GONE);
                    rgEcho2.setVisibility(View.GONE);
                    tvXray2.setVisibility(View.VISIBLE);
                    // rgXrayLarge and tvSnackbarXrayLarge are shared with the DMVD stage B2 path,
                    // so this clear drops an answer given there, and the result hide below must
                    // follow it. rgEcho2 is hidden here but keeps its check until the DMVD case
                    // clears it.
                    rgXrayLarge.clearCheck();
                    rgXrayLarge.setVisibility(View.VISIBLE);
                    tvECG.setVisibility(View.VISIBLE);
                    rgECG.clearCheck();
                    rgECG.setVisibility(View.VISIBLE);
                    tvSnackbarXrayLarge.setVisibility(View.GONE);
                    tvSnackbarECG.setVisibility(View.GONE);
                    break;
            }
        });

        // Reached only under DMVD. Stage B1 writes its result into tvSnackbarXrayLarge, the same
        // view the X-ray group writes to, and hides the X-ray question; stage B2 asks that
        // question afresh.
        rgEcho2.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.stageB1Large:
                    tvXray2.setVisibility(View.GONE);
                    rgXrayLarge.setVisibility(View.GONE);
                    tvSnackbarXrayLarge.setVisibility(View.VISIBLE);
                    tvSnackbarXrayLarge.setText(getString(R.string.stage_b1));
                    break;
                case R.id.stageB2Large:
                    tvXray2.setVisibility(View.VISIBLE);
                    rgXrayLarge.clearCheck();
                    rgXrayLarge.setVisibility(View.VISIBLE);
                    tvSnackbarXrayLarge.setVisibility(View.GONE);
                    break;
            }
        });

        // The result depends only on the X-ray answer, not on which path showed the group:
        // clearLarge gives b2_large_dog under both DMVD stage B2 and DCM.
        rgXrayLarge.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.clearLarge:
                    tvSnackbarXrayLarge.setVisibility(View.VISIBLE);
                    tvSnackbarXrayLarge.setText(getString(R.string.b2_large_dog));
                    break;
                case R.id.oedemaLarge:
                    tvSnackbarXrayLarge.setVisibility(View.VISIBLE);
                    tvSnackbarXrayLarge.setText(getString(R.string.stage_c));
                    break;
            }
        });

        // Shown only on the DCM path; each rhythm answer writes its own treatment string, and -1
        // leaves tvSnackbarECG as it was.
        rgECG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.AF:
                    tvSnackbarECG.setVisibility(View.VISIBLE);
                    tvSnackbarECG.setText(getString(R.string.atrial_fib_treatment));
                    break;
                case R.id.VPCs:
                    tvSnackbarECG.setVisibility(View.VISIBLE);
                    tvSnackbarECG.setText(getString(R.string.ventricular_arrhytmias_treatment));
                    break;
            }
        });

        // Toggles the dog references text; the cat panel has its own pair further down.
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

        // Opening the cat echo section shows the diagnosis group as left; answers reset only when
        // it is closed.
        firstBtnDownCat.setOnClickListener(v -> {
            echocardioCatLayout.setVisibility(View.VISIBLE);
            firstBtnUpCat.setVisibility(View.VISIBLE);
            firstBtnDownCat.setVisibility(View.GONE);
        });
        // rgEchoCat.clearCheck() first replays the old answer (which can re-show views), then
        // sends -1, so the result and the whole follow-up block are hidden after it.
        firstBtnUpCat.setOnClickListener(v -> {
            echocardioCatLayout.setVisibility(View.GONE);
            firstBtnDownCat.setVisibility(View.VISIBLE);
            firstBtnUpCat.setVisibility(View.GONE);
            rgEchoCat.clearCheck();
            tvSnackBar2.setVisibility(View.GONE);
            tvFurtherInv.setVisibility(View.GONE);
            cbBP.setVisibility(View.GONE);
            tvBP.setVisibility(View.GONE);
            cbCHF.setVisibility(View.GONE);
            tvCHF.setVisibility(View.GONE);
            cbRisk.setVisibility(View.GONE);
            tvRisk.setVisibility(View.GONE);
        });

        // Of the five diagnoses only HCM opens the further-investigation block; the other four
        // cases hide that block and its texts the same way, differing only in the string written
        // to tvSnackBar2.
        rgEchoCat.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.HCM:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.hypertrophic_cardiomyopathy));
                    // Only the checkboxes are shown here, unticked. Their texts appear only through
                    // each checkbox's own listener when it is checked.
                    tvFurtherInv.setVisibility(View.VISIBLE);
                    // Unticking a ticked box fires its own listener, which hides that box's text,
                    // so no advice from an earlier HCM pass stays visible when the block is shown
                    // again.
                    cbBP.setChecked(false);
                    cbCHF.setChecked(false);
                    cbRisk.setChecked(false);
                    cbBP.setVisibility(View.VISIBLE);
                    cbCHF.setVisibility(View.VISIBLE);
                    cbRisk.setVisibility(View.VISIBLE);
                    break;
                // The boxes are hidden here but keep their checked state; the HCM case is where
                // they are reset.
                case R.id.HOCM:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.LVOTO));
                    tvFurtherInv.setVisibility(View.GONE);
                    cbBP.setVisibility(View.GONE);
                    tvBP.setVisibility(View.GONE);
                    cbCHF.setVisibility(View.GONE);
                    tvCHF.setVisibility(View.GONE);
                    cbRisk.setVisibility(View.GONE);
                    tvRisk.setVisibility(View.GONE);
                    break;
                case R.id.RCM:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.RCM));
                    tvFurtherInv.setVisibility(View.GONE);
                    cbBP.setVisibility(View.GONE);
                    tvBP.setVisibility(View.GONE);
                    cbCHF.setVisibility(View.GONE);
                    tvCHF.setVisibility(View.GONE);
                    cbRisk.setVisibility(View.GONE);
                    tvRisk.setVisibility(View.GONE);
                    break;
                case R.id.DCMCat:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.DCM));
                    tvFurtherInv.setVisibility(View.GONE);
                    cbBP.setVisibility(View.GONE);
                    tvBP.setVisibility(View.GONE);
                    cbCHF.setVisibility(View.GONE);
                    tvCHF.setVisibility(View.GONE);
                    cbRisk.setVisibility(View.GONE);
                    tvRisk.setVisibility(View.GONE);
                    break;
                case R.id.ARVC:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.ARVC));
                    tvFurtherInv.setVisibility(View.GONE);
                    cbBP.setVisibility(View.GONE);
                    tvBP.setVisibility(View.GONE);
                    cbCHF.setVisibility(View.GONE);
                    tvCHF.setVisibility(View.GONE);
                    cbRisk.setVisibility(View.GONE);
                    tvRisk.setVisibility(View.GONE);
                    break;
            }
        });

        // Runs for user taps and for the setChecked(false) calls in rgEchoCat; ticking reloads
        // treat_accordingly each time, and unticking hides it.
        cbBP.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBP.setVisibility(View.VISIBLE);
                tvBP.setText(getString(R.string.treat_accordingly));
            } else {
                tvBP.setVisibility(View.GONE);
            }
        });

        // Same tick-shows, untick-hides pattern for cbCHF, with cardio_cat_murmur_chf_tx as its
        // text.
        cbCHF.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvCHF.setVisibility(View.VISIBLE);
                tvCHF.setText(getString(R.string.cardio_cat_murmur_chf_tx));
            } else {
                tvCHF.setVisibility(View.GONE);
            }
        });

        // Same pattern for cbRisk, with cardio_cat_murmur_death_risk as its text.
        cbRisk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvRisk.setVisibility(View.VISIBLE);
                tvRisk.setText(getString(R.string.cardio_cat_murmur_death_risk));
            } else {
                tvRisk.setVisibility(View.GONE);
            }
        });
        // Cat references toggle, independent of the dog one; switching species closes neither.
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
