/*
 * Runs the constipation, tenesmus and dyschezia workup as a page of checkboxes and toggle buttons
 * wired up in onCreate. Each checkbox shows its explanatory text while ticked and hides it when
 * unticked. The diarrhoea yes/no question decides whether the laboratory, imaging and treatment
 * sections are offered at all, and each of those, along with the reference list, opens and closes
 * through its own down/up button pair. Some messages are spanned text in which myClickableSpan
 * makes words open the diarrhoea, potassium or calcium screens. All state lives in the views, and
 * the listeners close over the final locals found after setContentView.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class giConstipation extends AppCompatActivity {

    /**
     * Clickable span that sends a tapped word to another screen according to pos: 1 opens
     * diarrhoea, 2 potassium and 3 calcium, and any other value is ignored. Being an inner class,
     * it uses the enclosing activity for startActivity.
     */
    public class myClickableSpan extends ClickableSpan {

        /**
         * Set once by the constructor and fixed for the life of the span.
         */
        int pos;

        myClickableSpan(int position) {
            pos = position;
        }

        @Override
        public void onClick(@NonNull View view) {
            // The branches match the numbers passed at construction: 1 comes from the diarrhoea
            // answer, and 2 and 3 from the electrolyte text.
            if (pos == 1) {
                startActivity(new Intent(giConstipation.this, giDiarrhoea.class));
            } else if (pos == 2) {
                startActivity(new Intent(giConstipation.this, electrPotassium.class));
            } else if (pos == 3) {
                startActivity(new Intent(giConstipation.this, electrCalcium.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.gi_constipation);

        setTitle("Constipation, tenesmus and dyschezia");

        // Views come as pairs of a checkbox and the TextView it controls, plus, for each section,
        // an outer layout, its content layout and a down/up button pair; all are final so the
        // anonymous listeners can capture them.
        final CheckBox cbHistory = findViewById(R.id.cbHistory);
        final TextView tvHistory = findViewById(R.id.tvHistory);
        final CheckBox cbPerineal = findViewById(R.id.cbPerineal);
        final TextView tvPerineal = findViewById(R.id.tvPerineal);
        final CheckBox cbRectal = findViewById(R.id.cbRectal);
        final TextView tvRectal = findViewById(R.id.tvRectal);
        final CheckBox cbNeuro = findViewById(R.id.cbNeuro);
        final TextView tvNeuro = findViewById(R.id.tvNeuro);
        final CheckBox cbObservation = findViewById(R.id.cbObservation);
        final TextView tvObservation = findViewById(R.id.tvObservation);
        final RadioGroup rgDiarrhoea = findViewById(R.id.rgDiarrhoea);
        final TextView snackbar0 = findViewById(R.id.tvSnackbar0);
        final LinearLayout thirdLayout = findViewById(R.id.thirdLayout);
        final ImageButton thirdDown = findViewById(R.id.thirdBtnDown);
        final ImageButton thirdUp = findViewById(R.id.thirdBtnUp);
        final LinearLayout laboratoryLayout = findViewById(R.id.laboratoryLayout);
        final CheckBox cbTS = findViewById(R.id.cbTS);
        final TextView tvTS = findViewById(R.id.tvTS);
        final CheckBox cbElectrolytes = findViewById(R.id.cbElectrolytes);
        final TextView tvElectrolytes = findViewById(R.id.tvElectrolytes);
        final CheckBox cbAzotaemia = findViewById(R.id.cbAzotaemia);
        final TextView tvAzotaemia = findViewById(R.id.tvAzotaemia);
        final LinearLayout fourthLayout = findViewById(R.id.fourthLayout);
        final ImageButton fourthDown = findViewById(R.id.fourthBtnDown);
        final ImageButton fourthUp = findViewById(R.id.fourthBtnUp);
        final LinearLayout imagingLayout = findViewById(R.id.imagingLayout);
        final CheckBox cbXray = findViewById(R.id.cbXray);
        final TextView tvXray = findViewById(R.id.tvXray);
        final CheckBox cbUltrasound = findViewById(R.id.cbUltrasound);
        final TextView tvUltrasound = findViewById(R.id.tvUltrasound);
        final CheckBox cbColonoscopy = findViewById(R.id.cbColonoscopy);
        final TextView tvColonoscopy = findViewById(R.id.tvColonoscopy);
        final LinearLayout fifthLayout = findViewById(R.id.fifthLayout);
        final ImageButton fifthDown = findViewById(R.id.fifthBtnDown);
        final ImageButton fifthUp = findViewById(R.id.fifthBtnUp);
        final LinearLayout treatmentLayout = findViewById(R.id.treatmentLayout);
        final CheckBox cbStrictures = findViewById(R.id.cbStrictures);
        final TextView tvStrictures = findViewById(R.id.tvStrictures);
        final CheckBox cbMegacolon = findViewById(R.id.cbMegacolon);
        final TextView tvMegacolon = findViewById(R.id.tvMegacolon);
        final ImageButton referencesDown = findViewById(R.id.referencesBtnDown);
        final ImageButton referencesUp = findViewById(R.id.referencesBtnUp);
        final TextView tvReferences = findViewById(R.id.tvReferences);

        // Ticking reads the text from resources again and shows it, while unticking only hides it,
        // so the text stays assigned but invisible. Each other checkbox listener below follows the
        // same show-or-hide rule.
        cbHistory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvHistory.setVisibility(View.VISIBLE);
                    tvHistory.setText(getString(R.string.history_rule_out));
                } else tvHistory.setVisibility(View.GONE);
            }
        });
        cbPerineal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvPerineal.setVisibility(View.VISIBLE);
                    tvPerineal.setText(getString(R.string.perineal_disease));
                } else tvPerineal.setVisibility(View.GONE);
            }
        });
        cbRectal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvRectal.setVisibility(View.VISIBLE);
                    tvRectal.setText(getString(R.string.rectal_disease));
                } else tvRectal.setVisibility(View.GONE);
            }
        });
        cbNeuro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvNeuro.setVisibility(View.VISIBLE);
                    tvNeuro.setText(getString(R.string.neuro_exam));
                } else tvNeuro.setVisibility(View.GONE);
            }
        });
        cbObservation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvObservation.setVisibility(View.VISIBLE);
                    tvObservation.setText(getString(R.string.observation_));
                } else tvObservation.setVisibility(View.GONE);
            }
        });
        // Yes points to the diarrhoea algorithm and hides the downstream workup; no hides that
        // pointer and shows the section layouts again.
        rgDiarrhoea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.yes:
                        SpannableString ss = new SpannableString("Consider colitis. See diarrhoea algorithm.");
                        // pos 1 makes a tap on the linked word open the diarrhoea screen.
                        ClickableSpan clickableSpan = new myClickableSpan(1);
                        // Offsets 22 to 31 (end exclusive) cover "diarrhoea": "Consider colitis. "
                        // is 18 characters and "See " adds 4, so the word starts at 22 and its 9
                        // letters end before 31.
                        ss.setSpan(clickableSpan, 22, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without this movement method, taps on the span would never reach
                        // myClickableSpan.onClick.
                        snackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                        snackbar0.setVisibility(View.VISIBLE);
                        snackbar0.setText(ss);
                        // The inner content layouts are hidden along with their sections, so
                        // answering no afterwards does not bring back lab, imaging or treatment
                        // content that was open before.
                        fourthLayout.setVisibility(View.GONE);
                        imagingLayout.setVisibility(View.GONE);
                        fifthLayout.setVisibility(View.GONE);
                        treatmentLayout.setVisibility(View.GONE);
                        thirdLayout.setVisibility(View.GONE);
                        laboratoryLayout.setVisibility(View.GONE);
                        break;
                    case R.id.no:
                        // Only thirdLayout, fourthLayout and fifthLayout are shown;
                        // laboratoryLayout, imagingLayout and treatmentLayout keep whatever
                        // visibility they already have.
                        snackbar0.setVisibility(View.GONE);
                        thirdLayout.setVisibility(View.VISIBLE);
                        fourthLayout.setVisibility(View.VISIBLE);
                        fifthLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Opens the laboratory panel and swaps to the up arrow, which reverses this. Collapsing
        // leaves the checkboxes and their texts as they were, so they reappear unchanged when the
        // panel is reopened.
        thirdDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                laboratoryLayout.setVisibility(View.VISIBLE);
                thirdUp.setVisibility(View.VISIBLE);
                thirdDown.setVisibility(View.GONE);
            }
        });
        // Collapsing hides only the panel and brings back the down arrow.
        thirdUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                laboratoryLayout.setVisibility(View.GONE);
                thirdDown.setVisibility(View.VISIBLE);
                thirdUp.setVisibility(View.GONE);
            }
        });
        cbTS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvTS.setVisibility(View.VISIBLE);
                    tvTS.setText(getString(R.string.dehydration_treatment));
                } else tvTS.setVisibility(View.GONE);
            }
        });
        cbElectrolytes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvElectrolytes.setVisibility(View.VISIBLE);
                    // Two words get links: offsets 0 to 11 are the 11 letters of Hypokalemia and
                    // lead to potassium, and 61 to 74 are the 13 letters of hypercalcemia and lead
                    // to calcium. Changing the sentence means recounting these offsets, or the
                    // links land on the wrong words.
                    SpannableString ss = new SpannableString("Hypokalemia and hypomagnesemia can cause paralytic ileus and hypercalcemia decreases gastrointestinal smooth muscle motility leading to constipation. Correcting these abnormalities might improve outcome.");
                    ClickableSpan clickableSpan = new myClickableSpan(2);
                    ss.setSpan(clickableSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpan2 = new myClickableSpan(3);
                    ss.setSpan(clickableSpan2, 61, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the two spans would be drawn but would ignore
                    // taps.
                    tvElectrolytes.setMovementMethod(LinkMovementMethod.getInstance());
                    tvElectrolytes.setVisibility(View.VISIBLE);
                    tvElectrolytes.setText(ss);
                } else tvElectrolytes.setVisibility(View.GONE);
            }
        });
        cbAzotaemia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvAzotaemia.setVisibility(View.VISIBLE);
                    // getText keeps any styling markup in the string resource, whereas the
                    // getString calls elsewhere return plain text.
                    tvAzotaemia.setText(getText(R.string.ckd_constipation));
                } else tvAzotaemia.setVisibility(View.GONE);
            }
        });
        // Imaging panel toggle, with the same arrow swap as the laboratory pair.
        fourthDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagingLayout.setVisibility(View.VISIBLE);
                fourthUp.setVisibility(View.VISIBLE);
                fourthDown.setVisibility(View.GONE);
            }
        });
        fourthUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagingLayout.setVisibility(View.GONE);
                fourthDown.setVisibility(View.VISIBLE);
                fourthUp.setVisibility(View.GONE);
            }
        });
        // Imaging checkboxes follow the same show-or-hide rule, each reading its own resource
        // string when ticked.
        cbXray.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvXray.setVisibility(View.VISIBLE);
                    tvXray.setText(getString(R.string.xray_constipation));
                } else tvXray.setVisibility(View.GONE);
            }
        });
        cbUltrasound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvUltrasound.setVisibility(View.VISIBLE);
                    tvUltrasound.setText(getString(R.string.ultrasound_constipation));
                } else tvUltrasound.setVisibility(View.GONE);
            }
        });
        cbColonoscopy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvColonoscopy.setVisibility(View.VISIBLE);
                    tvColonoscopy.setText(getString(R.string.colonoscopy_constipation));
                } else tvColonoscopy.setVisibility(View.GONE);
            }
        });
        // Treatment panel toggle; like the other panels, it leaves its checkboxes untouched when
        // collapsing.
        fifthDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                treatmentLayout.setVisibility(View.VISIBLE);
                fifthUp.setVisibility(View.VISIBLE);
                fifthDown.setVisibility(View.GONE);
            }
        });
        fifthUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                treatmentLayout.setVisibility(View.GONE);
                fifthDown.setVisibility(View.VISIBLE);
                fifthUp.setVisibility(View.GONE);
            }
        });
        cbStrictures.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvStrictures.setVisibility(View.VISIBLE);
                    tvStrictures.setText(getString(R.string.strictures_treatment));
                } else tvStrictures.setVisibility(View.GONE);
            }
        });
        cbMegacolon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvMegacolon.setVisibility(View.VISIBLE);
                    tvMegacolon.setText(getString(R.string.megacolon_treatment));
                } else tvMegacolon.setVisibility(View.GONE);
            }
        });
        // The references panel toggles on its own; unlike the three workup sections, the diarrhoea
        // answer never hides it.
        referencesDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvReferences.setVisibility(View.VISIBLE);
                referencesUp.setVisibility(View.VISIBLE);
                referencesDown.setVisibility(View.GONE);
            }
        });
        // Hides the references and brings back the down arrow.
        referencesUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvReferences.setVisibility(View.GONE);
                referencesDown.setVisibility(View.VISIBLE);
                referencesUp.setVisibility(View.GONE);
            }
        });

    }

}
