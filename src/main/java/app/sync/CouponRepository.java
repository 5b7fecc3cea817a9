package app.sync;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.SalePoint;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import analytics.AnalyticsHelper;
import datasource.CouponDataSource;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

public final class CouponRepository {

   public final ProductRepository productRepository;

   public final CouponDataSource couponDataSource;

   public final AnalyticsHelper analyticsHelper;

   public final CoroutineDispatcher defaultDispatcher;

   public final CoroutineScope externalScope;

   public final Mutex loadingState;

   public final Mutex salePointsMutex;

   public List coupons;

   public Pair salePointsState;

   public CouponRepository(
      ProductRepository productRepository, CouponDataSource couponDataSource, AnalyticsHelper analyticsHelper,
      CoroutineDispatcher defaultDispatcher, CoroutineScope externalScope
   ) {
      this.productRepository = productRepository;
      this.couponDataSource = couponDataSource;
      this.analyticsHelper = analyticsHelper;
      this.defaultDispatcher = defaultDispatcher;
      this.externalScope = externalScope;
      this.loadingState = MutexKt.Mutex(false);
      this.salePointsMutex = MutexKt.Mutex(false);

      // coupons and salePointsState start from the same emptyList(), as resetState restores.
      this.coupons = CollectionsKt.emptyList();
      this.salePointsState = new Pair(0L, this.coupons);
   }

   /**
    * A null or empty salePointIds returns every element of salePointsState's second. Each element
    * must be a SalePoint, or the cast throws.
    */
   public static final ArrayList filterSalePoints(
      final CouponRepository couponRepository, List salePointIds
   ) {
      Iterable salePoints = (Iterable)couponRepository.salePointsState.getSecond();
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
    * The user's coupons from the backend, with products attached (CouponsFlow.fetchCoupons);
    * forceRefresh fetches the products again too.
    */
   public final Flow<Resource<List<Coupon>>> getCoupons(int userId, boolean forceRefresh) {
      return CouponsFlowKt.fetchCoupons(this, userId, forceRefresh);
   }

   /** The coupons of the last fetch, as one Success. */
   public final Flow<Resource<List<Coupon>>> getCachedCoupons() {
      return CouponsFlowKt.cachedCoupons(this);
   }

   /** The coupons that the gift with this order code has become. */
   public final Flow<Resource<List<Coupon>>> loadCouponsForGift(int userId, String orderCode) {
      return CouponsFlowKt.fetchGiftCoupons(this, userId, orderCode);
   }

   /**
    * Builds a new holder, so anything still holding the old salePointsState keeps the old data.
    */
   public final void resetState() {
      List coupons = CollectionsKt.emptyList();
      this.coupons = coupons;
      this.salePointsState = new Pair(0L, coupons);
   }
}
