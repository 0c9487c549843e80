/*
 * Lists the cat infectious diseases and opens a detail activity for the one the user picks, either
 * by tapping the list or by choosing a suggestion in the search field. mItems feeds both the
 * ListView and the AutoCompleteTextView adapter, and each pick is turned into an index into mItems
 * that two parallel dispatchers map to the same activity classes. The search button hides the list
 * and shows the search field, and onBackPressed reverses that before allowing normal back
 * navigation.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class infCat extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_cat);

        setTitle("Cat infectious diseases");

        // The order of these 37 names is the contract for both dispatchers below: index 0 to 36
        // each maps to one activity, so inserting or reordering a name without editing both chains
        // opens the wrong page.
        String[] mItems = {"Anaplasma, Ehrlichia, and Rickettsia", "Aspergillosis", "Babesiosis", "Bartonella sp", "Bordetella bronchiseptica", "Borna Disease Virus", "Capnocytophaga canimorsus", "Chlamydophila felis", "Cowpox", "Coxiellosis/Q fever", "Cryptococcosis", "Cytauxzoonosis", "Dermatophytosis", "Feline Calicivirus", "Feline Herpesvirus", "Feline Immunodeficiency", "Feline Infectious Peritonitis", "Feline Leukaemia", "Feline Panleukopenia", "Feline Viral Papillomatosis", "Francisella tularensis", "Giardia, Cryptosporidium and Isospora ", "H5N1 Avian Influenza", "Haemoplasmosis", "Hepatozoonosis", "Leishmaniosis", "Leptospira sp", "Lungworm disease", "Mycobacteriosis", "Pasteurella multocida", "Rabies", "Sporotrichosis", "Streptococcal infections", "Systemic mycoses", "Toxoplasma gondii", "Tritrichomoniasis", "Yersinia pestis"};

        ImageButton search;
        AutoCompleteTextView searchText;
        ListView toolList;

        // These are looked up again in onBackPressed, since they are kept only as locals here.
        search = findViewById(R.id.search);
        searchText = findViewById(R.id.search_text);
        toolList = findViewById(R.id.toolList);

        // Showing the search field hides the list so only one way of picking is on screen; the
        // list comes back through onBackPressed.
        search.setOnClickListener(v -> {
            searchText.setVisibility(View.VISIBLE);
            toolList.setVisibility(View.GONE);
        });
        // The list uses this app's own row layout, while the search field below uses the
        // platform's one-line dropdown row.
        toolList.setAdapter(new ArrayAdapter<>(this, R.layout.list, mItems));
        // The same array as mItems, read by the search handler to map a chosen name back to its
        // index.
        final String[] theStringArray = mItems;
        searchText.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mItems));
        // The dropdown is filtered as the user types, so position counts within the filtered
        // suggestions, not within mItems. For example, typing "Feline L" leaves only "Feline
        // Leukaemia", at position 0, while its index in mItems is 17; hence the chosen text is
        // matched back to the array.
        searchText.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter holds Strings, so the cast matches what getItemAtPosition returns.
            String selection = (String) parent.getItemAtPosition(position);
            // Stays -1 if no name matches, and then no branch below fires and nothing opens.
            int pos = -1;
            for (int i = 0; i < theStringArray.length; i++) {
                // Exact equals, so the first match wins if a name ever appears twice; the trailing
                // space in one name is part of both strings and still matches.
                if (theStringArray[i].equals(selection)) {
                    pos = i;
                    break;
                }
            }
            // The same index-to-activity mapping as the list handler below; the two must be kept
            // in step.
            if (pos == 0) {
                startActivity(new Intent(this, infCatAnaplasma.class));
            } else if (pos == 1) {
                startActivity(new Intent(this, infCatAspergillosis.class));
            } else if (pos == 2) {
                startActivity(new Intent(this, infCatBabesia.class));
            } else if (pos == 3) {
                startActivity(new Intent(this, infCatBartonella.class));
            } else if (pos == 4) {
                startActivity(new Intent(this, infCatBordetella.class));
            } else if (pos == 5) {
                startActivity(new Intent(this, infCatBorna.class));
            } else if (pos == 6) {
                startActivity(new Intent(this, infCatCapnocytophaga.class));
            } else if (pos == 7) {
                startActivity(new Intent(this, infCatChlamydophila.class));
            } else if (pos == 8) {
                startActivity(new Intent(this, infCatCowpox.class));
            } else if (pos == 9) {
                startActivity(new Intent(this, infCatCoxiella.class));
            } else if (pos == 10) {
                startActivity(new Intent(this, infCatCryptococcosis.class));
            } else if (pos == 11) {
                startActivity(new Intent(this, infCatCytauxzoonosis.class));
            } else if (pos == 12) {
                startActivity(new Intent(this, infCatDermatophytosis.class));
            } else if (pos == 13) {
                startActivity(new Intent(this, infCatCalicivirus.class));
            } else if (pos == 14) {
                startActivity(new Intent(this, infCatHerpes.class));
            } else if (pos == 15) {
                startActivity(new Intent(this, infCatFIV.class));
            } else if (pos == 16) {
                startActivity(new Intent(this, infCatFIP.class));
            } else if (pos == 17) {
                startActivity(new Intent(this, infCatFeLV.class));
            } else if (pos == 18) {
                startActivity(new Intent(this, infCatFPV.class));
            } else if (pos == 19) {
                startActivity(new Intent(this, infCatPapilloma.class));
            } else if (pos == 20) {
                startActivity(new Intent(this, infCatTularemia.class));
            } else if (pos == 21) {
                startActivity(new Intent(this, infCatGiardia.class));
            } else if (pos == 22) {
                startActivity(new Intent(this, infCatH5N1.class));
            } else if (pos == 23) {
                startActivity(new Intent(this, infCatHaemoplasmosis.class));
            } else if (pos == 24) {
                startActivity(new Intent(this, infCatHepatozoon.class));
            } else if (pos == 25) {
                startActivity(new Intent(this, infCatLeishmania.class));
            } else if (pos == 26) {
                startActivity(new Intent(this, infCatLepto.class));
            } else if (pos == 27) {
                startActivity(new Intent(this, infCatLungworm.class));
            } else if (pos == 28) {
                startActivity(new Intent(this, infCatMycobacteria.class));
            } else if (pos == 29) {
                startActivity(new Intent(this, infCatPasteurella.class));
            } else if (pos == 30) {
                startActivity(new Intent(this, infCatRabies.class));
            } else if (pos == 31) {
                startActivity(new Intent(this, infCatSporotrichosis.class));
            } else if (pos == 32) {
                startActivity(new Intent(this, infCatStrepto.class));
            } else if (pos == 33) {
                startActivity(new Intent(this, infCatSystemicMycoses.class));
            } else if (pos == 34) {
                startActivity(new Intent(this, infCatToxoplasma.class));
            } else if (pos == 35) {
                startActivity(new Intent(this, infCatTritrichomonas.class));
            } else if (pos == 36) {
                startActivity(new Intent(this, infCatYersinia.class));
            }
        });
        // The list adapter is unfiltered, so position is directly the index into mItems; a
        // position outside 0 to 36 hits no case and does nothing.
        toolList.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(this, infCatAnaplasma.class));
                    break;
                case 1:
                    startActivity(new Intent(this, infCatAspergillosis.class));
                    break;
                case 2:
                    startActivity(new Intent(this, infCatBabesia.class));
                    break;
                case 3:
                    startActivity(new Intent(this, infCatBartonella.class));
                    break;
                case 4:
                    startActivity(new Intent(this, infCatBordetella.class));
                    break;
                case 5:
                    startActivity(new Intent(this, infCatBorna.class));
                    break;
                case 6:
                    startActivity(new Intent(this, infCatCapnocytophaga.class));
                    break;
                case 7:
                    startActivity(new Intent(this, infCatChlamydophila.class));
                    break;
                case 8:
                    startActivity(new Intent(this, infCatCowpox.class));
                    break;
                case 9:
                    startActivity(new Intent(this, infCatCoxiella.class));
                    break;
                case 10:
                    startActivity(new Intent(this, infCatCryptococcosis.class));
                    break;
                case 11:
                    startActivity(new Intent(this, infCatCytauxzoonosis.class));
                    break;
                case 12:
                    startActivity(new Intent(this, infCatDermatophytosis.class));
                    break;
                case 13:
                    startActivity(new Intent(this, infCatCalicivirus.class));
                    break;
                case 14:
                    startActivity(new Intent(this, infCatHerpes.class));
                    break;
                case 15:
                    startActivity(new Intent(this, infCatFIV.class));
                    break;
                case 16:
                    startActivity(new Intent(this, infCatFIP.class));
                    break;
                case 17:
                    startActivity(new Intent(this, infCatFeLV.class));
                    break;
                case 18:
                    startActivity(new Intent(this, infCatFPV.class));
                    break;
                case 19:
                    startActivity(new Intent(this, infCatPapilloma.class));
                    break;
                case 20:
                    startActivity(new Intent(this, infCatTularemia.class));
                    break;
                case 21:
                    startActivity(new Intent(this, infCatGiardia.class));
                    break;
                case 22:
                    startActivity(new Intent(this, infCatH5N1.class));
                    break;
                case 23:
                    startActivity(new Intent(this, infCatHaemoplasmosis.class));
                    break;
                case 24:
                    startActivity(new Intent(this, infCatHepatozoon.class));
                    break;
                case 25:
                    startActivity(new Intent(this, infCatLeishmania.class));
                    break;
                case 26:
                    startActivity(new Intent(this, infCatLepto.class));
                    break;
                case 27:
                    startActivity(new Intent(this, infCatLungworm.class));
                    break;
                case 28:
                    startActivity(new Intent(this, infCatMycobacteria.class));
                    break;
                case 29:
                    startActivity(new Intent(this, infCatPasteurella.class));
                    break;
                case 30:
                    startActivity(new Intent(this, infCatRabies.class));
                    break;
                case 31:
                    startActivity(new Intent(this, infCatSporotrichosis.class));
                    break;
                case 32:
                    startActivity(new Intent(this, infCatStrepto.class));
                    break;
                case 33:
                    startActivity(new Intent(this, infCatSystemicMycoses.class));
                    break;
                case 34:
                    startActivity(new Intent(this, infCatToxoplasma.class));
                    break;
                case 35:
                    startActivity(new Intent(this, infCatTritrichomonas.class));
                    break;
                case 36:
                    startActivity(new Intent(this, infCatYersinia.class));
                    break;
            }
        });
    }

    /**
     * Back first closes an open search and restores the list; only when the search field is not
     * visible does it fall through to the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        AutoCompleteTextView searchText;
        ListView toolList;

        searchText = findViewById(R.id.search_text);
        toolList = findViewById(R.id.toolList);
        if (searchText.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the field's space in the layout while hidden, and
            // clearing the text makes the next search start empty.
            searchText.setVisibility(View.INVISIBLE);
            searchText.setText("");
            toolList.setVisibility(View.VISIBLE);
        } else {
            // Reached when the search field is INVISIBLE or GONE, so a second back press after
            // closing the search leaves the activity.
            super.onBackPressed();
        }
    }
}
