package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Mycobacteriosis detail layout; opened from infCat index 28.
 */
public class infCatMycobacteria extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_mycobacteria);
        this.setTitle("Mycobacteriosis");
    }
}
