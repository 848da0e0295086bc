/*
 * Tracks progress through multi-step tooltip tours in SharedPreferences under plain, unencoded
 * keys. One int holds the current step, where -1 means no tour is running, and another holds the
 * active TooltipType id. Per-type boolean flags record whether a tour was shown and whether it may
 * be skipped. advanceStep moves the step forward and ends the tour once the step would pass the
 * active type's step count.
 */
package app.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

public class TooltipPreferences {

    private SharedPreferences preferences;

    public TooltipPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public int getNextStep() {
        Log.d("TOOLTIP_STEP_NOP", "getNextStep " + preferences.getInt("tooltips_step", -1));

        return preferences.getInt("tooltips_step", -1);
    }

    public int getTooltipType() {
        return preferences.getInt("tooltips_type", -1);
    }

    /**
     * The key appends the id to the prefix, so id 3 reads "tooltips_enable_skip3".
     */
    public boolean isSkipEnabled(int key) {
        return preferences.getBoolean("tooltips_enable_skip" + key, false);
    }

    /**
     * The shown flag for id 3 lives under "tooltips_type3", a separate key from the plain
     * "tooltips_type" int.
     */
    public boolean isTooltipShown(int key) {
        return preferences.getBoolean("tooltips_type" + key, false);
    }

    public void setStep(int step) {
        Editor editor = preferences.edit();
        editor.putInt("tooltips_step", step);
        editor.apply();

    }

    public void setTooltipType(int key) {
        Editor editor = preferences.edit();
        editor.putInt("tooltips_type", key);
        editor.apply();
    }

    /**
     * Calls advanceStep(-1) before saving the flag, which resets a running tour to step 0; with no
     * tour running, the step stays -1.
     */
    public void setSkipEnabled(int key, boolean enable) {
        advanceStep(-1);
        Editor editor = preferences.edit();
        editor.putBoolean("tooltips_enable_skip" + key, enable);
        editor.apply();
    }

    /**
     * Resets a running tour to step 0 the same way setSkipEnabled does.
     */
    public void setTooltipShown(int key) {
        advanceStep(-1);

        Editor editor = preferences.edit();
        editor.putBoolean("tooltips_type" + key, true);
        editor.apply();
    }

    /**
     * With TOOLTIP_TYPE_ADD_EVENT (1 step), currentStep 0 stores 1 and currentStep 1 stores -1,
     * ending the tour. An unknown stored type resolves to TOOLTIP_NOP with 0 steps, so only step 0
     * survives.
     */
    public void advanceStep(int currentStep) {
        int nextStep = getNextStep();
        if (nextStep == -1) return;

        TooltipType key = TooltipType.enumOf(getTooltipType());

        int newNextStepValue = (currentStep + 1) <= key.getStepsCount() ? (currentStep + 1) : -1;
        Editor editor = preferences.edit();
        editor.putInt("tooltips_step", newNextStepValue);
        editor.apply();
    }

}
