/*
 * Defines the builder chain for the notes row, implemented by EventNotesEditModel, where each
 * setter returns the builder.
 */
package app.event.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract interface NotesEditModelBuilder {
  public abstract NotesEditModelBuilder setId(long id);
  
  public abstract NotesEditModelBuilder notes(String notes);
  
  public abstract NotesEditModelBuilder setOnNotesChanged(Function1<? super String, Unit> listener);
}
