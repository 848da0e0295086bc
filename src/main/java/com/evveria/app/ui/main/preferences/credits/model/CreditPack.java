package com.evveria.app.ui.main.preferences.credits.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.billingclient.api.SkuDetails;

import purchase.CreditPackType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.h4_2;

/**
 * A purchasable credit pack, built either from billing SKU details or from a local pack type.
 */
public class CreditPack extends RealmObject implements Parcelable, h4_2 {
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

    private String sku;
    private String price;
    private String name;
    private String currency;
    private float amount;
    private float discount;
    private float pricePerUnit;
    @Ignore
    private CreditPackType pack;

    public CreditPack() {}

    protected CreditPack(Parcel in) {
        j(in.readString());
        v(in.readString());
        realmSet$name(in.readString());
        m(in.readString());
        a(in.readFloat());
        c(in.readFloat());
        g(in.readFloat());
    }

    /**
     * The constructor used to get the product details from the Google Billing library.
     *
     * @param details: The SkuDetails of the Google product.
     */
    public CreditPack(SkuDetails details) {
        j(details.d());
        v(details.a());

        m(details.c());
        a(details.b());

        realmSet$name(details.e());

        calculatePricePerUnit();
    }

    /**
     * The constructor used to get the local Credit Pack data.
     *
     * @param pack: The pack type whose SKU identifies this Credit Pack.
     */
    public CreditPack(CreditPackType pack) {
        this.pack = pack;
        j(pack.getSku());
    }

    private void calculatePricePerUnit() {
        float price = b();
        int size = getPack().getSize();

        float amountPerUnit = price / size;
        g(amountPerUnit);
    }

    /**
     * Gets the currency with which to settle the product.
     *
     * @return: The currency with which to settle the product.
     */
    public String getCurrency() {
        return f();
    }

    /**
     * Gets the difference between a given price and the amount of this Credit Pack.
     *
     * @return: The difference between the prices.
     */
    public float getDiscount() {
        return e();
    }

    /**
     * Gets the price of one unit of the pack.
     *
     * @return: The price of one unit.
     */
    public float getPricePerUnit() {
        return s();
    }

    /**
     * Gets the amount of the product.
     *
     * @return: The amount of the product.
     */
    public float getAmount() {
        return b();
    }

    /**
     * Gets the pack type, resolving it from the SKU when it is not set yet.
     *
     * @return: The pack type.
     */
    public CreditPackType getPack() {
        if (pack == null) {
            pack = CreditPackType.enumOf(u());
        }

        return pack;
    }

    @Override
    public void a(float price) {
        this.amount = price;
    }

    @Override
    public float b() {
        return this.amount;
    }

    @Override
    public void c(float price) {
        this.discount = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float e() {
        return discount;
    }

    @Override
    public String f() {
        return this.currency;
    }

    @Override
    public void g(float price) {
        this.pricePerUnit = price;
    }

    @Override
    public void j(String productId) {
        this.sku = productId;
    }

    @Override
    public void m(String currency) {
        this.currency = currency;
    }

    @Override
    public String p() {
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
    public float s() {
        return this.pricePerUnit;
    }

    @Override
    public String u() {
        return this.sku;
    }

    @Override
    public void v(String price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(u());
        dest.writeString(p());
        dest.writeString(realmGet$name());
        dest.writeString(f());
        dest.writeFloat(b());
        dest.writeFloat(e());
        dest.writeFloat(s());
    }

    /**
     * Sets the discount as the difference between the given price and the amount.
     *
     * @param price: The price value.
     */
    public void setDiscount(float price) {
        float discountedPrice = price;
        float basePrice = b();
        float realDiscount = discountedPrice - basePrice;

        c(realDiscount);
    }
}
