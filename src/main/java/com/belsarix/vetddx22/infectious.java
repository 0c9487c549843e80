package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen with two image buttons, each opening its species list on top of this activity.
 */
public class infectious extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.infectious);
        //Setting the toolbars title
        setTitle("Infectious diseases");

        // Both ids must exist in R.layout.infectious, or setting the listeners below throws.
        final ImageButton catButton = (ImageButton)findViewById(R.id.catBtn);
        final ImageButton dogButton = (ImageButton)findViewById(R.id.dogBtn);

        catButton.setOnClickListener(view -> {
            startActivity(new Intent(infectious.this, infCat.class));
        });

        dogButton.setOnClickListener(view -> {
            startActivity(new Intent(infectious.this, infDog.class));
        });
    }
}
