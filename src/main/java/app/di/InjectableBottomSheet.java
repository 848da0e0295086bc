package app.di;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class InjectableBottomSheet extends BottomSheetDialogFragment implements uk.e_2 {
    /**
     * Package-private so BottomSheetInjector can assign it. C() returns it as is.
     */
    uk.c_2<Object> androidInjector;

    @Override
    public uk.b_2<Object> C() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before the fragment attaches.
        vk.a_2.b(this);
        super.onAttach(context);
    }
}
