/*
 * Shows participants from two source lists in one RecyclerView with sticky headers by contact
 * type, and offers the typed search text as a manual participant. firstList and secondList hold
 * the sources, and visibleList holds the rows on screen in first-then-second order. applyQuery
 * rebuilds visibleList as the manual entry followed by matches from both lists, and resetList
 * restores both lists unfiltered. The list setters and setShowFirstList rebuild visibleList from
 * secondList, prefixed by firstList only when showFirstList is set. Taps report only the row
 * position, which getParticipant turns back into a participant.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.google.common.collect.Collections2;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Participant;
import com.evveria.app.data.user.model.ContactType;
import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.ItemEmptyEventsBinding;
import app.ui.binding.ItemParticipantHeaderBinding;
import app.ui.binding.ParticipantItemBinding;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import com.google.common.base.Predicate;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

public class ParticipantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private final int typeItem = 256;
    private final int typeEmpty = 272;
    private ArrayList<Participant> visibleList;
    private ArrayList<Participant> secondList;
    private ArrayList<Participant> firstList;
    /**
     * The manual participant built by the last applyQuery; while it is non-null, getHeaderId turns
     * headers off.
     */
    private Participant selectedParticipant;
    private SectionedAdapter.OnItemClickListener listener;
    private RequestOptions imageOptions;
    private Context context;
    /**
     * False by default, so after any setter runs only secondList is shown until
     * setShowFirstList(true) is called.
     */
    private boolean showFirstList;


    /**
     * Both lists are kept by reference and shown in full regardless of showFirstList; neither may
     * be null, as addAll is called on them here.
     */
    public ParticipantListAdapter(ArrayList<Participant> firstList, ArrayList<Participant> secondList, SectionedAdapter.OnItemClickListener listener) {
        this.listener = listener;
        this.secondList = secondList;
        this.firstList = firstList;
        // One circular-crop option set is built once and shared by every avatar load.
        imageOptions = RequestOptions.bitmapTransform(new CircleCrop());
        visibleList = new ArrayList<>();
        visibleList.addAll(firstList);
        visibleList.addAll(secondList);
    }

    private boolean isListEmpty() {
        return visibleList == null || visibleList.size() == 0;
    }

    private static boolean matchesQuery(String query, Participant part) {
        // A case-insensitive substring match without accent folding; the display name must not be
        // null.
        return part.getDisplayName().toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public long getHeaderId(int position) {

        // Consecutive rows with the same type code share a header; while a manual entry exists,
        // every row returns -1, meaning no headers.
        return selectedParticipant == null ? visibleList.get(position).getContactType().getCode() : -1L;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant_header, parent, false);
        return new ParticipantHeaderViewHolder(ItemParticipantHeaderBinding.bind(view));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final ParticipantHeaderViewHolder userStickyViewHolder = (ParticipantHeaderViewHolder) viewholder;
        final ContactType contactType = visibleList.get(position).getContactType();

        int title = R.string.contacts;
        // BOOK rows get the contacts title; every other type, including MANUAL, gets the
        // family-members title.
        if (contactType != ContactType.BOOK) {
            title = R.string.family_members;
        }

        final TextView headerTV = userStickyViewHolder.binding.tvHeaderItem;
        headerTV.setText(title);
    }

    @Override
    public void bindHeaderView(View view, View view1) {

    }

    @Override
    public int getItemCount() {
        return visibleList != null ? visibleList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isListEmpty() ? typeEmpty : typeItem;
    }

    /**
     * Restores both lists whatever showFirstList says, and clearing selectedParticipant brings the
     * headers back.
     */
    public void resetList() {
        selectedParticipant = null;
        visibleList.clear();
        visibleList.addAll(firstList);
        visibleList.addAll(secondList);
        notifyDataSetChanged();
    }


    public void applyQuery(String query) {
        // The typed text is offered as a manual participant ahead of the matches
        selectedParticipant = new Participant();
        // These values are kept only when the split yields nothing, which happens when the query
        // is made of spaces alone; then the whole query becomes the first name and the last name
        // is a single space.
        String firstName = query, lastName = " ";
        final String[] names = query.split(" ");
        if (names.length > 0) {
            firstName = names[0];
            // The first word becomes the first name and the rest, trimmed, becomes the last name,
            // so "Ann Lee Smith" gives "Ann" and "Lee Smith". A leading space makes the first word
            // empty, so " Ann" gives an empty first name and "Ann" as the last name.
            lastName = query.replace(firstName, "").trim();
        }

        selectedParticipant.setFirstName(firstName);
        selectedParticipant.setLastName(lastName);
        selectedParticipant.setContactType(ContactType.MANUAL);


        // An empty query matches every participant, since every name contains "".
        final Predicate<Participant> filterQuery = (Participant obj) -> matchesQuery(query, obj);

        // Both lists are searched whatever showFirstList says.
        final Iterable<Participant> resultsFirst = Collections2.filter(firstList, filterQuery);
        final ArrayList<Participant> firstFiltered = Lists.newArrayList(resultsFirst);

        final Iterable<Participant> results = Collections2.filter(secondList, filterQuery);
        final ArrayList<Participant> filtered = Lists.newArrayList(results);


        visibleList.clear();
        // The manual entry is added for every query, even an empty one, so position 0 holds it
        // until the list is next rebuilt.
        visibleList.add(selectedParticipant);
        visibleList.addAll(firstFiltered);
        visibleList.addAll(filtered);
        notifyDataSetChanged();
    }

    public Participant getParticipant(int index) {
        // After applyQuery, index 0 is the manual entry, not a source participant.
        return visibleList.get(index);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == typeItem) {
            final Participant participant = visibleList.get(i);
            final ParticipantViewHolder viewHolder = (ParticipantViewHolder) holder;
            viewHolder.binding.nameText.setText(participant.getDisplayName());
            viewHolder.binding.hintText.setVisibility(participant.getContactType() == ContactType.MANUAL ? View.VISIBLE : View.GONE);
            // BOOK rows use their contact URI and other types their avatar URL; each branch
            // returns once it has set an image, so only rows without one reach the name-based
            // avatar below.
            switch (participant.getContactType()) {
                case BOOK:
                    if (!TextUtils.isEmpty(participant.getUri())) {
                        Uri imageUri = Uri.parse(participant.getUri());
                        viewHolder.binding.avatar.setAvatarUri(imageUri, participant.getDisplayName(), imageOptions);
                        return;
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(participant.getAvatar())) {
                        viewHolder.binding.avatar.setAvatar(participant.getAvatar(), participant.getDisplayName(), imageOptions);
                        return;
                    }
                    break;
            }
            viewHolder.binding.avatar.setName(participant.getDisplayName(), imageOptions);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layout = R.layout.item_participant;
        // The layout picked here and the binding class chosen below must match, as both depend on
        // typeEmpty.
        if (i == typeEmpty) {
            layout = R.layout.item_empty_events_list;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        context = viewGroup.getContext();

        return i == typeEmpty ? new ParticipantEmptyViewHolder(ItemEmptyEventsBinding.bind(view)) : new ParticipantViewHolder(ParticipantItemBinding.bind(view));
    }

    public void setShowFirstList(boolean offer) {
        // Missing lists are created empty so the rebuild below cannot fail, and any query results
        // are replaced by the unfiltered rows.
        showFirstList = offer;
        if (firstList == null) {
            firstList = new ArrayList<>();
        }
        if (secondList == null) {
            secondList = new ArrayList<>();
        }
        if (visibleList == null) {
            visibleList = new ArrayList<>();
        } else {
            visibleList.clear();
        }
        if (showFirstList) {
            visibleList.addAll(firstList);
        }
        visibleList.addAll(secondList);
        notifyDataSetChanged();
    }


    /**
     * A null list is ignored; otherwise secondList is cleared and refilled in place, so a list
     * handed to the constructor changes too, and visibleList is rebuilt unfiltered.
     */
    public void setSecondList(List<Participant> participants) {
        if (participants == null) {
            return;
        }

        if (secondList == null) {
            secondList = new ArrayList<>();
        } else {
            secondList.clear();
        }
        secondList.addAll(participants);

        if (visibleList == null) {
            visibleList = new ArrayList<>();
        } else {
            visibleList.clear();
        }
        if (showFirstList) {
            visibleList.addAll(firstList);
        }
        // Same rebuild as in setShowFirstList: firstList only when the flag is set, then
        // secondList.
        visibleList.addAll(secondList);
        notifyDataSetChanged();
    }

    public void setFirstList(List<Participant> participants) {
        if (participants == null) {
            return;
        }

        if (firstList == null) {
            firstList = new ArrayList<>();
        } else {
            firstList.clear();
        }
        firstList.addAll(participants);

        if (visibleList == null) {
            visibleList = new ArrayList<>();
        } else {
            visibleList.clear();
        }
        if (showFirstList) {
            visibleList.addAll(firstList);
        }
        // Relies on secondList being non-null, as it is after the constructor or any setter.
        visibleList.addAll(secondList);
        notifyDataSetChanged();
    }

    static class ParticipantHeaderViewHolder extends BindingViewHolder<ItemParticipantHeaderBinding> {
        public ParticipantHeaderViewHolder(ItemParticipantHeaderBinding binding) {
            super(binding);
        }
    }

    static class ParticipantEmptyViewHolder extends BindingViewHolder<ItemEmptyEventsBinding> {

        ParticipantEmptyViewHolder(ItemEmptyEventsBinding binding) {
            super(binding);
        }
    }

    class ParticipantViewHolder extends BindingViewHolder<ParticipantItemBinding> implements View.OnClickListener {
        ParticipantViewHolder(ParticipantItemBinding binding) {
            super(binding);

            // The root and three inner views share one handler, so a tap anywhere on the row
            // reports the same position.
            binding.getRoot().setOnClickListener(this);
            binding.contactLayout.setOnClickListener(this);
            binding.nameText.setOnClickListener(this);
            binding.avatar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the adapter position is passed; it indexes visibleList and resolves through
            // getParticipant.
            if (listener != null) listener.onItemClick(getAdapterPosition());
        }
    }
}
