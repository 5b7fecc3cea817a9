// Stand-in for the MultiFlex app's REST backend (the real one can't be had here), used by tests and
// by the README's start command. This file: the shape of stubs/seed.json, which is also the
// backend's live in-memory state once loaded.
package stub.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names are the seed file's keys. Dates are seeded as days relative to start-up
 * (expiresInDays, createdDaysAgo, usedDaysAgo) and turned into epoch millis by Store.
 */
final class Seed {
    String testUser;
    List<User> users = new ArrayList<>();
    List<Tag> tags = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<SalePoint> salePoints = new ArrayList<>();

    static final class User {
        int id;
        String name;
        String surname;
        String gsm;
        boolean userAgreementApproved;
        boolean gdprApproved;
        List<PreferenceGroup> notificationPreferences = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
    }

    static final class Tag {
        int id;
        String name;
    }

    static final class Product {
        int id;
        String name;
        String imageUrl;
        List<Integer> tagIds = new ArrayList<>();
        String termsOfUseUrl;
        String description;
        int couponType;
        boolean isInstantlySupplied;
        List<SubProduct> subProducts = new ArrayList<>();
        List<String> enterpriseSalePoints = new ArrayList<>();
    }

    static final class SubProduct {
        int id;
        long amount;
        String description;
    }

    static final class SalePoint {
        int id;
        String name;
    }

    static final class Gift {
        String code;
        String periodName;
        long totalAmount;
        int type;
        int status;
        int expiresInDays;
        int createdDaysAgo;
        int heroProductId;
        boolean isApprovedByUser;
        boolean converted;
        /** The products (ids) the gift may be converted into: its brands. */
        List<Integer> brands = new ArrayList<>();
        List<Expense> expenses = new ArrayList<>();
        long expires;
        long orderCreateDate;
    }

    static final class Expense {
        int id;
        int productId;
        long amount;
        int couponType;
        Integer subProductId;
    }

    static final class Coupon {
        int id;
        String orderCode;
        int productId;
        Integer expenseId;
        Integer salePointId;
        int status;
        long amount;
        String code;
        int type;
        int expiresInDays;
        int createdDaysAgo;
        Integer usedDaysAgo;
        String subProductDescription;
        UsageDetails codeUsageDetails;
        long expires;
        long created;
        Long used;
    }

    /** type 10: value is a link; type 20: value is a pin. */
    static final class UsageDetails {
        int type;
        String value;
    }

    static final class PreferenceGroup {
        int id;
        String label;
        List<Preference> preferences = new ArrayList<>();
    }

    /** channel 1 SMS, 2 EMAIL, 3 PUSH. */
    static final class Preference {
        int channel;
        boolean enabled;
    }
}
