package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Leukaemia detail layout; opened from infCat index 17.
 */
public class infCatFeLV extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_felv);
        this.setTitle("Feline Leukaemia");
    }
}
