package com.belsarix.vetddx22;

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
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cat history scoring of cough, dyspnoea and nasal discharge: the history button ranks the
 * causes by score, ties going to the alphabetically later name, and reopening the history starts
 * again from the starting scores.
 */
@RunWith(RobolectricTestRunner.class)
public class CardioCatHistoryTest {

    /** Opens the history with openId, ticks the boxes and presses the history button. */
    private static void rank(Activity a, int openId, int... boxes) {
        tap(a, openId);
        tap(a, boxes);
        tap(a, R.id.hxBtnOpen);
    }

    private static final String FBD = "feline bronchial disease", BACT = "bacterial pneumonia",
            NEO = "neoplasia", FB = "foreign body", VIRAL = "viral pneumonia (rare)", LAR = "laryngeal paralysis";

    @Test
    public void coughCatHistoryRanksSixDiseasesAndShowsFlags() {
        cardioDogCough a = start(cardioDogCough.class);
        tap(a, R.id.catBtn);
        // No box: the starting scores, ties ranked alphabetically later first.
        rank(a, R.id.secondBtnDownCat);
        assertEquals(a.getString(R.string.cough_cat_dx, FBD, BACT, NEO, FB, VIRAL, LAR), text(a, R.id.tvSnackBar3));
        assertEquals("    ", text(a, R.id.tvSnackBar4));
        assertFalse(shown(a, R.id.tvSnackBar5) || shown(a, R.id.HxLayoutCat));
        assertTrue(shown(a, R.id.hxBtnClose));

        // Gag lifts laryngeal paralysis into a three-way tie at 1, which it wins.
        rank(a, R.id.secondBtnDownCat, R.id.cbGagCat);
        assertEquals(a.getString(R.string.cough_cat_dx, LAR, FBD, BACT, NEO, FB, VIRAL), text(a, R.id.tvSnackBar3));

        // Reopening resets the scores (gag is gone); URT assigns rather than adds; flags give sentences.
        rank(a, R.id.secondBtnDownCat, R.id.cbIntermittentCat, R.id.cbURTCat, R.id.cbLungCat,
                R.id.cbBromideCat, R.id.cbHeartCat);
        assertEquals(a.getString(R.string.cough_cat_dx, NEO, FB, BACT, VIRAL, LAR, FBD), text(a, R.id.tvSnackBar3));
        assertEquals(" Consider bromide-associated lower airway disease.   Rule out cardiac disease - rare cause"
                + " of cough in cats - consider echocardiography or NT-proBNP test.", text(a, R.id.tvSnackBar4));
        TextView urt = a.findViewById(R.id.tvSnackBar5);
        Spanned s = (Spanned) urt.getText();
        ClickableSpan link = s.getSpans(0, s.length(), ClickableSpan.class)[0];
        assertEquals("nasal discharge", s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString());
        link.onClick(urt);
        assertEquals(cardioDogNasal.class.getName(), next(a));
        assertFalse(((CheckBox) a.findViewById(R.id.cbURTCat)).isChecked());

        // Systemic sets fbd to -1 and noise takes one more; lungworm and heartworm are flags only.
        rank(a, R.id.secondBtnDownCat, R.id.cbIntermittentCat, R.id.cbSystemicCat, R.id.cbNoiseCat,
                R.id.cbLungwormCat, R.id.cbHeartwormCat);
        assertEquals(a.getString(R.string.cough_cat_dx, NEO, FB, BACT, LAR, VIRAL, FBD), text(a, R.id.tvSnackBar3));
        assertEquals("  Rule out lungworm disease. Rule out heartworm-associated respiratory disease (HARD). ",
                text(a, R.id.tvSnackBar4));

        // Fever moves bacterial pneumonia up and feline bronchial disease down; the hide button
        // clears the results.
        rank(a, R.id.secondBtnDownCat, R.id.cbAspirationCat, R.id.cbFeverCat);
        assertEquals(a.getString(R.string.cough_cat_dx, BACT, NEO, FB, FBD, VIRAL, LAR), text(a, R.id.tvSnackBar3));
        tap(a, R.id.hxBtnClose);
        assertFalse(shown(a, R.id.tvSnackBar3) || shown(a, R.id.tvSnackBar4) || shown(a, R.id.tvSnackBar5));
        assertTrue(shown(a, R.id.hxBtnOpen));
    }

    private static final String URT = "upper respiratory tract disease", LARD = "laryngeal disease (paralysis, neoplasia)",
            FIP = "feline infectious peritonitis (FIP)", LW = "lungworm disease", INF = "infection (bacterial pneumonia, pyothorax)",
            ASP = "aspiration pneumonia", BRON = "bronchial disease (feline bronchial disease, foreign body, smoke inhalation)",
            PLEU = "pleural disease (cardiac, neoplasic, bacterial pyothorax, chylothorax, FIP)";

