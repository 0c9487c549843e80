/*
 * Runs a jaundice decision aid for cats and dogs. A species toggle picks one of two panels, and
 * each panel walks through radio-button questions: anaemia, then ultrasound findings, and for dogs
 * a further liver ultrasound question. Each answer's listener shows advice text and reveals the
 * next question or a panel of cause checkboxes, and each checkbox shows or hides its own
 * explanation from string resources. Every view is looked up once in onCreate and shared with the
 * listeners through captured locals, so the only state lives in the views' visibility, text and
 * checked state. Some advice texts carry a clickable word built with myClickableSpan, which opens
 * another screen chosen by an integer code.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The whole screen's behaviour is wired up in onCreate and the inner span class; the activity
 * keeps no fields, so nothing here survives recreation except what the views restore themselves.
 */
public class giJaundice extends AppCompatActivity {

    // On create, set activity and view, listeners for buttons
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; looked up earlier, every view
        // would come back null and the first setOnClickListener call would throw.
        setContentView(R.layout.gi_jaundice);
        setTitle("Jaundice / icterus");

        // Every view the listeners touch is fetched once into a local, and the lambdas capture
        // these locals. Each must therefore stay effectively final, whether or not it carries the
        // final keyword, and reassigning one would stop the file compiling.
        ImageButton catBtn = (ImageButton)findViewById(R.id.catBtn);
        ImageButton dogBtn = (ImageButton)findViewById(R.id.dogBtn);

        LinearLayout catLayout = (LinearLayout) findViewById(R.id.catLayout);
        RadioGroup rgCBC = (RadioGroup) findViewById(R.id.rgCatCBC);
        // The numbered result texts pair with the questions: 0 and 1 answer the cat's anaemia and
        // ultrasound questions, and 2, 3 and 4 answer the dog's anaemia, ultrasound and liver
        // ultrasound questions.
        final TextView tvSnackbar0 = (TextView) findViewById(R.id.tvSnackbar0);
        final TextView tvCatUltrasound = (TextView) findViewById(R.id.tvCatUltrasound);
        RadioGroup rgCatUltrasound = (RadioGroup) findViewById(R.id.rgCatUltrasound);
        final TextView tvSnackbar1 = (TextView) findViewById(R.id.tvSnackbar1);
        LinearLayout EHBDOLayout = (LinearLayout) findViewById(R.id.catEHBDOLayout);
        //cat EHBDO obst causes
        CheckBox cbCatPancreatitis = (CheckBox) findViewById(R.id.cbCatPancreatitis);
        final TextView tvCatPancreatitis = (TextView) findViewById(R.id.tvCatPancreatitis);
        CheckBox cbCatNeutrophilicCholangitis = (CheckBox) findViewById(R.id.cbCatNeutrophilicCholangitis);
        final TextView tvCatNeutrophilicCholangitis = (TextView) findViewById(R.id.tvCatNeutrophilicCholangitis);
        CheckBox cbCatLymphocyticCholangitis = (CheckBox) findViewById(R.id.cbCatLymphocyticCholangitis);
        final TextView tvCatLymphocyticCholangitis = (TextView) findViewById(R.id.tvCatLymphocyticCholangitis);
        CheckBox cbCatLiverFluke = (CheckBox) findViewById(R.id.cbCatLiverFluke);
        final TextView tvCatLiverFluke = (TextView) findViewById(R.id.tvCatLiverFluke);
        CheckBox cbCatCholecystitis = (CheckBox) findViewById(R.id.cbCatCholecystitis);
        final TextView tvCatCholecystitis = (TextView) findViewById(R.id.tvCatCholecystitis);
        CheckBox cbCatCholelithiasis = (CheckBox) findViewById(R.id.cbCatCholelithiasis);
        final TextView tvCatCholelithiasis = (TextView) findViewById(R.id.tvCatCholelithiasis);
        CheckBox cbCatCysts = (CheckBox) findViewById(R.id.cbCatCysts);
        final TextView tvCatCysts = (TextView) findViewById(R.id.tvCatCysts);
        CheckBox cbCatNeoplasia = (CheckBox) findViewById(R.id.cbCatNeoplasia);
        final TextView tvCatNeoplasia = (TextView) findViewById(R.id.tvCatNeoplasia);

