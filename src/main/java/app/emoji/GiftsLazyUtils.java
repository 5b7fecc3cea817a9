package app.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;

/**
 * The library helpers that app code calls through this class: each one hands the call to the
 * library function named in its comment.
 */
public final class GiftsLazyUtils {

    private GiftsLazyUtils() {
    }

    /** kotlin.LazyKt.lazy: the value is computed on first access, with the given thread safety. */
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** androidx ContextCompat.getDrawable: the drawable of the context's theme, or null. */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** kotlin.enums.EnumEntriesKt.enumEntries: an immutable list view of the enum's constants. */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
