/*
 * Records an instant as two microsecond readings, wall-clock time and elapsed realtime, and can
 * travel in a Parcel. Durations are taken only from the elapsed-realtime reading, which wall-clock
 * changes do not move; wall time is read back through its getter.
 */
package app.perf;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class TraceTimestamp implements Parcelable {

    public long wallTimeMicros;

    public long elapsedRealtimeMicros;
    /**
     * Java evaluates constructor arguments left to right, so the first readLong fills the wall
     * time.
     */
    public static final Parcelable.Creator<TraceTimestamp> CREATOR = new Parcelable.Creator<TraceTimestamp>() {
        @Override // android.os.Parcelable.Creator
        public TraceTimestamp createFromParcel(Parcel parcel) {
            // Reads the two longs in the order writeToParcel writes them.
            return new TraceTimestamp(parcel.readLong(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public TraceTimestamp[] newArray(int size) {
            return new TraceTimestamp[size];
        }
    };

    public final long elapsedSinceNow() {
        // Takes a fresh reading and subtracts: started at 2,000,000 µs of uptime and read again at
        // 2,500,000 µs, the result is 500,000 µs.
        return new TraceTimestamp(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())).elapsedRealtimeMicros - this.elapsedRealtimeMicros;
    }

    public final long elapsedUntil(TraceTimestamp traceTimestamp) {
        // Positive when the argument was taken later than this instance, negative when earlier.
        return traceTimestamp.elapsedRealtimeMicros - this.elapsedRealtimeMicros;
    }

    public final long getWallTimeMicros() {
        return this.wallTimeMicros;
    }

    public final void reset() {
        // Milliseconds are multiplied by 1000, so 1,700 ms becomes 1,700,000 µs; the nanosecond
        // clock is divided by 1000 and truncated.
        this.wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedRealtimeMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.wallTimeMicros);
        parcel.writeLong(this.elapsedRealtimeMicros);
    }

    public TraceTimestamp(long wallTimeMicros, long elapsedRealtimeMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedRealtimeMicros = elapsedRealtimeMicros;
    }

    public TraceTimestamp() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }
}
