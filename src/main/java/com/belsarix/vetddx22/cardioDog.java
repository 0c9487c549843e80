/*
 * Shows a menu of five cardiorespiratory problems and opens the screen for the one tapped. The
 * labels are a string array bound through an ArrayAdapter, and the click handler maps each list
 * position to an activity class, so the array order and the switch cases must stay in step.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class cardioDog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardio_dog);


        setTitle("Cardiorespiratory Problems");

        final ListView toolList = findViewById(R.id.toolList);

        // The order here is significant: index 0 is "Cough" and index 4 is "Syncope/episodic
        // collapse", matching cases 0 to 4 below.
        String[] optionList = new String[]{
                "Cough",
                "Dyspnoea",
                "Heart murmur",
                "Nasal discharge",
                "Syncope/episodic collapse"
        };

        // Each row is inflated from R.layout.list. Because this constructor takes no text view id,
        // ArrayAdapter expects that layout to be a TextView.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, R.layout.list, optionList);
        toolList.setAdapter(listAdapter);

        // position is the row index, 0 to 4 for this list. A position with no case would start
        // nothing.
        toolList.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    Intent cardioCough = new Intent(cardioDog.this, cardioDogCough.class);
                    startActivity(cardioCough);
                    break;
                case 1:
                    Intent cardioDyspnoea = new Intent(cardioDog.this, cardioDogDyspnoea.class);
                    startActivity(cardioDyspnoea);
                    break;
                case 2:
                    Intent cardioMurmur = new Intent(cardioDog.this, cardioDogMurmur.class);
                    startActivity(cardioMurmur);
                    break;
                case 3:
                    Intent cardioNasal = new Intent(cardioDog.this, cardioDogNasal.class);
                    startActivity(cardioNasal);
                    break;
                case 4:
                    Intent cardioSyncope = new Intent(cardioDog.this, cardioDogSyncope.class);
                    startActivity(cardioSyncope);
                    break;
            }
        });
    }
}
