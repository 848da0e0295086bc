/*
 * Sends the phone book as a list of numbers under phonenumbers and a list of mobile phone hashes
 * under mobile_phone_hashes. The Builder stores both lists and removes duplicate hashes first
 * where streams are available. build passes the Builder to the private constructor. Afterwards
 * setMobilePhoneHashes can replace the hash list without removing duplicates.
 */
package com.evveria.app.data.user.parameter;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class PostParameterSyncPhoneBook {

    public static final class Builder {

        private ArrayList<String> phonenumbers;
        private ArrayList<String> mobilePhoneHashes;

        public Builder phoneNumbers(ArrayList<String> phones) {
            this.phonenumbers = phones;
            return this;
        }

        public Builder mobilePhoneHashes(ArrayList<String> mobilePhoneHashes) {

            // Streams exist from API level 24 (Android N). There, distinct keeps the first of each
            // repeated hash in order, so [a, b, a] becomes [a, b]. Older versions keep the list
            // exactly as given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.mobilePhoneHashes = (ArrayList<String>) mobilePhoneHashes
                        .stream()
                        .distinct()
                        .collect(Collectors.toList());
            } else {
                this.mobilePhoneHashes = mobilePhoneHashes;
            }

            return this;
        }

        public PostParameterSyncPhoneBook build() {
            return new PostParameterSyncPhoneBook(this);
        }
    }

    @SerializedName("phonenumbers")
    private ArrayList<String> phonenumbers;

    @SerializedName("mobile_phone_hashes")
    private ArrayList<String> mobilePhoneHashes;

    private PostParameterSyncPhoneBook(PostParameterSyncPhoneBook.Builder builder) {
        setNumbers(builder.phonenumbers);
        setMobilePhoneHashes(builder.mobilePhoneHashes);
    }

    private void setNumbers(ArrayList<String> phonenumbers) {
        this.phonenumbers = phonenumbers;
    }

    public void setMobilePhoneHashes(ArrayList<String> mobilePhoneHashes) {
        this.mobilePhoneHashes = mobilePhoneHashes;
    }
}
