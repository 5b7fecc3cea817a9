package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ConvertedGiftItemView;

/**
 * Binding of R.layout.item_converted_gift, a converted gift row: its root is the
 * ConvertedGiftItemView itself (id convertedGiftView).
 */
public final class ConvertedGiftItemBinding implements ViewBinding {
    public final ConvertedGiftItemView root;
    public final ConvertedGiftItemView convertedGiftView;

    public ConvertedGiftItemBinding(ConvertedGiftItemView root) {
        this.root = root;
        this.convertedGiftView = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates a row for parent without attaching it; the RecyclerView attaches rows itself.
     */
    public static ConvertedGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_converted_gift, parent, false);
        return new ConvertedGiftItemBinding((ConvertedGiftItemView) root);
    }
}