        //cat liver gen causes
        LinearLayout LiverLayout = (LinearLayout) findViewById(R.id.catLiverLayout);
        CheckBox cbCatLipidosis = (CheckBox) findViewById(R.id.cbCatLipidosis);
        final TextView tvCatLipidosis = (TextView) findViewById(R.id.tvCatLipidosis);
        CheckBox cbCatHepatitis = (CheckBox) findViewById(R.id.cbCatHepatitis);
        final TextView tvCatHepatitis = (TextView) findViewById(R.id.tvCatHepatitis);
        CheckBox cbCatAmyloidosis = (CheckBox) findViewById(R.id.cbCatAmyloidosis);
        final TextView tvCatAmyloidosis = (TextView) findViewById(R.id.tvCatAmyloidosis);
        CheckBox cbCatNeoplasiaLiver = (CheckBox) findViewById(R.id.cbCatNeoplasiaLiver);
        final TextView tvCatNeoplasiaLiver = (TextView) findViewById(R.id.tvCatNeoplasiaLiver);
        CheckBox cbCatVascular = (CheckBox) findViewById(R.id.cbCatVascular);
        final TextView tvCatVascular = (TextView) findViewById(R.id.tvCatVascular);

        // The dog side has one more level than the cat side: a liver ultrasound question, shown
        // only after a normal biliary finding, that leads to separate diffuse and focal liver
        // cause panels.
        LinearLayout dogLayout = (LinearLayout) findViewById(R.id.dogLayout);
        RadioGroup rgDogCBC = (RadioGroup) findViewById(R.id.rgDogCBC);
        final TextView tvSnackbar2 = (TextView) findViewById(R.id.tvSnackbar2);
        final TextView tvDogUltrasound = (TextView) findViewById(R.id.tvDogUltrasound);
        RadioGroup rgDogUltrasound = (RadioGroup) findViewById(R.id.rgDogUltrasound);
        final TextView tvSnackbar3 = (TextView) findViewById(R.id.tvSnackbar3);
        final TextView tvLiverDogUltrasound = (TextView) findViewById(R.id.tvDogLiverUltrasound);
        RadioGroup rgLiverDogUltrasound = (RadioGroup) findViewById(R.id.rgLiverDogUltrasound);
        final TextView tvSnackbar4 = (TextView) findViewById(R.id.tvSnackbar4);
        LinearLayout dogEHBDOLayout = (LinearLayout) findViewById(R.id.dogEHBDOLayout);
        //dog EHBDO causes
        CheckBox cbDogCholangitis = (CheckBox) findViewById(R.id.cbDogCholangitis);
        final TextView tvDogCholangitis = (TextView) findViewById(R.id.tvDogCholangitis);
        CheckBox cbDogCysticMucinous = (CheckBox) findViewById(R.id.cbDogCysticMucinous);
        final TextView tvDogCysticMucinous = (TextView) findViewById(R.id.tvDogCysticMucinous);
        CheckBox cbDogCholecystitis = (CheckBox) findViewById(R.id.cbDogCholecystitis);
        final TextView tvDogCholecystitis = (TextView) findViewById(R.id.tvDogCholecystitis);
        CheckBox cbDogBiliaryNeoplasia = (CheckBox) findViewById(R.id.cbDogBiliaryNeoplasia);
        final TextView tvDogBiliaryNeoplasia = (TextView) findViewById(R.id.tvDogBiliaryNeoplasia);

