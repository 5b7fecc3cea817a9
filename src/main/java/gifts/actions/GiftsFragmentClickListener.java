package gifts.actions;

import app.coroutines.EmptyEventCoroutine;
import app.coroutines.ProfileViewModel;

import J5.y_2;

import android.view.View;

import androidx.lifecycle.V_2;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import O2.b_2;
import z5.i_2;

/**
 * kind 0 launches EmptyEventCoroutine in the shared view model's scope. Any other kind navigates
 * to addContactsFragment.
 */
public final class GiftsFragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final GiftsFragment fragment;



    public GiftsFragmentClickListener(GiftsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GiftsFragment fragment = this.fragment;
                i_2.e("this$0", fragment);
                ProfileViewModel model = fragment.getSharedViewModel();
                y_2.p(V_2.i(model), null, null, new EmptyEventCoroutine(model, null), 3);
                break;
            default:
                fragment = this.fragment;
                i_2.e("this$0", fragment);
                v0.a_2 event = new v0.a_2(R.id.addContactsFragment);
                b_2.m(fragment).o(event);
                break;
        }
    }

}
