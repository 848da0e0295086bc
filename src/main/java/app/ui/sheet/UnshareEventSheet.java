/*
 * Asks how widely to stop sharing an event with a group or contact, and reports the answer as a
 * ShareValue. newInstance puts the share's name and type into the arguments, and setupDialog reads
 * them back and picks a header string by type. setupDialog also registers a hide-to-dismiss
 * callback and sends all four buttons to onClick, which posts the chosen scope and dismisses.
 * onDismiss posts NOPE when nothing was chosen, so closing by any route leaves a non-null value in
 * result.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.ShareType;
import com.evveria.app.data.event.model.ShareValue;

import app.tour.SingleLiveEvent;

import app.ui.binding.UnshareEventSheetBinding;

public class UnshareEventSheet extends BottomSheetDialogFragment implements View.OnClickListener {

   /**
    * Starts empty; a null from getValue is how onDismiss tells that no option was picked.
    */
   private final SingleLiveEvent<ShareValue> result = new SingleLiveEvent<>();
   private UnshareEventSheetBinding binding;
   private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
      new BottomSheetBehavior.BottomSheetCallback() {

         @Override
         public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
               dismiss();
            }
         }

         @Override
         public void onSlide(@NonNull View bottomSheet, float slideOffset) {
         }
      };

   /**
    * type is stored as a string and mapped back through ShareType.enumOf in setupDialog.
    */
   public static UnshareEventSheet newInstance(String shareName, String type) {
      Bundle bundle = new Bundle();
      UnshareEventSheet sheet = new UnshareEventSheet();
      bundle.putString("share_name", shareName);
      bundle.putString("share_type", type);
      sheet.setArguments(bundle);
      return sheet;
   }

   @Override
   public void setupDialog(@NonNull Dialog dialog, int style) {
      super.setupDialog(dialog, style);
      // The defaults keep both values non-null when a key is absent from the arguments.
      String shareName = getArguments().getString("share_name", "");
      String type = getArguments().getString("share_type", "");
      View contentView = View.inflate(getContext(), R.layout.layout_bottom_sheet_unshare_event, null);

      binding = UnshareEventSheetBinding.bind(contentView);

      dialog.setContentView(contentView);

      CoordinatorLayout.LayoutParams
         layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

      CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
      // Only GROUP and CONTACT set the header, each formatting shareName into its own string; any
      // other type leaves the layout's default header text.
      switch (ShareType.enumOf(type)) {
         case GROUP:
            binding.textBottomSheetHeader.setText(getString(R.string.dialog_title_unshare_event_from_group_header, shareName));
            break;
         case CONTACT:
            binding.textBottomSheetHeader.setText(getString(R.string.dialog_title_unshare_event_from_agenda_header, shareName));
            break;
      }

      if (behavior != null && behavior instanceof BottomSheetBehavior) {
         ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
      }

      binding.buttonFromThisEventOnly.setOnClickListener(this);
      binding.buttonFromAllEvents.setOnClickListener(this);
      binding.buttonFromFutureEvents.setOnClickListener(this);
      binding.buttonCancel.setOnClickListener(this);
   }


   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
   }

   /**
    * Runs on every dismissal, including a swipe-away or a back press. The null check keeps a
    * choice made in onClick, since onClick sets the value before it calls dismiss.
    */
   @Override
   public void onDismiss(@NonNull DialogInterface dialog) {
      super.onDismiss(dialog);
      if (result.getValue() == null) result.setValue(ShareValue.NOPE);
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.button_from_this_event_only) {
         result.setValue(ShareValue.THIS_EVENT_ONLY);
      } else if (id == R.id.button_from_all_events) {
         result.setValue(ShareValue.ALL_EVENTS);
      } else if (id == R.id.button_from_future_events) {
         result.setValue(ShareValue.FUTURE_EVENTS);
      } else if (id == R.id.button_cancel) {
         // Cancel posts NOPE explicitly, which also makes onDismiss skip its fallback.
         result.setValue(ShareValue.NOPE);
      }

      dismiss();
   }


   public SingleLiveEvent<ShareValue> getShareResult() {
      return result;
   }
}
