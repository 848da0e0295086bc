/*
 * Assigns collaborators to an EventEditFragment's package-visible fields: a navigator to router,
 * an upload service to dataSource and a ViewModel factory to viewModelFactory, with each call
 * setting one field.
 */
package app.event.compose;

import androidx.lifecycle.ViewModelProvider;

import app.event.upload.UploadEventFilesService;
import app.navigation.event.EventNavigator;

public final class FragmentInjector {

  public static void injectSession(EventEditFragment instance, EventNavigator session) {
    instance.router = session;
  }

  public static void injectViewModel(EventEditFragment instance, UploadEventFilesService viewModel) {
    instance.dataSource = viewModel;
  }

  public static void injectFactory(EventEditFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
