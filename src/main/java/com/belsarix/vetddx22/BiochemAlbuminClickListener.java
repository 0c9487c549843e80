package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the biochemAlbumin screen and four of its views so that each click can be passed to the
 * screen's own handler.
 */
public final class BiochemAlbuminClickListener implements View.OnClickListener {
    private final biochemAlbumin albumin;
    private final LinearLayout layout;
    private final ImageButton button;
    private final ImageButton button2;
    private final TextView textView;

    public BiochemAlbuminClickListener(biochemAlbumin albumin, LinearLayout layout, ImageButton button, ImageButton button2, TextView textView) {
        this.albumin = albumin;
        this.layout = layout;
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match the handler's parameters. The two ImageButtons share a
        // type, so swapping them still compiles.
        albumin._lambda$onCreate$0$biochemAlbumin(layout, button, button2, textView, view);
    }
}
