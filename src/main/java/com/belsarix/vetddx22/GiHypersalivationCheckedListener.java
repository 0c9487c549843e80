/*
 * Sends each selection change of a RadioGroup to onNauseaChanged on the giHypersalivation instance
 * it holds. The call carries two message TextViews, the dysphagia label and radio group, and a
 * LinearLayout. Nothing is computed here; the listener only carries these view references into the
 * callback the platform invokes.
 */
package com.belsarix.vetddx22;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class GiHypersalivationCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final giHypersalivation hypersalivation;
    private final TextView messageSnackbar0;
    private final TextView tvDysphagia;
    private final RadioGroup rgDysphagia;
    private final LinearLayout firstLayout;
    private final TextView messageSnackbar1;

    public GiHypersalivationCheckedListener(giHypersalivation hypersalivation, TextView messageSnackbar0, TextView tvDysphagia, RadioGroup rgDysphagia, LinearLayout firstLayout, TextView messageSnackbar1) {
        this.hypersalivation = hypersalivation;
        this.messageSnackbar0 = messageSnackbar0;
        this.tvDysphagia = tvDysphagia;
        this.rgDysphagia = rgDysphagia;
        this.firstLayout = firstLayout;
        this.messageSnackbar1 = messageSnackbar1;
    }

    /**
     * checkedId may be -1 if the source group had its check cleared; the value is not filtered
     * before the call.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rgDysphagia is the stored group and goes third. radioGroup is the event's source and
        // goes before checkedId.
        hypersalivation.onNauseaChanged(messageSnackbar0, tvDysphagia, rgDysphagia, firstLayout, messageSnackbar1, radioGroup, checkedId);
    }
}
