package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * A Spinner with no choice until the user picks one (or the code selects one):
 * getSelectedItemPosition() is -1 until then.
 */
public class NoDefaultSpinner extends Spinner {
    private boolean chosen;

    public NoDefaultSpinner(Context context) {
        super(context, MODE_DIALOG);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    @Override
    public void setSelection(int position) {
        chosen = true;
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        chosen = true;
        super.setSelection(position, animate);
    }

    @Override
    public int getSelectedItemPosition() {
        return chosen ? super.getSelectedItemPosition() : AdapterView.INVALID_POSITION;
    }

    @Override
    public Object getSelectedItem() {
        return chosen ? super.getSelectedItem() : null;
    }
}
