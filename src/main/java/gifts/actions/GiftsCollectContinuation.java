/*
 * Resumption state for GiftsFragment.collectGifts. When the awaited result arrives, invokeSuspend
 * stores it in result, sets the sign bit of label, calls collectGifts again with this object and
 * reports the call as suspended.
 */
package gifts.actions;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GiftsCollectContinuation extends ContinuationImpl {
    public final GiftsFragment fragment;


    public Object result;
    public int label;


    public GiftsCollectContinuation(GiftsFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        this.fragment.collectGifts(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }




}
