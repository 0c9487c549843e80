package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Aspergillosis detail layout; opened from infCat index 1.
 */
public class infCatAspergillosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_aspergillosis);
        this.setTitle("Aspergillosis");
    }
}
