/*
 * Dagger Android injector for ShareLinkActivity, with a nested Builder factory typed to that same
 * activity.
 */
package app.di2;

import com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivity;

public interface ShareLinkActivitySubcomponent extends dagger.android.AndroidInjector<ShareLinkActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ShareLinkActivity> {
    }
}
