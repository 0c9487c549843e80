package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Borna Disease Virus detail layout; opened from infCat index 5.
 */
public class infCatBorna extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_borna);
        this.setTitle("Borna Disease Virus");
    }
}
