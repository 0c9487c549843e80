/*
 * Runs a small veterinary dose screen. The user picks dog or cat, enters a body weight in
 * kilograms or pounds, then picks one of four drugs from an autocomplete box or from a list of
 * recently used drugs, and the screen shows doses computed from the stored weight in kilograms.
 * Every handler is wired in onCreate and shares state through the fields weigthKg, weightPounds,
 * doseMin and doseMax, so a dose can only be shown after a weight has been accepted. Drugs picked
 * from the search box go to the front of myDrugArrayList, and the whole list is saved as a string
 * set in shared preferences. onStart reads that set back into the same list that backs the recent
 * list view.
 */
package com.belsarix.vetddx22;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * An activity whose layout, R.layout.calculator, must hold every view id looked up in onCreate and
 * onStart.
 */
public class Calculator extends AppCompatActivity {

    /**
     * Name of the private shared preferences file for the recent drug set; onCreate writes it and
     * onStart reads it, both under the entry "key".
     */
    public static final String MY_PREFS_NAME = "Calculator";
    String species;
    /**
     * Backing list of the recent drug list view. The ArrayAdapter built in onCreate wraps this
     * list object itself, so it is changed in place (clear, add, swap) and never replaced,
     * followed by notifyDataSetChanged.
     */
    ArrayList<String> myDrugArrayList = new ArrayList<>();
    /**
     * Last computed lower and upper dose, overwritten by each dose branch; single-dose branches
     * such as the dog aglepristone case set only doseMin and leave doseMax as it was.
     */
    Double doseMin;
    Double doseMax;
    /**
     * Both weight fields stay null until the first number is accepted from weightET, and every
     * dose branch checks weigthKg for null to choose between showing a dose and asking for a
     * weight.
     */
    Double weightPounds;
    Double weigthKg;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator);
        setTitle("Drug Calculator");

        ToggleButton speciesToggle = findViewById(R.id.toggle);
        // The toggle starts checked, and checked means dog both here and in its listener, so
        // species and the label are set to match.
        speciesToggle.setChecked(true);
        species= "dog";
        TextView tvSpecies = findViewById(R.id.tvSpecies);
        // The species word is passed as a format argument to the selected_species string resource.
        String selectedSpecies = getResources().getString(R.string.selected_species, species);
        Spannable speciesSpan = new SpannableString(selectedSpecies);
        // Colors characters 18 through 20 of the label, a fixed three-character range the length
        // of "dog" or "cat"; it only covers the species word while the resource text puts it at
        // that offset.
        speciesSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSpecies.setText(speciesSpan, TextView.BufferType.SPANNABLE);

        EditText weightET = findViewById(R.id.weightET);
        Switch weightSwitch = findViewById(R.id.weightToggle);
        // Checked means the entered number is read as kilograms, unchecked as pounds, as the
        // editor action handler below shows.
        weightSwitch.setChecked(true);

        TextView tvWeight = findViewById(R.id.tvWeight);
        ImageButton search = findViewById(R.id.search);
        AutoCompleteTextView searchET = findViewById(R.id.search_text);
        ListView toolList = findViewById(R.id.toolList);
        TextView tvDose = findViewById(R.id.tvDose);

        // Tapping search shows the autocomplete box in place of the recent list.
        search.setOnClickListener(view -> {
            searchET.setVisibility(View.VISIBLE);
            toolList.setVisibility(View.GONE);
        });

        // The order of this array decides which index the search handler finds and so which dose
        // branch runs. The recent list handler compares against the same texts as literals, so a
        // renamed entry has to change in both places.
        String[] array = {"Aglepristone / Alizin", "Allopurinol", "Amlodipine", "Benazepril"};

        ArrayAdapter<String> toolListAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.list, this.myDrugArrayList);
        toolList.setAdapter(toolListAdapter);
        // Suggestions come only from array, so a drug must be listed there to be searchable.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, array);
        searchET.setAdapter(adapter);

        // Switching species clears the dose and the search text, since any dose shown was computed
        // for the other species; the stored weight is kept.
        speciesToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                species= "dog";
                String selectedSpecies1 = getResources().getString(R.string.selected_species, species);
                Spannable speciesSpan1 = new SpannableString(selectedSpecies1);
                speciesSpan1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSpecies.setText(speciesSpan1, TextView.BufferType.SPANNABLE);
                tvDose.setText("");
                searchET.setText("");
            }
            else {
                species= "cat";
                String selectedSpecies1 = getResources().getString(R.string.selected_species, species);
                Spannable speciesSpan1 = new SpannableString(selectedSpecies1);
                speciesSpan1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSpecies.setText(speciesSpan1, TextView.BufferType.SPANNABLE);
                tvDose.setText("");
                searchET.setText("");
            }
        });

        // Both branches clear only the shown weight, dose and search text. weigthKg and
        // weightPounds keep the last accepted value, so a dose picked right after switching units
        // still uses that weight until a new one is entered.
        weightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvWeight.setText("");
                tvDose.setText("");
                searchET.setText("");
            }
            else{
                tvWeight.setText("");
                tvDose.setText("");
                searchET.setText("");
            }
        });

        // Handles only the keyboard's done action and returns true to consume it; any other action
        // returns false so the default handling runs.
        weightET.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);

                // Empty or unparsable input (such as a lone ".") changes nothing, and the previous
                // weight stays in effect.
                if (!weightET.getText().toString().equals("")) {
                //calculation which unit should be return
                    try {
                    // Unchecked switch: the text is pounds, and kilograms are pounds divided by
                    // 2.205. For example, 22 gives "22.0 pounds / 10.0 kg", since 22 / 2.205 is
                    // about 9.98.
                    if (!weightSwitch.isChecked()) {
                        weightPounds = Double.parseDouble(weightET.getText().toString());
                        String wunitResult = String.format(Locale.ENGLISH, "%.1f pounds", weightPounds);
                        weigthKg = (Double.parseDouble(weightET.getText().toString()))/2.205;
                        tvWeight.setText(wunitResult + " / " + String.format(Locale.ENGLISH, "%.1f kg", weigthKg));
                        // Clearing the field fires the TextWatcher below, which also wipes any
                        // dose and search text still shown.
                        weightET.setText("");
                    } else {
                        // Checked switch: the text is kilograms, and pounds are kilograms times
                        // 2.205. For example, 20 gives "20.0 kg / 44.1 pounds".
                        weigthKg = Double.parseDouble(weightET.getText().toString());
                        String wunitResult = String.format(Locale.ENGLISH, "%.1f kg", weigthKg);
                        weightPounds = (Double.parseDouble(weightET.getText().toString())) * 2.205;
                        tvWeight.setText(wunitResult + " / " + String.format(Locale.ENGLISH, "%.1f pounds", weightPounds));
                        weightET.setText("");
                    }
                    } catch (NumberFormatException e) {
                        // the first parse throws, before either weight is set
                    }
                }
                return true;
            }
            return false;
        });

        // Only onTextChanged acts. It also fires when the editor action handler itself clears
        // weightET after accepting a weight.
        weightET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // a new weight invalidates the shown dose
                if (!searchET.getText().toString().matches("")) {
                    tvDose.setText("");
                    searchET.setText("");
                }
            }
        });

        // Runs when a suggestion is chosen. It maps the chosen text back to its position in array,
        // records the drug in the recent list and saves it, then shows the dose for the current
        // species and stored weight.
        searchET.setOnItemClickListener((parent, view, position, id) -> {
        // hide virtual keyboard after an item has been selected
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);

        // The item comes from the adapter's filtered results, so position need not equal the
        // drug's index in array; that is why the loop below looks the text up.
        String item = (String) parent.getItemAtPosition(position);

        int index = -1;

        // With no match, index stays -1 and none of the branches below run.
        for(int i=0; i < array.length; i++) {
            if (array[i].equals(item)) {
                searchET.clearListSelection();
                imm.hideSoftInputFromWindow(searchET.getWindowToken(), 0);
                index = i;
                break;
            }
        }
                // Each index block first adds the drug to the front of myDrugArrayList if it is
                // absent and saves the list, then computes the dose. The drug is recorded even
                // when no weight is set yet and only the toast is shown.
                if (index == 0) {

                    //calculates dose for found drug (aglepristone) and checks for species
                    String aglepristone = array[0];
                    if (!myDrugArrayList.contains(aglepristone)){
                        myDrugArrayList.add(0, aglepristone);
                        Set<String> tool = new HashSet<>();
                        // A HashSet keeps no order, so the most-recent-first order built by add(0,
                        // ...) is lost in the saved set; after onStart the list follows whatever
                        // order the stored set yields.
                        tool.addAll(myDrugArrayList);
                        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet("key", tool);
                        // commit writes synchronously on the UI thread and returns a success flag,
                        // which is ignored here.
                        editor.commit();
                    }
                    // The toggle is read directly instead of the species field; checked means dog.
                    if (speciesToggle.isChecked()) {
                        if (weigthKg != null) {
                        // The dog dose is one volume, kilograms times 10 divided by 30. For
                        // example, 15 kg gives "5.00 ml Alizin".
                        doseMin = weigthKg * 10 / 30;
                        String mlResult = String.format(Locale.ENGLISH, "%.2f ml Alizin", doseMin);
                        tvDose.setText(getString(R.string.aglepristone) +"\nDose: " + mlResult + "\n"+ getString(R.string.aglepristone_adm_dogs) );
                        searchET.setText("");
                     } else {
                        Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                     }
                    } else {
                        if (weigthKg != null) {
                        // The cat doses are kilograms times 15 and times 20, each divided by 30.
                        // For example, 3 kg gives 1.50 ml and 2.00 ml.
                        doseMin = weigthKg * 15 / 30;
                        doseMax = weigthKg * 20 / 30;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f ml Alizin", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f ml Alizin", doseMax);
                        tvDose.setText(getString(R.string.aglepristone)+"\nDose for pregnancy termination and pyometra: " + minmlResult
                                + "\nDose for fibrodenomatous hyperplasia " + maxmlResult + "\n"+getString(R.string.aglepristone_adm_dogs));
                        searchET.setText("");
                        } else {
                        Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                         }
                    }
                }

                if (index == 1) {

                    // calculates dose for allopurinol and checks for species
                    String allopurinol = array[1];
                    if (!myDrugArrayList.contains(allopurinol)){
                        myDrugArrayList.add(0, allopurinol);
                        Set<String> tool = new HashSet<>();
                        tool.addAll(myDrugArrayList);
                        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet("key", tool);
                        editor.commit();
                    }
                    if (speciesToggle.isChecked()) {
                        if (weigthKg != null) {
                        // Dog allopurinol uses kilograms times 10 and times 15. For example, 12 kg
                        // gives 120.00 mg and 180.00 mg, shown first as the q8h or q12h amounts
                        // and again as the q24h range.
                        doseMin = weigthKg * 10;
                        doseMax = weigthKg * 15;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f mg ", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg ", doseMax);
                        tvDose.setText(getString(R.string.allopurinol)+ "\nUric acid urolithiasis dissolution: " + minmlResult + " PO q8h or "
                                + maxmlResult + "PO q12h for up to 4 weeks\nUric acid urolithiasis prevention: " + minmlResult + " - " + maxmlResult + " PO q24h");
                        searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (weigthKg != null) {
                            // The cat range is kilograms times 10 to times 20. For example, 4 kg
                            // gives 40.00 mg to 80.00 mg.
                            doseMin = weigthKg * 10;
                            doseMax = weigthKg * 20;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                        tvDose.setText(getString(R.string.allopurinol)+ "\nDose range: " + minmlResult + " - " + maxmlResult);
                        searchET.setText("");
                    } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                if (index == 2) {
                    // finds amlodipine and checks for species
                    String amlodipine = array[2];
                    if (!myDrugArrayList.contains(amlodipine)){
                        myDrugArrayList.add(0, amlodipine);
                        Set<String> tool = new HashSet<>();
                        tool.addAll(myDrugArrayList);
                        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet("key", tool);
                        editor.commit();
                    }
                    if (speciesToggle.isChecked()) {
                        if (weigthKg != null) {
                        // Dog amlodipine is kilograms times 0.1 to times 0.5. For example, 10 kg
                        // gives 1.00 mg to 5.00 mg.
                        doseMin = weigthKg * 0.1;
                        doseMax = weigthKg * 0.5;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                        tvDose.setText(getString(R.string.amlodipine)+"\nDose range: " + minmlResult + " - " + maxmlResult + "\n" + getString(R.string.amlodipine_adm));
                        searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (weigthKg != null) {
                        // The cat range is the fixed pair 0.625 and 1.25, printed as "0.63 mg -
                        // 1.25 mg" because %.2f rounds half up. The null check still demands an
                        // entered weight even though the weight is not used.
                        doseMin = 0.625;
                        doseMax = 1.25;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                        tvDose.setText(getString(R.string.amlodipine)+"\nDose range: " + minmlResult + " - " + maxmlResult + "\n" + getString(R.string.amlodipine_adm));
                        searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                if (index == 3) {
                    String benazepril = array[3];
                    if (!myDrugArrayList.contains(benazepril)){
                        myDrugArrayList.add(0, benazepril);
                        Set<String> tool = new HashSet<>();
                        tool.addAll(myDrugArrayList);
                        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet("key", tool);
                        editor.commit();
                    }
                    if (speciesToggle.isChecked()) {
                        if (weigthKg != null) {
                        // Dog benazepril is kilograms times 0.25 to times 0.5. For example, 8 kg
                        // gives 2.00 mg to 4.00 mg.
                        doseMin = weigthKg * 0.25;
                        doseMax = weigthKg * 0.5;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                        tvDose.setText(getString(R.string.benazepril)+ "\nDose range: " + minmlResult + " - " + maxmlResult + "\n"+getString(R.string.benazepril_adm));
                        searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (weigthKg != null) {
                        // The cat range is kilograms times 0.5 to times 1.0. For example, 4 kg
                        // gives 2.00 mg to 4.00 mg.
                        doseMin = weigthKg * 0.5;
                        doseMax = weigthKg * 1.0;
                        String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                        String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                        tvDose.setText(getString(R.string.benazepril)+ "\nDose range: " + minmlResult + " - " + maxmlResult + "\n"+getString(R.string.benazepril_adm));
                        searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                    }
                }

            });

        // Picks a drug from the recent list and recomputes its dose with the same formulas as the
        // search handler. Nothing is saved here, so the reordering below lasts only until onStart
        // reloads the stored set.
        toolList.setOnItemClickListener((parent, view, position, id) -> {

            // position indexes myDrugArrayList directly, which matches the rows shown because the
            // adapter wraps this same list.
            String selectedItem = myDrugArrayList.get(position);



            if(selectedItem.equals("Aglepristone / Alizin")){
                // Swapping with index 0 moves the picked drug to the top and puts the previous top
                // drug in the picked slot. For example, [A, B, C] with C picked becomes [C, B, A].
                Collections.swap(myDrugArrayList, position, 0);
                // The adapter does not see the in-place swap until it is notified, so the rows
                // would otherwise show the old order.
                toolListAdapter.notifyDataSetChanged();
                if (speciesToggle.isChecked()) {
                    if (weigthKg != null) {
                    doseMin = weigthKg * 10 / 30;
                    String mlResult = String.format(Locale.ENGLISH, "%.2f ml Alizin", doseMin);
                    tvDose.setText(getString(R.string.aglepristone) +"\nDose: " + mlResult + "\n"+ getString(R.string.aglepristone_adm_dogs) );
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                } else {
                    if (weigthKg != null) {
                    doseMin = weigthKg * 15 / 30;
                    doseMax = weigthKg * 20 / 30;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f ml Alizin", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f ml Alizin", doseMax);
                    tvDose.setText(getString(R.string.aglepristone)+ "\nDose for pregnancy termination and pyometra: " + minmlResult
                            + "\nDose for fibrodenomatous hyperplasia " + maxmlResult + "\n"+getString(R.string.aglepristone_adm_dogs));
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                }
             }

            // Each branch below compares against a literal that must equal the matching entry of
            // array, or a saved drug would show no dose.
            if(selectedItem.equals("Allopurinol")){
                Collections.swap(myDrugArrayList, position, 0);
                toolListAdapter.notifyDataSetChanged();
                if (speciesToggle.isChecked()) {
                    if (weigthKg != null) {
                    doseMin = weigthKg * 10;
                    doseMax = weigthKg * 15;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f mg ", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg ", doseMax);
                    tvDose.setText(getString(R.string.allopurinol)+ "\nUric acid urolithiasis dissolution: " + minmlResult + " PO q8h or "
                            + maxmlResult + "PO q12h for up to 4 weeks\nUric acid urolithiasis prevention: " + minmlResult + " - " + maxmlResult + " PO q24h");
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                } else {
                    if (weigthKg != null) {
                    doseMin = weigthKg * 10;
                    doseMax = weigthKg * 20;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                    tvDose.setText(getString(R.string.allopurinol)+"\nDose range: " + minmlResult + " - " + maxmlResult);
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                }
            }

            if(selectedItem.equals("Amlodipine")){
                Collections.swap(myDrugArrayList, position, 0);
                toolListAdapter.notifyDataSetChanged();
                if (speciesToggle.isChecked()) {
                    if (weigthKg != null) {
                    doseMin = weigthKg * 0.1;
                    doseMax = weigthKg * 0.5;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                    tvDose.setText(getString(R.string.amlodipine)+"\nDose range: " + minmlResult + " - " + maxmlResult + "\n" + getString(R.string.amlodipine_adm));
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                } else {
                    if (weigthKg != null) {
                    doseMin = 0.625;
                    doseMax = 1.25;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                    tvDose.setText(getString(R.string.amlodipine)+"\nDose range: " + minmlResult + " - " + maxmlResult + "\n" + getString(R.string.amlodipine_adm));
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                }
            }

            if(selectedItem.equals("Benazepril")){
                Collections.swap(myDrugArrayList, position, 0);
                toolListAdapter.notifyDataSetChanged();
                if (speciesToggle.isChecked()) {

                    if (weigthKg != null) {
                    doseMin = weigthKg * 0.25;
                    doseMax = weigthKg * 0.5;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                    tvDose.setText(getString(R.string.benazepril)+"\nDose range: " + minmlResult + " - " + maxmlResult + "\n"+getString(R.string.benazepril_adm));
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                } else {
                    if (weigthKg != null) {
                    doseMin = weigthKg * 0.5;
                    doseMax = weigthKg * 1.0;
                    String minmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMin);
                    String maxmlResult = String.format(Locale.ENGLISH, "%.2f mg", doseMax);
                    tvDose.setText(getString(R.string.benazepril)+"\nDose range: " + minmlResult + " - " + maxmlResult + "\n"+getString(R.string.benazepril_adm));
                    searchET.setText("");
                        } else {
                    Toast.makeText(Calculator.this, "Please insert weight", Toast.LENGTH_LONG).show();
                        }
                }
            }
        });
    }

    /**
     * Runs each time the screen becomes visible, replacing the contents of myDrugArrayList
     * with the saved drug names and refreshing the recent list that shows it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // The same file name and "key" entry that the search handler writes are read back here.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        // Null means nothing has been saved yet; the list is then left as it is.
        Set<String> savedDrugs = prefs.getStringSet("key", null);

        if (savedDrugs != null) {
            // Clearing and refilling the same list object keeps the adapter from onCreate pointing
            // at the data it shows. This needs onCreate to have set that adapter, which holds
            // because onStart runs after onCreate.
            myDrugArrayList.clear();
            myDrugArrayList.addAll(savedDrugs);
            ((ArrayAdapter<?>) ((ListView) findViewById(R.id.toolList)).getAdapter()).notifyDataSetChanged();
        }
    }
}
