/*
 * Holds a purchasable credit pack that Realm can store and Android can pass through a Parcel. A
 * pack is built either from billing SkuDetails, which fills SKU, price, currency, amount and title
 * and then derives a per-unit price, or from a CreditPackType, which sets only the SKU and the
 * pack. The pack type is kept out of both Realm storage and the Parcel, so getPack looks it up
 * again from the SKU on first use. Fields are always read and written through the
 * realmGet$/realmSet$ accessors.
 */
package com.evveria.app.ui.main.preferences.credits.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.billingclient.api.SkuDetails;

import purchase.CreditPackType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_evveria_app_ui_main_preferences_credits_model_CreditPackRealmProxyInterface;

/**
 * A purchasable credit pack, built either from billing SKU details or from a local pack type.
 */
public class CreditPack extends RealmObject implements Parcelable, com_evveria_app_ui_main_preferences_credits_model_CreditPackRealmProxyInterface {
    /**
     * Rebuilds packs from Parcels produced by writeToParcel.
     */
    public static final Creator<CreditPack> CREATOR = new Creator<CreditPack>() {
        @Override
        public CreditPack createFromParcel(Parcel in) {
            return new CreditPack(in);
        }

        @Override
        public CreditPack[] newArray(int size) {
            return new CreditPack[size];
        }
    };

    /**
     * Key that getPack turns into a CreditPackType, so it must be set before getPack or
     * calculatePricePerUnit runs.
     */
    private String sku;
    private String price;
    private String name;
    private String currency;
    /**
     * From SkuDetails this holds getPriceAmountMicros, so it is in micro-units of the currency
     * (1,000,000 per whole unit, e.g. 9,990,000 for 9.99).
     */
    private float amount;
    /**
     * Set only by setDiscount: the given price minus amount, negative when the given price is
     * lower.
     */
    private float discount;
    /**
     * amount divided by the pack size, in the same micro-units as amount.
     */
    private float pricePerUnit;
    @Ignore
    private CreditPackType pack;

    /**
     * No-argument constructor that Realm needs to read objects back; every field starts null or
     * zero.
     */
    public CreditPack() {}

    /**
     * Reads in exactly the order writeToParcel writes: sku, price, name, currency, then amount,
     * discount, pricePerUnit; changing one side alone misaligns every later field.
     */
    protected CreditPack(Parcel in) {
        realmSet$sku(in.readString());
        realmSet$price(in.readString());
        realmSet$name(in.readString());
        realmSet$currency(in.readString());
        realmSet$amount(in.readFloat());
        realmSet$discount(in.readFloat());
        realmSet$pricePerUnit(in.readFloat());
    }

    /**
     * The constructor used to get the product details from the Google Billing library.
     *
     * @param details: The SkuDetails of the Google product.
     */
    public CreditPack(SkuDetails details) {
        realmSet$sku(details.getSku());
        realmSet$price(details.getPrice());

        realmSet$currency(details.getPriceCurrencyCode());
        // The micros value is widened from long to float, so amount and all values derived from it
        // stay in micro-units.
        realmSet$amount(details.getPriceAmountMicros());

        realmSet$name(details.getTitle());

        // Must stay last: it needs amount set above and the SKU set first, so that getPack can
        // find the pack size.
        calculatePricePerUnit();
    }

    /**
     * The constructor used to get the local Credit Pack data.
     *
     * @param pack: The pack type whose SKU identifies this Credit Pack.
     */
    public CreditPack(CreditPackType pack) {
        // Only pack and sku are set; price, name and currency stay null and the float fields stay
        // 0.
        this.pack = pack;
        realmSet$sku(pack.getSku());
    }

    /**
     * Example: an amount of 9,990,000 and a pack size of 100 give 99,900 micro-units per credit.
     * The size comes from getPack, so this relies on the SKU mapping to a pack type.
     */
    private void calculatePricePerUnit() {
        float price = realmGet$amount();
        int size = getPack().getSize();

        float amountPerUnit = price / size;
        realmSet$pricePerUnit(amountPerUnit);
    }

    /**
     * Gets the currency with which to settle the product.
     *
     * @return: The currency with which to settle the product.
     */
    public String getCurrency() {
        return realmGet$currency();
    }

    /**
     * Gets the difference between a given price and the amount of this Credit Pack.
     *
     * @return: The difference between the prices.
     */
    public float getDiscount() {
        return realmGet$discount();
    }

    /**
     * Gets the price of one unit of the pack.
     *
     * @return: The price of one unit.
     */
    public float getPricePerUnit() {
        return realmGet$pricePerUnit();
    }

    /**
     * Gets the amount of the product.
     *
     * @return: The amount of the product.
     */
    public float getAmount() {
        return realmGet$amount();
    }

    /**
     * Gets the pack type, resolving it from the SKU when it is not set yet.
     *
     * @return: The pack type.
     */
    public CreditPackType getPack() {
        // The first call after a Parcel or Realm load looks the type up from the SKU and caches it
        // here for later calls.
        if (pack == null) {
            pack = CreditPackType.enumOf(realmGet$sku());
        }

        return pack;
    }

    @Override
    public void realmSet$amount(float price) {
        this.amount = price;
    }

    @Override
    public float realmGet$amount() {
        return this.amount;
    }

    @Override
    public void realmSet$discount(float price) {
        this.discount = price;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public float realmGet$discount() {
        return discount;
    }

    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public void realmSet$pricePerUnit(float price) {
        this.pricePerUnit = price;
    }

    @Override
    public void realmSet$sku(String productId) {
        this.sku = productId;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public float realmGet$pricePerUnit() {
        return this.pricePerUnit;
    }

    @Override
    public String realmGet$sku() {
        return this.sku;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$sku());
        dest.writeString(realmGet$price());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$currency());
        dest.writeFloat(realmGet$amount());
        dest.writeFloat(realmGet$discount());
        dest.writeFloat(realmGet$pricePerUnit());
    }

    /**
     * Sets the discount as the difference between the given price and the amount.
     *
     * @param price: The price value.
     */
    public void setDiscount(float price) {
        // Example: a price of 12,000,000 with an amount of 9,990,000 stores 2,010,000; the result
        // is a raw difference in the same units, not a percentage.
        float discountedPrice = price;
        float basePrice = realmGet$amount();
        float realDiscount = discountedPrice - basePrice;

        realmSet$discount(realDiscount);
    }
}
