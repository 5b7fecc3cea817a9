/*
 * Contract for a client that exposes feature filters, readiness, emptiness and selection state, a
 * title, a count, and a set of items added together with filters. The interface sets no call order
 * or threading; implementations decide both.
 */
package app.task;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface TaskClient {
    Feature[] getFilters();
    boolean isReady();
    boolean isEmpty();
    boolean isSelected();
    void clear();
    void setListener(BaseGmsClient.ConnectionProgressReportCallbacks listener);
    void addItems(IAccountAccessor clusterItem, Set filters);
    void refresh();
    void select(String path);
    void remove(BaseGmsClient.SignOutCallbacks filter);
    String getTitle();
    Set getItems();
    int getCount();
}
