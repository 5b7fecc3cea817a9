package app.coupon.detail

import app.sync.PageCacheRefresher
import app.ui.FlowSource

suspend fun loadPage(loader: CouponDetailViewModel, pageNumber: Int) {
    // Refreshes only the one given page; updates are collected with code 0.
    FlowSource(PageCacheRefresher(loader.couponRepository, listOf(pageNumber)))
        .emitTo(CouponDetailUpdateCollector(loader, 0))
}
