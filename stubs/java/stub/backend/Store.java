// Stand-in for the MultiFlex app's REST backend (the real one can't be had here), used by tests and
// by the README's start command. This file: the in-memory state and every operation on it; each
// reply is computed from the state and the request.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.backend.Seed.Coupon;
import stub.backend.Seed.Expense;
import stub.backend.Seed.Gift;
import stub.backend.Seed.PreferenceGroup;
import stub.backend.Seed.Product;
import stub.backend.Seed.SubProduct;
import stub.backend.Seed.User;

/** Not thread-safe by itself: StubBackend holds the store's lock around each call. */
final class Store {
    static final int COUPON_NEW = 0, COUPON_USED = 10, COUPON_PREPARING = 20, COUPON_CANCELED = 30;
    static final int GIFT_COMPLETED = 10;
    static final int PHYSICAL = 1;
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    private static final int MAX_WRONG_CODES = 3;

    record SubProductInput(int subProductId, int quantity) {}

    private static final class Verification {
        final String id = UUID.randomUUID().toString();
        final User user;
        final String smsCode;
        final long expires;
        int wrongTries;

        Verification(User user, String smsCode, long expires) {
            this.user = user;
            this.smsCode = smsCode;
            this.expires = expires;
        }
    }

    final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Verification> verifications = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> devices = new HashMap<>();
    private int nextExpenseId = 1;
    private int nextCouponId = 1;

