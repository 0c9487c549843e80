package com.belsarix.vetddx22;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run legal note. It records acceptance and the "do not show" choice in shared preferences.
 */
public class disclaimer extends AppCompatActivity {

    /**
     * Other screens must use this same file name to read the flags written here.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Legal note");
        setContentView(R.layout.disclaimer);

        CheckBox cbDisclaimer = (CheckBox) findViewById(R.id.cbAccept);
        CheckBox cbDoNotShow = (CheckBox) findViewById(R.id.cbDoNotShow);


        Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(view -> {
            // Only an accepted disclaimer moves on to the main screen (A0). Otherwise the screen stays
            // open. apply() writes in the background, so the flag is queued before the next screen
            // starts.
            if (cbDisclaimer.isChecked()) {
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putInt("accept", 1);
                editor.apply();
                Intent intent = new Intent(disclaimer.this, A0.class);
                startActivity(intent);
            }
            // This flag is stored whether or not the disclaimer box is ticked. Both flags are only
            // ever written as 1 and never cleared here.
            if (cbDoNotShow.isChecked()) {
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putInt("doNotShow", 1);
                editor.apply();

            }
        });
    }
}
