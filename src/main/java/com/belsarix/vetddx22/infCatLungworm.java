package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Lungworm disease detail layout; opened from infCat index 27.
 */
public class infCatLungworm extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_lungworm);
        this.setTitle("Lungworm disease");
    }
}
