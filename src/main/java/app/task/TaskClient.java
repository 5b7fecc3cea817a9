package app.task;

import java.util.Set;

/**
 * Sets are raw types, so element types of addItems and getItems are not checked at compile time.
 */
public interface TaskClient {
    D1.d_2[] getFilters();
    boolean isReady();
    boolean isEmpty();
    boolean isSelected();
    void clear();
    void setListener(B1.j_2 listener);
    void addItems(G1.i_2 clusterItem, Set filters);
    void refresh();
    void select(String path);
    void remove(G1.d_2 filter);
    String getTitle();
    Set getItems();
    int getCount();
}
