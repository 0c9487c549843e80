/*
 * Shows the Brucellosis detail screen, opened by infDog for index 7, by inflating its layout and
 * setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogBrucella extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_brucella);
        this.setTitle("Brucellosis");
    }
}
