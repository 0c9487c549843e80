/*
 * Shows the electrolytes menu: four electrolyte names in a list, where each tap starts the screen
 * for that electrolyte.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class labElectrolytes extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.lab_electrolytes);
        setTitle("Electrolytes");

        final ListView list = (ListView) findViewById(R.id.problem_list);
        // Array index and switch case have to stay aligned. For example, "Potassium" is index 2
        // and case 2 starts electrPotassium.
        String[] items = {"Calcium", "Phosphate", "Potassium", "Sodium"};
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list, items);
        list.setAdapter(adapter);

        // position is the zero-based index of the tapped row. A position outside 0 to 3 has no
        // case and starts nothing.
        list.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(labElectrolytes.this, electrCalcium.class));
                    break;
                case 1:
                    startActivity(new Intent(labElectrolytes.this, electrPhosphate.class));
                    break;
                case 2:
                    startActivity(new Intent(labElectrolytes.this, electrPotassium.class));
                    break;
                case 3:
                    startActivity(new Intent(labElectrolytes.this, electrSodium.class));
                    break;
            }
        });
    }
}
