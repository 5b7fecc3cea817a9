/*
 * Holds the resume point for GiftsStartCollector's work on GiftsFragment. result and label carry
 * state between suspensions. The fragment is given twice, as both constructor arguments of the
 * collector built on each resumption. On every resumption the sign bit of label is set and its
 * lower bits are kept.
 */
package gifts.actions;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GiftsLoadContinuation extends ContinuationImpl {
    public final GiftsFragment fragment;


    public Object result;
    public int label;


    public GiftsLoadContinuation(GiftsFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // Re-enters GiftsStartCollector with this continuation holding the result, then reports
        // suspension to the caller.
        new GiftsStartCollector(this.fragment, this.fragment).invoke(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
