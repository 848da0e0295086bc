/*
 * Static setters that place the upload scheduler, navigator and view model factory into
 * DocumentDetailsFragment's package-private fields. They must run before the fragment's
 * onViewCreated, which builds its view model from the factory.
 */
package documentdetails;

import androidx.lifecycle.ViewModelProvider;

import app.ui.navigation.AppNavigator;
import document.DocumentJobScheduler;

public final class DocumentDetailsFragmentMembersInjector {
  public static void injectUploadUseCase(DocumentDetailsFragment instance,
      DocumentJobScheduler uploadUseCase) {
    instance.uploadUseCase = uploadUseCase;
  }

  public static void injectNavigator(DocumentDetailsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(DocumentDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
