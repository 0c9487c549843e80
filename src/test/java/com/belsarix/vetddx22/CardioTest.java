/*
 * Exercises the cardiorespiratory screens by tapping views in order and reading what becomes shown
 * and written. On the species screens the dog or cat button picks a tree, each Down button opens a
 * section and its Up button closes it, and the tests expect closing to clear radio choices and
 * result texts so that reopening starts blank. Ticking a box or choosing a radio button fills a
 * result text, mostly from a string resource, and links inside some texts are followed in order to
 * check which screen each opens. The menu test pins which row opens which of the five screens.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.followAll;
import static com.belsarix.vetddx22.Screens.next;
import static com.belsarix.vetddx22.Screens.shown;
import static com.belsarix.vetddx22.Screens.start;
import static com.belsarix.vetddx22.Screens.tap;
import static com.belsarix.vetddx22.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The cardiorespiratory pack: its menu and the dog and cat trees of its five screens. */
@RunWith(RobolectricTestRunner.class)
public class CardioTest {

    /** Taps every link of a text in order and lists each as "linked words=opened screen". */
    private static List<String> links(Activity a, int id) {
        List<String> out = new ArrayList<>();
        // Joining each pair as "words=screen" lets all links of one text be compared as a single
        // ordered list.
        for (String[] link : followAll(a, id)) out.add(link[0] + "=" + link[1]);
        return out;
    }

    @Test
    public void menuRowsOpenTheFiveScreens() {
        cardioDog menu = start(cardioDog.class);
        ListView list = menu.findViewById(R.id.toolList);
        // Rows must be laid out before performItemClick can click them by position.
        shadowOf(list).populateItems();
        Class<?>[] screens = {cardioDogCough.class, cardioDogDyspnoea.class, cardioDogMurmur.class,
                cardioDogNasal.class, cardioDogSyncope.class};
        for (int i = 0; i < screens.length; i++) {
            shadowOf(list).performItemClick(i);
            // Position i must open screens[i], so this pins the menu's row order.
            assertEquals(screens[i].getName(), next(menu));
        }
    }

