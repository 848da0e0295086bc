/*
 * Fluent setter interface for a member row in a choose list. Each method sets one value and
 * returns the builder for chaining, and the click callback receives the member.
 */
package app.ui.choose;

import com.evveria.app.ui.family.choose.MemberFamilyShort;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface ChooseMemberModelBuilder {
    ChooseMemberModelBuilder id(CharSequence id);
    ChooseMemberModelBuilder member(MemberFamilyShort member);
    ChooseMemberModelBuilder selected(boolean isSelected);
    ChooseMemberModelBuilder enableDivider(boolean isEnableDivider);
    ChooseMemberModelBuilder onMemberClick(Function1<? super MemberFamilyShort, Unit> onMemberClick);

}
