/*
 * Turns a click value into navigation from GiftsFragment, with kind choosing the target. Kind 0
 * takes the tapped image view and opens the notifications destination. Kind 1, and any other kind,
 * takes a Gift and opens the gift detail screen through ActionGiftsFragmentToGiftsDetailFragment.
 * DashboardAdapter casts its clickListener to this type for gift and converted-gift rows, so the
 * value passed to invoke must match the kind or the cast fails.
 */
package gifts.actions;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GiftsFragmentClickHandler implements Function1<Object, Unit> {

    public final GiftsFragment fragment;
    public final int kind;

    public GiftsFragmentClickHandler(GiftsFragment giftsFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = giftsFragment;

    }

    @Override
    public final Unit invoke(Object o) {
        Unit result;
        switch (kind) {
            case 0: {
                AppCompatImageView view = (AppCompatImageView) o;
                GiftsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // The view is only null-checked; the destination is the same whichever view was
                // tapped.
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_notifications, null, null);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                Gift gift = (Gift) o;
                GiftsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(gift, "gift");
                // The tapped gift goes into the navigation action as its argument.
                NavHostFragment.findNavController(fragment).navigate(new ActionGiftsFragmentToGiftsDetailFragment(gift));
                result = Unit.INSTANCE;
                break;
            }
            // Same navigation as kind 1; only the label used in the null check differs.
            default: {
                Gift gift2 = (Gift) o;
                GiftsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(gift2, "convertedGift");
                NavHostFragment.findNavController(fragment).navigate(new ActionGiftsFragmentToGiftsDetailFragment(gift2));
                result = Unit.INSTANCE;
                break;
            }

        }
        return result;
    }

}
