/*
 * View binding that holds a linear layout root and its negative outline button, and returns that
 * layout as the binding's root view.
 */
package app.liveness.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brisatra.core.flow.views.uiComponents.buttons.BrisatraNegativeOutlineButton;

public final class ButtonBarBinding implements ViewBinding {

    public final LinearLayout root;
    public final BrisatraNegativeOutlineButton negativeButton;

    /**
     * Both references are stored exactly as passed, without checks.
     */
    public ButtonBarBinding(LinearLayout root, BrisatraNegativeOutlineButton button) {
        this.root = root;
        this.negativeButton = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
