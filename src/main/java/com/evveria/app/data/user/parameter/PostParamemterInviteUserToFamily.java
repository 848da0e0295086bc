/*
 * Declares a class with no fields or methods of its own.
 */
package com.evveria.app.data.user.parameter;

public class PostParamemterInviteUserToFamily {
}
