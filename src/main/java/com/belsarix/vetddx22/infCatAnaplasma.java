package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Anaplasma, Ehrlichia, and Rickettsia detail layout; opened from infCat index 0.
 */
public class infCatAnaplasma extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_anaplasma);
        this.setTitle("Anaplasma, Ehrlichia, and Rickettsia");
    }
}
