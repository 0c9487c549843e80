/*
 * Shows the digestive-system menu: seven algorithm titles in a ListView, where tapping a row
 * starts the activity for that topic. The row index is the only link between a title and its
 * screen, so the array order and the switch cases must change together.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class gi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gi);

        setTitle("Digestive");

        final ListView toolList = findViewById(R.id.toolList);
        String[] algorithms = new String[]{"Constipation, tenesmus and dyschezia",
                "Diarrhoea",
                "Dysphagia and regurgitation",
                "Hypersalivation",
                "Jaundice / icterus",
                "Melena and hematochezia",
                "Vomiting"};

        // Each row is inflated from R.layout.list; with this ArrayAdapter constructor that layout
        // must be a TextView, which receives the title.
        ListAdapter adapter = new ArrayAdapter<>(this, R.layout.list, algorithms);
        toolList.setAdapter(adapter);
        toolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the index into algorithms: tapping "Vomiting" gives 6 and opens
                // giVomiting. An index without a case does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(gi.this, giConstipation.class));
                        break;
                    case 1:
                        startActivity(new Intent(gi.this, giDiarrhoea.class));
                        break;
                    case 2:
                        startActivity(new Intent(gi.this, giDysphagia.class));
                        break;
                    case 3:
                        startActivity(new Intent(gi.this, giHypersalivation.class));
                        break;
                    case 4:
                        startActivity(new Intent(gi.this, giJaundice.class));
                        break;
                    case 5:
                        startActivity(new Intent(gi.this, giMelena.class));
                        break;
                    case 6:
                        startActivity(new Intent(gi.this, giVomiting.class));
                        break;
                }
            }
        });
    }
}
