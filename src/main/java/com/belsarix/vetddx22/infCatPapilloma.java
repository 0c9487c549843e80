package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Viral Papillomatosis detail layout; opened from infCat index 19.
 */
public class infCatPapilloma extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_papilloma);
        this.setTitle("Feline Viral Papillomatosis");
    }
}
