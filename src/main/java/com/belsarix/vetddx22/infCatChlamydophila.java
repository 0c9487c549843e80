package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Chlamydophila felis detail layout; opened from infCat index 7.
 */
public class infCatChlamydophila extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_chlamydophila);
        this.setTitle("Chlamydophila felis");
    }
}
