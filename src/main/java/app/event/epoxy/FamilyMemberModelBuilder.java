/*
 * Chainable setters for a family member row: a key id, a selection callback taking the member and
 * a Boolean, the member, a selected flag and a divider flag.
 */
package app.event.epoxy;

import com.evveria.app.data.user.model.MemberFamily;

import kotlin.Unit;

public interface FamilyMemberModelBuilder {
  FamilyMemberModelBuilder id(CharSequence key);

  FamilyMemberModelBuilder onSelectListener(
      kotlin.jvm.functions.Function2<? super MemberFamily, ? super Boolean, Unit> listener);

  FamilyMemberModelBuilder member(MemberFamily member);

  FamilyMemberModelBuilder selected(boolean selected);

  FamilyMemberModelBuilder enableDivider(boolean enableDivider);
}
