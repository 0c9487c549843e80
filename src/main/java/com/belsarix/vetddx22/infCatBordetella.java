package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Bordetella bronchiseptica detail layout; opened from infCat index 4.
 */
public class infCatBordetella extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_bordetella);
        this.setTitle("Bordetella bronchiseptica");
    }
}
