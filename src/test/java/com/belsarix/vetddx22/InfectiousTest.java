/*
 * Drives the infectious-disease menu, its cat and dog indexes and their disease pages under
 * Robolectric the way a user would. Each test builds the menu activity, clicks a species button,
 * and starts the index from the intent that click recorded. Rows are then tapped through the
 * list's shadow, and searches go through the search box's filtered adapter. Every page is rebuilt
 * from its captured intent, so it gets the same extras the app sent. The two page-name arrays are
 * in list order, so row i of an index must open the class built from element i.
 */
package com.belsarix.vetddx22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The infectious menu, the cat and dog indexes, their search, and the disease pages. */
@RunWith(RobolectricTestRunner.class)
public class InfectiousTest {

    /**
     * Suffixes after "infCat", one per cat row in list order; the 37 entries must match the row
     * count asserted in everyCatRowOpensThePageItNames. Row 30 is "Rabies", which
     * listRowOpensItsPageWithItsTitle relies on.
     */
    private static final String[] CAT_PAGES = {"Anaplasma", "Aspergillosis", "Babesia", "Bartonella",
            "Bordetella", "Borna", "Capnocytophaga", "Chlamydophila", "Cowpox", "Coxiella", "Cryptococcosis",
            "Cytauxzoonosis", "Dermatophytosis", "Calicivirus", "Herpes", "FIV", "FIP", "FeLV", "FPV",
            "Papilloma", "Tularemia", "Giardia", "H5N1", "Haemoplasmosis", "Hepatozoon", "Leishmania", "Lepto",
            "Lungworm", "Mycobacteria", "Pasteurella", "Rabies", "Sporotrichosis", "Strepto", "SystemicMycoses",
            "Toxoplasma", "Tritrichomonas", "Yersinia"};
    /**
     * Each entry is the whole name after "inf" rather than after "infDog", because dog rows 14 and
     * 15 open the cat pages infCatCapnocytophaga and infCatCoxiella. Row 12 is "DogParvo", which
     * the title test relies on.
     */
    private static final String[] DOG_PAGES = {"DogActinomycosis", "DogAnaplasma", "DogAspergillosis",
            "DogBabesia", "DogBartonella", "DogBlastomycosis", "DogBordetella", "DogBrucella",
            "DogCampylobacter", "DogCoronavirus", "DogDistemper", "DogHerpes", "DogParvo", "DogResp",
            "CatCapnocytophaga", "CatCoxiella", "DogCryptococcus", "DogDemodex", "DogDermatophytosis",
            "DogEhrlichia", "DogClostridium", "DogGiardiasis", "DogHeartworm", "DogHepatozoon",
            "DogHistoplasma", "DogLeishmania", "DogLepto", "DogLungworm", "DogLyme", "DogMalassezia",
            "DogPythium", "DogRabies", "DogRMSF", "DogSalmonella", "DogSporotrichosis", "DogTetanus",
            "DogPapilloma"};

    /** Opens an index from the pack's menu, as a user does. */
    private Activity openIndex(int buttonId) {
        // A fresh menu is built on every call, so each index opened in a test has its own menu and
        // intent queue.
        infectious menu = Robolectric.buildActivity(infectious.class).setup().get();
        menu.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click is read
        // exactly once.
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Any button other than catBtn is expected to open the dog index.
        Class<? extends Activity> cls = buttonId == R.id.catBtn ? infCat.class : infDog.class;
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The index is started with the recorded intent itself rather than a new one, so any
        // extras the menu put on it reach the index.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private ListView list(Activity index) {
        ListView list = index.findViewById(R.id.toolList);
        // populateItems makes the list create its row views without a layout pass;
        // performItemClick needs those rows to exist.
        shadowOf(list).populateItems();
        return list;
    }

