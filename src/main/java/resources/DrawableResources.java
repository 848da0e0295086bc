/*
 * Holds integer resource ids for drawables as public constants.
 */
package resources;

public final class DrawableResources {
  public static final int camera = 2131230910;

  /**
   * circle is assigned in the static block instead of at its declaration, so Java does not treat
   * it as a compile-time constant. Code using it reads the field at run time, which triggers this
   * class's initialization, and it cannot serve as a switch case label. Every other id here is a
   * constant whose value is copied into callers when they compile.
   */
  public static final int circle;

  public static final int gallery = 2131231205;

  public static final int ic_black_and_white = 2131231245;

  public static final int ic_enhamce_image = 2131231268;

  public static final int ic_gray = 2131231280;

  public static final int ic_image = 2131231288;

  public static final int ic_launcher = 2131231292;

  public static final int notification_action_background = 2131231401;

  public static final int notification_bg = 2131231402;

  public static final int notification_bg_low = 2131231403;

  public static final int notification_bg_low_normal = 2131231404;

  public static final int notification_bg_low_pressed = 2131231405;

  public static final int notification_bg_normal = 2131231406;

  public static final int notification_bg_normal_pressed = 2131231407;

  public static final int notification_icon_background = 2131231408;

  public static final int notification_template_icon_bg = 2131231409;

  public static final int notification_template_icon_low_bg = 2131231410;

  public static final int notification_tile_bg = 2131231411;

  public static final int notify_panel_notification_icon_bg = 2131231412;

  static {
    circle = 2131230915;
  }
}
