/*
 * Represents one selectable key/value option, with a selected flag and an optional sub text. It is
 * built empty, from raw values, or from the ContactsProto AssociationView item's FixedValue
 * message, and toProto converts it back to that message. The sub text exists only on this side:
 * the proto constructor leaves it null, and toProto does not write it.
 */
package com.lanvovo.android.model;

import com.lanvovo.protocol.ContactsProto;

public class FixedValue {

    private String key;
    private String value;
    private String subText;
    private boolean selected;

    public FixedValue(){

    }

    /**
     * Copies key, value and selected from the message; subText stays null.
     */
    public FixedValue(ContactsProto.User.AssociationView.Item.FixedValue fixedValue){
        this(fixedValue.getKey(), fixedValue.getValue(), fixedValue.getSelected());
    }


    public FixedValue(String key, String value, boolean selected){
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    /**
     * Delegates to the three-argument constructor, then adds the sub text.
     */
    public FixedValue(String key, String value, boolean selected, String subText){
        this(key, value, selected);
        this.subText = subText;
    }

    public void setSubText(String subText){
        this.subText = subText;
    }

    public String getSubText(){
        return this.subText;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * subText takes part, so an option built from a proto (null sub text) differs from the same
     * option given a sub text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FixedValue that = (FixedValue) o;

        if (selected != that.selected) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return subText != null ? subText.equals(that.subText) : that.subText == null;

    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (subText != null ? subText.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FixedValue{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", subText='" + subText + '\'' +
                ", selected=" + selected +
                '}';
    }

    /**
     * subText is not written, so it is lost on a round trip through the proto. Generated protobuf
     * builder setters reject null strings, so a null key or value throws NullPointerException
     * here.
     */
    public ContactsProto.User.AssociationView.Item.FixedValue toProto(){
        return ContactsProto.User.AssociationView.Item.FixedValue.newBuilder().setSelected(selected).setKey(key).setValue(value).build();
    }
}
