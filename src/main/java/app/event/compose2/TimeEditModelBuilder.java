package app.event.compose2;

import datetime.AppDateTime;
import fm.k0_2;
import qm.a_2;
import qm.l_2;

/**
 * Builder for the time row. setValidStartDay sets the flag the model stores as showSubValue. Start
 * and end may be null, since the model's equals and hashCode accept null.
 */
public abstract interface TimeEditModelBuilder {
  public abstract TimeEditModelBuilder setId(long id);
  
  public abstract TimeEditModelBuilder setAllDay(boolean allDay);
  
  public abstract TimeEditModelBuilder setEnd(AppDateTime end);
  
  public abstract TimeEditModelBuilder setOnAllDayChanged(l_2<? super Boolean, k0_2> listener);
  
  public abstract TimeEditModelBuilder setOnDayEndClick(a_2<k0_2> listener);
  
  public abstract TimeEditModelBuilder setOnEndClick(a_2<k0_2> listener);
  
  public abstract TimeEditModelBuilder setOnStartClick(a_2<k0_2> listener);
  
  public abstract TimeEditModelBuilder setOnStartDayClick(a_2<k0_2> listener);
  
  public abstract TimeEditModelBuilder setStart(AppDateTime start);
  
  public abstract TimeEditModelBuilder setValidStartDay(boolean validStartDay);
}
