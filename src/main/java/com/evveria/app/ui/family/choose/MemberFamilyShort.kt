/*
 * Carries a family member's id, display name and optional URL between Android components as a
 * Parcelable, with equality and hashing over all three fields. writeToParcel writes the three
 * strings in a fixed order and ParcelCreator reads them back in that same order, so the two must
 * change together.
 */
package com.evveria.app.ui.family.choose

import android.os.Parcel
import android.os.Parcelable

class MemberFamilyShort(val id: String, val displayName: String, val url: String?) : Parcelable  {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MemberFamilyShort) return false
        val mfs = o
        if (id != mfs.id) return false
        if (displayName != mfs.displayName) return false
        return if (url != mfs.url) false else true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MemberFamilyShort(id=$id, displayName=$displayName, url=$url)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayName)
        out.writeString(url)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberFamilyShort> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MemberFamilyShort> {
        override fun createFromParcel(source: Parcel): MemberFamilyShort {
            // id and displayName are non-null, so a parcel that yields null for either of the
            // first two strings throws here, while url may come back null.
            return MemberFamilyShort(source.readString()!!, source.readString()!!, source.readString())
        }

        override fun newArray(size: Int): Array<MemberFamilyShort?> {
            return arrayOfNulls(size)
        }
    }
}
