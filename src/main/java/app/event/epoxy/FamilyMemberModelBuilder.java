package app.event.epoxy;

import com.evveria.app.data.user.model.MemberFamily;

import kotlin.Unit;

/**
 * Each setter returns the builder, so several calls can be chained in one expression.
 */
public interface FamilyMemberModelBuilder {
  FamilyMemberModelBuilder setStringId(CharSequence key);

  FamilyMemberModelBuilder setOnSelectListener(
      kotlin.jvm.functions.Function2<? super MemberFamily, ? super Boolean, Unit> listener);

  FamilyMemberModelBuilder setMember(MemberFamily member);

  FamilyMemberModelBuilder setSelected(boolean selected);

  FamilyMemberModelBuilder setEnableDivider(boolean enableDivider);
}
