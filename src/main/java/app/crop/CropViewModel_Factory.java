package app.crop;

import javax.inject.Provider;

import com.scanlibrary.ScanActivity;

import app.di3.ExecutorsModule;

import app.util.ImageHelper;

import dagger.internal.Factory;

/**
 * Builds a new CropViewModel on every get, taking each dependency from its provider at that
 * moment.
 */
public final class CropViewModel_Factory implements Factory<CropViewModel> {
    private final Provider<ImageHelper> repositoryProvider;

    private final Provider<ExecutorsModule> detectUseCaseProvider;

    private final Provider<ScanActivity> activityProvider;

    public CropViewModel_Factory(Provider<ExecutorsModule> detectUseCaseProvider, Provider<ImageHelper> repositoryProvider, Provider<ScanActivity> activityProvider) {
        this.detectUseCaseProvider = detectUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.activityProvider=activityProvider;
    }

    @Override
    public CropViewModel get() {
        return provideViewModel(detectUseCaseProvider.get(), repositoryProvider.get(), activityProvider.get());
    }

    public static CropViewModel_Factory create(Provider<ExecutorsModule> detectUseCase, Provider<ImageHelper> repository,Provider<ScanActivity> activityProvider) {
        return new CropViewModel_Factory(detectUseCase,repository,activityProvider);
    }

    /**
     * The parameter order follows the CropViewModel constructor, not the order the fields are
     * declared in.
     */
    public static CropViewModel provideViewModel(ExecutorsModule detectUseCaseProvider,final ImageHelper repositoryProvider,final ScanActivity activityProvider){
        return new CropViewModel(detectUseCaseProvider, repositoryProvider, activityProvider);
    }
}
