/*
 * Drives one RecyclerView list whose row kind is fixed per adapter by the viewType given at
 * construction: 0 for converted gifts, 1 for gifts, 2 for coupons and any other value for
 * notifications. onCreateViewHolder builds the holder for that kind and ignores its own viewType
 * parameter. onBindViewHolder then fills that holder from items at the position and wires taps to
 * clickListener. The items list is shared and changed in place, both by updateItems and by
 * GiftsFragmentResourceObserver, and each refill ends in notifyDataSetChanged. clickListener must
 * match the kind or a cast fails: a GiftsFragmentClickHandler for 0 and 1, an EventHandler for 2,
 * and a Function1 otherwise.
 */
package gifts.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AvatarTextBinding;
import app.binding.ConvertedGiftItemBinding;
import app.gift.expense.CouponViewHolder;
import app.ui.CallbackAction;
import app.ui.ClickHandler;
import app.ui.EventHandler;
import avatar.AvatarStyle;
import app.ui.coupons.CenterOption;
import app.ui.coupons.CouponView;
import app.ui.notifications.NotificationViewHolder;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.ConvertedGiftItemView;
import com.dalvobex.multiflex.common.view.GiftItemView;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Notification;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardAdapter extends RecyclerView.Adapter {

    /**
     * For every kind except 2 this must be an ArrayList. getItemCount() and onBindViewHolder() cast
     * it, and
     * GiftsFragmentResourceObserver clears and refills it in place.
     */
    public final List items;
    /**
     * Cast to a different type per kind where it is used. A mismatched type throws
     * ClassCastException on the first bind for kinds 0 and 1 and the default, and on the first
     * create for kind 2.
     */
    public final Function1 clickListener;
    /**
     * Chooses the row kind for every position, because the per-position view type RecyclerView
     * passes in is never consulted, so one adapter never mixes kinds.
     */
    public final int viewType;

    /**
     * Keeps the caller's list by reference rather than copying it, so changes made through either
     * reference show up in the other.
     */
    public DashboardAdapter(List items, Function1 clickListener, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.clickListener = clickListener;
    }

    /** Replaces the rows with newItems and redraws the list. */
    public final void updateItems(List newItems) {
        // Clearing before adding means that passing this same list as newItems empties it, since
        // clear() wipes the source before addAll reads it.
        items.clear();
        items.addAll(newItems);
        // Redraws every row, because no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size. Only kind 2 skips the ArrayList cast, so for the
        // other kinds a list of another type throws ClassCastException here.
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            case 2:
                return items.size();
            default:
                return ((ArrayList) items).size();
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the adapter's fixed kind, so holder is always the type onCreateViewHolder
        // made for that same kind.
        switch (viewType) {
            case 0:
                holder = (ConvertedGiftViewHolder) holder;
                Gift gift = (Gift) ((ArrayList) items).get(position);
                // A null row at this position fails here before anything is bound.
                Intrinsics.checkNotNullParameter(gift, "convertedGift");
                GiftsFragmentClickHandler giftClicked = (GiftsFragmentClickHandler) clickListener;
                Intrinsics.checkNotNullParameter(giftClicked, "giftClicked");
                // Packs the handler, the code 1 and the gift into one action, which the view's
                // bind receives together with the gift.
                CallbackAction action = new CallbackAction(giftClicked, 1, gift);

                ((ConvertedGiftItemView) ((ConvertedGiftViewHolder) holder).binding.convertedGiftView).bind(gift, action);
                break;
            case 1:
                holder = (GiftViewHolder) holder;
                Gift gift2 = (Gift) ((ArrayList) items).get(position);
                Intrinsics.checkNotNullParameter(gift2, "gift");
                GiftsFragmentClickHandler clickHandler = (GiftsFragmentClickHandler) clickListener;
                Intrinsics.checkNotNullParameter(clickHandler, "giftClicked");
                GiftItemView view = ((GiftViewHolder) holder).view;
                view.bindGift(gift2, true, true);
                // The listener is replaced on every bind, so a recycled view opens the gift it
                // shows now and not the one it showed before.
                view.setOnClickListener(new ClickHandler(clickHandler, 1, gift2));
                break;
            case 2:
                CouponViewHolder holder1 = (CouponViewHolder) holder;
                // Coupon clicks go through the holder's onCouponClick, which onCreateViewHolder
                // builds from clickListener as an EventHandler.
                Coupon coupon = (Coupon) items.get(position);
                Intrinsics.checkNotNullParameter(coupon, "coupon");
                CouponView view1 = holder1.couponView;
                view1.bindCoupon(coupon);
                view1.setItemClickAction(holder1.onCouponClick);
                break;
            default:
                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                Notification notification = (Notification) ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullParameter(notification, "notification");
                Function1 notificationClicked = (Function1) clickListener;
                Intrinsics.checkNotNullParameter(notificationClicked, "notificationClicked");
                AvatarTextBinding binding = notificationHolder.binding;
                // The whole row is clickable. It passes code 4 and this notification to the
                // listener and is reset on every rebind.
                binding.root.setOnClickListener(new ClickHandler(notificationClicked, 4, notification));
                binding.title.setText(notification.getBody());
                // Read notifications get the White avatar style and the text_primary color. Unread
                // ones get ColoredFill and text_secondary1.
                AvatarStyle avatarStyle = notification.getRead() ? AvatarStyle.White : AvatarStyle.ColoredFill;
                AvatarView avatar = binding.avatar;
                avatar.setAvatarStyle(avatarStyle);
                // Every notification row uses the same icon; only the avatar style and the text
                // color change with the read state.
                avatar.setAvatarContent(new CenterOption(R.drawable.ic_notification));
                if (notification.getRead()) {
                    TextView titleView = binding.title;
                    View root = binding.root;
                    // The color is resolved through the row's own context, so its resources and
                    // theme decide the final value.
                    Context context = root.getContext();
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                } else {
                    TextView titleView = binding.title;
                    View root = binding.root;
                    Context context = root.getContext();
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary1));
                }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Switches on the field, not on the parameter, so it always agrees with onBindViewHolder.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Context context = parent.getContext();
                LayoutInflater inf = LayoutInflater.from(context);
                ConvertedGiftItemBinding inflate = ConvertedGiftItemBinding.inflate(inf, parent);
                holder = new ConvertedGiftViewHolder(inflate);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");

                Context context2 = parent.getContext();

                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                GiftItemView giftView = new GiftItemView(context2, null);
                // Built in code rather than inflated, so the layout params are set by hand: the
                // full width of the parent, and a height that fits the content.
                giftView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

                holder = new GiftViewHolder(giftView);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                Context context3 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                CouponView view = new CouponView(context3, null);
                view.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                // Because of this cast, a listener that is not an EventHandler fails when the
                // first coupon row is created, not when it is bound.
                holder = new CouponViewHolder(view, (EventHandler) this.clickListener);
                break;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // Inflated without attaching to parent, since RecyclerView adds the row view
                // itself.
                View inflated = layoutInflater.inflate(R.layout.notification_item, parent, false);
                // Each required child is looked up by its id. A missing one throws
                // NullPointerException with the id's resource name, so a layout that loses a view
                // fails when the row is created, not later at bind.
                AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(inflated, R.id.avatar);
                if (avatar == null) {
                    String resourceName = inflated.getResources().getResourceName(R.id.avatar);
                    String message = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(message);
                }
                // The guidelines are only checked for presence; none of them is kept in the
                // binding.
                if ((Guideline) ViewBindings.findChildViewById(inflated, R.id.guideline) == null) {
                    String resourceName = inflated.getResources().getResourceName(R.id.guideline);
                    String message = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(message);
                }
                if ((Guideline) ViewBindings.findChildViewById(inflated, R.id.guideStart) == null) {
                    String resourceName = inflated.getResources().getResourceName(R.id.guideStart);
                    String message = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(message);
                }
                if ((Guideline) ViewBindings.findChildViewById(inflated, R.id.guideTop) == null) {
                    String resourceName = inflated.getResources().getResourceName(R.id.guideTop);
                    String message = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(message);
                }
                if ((Guideline) ViewBindings.findChildViewById(inflated, R.id.horizontalGuideline) == null) {
                    String resourceName = inflated.getResources().getResourceName(R.id.horizontalGuideline);
                    String message = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(message);
                }
                ConstraintLayout layout = (ConstraintLayout) inflated;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(inflated, R.id.title);
                if (title != null) {
                    AvatarTextBinding binding = new AvatarTextBinding(layout, avatar, title, 0);
                    holder = new NotificationViewHolder(binding);
                    break;
                } else {
                    String resourceName = inflated.getResources().getResourceName(R.id.title);
                    String message = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(message);
                }
        }

        return holder;
    }
}