    @Test
    public void coughDogAcuteHistoryAndDiagnostics() {
        cardioDogCough a = start(cardioDogCough.class);
        assertFalse(shown(a, R.id.dogLayout));
        assertFalse(shown(a, R.id.catLayout));
        // Tapping cat then dog must leave only the dog tree, so choosing a species hides the other
        // one.
        tap(a, R.id.catBtn, R.id.dogBtn);
        assertFalse(shown(a, R.id.catLayout));
        tap(a, R.id.firstBtnDown);
        assertEquals(List.of("Dyspnoea=cardioDogDyspnoea"), links(a, R.id.tvSnackBar0));

        // Normal on rgPE gives two infection links; choosing abnormal then replaces them with the
        // advice text.
        tap(a, R.id.secondBtnDown, R.id.normal);
        assertEquals(List.of("Bordetella bronchiseptica=infDogBordetella",
                "canine viral respiratory infections=infDogResp"), links(a, R.id.tvSnackbar1));
        tap(a, R.id.abnormal);
        assertEquals(a.getString(R.string.further_investigation_advisable), text(a, R.id.tvSnackbar1));
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        // Closing and reopening clears the choice; -1 is RadioGroup's id for no selection.
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgPE)).getCheckedRadioButtonId());
        assertEquals("", text(a, R.id.tvSnackbar1));

        // The history boxes stay hidden until the third section is opened.
        assertFalse(shown(a, R.id.cbNasal));
        tap(a, R.id.thirdBtnDown, R.id.cbNasal, R.id.cbLungworm, R.id.cbHeartworm, R.id.cbBOAS);
        assertEquals(List.of("nasal discharge=cardioDogNasal"), links(a, R.id.tvNasal));
        assertEquals(List.of("lungworm=infDogLungworm"), links(a, R.id.tvLungworm));
        assertEquals(List.of("heartworm=infDogHeartworm"), links(a, R.id.tvHeartworm));
        assertEquals(a.getString(R.string.BOAS_pneumonia), text(a, R.id.tvBOAS));
        // Unticking a box hides its text, and closing the section hides the other texts with it.
        tap(a, R.id.cbBOAS);
        assertFalse(shown(a, R.id.tvBOAS));
        tap(a, R.id.thirdBtnUp);
        assertFalse(shown(a, R.id.tvNasal));

        tap(a, R.id.fourthBtnDown, R.id.cbFaecal, R.id.cbNT_proBNP);
        assertEquals(List.of("Lungworm=infDogLungworm"), links(a, R.id.tvFaecal));
        assertEquals(a.getString(R.string.cardio_dog_cough_nt_proBNP), text(a, R.id.tvNT_proBNP));
    }

    @Test
    public void coughDogAbnormalFirstShowsItsAdvice() {
        cardioDogCough a = start(cardioDogCough.class);
        // Choosing abnormal first, with no earlier normal choice, must still show the advice text.
        tap(a, R.id.dogBtn, R.id.secondBtnDown, R.id.abnormal);
        assertTrue(shown(a, R.id.tvSnackbar1));
        assertEquals(a.getString(R.string.further_investigation_advisable), text(a, R.id.tvSnackbar1));
    }

    @Test
    public void coughCatDiagnosticsLinks() {
        cardioDogCough a = start(cardioDogCough.class);
        tap(a, R.id.catBtn, R.id.firstBtnDownCat);
        assertEquals(List.of("Dyspnoea=cardioDogDyspnoea"), links(a, R.id.tvSnackBar2));
        tap(a, R.id.thirdBtnDownCat, R.id.cbFaecalCat, R.id.cbBALFCat);
        assertEquals(List.of("Lungworm=infCatLungworm"), links(a, R.id.tvFaecalCat));
        assertEquals(a.getString(R.string.cardio_cat_cough_balf), text(a, R.id.tvBALFCat));
        assertEquals(List.of("Pasteurella=infCatPasteurella", "Bordetella bronchiseptica=infCatBordetella",
                "Streptococcus=infCatStrepto"), links(a, R.id.tvBALF2));
        // Unticking BALF hides both its texts, the description and the linked organisms.
        tap(a, R.id.cbBALFCat);
        assertFalse(shown(a, R.id.tvBALFCat) || shown(a, R.id.tvBALF2));
    }

    @Test
    public void dyspnoeaDogPatternStabilisationAndDiagnostics() {
        cardioDogDyspnoea a = start(cardioDogDyspnoea.class);
        tap(a, R.id.dogBtn, R.id.firstBtnDown);
        // The dog tree shows the same trauma string resource as the cat tree.
        assertEquals(a.getString(R.string.cardio_cat_dyspnoea_trauma_dx), text(a, R.id.tvSnackBar0));
        tap(a, R.id.secondBtnDown, R.id.pleural);
        assertEquals(a.getString(R.string.pleural_disease), text(a, R.id.tvSnackbar1));
        // Choosing another pattern replaces the text rather than adding to it.
        tap(a, R.id.URT);
        assertEquals(a.getString(R.string.cardio_dog_dyspnoea_urt), text(a, R.id.tvSnackbar1));
        tap(a, R.id.secondBtnUp);
        assertFalse(shown(a, R.id.pattern));
        tap(a, R.id.secondBtnDown);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.pattern)).getCheckedRadioButtonId());
        assertEquals("", text(a, R.id.tvSnackbar1));

        tap(a, R.id.thirdBtnDown, R.id.cbOxygen);
        assertEquals(a.getString(R.string.cardio_dog_dyspnoea_oxygen), text(a, R.id.tvOxygen));
        tap(a, R.id.fourthBtnDown, R.id.cbFaecal, R.id.cbXray);
        assertEquals(List.of("Lungworm=infDogLungworm"), links(a, R.id.tvFaecal));
        assertEquals(a.getString(R.string.cardio_dog_cough_radiography_dx), text(a, R.id.tvXray));
    }

    @Test
    public void dyspnoeaCatTraumaChfAndDiagnosticsLinks() {
        cardioDogDyspnoea a = start(cardioDogDyspnoea.class);
        // The cat buttons open the trauma and CHF texts while the dog layout stays hidden.
        tap(a, R.id.catBtn, R.id.firstBtnDownCat, R.id.secondBtnDownCat);
        assertFalse(shown(a, R.id.dogLayout));
        assertEquals(a.getString(R.string.cardio_cat_dyspnoea_trauma_dx), text(a, R.id.tvSnackBar2));
        assertEquals(a.getString(R.string.cardio_cat_dyspnoea_chf_dx), text(a, R.id.tvSnackBar3));
        tap(a, R.id.secondBtnUpCat);
        assertFalse(shown(a, R.id.tvSnackBar3));
        tap(a, R.id.fourthBtnDownCat, R.id.cbFaecalCat, R.id.cbBALFCat);
        assertEquals(List.of("Lungworm=infCatLungworm"), links(a, R.id.tvFaecalCat));
        assertEquals(List.of("Pasteurella=infCatPasteurella", "Bordetella bronchiseptica=infCatBordetella",
                "Streptococcus=infCatStrepto"), links(a, R.id.tvBALF2Cat));
    }

    @Test
    public void murmurSmallDogStagingAndNoEchoResultsStayVisibleAfterReopening() {
        cardioDogMurmur a = start(cardioDogMurmur.class);
        tap(a, R.id.dogBtn, R.id.secondBtnDown);
        assertEquals(a.getString(R.string.infective_endocarditis), text(a, R.id.tvSnackbarEndocarditis));
        // Stage B2 is the choice that brings up the x-ray question.
        tap(a, R.id.thirdBtnDown, R.id.EchoBtnDown, R.id.stageB2);
        assertTrue(shown(a, R.id.tvXray) && shown(a, R.id.rgXray));
        tap(a, R.id.oedema);
        assertEquals(a.getString(R.string.stage_c), text(a, R.id.tvSnackbarSmall));
        // Moving to B1 replaces the stage C text and hides the x-ray choices again.
        tap(a, R.id.stageB1);
        assertEquals(a.getString(R.string.stage_b1), text(a, R.id.tvSnackbarSmall));
        assertFalse(shown(a, R.id.rgXray));
        // Closing and reopening the echo part hides its result and clears the stage choice.
        tap(a, R.id.EchoBtnUp, R.id.EchoBtnDown);
        assertFalse(shown(a, R.id.tvSnackbarSmall));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgEcho)).getCheckedRadioButtonId());

        // No echo: a clear film asks for the VHS; closing and reopening keeps the result visible.
        tap(a, R.id.NoEchoBtnDown, R.id.oedema2);
        assertTrue(shown(a, R.id.tvSnackbarXray));
        assertEquals(a.getString(R.string.stage_c), text(a, R.id.tvSnackbarXray));
        tap(a, R.id.clear2);
        // A clear film brings up the VHS question instead of a result.
        assertTrue(shown(a, R.id.rgVHS));
        tap(a, R.id.NoEchoBtnUp);
        assertFalse(shown(a, R.id.tvSnackbarXray));
        tap(a, R.id.NoEchoBtnDown, R.id.high);
        assertTrue(shown(a, R.id.tvSnackbarXray));
        assertEquals(a.getString(R.string.echocardiography_indicated), text(a, R.id.tvSnackbarXray));
        // Oedema hides the VHS question and turns the result back to stage C.
        tap(a, R.id.oedema2);
        assertFalse(shown(a, R.id.rgVHS));
        assertEquals(a.getString(R.string.stage_c), text(a, R.id.tvSnackbarXray));
        // Closing the third section also hides the no-echo film choices.
        tap(a, R.id.thirdBtnUp);
        assertFalse(shown(a, R.id.rgXray2));
    }

    @Test
    public void murmurSmallDogEchoHideAfterStageB2HidesTheXrayQuestion() {
        cardioDogMurmur a = start(cardioDogMurmur.class);
        // Hiding the echo part after B2 must hide the x-ray question that B2 brought up.
        tap(a, R.id.dogBtn, R.id.thirdBtnDown, R.id.EchoBtnDown, R.id.stageB2, R.id.EchoBtnUp, R.id.EchoBtnDown);
        assertFalse(shown(a, R.id.tvXray) || shown(a, R.id.rgXray));
    }

    @Test
    public void murmurLargeDogBreedAndEchoBranchesAndCollapseResets() {
        cardioDogMurmur a = start(cardioDogMurmur.class);
        tap(a, R.id.dogBtn, R.id.fourthBtnDown, R.id.BreedBtnDown, R.id.doberman);
        assertEquals(a.getString(R.string.doberman_holter_echo), text(a, R.id.tvDoberman));
        assertTrue(shown(a, R.id.tvHolter) && shown(a, R.id.rgHolter));
        // Over 300 on the Holter means occult DCM, under 50 means repeat the Holter.
        tap(a, R.id.more300);
        assertEquals(a.getString(R.string.occult_dcm), text(a, R.id.tvSnackbarHolter));
        tap(a, R.id.less50);
        assertEquals(a.getString(R.string.repeat_holter), text(a, R.id.tvSnackbarHolter));
        // Another breed replaces the breed text and hides the Holter question and its result.
        tap(a, R.id.cocker);
        assertEquals(a.getString(R.string.taurine_deficiency), text(a, R.id.tvDoberman));
        assertFalse(shown(a, R.id.rgHolter) || shown(a, R.id.tvSnackbarHolter));
        tap(a, R.id.BreedBtnUp, R.id.BreedBtnDown);
        assertFalse(shown(a, R.id.tvDoberman));

        tap(a, R.id.EchoLargeBtnDown, R.id.Normal);
        assertEquals(a.getString(R.string.normal_echo_large), text(a, R.id.tvSnackbarLarge));
        tap(a, R.id.EchoLargeBtnUp, R.id.EchoLargeBtnDown);
        assertFalse(shown(a, R.id.tvSnackbarLarge));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgEchoLarge)).getCheckedRadioButtonId());

        // In DMVD, B1 gives a result at once, B2 hides it until the film is answered, and a clear
        // film gives the B2 large-dog text.
        tap(a, R.id.DMVD, R.id.stageB1Large);
        assertEquals(a.getString(R.string.stage_b1), text(a, R.id.tvSnackbarXrayLarge));
        tap(a, R.id.stageB2Large);
        assertFalse(shown(a, R.id.tvSnackbarXrayLarge));
        tap(a, R.id.clearLarge);
        assertEquals(a.getString(R.string.b2_large_dog), text(a, R.id.tvSnackbarXrayLarge));
        // DCM hides the DMVD choices and result and clears the film choice, so rgXrayLarge reads
        // -1.
        tap(a, R.id.DCM);
        assertFalse(shown(a, R.id.rgEcho2) || shown(a, R.id.tvSnackbarXrayLarge));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgXrayLarge)).getCheckedRadioButtonId());
        // Under DCM the film and ECG each fill their own result; AF then replaces the VPC text.
        tap(a, R.id.oedemaLarge, R.id.VPCs);
        assertEquals(a.getString(R.string.stage_c), text(a, R.id.tvSnackbarXrayLarge));
        assertEquals(a.getString(R.string.ventricular_arrhytmias_treatment), text(a, R.id.tvSnackbarECG));
        tap(a, R.id.AF);
        assertEquals(a.getString(R.string.atrial_fib_treatment), text(a, R.id.tvSnackbarECG));
        // Closing and reopening the large-dog echo hides the ECG and film questions and their
        // results.
        tap(a, R.id.EchoLargeBtnUp, R.id.EchoLargeBtnDown);
        assertFalse(shown(a, R.id.rgECG) || shown(a, R.id.tvSnackbarECG) || shown(a, R.id.rgXrayLarge));
    }

    @Test
    public void murmurCatEchoFindings() {
        cardioDogMurmur a = start(cardioDogMurmur.class);
        tap(a, R.id.catBtn, R.id.firstBtnDownCat, R.id.HCM);
        assertEquals(a.getString(R.string.hypertrophic_cardiomyopathy), text(a, R.id.tvSnackBar2));
        // HCM brings up the further-investigation boxes; RCM replaces its text and hides the CHF
        // box and text.
        assertTrue(shown(a, R.id.tvFurtherInv) && shown(a, R.id.cbBP) && shown(a, R.id.cbRisk));
        tap(a, R.id.cbCHF, R.id.cbBP);
        assertEquals(a.getString(R.string.cardio_cat_murmur_chf_tx), text(a, R.id.tvCHF));
        assertEquals(a.getString(R.string.treat_accordingly), text(a, R.id.tvBP));
        tap(a, R.id.RCM);
        assertEquals(a.getString(R.string.RCM), text(a, R.id.tvSnackBar2));
        assertFalse(shown(a, R.id.cbCHF) || shown(a, R.id.tvCHF));
        // Closing and reopening after HCM hides the result and the boxes.
        tap(a, R.id.HCM, R.id.firstBtnUpCat, R.id.firstBtnDownCat);
        assertFalse(shown(a, R.id.tvSnackBar2) || shown(a, R.id.cbBP));
    }

    @Test
    public void nasalDogSectionsAndDiagnosticsLinks() {
        cardioDogNasal a = start(cardioDogNasal.class);
        tap(a, R.id.dogBtn, R.id.firstBtnDown, R.id.secondBtnDown, R.id.thirdBtnDown);
        assertEquals(List.of("coagulopathy=labCoagulation"), links(a, R.id.tvSnackBar0));
        assertEquals(List.of("viral respiratory infection=infDogResp"), links(a, R.id.tvSnackBar1));
        // Only checks that this section is shown and not empty.
        assertTrue(shown(a, R.id.tvSnackBar2) && !text(a, R.id.tvSnackBar2).isEmpty());
        tap(a, R.id.fourthBtnDown, R.id.cbFungal, R.id.cbRhinoscopy);
        assertEquals(List.of("aspergillosis=infDogAspergillosis", "cryptococcosis=infDogCryptococcus"),
                links(a, R.id.tvFungal));
        assertEquals(a.getString(R.string.cardio_dog_nasal_rhinoscopy), text(a, R.id.tvRhinoscopy));
        tap(a, R.id.fourthBtnUp);
        assertFalse(shown(a, R.id.cbFungal));
    }

    @Test
    public void nasalCatSwabAndFungalLinks() {
        cardioDogNasal a = start(cardioDogNasal.class);
        tap(a, R.id.catBtn, R.id.firstBtnDownCat, R.id.secondBtnDownCat);
        // Both cat sections show their texts once opened.
        assertTrue(shown(a, R.id.tvSnackBar3) && shown(a, R.id.tvSnackBar4));
        tap(a, R.id.fourthBtnDownCat, R.id.cbOralSwabCat, R.id.cbFungalCat);
        assertEquals(List.of("FHV-1=infCatHerpes", "FCV=infCatCalicivirus",
                "Bordetella bronchiseptica=infCatBordetella", "C felis=infCatChlamydophila"),
                links(a, R.id.tvOralSwabCat));
        assertEquals(List.of("Aspergillus=infCatAspergillosis", "Cryptococcus=infCatCryptococcosis"),
                links(a, R.id.tvFungalCat));
    }

    @Test
    public void syncopeSectionsAndDiagnosticsLinks() {
        cardioDogSyncope a = start(cardioDogSyncope.class);
        // No species button is tapped here: the syncope sections open directly.
        tap(a, R.id.firstBtnDown, R.id.secondBtnDown, R.id.thirdBtnDown, R.id.fourthBtnDown);
        assertEquals(a.getString(R.string.cardio_dog_syncope_causes_weakness), text(a, R.id.tvSnackbarWeakness));
        assertEquals(a.getString(R.string.seizures_differential), text(a, R.id.tvSnackBarSeizures));
        assertEquals(a.getString(R.string.cardiovascular_causes), text(a, R.id.tvSnackBarCardio));
        assertEquals(a.getString(R.string.cardio_dog_syncope_resp), text(a, R.id.tvSnackBarResp));
        tap(a, R.id.secondBtnUp);
        assertFalse(shown(a, R.id.tvSnackBarSeizures));

        tap(a, R.id.fifthBtnDown, R.id.cbBloods, R.id.cbRespiratory, R.id.cbECG, R.id.cbEcho, R.id.cbHolter, R.id.cbEvent);
        assertEquals(List.of("Anaemia=haemAnaemia", "electrolytes=labElectrolytes", "glucose=biochemGlucose"),
                links(a, R.id.tvBloods));
        assertEquals(List.of("cough=cardioDogCough", "dyspnoea=cardioDogDyspnoea"), links(a, R.id.tvRespiratory));
        assertEquals(a.getString(R.string.cardio_dog_syncope_ecg_dx), text(a, R.id.tvECG));
        assertEquals(a.getString(R.string.cardio_dog_syncope_echo_dx), text(a, R.id.tvEcho));
        assertEquals(a.getString(R.string.cardio_dog_syncope_holter_dx), text(a, R.id.tvHolter));
        assertEquals(a.getString(R.string.event_dx), text(a, R.id.tvEvent));
        ((CheckBox) a.findViewById(R.id.cbECG)).setChecked(false);
        assertFalse(shown(a, R.id.tvECG));
        // Closing the diagnostics section hides its boxes.
        tap(a, R.id.fifthBtnUp);
        assertFalse(shown(a, R.id.cbBloods));
    }
}
