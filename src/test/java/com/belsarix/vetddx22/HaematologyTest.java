/*
 * Tests the haematology menu and the eight screens it opens, following each screen's question tree
 * through answers, results, links and resets. There is no activity field: each helper takes the
 * activity as a parameter, and static imports from Screens supply start, text, checked, followAll
 * and next. A view counts as shown only when it and every ancestor are VISIBLE, so anything inside
 * a collapsed layout counts as hidden even if its own visibility is unchanged. tap refuses to
 * click anything not shown, so each test also proves that the path it takes can be reached on
 * screen.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.checked;
import static com.belsarix.vetddx22.Screens.followAll;
import static com.belsarix.vetddx22.Screens.next;
import static com.belsarix.vetddx22.Screens.start;
import static com.belsarix.vetddx22.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HaematologyTest {

    /**
     * Clicks the ids in turn, so one call can walk a whole answer path; order matters because an
     * answer becomes visible only after the one before it.
     */
    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            View v = a.findViewById(id);
            // A RadioButton is checked through its parent group's id, so the question group itself
            // must be on screen; the message names the resource entry of the view that could not
            // be tapped.
            if (v instanceof RadioButton) assertTrue("answer hidden: " + a.getResources().getResourceEntryName(id), shown(a, ((View) v.getParent()).getId()));
            else assertTrue("button hidden: " + a.getResources().getResourceEntryName(id), shown(a, id));
            // performClick goes through the view's normal click handling, so the screen's
            // listeners run as they would for a user tap.
            v.performClick();
        }
    }

    /** True when the view and all its parents are visible. */
    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // Climbs from the view through each View parent and stops when the parent is no longer a
        // View, at the top of the hierarchy. For example, a visible text inside a GONE section
        // layout returns false when the loop reaches the layout.
        while (v != null) {
            if (v.getVisibility() != View.VISIBLE) return false;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return true;
    }

    private static void assertShown(Activity a, boolean expected, int... ids) {
        // The same expected value applies to every id, and the message is the id's resource entry,
        // so a failure names the view.
        for (int id : ids) assertEquals(a.getResources().getResourceEntryName(id), expected, shown(a, id));
    }

    private static void assertResult(Activity a, int id, int stringId) {
        assertTrue(shown(a, id));
        assertEquals(a.getString(stringId), text(a, id));
    }

    /** Taps every link of a text in order; each entry reads "linked word>opened screen". */
    private static List<String> links(Activity a, int id) {
        List<String> out = new ArrayList<>();
        // link[0] is the linked text with surrounding whitespace trimmed, and link[1] is the
        // opened screen; the expected lists use simple class names, and span order in the text
        // fixes entry order.
        for (String[] link : followAll(a, id)) out.add(link[0].trim() + ">" + link[1]);
        return out;
    }

    @Test
    public void menuRowsOpenTheEightScreens() {
        labHaematology a = start(labHaematology.class);
        // populateItems makes the shadow list create its rows, which performItemClick needs before
        // a row can be clicked.
        ShadowListView list = shadowOf((ListView) a.findViewById(R.id.problem_list));
        list.populateItems();
        Class<?>[] screens = {haemAnaemia.class, haemMCV.class, haemMCHC.class, haemErythrocytosis.class,
                haemNeutrophils.class, haemLymphocytes.class, haemEosinophils.class, haemPlatelets.class};
        // Row i must open screens[i]; next is compared with the fully qualified name of the
        // expected activity.
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(i);
            assertEquals(screens[i].getName(), next(a));
        }
    }

    @Test
    public void anaemiaCatRegenerativeTreeAndLinks() {
        haemAnaemia a = start(haemAnaemia.class);
        // Neither species tree is shown until a species button is tapped.
        assertShown(a, false, R.id.catLayout, R.id.dogLayout);
        tap(a, R.id.catBtn, R.id.CatSevere);
        assertResult(a, R.id.tvSnackBar0, R.string.severe_anaemia);
        // The severity answer gives its result at once, but the haematology question still waits
        // for total protein.
        assertShown(a, false, R.id.rgCatHeamatology);
        tap(a, R.id.rbCatTPnormal, R.id.rbCatRegeneration);
        assertResult(a, R.id.tvSnackBar1, R.string.full_haematology_blood_smear_reticulocyte_count);
        assertResult(a, R.id.tvSnackBar2, R.string.cat_regenerative_anaemia);
        // Normal protein plus regeneration opens the four regenerative cause texts and questions,
        // while the non-regenerative and bone-marrow questions stay hidden.
        assertShown(a, true, R.id.rgCatHistory, R.id.rgCatInfectious, R.id.rgCatNeoplasia, R.id.tvCatNoCause, R.id.tvSnackBar6);
        assertShown(a, false, R.id.rgCatNonReg, R.id.rgCatBoneMarrow);
        // Three answers in three groups each fill their own text; the infection answer puts only a
        // link in tvSnackBar4.
        tap(a, R.id.rbCatDrugs, R.id.rbCatMycoplasma, R.id.rbCatLymphoma);
        assertResult(a, R.id.tvSnackBar3, R.string.cat_anaemia_drug_reaction);
        assertResult(a, R.id.tvSnackBar5, R.string.cat_anaemia_lymphoma);
        assertEquals(Arrays.asList("haemoplasmosis>infCatHaemoplasmosis"), links(a, R.id.tvSnackBar4));
        tap(a, R.id.rbCatBabesia);
        // A second infection answer replaces the link instead of adding another.
        assertEquals(Arrays.asList("babesiosis>infCatBabesia"), links(a, R.id.tvSnackBar4));

        // Normocytic swaps the cause questions for the non-regenerative ones.
        tap(a, R.id.rbCatNormocytic, R.id.rbCatRenal, R.id.rbCatPRCA);
        assertShown(a, false, R.id.rgCatHistory, R.id.rgCatInfectious, R.id.tvSnackBar3, R.id.tvSnackBar4, R.id.tvSnackBar6);
        assertResult(a, R.id.tvSnackBar7, R.string.anaemia_cat_ckd);
        assertResult(a, R.id.tvSnackBar8, R.string.anaemia_cat_prca_felv);
    }

    @Test
    public void anaemiaCatTotalProteinThroughItsListener() {
        haemAnaemia a = start(haemAnaemia.class);
        // Builds a deep normal-protein path first, so the low-protein tap has something to hide.
        tap(a, R.id.catBtn, R.id.rbCatTPnormal, R.id.rbCatNormocytic, R.id.rbCatAID);
        // Low protein hides the whole normal-protein path.
        tap(a, R.id.rbCatTPlow);
        assertResult(a, R.id.tvSnackBar1, R.string.low_tp_cat_haemorrhage);
        assertShown(a, false, R.id.tvCatHaematology, R.id.rgCatHeamatology, R.id.tvSnackBar2,
                R.id.rgCatNonReg, R.id.tvSnackBar7, R.id.rgCatBoneMarrow);
        // Normal again brings the haematology question back unanswered, with no result.
        tap(a, R.id.rbCatTPnormal);
        assertShown(a, true, R.id.tvCatHaematology, R.id.rgCatHeamatology);
        assertShown(a, false, R.id.tvSnackBar2);
        // -1 from checked means no option of the group is selected.
        assertEquals(-1, checked(a, R.id.rgCatHeamatology));
    }

    @Test
    public void anaemiaDogTreeAndTravelLinks() {
        haemAnaemia a = start(haemAnaemia.class);
        tap(a, R.id.dogBtn, R.id.DogMild, R.id.rbDogTPnormal, R.id.rbDogRegeneration);
        assertResult(a, R.id.tvSnackBar9, R.string.mild_anaemia);
        assertResult(a, R.id.tvSnackBar11, R.string.dog_regenerative_anaemia);
        // With regeneration chosen, the history and non-regenerative questions wait for the IMHA
        // answer or a change of type.
        assertShown(a, false, R.id.rgDogHistory, R.id.rgDogNonReg);
        tap(a, R.id.rbDogNoRegeneration);
        // The IMHA answer No gives the Coombs advice and opens the history and recurrence
        // questions.
        assertResult(a, R.id.tvSnackBar12, R.string.coombs_test_dog);
        tap(a, R.id.rbDogTravel, R.id.rbDogCongenital);
        // rbDogTravel fills the text with two links, in this order.
        assertEquals(Arrays.asList("babesiosis>infDogBabesia", "ehrlichiosis>infDogEhrlichia"), links(a, R.id.tvSnackBar13));
        assertResult(a, R.id.tvSnackBar14, R.string.recurrent_anaemia_dog_pyruvate_kinase);
        tap(a, R.id.rbDogYesRegeneration);
        // IMHA Yes replaces the advice and hides the history and recurrence branch together with
        // its results.
        assertResult(a, R.id.tvSnackBar12, R.string.imha_dog_tx);
        assertShown(a, false, R.id.rgDogHistory, R.id.rgDogRecurrent, R.id.tvSnackBar13, R.id.tvSnackBar14);
        tap(a, R.id.rbDogNormocytic, R.id.rbDogEndocrine, R.id.rbDogMyelofibrosis);
        // Normocytic moves to the non-regenerative questions and drops the IMHA question and its
        // result.
        assertShown(a, false, R.id.rgDogIMHA, R.id.tvSnackBar12);
        assertResult(a, R.id.tvSnackBar15, R.string.treat_underlying_cause);
        assertResult(a, R.id.tvSnackBar16, R.string.bone_marrow_myelofibrosis_dog);
        tap(a, R.id.rbDogTPlow);
        // Low protein overrides everything below the protein question and leaves only the
        // low-protein result.
        assertResult(a, R.id.tvSnackBar10, R.string.dog_anaemia_low_tp);
        assertShown(a, false, R.id.rgDogHeamatology, R.id.tvSnackBar11, R.id.rgDogNonReg, R.id.tvSnackBar15, R.id.tvSnackBar16);
    }

    @Test
    public void anaemiaDogNormalProteinAgainHidesTheOldHaematologyResult() {
        haemAnaemia a = start(haemAnaemia.class);
        // Microcytic is answered, then protein goes low and back to normal; the old haematology
        // answer and its result must not return.
        tap(a, R.id.dogBtn, R.id.rbDogTPnormal, R.id.rbDogMicrocytic, R.id.rbDogTPlow, R.id.rbDogTPnormal);
        assertShown(a, true, R.id.rgDogHeamatology);
        assertShown(a, false, R.id.tvSnackBar11);
        assertEquals(-1, checked(a, R.id.rgDogHeamatology));
    }

    @Test
    public void anaemiaNormalProteinAgainShowsOnlyTheUnansweredHaematologyQuestion() {
        // Every view below the cat haematology question, from both the regenerative and
        // non-regenerative branches; all must be hidden after protein goes low and back to normal.
        int[] catBelow = {R.id.tvSnackBar2, R.id.tvCatHistory, R.id.rgCatHistory, R.id.tvSnackBar3, R.id.tvCatInfectious,
                R.id.rgCatInfectious, R.id.tvSnackBar4, R.id.tvCatNeoplasia, R.id.rgCatNeoplasia, R.id.tvSnackBar5,
                R.id.tvCatNoCause, R.id.tvSnackBar6, R.id.tvCatNonReg, R.id.rgCatNonReg, R.id.tvSnackBar7,
                R.id.tvCatBoneMarrow, R.id.rgCatBoneMarrow, R.id.tvSnackBar8};
        int[] dogBelow = {R.id.tvSnackBar11, R.id.tvDogIMHA, R.id.rgDogIMHA, R.id.tvSnackBar12, R.id.tvDogHistory,
                R.id.rgDogHistory, R.id.tvSnackBar13, R.id.tvDogRecurrent, R.id.rgDogRecurrent, R.id.tvSnackBar14,
                R.id.tvDogNonReg, R.id.rgDogNonReg, R.id.tvSnackBar15, R.id.tvDogBoneMarrow, R.id.rgDogBoneMarrow,
                R.id.tvSnackBar16};
        // Cat: Regeneration > Drugs, then Normocytic > Renal, each undone by Low and Normal again.
        for (int[] old : new int[][] {{R.id.rbCatRegeneration, R.id.rbCatDrugs}, {R.id.rbCatNormocytic, R.id.rbCatRenal}}) {
            // Each earlier path starts from a fresh activity so the runs cannot affect each other;
            // old is passed whole to the varargs tap.
            haemAnaemia a = start(haemAnaemia.class);
            tap(a, R.id.catBtn, R.id.rbCatTPnormal);
            tap(a, old);
            tap(a, R.id.rbCatTPlow, R.id.rbCatTPnormal);
            assertShown(a, true, R.id.tvCatHaematology, R.id.rgCatHeamatology);
            assertEquals(-1, checked(a, R.id.rgCatHeamatology));
            assertShown(a, false, catBelow);
        }
        // Dog: Normocytic > Nutrition, then Regeneration > IMHA No.
        for (int[] old : new int[][] {{R.id.rbDogNormocytic, R.id.rbDogNutrition}, {R.id.rbDogRegeneration, R.id.rbDogNoRegeneration}}) {
            // Mirrors the cat loop, using the dog views and the dogBelow list.
            haemAnaemia a = start(haemAnaemia.class);
            tap(a, R.id.dogBtn, R.id.rbDogTPnormal);
            tap(a, old);
            tap(a, R.id.rbDogTPlow, R.id.rbDogTPnormal);
            assertShown(a, true, R.id.tvDogHaematology, R.id.rgDogHeamatology);
            assertEquals(-1, checked(a, R.id.rgDogHeamatology));
            assertShown(a, false, dogBelow);
        }
    }

    @Test
    public void anaemiaSpeciesButtonsShowOneTreeAndResetTheOther() {
        haemAnaemia a = start(haemAnaemia.class);
        // Builds a cat path several answers deep before the species is switched.
        tap(a, R.id.catBtn, R.id.CatModerate, R.id.rbCatTPnormal, R.id.rbCatRegeneration, R.id.rbCatFeLV);
        tap(a, R.id.dogBtn);
        assertShown(a, false, R.id.catLayout);
        assertShown(a, true, R.id.dogLayout);
        tap(a, R.id.DogSevere, R.id.rbDogTPnormal, R.id.rbDogMicrocytic);
        tap(a, R.id.catBtn);
        // Coming back to cat must show a reset tree: results and later questions hidden, and the
        // severity and protein groups unchecked.
        assertShown(a, false, R.id.dogLayout, R.id.tvSnackBar0, R.id.tvSnackBar1, R.id.tvCatHaematology,
                R.id.tvSnackBar2, R.id.rgCatInfectious, R.id.tvSnackBar4, R.id.tvCatNoCause, R.id.tvSnackBar6);
        assertEquals(-1, checked(a, R.id.rgCatHtc));
        assertEquals(-1, checked(a, R.id.rgCatTP));
        tap(a, R.id.dogBtn);
        // Returning to dog resets the dog tree in the same way.
        assertShown(a, false, R.id.tvSnackBar9, R.id.tvSnackBar10, R.id.rgDogHeamatology, R.id.tvSnackBar11);
        assertEquals(-1, checked(a, R.id.rgDogHtc));
        assertEquals(-1, checked(a, R.id.rgDogTP));
    }

    @Test
    public void mcvHighAndLowSections() {
        haemMCV a = start(haemMCV.class);
        // Every section starts collapsed, and an up button appears only once its section is open.
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.lowLayout, R.id.secondBtnUp);
        tap(a, R.id.firstBtnDown, R.id.rbNonReg);
        assertResult(a, R.id.tvSnackBar2, R.string.high_mcv_nonregenerative_anaemia);
        tap(a, R.id.rbRegAnaemia);
        // Regenerative replaces the plain result with a link to the anaemia screen in the same
        // text.
        assertEquals(Arrays.asList("anaemia>haemAnaemia"), links(a, R.id.tvSnackBar2));
        // Collapsing (through HaemMCVClickListener) resets the high question.
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.tvSnackBar2);
        assertShown(a, true, R.id.firstBtnDown);
        assertEquals(-1, checked(a, R.id.bloodSmear));

        tap(a, R.id.secondBtnDown);
        // The low section shows its sodium link as soon as it opens.
        assertEquals(Arrays.asList("sodium>electrSodium"), links(a, R.id.tvSnackBar3));
        tap(a, R.id.rbYes);
        assertResult(a, R.id.tvSnackBar4, R.string.investigate_liver_disease);
        // Collapse and reopen clear the liver answer and its result.
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvSnackBar4);
        assertEquals(-1, checked(a, R.id.liver));
    }

    @Test
    public void mchcHighAndLowSections() {
        haemMCHC a = start(haemMCHC.class);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.lowLayout, R.id.secondBtnUp);
        // Opening (through HaemMCHCClickListener) shows the sodium note at once.
        tap(a, R.id.firstBtnDown);
        assertShown(a, true, R.id.highLayout, R.id.firstBtnUp);
        assertShown(a, false, R.id.firstBtnDown);
        assertEquals(Arrays.asList("sodium>electrSodium"), links(a, R.id.tvSnackBar1));
        tap(a, R.id.rbOxidative);
        assertResult(a, R.id.tvSnackBar2, R.string.oxidative_damage_mchc);
        // Regenerative reuses the text that held the oxidative result, now for a link.
        tap(a, R.id.rbRegAnaemia);
        assertEquals(Arrays.asList("anaemia>haemAnaemia"), links(a, R.id.tvSnackBar2));
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.tvSnackBar2);
        assertEquals(-1, checked(a, R.id.bloodSmear));

        // The low section follows the same pattern with its own group, bloodSmear2, and its own
        // text.
        tap(a, R.id.secondBtnDown, R.id.rbNonReg);
        assertResult(a, R.id.tvSnackBar4, R.string.rule_out_iron_deficiency);
        tap(a, R.id.rbRegeneration);
        assertEquals(Arrays.asList("anaemia>haemAnaemia"), links(a, R.id.tvSnackBar4));
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvSnackBar4);
        assertEquals(-1, checked(a, R.id.bloodSmear2));
    }

    @Test
    public void erythrocytosisClinicalAndCardioQuestions() {
        haemErythrocytosis a = start(haemErythrocytosis.class);
        // The result texts and the cardio question stay hidden until the first question is
        // answered.
        assertShown(a, false, R.id.tvSnackBar1, R.id.rgCardio, R.id.tvNoCause, R.id.tvSnackBar3);
        tap(a, R.id.rbNo);
        assertEquals(Arrays.asList("hyperadrenocorticism>biochemCortisol"), links(a, R.id.tvSnackBar1));
        // Yes removes the linked note left by No and opens the cardio question, where rbAUS gives
        // its result and shows the no-cause texts.
        tap(a, R.id.rbYes, R.id.rbAUS);
        assertShown(a, false, R.id.tvSnackBar1);
        assertShown(a, true, R.id.tvCardio, R.id.tvNoCause, R.id.tvSnackBar3);
        assertResult(a, R.id.tvSnackBar2, R.string.rule_out_renal_neoplasia);
        // No again hides the whole Yes branch, and Yes then brings cardio back unanswered.
        tap(a, R.id.rbNo);
        assertShown(a, false, R.id.rgCardio, R.id.tvSnackBar2, R.id.tvNoCause, R.id.tvSnackBar3);
        tap(a, R.id.rbYes);
        assertEquals(-1, checked(a, R.id.rgCardio));
    }

    @Test
    public void neutrophilsShiftsAndBreeds() {
        haemNeutrophils a = start(haemNeutrophils.class);
        tap(a, R.id.firstBtnDown, R.id.rbLeftShift);
        assertResult(a, R.id.tvSnackBar1, R.string.infection_inflammation_immunemediated_neoplasia);
        // Left shift gives a result without asking the follow-up haematology question.
        assertShown(a, false, R.id.rgHaematology);
        // Right shift hides the left-shift result and opens the follow-up, where lymphopenia gives
        // the stress result.
        tap(a, R.id.rbRightShift, R.id.rbLymphopenia);
        assertShown(a, false, R.id.tvSnackBar1);
        assertResult(a, R.id.tvSnackBar2, R.string.stress_steroid_response);
        // Collapse and reopen hide the follow-up question as well as both results.
        tap(a, R.id.firstBtnUp, R.id.firstBtnDown);
        assertShown(a, false, R.id.tvSnackBar1, R.id.tvHaematology, R.id.rgHaematology, R.id.tvSnackBar2);

        tap(a, R.id.secondBtnDown, R.id.rbViral, R.id.rbPersian);
        assertResult(a, R.id.tvSnackBar3, R.string.neutropenia_viral_causes);
        assertResult(a, R.id.tvSnackBar5, R.string.chediak_higashi_syndrome);
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvSnackBar3, R.id.tvSnackBar5);
    }

    @Test
    public void neutrophilsRightShiftAgainHidesTheOldFollowUpResult() {
        haemNeutrophils a = start(haemNeutrophils.class);
        // Right shift is answered, then left and right again; the follow-up returns unanswered and
        // the lymphocytosis result stays hidden.
        tap(a, R.id.firstBtnDown, R.id.rbRightShift, R.id.rbLymphocytosis, R.id.rbLeftShift, R.id.rbRightShift);
        assertShown(a, true, R.id.rgHaematology);
        assertShown(a, false, R.id.tvSnackBar1, R.id.tvSnackBar2);
        assertEquals(-1, checked(a, R.id.rgHaematology));
    }

    @Test
    public void lymphocytesHighAndLowWithLinks() {
        haemLymphocytes a = start(haemLymphocytes.class);
        tap(a, R.id.firstBtnDown, R.id.rbCat);
        assertResult(a, R.id.tvSnackBar1, R.string.lymphocytosis_cat);
        // The reverse answer swaps the cat result for a link in the same text.
        tap(a, R.id.rbReverse);
        assertEquals(Arrays.asList("hypoadrenocorticism>biochemCortisol"), links(a, R.id.tvSnackBar1));
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.tvSnackBar1);

        tap(a, R.id.secondBtnDown, R.id.rbLymphangiectasia);
        // Link words keep their case, so this entry starts with a capital.
        assertEquals(Arrays.asList("Intestinal function>intestinalFunction"), links(a, R.id.tvSnackBar2));
        tap(a, R.id.rbStress);
        assertResult(a, R.id.tvSnackBar2, R.string.stress_steroid_response);
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvSnackBar2);
    }

    @Test
    public void eosinophilsMonocytesAndBasophils() {
        haemEosinophils a = start(haemEosinophils.class);
        tap(a, R.id.firstBtnDown, R.id.rbSkin);
        assertResult(a, R.id.tvSnackBar1, R.string.eosinophils_skin);
        // Collapsing (through HaemEosinophilsClickListener) resets the question.
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.tvSnackBar1);
        assertShown(a, true, R.id.firstBtnDown);
        assertEquals(-1, checked(a, R.id.history));

        tap(a, R.id.secondBtnDown, R.id.rbNeutropenia);
        assertEquals(Arrays.asList("neutropenia>haemNeutrophils"), links(a, R.id.tvSnackBar3));
        // Leukaemia replaces the neutropenia link with plain text in the same view.
        tap(a, R.id.rbLeukaemia);
        assertResult(a, R.id.tvSnackBar3, R.string.monocytosis_leukaemia);
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvSnackBar3);

        // The basophil section only opens and closes.
        tap(a, R.id.thirdBtnDown);
        assertShown(a, true, R.id.basophilLayout, R.id.thirdBtnUp);
        tap(a, R.id.thirdBtnUp);
        assertShown(a, false, R.id.basophilLayout);
    }

    /**
     * One ordered list shared by three result texts; order matters because the lists are compared
     * whole.
     */
    private static final List<String> INFECTION_LINKS = Arrays.asList("anaplasmosis>infDogAnaplasma",
            "babesiosis>infDogBabesia", "ehrlichiosis>infDogEhrlichia", "leishmaniosis>infDogLeishmania",
            "lungworm>infDogLungworm", "Rocky Mountain spotted fever>infDogRMSF", "FIV>infCatFIV", "FeLV>infCatFeLV");

    @Test
    public void plateletsNoAnaemiaAndNonRegenerativePaths() {
        haemPlatelets a = start(haemPlatelets.class);
        assertShown(a, false, R.id.thrombocytopeniaLayout, R.id.thrombocytosisLayout, R.id.tvReferences);
        // No anaemia with normal coagulation gives the infection links, the normal-coagulation
        // result and both ITC texts together.
        tap(a, R.id.firstBtnDown, R.id.noAnaemia, R.id.normal);
        assertEquals(INFECTION_LINKS, links(a, R.id.tvSnackBar3));
        assertResult(a, R.id.tvSnackBar4, R.string.normal_coagulation_no_anaemia);
        assertShown(a, true, R.id.tvITC, R.id.tvITC2);
        // Anaemia, non-regenerative (through HaemPlateletsCheckedListener).
        tap(a, R.id.anaemia, R.id.nonRegenerative);
        assertEquals(INFECTION_LINKS, links(a, R.id.tvSnackBar1));
        // On the non-regenerative path, the haemorrhage and coagulation questions and their
        // results are all hidden.
        assertShown(a, false, R.id.rgHemorrhage, R.id.rgCoagulation, R.id.tvSnackBar3, R.id.tvSnackBar4, R.id.tvITC);
    }

    @Test
    public void plateletsRegenerativeHaemorrhageAndHaemolysis() {
        haemPlatelets a = start(haemPlatelets.class);
        // Non-regenerative, then regenerative, hides the non-regenerative links and asks
        // haemorrhage or haemolysis.
        tap(a, R.id.firstBtnDown, R.id.anaemia, R.id.nonRegenerative, R.id.regenerative);
        assertShown(a, false, R.id.tvSnackBar1);
        assertShown(a, true, R.id.tvHemorrhage, R.id.rgHemorrhage);
        // Haemorrhage with abnormal coagulation gives two results and the DIC texts.
        tap(a, R.id.hemorrhage, R.id.abnormal);
        assertResult(a, R.id.tvSnackBar2, R.string.thrombocytopenia_coagulation_panel);
        assertResult(a, R.id.tvSnackBar3, R.string.consumption_thrombocytopenia);
        assertShown(a, true, R.id.tvDIC, R.id.tvDIC2);
        // Haemolysis swaps in the infection links and Evans texts and drops the coagulation
        // question and the DIC texts.
        tap(a, R.id.hemolysis);
        assertEquals(INFECTION_LINKS, links(a, R.id.tvSnackBar2));
        assertShown(a, true, R.id.tvEvans, R.id.tvEvans2);
        assertShown(a, false, R.id.rgCoagulation, R.id.tvSnackBar3, R.id.tvDIC, R.id.tvDIC2);
        // Regenerative again clears the haemorrhage answer and its texts.
        tap(a, R.id.regenerative, R.id.nonRegenerative, R.id.regenerative);
        assertEquals(-1, checked(a, R.id.rgHemorrhage));
        assertShown(a, false, R.id.tvSnackBar2, R.id.tvEvans, R.id.tvEvans2);
        // Collapsing resets the tree.
        tap(a, R.id.firstBtnUp, R.id.firstBtnDown);
        assertEquals(-1, checked(a, R.id.rgAnaemia));
        assertShown(a, false, R.id.rgRegenerative, R.id.rgHemorrhage);

        // The thrombocytosis section and the references each open and close with their own
        // buttons.
        tap(a, R.id.secondBtnDown, R.id.referencesBtnDown);
        assertShown(a, true, R.id.thrombocytosisLayout, R.id.tvReferences);
        tap(a, R.id.secondBtnUp, R.id.referencesBtnUp);
        assertShown(a, false, R.id.thrombocytosisLayout, R.id.tvReferences);
    }

    @Test
    public void plateletsNormalCoagulationResultAndCoagulationQuestionGoWithTheirAnswers() {
        haemPlatelets a = start(haemPlatelets.class);
        // Normal, then abnormal: the normal-coagulation result must go once the answer changes.
        tap(a, R.id.firstBtnDown, R.id.anaemia, R.id.regenerative, R.id.hemorrhage, R.id.normal, R.id.abnormal);
        assertShown(a, false, R.id.tvSnackBar4);
        // The same holds when haemolysis replaces haemorrhage after a normal answer.
        tap(a, R.id.normal, R.id.hemolysis);
        assertShown(a, false, R.id.tvSnackBar4);
        // Back to haemorrhage, neither coagulation result reappears.
        tap(a, R.id.hemorrhage);
        assertShown(a, false, R.id.tvSnackBar3, R.id.tvSnackBar4);
        // The normal-coagulation result also stays hidden once the path turns non-regenerative.
        tap(a, R.id.normal, R.id.nonRegenerative);
        assertShown(a, false, R.id.tvSnackBar4);
        // Regenerative again clears the haemorrhage answer; its coagulation question stays hidden.
        tap(a, R.id.regenerative);
        assertEquals(-1, checked(a, R.id.rgHemorrhage));
        assertShown(a, false, R.id.tvCoagulation, R.id.rgCoagulation, R.id.tvSnackBar2, R.id.tvSnackBar4);
    }
}
