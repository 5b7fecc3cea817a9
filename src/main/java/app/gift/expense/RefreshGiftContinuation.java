/*
 * Continuation used by GiftsDetailFragment.observeAlerts. On resume it stores the result and calls
 * observeAlerts again with itself.
 */
package app.gift.expense;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshGiftContinuation extends ContinuationImpl {
    /**
     * The value the suspended step resumed with, kept for observeAlerts to read after re-entry.
     */
    public Object result;
    public int stateFlags;
    public final GiftsDetailFragment fragment;

    public RefreshGiftContinuation(final GiftsDetailFragment fragment, final ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with MIN_VALUE sets only the top bit and keeps the others; for example, a state of 1
        // becomes 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        GiftsDetailFragment.observeAlerts(this.fragment, this);
        // Re-enters observeAlerts with this continuation, which the sign bit marks as a resume, and
        // always reports suspension.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