    static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return new Store(new Gson().fromJson(reader, Seed.class));
        }
    }

    private Store(Seed seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (User user : seed.users) {
            for (Gift gift : user.gifts) {
                gift.expires = now + gift.expiresInDays * DAY;
                gift.orderCreateDate = now - gift.createdDaysAgo * DAY;
                for (Expense expense : gift.expenses) nextExpenseId = Math.max(nextExpenseId, expense.id + 1);
            }
            for (Coupon coupon : user.coupons) {
                coupon.expires = now + coupon.expiresInDays * DAY;
                coupon.created = now - coupon.createdDaysAgo * DAY;
                coupon.used = coupon.usedDaysAgo == null ? null : now - coupon.usedDaysAgo * DAY;
                nextCouponId = Math.max(nextCouponId, coupon.id + 1);
            }
        }
    }

    /** A JSON object with its keys in the order given; null values are left out of the reply. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    // ---- sign-in and sessions

    Object login(String gsm) {
        User user = seed.users.stream().filter(u -> u.gsm.equals(gsm)).findFirst()
                .orElseThrow(() -> ApiError.badRequest("No user with this phone number"));
        verifications.values().removeIf(v -> v.user == user);
        String smsCode = String.format("%06d", random.nextInt(1_000_000));
        Verification verification = new Verification(user, smsCode, System.currentTimeMillis() + 3 * MINUTE);
        verifications.put(verification.id, verification);
        lastCodes.put(gsm, smsCode);
        System.out.println("[stub] one-time code for " + gsm + ": " + smsCode);
        return obj("expires", verification.expires, "verificationCode", verification.id);
    }

    Object confirmOtp(String verificationCode, String smsCode) {
        Verification verification = verifications.get(verificationCode);
        if (verification == null) throw ApiError.badRequest("Unknown verification, sign in again");
        if (verification.wrongTries >= MAX_WRONG_CODES) throw otpLimit();
        if (System.currentTimeMillis() > verification.expires) throw ApiError.badRequest("The code has expired");
        if (!verification.smsCode.equals(smsCode)) {
            if (++verification.wrongTries >= MAX_WRONG_CODES) throw otpLimit();
            throw ApiError.badRequest("Wrong code");
        }
        verifications.remove(verificationCode);
        return newSession(verification.user);
    }

    private static ApiError otpLimit() {
        return new ApiError(400, ApiError.OTP_LIMIT, "Too many wrong codes, sign in again");
    }

    Object loginTestUser(String gsm) {
        User user = seed.users.stream().filter(u -> u.gsm.equals(gsm) && gsm.equals(seed.testUser)).findFirst()
                .orElseThrow(() -> ApiError.badRequest("Only the test user can sign in without a code"));
        return newSession(user);
    }

    private Object newSession(User user) {
        String authorization = "Bearer " + UUID.randomUUID();
        sessions.put(authorization, user);
        return obj("id", user.id, "name", user.name, "surname", user.surname, "gsm", user.gsm,
                "authorization", authorization);
    }

    User sessionUser(String authorization) {
        return authorization == null ? null : sessions.get(authorization);
    }

    String lastCode(String gsm) {
        return lastCodes.get(gsm);
    }

    void checkContracts(User user) {
        if (!user.userAgreementApproved)
            throw new ApiError(400, ApiError.USER_AGREEMENT_REQUIRED, "The user agreement must be approved");
        if (!user.gdprApproved)
            throw new ApiError(400, ApiError.GDPR_REQUIRED, "The GDPR text must be approved");
    }

    // ---- user

    Object user(User user) {
        return obj("id", user.id, "name", user.name, "surname", user.surname, "gsm", user.gsm);
    }

    void saveDevice(User user, JsonObject device) {
        devices.put(user.id, device);
    }

    Object preferences(User user) {
        return user.notificationPreferences;
    }

    void updatePreference(User user, int groupId, int channel, boolean enabled) {
        PreferenceGroup group = user.notificationPreferences.stream().filter(g -> g.id == groupId).findFirst()
                .orElseThrow(() -> ApiError.notFound("No notification preference " + groupId));
        group.preferences.stream().filter(p -> p.channel == channel).findFirst()
                .orElseThrow(() -> ApiError.notFound("No channel " + channel + " in preference " + groupId))
                .enabled = enabled;
    }

    // ---- gifts

    Object gifts(User user) {
        return user.gifts.stream().filter(g -> !g.converted).map(this::giftView).toList();
    }

    Object convertedGifts(User user, int page, int size) {
        if (page < 1 || size < 1) throw ApiError.badRequest("page and size must be 1 or more");
        return user.gifts.stream().filter(g -> g.converted)
                .sorted(Comparator.comparingLong((Gift g) -> g.orderCreateDate).reversed())
                .skip((long) (page - 1) * size).limit(size).map(this::giftView).toList();
    }

    Object giftDetail(User user, String code) {
        Gift gift = gift(user, code);
        Map<String, Object> view = giftView(gift);
        // The gift's brands are its unconverted entries; every expense is a converted one (a balance), whose
        // sub-product id is 0 when its product is converted by amount.
        List<Object> expenses = new ArrayList<>();
        for (int productId : gift.brands)
            expenses.add(obj("id", productId, "isConverted", false, "productId", productId,
                    "couponType", product(productId, 500).couponType));
        gift.expenses.forEach(e -> expenses.add(obj("id", e.id, "isConverted", true,
                "amount", amountText(e.amount), "productId", e.productId, "couponType", e.couponType,
                "subProductId", e.subProductId == null ? 0 : e.subProductId)));
        view.put("expenses", expenses);
        return view;
    }

    private Map<String, Object> giftView(Gift gift) {
        Product hero = seed.products.stream().filter(p -> p.id == gift.heroProductId).findFirst().orElse(null);
        return obj("code", gift.code, "periodName", gift.periodName,
                "totalAmount", amountText(gift.totalAmount), "totalExpense", amountText(totalExpense(gift)),
                "expires", gift.expires, "orderCreateDate", gift.orderCreateDate,
                "heroProduct", hero == null ? null : obj("id", hero.id, "name", hero.name),
                "type", obj("code", gift.type), "status", obj("code", gift.status),
                "isApprovedByUser", gift.isApprovedByUser);
    }

    private Gift gift(User user, String code) {
        return user.gifts.stream().filter(g -> g.code.equals(code)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No gift " + code));
    }

    private static long totalExpense(Gift gift) {
        return gift.expenses.stream().mapToLong(e -> e.amount).sum();
    }

    // ---- expenses

    void createExpense(User user, String code, int productId, String amountText, int couponType) {
        Gift gift = openGift(user, code);
        Product product = product(productId, 400);
        long amount = amount(amountText);
        checkBalance(gift, amount, List.of());
        gift.expenses.add(expense(product.id, amount, couponType(couponType), null));
    }

    void createSubProductExpenses(User user, String code, List<SubProductInput> inputs, int couponType) {
        Gift gift = openGift(user, code);
        if (inputs == null || inputs.isEmpty()) throw ApiError.badRequest("No sub-products given");
        List<Expense> added = subProductExpenses(null, inputs, couponType(couponType));
        checkBalance(gift, added.stream().mapToLong(e -> e.amount).sum(), List.of());
        gift.expenses.addAll(added);
    }

    void updateExpense(User user, String code, int expenseId, String amountText, int couponType) {
        Gift gift = openGift(user, code);
        Expense expense = expense(gift, expenseId);
        if (expense.subProductId != null)
            throw ApiError.badRequest("Change sub-product expenses through their sub-products");
        long amount = amount(amountText);
        checkBalance(gift, amount, List.of(expense));
        expense.amount = amount;
        expense.couponType = couponType(couponType);
    }

    void updateSubProductExpenses(User user, String code, int expenseId, List<SubProductInput> inputs, int couponType) {
        Gift gift = openGift(user, code);
        Product product = product(expense(gift, expenseId).productId, 400);
        List<Expense> replaced = gift.expenses.stream()
                .filter(e -> e.productId == product.id && e.subProductId != null).toList();
        List<Expense> added = subProductExpenses(product, inputs == null ? List.of() : inputs, couponType(couponType));
        checkBalance(gift, added.stream().mapToLong(e -> e.amount).sum(), replaced);
        gift.expenses.removeAll(replaced);
        gift.expenses.addAll(added);
    }

    void deleteExpense(User user, String code, int expenseId) {
        Gift gift = openGift(user, code);
        gift.expenses.remove(expense(gift, expenseId));
    }

    void deleteProductExpenses(User user, String code, int productId) {
        Gift gift = openGift(user, code);
        product(productId, 404);
        gift.expenses.removeIf(e -> e.productId == productId);
    }

    /** One expense per sub-product unit, each with that sub-product's amount. */
    private List<Expense> subProductExpenses(Product only, List<SubProductInput> inputs, int couponType) {
        List<Expense> expenses = new ArrayList<>();
        for (SubProductInput input : inputs) {
            Product product = seed.products.stream().filter(p -> only == null || p == only)
                    .filter(p -> p.subProducts.stream().anyMatch(s -> s.id == input.subProductId())).findFirst()
                    .orElseThrow(() -> ApiError.badRequest("Unknown sub-product " + input.subProductId()));
            SubProduct subProduct = product.subProducts.stream()
                    .filter(s -> s.id == input.subProductId()).findFirst().get();
            if (input.quantity() < 1 || input.quantity() > 100) throw ApiError.badRequest("quantity must be 1 to 100");
            for (int i = 0; i < input.quantity(); i++) {
                expenses.add(expense(product.id, subProduct.amount, couponType, subProduct.id));
            }
        }
        return expenses;
    }

    private Expense expense(int productId, long amount, int couponType, Integer subProductId) {
        Expense expense = new Expense();
        expense.id = nextExpenseId++;
        expense.productId = productId;
        expense.amount = amount;
        expense.couponType = couponType;
        expense.subProductId = subProductId;
        return expense;
    }

    private static Expense expense(Gift gift, int expenseId) {
        return gift.expenses.stream().filter(e -> e.id == expenseId).findFirst()
                .orElseThrow(() -> ApiError.notFound("No expense " + expenseId + " in gift " + gift.code));
    }

    private Gift openGift(User user, String code) {
        Gift gift = gift(user, code);
        if (gift.isApprovedByUser) throw ApiError.badRequest("The gift is already approved");
        return gift;
    }

    private static void checkBalance(Gift gift, long amount, List<Expense> excluded) {
        long spent = totalExpense(gift) - excluded.stream().mapToLong(e -> e.amount).sum();
        if (amount > gift.totalAmount - spent)
            throw ApiError.badRequest("Amount exceeds the remaining balance of " + (gift.totalAmount - spent));
    }

    /**
     * The lira of an amount as the app sends it: kuruş digits, then optionally the currency code
     * ("20000TRY" is 200 lira). The store keeps whole lira.
     */
    private static long amount(String text) {
        if (text != null) text = text.replaceFirst("TRY$", "");
        if (text == null || !text.matches("\\d{1,14}") || Long.parseLong(text) == 0 || Long.parseLong(text) % 100 != 0)
            throw ApiError.badRequest("Amount must be a positive whole number of lira");
        return Long.parseLong(text) / 100;
    }

    /** Lira as the API writes an amount: with two decimals ("200.00"). */
    private static String amountText(long lira) {
        return lira + ".00";
    }

    private static int couponType(int type) {
        if (type < 1 || type > 3) throw ApiError.badRequest("Unknown coupon type " + type);
        return type;
    }

    // ---- approval and coupons

    void approveGift(User user, String code) {
        Gift gift = openGift(user, code);
        if (gift.expenses.isEmpty()) throw ApiError.badRequest("The gift has no expenses to approve");
        long now = System.currentTimeMillis();
        for (Expense expense : gift.expenses) {
            Coupon coupon = new Coupon();
            coupon.id = nextCouponId++;
            coupon.orderCode = gift.code;
            coupon.productId = expense.productId;
            coupon.expenseId = expense.id;
            coupon.status = expense.couponType == PHYSICAL ? COUPON_PREPARING : COUPON_NEW;
            coupon.amount = expense.amount;
            coupon.code = "MF" + Long.toString(1_000_000_000L + random.nextInt(2_000_000_000), 36).toUpperCase();
            coupon.type = expense.couponType;
            coupon.expires = now + 365 * DAY;
            coupon.created = now;
            coupon.subProductDescription = expense.subProductId == null ? null : product(expense.productId, 400)
                    .subProducts.stream().filter(s -> s.id == expense.subProductId).findFirst().get().description;
            user.coupons.add(coupon);
        }
        gift.isApprovedByUser = true;
        gift.converted = true;
        gift.status = GIFT_COMPLETED;
    }

    Object coupons(User user, String orderCode) {
        if (orderCode != null) gift(user, orderCode);
        return user.coupons.stream().filter(c -> orderCode == null || c.orderCode.equals(orderCode))
                .sorted(Comparator.comparingLong((Coupon c) -> c.created).reversed())
                .map(c -> couponView(user, c)).toList();
    }

    private Object couponView(User user, Coupon coupon) {
        Gift gift = gift(user, coupon.orderCode);
        return obj("id", coupon.id, "amount", amountText(coupon.amount), "code", coupon.code,
                "type", coupon.type, "expires", coupon.expires, "created", coupon.created, "used", coupon.used,
                "order", obj("code", gift.code, "status", obj("code", gift.status), "type", obj("code", gift.type),
                        "periodName", gift.periodName, "createDate", gift.orderCreateDate),
                "productId", coupon.productId, "expenseId", coupon.expenseId, "salePointId", coupon.salePointId,
                "status", obj("code", coupon.status), "subProductDescription", coupon.subProductDescription,
                "codeUsageDetails", coupon.codeUsageDetails);
    }

    void markCoupon(User user, int couponId, boolean used) {
        Coupon coupon = user.coupons.stream().filter(c -> c.id == couponId).findFirst()
                .orElseThrow(() -> ApiError.notFound("No coupon " + couponId));
        if (coupon.status == COUPON_CANCELED) throw ApiError.badRequest("A canceled coupon can't be marked");
        coupon.status = used ? COUPON_USED : COUPON_NEW;
        coupon.used = used ? System.currentTimeMillis() : null;
        if (!used) coupon.salePointId = null;
    }

    // ---- products and sale points

    Object products() {
        return seed.products.stream().map(p -> obj("id", p.id, "name", p.name, "imageUrl", p.imageUrl,
                "tags", seed.tags.stream().filter(t -> p.tagIds.contains(t.id)).toList(),
                "termsOfUseUrl", p.termsOfUseUrl, "description", p.description, "couponType", p.couponType,
                "hasSubProducts", !p.subProducts.isEmpty(), "isInstantlySupplied", p.isInstantlySupplied)).toList();
    }

    Object subProducts(int productId) {
        Product product = product(productId, 404);
        return obj("productId", product.id, "subProducts", product.subProducts.stream()
                .map(s -> obj("id", s.id, "amount", amountText(s.amount), "description", s.description)).toList());
    }

    Object salePoints(List<Integer> ids) {
        return seed.salePoints.stream().filter(s -> ids.isEmpty() || ids.contains(s.id)).toList();
    }

    Object enterpriseSalePoints(User user, String code, int productId) {
        gift(user, code);
        return product(productId, 404).enterpriseSalePoints.stream().map(name -> obj("name", name)).toList();
    }

    private Product product(int productId, int status) {
        return seed.products.stream().filter(p -> p.id == productId).findFirst()
                .orElseThrow(() -> new ApiError(status, 0, "No product " + productId));
    }
}
