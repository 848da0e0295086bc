/*
 * Rebuilds a ModuleInstallResponse from a Parcel. Id 1 holds an int and id 2 a boolean, the
 * reverse of the availability creator's order.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
   public ModuleInstallResponseCreator() {
   }

   /**
    * Returns a typed array of the requested size; slots start null.
    */
   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallResponse[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.N(parcel);
      int field1 = 0;
      boolean field2 = false;

      // Loops until the parcel position reaches end; unknown ids go to M and repeated ids
      // overwrite.
      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.D(parcel);
         int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.v(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               com.google.android.gms.common.internal.safeparcel.SafeParcelReader.M(parcel, header);
            } else {
               field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.w(parcel, header);
            }
         } else {
            field1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.F(parcel, header);
         }
      }

      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.u(parcel, end);
      // Missing fields fall back to 0 and false, and the constructor takes them in id order.
      return new ModuleInstallResponse(field1, field2);
   }
}
