/*
 * Holds a gift data source, an analytics helper and an API service, along with two replaceable
 * gift lists and two mutexes that the constructor creates unlocked.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import analytics.AnalyticsHelper;
import service.ApiService;
import datasource.GiftDataSource;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GiftRepository {

   public final GiftDataSource giftDataSource;

   public final AnalyticsHelper analyticsHelper;

   /**
    * GiftDataSourceProvider reads this field each time it builds a new GiftPagingSource.
    */
   public final ApiService apiService;

   public List allGifts;

   public List convertedGifts;

   public final Mutex allGiftsMutex;

   public final Mutex convertedGiftsMutex;

   public GiftRepository(
      GiftDataSource giftDataSource, AnalyticsHelper analyticsHelper, ApiService apiService
   ) {
      this.giftDataSource = giftDataSource;
      this.analyticsHelper = analyticsHelper;
      this.apiService = apiService;
      // Mutex(false) creates each lock in the unlocked state.
      this.allGiftsMutex = MutexKt.Mutex(false);
      this.convertedGiftsMutex = MutexKt.Mutex(false);

      // Both lists start as the same emptyList() reference, not separate copies. Any replacement
      // must assign each field on its own.
      this.allGifts = CollectionsKt.emptyList();
      this.convertedGifts = this.allGifts;
   }
}
