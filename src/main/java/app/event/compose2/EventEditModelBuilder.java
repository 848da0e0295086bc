package app.event.compose2;

import fm.k0_2;

import qm.a_2;

/**
 * Chainable setters: each one returns the builder so calls can be strung together.
 */
public interface EventEditModelBuilder {

    
    EventEditModelBuilder setId(final long id);

    
    EventEditModelBuilder setOnClickListener(final a_2<k0_2> listener);
}
