/*
 * Shows the ehrlichiosis screen, opened by infDog for index 19, titled Canine Monocytic
 * Ehrlichiosis rather than the list text.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogEhrlichia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_ehrlichia);
        this.setTitle("Canine Monocytic Ehrlichiosis");
    }
}
