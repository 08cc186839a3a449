/*
 * Unwraps VersionedParcelable objects carried as ParcelImpl, either directly or from a Bundle
 * stored under a key, where the ParcelImpl sits under the inner key "a".
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelHelper {

	private ParcelHelper(){}

	public static <T extends VersionedParcelable> T fromParcel(Parcelable parcelable) {
		if (parcelable instanceof ParcelImpl) {
			return ((ParcelImpl)parcelable).getVersionedParcel();
		} else {
			throw new IllegalArgumentException("Invalid parcel");
		}
	}

	public static <T extends VersionedParcelable> T fromBundle(Bundle bundle, String key) {
		try {
			Bundle bundleField = bundle.getParcelable(key);
			if (bundleField == null) {
				return null;
			} else {
				bundleField.setClassLoader(ParcelHelper.class.getClassLoader());

				Parcelable impl = bundleField.getParcelable("a");
				return fromParcel(impl);
			}
		} catch (RuntimeException e) {
			return null;
		}
	}
}
