package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Francisella tularensis detail layout; opened from infCat index 20.
 */
public class infCatTularemia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_tularemia);
        this.setTitle("Francisella tularensis");
    }
}
