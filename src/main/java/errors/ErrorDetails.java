/*
 * Holds an error code, a message and an optional map of string extras, which is created only when
 * the first extra is put.
 */
package errors;

import java.util.HashMap;

public class ErrorDetails {

    public int code;
    public String message;
    public HashMap<String,String> extras;

    public ErrorDetails(int code) {
        this.code =  code;
    }

    public ErrorDetails(int code, String message) {
        this.code =  code;
        this.message = message;
    }

    public ErrorDetails(String message) {
        this.message = message;
    }

    public void putExtra(String key, String value) {
        if (extras == null) extras = new HashMap<>();
        extras.put(key, value);
    }

    public String getExtra(String key) {
        // Returns null when no extra was ever put, when the key is missing, or when the stored
        // value is null.
        if (extras != null && extras.containsKey(key)) return extras.get(key);
        return null;
    }
}
