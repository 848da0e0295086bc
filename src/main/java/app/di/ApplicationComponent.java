package app.di;

import android.app.Application;

import com.evveria.app.ShubiApplication;

public interface ApplicationComponent extends dagger.android.AndroidInjector<ShubiApplication> {

    // Builds the component around the running application instance.
    interface ApplicationComponentBuilder {

        /**
         * Returns the builder, so it can be chained before build().
         */
        ApplicationComponentBuilder setApplication(Application application);

        ApplicationComponent build();
    }
}
