/*
 * Navigation helper for the family screens. Each show method looks at the fragment in
 * R.id.container and does nothing if a fragment of the target type is already there; otherwise it
 * adds or replaces one in a transaction and sets the action bar before committing. getMenuFor and
 * getTitleFor read the same container so the activity can choose the options menu and title for
 * whatever is on top, which is why most show methods end by invalidating the options menu. Other
 * methods start activities for images, settings, main or terms screens and toggle the action bar
 * up button.
 */
package app.family;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.terms.TermsActivity;

import app.contacts.ContactsFragment;
import app.family.ui.FamilyInvitationsFragment;
import app.family2.FamilyDetailsFragment;
import app.family3.AddFamilyMemberFragment;
import app.member.MemberDetailsFragment;
import app.participants.AddParticipantsFragment;
import app.profile.ProfileFragment;
import app.tour.ShowcaseFragment;
import app.tour.UiHelper;
import app.util.ImageHelper;
import familymember.FamilyMemberDetailsFragment;

public class FamilyNavigator extends UiHelper {

  /**
   * The checks run in order and the first match wins. An empty container gives a null fragment,
   * matches nothing and gets menu_family. Both AddFamilyMemberFragment classes map to the same
   * menu. A MemberDetailsFragment gets its own menu only while isPendingInvite() is true;
   * otherwise it falls through to the default.
   */
  public int getMenuFor(FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if(fragment instanceof FamilyDetailsFragment) {
      return R.menu.menu_family_deatils;
    }
    else if (fragment instanceof AddFamilyMemberFragment) {
      return R.menu.menu_add_family_member;
    }
    else if (fragment instanceof family.add.AddFamilyMemberFragment) {
      return R.menu.menu_add_family_member;
    }
    else if (fragment instanceof FamilyMemberDetailsFragment || fragment instanceof ProfileFragment) {
      return R.menu.menu_family_details_edit;
    }
    else if (fragment instanceof MemberDetailsFragment &&
          ((MemberDetailsFragment)fragment).isPendingInvite()) {
      return R.menu.menu_family_member_details;
    }
    return R.menu.menu_family;
  }

  /**
   * Only a ShowcaseFragment can supply its own title. FeedbackFragment is one and returns 0 from
   * getTitleRes, so this yields 0 while it is on top. Anything else, including an empty container,
   * gets app_name.
   */
  public int getTitleFor(FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if(fragment instanceof ShowcaseFragment) {
      return ((ShowcaseFragment)fragment).getTitleRes();
    }
    else {
      return R.string.app_name;
    }
  }

  public void pickImage(Fragment fragment) {
    Intent pickPhoto = new Intent(Intent.ACTION_PICK);
    pickPhoto.setType("image/*");

    // Request code 101 is the value the fragment's onActivityResult must match to receive the
    // picked image.
    fragment.startActivityForResult(pickPhoto, 101);
  }

