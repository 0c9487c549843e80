/*
 * Shows the Malassezia screen, which infDog opens for index 29, titled with the full species name
 * Malassezia pachydermatis.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogMalassezia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_malassezia);
        this.setTitle("Malassezia pachydermatis");
    }
}
