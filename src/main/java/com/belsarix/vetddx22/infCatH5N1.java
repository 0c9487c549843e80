package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the H5N1 Avian Influenza detail layout; opened from infCat index 22.
 */
public class infCatH5N1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_h5n1);
        this.setTitle("H5N1 Avian Influenza");
    }
}
