package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Cytauxzoonosis detail layout; opened from infCat index 11.
 */
public class infCatCytauxzoonosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_cytauxzoonosis);
        this.setTitle("Cytauxzoonosis");
    }
}
