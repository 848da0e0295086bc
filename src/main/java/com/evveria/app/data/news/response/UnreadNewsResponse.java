/*
 * Unread news counter. The field initializer keeps the value at 0 when the unread_news key is
 * missing from the JSON.
 */
package com.evveria.app.data.news.response;

import com.google.gson.annotations.SerializedName;

public class UnreadNewsResponse {

    @SerializedName("unread_news")
    private int unreadNewsCount = 0;

    public int getUnreadNewsCount() {
        return unreadNewsCount;
    }

}
