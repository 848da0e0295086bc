/*
 * Collects stateless UI actions that callers run against an Activity, Context or FragmentManager
 * they pass in: hiding the keyboard, themed alert dialogs, date and time pickers, toasts and
 * snackbars, action bar changes, and share, email, SMS, browser and settings intents. Nothing is
 * kept between calls except a container view id fixed at construction. The share and invite
 * methods build a text from a string resource, often around a join link formatted from the group
 * id and invitation code. They then start an intent and report exceptions thrown inside their try
 * blocks to Crashlytics instead of letting them reach the caller.
 */
package app.tour;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.splash.SplashActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import app.invite3.ContactPermissionDialog;
import app.util.LocalizedText;

import java.util.Calendar;

/**
 * Declared abstract, so it is only used through a subclass, which inherits every helper and the
 * container id.
 */
public abstract class UiHelper {

    /**
     * Id of the fragment container view, set once to R.id.container. getContainerFragment looks up
     * that same id directly.
     */
    protected final int containerId;

    public UiHelper() {
        containerId = R.id.container;
    }

    /**
     * Works only when the context is an Activity, because the window token comes from an
     * activity's view. Any other Context, such as an application context, makes this call do
     * nothing.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            // The 0 flags value sets neither hide flag, so the keyboard is hidden whether it was
            // opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shared look for the date dialogs built here: OK and Cancel take the app's colour resources
     * and the dialog uses TimeDateDialogTheme. dismissOnPause closes the dialog when the host
     * pauses rather than leaving it over a paused screen.
     */
    private void configureDatePicker(DatePickerDialog datePickerDialog, final Context context) {
        datePickerDialog.setOkColor(ContextCompat.getColor(context, R.color.colorDandelion));
        datePickerDialog.setCancelColor(ContextCompat.getColor(context, R.color.colorWarmGrey));
        datePickerDialog.setStyle(1, R.style.TimeDateDialogTheme);
        datePickerDialog.dismissOnPause(true);
    }

    /**
     * Same settings as configureDatePicker, so the date and time dialogs look alike.
     */
    private void configureTimePicker(TimePickerDialog tpd, final Context context) {
        tpd.setOkColor(ContextCompat.getColor(context, R.color.colorDandelion));
        tpd.setCancelColor(ContextCompat.getColor(context, R.color.colorWarmGrey));
        tpd.setStyle(1, R.style.TimeDateDialogTheme);
        tpd.dismissOnPause(true);
    }

