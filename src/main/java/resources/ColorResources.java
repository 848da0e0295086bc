/*
 * Holds integer resource ids for colors as public constants.
 */
package resources;

public final class ColorResources {
  public static final int blue = 2131099682;

  public static final int bottom_background_color = 2131099683;

  public static final int notification_action_color_filter = 2131100363;

  public static final int notification_icon_bg_color = 2131100364;

  public static final int notification_material_background_media_default_color = 2131100365;

  /**
   * orange is assigned in the static block rather than at its declaration, so it is not a
   * compile-time constant. Other classes read it at run time, which initializes this class, while
   * the other ids are copied into callers when those compile.
   */
  public static final int orange;

  public static final int polygonViewCircleBackground = 2131100390;

  public static final int polygonViewCircleStrokeColor = 2131100391;

  public static final int primary_text_default_material_dark = 2131100397;

  public static final int ripple_material_light = 2131100746;

  public static final int secondary_text_default_material_dark = 2131100747;

  public static final int secondary_text_default_material_light = 2131100748;

  static {
    orange = 2131100366;
  }
}
