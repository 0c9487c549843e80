/*
 * Robolectric tests that open each digestive screen by a real tap on a gi menu row, then drive it
 * with the static Screens helpers. tap is given one or more view ids per call, shown and text read
 * a view's visibility and text, and links follows each clickable span to name the screen it opens.
 * Each test walks one decision tree of a screen. It checks that an answer reveals its follow-up
 * questions, notes and section headers, and that changing an earlier answer hides or clears what
 * depended on it.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.followAll;
import static com.belsarix.vetddx22.Screens.shown;
import static com.belsarix.vetddx22.Screens.tap;
import static com.belsarix.vetddx22.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListView;

/** The digestive pack: every screen is opened from the gi menu, behind the purchase gate. */
@RunWith(RobolectricTestRunner.class)
public class DigestiveTest {

    /**
     * The order must match the gi menu rows, because open(position) looks up the expected class by
     * row index; a new menu row needs its class inserted at the same index.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(giConstipation.class,
            giDiarrhoea.class, giDysphagia.class, giHypersalivation.class, giJaundice.class, giMelena.class,
            giVomiting.class);

    /** Taps row {@code position} of the gi menu and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(int position) {
        // setup creates, starts and resumes the menu before its list is read.
        gi menu = Robolectric.buildActivity(gi.class).setup().get();
        ShadowListView list = shadowOf((ListView) menu.findViewById(R.id.toolList));
        // populateItems makes the shadow list build its row views from the adapter; without it
        // performItemClick has no row to click.
        list.populateItems();
        list.performItemClick(position);
        // Robolectric records the started intent instead of launching it. The recorded intent then
        // builds the target screen, so the screen receives whatever the menu put into it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Fails when the tapped row opens a screen other than the one listed at that index.
        assertEquals(SCREENS.get(position).getName(), intent.getComponent().getClassName());
        // The cast is unchecked because T is inferred from the caller's variable, so a mismatched
        // open(n) fails with ClassCastException at the caller's assignment, not here.
        return (T) Robolectric.buildActivity(SCREENS.get(position), intent).setup().get();
    }

    /** Taps each link of the text in span order and names the screens they open. */
    private static List<String> links(Activity a, int id) {
        List<String> opened = new ArrayList<>();
        // Keeps index 1 of each entry that followAll returns; the tests compare these with screen
        // class simple names such as "giDiarrhoea", in span order.
        for (String[] link : followAll(a, id)) opened.add(link[1]);
        return opened;
    }

    private static List<String> list(String... names) {
        return Arrays.asList(names);
    }

