package app.di2;

public interface AgendaFragmentSubcomponent extends uk.b_2<agenda.AgendaFragment> {

    interface Builder extends uk.b_2.a_2<agenda.AgendaFragment> {
    }
}
