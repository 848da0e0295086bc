/*
 * Rebuilds a ModuleInstallStatusUpdate from a Parcel with five tagged fields. Ids 1, 2 and 5 are
 * ints and ids 3 and 4 are boxed Longs, all passed to the constructor in id order.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
   public ModuleInstallStatusUpdateCreator() {
   }

   /**
    * Returns a typed array of the requested size; slots start null.
    */
   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallStatusUpdate[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.N(parcel);
      int field1 = 0;
      // The two Long fields are boxed so an absent id stays null instead of becoming 0; field3 is
      // only seeded from field4's null.
      Long field4 = null;
      Long field3 = field4;
      int field5 = 0;
      int field2 = 0;

      // The nested checks route by id: 1, 2 and 5 through F, 3 and 4 through J, and anything else
      // through M. A repeated id keeps its last value.
      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.D(parcel);
         int fieldId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.v(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.M(parcel, header);
                     } else {
                        field5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.F(parcel, header);
                     }
                  } else {
                     field4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.J(parcel, header);
                  }
               } else {
                  field3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.J(parcel, header);
               }
            } else {
               field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.F(parcel, header);
            }
         } else {
            field1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.F(parcel, header);
         }
      }

      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.u(parcel, end);
      // Example: a parcel carrying only ids 1 and 4 gives (value1, 0, null, value4, 0).
      return new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
   }
}
