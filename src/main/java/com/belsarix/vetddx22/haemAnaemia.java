/*
 * Runs an on-screen decision tree for working up anaemia in a cat or a dog. Each answered radio
 * question writes a result text into the result view under it and reveals or hides the follow-up
 * questions. The cat and dog buttons swap which species panel is shown and reset the other panel
 * to its first two questions. All views are looked up once in onCreate and kept as locals that the
 * listeners capture, so the only shared state is each view's own checked and visibility state.
 * Some result texts hold tappable words, built with the inner span class, that open separate
 * information screens.
 */
package com.belsarix.vetddx22;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity keeps no fields of its own. Every branching rule lives in the listeners registered
 * in onCreate and in onCatTotalProteinChanged. To move a question, edit both the listener that
 * reveals it and the listener that handles its answer.
 */
public class haemAnaemia extends AppCompatActivity {

    /**
     * A tappable word inside a result text. As a non-static inner class it holds the enclosing
     * activity, which onClick uses as the Intent context and to start the target screen. The
     * position number picks the target: 1 and 2 are created by the cat infectious question, 3 and
     * 4 by the dog history question.
     */
    public class myClickableSpan extends ClickableSpan {

        /**
         * Target selector fixed at construction. Values outside 1 to 4 make a tap do nothing,
         * because the if chain in onClick has no else branch.
         */
        int pos;

