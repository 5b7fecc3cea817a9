package app.sync;

import R5.c_2;
import R5.d_2;

import analytics.AnalyticsHelper;
import api.ApiService;
import datasource.GiftDataSource;

import m5.p_2;

import java.util.List;

public final class GiftRepository {

   public final GiftDataSource giftDataSource;

   public final AnalyticsHelper analyticsHelper;

   public final ApiService apiService;

   public List allGifts;

   public List filteredGifts;

   public final c_2 giftsState;

   public final c_2 errorState;

   public GiftRepository(
      GiftDataSource giftDataSource, AnalyticsHelper analyticsHelper, ApiService apiService
   ) {
      this.giftDataSource = giftDataSource;
      this.analyticsHelper = analyticsHelper;
      this.apiService = apiService;
      this.giftsState = d_2.a();
      this.errorState = d_2.a();

      // Both lists start as the same p_2.p reference, not separate copies. Any replacement must
      // assign each field on its own.
      this.allGifts = p_2.p;
      this.filteredGifts = this.allGifts;
   }
}
