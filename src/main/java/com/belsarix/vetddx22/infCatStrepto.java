package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Streptococcal infections detail layout; opened from infCat index 32.
 */
public class infCatStrepto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_strepto);
        this.setTitle("Streptococcal infections");
    }
}
