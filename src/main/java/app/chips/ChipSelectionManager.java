/*
 * Tracks which chip ids in a chip group are checked and keeps the Chip views in step with that
 * set. checkChip and uncheckChip change checkedIds and the chips' checked state. In
 * single-selection mode, checkChip first unchecks whatever getFirstCheckedId reports, so adding
 * through it leaves at most one id. notifyHostChanged then passes the current id to the listener
 * through the ChipGroup held by host.
 */
package app.chips;

import app.crashlytics.internal.TaggedWrapper;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionManager {
    public boolean singleSelection;
    public boolean selectionRequired;
    /**
     * Chips keyed by view id; checkChip uses it to find the chip that was checked before.
     */
    public final HashMap chipsById = new HashMap();
    public TaggedWrapper host;
    /** Told the checked chip after each change made in single-selection mode. */
    public ChipGroup.OnCheckedChangeListener listener;
    /**
     * Holds boxed Integer ids, and HashSet iteration does not follow insertion order.
     */
    public final HashSet checkedIds = new HashSet();

    /**
     * Returns false when the chip is already checked; otherwise the chip ends up in the set and
     * checked, and the result is true.
     */
    public final boolean checkChip(Chip chipView) {
        int id = chipView.getId();
        HashSet hashSet = this.checkedIds;
        if (hashSet.contains(id)) {
            return false;
        }
        // In multi-selection mode getFirstCheckedId gives -1, so the lookup is by -1 and nothing
        // is unchecked unless a chip is stored under that key.
        Chip chipView2 = (Chip) this.chipsById.get(getFirstCheckedId());
        if (chipView2 != null) {
            // Passing false skips the keep-one-checked rule, so the old chip is released even when
            // it is the only checked one.
            uncheckChip(chipView2, false);
        }
        boolean add = hashSet.add(chipView.getId());
        // The guard avoids setting the checked state again on a chip that is already checked.
        if (!chipView.isChecked()) {
            chipView.setChecked(true);
        }
        return add;
    }

    /**
     * Follows the group's child order and drops checked ids that are no longer Chip children.
     */
    public final ArrayList getCheckedChipIds(ChipGroup chipGroup) {
        HashSet hashSet = new HashSet(this.checkedIds);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            View childAt = chipGroup.getChildAt(i);
            // For example, checked ids {3, 1} with children 1, 2, 3 give [1, 3].
            if ((childAt instanceof Chip) && hashSet.contains(childAt.getId())) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    /**
     * Returns -1 when multi-selection is on or nothing is checked; otherwise it returns the id in
     * the set.
     */
    public final int getFirstCheckedId() {
        return (this.singleSelection && (this.checkedIds.isEmpty() ^ true)) ? ((Number) this.checkedIds.iterator().next()).intValue() : -1;
    }

    public final void notifyHostChanged() {
        TaggedWrapper taggedWrapper = this.host;
        // Without a host, nothing is notified.
        if (taggedWrapper != null) {
            new HashSet(this.checkedIds);
            ChipGroup chipGroup = (ChipGroup) taggedWrapper.value;
            ChipGroup.OnCheckedChangeListener listener = this.listener;
            if (listener != null) {
                getCheckedChipIds(chipGroup);
                // The listener takes a single chip id, so it hears only single-selection changes.
                if (this.singleSelection) {
                    listener.onCheckedChanged(chipGroup, getFirstCheckedId());
                }
            }
        }
    }

    /**
     * With z set, the last checked chip is kept: if this chip is the only checked one, it is set
     * checked again and false is returned, so the set never becomes empty. Otherwise the id is
     * removed, the chip is unchecked and true is returned. The result is also false when the chip
     * was not checked.
     */
    public final boolean uncheckChip(Chip chipView, boolean z) {
        int id = chipView.getId();
        HashSet hashSet = this.checkedIds;
        if (!hashSet.contains(id)) {
            return false;
        }
        if (z && hashSet.size() == 1 && hashSet.contains(chipView.getId())) {
            chipView.setChecked(true);
            return false;
        }
        boolean remove = hashSet.remove(chipView.getId());
        if (chipView.isChecked()) {
            chipView.setChecked(false);
        }
        return remove;
    }
}
