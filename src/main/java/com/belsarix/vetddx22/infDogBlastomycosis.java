/*
 * Shows the Blastomycosis detail screen, which infDog opens for index 5, by inflating its layout
 * and setting the title.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class infDogBlastomycosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_dog_blastomycosis);
        this.setTitle("Blastomycosis");
    }
}
