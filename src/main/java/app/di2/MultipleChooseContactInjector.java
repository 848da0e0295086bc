package app.di2;

import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivity;
import injector.Injector;

/**
 * Injector for MultipleChooseContactActivity; Builder is its matching Injector.Creator type.
 */
public interface MultipleChooseContactInjector extends Injector<MultipleChooseContactActivity>  {
  interface Builder extends Injector.Creator<MultipleChooseContactActivity> {
  }
}
