/*
 * Shows the Bordetella bronchiseptica detail screen, which infDog opens for index 6, by inflating
 * its layout and setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogBordetella extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_bordetella);
        this.setTitle("Bordetella bronchiseptica");
    }
}
