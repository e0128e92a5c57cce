/*
 * A confirmation dialog with no title bar, holding a checkbox and yes/no buttons. The checkbox
 * state is mirrored into checked. Yes dismisses the dialog and passes that value to the
 * QuickreportListener given through setListener, while no only dismisses it.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import net.taltaria.common.R;

public class BSSCheckPhoneDialog extends Dialog {
    private QuickreportListener listener;
    private Context context;
    private CheckBox cb_status;
    /**
     * Starts true and changes only when the checkbox reports a change, so an untouched box yields
     * true whatever its layout state.
     */
    private boolean checked = true;

    public BSSCheckPhoneDialog(Context context) {
        super(context);

        this.context = context;
    }

    public void setListener(QuickreportListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_bbs_checkphone);

        cb_status = (CheckBox) findViewById(R.id.cb_status);

        cb_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });

        Button bt_yes = (Button) findViewById(R.id.bt_yes);
        Button bt_no = (Button) findViewById(R.id.bt_no);

        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and then the listener runs, so setListener must have
                // been called before this click.
                dismiss();
                listener.onQuickreportSelected(checked);
            }
        });
    }

    public interface QuickreportListener {
        public void onQuickreportSelected(boolean checked);
    }
}
