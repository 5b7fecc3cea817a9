/*
 * Holds an amount, a period and the unit that period is measured in; all three are fixed once
 * built.
 */
package app.perf;

import java.util.concurrent.TimeUnit;

public final class TimeBudget {

    public final long amount;

    public final long period;

    public final TimeUnit timeUnit;

    public TimeBudget(long amount, long period, TimeUnit timeUnit) {
        this.amount = amount;
        this.period = period;
        this.timeUnit = timeUnit;
    }
}
