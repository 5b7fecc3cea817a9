package gifts.actions;

import app.coroutines.DashboardEvent;
import app.coroutines.EmptyEvent;
import app.coroutines.ProfileViewModel;
import app.coroutines.RefreshEvent;

import M5.h;
import M5.q0_2;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import p5.d_2;
import resource.Resource;
import ui.base.BaseScreenFragment;

/**
 * kind 0 handles dashboard events. Kind 1 routes resources to observer kind 0 (converted gifts),
 * and other kinds to observer kind 1 (gifts).
 */
public final class GiftsFragmentEventHandler implements h {

    public final GiftsFragment fragment;
    public final int kind;

    public GiftsFragmentEventHandler(GiftsFragment gfragment, int kind) {
        this.kind = kind;
        this.fragment = gfragment;
    }



    @Override
    public final Object f(Object o, d_2 continuation) {
        l5.l_2 a = l5.l_2.a;
        switch (kind) {
            case 0:
                // Any event other than RefreshEvent is ignored.
                if (((DashboardEvent) o) instanceof RefreshEvent) {
                    GiftsFragment fragment = this.fragment;
                    ProfileViewModel model = fragment.getSharedViewModel();
                    EmptyEvent event = EmptyEvent.INSTANCE;
                    q0_2 eventFlow = model.eventFlow;
                    eventFlow.getClass();
                    // The event flow is reset to EmptyEvent before refreshing, so it no longer
                    // holds the RefreshEvent.
                    eventFlow.l(null, event);
                    GiftsViewModel giftViewModel = fragment.getGiftsViewModel();
                    // Uses the shared profile's id, so that profile must already be loaded here.
                    giftViewModel.refreshGifts(fragment.getSharedViewModel().profile.getId(), true);
                }
                return a;
            case 1:
                Resource resource = (Resource) o;
                GiftsFragment giftsFragment = this.fragment;
                BaseScreenFragment.handleResourceOf(giftsFragment, resource, new GiftsFragmentResourceObserver(giftsFragment, 0));
                break;
            default:
                resource = (Resource) o;
                giftsFragment = this.fragment;
                BaseScreenFragment.handleResourceOf(giftsFragment, resource, new GiftsFragmentResourceObserver(giftsFragment, 1));
                break;

        }
        return a;
    }

}
