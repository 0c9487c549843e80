/*
 * Shows the laboratory results menu: five test categories in a list, where tapping a row starts
 * the screen for that category.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class lab extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.lab);
        setTitle("Laboratory results");

        final ListView list = (ListView) findViewById(R.id.toolList);
        // Row order is the contract with the switch below. For example, position 4, the fifth
        // label, starts intestinalFunction, so adding or reordering labels means changing the
        // matching case too.
        String[] items = {"Electrolytes", "Biochemistry", "Haematology", "Coagulation", "Intestinal Function Tests"};
        // ArrayAdapter inflates R.layout.list for each row and writes the label into it, so that
        // layout has to be a TextView.
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list, items);
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                        startActivity(new Intent(lab.this, labElectrolytes.class));
                        break;
                case 1:
                        startActivity(new Intent(lab.this, labBiochemistry.class));
                        break;
                case 2:
                        startActivity(new Intent(lab.this, labHaematology.class));
                        break;
                case 3:
                        startActivity(new Intent(lab.this, labCoagulation.class));
                        break;
                case 4:
                        startActivity(new Intent(lab.this, intestinalFunction.class));
                        break;
            }
        });
    }
}