  public void captureImage(Activity activity, Fragment fragment, String filePath) {
    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // Ensure that there's a camera activity to handle the intent
    if (takePhotoIntent.resolveActivity(activity.getPackageManager()) != null && !TextUtils.isEmpty(filePath)) {
      // EXTRA_OUTPUT makes the camera app write the image to the URI built from filePath, so the
      // result for request code 102 is read from that file rather than from the returned intent.
      takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageHelper.getFileUriFromPath(activity, filePath));

      fragment.startActivityForResult(takePhotoIntent, 102);
    }
  }

  public void showProfile(Activity activity, FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    // A null fragment also passes this check, so an empty container gets a profile. If a
    // ProfileFragment is already on top nothing changes, so repeated taps don't stack copies.
    if (fragment == null || !(fragment instanceof ProfileFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // add keeps the current fragment underneath instead of replacing it. The class-name tag is
      // the only tag set by any method here. addToBackStack lets a back press remove just this
      // screen.
      transaction.add(R.id.container, ProfileFragment.newInstance(),
        ProfileFragment.class.getSimpleName());
      transaction.addToBackStack(null);

      // The up indicator and title are set before commit(), which runs asynchronously, so the bar
      // changes before the new fragment appears.
      showActionBarWithTitle(activity, 2131231211);
      setActionBarTitle(activity, R.string.profile);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  public void showAddParticipants(Activity activity, FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof AddParticipantsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, AddParticipantsFragment.newInstance());
      transaction.addToBackStack(null);

      showActionBarWithTitle(activity, 2131231211);
      setActionBarTitle(activity, R.string.add_participants);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  /**
   * Same as showAddParticipants except that the addToBackStack(null) call is left out.
   */
  public void showAddParticipantsNoStack(Activity activity, FragmentManager fragmentManager) {
    // Because this add has no back-stack entry, a back press will not remove the fragment; a later
    // replace, as in showFamilyDetails or showChooseFamily, will.
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof AddParticipantsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // Not added to the back stack
      transaction.add(R.id.container, AddParticipantsFragment.newInstance());

      showActionBarWithTitle(activity, 2131231211);
      setActionBarTitle(activity, R.string.add_participants);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  public void showContacts(Activity activity, FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof ContactsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, ContactsFragment.newInstance());
      transaction.addToBackStack(null);

      setActionBarTitle(activity, R.string.contacts);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  public void showContactsWithArgs(Activity activity, FragmentManager fragmentManager,
                                   String familyId, String memberId, String memberTitle) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof ContactsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The guard is the same as in showContacts: if any ContactsFragment is on top, the family
      // arguments are dropped and the existing fragment stays.
      transaction.add(R.id.container, ContactsFragment.newInstanceForFamily(familyId, memberId, memberTitle));
      transaction.addToBackStack(null);

      setActionBarTitle(activity, R.string.contacts);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  @Override
  public void closeActivity(Activity activity) {
    // This calls onBackPressed, so while the back stack has entries it pops the top fragment
    // instead of finishing. A null activity is ignored.
    if (activity != null) {
      activity.onBackPressed();
    }
  }
  public void showAddFamilyMember(Activity activity, FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    // Opens the app.family3 AddFamilyMemberFragment under the add_participants title; getMenuFor
    // then picks menu_add_family_member.
    if (fragment == null || !(fragment instanceof AddFamilyMemberFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, AddFamilyMemberFragment.newInstance());
      transaction.addToBackStack(null);

      setActionBarTitle(activity, R.string.add_participants);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  public void showFamilyMemberDetails(Activity activity, FragmentManager fragmentManager,
                                   ContactParticipant participant) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    // No null check is needed because instanceof is false for null. This opens the same
    // app.family3 fragment as showAddFamilyMember, prefilled from the contact, and is skipped when
    // one is already on top.
    if (!(fragment instanceof AddFamilyMemberFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, AddFamilyMemberFragment.newInstanceFromContact(participant));
      transaction.addToBackStack(null);

      setActionBarTitle(activity, R.string.family_member_details);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  public void showEditFamilyMember(Activity activity, FragmentManager fragmentManager, String idFamily, String userId) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof FamilyMemberDetailsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, FamilyMemberDetailsFragment.newInstance(idFamily, userId));
      transaction.addToBackStack(null);

      // Complete the changes added above
      transaction.commit();

      // Unlike most methods here, the action bar is set after commit(), and the options menu is not
      // refreshed.
      showActionBarWithTitle(activity, 2131231211);
      setActionBarTitle(activity, R.string.edit_family_member);
    }
  }

  public void showFamilyDetails(Activity activity, FragmentManager fragmentManager,
                                boolean isValidating) {
    UiHelper.hideKeyboard(activity);
    // With a null name and POP_BACK_STACK_INCLUSIVE, every back-stack entry is popped. Popping
    // immediately means findFragmentById below sees what remains, not a fragment that is about to
    // be popped.
    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (!(fragment instanceof FamilyDetailsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace without addToBackStack makes family details the root screen of the container, with
      // nothing beneath it to pop back to.
      transaction.replace(R.id.container, FamilyDetailsFragment.newInstance(isValidating));

      setActionBarTitle(activity, R.string.family_details);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
    else {
      // Update the fragment
      FamilyDetailsFragment familyDetailsFragment = ((FamilyDetailsFragment) fragment);

      // An existing FamilyDetailsFragment is refreshed in place rather than recreated, so
      // isValidating is ignored on this path.
      familyDetailsFragment.onRefresh();
    }
  }

  @Override
  public void openAppSettings(Activity activity) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

    // Builds a "package" URI holding this app's package name, which tells the details settings
    // screen which app to show.
    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);

    intent.setData(uri);
    activity.startActivity(intent);
  }

  public void showMemberDetails(Activity activity, FragmentManager fragmentManager, String familyId,
                                String memberId, String memberTitle) {
    // This method does not call invalidateOptionsMenu, so it does not rerun getMenuFor's
    // pending-invite check.
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof MemberDetailsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, MemberDetailsFragment.newInstance(familyId, memberId, memberTitle));
      transaction.addToBackStack(null);

      setActionBarTitle(activity, R.string.family_member_details);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();
    }
  }

  /**
   * Same as showMemberDetails except that the addToBackStack(null) call is left out.
   */
  public void showMemberDetailsNoBack(Activity activity, FragmentManager fragmentManager, String familyId,
                                String memberId, String memberTitle) {
    // Without a back-stack entry, the onBackPressed call in closeActivity will not remove this
    // fragment.
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    if (fragment == null || !(fragment instanceof MemberDetailsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, MemberDetailsFragment.newInstance(familyId, memberId, memberTitle));

      setActionBarTitle(activity, R.string.family_member_details);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();
    }
  }

  public void showMemberDetailsWithParticipant(Activity activity, FragmentManager fragmentManager,
                                   ContactParticipant participant) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    // This is the family.add AddFamilyMemberFragment, a different class from the one
    // showAddFamilyMember opens, so each guard only skips its own class.
    if (fragment == null || !(fragment instanceof family.add.AddFamilyMemberFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, family.add.AddFamilyMemberFragment.newInstance(participant));
      transaction.addToBackStack(null);

      setActionBarTitle(activity, R.string.family_member_details);
      showActionBarWithTitle(activity, 2131231211);

      // Complete the changes added above
      transaction.commit();

      // Refresh the options menu
      activity.invalidateOptionsMenu();
    }
  }

  public void showChooseFamily(Activity activity, FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentById(R.id.container);

    // No action bar icon and no addToBackStack(null) call here, unlike the add and details screens.
    if (fragment == null || !(fragment instanceof FamilyInvitationsFragment)) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace removes whatever fragments are in the container and leaves the back stack as it
      // is.
      transaction.replace(R.id.container, FamilyInvitationsFragment.newInstance());

      setActionBarTitle(activity, R.string.title_choose_family);

      // Complete the changes added above
      transaction.commit();
    }
  }

  public void goToMain(Activity activity) {
    // The guard skips a null or finishing activity. finish() after startActivity removes the
    // current screen, so back from MainActivity does not return here.
    if (activity != null && !activity.isFinishing()) {
      Intent intent = new Intent(activity, MainActivity.class);

      activity.startActivity(intent);
      activity.finish();
    }
  }

  public void goToTerms(Activity activity) {
    // Follows the same pattern as goToMain: the current activity finishes once TermsActivity is
    // started.
    if (activity != null && !activity.isFinishing()) {
      Intent intent = new Intent(activity, TermsActivity.class);

      activity.startActivity(intent);
      activity.finish();
    }
  }

  /**
   * Turns off the home button and up arrow that showActionBarWithTitle enables, but leaves the
   * indicator drawable set. It does nothing for an activity that is not a BaseActivity or has no
   * support action bar.
   */
  public void hideActionBar2(Activity activity) {
    if (activity instanceof BaseActivity) {
      ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
      }
    }
  }

  /**
   * Only a FamilyActivity is updated: its new-family flag is set from registering, and then the up
   * button is hidden.
   */
  public void updateFamilyActivity(Activity activity, boolean registering) {
    if (activity instanceof FamilyActivity) {
      ((FamilyActivity) activity).setNewFamily(registering);
      hideActionBar2(activity);
    }
  }

  /**
   * Despite the name, no title is set here. The method only enables the home button and shows
   * drawableId, the int literal the show methods pass, as the up indicator. It does nothing for an
   * activity that is not a BaseActivity or has no action bar.
   */
  public void showActionBarWithTitle(Activity activity, int drawableId) {
    if (activity instanceof BaseActivity) {
      ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
      if (actionBar != null) {

        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(drawableId);

        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }
  }
}