    /**
     * Puts the group id and invitation code into the join link's query string and picks a
     * multi-language or single-language text for it. The text is sent as plain text to the single
     * app whose package is set below. If that app is not installed, startActivity throws
     * ActivityNotFoundException, which is caught and reported, so the user sees nothing.
     */
    public void inviteToGroupWhatsApp(Activity activity, String group_id, String invitationCode, boolean sendMultiLanguage) {
        // The %s values are inserted as given and are not URL-encoded. A null id becomes the text
        // null.
        String link = String.format("https://app.eventgroups.example/group/join?id=%s&invitation_code=%s", group_id, invitationCode);
        try {
            // With sendMultiLanguage false and link L, the text is the invite_to_group string with
            // L filled into its placeholder.
            String toSend = sendMultiLanguage ? LocalizedText.getMultiLanguageText(activity, R.string.invite_to_group, link) : activity.getString(R.string.invite_to_group, link);
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, toSend);

            whatsappIntent.setType("text/plain");
            // Naming the package skips the system chooser and targets that one app directly.
            whatsappIntent.setPackage("com.whatsapp");
            activity.startActivity(whatsappIntent);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public void hideActionBar(Activity activity) {
        if (activity instanceof BaseActivity) {
            ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
        if (activity instanceof BaseActivity) {
            ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    /**
     * The message resource is parsed as HTML, so tags in it render as formatting. The OK button
     * has a null listener, so it only dismisses the dialog.
     */
    public void showInfoDialog(Context context, int title, int message) {
        // Wrapping the context in a ContextThemeWrapper applies AlertDialogTheme to this dialog
        // only, leaving the caller's theme unchanged.
        new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setMessage(Html.fromHtml(context.getString(message)))
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
    }

    /**
     * Both button labels and both listeners come from the caller. A null listener makes its button
     * only close the dialog.
     */
    public void showTwoButtonDialog(Context context, int title, int message, int btnPositive, int btnNegative, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setMessage(Html.fromHtml(context.getString(message)))
                .setTitle(title)
                .setPositiveButton(btnPositive, positiveListener)
                .setNegativeButton(btnNegative, negativeListener)
                .create()
                .show();
    }

    /**
     * Like showTwoButtonDialog, except the negative button is always the platform Cancel label
     * with no listener, so cancelling just closes the dialog.
     */
    public void showCancelableDialog(Context context, int title, int message, int btnPositive, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setMessage(Html.fromHtml(context.getString(message)))
                .setTitle(title)
                .setPositiveButton(btnPositive, positiveListener)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Single OK button that runs listener when pressed, for callers that must react to the
     * confirmation.
     */
    public void showDialog(Context context, int title, int message, DialogInterface.OnClickListener listener) {

        new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setMessage(Html.fromHtml(context.getString(message)))
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, listener)
                .create().show();
    }

    /**
     * Takes the HTML text itself rather than a resource id, and sets no title.
     */
    public void showHtmlDialog(Context context, String message) {
        new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setMessage(Html.fromHtml(message))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    /**
     * Shows the dialog under the fixed tag ContactPermissionDialog, the same tag
     * showLocationPermissionDialog uses, so a lookup by that tag finds either one. The listener is
     * set after show().
     */
    public void showContactPermissionDialog(FragmentManager fragmentManager, ContactPermissionDialog.ContactPermissionListener listener) {
        ContactPermissionDialog dialog = ContactPermissionDialog.newInstance();
        dialog.show(fragmentManager, "ContactPermissionDialog");
        dialog.setListener(listener);
    }

    /**
     * Shows nothing if the fragment manager or context is null. month is passed straight to the
     * picker, so callers use the picker's own month numbering.
     */
    public void showDateDialog(FragmentManager fm, final Context context, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener listener) {
        if (fm != null && context != null) {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(listener, year, month, dayOfMonth);
            configureDatePicker(datePickerDialog, context);
            datePickerDialog.show(fm, "date_dialog");
        }
    }

    /**
     * Same null guard and styling as showDateDialog; only the fragment tag differs.
     */
    public void showDateDialogWithTag(FragmentManager fm, final Context context, String tag, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener listener) {
        if (fm != null && context != null) {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(listener, year, month, dayOfMonth);
            configureDatePicker(datePickerDialog, context);
            // The tag prefix keeps the fragment tags apart when several date pickers are in use,
            // and the listener reads it back with startsWith: "start" gives "startdate_dialog".
            datePickerDialog.show(fm, tag + "date_dialog");
        }
    }

    /**
     * Adds a lower bound, so days before callendarDate cannot be picked. The preselected year,
     * month and day are set separately and are not checked against that bound.
     */
    public void showDateDialogWithCalendar(FragmentManager fm, final Context context, Calendar callendarDate, int year, int month, int dayOfMonth, DatePickerDialog.OnDateSetListener listener) {
        if (fm != null && context != null) {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(listener, year, month, dayOfMonth);
            configureDatePicker(datePickerDialog, context);
            datePickerDialog.setMinDate(callendarDate);
            datePickerDialog.show(fm, "date_dialog");
        }
    }

    /**
     * Reuses the contact-permission dialog with the location message text and the same tag. Unlike
     * showContactPermissionDialog, it shows nothing if the context or fragment manager is null.
     */
    public void showLocationPermissionDialog(Context context, FragmentManager fragmentManager, ContactPermissionDialog.ContactPermissionListener listener) {
        if (context != null && fragmentManager != null) {
            ContactPermissionDialog dialog = ContactPermissionDialog.newInstanceWithMessage(context.getString(R.string.location_permission_message));
            dialog.show(fragmentManager, "ContactPermissionDialog");
            dialog.setListener(listener);
        }
    }

    /**
     * Anchors the snackbar on the activity's content root, so it works with any layout. A null
     * activity shows nothing.
     */
    public void showSnackbar(Activity activity, String message) {
        if (activity != null) {
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void showTimeDialog(FragmentManager fm, final Context context, String tag, int hourOfDay, int minute, TimePickerDialog.OnTimeSetListener listener) {
        if (fm != null && context != null) {
            // The true argument selects 24-hour mode. The tag prefix works the same way as in
            // showDateDialogWithTag.
            TimePickerDialog tpd = TimePickerDialog.newInstance(listener, hourOfDay, minute, true);
            configureTimePicker(tpd, context);
            tpd.show(fm, tag + "time_dialog");
        }
    }

    /**
     * Both toast helpers use the long duration. This one takes a string resource id; showToastText
     * takes the text itself.
     */
    public void showToast(final Context ctx, int resId) {
        Toast.makeText(ctx, resId, Toast.LENGTH_LONG).show();
    }

    public void showToastText(final Context ctx, String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Changes the support action bar only for a BaseActivity that has one. For any other activity,
     * or when there is no action bar, nothing happens.
     */
    public void setActionBarHomeUp(Activity activity, boolean showUpButton) {
        if (activity instanceof BaseActivity) {
            ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showUpButton);
            }
        }
        if (activity instanceof BaseActivity) {
            ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showUpButton);
            }
        }
    }

    /**
     * replace removes mailto: text from the address, so "mailto:x" and "x" both become the address
     * x, which Uri.fromParts then wraps as a mailto URI. A chooser titled Send email is always
     * shown.
     */
    public void sendEmailTo(final Activity activity, String email) {
        if (activity == null) {
            return;
        }
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email.replace("mailto:", ""), null));
        activity.startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    /**
     * ACTION_VIEW with the parsed URL lets the system pick a handler. If none exists,
     * startActivity throws, and this method does not catch it, unlike openUri.
     */
    public void openUrl(final Activity activity, String url) {
        if (activity == null) {
            return;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        activity.startActivity(browserIntent);
    }

    /**
     * Puts the text on the system clipboard as plain text labelled Copied Text, then confirms with
     * a long toast.
     */
    public void copyToClipboard(final Activity activity, String text) {
        if (activity == null) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        showToast(activity, R.string.copied_to);
    }

    /**
     * Returns the container's fragment only when it is a ShowcaseFragment, and null otherwise,
     * including when the container is empty, so callers must check for null.
     */
    public ShowcaseFragment getContainerFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment instanceof ShowcaseFragment) {
            return (ShowcaseFragment) fragment;
        }
        return null;
    }

    public void closeActivity(final Activity activity) {
        if (activity == null) {
            return;
        }

        activity.finish();
    }

    /**
     * Returns one string extra under name, with RESULT_OK, to the screen that started this
     * activity for a result, then closes it. activity must not be null.
     */
    public void setResultAndFinish(Activity activity, String name, String value) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(name, value);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    /**
     * Same flow as sendEmailTo, but with a fixed feedback address.
     */
    public void sendFeedbackEmail(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@eventgroups.example".replace("mailto:", ""), null));
        activity.startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    /**
     * Starts the splash screen, then finishes the current activity so that Back does not return to
     * it.
     */
    public void navigateToSplash(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }

    /**
     * Opens the system details page for this app, identified by a package URI built from the
     * activity's own package name.
     */
    public void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public void showActionBar(Activity activity) {
        if (activity instanceof BaseActivity) {
            final ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        if (activity instanceof BaseActivity) {
            final ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /**
     * Skips activities that are already finishing, since their menu will not be shown again.
     */
    public void refreshOptionsMenu(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Looks up the package info and treats NameNotFoundException as not installed. GET_ACTIVITIES
     * only adds detail to the result, which is not used.
     */
    public boolean isPackageInstalled(Activity activity, String packagename) {
        if (activity == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns a boxed Boolean, but never null: a null activity gives false.
     */
    public Boolean hasPermission(Activity activity, String permission) {
        if (activity != null) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    /**
     * Asks the platform whether a rationale should be shown for the permission before requesting
     * it again. A null activity gives false.
     */
    public Boolean shouldShowPermissionRationale(Activity activity, String permission) {
        if (activity != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return false;
    }

    /**
     * Same as openUrl, but any exception, such as no app for the URI, is reported to Crashlytics
     * instead of thrown. A null activity also ends up here, as a reported NullPointerException.
     */
    public void openUri(Activity activity, String uri) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(uri));
            activity.startActivity(browserIntent);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Passes the resource id on to a BaseActivity and leaves other activities unchanged.
     */
    public void setActionBarTitleRes(Activity activity, int titleRes) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setActionBarTitleRes(titleRes);
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setActionBarTitleRes(titleRes);
        }
    }

    /** The title from a string resource, as the navigators call it. */
    public void setActionBarTitle(Activity activity, int titleRes) {
        setActionBarTitleRes(activity, titleRes);
    }

    /**
     * String-title counterpart of setActionBarTitleRes, with the same BaseActivity check.
     */
    public void setActionBarTitle(Activity activity, String title) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setActionBarTitle(title);
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setActionBarTitle(title);
        }
    }

    /**
     * Sets the title, then the up button, then calls invalidateOptionsMenu so the menu is rebuilt
     * for the new screen. A null activity skips all three steps.
     */
    public void updateActionBar(Activity activity, int titleRes, boolean showUpButton) {
        if (activity != null) {
            setActionBarTitleRes(activity, titleRes);
            setActionBarHomeUp(activity, showUpButton);
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Formats the group id and invitation code into share_to_whatsapp_message and offers it
     * through the system chooser, with the app name as subject. The text is built before the try,
     * so a failure at that step is not caught here.
     */
    public void shareGroupChooser(Activity activity, String group_id, String invitationCode) {
        String toSend = activity.getString(R.string.share_to_whatsapp_message, group_id, invitationCode);

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, toSend);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_link)));
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Opens an SMS composer with an empty smsto: recipient, so the user picks the number, and puts
     * the text in the sms_body extra. Failures are logged and reported.
     */
    public void shareGroupBySms(Activity activity, String group_id, String invitationCode) {
        try {
            String toSend = activity.getString(R.string.share_to_whatsapp_message, group_id, invitationCode);
            Uri uri = Uri.parse("smsto:");
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", toSend);
            activity.startActivity(i);
        } catch (Exception exception) {
            Log.d("shareGroupBySMS", "shareGroupBySMS " + exception.getLocalizedMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Builds an email with no recipient and only a body. The chooser lists the apps that handle
     * mailto:.
     */
    public void shareGroupEmail(Activity activity, String group_id, String invitationCode) {

        try {
            String toSend = activity.getString(R.string.share_to_whatsapp_message, group_id, invitationCode);

            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_TEXT, toSend);

            activity.startActivity(Intent.createChooser(email, "Send Email"));
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Sends the same share_to_whatsapp_message text as the other share methods straight to the one
     * package set below.
     */
    public void shareGroupWhatsApp(Activity activity, String group_id, String invitationCode) {

        try {
            String toSend = activity.getString(R.string.share_to_whatsapp_message, group_id, invitationCode);
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, toSend);

            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            activity.startActivity(whatsappIntent);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Like shareGroupChooser, but the text is the invite_to_group message around the join link, in
     * one or several languages as sendMultiLanguage selects. The link is built before the try; the
     * text is built inside it.
     */
    public void shareInviteLink(Activity activity, String group_id, String invitationCode, boolean sendMultiLanguage) {
        String link = String.format("https://app.eventgroups.example/group/join?id=%s&invitation_code=%s", group_id, invitationCode);
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            String toSend = sendMultiLanguage ? LocalizedText.getMultiLanguageText(activity, R.string.invite_to_group, link) : activity.getString(R.string.invite_to_group, link);
            intent.putExtra(Intent.EXTRA_TEXT, toSend);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_link)));
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Builds the same join link and sends the invite_to_group text with it as an SMS body to an
     * empty smsto: recipient.
     */
    public void inviteToGroupBySms(Activity activity, String group_id, String invitationCode, boolean sendMultiLanguage) {

        String link = String.format("https://app.eventgroups.example/group/join?id=%s&invitation_code=%s", group_id, invitationCode);
        try {
            String toSend = activity.getString(R.string.invite_to_group, link);
            Uri uri = Uri.parse("smsto:");
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", toSend);
            activity.startActivity(i);
        } catch (Exception exception) {
            Log.d("shareGroupBySMS", "shareGroupBySMS " + exception.getLocalizedMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Email version of the invite: a multi-language or single-language text chosen by
     * sendMultiLanguage, with no recipient or subject, shown through a chooser titled Send Email.
     */
    public void inviteToGroupEmail(Activity activity, String group_id, String invitationCode, boolean sendMultiLanguage) {

        String link = String.format("https://app.eventgroups.example/group/join?id=%s&invitation_code=%s", group_id, invitationCode);
        try {
            String toSend = sendMultiLanguage ? LocalizedText.getMultiLanguageText(activity, R.string.invite_to_group, link) : activity.getString(R.string.invite_to_group, link);
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_TEXT, toSend);
            activity.startActivity(Intent.createChooser(email, "Send Email"));
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

}
