/*
 * Shows the Pythium screen, which infDog opens for index 30, titled Gastrointestinal Pythiosis
 * rather than the list text.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogPythium extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_pythium);
        this.setTitle("Gastrointestinal Pythiosis");
    }
}
