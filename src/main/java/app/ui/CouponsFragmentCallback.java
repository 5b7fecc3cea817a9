/*
 * Collects two kinds of flow values for CouponsFragment, chosen by kind. Kind 0 receives Resource
 * values and passes each one to the base fragment's resource handler together with a
 * FragmentAction. Any other kind receives SharedEvent values and acts only on RefreshEvent, which
 * triggers a forced coupon reload.
 */
package app.ui;

import app.coroutines.FragmentAction;
import app.coroutines.IdleEvent;
import app.coroutines.ProfileViewModel;
import app.coroutines.RefreshEvent;
import app.coroutines.SharedEvent;

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;

import ui.base.BaseScreenFragment;

public final class CouponsFragmentCallback implements FlowCollector {
    public final CouponsFragment fragment;
    public final int kind;

    public CouponsFragmentCallback(CouponsFragment couponsFragment, int kind) {
        this.kind = kind;
        this.fragment = couponsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Resource response = (Resource) obj;
                CouponsFragment couponsFragment = this.fragment;
                // The FragmentAction with kind 1, bound to this fragment, is the action
                // handleResourceOf is given for this resource.
                BaseScreenFragment.handleResourceOf(couponsFragment, response, new FragmentAction(1, couponsFragment));
                return Unit.INSTANCE;
            default:
                SharedEvent event = (SharedEvent) obj;
                if (event instanceof RefreshEvent) {
                    CouponsFragment couponsFragment2 = this.fragment;
                    ProfileViewModel sharedViewModel = couponsFragment2.getSharedViewModel();
                    IdleEvent idle = IdleEvent.INSTANCE;
                    // Setting events back to IdleEvent before reloading leaves the RefreshEvent
                    // consumed, so a later read of events does not trigger a second reload.
                    sharedViewModel.events.setValue(idle);
                    CouponsViewModel couponsViewModel = couponsFragment2.getCouponsViewModel();
                    // force = true requests a reload for the shared user's id. The result reaches
                    // the UI through couponState.
                    couponsViewModel.loadCoupons(couponsFragment2.getSharedViewModel().user.getId(), true);
                }
                // Any event that is not a RefreshEvent is ignored.
                return Unit.INSTANCE;
        }
    }

}
