package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static info screen: it only inflates its layout and sets the toolbar title, with nothing
 * interactive.
 */
public class infDogSalmonella extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.inf_dog_salmonella);
        //Setting the toolbars title
        setTitle("Salmonella spp.");
    }
}
