package app.moduleinstall.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
   public ModuleInstallIntentResponseCreator() {
   }

   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallIntentResponse[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = k8.a_2.N(parcel);
      // Stays null when field 1 is absent from the parcel.
      PendingIntent pendingIntent = null;

      while(parcel.dataPosition() < end) {
         int header = k8.a_2.D(parcel);
         // Only field 1 is read; every other id goes to k8.a_2.M.
         if (k8.a_2.v(header) != 1) {
            k8.a_2.M(parcel, header);
         } else {
            pendingIntent = k8.a_2.o(parcel, header, PendingIntent.CREATOR);
         }
      }

      k8.a_2.u(parcel, end);
      // The PendingIntent may be null here.
      return new ModuleInstallIntentResponse(pendingIntent);
   }
}
