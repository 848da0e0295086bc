/*
 * Copies the four collaborators into the fragment by direct assignment; call inject after
 * constructing the fragment and before its view exists, since the fragment never checks them for
 * null.
 */
package app.scanning;

import com.evveria.app.data.user.UserRepository;

import app.di3.ExecutorsModule;
import app.ui.navigation.AppNavigator;
import app.util.ImageHelper;

/**
 * Fills the camera screen's package-private fields; they are used from onViewCreated on.
 */
public final class CameraFragmentInjector {
    public static void inject(CameraFragment fragment, AppNavigator navigator, ImageHelper imageHelper,
                              UserRepository userRepository, ExecutorsModule schedulers) {
        fragment.navigator = navigator;
        fragment.imageHelper = imageHelper;
        fragment.userRepository = userRepository;
        fragment.schedulers = schedulers;
    }
}
