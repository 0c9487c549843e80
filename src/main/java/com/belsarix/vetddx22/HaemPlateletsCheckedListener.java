package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener for haemPlatelets. It keeps two RadioGroups and twelve TextViews for the
 * screen's handler.
 */
public final class HaemPlateletsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final haemPlatelets platelets;
    private final TextView textView;
    private final TextView textView2;
    private final RadioGroup radioGroup;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final RadioGroup radioGroup2;
    private final TextView textView7;
    private final TextView textView8;
    private final TextView textView9;
    private final TextView textView10;
    private final TextView textView11;
    private final TextView textView12;

    public HaemPlateletsCheckedListener(haemPlatelets platelets, TextView textView, TextView textView2, RadioGroup radioGroup, TextView textView3, TextView textView4, TextView textView5, TextView textView6, RadioGroup radioGroup2, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.platelets = platelets;
        this.textView = textView;
        this.textView2 = textView2;
        this.radioGroup = radioGroup;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.radioGroup2 = radioGroup2;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The parameter radioGroup hides the field. this.radioGroup goes third, and the event's
        // source goes second to last. Without this, the source would be passed twice and still
        // compile.
        platelets._lambda$onCreate$3$haemPlatelets(textView, textView2, this.radioGroup, textView3, textView4, textView5, textView6, radioGroup2, textView7, textView8, textView9, textView10, textView11, textView12, radioGroup, checkedId);
    }
}
