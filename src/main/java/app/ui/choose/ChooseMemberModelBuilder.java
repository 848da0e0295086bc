package app.ui.choose;

import com.evveria.app.ui.family.choose.MemberFamilyShort;

import fm.k0_2;

import qm.l_2;

/**
 * Every setter returns the builder so calls chain; FamilyChooseModel narrows each return type to
 * itself.
 */
public interface ChooseMemberModelBuilder {
    ChooseMemberModelBuilder setId(CharSequence id);
    ChooseMemberModelBuilder setMember(MemberFamilyShort member);
    ChooseMemberModelBuilder setSelected(boolean isSelected);
    ChooseMemberModelBuilder setEnableDivider(boolean isEnableDivider);
    ChooseMemberModelBuilder setOnMemberClick(l_2<? super MemberFamilyShort, k0_2> onMemberClick);

}
