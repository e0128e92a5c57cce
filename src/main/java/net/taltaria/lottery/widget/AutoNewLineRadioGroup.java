package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RadioGroup that starts a new line when a button no longer fits (same layout as FlowRadioGroup).
 */
public class AutoNewLineRadioGroup extends FlowRadioGroup {
    public AutoNewLineRadioGroup(Context context) {
        super(context);
    }

    public AutoNewLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
