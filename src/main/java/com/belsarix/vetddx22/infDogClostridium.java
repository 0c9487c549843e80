/*
 * Shows the enteric bacterial infections screen, which infDog opens for index 20, by inflating its
 * layout and setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogClostridium extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_clostridium);
        this.setTitle("Enteric Bacterial Infections");
    }
}
