/*
 * Routes values from the gift detail flows to the fragment. A Boolean flag opens the expiry
 * notice, and Resource values go through BaseScreenFragment.handleResourceOf with a
 * GiftsDetailStateListener whose index matches this collector. The index fixed at construction
 * chooses the route. emit returns Unit and never suspends.
 */
package app.gift.expense;

import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import app.binding.FragmentGiftsDetailBinding;
import app.dialog.ConfirmDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import ui.base.BaseScreenFragment;
import resource.Resource;

/**
 * Index 0 handles a Boolean expire flag. Indices 1, 2 and above each pass a Resource to
 * GiftsDetailStateListener 0, 1 or 2.
 */
public final class GiftsDetailFlowCollector implements FlowCollector {
    public final int index;
    public final GiftsDetailFragment fragment;

    public GiftsDetailFlowCollector(final GiftsDetailFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        switch (this.index) {
            case 0: {
                final GiftsDetailFragment fragment = this.fragment;
                // Only TRUE opens the notice. FALSE and null do nothing, because areEqual accepts
                // null.
                if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
                    final String title = fragment.getString(R.string.expense_detail_gift_expire_expand_info);
                    final String buttonText = fragment.getString(R.string.button_close);
                    // Closing the notice runs GiftsDetailCallback index 0, which dismisses it and
                    // pops the back stack.
                    ConfirmDialogFragment.newInstance(title, null, null, buttonText, null, 0, 2, null, new GiftsDetailCallback(fragment, 0), null, 694).show(fragment.getParentFragmentManager(), null);
                    // checkNotNull throws if the view binding is gone, so this branch must only
                    // run while the view exists. Once the notice is shown, the gift timer state is
                    // cleared.
                    final ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentGiftsDetailBinding) binding).giftItemView.getBinding().timer.giftTimerState.setValue(null);
                    break;
                }
                break;
            }
            case 1: {
                // Listener 0 refreshes the profile, reloads the order and shows an update dialog
                // on success.
                BaseScreenFragment.handleResourceOf(this.fragment, (Resource)value, new GiftsDetailStateListener(this.fragment, 0));
                break;
            }
            case 2: {
                // Listener 1 refreshes the profile and reloads the order without any dialog.
                BaseScreenFragment.handleResourceOf(this.fragment, (Resource)value, new GiftsDetailStateListener(this.fragment, 1));
                break;
            }
            default: {
                // Listener 2 binds the loaded gift, brands, balances and coupons to the view.
                BaseScreenFragment.handleResourceOf(this.fragment, (Resource)value, new GiftsDetailStateListener(this.fragment, 2));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
