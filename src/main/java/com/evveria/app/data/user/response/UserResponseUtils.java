/*
 * Final class that declares no members.
 */
package com.evveria.app.data.user.response;

public final class UserResponseUtils {
}
