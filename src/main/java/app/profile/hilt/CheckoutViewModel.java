/*
 * Holds the user, coupon, gift and product repositories for a checkout screen as a ViewModel. The
 * constructor only stores them and does nothing else.
 */
package app.profile.hilt;

import androidx.lifecycle.ViewModel;

import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;
import app.sync.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final GiftRepository cartRepository;
   public final ProductRepository productRepository;
   public final CouponRepository couponRepository;

   public CheckoutViewModel(UserRepository userRepository, CouponRepository couponRepository, GiftRepository cartRepository, ProductRepository productRepository) {
      super();
      // Only productRepository and couponRepository are null-checked. A null in either one throws
      // before any field is set, while a null userRepository or cartRepository is stored as is.
      Intrinsics.checkNotNullParameter(productRepository, "productRepository");
      Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
      this.userRepository = userRepository;
      this.cartRepository = cartRepository;
      this.productRepository = productRepository;
      this.couponRepository = couponRepository;
   }
}
