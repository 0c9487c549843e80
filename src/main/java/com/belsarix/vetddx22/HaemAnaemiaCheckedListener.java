/*
 * Passes each checked change of a RadioGroup on to onCatTotalProteinChanged of the haemAnaemia
 * instance supplied at construction. It carries eight message TextViews, six label and group pairs
 * (Haematology, History, Infectious, Neoplasia, NonReg, BoneMarrow) and the lone tvCatNoCause
 * label. All are forwarded in a fixed order with the event's group and checked id. It computes
 * nothing itself; the stored references are what let the platform callback reach that method.
 */
package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

public final class HaemAnaemiaCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final haemAnaemia anaemia;
    /**
     * tvSnackBar1 is passed ahead of the category views, while tvSnackBar2 to tvSnackBar8 follow
     * together after them, so the numbering does not match position in the call.
     */
    private final TextView tvSnackBar1;
    private final TextView tvCatHaematology;
    private final RadioGroup rgCatHaematology;
    private final TextView tvCatHistory;
    private final RadioGroup rgCatHistory;
    private final TextView tvCatInfectious;
    private final RadioGroup rgCatInfectious;
    private final TextView tvCatNeoplasia;
    private final RadioGroup rgCatNeoplasia;
    /**
     * tvCatNoCause is the only category TextView with no RadioGroup beside it. It sits between the
     * Neoplasia and NonReg pairs in both the constructor and the call.
     */
    private final TextView tvCatNoCause;
    private final TextView tvCatNonReg;
    private final RadioGroup rgCatNonReg;
    private final TextView tvCatBoneMarrow;
    private final RadioGroup rgCatBoneMarrow;
    private final TextView tvSnackBar2;
    private final TextView tvSnackBar3;
    private final TextView tvSnackBar4;
    private final TextView tvSnackBar5;
    private final TextView tvSnackBar6;
    private final TextView tvSnackBar7;
    private final TextView tvSnackBar8;

    /**
     * Each parameter maps straight to the field of the same name. After the first, there are
     * twenty-one TextView or RadioGroup arguments, so a caller that swaps two of the same type
     * gets no compile error.
     */
    public HaemAnaemiaCheckedListener(haemAnaemia anaemia, TextView tvSnackBar1, TextView tvCatHaematology, RadioGroup rgCatHaematology, TextView tvCatHistory, RadioGroup rgCatHistory, TextView tvCatInfectious, RadioGroup rgCatInfectious, TextView tvCatNeoplasia, RadioGroup rgCatNeoplasia, TextView tvCatNoCause, TextView tvCatNonReg, RadioGroup rgCatNonReg, TextView tvCatBoneMarrow, RadioGroup rgCatBoneMarrow, TextView tvSnackBar2, TextView tvSnackBar3, TextView tvSnackBar4, TextView tvSnackBar5, TextView tvSnackBar6, TextView tvSnackBar7, TextView tvSnackBar8) {
        this.anaemia = anaemia;
        this.tvSnackBar1 = tvSnackBar1;
        this.tvCatHaematology = tvCatHaematology;
        this.rgCatHaematology = rgCatHaematology;
        this.tvCatHistory = tvCatHistory;
        this.rgCatHistory = rgCatHistory;
        this.tvCatInfectious = tvCatInfectious;
        this.rgCatInfectious = rgCatInfectious;
        this.tvCatNeoplasia = tvCatNeoplasia;
        this.rgCatNeoplasia = rgCatNeoplasia;
        this.tvCatNoCause = tvCatNoCause;
        this.tvCatNonReg = tvCatNonReg;
        this.rgCatNonReg = rgCatNonReg;
        this.tvCatBoneMarrow = tvCatBoneMarrow;
        this.rgCatBoneMarrow = rgCatBoneMarrow;
        this.tvSnackBar2 = tvSnackBar2;
        this.tvSnackBar3 = tvSnackBar3;
        this.tvSnackBar4 = tvSnackBar4;
        this.tvSnackBar5 = tvSnackBar5;
        this.tvSnackBar6 = tvSnackBar6;
        this.tvSnackBar7 = tvSnackBar7;
        this.tvSnackBar8 = tvSnackBar8;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rgCatHaematology is the stored group that goes third. radioGroup, the event's source,
        // goes second to last.
        anaemia.onCatTotalProteinChanged(tvSnackBar1, tvCatHaematology, rgCatHaematology, tvCatHistory, rgCatHistory, tvCatInfectious, rgCatInfectious, tvCatNeoplasia, rgCatNeoplasia, tvCatNoCause, tvCatNonReg, rgCatNonReg, tvCatBoneMarrow, rgCatBoneMarrow, tvSnackBar2, tvSnackBar3, tvSnackBar4, tvSnackBar5, tvSnackBar6, tvSnackBar7, tvSnackBar8, radioGroup, checkedId);
    }
}
