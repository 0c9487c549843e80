package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Leishmaniosis detail layout; opened from infCat index 25.
 */
public class infCatLeishmania extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_leishmania);
        this.setTitle("Leishmaniosis");
    }
}
