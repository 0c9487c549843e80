package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Herpesvirus detail layout; opened from infCat index 14.
 */
public class infCatHerpes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_herpes);
        this.setTitle("Feline Herpesvirus");
    }
}
