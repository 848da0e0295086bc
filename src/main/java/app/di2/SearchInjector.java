package app.di2;

import app.news.NewsFragment;
import injector.Injector;

/**
 * Injector for NewsFragment; Builder is its matching Injector.Creator type here.
 */
public interface SearchInjector extends Injector<NewsFragment>  {
  interface Builder extends Injector.Creator<NewsFragment> {
  }
}
