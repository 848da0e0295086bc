/*
 * Shows a yes/no bottom sheet with an optional title and message, and reports a confirm through a
 * SingleLiveEvent. A factory stores title and message in the arguments, and onCreate copies them
 * into fields for setupDialog to use. setupDialog inflates the layout, shows only the texts that
 * are non-empty, wires both buttons and registers a callback that dismisses the sheet once it is
 * swiped hidden. Cancel, a swipe-away and onPause all just dismiss, so result.call runs only on
 * confirm.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.muehlemann.evveria.app.R;

import app.tour.SingleLiveEvent;

import app.ui.binding.BottomSheetConfirmBinding;

public class ConfirmSheet extends BottomSheetDialogFragment {

   private final SingleLiveEvent<Void> result = new SingleLiveEvent<>();
   private BottomSheetConfirmBinding binding;
   private String message;
   private String title;


   private void onCancelClick(View v) {
      this.dismiss();
   }

   /**
    * The call carries no value; observers of getShareResult learn only that the user confirmed,
    * and the sheet closes either way.
    */
   private void onConfirmClick(View v) {
      this.dismiss();
      result.call();
   }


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
    * Leaves message out of the bundle, so onCreate reads null and the message view keeps its
    * layout visibility.
    */
   public static ConfirmSheet newInstanceWithTitle(String title) {
      Bundle bundle = new Bundle();
      ConfirmSheet sheet = new ConfirmSheet();
      bundle.putString("title", title);
      sheet.setArguments(bundle);
      return sheet;
   }

   public static ConfirmSheet newInstanceWithMessage(String title, String message) {
      Bundle bundle = new Bundle();
      ConfirmSheet sheet = new ConfirmSheet();
      bundle.putString("message", message);
      bundle.putString("title", title);
      sheet.setArguments(bundle);
      return sheet;
   }

   @Override
   public void setupDialog(@NonNull Dialog dialog, int style) {
      super.setupDialog(dialog, style);
      View contentView = View.inflate(getContext(), R.layout.layout_bottom_sheet_confirm, null);

      binding = BottomSheetConfirmBinding.bind(contentView);
      dialog.setContentView(contentView);

      // The content view's parent is the bottom sheet container, whose layout params carry the
      // behavior; this parent exists only after setContentView has placed the view.
      CoordinatorLayout.LayoutParams
         layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

      CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

      if (behavior != null && behavior instanceof BottomSheetBehavior) {
         ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
      }

      if (!TextUtils.isEmpty(title)) {
         binding.titleText.setVisibility(View.VISIBLE);
         binding.titleText.setText(title);
      }

      if (!TextUtils.isEmpty(message)) {
         binding.messageText.setVisibility(View.VISIBLE);
         binding.messageText.setText(message);
      }
      binding.selectorButton.setOnClickListener(this::onCancelClick);
      binding.selectorDoneButton.setOnClickListener(this::onConfirmClick);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getArguments is assumed non-null, which holds when the sheet comes from either factory,
      // since both call setArguments.
      message = getArguments().getString("message", null);
      title = getArguments().getString("title", null);
      setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
   }

   @Override
   public void onPause() {
      super.onPause();
      dismiss();
   }

   public SingleLiveEvent<Void> getShareResult() {
      return result;
   }
}
