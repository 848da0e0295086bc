/*
 * Reads and writes app data in two Realm databases and reads the device contacts provider,
 * exposing most operations as RxJava Observables whose work runs only on subscription. Realm
 * lookups open an instance, query, and detach results with copyFromRealm before closing, so
 * callers get plain objects that stay usable after the instance is gone. Contact loaders walk
 * ContactsContract phone rows, normalise numbers with libphonenumber using the network country as
 * the default region, and build a GetContactResponse or phonebook sync parameters. The merge
 * methods then take a response already filled by loadContacts and add users from the Phonebook
 * stored by savePhonebook, dropping book contacts whose numbers match those users or family
 * members.
 */
package com.evveria.app.data.user.local;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.base.Participant;
import com.evveria.app.data.user.LoggedState;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.ContactType;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInfo;
import com.evveria.app.data.user.model.FamilyOrder;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.Phonebook;
import com.evveria.app.data.user.model.Phones;
import com.evveria.app.data.user.model.EvveriaUser;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.PostParameterSyncPhoneBook;
import com.evveria.app.data.user.response.GetContactResponse;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import auth.ApiToken;

import app.util.HashUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * Local store over two Realm configurations and the device contacts provider. Methods that return
 * Observable put their work in a Callable or emitter lambda, so Realm and the contacts provider are only
 * touched when that lambda runs. Each call opens its own instance through getRealmInstance.
 */
public class UserLocalStore {
    /**
     * Main Realm used by every read and write here; clearDatabase is the only method that also
     * touches configurationGlobal.
     */
    private final RealmConfiguration configuration;
    /**
     * Second Realm, read by nothing here and only emptied by clearDatabase.
     */
    private final RealmConfiguration configurationGlobal;
    /**
     * Source of all contacts-provider queries: phone rows for the contact loaders and email rows
     * for getEmail and loadEmail.
     */
    private final ContentResolver contentResolver;
    /**
     * Used only for getNetworkCountryIso, which becomes the default region when parsing numbers
     * written without a leading plus sign.
     */
    private final TelephonyManager telephonyManager;

    /**
     * Only stores the dependencies; no Realm instance or cursor is opened until a method runs.
     */
    public UserLocalStore(RealmConfiguration configuration, RealmConfiguration configurationGlobal, ContentResolver contentResolver, TelephonyManager telephonyManager) {
        this.configuration = configuration;
        this.configurationGlobal = configurationGlobal;
        this.contentResolver = contentResolver;
        this.telephonyManager = telephonyManager;
    }

    /**
     * When opening fails with RealmFileException, the Realm file for that configuration is deleted
     * and opening is tried once more, so every object stored under it is lost; a second failure is
     * not caught and reaches the caller.
     */
    private Realm getRealmInstance(RealmConfiguration config) {
        Realm realm = null;

        try {
            realm = Realm.getInstance(config);
        } catch (RealmFileException e) {
            Realm.deleteRealm(config);

            realm = Realm.getInstance(config);
        }

        return realm;
    }

    /**
     * Empties both Realms in two separate transactions, main first. Any exception is sent to
     * Crashlytics and swallowed, so the Observable emits true even when clearing stopped partway,
     * for example with the main Realm wiped and the global one untouched. Realm.getInstance is
     * called directly here, so a file error lands in the catch instead of the delete-and-retry
     * path of getRealmInstance.
     */
    public Observable<Boolean> clearDatabase() {
        return Observable.fromCallable(() -> {
                    try {
                        Realm realm = Realm.getInstance(configuration);
                        realm.beginTransaction();
                        realm.deleteAll();
                        realm.commitTransaction();

                        Realm realmGlobal = Realm.getInstance(configurationGlobal);
                        realmGlobal.beginTransaction();
                        realmGlobal.deleteAll();
                        realmGlobal.commitTransaction();

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    return true;
                }
        );
    }

    /**
     * True for any non-empty string; the text is not checked against an email format.
     */
    private boolean isEmailExist(String email) {
        return !TextUtils.isEmpty(email);
    }

    /**
     * True only for a non-empty number whose first character is '+', i.e. one already written in
     * international form: "+4420..." passes, "020..." does not.
     */
    private boolean isPhoneExist(String phoneNumber) {
        boolean result = false;

        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.charAt(0) == '+')
            result = true;

        return result;
    }

