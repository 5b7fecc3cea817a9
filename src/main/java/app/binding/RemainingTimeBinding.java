/*
 * Holds the layout root and the four value texts of a remaining-time counter. It has no inflate or
 * bind; the caller finds the views and passes them to the constructor, which stores them as given.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the RemainingTimeCounterView layout (merged into the view): the value texts of days,
 * hours, minutes and seconds.
 */
public final class RemainingTimeBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView days;
    public final AppCompatTextView hours;
    public final AppCompatTextView minutes;
    public final AppCompatTextView seconds;

    /**
     * Days, hours, minutes and seconds share one type, so the argument order alone decides which
     * text shows which unit.
     */
    public RemainingTimeBinding(
            LinearLayout root,
            AppCompatTextView days,
            AppCompatTextView hours,
            AppCompatTextView minutes,
            AppCompatTextView seconds
    ) {
        this.root = root;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
