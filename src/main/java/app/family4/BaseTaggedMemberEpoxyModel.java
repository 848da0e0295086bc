/*
 * Binds one family member's round avatar and display name into the tagged-member row; subclass
 * setters supply the member and context.
 */
package app.family4;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.evveria.app.data.user.model.MemberFamily;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.ui.binding.TaggedMemberItemBinding;

public abstract class BaseTaggedMemberEpoxyModel extends EpoxyModelWithHolder<BaseTaggedMemberEpoxyModel.TaggedMemberHolder> {

	MemberFamily member;
	Context context;

	@Override
	public void bind(TaggedMemberHolder holder) {
		super.bind(holder);
		// The member must be set before bind, since a null member throws here; the display name is
		// passed to the avatar as well as shown as the label text.
		holder.binding.avatar.setAvatar(
				member.getAvatar(),
				member.getDisplayName(),
				com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop()));
		holder.binding.nameText.setText(member.getDisplayName());
	}

	public static class TaggedMemberHolder extends EpoxyHolder {
		TaggedMemberItemBinding binding;
		protected void bindView(View itemView) {
			binding = TaggedMemberItemBinding.bind(itemView);
		}
	}
}
