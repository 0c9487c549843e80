/*
 * Drives the Calculator screen under Robolectric as a user would. The helpers type a weight and
 * confirm it with Done, choose a drug through the search box's filtered dropdown, or tap it in the
 * recent list, and each test then reads back the weight, species and dose texts. A dose depends on
 * the weight and species set before the pick, so each dose test first sets a weight or expects the
 * weight toast. The recent-drug list is checked in memory through myDrugArrayList and in the
 * "Calculator" shared preferences under "key", which the seeding tests expect the screen to read
 * on start and after a restart cycle.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Each call builds a fresh Calculator, so a second call in one test, as in the saved-recent
     * test, stands for the screen starting again.
     */
    private static Calculator start() {
        return Screens.start(Calculator.class);
    }

    /** Types a weight and confirms it with the keyboard's Done. */
    private static void weigh(Calculator a, String weight) {
        EditText et = a.findViewById(R.id.weightET);
        et.setText(weight);
        // The weight is accepted through the editor action, not a button; the tests expect the
        // field to be emptied after a good entry, and an empty or lone "." entry to keep the last
        // weight.
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Taps search, types the drug's name and taps its row in the dropdown. */
    private static void pick(Calculator a, String drug) {
        // Search must be tapped first: the launcher test shows search_text starts GONE and is
        // VISIBLE after a pick.
        a.findViewById(R.id.search).performClick();
        AutoCompleteTextView s = a.findViewById(R.id.search_text);
        s.requestFocus();
        s.setText(drug);
        // Waits at most 500 rounds of 2 ms until the adapter holds exactly the typed name as its
        // single row, so row 0 below is that drug; e.g. typing Amlodipine must narrow the list to
        // one entry. If the rounds run out, the steps below run on whatever the adapter then
        // holds.
        for (int i = 0; i < 500 && !(s.getAdapter().getCount() == 1 && drug.equals(s.getAdapter().getItem(0))); i++) {
            SystemClock.sleep(2); // the filter runs on its own thread
            // Idling runs the main-thread work posted when the filter publishes its results, which
            // is what changes the adapter count tested above.
            shadowOf(Looper.getMainLooper()).idle();
        }
        s.showDropDown();
        // The dropdown is shown and the looper idled so the popup's ListView has laid-out children
        // before row 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The popup lives in the private mPopup field; reaching its ListView by reflection
            // lets the click take the same item-click path as a real tap, and a missing field
            // fails the test as an AssertionError.
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListView rows = ((ListPopupWindow) popup.get(s)).getListView();
            rows.performItemClick(rows.getChildAt(0), 0, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the drug in the recent list. */
    private static void tapRecent(Calculator a, String drug) {
        ListView list = a.findViewById(R.id.toolList);
        // Taps the position equal to the drug's index in myDrugArrayList, so it assumes the rows
        // are in that list's order; tapRow finds the row by its text instead.
        shadowOf(list).performItemClick(a.myDrugArrayList.indexOf(drug));
    }

    /** Taps the row of the recent list that shows the drug, as a user picks it by what it reads. */
    private static void tapRow(Calculator a, String drug) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = a.findViewById(R.id.toolList);
        // Only laid-out rows are children, so a row scrolled off screen is not found; the h1000dp
        // tests make the screen tall enough to keep every row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(drug)) {
                // Adding the first visible position turns the child index into the adapter
                // position the click handler receives.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                shadowOf(Looper.getMainLooper()).idle(); // the screen redraws before the next step
                return;
            }
        }
        throw new AssertionError("no row shows " + drug);
    }

    @Test
    public void fromItsLauncherEntryWeightAndDrugPickShowDoseAndRecordRecentDrug() {
        Context app = RuntimeEnvironment.getApplication();
        // Builds the MAIN/LAUNCHER intent a home screen sends and keeps the match for Calculator,
        // so the test checks the manifest lists it as a launcher entry; with no match, entry stays
        // null.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent entry = null;
        for (ResolveInfo r : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (r.activityInfo.name.equals(Calculator.class.getName())) {
                entry = new Intent(launcher).setClassName(app, r.activityInfo.name);
            }
        }
        // setup runs create, start, post-create, resume and visible, so the title and views are
        // ready.
        Calculator a = Robolectric.buildActivity(Calculator.class, entry).setup().get();
        assertEquals("Drug Calculator", a.getTitle().toString());
        assertEquals(View.GONE, a.findViewById(R.id.search_text).getVisibility());
        weigh(a, "20");
        // 20 kg times about 2.2046 is 44.09, shown with one decimal as 44.1.
        assertEquals("20.0 kg / 44.1 pounds", text(a, R.id.tvWeight));
        assertEquals("", text(a, R.id.weightET));
        pick(a, "Benazepril");
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_text).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.toolList).getVisibility());
        // For a 20 kg dog 5.00 to 10.00 mg is 0.25 to 0.5 mg/kg, printed with two decimals between
        // the drug's description and administration strings.
        assertEquals(a.getString(R.string.benazepril) + "\nDose range: 5.00 mg - 10.00 mg\n"
                + a.getString(R.string.benazepril_adm), text(a, R.id.tvDose));
        assertEquals(Arrays.asList("Benazepril"), a.myDrugArrayList);
    }

    @Test
    public void unitSwitchConvertsBothWaysAndEmptyDoneChangesNothing() {
        Calculator a = start();
        weigh(a, "4");
        assertEquals("4.0 kg / 8.8 pounds", text(a, R.id.tvWeight));
        // An empty Done keeps the previous weight.
        weigh(a, "");
        assertEquals("4.0 kg / 8.8 pounds", text(a, R.id.tvWeight));
        ((Switch) a.findViewById(R.id.weightToggle)).performClick();
        // Switching units clears the shown weight; the next entry is read as pounds, so 22.05 lb
        // shows as 22.1 and 22.05 / 2.2046 gives 10.0 kg.
        assertEquals("", text(a, R.id.tvWeight));
        weigh(a, "22.05");
        assertEquals("22.1 pounds / 10.0 kg", text(a, R.id.tvWeight));
    }

    @Test
    public void loneDecimalPointDoneChangesNothingInEitherUnit() {
        Calculator a = start();
        weigh(a, "4");
        weigh(a, ".");
        assertEquals("4.0 kg / 8.8 pounds", text(a, R.id.tvWeight));
        ((Switch) a.findViewById(R.id.weightToggle)).performClick();
        weigh(a, "22.05");
        weigh(a, ".");
        assertEquals("22.1 pounds / 10.0 kg", text(a, R.id.tvWeight));
    }

    @Test
    public void speciesToggleNamesAndColoursTheSpecies() {
        Calculator a = start();
        TextView tv = a.findViewById(R.id.tvSpecies);
        assertEquals(a.getString(R.string.selected_species, "dog"), tv.getText().toString());
        a.findViewById(R.id.toggle).performClick();
        assertEquals(a.getString(R.string.selected_species, "cat"), tv.getText().toString());
        Spanned s = (Spanned) tv.getText();
        // Only the first colour span is checked, and it must cover exactly the word cat inside the
        // formatted species text.
        ForegroundColorSpan span = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals("cat", s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
    }

    @Test
    public void eachDrugsDoseForEachSpeciesBySearchAndRecentList() {
        Calculator a = start();
        String agl = a.getString(R.string.aglepristone), allo = a.getString(R.string.allopurinol);
        String aml = a.getString(R.string.amlodipine), ben = a.getString(R.string.benazepril);
        String[][] dog = {
            {"Aglepristone / Alizin", agl + "\nDose: 5.00 ml Alizin\n" + a.getString(R.string.aglepristone_adm_dogs)},
            {"Allopurinol", allo + "\nUric acid urolithiasis dissolution: 150.00 mg  PO q8h or 225.00 mg PO q12h"
                    + " for up to 4 weeks\nUric acid urolithiasis prevention: 150.00 mg  - 225.00 mg  PO q24h"},
            {"Amlodipine", aml + "\nDose range: 1.50 mg - 7.50 mg\n" + a.getString(R.string.amlodipine_adm)},
            {"Benazepril", ben + "\nDose range: 3.75 mg - 7.50 mg\n" + a.getString(R.string.benazepril_adm)}};
        String[][] cat = {
            {"Aglepristone / Alizin", agl + "\nDose for pregnancy termination and pyometra: 7.50 ml Alizin"
                    + "\nDose for fibrodenomatous hyperplasia 10.00 ml Alizin\n" + a.getString(R.string.aglepristone_adm_dogs)},
            {"Allopurinol", allo + "\nDose range: 150.00 mg - 300.00 mg"},
            {"Amlodipine", aml + "\nDose range: 0.63 mg - 1.25 mg\n" + a.getString(R.string.amlodipine_adm)},
            {"Benazepril", ben + "\nDose range: 7.50 mg - 15.00 mg\n" + a.getString(R.string.benazepril_adm)}};
        // At 15 kg, e.g., dog benazepril 3.75 to 7.50 mg is 0.25 to 0.5 mg/kg, and 0.625 mg for a
        // cat prints as 0.63 with two decimals.
        weigh(a, "15");
        // Dog runs first because the screen starts on dog; the toggle click after each pass
        // switches species for the next.
        for (String[][] species : new String[][][] {dog, cat}) {
            for (String[] drug : species) {
                pick(a, drug[0]);
                assertEquals(drug[0], drug[1], text(a, R.id.tvDose));
                ((TextView) a.findViewById(R.id.tvDose)).setText(""); // so the recent tap must fill it
                tapRecent(a, drug[0]);
                assertEquals(drug[0] + " (recent)", drug[1], text(a, R.id.tvDose));
            }
            a.findViewById(R.id.toggle).performClick();
        }
    }

    @Test
    public void pickWithoutWeightToastsAndShowsNoDose() {
        Calculator a = start();
        // The pick still records Amlodipine as a recent drug, otherwise tapRecent below would find
        // no index for it.
        pick(a, "Amlodipine");
        assertEquals("Please insert weight", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tvDose));
        // The toast record is cleared so the next check sees a toast raised by the recent tap, not
        // the search pick.
        ShadowToast.reset();
        tapRecent(a, "Amlodipine");
        assertEquals("Please insert weight", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tvDose));
    }

    @Test
    public void recentDrugsAreSavedAndReadBackWhenTheScreenStartsAgain() {
        Calculator a = start();
        weigh(a, "10");
        pick(a, "Allopurinol");
        pick(a, "Amlodipine");
        // A string set keeps no order, so both sides are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("Allopurinol", "Amlodipine")), RuntimeEnvironment.getApplication()
                .getSharedPreferences("Calculator", Context.MODE_PRIVATE).getStringSet("key", null));
        Calculator again = start();
        assertEquals(new HashSet<>(Arrays.asList("Allopurinol", "Amlodipine")), new HashSet<>(again.myDrugArrayList));
        ListView list = again.findViewById(R.id.toolList);
        assertEquals(2, list.getAdapter().getCount());
        weigh(again, "10");
        tapRecent(again, "Amlodipine");
        // At 10 kg amlodipine is 1.00 to 5.00 mg, the same 0.1 to 0.5 mg/kg as the 15 kg dog case.
        assertTrue(text(again, R.id.tvDose).contains("1.00 mg - 5.00 mg"));
    }

    @Test
    public void savedRecentDrugsAreListedOnceAfterLeavingAndComingBack() {
        HashSet<String> saved = new HashSet<>(Arrays.asList("Allopurinol", "Amlodipine"));
        RuntimeEnvironment.getApplication().getSharedPreferences("Calculator", Context.MODE_PRIVATE).edit()
                .putStringSet("key", saved).commit();
        ActivityController<Calculator> c = Robolectric.buildActivity(Calculator.class).setup();
        // The restart cycle must not list the saved drugs a second time; the count must stay 2.
        c.pause().stop().restart().resume();
        ListView list = c.get().findViewById(R.id.toolList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(saved, new HashSet<>(c.get().myDrugArrayList));
    }

    @Test
    @Config(qualifiers = "h1000dp") // every row stays on screen under a dose
    public void recentRowTappedAfterLeavingAndComingBackShowsThatDrugsDose() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Calculator", Context.MODE_PRIVATE).edit()
                .putStringSet("key", new HashSet<>(Arrays.asList("Allopurinol", "Amlodipine"))).commit();
        ActivityController<Calculator> c = Robolectric.buildActivity(Calculator.class).setup();
        Calculator a = c.get();
        weigh(a, "10");
        // The same activity is tapped before and after the restart cycle, so the click handler
        // must still map each row to its drug once the list is refilled.
        tapRow(a, "Amlodipine");
        c.pause().stop().restart().resume();
        tapRow(a, "Amlodipine");
        // The dose text is the assertion message, so a failure shows what was drawn instead.
        assertTrue(text(a, R.id.tvDose), text(a, R.id.tvDose).startsWith(a.getString(R.string.amlodipine)));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void recentRowsTappedOneAfterAnotherShowEachDrugsDose() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Calculator", Context.MODE_PRIVATE).edit()
                .putStringSet("key", new HashSet<>(Arrays.asList("Allopurinol", "Amlodipine"))).commit();
        Calculator a = start();
        weigh(a, "10");
        // Amlodipine comes back after Allopurinol to show that repeated taps switch the dose back
        // and forth.
        for (String drug : new String[] {"Amlodipine", "Allopurinol", "Amlodipine"}) {
            tapRow(a, drug);
            assertTrue(drug, text(a, R.id.tvDose).startsWith(a.getString(drug.equals("Amlodipine") ? R.string.amlodipine : R.string.allopurinol)));
        }
    }
}
