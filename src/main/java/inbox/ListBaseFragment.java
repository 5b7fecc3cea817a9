package inbox;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.data.PreferencesRepository;
import app.di.FragmentGraph;

import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment;

import ui.base.BaseScreenFragment;

/**
 * Base of the notification list: its binding comes from onCreateViewBinding, and on the first
 * attach the stored notifications' repository is injected from the graph.
 */
public abstract class ListBaseFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> {
    public boolean injected = false;

    public abstract ViewBinding onCreateViewBinding(ViewGroup parent);

    @Override
    @SuppressWarnings("unchecked")
    public final VB createBinding(ViewGroup parent) {
        return (VB) onCreateViewBinding(parent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach injects.
        if (!this.injected) {
            this.injected = true;
            FragmentGraph component = (FragmentGraph) generatedComponent();
            ((NotificationsFragment) this).notificationsRepository = (PreferencesRepository) component.parent.preferencesProvider.get();
        }
    }
}
