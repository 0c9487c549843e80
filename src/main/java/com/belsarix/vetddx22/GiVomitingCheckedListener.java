/*
 * Bridges a RadioGroup's checked-change callback to onDogDurationChanged on a giVomiting instance.
 * The constructor captures four dog layouts with two pairs of arrow buttons, two message
 * TextViews, ten test label TextViews and twelve CheckBoxes. Every event sends all thirty-two,
 * then the source group and checked id. The listener owns only final references, so the target
 * method decides which views change; this class fixes the argument order between the screen and
 * that method.
 */
package com.belsarix.vetddx22;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class GiVomitingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final giVomiting vomiting;
    private final LinearLayout dogFirstLayout;
    private final LinearLayout dogHxLayout;
    /**
     * The first button pair is stored up then down, but the second pair is down then up. The call
     * mirrors both orders, so constructor arguments must follow them as well.
     */
    private final ImageButton firstUpBtn;
    private final ImageButton firstDownBtn;
    private final TextView dodDurationSnackBar;
    private final LinearLayout dogSecondLayout;
    private final TextView dogDxSnackBar;
    private final LinearLayout dogDxLayout;
    private final ImageButton secondDownBtn;
    private final ImageButton secondUpBtn;
    /**
     * The ten label TextViews run from electrolytes to endoscopy. The CheckBox list repeats that
     * sequence with mdbCB in front, so each box sits one place later than its label. For example,
     * pancreasTV is second among the labels and pancreasCB is third among the boxes.
     */
    private final TextView electrolytesTV;
    private final TextView pancreasTV;
    private final TextView cortisolTV;
    private final TextView coagulationTV;
    private final TextView coombsTV;
    private final TextView intestinalTV;
    private final TextView faecalTV;
    private final TextView xrayTV;
    private final TextView ultrasoundTV;
    private final TextView endoscopyTV;
    /**
     * mdbCB and neuroDogCB, the first and last boxes, have no matching TextView among these
     * fields.
     */
    private final CheckBox mdbCB;
    private final CheckBox electrolytesCB;
    private final CheckBox pancreasCB;
    private final CheckBox cortisolCB;
    private final CheckBox coagulationCB;
    private final CheckBox coombsCB;
    private final CheckBox intestinalGITCB;
    private final CheckBox faecalCB;
    private final CheckBox xrayCB;
    private final CheckBox ultrasoundCB;
    private final CheckBox endoscopyCB;
    private final CheckBox neuroDogCB;

    public GiVomitingCheckedListener(giVomiting vomiting, LinearLayout dogFirstLayout, LinearLayout dogHxLayout, ImageButton firstUpBtn, ImageButton firstDownBtn, TextView dodDurationSnackBar, LinearLayout dogSecondLayout, TextView dogDxSnackBar, LinearLayout dogDxLayout, ImageButton secondDownBtn, ImageButton secondUpBtn, TextView electrolytesTV, TextView pancreasTV, TextView cortisolTV, TextView coagulationTV, TextView coombsTV, TextView intestinalTV, TextView faecalTV, TextView xrayTV, TextView ultrasoundTV, TextView endoscopyTV, CheckBox mdbCB, CheckBox electrolytesCB, CheckBox pancreasCB, CheckBox cortisolCB, CheckBox coagulationCB, CheckBox coombsCB, CheckBox intestinalGITCB, CheckBox faecalCB, CheckBox xrayCB, CheckBox ultrasoundCB, CheckBox endoscopyCB, CheckBox neuroDogCB) {
        this.vomiting = vomiting;
        this.dogFirstLayout = dogFirstLayout;
        this.dogHxLayout = dogHxLayout;
        this.firstUpBtn = firstUpBtn;
        this.firstDownBtn = firstDownBtn;
        this.dodDurationSnackBar = dodDurationSnackBar;
        this.dogSecondLayout = dogSecondLayout;
        this.dogDxSnackBar = dogDxSnackBar;
        this.dogDxLayout = dogDxLayout;
        this.secondDownBtn = secondDownBtn;
        this.secondUpBtn = secondUpBtn;
        this.electrolytesTV = electrolytesTV;
        this.pancreasTV = pancreasTV;
        this.cortisolTV = cortisolTV;
        this.coagulationTV = coagulationTV;
        this.coombsTV = coombsTV;
        this.intestinalTV = intestinalTV;
        this.faecalTV = faecalTV;
        this.xrayTV = xrayTV;
        this.ultrasoundTV = ultrasoundTV;
        this.endoscopyTV = endoscopyTV;
        this.mdbCB = mdbCB;
        this.electrolytesCB = electrolytesCB;
        this.pancreasCB = pancreasCB;
        this.cortisolCB = cortisolCB;
        this.coagulationCB = coagulationCB;
        this.coombsCB = coombsCB;
        this.intestinalGITCB = intestinalGITCB;
        this.faecalCB = faecalCB;
        this.xrayCB = xrayCB;
        this.ultrasoundCB = ultrasoundCB;
        this.endoscopyCB = endoscopyCB;
        this.neuroDogCB = neuroDogCB;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // All thirty-four arguments are positional and many share a type. Reordering either the
        // constructor call or onDogDurationChanged still compiles but links the wrong widget.
        // checkedId arrives as -1 when the group is cleared.
        vomiting.onDogDurationChanged(dogFirstLayout, dogHxLayout, firstUpBtn, firstDownBtn, dodDurationSnackBar, dogSecondLayout, dogDxSnackBar, dogDxLayout, secondDownBtn, secondUpBtn, electrolytesTV, pancreasTV, cortisolTV, coagulationTV, coombsTV, intestinalTV, faecalTV, xrayTV, ultrasoundTV, endoscopyTV, mdbCB, electrolytesCB, pancreasCB, cortisolCB, coagulationCB, coombsCB, intestinalGITCB, faecalCB, xrayCB, ultrasoundCB, endoscopyCB, neuroDogCB, radioGroup, checkedId);
    }
}