    @Test
    public void dyspnoeaCatHistoryRanksNineCausesThroughTheListener() {
        cardioDogDyspnoea a = start(cardioDogDyspnoea.class);
        assertTrue(shadowOf((android.view.View) a.findViewById(R.id.hxBtnOpen)).getOnClickListener() instanceof CardioDogDyspnoeaClickListener);
        tap(a, R.id.catBtn);
        rank(a, R.id.thirdBtnDownCat);
        assertEquals(a.getString(R.string.dyspnoea_cat_dx, PLEU, INF, BRON, NEO, ASP, URT, LW, LARD, FIP),
                text(a, R.id.tvSnackBar4));
        assertFalse(shown(a, R.id.HxLayoutCat));
        assertTrue(shown(a, R.id.thirdBtnDownCat));

        // URT and gag: laryngeal 5; URT and neoplasia tie at 3; pleural falls to -1.
        rank(a, R.id.thirdBtnDownCat, R.id.cbURT, R.id.cbGag);
        assertEquals(a.getString(R.string.dyspnoea_cat_dx, LARD, URT, NEO, INF, BRON, ASP, LW, FIP, PLEU),
                text(a, R.id.tvSnackBar4));
        assertFalse(((CheckBox) a.findViewById(R.id.cbURT)).isChecked() || ((CheckBox) a.findViewById(R.id.cbGag)).isChecked());

        // Reopening resets: pyrexia alone puts infection first and bronchial below zero.
        rank(a, R.id.thirdBtnDownCat, R.id.cbPyrexia);
        assertEquals(a.getString(R.string.dyspnoea_cat_dx, INF, PLEU, NEO, ASP, URT, LW, LARD, FIP, BRON),
                text(a, R.id.tvSnackBar4));

        // The remaining boxes: paradoxical, ascites, cough, aspiration and lungworm.
        rank(a, R.id.thirdBtnDownCat, R.id.cbParadoxical, R.id.cbAscitis, R.id.cbCough, R.id.cbAspiration, R.id.cbLungworm);
        assertEquals(a.getString(R.string.dyspnoea_cat_dx, BRON, ASP, PLEU, FIP, LW, INF, NEO, URT, LARD),
                text(a, R.id.tvSnackBar4));
        tap(a, R.id.hxBtnClose);
        assertFalse(shown(a, R.id.tvSnackBar4));
        assertTrue(shown(a, R.id.hxBtnOpen));
    }

    private static final String CRS = "chronic rhinosinusitis", DENT = "dental disease", FUN = "fungal infection",
            POLYP = "nasopharyngeal polyp", STEN = "nasopharyngeal stenosis";
    private static final String COAG = "Rule out coagulopathy and hypertension before further investigation.";

    @Test
    public void nasalCatHistoryRanksSevenCausesAndAddsCoagulopathyOnlyWithEpistaxis() {
        cardioDogNasal a = start(cardioDogNasal.class);
        tap(a, R.id.catBtn);
        rank(a, R.id.thirdBtnDownCat);
        assertEquals(a.getString(R.string.nasal_cat_dx, CRS, NEO, FB, STEN, POLYP, FUN, DENT, ""), text(a, R.id.tvSnackBar5));
        assertFalse(shown(a, R.id.DxCatLayout));

        // Noise: polyp is set to fungal + 1; neoplasia, polyp and foreign body tie at 2.
        rank(a, R.id.thirdBtnDownCat, R.id.cbNoise);
        assertEquals(a.getString(R.string.nasal_cat_dx, CRS, NEO, POLYP, FB, STEN, FUN, DENT, ""), text(a, R.id.tvSnackBar5));

        // Reopening resets; oral and otic put dental disease first.
        rank(a, R.id.thirdBtnDownCat, R.id.cbOral, R.id.cbOtic);
        assertEquals(a.getString(R.string.nasal_cat_dx, DENT, POLYP, FB, NEO, FUN, STEN, CRS, ""), text(a, R.id.tvSnackBar5));

        rank(a, R.id.thirdBtnDownCat, R.id.cbEpistaxis);
        assertEquals(a.getString(R.string.nasal_cat_dx, NEO, FB, FUN, DENT, CRS, STEN, POLYP, COAG), text(a, R.id.tvSnackBar5));

        // The other boxes; the coagulopathy line is gone again after the reset.
        rank(a, R.id.thirdBtnDownCat, R.id.cbDyspnoea, R.id.cbOCular, R.id.cbNeurologic, R.id.cbFacial, R.id.cbPharynx);
        assertEquals(a.getString(R.string.nasal_cat_dx, NEO, FUN, FB, DENT, POLYP, STEN, CRS, ""), text(a, R.id.tvSnackBar5));
        assertFalse(text(a, R.id.tvSnackBar5).contains(COAG));
        tap(a, R.id.hxBtnClose);
        assertFalse(shown(a, R.id.tvSnackBar5));
    }
}
