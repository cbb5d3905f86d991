/*
 * Wraps a contact's id, name and avatar URL as a spyglass Mentionable, so it can be offered as a
 * suggestion and inserted as a mention. It is Parcelable, and its write and read order must match.
 * Equality covers all three fields, while the display text and the suggestion id come from the
 * name alone.
 */
package com.lanvovo.nucleus.android.ui.util.mentions;

import android.os.Parcel;
import android.os.Parcelable;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.lanvovo.protocol.nano.ContactsProto;

public class MentionableContact implements Mentionable {
    /**
     * The name of the contact.
     */
    public String name;
    public String displayPictureUrl;
    public long contactId;

    public long getContactId() {
        return contactId;
    }

    public String getDisplayPictureUrl() {
        return displayPictureUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Copies contactId, name and avatarUrl from the protocol contact.
     */
    public MentionableContact(ContactsProto.ContactList.Contact contact) {
        this(contact.contactId, contact.name, contact.avatarUrl);
    }

    /**
     * @param name                The name of the person to be mentioned
     * @param displayPictureUrl    The URL of the contact's profile picture, if one exists
     */
    public MentionableContact(long contactId, String name, String displayPictureUrl) {
        this.contactId = contactId;
        this.name = name;
        this.displayPictureUrl = displayPictureUrl;
    }

    @Override
    public String toString() {
        // Leaves out contactId, so two contacts that differ only in id print the same.
        return "Person{" +
                "displayPictureUrl='" + displayPictureUrl + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MentionableContact that = (MentionableContact) o;

        if (contactId != that.contactId) return false;
        if (displayPictureUrl != null ? !displayPictureUrl.equals(that.displayPictureUrl) : that.displayPictureUrl != null)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal contacts hash alike.
        int result = displayPictureUrl != null ? displayPictureUrl.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (contactId ^ (contactId >>> 32));
        return result;
    }

    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // For the name Ann Lee, FULL gives "@Ann Lee" and PARTIAL gives "Ann". A one-word name
        // like "Ann" has no second part, so PARTIAL falls through to default and returns an empty
        // string.
        switch (mode) {
            case FULL:
                return "@" + getName();
            case PARTIAL:
                String[] nameParts = getName().split(" ");
                if (nameParts.length > 1) {
                    return nameParts[0];
                }
            default:
                return "";
        }
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        // The whole mention is removed at once rather than character by character.
        return MentionDeleteStyle.FULL_DELETE;
    }

    // Suggestible implementation
    @Override
    public int getSuggestibleId() {
        // Uses only the name's hash, so two contacts with the same name share a suggestible id
        // even when their contactIds differ.
        return getName().hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return getName();
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: long id, then name, then picture URL.
        dest.writeLong(contactId);
        dest.writeString(this.name);
        dest.writeString(this.displayPictureUrl);
    }

    public static final Parcelable.Creator<MentionableContact> CREATOR = new Parcelable.Creator<MentionableContact>() {
        @Override
        public MentionableContact createFromParcel(Parcel source) {
            return new MentionableContact(source);
        }

        @Override
        public MentionableContact[] newArray(int size) {
            return new MentionableContact[size];
        }
    };

    public MentionableContact(Parcel in) {
        this.contactId = in.readLong();
        this.name = in.readString();
        this.displayPictureUrl = in.readString();
    }
}
