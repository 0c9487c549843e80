/*
 * Shows the lungworm screen, opened by infDog for index 27, titled Lungworm rather than the longer
 * list text.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogLungworm extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_lungworm);
        this.setTitle("Lungworm");
    }
}
