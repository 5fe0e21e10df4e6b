/*
 * The clear icon lives in the right compound-drawable slot. A text watcher re-evaluates that slot
 * after every edit, and the touch handler treats a release over the slot as a request to clear.
 */
package com.galdador.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galdador.ehealth.R;

/** EditText showing a clear icon at its right end while it holds text; tapping the icon clears it. */
public class EditTextWithDelete extends AppCompatEditText {

    private final Drawable clearIcon;

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.edit_delete);
        // Bounds are required because setCompoundDrawables draws with the drawable's own bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        // Covers text the superclass constructor already applied, before the watcher existed.
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawables();
        // Only index 2, the right slot, changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The strip from the right padding edge, which includes the icon, to the view's end counts
        // as the icon. Returning true means super never sees this release, and the emptied text
        // triggers the watcher, which removes the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