    /**
     * Linear scan that matches with PhoneNumberUtils.compare instead of string equality, so two
     * spellings of one number that differ only in formatting count as the same entry.
     */
    private boolean isPhoneExistInList(List<String> phoneNumbers, String phoneNumber) {
        for (int i = 0; i < phoneNumbers.size(); i++) {
            if (PhoneNumberUtils.compare(phoneNumbers.get(i), phoneNumber)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same loose platform comparison as isPhoneExistInList, but any exception it throws is
     * reported to Crashlytics and read as "not equal", so one malformed number cannot break a
     * filtering pass.
     */
    private boolean isPhonesEquals(String phone1, String phone2) {
        boolean result = false;
        try {
            result = PhoneNumberUtils.compare(phone1, phone2);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    /**
     * Filters phones down to the entries that match phone and reports whether anything is left,
     * i.e. whether at least one of the contact's numbers equals the given one.
     */
    private boolean isEvveria(List<String> phones, String phone) {
        return !Collections2.filter(phones, phoneNumber -> isPhonesEquals(phoneNumber, phone)
        ).isEmpty();
    }

    /**
     * Keeps each contact, in input order, unless one of its numbers matches some user's mobile
     * phone; cost grows with contacts times users times numbers per contact. Example: a contact
     * with numbers [a, b] and a user whose mobile is b is dropped, while a contact with only [c]
     * stays.
     */
    public List<ContactParticipant> filterPhoneBook(ArrayList<ContactParticipant> contacts, List<User> evveriaUsers) {
        List<ContactParticipant> filteredList = new ArrayList<>();

        for (int i = 0; i < contacts.size(); i++) {
            ContactParticipant contact = contacts.get(i);
            boolean isEvveriaContact = false;
            for (User evveriaUser : evveriaUsers) {
                if (isEvveria(contact.getPhones(), evveriaUser.getMobilePhone())) {
                    isEvveriaContact = true;
                    break;
                }
            }
            if (!isEvveriaContact)
                filteredList.add(contact);
        }

        return filteredList;
    }

    /**
     * Filters in two passes that keep input order: the first drops contacts with a number matching
     * any family member's mobile or associated phone, and the second drops, from what remains,
     * contacts matching any user's mobile. A contact survives only if it matches none of these
     * numbers.
     */
    public List<ContactParticipant> filterPhoneBookExceptFamily(ArrayList<ContactParticipant> contacts, List<User> evveriaUsers, List<MemberFamily> familyMembers) {
        List<ContactParticipant> filteredList = new ArrayList<>();
        List<ContactParticipant> filteredList2 = new ArrayList<>();

        for (int i = 0; i < contacts.size(); i++) {
            ContactParticipant contact = contacts.get(i);
            boolean isFamilyContact = false;
            for (MemberFamily familyMember : familyMembers) {
                if (isEvveria(contact.getPhones(), familyMember.getMobilePhone()) || isEvveria(contact.getPhones(), familyMember.getAssociatedPhone())) {
                    isFamilyContact = true;
                    break;
                }
            }
            if (!isFamilyContact)
                filteredList2.add(contact);
        }

        for (int i = 0; i < filteredList2.size(); i++) {
            ContactParticipant contact = filteredList2.get(i);
            boolean isEvveriaContact = false;
            for (User evveriaUser : evveriaUsers) {
                if (isEvveria(contact.getPhones(), evveriaUser.getMobilePhone())) {
                    isEvveriaContact = true;
                    break;
                }
            }
            if (!isEvveriaContact)
                filteredList.add(contact);
        }

        return filteredList;
    }

    /**
     * Completes without a value when no ApiToken is stored. Otherwise the first stored token is used.
     */
    public Observable<ApiToken> getApiToken() {
        // Maybe.fromCallable turns a null return into an empty completion, which is how a missing
        // token becomes the no-value case described above.
        return Maybe.fromCallable(new Callable<ApiToken>() {

            @Override
            public ApiToken call() {
                Realm realm = getRealmInstance(configuration);
                ApiToken token = realm.where(ApiToken.class).findFirst();
                if (token == null) return null;

                // The detached copy stays readable after this call returns and outside the thread
                // that opened the Realm.
                return realm.copyFromRealm(token);
            }
        }).toObservable();
    }

    /**
     * Mutates and returns the response passed in. It loads detached members of the family with
     * familyId, drops stored phonebook users whose mobile matches a member's mobile or associated
     * phone, turns the rest into EVVERIA contacts, and then filters the response's own book
     * contacts against both lists. With no Phonebook or no user list stored, the response comes
     * back unchanged, without an Evveria section.
     */
    public Observable<GetContactResponse> getContactsExeptFamily(GetContactResponse response, String familyId, String userId) {
        return Observable.fromCallable(() -> {
            Realm realm;
            realm = getRealmInstance(configuration);
            List<MemberFamily> familyMembers = new ArrayList<>();

            // A missing family leaves familyMembers empty, so no phonebook user or book contact is
            // removed for family reasons.
            Family family = realm.where(Family.class).equalTo("id", familyId).findFirst();
            if (family != null && family.getMembers() != null)
                familyMembers.addAll(realm.copyFromRealm(family.getMembers()));

            Phonebook phonebook = realm.where(Phonebook.class).findFirst();
            if (phonebook == null) {
                realm.close();
                return response;
            }
            RealmList<User> users = phonebook.getUsers();
            if (users == null) {
                realm.close();
                return response;
            }
            // Detached copy of the phonebook users; copyFromRealm keeps list order, so index j
            // points to the same user in both the managed users list and allUsers.
            ImmutableList<User> allUsers = FluentIterable.from(realm.copyFromRealm(users)).toList();

            List<User> userList = new ArrayList<>();

            for (int j = 0; j < allUsers.size(); j++) {
                boolean isUserFamilyMember = false;

                for (MemberFamily familyMember : familyMembers) {
                    // The inner loop does not stop at the first match; the flag only goes from
                    // false to true, so the result is the same either way.
                    if (isPhonesEquals(users.get(j).getMobilePhone(), familyMember.getMobilePhone()) || isPhonesEquals(users.get(j).getMobilePhone(), familyMember.getAssociatedPhone()))
                        isUserFamilyMember = true;
                }

                if (!isUserFamilyMember)
                    userList.add((User) allUsers.get(j));
            }

            List<ContactParticipant> evveriaContacts = new ArrayList<>();

            for (int i = 0; i < userList.size(); i++) {
                User user = userList.get(i);

                if (!user.getId().equals(userId) || !evveriaContacts.contains(user)) {
                    ContactParticipant contact = new ContactParticipant();
                    contact.setAvatarUrl(user.getAvatar());
                    contact.setFirstName(user.getFirstName());
                    contact.setLastName(user.getLastName());
                    contact.addPhone(user.getMobilePhone());
                    contact.setContactId(user.getId());
                    contact.setContactType(ContactType.EVVERIA);
                    // Only the first family of a user is used; a null first entry leaves the
                    // contact's family id unset.
                    if (user.getFamilies().size() > 0) {
                        FamilyInfo familyInfo = user.getFamilies().get(0);
                        if (familyInfo != null)
                            contact.setFamilyId(familyInfo.getId());
                    }
                    evveriaContacts.add(contact);
                }
            }

            // The Evveria section is added before the book contacts are filtered, and the users
            // filtered against are the non-family ones in userList, not the whole phonebook.
            response.addEvveriaContacts(evveriaContacts);
            response.addContacts(filterPhoneBookExceptFamily(response.getContacts(), userList, familyMembers));

            // Closed only after all reads, since every object used past this point is a detached
            // copy.
            realm.close();

            return response;
        });
    }

    /**
     * An empty Evveria list is still added, so the response carries that section. Contacts whose
     * numbers match any phonebook user are then removed.
     */
    public Observable<GetContactResponse> getContactsExeptEvveria(GetContactResponse response) {
        return Observable.fromCallable(() -> {
            Realm realm;

            realm = getRealmInstance(configuration);

            Phonebook phonebook = realm.where(Phonebook.class).findFirst();
            if (phonebook == null) {
                realm.close();
                return response;
            }
            RealmList<User> users = phonebook.getUsers();
            if (users == null) {
                realm.close();
                return response;
            }
            // Detached copy used for matching, so filterPhoneBook never reads the managed list.
            ImmutableList<User> userList = FluentIterable.from(realm.copyFromRealm(users)).toList();

            response.addEvveriaContacts(new ArrayList<>());
            response.addContacts(filterPhoneBook(response.getContacts(), userList));

            realm.close();

            return response;
        });
    }

    /**
     * Looks up the first CreditPack with this sku. A missing pack is wrapped as an Optional
     * holding null, because RxJava 2 fromCallable turns a null return into an error instead of
     * emitting it; the same wrapper is used by the other single-object lookups below.
     */
    public Observable<Optional<CreditPack>> getCreditPack(String sku) {
        return Observable.fromCallable(new Callable<Optional<CreditPack>>() {

            @Override
            public Optional<CreditPack> call() {
                Optional<CreditPack> result = null;
                Realm realm;
                realm = getRealmInstance(configuration);

                CreditPack creditPack = realm.where(CreditPack.class).equalTo("sku", sku).findFirst();
                if (creditPack == null) {
                    result = new Optional<>(null);
                } else {
                    CreditPack creditPackCopy = realm.copyFromRealm(creditPack);
                    result = new Optional<>(creditPackCopy);
                }

                realm.close();

                return result;
            }
        });
    }

    /**
     * Runs at once on the calling thread, unlike loadEmail, which does the same work on
     * subscription. Every email row of the contact is visited and each overwrites the last, so
     * with two addresses the later row in provider order wins; with no rows the empty string is
     * returned.
     */
    public String getEmail(String idContact) {
        Cursor cursor;

        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.TYPE};
        String email = "";

        cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                "contact_id=?",
                new String[]{idContact}, null);

        // moveToFirst is false for an empty result, which skips the loop and keeps the default
        // value.
        if (cursor.moveToFirst()) {
            int emailIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

            while (!cursor.isAfterLast()) {
                email = cursor.getString(emailIdx);
                cursor.moveToNext();
            }
        }

        cursor.close();

        return email;
    }

    /**
     * Returns a detached copy of the Family with this id, or an Optional holding null when none is
     * stored.
     */
    public Observable<Optional<Family>> getFamily(String familyId) {
        return Observable.fromCallable(new Callable<Optional<Family>>() {

            @Override
            public Optional<Family> call() {
                Optional<Family> result = null;
                Realm realm;
                realm = getRealmInstance(configuration);
                Family family = realm.where(Family.class).equalTo("id", familyId).findFirst();
                if (family == null) {
                    result = new Optional<>(null);
                } else {
                    Family familyCopy = realm.copyFromRealm(family);
                    result = new Optional<>(familyCopy);
                }

                realm.close();

                return result;
            }
        });
    }

    /**
     * Looks up a member by its own id across all stored members, regardless of which family lists
     * it.
     */
    public Observable<Optional<MemberFamily>> getFamilyMember(String memberFamilyId) {
        return Observable.fromCallable(new Callable<Optional<MemberFamily>>() {

            @Override
            public Optional<MemberFamily> call() {
                Optional<MemberFamily> result = null;
                Realm realm;
                realm = getRealmInstance(configuration);

                MemberFamily familyMember = realm.where(MemberFamily.class).equalTo("id", memberFamilyId).findFirst();
                if (familyMember == null) {
                    result = new Optional<>(null);
                } else {
                    MemberFamily memberFamilyCopy = realm.copyFromRealm(familyMember);
                    result = new Optional<>(memberFamilyCopy);
                }

                realm.close();

                return result;
            }
        });
    }

    /**
     * Returns detached copies of the family's members in stored order; a missing family, or one
     * with no member list, gives an empty list instead of an error.
     */
    public Observable<List<MemberFamily>> getFamilyMembers(String familyId) {
        return Observable.fromCallable(new Callable<List<MemberFamily>>() {

            @Override
            public List<MemberFamily> call() {
                List<MemberFamily> result = new ArrayList<>();
                Realm realm;
                realm = getRealmInstance(configuration);

                Family family = realm.where(Family.class).equalTo("id", familyId).findFirst();

                if (family != null && family.getMembers() != null)
                    result.addAll(realm.copyFromRealm(family.getMembers()));

                realm.close();

                return result;
            }
        });
    }

    /**
     * Matched on the familyId field, the same key saveFamilyOrder uses to find or create the
     * record.
     */
    public Observable<Optional<FamilyOrder>> getFamilyOrder(String familyId) {
        return Observable.fromCallable(() -> {
            Optional<FamilyOrder> result = null;
            Realm realm;
            realm = getRealmInstance(configuration);
            FamilyOrder dbFamilyOrder = realm.where(FamilyOrder.class).equalTo("familyId", familyId).findFirst();

            if (dbFamilyOrder == null) {
                result = new Optional<>(null);
            } else {
                FamilyOrder familyOrder = realm.copyFromRealm(dbFamilyOrder);
                result = new Optional<>(familyOrder);
            }

            return result;
        });
    }

    /**
     * Same Optional pattern as getUser, but over EvveriaUser objects.
     */
    public Observable<Optional<EvveriaUser>> getEvveriaUser(String userId) {
        return Observable.fromCallable(new Callable<Optional<EvveriaUser>>() {

            @Override
            public Optional<EvveriaUser> call() {
                Optional<EvveriaUser> result = null;
                Realm realm;
                realm = getRealmInstance(configuration);
                EvveriaUser evveriaUser = realm.where(EvveriaUser.class).equalTo("id", userId).findFirst();
                if (evveriaUser == null) {
                    result = new Optional<>(null);
                } else {
                    EvveriaUser userCopy = realm.copyFromRealm(evveriaUser);
                    result = new Optional<>(userCopy);
                }

                return result;
            }
        });
    }

    /**
     * Returns a detached copy of the User with this id, or an Optional holding null when it is
     * absent.
     */
    public Observable<Optional<User>> getUser(String userId) {
        return Observable.fromCallable(new Callable<Optional<User>>() {

            @Override
            public Optional<User> call() {
                Optional<User> result = null;
                Realm realm;
                realm = getRealmInstance(configuration);
                User fileteredUser = realm.where(User.class).equalTo("id", userId).findFirst();
                if (fileteredUser == null) {
                    result = new Optional<>(null);
                } else {
                    User userCopy = realm.copyFromRealm(fileteredUser);
                    result = new Optional<>(userCopy);
                }

                realm.close();

                return result;
            }
        });
    }

    /**
     * Returns detached copies of every User in the main Realm, in query order.
     */
    public Observable<List<User>> getUsers() {
        return Observable.fromCallable(new Callable<List<User>>() {

            @Override
            public List<User> call() {
                Realm realm;
                realm = getRealmInstance(configuration);

                RealmResults<User> users = realm.where(User.class).findAll();

                if (users == null) return null;

                List<User> copyUsers = realm.copyFromRealm(users);

                realm.close();

                return copyUsers;
            }
        });
    }

    /**
     * Each phonebook user becomes a EVVERIA contact with one number, the mobile phone, and its
     * first family id. Returns an empty list, never null, when no phonebook or user list is
     * stored.
     */
    public Observable<ArrayList<ContactParticipant>> getUsersContacts(String userId) {
        // Built list starts empty so both early returns give an empty list.
        return Observable.fromCallable(() -> {
            ArrayList<ContactParticipant> contactParticipantList = new ArrayList<>();
            Realm realm;
            realm = getRealmInstance(configuration);

            Phonebook phonebook = realm.where(Phonebook.class).findFirst();
            if (phonebook == null) {
                realm.close();
                return contactParticipantList;
            }
            RealmList<User> contacts = phonebook.getUsers();
            if (contacts == null) {
                realm.close();
                return contactParticipantList;
            }
            // Detached copies are turned into contacts, so the returned list holds no managed
            // objects.
            ImmutableList<User> userContacts = FluentIterable.from(realm.copyFromRealm(contacts)).toList();

            for (int i = 0; i < userContacts.size(); i++) {
                User user = (User) userContacts.get(i);

                if (user.getId().equals(userId) && contactParticipantList.contains(user)) continue;

                ContactParticipant contact = new ContactParticipant();
                contact.setAvatarUrl(user.getAvatar());
                contact.setFirstName(user.getFirstName());
                contact.setLastName(user.getLastName());
                contact.addPhone(user.getMobilePhone());
                contact.setContactId(user.getId());
                contact.setContactType(ContactType.EVVERIA);
                if (user.getFamilies().size() > 0) {
                    FamilyInfo familyInfo = user.getFamilies().get(0);
                    if (familyInfo != null)
                        contact.setFamilyId(familyInfo.getId());
                }
                contactParticipantList.add(contact);
            }

            realm.close();

            return contactParticipantList;
        });
    }

    /**
     * Same user-to-contact conversion as the one-argument overload, but the contacts go into the
     * response's Evveria section and its book contacts are left as they are. With no stored
     * Phonebook or user list, the response is returned unchanged.
     */
    public Observable<GetContactResponse> getUsersContacts(String userId, GetContactResponse response) {
        return Observable.fromCallable(() -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            Phonebook phonebook = realm.where(Phonebook.class).findFirst();
            if (phonebook == null) {
                realm.close();
                return response;
            }
            RealmList<User> contacts = phonebook.getUsers();
            if (contacts == null) {
                realm.close();
                return response;
            }
            // Detached copy in stored order; the loop below reads only this copy.
            ImmutableList<User> allContacts = FluentIterable.from(realm.copyFromRealm(contacts)).toList();

            List<ContactParticipant> userContacts = new ArrayList<>();

            for (int i = 0; i < allContacts.size(); i++) {
                User user = (User) allContacts.get(i);

                if (user.getId().equals(userId) && userContacts.contains(user)) continue;

                ContactParticipant contact = new ContactParticipant();
                contact.setAvatarUrl(user.getAvatar());
                contact.setFirstName(user.getFirstName());
                contact.setLastName(user.getLastName());
                contact.addPhone(user.getMobilePhone());
                contact.setContactId(user.getId());
                contact.setContactType(ContactType.EVVERIA);
                if (user.getFamilies().size() > 0) {
                    FamilyInfo familyInfo = user.getFamilies().get(0);
                    if (familyInfo != null)
                        contact.setFamilyId(familyInfo.getId());
                }
                userContacts.add(contact);
            }

            // Only the Evveria section changes; no book contact is filtered out here.
            response.addEvveriaContacts(userContacts);

            realm.close();

            return response;
        });
    }

    /**
     * Reads the first stored User: FILLED when both first and last name are non-empty, otherwise
     * CONFIRMED. Example: first name "Ana" with an empty last name gives CONFIRMED, and so does
     * having no User stored at all.
     */
    public Observable<LoggedState> isUserDetailsFilled() {
        return Observable.fromCallable(new Callable<LoggedState>() {

            @Override
            public LoggedState call() {
                LoggedState result = LoggedState.CONFIRMED;
                Realm realm;
                realm = getRealmInstance(configuration);
                User user = realm.where(User.class).findFirst();

                if (user != null && !TextUtils.isEmpty(user.getFirstName()) && !TextUtils.isEmpty(user.getLastName()))
                    return LoggedState.FILLED;

                realm.close();

                return result;
            }
        });
    }

    /**
     * Builds the book contact list from every phone row with HAS_PHONE_NUMBER above zero. Rows are
     * grouped by display name, not contact id, so two separate contacts sharing a name merge into
     * one participant carrying the first row's contact id and avatar. Alongside, one MD5 hex
     * digest per row is collected, duplicates included. Contacts are finally sorted by display
     * name.
     */
    public Observable<GetContactResponse> loadContacts() {
        return Observable.fromCallable(() -> {
            Cursor phoneCursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " > 0",
                    null,
                    null);

            Map<String, ContactParticipant> participants = new HashMap<>();
            ArrayList<String> phoneBookHashes = new ArrayList<>();
            com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
            // The platform returns a lowercase ISO code, while libphonenumber expects uppercase
            // region codes such as "GB". When there is no network the code is empty, so numbers
            // without a plus sign fail to parse and are kept as written.
            String countryIso = telephonyManager.getNetworkCountryIso().toUpperCase();

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String contactId = phoneCursor.getString(
                            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                    String displayName = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));

                    String photoUri = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

                    try {
                        // Only numbers the platform accepts as global are parsed; those that parse
                        // and pass isValidNumber are rewritten in E.164 form, a plus sign and
                        // digits with no spaces. Any other number keeps its raw text, and a parse
                        // error is only logged.
                        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                            PhoneNumber phone = phoneUtil.parse(phoneNumber, countryIso);
                            if (phoneUtil.isValidNumber(phone)) {
                                phoneNumber = phoneUtil.format(phone, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164);
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // A second row with the same name adds its number only if no loosely equal
                    // number is already on that participant, so one number stored twice in
                    // different formats appears once.
                    if (participants.containsKey(displayName)) {
                        ContactParticipant contactParticipant = participants.get(displayName);
                        boolean isPhoneExist = isPhoneExistInList(contactParticipant.getPhones(), phoneNumber);
                        if (!isPhoneExist)
                            contactParticipant.addPhone(phoneNumber);
                    } else {
                        // Rows with a null display name create no participant, but their number is
                        // still hashed below.
                        if (displayName != null) {
                            ContactParticipant contactParticipant = new ContactParticipant();
                            contactParticipant.setContactId(contactId);
                            contactParticipant.addPhone(phoneNumber);
                            contactParticipant.setContactType(ContactType.BOOK);
                            contactParticipant.setFirstName(displayName);
                            contactParticipant.setAvatarUri(photoUri);

                            participants.put(displayName, contactParticipant);
                        }
                    }

                    // Hashed after normalisation, so two spellings of a number that both parsed
                    // give the same digest; the list is never deduplicated.
                    phoneBookHashes.add(HashUtils.Companion.md5Hex(phoneNumber));
                }

                phoneCursor.close();
            }

            GetContactResponse response = new GetContactResponse();
            response.setContacts(new ArrayList<ContactParticipant>(participants.values()));
            response.setHashPhones(phoneBookHashes);

            Log.d("loadContacts ", "loadContacts " + response.getContacts());

            // String.compareTo gives case-sensitive code-point order, so names starting with an
            // uppercase letter come before those starting with a lowercase one.
            Collections.sort(response.getContacts(), (o1, o2) -> {
                String name1 = o1.getDisplayName();
                String name2 = o2.getDisplayName();
                return name1.compareTo(name2);
            });

            return response;
        });
    }

