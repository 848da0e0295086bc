/*
 * Pairs each sharing choice with a drawable resource and a string resource, read through getImage
 * and getTitle. Declaration order sets each constant's ordinal and the order that values()
 * returns.
 */
package app.invite2;

import com.muehlemann.evveria.app.R;

public enum ShareOption {

  COPY(R.drawable.ic_link, R.string.copy_link),
  WHATS_APP(R.drawable.ic_what_app, R.string.whatsapp),
  EMAIL(R.drawable.ic_email, R.string.email_options),
  MORE(R.drawable.ic_more, R.string.more),
  SMS(R.drawable.ic_sms, R.string.sms);

  private final int image;
  private final int title;

  ShareOption(int img, int titleString) {
    image = img;
    title = titleString;
  }

  public final int getImage() {
    return image;
  }

  public final int getTitle() {
    return title;
  }
}
