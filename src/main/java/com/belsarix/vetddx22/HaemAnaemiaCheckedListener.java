package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener for haemAnaemia. It keeps six RadioGroups and fifteen TextViews and passes
 * them with each selection change.
 */
public final class HaemAnaemiaCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final haemAnaemia anaemia;
    private final TextView textView;
    private final TextView textView2;
    private final RadioGroup radioGroup;
    private final TextView textView3;
    private final RadioGroup radioGroup2;
    private final TextView textView4;
    private final RadioGroup radioGroup3;
    private final TextView textView5;
    private final RadioGroup radioGroup4;
    private final TextView textView6;
    private final TextView textView7;
    private final RadioGroup radioGroup5;
    private final TextView textView8;
    private final RadioGroup radioGroup6;
    private final TextView textView9;
    private final TextView textView10;
    private final TextView textView11;
    private final TextView textView12;
    private final TextView textView13;
    private final TextView textView14;
    private final TextView textView15;

    public HaemAnaemiaCheckedListener(haemAnaemia anaemia, TextView textView, TextView textView2, RadioGroup radioGroup, TextView textView3, RadioGroup radioGroup2, TextView textView4, RadioGroup radioGroup3, TextView textView5, RadioGroup radioGroup4, TextView textView6, TextView textView7, RadioGroup radioGroup5, TextView textView8, RadioGroup radioGroup6, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15) {
        this.anaemia = anaemia;
        this.textView = textView;
        this.textView2 = textView2;
        this.radioGroup = radioGroup;
        this.textView3 = textView3;
        this.radioGroup2 = radioGroup2;
        this.textView4 = textView4;
        this.radioGroup3 = radioGroup3;
        this.textView5 = textView5;
        this.radioGroup4 = radioGroup4;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.radioGroup5 = radioGroup5;
        this.textView8 = textView8;
        this.radioGroup6 = radioGroup6;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
    }

    /**
     * The RadioGroups and TextViews alternate irregularly. Check each position against the
     * handler's signature when adding or removing a view.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The parameter radioGroup hides the field. The field goes third as this.radioGroup, and
        // the event's source goes second to last. Removing this would send the source in both
        // places, and the compiler would not notice.
        anaemia._lambda$onCreate$3$haemAnaemia(textView, textView2, this.radioGroup, textView3, radioGroup2, textView4, radioGroup3, textView5, radioGroup4, textView6, textView7, radioGroup5, textView8, radioGroup6, textView9, textView10, textView11, textView12, textView13, textView14, textView15, radioGroup, checkedId);
    }
}
