package zaldario.com.data;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Place record with mixed types: rating stays a String while the counts are ints.
 */
public final class Venue {

    public final String getName() {
        return name;
    }

    public final void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The Point is kept by reference, so later changes by the caller show through getLocation.
     */
    public final void setLocation(Point location) {
        this.location = location;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Raw ArrayList stored by reference; element type is not enforced and the list may be null.
     */
    public final void setPhotos(ArrayList photos) {
        this.photos = photos;
    }

    public final void setOpen(boolean open) {
        this.open = open;
    }

    public final String getAddress() {
        return address;
    }

    public final void setPriceLevel(int priceLevel) {
        this.priceLevel = priceLevel;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setHours(String hours) {
        this.hours = hours;
    }

    public final String getHours() {
        return hours;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the same list instance, so changes made through it alter this venue's list.
     */
    public final ArrayList getPhotos() {
        return photos;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPhoto() {
        return photo;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }

    public final int getReviewCount() {
        return reviewCount;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getPriceLevel() {
        return priceLevel;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final String getDescription() {
        return description;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final Point getLocation() {
        return location;
    }

    public final void setFax(String fax) {
        this.fax = fax;
    }

    public final String getWebsite() {
        return website;
    }

    public final void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public final String getCategory() {
        return category;
    }

    public final void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public final String getRating() {
        return rating;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final String getMapUrl() {
        return mapUrl;
    }

    public final String getPlaceId() {
        return placeId;
    }

    public final String getItemType() {
        return shortName;
    }

    /**
     * Email and fax can be set but this class has no getter for them.
     */
    private String name, category, address, phone, hours, website,
            email, description, photo, fax, placeId, rating, shortName, mapUrl;
    private Point location;
    /**
     * Counts default to 0, which is the same value as an explicit zero set by a caller.
     */
    private int reviewCount, priceLevel;
    /**
     * Defaults to false; this class exposes no getter for it.
     */
    private boolean open;
    private ArrayList photos;
    private long timestamp;
}