    /**
     * Collects only numbers stored already starting with '+', with no parsing. Duplicates are
     * removed by exact text, so "+44 20..." and "+4420..." both stay. The result follows HashMap
     * value order, which is not the provider's order.
     */
    public Observable<PostParameterSyncPhoneBook> loadContactsPhones() {
        return Observable.fromCallable(() -> {
            Cursor phoneCursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " > 0",
                    null,
                    null);

            Map<String, String> participants = new HashMap<>();

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));

                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.charAt(0) == '+'){
                        if (!participants.containsKey(phoneNumber)) {
                            participants.put(phoneNumber, phoneNumber);
                        }
                    }
                }

                phoneCursor.close();
            }

            PostParameterSyncPhoneBook parameter = new PostParameterSyncPhoneBook.Builder()
                    .phoneNumbers(new ArrayList<String>(participants.values()))
                    .build();

            return parameter;
        });
    }

    /**
     * Parses each number against the network country and formats it INTERNATIONAL, which keeps
     * spaces; numbers that fail to parse keep their raw text. setHashPhones receives these
     * formatted numbers themselves, not digests, and repeats are kept.
     */
    public Observable<GetContactResponse> loadContactsShort() {
        return Observable.fromCallable(() -> {
            Cursor phoneCursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " > 0",
                    null,
                    null);

            ArrayList<String> phoneBookHashes = new ArrayList<>();
            com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
            String countryIso = telephonyManager.getNetworkCountryIso().toUpperCase();

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));

                    try {
                        PhoneNumber phone = phoneUtil.parse(phoneNumber, countryIso);
                        phoneNumber = phoneUtil.format(phone, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    phoneBookHashes.add(phoneNumber);
                }

                phoneCursor.close();
            }

            GetContactResponse response = new GetContactResponse();
            response.setHashPhones(phoneBookHashes);

            return response;
        });
    }

    /**
     * Deferred form of getEmail: on subscription it reads every email row of the contact and emits
     * the last one, or the empty string when there are none.
     */
    public Observable<String> loadEmail(String idContact) {
        return Observable.fromCallable(new Callable<String>() {

            @Override
            public String call() {
                Cursor cursor;

                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Email.DATA,
                        ContactsContract.CommonDataKinds.Email.TYPE};
                String email = "";

                cursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        projection,
                        "contact_id=?",
                        new String[]{idContact}, null);

                if (cursor.moveToFirst()) {
                    int emailIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

                    while (!cursor.isAfterLast()) {
                        email = cursor.getString(emailIdx);
                        cursor.moveToNext();
                    }
                }

                cursor.close();

                return email;
            }
        });
    }

    /**
     * Queries every phone row with no selection, formats each number as E.164 when it parses
     * (otherwise the raw text is kept without logging), takes its MD5 hex digest and keeps the
     * first occurrence of each digest. Only mobilePhoneHashes is set on the built parameter.
     */
    public Observable<PostParameterSyncPhoneBook> loadParameterSyncPhones() {
        return Observable.fromCallable(() -> {
            PostParameterSyncPhoneBook.Builder builder = new PostParameterSyncPhoneBook.Builder();
            ArrayList<String> phoneBookHashes = new ArrayList<>();
            com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
            String countryIso = telephonyManager.getNetworkCountryIso().toUpperCase();
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

            while (phones.moveToNext()) {
                String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                try {
                    PhoneNumber mobilePhone = phoneUtil.parse(phone, countryIso);
                    phone = phoneUtil.format(mobilePhone, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164);
                } catch (Exception e) {
                }

                String phoneHash = HashUtils.Companion.md5Hex(phone);

                // List.contains makes deduplication scale with the square of the row count, but it
                // keeps first-seen order, which a HashSet would not.
                if (phoneBookHashes.contains(phoneHash)) continue;

                phoneBookHashes.add(phoneHash);
            }

            phones.close();

            ArrayList<String> emailsBookHashes = new ArrayList<>();

            builder.mobilePhoneHashes(phoneBookHashes);

            return builder.build();
        });
    }

    /**
     * For each phone row a second query fetches all numbers of that row's contact, so a contact
     * with three numbers is visited three times and queried three times. The first row seen for
     * each display name creates the Participant; later rows with the same name are ignored. The
     * mobile phone is the first number from the sub-query.
     */
    public Observable<List<Participant>> loadParticipantsFromBook() {
        return Observable.fromCallable(() -> {
            Cursor phoneCursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null);

            Map<String, Participant> participants = new HashMap<>();

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String displayName = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String uri = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                    String id = phoneCursor.getString(phoneCursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    Cursor phonesCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id},
                            null);
                    List<String> phones = new ArrayList<>();

                    while (phonesCursor.moveToNext()){
                        String phone = phonesCursor.getString(phonesCursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.DATA));
                        phones.add(phone);
                    }

                    phonesCursor.close();

                    if (displayName != null && !participants.containsKey(displayName)) {
                        Participant participant = new Participant();
                        participant.setContactType(ContactType.BOOK);
                        if (phones.size() > 0)
                            participant.setMobilePhone(phones.get(0));
                        // "Ann Lee" splits into first name "Ann" and last name " Lee"; replace
                        // removes the first token and keeps the leading space. split returns no
                        // tokens only for a name made entirely of spaces, because trailing empty
                        // strings are dropped, and that is the only way to reach the else branch.
                        String[] splitted = displayName.split(" ");
                        if (splitted.length > 0){
                            participant.setFirstName(splitted[0]);
                            participant.setLastName(displayName.replace(splitted[0], ""));
                        } else {
                            participant.setFirstName(displayName);
                            participant.setLastName("");
                        }

                        participants.put(displayName, participant);

                        // Setting the uri after put still reaches the stored participant, since
                        // the map holds the same object.
                        participant.setUri(uri);
                    }
                }

                phoneCursor.close();
            }

            return new ArrayList<Participant>(participants.values());
        });
    }

    /**
     * Replaces the whole stored set of credit packs: the old ones are deleted and the new ones
     * written in one transaction, so readers see either the old set or the new one, never a mix.
     * The emitted list is the caller's unmanaged input.
     */
    public Observable<List<CreditPack>> saveCreditPacks(List<CreditPack> packs) {
        return Observable.create(emitter -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            RealmResults<CreditPack> oldPacks = realm.where(CreditPack.class).findAll();

            realm.beginTransaction();

            if (oldPacks != null) oldPacks.deleteAllFromRealm();
            realm.copyToRealmOrUpdate(packs);

            realm.commitTransaction();

            emitter.onNext(packs);
            emitter.onComplete();

            realm.close();
        });
    }

    /**
     * Deletes the first stored Family, whatever its id, together with its member objects, then
     * writes the given family by primary key in the same transaction. The emitted object is the
     * unmanaged input, not the stored copy.
     */
    public Observable<Family> saveFamily(Family family) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            Family fileteredFamily = realm.where(Family.class).findFirst();

            realm.beginTransaction();
            if (fileteredFamily != null) {
                fileteredFamily.getMembers().deleteAllFromRealm();
                fileteredFamily.deleteFromRealm();
            }

            realm.copyToRealmOrUpdate(family);
            realm.commitTransaction();

            realm.close();

            return family;
        });
    }

    /**
     * Finds the order record for familyId, or creates an unmanaged one with that key. The list
     * change happens inside the transaction because a managed object may only be changed there,
     * and copyToRealmOrUpdate then inserts a new record or saves the existing one again.
     */
    public Observable<List<String>> saveFamilyOrder(String familyId, List<String> memberIds) {
        return Observable.create(emitter -> {
            Realm realm;
            realm = getRealmInstance(configuration);
            // This query runs before the transaction begins; the record it returns is still
            // managed, which is why addOrderList is called only after beginTransaction.
            FamilyOrder fileteredFamilyOrder = realm.where(FamilyOrder.class).equalTo("familyId", familyId).findFirst();
            if (fileteredFamilyOrder == null) {
                fileteredFamilyOrder = new FamilyOrder();
                fileteredFamilyOrder.setFamilyId(familyId);
            }

            realm.beginTransaction();
            fileteredFamilyOrder.addOrderList(memberIds);
            realm.copyToRealmOrUpdate(fileteredFamilyOrder);
            realm.commitTransaction();

            emitter.onNext(memberIds);
            emitter.onComplete();

            realm.close();
        });
    }

    /**
     * The query and the list change both happen inside one transaction. When no family has
     * familyId, nothing is written, yet the member is still emitted as if saved.
     */
    public Observable<MemberFamily> saveMemberToFamily(String familyId, MemberFamily family) {
        return Observable.fromCallable(() -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            realm.beginTransaction();
            Family fileteredFamily = realm.where(Family.class).equalTo("id", familyId).findFirst();

            if (fileteredFamily != null) fileteredFamily.addMember(family);

            realm.commitTransaction();

            return family;
        });
    }

    /**
     * The new order follows the stored member order of the first stored Family, not the order of
     * the input. Example: stored [A, B] and input [B, A, C] give [A, B]; C is dropped because it
     * is not stored. If a family with familyId exists, its member objects are deleted and replaced
     * by that list.
     */
    public Observable<List<MemberFamily>> saveOrderedMembersToFamily(String familyId, List<MemberFamily> members) {
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);

            Family fileteredFamily = realm.where(Family.class).equalTo("id", familyId).findFirst();
            Family family = realm.where(Family.class).findFirst();

            realm.beginTransaction();
            List<MemberFamily> orderedFamilyMembers = new ArrayList<>();

            if (family != null) {
                // Nested scan compares ids pairwise; an input list holding one id twice adds that
                // member twice.
                for (MemberFamily familyMember : family.getMembers()) {
                    for (MemberFamily member : members) {
                        if (familyMember.getId().equals(member.getId())) {
                            orderedFamilyMembers.add(member);
                        }
                    }
                }

                if (fileteredFamily != null) {
                    fileteredFamily.getMembers().deleteAllFromRealm();
                    fileteredFamily.addMembers(orderedFamilyMembers);
                }

                realm.commitTransaction();

                realm.close();

                return orderedFamilyMembers;
            } else {
                realm.commitTransaction();

                realm.close();

                return members;
            }
        });
    }

    /**
     * Runs on the calling thread. It deletes the stored Phonebook and every User object in its
     * list, which also removes those users from any other list that pointed to them, then writes
     * the new phonebook in the same transaction. Exceptions are sent to Crashlytics, and the
     * instance is closed in every case.
     */
    public void savePhonebook(Phonebook phonebook) {
        Realm realm;
        realm = getRealmInstance(configuration);
        try {
            Phonebook filteredPhonebook = realm.where(Phonebook.class).findFirst();

            realm.beginTransaction();

            if (filteredPhonebook != null) {
                filteredPhonebook.getUsers().deleteAllFromRealm();
                filteredPhonebook.deleteFromRealm();
            }

            realm.copyToRealmOrUpdate(phonebook);

            realm.commitTransaction();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Emits the input list once the transaction is committed.
     */
    public Observable<ArrayList<String>> savePhones(ArrayList<String> phones) {
        return Observable.fromCallable(() -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            realm.beginTransaction();
            Phones numbers = realm.where(Phones.class).findFirst();
            if (numbers == null) numbers = new Phones();
            numbers.addNumbers(phones);

            realm.commitTransaction();

            realm.close();

            return phones;
        });
    }

    /**
     * Inserts the user or updates the stored one with the same primary key, then emits the
     * unmanaged input.
     */
    public Observable<EvveriaUser> saveEvveriaUser(EvveriaUser evveriaUser) {
        return Observable.create(emitter -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(evveriaUser);
            realm.commitTransaction();

            emitter.onNext(evveriaUser);
            emitter.onComplete();

            realm.close();
        });
    }

    /**
     * Synchronous insert-or-update on the calling thread; a failure is sent to Crashlytics instead
     * of being thrown, and the instance is always closed.
     */
    public void saveUser(User user) {
        Realm realm;
        realm = getRealmInstance(configuration);
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Same write as saveUser, but on subscription, and errors reach the subscriber instead of
     * Crashlytics.
     */
    public Observable<User> saveUserObs(User user) {
        return Observable.create(emitter -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();

            emitter.onNext(user);
            emitter.onComplete();

            Log.d("saveUserObs", "login in app ");
            realm.close();
        });
    }

    /**
     * After saving, the state is judged from the first stored User, which need not be the one just
     * written; both names must be non-empty for FILLED, otherwise CONFIRMED is emitted.
     */
    public Observable<LoggedState> saveUserState(User user) {
        return Observable.create(emitter -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            LoggedState result = LoggedState.CONFIRMED;

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();

            User savedUser = realm.where(User.class).findFirst();

            if (savedUser != null && !TextUtils.isEmpty(savedUser.getFirstName()) && !TextUtils.isEmpty(savedUser.getLastName()))
                result = LoggedState.FILLED;

            realm.close();

            emitter.onNext(result);
            emitter.onComplete();

            realm.close();
        });
    }

    /**
     * Stored by primary key; getApiToken later reads findFirst, so when more than one token is
     * stored, the one it returns depends on query order.
     */
    public Observable<ApiToken> saveApiToken(ApiToken apiToken) {
        return Observable.create(new ObservableOnSubscribe<ApiToken>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<ApiToken> emitter) {
                Realm realm;
                realm = getRealmInstance(configuration);

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(apiToken);
                realm.commitTransaction();

                emitter.onNext(apiToken);
                emitter.onComplete();

                Log.d("saveApiToken", "login in app ");
                realm.close();
            }
        });
    }

    /**
     * Writes the member by primary key, so the change shows up in every family list that refers to
     * a member with that id.
     */
    public Observable<MemberFamily> updateMemberToFamily(String familyId, MemberFamily family) {
        return Observable.fromCallable(() -> {
            Realm realm;
            realm = getRealmInstance(configuration);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(family);
            realm.commitTransaction();

            return family;
        });
    }

    /**
     * Runs on the calling thread. The first member with memberId is deleted from the Realm
     * entirely, not just unlinked, which also removes it from the family's list; the loop stops
     * there, so a repeated id removes only one entry.
     */
    public void removeMemberFamily(String familyId, String memberId) {
        Realm realm;
        realm = getRealmInstance(configuration);

        Family family = realm.where(Family.class).equalTo("id", familyId).findFirst();

        realm.beginTransaction();
        if (family != null && family.getMembers() != null) {
            for (int i = 0; i < family.getMembers().size(); i++) {
                MemberFamily member = family.getMembers().get(i);
                if (member != null && member.getId().equals(memberId)) {
                    member.deleteFromRealm();
                    break;
                }
            }
        }
        // A missing family still commits the empty transaction before closing, so the instance is
        // not left mid-transaction.
        if (family == null) {
            realm.commitTransaction();
            realm.close();
            return;
        }
        // The family is already managed, so this saves it again with its member removed.
        realm.copyToRealmOrUpdate(family);
        realm.commitTransaction();

        realm.close();
    }


}
