package gifts.actions;

import M5.q0_2;

import android.view.View;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding.FragmentGiftsBinding;
import observers.ResourceObserver;
import resource.ResourceFailure;
import resource.ResourceIdle;
import resource.ResourceSuccess;
import ui.base.BaseScreenFragment;
import z5.i_2;

/**
 * kind 0 drives the converted-gifts section and kind 1 the gifts list. Both kinds need
 * fragment.binding to be non-null and their adapter to be set.
 */
public final class GiftsFragmentResourceObserver extends ResourceObserver {
    public final int kind;
    public final GiftsFragment fragment;

    public GiftsFragmentResourceObserver(GiftsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ResourceSuccess resource) {
        int v;
        // A null or empty list gives v = 1. In that case the empty view is shown, and the list
        // (plus the header, for kind 0) is hidden with GONE (8).
        if (kind == 0) {
            i_2.e("resource", resource);
            GiftsFragment fragment = this.fragment;
            Object binding = fragment.binding;
            i_2.b(binding);
            View section = ((FragmentGiftsBinding) binding).convertedGiftsSection;
            int visible = 0;
            // The converted-gifts section is made visible for any success, including an empty
            // result.
            section.setVisibility(0);
            Object data = resource.data;
            Collection collection = (Collection) data;
            if (collection != null && !collection.isEmpty()) {
                v = 0;
            } else {
                v = 1;
            }
            binding = fragment.binding;
            i_2.b(binding);
            ((FragmentGiftsBinding) binding).convertedGiftsEmptyView.setVisibility(v != 0 ? 0 : 8);
            binding = fragment.binding;
            i_2.b(binding);
            ((FragmentGiftsBinding) binding).convertedGiftsList.setVisibility(v == 0 ? 0 : 8);
            binding = fragment.binding;
            i_2.b(binding);
            ((FragmentGiftsBinding) binding).convertedGiftsHeader.setVisibility(v != 0 ? 8 : visible);
            // On null or empty data the adapter keeps its previous items; only visibility changes.
            if (collection != null && !collection.isEmpty()) {
                DashboardAdapter adapter = fragment.convertedGiftListAdapter;
                if (adapter == null) {
                    i_2.h("convertedGiftListAdapter");
                    throw null;
                }
                List convertedGiftList = (List) data;
                i_2.e("convertedGiftList", convertedGiftList);
                // Mutates the adapter's own list in place. It must be an ArrayList shared with the
                // adapter, not a copy.
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll((Collection) convertedGiftList);
                adapter.d();
            }
        } else {
            i_2.e("resource", resource);

            Object data = resource.data;
            Collection s = (Collection) data;
            int visible = 0;
            if (s != null && !s.isEmpty()) {
                v = 0;
            } else {
                v = 1;
            }

            GiftsFragment fragment = this.fragment;
            Object binding = fragment.binding;
            i_2.b(binding);
            ((FragmentGiftsBinding) binding).giftsEmptyView.setVisibility(v != 0 ? 0 : 8);
            binding = fragment.binding;
            i_2.b(binding);
            ((FragmentGiftsBinding) binding).giftsList.setVisibility(v != 0 ? 8 : visible);

            if (s != null && !s.isEmpty()) {
                DashboardAdapter adapter = fragment.giftListAdapter;
                if (adapter == null) {
                    i_2.h("giftListAdapter");
                    throw null;
                }
                List giftList = (List) data;
                i_2.e("giftList", giftList);
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll((Collection) giftList);
                adapter.d();
            }
        }
    }

    @Override
    public final void onReset() {
        // Puts the matching flow back to ResourceIdle, so the last result is no longer held there.
        if (this.kind == 0) {
            GiftsViewModel giftsViewModel = this.fragment.getGiftsViewModel();
            ResourceIdle idle = ResourceIdle.INSTANCE;
            q0_2 convertedGiftsFlow = giftsViewModel.convertedGiftsFlow;
            convertedGiftsFlow.getClass();
            convertedGiftsFlow.l(null, idle);
        } else {
            GiftsViewModel gifts = this.fragment.getGiftsViewModel();
            ResourceIdle idle = ResourceIdle.INSTANCE;
            q0_2 giftsFlow = gifts.giftsFlow;
            giftsFlow.getClass();
            giftsFlow.l(null, idle);
        }
    }

    /**
     * Both kinds handle failure the same way.
     */
    @Override
    public final void onFailure(ResourceFailure failure) {
        if (this.kind == 0) {
            i_2.e("failure", failure);
            BaseScreenFragment.showScreenFailure(this.fragment, failure);
        } else {
            i_2.e("failure", failure);
            BaseScreenFragment.showScreenFailure(this.fragment, failure);
        }
    }
}
