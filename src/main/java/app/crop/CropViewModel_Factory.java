/*
 * Dagger Factory that builds a CropViewModel from three providers. get pulls a value from each
 * provider on every call and returns a new view model each time. The static methods let callers
 * build either the factory or the view model directly.
 */
package app.crop;

import javax.inject.Provider;

import com.scanlibrary.ScanActivity;

import app.di3.ExecutorsModule;

import app.util.ImageHelper;

import dagger.internal.Factory;

public final class CropViewModel_Factory implements Factory<CropViewModel> {
    private final Provider<ImageHelper> repositoryProvider;

    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<ScanActivity> activityProvider;

    /**
     * Parameters run schedulers, helper, scan library, the same order as the CropViewModel
     * constructor.
     */
    public CropViewModel_Factory(Provider<ExecutorsModule> schedulersProvider, Provider<ImageHelper> repositoryProvider, Provider<ScanActivity> activityProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
        this.activityProvider=activityProvider;
    }

    @Override
    public CropViewModel get() {
        return provideViewModel(schedulersProvider.get(), repositoryProvider.get(), activityProvider.get());
    }

    public static CropViewModel_Factory create(Provider<ExecutorsModule> schedulers, Provider<ImageHelper> repository,Provider<ScanActivity> activityProvider) {
        return new CropViewModel_Factory(schedulers,repository,activityProvider);
    }

    public static CropViewModel provideViewModel(ExecutorsModule schedulersProvider,final ImageHelper repositoryProvider,final ScanActivity activityProvider){
        return new CropViewModel(schedulersProvider, repositoryProvider, activityProvider);
    }
}
