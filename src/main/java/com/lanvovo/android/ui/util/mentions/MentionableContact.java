/*
 * Wraps a contact so the Spyglass mention library can offer it as a suggestion and render it as a
 * mention in text, and so it can be passed through an Android Parcel. Instances come either from a
 * protocol contact, which leaves contactInformation null, or from explicit values. The Parcel
 * constructor reads the fields back in the same order that writeToParcel writes them. Equality and
 * hashing use the id, name and picture URL, and never contactInformation.
 */
package com.lanvovo.android.ui.util.mentions;

import android.os.Parcel;
import android.os.Parcelable;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.lanvovo.android.contacts.data.model.ContactInformation;
import com.lanvovo.protocol.ContactsProto;

public class MentionableContact implements Mentionable{

    public final long contactId;
    /**
     * name and displayPictureUrl can be changed but feed equals and hashCode, so changing them
     * after the object is stored in a hash-based collection changes its hash.
     */
    public String displayPictureUrl;
    public String name;
    public final ContactInformation contactInformation;

    public long getContactId() {
        return contactId;
    }

    public ContactInformation getContactInformation() {
        return contactInformation;
    }

    public String getName() {
        return name;
    }

    /**
     * The protocol contact carries no ContactInformation, so this path always stores null there.
     */
    public MentionableContact(ContactsProto.ContactList.Contact contact) {
        this(contact.getContactId(), contact.getName(), contact.getAvatarUrl(), null);
    }

    public MentionableContact(long id, String name, String displayPictureUrl, final ContactInformation contactInformation) {
        super();
        this.contactId = id;
        this.name = name;
        this.displayPictureUrl = displayPictureUrl;
        this.contactInformation = contactInformation;
    }

    @Override
    public String toString() {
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
        int result = displayPictureUrl != null ? displayPictureUrl.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (contactId ^ (contactId >>> 32));
        return result;
    }

    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        switch (mode) {
            case FULL:
                return "@" + getName();
            case PARTIAL:
                // Splits on single spaces and keeps the first word only when there are at least
                // two: "Ann Lee" gives "Ann", while "Ann" gives an empty string.
                String[] split = getName().split(" ");
                return split.length > 1 ? split[0] : "";
            case NONE:
            default:
                return "";
        }
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        // The id is the name's hash, so two contacts with the same name share a suggestion id even
        // when their contactId differs.
        return getName().hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below.
        dest.writeLong(this.contactId);
        dest.writeString(this.name);
        dest.writeString(this.displayPictureUrl);
        dest.writeParcelable(this.contactInformation, 0);
    }

    public MentionableContact(Parcel in) {
        this.contactId = in.readLong();
        this.name = in.readString();
        this.displayPictureUrl = in.readString();
        this.contactInformation = in.readParcelable(ContactInformation.class.getClassLoader());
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
}
