package app.event.compose2;

import fm.k0_2;
import qm.a_2;
import qm.l_2;

/**
 * Builder for the title row. Each setter returns the builder for chaining. Title, hint and
 * placeholder are set as separate strings, and each click and text-change listener has its own
 * setter.
 */
public abstract interface EventTitleEditModelBuilder {
  public abstract EventTitleEditModelBuilder setId(long id);
  
  public abstract EventTitleEditModelBuilder setHint(String hint);
  
  public abstract EventTitleEditModelBuilder setOnCancelClick(a_2<k0_2> listener);
  
  public abstract EventTitleEditModelBuilder setOnDoneClick(a_2<k0_2> listener);
  
  public abstract EventTitleEditModelBuilder setOnTitleChanged(l_2<? super String, k0_2> listener);
  
  public abstract EventTitleEditModelBuilder setOnTitleClick(a_2<k0_2> listener);
  
  public abstract EventTitleEditModelBuilder setPlaceholder(String placeholder);
  
  public abstract EventTitleEditModelBuilder setTitle(String title);
}
