package app.di2;

import injector.Injector;
import service.AppService;

/**
 * Injector for AppService; Builder is its matching Injector.Creator type here.
 */
public interface ServiceInjector extends Injector<AppService>  {
  interface Builder extends Injector.Creator<AppService> {
  }
}
