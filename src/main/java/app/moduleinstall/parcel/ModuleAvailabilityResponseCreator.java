/*
 * Rebuilds a ModuleAvailabilityResponse from a Parcel. It walks tagged fields until the parcel
 * position reaches end, keeping a boolean for id 1 and an int for id 2.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
   public ModuleAvailabilityResponseCreator() {
   }

   /**
    * Returns a typed array of the requested size; every slot starts null.
    */
   @Override
   public final Object[] newArray(int size) {
      return new ModuleAvailabilityResponse[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.N(parcel);
      boolean field1 = false;
      int field2 = 0;

      // Each pass reads one header and routes by the id taken from it through v. Ids other than 1
      // and 2 go to M, and a repeated id overwrites the earlier value.
      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.D(parcel);
         int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.v(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               com.google.android.gms.common.internal.safeparcel.SafeParcelReader.M(parcel, header);
            } else {
               field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.F(parcel, header);
            }
         } else {
            field1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.w(parcel, header);
         }
      }

      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.u(parcel, end);
      // Absent fields keep their defaults, so an empty parcel yields false and 0.
      return new ModuleAvailabilityResponse(field1, field2);
   }
}
