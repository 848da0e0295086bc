/*
 * Lets the event editor build its Epoxy rows with Kotlin builder calls. Each builder creates a
 * fresh model, runs the init block with the model as receiver, and only then adds it to the
 * collector, so everything set in the block is in place when the model is added. The extensions
 * below are one-line forwards to the models' own methods, so renaming a model method breaks only
 * these lines.
 */
package app.event.compose2

import com.airbnb.epoxy.ModelCollector
import com.evveria.app.data.event.ReminderValue
import org.threeten.bp.ZonedDateTime

// The Kotlin model builders of the event editor (what Epoxy generates as EpoxyModelKotlinExtensions)
// and the rows' setters under the names the editor calls them by.

inline fun ModelCollector.titleEditModel(init: EventTitleEditModel.() -> Unit) = add(EventTitleEditModel().apply(init))
inline fun ModelCollector.timeEditModel(init: EventTimeEditModel.() -> Unit) = add(EventTimeEditModel().apply(init))
inline fun ModelCollector.settingsEditModel(init: EventSettingsEditModel.() -> Unit) = add(EventSettingsEditModel().apply(init))
inline fun ModelCollector.addPhotoEditModel(init: EventAddPhotoEditModel.() -> Unit) = add(EventAddPhotoEditModel().apply(init))
inline fun ModelCollector.notesEditModel(init: EventNotesEditModel.() -> Unit) = add(EventNotesEditModel().apply(init))
inline fun ModelCollector.allowEditModel(init: EventAllowEditModel.() -> Unit) = add(EventAllowEditModel().apply(init))

/**
 * Kotlin picks a member over an extension with the same signature, so each of these forwards takes
 * effect only where the model has no member of that name.
 */
fun EventTitleEditModel.location2(v: String?) = setLocation2(v)
fun EventTitleEditModel.title3(v: String?) = setTitle3(v)
fun EventTitleEditModel.emoji(v: String?) = setEmoji(v)
fun EventTitleEditModel.onTitleClickListener(l: () -> Unit) = setOnTitleClickListener(l)
fun EventTitleEditModel.onLocationClickListener(l: () -> Unit) = setOnLocationClickListener(l)
fun EventTitleEditModel.onEmojiClickListener(l: () -> Unit) = setOnEmojiClickListener(l)
fun EventTitleEditModel.onTitleChangeListener(l: (String) -> Unit) = setOnTitleChangeListener(l)
fun EventTimeEditModel.start(v: ZonedDateTime) = setStart(v)
fun EventTimeEditModel.end(v: ZonedDateTime) = setEnd(v)
fun EventTimeEditModel.allDay(v: Boolean) = setAllDay(v)
fun EventTimeEditModel.validStartDay(v: Boolean) = setValidStartDay(v)
fun EventTimeEditModel.onAllDayChanged(l: (Boolean) -> Unit) = setOnAllDayChanged(l)
/**
 * onEndDateClick forwards to setOnDayEndClick. The two names differ, so search for the setter when
 * tracing this listener.
 */
fun EventTimeEditModel.onEndDateClick(l: () -> Unit) = setOnDayEndClick(l)
fun EventTimeEditModel.onEndClick(l: () -> Unit) = setOnEndClick(l)
fun EventTimeEditModel.onStartDayClick(l: () -> Unit) = setOnStartDayClick(l)
fun EventTimeEditModel.onStartClick(l: () -> Unit) = setOnStartClick(l)
/**
 * Forwards to the member reminder rather than to a set-prefixed setter; notes3 below does the same
 * with notes.
 */
fun EventSettingsEditModel.reminder3(v: ReminderValue) = reminder(v)
fun EventSettingsEditModel.repeatRule(v: String?) = setRepeatRule(v)
fun EventSettingsEditModel.onReminderClick(l: () -> Unit) = setOnReminderClick(l)
fun EventSettingsEditModel.onRepeatRuleClick(l: () -> Unit) = setOnRepeatRuleClick(l)
fun EventAddPhotoEditModel.onClickListener(l: () -> Unit) = setOnClickListener(l)
fun EventNotesEditModel.notes3(v: String?) = notes(v)
fun EventNotesEditModel.onNotesChanged(l: (String) -> Unit) = setOnNotesChanged(l)
fun EventAllowEditModel.allowEdit(v: Boolean) = setAllowEdit(v)
fun EventAllowEditModel.onAllowEditChangeListener(l: (Boolean) -> Unit) = setOnAllowEditChangeListener(l)
