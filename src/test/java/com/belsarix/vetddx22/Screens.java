package com.belsarix.vetddx22;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** What the screen tests share: start a screen, tap it, read it and follow its links. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static void tap(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the option with that id inside the given group (ids may repeat across groups). */
    static void answer(Activity a, int group, int option) {
        a.findViewById(group).findViewById(option).performClick();
    }

    static int checked(Activity a, int group) {
        return ((RadioGroup) a.findViewById(group)).getCheckedRadioButtonId();
    }

    /** The class name of the screen the activity started last, or null when it started none. */
    static String next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks the link whose span covers exactly {@code word} (trimmed) and returns the screen it opens. */
    static String follow(Activity a, int id, String word) {
        TextView tv = a.findViewById(id);
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            String covered = s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().trim();
            if (covered.equals(word)) {
                span.onClick(tv);
                return next(a);
            }
        }
        throw new AssertionError("no link on \"" + word + "\" in: " + s);
    }

    /** Taps every link of a text in order; each entry is {linked words, simple name of the screen opened}. */
    static List<String[]> followAll(Activity a, int id) {
        TextView tv = a.findViewById(id);
        Spanned s = (Spanned) tv.getText();
        ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(s::getSpanStart));
        List<String[]> out = new ArrayList<>();
        for (ClickableSpan span : spans) {
            span.onClick(tv);
            String screen = next(a);
            out.add(new String[] {s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString(),
                    screen.substring(screen.lastIndexOf('.') + 1)});
        }
        return out;
    }
}
