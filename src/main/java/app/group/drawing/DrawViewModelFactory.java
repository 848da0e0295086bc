package app.group.drawing;

import app.di3.ExecutorsModule;
import app.util.ImageHelper;

import cm.a_2;
import wk.d_2;

public final class DrawViewModelFactory implements d_2<DrawViewModel> {
  private final a_2<ExecutorsModule> executorsModuleProvider;

  private final a_2<ImageHelper> imageHelperProvider;

  public DrawViewModelFactory(a_2<ExecutorsModule> executorsModuleProvider,
      a_2<ImageHelper> imageHelperProvider) {
    this.executorsModuleProvider = executorsModuleProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public DrawViewModel get() {
    // Both providers are asked on every call, so each get() yields a new view model; the arguments
    // go in constructor order, executors first.
    return newInstance(executorsModuleProvider.get(), imageHelperProvider.get());
  }

  public static DrawViewModelFactory create(a_2<ExecutorsModule> executorsModuleProvider,
      a_2<ImageHelper> imageHelperProvider) {
    return new DrawViewModelFactory(executorsModuleProvider, imageHelperProvider);
  }

  public static DrawViewModel newInstance(ExecutorsModule executorsModule,
      ImageHelper imageHelper) {
    return new DrawViewModel(executorsModule, imageHelper);
  }
}
