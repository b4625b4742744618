/*
 * Immutable holder that bundles a dialog layout's root with its positive and negative buttons and
 * a confirm checkbox, so callers reach each view through one object. References are stored as
 * passed, without null checks.
 */
package ui.views;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

public final class DialogViews {
    public final AppCompatCheckBox confirmCheckBox;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final LinearLayout root;

    public DialogViews(LinearLayout root, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatCheckBox confirmCheckBox) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.confirmCheckBox = confirmCheckBox;
    }

}
