/*
 * Binds a family block, whose view is reached through LanvoRaBinding, and shows the member list in
 * a nested Epoxy list inside it. Subclass setters fill the package-private fields before bind
 * reads them. Each bind builds a new members controller from the context and family, hides the
 * list when it has no members, and sends three clicks to one listener.
 */
package app.family4;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.ui.group.details.epoxy.controllers.LanvoRaMembersController;

import java.util.HashMap;
import java.util.List;

import app.ui.binding.LanvoRaBinding;

public abstract class BaseFamilyEpoxyModel extends EpoxyModelWithHolder<BaseFamilyEpoxyModel.FamilyEpoxyHolder> {

	HashMap<String, String> targets;
	List<MemberFamily> family;
	LanvoRaMembersController familyController;
	LanvoRaListener lanvoRaListener;
	boolean isFilterActive;
	Context context;
	/**
	 * Keeps the most recent holder passed to bind; it is not cleared on unbind here.
	 */
	FamilyEpoxyHolder holder;


	public static class FamilyEpoxyHolder extends EpoxyHolder {
		private LanvoRaBinding binding;

		@Override
		protected void bindView(View itemView) {
			binding = LanvoRaBinding.bind(itemView);
		}
	}

	/**
	 * The three click handlers all call the same onActionClicked, so the listener cannot tell
	 * which view was tapped; with no listener set a click does nothing.
	 */
	private void onAddMemberClick(View v) {
		if (lanvoRaListener != null) {
			lanvoRaListener.onActionClicked();
		}
	}

	private void onInviteClick(View v) {
		if (lanvoRaListener != null) {
			lanvoRaListener.onActionClicked();
		}
	}

	private void onRemoveMemberClick(View v) {
		if (lanvoRaListener != null) {
			lanvoRaListener.onActionClicked();
		}
	}

	@Override
	public void bind(FamilyEpoxyHolder holder) {
		super.bind(holder);
		this.holder = holder;
		holder.binding.groupMembers.setLayoutManager(new LinearLayoutManager(context));

		// A new controller on each bind means no member data from an earlier bind is carried over
		// into the nested list.
		familyController = new LanvoRaMembersController();

		familyController.setContext(context);
		Log.d("family ", "LanvoRaEpoxyModel " + family);
		familyController.setData(family);
		holder.binding.groupMembers.setController(familyController);

		// A null or empty family list hides the nested list with GONE, so it takes no space in the
		// layout.
		if (family != null && family.size() > 0) {
			holder.binding.groupMembers.setVisibility(View.VISIBLE);
		} else {
			holder.binding.groupMembers.setVisibility(View.GONE);
		}

		holder.binding.groupMembersCount.setOnClickListener(this::onAddMemberClick);
		holder.binding.textGroupInfoSubscription.setOnClickListener(this::onInviteClick);
		holder.binding.groupMembersRoot.setOnClickListener(this::onRemoveMemberClick);
	}
}
