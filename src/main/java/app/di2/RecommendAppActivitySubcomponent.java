/*
 * Dagger Android injector for RecommendAppActivity, with a nested Builder factory typed to that
 * activity.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;

public interface RecommendAppActivitySubcomponent extends dagger.android.AndroidInjector<RecommendAppActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<RecommendAppActivity> {
    }
}
