/*
 * Binds a layout whose root is itself an EmojiAppCompatTextView, so the binding has no children to
 * look up. bind casts the root and exposes it both as the private root and as the public text
 * field, so both name one view. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.emojiview.EmojiAppCompatTextView;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final EmojiAppCompatTextView rootView;

  @NonNull
  public final EmojiAppCompatTextView text;

  private ItemEmojiBinding(@NonNull EmojiAppCompatTextView rootView,
      @NonNull EmojiAppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public EmojiAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only gives layout params, and attaching is done by
    // addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so text and rootView refer to the same object. A root of any
    // other type throws ClassCastException here.
    EmojiAppCompatTextView text = (EmojiAppCompatTextView) rootView;

    return new ItemEmojiBinding((EmojiAppCompatTextView) rootView, text);
  }
}
