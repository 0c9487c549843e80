/*
 * Sells four content packs through the in-app billing library and records each bought pack as a 1
 * under its SKU name in MyPrefsFile, the same keys A1 reads to decide whether to open a pack or
 * come here. Each buy button stores its SKU in item_sku and calls startFlow, which queries product
 * details and launches the purchase screen for the matching SKU. Results come back to the listener
 * given to the BillingClient builder. Purchased items go to handlePurchase, which unlocks the
 * pack, updates its row, opens it and then acknowledges it, while an already-owned reply unlocks
 * the pack named by item_sku.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class AppBilling extends AppCompatActivity implements PurchasesUpdatedListener {


    /**
     * SKU of the last tapped buy button; set before startFlow and read both there and in the
     * already-owned branch, so it links the click to the later billing reply.
     */
    private String item_sku;
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    private ImageButton buyInfectious;
    private ImageButton buyRespiratory;
    private ImageButton buyRenal;
    private ImageButton buyGI;

    /**
     * Status text per pack, changed to the available string once that pack is unlocked.
     */
    public TextView infTextBox;
    public TextView respTextBox;
    public TextView renalTextBox;
    public TextView giTextBox;

    private BillingClient billingClient;
    private static final String TAG = "InAppBilling";
    /**
     * All four SKUs, filled in onCreate and used by both detail queries; a pack not in this list
     * can't be found by startFlow.
     */
    List<String> skuList = new ArrayList<>();

    /**
     * Each SKU string also serves as the preference key for its pack, written here and read in A1;
     * respiratory unlocks the cardioDog screen.
     */
    static final String ITEM_SKU_INFECTIOUS = "infectious";
    static final String ITEM_SKU_RESPIRATORY = "respiratory";
    static final String ITEM_SKU_RENAL = "renal";
    static final String ITEM_SKU_GI = "gi";
    /**
     * Written by the price query in onBillingSetupFinished with the price of each recognized SKU
     * in turn, so it ends with the last one in the returned list.
     */
    private String mAdRemovalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_billing);
        buyInfectious = (ImageButton) findViewById(R.id.infBuyBtn);
        buyRespiratory = (ImageButton) findViewById(R.id.RespBuyBtn);
        buyRenal = (ImageButton) findViewById(R.id.RenalBuyBtn);
        buyGI = (ImageButton) findViewById(R.id.GIBuyBtn);

        infTextBox = (TextView) findViewById(R.id.infTextBox);
        respTextBox = (TextView) findViewById(R.id.respTextBox);
        renalTextBox = (TextView) findViewById(R.id.renalTextBox);
        giTextBox = (TextView) findViewById(R.id.giTextBox);

        // The list is filled before the connection starts, so both queries always send all four
        // SKUs.
        skuList.add(ITEM_SKU_INFECTIOUS);
        skuList.add(ITEM_SKU_RESPIRATORY);
        skuList.add(ITEM_SKU_RENAL);
        skuList.add(ITEM_SKU_GI);

        // Each listener records its SKU first, because startFlow's async callback reads item_sku
        // to pick which product to buy.
        buyInfectious.setOnClickListener(view -> {
            item_sku = ITEM_SKU_INFECTIOUS;
            startFlow();
        });

        buyRespiratory.setOnClickListener(view -> {
            item_sku = ITEM_SKU_RESPIRATORY;
            startFlow();
        });

        buyRenal.setOnClickListener(view -> {
            item_sku = ITEM_SKU_RENAL;
            startFlow();
        });

        buyGI.setOnClickListener(view -> {
            item_sku = ITEM_SKU_GI;
            startFlow();
        });

        // enablePendingPurchases lets the client accept purchases not yet paid; those arrive with
        // a state other than PURCHASED and are passed over by handlePurchase.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // Only an OK result with a non-null list reaches handlePurchase; every
                    // purchase in the list is handled, so several can be processed from one reply.
                    if (billingResult.getResponseCode() == BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else if (billingResult.getResponseCode()
                            == BillingResponseCode.USER_CANCELED) {
                        // Handle an error caused by a user cancelling the purchase flow.
                        Log.d(TAG, "User Canceled" + String.valueOf(billingResult));

                    } else if (billingResult.getResponseCode()
                            == BillingResponseCode.ITEM_ALREADY_OWNED) {
                        // The item is already owned: unlock the selected pack locally
                        if (item_sku == ITEM_SKU_INFECTIOUS) {
                            // This reply carries no purchase, so the pack is chosen by item_sku
                            // from the last tap; the steps match handlePurchase's unlock but
                            // without acknowledgement.
                            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("infectious", 1);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so A1 sees the 1 as soon as it reads.
                            editor.apply();
                            infTextBox.setText(getResources().getString(R.string.available));
                            // Disabling the button stops a second purchase attempt for the
                            // unlocked pack while this screen stays open.
                            buyInfectious.setEnabled(false);
                            Intent intent = new Intent(AppBilling.this, infectious.class);
                            startActivity(intent);
                        } else if (item_sku == ITEM_SKU_RESPIRATORY) {
                            //stores the preference for later use
                            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("respiratory", 1);
                            editor.apply();
                            respTextBox.setText(getResources().getString(R.string.available));
                            buyRespiratory.setEnabled(false);
                            // The respiratory SKU opens cardioDog, matching the key A1's cardio
                            // button checks.
                            Intent intent = new Intent(AppBilling.this, cardioDog.class);
                            startActivity(intent);
                        } else if (item_sku == ITEM_SKU_RENAL) {
                            //stores the preference for later use
                            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("renal", 1);
                            editor.apply();
                            renalTextBox.setText(getResources().getString(R.string.available));
                            buyRenal.setEnabled(false);
                            Intent intent = new Intent(AppBilling.this, renal.class);
                            startActivity(intent);

                        } else if (item_sku == ITEM_SKU_GI) {
                            //stores the preference for later use
                            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("gi", 1);
                            editor.apply();
                            giTextBox.setText(getResources().getString(R.string.available));
                            buyGI.setEnabled(false);
                            Intent intent = new Intent(AppBilling.this, gi.class);
                            startActivity(intent);

                        }

                    }
                    else {
                        // Handle any other error codes.
                        Log.d(TAG, "Other code" + String.valueOf(billingResult));
                    }
                }).build();

        //setup billing client connection
        billingClient.startConnection(new BillingClientStateListener() {

            // Runs once the connection attempt ends; the price query is only sent when setup
            // returns OK.
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                //queries the prices of the packs
               if (billingResult.getResponseCode() == BillingResponseCode.OK ) {
                   // The billing client is ready.
                   SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                   // INAPP marks these as one-time products rather than subscriptions.
                   params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                   billingClient.querySkuDetailsAsync(params.build(),
                           (billingResult1, skuDetailsList) -> {
                           // Process the result.

                            if (billingResult.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
                                // Each returned detail is matched by SKU; unknown SKUs are
                                // ignored.
                                for (SkuDetails details : skuDetailsList) {
                                    String sku = details.getSku();
                                    String price = details.getPrice();

                                    if (ITEM_SKU_INFECTIOUS.equals(sku)) {
                                        mAdRemovalPrice = price;
                                    } else if (ITEM_SKU_RESPIRATORY.equals(sku)) {
                                        mAdRemovalPrice = price;
                                    } else if (ITEM_SKU_RENAL.equals(sku)) {
                                        mAdRemovalPrice = price;
                                    } else if (ITEM_SKU_GI.equals(sku)) {
                                        mAdRemovalPrice = price;
                                    }
                                }
                            }
                            });
               }

            }
            @Override
            public void onBillingServiceDisconnected() {
                    }
                });

    }
    /**
     * Queries details for all four SKUs on every tap and, in the callback, launches the billing
     * screen for the one equal to item_sku; it returns without action when no list arrives.
     */
    private void startFlow (){
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();

        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // no details are returned when the query fails
            if (skuDetailsList == null) {
                return;
            }
            for (SkuDetails details : skuDetailsList) {
                // item_sku is read when the callback runs, not when the tap happened, so a second
                // tap before the reply changes which product launches.
                if (item_sku.equals(details.getSku())) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                    // Inside the lambda, this is still the activity, which launchBillingFlow needs
                    // to show the purchase screen.
                    billingClient.launchBillingFlow(this, flowParams);
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {

    }


    /**
     * Unlocks the pack named by purchase.getSku() only when its state is PURCHASED: sets its
     * preference to 1, marks its row available, disables its button and opens the pack screen,
     * then acknowledges it if not yet acknowledged.
     */
    private void handlePurchase(Purchase purchase ) {
        // Pending or other states fall through with nothing stored and no acknowledgement.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // A SKU matching none of the four skips the unlock but still reaches acknowledgement
            // below.
            if (purchase.getSku().equals(ITEM_SKU_INFECTIOUS)) {
                //stores the preference for later use
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("infectious", 1);
                editor.apply();
                infTextBox.setText(getResources().getString(R.string.available));
                buyInfectious.setEnabled(false);
                Intent intent = new Intent(AppBilling.this, infectious.class);
                startActivity(intent);
            }else if (purchase.getSku().equals(ITEM_SKU_RESPIRATORY)) {
                //stores the preference for later use
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("respiratory", 1);
                editor.apply();
                respTextBox.setText(getResources().getString(R.string.available));
                buyRespiratory.setEnabled(false);
                Intent intent = new Intent(AppBilling.this, cardioDog.class);
                startActivity(intent);
                    }else if (purchase.getSku().equals(ITEM_SKU_RENAL)) {
                //stores the preference for later use
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("renal", 1);
                editor.apply();
                renalTextBox.setText(getResources().getString(R.string.available));
                buyRenal.setEnabled(false);
                Intent intent = new Intent(AppBilling.this, renal.class);
                startActivity(intent);
                    }else if (purchase.getSku().equals(ITEM_SKU_GI)) {
                //stores the preference for later use
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("gi", 1);
                editor.apply();
                giTextBox.setText(getResources().getString(R.string.available));
                buyGI.setEnabled(false);
                Intent intent = new Intent(AppBilling.this, gi.class);
                startActivity(intent);
                    }

            // Already acknowledged purchases are skipped, so a purchase reported again is not sent
            // for acknowledgement a second time.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The result arrives asynchronously; only OK shows the thank-you toast, and other
                // codes are dropped silently.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        Toast.makeText(this, "Purchase acknowledged, thank you! ", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
    }

}
