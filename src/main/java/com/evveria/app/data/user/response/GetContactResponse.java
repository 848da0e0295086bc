/*
 * Holds contact lists and phone strings that are gathered into one response. Every list field
 * starts as null until a setter or an add method fills it. The add methods replace the current
 * list with a new copy rather than appending to it. The getters return the held list itself.
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.user.model.ContactParticipant;

import java.util.ArrayList;
import java.util.List;

public class GetContactResponse {
    public ArrayList<String> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

    /**
     * Plain phone strings, read and written through getPhones and setPhones.
     */
    ArrayList<String> phones = null;

    /**
     * Contacts from the phone book, shared by addContacts, getContacts and setContacts.
     */
    ArrayList<ContactParticipant> phoneBookcontacts = null;

    ArrayList<ContactParticipant> evveriaContacts = null;

    ArrayList<String> hashPhones = null;

    public ArrayList<ContactParticipant> getEvveriaContacts() {
        return evveriaContacts;
    }

    /**
     * Builds a fresh list on each call, so earlier contents are dropped; a null argument leaves an
     * empty list rather than null.
     */
    public void addEvveriaContacts(List<ContactParticipant> listEvveriaMembers) {
        evveriaContacts = new ArrayList<>();
        if (listEvveriaMembers != null)
            evveriaContacts.addAll(listEvveriaMembers);
    }

    /**
     * The argument must be non-null, because ArrayList.addAll throws NullPointerException on null;
     * each call discards the previous list.
     */
    public void addContacts(List<ContactParticipant> phoneBookContactList) {
        phoneBookcontacts = new ArrayList<>();
        phoneBookcontacts.addAll(phoneBookContactList);
    }

    public ArrayList<ContactParticipant> getContacts() {
        return phoneBookcontacts;
    }

    public void setContacts(ArrayList<ContactParticipant> contacts) {
        this.phoneBookcontacts = contacts;
    }

    public ArrayList<String> getHashPhones() {
        return hashPhones;
    }

    public void setHashPhones(ArrayList<String> hashPhones) {
        this.hashPhones = hashPhones;
    }
}
