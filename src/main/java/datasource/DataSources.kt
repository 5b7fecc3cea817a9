package datasource

import service.ApiService

/** The gift and expense calls of the backend (app.sync.GiftRepository). */
class GiftDataSource(val api: ApiService)

/** The coupon and sale point calls of the backend (app.sync.CouponRepository). */
class CouponDataSource(val api: ApiService)

/** The product calls of the backend (app.sync.ProductRepository). */
class ProductDataSource(val api: ApiService)
