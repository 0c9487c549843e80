package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Tritrichomoniasis detail layout; opened from infCat index 35.
 */
public class infCatTritrichomonas extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_tritrichomonas);
        this.setTitle("Tritrichomoniasis");
    }
}
