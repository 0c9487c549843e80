/*
 * Exercises the neurological examination screen. Its section buttons each reveal one input layout,
 * and its done button writes a localisation line from the answers given. Spinner picks go through
 * pick(), which opens the section, sets the selection and idles the main looper, so the selection
 * callback has run before anything is read. Each test starts one neuro activity, kept in the field
 * a, and feeds it answers in sequence. Answers build up until a section's clear button is tapped,
 * so the order of picks and clears in a test matters. Expected texts come from the same formatted
 * string resources the screen uses.
 */
package com.belsarix.vetddx22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The neurological examination and its localisation. */
@RunWith(RobolectricTestRunner.class)
public class NeuroTest {

    /**
     * BUTTONS and LAYOUTS are parallel arrays: the button at index b must show the layout at index
     * b. jobFromLauncherEntry depends on this order.
     */
    private static final int[] BUTTONS = {R.id.mentationBtn, R.id.behaviourBtn, R.id.postureBtn, R.id.gaitBtn,
            R.id.posturalReactionsBtn, R.id.spinalReflexesBtn, R.id.nociceptionBtn, R.id.cranialNervesBtn};
    private static final int[] LAYOUTS = {R.id.mentationLayout, R.id.behaviourLayout, R.id.postureLayout,
            R.id.gaitLayout, R.id.posturalReactionsLayout, R.id.spinalReflexesLayout, R.id.nociceptionLayout,
            R.id.cranialNervesLayout};

    /**
     * The activity under test. It is set by start() or by the launcher test, and every helper
     * below reads it, so one of those must run first.
     */
    private neuro a;

    /** Spinners report a pick when laid out, as on a device, not at once (Robolectric's default). */
    @Before
    public void realSpinners() {
        // Set before each test and cleared after it, so other test classes keep Robolectric's
        // default of reporting a spinner pick at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private neuro start() {
        a = Screens.start(neuro.class);
        return a;
    }

