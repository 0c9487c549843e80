package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Immunodeficiency detail layout; opened from infCat index 15.
 */
public class infCatFIV extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_fiv);
        this.setTitle("Feline Immunodeficiency");
    }
}
