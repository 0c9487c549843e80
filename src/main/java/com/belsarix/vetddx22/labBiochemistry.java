/*
 * Shows the biochemistry menu: ten analyte names in a list, where a tap on a row starts the screen
 * for that analyte. The rows run from biochemAlbumin at position 0 to biochemUrea at position 9.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class labBiochemistry extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.lab_biochemistry);
        setTitle("Biochemistry");

        final ListView list = (ListView) findViewById(R.id.problem_list);
        // The switch cases follow this array by index. For example, "Cortisol" is at index 5 and
        // case 5 starts biochemCortisol, so the array and the cases have to be edited together.
        String[] items = {"Albumin","ALP", "ALT", "Bilirubin", "Cholesterol", "Cortisol", "Creatinine", "Globulins", "Glucose", "Urea"};
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list, items);
        list.setAdapter(adapter);

        // position is the zero-based index of the tapped row. Any position without a case starts
        // nothing, and the ten rows here all have one.
        list.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(labBiochemistry.this, biochemAlbumin.class));
                    break;
                case 1:
                    startActivity(new Intent(labBiochemistry.this, biochemALP.class));
                    break;
                case 2:
                    startActivity(new Intent(labBiochemistry.this, biochemALT.class));
                    break;
                case 3:
                    startActivity(new Intent(labBiochemistry.this, biochemBilirubin.class));
                    break;
                case 4:
                    startActivity(new Intent(labBiochemistry.this, biochemCholesterol.class));
                    break;
                case 5:
                    startActivity(new Intent(labBiochemistry.this, biochemCortisol.class));
                    break;
                case 6:
                    startActivity(new Intent(labBiochemistry.this, biochemCreatinine.class));
                    break;
                case 7:
                    startActivity(new Intent(labBiochemistry.this, biochemGlobulins.class));
                    break;
                case 8:
                    startActivity(new Intent(labBiochemistry.this, biochemGlucose.class));
                    break;
                case 9:
                    startActivity(new Intent(labBiochemistry.this, biochemUrea.class));
                    break;
            }
        });
    }
}
