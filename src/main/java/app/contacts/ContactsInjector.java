/*
 * Sets the fragment's package-private navigator and view model factory from outside the fragment.
 * Both must be set before onViewCreated, which builds the view model from the factory.
 */
package app.contacts;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;

public final class ContactsInjector{

    public static void injectNavigator(ContactsFragment fragment, FamilyNavigator navigator){
            fragment.navigator = navigator;
            }

    public static void injectViewModelFactory(ContactsFragment fragment, ViewModelProvider.Factory factory){
            fragment.viewModelFactory = factory;
            }
        }
