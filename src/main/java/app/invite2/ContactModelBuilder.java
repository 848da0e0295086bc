/*
 * Fluent builder contract for a contact row in an Epoxy list. Every setter returns the builder so
 * calls chain: row id, span size, the contact shown, its selected and checked flags, and a click
 * callback that receives that contact.
 */
package app.invite2;

import com.evveria.app.data.user.model.ContactParticipant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ContactModelBuilder {
  ContactModelBuilder id(CharSequence key);

  ContactModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ContactModelBuilder contact(ContactParticipant contact);

  ContactModelBuilder setSelected(boolean selected);

  ContactModelBuilder setChecked(boolean isChecked);

  ContactModelBuilder onContactClick(Function1<? super ContactParticipant, Unit> onContactClick);
}
