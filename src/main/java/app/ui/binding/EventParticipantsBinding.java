/*
 * Binds the fragment_event_participants layout, a ConstraintLayout root holding a
 * SwipeRefreshLayout and a RecyclerView of participants. inflate creates the view tree and
 * delegates to bind, which finds both views by ID and throws NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventParticipantsBinding implements ViewBinding {
  @NonNull
 private final ConstraintLayout root;

  @NonNull
 public final RecyclerView recyclerEventParticipants;

  @NonNull
 public final SwipeRefreshLayout swipeEventParticipants;

  private EventParticipantsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerEventParticipants,
      @NonNull SwipeRefreshLayout swipeEventParticipants) {
    this.root = root;
    this.recyclerEventParticipants = recyclerEventParticipants;
    this.swipeEventParticipants = swipeEventParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params here; attaching happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the refresh layout, so if both are missing the message names
    // recycler_event_participants.
    missingId: {
      id = R.id.recycler_event_participants;
      RecyclerView recyclerEventParticipants = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventParticipants == null) {
        break missingId;
      }

      id = R.id.swipe_event_participants;
      // Found by ID beneath the root rather than being the root, so the layout must give the
      // refresh layout this ID.
      SwipeRefreshLayout swipeEventParticipants = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeEventParticipants == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every ID resolves.
      return new EventParticipantsBinding((ConstraintLayout) rootView, recyclerEventParticipants,
          swipeEventParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
