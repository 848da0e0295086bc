package app.di2;

public interface PremiumFragmentSubcomponent extends uk.b_2<app.ui.premium.PremiumFragment> {

    interface Builder extends uk.b_2.a_2<app.ui.premium.PremiumFragment> {
    }
}
