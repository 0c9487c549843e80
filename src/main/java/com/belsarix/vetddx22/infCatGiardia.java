package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Giardia, Cryptosporidium and Isospora detail layout; opened from infCat index 21.
 */
public class infCatGiardia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_giardia);
        this.setTitle("Giardia, Cryptosporidium and Isospora ");
    }
}
