package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.CheckBox;

import net.taltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BSSCheckPhoneDialogTest {

    @Test
    public void yesReportsTheCheckboxAndNoOnlyCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> picked = new ArrayList<>();
        BSSCheckPhoneDialog dialog = new BSSCheckPhoneDialog(host);
        dialog.setListener(picked::add);
        dialog.show();
        ((CheckBox) dialog.findViewById(R.id.cb_status)).performClick();
        dialog.findViewById(R.id.bt_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, picked.size());
        assertFalse(picked.get(0));

        BSSCheckPhoneDialog other = new BSSCheckPhoneDialog(host);
        other.setListener(picked::add);
        other.show();
        other.findViewById(R.id.bt_no).performClick();
        assertFalse(other.isShowing());
        assertEquals(1, picked.size());
    }
}
