/*
 * Declares the backend's REST endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend function sends one request: it substitutes @Path values into
 * the relative URL, appends @Query values and serializes @Body objects with the client's
 * converter. Every call returns the raw Response, so a non-2xx status arrives as a response with
 * an error body rather than as an exception, and callers decide how to map it. Most routes hang
 * off users/{userId}, and gift-level routes hang further off orders/{orderCode}. Calls with no
 * body to return use Response<Unit>.
 */
package service

import com.dalvobex.multiflex.data.remote.request.ConfirmOtpRequest
import com.dalvobex.multiflex.data.remote.request.CreateExpenseRequest
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import com.dalvobex.multiflex.data.remote.request.LoginRequest
import com.dalvobex.multiflex.data.remote.request.MarkCouponRequest
import com.dalvobex.multiflex.data.remote.request.SaveMobileDeviceInfoRequest
import com.dalvobex.multiflex.data.remote.request.UpdateExpenseRequest
import com.dalvobex.multiflex.data.remote.request.UpdateNotificationPreferenceRequest
import com.dalvobex.multiflex.data.remote.response.ConfirmOtpResponse
import com.dalvobex.multiflex.data.remote.response.GetCouponsResponse
import com.dalvobex.multiflex.data.remote.response.GetEnterpriseSalePointsResponse
import com.dalvobex.multiflex.data.remote.response.GetNotificationPreferencesResponse
import com.dalvobex.multiflex.data.remote.response.GetProductResponse
import com.dalvobex.multiflex.data.remote.response.GetSalePointsResponse
import com.dalvobex.multiflex.data.remote.response.GetSubProductResponse
import com.dalvobex.multiflex.data.remote.response.GetUserOrderResponse
import com.dalvobex.multiflex.data.remote.response.GetUserOrdersResponse
import com.dalvobex.multiflex.data.remote.response.LoginResponse
import com.dalvobex.multiflex.data.remote.response.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST calls on the pinned client. Every call but the three of sign-in carries the
 * session's authorization (interceptor.AuthHeaderInterceptor). userId is the signed-in user's id
 * (ConfirmOtp.id) and orderCode a gift's Gift.orderCode.
 */
interface ApiService {

    /**
     * Answers with LoginResponse, while loginWithOtp and confirmOtp both answer with
     * ConfirmOtpResponse.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /** Signs in without a one-time code: the settings' test user. */
    @POST("auth/login-with-otp")
    suspend fun loginWithOtp(@Body request: LoginRequest): Response<ConfirmOtpResponse>

    /**
     * Sends the ConfirmOtpRequest body to complete sign-in and gets back the same response type as
     * loginWithOtp.
     */
    @POST("auth/confirm-otp")
    suspend fun confirmOtp(@Body request: ConfirmOtpRequest): Response<ConfirmOtpResponse>

    /**
     * PUT on the user's device resource: the body describes the device, and Unit means any success
     * body is ignored.
     */
    @PUT("users/{userId}/device")
    suspend fun saveDeviceInfo(
        @Path("userId") userId: Int,
        @Body request: SaveMobileDeviceInfoRequest
    ): Response<Unit>

    @GET("users/{userId}")
    suspend fun fetchUser(@Path("userId") userId: Int): Response<UserResponse>

    /** Approves the user agreement. */
    @POST("users/{userId}/user-agreement/approval")
    suspend fun approveUserAgreement(@Path("userId") userId: Int): Response<Unit>

    /** Approves the GDPR text. */
    @POST("users/{userId}/gdpr/approval")
    suspend fun approveGdpr(@Path("userId") userId: Int): Response<Unit>

    /**
     * Returns the user's preferences as a list; updateNotificationPreference then changes one of
     * them, addressed by userId and its own id.
     */
    @GET("users/{userId}/notification-preferences")
    suspend fun getNotificationPreferences(
        @Path("userId") userId: Int
    ): Response<List<GetNotificationPreferencesResponse>>

    /**
     * Both path values are needed: {id} picks the preference and {userId} its owner, while the
     * body carries the new state.
     */
    @PUT("users/{userId}/notification-preferences/{id}")
    suspend fun updateNotificationPreference(
        @Path("userId") userId: Int,
        @Path("id") id: Int,
        @Body request: UpdateNotificationPreferenceRequest
    ): Response<Unit>

