package app.event.compose2;

import fm.k0_2;
import qm.l_2;

/**
 * Chained setters; each one returns the builder so calls can be strung together.
 */
public abstract interface NotesEditModelBuilder {
  public abstract NotesEditModelBuilder setId(long id);
  
  public abstract NotesEditModelBuilder notes(String notes);
  
  public abstract NotesEditModelBuilder setOnNotesChanged(l_2<? super String, k0_2> listener);
}
