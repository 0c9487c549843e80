/*
 * Robolectric tests that drive the labCoagulation and intestinalFunction screens through the
 * Screens helper. Each test opens a section, picks radio answers, then checks which views are
 * visible, what result text they hold and which buttons stay checked. The field a holds the
 * current screen and is shared by every helper, so start must run before any of them. Most tests
 * check that an answer reveals its follow-up questions, and that changing an earlier answer hides
 * or clears everything that depended on it.
 */
package com.belsarix.vetddx22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoagulationTest {

    /**
     * The screen under test. A second call to start replaces it, as the loop in the panel-change
     * test does.
     */
    private Activity a;

    private void start(Class<? extends Activity> screen) {
        a = Screens.start(screen);
    }

    private void tap(int id) {
        Screens.tap(a, id);
    }

    private void answer(int group, int option) {
        // The group must be visible before it is answered, so a test can never pick an answer on a
        // question the screen has hidden; a hidden group fails here.
        assertTrue(shown(group));
        Screens.answer(a, group, option);
    }

    private boolean shown(int id) {
        return Screens.shown(a, id);
    }

    private void assertShown(boolean expected, int... ids) {
        for (int id : ids) {
            // Each id's resource entry name is the failure message, so a failed check names the
            // view, e.g. "rgFDP", rather than a raw integer.
            assertEquals(a.getResources().getResourceEntryName(id), expected, shown(id));
        }
    }

    private void assertResult(int id, int string) {
        // The view must be visible as well as hold the expected string.
        assertTrue(shown(id));
        assertEquals(a.getString(string), Screens.text(a, id));
    }

    // Each down button opens its content and swaps to its up button; the up button closes it again.
    private void assertToggles(int down, int up, int content) {
        assertShown(false, up, content);
        tap(down);
        assertShown(true, up, content);
        assertShown(false, down);
        tap(up);
        assertShown(false, up, content);
        assertShown(true, down);
    }

    @Test
    public void coagulationPrimaryHaemostasis() {
        start(labCoagulation.class);
        // The results question stays hidden until firstBtnDown opens the primary section.
        assertShown(false, R.id.rgCoagulationResults);
        tap(R.id.firstBtnDown);
        answer(R.id.rgCoagulationResults, R.id.normal);
        TextView tv = a.findViewById(R.id.tvSnackBar0);
        Spanned text = (Spanned) tv.getText();
        // Takes the first clickable span of the normal-result text; with no span the [0] index
        // throws and the test fails. The next line checks that the span covers exactly the word
        // "thrombocytopenia".
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("thrombocytopenia", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(tv);
        // Clicking the span is expected to record haemPlatelets as the next screen.
        assertEquals(haemPlatelets.class.getName(), Screens.next(a));
        assertShown(false, R.id.rgMucosalBleeding, R.id.rgFDP);

        answer(R.id.rgCoagulationResults, R.id.abnormal);
        assertResult(R.id.tvSnackBar0, R.string.low_platelets_abnormal_coagulation);
        assertShown(true, R.id.tvMucosalBleeding, R.id.rgMucosalBleeding, R.id.tvFDP, R.id.rgFDP);
        answer(R.id.rgMucosalBleeding, R.id.prolonged);
        assertResult(R.id.tvSnackBar1, R.string.prolonged_mucosal_bleeding);
        answer(R.id.rgCoagulationResults, R.id.normal);
        assertShown(false, R.id.rgMucosalBleeding, R.id.tvSnackBar1, R.id.rgFDP);

        // Closing and reopening the section resets it: the result and the FDP question are hidden,
        // and the group reports -1, RadioGroup's value for nothing checked.
        tap(R.id.firstBtnUp);
        tap(R.id.firstBtnDown);
        assertShown(false, R.id.tvSnackBar0, R.id.rgFDP);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgCoagulationResults)).getCheckedRadioButtonId());
    }

    // The primary section's FDP answer writes its interpretation, and abnormal again asks it
    // afresh.
    @Test
    public void coagulationPrimaryFdpShowsItsResult() {
        start(labCoagulation.class);
        tap(R.id.firstBtnDown);
        answer(R.id.rgCoagulationResults, R.id.abnormal);
        assertShown(false, R.id.tvSnackBar7);
        answer(R.id.rgFDP, R.id.abnormal5);
        assertResult(R.id.tvSnackBar7, R.string.fdp_abnormal);
        answer(R.id.rgFDP, R.id.normal5);
        assertResult(R.id.tvSnackBar7, R.string.fdp_normal);

        answer(R.id.rgCoagulationResults, R.id.normal);
        assertShown(false, R.id.rgFDP, R.id.tvSnackBar7);
        answer(R.id.rgCoagulationResults, R.id.abnormal);
        assertShown(true, R.id.tvFDP, R.id.rgFDP);
        // Normal then abnormal brings the FDP group back with nothing checked, so the earlier
        // abnormal5 answer is not carried over.
        assertEquals(-1, Screens.checked(a, R.id.rgFDP));
        assertShown(false, R.id.tvSnackBar7);
    }

    // rgCoagulationPannel answers through LabCoagulationCheckedListener.
    @Test
    public void coagulationSecondaryHaemostasis() {
        start(labCoagulation.class);
        tap(R.id.secondBtnDown);
        assertShown(false, R.id.rgPFA, R.id.rgPT);
        answer(R.id.rgCoagulationPannel, R.id.normal2);
        assertResult(R.id.tvSnackBar3, R.string.normal_platelets_normal_coagulation_panel);
        // The mucosal-bleeding question also shows from here while the primary section is closed.
        assertShown(true, R.id.rgPFA, R.id.rgMucosalBleeding, R.id.rgVWF);
        assertShown(false, R.id.rgPT);
        answer(R.id.rgPFA, R.id.abnormal3);
        assertResult(R.id.tvSnackBar4, R.string.pfa_abnormal);
        answer(R.id.rgVWF, R.id.abnormal4);
        assertResult(R.id.tvSnackBar5, R.string.vWD_positive);

        // Switching the panel to abnormal hides the whole normal branch, including the PFA,
        // mucosal-bleeding and vWF answers, and asks for the PT pathway instead.
        answer(R.id.rgCoagulationPannel, R.id.abnormal2);
        assertResult(R.id.tvSnackBar3, R.string.disorder_of_secondary_hemostasis_suspected);
        assertShown(true, R.id.tvPT, R.id.rgPT);
        assertShown(false, R.id.rgPFA, R.id.tvSnackBar4, R.id.rgMucosalBleeding, R.id.rgVWF, R.id.tvSnackBar5);
        answer(R.id.rgPT, R.id.Intrinsic);
        assertResult(R.id.tvSnackBar6, R.string.intrinsic_pathway);
        assertShown(true, R.id.tvFDP2, R.id.rgFDP2, R.id.tvVWF, R.id.rgVWF);
        answer(R.id.rgFDP2, R.id.abnormal6);
        assertResult(R.id.tvSnackBar8, R.string.fdp_abnormal);
        // Extrinsic keeps only its own result; the FDP2 question, its result and the vWF question
        // that intrinsic showed are hidden again.
        answer(R.id.rgPT, R.id.Extrinsic);
        assertResult(R.id.tvSnackBar6, R.string.extrinsic_pathway);
        assertShown(false, R.id.rgFDP2, R.id.tvSnackBar8, R.id.rgVWF);

        tap(R.id.secondBtnUp);
        tap(R.id.secondBtnDown);
        assertShown(false, R.id.tvSnackBar3, R.id.rgPT, R.id.tvSnackBar6);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgCoagulationPannel)).getCheckedRadioButtonId());
        // The references toggle reuses the same closed, open, closed check.
        assertToggles(R.id.referencesBtnDown, R.id.referencesBtnUp, R.id.tvReferences);
    }

    @Test
    public void coagulationNormalAgainAsksAfresh() {
        start(labCoagulation.class);
        tap(R.id.secondBtnDown);
        answer(R.id.rgCoagulationPannel, R.id.normal2);
        answer(R.id.rgPFA, R.id.abnormal3);
        answer(R.id.rgMucosalBleeding, R.id.prolonged);
        answer(R.id.rgVWF, R.id.abnormal4);
        answer(R.id.rgCoagulationPannel, R.id.abnormal2);
        // Abnormal then normal brings back the three questions but none of their earlier results.
        answer(R.id.rgCoagulationPannel, R.id.normal2);
        assertShown(true, R.id.rgPFA, R.id.rgMucosalBleeding, R.id.rgVWF);
        assertShown(false, R.id.tvSnackBar4, R.id.tvSnackBar1, R.id.tvSnackBar5);
    }

    // Changing the panel answer leaves nothing of the other branch, even when the PT and FDP
    // clears first replay their old answers.
    @Test
    public void coagulationPanelChangeLeavesNoOldBranch() {
        start(labCoagulation.class);
        tap(R.id.secondBtnDown);
        answer(R.id.rgCoagulationPannel, R.id.abnormal2);
        answer(R.id.rgPT, R.id.Common);
        answer(R.id.rgFDP2, R.id.abnormal6);
        answer(R.id.rgCoagulationPannel, R.id.normal2);
        assertResult(R.id.tvSnackBar3, R.string.normal_platelets_normal_coagulation_panel);
        assertShown(true, R.id.tvPFA, R.id.rgPFA, R.id.tvMucosalBleeding, R.id.rgMucosalBleeding, R.id.tvVWF, R.id.rgVWF);
        // Each reshown group must report -1, with nothing checked.
        for (int g : new int[] {R.id.rgPFA, R.id.rgMucosalBleeding, R.id.rgVWF}) assertEquals(-1, Screens.checked(a, g));
        assertShown(false, R.id.tvSnackBar4, R.id.tvSnackBar1, R.id.tvSnackBar5, R.id.tvPT, R.id.rgPT,
                R.id.tvSnackBar6, R.id.tvFDP2, R.id.rgFDP2, R.id.tvSnackBar8);

        // Intrinsic and Common each start from a fresh screen. For both, going back to abnormal
        // must bring PT back unanswered and show nothing of either branch.
        for (int pathway : new int[] {R.id.Intrinsic, R.id.Common}) {
            start(labCoagulation.class);
            tap(R.id.secondBtnDown);
            answer(R.id.rgCoagulationPannel, R.id.abnormal2);
            answer(R.id.rgPT, pathway);
            answer(R.id.rgCoagulationPannel, R.id.normal2);
            answer(R.id.rgCoagulationPannel, R.id.abnormal2);
            assertResult(R.id.tvSnackBar3, R.string.disorder_of_secondary_hemostasis_suspected);
            assertShown(true, R.id.tvPT, R.id.rgPT);
            assertEquals(-1, Screens.checked(a, R.id.rgPT));
            assertShown(false, R.id.tvSnackBar6, R.id.tvFDP2, R.id.rgFDP2, R.id.tvSnackBar8, R.id.tvVWF, R.id.rgVWF,
                    R.id.tvSnackBar5, R.id.rgPFA, R.id.tvSnackBar4, R.id.rgMucosalBleeding, R.id.tvSnackBar1);
        }
    }

    @Test
    public void intestinalFunctionSectionsOpenAndClose() {
        start(intestinalFunction.class);
        // Each call checks one section's down button, up button and content, starting from closed.
        assertToggles(R.id.firstBtnDown, R.id.firstBtnUp, R.id.cobalaminLayout);
        assertToggles(R.id.secondBtnDown, R.id.secondBtnUp, R.id.folateLayout);
        assertToggles(R.id.thirdBtnDown, R.id.thirdBtnUp, R.id.fecalA1Layout);
        assertToggles(R.id.referencesBtnDown, R.id.referencesBtnUp, R.id.tvReferences);
    }
}