    /** Taps the row at position and returns the page it opened, started from that intent. */
    private Activity tapRow(Activity index, ListView list, int position) {
        // The click goes to the list's own OnItemClickListener, so the intent read next is the one
        // the index started for this row.
        shadowOf(list).performItemClick(position);
        Intent next = shadowOf(index).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The target class is loaded from the intent's component name, so the test can build
            // whatever page the row or suggestion chose. The cast is unchecked; a non-Activity
            // class would fail later, in buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component naming a class that does not exist fails the test as an assertion rather
            // than as an error.
            throw new AssertionError(e);
        }
    }

    /** Types into the search box and picks the suggestion at position in the dropdown it filtered. */
    private Activity searchPick(Activity index, String typed, int position, String expectedText) {
        // The search button has to be clicked first, because it is what makes the search box
        // visible (see searchSwapsListForBoxAndCatBackSwapsThemBack).
        index.findViewById(R.id.search).performClick();
        AutoCompleteTextView box = index.findViewById(R.id.search_text);
        box.setText(typed);
        ListAdapter suggestions = box.getAdapter();
        // Android's Filter works on a background thread and posts its results to the main looper.
        // Until they arrive, the adapter still holds all 37 unfiltered entries. The loop idles the
        // looper and sleeps until the count changes, giving up after 200 rounds of 10 ms; after
        // that, the assertion below runs on whatever the adapter holds.
        for (int i = 0; i < 200 && suggestions.getCount() == 37; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // Checking the suggestion text before picking means a wrong filter fails here, not later
        // on a confusing page class.
        assertEquals(expectedText, suggestions.getItem(position));
        // No dropdown popup exists in the test, so a throwaway ListView over the filtered adapter
        // stands in as the parent passed to the listener.
        ListView dropdown = new ListView(index);
        dropdown.setAdapter(suggestions);
        // The listener is called directly with the position for both the position and the row id.
        box.getOnItemClickListener().onItemClick(dropdown, null, position, position);
        Intent next = shadowOf(index).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    private static void assertPage(Class<?> expected, Activity page) {
        assertEquals(expected, page.getClass());
        ViewGroup content = page.findViewById(android.R.id.content);
        // Exactly one child under android.R.id.content means the page set its layout once.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void menuButtonsOpenCatAndDogIndexes() {
        assertEquals(infCat.class, openIndex(R.id.catBtn).getClass());
        assertEquals(infDog.class, openIndex(R.id.dogBtn).getClass());
    }

    @Test
    public void listRowOpensItsPageWithItsTitle() {
        Activity cat = openIndex(R.id.catBtn);
        Activity page = tapRow(cat, list(cat), 30);
        assertPage(infCatRabies.class, page);
        assertEquals("Rabies", page.getTitle().toString());
        Activity dog = openIndex(R.id.dogBtn);
        page = tapRow(dog, list(dog), 12);
        assertPage(infDogParvo.class, page);
        assertEquals("Canine Parvovirus - CPV", page.getTitle().toString());
    }

    @Test
    public void searchSwapsListForBoxAndCatBackSwapsThemBack() {
        // Both indexes must start with the list shown and the box hidden, and must swap the two on
        // search. The back-button behaviour is checked only for the cat index.
        for (int btn : new int[] {R.id.catBtn, R.id.dogBtn}) {
            Activity index = openIndex(btn);
            View box = index.findViewById(R.id.search_text);
            View list = index.findViewById(R.id.toolList);
            assertEquals(View.GONE, box.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            index.findViewById(R.id.search).performClick();
            assertEquals(View.VISIBLE, box.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
            if (index instanceof infCat) {
                ((AutoCompleteTextView) box).setText("Rab");
                // With text typed and search open, back restores the list, hides and empties the
                // box, and leaves the activity running.
                index.onBackPressed();
                assertEquals(View.VISIBLE, list.getVisibility());
                // Either GONE or INVISIBLE is accepted for the box after back.
                assertTrue(box.getVisibility() != View.VISIBLE);
                assertEquals("", ((AutoCompleteTextView) box).getText().toString());
                assertTrue(!index.isFinishing());
            }
        }
    }

    @Test
    public void searchPickOpensThePageOfItsTextNotOfItsSuggestionPosition() {
        assertPage(infCatRabies.class, searchPick(openIndex(R.id.catBtn), "Rab", 0, "Rabies"));
        // Fifth of the seven "Feline" suggestions; list row 5 would open infCatBorna.
        assertPage(infCatFPV.class, searchPick(openIndex(R.id.catBtn), "Feline", 5, "Feline Panleukopenia"));
        assertPage(infDogParvo.class, searchPick(openIndex(R.id.dogBtn), "Parvo", 0, "Canine Parvovirus"));
    }

    @Test
    public void everyCatRowOpensThePageItNames() {
        Activity cat = openIndex(R.id.catBtn);
        ListView list = list(cat);
        assertEquals(37, list.getCount());
        for (int i = 0; i < 37; i++) {
            Activity page = tapRow(cat, list, i);
            // The "row i" message names the failing row; the expected name is "infCat" plus
            // CAT_PAGES[i].
            assertEquals("row " + i, "com.belsarix.vetddx22.infCat" + CAT_PAGES[i], page.getClass().getName());
            assertPage(page.getClass(), page);
            // A cat page's title is its entry's text.
            assertEquals(list.getItemAtPosition(i), page.getTitle().toString());
        }
    }

    @Test
    public void everyDogRowOpensThePageItNames() {
        Activity dog = openIndex(R.id.dogBtn);
        ListView list = list(dog);
        assertEquals(37, list.getCount());
        for (int i = 0; i < 37; i++) {
            Activity page = tapRow(dog, list, i);
            assertEquals("row " + i, "com.belsarix.vetddx22.inf" + DOG_PAGES[i],
                    page.getClass().getName());
            assertPage(page.getClass(), page);
            // Dog page titles are only required to be non-empty, unlike cat titles, which must
            // equal the row text.
            assertTrue("row " + i, page.getTitle().length() > 0);
        }
    }
}
