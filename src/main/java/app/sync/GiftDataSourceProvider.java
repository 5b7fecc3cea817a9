package app.sync;

import datasource.GiftPagingSource;

public final class GiftDataSourceProvider implements kotlin.jvm.functions.Function0 {

   public final GiftRepository giftRepository;

   public final int offset;

   public final int limit;

   public GiftDataSourceProvider(
      GiftRepository giftRepository, int offset, int limit
   ) {
      this.giftRepository = giftRepository;
      this.offset = offset;
      this.limit = limit;
   }

   /**
    * Each call builds a new GiftPagingSource with this provider's fixed offset and limit. Only
    * apiService comes from the repository.
    */
   @Override
   public final Object invoke() {
      GiftRepository giftRepository = this.giftRepository;

      return new GiftPagingSource(
         giftRepository.apiService, this.offset, this.limit
      );
   }
}
