/*
 * Lists 37 dog infectious diseases and opens a separate detail screen for whichever one the user
 * picks. One string array feeds two adapters: one fills a scrolling list, and the other supplies
 * suggestions to an autocomplete search field that a button shows in place of the list. A list tap
 * dispatches on the row index directly. A search pick first looks its text up in the array to
 * recover the same index. Both dispatch tables key on array order, so the array and both tables
 * must stay in step when an entry is added, removed or reordered.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry screen for the dog infectious disease section; it holds no fields, so all state lives in
 * the views and in locals captured by the listener lambdas.
 */
public class infDog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls the AppCompat super first so the window and support action bar are set up before
        // the layout and title are applied.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the search button, search field and list; the view
        // lookups below return null if they run before this.
        setContentView(R.layout.inf_dog);
        this.setTitle("Dog infectious diseases");

        // These three views are captured by the lambdas below, which Java allows because the
        // locals are effectively final.
        ImageButton searchXButton = findViewById(R.id.search);
        AutoCompleteTextView searchText = findViewById(R.id.search_text);
        ListView toolList = findViewById(R.id.toolList);

        // Shows the search field and hides the list with GONE, so the list also gives up its space
        // in the layout instead of leaving a blank area as INVISIBLE would.
        searchXButton.setOnClickListener((View v) -> {
            searchText.setVisibility(AutoCompleteTextView.VISIBLE);
            toolList.setVisibility(ListView.GONE);
        });

        // Order here defines the index both dispatch tables switch on: index 0 is Actinomycosis
        // and index 36 is Viral Papillomatosis. The two long entries are single strings joined
        // with +, so each still counts as one row and one index.
        String[] infArr = {"Actinomycosis", "Anaplasmosis", "Aspergillosis",
                "Babesiosis", "Bartonellosis", "Blastomycosis",
                "Bordetella bronchiseptica", "Brucellosis", "Campylobacteriosis",
                "Canine Coronavirus", "Canine Distemper Virus", "Canine Herpesvirus",
                "Canine Parvovirus",
                "Canine Viral Respiratory Infections: canine influenza virus " +
                        "(H3N8), canine distemper virus, canine adenovirus 2, canine parainfluenza virus, " +
                        "canine respiratory coronavirus, canine herpesvirus, and canine pneumovirus",
                "Capnocytophaga canimorsus", "Coxiellosis/Q fever", "Cryptococcosis",
                "Demodicosis", "Dermatophytosis",
                "Ehrlichiosis", "Enteric Bacterial Infections: Clostridum spp., " +
                "Campylobacter spp., Salmonella spp. and Escherichia coli",
                "Giardiasis", "Heartworm disease",
                "Hepatozoonosis", "Histoplasmosis", "Leishmaniosis",
                "Leptospira sp", "Lungworm disease", "Lyme borreliosis", "Malassezia",
                "Pythium", "Rabies", "Rocky Mountain Spotted Fever", "Salmonellosis",
                "Sporotrichosis", "Tetanus", "Viral Papillomatosis"};
        // Rows use the app's list layout; ArrayAdapter fills that layout as a TextView with each
        // string's text.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list, infArr);
        toolList.setAdapter(adapter);

        // setup the adapter for search
        ArrayAdapter<String> sAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, infArr);
        // A second adapter over the same array keeps dropdown filtering away from the list's
        // adapter; ArrayAdapter filtering replaces the items it shows, so sharing one adapter
        // would also shrink the visible list.
        searchText.setAdapter(sAdapter);

        // Here i is the position in the filtered dropdown, not in infArr, so it cannot serve as
        // the table index. For example, typing Ly leaves only Lyme borreliosis at dropdown
        // position 0, while its array index is 28.
        searchText.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            // The cast holds because sAdapter was built over a String array.
            String selectedItem = (String) adapterView.getItemAtPosition(i);
            // -1 matches no branch below, so a selection whose text is not found starts nothing.
            int position = -1;

            // find the position of the selected item
            for (int j = 0; j < infArr.length; j++) {
                // Exact, case-sensitive equals against the full entry text, stopping at the first
                // hit; no entry appears twice, so each text maps to one index. Continuing the
                // example, Lyme borreliosis matches at j = 28 and position becomes 28.
                if (infArr[j].equals(selectedItem)) {
                    position = j;
                    break;
                }
            }

            // Maps the recovered index to its detail screen. This chain must list the same classes
            // in the same order as the switch in the list listener, or a disease would open a
            // different screen depending on how it was picked.
            if (position == 0) {
                Intent intent = new Intent(infDog.this, infDogActinomycosis.class);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(infDog.this, infDogAnaplasma.class);
                startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(infDog.this, infDogAspergillosis.class);
                startActivity(intent);
            } else if (position == 3) {
                Intent intent = new Intent(infDog.this, infDogBabesia.class);
                startActivity(intent);
            } else if (position == 4) {
                Intent intent = new Intent(infDog.this, infDogBartonella.class);
                startActivity(intent);
            } else if (position == 5) {
                Intent intent = new Intent(infDog.this, infDogBlastomycosis.class);
                startActivity(intent);
            } else if (position == 6) {
                Intent intent = new Intent(infDog.this, infDogBordetella.class);
                startActivity(intent);
            } else if (position == 7) {
                Intent intent = new Intent(infDog.this, infDogBrucella.class);
                startActivity(intent);
            } else if (position == 8) {
                Intent intent = new Intent(infDog.this, infDogCampylobacter.class);
                startActivity(intent);
            } else if (position == 9) {
                Intent intent = new Intent(infDog.this, infDogCoronavirus.class);
                startActivity(intent);
            } else if (position == 10) {
                Intent intent = new Intent(infDog.this, infDogDistemper.class);
                startActivity(intent);
            } else if (position == 11) {
                Intent intent = new Intent(infDog.this, infDogHerpes.class);
                startActivity(intent);
            } else if (position == 12) {
                Intent intent = new Intent(infDog.this, infDogParvo.class);
                startActivity(intent);
            } else if (position == 13) {
                Intent intent = new Intent(infDog.this, infDogResp.class);
                startActivity(intent);
            } else if (position == 14) {
                // Index 14 (Capnocytophaga canimorsus) and index 15 (Coxiellosis/Q fever) open the
                // infCat classes, the same targets the list switch uses for those rows.
                Intent intent = new Intent(infDog.this, infCatCapnocytophaga.class);
                startActivity(intent);
            } else if (position == 15) {
                Intent intent = new Intent(infDog.this, infCatCoxiella.class);
                startActivity(intent);
            } else if (position == 16) {
                Intent intent = new Intent(infDog.this, infDogCryptococcus.class);
                startActivity(intent);
            } else if (position == 17) {
                Intent intent = new Intent(infDog.this, infDogDemodex.class);
                startActivity(intent);
            } else if (position == 18) {
                Intent intent = new Intent(infDog.this, infDogDermatophytosis.class);
                startActivity(intent);
            } else if (position == 19) {
                Intent intent = new Intent(infDog.this, infDogEhrlichia.class);
                startActivity(intent);
            } else if (position == 20) {
                // Index 20, the combined enteric bacterial entry, opens infDogClostridium;
                // Campylobacteriosis (8) and Salmonellosis (33) have their own screens.
                Intent intent = new Intent(infDog.this, infDogClostridium.class);
                startActivity(intent);
            } else if (position == 21) {
                Intent intent = new Intent(infDog.this, infDogGiardiasis.class);
                startActivity(intent);
            } else if (position == 22) {
                Intent intent = new Intent(infDog.this, infDogHeartworm.class);
                startActivity(intent);
            } else if (position == 23) {
                Intent intent = new Intent(infDog.this, infDogHepatozoon.class);
                startActivity(intent);
            } else if (position == 24) {
                Intent intent = new Intent(infDog.this, infDogHistoplasma.class);
                startActivity(intent);
            } else if (position == 25) {
                Intent intent = new Intent(infDog.this, infDogLeishmania.class);
                startActivity(intent);
            } else if (position == 26) {
                Intent intent = new Intent(infDog.this, infDogLepto.class);
                startActivity(intent);
            } else if (position == 27) {
                Intent intent = new Intent(infDog.this, infDogLungworm.class);
                startActivity(intent);
            } else if (position == 28) {
                Intent intent = new Intent(infDog.this, infDogLyme.class);
                startActivity(intent);
            } else if (position == 29) {
                Intent intent = new Intent(infDog.this, infDogMalassezia.class);
                startActivity(intent);
            } else if (position == 30) {
                Intent intent = new Intent(infDog.this, infDogPythium.class);
                startActivity(intent);
            } else if (position == 31) {
                Intent intent = new Intent(infDog.this, infDogRabies.class);
                startActivity(intent);
            } else if (position == 32) {
                Intent intent = new Intent(infDog.this, infDogRMSF.class);
                startActivity(intent);
            } else if (position == 33) {
                Intent intent = new Intent(infDog.this, infDogSalmonella.class);
                startActivity(intent);
            } else if (position == 34) {
                Intent intent = new Intent(infDog.this, infDogSporotrichosis.class);
                startActivity(intent);
            } else if (position == 35) {
                Intent intent = new Intent(infDog.this, infDogTetanus.class);
                startActivity(intent);
            } else if (position == 36) {
                Intent intent = new Intent(infDog.this, infDogPapilloma.class);
                startActivity(intent);
            }
        });

        // A list tap reports the row index in toolList's adapter, which is never filtered, so i
        // equals the infArr index and needs no lookup.
        toolList.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            // Cases 0 to 36 cover every row; an index outside that range matches no case, and
            // nothing is started.
            switch (i) {
                case 0:
                    // Each case names its Intent differently because all case labels share one
                    // switch block scope, and declaring the same name twice would not compile.
                    Intent intent = new Intent(infDog.this, infDogActinomycosis.class);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(infDog.this, infDogAnaplasma.class);
                    startActivity(intent1);
                    break;
                case 2:
                    Intent intent2 = new Intent(infDog.this, infDogAspergillosis.class);
                    startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(infDog.this, infDogBabesia.class);
                    startActivity(intent3);
                    break;
                case 4:
                    Intent intent4 = new Intent(infDog.this, infDogBartonella.class);
                    startActivity(intent4);
                    break;
                case 5:
                    Intent intent5 = new Intent(infDog.this, infDogBlastomycosis.class);
                    startActivity(intent5);
                    break;
                case 6:
                    Intent intent6 = new Intent(infDog.this, infDogBordetella.class);
                    startActivity(intent6);
                    break;
                case 7:
                    Intent intent7 = new Intent(infDog.this, infDogBrucella.class);
                    startActivity(intent7);
                    break;
                case 8:
                    Intent intent8 = new Intent(infDog.this, infDogCampylobacter.class);
                    startActivity(intent8);
                    break;
                case 9:
                    Intent intent9 = new Intent(infDog.this, infDogCoronavirus.class);
                    startActivity(intent9);
                    break;
                case 10:
                    Intent intent10 = new Intent(infDog.this, infDogDistemper.class);
                    startActivity(intent10);
                    break;
                case 11:
                    Intent intent11 = new Intent(infDog.this, infDogHerpes.class);
                    startActivity(intent11);
                    break;
                case 12:
                    Intent intent12 = new Intent(infDog.this, infDogParvo.class);
                    startActivity(intent12);
                    break;
                case 13:
                    Intent intent13 = new Intent(infDog.this, infDogResp.class);
                    startActivity(intent13);
                    break;
                case 14:
                    // Rows 14 and 15 open the infCat classes, matching the search chain.
                    Intent intent14 = new Intent(infDog.this, infCatCapnocytophaga.class);
                    startActivity(intent14);
                    break;
                case 15:
                    Intent intent15 = new Intent(infDog.this, infCatCoxiella.class);
                    startActivity(intent15);
                    break;
                case 16:
                    Intent intent16 = new Intent(infDog.this, infDogCryptococcus.class);
                    startActivity(intent16);
                    break;
                case 17:
                    Intent intent17 = new Intent(infDog.this, infDogDemodex.class);
                    startActivity(intent17);
                    break;
                case 18:
                    Intent intent18 = new Intent(infDog.this, infDogDermatophytosis.class);
                    startActivity(intent18);
                    break;
                case 19:
                    Intent intent19 = new Intent(infDog.this, infDogEhrlichia.class);
                    startActivity(intent19);
                    break;
                case 20:
                    Intent intent20 = new Intent(infDog.this, infDogClostridium.class);
                    startActivity(intent20);
                    break;
                case 21:
                    Intent intent21 = new Intent(infDog.this, infDogGiardiasis.class);
                    startActivity(intent21);
                    break;
                case 22:
                    Intent intent22 = new Intent(infDog.this, infDogHeartworm.class);
                    startActivity(intent22);
                    break;
                case 23:
                    Intent intent23 = new Intent(infDog.this, infDogHepatozoon.class);
                    startActivity(intent23);
                    break;
                case 24:
                    Intent intent24 = new Intent(infDog.this, infDogHistoplasma.class);
                    startActivity(intent24);
                    break;
                case 25:
                    Intent intent25 = new Intent(infDog.this, infDogLeishmania.class);
                    startActivity(intent25);
                    break;
                case 26:
                    Intent intent26 = new Intent(infDog.this, infDogLepto.class);
                    startActivity(intent26);
                    break;
                case 27:
                    Intent intent27 = new Intent(infDog.this, infDogLungworm.class);
                    startActivity(intent27);
                    break;
                case 28:
                    Intent intent28 = new Intent(infDog.this, infDogLyme.class);
                    startActivity(intent28);
                    break;
                case 29:
                    Intent intent29 = new Intent(infDog.this, infDogMalassezia.class);
                    startActivity(intent29);
                    break;
                case 30:
                    Intent intent30 = new Intent(infDog.this, infDogPythium.class);
                    startActivity(intent30);
                    break;
                case 31:
                    Intent intent31 = new Intent(infDog.this, infDogRabies.class);
                    startActivity(intent31);
                    break;
                case 32:
                    Intent intent32 = new Intent(infDog.this, infDogRMSF.class);
                    startActivity(intent32);
                    break;
                case 33:
                    Intent intent33 = new Intent(infDog.this, infDogSalmonella.class);
                    startActivity(intent33);
                    break;
                case 34:
                    Intent intent34 = new Intent(infDog.this, infDogSporotrichosis.class);
                    startActivity(intent34);
                    break;
                case 35:
                    Intent intent35 = new Intent(infDog.this, infDogTetanus.class);
                    startActivity(intent35);
                    break;
                case 36:
                    // Last row, index 36; a new array entry needs a new case here and a new branch
                    // in the search chain.
                    Intent intent36 = new Intent(infDog.this, infDogPapilloma.class);
                    startActivity(intent36);
                    break;
            }
        });
    }
}
