/*
 * Shows contacts in a RecyclerView with sticky headers grouped by contact type, and lets the user
 * search and pick them. allContacts holds the full set and displayedContacts the rows on screen.
 * filterContacts rebuilds the shown rows from a query, putting an ad-hoc entry first when the
 * query is an e-mail address or phone number. Selection lives in a map keyed by participant id and
 * changes only through selectContact, deselectContact and clearSelection. A tap on an unselected
 * row only reports its position to the listener, so the row becomes selected only if the listener
 * then calls selectContact. A tap on a selected row deselects it here before the listener hears of
 * it.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.google.common.collect.Collections2;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.ContactType;
import app.tour.BindingViewHolder;
import app.ui.binding.ContactHeaderItemBinding;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.ItemEmptyEventsBinding;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import com.google.common.base.Predicate;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first selectContact call, so every reader checks for null first; keyed by
     * getId(), so adding the same id twice keeps only the latest participant.
     */
    private HashMap<String, ContactParticipant> selectedContacts;
    private ArrayList<ContactParticipant> allContacts;
    private ArrayList<ContactParticipant> displayedContacts;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int typeItem = 256;
    private final int typeEmpty = 272;
    private ContactClickListener listener;
    private Context context;
    /**
     * The ad-hoc entry built from the last query; while it is non-null, getHeaderId turns headers
     * off for every row.
     */
    private ContactParticipant manualContact;
    private boolean showManual = true;
    /**
     * When true, item rows are bound at 60% opacity.
     */
    private boolean dimmed;

    public ContactAdapter2(ArrayList<ContactParticipant> contacts, ContactClickListener listener) {
        // The caller's list is kept, not copied, so setContacts later clears and refills that same
        // list; contacts must not be null because addAll is called on it next.
        allContacts = contacts;
        this.listener = listener;
        displayedContacts = new ArrayList<>();
        displayedContacts.addAll(allContacts);
        normalizeText("");
    }

    // A typed e-mail address or phone number becomes an ad-hoc contact
    private ContactParticipant createManualContact(String value) {
        // Stays null for an empty value or one that matches neither the e-mail nor the phone
        // pattern, so filterContacts then shows no ad-hoc row.
        ContactParticipant contactParticipant = null;
        if (!TextUtils.isEmpty(value) && (isEmailAddress(value) || isPhoneNumber(value))) {
            if (selectedContacts != null) {
                for (ContactParticipant selected : selectedContacts.values()) {
                    // E-mail addresses and phone numbers both go into the phone list, and its
                    // first entry is what this match compares; returning the stored object keeps a
                    // retyped value showing as selected.
                    if (selected.getContactType() == ContactType.MANUAL && value.equals(selected.getPhones().get(0))) {
                        return selected;
                    }
                }
            }
            contactParticipant = new ContactParticipant();
            // A selected manual entry for the same value is reused; otherwise the id comes from
            // the clock. Two calls in the same millisecond share one id in the selection map.
            contactParticipant.setContactId(String.valueOf(System.currentTimeMillis()));
            contactParticipant.setContactType(ContactType.MANUAL);
            contactParticipant.setFirstName("");
            // The value becomes the first phone, which onBindViewHolder shows as the row title
            // whenever the display name is empty.
            contactParticipant.addPhone(value);
        }
        return contactParticipant;
    }


    private boolean isSelected(String id) {
        return selectedContacts != null && selectedContacts.containsKey(id);
    }

    private boolean isListEmpty() {
        return displayedContacts == null || displayedContacts.size() == 0;
    }

    private boolean isEmailAddress(String value) {
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    private boolean isPhoneNumber(String value) {
        return Patterns.PHONE.matcher(value).matches();
    }

    private static boolean matchesQuery(String query, ContactParticipant obj) {
        // Both sides pass through normalizeText, so the query "jose" matches "José"; an empty
        // query matches every contact because every string contains "".
        return normalizeText(obj.getDisplayName()).contains(normalizeText(query));
    }

    // Lower-cases and strips accents so that searches ignore diacritics
    private static String normalizeText(String text) {
        // Lower-casing runs before NFD decomposition, and the regex then drops every non-ASCII
        // character, so letters with no ASCII base vanish instead of being matched; text must not
        // be null.
        return Normalizer.normalize(text.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    @Override
    public long getHeaderId(int position) {

        // Rows share a header while consecutive rows have the same type code; while an ad-hoc
        // entry exists, every row returns -1, which the sticky-header library treats as no header.
        return manualContact == null ? displayedContacts.get(position).getContactType().getCode() : -1L;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ContactHeaderViewHolder(ContactHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final ContactHeaderViewHolder userStickyViewHolder = (ContactHeaderViewHolder) viewholder;
        // BOOK rows get the all-contacts title, and every other type gets the app-users title.
        final ContactType contactType = displayedContacts.get(position).getContactType();

        int title = R.string.app_users;
        if (contactType == ContactType.BOOK) {
            title = R.string.all_your_contacts;
        }


        final TextView headerTV = userStickyViewHolder.getBinding().tvHeaderItem;
        headerTV.setText(title);
    }

    @Override
    public void bindHeaderView(View view, View view1) {

    }


    /**
     * index only picks the row to refresh, so it must be the participant's position in
     * displayedContacts for the check mark to update; pass notify false when the caller refreshes
     * the list itself.
     */
    public void selectContact(int index, ContactParticipant participant, boolean notify) {
        if (selectedContacts == null) {
            selectedContacts = new HashMap<>();
        }
        selectedContacts.put(participant.getId(), participant);
        if (notify) {
            notifyItemChanged(index);
        }
    }

    public void setDimmed(boolean value) {
        dimmed = value;
        // A full refresh is needed because the opacity applies to every bound row, not just one.
        notifyDataSetChanged();
    }

    public boolean isDimmed() {
        return dimmed;
    }

    /**
     * A null list is ignored; otherwise both lists are refilled with the same contents, so any
     * filter is dropped while the selection map stays as it was.
     */
    public void setContacts(List<ContactParticipant> contacts) {
        if (contacts == null) {
            return;
        }

        if (allContacts == null) {
            allContacts = new ArrayList<>();
        } else {
            allContacts.clear();
        }
        allContacts.addAll(contacts);

        if (displayedContacts == null) {
            displayedContacts = new ArrayList<>();
        } else {
            displayedContacts.clear();
        }

        displayedContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayedContacts != null ? displayedContacts.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // typeEmpty is chosen only when no rows are displayed.
        return isListEmpty() ? typeEmpty : typeItem;
    }

    /**
     * Clearing manualContact here is what brings the type headers back, since getHeaderId checks
     * it.
     */
    public void resetFilter() {
        manualContact = null;
        displayedContacts.clear();
        displayedContacts.addAll(allContacts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == typeItem) {
            // Both branches set the alpha because recycled holders keep the value from their
            // previous row.
            if (dimmed) {
                holder.itemView.setAlpha(0.6f);
            } else {
                holder.itemView.setAlpha(1f);
            }
            final ContactParticipant participant = displayedContacts.get(i);
            final ContactViewHolder viewHolder = (ContactViewHolder) holder;
            // Nameless rows, such as ad-hoc ones, fall back to their first phone entry.
            viewHolder.getBinding().textContactName.setText(TextUtils.isEmpty(participant.getDisplayName()) ? participant.getPhones().get(0) : participant.getDisplayName());
            // The check mark reflects membership in the selection map by id, so it changes only on
            // a rebind or on the direct hide in ContactViewHolder.onClick.
            viewHolder.getBinding().buttonContactSelected.setVisibility(isSelected(participant.getId()) ? View.VISIBLE : View.GONE);
            viewHolder.getBinding().textContactHint.setVisibility(participant.getContactType() == ContactType.MANUAL ? View.VISIBLE : View.GONE);
            // The name-only avatar is used when neither source is set. Otherwise BOOK rows use the
            // URI when they have one, and the others use the URL.
            if (TextUtils.isEmpty(participant.getAvatarUri()) && TextUtils.isEmpty(participant.getAvatarUrl())) {
                viewHolder.getBinding().imageContactAvatar.setName(participant.getDisplayName(), RequestOptions.circleCropTransform());
            } else {

                if (participant.getContactType() == ContactType.BOOK && !TextUtils.isEmpty(participant.getAvatarUri())) {
                    viewHolder.getBinding().imageContactAvatar.setAvatarUri(Uri.parse(participant.getAvatarUri()), participant.getDisplayName(), RequestOptions.circleCropTransform());
                } else {
                    viewHolder.getBinding().imageContactAvatar.setAvatar(participant.getAvatarUrl(), participant.getDisplayName(), RequestOptions.circleCropTransform());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();

        // Only typeEmpty gets the empty-state holder; every other code gets a contact row.
        return i == typeEmpty ? new ContactEmptyViewHolder(ItemEmptyEventsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)) : new ContactViewHolder(ContactItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void clearSelection() {
        // Before the first selection there is nothing to clear, so no refresh is triggered.
        if (selectedContacts != null) {
            selectedContacts.clear();
            notifyDataSetChanged();
        }
    }

    public void deselectContact(ContactParticipant participant, boolean notify) {
        // Does nothing for a participant that is not selected; with notify false, the caller must
        // update the row's check mark itself, as ContactViewHolder.onClick does.
        if (isSelected(participant.getId())) {
            selectedContacts.remove(participant.getId());
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Recomputed on every query, so a query that stops being an e-mail address or phone number
     * clears the ad-hoc entry.
     */
    public void filterContacts(String query) {
        if (showManual) {
            manualContact = createManualContact(query);
        }

        final Predicate<ContactParticipant> filterQuery = part -> matchesQuery(query, part);
        // Filtering always starts from allContacts, never from the current rows, so shortening a
        // query widens the result again. Example: with Anna, Hanna and Bob, "ann" is neither an
        // e-mail nor a phone, so the rows become Anna and Hanna with headers on.
        final Iterable<ContactParticipant> resultsLocal = Collections2.filter(allContacts, filterQuery);
        // Collections2.filter returns a live view, so the matches are copied into a list here.
        final ArrayList<ContactParticipant> localGroups = Lists.newArrayList(resultsLocal);

        displayedContacts.clear();

        if (manualContact != null && showManual) {
            // The ad-hoc entry goes first, so position 0 is that entry whenever one exists.
            displayedContacts.add(manualContact);
        }
        displayedContacts.addAll(localGroups);

        notifyDataSetChanged();
    }

    public ContactParticipant getContact(int position) {
        // Positions count the ad-hoc row when present, matching the index passed to
        // ContactClickListener.onContactSelected.
        return displayedContacts.get(position);
    }

    static class ContactEmptyViewHolder extends BindingViewHolder<ItemEmptyEventsBinding> {

        public ContactEmptyViewHolder(ItemEmptyEventsBinding binding) {
            super(binding);
        }
    }

    class ContactHeaderViewHolder extends BindingViewHolder<ContactHeaderItemBinding> {
        public ContactHeaderViewHolder(ContactHeaderItemBinding binding) {
            super(binding);
        }
    }

    class ContactViewHolder extends BindingViewHolder<ContactItemBinding> implements View.OnClickListener {

        public ContactViewHolder(ContactItemBinding binding) {
            super(binding);
            // All four views route to the same onClick, so a tap anywhere on the row acts the same
            // way.
            getBinding().layoutContact.setOnClickListener(this);
            getBinding().imageContactAvatar.setOnClickListener(this);
            getBinding().textContactName.setOnClickListener(this);
            getBinding().textContactHint.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the row at the holder's current position, so it follows changes made by
            // filtering.
            final ContactParticipant contact = displayedContacts.get(getAdapterPosition());
            if (!isSelected(contact.getId())) {
                if (listener != null) {
                    // Only the position is reported; the row is not added to the selection here.
                    listener.onContactSelected(getAdapterPosition());
                }
            } else {
                // With notify false the list is not rebound, so the check mark is hidden directly
                // on this holder instead.
                deselectContact(contact, false);
                getBinding().buttonContactSelected.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onContactDeselected(contact);
                }
            }

        }
    }

    public interface ContactClickListener {
        /**
         * index is a position in the displayed rows; getContact resolves it to the participant.
         */
        void onContactSelected(int index);

        void onContactDeselected(ContactParticipant participant);
    }
}
