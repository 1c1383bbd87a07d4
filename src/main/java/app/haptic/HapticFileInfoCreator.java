/*
 * Parcelable creator that rebuilds HapticFileInformation from a Parcel through its Parcel
 * constructor. Because the raw interface is implemented, the overrides return Object and forward
 * to the typed helpers.
 */
package app.haptic;

import android.os.Parcel;
import android.os.Parcelable;

import com.immersion.hapticmediasdk.models.HapticFileInformation;

public final class HapticFileInfoCreator implements Parcelable.Creator {
  public HapticFileInformation createInfo(final Parcel parcel) {
    return new HapticFileInformation(parcel);
  }

  public HapticFileInformation[] newInfoArray(final int i) {
    // The entries of the new array start out null.
    return new HapticFileInformation[i];
  }

  @Override
  public Object createFromParcel(final Parcel parcel) {
    return createInfo(parcel);
  }

  @Override
  public Object[] newArray(final int i) {
    return newInfoArray(i);
  }
}
