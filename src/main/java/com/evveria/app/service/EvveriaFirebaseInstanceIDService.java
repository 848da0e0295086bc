/*
 * Service type that declares no members.
 */
package com.evveria.app.service;

public class EvveriaFirebaseInstanceIDService {
}
