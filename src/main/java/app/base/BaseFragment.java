package app.base;

import dagger.android.support.DaggerFragment;

/**
 * Base of every fragment: DaggerFragment injects it from the application's component in onAttach.
 */
public abstract class BaseFragment extends DaggerFragment {
}
