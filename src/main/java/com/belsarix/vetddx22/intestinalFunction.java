/*
 * Shows the intestinal function tests page as four collapsible sections: cobalamin, folate and
 * fecal A1 panels, plus a references text. Each section has a down button that expands it and an
 * up button that collapses it. The two listeners of a pair set the content and the other button
 * visible or gone and hide the button that was tapped, so the buttons swap places on every tap.
 * All views are looked up once in onCreate and captured by the click lambdas, so the layout must
 * contain every id used here.
 */
package com.belsarix.vetddx22;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class intestinalFunction extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Here is where we declare the .xml file to use in this activity class
        setContentView(R.layout.intestinal_function);
        //Setting the toolbars title
        setTitle("Intestinal Function Tests");

        // These are final locals so the lambdas below can capture them. A missing id gives null,
        // which fails at setOnClickListener for a button and at the first tap for a layout.
        final ImageButton firstDownButton = (ImageButton)findViewById(R.id.firstBtnDown);
        final ImageButton firstUpButton = (ImageButton)findViewById(R.id.firstBtnUp);
        final LinearLayout Layout = (LinearLayout) findViewById(R.id.cobalaminLayout);

        final ImageButton secondDownButton = (ImageButton)findViewById(R.id.secondBtnDown);
        final ImageButton secondUpButton = (ImageButton)findViewById(R.id.secondBtnUp);
        final LinearLayout Layout2 = (LinearLayout) findViewById(R.id.folateLayout);

        final ImageButton thirdDownButton = (ImageButton)findViewById(R.id.thirdBtnDown);
        final ImageButton thirdUpButton = (ImageButton)findViewById(R.id.thirdBtnUp);
        final LinearLayout Layout3 = (LinearLayout) findViewById(R.id.fecalA1Layout);

        final ImageButton referencesDownButton = (ImageButton)findViewById(R.id.referencesBtnDown);
        final ImageButton referencesUpButton = (ImageButton)findViewById(R.id.referencesBtnUp);
        final TextView referencesTextView = (TextView)findViewById(R.id.tvReferences);

        // The second and third sections repeat this pattern with Layout2 and Layout3. No handler
        // touches another section's views, so any number of sections can be open at once.
        firstDownButton.setOnClickListener(view -> {
                Layout.setVisibility(View.VISIBLE);
                firstUpButton.setVisibility(View.VISIBLE);
                firstDownButton.setVisibility(View.GONE);
        });

        firstUpButton.setOnClickListener(view -> {
                Layout.setVisibility(View.GONE);
                firstDownButton.setVisibility(View.VISIBLE);
                firstUpButton.setVisibility(View.GONE);
        });

        secondDownButton.setOnClickListener(view -> {
                Layout2.setVisibility(View.VISIBLE);
                secondUpButton.setVisibility(View.VISIBLE);
                secondDownButton.setVisibility(View.GONE);
        });

        secondUpButton.setOnClickListener(view -> {
                Layout2.setVisibility(View.GONE);
                secondDownButton.setVisibility(View.VISIBLE);
                secondUpButton.setVisibility(View.GONE);
        });

        thirdDownButton.setOnClickListener(view -> {
                Layout3.setVisibility(View.VISIBLE);
                thirdUpButton.setVisibility(View.VISIBLE);
                thirdDownButton.setVisibility(View.GONE);
        });

        thirdUpButton.setOnClickListener(view -> {
                Layout3.setVisibility(View.GONE);
                thirdDownButton.setVisibility(View.VISIBLE);
                thirdUpButton.setVisibility(View.GONE);
        });

        // The references section toggles a TextView instead of a LinearLayout, but it swaps its
        // buttons the same way.
        referencesDownButton.setOnClickListener(view -> {
            referencesTextView.setVisibility(View.VISIBLE);
            referencesUpButton.setVisibility(View.VISIBLE);
            referencesDownButton.setVisibility(View.GONE);
        });

        referencesUpButton.setOnClickListener(view -> {
            referencesTextView.setVisibility(View.GONE);
            referencesDownButton.setVisibility(View.VISIBLE);
            referencesUpButton.setVisibility(View.GONE);
        });

    }
}
