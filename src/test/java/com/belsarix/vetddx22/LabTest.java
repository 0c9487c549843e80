/*
 * Checks that the lab menu and its electrolytes submenu send each list row, in order, to its own
 * screen. The shared Screens helpers are used to start a menu and read the screen it launched.
 */
package com.belsarix.vetddx22;

import static com.belsarix.vetddx22.Screens.next;
import static com.belsarix.vetddx22.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListView;

@RunWith(RobolectricTestRunner.class)
public class LabTest {

    // Taps each row of the menu's list and checks the screen it opens.
    private static void assertRowsOpen(Class<? extends Activity> menu, int listId, Class<?>... targets) {
        Activity a = start(menu);
        ShadowListView list = shadowOf((ListView) a.findViewById(listId));
        list.populateItems();
        // Only the first targets.length rows are tapped, and each is checked before the next, so a
        // failure names the first wrong row.
        for (int i = 0; i < targets.length; i++) {
            list.performItemClick(i);
            assertEquals("row " + i, targets[i].getName(), next(a));
        }
    }

    @Test
    public void labMenuRowsOpenTheirScreens() {
        // Expected screens are listed in row order, from row 0 (electrolytes) to row 4 (intestinal
        // function).
        assertRowsOpen(lab.class, R.id.toolList, labElectrolytes.class, labBiochemistry.class,
                labHaematology.class, labCoagulation.class, intestinalFunction.class);
    }

    @Test
    public void electrolytesMenuRowsOpenTheirScreens() {
        // This menu keeps its rows in R.id.problem_list, not toolList, which is why the list id is
        // a parameter.
        assertRowsOpen(labElectrolytes.class, R.id.problem_list, electrCalcium.class,
                electrPhosphate.class, electrPotassium.class, electrSodium.class);
    }
}
