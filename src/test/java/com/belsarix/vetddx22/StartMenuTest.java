/*
 * Robolectric tests that walk the first screens of the app: the start screen A0, the disclaimer,
 * the category menu A1 and the AppBilling purchase screen. Each test builds one activity, clicks
 * views or menu items, then reads the activity it started through next() and the SharedPreferences
 * file "MyPrefsFile", which the app and the tests both read and write. The BillingClient used here
 * answers every purchase flow as unpaid, so paid or already-owned answers are pushed straight into
 * the client's private listener, reached by reflection.
 */
package com.belsarix.vetddx22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    // Per pack: flag key, A1 button, pack screen, buy button, its text box, the text box's label.
    private static final String[] FLAGS = {"infectious", "respiratory", "renal", "gi"};
    /**
     * These arrays are read in parallel: index i names one pack in every array, so index 1 ties
     * the "respiratory" flag to cardioBtn, cardioDog and RespBuyBtn, and reordering one array
     * alone breaks every loop below.
     */
    private static final int[] PACK_BTNS = {R.id.infectiousBtn, R.id.cardioBtn, R.id.kidneyBtn, R.id.giBtn};
    private static final Class<?>[] PACKS = {infectious.class, cardioDog.class, renal.class, gi.class};
    private static final int[] BUY_BTNS = {R.id.infBuyBtn, R.id.RespBuyBtn, R.id.RenalBuyBtn, R.id.GIBuyBtn};
    private static final int[] BOXES = {R.id.infTextBox, R.id.respTextBox, R.id.renalTextBox, R.id.giTextBox};
    private static final String[] LABELS = {"Infectious", "Cardio / Respiratory", "Renal", "GI"};

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /**
     * Unlike Screens.next, this falls back to the intent's action when it names no component,
     * which is what a chooser intent gives (ACTION_CHOOSER); Robolectric's getNextStartedActivity
     * also removes the intent it returns, so each call reads the following start.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /**
     * values must hold at least FLAGS.length entries, since values[i] is stored under FLAGS[i];
     * commit() writes synchronously, so the next click already reads the new flags.
     */
    private static void setFlags(int... values) {
        SharedPreferences.Editor e = prefs().edit();
        for (int i = 0; i < FLAGS.length; i++) e.putInt(FLAGS[i], values[i]);
        e.commit();
    }

    private static void assertNoFlags() {
        for (String f : FLAGS) assertEquals(f, 0, prefs().getInt(f, 0));
    }

    @Test
    public void mainScreenOpensCategoryMenuAndSkipsDisclaimerOnceDoNotShowIsStored() {
        prefs().edit().putInt("doNotShow", 1).commit();
        A0 a = Robolectric.buildActivity(A0.class).setup().get();
        assertNotNull(a.getActionBar());
        assertNull(next(a));
        a.findViewById(R.id.startButton).performClick();
        assertEquals(A1.class.getName(), next(a));
    }

    @Test
    public void disclaimerBoxCombinations() {
        boolean[][] cases = {{false, false}, {false, true}, {true, false}, {true, true}};
        for (boolean[] c : cases) {
            // Clearing first keeps one case's stored values from leaking into the next.
            prefs().edit().clear().commit();
            disclaimer d = Robolectric.buildActivity(disclaimer.class).setup().get();
            ((CheckBox) d.findViewById(R.id.cbAccept)).setChecked(c[0]);
            ((CheckBox) d.findViewById(R.id.cbDoNotShow)).setChecked(c[1]);
            d.findViewById(R.id.btnOk).performClick();
            String msg = "accept=" + c[0] + " doNotShow=" + c[1];
            // Only a ticked accept box opens A0, and each box is stored on its own: accept=false,
            // doNotShow=true gives no screen, accept 0 and doNotShow 1.
            assertEquals(msg, c[0] ? A0.class.getName() : null, next(d));
            assertEquals(msg, c[0] ? 1 : 0, prefs().getInt("accept", 0));
            assertEquals(msg, c[1] ? 1 : 0, prefs().getInt("doNotShow", 0));
        }
    }

    @Test
    public void optionsMenuEmailDisclaimerAndShare() {
        A0 a = Robolectric.buildActivity(A0.class).setup().get();
        // Prefs are empty here, so A0 starts the disclaimer; reading that intent now keeps it from
        // being mistaken for the email chooser below.
        shadowOf(a).getNextStartedActivity(); // the first-run disclaimer

        assertTrue(shadowOf(a).clickMenuItem(R.id.email));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("VetDdx2.1 app", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertTrue(shadowOf(a).clickMenuItem(R.id.disclaimer));
        assertEquals(disclaimer.class.getName(), next(a));

        assertTrue(shadowOf(a).clickMenuItem(R.id.nav_share));
        chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getText(R.string.send_to), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check this: https://play.google.com/store/apps/details?id=com.belsarix.vetddx22",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // No app can take the chooser: the email item toasts instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(a).clickMenuItem(R.id.email);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryMenuOpensLabAndEachPackOnlyWithItsOwnFlag() {
        A1 a = Robolectric.buildActivity(A1.class).setup().get();
        a.findViewById(R.id.labBtn).performClick();
        assertEquals(lab.class.getName(), next(a));
        // open = -1 is the case with no flag set; for open = 1 the flags are {0,1,0,0}, so only
        // cardioBtn opens cardioDog and the other three buttons open AppBilling.
        for (int open = -1; open < FLAGS.length; open++) {
            int[] values = new int[FLAGS.length];
            if (open >= 0) values[open] = 1;
            setFlags(values);
            for (int i = 0; i < FLAGS.length; i++) {
                a.findViewById(PACK_BTNS[i]).performClick();
                String want = (i == open ? PACKS[i] : AppBilling.class).getName();
                assertEquals("flag " + (open < 0 ? "none" : FLAGS[open]) + ", button " + i, want, next(a));
            }
        }
    }

    @Test
    public void buyButtonsAnsweredUnpaidLeavePacksLocked() {
        // Each buy tap ends BILLING_UNAVAILABLE in this client, so labels stay, buttons stay
        // enabled, no screen opens and no flag is written.
        AppBilling b = Robolectric.buildActivity(AppBilling.class).setup().get();
        for (int i = 0; i < FLAGS.length; i++) {
            assertEquals(LABELS[i], ((TextView) b.findViewById(BOXES[i])).getText().toString());
            b.findViewById(BUY_BTNS[i]).performClick();
            assertEquals(LABELS[i], ((TextView) b.findViewById(BOXES[i])).getText().toString());
            assertTrue(b.findViewById(BUY_BTNS[i]).isEnabled());
        }
        assertNull(next(b));
        assertNoFlags();
    }

    /**
     * Reads AppBilling's private billingClient and that client's private listener, the same one
     * launchBillingFlow calls; renaming either field makes this fail with NoSuchFieldException.
     */
    private static PurchasesUpdatedListener store(AppBilling b) throws Exception {
        Field client = AppBilling.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        Field listener = BillingClient.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (PurchasesUpdatedListener) listener.get(client.get(b));
    }

    private static BillingResult code(int c) {
        return BillingResult.newBuilder().setResponseCode(c).build();
    }

    /**
     * An unlocked pack means four things at once: its flag is 1, its box shows the "available"
     * string, its buy button is disabled and its pack screen was started.
     */
    private static void assertUnlocked(AppBilling b, int i) {
        assertEquals(1, prefs().getInt(FLAGS[i], 0));
        assertEquals(b.getString(R.string.available), ((TextView) b.findViewById(BOXES[i])).getText().toString());
        assertFalse(b.findViewById(BUY_BTNS[i]).isEnabled());
        assertEquals(PACKS[i].getName(), next(b));
    }

    @Test
    public void purchasePlayedByTheStoreUnlocksItsPackAndIsAcknowledged() throws Exception {
        AppBilling b = Robolectric.buildActivity(AppBilling.class).setup().get();
        PurchasesUpdatedListener store = store(b);
        // A pending purchase unlocks nothing.
        store.onPurchasesUpdated(code(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                new Purchase("{\"productId\":\"gi\",\"purchaseToken\":\"t\",\"purchaseState\":0}", "")));
        assertNoFlags();
        for (int i = 0; i < FLAGS.length; i++) {
            // Resetting keeps the toast check on this iteration's purchase rather than an earlier
            // one.
            ShadowToast.reset();
            String json = "{\"productId\":\"" + FLAGS[i] + "\",\"purchaseToken\":\"t" + i
                    + "\",\"purchaseState\":1,\"acknowledged\":false}";
            store.onPurchasesUpdated(code(BillingClient.BillingResponseCode.OK),
                    Collections.singletonList(new Purchase(json, "")));
            assertUnlocked(b, i);
            assertEquals("Purchase acknowledged, thank you! ", ShadowToast.getTextOfLatestToast());
            // Product ids equal the FLAGS keys, and later flags staying 0 shows each purchase
            // unlocks only its own id.
            for (int j = i + 1; j < FLAGS.length; j++) assertEquals(0, prefs().getInt(FLAGS[j], 0));
        }
    }

    @Test
    public void alreadyOwnedUnlocksThePackWhoseButtonWasTapped() throws Exception {
        for (int i = 0; i < FLAGS.length; i++) {
            prefs().edit().clear().commit();
            AppBilling b = Robolectric.buildActivity(AppBilling.class).setup().get();
            // The tap first ends unpaid; ITEM_ALREADY_OWNED then comes with null purchases, so the
            // tapped button alone tells the app which pack to unlock.
            b.findViewById(BUY_BTNS[i]).performClick();
            store(b).onPurchasesUpdated(code(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
            assertUnlocked(b, i);
            for (int j = 0; j < FLAGS.length; j++) if (j != i) assertEquals(0, prefs().getInt(FLAGS[j], 0));
        }
    }
}
