/*
 * Four credit-pack constants, each holding a store product id, a credit count and a discount
 * value, read through plain getters; VOUCHER has no product id and zero for both numbers.
 */
package purchase;

/**
 * The kinds of credit pack: the purchasable packs, by their store product id and size, and the voucher
 * entry. A pack with a discount shows it next to its price.
 */
public enum CreditPackType {
    VOUCHER(null, 0, 0),
    PACK_5("credits_pack_5", 5, 0),
    PACK_10("credits_pack_10", 10, 10),
    PACK_20("credits_pack_20", 20, 20);

    private final String sku;
    private final int size;
    private final int discount;

    CreditPackType(String sku, int size, int discount) {
        this.sku = sku;
        this.size = size;
        this.discount = discount;
    }

    public String getSku() {
        return sku;
    }

    public int getSize() {
        return size;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * The pack with this product id. Credits that came from no pack (a voucher or partner code, a
     * scan) count as VOUCHER.
     */
    public static CreditPackType enumOf(String sku) {
        for (CreditPackType type : values()) {
            // The null check skips VOUCHER. An unknown or null id matches nothing, so
            // "credits_pack_50" falls through to VOUCHER, while "credits_pack_10" returns PACK_10.
            if (type.sku != null && type.sku.equals(sku)) {
                return type;
            }
        }
        return VOUCHER;
    }
}
