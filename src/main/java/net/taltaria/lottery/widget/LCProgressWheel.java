package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loading wheel the base screens put over their content (layout include_progress_wheel).
 */
public class LCProgressWheel extends ProgressWheel {
    public LCProgressWheel(Context context) {
        super(context);
    }

    public LCProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
