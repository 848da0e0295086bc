package app.event.compose2;

import fm.k0_2;

import qm.l_2;

/**
 * Each setter returns the builder so calls can be chained. In EventAllowEditModel, setId returns
 * that same model.
 */
public interface EventAllowEditModelBuilder {

    
    EventAllowEditModelBuilder setId(final long id);
    
    EventAllowEditModelBuilder setOnAllowEditChangeListener(final l_2<? super Boolean, k0_2> listener);
    
    EventAllowEditModelBuilder setAllowEdit(final boolean allowEdit);
}
