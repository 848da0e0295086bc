/*
 * Response type that declares no fields or methods.
 */
package com.evveria.app.data.user.response;

public class AuthCodeResponse {
}
