/*
 * Shows a filterable, multi-select contact list with sticky group headers. allContacts holds every
 * contact, filteredContacts is what the rows show, and selectedContacts records chosen contacts by
 * id, so a selection survives filtering. filter rebuilds filteredContacts from allContacts by
 * accent-insensitive name match and, when the query looks like a phone number, puts a manual
 * contact built from it first. A click on an unselected row is only reported to ContactListener by
 * position, and the caller must then call select or selectContact to record it. A selected row is
 * removed from the selection here before it is reported.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.google.common.collect.Collections2;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.ContactType;

import app.tour.BindingViewHolder;
import app.ui.binding.ContactHeaderItemBinding;
import app.ui.binding.ItemContactListMultipleChooseBinding;
import app.ui.binding.ItemEmptyEventsBinding;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.common.base.Predicate;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public interface ContactListener {

        void onItemSelected(int position);

        void onItemDeselected(ContactParticipant participant);
    }

    private io.reactivex.subjects.PublishSubject<Integer> subject;

    /**
     * Master list; filter and resetFilter always start from it, so filtering never narrows an
     * earlier result.
     */
    private ArrayList<ContactParticipant> allContacts;

    /**
     * Rows actually displayed; every position-based method indexes this list.
     */
    private ArrayList<ContactParticipant> filteredContacts;

    /**
     * Contact built from the last phone-like query, or null; while it is set, header ids become
     * -1.
     */
    private ContactParticipant manualContact;

    /**
     * Selected contacts keyed by getId(); selecting the same id again replaces the entry.
     */
    private HashMap<String, ContactParticipant> selectedContacts;

    private ContactListener listener;

    private Context context;

    /**
     * Row type codes; the empty type is returned only when filteredContacts is empty.
     */
    private final int contactViewType = 0x100;

    private final int emptyViewType = 0x110;

    private boolean dimmed;

    private boolean manualEntryEnabled = true;

    /**
     * allContacts is kept by reference and must not be null, since its items are copied into
     * filteredContacts right away.
     */
    public ContactAdapter(ArrayList<ContactParticipant> allContacts, ContactListener listener) {
        this.allContacts = allContacts;

        this.filteredContacts = new ArrayList<>();
        this.filteredContacts.addAll(allContacts);
        normalize("");
        this.selectedContacts = new HashMap<>();
        this.listener = listener;

        if (this.subject == null) {
            this.subject = io.reactivex.subjects.PublishSubject.create();
        }
    }

    /**
     * Returns null for an empty or non-phone query. Otherwise the typed text becomes both the
     * contact id and the contact's one phone number, with an empty first name.
     */
    private ContactParticipant createManualContact(String query) {
        if (!TextUtils.isEmpty(query) && isPhoneNumber(query)) {
            ContactParticipant result = new ContactParticipant();
            result.setContactId(query);
            result.setContactType(ContactType.MANUAL);
            result.setFirstName("");
            result.addPhone(query);
            return result;
        } else {
            return null;
        }
    }

    private boolean isListEmpty() {
        return this.filteredContacts == null || this.filteredContacts.size() == 0;
    }

    private boolean isPhoneNumber(String query) {
        // Android's phone pattern must match the whole string; a partial match does not count.
        return Patterns.PHONE.matcher(query).matches();
    }

    /**
     * Substring test on normalized forms, so an empty query matches every contact. The display
     * name and the query must both be non-null.
     */
    private static boolean matchesQuery(String query, ContactParticipant contact) {
        return normalize(contact.getDisplayName()).contains(normalize(query));
    }

    // Lower-cases and strips diacritics so that matching ignores accents
    private static String normalize(String value) {
        // Example: "Zoë" lower-cases to "zoë", NFD splits ë into e plus a combining mark, and the
        // non-ASCII filter drops the mark, giving "zoe". Characters with no ASCII base, such as
        // non-Latin letters, are removed entirely.
        return Normalizer.normalize(value.toLowerCase(), Normalizer.Form.NFD)
            .replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * The dim state is applied as 0.6 alpha in onBindViewHolder, so every row is rebound.
     */
    public void setDimmed(boolean state) {
        dimmed = state;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Both lists are replaced with the new contacts without reapplying the
     * current query or clearing the manual contact.
     */
    public void setContacts(List<ContactParticipant> newContacts) {
        if (newContacts == null) {
            return;
        }
        if (allContacts == null) {
            allContacts = new ArrayList<>();
        } else {
            allContacts.clear();
        }
        allContacts.addAll(newContacts);
        if (filteredContacts == null) {
            filteredContacts = new ArrayList<>();
        } else {
            filteredContacts.clear();
        }
        filteredContacts.addAll(newContacts);
        notifyDataSetChanged();
    }

    @Override
    public void bindHeaderView(View view, View view1) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(ContactHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Defaults to the app-users title; only BOOK contacts get the all-contacts title.
        int headerForType = R.string.app_users;

        HeaderHolder holder = (HeaderHolder) viewHolder;
        ContactParticipant contactParticipant = filteredContacts.get(position);
        if (contactParticipant.getContactType() == ContactType.BOOK) {
            headerForType = R.string.all_your_contacts;
        }
        holder.getBinding().tvHeaderItem.setText(headerForType);
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with the same type code share a sticky header. While a manual contact is
        // shown, every row reports -1 instead.
        return this.manualContact == null ? filteredContacts.get(position).getContactType().getCode() : -1;
    }

    @Override
    public int getItemCount() {
        return filteredContacts != null ? filteredContacts.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isListEmpty() ? emptyViewType : contactViewType;
    }

    /**
     * Drops the manual contact and shows all contacts again, without touching the selection.
     */
    public void resetFilter() {
        this.manualContact = null;
        this.filteredContacts.clear();
        this.filteredContacts.addAll(this.allContacts);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        if (selectedContacts != null) {
            selectedContacts.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == contactViewType) {
            // Rebinding applies the current dim state to recycled rows.
            holder.itemView.setAlpha(dimmed ? 0.6f : 1.0f);
            ContactParticipant item = filteredContacts.get(position);

            ContactHolder contactHolder = (ContactHolder) holder;

            // Without a display name the first phone is shown, so such a contact needs at least
            // one phone or get(0) throws.
            contactHolder.getBinding().textContactName.setText(TextUtils.isEmpty(item.getDisplayName()) ? item.getPhones().get(0) : item.getDisplayName());

            if (!TextUtils.isEmpty(item.getAvatarUri()) || !TextUtils.isEmpty(item.getAvatarUrl())) {
                // Book contacts with a local URI load their avatar from it, the others from a URL. With
                // neither, initials are drawn.
                if (item.getContactType() == ContactType.BOOK && !TextUtils.isEmpty(item.getAvatarUri())) {
                    contactHolder.getBinding().imageContactAvatar.setAvatarUri(Uri.parse(item.getAvatarUri()), item.getDisplayName(), RequestOptions.circleCropTransform());
                } else {
                    contactHolder.getBinding().imageContactAvatar.setAvatar(item.getAvatarUrl(), item.getDisplayName(), RequestOptions.circleCropTransform());
                }
            } else {
                contactHolder.getBinding().imageContactAvatar.setName(item.getDisplayName(), RequestOptions.circleCropTransform());
            }

            // The checkbox is set on every bind because holders are recycled between contacts.
            contactHolder.getBinding().checkContactChoose.setChecked(isSelected(item.getId()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = viewType != emptyViewType ? R.layout.item_contact_list_multiple_choose : R.layout.item_empty_events_list;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        this.context = parent.getContext();
        // The inflated view is bound to the binding class that matches the chosen layout.
        return viewType == emptyViewType ? new EmptyHolder(ItemEmptyEventsBinding.bind(itemView)) : new ContactHolder(ItemContactListMultipleChooseBinding.bind(itemView));
    }

    static class EmptyHolder extends BindingViewHolder<ItemEmptyEventsBinding> {

        public EmptyHolder(ItemEmptyEventsBinding binding) {
            super(binding);
        }
    }

    class HeaderHolder extends BindingViewHolder<ContactHeaderItemBinding> {

        public HeaderHolder(ContactHeaderItemBinding binding) {
            super(binding);
        }
    }

    class ContactHolder extends BindingViewHolder<ItemContactListMultipleChooseBinding> implements View.OnClickListener {

        public ContactHolder(ItemContactListMultipleChooseBinding binding) {
            super(binding);
            getBinding().container.setOnClickListener(this);
            getBinding().imageContactAvatar.setOnClickListener(this);
            getBinding().textContactName.setOnClickListener(this);
            getBinding().checkContactChoose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on the row, avatar, name and checkbox all land here.
            ContactParticipant contact = filteredContacts.get(getAdapterPosition());
            // Selecting is left to the listener, which gets only the position. Deselecting happens
            // here first, unchecking the box directly instead of refreshing the list, and the
            // listener then gets the contact itself.
            if (!isSelected(contact.getId())) {
                if (listener != null) {
                    listener.onItemSelected(getAdapterPosition());
                }
            } else {
                deselect(contact, false);
                getBinding().checkContactChoose.setChecked(false);
                if (listener != null) {
                    listener.onItemDeselected(contact);
                }
            }
        }
    }

    public void deselect(ContactParticipant item, boolean shouldUpdateList) {
        // Does nothing for a contact that is not selected; refreshes all rows only when asked.
        if (isSelected(item.getId())) {
            selectedContacts.remove(item.getId());
            if (shouldUpdateList) {
                notifyDataSetChanged();
            }
        }
    }

    public void filter(String query) {
        // With manual entry disabled, manualContact keeps its old value and is not added below.
        if (manualEntryEnabled) {
            this.manualContact = createManualContact(query);
        }
        Predicate<ContactParticipant> predicate = contact -> matchesQuery(query, contact);
        // Matching always runs over allContacts, so each query starts from the full list. Example:
        // "zoe" keeps a contact named "Zoë Miller".
        ArrayList<ContactParticipant> matching = Lists.newArrayList(Collections2.filter(allContacts, predicate));
        filteredContacts.clear();
        // A typed phone number is offered as its own entry ahead of the matches
        if (this.manualContact != null && manualEntryEnabled) {
            filteredContacts.add(this.manualContact);
        }
        filteredContacts.addAll(matching);
        notifyDataSetChanged();
    }

    public ContactParticipant getItem(int position) {
        return filteredContacts.get(position);
    }

    public io.reactivex.subjects.PublishSubject<Integer> getPositionSubject() {
        return subject;
    }

    public boolean isSelected(String contactId) {
        return selectedContacts.containsKey(contactId);
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public void select(int position, ContactParticipant item, boolean shouldUpdateList) {
        // Created here if absent; put replaces any contact with the same id, and only the given
        // row is redrawn when requested.
        if (selectedContacts == null) {
            selectedContacts = new HashMap<>();
        }
        selectedContacts.put(item.getId(), item);
        if (shouldUpdateList) {
            notifyItemChanged(position);
        }
    }

    /** The share screen's name for select. */
    public void selectContact(int position, ContactParticipant item, boolean shouldUpdateList) {
        select(position, item, shouldUpdateList);
    }
}
