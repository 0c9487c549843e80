/*
 * Shows the viral respiratory infections screen, which infDog opens for index 13, titled without
 * the list entry's virus names.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogResp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_resp);
        this.setTitle("Canine Viral Respiratory Infections");
    }
}
