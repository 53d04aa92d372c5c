/*
 * Mutable record of a user account as the backend returns it, holding an id, nickname, token,
 * phone, email, city, sex, carrier and profile picture. Values pass through the accessors
 * unchanged. billingAddress, coupon and note can be written but have no getter, so their values
 * stay inside the object.
 */
package zaldario.com.data;

import java.util.ArrayList;

/**
 * A user as the backend describes it; items is a raw ArrayList stored by reference and has no getter.
 */
public final class Order {

    public final String getUserId() {
        return userId;
    }

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The token is returned exactly as stored and is null until setToken is called; nothing here
     * checks its format or age.
     */
    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getCellPhone() {
        return cellPhone;
    }

    public final void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * sex is a String here but an int in AdSlot, so moving a value between the two needs an
     * explicit conversion.
     */
    public final String getSex() {
        return sex;
    }

    public final void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final String getCity() {
        return city;
    }

    public final void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public final String getEmail() {
        return email;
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

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * The explicit null on nickName matches the default; every String field here starts null.
     */
    private String userId, nickName = null, token, cellPhone,
            billingAddress, sex, profileImageUrl, coupon, note,
            city, email, carrier;

    private ArrayList items;
}
