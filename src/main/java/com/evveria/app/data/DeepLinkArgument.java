/*
 * Turns an Intent into deep-link identifiers. Extras are read first: group, event, type, doc id,
 * and a URL under "extras" that may carry a group id. The data URI is then checked, and any value
 * it sets overrides the value from the extras. The URI tests run in a fixed order: "join" links,
 * then "events" links, then shared-event and group URLs through UrlUtils. Only the first matching
 * branch runs.
 */
package com.evveria.app.data;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import java.util.Set;

import app.util.UrlUtils;

public class DeepLinkArgument {

    private boolean isDeeplink;
    private String eventId;
    private String groupCode;
    private String groupId;
    private String type;
    private String docId;

    public DeepLinkArgument(Intent intent) {
        BaseBundle bundle = intent.getExtras();
        Uri data = intent.getData();

        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                if (key.equals("group_id")) {
                    // String.valueOf turns a null extra into the text "null", not a null field.
                    this.groupId = String.valueOf(bundle.get(key));
                }
                if (key.equals("event_id")) {
                    this.eventId = String.valueOf(bundle.get(key));
                }
                if (key.equals("type")) {
                    this.type = String.valueOf(bundle.get(key));
                }
                if (key.equals("doc_id")) {
                    this.docId = String.valueOf(bundle.get(key));
                }
                if (key.equals("extras")) {
                    String extras = String.valueOf(bundle.get(key));
                    if (UrlUtils.containsGroups(extras)) {
                        this.groupId = UrlUtils.lastSegment(extras);
                    }
                }
            }
        }

        if (data != null) {
            String path = data.toString();
            // contains matches "join" anywhere in the whole URI string, host and query included.
            if (path.contains("join")) {
                String str = data.toString();
                String[] split = str.split("(?:id=)|(?:&invitation_code=)");
                // With fewer than three pieces, groupId keeps its value from the extras and
                // groupCode stays null.
                if (split.length > 2) {
                    this.groupId = split[1];
                    this.groupCode = split[2];

                    Log.d("path", "groupCode " + groupCode);
                }

            } else if (path.contains("events")) {
                // Takes the last path piece, so ".../events/17" gives "17"; split drops trailing
                // empty strings, so ".../events/17/" also gives "17".
                String[] split = data.toString().split("/");
                this.eventId = split[split.length - 1];
                // isDeeplink becomes true only in the two event branches; join and group links
                // leave it false.
                this.isDeeplink = true;

            } else if(UrlUtils.isSharedEvent(path)) {
                this.eventId = UrlUtils.lastSegmentOrNull(path);
                this.isDeeplink = true;

            } else if (UrlUtils.containsGroups(path)) {
                this.groupId = UrlUtils.lastSegment(path);

            }
        }
    }

    public String getDocId() {
        return docId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getType() {
        return type;
    }

    public boolean isDeeplink() {
        return isDeeplink;
    }
}
