package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Capnocytophaga canimorsus detail layout; opened from infCat index 6.
 */
public class infCatCapnocytophaga extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_capnocytophaga);
        this.setTitle("Capnocytophaga canimorsus");
    }
}
