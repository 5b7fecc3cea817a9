package gifts.actions;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import z5.j_2;
import y5.a_2;

/**
 * kinds 0 to 2 return values from fragment.V(). Any other kind returns the fragment itself.
 */
public final class GiftsFragmentProvider extends j_2 implements a_2 {

    public final GiftsFragment fragment;
    public final int kind;


    public GiftsFragmentProvider(GiftsFragment gfragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = gfragment;
    }

    @Override
    public final Object a() {
        Object object;

        switch (this.kind) {
            case 0:
                object = this.fragment.V().h();
                break;
            case 1:
                object = this.fragment.V().a();
                break;
            case 2:
                object = this.fragment.V().l();
                break;
            default:
                object = this.fragment;
                break;
        }

        return object;
    }
}
