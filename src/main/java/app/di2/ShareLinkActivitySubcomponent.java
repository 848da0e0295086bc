package app.di2;

import com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivity;

/**
 * Subcomponent for ShareLinkActivity; its Builder must name the same type argument.
 */
public interface ShareLinkActivitySubcomponent extends uk.b_2<ShareLinkActivity> {

    interface Builder extends uk.b_2.a_2<ShareLinkActivity> {
    }
}
