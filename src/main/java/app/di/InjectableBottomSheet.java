package app.di;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class InjectableBottomSheet extends BottomSheetDialogFragment implements dagger.android.HasAndroidInjector {
    /**
     * Package-private so BottomSheetInjector can assign it. androidInjector() returns it as is.
     */
    dagger.android.DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before the fragment attaches.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
