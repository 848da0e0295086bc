/*
 * Deprecated callback that pairs a result method with an error method taking a Status.
 */
package app.moduleinstall.callback;

import com.google.android.gms.common.api.Status;

@Deprecated
public interface ModuleInstallCallback {
   void onResult(l9.a_2 result);

   void onError(Status status);
}
