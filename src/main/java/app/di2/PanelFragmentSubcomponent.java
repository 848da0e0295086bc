package app.di2;

/**
 * Subcomponent for PanelFragment; Builder must keep the same type argument.
 */
public interface PanelFragmentSubcomponent extends uk.b_2<panel.PanelFragment> {

    interface Builder extends uk.b_2.a_2<panel.PanelFragment> {
    }
}
