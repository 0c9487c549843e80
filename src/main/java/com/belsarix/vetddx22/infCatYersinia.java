package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Yersinia pestis detail layout; opened from infCat index 36.
 */
public class infCatYersinia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_yersinia);
        this.setTitle("Yersinia pestis");
    }
}
