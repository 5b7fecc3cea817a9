package app.sync;

import com.dalvobex.multiflex.data.model.Product;

import J5.v_2;

import R5.c_2;
import R5.d_2;

import analytics.AnalyticsHelper;
import datasource.ProductDataSource;

import m5.p_2;

import java.util.ArrayList;
import java.util.List;

public final class ProductRepository {

   public final ProductDataSource productDataSource;

   public final AnalyticsHelper analyticsHelper;

   public final v_2 externalScope;

   public final c_2 loadingState;

   public l5.f_2 productsState;

   public final c_2 errorState;

   public l5.f_2 selectedProductsState;

   public ProductRepository(
      ProductDataSource productDataSource, AnalyticsHelper analyticsHelper, v_2 externalScope
   ) {
      this.productDataSource = productDataSource;
      this.analyticsHelper = analyticsHelper;
      this.externalScope = externalScope;
      this.loadingState = d_2.a();
      // Both state holders start from 0L and p_2.p.
      this.productsState = new l5.f_2(0L, p_2.p);
      this.errorState = d_2.a();
      this.selectedProductsState = new l5.f_2(0L, p_2.p);
   }

   /**
    * A null or empty productIds keeps every product; otherwise only products whose id it contains.
    * The result is a new list in productsState order.
    */
   public static final ArrayList filterProducts(
      final ProductRepository productRepository, List productIds
   ) {
      // Every element of productsState.q must be a Product, or the cast throws ClassCastException.
      Iterable products = (Iterable)productRepository.productsState.q;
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
