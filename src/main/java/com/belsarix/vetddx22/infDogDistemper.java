/*
 * Shows the canine distemper screen, which infDog opens for index 10, inflating its layout and
 * titling it with CDV.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogDistemper extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_distemper);
        this.setTitle("Canine Distemper - CDV");
    }
}
