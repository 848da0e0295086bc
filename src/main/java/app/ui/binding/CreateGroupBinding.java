/*
 * Binds the create-group screen layout, whose ConstraintLayout root holds thirteen required views.
 * These are a button, two text-input layouts with their edit fields, an avatar image, a location
 * text, a guideline and several label texts. The inflate overloads create the root and hand it to
 * bind. bind looks the children up one after another in a fixed order and builds the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first id it did
 * not find; the views after that id are never looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class CreateGroupBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonToGroupSettings;
    @NonNull
    public final TextInputEditText editGroupDescription;
    @NonNull
    public final TextInputEditText editGroupTitle;
    @NonNull
    public final AppCompatImageView imageGroupAvatar;
    @NonNull
    public final TextInputLayout inputGroupDescription;
    @NonNull
    public final AppCompatTextView inputGroupLocation;
    @NonNull
    public final TextInputLayout inputGroupTitle;
    @NonNull
    public final Guideline lineBottomImage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvGroupDescriptionExample;
    @NonNull
    public final AppCompatTextView tvGroupLocationExample;
    @NonNull
    public final AppCompatTextView tvGroupTitleExample;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvUploadLogo;

    /**
     * Receives each view already found by bind and stores it once. Field order and parameter order
     * differ, so a new view must be added to the parameter list, the assignments and the single
     * constructor call in bind together.
     */
    private CreateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonToGroupSettings, @NonNull TextInputEditText editGroupDescription, @NonNull TextInputEditText editGroupTitle, @NonNull AppCompatImageView imageGroupAvatar, @NonNull TextInputLayout inputGroupDescription, @NonNull AppCompatTextView inputGroupLocation, @NonNull TextInputLayout inputGroupTitle, @NonNull Guideline lineBottomImage, @NonNull AppCompatTextView tvGroupDescriptionExample, @NonNull AppCompatTextView tvGroupLocationExample, @NonNull AppCompatTextView tvGroupTitleExample, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUploadLogo) {
        this.rootView = rootView;
        this.buttonToGroupSettings = buttonToGroupSettings;
        this.editGroupDescription = editGroupDescription;
        this.editGroupTitle = editGroupTitle;
        this.imageGroupAvatar = imageGroupAvatar;
        this.inputGroupDescription = inputGroupDescription;
        this.inputGroupLocation = inputGroupLocation;
        this.inputGroupTitle = inputGroupTitle;
        this.lineBottomImage = lineBottomImage;
        this.tvGroupDescriptionExample = tvGroupDescriptionExample;
        this.tvGroupLocationExample = tvGroupLocationExample;
        this.tvGroupTitleExample = tvGroupTitleExample;
        this.tvTitle = tvTitle;
        this.tvUploadLogo = tvUploadLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the returned root is not attached anywhere, and
        // its parent-dependent layout attributes get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the layout-params type here, because attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_create_group_v2, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateGroupBinding bind(@NonNull View rootView) {
        // id2 is updated before every lookup, so at the throw it holds the id that returned null.
        // For example, if the button and both edit fields exist but image_group_avatar does not,
        // the message names image_group_avatar.
        int id2 = R.id.button_to_group_settings;
        // Each lookup is nested inside the previous success. A missing view stops the chain, and
        // later ids are not checked, so only the first gap is reported.
        MaterialButton buttonToGroupSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_to_group_settings);
        if (buttonToGroupSettings != null) {
            id2 = R.id.edit_group_description;
            TextInputEditText editGroupDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edit_group_description);
            if (editGroupDescription != null) {
                id2 = R.id.edit_group_title;
                TextInputEditText editGroupTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edit_group_title);
                if (editGroupTitle != null) {
                    id2 = R.id.image_group_avatar;
                    AppCompatImageView imageGroupAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_group_avatar);
                    if (imageGroupAvatar != null) {
                        id2 = R.id.input_group_description;
                        TextInputLayout inputGroupDescription = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_group_description);
                        if (inputGroupDescription != null) {
                            id2 = R.id.input_group_location;
                            // This view is cast to a text view. A view with this id that is of
                            // another class throws a ClassCastException rather than the
                            // missing-view exception.
                            AppCompatTextView inputGroupLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.input_group_location);
                            if (inputGroupLocation != null) {
                                id2 = R.id.input_group_title;
                                TextInputLayout inputGroupTitle = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_group_title);
                                if (inputGroupTitle != null) {
                                    id2 = R.id.line_bottom_image;
                                    // A ConstraintLayout guideline is a view with an id like any
                                    // other child, so it is required too and its absence fails
                                    // bind.
                                    Guideline lineBottomImage = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_bottom_image);
                                    if (lineBottomImage != null) {
                                        id2 = R.id.tv_group_description_example;
                                        AppCompatTextView tvGroupDescriptionExample = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_description_example);
                                        if (tvGroupDescriptionExample != null) {
                                            id2 = R.id.tv_group_location_example;
                                            AppCompatTextView tvGroupLocationExample = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_location_example);
                                            if (tvGroupLocationExample != null) {
                                                id2 = R.id.tv_group_title_example;
                                                AppCompatTextView tvGroupTitleExample = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_title_example);
                                                if (tvGroupTitleExample != null) {
                                                    // The remaining four lookups are all text views; the
                                                    // chain needs all of them before the binding can be
                                                    // built.
                                                    id2 = R.id.tv_title;
                                                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        id2 = R.id.tv_upload_logo;
                                                        AppCompatTextView tvUploadLogo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_upload_logo);
                                                        if (tvUploadLogo != null) {
                                                            // The root is cast only after all thirteen children
                                                            // are found, so a root of the wrong type is reported
                                                            // only when every child is present.
                                                            return new CreateGroupBinding((ConstraintLayout) rootView, buttonToGroupSettings, editGroupDescription, editGroupTitle, imageGroupAvatar, inputGroupDescription, inputGroupLocation, inputGroupTitle, lineBottomImage, tvGroupDescriptionExample, tvGroupLocationExample, tvGroupTitleExample, tvTitle, tvUploadLogo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id2 into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id2);
        // Throwing here keeps every @NonNull field of a returned binding filled with a real view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
