/*
 * Mutable model for one form row: label and hint text, an optional tooltip resource, click and
 * value-change listeners, edit flags, an optional character limit, and an original value kept
 * beside an edited one. The string getters convert either value through StringUtils.emptyIfNull,
 * and most setters return this so calls can be chained.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.view.View;

import com.lanvovo.android.util.StringUtils;

import java.util.Objects;

public class FormRowItem {
    public String labelText;
    public String hintText;
    /**
     * -1 marks no tooltip and hasTooltip tests against it, so -1 cannot serve as a real tooltip
     * value.
     */
    public int tooltip = -1;
    public View.OnClickListener onClickListener;
    public boolean editMode;
    public boolean editable;
    public OnValueChangedListener onValueChangedListener;
    public Object originalValue;
    /**
     * No method here assigns this; it stays null until set through the public field.
     */
    public Object editedValue;
    /**
     * Boxed so it can be null, which is its value when no limit has been set.
     */
    public Integer maxChars;

    public FormRowItem() {
    }

    public FormRowItem(String labelText, String hintText) {
        this.labelText = labelText;
        this.hintText = hintText;
    }

    public void setTooltip(int tooltip) {
        this.tooltip = tooltip;
    }

    public int getTooltip() {
        return this.tooltip;
    }

    public boolean hasTooltip() {
        return this.tooltip != -1;
    }

    /**
     * Unlike the chainable setters, this one, setTooltip and setOnValueChangedListener return
     * void.
     */
    public void setOriginalValue(Object value) {
        originalValue = value;
    }

    public FormRowItem setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public FormRowItem setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public FormRowItem setMaxChars(Integer maxChars) {
        this.maxChars = maxChars;
        return this;
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    public OnValueChangedListener getOnValueChangedListener() {
        return onValueChangedListener;
    }

    public boolean isEditable() {
        return editable;
    }

    public FormRowItem setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public FormRowItem setEditMode(boolean editMode) {
        this.editMode = editMode;
        return this;
    }

    public Object getEditedValue() {
        return editedValue;
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    public String getEditedValueAsString() {
        return valueAsString(getEditedValue());
    }

    public String getOriginalValueAsString() {
        return valueAsString(getOriginalValue());
    }

    /**
     * The single conversion point for both values, so overriding it changes how the original and
     * edited values are rendered.
     */
    public String valueAsString(Object value) {
        return StringUtils.emptyIfNull(value);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getHintText() {
        return hintText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public FormRowItem setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public String toString() {
        // tooltip and maxChars are left out of this text.
        return "FormRowItem{" +
                "labelText='" + labelText + '\'' +
                ", hintText='" + hintText + '\'' +
                ", onClickListener=" + onClickListener +
                ", editMode=" + editMode +
                ", editable=" + editable +
                ", onValueChangedListener=" + onValueChangedListener +
                ", originalValue=" + originalValue +
                ", editedValue=" + editedValue +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FormRowItem item = (FormRowItem) o;
        // tooltip and maxChars are not compared, so two rows that differ only in those are equal
        // and hash alike; listeners are compared with Objects.equals.
        return editMode == item.editMode && editable == item.editable && Objects.equals(labelText, item.labelText) && Objects.equals(hintText, item.hintText) && Objects.equals(onClickListener, item.onClickListener) && Objects.equals(onValueChangedListener, item.onValueChangedListener) && Objects.equals(originalValue, item.originalValue) && Objects.equals(editedValue, item.editedValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(labelText, hintText, onClickListener, editMode, editable, onValueChangedListener, originalValue, editedValue);
    }


    /**
     * Callback that receives a row's new value; this class only stores and returns it and never
     * invokes it.
     */
    public interface OnValueChangedListener {
        void onValueChanged(Object newValue);
    }

}
