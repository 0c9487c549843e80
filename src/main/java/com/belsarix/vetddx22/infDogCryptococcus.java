/*
 * Shows the Cryptococcosis detail screen, which infDog opens for index 16, by inflating its layout
 * and setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogCryptococcus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_cryptococcus);
        this.setTitle("Cryptococcosis");
    }
}
