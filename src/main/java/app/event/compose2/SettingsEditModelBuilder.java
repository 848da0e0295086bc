/*
 * Defines the builder chain for the settings row, implemented by EventSettingsEditModel. Each
 * setter returns the builder, so the id, reminder, repeat rule and both click callbacks chain
 * together.
 */
package app.event.compose2;

import com.evveria.app.data.event.ReminderValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract interface SettingsEditModelBuilder {
  public abstract SettingsEditModelBuilder setId(long id);
  
  public abstract SettingsEditModelBuilder setOnReminderClick(Function0<Unit> listener);
  
  public abstract SettingsEditModelBuilder setOnRepeatRuleClick(Function0<Unit> listener);
  
  public abstract SettingsEditModelBuilder reminder(ReminderValue reminder);
  
  public abstract SettingsEditModelBuilder setRepeatRule(String repeatRule);
}
