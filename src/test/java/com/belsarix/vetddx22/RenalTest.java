/*
 * Tests the renal menu and its four work-up screens: discoloured urine, PU/PD, proteinuria and
 * incontinence. Radio buttons, check boxes and section buttons are tapped through the Screens
 * helpers. The tests then check which views are visible, what text the result boxes hold, and
 * which screen a link in a result opens. Several tests go back and forth between answers. They
 * check that changing an earlier answer hides, unticks or empties the later questions and results
 * they name, so no old result shows under a question that is now unanswered. Each test starts its
 * own activity, so no answers carry over between tests.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.answer;
import static com.belsarix.vetddx22.Screens.checked;
import static com.belsarix.vetddx22.Screens.follow;
import static com.belsarix.vetddx22.Screens.next;
import static com.belsarix.vetddx22.Screens.shown;
import static com.belsarix.vetddx22.Screens.start;
import static com.belsarix.vetddx22.Screens.tap;
import static com.belsarix.vetddx22.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The renal pack: its menu and its four work-ups, started behind the purchase gate. */
@RunWith(RobolectricTestRunner.class)
public class RenalTest {

    /**
     * Reads only the view's own visibility flag. Where a parent's visibility also matters, the
     * tests use isShown or shown instead.
     */
    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void menuRowsOpenTheFourWorkUps() {
        renal a = start(renal.class);
        ListView list = a.findViewById(R.id.toolList);
        // The rows have to be populated before performItemClick can click them.
        shadowOf(list).populateItems();
        Class<?>[] screens = {renalDiscoloredUrine.class, renalPuPd.class, renalProteinuria.class,
                renalIncontinence.class};
        // Rows 0 to 3 must open the four work-ups in the order of the screens array. Each click's
        // intent is read before the next click.
        for (int i = 0; i < screens.length; i++) {
            shadowOf(list).performItemClick(i);
            assertEquals(screens[i].getName(), next(a));
        }
    }

    @Test
    public void discoloredUrineRedWithRbcsShowsHaematuriaAndDiagnostics() {
        renalDiscoloredUrine a = start(renalDiscoloredUrine.class);
        // Before any answer, both the red-urine block and the diagnostics block are hidden.
        assertEquals(View.GONE, vis(a, R.id.redLayout));
        assertEquals(View.GONE, vis(a, R.id.diagnosticsLayout));

        tap(a, R.id.rgRed);
        assertEquals(View.VISIBLE, vis(a, R.id.redLayout));
        tap(a, R.id.rgRBCs);
        assertEquals(a.getString(R.string.haematuria), text(a, R.id.tvSnackbar1));
        assertEquals(View.VISIBLE, vis(a, R.id.cbIatrogenic));
        // isShown needs every ancestor to be visible as well, so this proves the diagnostics block
        // is actually on screen, not just flagged VISIBLE.
        assertTrue(a.findViewById(R.id.diagnosticsLayout).isShown());
        tap(a, R.id.cbCoagulation);
        // Ticking coagulation shows a result whose "thrombocytopaenia" link must lead to the
        // platelets screen.
        assertEquals(haemPlatelets.class.getName(), follow(a, R.id.tvCoagulation, "thrombocytopaenia"));
        tap(a, R.id.cbUrineCulture);
        assertEquals(a.getString(R.string.urine_culture), text(a, R.id.tvUrineCulture));
        // A second tap unticks urine culture, and its text is hidden again.
        tap(a, R.id.cbUrineCulture);
        assertEquals(View.GONE, vis(a, R.id.tvUrineCulture));
    }

