package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Panleukopenia detail layout; opened from infCat index 18.
 */
public class infCatFPV extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_fpv);
        this.setTitle("Feline Panleukopenia");
    }
}
