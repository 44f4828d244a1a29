/*
 * Describes a call-to-action with a type, title and value, read from JSON and passed as a
 * Parcelable. The nested Type enum maps JSON names such as code_reveal to its constants and back
 * through one shared map. The Parcel stores the constant's Java name instead.
 */
package rest.com.rest.benefits.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class Cta implements Parcelable {

	public static Cta INVALID = new Cta();

	@JsonProperty("type")
	private Type type;
	@JsonProperty("title")
	private String title;
	@JsonProperty("value")
	private String value;

	protected Cta(Parcel in) {
		this.title = in.readString();
		this.value = in.readString();
		String typeName = in.readString();
		// valueOf means the Parcel holds names like COUPON rather than JSON names like
		// code_reveal, and the null check restores a missing type as null.
		this.type = typeName == null ? null : Type.valueOf(typeName);
	}

	public Cta() {
	}

	public String getTitle() {
		return title;
	}

	public Type getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.value);
		// INVALID and other CTAs without a type are written as null
		dest.writeString(this.type == null ? null : this.type.name());
	}

	public enum Type {

		COUPON, DEEPLINK, EXTERNAL, ACCEPT_AND_CLOSE;

		private static Map<String, Type> namesMap = new HashMap<>();

		static {
			namesMap.put("code_reveal", COUPON);
			namesMap.put("deeplink", DEEPLINK);
			namesMap.put("external_link", EXTERNAL);
			namesMap.put("accept_and_close", ACCEPT_AND_CLOSE);
		}

		@JsonCreator
		public static Type forValue(String value) {
			// Lower-cases first, so DeepLink finds DEEPLINK. An unknown name returns null, and
			// value must not be null.
			return namesMap.get(value.toLowerCase());
		}

		@JsonValue
		public String toString() {

			// Searches the map for this constant, so COUPON gives code_reveal. Every constant is
			// mapped, so the current map never reaches the empty-string fallback.
			for (Map.Entry<String, Type> entry : namesMap.entrySet()) {
				if (entry.getValue() == this) {
					return entry.getKey();
				}
			}
			return "";
		}
	}

	public static final Creator<Cta> CREATOR = new Creator<Cta>() {
		@Override
		public Cta createFromParcel(Parcel source) {
			return new Cta(source);
		}

		@Override
		public Cta[] newArray(int size) {
			return new Cta[size];
		}
	};
}
