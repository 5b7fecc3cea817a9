package app.sync;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.SalePoint;

import J5.v_2;

import R5.c_2;
import R5.d_2;

import analytics.AnalyticsHelper;
import datasource.CouponDataSource;

import m5.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CouponRepository {

   public final ProductRepository productRepository;

   public final CouponDataSource couponDataSource;

   public final AnalyticsHelper analyticsHelper;

   public final Q5.e_2 salePointSource;

   public final v_2 externalScope;

   public final c_2 loadingState;

   public final c_2 errorState;

   public List coupons;

   public l5.f_2 couponsState;

   public CouponRepository(
      ProductRepository productRepository, CouponDataSource couponDataSource, AnalyticsHelper analyticsHelper,
      Q5.e_2 salePointSource, v_2 externalScope
   ) {
      this.productRepository = productRepository;
      this.couponDataSource = couponDataSource;
      this.analyticsHelper = analyticsHelper;
      this.salePointSource = salePointSource;
      this.externalScope = externalScope;
      this.loadingState = d_2.a();
      this.errorState = d_2.a();

      // coupons and couponsState start from the same p_2.p list, as resetState restores.
      this.coupons = p_2.p;
      this.couponsState = new l5.f_2(0L, this.coupons);
   }

   /**
    * A null or empty salePointIds returns every element of couponsState.q. Each element must be a
    * SalePoint, or the cast throws.
    */
   public static final ArrayList filterSalePoints(
      final CouponRepository couponRepository, List salePointIds
   ) {
      Iterable salePoints = (Iterable)couponRepository.couponsState.q;
      ArrayList result = new ArrayList();

      for (Object salePoint: salePoints) {
         SalePoint salePoint2 = (SalePoint)salePoint;
         if (salePointIds == null || salePointIds.isEmpty() ||
            salePointIds.contains(salePoint2.getId())) {

            result.add(salePoint);
         }
      }

      return result;
   }

   /**
    * A null coupons gives an empty list. Coupons without a matching product, including when
    * products is null, are dropped. Kept coupons are changed in place by setProduct.
    */
   public static final ArrayList attachProductsToCoupons(
      CouponRepository couponRepository, List coupons, List products
   ) {
      ArrayList result = new ArrayList();
      if (coupons != null) {
         for (Object coupon: coupons) {
            Coupon coupon2 = (Coupon)coupon;
            Product product = null;

            if (products != null) {
               Iterator iterator = products.iterator();
               while (iterator.hasNext()) {
                  Object product2 = iterator.next();
                  // The first product whose id equals the coupon's product id wins.
                  if (((Product)product2).getId() == coupon2.getProductId()) {
                     product = (Product)product2;
                     break;
                  }
               }
            }

            if (product != null) {
               coupon2.setProduct(product);
               result.add(coupon);
            }
         }
      }

      return result;
   }

   /**
    * Builds a new holder, so anything still holding the old couponsState keeps the old data.
    */
   public final void resetState() {
      List coupons = p_2.p;
      this.coupons = coupons;
      this.couponsState = new l5.f_2(0L, coupons);
   }
}
