/*
 * Static setters that fill ShareContactFragment's package-private dependency fields from outside
 * the fragment. Each must be called before onViewCreated, which uses the navigator, the schedulers
 * and the view model factory.
 */
package eventshare;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.util.AppPreferences;

public final class ShareContactFragmentInjector {

    public static void setComponent(ShareContactFragment instance, AppPreferences object) {
        instance.component = object;
    }

    public static void setNavigator(ShareContactFragment instance, ContactsNavigator object) {
        instance.navigator = object;
    }

    public static void setSchedulers(ShareContactFragment instance, ExecutorsModule schedulers) {
        instance.schedulers = schedulers;
    }

    public static void setViewModelFactory(ShareContactFragment instance, ViewModelProvider.Factory object) {
        instance.viewModelFactory = object;
    }
}
