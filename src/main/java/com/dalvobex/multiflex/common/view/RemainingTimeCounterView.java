/*
 * Inflates a days, hours, minutes and seconds layout straight into this LinearLayout and checks
 * all eight text views before keeping the four value views in a binding. setCounter cancels any
 * running timer, starts a new RemainingTimeTimer for the given duration with this view passed in,
 * and at once renders the starting value through setTime. onDetachedFromWindow cancels the timer.
 * setTime splits a millisecond count into whole days plus the remaining hours, minutes and
 * seconds. A state flow starting as null is exposed read-only through getGiftTimerComplete.
 */
package com.dalvobex.multiflex.common.view;

import app.binding.RemainingTimeBinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvobex.multiflex.R;

import java.util.concurrent.TimeUnit;

import app.ui.coupons.RemainingTimeTimer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RemainingTimeCounterView extends LinearLayout {
    public final MutableStateFlow giftTimerState = StateFlowKt.MutableStateFlow(null);
    /**
     * Refers to the same flow object as giftTimerState, so both fields always name one flow.
     */
    public final MutableStateFlow giftTimerComplete = giftTimerState;
    public final RemainingTimeBinding binding;
    /**
     * Null until setCounter first runs; it is cancelled but not cleared when the view detaches.
     */
    public CountDownTimer timer;
    public long remainingTime;

    public RemainingTimeCounterView(Context context, AttributeSet set) {
        super(context, set);
        Objects.requireNonNull(context, "context");
        // The two-argument inflate attaches the layout to this view, so the lookups below search
        // this view itself.
        LayoutInflater.from(context).inflate(R.layout.layout_remaining_time, this);
        // Each label view is checked for presence but not kept; missingId names the first view not
        // found.
        int missingId = R.id.txtDays;
        AppCompatTextView daysView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtDays);
        if (daysView != null) {
            missingId = R.id.txtDaysLabel;
            if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtDaysLabel) != null) {
                missingId = R.id.txtHours;
                AppCompatTextView hoursView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtHours);
                if (hoursView != null) {
                    missingId = R.id.txtHoursLabel;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtHoursLabel) != null) {
                        missingId = R.id.txtMinutes;
                        AppCompatTextView minutesView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtMinutes);
                        if (minutesView != null) {
                            missingId = R.id.txtMinutesLabel;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtMinutesLabel) != null) {
                                missingId = R.id.txtSeconds;
                                AppCompatTextView secondsView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtSeconds);
                                if (secondsView != null) {
                                    missingId = R.id.txtSecondsLabel;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.txtSecondsLabel) != null) {
                                        // Only the four value views go into the binding, with this
                                        // view as its root.
                                        this.binding = new RemainingTimeBinding(this, daysView, hoursView, minutesView, secondsView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final StateFlow<Boolean> getGiftTimerComplete() {
        return this.giftTimerComplete;
    }

    public final long getRemainingTime() {
        return this.remainingTime;
    }

    @Override
    public final void onDetachedFromWindow() {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            // Stops the timer from running on after the view leaves the window; nothing here
            // restarts it on re-attach.
            currentTimer.cancel();
        }

        super.onDetachedFromWindow();
    }

    public final void setCounter(long millis) {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            // Cancelling first keeps only one timer running when setCounter is called again.
            currentTimer.cancel();
        }

        this.timer = null;
        this.timer = new RemainingTimeTimer(millis, this).start();
        // Renders the full duration right away, before the timer's first tick.
        this.setTime(millis);
    }

    public final void setTime(long millis) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // TimeUnit conversions truncate: 90,061,000 ms gives 1 day, 25 total hours, 1,501 total
        // minutes and 90,061 total seconds, which become 1 day, 1 hour, 1 minute and 1 second.
        long days = unit.toDays(millis);
        long hours = unit.toHours(millis) - 24 * days;
        long totalMinutes = unit.toMinutes(millis);
        long totalHours = unit.toHours(millis);
        long sixty = 60;
        long minutes = totalMinutes - totalHours * sixty;
        // Whole seconds left after whole minutes; 1,999 ms shows 1 second, not 2.
        long seconds = unit.toSeconds(millis) - unit.toMinutes(millis) * sixty;
        RemainingTimeBinding holder = this.binding;
        if (holder != null) {
            holder.days.setText((CharSequence) String.valueOf(days));
            holder = this.binding;
            if (holder != null) {
                holder.hours.setText((CharSequence) String.valueOf(hours));
                holder = this.binding;
                if (holder != null) {
                    holder.minutes.setText((CharSequence) String.valueOf(minutes));
                    holder = this.binding;
                    if (holder != null) {
                        holder.seconds.setText((CharSequence) String.valueOf(seconds));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
