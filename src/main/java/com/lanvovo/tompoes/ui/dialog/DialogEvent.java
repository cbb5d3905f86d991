/*
 * Bus event that carries the clicked dialog and the button id as Integer data; in the shown code
 * its type is only ever BUTTON_CLICKED. Equality and hash code combine BaseEvent's with the dialog
 * reference.
 */
package com.lanvovo.tompoes.ui.dialog;

import com.lanvovo.tompoes.android.events.BaseEvent;

@Deprecated
public class DialogEvent extends BaseEvent<DialogEvent.Type, Integer> {

    public final BaseDialog dialog;

    public DialogEvent(BaseDialog dialog, Type type, int which) {
        super(type, which);
        this.dialog = dialog;
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    public int getButton() {
        // Unboxes the Integer, which the constructor always fills from a primitive int.
        return getData();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DialogEvent.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DialogEvent that = (DialogEvent) o;

        return dialog != null ? dialog.equals(that.dialog) : that.dialog == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dialog != null ? dialog.hashCode() : 0);
        return result;
    }

    public enum Type {
        BUTTON_CLICKED
    }

}
