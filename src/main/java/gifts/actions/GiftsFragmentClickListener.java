/*
 * Handles taps on GiftsFragment views, with kind choosing the behavior, and ignores the clicked
 * view itself. Kind 0 launches a coroutine in the viewModelScope of the shared ProfileViewModel,
 * running emptyEventCoroutine on that model, so the work follows the view model's lifetime rather
 * than the view's. Any other kind navigates to the add-contacts destination.
 */
package gifts.actions;

import app.coroutines.EmptyEventCoroutineKt;
import app.coroutines.ProfileViewModel;


import android.view.View;


import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileViewModel model = fragment.getSharedViewModel();
                // The default start with an empty context schedules the work at once on the
                // scope's own dispatcher; the click returns without waiting.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmptyEventCoroutineKt.emptyEventCoroutine(model, c));
                break;
            default:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActionOnlyNavDirections event = new ActionOnlyNavDirections(R.id.addContactsFragment);
                NavHostFragment.findNavController(fragment).navigate(event);
                break;
        }
    }

}
