package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Hepatozoonosis detail layout; opened from infCat index 24.
 */
public class infCatHepatozoon extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_hepatozoon);
        this.setTitle("Hepatozoonosis");
    }
}
