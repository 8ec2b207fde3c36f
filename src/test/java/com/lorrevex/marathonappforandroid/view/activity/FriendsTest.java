/*
 * Walks the social screens using ProfileTest's helpers. mineTab logs in on the Mine tab, tapBound
 * clicks through a view's bound field name, tap opens a row by its text, and shown gives the
 * screen dump used in assertions. The tests go from followers to a public page and from
 * find-friends to a merchant's page, and they follow a merchant from its page. For contacts,
 * Contacts is registered as the contacts provider so the address book reads two rows made in the
 * test. The backend starts once for the class, and the login state is cleared after each test.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static com.lorrevex.marathonappforandroid.view.activity.ProfileTest.shown;
import static com.lorrevex.marathonappforandroid.view.activity.ProfileTest.tap;
import static com.lorrevex.marathonappforandroid.view.activity.ProfileTest.tapBound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/** Followers, a user's public page, find friends and friends from contacts. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** The community tab's find-friends button. */
    private static Activity addFriend(String phone, String password) throws Exception {
        // Logs in, switches to the community tab, and hands tapBound the stl view with the field
        // name mboundView1 to reach find-friends.
        Activity home = AppStart.run(ProfileTest.mineTab(phone, password), "click:rl_tab_community;wait:2");
        return tapBound(home, home.findViewById(R.id.stl), "mboundView1");
    }

    @After
    public void logOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void theFollowersListLeadsToAFollowersPublicPage() throws Exception {
        Activity mine = ProfileTest.mineTab("13800000001", "run12345");
        // tapBound is given tv_followers and the field name followersLayout; the list it opens
        // must carry the follower list title.
        Activity followers = tapBound(mine, mine.findViewById(R.id.tv_followers), "followersLayout");
        assertTrue(shown(followers), shown(followers).contains("\"晨跑的小林的粉丝\""));
        Activity page = tap(followers, "越野老周");
        assertEquals(UserInfoActivity.class, page.getClass());
        // The public page must show the user's nickname in tv_nickname and a brief section with
        // the user's own text.
        assertTrue(shown(page), shown(page).contains("#tv_nickname \"越野老周\"") && shown(page).contains("\"简介\""));
        assertTrue(shown(page), shown(page).contains("周末山里 25 公里越野，爬升 1200 米。"));
    }

    @Test
    public void findFriendsRecommendsTheMerchantWhosePageHasAGoodsTab() throws Exception {
        Activity page = tap(addFriend("13800000001", "run12345"), "跑者装备店");
        assertEquals(UserInfoActivity.class, page.getClass());
        // A merchant's page has the goods and moments tabs (a runner's has the brief instead of goods).
        String screen = shown(page);
        assertTrue(screen, screen.contains("\"商品\"") && screen.contains("\"竞速碳板跑鞋\""));
        assertTrue(screen, screen.contains("\"动态\"") && screen.contains("新到一批竞速跑鞋，欢迎到店试穿。"));
    }

    @Test
    public void followingFromAPublicPageTurnsItsButtonIntoAChat() throws Exception {
        Activity page = tap(addFriend("13800000045", "mail2024"), "跑者装备店");
        // The merchant's page starts with the follow label on btn_action and 0 followers. One
        // click turns it into the chat label with 1 follower, and a further click opens
        // ChatRoomActivity.
        assertTrue(shown(page), shown(page).contains("#btn_action \"关注\"") && shown(page).contains("#tv_followers \"0\""));
        AppStart.run(page, "click:btn_action;wait:2");
        assertTrue(shown(page), shown(page).contains("#btn_action \"私信\"") && shown(page).contains("#tv_followers \"1\""));
        assertEquals(ChatRoomActivity.class, AppStart.run(page, "click:btn_action").getClass());
    }

    @Test
    public void contactsShowWhoIsRegisteredAndWhoToInvite() throws Exception {
        Activity add = addFriend("13800000001", "run12345");
        // READ_CONTACTS is granted up front so that reading contacts needs no permission request.
        Shadows.shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Two rows use different number formats, spaces and dashes. The first belongs to an
        // account, shown with its nickname and the mutual-follow label, and the second shows the
        // invite label.
        MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        contacts.addRow(new Object[]{"老周", "138 0000 0002"});
        contacts.addRow(new Object[]{"小王", "139-0000-0009"});
        // registerProviderInternal puts Contacts under the contacts authority, so contact queries
        // in this test reach the cursor built above.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts(contacts));
        Activity book = tapBound(add, add.findViewById(R.id.vp_recommend), "mboundView1");
        // When tapBound comes back with the same activity, nothing was followed yet;
        // ProfileTest.confirmNotice and next are then used to reach the address book.
        if (book == add) {
            ProfileTest.confirmNotice();
            book = ProfileTest.next(add);
        }
        assertEquals(AddressBookActivity.class, book.getClass());
        String screen = shown(book);
        assertTrue(screen, screen.contains("\"越野老周\"") && screen.contains("\"互相关注\""));
        assertTrue(screen, screen.contains("\"小王\"") && screen.contains("\"邀请\""));
    }

    /** The phone's contacts: what the test put there. */
    private static class Contacts extends ContentProvider {
        private final Cursor rows;

        Contacts(Cursor rows) {
            this.rows = rows;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, columns, filter and order and returns the same cursor on every call, so
         * any query sees both rows.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * The write methods change nothing: insert returns null, and delete and update report no
         * rows changed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
