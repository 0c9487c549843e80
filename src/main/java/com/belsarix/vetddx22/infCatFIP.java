package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Infectious Peritonitis detail layout; opened from infCat index 16.
 */
public class infCatFIP extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_fip);
        this.setTitle("Feline Infectious Peritonitis");
    }
}
