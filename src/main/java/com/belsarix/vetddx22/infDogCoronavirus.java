/*
 * Shows the canine coronavirus screen, which infDog opens for index 9, inflating its layout and
 * titling it with CCoV.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogCoronavirus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_coronavirus);
        this.setTitle("Canine Coronavirus - CCoV");
    }
}
