/*
 * A two-argument function whose role depends on type. Type 0 applies a count chosen in the
 * quantity picker. Type 1 opens that picker for a sub-product. Any other type is a fold step that
 * checks each element of an emitting coroutine's context against the collector's context and
 * counts the matches. The target is a TaldeRixFragment for types 0 and 1 and a CoroutineContext
 * otherwise. TaldeRixSubProductClickListener calls the type 1 function, which in turn gives a type
 * 0 function to the picker.
 */
package app.talderix;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

import android.os.Bundle;

import android.widget.Toast;

import app.dialog.QuantityPickerSheet;

import com.dalvobex.multiflex.R;

import exception.ValidationException;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;
import kotlin.Unit;

public final class TaldeRixFlowFunction implements Function2 {
    public final Object target;
    public final int type;

    public TaldeRixFlowFunction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is unboxed before the switch, so every type needs an Integer there:
        // the sub-product id for type 1 and the running count for the context check.
        int intValue = ((Integer) object).intValue();
        switch (this.type) {
            case 0:
                int intValue2 = ((Integer) object2).intValue();
                TaldeRixFragment taldeRixFragment = (TaldeRixFragment) this.target;
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                try {
                    // The second argument is passed first. A ValidationException is caught and
                    // shown as a short toast, so it never reaches the caller.
                    taldeRixFragment.getConvertViewModel().updateSubProductCount(intValue2, intValue);
                } catch (ValidationException exception) {
                    String message = taldeRixFragment.getString(R.string.gift_convert_count_exceeds_balance);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    Toast.makeText(taldeRixFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 1:
                int intValue3 = ((Integer) object2).intValue();
                TaldeRixFragment taldeRixFragment2 = (TaldeRixFragment) this.target;
                Intrinsics.checkNotNullParameter(taldeRixFragment2, "this$0");
                // The picker gets a type 0 function bound to the same fragment, so its result
                // flows back into updateSubProductCount.
                TaldeRixFlowFunction listener = new TaldeRixFlowFunction(0, taldeRixFragment2);
                QuantityPickerSheet dialog = new QuantityPickerSheet(listener);
                // A zero count opens the picker at 1. For example, a sub-product with id 7 and
                // count 0 gets key_sub_product_count 1, and the range is always 0 to 50.
                if (intValue3 == 0) {
                    intValue3 = 1;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("key_sub_product_id", intValue);
                bundle.putInt("key_sub_product_count", intValue3);
                bundle.putInt("key_min_product_count", 0);
                bundle.putInt("key_max_product_count", 50);
                dialog.setArguments(bundle);
                dialog.show(taldeRixFragment2.getParentFragmentManager(), (String) null);
                return Unit.INSTANCE;
            default:
                // Checks that the emission comes from the collecting coroutine
                CoroutineContext.Element element = (CoroutineContext.Element) object2;
                CoroutineContext.Key key = element.getKey();
                // The target is the collector's context.
                CoroutineContext collectContext = (CoroutineContext) this.target;
                CoroutineContext.Element collectorElement = collectContext.get(key);
                int result;
                // For this key, walk up from the emitting element through ScopeCoroutine parents.
                // The walk stops at the collector's element, at an element that is not a
                // ScopeCoroutine, or at null.
                if (key == Job.Key) {
                    Job job = (Job) collectorElement;
                    Job current = (Job) element;
                    while (true) {
                        Job parent = null;
                        if (current == null) {
                            current = null;
                            break;
                        }
                        if (current == job || !(current instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) current;
                        Job parentHandle = scopeCoroutine.getParent();
                        if (parentHandle != null) {
                            parent = parentHandle;
                        }
                        current = parent;
                    }

                    // Throws when the walk ends anywhere other than at the collector's Job, naming
                    // both jobs in the message.
                    if (current != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching Job adds one only when the collector has a Job. If both are null,
                    // a count of 2 stays 2; a match with a real Job turns 2 into 3.
                    result = job != null ? intValue + 1 : intValue;
                } else {
                    // Keys other than Job need the identical element; a mismatch returns
                    // Integer.MIN_VALUE in place of an incremented count.
                    if (element != collectorElement) {
                        result = Integer.MIN_VALUE;
                    } else {
                        result = intValue + 1;
                    }
                }
                return result;
        }
    }
}
