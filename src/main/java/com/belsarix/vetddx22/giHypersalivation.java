/*
 * Asks first about nausea or vomiting and, only when vomiting is ruled out, asks about dysphagia.
 * A vomiting answer shows a link to the vomiting screen and hides the dysphagia question and
 * everything after it. A no-dysphagia answer reveals the first layout, while a dysphagia answer
 * shows a link to the dysphagia screen instead. The nausea group's listener is a separate object
 * built with this activity and the views it affects. onNauseaChanged takes those same views in the
 * same order, plus the group and the checked id. Two arrow pairs expand and collapse the
 * examination and reference sections.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class giHypersalivation extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gi_hypersalivation);
        setTitle("Hypersalivation");

        RadioGroup rgNausea = findViewById(R.id.rgNausea);
        TextView messageSnackbar0 = findViewById(R.id.tvSnackbar0);
        TextView tvDysphagia = findViewById(R.id.tvDysphagia);
        RadioGroup rgDysphagia = findViewById(R.id.rgDysphagia);
        TextView messageSnackbar1 = findViewById(R.id.tvSnackbar1);
        LinearLayout firstLayout = findViewById(R.id.firstLayout);
        ImageButton btnDown = findViewById(R.id.firstBtnDown);
        ImageButton btnUp = findViewById(R.id.firstBtnUp);
        LinearLayout examinationLayout = findViewById(R.id.examinationLayout);
        ImageButton btnDown2 = findViewById(R.id.referencesBtnDown);
        ImageButton btnUp2 = findViewById(R.id.referencesBtnUp);
        TextView references = findViewById(R.id.tvReferences);

        // The activity and five views are passed in the same order as the first five parameters of
        // onNauseaChanged.
        rgNausea.setOnCheckedChangeListener(new GiHypersalivationCheckedListener(this, messageSnackbar0, tvDysphagia, rgDysphagia, firstLayout, messageSnackbar1));

        // Each dysphagia answer sets the link view and the first layout together, so exactly one
        // of them shows: the examination path or the link out.
        rgDysphagia.setOnCheckedChangeListener((group,checkedId) -> {
            switch (checkedId){
                case R.id.noDysphagia:
                    messageSnackbar1.setVisibility(View.GONE);
                    firstLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.dysphagia:
                    SpannableString ss = new SpannableString("See dysphagia algorithm.");
                    // Offsets 4 to 13 cover "dysphagia", the 9 characters right after "See ".
                    // Passing 2 makes the span open the dysphagia screen.
                    ss.setSpan(new myClickableSpan(2), 4, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageSnackbar1.setMovementMethod(LinkMovementMethod.getInstance());
                    messageSnackbar1.setVisibility(View.VISIBLE);
                    messageSnackbar1.setText((ss));
                    firstLayout.setVisibility(View.GONE);
                    break;
                // The -1 sent by clearCheck lands here and leaves both views as they are;
                // onNauseaChanged hides them itself after clearing.
                default:
                    break;
            }
        });

        // Expands the examination section and swaps the arrows; btnUp reverses all three changes.
        btnDown.setOnClickListener(v -> {
            examinationLayout.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.VISIBLE);
            btnDown.setVisibility(View.GONE);
        });

        btnUp.setOnClickListener(v ->{
            examinationLayout.setVisibility(View.GONE);
            btnDown.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.GONE);
        });

        btnDown2.setOnClickListener(v -> {
            references.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.VISIBLE);
            btnDown2.setVisibility(View.GONE);
        });
        btnUp2.setOnClickListener(v -> {
            references.setVisibility(View.GONE);
            btnDown2.setVisibility(View.VISIBLE);
            btnUp2.setVisibility(View.GONE);
        });
    }

    /**
     * Applies a nausea answer to the views passed in. The vomiting branch does not clear the
     * dysphagia check, so the old answer stays selected while hidden, until a later no-vomiting
     * answer clears it.
     */
    void onNauseaChanged(TextView messageSnackbar0, TextView tvDysphagia, RadioGroup rgDysphagia, LinearLayout firstLayout, TextView messageSnackbar1, RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.noVomiting:
                    messageSnackbar0.setVisibility(View.GONE);
                    tvDysphagia.setVisibility(View.VISIBLE);
                    rgDysphagia.setVisibility(View.VISIBLE);
                    // Clearing the check stops an earlier dysphagia answer from carrying over. The
                    // listener first fires with the old answer, which may show the first layout,
                    // then with -1, so the layout is hidden after the clear until dysphagia is
                    // answered again.
                    rgDysphagia.clearCheck();
                    messageSnackbar1.setVisibility(View.GONE);
                    firstLayout.setVisibility(View.GONE);
                    break;
                case R.id.vomiting:
                    SpannableString ss = new SpannableString("See vomiting algorithm.");
                    // Offsets 4 to 12 cover "vomiting", and pos 1 maps to the vomiting screen.
                    ss.setSpan(new myClickableSpan(1), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageSnackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                    messageSnackbar0.setVisibility(View.VISIBLE);
                    messageSnackbar0.setText((ss));
                    tvDysphagia.setVisibility(View.GONE);
                    rgDysphagia.setVisibility(View.GONE);
                    firstLayout.setVisibility(View.GONE);
                    messageSnackbar1.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
    }

    /**
     * Works like the span in the dysphagia screen: pos 1 opens the vomiting screen, 2 the
     * dysphagia screen and 3 the calcium screen, and other values do nothing. Being an inner class
     * gives it giHypersalivation.this as the Intent context.
     */
    public class myClickableSpan extends ClickableSpan {

        int pos; //pos indicates which span was clicked

        myClickableSpan(int p) {
            super();
            pos = p;
        }

        @Override
        public void onClick(View tv) {
            if (pos == 1) {

                Intent giVomiting = new Intent(giHypersalivation.this, giVomiting.class);
                startActivity(giVomiting);
            }
            else if (pos == 2){
                Intent giDysphagia = new Intent(giHypersalivation.this, giDysphagia.class);
                startActivity(giDysphagia);

            }
            else if (pos == 3){
                Intent electrCalcium = new Intent(giHypersalivation.this, electrCalcium.class);
                startActivity(electrCalcium);

            }

        }
    }
}
