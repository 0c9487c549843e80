/*
 * Shows the canine herpesvirus screen, opened by infDog for index 11, inflating its layout and
 * titling it with CHV.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogHerpes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_herpes);
        this.setTitle("Canine Herpesvirus - CHV");
    }
}
