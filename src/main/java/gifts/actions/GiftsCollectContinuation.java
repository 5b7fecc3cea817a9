package gifts.actions;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import r5.c_2;

public final class GiftsCollectContinuation extends c_2 {
    public final GiftsFragment fragment;


    public Object result;
    public int label;


    public GiftsCollectContinuation(GiftsFragment f, c_2 continuation) {
        super(continuation);
        this.fragment = f;
    }


    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets only the top bit of label. For example, 0 becomes 0x80000000 (Integer.MIN_VALUE).
        this.label = this.label | Integer.MIN_VALUE;
        // Re-enters collectGifts with this continuation holding the result.
        GiftsFragment.collectGifts(this.fragment, this);
        return q5.a_2.COROUTINE_SUSPENDED;
    }




}