    /**
     * Fetches all of the user's orders in one response with no page or size, unlike
     * getConvertedGifts.
     */
    @GET("users/{userId}/orders")
    suspend fun getAllGifts(@Path("userId") userId: Int): Response<List<GetUserOrdersResponse>>

    /** The converted gifts, newest first, a page at a time (pages start at 1). */
    @GET("users/{userId}/orders/converted")
    suspend fun getConvertedGifts(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<List<GetUserOrdersResponse>>

    /**
     * orderCode is a String path segment, and Retrofit percent-encodes the value before placing it
     * in the URL.
     */
    @GET("users/{userId}/orders/{orderCode}")
    suspend fun getGiftDetail(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String
    ): Response<GetUserOrderResponse>

    /** Approves the gift: its balances become coupons. */
    @POST("users/{userId}/orders/{orderCode}/approval")
    suspend fun approveGift(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String
    ): Response<Unit>

    /**
     * Creates a balance on the gift from a CreateExpenseRequest; expensesWithSubProducts is the
     * route whose body lists sub-products.
     */
    @POST("users/{userId}/orders/{orderCode}/expenses")
    suspend fun createExpense(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Body request: CreateExpenseRequest
    ): Response<Unit>

    @POST("users/{userId}/orders/{orderCode}/expenses/sub-products")
    suspend fun expensesWithSubProducts(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Body request: ExpensesWithSubProductsRequest
    ): Response<Unit>

    /**
     * Changes one existing balance of the gift, chosen by expenseId; the sub-product counterpart
     * follows.
     */
    @PUT("users/{userId}/orders/{orderCode}/expenses/{expenseId}")
    suspend fun updateExpense(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Path("expenseId") expenseId: Int,
        @Body request: UpdateExpenseRequest
    ): Response<Unit>

    /**
     * Uses the same address as updateExpense plus /sub-products, and takes the
     * ExpensesWithSubProductsRequest body also used for creation.
     */
    @PUT("users/{userId}/orders/{orderCode}/expenses/{expenseId}/sub-products")
    suspend fun updateExpensesWithSubProducts(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Path("expenseId") expenseId: Int,
        @Body request: ExpensesWithSubProductsRequest
    ): Response<Unit>

    /** Deletes one balance. */
    @DELETE("users/{userId}/orders/{orderCode}/expenses/{expenseId}")
    suspend fun deleteExpense(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Path("expenseId") expenseId: Int
    ): Response<Unit>

    /** Deletes the balances of one product. */
    @DELETE("users/{userId}/orders/{orderCode}/products/{productId}/expenses")
    suspend fun deleteProductExpenses(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Path("productId") productId: Int
    ): Response<Unit>

    /**
     * Returns the user's coupons across gifts; getGiftCoupons narrows this to one orderCode.
     */
    @GET("users/{userId}/coupons")
    suspend fun getCoupons(@Path("userId") userId: Int): Response<List<GetCouponsResponse>>

    @GET("users/{userId}/orders/{orderCode}/coupons")
    suspend fun getGiftCoupons(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String
    ): Response<List<GetCouponsResponse>>

    /**
     * Updates one coupon's state from the MarkCouponRequest body; couponId picks the coupon under
     * the user.
     */
    @PUT("users/{userId}/coupons/{couponId}")
    suspend fun markCoupon(
        @Path("userId") userId: Int,
        @Path("couponId") couponId: Int,
        @Body request: MarkCouponRequest
    ): Response<Unit>

    /** The sale points with these ids; none given: all of them. */
    @GET("sale-points")
    suspend fun getSalePoints(@Query("ids") ids: List<Int>): Response<List<GetSalePointsResponse>>

    /**
     * Returns the sale points of one product within one gift, so all three path values must be
     * given.
     */
    @GET("users/{userId}/orders/{orderCode}/products/{productId}/sale-points")
    suspend fun getEnterpriseSalePoints(
        @Path("userId") userId: Int,
        @Path("orderCode") orderCode: String,
        @Path("productId") productId: Int
    ): Response<List<GetEnterpriseSalePointsResponse>>

    /**
     * Not scoped to a user: the product catalog request is the same for everyone, and it still
     * goes through the pinned client.
     */
    @GET("products")
    suspend fun getProducts(): Response<List<GetProductResponse>>

    /**
     * Returns a single GetSubProductResponse for the product, not a list.
     */
    @GET("products/{productId}/sub-products")
    suspend fun getSubProducts(@Path("productId") productId: Int): Response<GetSubProductResponse>
}