        //dog liver causes
        LinearLayout diffuseLiverLayout = (LinearLayout) findViewById(R.id.dogDiffuseLiverLayout);
        LinearLayout focalLiverLayout = (LinearLayout) findViewById(R.id.dogFocalLiverLayout);
        CheckBox cbSteroidInducedHepatopathy = (CheckBox) findViewById(R.id.cbSteroidInducedHepatopathy);
        final TextView tvSteroidInducedHepatopathy = (TextView) findViewById(R.id.tvSteroidInducedHepatopathy);
        CheckBox cbDogLipidosis = (CheckBox) findViewById(R.id.cbDogLipidosis);
        final TextView tvDogLipidosis = (TextView) findViewById(R.id.tvDogLipidosis);
        CheckBox cbDogAmyloidosis = (CheckBox) findViewById(R.id.cbDogAmyloidosis);
        final TextView tvDogAmyloidosis = (TextView) findViewById(R.id.tvDogAmyloidosis);
        CheckBox cbDogAcuteHepatitis = (CheckBox) findViewById(R.id.cbDogAcuteHepatitis);
        final TextView tvDogAcuteHepatitis = (TextView) findViewById(R.id.tvDogAcuteHepatitis);
        CheckBox cbChronicHepatitis = (CheckBox) findViewById(R.id.cbChronicHepatitis);
        final TextView tvChronicHepatitis = (TextView) findViewById(R.id.tvChronicHepatitis);
        CheckBox cbDogAbscesses = (CheckBox) findViewById(R.id.cbDogAbscesses);
        final TextView tvDogAbscesses = (TextView) findViewById(R.id.tvDogAbscesses);
        CheckBox cbDogGranulomas = (CheckBox) findViewById(R.id.cbDogGranulomas);
        final TextView tvDogGranulomas = (TextView) findViewById(R.id.tvDogGranulomas);
        CheckBox cbDogNodularHyperplasia = (CheckBox) findViewById(R.id.cbDogNodularHyperplasia);
        final TextView tvDogNodularHyperplasia = (TextView) findViewById(R.id.tvDogNodularHyperplasia);

        CheckBox cbDogLiverNeoplasia = (CheckBox) findViewById(R.id.cbDogLiverNeoplasia);
        final TextView tvDogLiverNeoplasia = (TextView) findViewById(R.id.tvDogLiverNeoplasia);

        // Only one reference arrow is meant to show at a time; the two click handlers at the end
        // swap them together with the references text.
        final ImageButton referencesBtnDown = (ImageButton) findViewById(R.id.referencesBtnDown);
        final ImageButton referencesBtnUp = (ImageButton) findViewById(R.id.referencesBtnUp);
        final TextView tvReferences = (TextView) findViewById(R.id.tvReferences);

        //cat button
        catBtn.setOnClickListener(view -> {
            dogLayout.setVisibility(View.GONE);
            catLayout.setVisibility(View.VISIBLE);
        });
        //dog button
        dogBtn.setOnClickListener(view -> {
            catLayout.setVisibility(View.GONE);
            dogLayout.setVisibility(View.VISIBLE);
        });

