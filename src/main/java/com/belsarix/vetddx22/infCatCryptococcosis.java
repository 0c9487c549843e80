package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Cryptococcosis detail layout; opened from infCat index 10.
 */
public class infCatCryptococcosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_cryptococcosis);
        this.setTitle("Cryptococcosis");
    }
}
