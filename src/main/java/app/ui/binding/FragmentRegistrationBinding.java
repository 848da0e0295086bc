/*
 * Binds fragment_reqistration, a ConstraintLayout root, to typed fields: a CircularProgressButton,
 * text views, a card and a layout of RelativeLayout type, an edit field, a country code picker, a
 * checkbox and a LinearLayout. The inflate overloads inflate that layout and call bind, which can
 * also wrap a root inflated elsewhere. bind looks up all eleven children in order and throws
 * NullPointerException with the resource name of the first one absent, so a returned binding has
 * no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.hbb20.CountryCodePicker;
import com.muehlemann.evveria.app.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircularProgressButton comes from the simplepass loading button library; the view with
   * button_get_code must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressButton buttonGetCode;

  @NonNull
  public final AppCompatTextView buttonHaveCode;

  @NonNull
  public final RelativeLayout cardEnterPhone;

  @NonNull
  public final AppCompatEditText editPhone;

  /**
   * Found under fr_sign_up_chk_terms_and_policy; the field drops the fr_sign_up_ prefix, as
   * tvFisklTerms does for its own ID, so search by ID when tracing this view in the layout.
   */
  @NonNull
  public final CheckBox chkTermsAndPolicy;

  @NonNull
  public final AppCompatTextView tvFisklTerms;

  @NonNull
  public final RelativeLayout layoutGetCode;

  @NonNull
  public final LinearLayout layoutTerms;

  /**
   * CountryCodePicker comes from the hbb20 library and must be the class of picker_country in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker pickerCountry;

  @NonNull
  public final AppCompatTextView textEnterNumber;

  @NonNull
  public final AppCompatTextView tvReportAProblem;

  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton buttonGetCode, @NonNull AppCompatTextView buttonHaveCode,
      @NonNull RelativeLayout cardEnterPhone, @NonNull AppCompatEditText editPhone,
      @NonNull CheckBox chkTermsAndPolicy, @NonNull AppCompatTextView tvFisklTerms,
      @NonNull RelativeLayout layoutGetCode, @NonNull LinearLayout layoutTerms,
      @NonNull CountryCodePicker pickerCountry, @NonNull AppCompatTextView textEnterNumber,
      @NonNull AppCompatTextView tvReportAProblem) {
    this.rootView = rootView;
    this.buttonGetCode = buttonGetCode;
    this.buttonHaveCode = buttonHaveCode;
    this.cardEnterPhone = cardEnterPhone;
    this.editPhone = editPhone;
    this.chkTermsAndPolicy = chkTermsAndPolicy;
    this.tvFisklTerms = tvFisklTerms;
    this.layoutGetCode = layoutGetCode;
    this.layoutTerms = layoutTerms;
    this.pickerCountry = pickerCountry;
    this.textEnterNumber = textEnterNumber;
    this.tvReportAProblem = tvReportAProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named fragment_reqistration, as spelled here; the view is inflated
    // unattached and added to parent below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reqistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup; with the first four children present and
        // fr_sign_up_chk_terms_and_policy absent, the break leaves id there and the message names
        // that ID, skipping the six later lookups.
        int id;
        missingId: {
            id = R.id.button_get_code;
      CircularProgressButton buttonGetCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetCode == null) {
        break missingId;
      }

      id = R.id.button_have_code;
      AppCompatTextView buttonHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonHaveCode == null) {
        break missingId;
      }

      id = R.id.card_enter_phone;
      RelativeLayout cardEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.fr_sign_up_chk_terms_and_policy;
      CheckBox chkTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id.fr_sign_up_tv_fiskl_terms;
      AppCompatTextView tvFisklTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvFisklTerms == null) {
        break missingId;
      }

      id = R.id.layout_get_code;
      RelativeLayout layoutGetCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetCode == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.picker_country;
      CountryCodePicker pickerCountry = ViewBindings.findChildViewById(rootView, id);
      if (pickerCountry == null) {
        break missingId;
      }

      id = R.id.text_enter_number;
      AppCompatTextView textEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEnterNumber == null) {
        break missingId;
      }

      id = R.id.tv_report_a_problem;
      AppCompatTextView tvReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAProblem == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a root of another type throws
      // ClassCastException only after all eleven children are found.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, buttonGetCode,
          buttonHaveCode, cardEnterPhone, editPhone, chkTermsAndPolicy, tvFisklTerms,
          layoutGetCode, layoutTerms, pickerCountry, textEnterNumber, tvReportAProblem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