    /** Opens the section of the spinner and picks its row at position, as a user does. */
    private void pick(int buttonId, int spinnerId, int position) {
        // The section is opened first so its spinner is visible and laid out; with real spinner
        // selection, a pick is reported only then.
        a.findViewById(buttonId).performClick();
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        // Idling delivers the posted onItemSelected call, so the output text and counters are up
        // to date when read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void mentation(int p) { pick(R.id.mentationBtn, R.id.spinnerMentation, p); }
    private void posture(int p) { pick(R.id.postureBtn, R.id.spinnerPosture, p); }
    private void gait(int p) { pick(R.id.gaitBtn, R.id.spinnerGait, p); }
    private void cranial(int p) { pick(R.id.cranialNervesBtn, R.id.spinnerCranialNerves, p); }

    private void tap(int id) {
        Screens.tap(a, id);
    }

    private String text(int id) {
        return Screens.text(a, id);
    }

    /**
     * Taps done and returns the localisation text. Tests compare it with at(...) for a region,
     * with complete(...) when a section is missing, or with "" when nothing localises.
     */
    private String done() {
        tap(R.id.doneBtn);
        return text(R.id.tvLocalization);
    }

    private String at(String region) {
        return a.getString(R.string.neurolocalization, region);
    }

    private String complete(String section) {
        return a.getString(R.string.please_complete, section);
    }

    /** Sets the four spinal reflexes (normal, reduced, increased) and the perineal box. */
    private void reflexes(int rt, int lt, int rp, int lp, boolean perineal) {
        tap(R.id.spinalReflexesBtn);
        // Each code picks from its row of buttons: 0 normal, 1 reduced, 2 increased. Any other
        // code throws ArrayIndexOutOfBoundsException.
        tap(new int[] {R.id.RTnormal, R.id.RTreduced, R.id.RTincreased}[rt]);
        tap(new int[] {R.id.LTnormal, R.id.LTreduced, R.id.LTincreased}[lt]);
        tap(new int[] {R.id.RPnormal, R.id.RPreduced, R.id.RPincreased}[rp]);
        tap(new int[] {R.id.LPnormal, R.id.LPreduced, R.id.LPincreased}[lp]);
        ((CompoundButton) a.findViewById(R.id.cbPerineal)).setChecked(perineal);
    }

    @Test
    public void jobFromLauncherEntry() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        Intent launch = null;
        // Finds neuro among the app's launcher activities, so the test fails if the manifest does
        // not give neuro its own MAIN/LAUNCHER entry.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(neuro.class.getName())) {
                launch = new Intent(main).setClassName(context, info.activityInfo.name);
            }
        }
        assertNotNull("neuro has its own launcher entry", launch);
        // The activity is started from that launcher intent, the way a home screen would start it.
        a = Robolectric.buildActivity(neuro.class, launch).setup().get();
        assertEquals("Neurological examination", a.getTitle().toString());
        // On launch, every section is hidden while done and the localisation line are shown.
        for (int id : LAYOUTS) assertEquals(View.GONE, a.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.doneBtn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvLocalization).getVisibility());
        // Each section button shows its own section and hides the others.
        for (int b = 0; b < BUTTONS.length; b++) {
            tap(BUTTONS[b]);
            for (int l = 0; l < LAYOUTS.length; l++) {
                assertEquals(l == b ? View.VISIBLE : View.GONE, a.findViewById(LAYOUTS[l]).getVisibility());
            }
        }
        mentation(1);
        posture(2);
        // Posture rows 2 and 7 are added one after the other; the assertion below shows both lines
        // appended in pick order.
        posture(7);
        // "Select all that apply" adds each pick to the text and returns to the prompt.
        assertEquals("\nHead tilt\nIntention tremor", text(R.id.tvPostureOut));
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinnerPosture)).getSelectedItemPosition());
        // Head tilt is picked again after the spinner reset to its prompt. With mentation 1 this
        // gives the vestibular region.
        posture(2);
        assertEquals(at("vestibular"), done());
        // Nociception row 3 appends its line, which the nociception clear button empties.
        pick(R.id.nociceptionBtn, R.id.spinnerNociception, 3);
        assertEquals("\nHypo/anaesthesia right pelvic limb", text(R.id.tvNociceptionOut));
        tap(R.id.nociceptionClearBtn);
        assertEquals("", text(R.id.tvNociceptionOut));
        tap(R.id.postureClearBtn);
        assertEquals("", text(R.id.tvPostureOut));
        // Once posture is cleared, done asks for posture again, even though mentation is still
        // answered.
        assertEquals(complete("posture"), done());
    }

    @Test
    public void reducedMentationLocalisesByCranialNerves() {
        start();
        // With nothing answered, done asks first for mentation. After mentation 2, it asks for
        // cranial nerves before it localises.
        assertEquals(complete("mentation"), done());
        mentation(2);
        assertEquals(complete("cranial nerves"), done());
        cranial(3);
        assertEquals(at("forebrain"), done());
        // Cranial row 5 is added to row 3, not put in its place, and the pair moves the result
        // from forebrain to brainstem.
        cranial(5);
        assertEquals("\nAbsent menace\nAbsent PLR", text(R.id.tvCranialNervesOut));
        assertEquals(at("brainstem"), done());
        tap(R.id.cranialNervesClearBtn);
        assertEquals("", text(R.id.tvCranialNervesOut));
        cranial(1);
        // All normal with reduced mentation: no localisation.
        assertEquals("", done());
    }

    @Test
    public void alertWithAbnormalPostureLocalisesByTheRaisedCounters() {
        start();
        mentation(1);
        // Each case is a set of posture rows, paired by index with the expected text. For example,
        // {2} gives vestibular and {11} gives cerebellum. The last case, rows 2 and 7 together,
        // gives no region and asks for gait instead.
        int[][] cases = {{2}, {11}, {10}, {5}, {3}, {9}, {2, 7}};
        String[] expected = {at("vestibular"), at("cerebellum"), at("brainstem"), at("brainstem"), at("forebrain"),
                at("T3-L3"), complete("gait")};
        for (int c = 0; c < cases.length; c++) {
            // Clearing before each case stops earlier picks from adding up with this one.
            tap(R.id.postureClearBtn);
            for (int p : cases[c]) posture(p);
            assertEquals("posture " + java.util.Arrays.toString(cases[c]), expected[c], done());
        }
        // Behaviour and gait feed the same counters.
        pick(R.id.behaviourBtn, R.id.spinnerBehaviour, 2);
        assertEquals(a.getString(R.string.behaviour_examples), text(R.id.tvBehaviourOut));
        assertEquals(at("forebrain"), done());
        // Behaviour row 1 empties the behaviour text again.
        pick(R.id.behaviourBtn, R.id.spinnerBehaviour, 1);
        assertEquals("", text(R.id.tvBehaviourOut));
        gait(5);
        assertEquals(at("cerebellum"), done());
        // Two picks of gait row 4 after one of row 5 turn cerebellum into vestibular.
        gait(4);
        gait(4);
        assertEquals(at("vestibular"), done());
    }

    @Test
    public void alertWithNormalPostureAsksForGaitAndReactionsThenLocalisesByReflexes() {
        start();
        mentation(1);
        // Posture row 1 is "Normal". Row 2, picked right after it, is refused, as the assertion
        // below shows.
        posture(1);
        posture(2);
        // Once "Normal" is picked, abnormal picks are refused until cleared.
        assertEquals("Normal", text(R.id.tvPostureOut));
        assertEquals(complete("gait"), done());
        // Normal gait moves the prompt on to postural reactions.
        gait(1);
        assertEquals(complete("postural reactions"), done());
        pick(R.id.posturalReactionsBtn, R.id.spinnerPR, 2);
        assertEquals("\nReduced/absent in right thoracic limb", text(R.id.tvPROut));
        // After its clear, postural reactions count as unanswered again. Clearing gait then brings
        // the gait prompt back.
        tap(R.id.PRClearBtn);
        assertEquals("", text(R.id.tvPROut));
        assertEquals(complete("postural reactions"), done());
        tap(R.id.gaitClearBtn);
        assertEquals("", text(R.id.tvGaitOut));
        assertEquals(complete("gait"), done());
        // With gait at row 3 (ataxia), the reflex cases below localise even though postural
        // reactions stay cleared.
        gait(3);
        assertEquals("\nAtaxia", text(R.id.tvGaitOut));
        // Reflex codes: 0 normal, 1 reduced, 2 increased (RT, LT, RP, LP).
        int[][] cases = {{1, 1, 1, 1}, {2, 2, 2, 2}, {1, 1, 2, 2}, {0, 0, 2, 2}, {0, 0, 1, 1}, {0, 0, 0, 1},
                {1, 0, 0, 0}};
        String[] expected = {at("peripheral"), at("C1-C5"), at("C6-T2"), at("T3-L3"), at("L4-L6"), at("peripheral"),
                at("peripheral")};
        // reflexes() only taps buttons, so each case overwrites the previous limbs and unticks the
        // perineal box. Example: {0, 0, 2, 2} gives T3-L3, and {0, 0, 1, 1} gives L4-L6.
        for (int c = 0; c < cases.length; c++) {
            int[] r = cases[c];
            reflexes(r[0], r[1], r[2], r[3], false);
            assertEquals("reflexes " + java.util.Arrays.toString(r), expected[c], done());
        }
        // The same reduced pelvic reflexes as the L4-L6 case, with the perineal box ticked, give
        // L6-S3.
        reflexes(0, 0, 1, 1, true);
        assertEquals(at("L6-S3"), done());
        // All reflexes increased gave C1-C5 above. Once cranial nerves are answered with row 1,
        // the same reflexes give brainstem.
        reflexes(2, 2, 2, 2, false);
        cranial(1);
        assertEquals(at("brainstem"), done());
    }

    @Test
    public void alertNormalGaitPosturalDeficitNormalReflexesIsForebrainUnlessDecerebrate() {
        start();
        mentation(1);
        gait(1);
        pick(R.id.posturalReactionsBtn, R.id.spinnerPR, 2);
        reflexes(0, 0, 0, 0, false);
        // Posture is cleared before each pick, so rows 1 and 4 are each tested alone against
        // normal gait, a postural deficit and normal reflexes.
        for (int p : new int[] {1, 4}) { // Normal, Low head carriage
            tap(R.id.postureClearBtn);
            posture(p);
            assertEquals("posture " + p, at("forebrain"), done());
        }
        // Row 10 is added without a clear, on top of row 4, and turns the forebrain result into
        // brainstem.
        posture(10);
        assertEquals(at("brainstem"), done());
    }
}
