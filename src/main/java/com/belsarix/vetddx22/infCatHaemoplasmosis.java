package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Haemoplasmosis detail layout; opened from infCat index 23.
 */
public class infCatHaemoplasmosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_haemoplasmosis);
        this.setTitle("Haemoplasmosis");
    }
}
