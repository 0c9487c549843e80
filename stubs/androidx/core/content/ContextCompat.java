// Stand-in for androidx.core.content.ContextCompat, which no reachable registry serves:
// the one helper the app calls, handed on to the platform.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
