package app.di2;

import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;

/**
 * Subcomponent for RecommendAppActivity; its Builder must name the same type argument.
 */
public interface RecommendAppActivitySubcomponent extends uk.b_2<RecommendAppActivity> {
    interface Builder extends uk.b_2.a_2<RecommendAppActivity> {
    }
}
