/*
 * A clickable text span that is also a plain click listener; it forwards each click to a wrapped
 * listener after tagging the view with the bound user's uid.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

import net.taltaria.lottery.modules.loginregister.model.User;

class Clickable extends ClickableSpan implements
    View.OnClickListener {
    private final View.OnClickListener mListener;
    private User user;

    public Clickable(View.OnClickListener l, User user) {
        mListener = l;
        this.user = user;
    }

    /**
     * Hands the user's uid to the listener through the clicked view's tag.
     */
    @Override
    public void onClick(View widget) {
        widget.setTag(user.getUid());
        mListener.onClick(widget);
    }
}
