package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Pasteurella multocida detail layout; opened from infCat index 29.
 */
public class infCatPasteurella extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_pasteurella);
        this.setTitle("Pasteurella multocida");
    }
}
