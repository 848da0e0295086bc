package app.event.compose2;

import com.evveria.app.data.event.ReminderValue;

import fm.k0_2;
import qm.a_2;

/**
 * Builder for the settings row. setRepeatRule takes a string that the model stores as its repeat
 * label.
 */
public abstract interface SettingsEditModelBuilder {
  public abstract SettingsEditModelBuilder setId(long id);
  
  public abstract SettingsEditModelBuilder setOnReminderClick(a_2<k0_2> listener);
  
  public abstract SettingsEditModelBuilder setOnRepeatRuleClick(a_2<k0_2> listener);
  
  public abstract SettingsEditModelBuilder reminder(ReminderValue reminder);
  
  public abstract SettingsEditModelBuilder setRepeatRule(String repeatRule);
}
