/*
 * Drives the calcium, phosphate, potassium and sodium screens under Robolectric as a user would. A
 * "down" button opens a section, and answering one radio group reveals the next question or a
 * result text. Changing an earlier answer must hide and clear everything that depended on the old
 * one. The field a holds the activity from start, and every helper works on it through Screens, so
 * start comes first in each test. Results are checked for both visibility and exact string, and
 * links for the screen they open.
 */
package com.belsarix.vetddx22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectrolytesTest {

    /**
     * Screen under test; replaced by each start call and read by every helper below.
     */
    private Activity a;

    private void start(Class<? extends Activity> screen) {
        a = Screens.start(screen);
    }

    private void tap(int id) {
        Screens.tap(a, id);
    }

    // Taps an option of a shown group (some option ids occur in two groups of a screen).
    private void answer(int group, int option) {
        // The group is asserted visible before its option is chosen, so a test cannot quietly
        // answer a question the screen has not asked yet.
        assertTrue(shown(group));
        Screens.answer(a, group, option);
    }

    private boolean shown(int id) {
        return Screens.shown(a, id);
    }

    private void assertResult(int id, int string) {
        // Both checks are needed: a result with the right string that is still hidden fails, and
        // so does a visible one showing a different string.
        assertTrue(shown(id));
        assertEquals(a.getString(string), Screens.text(a, id));
    }

    // Checks that a link spans `word` in the text and opens `target`.
    private void assertLink(int id, String word, Class<?> target) {
        assertTrue(shown(id));
        // The expected side is the fully qualified class name, so Screens.follow is compared as
        // returning the opened activity's class name for the span covering word.
        assertEquals(target.getName(), Screens.follow(a, id, word));
    }

    @Test
    public void calciumHighTree() {
        start(electrCalcium.class);
        assertFalse(shown(R.id.iCa));
        tap(R.id.firstBtnDown);
        assertTrue(shown(R.id.firstBtnUp));
        // The phosphate question waits for the ionised calcium answer, so it stays hidden even
        // once the section is open.
        assertFalse(shown(R.id.phosphate));
        answer(R.id.history, R.id.rbGrapes);
        assertResult(R.id.tvSnackBar3, R.string.grape_toxicity_investigation);
        // High iCa, then low phosphate, leads to the PTH question; the renal question belongs to
        // the high-phosphate branch and stays hidden.
        answer(R.id.iCa, R.id.iCaHigh);
        answer(R.id.phosphate, R.id.rbPhosLow);
        assertFalse(shown(R.id.renal));
        answer(R.id.hyperPTH, R.id.rbHigh2);
        assertResult(R.id.tvSnackBar6, R.string.primary_hyperparathyroidism);

        // Switching phosphate to high swaps the PTH question for the renal one and must also hide
        // the PTH result from the old branch.
        answer(R.id.phosphate, R.id.rbPhosHigh);
        assertFalse(shown(R.id.hyperPTH));
        assertFalse(shown(R.id.tvSnackBar6));
        answer(R.id.renal, R.id.rbAzotaemia);
        assertLink(R.id.tvSnackBar5, "hypoadrenocorticism", biochemCortisol.class);
        answer(R.id.renal, R.id.rbNormal);
        assertFalse(shown(R.id.tvSnackBar5));
        assertTrue(shown(R.id.hyperPTH));

        // Low iCa ends this branch at once with its own result, hiding the phosphate and PTH
        // questions reached through high iCa.
        answer(R.id.iCa, R.id.iCaLow);
        assertResult(R.id.tvSnackBar4, R.string.low_ionized_calcium_dehydration);
        assertFalse(shown(R.id.phosphate));
        assertFalse(shown(R.id.hyperPTH));

        // After collapse and reopen, the history result and the phosphate question must be gone;
        // -1 from getCheckedRadioButtonId means the iCa group has no option checked.
        tap(R.id.firstBtnUp);
        assertFalse(shown(R.id.highLayout));
        tap(R.id.firstBtnDown);
        assertFalse(shown(R.id.tvSnackBar3));
        assertFalse(shown(R.id.phosphate));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.iCa)).getCheckedRadioButtonId());
    }

    // rgIca2 answers through ElectrCalciumCheckedListener.
    @Test
    public void calciumLowTree() {
        start(electrCalcium.class);
        tap(R.id.secondBtnDown);
        assertFalse(shown(R.id.hypoPTH));
        answer(R.id.history2, R.id.rbNeckSurgery);
        assertResult(R.id.tvSnackBar9, R.string.parathyroid_damage);
        // Low iCa opens the renal and PTH questions together.
        answer(R.id.iCa2, R.id.iCaLow2);
        assertTrue(shown(R.id.renal2));
        assertTrue(shown(R.id.hypoPTH));
        answer(R.id.renal2, R.id.rbCrystals);
        assertResult(R.id.tvSnackBar11, R.string.ethylenoglycol_toxicity);
        // High PTH leads to the vitamin D group rg25; a normal answer there opens phosphate2, and
        // its high answer gives the diet result.
        answer(R.id.hypoPTH, R.id.rbHigh3);
        answer(R.id.rg25, R.id.rbNormal4);
        answer(R.id.phosphate2, R.id.phosHigh2);
        assertResult(R.id.tvSnackBar14, R.string.hyperphosphatemia_diet);
        answer(R.id.rg25, R.id.rbLow5);
        assertResult(R.id.tvSnackBar13, R.string.vitD_deficiency);
        assertFalse(shown(R.id.phosphate2));
        // Low PTH hides the vitamin D question and its result and leads to the magnesium question
        // instead.
        answer(R.id.hypoPTH, R.id.rbLow3);
        assertFalse(shown(R.id.rg25));
        assertFalse(shown(R.id.tvSnackBar13));
        answer(R.id.magnesium, R.id.rbNormal3);
        assertResult(R.id.tvSnackBar12, R.string.primary_hypoparathyroidism);

        // Normal iCa gives one result and hides every question and result reached through low iCa,
        // checked id by id.
        answer(R.id.iCa2, R.id.iCaNormal);
        assertResult(R.id.tvSnackBar10, R.string.normal_iCa_hypocalcaemia);
        for (int id : new int[]{R.id.renal2, R.id.tvSnackBar11, R.id.hypoPTH, R.id.magnesium, R.id.tvSnackBar12}) {
            assertFalse(shown(id));
        }
        // Going back to low iCa drops the normal-iCa result and brings hypoPTH back unanswered
        // rather than with the earlier low choice.
        answer(R.id.iCa2, R.id.iCaLow2);
        assertFalse(shown(R.id.tvSnackBar10));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.hypoPTH)).getCheckedRadioButtonId());

        tap(R.id.secondBtnUp);
        tap(R.id.secondBtnDown);
        assertFalse(shown(R.id.renal2));
        assertFalse(shown(R.id.hypoPTH));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.iCa2)).getCheckedRadioButtonId());
    }

    @Test
    public void calciumHighHideDropsTheIcaResult() {
        start(electrCalcium.class);
        tap(R.id.firstBtnDown);
        answer(R.id.iCa, R.id.iCaLow);
        // Hiding the section must also clear the result set by the iCa answer, not only the
        // history result.
        tap(R.id.firstBtnUp);
        tap(R.id.firstBtnDown);
        assertFalse(shown(R.id.tvSnackBar4));
    }

    @Test
    public void calciumLowHideDropsTheHistoryAndIcaResults() {
        start(electrCalcium.class);
        tap(R.id.secondBtnDown);
        answer(R.id.history2, R.id.rbNeckSurgery);
        answer(R.id.iCa2, R.id.iCaNormal);
        tap(R.id.secondBtnUp);
        tap(R.id.secondBtnDown);
        assertFalse(shown(R.id.tvSnackBar9));
        assertFalse(shown(R.id.tvSnackBar10));
    }

    @Test
    public void calciumPthHighAgainAsksVitaminDFirst() {
        start(electrCalcium.class);
        tap(R.id.secondBtnDown);
        answer(R.id.iCa2, R.id.iCaLow2);
        answer(R.id.hypoPTH, R.id.rbHigh3);
        answer(R.id.rg25, R.id.rbNormal4);
        answer(R.id.phosphate2, R.id.phosHigh2);
        // Low, then high PTH again: the vitamin D question returns with nothing checked, and the
        // phosphate question and diet result from the first pass stay hidden until it is answered
        // anew.
        answer(R.id.hypoPTH, R.id.rbLow3);
        answer(R.id.hypoPTH, R.id.rbHigh3);
        assertTrue(shown(R.id.rg25));
        assertEquals(-1, Screens.checked(a, R.id.rg25));
        assertFalse(shown(R.id.tvPhosphate2) || shown(R.id.phosphate2) || shown(R.id.tvSnackBar14));
    }

    @Test
    public void phosphateAzotaemiaNormalAgainAsksCalciumFirst() {
        start(electrPhosphate.class);
        tap(R.id.firstBtnDown);
        answer(R.id.renal, R.id.rbNormal);
        answer(R.id.calcium, R.id.CaLow);
        answer(R.id.hypoPTH, R.id.PTHlow);
        answer(R.id.magnesium, R.id.MagLow);
        // Same rule on the phosphate screen: leaving the normal renal answer and coming back asks
        // calcium afresh and keeps the old PTH, magnesium and result chain hidden.
        answer(R.id.renal, R.id.rbPreRenal);
        answer(R.id.renal, R.id.rbNormal);
        assertTrue(shown(R.id.calcium));
        assertEquals(-1, Screens.checked(a, R.id.calcium));
        for (int id : new int[]{R.id.tvPTH, R.id.hypoPTH, R.id.tvMagnesium, R.id.magnesium, R.id.tvSnackBar7}) {
            assertFalse(shown(id));
        }
    }

    @Test
    public void phosphateHighChain() {
        start(electrPhosphate.class);
        tap(R.id.firstBtnDown);
        // The anaemia link is already present when the section opens, before any answer.
        assertLink(R.id.tvSnackBar1, "anaemia", haemAnaemia.class);
        answer(R.id.history, R.id.rbDiet);
        assertResult(R.id.tvSnackBar3, R.string.correct_diet);
        assertFalse(shown(R.id.calcium));
        answer(R.id.renal, R.id.rbNormal);
        answer(R.id.calcium, R.id.CaLow);
        answer(R.id.hypoPTH, R.id.PTHlow);
        answer(R.id.magnesium, R.id.MagNormal);
        assertResult(R.id.tvSnackBar7, R.string.primary_hypoparathyroidism);
        // High PTH gives its own result and removes the magnesium question, which is asked only
        // after low PTH.
        answer(R.id.hypoPTH, R.id.PTHhigh);
        assertResult(R.id.tvSnackBar6, R.string.secondary_hyperparathyroidism);
        assertFalse(shown(R.id.magnesium));
        answer(R.id.calcium, R.id.CaHigh);
        assertResult(R.id.tvSnackBar5, R.string.high_calcium_high_phosphorus);
        assertFalse(shown(R.id.hypoPTH));
        // Post-renal azotaemia ends the chain earliest and hides the calcium question.
        answer(R.id.renal, R.id.rbPostRenal);
        assertResult(R.id.tvSnackBar4, R.string.post_renal_azotaemia_phosphorus);
        assertFalse(shown(R.id.calcium));

        tap(R.id.firstBtnUp);
        tap(R.id.firstBtnDown);
        assertFalse(shown(R.id.tvSnackBar4));
        assertFalse(shown(R.id.calcium));
    }

    @Test
    public void phosphateLowChain() {
        start(electrPhosphate.class);
        tap(R.id.secondBtnDown);
        answer(R.id.history2, R.id.rbGI);
        // One result text carries two links, each found by its word.
        assertLink(R.id.tvSnackBar9, "vomiting", giVomiting.class);
        assertLink(R.id.tvSnackBar9, "diarrhoea", giDiarrhoea.class);
        assertFalse(shown(R.id.calcium2));
        answer(R.id.urinalysis, R.id.rbLowUSG);
        answer(R.id.calcium2, R.id.CaHigh2);
        // High PTH means primary hyperparathyroidism, as on the calcium screen.
        answer(R.id.hyperPTH, R.id.PTHhigh2);
        assertResult(R.id.tvSnackBar12, R.string.primary_hyperparathyroidism);
        answer(R.id.hyperPTH, R.id.PTHlow2);
        assertResult(R.id.tvSnackBar12, R.string.hypercalcaemia_of_malignancy);
        // Normal calcium replaces the PTH branch with a linked note, hiding the PTH question and
        // its result.
        answer(R.id.calcium2, R.id.CaNormal);
        assertLink(R.id.tvSnackBar11, "hyperadrenocorticism", biochemCortisol.class);
        assertFalse(shown(R.id.hyperPTH));
        assertFalse(shown(R.id.tvSnackBar12));
        // Glucosuria ends the chain at urinalysis, hiding the calcium question and its note.
        answer(R.id.urinalysis, R.id.rbGlucosuria);
        assertResult(R.id.tvSnackBar10, R.string.glucosuria_hypophosphatemia);
        assertFalse(shown(R.id.calcium2));
        assertFalse(shown(R.id.tvSnackBar11));

        tap(R.id.secondBtnUp);
        tap(R.id.secondBtnDown);
        assertFalse(shown(R.id.tvSnackBar9));
        assertFalse(shown(R.id.tvSnackBar10));
    }

    @Test
    public void potassiumHighAndLow() {
        start(electrPotassium.class);
        tap(R.id.firstBtnDown);
        answer(R.id.biochem, R.id.rbHyperglycaemia);
        assertResult(R.id.tvSnackBar4, R.string.diabetic_ketoacidosis);
        // A history answer gives its own result beside the biochemistry one; both must go after
        // collapse and reopen.
        answer(R.id.history, R.id.rbGI);
        assertLink(R.id.tvSnackBar3, "hypoadrenocorticism", biochemCortisol.class);
        tap(R.id.firstBtnUp);
        tap(R.id.firstBtnDown);
        assertFalse(shown(R.id.tvSnackBar3));
        assertFalse(shown(R.id.tvSnackBar4));

        tap(R.id.secondBtnDown);
        // Blood pressure is asked only after a normal biochemistry answer.
        assertFalse(shown(R.id.bloodPressure));
        answer(R.id.biochem2, R.id.rbNormal2);
        answer(R.id.bloodPressure, R.id.rbHigh);
        assertResult(R.id.tvSnackBar9, R.string.pheochromocytoma_hyperaldosteronism);
        // A Cushing's answer replaces the blood-pressure branch with a linked note.
        answer(R.id.biochem2, R.id.rbCushings);
        assertLink(R.id.tvSnackBar8, "hyperadrenocorticism", biochemCortisol.class);
        assertFalse(shown(R.id.bloodPressure));
        assertFalse(shown(R.id.tvSnackBar9));
        // Returning to normal drops that note and brings the blood-pressure group back with no
        // option checked.
        answer(R.id.biochem2, R.id.rbNormal2);
        assertFalse(shown(R.id.tvSnackBar8));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.bloodPressure)).getCheckedRadioButtonId());
    }

    @Test
    public void sodiumHighAndLow() {
        start(electrSodium.class);
        tap(R.id.firstBtnDown);
        answer(R.id.history, R.id.rbSalt);
        assertResult(R.id.tvSnackBar1, R.string.acute_hypernatraemia_salt_intoxication);
        answer(R.id.biochem, R.id.rbDI);
        assertLink(R.id.tvSnackBar2, "hypoadrenocorticism", biochemCortisol.class);
        // rbAzotaemia and rbHyperglycaemia are options of both biochem groups; each group fills its own text.
        answer(R.id.biochem, R.id.rbAzotaemia);
        assertResult(R.id.tvSnackBar2, R.string.hypovolaemia_fluid_loss);

        tap(R.id.secondBtnDown);
        answer(R.id.clinical, R.id.rbHypervolaemia);
        assertResult(R.id.tvSnackBar4, R.string.hyponatraemia_hypervolaemia_dx);
        // rbAzotaemia in biochem2 fills tvSnackBar6, while tvSnackBar2, filled from biochem, keeps
        // its own text.
        answer(R.id.biochem2, R.id.rbAzotaemia);
        assertLink(R.id.tvSnackBar6, "hypoadrenocorticism", biochemCortisol.class);
        assertResult(R.id.tvSnackBar2, R.string.hypovolaemia_fluid_loss);
        answer(R.id.biochem2, R.id.rbHyperglycaemia);
        assertResult(R.id.tvSnackBar6, R.string.osmotic_diuresis);
        // Answering biochem2 must leave the option checked in biochem unchanged.
        assertEquals(R.id.rbAzotaemia, ((RadioGroup) a.findViewById(R.id.biochem)).getCheckedRadioButtonId());

        // Sections reset independently: collapsing the high one leaves the low result in place.
        tap(R.id.firstBtnUp);
        assertTrue(shown(R.id.tvSnackBar6));
        // After both sections are collapsed and reopened, no result from either remains.
        tap(R.id.secondBtnUp);
        tap(R.id.firstBtnDown);
        tap(R.id.secondBtnDown);
        for (int id : new int[]{R.id.tvSnackBar1, R.id.tvSnackBar2, R.id.tvSnackBar4, R.id.tvSnackBar6}) {
            assertFalse(shown(id));
        }
    }
}
