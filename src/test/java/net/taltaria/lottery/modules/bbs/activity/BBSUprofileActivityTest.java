package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BBSUprofileActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private BBSUprofileActivity open(long daysAgo) {
        User u = new User("2", "bob");
        u.setTitle("会员");
        u.setNum_threads("14");
        u.setNum_replies("2");
        u.setNum_jinghua("1");
        u.setMedals(new String[]{"http://127.0.0.1:1/m1.png", "http://127.0.0.1:1/m2.png"});
        u.setRegdate(String.valueOf(System.currentTimeMillis() / 1000 - daysAgo * 86400));
        return Robolectric.buildActivity(BBSUprofileActivity.class,
                new Intent(context, BBSUprofileActivity.class).putExtra("user", u)).setup().get();
    }

    @Test
    public void showsTheProfileMedalsAndMembershipAge() {
        BBSUprofileActivity a = open(400);
        android.view.View root = a.getWindow().getDecorView();
        assertEquals("bob", Bbs2Support.text(root, R.id.tv_username));
        assertEquals("会员", Bbs2Support.text(root, R.id.tv_usergroup));
        assertEquals("14", Bbs2Support.text(root, R.id.tv_threads));
        assertEquals("1", Bbs2Support.text(root, R.id.tv_digests));
        assertEquals(2, ((GridView) a.findViewById(R.id.gv_medals)).getAdapter().getCount());
        // a started year or month counts (rounded up)
        assertEquals("2年", Bbs2Support.text(root, R.id.tv_old));
        assertEquals("2月", Bbs2Support.text(open(40).getWindow().getDecorView(), R.id.tv_old));
    }
}
