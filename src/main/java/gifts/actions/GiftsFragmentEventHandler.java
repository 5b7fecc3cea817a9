/*
 * Collects three flows for GiftsFragment, one per kind. Kind 0 reads shared events and acts only
 * on RefreshEvent: it sets the shared event flow back to IdleEvent and asks GiftsViewModel to
 * refresh gifts for the current user. Kinds 1 and 2 take Resource values and pass them to
 * BaseScreenFragment.handleResourceOf with a GiftsFragmentResourceObserver of kind 0 for converted
 * gifts or kind 1 for gifts. emit does its work directly and returns Unit without suspending.
 */
package gifts.actions;

import app.coroutines.IdleEvent;
import app.coroutines.ProfileViewModel;
import app.coroutines.RefreshEvent;
import app.coroutines.SharedEvent;

import gifts.GiftsViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import resource.Resource;
import ui.base.BaseScreenFragment;
import kotlin.Unit;

public final class GiftsFragmentEventHandler implements FlowCollector {

    public final GiftsFragment fragment;
    public final int kind;

    public GiftsFragmentEventHandler(GiftsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }



    @Override
    public final Object emit(Object o, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Events other than RefreshEvent are left untouched and stay in the flow.
                if (((SharedEvent) o) instanceof RefreshEvent) {
                    GiftsFragment fragment = this.fragment;
                    ProfileViewModel model = fragment.getSharedViewModel();
                    IdleEvent event = IdleEvent.INSTANCE;
                    MutableStateFlow eventFlow = model.events;
                    eventFlow.getClass();
                    // The event flow is reset to IdleEvent before refreshing, so it no longer
                    // holds the RefreshEvent.
                    eventFlow.setValue(event);
                    GiftsViewModel giftViewModel = fragment.getGiftsViewModel();
                    // The user id is read from the shared model at this moment, so the refresh
                    // uses whichever user that model holds now. The true flag is passed as it
                    // stands.
                    giftViewModel.refreshGifts(fragment.getSharedViewModel().getUser().getId(), true);
                }
                return unit;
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
        return unit;
    }

}
