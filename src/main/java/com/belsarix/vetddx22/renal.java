/*
 * Shows the urinary problems menu: four problems in a list, where tapping a row starts the screen
 * for that problem.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class renal extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.renal);
        setTitle("Urinary");

        final ListView list = (ListView) findViewById(R.id.toolList);
        // Labels map to cases by index. For example, "Proteinuria" is index 2 and case 2 starts
        // renalProteinuria, so the array and the switch have to change together.
        String[] items = {"Discolored urine", "Polyuria/polydipsia", "Proteinuria", "Urinary incontinence and retention"};
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.list, items);
        list.setAdapter(adapter);

        // position is zero-based. Any position without a case falls through the switch and starts
        // nothing.
        list.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(renal.this, renalDiscoloredUrine.class));
                    break;
                case 1:
                    startActivity(new Intent(renal.this, renalPuPd.class));
                    break;
                case 2:
                    startActivity(new Intent(renal.this, renalProteinuria.class));
                    break;
                case 3:
                    startActivity(new Intent(renal.this, renalIncontinence.class));
                    break;
            }
        });
    }
}
