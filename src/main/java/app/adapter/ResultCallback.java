/*
 * Declares a callback that receives an item position and an emoji string.
 */
package app.adapter;

public interface ResultCallback {
    void onResult(int position, String emoji);
}
