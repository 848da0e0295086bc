/*
 * Chained setter contract for the allow-edit checkbox row; each method returns the builder so
 * calls can be strung together.
 */
package app.event.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface EventAllowEditModelBuilder {

    
    EventAllowEditModelBuilder setId(final long id);
    
    EventAllowEditModelBuilder setOnAllowEditChangeListener(final Function1<? super Boolean, Unit> listener);
    
    EventAllowEditModelBuilder setAllowEdit(final boolean allowEdit);
}
