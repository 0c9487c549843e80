/*
 * Shows the canine parvovirus screen, opened by infDog for index 12, inflating its layout and
 * titling it with CPV.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogParvo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_parvo);
        this.setTitle("Canine Parvovirus - CPV");
    }
}
