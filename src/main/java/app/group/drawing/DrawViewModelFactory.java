/*
 * Dagger factory for DrawViewModel: it stores providers for the executors module and image helper,
 * and each get resolves both and hands them to newInstance, so every call yields a new view model.
 */
package app.group.drawing;

import app.di3.ExecutorsModule;
import app.util.ImageHelper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DrawViewModelFactory implements Factory<DrawViewModel> {
  private final Provider<ExecutorsModule> executorsModuleProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public DrawViewModelFactory(Provider<ExecutorsModule> executorsModuleProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.executorsModuleProvider = executorsModuleProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public DrawViewModel get() {
    // Both providers are queried at each call, in constructor-argument order.
    return newInstance(executorsModuleProvider.get(), imageHelperProvider.get());
  }

  public static DrawViewModelFactory create(Provider<ExecutorsModule> executorsModuleProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new DrawViewModelFactory(executorsModuleProvider, imageHelperProvider);
  }

  public static DrawViewModel newInstance(ExecutorsModule executorsModule,
      ImageHelper imageHelper) {
    return new DrawViewModel(executorsModule, imageHelper);
  }
}
