/*
 * Shows the leptospirosis screen, opened by infDog for index 26, titled Leptospirosis rather than
 * the list text.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogLepto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_lepto);
        this.setTitle("Leptospirosis");
    }
}
