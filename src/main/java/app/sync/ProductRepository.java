/*
 * Keeps two product state holders, each a Pair of a Long and a list, and filters the main product
 * list by id. filterProducts reads the second element of productsState and returns matching
 * products. The sub-product holder and both mutexes are only initialised in this file.
 */
package app.sync;

import com.dalvobex.multiflex.data.model.Product;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import analytics.AnalyticsHelper;
import datasource.ProductDataSource;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ProductRepository {

   public final ProductDataSource productDataSource;

   public final AnalyticsHelper analyticsHelper;

   public final CoroutineScope externalScope;

   public final Mutex productsMutex;

   /**
    * The first element is a Long that starts at 0L, and the second is the product list that
    * filterProducts scans.
    */
   public Pair productsState;

   public final Mutex subProductsMutex;

   public Pair subProductsState;

   public ProductRepository(
      ProductDataSource productDataSource, AnalyticsHelper analyticsHelper, CoroutineScope externalScope
   ) {
      this.productDataSource = productDataSource;
      this.analyticsHelper = analyticsHelper;
      this.externalScope = externalScope;
      this.productsMutex = MutexKt.Mutex(false);
      // Both state holders start from 0L and emptyList().
      this.productsState = new Pair(0L, CollectionsKt.emptyList());
      this.subProductsMutex = MutexKt.Mutex(false);
      this.subProductsState = new Pair(0L, CollectionsKt.emptyList());
   }

   /**
    * A null or empty productIds keeps every product. Otherwise only products whose getId() appears
    * in the list are kept, in productsState order; for example, ids [2] over products 1, 2, 3
    * gives [product 2].
    */
   public static final ArrayList filterProducts(
      final ProductRepository productRepository, List productIds
   ) {
      // Every element of productsState's second must be a Product, or the cast throws
      // ClassCastException.
      Iterable products = (Iterable)productRepository.productsState.getSecond();
      // A new list on each call, so adding to or removing from the result leaves productsState's
      // list unchanged.
      ArrayList result = new ArrayList();

      for (Object product: products) {
         Product product2 = (Product)product;
         if (productIds == null || productIds.isEmpty() ||
            productIds.contains(product2.getId())) {

            result.add(product);
         }
      }

      return result;
   }
}
