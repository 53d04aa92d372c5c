/*
 * Tag placed on a picture, holding a pin rectangle plus product, brand, category, city and tag
 * identifiers, that Android can pass between components as a Parcelable. writeToParcel and the
 * private Parcel constructor must handle the fields in the same sequence: the rectangle first
 * inside a Bundle, then seven Strings. NetTagInfoCreator rebuilds instances through the package
 * constructor.
 */
package zaldario.com.data;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class NetTagInfo
		implements Parcelable {

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new NetTagInfoCreator();

    public final String getCityCode() {
        return cityCode;
    }

    public final void setPinPosition(RectF pin) {
		pinPosition = pin;
	}

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final String getProductId() {
		return productId;
	}

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductId(String productId) {
		this.productId = productId;
	}

    public final String getBrandId() {
		return brandId;
	}

    public final void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public final String getCategoryId() {
		return categoryId;
	}

    public final void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

    public final String getKnowCategoryId() {
		return knowCategoryId;
	}

    public final void setKnowCategoryId(String knowCategoryId) {
		this.knowCategoryId = knowCategoryId;
	}

	public final RectF getPinPosition() {
		return pinPosition;
	}

    public final void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public final String getTagId() {
        return tagId;
    }

	@Override
    public void writeToParcel(Parcel out, int flags) {
		Bundle bundle = new Bundle();
		// The RectF travels inside a Bundle rather than directly, so the reading side must call
		// readBundle first to stay aligned with the Strings that follow.
		bundle.putParcelable("pinPosition", pinPosition);
		out.writeBundle(bundle);
		// This order (productId, productName, brandId, categoryId, knowCategoryId, cityCode,
		// tagId) must match the reads in the Parcel constructor; reordering only one side shifts
		// each value into the wrong field.
		out.writeString(productId);
		out.writeString(productName);
		out.writeString(brandId);
		out.writeString(categoryId);
		out.writeString(knowCategoryId);
		out.writeString(cityCode);
		out.writeString(tagId);
	}
	
	private NetTagInfo(Parcel in) {
		Bundle bundle = in.readBundle();
		// If pinPosition was null when written, the Bundle holds null and this reads back null.
		pinPosition = (RectF) bundle.getParcelable("pinPosition");
		productId = in.readString();
		productName = in.readString();
		brandId = in.readString();
		categoryId = in.readString();
		knowCategoryId = in.readString();
		cityCode = in.readString();
		tagId = in.readString();
	}

	// Entry point for the package's Parcelable creator; the byte is not used
	NetTagInfo(Parcel in, byte unused) {
		this(in);
	}

	public NetTagInfo() {
	}

	private RectF pinPosition;
	private String productId, productName, brandId, categoryId, knowCategoryId, cityCode, tagId;
}
