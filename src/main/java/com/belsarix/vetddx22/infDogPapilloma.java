/*
 * Shows the viral papillomatosis screen, which infDog opens for index 36, the last entry, by
 * inflating its layout.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogPapilloma extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_papilloma);
        this.setTitle("Viral Papillomatosis");
    }
}