        // #1 LAYER1 on checked change for Does this cat have anaemia?
        rgCBC.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.anaemia:
                    // The word anaemia near the end of this text becomes a link. Counting from
                    // zero, "See " ends at index 227, so the span runs from 228 up to, but not
                    // including, 235: the seven letters of that word. Any edit to the text before
                    // that point must move both offsets, or the link lands on the wrong
                    // characters.
                    SpannableString ss1 = new SpannableString("Consider secondary immune-mediated hemolytic anaemia (IMHA) (infectious, paraneoplastic or toxic underlying cause), bone marrow disease (e.g. feline leukaemia virus), disseminated intravascular coagulation and primary IMHA. See anaemia for more info.");
                    // Code 1 makes the link open the anaemia screen when tapped.
                    myClickableSpan clickableSpan1 = new myClickableSpan(1);
                    ss1.setSpan(clickableSpan1, 228, 235, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A TextView only passes taps on to clickable spans when its movement method
                    // is LinkMovementMethod; without this line the link text would show but do
                    // nothing.
                    tvSnackbar0.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar0.setVisibility(View.VISIBLE);
                    tvSnackbar0.setText(ss1);
                    // Anaemia ends the cat path here, so the ultrasound answer is cleared and the
                    // question, its result text and both cause panels are hidden. The clear first
                    // hands its listener the old answer, which shows a result, so it runs before
                    // the hides.
                    rgCatUltrasound.clearCheck();
                    tvCatUltrasound.setVisibility(View.GONE);
                    rgCatUltrasound.setVisibility(View.GONE);
                    tvSnackbar1.setVisibility(View.GONE);
                    EHBDOLayout.setVisibility(View.GONE);
                    LiverLayout.setVisibility(View.GONE);
                    break;
                case R.id.noAnaemia:
                    // Answering no anaemia reveals the ultrasound question but does not reshow
                    // either cause panel. The panels come back only through the ultrasound
                    // listener; once the anaemia branch has cleared the old answer, picking any
                    // ultrasound answer fires that listener again.
                    tvSnackbar0.setVisibility(View.VISIBLE);
                    tvSnackbar0.setText(getString(R.string.biliary_obstruction));
                    tvCatUltrasound.setVisibility(View.VISIBLE);
                    rgCatUltrasound.setVisibility(View.VISIBLE);
                    // The ultrasound result text is emptied, but its visibility is left as it is.
                    // After the anaemia branch has hidden it, it reappears only when the
                    // ultrasound listener sets it visible with new text.
                    tvSnackbar1.setText("");
                    break;
            }
        });

        // #2 LAYER1 on checked change for cat ultrasound
        rgCatUltrasound.setOnCheckedChangeListener((group, checkedId) -> {
            // The two answers are exclusive: each shows its own cause panel and hides the other,
            // and both write their advice into the same result text.
            switch (checkedId){
                case R.id.EHBDO:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.EHBDO_causes));
                    EHBDOLayout.setVisibility(View.VISIBLE);
                    // Hiding a panel leaves its checkboxes checked and their explanation texts
                    // visible inside it, so the same selections reappear whenever the panel is
                    // shown again.
                    LiverLayout.setVisibility(View.GONE);
                    break;
                case R.id.noEHBDO:
                    tvSnackbar1.setVisibility(View.VISIBLE);
                    tvSnackbar1.setText(getString(R.string.liver_disease));
                    LiverLayout.setVisibility(View.VISIBLE);
                    EHBDOLayout.setVisibility(View.GONE);
                    break;
            }
        });

        //cat pancreatitis
        cbCatPancreatitis.setOnCheckedChangeListener(((compoundButton, b) -> {
            // Every cause checkbox in this file follows this pattern. Checking sets the
            // explanation from a string resource and shows it; unchecking only hides it. The text
            // stays in the view while hidden and is set again on the next check, so the order of
            // checks never matters.
            if(b){
                tvCatPancreatitis.setVisibility(View.VISIBLE);
                tvCatPancreatitis.setText(getString(R.string.pancreatitis_dx));
            }
            else{
                tvCatPancreatitis.setVisibility(View.GONE);
            }
        }));

        //cat neutrophilic cholangitis
        cbCatNeutrophilicCholangitis.setOnCheckedChangeListener(((compoundButton, b) -> {
            if(b){
                tvCatNeutrophilicCholangitis.setVisibility(View.VISIBLE);
                tvCatNeutrophilicCholangitis.setText(getString(R.string.neutrophilic_cholangitis_dx));
            }
            else{
                tvCatNeutrophilicCholangitis.setVisibility(View.GONE);
            }
        }));
        //cat lymphocyctic cholangitis
        cbCatLymphocyticCholangitis.setOnCheckedChangeListener((compoundButton, b) ->{
            if(b){
                tvCatLymphocyticCholangitis.setVisibility(View.VISIBLE);
                tvCatLymphocyticCholangitis.setText(getString(R.string.lymphocytic_cholangitis_dx));
            }
            else{
                tvCatLymphocyticCholangitis.setVisibility(View.GONE);
            }
        });
        //cat liver fluke
        cbCatLiverFluke.setOnCheckedChangeListener((compoundButton, b) -> {
            // Same pattern; the fluke box writes into its own text view and touches nothing else,
            // as do all the cause boxes.
            if(b){
                tvCatLiverFluke.setVisibility(View.VISIBLE);
                tvCatLiverFluke.setText(getString(R.string.liver_fluke_cat_tx));
            }
            else{
                tvCatLiverFluke.setVisibility(View.GONE);
            }
        });
        //cat cholecystitis
        cbCatCholecystitis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatCholecystitis.setVisibility(View.VISIBLE);
                tvCatCholecystitis.setText(getString(R.string.cholecystitis_dx));
            }
            else{
                tvCatCholecystitis.setVisibility(View.GONE);
            }
        });
        //cat cholelithiasis
        cbCatCholelithiasis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatCholelithiasis.setVisibility(View.VISIBLE);
                tvCatCholelithiasis.setText(getString(R.string.cholelithiasis_mucocele_dx));
            }
            else{
                tvCatCholelithiasis.setVisibility(View.GONE);
            }
        });
        //cat cysts
        cbCatCysts.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatCysts.setVisibility(View.VISIBLE);
                tvCatCysts.setText(getString(R.string.cysts_cat_liver_dx));
            }
            else{
                tvCatCysts.setVisibility(View.GONE);
            }
        });
        //cat neoplasia
        cbCatNeoplasia.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatNeoplasia.setVisibility(View.VISIBLE);
                tvCatNeoplasia.setText(getString(R.string.biliary_neoplasia_dx));
            }
            else{
                tvCatNeoplasia.setVisibility(View.GONE);
            }
        });
        //cat lipidosis
        cbCatLipidosis.setOnCheckedChangeListener((compoundButton, b) -> {
            // First box of the cat liver panel; this box and the four after it are visible only
            // while that panel is, yet keep their state when it hides.
            if(b){
                tvCatLipidosis.setVisibility(View.VISIBLE);
                tvCatLipidosis.setText(getString(R.string.hepatic_lipidosis_dx));
            }
            else{
                tvCatLipidosis.setVisibility(View.GONE);
            }
        });
        //cat hepatitis
        cbCatHepatitis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatHepatitis.setVisibility(View.VISIBLE);
                tvCatHepatitis.setText(getString(R.string.hepatitis_cat_dx));
            }
            else{
                tvCatHepatitis.setVisibility(View.GONE);
            }
        });
        //cat liver neoplasia
        cbCatNeoplasiaLiver.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatNeoplasiaLiver.setVisibility(View.VISIBLE);
                tvCatNeoplasiaLiver.setText(getString(R.string.liver_neoplasia_cat));
            }
            else{
                tvCatNeoplasiaLiver.setVisibility(View.GONE);
            }
        });
        //cat vascular disease
        cbCatVascular.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvCatVascular.setVisibility(View.VISIBLE);
                tvCatVascular.setText(getString(R.string.vascular_disease_cat_liver_dx));
            }
            else{
                tvCatVascular.setVisibility(View.GONE);
            }
        });
        //cat amyloidosis
        cbCatAmyloidosis.setOnCheckedChangeListener((compoundButton, b) -> {
            // Last cat cause box. No cat checkbox affects a question or panel; the cat tree is
            // driven only by the two radio groups above.
            if(b){
                tvCatAmyloidosis.setVisibility(View.VISIBLE);
                tvCatAmyloidosis.setText(getString(R.string.amyloidosis_dx));
            }
            else{
                tvCatAmyloidosis.setVisibility(View.GONE);
            }
        });

        // #3 LAYER1 on checked change for Does this dog have anaemia?
        rgDogCBC.setOnCheckedChangeListener((group,checkedId) ->{
            switch (checkedId){
                case R.id.anaemiaDog:
                    // The same link trace for the dog text: "See " ends at index 259, so 260 up to
                    // 267 covers the seven letters of anaemia. Code 1 opens the same anaemia
                    // screen as on the cat side.
                    SpannableString ss = new SpannableString("Consider primary and secondary immune-mediated hemolytic anaemia (IMHA) (infectious, paraneoplastic or toxic underlying cause), disseminated intravascular coagulation, spleen tumours, third space bleeding, bone marrow disease, and hemophagocytic syndrome. See anaemia for more info.");
                    myClickableSpan clickableSpan = new myClickableSpan(1);
                    ss.setSpan(clickableSpan, 260, 267, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSnackbar2.setMovementMethod(LinkMovementMethod.getInstance());
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(ss);
                    // Only the first ultrasound question and its result are hidden here. The dog
                    // ultrasound answer stays checked, and the liver question, its result and the
                    // cause panels keep whatever visibility they had.
                    tvDogUltrasound.setVisibility(View.GONE);
                    rgDogUltrasound.setVisibility(View.GONE);
                    tvSnackbar3.setVisibility(View.GONE);
                    break;
                case R.id.noAnaemiaDog:
                    // As on the cat side, the ultrasound result text is emptied but not made
                    // visible; the ultrasound listener shows it again when an answer changes.
                    tvSnackbar2.setVisibility(View.VISIBLE);
                    tvSnackbar2.setText(getString(R.string.abdominal_ultrasound_dog_liver));
                    tvDogUltrasound.setVisibility(View.VISIBLE);
                    rgDogUltrasound.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText("");
                    break;
            }
        });

        //LAYER2 on checked change for dog ultrasound
        rgDogUltrasound.setOnCheckedChangeListener((group,checkedId)->{
            // Of the five findings, only wallDog opens a cause panel, and only normalBiliaryDog
            // goes on to the liver question. biliaryTreeDog, freeFluidDog and mucoceleDog end with
            // advice text alone. Every case hides both the diffuse and the focal liver panel, so a
            // liver-level panel never stays open under a non-liver finding.
            switch (checkedId){
                case R.id.biliaryTreeDog:
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    // Each finding other than normalBiliaryDog also hides the liver result text,
                    // so advice from an earlier liver answer never shows under a different biliary
                    // finding.
                    tvSnackbar4.setVisibility(View.GONE);
                    tvSnackbar3.setText(getString(R.string.extrahepatic_obstruction_dog));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.GONE);
                    tvLiverDogUltrasound.setVisibility(View.GONE);
                    rgLiverDogUltrasound.setVisibility(View.GONE);
                    break;
                case R.id.freeFluidDog:
                    tvSnackbar4.setVisibility(View.GONE);
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.biliary_rupture));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.GONE);
                    tvLiverDogUltrasound.setVisibility(View.GONE);
                    rgLiverDogUltrasound.setVisibility(View.GONE);
                    break;
                case R.id.mucoceleDog:
                    tvSnackbar4.setVisibility(View.GONE);
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.mucocele_dog_surgery));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.GONE);
                    tvLiverDogUltrasound.setVisibility(View.GONE);
                    rgLiverDogUltrasound.setVisibility(View.GONE);
                    break;
                // This case leaves the liver result text untouched and hides all three panels. The
                // liver radio group keeps its checked answer, and a RadioGroup notifies only when
                // the checked id changes, so the panels reappear only after a liver answer
                // different from the checked one is chosen.
                case R.id.normalBiliaryDog:
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.parenchymal_liver_disease_dog));
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.GONE);
                    dogEHBDOLayout.setVisibility(View.GONE);
                    tvLiverDogUltrasound.setVisibility(View.VISIBLE);
                    rgLiverDogUltrasound.setVisibility(View.VISIBLE);
                    break;
                case R.id.wallDog:
                    tvSnackbar4.setVisibility(View.GONE);
                    tvSnackbar3.setVisibility(View.VISIBLE);
                    tvSnackbar3.setText(getString(R.string.gallbladder_thickening_causes));
                    // Only this finding shows the dog biliary cause panel. The liver question is
                    // hidden so the biliary and liver paths are never open together from one
                    // ultrasound answer.
                    dogEHBDOLayout.setVisibility(View.VISIBLE);
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.GONE);
                    tvLiverDogUltrasound.setVisibility(View.GONE);
                    rgLiverDogUltrasound.setVisibility(View.GONE);
                    break;
            }
        });

        //DOG LAYER2 on checked change for dog liver ultrasound
        rgLiverDogUltrasound.setOnCheckedChangeListener((group,checkedId)->{
            // noChangesDog and diffuseLiverDog both open the diffuse panel, with different advice
            // texts; focalLiverDog opens the focal panel; smallLiverDog gives advice text with no
            // panel. All four hide the biliary panel in case wallDog had opened it earlier.
            switch (checkedId){
                case R.id.noChangesDog:
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.ultrasound_dog_liver_no_changes_ddx));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.VISIBLE);
                    focalLiverLayout.setVisibility(View.GONE);
                    break;
                case R.id.smallLiverDog:
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.portosystemic_shunt_dx));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.GONE);
                    break;
                case R.id.diffuseLiverDog:
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.diffuse_liver_disease));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.VISIBLE);
                    focalLiverLayout.setVisibility(View.GONE);
                    break;
                case R.id.focalLiverDog:
                    tvSnackbar4.setVisibility(View.VISIBLE);
                    tvSnackbar4.setText(getString(R.string.focal_lesions_dog));
                    dogEHBDOLayout.setVisibility(View.GONE);
                    diffuseLiverLayout.setVisibility(View.GONE);
                    focalLiverLayout.setVisibility(View.VISIBLE);
                    break;
            }
        });

        //dog steroid induced hepatopathy
        cbSteroidInducedHepatopathy.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                // Link trace: "for " ends at index 54, so 55 up to 64 spans the nine characters of
                // Cushing's. Editing the text before that word means recounting both offsets.
                SpannableString sd = new SpannableString("If there is no history of corticosteroid use, test for Cushing's syndrome.");
                // Code 2 links to the cortisol screen. A new string and span are built on each
                // check, and, as with the anaemia links, the view needs LinkMovementMethod for the
                // tap to reach the span.
                myClickableSpan clickableSpan = new myClickableSpan(2);
                sd.setSpan(clickableSpan, 55, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSteroidInducedHepatopathy.setMovementMethod(LinkMovementMethod.getInstance());
                tvSteroidInducedHepatopathy.setVisibility(View.VISIBLE);
                tvSteroidInducedHepatopathy.setText(sd);
            }
            else{
                tvSteroidInducedHepatopathy.setVisibility(View.GONE);
            }
        });
        //dog lipidosis
        cbDogLipidosis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogLipidosis.setVisibility(View.VISIBLE);
                tvDogLipidosis.setText(getString(R.string.hepatic_lipidosis_dog_causes));
            }
            else{
                tvDogLipidosis.setVisibility(View.GONE);
            }
        });
        //dog amyloidosis
        cbDogAmyloidosis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogAmyloidosis.setVisibility(View.VISIBLE);
                tvDogAmyloidosis.setText(getString(R.string.amyloidosis_dog_causes));
            }
            else{
                tvDogAmyloidosis.setVisibility(View.GONE);
            }
        });
        //dog acute hepatitis
        cbDogAcuteHepatitis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogAcuteHepatitis.setVisibility(View.VISIBLE);
                tvDogAcuteHepatitis.setText(getString(R.string.acute_hepatitis_dog_causes));
            }
            else{
                tvDogAcuteHepatitis.setVisibility(View.GONE);
            }
        });
        //dog chronic hepatitis
        cbChronicHepatitis.setOnCheckedChangeListener((compoundButton, b) -> {
            // Which of the two dog liver panels holds each of these boxes is decided by the
            // layout, since the code never moves views between panels.
            if(b){
                tvChronicHepatitis.setVisibility(View.VISIBLE);
                tvChronicHepatitis.setText(getString(R.string.chronic_hepatitis_dog));
            }
            else{
                tvChronicHepatitis.setVisibility(View.GONE);
            }
        });
        //dog abscesses
        cbDogAbscesses.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogAbscesses.setVisibility(View.VISIBLE);
                tvDogAbscesses.setText(getString(R.string.liver_abscess_dog_causes));
            }
            else{
                tvDogAbscesses.setVisibility(View.GONE);
            }
        });
        //dog granulomas
        cbDogGranulomas.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogGranulomas.setVisibility(View.VISIBLE);
                tvDogGranulomas.setText(getString(R.string.granulomas_dog_causes));
            }
            else{
                tvDogGranulomas.setVisibility(View.GONE);
            }
        });
        //dog nodular hyperplasia
        cbDogNodularHyperplasia.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogNodularHyperplasia.setVisibility(View.VISIBLE);
                tvDogNodularHyperplasia.setText(getString(R.string.nodular_hyperplasia_dx));
            }
            else{
                tvDogNodularHyperplasia.setVisibility(View.GONE);
            }
        });
        //dog liver neoplasia
        cbDogLiverNeoplasia.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogLiverNeoplasia.setVisibility(View.VISIBLE);
                tvDogLiverNeoplasia.setText(getString(R.string.liver_neoplasia_dog_tx));
            }
            else{
                tvDogLiverNeoplasia.setVisibility(View.GONE);
            }
        });
        //dog cholangitis
        cbDogCholangitis.setOnCheckedChangeListener((compoundButton, b) -> {
            // First dog biliary cause box; its panel is shown only by the wall-thickening
            // ultrasound finding and hidden by every other answer at either ultrasound level.
            if(b){
                tvDogCholangitis.setVisibility(View.VISIBLE);
                tvDogCholangitis.setText(getString(R.string.cholangitis_dog_dx));
            }
            else{
                tvDogCholangitis.setVisibility(View.GONE);
            }
        });
        //dog cystic mucinous hyperplasia
        cbDogCysticMucinous.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogCysticMucinous.setVisibility(View.VISIBLE);
                tvDogCysticMucinous.setText(getString(R.string.cystic_mucinous_hyperplasia_dx));
            }
            else{
                tvDogCysticMucinous.setVisibility(View.GONE);
            }
        });
        //dog cholecystitis
        cbDogCholecystitis.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogCholecystitis.setVisibility(View.VISIBLE);
                tvDogCholecystitis.setText(getString(R.string.cholecystitis_dog_dx));
            }
            else{
                tvDogCholecystitis.setVisibility(View.GONE);
            }
        });
        //dog biliary neoplasia
        cbDogBiliaryNeoplasia.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                tvDogBiliaryNeoplasia.setVisibility(View.VISIBLE);
                tvDogBiliaryNeoplasia.setText(getString(R.string.biliary_neoplasia_dog_dx));
            }
            else{
                tvDogBiliaryNeoplasia.setVisibility(View.GONE);
            }
        });

        //references section
        referencesBtnDown.setOnClickListener(view -> {
            // Each tap hides the arrow that was tapped and shows the opposite one, so the visible
            // arrow always offers the action that the next tap performs.
            tvReferences.setVisibility(View.VISIBLE);
            referencesBtnUp.setVisibility(View.VISIBLE);
            referencesBtnDown.setVisibility(View.GONE);
        });
        referencesBtnUp.setOnClickListener(view -> {
            tvReferences.setVisibility(View.GONE);
            referencesBtnDown.setVisibility(View.VISIBLE);
            referencesBtnUp.setVisibility(View.GONE);
        });

    }
    // what happens when clicking on a hyperlink
    public class myClickableSpan extends ClickableSpan {
        /**
         * Destination code fixed at construction and read on each tap; this file creates spans
         * with codes 1 and 2.
         */
        int pos;

        myClickableSpan(int p) {
            pos = p;
        }

        /**
         * Opens the screen tied to pos: 1 opens haemAnaemia, 2 biochemCortisol and 3 electrCalcium.
         * Any other value falls through all branches and the tap is ignored.
         */
        @Override
        public void onClick(View tv) {

            // Each tap builds a new explicit Intent for the chosen screen. The target activity
            // must be declared in the app manifest, or startActivity throws
            // ActivityNotFoundException.
            if (pos == 1) {
                Intent i1 = new Intent(giJaundice.this, haemAnaemia.class);
                startActivity(i1);
            } else if (pos == 2) {
                Intent i2 = new Intent(giJaundice.this, biochemCortisol.class);
                startActivity(i2);
            } else if (pos == 3) {
                Intent i3 = new Intent(giJaundice.this, electrCalcium.class);
                startActivity(i3);
            }

        }
    }
}
