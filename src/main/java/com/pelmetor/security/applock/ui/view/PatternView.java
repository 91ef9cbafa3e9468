/*
 * A grid that records the order in which its nine dots are tapped. Each dot is a plain View tagged
 * with its number, and this view handles every tap. A tap appends a new number to mPattern and
 * marks the dot unless the pattern is hidden. getPattern reads the result, and clear resets both
 * the text and the marks.
 */
package com.pelmetor.security.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.pelmetor.security.applock.R;

/**
 * A 3 x 3 grid of dots. Tapping dots one after another draws a pattern, read as the dots' numbers
 * 1 to 9; a dot counts once. A hidden pattern does not mark the tapped dots.
 */
public class PatternView extends GridLayout implements View.OnClickListener {
    private final StringBuilder mPattern = new StringBuilder();
    private boolean mHidden;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        int size = getResources().getDimensionPixelSize(R.dimen.pattern_dot_size);
        for (int i = 1; i <= 9; i++) {
            View dot = new View(context);
            dot.setTag(String.valueOf(i));
            dot.setBackgroundResource(R.drawable.bg_selectable);
            dot.setOnClickListener(this);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            // Half a dot of margin on each side leaves one full dot size between neighbours; 40 px
            // dots sit 40 px apart.
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
    }

    @Override
    public void onClick(View dot) {
        String number = (String) dot.getTag();
        // Tags are single digits, so a substring search finds a repeat; taps on 1, 5, 1, 9 give
        // 159.
        if (mPattern.indexOf(number) < 0) {
            mPattern.append(number);
            // In hidden mode the tap is still recorded, but the dot stays unselected.
            dot.setSelected(!mHidden);
        }
    }

    public String getPattern() {
        return mPattern.toString();
    }

    public void setHidden(boolean hidden) {
        mHidden = hidden;
    }

    public void clear() {
        mPattern.setLength(0);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
}
