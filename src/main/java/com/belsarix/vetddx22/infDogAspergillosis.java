/*
 * Shows the Aspergillosis detail screen, which infDog opens for index 2, by inflating its layout
 * and setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogAspergillosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_aspergillosis);
        this.setTitle("Aspergillosis");
    }
}
