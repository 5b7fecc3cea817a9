/*
 * Resume point for the fragment's playSwipeHint suspend call. It keeps that call's intermediate
 * values between suspensions and re-enters playSwipeHint with itself when resumed.
 */
package app.gift.expense;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDataContinuation extends ContinuationImpl {
    /**
     * Filled by playSwipeHint before it suspends, and read back when it resumes.
     */
    public BalanceViewHolder stepState;
    public int stateFlags;
    public GiftsDetailFragment fragmentRef;
    public Object result;
    public final GiftsDetailFragment fragment;

    public LoadDataContinuation(final GiftsDetailFragment fragment, final ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call as a resume rather than a fresh start; the lower bits are
        // kept.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.fragment.playSwipeHint(null, this);
    }
}