        myClickableSpan(int position)
        {
            pos = position;
        }
        @Override
        public void onClick(@NonNull View view)
        {
            // Adding a new link target means adding a branch here and passing its new number where
            // the span is built.
            if (pos == 1)
            {
                // haemAnaemia.this is needed because a plain this would be the span, which is not
                // a Context.
                Intent i = new Intent(haemAnaemia.this, infCatHaemoplasmosis.class);
                startActivity(i);
            } else if (pos == 2)
            {
                Intent i = new Intent(haemAnaemia.this, infCatBabesia.class);
                startActivity(i);
            } else if (pos == 3)
            {
                Intent i = new Intent(haemAnaemia.this, infDogBabesia.class);
                startActivity(i);
            } else if (pos == 4)
            {
                Intent i = new Intent(haemAnaemia.this, infDogEhrlichia.class);
                startActivity(i);
            }
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        // The layout must be set before the findViewById calls below, or none of those lookups can
        // find its view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haem_anaemia);
        // The title is a literal, unlike the result texts, which all come from string resources.
        setTitle("Anaemia");

        // Cat panel views. Each question group (rg...) pairs with a label (tv...) and a result
        // view (tvSnackBarN). Result views 0 to 8 belong to the cat panel and 9 to 16 to the dog
        // panel. tvCatNoCause has no group of its own. rgCatHaematology is found under the id
        // spelled rgCatHeamatology.
        ImageButton catButton = findViewById(R.id.catBtn);
        ImageButton dogButton = findViewById(R.id.dogBtn);
        LinearLayout catLayout = findViewById(R.id.catLayout);
        RadioGroup rgCatHtc = findViewById(R.id.rgCatHtc);
        TextView tvSnackBar0 = findViewById(R.id.tvSnackBar0);
        RadioGroup rgCatTP = findViewById(R.id.rgCatTP);
        TextView tvSnackBar1 = findViewById(R.id.tvSnackBar1);
        TextView tvCatHaematology = findViewById(R.id.tvCatHaematology);
        RadioGroup rgCatHaematology = findViewById(R.id.rgCatHeamatology);
        TextView tvSnackBar2 = findViewById(R.id.tvSnackBar2);
        TextView tvCatHistory = findViewById(R.id.tvCatHistory);
        RadioGroup rgCatHistory = findViewById(R.id.rgCatHistory);
        TextView tvSnackBar3 = findViewById(R.id.tvSnackBar3);
        TextView tvCatInfectious = findViewById(R.id.tvCatInfectious);
        RadioGroup rgCatInfectious = findViewById(R.id.rgCatInfectious);
        TextView tvSnackBar4 = findViewById(R.id.tvSnackBar4);
        TextView tvCatNeoplasia = findViewById(R.id.tvCatNeoplasia);
        RadioGroup rgCatNeoplasia = findViewById(R.id.rgCatNeoplasia);
        TextView tvSnackBar5 = findViewById(R.id.tvSnackBar5);
        TextView tvCatNoCause = findViewById(R.id.tvCatNoCause);
        TextView tvSnackBar6 = findViewById(R.id.tvSnackBar6);
        TextView tvCatNonReg = findViewById(R.id.tvCatNonReg);
        RadioGroup rgCatNonReg = findViewById(R.id.rgCatNonReg);
        TextView tvSnackBar7 = findViewById(R.id.tvSnackBar7);
        TextView tvCatBoneMarrow = findViewById(R.id.tvCatBoneMarrow);
        RadioGroup rgCatBoneMarrow = findViewById(R.id.rgCatBoneMarrow);
        TextView tvSnackBar8 = findViewById(R.id.tvSnackBar8);

        // Dog panel views, following the same label, group and result pattern. The dog haematology
        // group also uses the rg...Heamatology id spelling.
        LinearLayout dogLayout = findViewById(R.id.dogLayout);
        RadioGroup rgDogHtc = findViewById(R.id.rgDogHtc);
        TextView tvSnackBar9 = findViewById(R.id.tvSnackBar9);
        RadioGroup rgDogTP = findViewById(R.id.rgDogTP);
        TextView tvSnackBar10 = findViewById(R.id.tvSnackBar10);
        TextView tvDogHaematology = findViewById(R.id.tvDogHaematology);
        RadioGroup rgDogHaematology = findViewById(R.id.rgDogHeamatology);
        TextView tvSnackBar11 = findViewById(R.id.tvSnackBar11);
        TextView tvDogImha = findViewById(R.id.tvDogIMHA);
        RadioGroup rgDogImha = findViewById(R.id.rgDogIMHA);
        TextView tvSnackBar12 = findViewById(R.id.tvSnackBar12);
        TextView tvDogHistory = findViewById(R.id.tvDogHistory);
        RadioGroup rgDogHistory = findViewById(R.id.rgDogHistory);
        TextView tvSnackBar13 = findViewById(R.id.tvSnackBar13);
        TextView tvDogRecurrent = findViewById(R.id.tvDogRecurrent);
        RadioGroup rgDogRecurrent = findViewById(R.id.rgDogRecurrent);
        TextView tvSnackBar14 = findViewById(R.id.tvSnackBar14);
        TextView tvDogNonReg = findViewById(R.id.tvDogNonReg);
        RadioGroup rgDogNonReg = findViewById(R.id.rgDogNonReg);
        TextView tvSnackBar15 = findViewById(R.id.tvSnackBar15);
        TextView tvDogBoneMarrow = findViewById(R.id.tvDogBoneMarrow);
        RadioGroup rgDogBoneMarrow = findViewById(R.id.rgDogBoneMarrow);
        TextView tvSnackBar16 = findViewById(R.id.tvSnackBar16);


        // Switching to the cat panel resets the dog panel. Its two top questions become
        // unanswered, and every deeper dog label, group and result view is set to GONE, so
        // returning to the dog panel starts from severity and total protein.
        catButton.setOnClickListener(view -> {
            dogLayout.setVisibility(View.GONE);
            catLayout.setVisibility(View.VISIBLE);
            // Any callback that clearCheck produces carries -1, which matches no case in the dog
            // listeners. Those listeners therefore leave tvSnackBar9 and tvSnackBar10 as they
            // were, so each one is hidden here by hand right after its group is cleared.
            rgDogHtc.clearCheck();
            tvSnackBar9.setVisibility(View.GONE);
            rgDogTP.clearCheck();
            tvSnackBar10.setVisibility(View.GONE);
            // The deeper dog groups are only hidden, not cleared, so they keep their old
            // selection. This works out because every group this code reveals is cleared in the
            // same branch that reveals it.
            tvDogHaematology.setVisibility(View.GONE);
            rgDogHaematology.setVisibility(View.GONE);
            tvDogImha.setVisibility(View.GONE);
            rgDogImha.setVisibility(View.GONE);
            tvDogHistory.setVisibility(View.GONE);
            rgDogHistory.setVisibility(View.GONE);
            tvDogRecurrent.setVisibility(View.GONE);
            rgDogRecurrent.setVisibility(View.GONE);
            tvDogNonReg.setVisibility(View.GONE);
            rgDogNonReg.setVisibility(View.GONE);
            tvDogBoneMarrow.setVisibility(View.GONE);
            rgDogBoneMarrow.setVisibility(View.GONE);
            tvSnackBar11.setVisibility(View.GONE);
            tvSnackBar12.setVisibility(View.GONE);
            tvSnackBar13.setVisibility(View.GONE);
            tvSnackBar14.setVisibility(View.GONE);
            tvSnackBar15.setVisibility(View.GONE);
            tvSnackBar16.setVisibility(View.GONE);
        });

        // Mirror of the cat button. Clearing rgCatHtc and rgCatTP first replays their old answers,
        // which can show cat views again, so every cat result view is hidden by hand after them.
        dogButton.setOnClickListener(view -> {
            catLayout.setVisibility(View.GONE);
            dogLayout.setVisibility(View.VISIBLE);
            rgCatHtc.clearCheck();
            tvSnackBar0.setVisibility(View.GONE);
            rgCatTP.clearCheck();
            tvSnackBar1.setVisibility(View.GONE);
            // As on the dog side, the deeper cat groups keep their checked state while hidden and
            // are cleared again when a later answer reveals them.
            tvCatHaematology.setVisibility(View.GONE);
            rgCatHaematology.setVisibility(View.GONE);
            tvCatHistory.setVisibility(View.GONE);
            rgCatHistory.setVisibility(View.GONE);
            tvCatInfectious.setVisibility(View.GONE);
            rgCatInfectious.setVisibility(View.GONE);
            tvCatNeoplasia.setVisibility(View.GONE);
            rgCatNeoplasia.setVisibility(View.GONE);
            tvCatNoCause.setVisibility(View.GONE);
            tvCatNonReg.setVisibility(View.GONE);
            rgCatNonReg.setVisibility(View.GONE);
            tvCatBoneMarrow.setVisibility(View.GONE);
            rgCatBoneMarrow.setVisibility(View.GONE);
            tvSnackBar2.setVisibility(View.GONE);
            tvSnackBar3.setVisibility(View.GONE);
            tvSnackBar4.setVisibility(View.GONE);
            tvSnackBar5.setVisibility(View.GONE);
            tvSnackBar6.setVisibility(View.GONE);
            tvSnackBar7.setVisibility(View.GONE);
            tvSnackBar8.setVisibility(View.GONE);
        });

        // The severity answer only sets tvSnackBar0 and gates no other question. The three strings
        // are shared with the dog severity question, so editing one changes both panels.
        rgCatHtc.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.CatMild:
                    tvSnackBar0.setVisibility(View.VISIBLE);
                    tvSnackBar0.setText(getString(R.string.mild_anaemia));
                    break;
                case R.id.CatModerate:
                    tvSnackBar0.setVisibility(View.VISIBLE);
                    tvSnackBar0.setText(getString(R.string.moderate_anaemia));
                    break;
                case R.id.CatSevere:
                    tvSnackBar0.setVisibility(View.VISIBLE);
                    tvSnackBar0.setText(getString(R.string.severe_anaemia));
                    break;

            }
        });

        // The total protein answer is handled by a separate listener object built from this
        // activity and the cat views. onCatTotalProteinChanged below takes exactly these views, in
        // this order, followed by the group and the checked id.
        rgCatTP.setOnCheckedChangeListener(new HaemAnaemiaCheckedListener(this, tvSnackBar1, tvCatHaematology, rgCatHaematology, tvCatHistory, rgCatHistory, tvCatInfectious, rgCatInfectious, tvCatNeoplasia, rgCatNeoplasia, tvCatNoCause, tvCatNonReg, rgCatNonReg, tvCatBoneMarrow, rgCatBoneMarrow, tvSnackBar2, tvSnackBar3, tvSnackBar4, tvSnackBar5, tvSnackBar6, tvSnackBar7, tvSnackBar8));

        // The haematology answer picks one of three branches. Microcytic ends the tree. Normocytic
        // opens the non-regenerative and bone-marrow questions. Regeneration opens the history,
        // infectious and neoplasia questions. Each branch hides the labels and groups the other
        // two reveal, so changing the answer never leaves two branches' questions on screen.
        rgCatHaematology.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                // This is the terminal branch, so it also hides results 3 to 8 and no diagnosis
                // from an earlier branch stays visible.
                case R.id.rbCatMicrocytic:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.cat_chronic_haemorrhage));
                    tvCatNonReg.setVisibility(View.GONE);
                    rgCatNonReg.setVisibility(View.GONE);
                    tvCatBoneMarrow.setVisibility(View.GONE);
                    rgCatBoneMarrow.setVisibility(View.GONE);
                    tvCatHistory.setVisibility(View.GONE);
                    rgCatHistory.setVisibility(View.GONE);
                    tvCatInfectious.setVisibility(View.GONE);
                    rgCatInfectious.setVisibility(View.GONE);
                    tvCatNeoplasia.setVisibility(View.GONE);
                    rgCatNeoplasia.setVisibility(View.GONE);
                    tvCatNoCause.setVisibility(View.GONE);
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    tvSnackBar5.setVisibility(View.GONE);
                    tvSnackBar6.setVisibility(View.GONE);
                    tvSnackBar7.setVisibility(View.GONE);
                    tvSnackBar8.setVisibility(View.GONE);
                    break;
                case R.id.rbCatNormocytic:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.cat_preregenerative_nonregenerative));
                    tvCatNonReg.setVisibility(View.VISIBLE);
                    // Each newly revealed group is cleared so it appears unanswered. Its own
                    // listener gets -1 and does nothing, which is why tvSnackBar7 and tvSnackBar8
                    // are hidden explicitly a few lines below. The order of clearCheck and
                    // setVisibility makes no difference here.
                    rgCatNonReg.clearCheck();
                    rgCatNonReg.setVisibility(View.VISIBLE);
                    tvCatBoneMarrow.setVisibility(View.VISIBLE);
                    rgCatBoneMarrow.clearCheck();
                    rgCatBoneMarrow.setVisibility(View.VISIBLE);
                    tvCatHistory.setVisibility(View.GONE);
                    rgCatHistory.setVisibility(View.GONE);
                    tvCatInfectious.setVisibility(View.GONE);
                    rgCatInfectious.setVisibility(View.GONE);
                    tvCatNeoplasia.setVisibility(View.GONE);
                    rgCatNeoplasia.setVisibility(View.GONE);
                    tvCatNoCause.setVisibility(View.GONE);
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    tvSnackBar5.setVisibility(View.GONE);
                    tvSnackBar6.setVisibility(View.GONE);
                    tvSnackBar7.setVisibility(View.GONE);
                    tvSnackBar8.setVisibility(View.GONE);
                    break;
                // The regeneration branch reveals three independent questions at once. Each one
                // writes its own result view (3, 4 and 5), so all three results can be shown
                // together.
                case R.id.rbCatRegeneration:
                    tvSnackBar2.setVisibility(View.VISIBLE);
                    tvSnackBar2.setText(getString(R.string.cat_regenerative_anaemia));
                    tvCatNoCause.setVisibility(View.VISIBLE);
                    // tvSnackBar6 appears together with the tvCatNoCause label. Nothing in this
                    // file sets its text, so it shows whatever text the layout gives it.
                    tvSnackBar6.setVisibility(View.VISIBLE);
                    tvCatHistory.setVisibility(View.VISIBLE);
                    rgCatHistory.clearCheck();
                    rgCatHistory.setVisibility(View.VISIBLE);
                    tvCatInfectious.setVisibility(View.VISIBLE);
                    rgCatInfectious.clearCheck();
                    rgCatInfectious.setVisibility(View.VISIBLE);
                    tvCatNeoplasia.setVisibility(View.VISIBLE);
                    rgCatNeoplasia.clearCheck();
                    rgCatNeoplasia.setVisibility(View.VISIBLE);
                    tvCatNonReg.setVisibility(View.GONE);
                    rgCatNonReg.setVisibility(View.GONE);
                    tvCatBoneMarrow.setVisibility(View.GONE);
                    rgCatBoneMarrow.setVisibility(View.GONE);
                    // This hides the results of the three groups just cleared and those of the
                    // normocytic branch. tvSnackBar6 is left out because it was shown above.
                    tvSnackBar3.setVisibility(View.GONE);
                    tvSnackBar4.setVisibility(View.GONE);
                    tvSnackBar5.setVisibility(View.GONE);
                    tvSnackBar7.setVisibility(View.GONE);
                    tvSnackBar8.setVisibility(View.GONE);
                    break;
            }
        });

        // Each history answer replaces tvSnackBar3's text. The answers are alternatives in one
        // group, so only the latest one is shown.
        rgCatHistory.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbCatDrugs:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.cat_anaemia_drug_reaction));
                    break;
                case R.id.rbCatTransfusion:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.cat_anaemia_transfusion_reaction));
                    break;
                case R.id.rbCatLowPhosphate:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.cat_anaemia_hypophosphataemia));
                    break;
                case R.id.rbCatBreed:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.cat_anaemia_pyruvate_kinase));
                    break;
                case R.id.rbCatHeinzBody:
                    tvSnackBar3.setVisibility(View.VISIBLE);
                    tvSnackBar3.setText(getString(R.string.cat_anaemia_paracetamol));
                    break;
            }
        });

        // The FeLV answer gets a plain string resource. Mycoplasma and Babesia get a text with a
        // link that is built each time the answer is chosen.
        rgCatInfectious.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbCatFeLV:
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(getString(R.string.cat_anaemia_felv));
                    break;
                case R.id.rbCatMycoplasma:
                {
                    // The span covers characters 4 to 18, end exclusive. "See " takes indexes 0 to
                    // 3 and "haemoplasmosis" has 14 letters, so 4 + 14 = 18 and only that word is
                    // tappable. Any edit to the literal means recounting these offsets.
                    SpannableString ss = new SpannableString("See haemoplasmosis for more info on Mycoplasma.");
                    ClickableSpan clickableSpan = new myClickableSpan(1);
                    ss.setSpan(clickableSpan, 4, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what lets taps reach the ClickableSpan. It stays on
                    // the view after a later plain setText, where it has no span to act on.
                    tvSnackBar4.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(ss);
                    break;
                }
                case R.id.rbCatBabesia:
                {
                    // The offsets 11 to 21 skip "See feline " (11 characters) and cover the 10
                    // letters of "babesiosis", so "feline" is not part of the link.
                    SpannableString ss2 = new SpannableString("See feline babesiosis for more info.");
                    ClickableSpan clickableSpan = new myClickableSpan(2);
                    ss2.setSpan(clickableSpan, 11, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar4.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar4.setVisibility(View.VISIBLE);
                    tvSnackBar4.setText(ss2);
                    break;
                }
            }
        });

        // Neoplasia answers write tvSnackBar5 and open nothing further.
        rgCatNeoplasia.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbCatLymphoma:
                    tvSnackBar5.setVisibility(View.VISIBLE);
                    tvSnackBar5.setText(getString(R.string.cat_anaemia_lymphoma));
                    break;
                case R.id.rbCatSpleen:
                    tvSnackBar5.setVisibility(View.VISIBLE);
                    tvSnackBar5.setText(getString(R.string.cat_anaemia_splenic_tumour));
                    break;
            }
        });

        // Non-regenerative causes write tvSnackBar7. The iron-deficiency and CKD strings are also
        // used by the dog non-regenerative question, so editing them changes the dog text too.
        rgCatNonReg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbCatAID:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.anaemia_cat_iron_deficiency));
                    break;
                case R.id.rbCatNutrition:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.cat_anaemia_vitb12_deficiency));
                    break;
                case R.id.rbCatRenal:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.anaemia_cat_ckd));
                    break;
                case R.id.rbCatRetrovirus:
                    tvSnackBar7.setVisibility(View.VISIBLE);
                    tvSnackBar7.setText(getString(R.string.anaemia_cat_viral));
                    break;
            }
        });

        // Bone-marrow causes write tvSnackBar8, one string per answer. No deeper question follows.
        rgCatBoneMarrow.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbCatAplastic:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.anaemia_cat_aplastic));
                    break;
                case R.id.rbCatBMNeoplasia:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.anaemia_cat_bone_marrow_neoplasia));
                    break;
                case R.id.rbCatMyelodysplastic:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.anaemia_cat_meylodysplastic));
                    break;
                case R.id.rbCatMyelofibrosis:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.anaemia_cat_myelofibrosis));
                    break;
                case R.id.rbCatPRCA:
                    tvSnackBar8.setVisibility(View.VISIBLE);
                    tvSnackBar8.setText(getString(R.string.anaemia_cat_prca_felv));
                    break;
            }
        });

        // Dog severity mirrors the cat question. It writes tvSnackBar9 with the same three shared
        // strings and gates nothing.
        rgDogHtc.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.DogMild:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.mild_anaemia));
                    break;
                case R.id.DogModerate:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.moderate_anaemia));
                    break;
                case R.id.DogSevere:
                    tvSnackBar9.setVisibility(View.VISIBLE);
                    tvSnackBar9.setText(getString(R.string.severe_anaemia));
                    break;
            }
        });

        // Dog total protein works like the cat version but is written inline. Low ends the dog
        // tree. Normal opens only the haematology question.
        rgDogTP.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                // Low protein hides every deeper dog label, group and result view, 11 through 16.
                case R.id.rbDogTPlow:
                    tvSnackBar10.setVisibility(View.VISIBLE);
                    tvSnackBar10.setText(getString(R.string.dog_anaemia_low_tp));
                    tvDogHaematology.setVisibility(View.GONE);
                    rgDogHaematology.setVisibility(View.GONE);
                    tvDogImha.setVisibility(View.GONE);
                    rgDogImha.setVisibility(View.GONE);
                    tvDogHistory.setVisibility(View.GONE);
                    rgDogHistory.setVisibility(View.GONE);
                    tvDogRecurrent.setVisibility(View.GONE);
                    rgDogRecurrent.setVisibility(View.GONE);
                    tvDogNonReg.setVisibility(View.GONE);
                    rgDogNonReg.setVisibility(View.GONE);
                    tvDogBoneMarrow.setVisibility(View.GONE);
                    rgDogBoneMarrow.setVisibility(View.GONE);
                    tvSnackBar11.setVisibility(View.GONE);
                    tvSnackBar12.setVisibility(View.GONE);
                    tvSnackBar13.setVisibility(View.GONE);
                    tvSnackBar14.setVisibility(View.GONE);
                    tvSnackBar15.setVisibility(View.GONE);
                    tvSnackBar16.setVisibility(View.GONE);
                    break;
                case R.id.rbDogTPnormal:
                    // This shares the cat panel's haematology instruction string, so the wording
                    // is the same for both species.
                    tvSnackBar10.setVisibility(View.VISIBLE);
                    tvSnackBar10.setText(getString(R.string.full_haematology_blood_smear_reticulocyte_count));
                    tvDogHaematology.setVisibility(View.VISIBLE);
                    rgDogHaematology.setVisibility(View.VISIBLE);
                    // Here the group is made visible before clearCheck, the reverse of the cat
                    // branch. clearCheck first reports the old answer, which shows tvSnackBar11
                    // again, so it is hidden after the clear.
                    rgDogHaematology.clearCheck();
                    // These are the questions a previous haematology answer may have revealed.
                    // That answer has just been cleared, so they are hidden again.
                    tvDogImha.setVisibility(View.GONE);
                    rgDogImha.setVisibility(View.GONE);
                    tvDogHistory.setVisibility(View.GONE);
                    rgDogHistory.setVisibility(View.GONE);
                    tvDogRecurrent.setVisibility(View.GONE);
                    rgDogRecurrent.setVisibility(View.GONE);
                    tvDogNonReg.setVisibility(View.GONE);
                    rgDogNonReg.setVisibility(View.GONE);
                    tvDogBoneMarrow.setVisibility(View.GONE);
                    rgDogBoneMarrow.setVisibility(View.GONE);
                    tvSnackBar11.setVisibility(View.GONE);
                    break;
            }
        });

        // Same three-way split as the cat haematology question, with different follow-ups.
        // Microcytic ends the tree. Normocytic opens the non-regenerative and bone-marrow
        // questions. Regeneration opens the IMHA question.
        rgDogHaematology.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                // Microcytic and normocytic write cat_ string resources, so these dog texts change
                // whenever the cat ones do.
                case R.id.rbDogMicrocytic:
                    tvSnackBar11.setVisibility(View.VISIBLE);
                    tvSnackBar11.setText(getString(R.string.cat_chronic_haemorrhage));
                    tvDogImha.setVisibility(View.GONE);
                    rgDogImha.setVisibility(View.GONE);
                    tvDogHistory.setVisibility(View.GONE);
                    rgDogHistory.setVisibility(View.GONE);
                    tvDogRecurrent.setVisibility(View.GONE);
                    rgDogRecurrent.setVisibility(View.GONE);
                    tvDogNonReg.setVisibility(View.GONE);
                    rgDogNonReg.setVisibility(View.GONE);
                    tvDogBoneMarrow.setVisibility(View.GONE);
                    rgDogBoneMarrow.setVisibility(View.GONE);
                    tvSnackBar12.setVisibility(View.GONE);
                    tvSnackBar13.setVisibility(View.GONE);
                    tvSnackBar14.setVisibility(View.GONE);
                    tvSnackBar15.setVisibility(View.GONE);
                    tvSnackBar16.setVisibility(View.GONE);
                    break;
                case R.id.rbDogNormocytic:
                    tvSnackBar11.setVisibility(View.VISIBLE);
                    tvSnackBar11.setText(getString(R.string.cat_preregenerative_nonregenerative));
                    tvDogImha.setVisibility(View.GONE);
                    rgDogImha.setVisibility(View.GONE);
                    tvDogHistory.setVisibility(View.GONE);
                    rgDogHistory.setVisibility(View.GONE);
                    tvDogRecurrent.setVisibility(View.GONE);
                    rgDogRecurrent.setVisibility(View.GONE);
                    tvDogNonReg.setVisibility(View.VISIBLE);
                    // Both revealed groups start unanswered, and their results 15 and 16 are
                    // hidden below because the clear alone would leave them as they were.
                    rgDogNonReg.clearCheck();
                    rgDogNonReg.setVisibility(View.VISIBLE);
                    tvDogBoneMarrow.setVisibility(View.VISIBLE);
                    rgDogBoneMarrow.clearCheck();
                    rgDogBoneMarrow.setVisibility(View.VISIBLE);
                    tvSnackBar12.setVisibility(View.GONE);
                    tvSnackBar13.setVisibility(View.GONE);
                    tvSnackBar14.setVisibility(View.GONE);
                    tvSnackBar15.setVisibility(View.GONE);
                    tvSnackBar16.setVisibility(View.GONE);
                    break;
                // Only the IMHA group is revealed here. The history and recurrent questions wait
                // for its answer.
                case R.id.rbDogRegeneration:
                    tvSnackBar11.setVisibility(View.VISIBLE);
                    tvSnackBar11.setText(getString(R.string.dog_regenerative_anaemia));
                    tvDogImha.setVisibility(View.VISIBLE);
                    rgDogImha.clearCheck();
                    rgDogImha.setVisibility(View.VISIBLE);
                    tvDogNonReg.setVisibility(View.GONE);
                    rgDogNonReg.setVisibility(View.GONE);
                    tvDogBoneMarrow.setVisibility(View.GONE);
                    rgDogBoneMarrow.setVisibility(View.GONE);
                    tvSnackBar12.setVisibility(View.GONE);
                    tvSnackBar13.setVisibility(View.GONE);
                    tvSnackBar14.setVisibility(View.GONE);
                    tvSnackBar15.setVisibility(View.GONE);
                    tvSnackBar16.setVisibility(View.GONE);
                    break;
            }
        });

        // The IMHA answer gates the next level. rbDogNoRegeneration opens both the history and the
        // recurrent questions, and rbDogYesRegeneration closes them.
        rgDogImha.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbDogNoRegeneration:
                    tvSnackBar12.setVisibility(View.VISIBLE);
                    tvSnackBar12.setText(getString(R.string.coombs_test_dog));
                    tvDogHistory.setVisibility(View.VISIBLE);
                    rgDogHistory.clearCheck();
                    rgDogHistory.setVisibility(View.VISIBLE);
                    tvDogRecurrent.setVisibility(View.VISIBLE);
                    rgDogRecurrent.clearCheck();
                    rgDogRecurrent.setVisibility(View.VISIBLE);
                    // The two groups were just cleared and report -1 without touching their
                    // results, so tvSnackBar13 and tvSnackBar14 are hidden here.
                    tvSnackBar13.setVisibility(View.GONE);
                    tvSnackBar14.setVisibility(View.GONE);
                    break;
                case R.id.rbDogYesRegeneration:
                    tvSnackBar12.setVisibility(View.VISIBLE);
                    tvSnackBar12.setText(getString(R.string.imha_dog_tx));
                    tvDogHistory.setVisibility(View.GONE);
                    rgDogHistory.setVisibility(View.GONE);
                    tvDogRecurrent.setVisibility(View.GONE);
                    rgDogRecurrent.setVisibility(View.GONE);
                    tvSnackBar13.setVisibility(View.GONE);
                    tvSnackBar14.setVisibility(View.GONE);
                    break;
            }
        });

        // Dog history writes tvSnackBar13. The travel answer puts two links into one text.
        rgDogHistory.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbDogEnvenomation:
                    tvSnackBar13.setVisibility(View.VISIBLE);
                    tvSnackBar13.setText(getString(R.string.anaemia_dog_envenomation));
                    break;
                case R.id.rbDogOxidative:
                    tvSnackBar13.setVisibility(View.VISIBLE);
                    tvSnackBar13.setText(getString(R.string.dog_anaemia_oxidative_damage));
                    break;
                case R.id.rbDogTravel:
                {
                    // Two spans share one string. Characters 4 to 14 cover the 10 letters of
                    // "babesiosis" and open target 3. Characters 19 to 31 skip " and " (14 to 18)
                    // and cover the 12 letters of "ehrlichiosis", opening target 4.
                    SpannableString ss = new SpannableString("See babesiosis and ehrlichiosis for more info.");
                    ClickableSpan clickableSpan = new myClickableSpan(3);
                    ss.setSpan(clickableSpan, 4, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpan2 = new myClickableSpan(4);
                    ss.setSpan(clickableSpan2, 19, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackBar13.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackBar13.setVisibility(View.VISIBLE);
                    tvSnackBar13.setText(ss);
                    break;
                }
                case R.id.rbDogPhosphate:
                    tvSnackBar13.setVisibility(View.VISIBLE);
                    tvSnackBar13.setText(getString(R.string.anaemia_dog_phosphate));
                    break;
            }
        });

        // Recurrent causes write tvSnackBar14. This is separate from tvSnackBar13, so the history
        // result and the recurrent result can show together.
        rgDogRecurrent.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbDogVascular:
                    tvSnackBar14.setVisibility(View.VISIBLE);
                    tvSnackBar14.setText(getString(R.string.recurrent_anaemia_dog_schistocytes));
                    break;
                case R.id.rbDogCongenital:
                    tvSnackBar14.setVisibility(View.VISIBLE);
                    tvSnackBar14.setText(getString(R.string.recurrent_anaemia_dog_pyruvate_kinase));
                    break;
                case R.id.rbDogNeoplasia:
                    tvSnackBar14.setVisibility(View.VISIBLE);
                    tvSnackBar14.setText(getString(R.string.recurrent_anaemia_dog_neoplasia));
                    break;
            }
        });

        // Dog non-regenerative causes write tvSnackBar15. Renal and iron deficiency reuse the cat
        // strings, and endocrine shows a generic underlying-cause text.
        rgDogNonReg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbDogNutrition:
                    tvSnackBar15.setVisibility(View.VISIBLE);
                    tvSnackBar15.setText(getString(R.string.vitb12_deficiency_dog_anaemia));
                    break;
                case R.id.rbDogRenal:
                    tvSnackBar15.setVisibility(View.VISIBLE);
                    tvSnackBar15.setText(getString(R.string.anaemia_cat_ckd));
                    break;
                case R.id.rbDogEndocrine:
                    tvSnackBar15.setVisibility(View.VISIBLE);
                    tvSnackBar15.setText(getString(R.string.treat_underlying_cause));
                    break;
                case R.id.rbDogAID:
                    tvSnackBar15.setVisibility(View.VISIBLE);
                    tvSnackBar15.setText(getString(R.string.anaemia_cat_iron_deficiency));
                    break;
            }
        });

        // Dog bone-marrow causes write tvSnackBar16 with dog-specific strings. No deeper question
        // follows.
        rgDogBoneMarrow.setOnCheckedChangeListener((radioGroup, i) -> {
            switch(i){
                case R.id.rbDogAplastic:
                    tvSnackBar16.setVisibility(View.VISIBLE);
                    tvSnackBar16.setText(getString(R.string.bone_marrow_aplasia_dog));
                    break;
                case R.id.rbDogPRCA:
                    tvSnackBar16.setVisibility(View.VISIBLE);
                    tvSnackBar16.setText(getString(R.string.bone_marrow_prca_dog));
                    break;
                case R.id.rbDogMyelodysplastic:
                    tvSnackBar16.setVisibility(View.VISIBLE);
                    tvSnackBar16.setText(getString(R.string.bone_marrow_myelodysplastic_dog));
                    break;
                case R.id.rbDogMyelofibrosis:
                    tvSnackBar16.setVisibility(View.VISIBLE);
                    tvSnackBar16.setText(getString(R.string.bone_marrow_myelofibrosis_dog));
                    break;
                case R.id.rbDogBMNeoplasia:
                    tvSnackBar16.setVisibility(View.VISIBLE);
                    tvSnackBar16.setText(getString(R.string.bone_marrow_neoplasia_dog));
                    break;
            }
        });

    }

    /**
     * Applies the cat total-protein answer to the given views. Low closes the whole cat tree below
     * total protein, and normal opens just the haematology question. Every view arrives as a
     * parameter, because the activity holds none as fields. A checkedId that matches neither case,
     * such as -1, changes nothing.
     */
    void onCatTotalProteinChanged(TextView tvSnackBar1, TextView tvCatHaematology, RadioGroup rgCatHaematology, TextView tvCatHistory, RadioGroup rgCatHistory, TextView tvCatInfectious, RadioGroup rgCatInfectious, TextView tvCatNeoplasia, RadioGroup rgCatNeoplasia, TextView tvCatNoCause, TextView tvCatNonReg, RadioGroup rgCatNonReg, TextView tvCatBoneMarrow, RadioGroup rgCatBoneMarrow, TextView tvSnackBar2, TextView tvSnackBar3, TextView tvSnackBar4, TextView tvSnackBar5, TextView tvSnackBar6, TextView tvSnackBar7, TextView tvSnackBar8, RadioGroup radioGroup, int checkedId) {
        switch(checkedId){
            // Low protein hides every cat label, group and result view below total protein,
            // results 2 through 8 included.
            case R.id.rbCatTPlow:
                tvSnackBar1.setVisibility(View.VISIBLE);
                tvSnackBar1.setText(getString(R.string.low_tp_cat_haemorrhage));
                tvCatHaematology.setVisibility(View.GONE);
                rgCatHaematology.setVisibility(View.GONE);
                tvCatHistory.setVisibility(View.GONE);
                rgCatHistory.setVisibility(View.GONE);
                tvCatInfectious.setVisibility(View.GONE);
                rgCatInfectious.setVisibility(View.GONE);
                tvCatNeoplasia.setVisibility(View.GONE);
                rgCatNeoplasia.setVisibility(View.GONE);
                tvCatNoCause.setVisibility(View.GONE);
                tvCatNonReg.setVisibility(View.GONE);
                rgCatNonReg.setVisibility(View.GONE);
                tvCatBoneMarrow.setVisibility(View.GONE);
                rgCatBoneMarrow.setVisibility(View.GONE);
                tvSnackBar2.setVisibility(View.GONE);
                tvSnackBar3.setVisibility(View.GONE);
                tvSnackBar4.setVisibility(View.GONE);
                tvSnackBar5.setVisibility(View.GONE);
                tvSnackBar6.setVisibility(View.GONE);
                tvSnackBar7.setVisibility(View.GONE);
                tvSnackBar8.setVisibility(View.GONE);
                break;
            // Normal protein shows the haematology question freshly cleared. It hides the deeper
            // labels and groups that a previous haematology answer may have revealed.
            case R.id.rbCatTPnormal:
                tvSnackBar1.setVisibility(View.VISIBLE);
                tvSnackBar1.setText(getString(R.string.full_haematology_blood_smear_reticulocyte_count));
                tvCatHaematology.setVisibility(View.VISIBLE);
                // The haematology question always reappears unanswered. clearCheck first reports
                // the old answer, which shows its views again, so they are hidden after the clear.
                rgCatHaematology.clearCheck();
                rgCatHaematology.setVisibility(View.VISIBLE);
                tvCatHistory.setVisibility(View.GONE);
                rgCatHistory.setVisibility(View.GONE);
                tvCatInfectious.setVisibility(View.GONE);
                rgCatInfectious.setVisibility(View.GONE);
                tvCatNeoplasia.setVisibility(View.GONE);
                rgCatNeoplasia.setVisibility(View.GONE);
                tvCatNoCause.setVisibility(View.GONE);
                tvCatNonReg.setVisibility(View.GONE);
                rgCatNonReg.setVisibility(View.GONE);
                tvCatBoneMarrow.setVisibility(View.GONE);
                rgCatBoneMarrow.setVisibility(View.GONE);
                tvSnackBar2.setVisibility(View.GONE);
                // tvSnackBar6 is hidden along with tvCatNoCause, since the regeneration branch
                // reveals the two together.
                tvSnackBar6.setVisibility(View.GONE);
                break;
        }
    }
}
