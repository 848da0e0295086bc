/*
 * Sets a ShareWithGroupsDialog's factory field to the supplied ViewModelFactory.
 */
package app.document;

import app.tour.ViewModelFactory;

public final class FieldInjector {
  public static void injectField(ShareWithGroupsDialog instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
