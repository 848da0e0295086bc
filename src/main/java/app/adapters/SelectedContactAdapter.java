/*
 * Shows the contacts picked so far, each with its first name and an avatar, and removes a contact
 * when its button is tapped. The tapped contact is first handed to the ContactSelectListener; when
 * there is no listener, the button is hidden as each row is created. Contacts are added, removed
 * by id, read back and cleared through thin wrappers over ItemListAdapter.
 */
package app.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.ContactType;

import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.SelectedContactBinding;

import java.util.List;

public class SelectedContactAdapter
    extends ItemListAdapter<ContactParticipant, SelectedContactAdapter.ContactHolder> {

  public interface ContactSelectListener {

    void onSelect(final ContactParticipant group);
  }

  private ContactSelectListener listener;

  public SelectedContactAdapter(
      List<ContactParticipant> contacts, ContactSelectListener listener) {
    super(contacts);
    this.listener = listener;
  }

  /**
   * Matches by id rather than by object identity, and returns -1 for a null contact, a null list
   * or no match.
   */
  private int indexOfContact(ContactParticipant contact) {

    if (this.items != null && contact != null) {
      for (int i = 0; i < this.items.size(); i++) {
        ContactParticipant c = this.items.get(i);
        if (c.getId().equals(contact.getId())) {
          return i;
        }
      }
    }
    return -1;
  }

  @Override
  public void onBindViewHolder(final ContactHolder holder, int position) {
    super.onBindViewHolder(holder, position);

    ContactParticipant contact = getItem(position);

    // Only the first space-separated word is shown, so "Ann Lee" gives "Ann". A name starting with
    // a space splits into an empty first word, so " Ann" falls back to the first phone number, as
    // does an empty name.
    String firstName = contact.getDisplayName();
    if (firstName.contains(" ")) {
      String[] array = firstName.split(" ");
      if (array.length > 0) {
        firstName = array[0];
      }
    }
    holder.binding.nameText.setText(
        !TextUtils.isEmpty(firstName) ? firstName : contact.getPhones().get(0));

    // A contact counts as having a picture when it has either an avatar URL or a local URI. With
    // neither, the avatar view is drawn from the display name alone.
    boolean isUploaded =
        !TextUtils.isEmpty(contact.getAvatarUrl()) || !TextUtils
            .isEmpty(contact.getAvatarUri());
    if (!isUploaded) {
      holder.binding.avatarView.setName(contact.getDisplayName(), RequestOptions.centerCropTransform());
    } else {
      // Address-book contacts with an avatarUri load from it. All others load from avatarUrl.
      boolean fromBook = contact.getContactType() == ContactType.BOOK
          && !TextUtils.isEmpty(contact.getAvatarUri());
      if (fromBook) {
        holder.binding.avatarView.setAvatarUri(
            Uri.parse(contact.getAvatarUri()), contact.getDisplayName(), RequestOptions.centerCropTransform());
      } else {
        holder.binding.avatarView.setAvatar(
            contact.getAvatarUrl(), contact.getDisplayName(), RequestOptions.circleCropTransform());
      }
    }
  }

  @Override
  public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_selected_contact, parent, false);
    ContactHolder holder = new ContactHolder(view);
    // Without a listener, the remove button is hidden for this row.
    if (listener == null) {
      holder.binding.selectedContactButton.setVisibility(View.GONE);
    }
    return holder;
  }

  class ContactHolder extends BindingViewHolder<SelectedContactBinding> {

    ContactHolder(View itemView) {
      super(SelectedContactBinding.bind(itemView));
      getBinding().selectedContactButton.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(final View view) {
      // getAdapterPosition is negative once the row is no longer in the adapter, and such taps are
      // ignored. The listener receives the contact before it is removed from the list.
      int position = getAdapterPosition();
      if (position < 0) {
        return;
      }
      if (listener != null) {
        listener.onSelect(getItem(position));
      }
      removeItem(position);
    }
  }

  public void addContact(ContactParticipant contact) {
    addItem(contact);
  }

  public List<ContactParticipant> getContacts() {
    return getItems();
  }

  public void clear() {
    clearItems();
  }

  /**
   * Removes the first contact with the same id and notifies only that position; a contact that is
   * not in the list changes nothing.
   */
  public void removeContact(ContactParticipant contact) {
    if (this.items != null) {
      int index = indexOfContact(contact);
      if (index != -1) {
        this.items.remove(index);
        notifyItemRemoved(index);
      }
    }
  }

  public void clearContacts() {
    clear();
  }
}
