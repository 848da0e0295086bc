/*
 * Acts as a Dagger factory for ScanActivity: one shared provider instance, while every get call
 * returns a new ScanActivity.
 */
package resources;

import com.scanlibrary.ScanActivity;

import dagger.internal.Factory;

public final class ScanActivityProvider implements Factory<ScanActivity> {
  public static ScanActivityProvider getInstance() {
    return Holder.getInstance();
  }

  public static ScanActivity createActivity() {
    return new ScanActivity();
  }

  @Override
  public ScanActivity get() {
    return createActivity();
  }

  /**
   * INSTANCE is created when Holder is first initialized, on the first getInstance call. The JVM's
   * class initialization rules make that creation happen once, even across threads.
   */
  private static final class Holder {
    static ScanActivityProvider getInstance() {
      return INSTANCE;
    }

    private static final ScanActivityProvider INSTANCE = new ScanActivityProvider();
  }
}
