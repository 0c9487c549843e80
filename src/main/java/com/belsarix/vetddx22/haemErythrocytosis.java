/*
 * Runs a short decision chain for erythrocytosis by toggling view visibility. A first yes/no
 * question either ends in a linked advice sentence or opens a second question about which test was
 * done. The answer to that second question shows a matching rule-out text. The linked sentence
 * uses a myClickableSpan that opens the cortisol screen.
 */
package com.belsarix.vetddx22;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class haemErythrocytosis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haem_erythrocytosis);
        setTitle("Erythrocytosis (Polycythaemia)");

        RadioGroup rgClinical = findViewById(R.id.rgClinical);
        TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        TextView tvCardio = findViewById(R.id.tvCardio);
        RadioGroup rgCardio = findViewById(R.id.rgCardio);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);
        TextView tvNoCause = findViewById(R.id.tvNoCause);
        TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);

        // A yes answer opens the second question with its choice cleared and shows tvNoCause and
        // tvSnackBar3, whose text is not set here. It also hides the no answer's advice and any
        // earlier test result.
        rgClinical.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbYes:
                    tvCardio.setVisibility(View.VISIBLE);
                    rgCardio.clearCheck();
                    rgCardio.setVisibility(View.VISIBLE);
                    tvNoCause.setVisibility(View.VISIBLE);
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar1.setVisibility(View.GONE);
                    tvSnackBar2.setVisibility(View.GONE);
                    break;

                case R.id.rbNo:
                    String txt = "Rule out hyperadrenocorticism in dogs and hyperthyroidism in cats.";
                    SpannableString ss = new SpannableString(txt);
                    // "Rule out " is 9 characters and "hyperadrenocorticism" is 20, so the link
                    // spans 9 to 29 exclusive and "in dogs" stays plain.
                    int START = 9;
                    int END = 29;
                    ClickableSpan clickableSpan = new myClickableSpan(1);
                    ss.setSpan(clickableSpan, START, END, SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar1.setVisibility(View.VISIBLE);
                    tvSnackBar1.setText(ss);
                    // The no answer hides the whole second-question branch. rgCardio keeps its
                    // selection here and is cleared by the next yes.
                    tvCardio.setVisibility(View.GONE);
                    rgCardio.setVisibility(View.GONE);
                    tvNoCause.setVisibility(View.GONE);
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar2.setVisibility(View.GONE);
            }
        });

        // Each test choice shows tvSnackBar2 with one rule-out text. The -1 from the clear in the
        // yes branch matches no case, and tvSnackBar2 is hidden there explicitly.
        rgCardio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rbAUS:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.rule_out_renal_neoplasia));
                    break;

                case R.id.rbEchocardio:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.rule_out_left_to_right_shunting));
                    break;

                case R.id.rbRadiographs:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.rule_out_chronic_pulmonary_disease));
            }
        });

    }
    public class myClickableSpan extends ClickableSpan {
        int pos;

        myClickableSpan(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View widget) {

            // Only number 1 is handled, and it opens biochemCortisol; any other value does nothing
            // on tap.
            if (pos == 1) {
                Intent intent = new Intent(haemErythrocytosis.this, biochemCortisol.class);
                startActivity(intent);
            }
        }
    }
}
