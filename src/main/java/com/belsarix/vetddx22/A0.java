/*
 * Shows the app's start screen with a toolbar and an action-bar menu. On each creation it reads
 * the int "doNotShow" from the private preferences file MyPrefsFile, and opens the disclaimer
 * screen on top when that value is 0 or absent. The start button opens A1, the category screen.
 * The menu items send a support email, reopen the disclaimer, or share a store listing, each
 * through the system chooser where one is used.
 */
package com.belsarix.vetddx22;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class A0 extends AppCompatActivity {
    /**
     * Name of the preferences file; A1 and AppBilling use the same name, so flags written by one
     * screen are read by the others.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    private DrawerLayout mDrawerLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        //reads preferences
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // A fresh install has no key, so the disclaimer appears on first launch; any non-zero
        // value, not just 1, keeps it hidden.
        final int prefRead = prefs.getInt("doNotShow", 0); //0 is the default value
        //the disclaimer pops up unless "doNotShow" has been set
        if (prefRead == 0) {
            Intent intent = new Intent(this, disclaimer.class);
            // The disclaimer is started after setContentView, so it opens above this activity in
            // the back stack.
            startActivity(intent);
        }

        // Find our button
        ImageButton startButton = (ImageButton) findViewById(R.id.startButton);



        // Set a click listener on that button
        startButton.setOnClickListener(new View.OnClickListener() {
            // Opens the category menu
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(A0.this, A1.class);
                startActivity(intent);

            }
        });





    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.a0_drawer_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.email:
                // Share an Email message
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "VetDdx2.1 app");
                intent.putExtra(Intent.EXTRA_TEXT, "...");

                try {
                    // createChooser lets the user pick an app; when none can take the intent, the
                    // exception is caught and a toast is shown instead of crashing.
                    startActivity(Intent.createChooser(intent, "Chose an email provider"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.disclaimer:
                Intent intent2 = new Intent(A0.this, disclaimer.class);
                startActivity(intent2);
                return true;


            case R.id.nav_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check this: " + "https://play.google.com/store/apps/details?id=com.belsarix.vetddx22");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
                return true;

        }

        // Ids not matched above are passed to the superclass for default handling.
        return super.onOptionsItemSelected(item);
    }

}
