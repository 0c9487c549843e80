/*
 * Shows the Hepatozoonosis detail screen, opened by infDog for index 23, by inflating its layout
 * and setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogHepatozoon extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_hepatozoon);
        this.setTitle("Hepatozoonosis");
    }
}
