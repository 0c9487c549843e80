/*
 * Checks that the package's launch intent names A0, and that A0 built from it with no stored
 * preferences shows its start button and opens the disclaimer first.
 */
package com.belsarix.vetddx22;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsA0WhichShowsStartButtonAndOpensDisclaimerOnFirstRun() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(A0.class.getName(), launch.getComponent().getClassName());

        A0 main = Robolectric.buildActivity(A0.class, launch).setup().get();

        assertEquals(View.VISIBLE, main.findViewById(R.id.startButton).getVisibility());
        // With no doNotShow stored, the first activity started is the disclaimer.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(disclaimer.class.getName(), next.getComponent().getClassName());
    }
}
