package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Toxoplasma gondii detail layout; opened from infCat index 34.
 */
public class infCatToxoplasma extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_toxoplasma);
        this.setTitle("Toxoplasma gondii");
    }
}
