/*
 * Shows the haematology menu: eight cell and index topics in a list, where a tap on a row starts
 * the screen for that topic, selected by the row's position.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class labHaematology extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.lab_haematology);
        setTitle("Haematology");

        final ListView list = (ListView) findViewById(R.id.problem_list);
        // Each string is one row, so "Eosinophils, Monocytes and Basophils" is a single label at
        // index 6 and opens haemEosinophils. Reordering the array means reordering the cases below
        // to match.
        String[] items = {"Anaemia", "MCV", "MCHC", "Erythrocytosis (Polycythaemia)", "Neutrophils", "Lymphocytes", "Eosinophils, Monocytes and Basophils", "Platelets"};
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list, items);
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                        startActivity(new Intent(labHaematology.this, haemAnaemia.class));
                        break;
                case 1:
                    startActivity(new Intent(labHaematology.this, haemMCV.class));
                    break;
                case 2:
                    startActivity(new Intent(labHaematology.this, haemMCHC.class));
                    break;
                case 3:
                    startActivity(new Intent(labHaematology.this, haemErythrocytosis.class));
                    break;
                case 4:
                    startActivity(new Intent(labHaematology.this, haemNeutrophils.class));
                    break;
                case 5:
                    startActivity(new Intent(labHaematology.this, haemLymphocytes.class));
                    break;
                case 6:
                    startActivity(new Intent(labHaematology.this, haemEosinophils.class));
                    break;
                case 7:
                    // The platelets row starts haemPlatelets, which is also the screen opened by
                    // the thrombocytopenia link on the coagulation page.
                    startActivity(new Intent(labHaematology.this, haemPlatelets.class));
                    break;
            }
        });
    }
}
