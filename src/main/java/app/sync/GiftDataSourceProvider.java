package app.sync;

import datasource.GiftPagingSource;

import kotlin.jvm.functions.Function0;

public final class GiftDataSourceProvider implements Function0 {

   public final GiftRepository giftRepository;

   public final int userId;

   public final int pageSize;

   public GiftDataSourceProvider(
      GiftRepository giftRepository, int userId, int pageSize
   ) {
      this.giftRepository = giftRepository;
      this.userId = userId;
      this.pageSize = pageSize;
   }

   /**
    * Each call builds a new GiftPagingSource with this provider's fixed user id and page size. Only
    * apiService comes from the repository.
    */
   @Override
   public final Object invoke() {
      return new GiftPagingSource(
         this.giftRepository.apiService, this.userId, this.pageSize
      );
   }
}
