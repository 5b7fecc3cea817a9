/*
 * Receives flow emissions for one fragment and routes each by a fixed id. Resource-valued streams
 * go to handleResourceOf with a callback matching the id. The item-list stream refills the adapter
 * and, for sub products, updates the price, total and remaining labels and the button state. Every
 * branch returns Unit, and the continuation argument is not used.
 */
package app.talderix;

import com.dalvobex.multiflex.data.model.TaldeRixItem;
import com.dalvobex.multiflex.data.model.Money;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ui.base.BaseScreenFragment;
import app.binding.AccountFormBinding;
import app.util.ItemComparator;
import resource.Resource;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * Decides by id what the collected value is: ids 0, 1, 3 and any other id take a Resource,
 * and id 2 takes the item list.
 */
public final class TaldeRixCollector implements FlowCollector {
   public final int id;
   public final TaldeRixFragment fragment;

   public TaldeRixCollector(TaldeRixFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.id) {
      // Ids 0 and 1 differ only in callback type. Id 3 and the default both use the dual callback,
      // with its ids 0 and 1.
      case 0: {
         Resource state = (Resource) value;
         TaldeRixFragment fragment = this.fragment;
         BaseScreenFragment.handleResourceOf(fragment, state, new TaldeRixResultCallback(fragment));
         return Unit.INSTANCE;
      }
      case 1: {
         Resource state = (Resource) value;
         TaldeRixFragment fragment = this.fragment;
         BaseScreenFragment.handleResourceOf(fragment, state, new TaldeRixRefreshCallback(fragment));
         return Unit.INSTANCE;
      }
      case 2: {
         List items = (List) value;
         TaldeRixFragment fragment = this.fragment;
         // A null list skips the adapter update but still reaches the label code below, which
         // leaves hasSelection null.
         if (items != null) {
            // The adapter list is cleared and refilled from a sorted copy, so the emitted list
            // keeps its order. With no adapter set, the sorted copy is dropped.
            List sortedItems = CollectionsKt.sortedWith((Iterable) items, new ItemComparator(3));
            TaldeRixAdapter adapter = fragment.adapter;
            if (adapter != null) {
               ArrayList adapterItems = adapter.items;
               adapterItems.clear();
               adapterItems.addAll((Collection) sortedItems);
               adapter.notifyDataSetChanged();
            }
         }

         TaldeRixListType listType = fragment.taldeRixListType;
         Boolean hasSelection = null;
         // Reading the list type before it is assigned throws, so taldeRixListType must be set
         // before this collector sees a list.
         if (listType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taldeRixListType");
            throw null;
         }

         // Only the sub-product type touches the labels and the button. Any other type returns
         // after the adapter update.
         if (listType == TaldeRixListType.SUB_PRODUCT) {
            // The total comes from the view model, not from items, so the labels are filled even
            // when items is null.
            Money selectedTotal = fragment.getConvertViewModel().calculateTotal();
            ViewBinding priceBinding = fragment.binding;
            Intrinsics.checkNotNull(priceBinding);
            String priceText = fragment.getExpense().oneItemPrice.displayValue(true);
            ((AccountFormBinding) priceBinding).itemPriceText.setText(priceText);

            ViewBinding totalBinding = fragment.binding;
            Intrinsics.checkNotNull(totalBinding);
            String totalText = selectedTotal.displayValue(true);
            ((AccountFormBinding) totalBinding).totalText.setText(totalText);

            // Remaining is the item price minus the selected total: a price of 10 and a total of 4
            // give 6. Each checkNotNull throws if the binding is null at that point.
            Money remaining = fragment.getExpense().oneItemPrice.minus(selectedTotal);
            ViewBinding remainingBinding = fragment.binding;
            Intrinsics.checkNotNull(remainingBinding);
            ((AccountFormBinding) remainingBinding).remainingText.setText(remaining.displayValue(true));

            if (items != null) {
               ArrayList subProducts = new ArrayList<>();
               for (Object item : (Iterable) items) {
                  if (item instanceof TaldeRixItem.SubProduct) {
                     subProducts.add(item);
                  }
               }

               // enabled as soon as any sub product has a positive count
               boolean anyCounted = false;
               Iterator iterator = subProducts.iterator();
               // Stops at the first positive count. Counts 0, 2, 5 turn it true at the second
               // item; all zeros, or no sub products, leave it false.
               while (iterator.hasNext()) {
                  if (((TaldeRixItem.SubProduct) iterator.next()).getCount() > 0) {
                     anyCounted = true;
                     break;
                  }
               }

               hasSelection = anyCounted;
            }

            // Comparing with TRUE turns a null hasSelection, which happens when items is null,
            // into a disabled button.
            ViewBinding buttonBinding = fragment.binding;
            Intrinsics.checkNotNull(buttonBinding);
            ((AccountFormBinding) buttonBinding).buttonContainer.setEnable(Intrinsics.areEqual(hasSelection, Boolean.TRUE));
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Resource state = (Resource) value;
         TaldeRixFragment fragment = this.fragment;
         BaseScreenFragment.handleResourceOf(fragment, state, new TaldeRixDualCallback(fragment, 0));
         return Unit.INSTANCE;
      }
      default: {
         Resource state = (Resource) value;
         TaldeRixFragment fragment = this.fragment;
         BaseScreenFragment.handleResourceOf(fragment, state, new TaldeRixDualCallback(fragment, 1));
         return Unit.INSTANCE;
      }
      }
   }
}
