/*
 * Bus event carrying the dialog that raised it and the clicked button value, built in
 * BaseDialog.handleDialogButtonClick.
 */
package com.lanvovo.android.ui.dialog;

import com.lanvovo.android.event.BaseEvent;

@Deprecated
public class DialogEvent extends BaseEvent {

    public final BaseDialog dialog;

    public DialogEvent(BaseDialog dialog, Type type, int data) {
        super(type, data);
        this.dialog = dialog;
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    /**
     * Returns the index of the clicked button.
     *
     * @return The index of the clicked button.
     */
    public int getButton() {
        // The value is the DialogInterface button constant passed as which, for example
        // BUTTON_POSITIVE.
        return (int) getData();
    }

    public enum Type {
        BUTTON_CLICKED // The dialog button has been clicked.
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DialogEvent that = (DialogEvent) o;

        // Equal only when the base fields match and both refer to equal dialogs, or both dialogs
        // are null.
        return dialog != null ? dialog.equals(that.dialog) : that.dialog == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dialog != null ? dialog.hashCode() : 0);
        return result;
    }
}
