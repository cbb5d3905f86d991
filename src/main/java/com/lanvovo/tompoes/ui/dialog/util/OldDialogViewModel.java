/*
 * An empty, deprecated ViewModel subclass that holds no state.
 */
package com.lanvovo.tompoes.ui.dialog.util;

import androidx.lifecycle.ViewModel;

@Deprecated
public class OldDialogViewModel extends ViewModel {

}
