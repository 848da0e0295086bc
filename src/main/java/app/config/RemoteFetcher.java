/*
 * Declares a fetch operation in the Java form of a Kotlin suspend function, so callers pass a
 * Continuation and get back an Object.
 */
package app.config;

import kotlin.Unit;

import java.util.Map;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface RemoteFetcher {
    /**
     * Takes URL parameters plus two suspending callbacks, one receiving a JSONObject and one a
     * String.
     */
    Object fetch(Map<String, String> urlParams,
                 Function2<? super JSONObject, ? super Continuation<? super Unit>, ? extends Object> onJSON,
                 Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> onText,
                 Continuation<? super Unit> continuation);
}
