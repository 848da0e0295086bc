/*
 * Wraps DynamicLinkData for callers, building a DynamicLinkInfo from it and exposing the link as a
 * Uri. Null data yields an empty wrapper.
 */
package app.dynamiclinks;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import clock.Clock;

import links.DynamicLinkInfo;

public class PendingDynamicLink {
    private final DynamicLinkInfo dynamicLink;
    private final DynamicLinkData dynamicLinkData;

    public PendingDynamicLink(DynamicLinkData dynamicLinkData) {
        // With no data, both fields stay null, and getUri then returns null.
        if (dynamicLinkData == null) {
            this.dynamicLinkData = null;
            this.dynamicLink = null;
        } else {
            // Fill in a missing click timestamp with the current time
            if (dynamicLinkData.getClickTimestamp() == 0) {
                // This mutates the passed-in object, so the caller sees the new timestamp too. It
                // happens before DynamicLinkInfo is built from it.
                dynamicLinkData.setClickTimestamp(Clock.getInstance().currentTimeMillis());
            }
            this.dynamicLinkData = dynamicLinkData;
            this.dynamicLink = new DynamicLinkInfo(dynamicLinkData);
        }

    }

    public Uri getUri() {
        if (this.dynamicLinkData == null) {
            return null;
        } else {
            // Parses the string from m() as a Uri, or returns null when m() gives null.
            String dynamicLinkUri = this.dynamicLinkData.m();
            return dynamicLinkUri != null ? Uri.parse(dynamicLinkUri) : null;
        }
    }

}
