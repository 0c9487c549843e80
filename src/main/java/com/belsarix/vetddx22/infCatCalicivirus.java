package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Feline Calicivirus detail layout; opened from infCat index 13.
 */
public class infCatCalicivirus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat_calicivirus);
        this.setTitle("Feline Calicivirus");
    }
}
