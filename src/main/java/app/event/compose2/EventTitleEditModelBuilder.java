/*
 * Defines the builder chain for the event title row. Every setter returns the builder, so the id,
 * hint, placeholder and title text can be set in one expression, along with the cancel, done,
 * title-click and text-change callbacks.
 */
package app.event.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface EventTitleEditModelBuilder {
  public abstract EventTitleEditModelBuilder setId(long id);
  
  public abstract EventTitleEditModelBuilder setHint(String hint);
  
  public abstract EventTitleEditModelBuilder setOnCancelClick(Function0<Unit> listener);
  
  public abstract EventTitleEditModelBuilder setOnDoneClick(Function0<Unit> listener);
  
  /**
   * Unlike the no-argument click callbacks, this one receives the title text as a String.
   */
  public abstract EventTitleEditModelBuilder setOnTitleChanged(Function1<? super String, Unit> listener);
  
  public abstract EventTitleEditModelBuilder setOnTitleClick(Function0<Unit> listener);
  
  public abstract EventTitleEditModelBuilder setPlaceholder(String placeholder);
  
  public abstract EventTitleEditModelBuilder setTitle(String title);
}
