// Stand-in for loading-button-android's animation-end callback (see CircularProgressButton).
package br.com.simplepass.loadingbutton.customViews;

public interface OnAnimationEndListener {
    void onAnimationEnd();
}
