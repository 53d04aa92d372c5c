package zaldario.com.data;

import java.util.ArrayList;

/**
 * Order record; items is a raw ArrayList stored by reference and has no getter.
 */
public final class Order {

    public final String getOrderId() {
        return orderId;
    }

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getShippingAddress() {
        return shippingAddress;
    }

    public final void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final String getDeliveryDate() {
        return deliveryDate;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getTrackingNumber() {
        return trackingNumber;
    }

    public final void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public final String getCarrier() {
        return carrier;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public final void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * Billing address, coupon and note have setters but no getters; every field starts null.
     */
    private String orderId, customerId = null, customerName, shippingAddress,
            billingAddress, paymentMethod, currency, coupon, note,
            deliveryDate, trackingNumber, carrier;

    /**
     * Null until setItems runs; the list's element type is not enforced.
     */
    private ArrayList items;
}
