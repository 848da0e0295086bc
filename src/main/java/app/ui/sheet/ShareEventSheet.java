/*
 * Offers a choice of sharing scope in a bottom sheet and posts the chosen ShareValue to a
 * SingleLiveEvent. setupDialog inflates the layout and hooks a callback so that swiping the sheet
 * hidden dismisses it. It also routes all three buttons to the fragment's own onClick.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.ShareValue;

import app.tour.SingleLiveEvent;

import app.ui.binding.ShareEventBottomSheetBinding;

public class ShareEventSheet extends BottomSheetDialogFragment implements View.OnClickListener {

   /**
    * Created with the fragment and returned by getShareResult, so a caller can start observing
    * right after newInstance, before the sheet is shown.
    */
   private final SingleLiveEvent<ShareValue> result = new SingleLiveEvent<>();
   private ShareEventBottomSheetBinding binding;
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
    * The bundle is empty; the sheet reads no arguments.
    */
   public static ShareEventSheet newInstance() {
      Bundle bundle = new Bundle();
      ShareEventSheet sheet = new ShareEventSheet();
      sheet.setArguments(bundle);
      return sheet;
   }

   @Override
   public void setupDialog(@NonNull Dialog dialog, int style) {
      super.setupDialog(dialog, style);
      View contentView = View.inflate(getContext(), R.layout.layout_bottom_sheet_share_event, null);

      binding = ShareEventBottomSheetBinding.bind(contentView);
      dialog.setContentView(contentView);

      // Reaches the bottom sheet's behavior through the layout params of the container the content
      // was placed in, which exists only after setContentView above.
      CoordinatorLayout.LayoutParams
         layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

      CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

      if (behavior != null && behavior instanceof BottomSheetBehavior) {
         ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
      }

      binding.buttonForThisEventOnly.setOnClickListener(this);
      binding.buttonForAllFutureEvents.setOnClickListener(this);
      binding.buttonCancel.setOnClickListener(this);
   }


   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Every button dismisses the sheet. buttonCancel matches neither id, so it posts nothing, and a
    * swipe-away posts nothing either; this sheet only posts THIS_EVENT_ONLY or FUTURE_EVENTS.
    */
   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.button_for_this_event_only) {
         result.setValue(ShareValue.THIS_EVENT_ONLY);
      } else if (id == R.id.button_for_all_future_events) {
         result.setValue(ShareValue.FUTURE_EVENTS);
      }

      dismiss();
   }

   public SingleLiveEvent<ShareValue> getShareResult() {
      return result;
   }
}
