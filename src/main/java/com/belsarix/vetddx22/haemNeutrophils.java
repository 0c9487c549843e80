/*
 * Shows the neutrophils page as raised and lowered sections, each expanded and collapsed by a pair
 * of buttons that swap visibility. In the raised section the blood smear answer decides what
 * follows. A left shift writes advice straight away. A right shift hides that advice and reveals a
 * second question about lymphocytes, whose answer goes to its own view. The lowered section holds
 * two separate questions, on risk factors and on breed, each with its own answer view, and
 * collapsing it clears both. Every piece of advice here comes from a string resource, with no
 * links.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class haemNeutrophils extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haem_neutrophils);
        setTitle("Neutrophils");
        final ImageButton BtnDown = findViewById(R.id.firstBtnDown);
        final ImageButton BtnUp = findViewById(R.id.firstBtnUp);
        final LinearLayout linHigh = findViewById(R.id.highLayout);
        final RadioGroup rgHigh = findViewById(R.id.bloodSmear);
        final TextView Snackbar = findViewById(R.id.tvSnackBar1);
        final TextView tvHaematology = findViewById(R.id.tvHaematology);
        final RadioGroup rgHigh2 = findViewById(R.id.rgHaematology);
        final TextView Snackbar3 = findViewById(R.id.tvSnackBar2);
        final ImageButton BtnDown2 = findViewById(R.id.secondBtnDown);
        final ImageButton BtnUp2 = findViewById(R.id.secondBtnUp);
        final LinearLayout linLow = findViewById(R.id.lowLayout);
        final RadioGroup rgLow = findViewById(R.id.infection);
        final TextView Snackbar4 = findViewById(R.id.tvSnackBar3);
        final RadioGroup rgLow2 = findViewById(R.id.breed);
        final TextView Snackbar5 = findViewById(R.id.tvSnackBar5);

        //higher neutrophil count
        BtnDown.setOnClickListener(view -> {
            linHigh.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.VISIBLE);
            BtnDown.setVisibility(View.GONE);
        });
        // Collapsing hides the follow-up label, question and answer as well as the first answer,
        // so reopening shows only the blood smear question. The follow-up's selection is not
        // cleared here; it is cleared when right shift is picked again.
        BtnUp.setOnClickListener(view -> {
            linHigh.setVisibility(View.GONE);
            BtnDown.setVisibility(View.VISIBLE);
            BtnUp.setVisibility(View.GONE);
            rgHigh.clearCheck();
            Snackbar.setVisibility(View.GONE);
            tvHaematology.setVisibility(View.GONE);
            rgHigh2.setVisibility(View.GONE);
            Snackbar3.setVisibility(View.GONE);
        });
        //blood smear findings higher neutrophil count
        rgHigh.setOnCheckedChangeListener((radioGroup, i) -> {
            // This uses ifs instead of a switch. The id -1 from clearing matches neither branch,
            // so clearing changes no views by itself.
            if (i == R.id.rbLeftShift) {
                Snackbar.setVisibility(View.VISIBLE);
                Snackbar.setText(getString(R.string.infection_inflammation_immunemediated_neoplasia));
                // A left shift hides the follow-up label, question and answer, so switching away
                // from right shift leaves no follow-up on screen.
                tvHaematology.setVisibility(View.GONE);
                rgHigh2.setVisibility(View.GONE);
                Snackbar3.setVisibility(View.GONE);
            } else if (i == R.id.rbRightShift) {
                // A right shift hides the first answer view, because its advice comes only from
                // the follow-up question.
                Snackbar.setVisibility(View.GONE);
                tvHaematology.setVisibility(View.VISIBLE);
                // The follow-up is cleared before it is shown so an earlier answer doesn't stay
                // selected. clearCheck first reports that answer, which shows Snackbar3 again, so
                // Snackbar3 is hidden after it.
                rgHigh2.clearCheck();
                Snackbar3.setVisibility(View.GONE);
                rgHigh2.setVisibility(View.VISIBLE);
            }
        });

        //risk factors higher neutrophils
        rgHigh2.setOnCheckedChangeListener((radioGroup, i) -> {
            // Answers go to Snackbar3, which is the tvSnackBar2 view. The id -1 from clearing
            // matches no case.
            switch (i){
                case R.id.rbLymphopenia:
                    Snackbar3.setVisibility(View.VISIBLE);
                    Snackbar3.setText(getString(R.string.stress_steroid_response));
                    break;
                case R.id.rbLymphocytosis:
                    Snackbar3.setVisibility(View.VISIBLE);
                    Snackbar3.setText(getString(R.string.physiological_neutrophilia));
                    break;
            }
        });

        //lower neutrophil count
        BtnDown2.setOnClickListener(view -> {
            linLow.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.VISIBLE);
            BtnDown2.setVisibility(View.GONE);
        });
        BtnUp2.setOnClickListener(view -> {
            linLow.setVisibility(View.GONE);
            BtnDown2.setVisibility(View.VISIBLE);
            BtnUp2.setVisibility(View.GONE);
            // Each group is cleared before its answer view is hidden, so a reopened section starts
            // with neither question answered.
            rgLow.clearCheck();
            Snackbar4.setVisibility(View.GONE);
            rgLow2.clearCheck();
            Snackbar5.setVisibility(View.GONE);
        });

        //risk factors lower neutrophil count
        rgLow.setOnCheckedChangeListener((radioGroup, i) -> {
            // Writes to Snackbar4, the tvSnackBar3 view. It is separate from the breed question,
            // so both answers can show at once.
            switch (i) {
                case R.id.rbDrugs:
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(getString(R.string.neutropenia_drugs));
                    break;
                case R.id.rbViral:
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(getString(R.string.neutropenia_viral_causes));
                    break;
                case R.id.rbBacterial:
                    Snackbar4.setVisibility(View.VISIBLE);
                    Snackbar4.setText(getString(R.string.neutropenia_bacterial_infection));
                    break;
            }
        });

        //breed related causes for lower neutrophil count
        rgLow2.setOnCheckedChangeListener((radioGroup, i) -> {
            // Writes only to Snackbar5. Answering here leaves the risk-factor answer as it is.
            switch (i){
                case R.id.rbCyclic:
                    Snackbar5.setVisibility(View.VISIBLE);
                    Snackbar5.setText(getString(R.string.cyclic_haemopoiesis_grey_collie));
                    break;
                case R.id.rbPersian:
                    Snackbar5.setVisibility(View.VISIBLE);
                    Snackbar5.setText(getString(R.string.chediak_higashi_syndrome));
                    break;
                case R.id.rbB12:
                    Snackbar5.setVisibility(View.VISIBLE);
                    Snackbar5.setText(getString(R.string.border_collie_neutropenia));
                    break;
            }
        });
    }
}
