/*
 * Chained setter contract for an event edit row: an id and a click callback that takes no
 * arguments.
 */
package app.event.compose2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface EventEditModelBuilder {

    
    EventEditModelBuilder setId(final long id);

    
    EventEditModelBuilder setOnClickListener(final Function0<Unit> listener);
}
