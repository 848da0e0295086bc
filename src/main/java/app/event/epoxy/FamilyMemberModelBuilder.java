package app.event.epoxy;

import com.evveria.app.data.user.model.MemberFamily;

import fm.k0_2;

/**
 * Each setter returns the builder, so several calls can be chained in one expression.
 */
public interface FamilyMemberModelBuilder {
  FamilyMemberModelBuilder setStringId(CharSequence key);

  FamilyMemberModelBuilder setOnSelectListener(
      qm.p_2<? super MemberFamily, ? super Boolean, k0_2> listener);

  FamilyMemberModelBuilder setMember(MemberFamily member);

  FamilyMemberModelBuilder setSelected(boolean selected);

  FamilyMemberModelBuilder setEnableDivider(boolean enableDivider);
}