    @Test
    public void menuRowsOpenTheSevenScreens() {
        // open builds a fresh menu for every row; isFinishing being false means the opened screen
        // did not close itself on start.
        for (int position = 0; position < SCREENS.size(); position++) {
            Activity screen = open(position);
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void constipation() {
        giConstipation a = open(0);
        tap(a, R.id.cbPerineal);
        assertEquals(a.getString(R.string.perineal_disease), text(a, R.id.tvPerineal));
        // cbPerineal only writes its note; the laboratory header stays hidden until no is tapped.
        assertFalse(shown(a, R.id.thirdBtnDown));

        tap(a, R.id.yes);
        // yes turns tvSnackbar0 into a single link to giDiarrhoea.
        assertEquals(list("giDiarrhoea"), links(a, R.id.tvSnackbar0));
        assertTrue(text(a, R.id.tvSnackbar0).contains("diarrhoea"));

        tap(a, R.id.no);
        assertFalse(shown(a, R.id.tvSnackbar0));
        assertTrue(shown(a, R.id.thirdBtnDown) && shown(a, R.id.fourthBtnDown) && shown(a, R.id.fifthBtnDown));
        // One call opens the laboratory and checks two boxes; the electrolyte note links to
        // potassium and then calcium, in span order.
        tap(a, R.id.thirdBtnDown, R.id.cbElectrolytes, R.id.cbAzotaemia);
        assertEquals(list("electrPotassium", "electrCalcium"), links(a, R.id.tvElectrolytes));
        assertEquals(a.getString(R.string.ckd_constipation), text(a, R.id.tvAzotaemia));

        // Collapsing the laboratory hides its answers; a later "yes" hides the section headers.
        tap(a, R.id.thirdBtnUp);
        assertFalse(shown(a, R.id.cbTS) || shown(a, R.id.tvAzotaemia));
        tap(a, R.id.yes);
        assertFalse(shown(a, R.id.thirdBtnDown) || shown(a, R.id.fourthBtnDown) || shown(a, R.id.fifthBtnDown));
    }

    @Test
    public void diarrhoea() {
        giDiarrhoea a = open(1);
        tap(a, R.id.yes);
        assertEquals(list("giVomiting"), links(a, R.id.tvSnackbar0));
        assertFalse(shown(a, R.id.rgAcute));

        // Acute plus small bowel gives an infectious note with six links in span order and a
        // separate investigation note.
        tap(a, R.id.no, R.id.acute, R.id.small);
        assertFalse(shown(a, R.id.tvSnackbar0));
        assertEquals(list("infDogParvo", "infDogCoronavirus", "infDogDistemper", "infCatFeLV", "infCatFIV",
                "infDogClostridium"), links(a, R.id.tvSnackbar1));
        assertEquals(a.getString(R.string.acute_small_bowel_investigation), text(a, R.id.tvSnackbar2));
        // For acute small bowel only headers one and four show; three and five stay hidden.
        assertTrue(shown(a, R.id.firstBtnDown) && shown(a, R.id.fourthBtnDown));
        assertFalse(shown(a, R.id.thirdBtnDown) || shown(a, R.id.fifthBtnDown));

        // Chronic large bowel makes tvSnackbar1 plain text and hides the investigation note.
        tap(a, R.id.chronic, R.id.large);
        assertEquals(a.getString(R.string.chronic_large_bowel), text(a, R.id.tvSnackbar1));
        assertFalse(shown(a, R.id.tvSnackbar2));
        tap(a, R.id.fourthBtnDown, R.id.fifthBtnDown);
        assertTrue(shown(a, R.id.cbColonoscopy) && shown(a, R.id.cbFiber));
        assertFalse(shown(a, R.id.cbEndoscopy));
    }

    @Test
    public void diarrhoeaVomitingThenNoAsksTheDurationFirst() {
        giDiarrhoea a = open(1);
        // Answering yes and then no again must bring the duration back unchecked, with neither the
        // location question nor its note shown.
        tap(a, R.id.no, R.id.acute, R.id.small, R.id.yes, R.id.no);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgAcute)).getCheckedRadioButtonId());
        assertFalse(shown(a, R.id.rgLocation) || shown(a, R.id.tvSnackbar1));
    }

    @Test
    public void diarrhoeaLocationBranchesThroughTheJoinedListener() {
        giDiarrhoea a = open(1);
        // Views the code uses but never reveals on their own start visible inside their panels.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.cbColonoscopy).getVisibility());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.cbFiber).getVisibility());

        // Chronic small bowel hides colonoscopy and fibre, which start visible, so the location
        // answer itself does the hiding; endoscopy and header three show.
        tap(a, R.id.no, R.id.chronic, R.id.small, R.id.fourthBtnDown, R.id.fifthBtnDown);
        assertEquals(a.getString(R.string.chornic_small_bowel_diarrhoea), text(a, R.id.tvSnackbar1));
        assertTrue(shown(a, R.id.cbEndoscopy) && shown(a, R.id.thirdBtnDown));
        assertFalse(shown(a, R.id.cbColonoscopy) || shown(a, R.id.cbFiber));

        tap(a, R.id.mixed);
        assertEquals(a.getString(R.string.mixed), text(a, R.id.tvSnackbar1));
        assertTrue(shown(a, R.id.cbEndoscopy));

        // Acute large bowel is the reverse of chronic small: colonoscopy shows, while endoscopy
        // and headers three and five are hidden.
        tap(a, R.id.acute, R.id.large);
        assertEquals(a.getString(R.string.acute_large_bowel), text(a, R.id.tvSnackbar1));
        assertEquals(a.getString(R.string.acute_large_bowel_investigation), text(a, R.id.tvSnackbar2));
        assertTrue(shown(a, R.id.cbColonoscopy));
        assertFalse(shown(a, R.id.cbEndoscopy) || shown(a, R.id.fifthBtnDown) || shown(a, R.id.thirdBtnDown));

        // A new duration clears the location and hides the investigation and both notes.
        tap(a, R.id.chronic);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgLocation)).getCheckedRadioButtonId());
        assertFalse(shown(a, R.id.firstBtnDown) || shown(a, R.id.tvSnackbar1) || shown(a, R.id.tvSnackbar2));
    }

    @Test
    public void diarrhoeaInvestigationLinksAndCollapse() {
        giDiarrhoea a = open(1);
        // One call opens sections one and two and checks four boxes; each note then carries a
        // single link.
        tap(a, R.id.no, R.id.chronic, R.id.small, R.id.firstBtnDown, R.id.secondBtnDown, R.id.cbAzotaemia,
                R.id.cbGiardia, R.id.cbHistoplasma, R.id.cbOther);
        assertEquals(list("biochemCreatinine"), links(a, R.id.tvAzotaemia));
        assertEquals(list("infDogGiardiasis"), links(a, R.id.tvGiardia));
        assertEquals(list("infDogHistoplasma"), links(a, R.id.tvHistoplasma));
        assertEquals(list("infDogClostridium"), links(a, R.id.tvOther));

        // Collapsing section one hides its boxes and notes together and brings back its down
        // button.
        tap(a, R.id.firstBtnUp);
        assertFalse(shown(a, R.id.cbAzotaemia) || shown(a, R.id.tvAzotaemia));
        assertTrue(shown(a, R.id.firstBtnDown));
        // A second tap unchecks giardia and hides its note while section two stays open.
        tap(a, R.id.cbGiardia);
        assertFalse(shown(a, R.id.tvGiardia));
    }

    @Test
    public void dysphagia() {
        giDysphagia a = open(2);
        // yes links to cardioDogDyspnoea; no reuses the same view for a plain-text note.
        tap(a, R.id.yes);
        assertEquals(list("cardioDogDyspnoea"), links(a, R.id.tvSnackbar0));
        tap(a, R.id.no);
        assertEquals(a.getString(R.string.observation_physical_neuro_exam), text(a, R.id.tvSnackbar0));

        // The observation question sits in section one and shows only once that section opens.
        assertFalse(shown(a, R.id.rgObservation));
        tap(a, R.id.firstBtnDown, R.id.regurgitation, R.id.masticatory);
        assertEquals(a.getString(R.string.regurgitation_dx), text(a, R.id.tvSnackbar1));
        assertEquals(a.getString(R.string.masticatory_muscle_myositis_diagnosis), text(a, R.id.tvSnackbar2));
        tap(a, R.id.firstBtnUp);
        assertFalse(shown(a, R.id.rgObservation) || shown(a, R.id.tvSnackbar1));

        // The biopsy and megaesophagus boxes sit in sections two and three; a second tap on
        // cbBiopsy unchecks it and hides its note.
        tap(a, R.id.secondBtnDown, R.id.cbBiopsy, R.id.thirdBtnDown, R.id.cbMegaesophagus);
        assertEquals(a.getString(R.string.muscle_biopsies), text(a, R.id.tvBiopsy));
        assertEquals(a.getString(R.string.megaesophagus_dx), text(a, R.id.tvMegaesophagus));
        tap(a, R.id.cbBiopsy);
        assertFalse(shown(a, R.id.tvBiopsy));
    }

    @Test
    public void hypersalivationThroughTheJoinedListener() {
        giHypersalivation a = open(3);
        // Both the dysphagia question and the examination header wait for a no-vomiting answer.
        assertFalse(shown(a, R.id.rgDysphagia) || shown(a, R.id.firstBtnDown));
        tap(a, R.id.vomiting);
        assertEquals(list("giVomiting"), links(a, R.id.tvSnackbar0));

        tap(a, R.id.noVomiting);
        assertFalse(shown(a, R.id.tvSnackbar0));
        assertTrue(shown(a, R.id.tvDysphagia) && shown(a, R.id.rgDysphagia));
        // A dysphagia answer links to giDysphagia and keeps the examination header hidden; only
        // noDysphagia reveals it.
        tap(a, R.id.dysphagia);
        assertEquals(list("giDysphagia"), links(a, R.id.tvSnackbar1));
        assertFalse(shown(a, R.id.firstBtnDown));

        tap(a, R.id.noDysphagia, R.id.firstBtnDown);
        assertFalse(shown(a, R.id.tvSnackbar1));
        assertTrue(shown(a, R.id.examinationLayout));

        // Vomiting closes the dysphagia question and the examination; "no vomiting" asks it anew.
        tap(a, R.id.vomiting);
        assertFalse(shown(a, R.id.rgDysphagia) || shown(a, R.id.firstBtnUp));
        tap(a, R.id.noVomiting);
        assertTrue(shown(a, R.id.rgDysphagia));
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgDysphagia)).getCheckedRadioButtonId());
        // The reasked question also leaves firstLayout hidden.
        assertFalse(shown(a, R.id.firstLayout));
    }

    @Test
    public void jaundiceCatTree() {
        giJaundice a = open(4);
        assertFalse(shown(a, R.id.rgCatCBC) || shown(a, R.id.rgDogCBC));
        // For an anaemic cat the note links to haemAnaemia and the ultrasound question is not
        // asked.
        tap(a, R.id.catBtn, R.id.anaemia);
        assertEquals(list("haemAnaemia"), links(a, R.id.tvSnackbar0));
        assertFalse(shown(a, R.id.rgCatUltrasound));

        // EHBDO reuses tvSnackbar0 for the obstruction note and fills tvSnackbar1 with causes.
        // Only the matching causes show: pancreatitis for EHBDO and lipidosis for noEHBDO.
        tap(a, R.id.noAnaemia, R.id.EHBDO);
        assertEquals(a.getString(R.string.biliary_obstruction), text(a, R.id.tvSnackbar0));
        assertEquals(a.getString(R.string.EHBDO_causes), text(a, R.id.tvSnackbar1));
        assertTrue(shown(a, R.id.cbCatPancreatitis));
        assertFalse(shown(a, R.id.cbCatLipidosis));
        // After the switch to noEHBDO the pancreatitis note text is still set, while its box is
        // hidden.
        tap(a, R.id.cbCatPancreatitis, R.id.noEHBDO);
        assertEquals(a.getString(R.string.pancreatitis_dx), text(a, R.id.tvCatPancreatitis));
        assertEquals(a.getString(R.string.liver_disease), text(a, R.id.tvSnackbar1));
        assertTrue(shown(a, R.id.cbCatLipidosis));
        assertFalse(shown(a, R.id.cbCatPancreatitis));

        // Switching species shows one tree only.
        tap(a, R.id.dogBtn);
        assertFalse(shown(a, R.id.rgCatCBC));
        assertTrue(shown(a, R.id.rgDogCBC));
    }

    @Test
    public void jaundiceCatUltrasoundShowsOnlyTheCausesOfItsAnswer() {
        giJaundice a = open(4);
        // Each ultrasound answer shows its own causes layout and hides the other, in either order.
        tap(a, R.id.catBtn, R.id.noAnaemia, R.id.EHBDO, R.id.noEHBDO);
        assertTrue(shown(a, R.id.catLiverLayout));
        assertFalse(shown(a, R.id.catEHBDOLayout));
        tap(a, R.id.EHBDO);
        assertTrue(shown(a, R.id.catEHBDOLayout));
        assertFalse(shown(a, R.id.catLiverLayout));
    }

    @Test
    public void jaundiceCatAnaemiaHidesTheCausesAndAsksTheUltrasoundAnew() {
        giJaundice a = open(4);
        // Anaemia after an ultrasound answer hides both causes layouts.
        tap(a, R.id.catBtn, R.id.noAnaemia, R.id.EHBDO, R.id.anaemia);
        assertFalse(shown(a, R.id.catEHBDOLayout) || shown(a, R.id.catLiverLayout));

        tap(a, R.id.noAnaemia);
        // Going back to no anaemia asks the ultrasound afresh: it is unchecked, with no causes
        // layout and no note until EHBDO is tapped again.
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgCatUltrasound)).getCheckedRadioButtonId());
        assertFalse(shown(a, R.id.catEHBDOLayout) || shown(a, R.id.tvSnackbar1));
        tap(a, R.id.EHBDO);
        assertEquals(a.getString(R.string.EHBDO_causes), text(a, R.id.tvSnackbar1));
        assertTrue(shown(a, R.id.catEHBDOLayout));
    }

    @Test
    public void jaundiceDogTree() {
        giJaundice a = open(4);
        // The dog tree has its own answer ids and writes its anaemia link into tvSnackbar2, not
        // tvSnackbar0.
        tap(a, R.id.dogBtn, R.id.anaemiaDog);
        assertEquals(list("haemAnaemia"), links(a, R.id.tvSnackbar2));

        // Diffuse liver disease writes tvSnackbar4, and the steroid-hepatopathy note links to
        // biochemCortisol; abscesses belong only to the focal answer.
        tap(a, R.id.noAnaemiaDog, R.id.normalBiliaryDog, R.id.diffuseLiverDog, R.id.cbSteroidInducedHepatopathy);
        assertEquals(a.getString(R.string.abdominal_ultrasound_dog_liver), text(a, R.id.tvSnackbar2));
        assertEquals(a.getString(R.string.diffuse_liver_disease), text(a, R.id.tvSnackbar4));
        assertEquals(list("biochemCortisol"), links(a, R.id.tvSteroidInducedHepatopathy));
        assertFalse(shown(a, R.id.cbDogAbscesses));

        // A focal answer swaps the boxes: abscesses show and steroid hepatopathy hides.
        tap(a, R.id.focalLiverDog);
        assertTrue(shown(a, R.id.cbDogAbscesses));
        assertFalse(shown(a, R.id.cbSteroidInducedHepatopathy));

        // The gallbladder-wall answer closes the whole liver branch, including its question, note
        // and focal causes, and shows the cholangitis box.
        tap(a, R.id.wallDog);
        assertEquals(a.getString(R.string.gallbladder_thickening_causes), text(a, R.id.tvSnackbar3));
        assertTrue(shown(a, R.id.cbDogCholangitis));
        assertFalse(shown(a, R.id.rgLiverDogUltrasound) || shown(a, R.id.tvSnackbar4) || shown(a, R.id.cbDogAbscesses));
    }

    @Test
    public void melenaHematochezia() {
        giMelena a = open(5);
        // Both headers wait for the first answer.
        assertFalse(shown(a, R.id.secondBtnDown) || shown(a, R.id.lastBtnDown));
        // Hematochezia shows the second header; yes then links to giDiarrhoea while the last
        // header stays hidden.
        tap(a, R.id.hematochezia, R.id.secondBtnDown, R.id.yes);
        assertEquals(list("giDiarrhoea"), links(a, R.id.tvSnackbar0));
        assertFalse(shown(a, R.id.lastBtnDown));

        // The systemic question rewrites tvSnackbar1 on each answer.
        tap(a, R.id.no, R.id.yes2);
        assertFalse(shown(a, R.id.tvSnackbar0));
        assertEquals(a.getString(R.string.hematoschezia_systemic_signs), text(a, R.id.tvSnackbar1));
        tap(a, R.id.no2);
        assertEquals(a.getString(R.string.symptomatic_treatment), text(a, R.id.tvSnackbar1));

        // Reopening the investigation starts it unanswered.
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertEquals(-1, ((RadioGroup) a.findViewById(R.id.rgDiarrhoea)).getCheckedRadioButtonId());
        assertFalse(shown(a, R.id.rgSystemic) || shown(a, R.id.tvSnackbar1));
    }

    @Test
    public void melenaConditionLinks() {
        giMelena a = open(5);
        // Melena keeps the second header hidden; the last section's boxes each write a note with
        // the links checked below.
        tap(a, R.id.melena, R.id.lastBtnDown, R.id.cbInfectious, R.id.cbCoagulation, R.id.cbHypoadrenocorticism);
        assertFalse(shown(a, R.id.secondBtnDown));
        assertEquals(list("infDogCampylobacter", "infDogClostridium", "infDogSalmonella", "infDogParvo",
                "infDogHistoplasma"), links(a, R.id.tvInfectious));
        Spanned infectious = (Spanned) ((TextView) a.findViewById(R.id.tvInfectious)).getText();
        // getSpans(40, 41) picks the span over character 40 of the infectious note, checking that
        // a span covers its whole word and not only that a link exists.
        ClickableSpan salmonella = infectious.getSpans(40, 41, ClickableSpan.class)[0];
        assertEquals("Salmonella", infectious.subSequence(infectious.getSpanStart(salmonella),
                infectious.getSpanEnd(salmonella)).toString());
        assertEquals(list("labCoagulation"), links(a, R.id.tvCoagulation));
        assertEquals(list("biochemCortisol"), links(a, R.id.tvHypoadrenocorticism));
    }

    @Test
    public void vomitingDogAcuteHistoryShortlist() {
        giVomiting a = open(6);
        // Neither species' duration question shows before a species is chosen.
        assertFalse(shown(a, R.id.rgDodDuration) || shown(a, R.id.rgCatDuration));
        tap(a, R.id.dogBtn, R.id.acute);
        assertEquals(a.getString(R.string.dog_acute_vomiting_further_investigation), text(a, R.id.tvSnackBar0));
        assertTrue(shown(a, R.id.cbFever) && shown(a, R.id.secondBtnDown));
        assertFalse(shown(a, R.id.cbMDB));

        // hxBtn writes the shortlist banner, hides and unchecks cbFever, and shows four
        // investigations while hiding four others.
        tap(a, R.id.cbFever, R.id.cbPallor, R.id.hxBtn);
        assertEquals(a.getString(R.string.dog_vomiting_dx_list), text(a, R.id.tvSnackBar1));
        assertFalse(shown(a, R.id.cbFever));
        assertFalse(((CheckBox) a.findViewById(R.id.cbFever)).isChecked());
        for (int id : new int[]{R.id.cbMDB, R.id.cbUltrasound, R.id.cbCoagulation, R.id.cbCoombs}) {
            assertTrue(shown(a, id));
        }
        for (int id : new int[]{R.id.cbElectrolytes, R.id.cbCortisol, R.id.cbXray, R.id.cbNeurological}) {
            assertFalse(shown(a, id));
        }
        tap(a, R.id.cbCoombs, R.id.cbCoagulation);
        // The Coombs note links to two screens, in span order.
        assertEquals(list("haemAnaemia", "giJaundice"), links(a, R.id.tvCoombs));
        assertEquals(list("labCoagulation"), links(a, R.id.tvCoagulation));

        // Expanding by hand shows the whole list again and drops the shortlist banner.
        tap(a, R.id.secondBtnUp, R.id.secondBtnDown);
        assertTrue(shown(a, R.id.cbElectrolytes) && shown(a, R.id.cbNeurological));
        assertFalse(shown(a, R.id.tvSnackBar1));
    }

    @Test
    public void vomitingDogChronicThroughTheJoinedListener() {
        giVomiting a = open(6);
        // Chronic keeps the history header hidden; the electrolyte and faecal notes link to five
        // and two screens.
        tap(a, R.id.dogBtn, R.id.chronic, R.id.secondBtnDown, R.id.cbElectrolytes, R.id.cbFaecal);
        assertEquals(a.getString(R.string.dog_chronic_vomiting), text(a, R.id.tvSnackBar0));
        assertFalse(shown(a, R.id.firstBtnDown));
        assertEquals(list("electrCalcium", "electrSodium", "electrPotassium", "intestinalFunction",
                "biochemCortisol"), links(a, R.id.tvElectrolytes));
        assertEquals(list("infDogCampylobacter", "infDogSalmonella"), links(a, R.id.tvFaecal));

        // Acute then chronic again: the history opens, then chronic clears every finding.
        tap(a, R.id.acute);
        // Acute after chronic reopens the history and hides the chronic findings.
        assertTrue(shown(a, R.id.firstBtnUp) && shown(a, R.id.cbWeightLoss));
        assertFalse(shown(a, R.id.cbElectrolytes));
        tap(a, R.id.chronic, R.id.secondBtnDown);
        // Chronic again leaves cbElectrolytes unchecked and its note hidden even after the section
        // reopens.
        assertFalse(((CheckBox) a.findViewById(R.id.cbElectrolytes)).isChecked());
        assertFalse(shown(a, R.id.tvElectrolytes) || shown(a, R.id.tvFaecal) || shown(a, R.id.cbWeightLoss));
    }

    @Test
    public void vomitingCatTree() {
        giVomiting a = open(6);
        // Tapping dog then cat hides the dog duration question, so only one species tree shows.
        tap(a, R.id.dogBtn, R.id.catBtn, R.id.catAcute);
        assertFalse(shown(a, R.id.rgDodDuration));
        assertEquals(a.getString(R.string.cat_acute_vomiting_further_investigation), text(a, R.id.tvSnackBar2));

        tap(a, R.id.cbCatUrinary, R.id.cbCatFever, R.id.hxCatBtn);
        // The cat shortlist shows these four boxes and hides the pancreas and haematemesis boxes.
        for (int id : new int[]{R.id.cbCatMDB, R.id.cbCatXray, R.id.cbCatUltrasound, R.id.cbCatViral}) {
            assertTrue(shown(a, id));
        }
        assertFalse(shown(a, R.id.cbCatPancreas) || shown(a, R.id.cbCatHaematemeses));
        tap(a, R.id.cbCatViral);
        assertEquals(list("infCatFeLV", "infCatFIV", "infCatFIP", "infCatFPV"), links(a, R.id.tvCatViral));

        // Chronic hides the acute viral box, its note and header three; the electrolyte box in
        // section four links to calcium and then potassium.
        tap(a, R.id.catChronic);
        assertEquals(a.getString(R.string.cat_chronic_vomiting), text(a, R.id.tvSnackBar2));
        assertFalse(shown(a, R.id.cbCatViral) || shown(a, R.id.tvCatViral) || shown(a, R.id.thirdBtnDown));
        tap(a, R.id.fourthBtnDown, R.id.cbCatElectrolytes);
        assertEquals(list("electrCalcium", "electrPotassium"), links(a, R.id.tvCatElectrolytes));
    }
}
