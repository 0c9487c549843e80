package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Coxiellosis/Q fever detail layout; opened from infCat index 9.
 */
public class infCatCoxiella extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_coxiella);
        this.setTitle("Coxiellosis/Q fever");
    }
}
