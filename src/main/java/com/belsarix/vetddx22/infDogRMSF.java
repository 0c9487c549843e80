/*
 * Shows the Rocky Mountain Spotted Fever screen, opened by infDog for index 32, by inflating its
 * layout and title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogRMSF extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_rmsf);
        this.setTitle("Rocky Mountain Spotted Fever");
    }
}
