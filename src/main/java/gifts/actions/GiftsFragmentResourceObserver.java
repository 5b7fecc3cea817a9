/*
 * Applies a finished Resource to one of GiftsFragment's two lists: kind 0 for converted gifts, any
 * other kind for gifts. onSuccess shows either the empty view or the list, depending on whether
 * the data is a non-empty collection, and then refills the matching DashboardAdapter's shared list
 * in place. onFailure shows the fragment's failure alert, and onComplete sets the matching
 * GiftsViewModel state flow back to Idle. It reads fragment.binding and the adapters directly, so
 * it must run only while the view exists and after the adapters are set.
 */
package gifts.actions;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding.FragmentGiftsBinding;
import app.callback.ResourceCallback;
import gifts.GiftsViewModel;
import resource.Resource.Failure;
import resource.Resource.Idle;
import resource.Resource.Success;
import ui.base.BaseScreenFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GiftsFragmentResourceObserver extends ResourceCallback {
    public final int kind;
    public final GiftsFragment fragment;

    public GiftsFragmentResourceObserver(GiftsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Success resource) {
        int empty;
        // A null or empty list gives empty = 1. In that case the empty view is shown, and the list
        // (plus the header, for kind 0) is hidden with GONE.
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            GiftsFragment fragment = this.fragment;
            Object binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View section = ((FragmentGiftsBinding) binding).convertedGiftsSection;
            // For kind 0 the section itself is always shown; only the parts inside it toggle.
            section.setVisibility(View.VISIBLE);
            Object data = resource.data;
            Collection collection = (Collection) data;
            // Example: data holding two gifts gives empty = 0, which shows the list and header and
            // hides the empty view. Null data or an empty list gives empty = 1.
            if (collection != null && !collection.isEmpty()) {
                empty = 0;
            } else {
                empty = 1;
            }
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentGiftsBinding) binding).convertedGiftsEmptyView.setVisibility(empty != 0 ? View.VISIBLE : View.GONE);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentGiftsBinding) binding).convertedGiftsRecyclerView.setVisibility(empty == 0 ? View.VISIBLE : View.GONE);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentGiftsBinding) binding).convertedGiftsHeader.setVisibility(empty != 0 ? View.GONE : View.VISIBLE);
            // On an empty result the adapter keeps its earlier rows; they are hidden but not
            // cleared.
            if (collection != null && !collection.isEmpty()) {
                DashboardAdapter adapter = fragment.convertedGiftListAdapter;
                if (adapter == null) {
                    // If the fragment has not set this adapter yet, this throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("convertedGiftListAdapter");
                    throw null;
                }
                List convertedGiftList = (List) data;
                Intrinsics.checkNotNullParameter(convertedGiftList, "convertedGiftList");
                // Needs the adapter's list to be an ArrayList. Refilling it in place keeps the
                // adapter and the fragment on the same list object.
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll((Collection) convertedGiftList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Kinds other than 0 have no section or header, so only the empty view and the list
            // toggle.
            Intrinsics.checkNotNullParameter(resource, "resource");

            Object data = resource.data;
            Collection gifts = (Collection) data;
            if (gifts != null && !gifts.isEmpty()) {
                empty = 0;
            } else {
                empty = 1;
            }

            GiftsFragment fragment = this.fragment;
            Object binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentGiftsBinding) binding).giftsEmptyView.setVisibility(empty != 0 ? View.VISIBLE : View.GONE);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentGiftsBinding) binding).giftsRecyclerView.setVisibility(empty != 0 ? View.GONE : View.VISIBLE);

            // Same rule as kind 0: an empty result leaves the old rows in the adapter, only
            // hidden.
            if (gifts != null && !gifts.isEmpty()) {
                DashboardAdapter adapter = fragment.giftListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("giftListAdapter");
                    throw null;
                }
                List giftList = (List) data;
                Intrinsics.checkNotNullParameter(giftList, "giftList");
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll((Collection) giftList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onComplete() {
        // Puts the matching flow back to Idle, so the last result is no longer held there.
        if (this.kind == 0) {
            GiftsViewModel giftsViewModel = this.fragment.getGiftsViewModel();
            Idle idle = Idle.INSTANCE;
            MutableStateFlow convertedGiftsFlow = giftsViewModel.convertedGiftsState;
            convertedGiftsFlow.getClass();
            convertedGiftsFlow.setValue(idle);
        } else {
            GiftsViewModel gifts = this.fragment.getGiftsViewModel();
            Idle idle = Idle.INSTANCE;
            MutableStateFlow giftsFlow = gifts.giftsState;
            giftsFlow.getClass();
            giftsFlow.setValue(idle);
        }
    }

    @Override
    public final void onFailure(Failure failure) {
        // Both kinds show the same alert. Within this class the flows are reset only in
        // onComplete.
        if (this.kind == 0) {
            Intrinsics.checkNotNullParameter(failure, "failure");
            BaseScreenFragment.showFailureAlert(this.fragment, failure);
        } else {
            Intrinsics.checkNotNullParameter(failure, "failure");
            BaseScreenFragment.showFailureAlert(this.fragment, failure);
        }
    }
}
