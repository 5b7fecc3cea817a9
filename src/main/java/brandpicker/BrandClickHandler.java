/*
 * Acts as one Kotlin function object for the brand picker, with kind choosing the job: a tapped
 * brand navigates on, a picked tag filters the shown list. The filter always starts from the full
 * brand list in the fragment's GarveTraViewModel and writes the result into the fragment's
 * BrandAdapter, so the full list stays intact in the view model and each new pick filters it
 * afresh.
 */
package brandpicker;

import androidx.navigation.fragment.NavHostFragment;

import app.gift.expense.BrandAdapter;

import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductTag;
import com.dalvobex.multiflex.ui.dashboard.gifts.garvetra.GarveTraFragment;

import garvetra.args.ActionGarveTraFragmentToTaldeRixFragment;
import garvetra.args.GarveTraFragmentArgs;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The brand picker's two callbacks, chosen by kind: 0 a brand was tapped, which opens the expense
 * convert screen for it; any other kind a tag was picked (null: all), which filters the brand
 * list to the brands whose product carries the tag.
 */
public final class BrandClickHandler implements Function1 {
    public final GarveTraFragment fragment;
    public final int kind;

    public BrandClickHandler(GarveTraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        GarveTraFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Expense.Brand brand = (Expense.Brand) argument;
                // The gift and total balance are taken from this screen's own navigation arguments
                // and passed on unchanged, together with the tapped brand; the last argument is
                // null.
                GarveTraFragmentArgs args = (GarveTraFragmentArgs) fragment.navArgsLazy.getValue();
                NavHostFragment.findNavController(fragment).navigate(new ActionGarveTraFragmentToTaldeRixFragment(args.getGift(), args.getTotalBalance(), brand, null));
                break;
            }
            default: {
                ProductTag tag = (ProductTag) argument;
                BrandAdapter adapter = fragment.brandListAdapter;
                // With no adapter there is nothing to refresh, so the pick is dropped without
                // filtering.
                if (adapter == null) {
                    break;
                }
                List<Expense.Brand> brands = ((GarveTraViewModel) fragment.brandViewModel.getValue()).brandList;
                ArrayList<Expense.Brand> filtered = new ArrayList<>();
                for (Expense.Brand brand : brands) {
                    // A null tag skips the test and keeps every brand. A brand with no product
                    // never matches a non-null tag. For tag id 7, a brand whose product has tags 3
                    // and 7 is kept, and one with tags 3 and 5 is dropped.
                    if (tag != null) {
                        Product product = brand.getProduct();
                        boolean tagged = false;
                        if (product != null) {
                            // Tags match by id.
                            for (ProductTag productTag : product.getTags()) {
                                if (productTag.getId() == tag.getId()) {
                                    tagged = true;
                                    break;
                                }
                            }
                        }
                        if (!tagged) {
                            continue;
                        }
                    }
                    filtered.add(brand);
                }
                // The adapter's list is replaced as a whole and every row is redrawn;
                // notifyDataSetChanged computes no diff between the old and new lists.
                adapter.brands = filtered;
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // Both kinds return Unit, the value the Kotlin function type expects.
        return Unit.INSTANCE;
    }
}
