// Stand-in for showhidepasswordedittext (com.scottyab): not served by any registry here.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password field whose text starts hidden. An eye icon at its end shows or hides the text when
 * tapped; the icon is dimmed while the text is hidden.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    private static final int ALPHA_SHOWN = 255;
    private static final int ALPHA_HIDDEN = 110;

    private Drawable toggle;
    private boolean shown;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        toggle = getContext().getDrawable(android.R.drawable.ic_menu_view).mutate();
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, toggle, null);
        setShown(false);
    }

    private void setShown(boolean shown) {
        this.shown = shown;
        int selection = getSelectionEnd();
        setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
        toggle.setAlpha(shown ? ALPHA_SHOWN : ALPHA_HIDDEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onToggle(event.getX())) {
            setShown(!shown);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean onToggle(float x) {
        int width = toggle.getBounds().width();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + width;
        }
        return x >= getWidth() - getPaddingRight() - width;
    }
}
