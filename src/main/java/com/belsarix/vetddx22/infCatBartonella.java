package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Bartonella sp detail layout; opened from infCat index 3.
 */
public class infCatBartonella extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_bartonella);
        this.setTitle("Bartonella sp");
    }
}
