/*
 * Gives a TabHost tab spec a text-only indicator built from the label string.
 */
package net.taltaria.lottery.util;

import android.graphics.drawable.Drawable;
import android.widget.TabHost;

public class TabsUtil3 {

	private TabsUtil3() {
	}

	public static void setTabIndicator(TabHost.TabSpec ts, String label, Drawable icon) {
		ts.setIndicator(label);
	}

}
