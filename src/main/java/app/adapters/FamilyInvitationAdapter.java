/*
 * Shows family invitations as cards, each with the family's name and its members. An adapter-wide
 * dimmed flag fades every card at once. onCreateViewHolder inflates item_family into a
 * binding-backed holder. onBindViewHolder runs the base binding and then bindInvitation for the
 * item at that position. setDimmed stores the flag and rebinds the whole list, because a card
 * reads the flag only while it is being bound.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.FamilyInvitation;

import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.FamilyItemBinding;

import java.util.List;

public class FamilyInvitationAdapter extends ItemListAdapter<FamilyInvitation, FamilyInvitationAdapter.FamilyInvitationViewHolder> {


    private boolean dimmed;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first card has been
     * created.
     */
    Context context;


    public FamilyInvitationAdapter(List<FamilyInvitation> items, ItemListAdapter.OnItemClickListener clickListener) {
        super(items, clickListener);

    }

    public boolean isDimmed() {
        return dimmed;
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyInvitationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindInvitation(getItem(position));
    }

    @NonNull
    @Override
    public FamilyInvitationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_family, parent, false);
        context = parent.getContext();
        return new FamilyInvitationViewHolder(FamilyItemBinding.bind(view));
    }


    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        // A full refresh is needed because the alpha is applied only in bindInvitation, so cards
        // already on screen would keep their old fade without it.
        notifyDataSetChanged();
    }

    class FamilyInvitationViewHolder extends BindingViewHolder<FamilyItemBinding> {

        public FamilyInvitationViewHolder(FamilyItemBinding binding) {
            super(binding);
        }

        public void bindInvitation(FamilyInvitation item) {
            getBinding().tvFamilyMemberName.setText(item.getFamily().getName());
            getBinding().familyMembers.bindMembers(item.getFamily().getMembers());
            // The outer adapter's dimmed flag is read on every bind, so a recycled card always
            // gets the current value: 0.6 alpha when dimmed, fully opaque otherwise.
            getBinding().card.setAlpha(dimmed ? 0.6f : 1f);
        }
    }

}
