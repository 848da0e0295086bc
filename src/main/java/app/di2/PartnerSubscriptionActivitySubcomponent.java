package app.di2;

import com.evveria.app.ui.main.preferences.premium.partners.PartnerSubscriptionActivity;

/**
 * Subcomponent for PartnerSubscriptionActivity; its Builder must name the same type argument.
 */
public interface PartnerSubscriptionActivitySubcomponent extends uk.b_2<PartnerSubscriptionActivity> {

    interface Builder extends uk.b_2.a_2<PartnerSubscriptionActivity> {}
}
