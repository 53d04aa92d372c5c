package zaldario.com.data;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a pin rectangle and seven strings; the parcel layout is fixed by
 * writeToParcel and the private constructor.
 */
public class NetTagInfo
		implements Parcelable {

    /**
     * Raw Creator type; createFromParcel returns Object, so readers must cast to NetTagInfo.
     */
    public static final Parcelable.Creator CREATOR = new NetTagInfoCreator();

    public final String getCityCode() {
        return sixth;
    }

    public final void setPinPosition(RectF pin) {
		pinPosition = pin;
	}

    public final void setCityCode(String sixth) {
        this.sixth = sixth;
    }

    public final String getProductId() {
		return first;
	}

    public final void setProductName(String second) {
        this.second = second;
    }

    public final String getProductName() {
        return second;
    }

    public final void setProductId(String first) {
		this.first = first;
	}

    public final String getBrandId() {
		return third;
	}

    public final void setBrandId(String third) {
		this.third = third;
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public final String getCategoryId() {
		return fourth;
	}

    public final void setCategoryId(String fourth) {
		this.fourth = fourth;
	}

    public final String getKnowCategoryId() {
		return fifth;
	}

    public final void setKnowCategoryId(String fifth) {
		this.fifth = fifth;
	}

	public final RectF getPinPosition() {
		return pinPosition;
	}

    public final void setLink(String seventh) {
        this.seventh = seventh;
    }

    public final String getLink() {
        return seventh;
    }

	@Override
    public void writeToParcel(Parcel out, int flags) {
		// The rectangle travels inside a Bundle so a null pin is written and read back without a
		// separate presence flag.
		Bundle bundle = new Bundle();
		bundle.putParcelable("pinPosition", pinPosition);
		out.writeBundle(bundle);
		// The strings must be read back in exactly this order; reordering or inserting a field
		// here without the same change in the constructor shifts every later value.
		out.writeString(first);
		out.writeString(second);
		out.writeString(third);
		out.writeString(fourth);
		out.writeString(fifth);
		out.writeString(sixth);
		out.writeString(seventh);
	}
	
	private NetTagInfo(Parcel in) {
		// Reads mirror writeToParcel: the bundle first, then the seven strings in the same order.
		Bundle bundle = in.readBundle();
		// Yields null when the pin was null at write time, because the bundle then holds a null
		// value.
		pinPosition = (RectF) bundle.getParcelable("pinPosition");
		first = in.readString();
		second = in.readString();
		third = in.readString();
		fourth = in.readString();
		fifth = in.readString();
		sixth = in.readString();
		seventh = in.readString();
	}

	// Entry point for the package's Parcelable creator; the byte is not used
	NetTagInfo(Parcel in, byte unused) {
		this(in);
	}

	/**
	 * Leaves every field null, including the pin.
	 */
	public NetTagInfo() {
	}

	private RectF pinPosition;
	private String first, second, third, fourth, fifth, sixth, seventh;
}
