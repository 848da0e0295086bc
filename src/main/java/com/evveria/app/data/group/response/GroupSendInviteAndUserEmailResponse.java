/*
 * Has no fields, so Gson maps any response body onto an empty object.
 */
package com.evveria.app.data.group.response;

public class GroupSendInviteAndUserEmailResponse {
}
