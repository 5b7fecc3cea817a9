package gifts.actions;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import r5.c_2;

public final class GiftsLoadContinuation extends c_2 {
    public final GiftsFragment fragment;


    public Object result;
    public int label;


    public GiftsLoadContinuation(GiftsFragment gfragment, c_2 continuation) {
        super(continuation);
        this.fragment = gfragment;
    }


    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets only the top bit and leaves the low 31 bits of label as they were. For example,
        // label 1 becomes 0x80000001.
        this.label = this.label | -2147483648;
        GiftsFragment gff = fragment;
        // Re-enters loadGifts with this continuation holding the result, then reports suspension
        // to the caller.
        GiftsFragment.loadGifts(gff, this);
        return q5.a_2.COROUTINE_SUSPENDED;
    }
}
