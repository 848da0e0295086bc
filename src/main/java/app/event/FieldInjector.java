/*
 * Static setters that write four dependencies straight into package-visible fields of an
 * EditEventFragment, one field for each method.
 */
package app.event;

import androidx.lifecycle.ViewModelProvider;

import app.event.upload.DeleteEventFilesService;
import app.event.upload.UploadEventFilesService;
import app.navigation.event.EventNavigator;

public final class FieldInjector {
  public static void injectDispatcher(EditEventFragment instance,
      DeleteEventFilesService deleteEventFilesService) {
    instance.deleteEventFilesService = deleteEventFilesService;
  }

  /**
   * Despite its name, this fills the fragment's router field with the given EventNavigator.
   */
  public static void injectReporter(EditEventFragment instance, EventNavigator router) {
    instance.router = router;
  }

  /**
   * Fills the uploadEventFilesService field, whatever the method name says.
   */
  public static void injectFlow(EditEventFragment instance,
      UploadEventFilesService uploadEventFilesService) {
    instance.uploadEventFilesService = uploadEventFilesService;
  }

  public static void injectViewModelFactory(EditEventFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
