/*
 * Rebuilds a ModuleInstallIntentResponse from a Parcel, reading only a PendingIntent tagged with
 * id 1 and passing every other field to M.
 */
package app.moduleinstall.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
   public ModuleInstallIntentResponseCreator() {
   }

   /**
    * Returns a typed array of the requested size with null slots.
    */
   @Override
   public final Object[] newArray(int size) {
      return new ModuleInstallIntentResponse[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.N(parcel);
      // Stays null when id 1 never appears, and the response is then built with null.
      PendingIntent pendingIntent = null;

      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.D(parcel);
         // Field 1 is read with PendingIntent.CREATOR; if it occurs twice, the last read wins.
         if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.v(header) != 1) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.M(parcel, header);
         } else {
            pendingIntent = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.o(parcel, header, PendingIntent.CREATOR);
         }
      }

      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.u(parcel, end);
      return new ModuleInstallIntentResponse(pendingIntent);
   }
}
