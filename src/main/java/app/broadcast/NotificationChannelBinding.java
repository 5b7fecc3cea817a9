/*
 * Holds typed references to one channel row of the notification settings: an icon, a label and a
 * switch under a ConstraintLayout root. inflate creates the row detached, adds it to parent when
 * asked and binds it; bind checks the three ids in order and throws with the resource name of the
 * first one missing.
 */
package app.broadcast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;

/**
 * Binding of R.layout.item_notification_channel, one channel's row of the notification settings:
 * its icon, its name and its switch.
 */
public final class NotificationChannelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final SwitchCompat channelSwitch;

    public NotificationChannelBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatTextView label, SwitchCompat channelSwitch) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.channelSwitch = channelSwitch;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NotificationChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here parent only provides layout params; when attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.item_notification_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationChannelBinding bind(View root) {
        // id is reassigned before each lookup, so when a nested check fails it names exactly the
        // view that was not found, for example R.id.channelLabel if the label is absent.
        int id = R.id.channelIcon;
        AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.channelLabel;
            AppCompatTextView label = ViewBindings.findChildViewById(root, id);
            if (label != null) {
                id = R.id.channelSwitch;
                SwitchCompat channelSwitch = ViewBindings.findChildViewById(root, id);
                if (channelSwitch != null) {
                    // The cast requires the layout's root to be a ConstraintLayout.
                    return new NotificationChannelBinding((ConstraintLayout) root, icon, label, channelSwitch);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