    @Test
    public void discoloredUrineOtherColoursAndTheNoRbcBranch() {
        renalDiscoloredUrine a = start(renalDiscoloredUrine.class);
        tap(a, R.id.rgRed);
        tap(a, R.id.rgRBCs);
        // no RBCs: the haematuria path goes, the lysis box and plasma question come
        tap(a, R.id.rgNoRBCs);
        assertEquals(View.GONE, vis(a, R.id.tvSnackbar1));
        assertEquals(View.GONE, vis(a, R.id.diagnosticsLayout));
        assertEquals(View.VISIBLE, vis(a, R.id.cbLysis));
        assertEquals(View.VISIBLE, vis(a, R.id.rgPlasma));
        // Each plasma colour writes to the same box, tvSnackbar2. Pink links to anaemia, yellow to
        // bilirubin, and clear shows plain myoglobinuria text.
        tap(a, R.id.rgPink);
        assertEquals(haemAnaemia.class.getName(), follow(a, R.id.tvSnackbar2, "anaemia"));
        tap(a, R.id.rgYellow);
        assertEquals(biochemBilirubin.class.getName(), follow(a, R.id.tvSnackbar2, "bilirubin"));
        tap(a, R.id.rgClear);
        assertEquals(a.getString(R.string.myoglobinuria), text(a, R.id.tvSnackbar2));

        // pale closes the red path and links to PU/PD; white shows its text
        tap(a, R.id.rgPale);
        assertEquals(View.GONE, vis(a, R.id.redLayout));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgSediment)).getCheckedRadioButtonId());
        assertEquals(renalPuPd.class.getName(), follow(a, R.id.tvSnackbar0, "polyuria"));
        tap(a, R.id.rgWhite);
        assertEquals(a.getString(R.string.white_urine), text(a, R.id.tvSnackbar0));
        // Going back to red after white must not bring back the pale or white text or the lysis
        // and plasma views from the earlier red path.
        tap(a, R.id.rgRed);
        assertEquals(View.GONE, vis(a, R.id.tvSnackbar0));
        assertEquals(View.GONE, vis(a, R.id.cbLysis));
        assertEquals(View.GONE, vis(a, R.id.rgPlasma));
    }

    @Test
    public void discoloredUrineWhiteOrPaleThenRedShowsNoOldResult() {
        renalDiscoloredUrine a = start(renalDiscoloredUrine.class);
        CheckBox iatrogenic = a.findViewById(R.id.cbIatrogenic);
        // tap takes several ids and taps them in order. The path goes red, RBCs, iatrogenic
        // ticked, then white, then red again. After it, the iatrogenic result must be hidden, and
        // reopening RBCs must show the box unticked.
        tap(a, R.id.rgRed, R.id.rgRBCs, R.id.cbIatrogenic, R.id.rgWhite, R.id.rgRed);
        assertFalse(shown(a, R.id.tvIatrogenic));
        tap(a, R.id.rgRBCs);
        assertFalse(iatrogenic.isChecked());
        // The same check by way of the no-RBC branch: a pink plasma result must not survive pale
        // followed by red.
        tap(a, R.id.cbIatrogenic, R.id.rgNoRBCs, R.id.rgPink, R.id.rgPale, R.id.rgRed);
        assertFalse(shown(a, R.id.tvSnackbar2));
        tap(a, R.id.rgRBCs);
        assertFalse(iatrogenic.isChecked());
    }

    @Test
    public void puPdResultsAndLinks() {
        renalPuPd a = start(renalPuPd.class);
        // Both PU/PD result boxes are visible from the start; later answers only change their
        // text.
        assertEquals(View.VISIBLE, vis(a, R.id.tvSnackbar0));
        assertEquals(View.VISIBLE, vis(a, R.id.tvSnackbar2));

        tap(a, R.id.rbIso);
        assertEquals(a.getString(R.string.isosthenuria), text(a, R.id.tvSnackbar0));
        tap(a, R.id.rbAzotaemia);
        assertEquals(biochemCreatinine.class.getName(), follow(a, R.id.tvSnackbar2, "creatinine"));
        // The no-diagnosis box toggles its text on and off over two taps.
        tap(a, R.id.cbNoDx);
        assertEquals(a.getString(R.string.weird_and_wonderful), text(a, R.id.tvNoDx));
        assertEquals(View.VISIBLE, vis(a, R.id.tvNoDx));
        tap(a, R.id.cbNoDx);
        assertEquals(View.GONE, vis(a, R.id.tvNoDx));
    }

    @Test
    public void puPdEveryMinimumDatabaseAnswerShowsItsResult() {
        renalPuPd a = start(renalPuPd.class);
        // plain-text answers write into the result box the layout shows from the start
        tap(a, R.id.rbFanconi);
        // Plain-text answers such as Fanconi write only text. Linked answers write to the same box
        // with a link, each checked by the screen it opens.
        assertEquals(a.getString(R.string.renal_glucosuria), text(a, R.id.tvSnackbar2));
        assertTrue(a.findViewById(R.id.tvSnackbar2).isShown());
        tap(a, R.id.rbDM);
        assertEquals(biochemGlucose.class.getName(), follow(a, R.id.tvSnackbar2, "high glucose"));
        tap(a, R.id.rbHypercalcaemia);
        assertEquals(electrCalcium.class.getName(), follow(a, R.id.tvSnackbar2, "calcium"));
        tap(a, R.id.rbHyperkalaemia);
        // The match text includes the trailing full stop.
        assertEquals(biochemCortisol.class.getName(), follow(a, R.id.tvSnackbar2, "hypoadrenocorticism."));
        tap(a, R.id.rbHypokalaemia);
        assertEquals(electrPotassium.class.getName(), follow(a, R.id.tvSnackbar2, "potassium"));
        tap(a, R.id.rbHyponatraemia);
        assertEquals(electrSodium.class.getName(), follow(a, R.id.tvSnackbar2, "sodium"));
        tap(a, R.id.rbSediment);
        assertEquals(a.getString(R.string.pyelonephritis), text(a, R.id.tvSnackbar2));
        // Cushing's has its own result box, tvCushings, separate from tvSnackbar2.
        tap(a, R.id.cbCushings);
        assertEquals(biochemCortisol.class.getName(), follow(a, R.id.tvCushings, "hyperadrenocorticism"));
    }

    @Test
    public void proteinuriaSectionsAndTheRenalSedimentPath() {
        renalProteinuria a = start(renalProteinuria.class);
        // Each section has a down button that opens it and an up button that closes it. After
        // closing, the down button is shown again.
        tap(a, R.id.firstBtnDown);
        assertEquals(View.VISIBLE, vis(a, R.id.tvExtraUrinary));
        tap(a, R.id.firstBtnUp);
        assertEquals(View.GONE, vis(a, R.id.tvExtraUrinary));
        assertEquals(View.VISIBLE, vis(a, R.id.firstBtnDown));
        tap(a, R.id.secondBtnDown);
        assertEquals(View.VISIBLE, vis(a, R.id.tvPreRenal));

        tap(a, R.id.thirdBtnDown);
        assertEquals(View.VISIBLE, vis(a, R.id.sedimentLayout));
        assertEquals(View.GONE, vis(a, R.id.rgRenal));
        // answer names the group as well as the button, because rbYes appears in both rgSediment
        // and rgRenal.
        answer(a, R.id.rgSediment, R.id.rbYes);
        assertEquals(View.VISIBLE, vis(a, R.id.rgRenal));
        // rbYes in rgRenal is its own button: rgSediment keeps its answer
        answer(a, R.id.rgRenal, R.id.rbYes);
        assertEquals(R.id.rbYes, ((RadioGroup) a.findViewById(R.id.rgSediment)).getCheckedRadioButtonId());
        assertEquals(a.getString(R.string.intestinal_pathological_proteinuria), text(a, R.id.tvSnackbar1));
        assertEquals(infDogLepto.class.getName(), follow(a, R.id.tvSnackbar1_1, "Leptospirosis"));
        // Answering no replaces the text in tvSnackbar1 and hides the leptospirosis link box that
        // the yes answer showed.
        answer(a, R.id.rgRenal, R.id.rbNo);
        assertEquals(a.getString(R.string.urinary_post_renal), text(a, R.id.tvSnackbar1));
        assertEquals(View.GONE, vis(a, R.id.tvSnackbar1_1));

        // sediment no: the persistence question replaces the renal one
        answer(a, R.id.rgSediment, R.id.rbNo);
        assertEquals(View.GONE, vis(a, R.id.rgRenal));
        assertEquals(View.VISIBLE, vis(a, R.id.persistentLayout));
        // A transient answer gives the functional result and leaves the magnitude question hidden.
        tap(a, R.id.rbTransient);
        assertEquals(a.getString(R.string.functional_renal_proteinuria), text(a, R.id.tvSnackbar2));
        assertEquals(View.GONE, vis(a, R.id.magnitudeLayout));
    }

    @Test
    public void proteinuriaGlomerularPathLinksEachDiseaseAndCollapseResets() {
        renalProteinuria a = start(renalProteinuria.class);
        tap(a, R.id.thirdBtnDown);
        answer(a, R.id.rgSediment, R.id.rbNo);
        // A persistent answer shows the endocrine note. Low magnitude then opens the tubular
        // question, and its yes writes tvSnackbar4.
        tap(a, R.id.rbPersistent);
        assertEquals(View.VISIBLE, vis(a, R.id.tvEndocrine));
        tap(a, R.id.rgLow);
        assertEquals(View.VISIBLE, vis(a, R.id.rgTubular));
        tap(a, R.id.rbYes2);
        assertEquals(a.getString(R.string.pathological_tubular), text(a, R.id.tvSnackbar4));
        // Switching to high magnitude gives the glomerular result. It hides the tubular question
        // and its result and opens the congenital question.
        tap(a, R.id.rgHigh);
        assertEquals(a.getString(R.string.pathological_proteinuria_glomerular), text(a, R.id.tvSnackbar3));
        assertEquals(View.GONE, vis(a, R.id.rgTubular));
        assertEquals(View.GONE, vis(a, R.id.tvSnackbar4));
        assertEquals(View.VISIBLE, vis(a, R.id.rgCongenital));
        tap(a, R.id.rbYes3);
        assertEquals(a.getString(R.string.congenital_glomerular_disease_breed), text(a, R.id.tvSnackbar5));

        // rbYes4 shows the treatment text in tvSnackbar7 and the linked disease list in
        // tvSnackbar6.
        tap(a, R.id.rbYes4);
        assertEquals(a.getString(R.string.treatment_glomerular), text(a, R.id.tvSnackbar7));
        Object[][] links = {
                {"Bartonellosis", infDogBartonella.class}, {"Brucellosis", infDogBrucella.class},
                {"Anaplasmosis", infDogAnaplasma.class}, {"Babesiosis", infDogBabesia.class},
                {"Lyme borreliosis", infDogLyme.class}, {"Ehrlichiosis", infDogEhrlichia.class},
                {"Hepatozoonosis", infDogHepatozoon.class}, {"Leishmaniosis", infDogLeishmania.class},
                {"Rocky Mountain Spotted Fever", infDogRMSF.class},
                {"feline leukaemia virus", infCatFeLV.class},
                {"feline immunodeficiency virus", infCatFIV.class},
                {"feline infectious peritonitis", infCatFIP.class},
                {"heartworm infestation", infDogHeartworm.class}};
        Spanned s = (Spanned) ((TextView) a.findViewById(R.id.tvSnackbar6)).getText();
        // The span count must equal the 13 table entries, so the text has no link that the loop
        // below does not follow.
        assertEquals(links.length, s.getSpans(0, s.length(), ClickableSpan.class).length);
        for (Object[] link : links) {
            // Each failure is labelled with the disease text whose link went wrong.
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), follow(a, R.id.tvSnackbar6, (String) link[0]));
        }
        tap(a, R.id.rbNo4);
        assertEquals(a.getString(R.string.neoplasia_inflammatory_disease), text(a, R.id.tvSnackbar6));

        // collapsing the section resets the whole tree: reopening starts at the sediment question
        tap(a, R.id.thirdBtnUp);
        assertEquals(View.GONE, vis(a, R.id.sedimentLayout));
        tap(a, R.id.thirdBtnDown);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgSediment)).getCheckedRadioButtonId());
        for (int id : new int[]{R.id.persistentLayout, R.id.magnitudeLayout, R.id.tvEndocrine,
                R.id.rgCongenital, R.id.rgInfectious, R.id.tvSnackbar5, R.id.tvSnackbar6, R.id.tvSnackbar7}) {
            assertEquals(View.GONE, vis(a, id));
        }
    }

    @Test
    public void proteinuriaChangingTheSedimentLeavesNoEmptyResultBox() {
        // The path goes sediment yes, renal yes, sediment no, sediment yes. Neither renal result
        // box may be shown after this, because the renal question under them is now unanswered.
        renalProteinuria a = start(renalProteinuria.class);
        tap(a, R.id.thirdBtnDown);
        answer(a, R.id.rgSediment, R.id.rbYes);
        answer(a, R.id.rgRenal, R.id.rbYes);
        answer(a, R.id.rgSediment, R.id.rbNo);
        assertFalse(shown(a, R.id.tvSnackbar1_1));
        answer(a, R.id.rgSediment, R.id.rbYes);
        assertFalse(shown(a, R.id.tvSnackbar1) || shown(a, R.id.tvSnackbar1_1));
    }

    @Test
    public void proteinuriaSedimentYesOrHideUnticksTheMagnitude() {
        renalProteinuria a = start(renalProteinuria.class);
        tap(a, R.id.thirdBtnDown);
        answer(a, R.id.rgSediment, R.id.rbNo);
        // High magnitude is picked, then sediment is flipped to yes and back to no. Magnitude must
        // come back unchecked, with the congenital and infectious views hidden.
        tap(a, R.id.rbPersistent, R.id.rgHigh);
        answer(a, R.id.rgSediment, R.id.rbYes);
        answer(a, R.id.rgSediment, R.id.rbNo);
        tap(a, R.id.rbPersistent);
        assertEquals(-1, checked(a, R.id.rgMagnitude));
        assertFalse(shown(a, R.id.tvCongenital) || shown(a, R.id.rgInfectious));

        // Collapsing and reopening the section after a high pick must untick magnitude in the same
        // way.
        tap(a, R.id.rgHigh, R.id.thirdBtnUp, R.id.thirdBtnDown);
        answer(a, R.id.rgSediment, R.id.rbNo);
        tap(a, R.id.rbPersistent);
        assertEquals(-1, checked(a, R.id.rgMagnitude));
    }

    @Test
    public void proteinuriaResetsShowNoOldResultUnderAnUnansweredQuestion() {
        // Sediment No > Transient > Sediment Yes > Sediment No, then the Persistent side
        renalProteinuria a = start(renalProteinuria.class);
        tap(a, R.id.thirdBtnDown);
        // First path: transient, then sediment yes and back to no. The persistence question must
        // return unanswered, with none of its results showing.
        answer(a, R.id.rgSediment, R.id.rbNo);
        tap(a, R.id.rbTransient);
        answer(a, R.id.rgSediment, R.id.rbYes);
        answer(a, R.id.rgSediment, R.id.rbNo);
        assertTrue(shown(a, R.id.rgPersistent));
        assertEquals(-1, checked(a, R.id.rgPersistent));
        assertFalse(shown(a, R.id.tvSnackbar2) || shown(a, R.id.tvEndocrine) || shown(a, R.id.magnitudeLayout));

        a = start(renalProteinuria.class);
        tap(a, R.id.thirdBtnDown);
        answer(a, R.id.rgSediment, R.id.rbNo);
        // Second path: the same flip after persistent, low and tubular yes must also leave the
        // persistence question empty.
        tap(a, R.id.rbPersistent, R.id.rgLow, R.id.rbYes2);
        answer(a, R.id.rgSediment, R.id.rbYes);
        answer(a, R.id.rgSediment, R.id.rbNo);
        assertTrue(shown(a, R.id.rgPersistent));
        assertEquals(-1, checked(a, R.id.rgPersistent));
        assertFalse(shown(a, R.id.tvSnackbar2) || shown(a, R.id.tvEndocrine) || shown(a, R.id.magnitudeLayout));

        // High > Congenital Yes > Infectious Yes > Low > High
        a = start(renalProteinuria.class);
        tap(a, R.id.thirdBtnDown);
        answer(a, R.id.rgSediment, R.id.rbNo);
        // Third path: going from high to low and back to high redraws the glomerular result. The
        // congenital and infectious questions come back unanswered, and results 5 to 7 stay
        // hidden.
        tap(a, R.id.rbPersistent, R.id.rgHigh, R.id.rbYes3, R.id.rbYes4, R.id.rgLow, R.id.rgHigh);
        assertEquals(a.getString(R.string.pathological_proteinuria_glomerular), text(a, R.id.tvSnackbar3));
        assertTrue(shown(a, R.id.tvSnackbar3) && shown(a, R.id.rgCongenital) && shown(a, R.id.rgInfectious));
        assertEquals(-1, checked(a, R.id.rgCongenital));
        assertEquals(-1, checked(a, R.id.rgInfectious));
        assertFalse(shown(a, R.id.tvSnackbar5) || shown(a, R.id.tvSnackbar6) || shown(a, R.id.tvSnackbar7));
    }

    @Test
    public void incontinencePosturingBranches() {
        renalIncontinence a = start(renalIncontinence.class);
        // Only the posturing question shows at first. Its answer decides whether the storage or
        // the emptying question follows.
        assertEquals(View.VISIBLE, vis(a, R.id.rgPosturing));
        assertEquals(View.GONE, vis(a, R.id.rgStorage));
        assertEquals(View.GONE, vis(a, R.id.rgEmptying));

        tap(a, R.id.rbYes);
        assertEquals(View.VISIBLE, vis(a, R.id.rgStorage));
        tap(a, R.id.rbEctopic);
        assertEquals(a.getString(R.string.ectopic_ureter_diagnosis), text(a, R.id.tvSnackbar2));

        // Switching posturing to no hides storage, shows emptying and empties the ectopic result.
        // UMN then writes its own text into the same box.
        tap(a, R.id.rbNo);
        assertEquals(View.GONE, vis(a, R.id.rgStorage));
        assertEquals(View.VISIBLE, vis(a, R.id.rgEmptying));
        assertEquals("", text(a, R.id.tvSnackbar2));
        tap(a, R.id.rbUMN);
        assertEquals(a.getString(R.string.UMN_treatment), text(a, R.id.tvSnackbar2));
    }

    @Test
    public void incontinenceSectionsAndUrineLinks() {
        renalIncontinence a = start(renalIncontinence.class);
        int[][] pairs = {{R.id.firstBtnDown, R.id.firstBtnUp, R.id.tvObservation},
                {R.id.secondBtnDown, R.id.secondBtnUp, R.id.tvPE},
                {R.id.thirdBtnDown, R.id.thirdBtnUp, R.id.tvNeuro}};
        // Each row holds a down button, an up button and the text they show. The down button hides
        // itself when tapped.
        for (int[] p : pairs) {
            tap(a, p[0]);
            assertEquals(View.VISIBLE, vis(a, p[2]));
            assertEquals(View.GONE, vis(a, p[0]));
            tap(a, p[1]);
            assertEquals(View.GONE, vis(a, p[2]));
        }

        tap(a, R.id.fourthBtnDown);
        // In the fourth section, haematuria links to discoloured urine and PU/PD links to
        // renalPuPd, both in tvSnackbar1.
        tap(a, R.id.rbHematuria);
        assertEquals(renalDiscoloredUrine.class.getName(), follow(a, R.id.tvSnackbar1, "discolored urine"));
        tap(a, R.id.rbPuPd);
        assertEquals(renalPuPd.class.getName(), follow(a, R.id.tvSnackbar1, "polyuria"));
        // Closing the fourth section hides the urine question and its result.
        tap(a, R.id.fourthBtnUp);
        assertEquals(View.GONE, vis(a, R.id.rgUrine));
        assertEquals(View.GONE, vis(a, R.id.tvSnackbar1));
        tap(a, R.id.fourthBtnDown);
        // After reopening, the urine answer is cleared, and next(a) returns null, so reopening the
        // section started no other screen.
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgUrine)).getCheckedRadioButtonId());
        assertNull(next(a));
    }
}
