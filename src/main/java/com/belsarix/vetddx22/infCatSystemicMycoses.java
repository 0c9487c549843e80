package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Systemic mycoses detail layout; opened from infCat index 33.
 */
public class infCatSystemicMycoses extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_systemicmycoses);
        this.setTitle("Systemic mycoses");
    }
}
