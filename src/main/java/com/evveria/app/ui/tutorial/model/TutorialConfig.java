/*
 * Serializable flag holder sent as an intent extra; a new instance is not skippable, since the
 * boolean starts false.
 */
package com.evveria.app.ui.tutorial.model;

import java.io.Serializable;

/** How the tutorial is opened: a skippable tutorial returns to the screen that opened it. */
public class TutorialConfig implements Serializable {

    private boolean skippable;

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }
}
