package net.taltaria.lottery.modules.suoshui.model;

import java.io.Serializable;

/**
 * One selectable cell: the title is shown, the value is sent to the server.
 */
public class SSItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String value;
	private boolean selected;

	public SSItem() {
	}

	public SSItem(String s, boolean selected) {
		this(s, s, selected);
	}

	public SSItem(String title, String value, boolean selected) {
		this.title = title;
		this.value = value;
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public SSItem clone() {
		return new SSItem(title, value, selected);
	}
}
