/*
 * Plain holder for the three consume-code widgets shared by its helpers.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.EditText;

final class ConsumeCodeViews {
    View nextButton;
    View scanButton;
    EditText codeInput;
}
