package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Dermatophytosis detail layout; opened from infCat index 12.
 */
public class infCatDermatophytosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_dermatophytosis);
        this.setTitle("Dermatophytosis");
    }
}
