package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Leptospira sp detail layout; opened from infCat index 26.
 */
public class infCatLepto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_lepto);
        this.setTitle("Leptospira sp");
    }
}
