/*
 * Defines the builder chain for the time row, implemented by EventTimeEditModel. Every setter
 * returns the builder, so the id, start, end, all-day flag, start-day validity and all click and
 * change callbacks can be set in one expression.
 */
package app.event.compose2;

import org.threeten.bp.ZonedDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface TimeEditModelBuilder {
  public abstract TimeEditModelBuilder setId(long id);
  
  public abstract TimeEditModelBuilder setAllDay(boolean allDay);
  
  public abstract TimeEditModelBuilder setEnd(ZonedDateTime end);
  
  /**
   * Unlike the other callbacks, which take no argument, this one receives the new all-day state as
   * a Boolean.
   */
  public abstract TimeEditModelBuilder setOnAllDayChanged(Function1<? super Boolean, Unit> listener);
  
  public abstract TimeEditModelBuilder setOnDayEndClick(Function0<Unit> listener);
  
  public abstract TimeEditModelBuilder setOnEndClick(Function0<Unit> listener);
  
  public abstract TimeEditModelBuilder setOnStartClick(Function0<Unit> listener);
  
  public abstract TimeEditModelBuilder setOnStartDayClick(Function0<Unit> listener);
  
  public abstract TimeEditModelBuilder setStart(ZonedDateTime start);
  
  public abstract TimeEditModelBuilder setValidStartDay(boolean validStartDay);
}
