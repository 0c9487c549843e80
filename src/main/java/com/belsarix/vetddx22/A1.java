package com.belsarix.vetddx22;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class A1 extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a1);

        // Find the category buttons
        ImageButton labBtn = (ImageButton) findViewById(R.id.labBtn);
        ImageButton infBtn = (ImageButton) findViewById(R.id.infectiousBtn);
        ImageButton cardioBtn = (ImageButton) findViewById(R.id.cardioBtn);
        ImageButton renalBtn = (ImageButton) findViewById(R.id.kidneyBtn);
        ImageButton giBtn = (ImageButton) findViewById(R.id.giBtn);

        // Set a click listener on that View
        labBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create a new intent to open lab report activity
                Intent intent = new Intent(A1.this, lab.class);

                // Start the new activity
                startActivity(intent);

            }
        });

        // Set a click listener on that View

        infBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
            public void onClick(View view) {
                                // Create an intent to open the infectious disease activity
                SharedPreferences prefs;
                prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                int prefRead = prefs.getInt("infectious", 0); //0 is the default value.
                //if they already bought the pack
                if (prefRead == 1){
                    //directly go to the target activity
                    Intent intent = new Intent(A1.this, infectious.class);
                    startActivity(intent);
                } else {
                    //goes to the buy page
                    Intent intent = new Intent(A1.this, AppBilling.class);
                    startActivity(intent);
                }



            }
        });

        // Set a click listener on that View

        cardioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent to open the cardio disease activity
                //checks if it was previousy bought
                SharedPreferences prefs;
                prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                int prefRead = prefs.getInt("respiratory", 0); //0 is the default value.
                if (prefRead == 1){
                    //directly go to the target activity
                    Intent intent = new Intent(A1.this, cardioDog.class);
                    startActivity(intent);
                } else {
                    //goes to the buy page
                    Intent intent = new Intent(A1.this, AppBilling.class);
                    startActivity(intent);
                }
            }
        });

        // Set a click listener on that View

        renalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent to open the renal disease activity
                //checks if it was previousy bought
                SharedPreferences prefs;
                prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                int prefRead = prefs.getInt("renal", 0); //0 is the default value.
                if (prefRead == 1){
                    //directly go to the target activity
                    Intent intent = new Intent(A1.this, renal.class);
                    startActivity(intent);
                } else {
                    //goes to the buy page
                    Intent intent = new Intent(A1.this, AppBilling.class);
                    startActivity(intent);
                }
                                            }
        });

        // Set a click listener on that View

        giBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //checks if it was previousy bought
                SharedPreferences prefs;
                prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                int prefRead = prefs.getInt("gi", 0); //0 is the default value.
                if (prefRead == 1){
                    //directly go to the target activity
                    Intent intent = new Intent(A1.this, gi.class);
                    startActivity(intent);
                } else {
                    //goes to the buy page
                    Intent intent = new Intent(A1.this, AppBilling.class);
                    startActivity(intent);
                }

            }
        });

    }

}
