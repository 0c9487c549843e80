package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Sporotrichosis detail layout; opened from infCat index 31.
 */
public class infCatSporotrichosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_sporotrichosis);
        this.setTitle("Sporotrichosis");
    }
}
