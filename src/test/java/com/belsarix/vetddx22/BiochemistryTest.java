/*
 * Robolectric tests that start each biochemistry screen, tap its buttons, radio buttons and
 * checkboxes by id, then check which views are visible, which texts appear and which screen a link
 * or list row opens. Each test builds a fresh activity with start, and tap presses the given ids
 * in argument order, so later taps see the state left by earlier ones. The private helpers turn
 * visibility, result text and clickable links into assertions. After a section is collapsed, the
 * tests expect checked to return -1 for its groups.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.checked;
import static com.belsarix.vetddx22.Screens.next;
import static com.belsarix.vetddx22.Screens.start;
import static com.belsarix.vetddx22.Screens.tap;
import static com.belsarix.vetddx22.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework on the JVM, so activities, resources and views work
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class BiochemistryTest {

    /**
     * Only VISIBLE counts, so assertShown(false) passes for both INVISIBLE and GONE; an id absent
     * from the layout makes findViewById return null and the test fails with a
     * NullPointerException.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The resource entry name is the failure message, so a failure names the view that broke;
     * checking stops at the first mismatch.
     */
    private static void assertShown(Activity a, boolean visible, int... ids) {
        for (int id : ids) assertEquals(a.getResources().getResourceEntryName(id), visible, shown(a, id));
    }

    /** The result view is shown and reads the given string. */
    private static void assertResult(Activity a, int tv, int str) {
        // Visibility is checked before text, so a hidden view holding the right string still
        // fails.
        assertShown(a, true, tv);
        assertEquals(a.getString(str), text(a, tv));
    }

    /** Taps the link laid over the word in the view's text and checks the screen it opens. */
    private static void assertLink(Activity a, int tv, String word, Class<?> target) {
        TextView view = a.findViewById(tv);
        // The cast needs the view's text to be Spanned; plain text throws ClassCastException
        // before any assertion runs.
        Spanned text = (Spanned) view.getText();
        // mid is the centre of the word's first occurrence; when indexOf returns -1, mid falls
        // below word.length() / 2. For "anaemia" (7 letters, half 3) found at 10, mid is 13; when
        // missing, mid is 2 and the next assertion fails.
        int mid = text.toString().indexOf(word) + word.length() / 2;
        assertTrue(word + " not in " + text, mid >= word.length() / 2);
        // Asking for spans at a single offset returns the spans covering it; exactly one is
        // required, so a missing or overlapping link fails.
        ClickableSpan[] spans = text.getSpans(mid, mid, ClickableSpan.class);
        assertEquals(word, 1, spans.length);
        // onClick is called directly on the span with the view, without touch handling, and the
        // launched screen is then compared by class name.
        spans[0].onClick(view);
        assertEquals(target.getName(), next(a));
    }

    @Test
    public void labBiochemistryRowsOpenTheTenScreens() {
        labBiochemistry menu = start(labBiochemistry.class);
        ListView list = menu.findViewById(R.id.problem_list);
        // The order here must match the adapter rows: row i must open screens[i], and the count
        // check below fails if rows are added or removed.
        Class<?>[] screens = {biochemAlbumin.class, biochemALP.class, biochemALT.class, biochemBilirubin.class,
                biochemCholesterol.class, biochemCortisol.class, biochemCreatinine.class, biochemGlobulins.class,
                biochemGlucose.class, biochemUrea.class};
        assertEquals(screens.length, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            shadowOf(list).performItemClick(i);
            assertEquals(screens[i].getName(), next(menu));
        }
    }

    @Test
    public void albuminHighLinksToCortisolAndCollapses() {
        biochemAlbumin a = start(biochemAlbumin.class);
        // Both sections start collapsed; each expand button is swapped for its collapse button and
        // back.
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.lowLayout, R.id.secondBtnUp);
        tap(a, R.id.firstBtnDown);
        assertShown(a, true, R.id.highLayout, R.id.firstBtnUp, R.id.tvSnackBar1);
        assertShown(a, false, R.id.firstBtnDown);
        assertLink(a, R.id.tvSnackBar1, "hyperadrenocorticism", biochemCortisol.class);
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp);
        assertShown(a, true, R.id.firstBtnDown);
    }

    @Test
    public void albuminLowChainRevealsEachQuestionAndCollapseResets() {
        biochemAlbumin a = start(biochemAlbumin.class);
        tap(a, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvHistory, R.id.history, R.id.tvUrinalysis, R.id.urine, R.id.tvBAST, R.id.bast);
        // Low globulins then the PLE answer reveal the history question and the link to intestinal
        // function.
        tap(a, R.id.rbGlobLow, R.id.rbPLE);
        assertShown(a, true, R.id.tvHistory, R.id.history);
        assertLink(a, R.id.tvSnackBar2, "intestinal function", intestinalFunction.class);
        // Switching to normal globulins hides the history branch with its link and moves on to the
        // urinalysis question.
        tap(a, R.id.rbGlobNormal);
        assertShown(a, false, R.id.tvHistory, R.id.history, R.id.tvSnackBar2);
        assertShown(a, true, R.id.tvUrinalysis, R.id.urine);
        tap(a, R.id.rbProteinuria);
        assertResult(a, R.id.tvSnackBar3, R.string.proteinuria_low_albumin);
        // A normal urinalysis hides the proteinuria result and leads to the bile acid question,
        // whose abnormal answer gives the liver imaging result.
        tap(a, R.id.rbNormal, R.id.rbBastAbnormal);
        assertShown(a, false, R.id.tvSnackBar3);
        assertShown(a, true, R.id.tvBAST, R.id.bast);
        assertResult(a, R.id.tvSnackBar4, R.string.liver_imaging_biopsy);
        tap(a, R.id.secondBtnUp);
        assertShown(a, false, R.id.lowLayout, R.id.urine, R.id.tvUrinalysis, R.id.tvSnackBar4);
        assertEquals(-1, checked(a, R.id.globulins));
    }

    @Test
    public void albuminGlobulinsLowAndCollapseHideTheBastQuestion() {
        biochemAlbumin a = start(biochemAlbumin.class);
        // The BAST question is reached via normal globulins and normal urine, then going back to
        // low globulins must hide it again.
        tap(a, R.id.secondBtnDown, R.id.rbGlobNormal, R.id.rbNormal, R.id.rbBastNormal, R.id.rbGlobLow);
        assertShown(a, false, R.id.tvBAST, R.id.bast);
        // Collapsing and expanding the low section must not bring the BAST question back.
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvBAST, R.id.bast);
    }

    @Test
    public void alpHistoryAndSymptomaticBoxesAndCollapseUnticks() {
        biochemALP a = start(biochemALP.class);
        // The history answer gives its result without any section being expanded.
        tap(a, R.id.rbDrugs);
        assertResult(a, R.id.tvSnackBar0, R.string.steroid_induced_alp);
        tap(a, R.id.firstBtnDown, R.id.cbExtrahepatic, R.id.cbHepatic);
        assertLink(a, R.id.tvSnackBar2, "hyperadrenocorticism", biochemCortisol.class);
        assertLink(a, R.id.tvSnackBar2, "hyperglycemia", biochemGlucose.class);
        assertResult(a, R.id.tvSnackBar3, R.string.evidence_hepatobiliary_disease);
        tap(a, R.id.firstBtnUp);
        // Collapsing the symptomatic section unticks its checkboxes as well as hiding its results.
        assertFalse(((CheckBox) a.findViewById(R.id.cbExtrahepatic)).isChecked());
        assertShown(a, false, R.id.symptomaticLayout, R.id.tvSnackBar2, R.id.tvSnackBar3);
        tap(a, R.id.secondBtnDown);
        assertShown(a, true, R.id.assymptomaticLayout, R.id.secondBtnUp);
    }

    @Test
    public void altSymptomaticLinksAndHepaticNote() {
        biochemALT a = start(biochemALT.class);
        tap(a, R.id.rbTrauma);
        assertResult(a, R.id.tvSnackBar0, R.string.alt_trauma);
        // Each ticked box has its own result view, so three boxes give three results at once.
        tap(a, R.id.firstBtnDown, R.id.cbExtrahepatic, R.id.cbHepatic, R.id.cbNormal);
        assertLink(a, R.id.tvSnackBar2, "anaemia", haemAnaemia.class);
        assertLink(a, R.id.tvSnackBar2, "hyperglycemia", biochemGlucose.class);
        assertResult(a, R.id.tvSnackBar3, R.string.hepatobiliary_disease_alt);
        assertResult(a, R.id.tvSnackBar4, R.string.no_abnormalities_found_symptomatic);
        // Unticking hepatic hides only its own note; the others stay as they were.
        tap(a, R.id.cbHepatic);
        assertShown(a, false, R.id.tvSnackBar3);
    }

    @Test
    public void bilirubinAnaemiaLinkAndUltrasoundAnswers() {
        biochemBilirubin a = start(biochemBilirubin.class);
        tap(a, R.id.firstBtnDown);
        assertLink(a, R.id.tvSnackBar0, "anaemia", haemAnaemia.class);
        tap(a, R.id.secondBtnDown, R.id.rbDiagnostic);
        assertResult(a, R.id.tvSnackBar2, R.string.bilirubin_post_hepatic);
        // Both ultrasound answers write into the same result view, the later one replacing the
        // earlier text.
        tap(a, R.id.rbNonDiagnostic);
        assertResult(a, R.id.tvSnackBar2, R.string.bilirubin_hepatic);
        // Collapsing then reopening clears the ultrasound answer and hides its result.
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertShown(a, false, R.id.tvSnackBar2);
        assertEquals(-1, checked(a, R.id.rgUltrasound));
    }

    @Test
    public void cholesterolHighAndLowAndCollapseResetsThroughListener() {
        biochemCholesterol a = start(biochemCholesterol.class);
        // The cause and breed answers each show their own result in separate views.
        tap(a, R.id.firstBtnDown, R.id.rbCushings, R.id.rbMixed);
        assertResult(a, R.id.tvSnackBar1, R.string.high_cholesterol_cushings);
        assertResult(a, R.id.tvSnackBar2, R.string.beagle);
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.tvSnackBar1, R.id.tvSnackBar2);
        assertShown(a, true, R.id.firstBtnDown);
        // The collapse clears both radio groups of the high section.
        assertEquals(-1, checked(a, R.id.biochem));
        assertEquals(-1, checked(a, R.id.breed));
        tap(a, R.id.secondBtnDown, R.id.rbAbnormal);
        assertResult(a, R.id.tvSnackBar4, R.string.low_cholesterol_liver_disease_imaging_biopsy);
        tap(a, R.id.secondBtnUp);
        assertShown(a, false, R.id.lowLayout, R.id.tvSnackBar4);
        assertEquals(-1, checked(a, R.id.bileAcids));
    }

    @Test
    public void cortisolSectionsAndReferences() {
        biochemCortisol a = start(biochemCortisol.class);
        // Cushing's, Addison's and references are three independent sections, all collapsed at
        // start.
        assertShown(a, false, R.id.cushingsLayout, R.id.addisonsLayout, R.id.tvReferences);
        tap(a, R.id.firstBtnDown);
        assertResult(a, R.id.tvSnackbarCushings, R.string.cushings_signs);
        tap(a, R.id.rbUCCR, R.id.rbHDDST, R.id.rbCTandMRI);
        // Each of the three test answers fills its own result view below the Cushing's signs.
        assertResult(a, R.id.tvSnackbar1, R.string.two_morning_urine_samples);
        assertResult(a, R.id.tvSnackbar2, R.string.HDDST_differentiation);
        assertResult(a, R.id.tvSnackbar3, R.string.pituitary_imaging);
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.cushingsLayout, R.id.tvSnackbar1, R.id.tvSnackbar2, R.id.tvSnackbar3);
        assertEquals(-1, checked(a, R.id.rgScreening));
        tap(a, R.id.secondBtnDown, R.id.rbACTHstim);
        assertResult(a, R.id.tvSnackbarAddisons, R.string.addisons_clinical_signs);
        assertResult(a, R.id.tvSnackbar4, R.string.acth_stim_protocol);
        tap(a, R.id.secondBtnUp);
        assertShown(a, false, R.id.addisonsLayout, R.id.tvSnackbar4);
        tap(a, R.id.referencesBtnDown);
        assertShown(a, true, R.id.tvReferences, R.id.referencesBtnUp);
        tap(a, R.id.referencesBtnUp);
        assertShown(a, false, R.id.tvReferences);
    }

    @Test
    public void creatinineUsgBranchesAndLinks() {
        biochemCreatinine a = start(biochemCreatinine.class);
        assertShown(a, false, R.id.tvHistory, R.id.history, R.id.tvNoCause, R.id.noCause);
        // Low USG opens two questions at once: history and a no-cause group.
        tap(a, R.id.rbLowUSG);
        assertShown(a, true, R.id.tvHistory, R.id.history, R.id.tvNoCause, R.id.noCause);
        assertLink(a, R.id.tvSnackBar2, "hypoadrenocorticism", biochemCortisol.class);
        assertLink(a, R.id.tvSnackBar2, "hypercalcaemia", electrCalcium.class);
        tap(a, R.id.rbLepto);
        // The history answers replace each other's link in the same result view.
        assertLink(a, R.id.tvSnackBar3, "leptospirosis", infDogLepto.class);
        tap(a, R.id.rbAddisons);
        assertLink(a, R.id.tvSnackBar3, "hypoadrenocorticism", biochemCortisol.class);
        tap(a, R.id.rbAcute);
        assertResult(a, R.id.tvSnackBar4, R.string.acute_kidney_injury);
        tap(a, R.id.rbNormalUSG);
        // Normal USG gives the dehydration result and hides the whole low USG branch with its
        // results.
        assertResult(a, R.id.tvSnackBar2, R.string.correct_dehydration_repeat);
        assertShown(a, false, R.id.tvHistory, R.id.history, R.id.noCause, R.id.tvSnackBar3, R.id.tvSnackBar4);
    }

    @Test
    public void creatinineLowUsgAgainUnticksNoCause() {
        biochemCreatinine a = start(biochemCreatinine.class);
        // Going back to low USG after an acute answer and a normal USG must not keep the old
        // no-cause choice or its result.
        tap(a, R.id.rbLowUSG, R.id.rbAcute, R.id.rbNormalUSG, R.id.rbLowUSG);
        assertEquals(-1, checked(a, R.id.noCause));
        assertShown(a, false, R.id.tvSnackBar4);
    }

    @Test
    public void globulinsHighMonoclonalAndCollapse() {
        biochemGlobulins a = start(biochemGlobulins.class);
        tap(a, R.id.firstBtnDown, R.id.rbPolyclonal);
        assertResult(a, R.id.tvSnackBar1, R.string.chronic_inflammatory_infectious_or_immunemediated_disease);
        // The monoclonal question stays hidden while the polyclonal answer is selected.
        assertShown(a, false, R.id.tvMonoclonal, R.id.monoclonal);
        // Choosing monoclonal hides the polyclonal result before its follow-up answer shows
        // multiple myeloma.
        tap(a, R.id.rbMonoclonal, R.id.rbMM);
        assertShown(a, false, R.id.tvSnackBar1);
        assertShown(a, true, R.id.tvMonoclonal, R.id.monoclonal);
        assertResult(a, R.id.tvSnackBar2, R.string.multiple_myeloma);
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.tvMonoclonal, R.id.monoclonal, R.id.tvSnackBar2);
        assertEquals(-1, checked(a, R.id.SPE));
    }

    @Test
    public void globulinsMonoclonalResultLeavesWithItsBranch() {
        biochemGlobulins a = start(biochemGlobulins.class);
        // Leaving the monoclonal branch hides its result, and returning finds the follow-up group
        // cleared with no result shown.
        tap(a, R.id.firstBtnDown, R.id.rbMonoclonal, R.id.rbTravel, R.id.rbPolyclonal);
        assertShown(a, false, R.id.tvSnackBar2);
        tap(a, R.id.rbMonoclonal);
        assertShown(a, false, R.id.tvSnackBar2);
        assertEquals(-1, checked(a, R.id.monoclonal));
    }

    @Test
    public void globulinsLowAlbuminBranches() {
        biochemGlobulins a = start(biochemGlobulins.class);
        // As on the albumin screen, low albumin with PLE reveals the history question and its
        // link.
        tap(a, R.id.secondBtnDown, R.id.rbAlbLow, R.id.rbPLE);
        assertShown(a, true, R.id.tvHistory, R.id.history);
        assertLink(a, R.id.tvSnackBar3, "intestinal function", intestinalFunction.class);
        // Normal albumin hides the history branch and opens the immunodeficiency question instead.
        tap(a, R.id.rbAlbNormal, R.id.rbIgA);
        assertShown(a, false, R.id.tvHistory, R.id.history, R.id.tvSnackBar3);
        assertShown(a, true, R.id.tvImmunodeficiency, R.id.immunodeficiency);
        assertResult(a, R.id.tvSnackBar4, R.string.iga_deficiency);
        tap(a, R.id.secondBtnUp);
        assertShown(a, false, R.id.lowLayout, R.id.immunodeficiency, R.id.tvSnackBar4);
        assertEquals(-1, checked(a, R.id.albumin));
    }

    @Test
    public void glucoseHighCollapseThroughListenerAndLowAnswers() {
        biochemGlucose a = start(biochemGlucose.class);
        // A high fructosamine answer gives the diabetes result.
        tap(a, R.id.firstBtnDown, R.id.rbHigh);
        assertResult(a, R.id.tvSnackBar1, R.string.diabetes_mellitus_dx);
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.tvSnackBar1);
        assertShown(a, true, R.id.firstBtnDown);
        assertEquals(-1, checked(a, R.id.rgFructosamine));
        // Xylitol and the hypoadrenocorticism answer use separate views, one with text and one
        // with a link.
        tap(a, R.id.secondBtnDown, R.id.rbXylitol, R.id.rbHypoadreno);
        assertResult(a, R.id.tvSnackBar3, R.string.xylitol_toxicity);
        assertLink(a, R.id.tvSnackBar4, "hypoadrenocorticism", biochemCortisol.class);
        tap(a, R.id.secondBtnUp);
        assertShown(a, false, R.id.lowLayout, R.id.tvSnackBar3, R.id.tvSnackBar4);
    }

    @Test
    public void ureaCreatinineBranchesAndCollapseThroughListener() {
        biochemUrea a = start(biochemUrea.class);
        // High creatinine shows a link to the creatinine screen and keeps the fasting question
        // hidden.
        tap(a, R.id.firstBtnDown, R.id.rbHigh);
        assertLink(a, R.id.tvSnackBar1, "creatinine", biochemCreatinine.class);
        assertShown(a, false, R.id.tvFasted, R.id.fasted);
        // Normal creatinine hides that link and reveals the fasting question, whose no answer
        // gives the repeat-after-fast result.
        tap(a, R.id.rbNormal, R.id.rbNo);
        assertShown(a, false, R.id.tvSnackBar1);
        assertShown(a, true, R.id.tvFasted, R.id.fasted);
        assertResult(a, R.id.tvSnackBar2, R.string.repeat_after_12h_fast);
        tap(a, R.id.firstBtnUp);
        assertShown(a, false, R.id.highLayout, R.id.firstBtnUp, R.id.tvFasted, R.id.fasted, R.id.tvSnackBar2);
        assertShown(a, true, R.id.firstBtnDown);
        assertEquals(-1, checked(a, R.id.creatinine));
        tap(a, R.id.secondBtnDown);
        assertShown(a, true, R.id.lowLayout, R.id.secondBtnUp);
    }

    @Test
    public void ureaFastingResultLeavesWithNormalCreatinine() {
        biochemUrea a = start(biochemUrea.class);
        // Switching creatinine back to high must hide the fasting result and clear its answer,
        // even after returning to normal.
        tap(a, R.id.firstBtnDown, R.id.rbNormal, R.id.rbYes, R.id.rbHigh);
        assertShown(a, false, R.id.tvSnackBar2);
        tap(a, R.id.rbNormal);
        assertShown(a, false, R.id.tvSnackBar2);
        assertEquals(-1, checked(a, R.id.fasted));
    }
}
