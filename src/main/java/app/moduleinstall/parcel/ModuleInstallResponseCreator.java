package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
   public ModuleInstallResponseCreator() {
   }

   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallResponse[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Here field 1 is the int and field 2 the boolean, the reverse of
      // ModuleAvailabilityResponseCreator.
      int end = k8.a_2.N(parcel);
      int field1 = 0;
      // Fields missing from the parcel leave 0 and false.
      boolean field2 = false;

      while(parcel.dataPosition() < end) {
         int header = k8.a_2.D(parcel);
         int fieldId = k8.a_2.v(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               k8.a_2.M(parcel, header);
            } else {
               field2 = k8.a_2.w(parcel, header);
            }
         } else {
            field1 = k8.a_2.F(parcel, header);
         }
      }

      k8.a_2.u(parcel, end);
      return new ModuleInstallResponse(field1, field2);
   }
}
