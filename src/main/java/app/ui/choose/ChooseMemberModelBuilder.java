package app.ui.choose;

import com.evveria.app.ui.family.choose.MemberFamilyShort;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Every setter returns the builder so calls chain; FamilyChooseModel narrows each return type to
 * itself.
 */
public interface ChooseMemberModelBuilder {
    ChooseMemberModelBuilder setId(CharSequence id);
    ChooseMemberModelBuilder setMember(MemberFamilyShort member);
    ChooseMemberModelBuilder setSelected(boolean isSelected);
    ChooseMemberModelBuilder setEnableDivider(boolean isEnableDivider);
    ChooseMemberModelBuilder setOnMemberClick(Function1<? super MemberFamilyShort, Unit> onMemberClick);

}
