/*
 * Declares an AndroidInjector for MultipleChooseContactActivity, with a nested Factory that
 * creates it from an instance.
 */
package app.di2;

import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivity;
import dagger.android.AndroidInjector;

public interface MultipleChooseContactInjector extends AndroidInjector<MultipleChooseContactActivity>  {
  interface Builder extends AndroidInjector.Factory<MultipleChooseContactActivity> {
  }
}
