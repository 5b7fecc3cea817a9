package gifts.actions;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import O2.b_2;
import z5.i_2;

/**
 * kind selects the action. 0 navigates to the notifications destination and ignores the clicked
 * view. 1 and any other value both open the gift detail for the given Gift.
 */
public final class GiftsFragmentClickHandler implements y5.l_2 {

    public final GiftsFragment fragment;
    public final int kind;

    public GiftsFragmentClickHandler(GiftsFragment giftsFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = giftsFragment;

    }

    @Override
    public final Object j(Object o) {
        l5.l_2 result;
        switch (kind) {
            case 0: {
                Object o1 = (AppCompatImageView) o;
                GiftsFragment fragment = this.fragment;
                i_2.e("this$0", fragment);
                i_2.e("it", (AppCompatImageView) o1);
                b_2.m(fragment).m(R.id.navigation_notifications, null, null);
                result = l5.l_2.a;
                break;
            }
            case 1: {
                Gift gift = (Gift) o;
                GiftsFragment fragment = this.fragment;
                i_2.e("this$0", fragment);
                i_2.e("gift", gift);
                b_2.m(fragment).o(new GiftDetailDirection(gift));
                result = l5.l_2.a;
                break;
            }
            default: {
                Gift gift2 = (Gift) o;
                GiftsFragment fragment = this.fragment;
                i_2.e("this$0", fragment);
                i_2.e("convertedGift", gift2);
                b_2.m(fragment).o(new GiftDetailDirection(gift2));
                result = l5.l_2.a;
                break;
            }

        }
        return result;
    }

}
