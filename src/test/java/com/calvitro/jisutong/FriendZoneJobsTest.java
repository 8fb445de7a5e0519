/*
 * Robolectric tests that drive the app's friend-zone and referral screens against the stub server,
 * one fresh start and login per test. Most tests start with openFeed. It taps the friend-zone
 * entry in the message tab's header, launches the list activity that tap started and returns its
 * ListView once posts arrive. Likes, deletes, comments and publishing change what the server
 * holds, so each of those tests reopens the feed or re-reads the adapter to confirm. The posts
 * helper counts rows beneath the list's load-more footer, and findList locates the gallery's photo
 * list so a picture can be picked.
 */
package com.calvitro.jisutong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.ui.activity.FriendZoneDetailActivity;
import com.calvitro.jisutong.ui.activity.FriendZoneListActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.activity.MyShareActivity;
import com.calvitro.jisutong.ui.activity.PostMemberNewsActivity;
import com.calvitro.jisutong.ui.activity.WebViewActivity;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.calvitro.jisutong.TestEnv.fetch;
import static com.calvitro.jisutong.MessageSteps.header;
import static com.calvitro.jisutong.TestEnv.idle;
import static com.calvitro.jisutong.MessageSteps.openMessages;
import static com.calvitro.jisutong.TestEnv.row;
import static com.calvitro.jisutong.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friend-zone and referral jobs: the feed, likes, deleting, sharing through the ShareSDK
 * stand-in, post details and comments, publishing with pictures from the gallery stand-in, and the referral page.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendZoneJobsTest extends TestEnv.WithStubServer {

    /**
     * MINE is the post owned by account 13800000004 and sits at feed row 1. PARENTS is another
     * member's post, shown at row 0.
     */
    private static final String MINE = "第一次参加学校篮球赛，赢了！";
    private static final String PARENTS = "孩子在美国一切都好，感谢寄宿家庭的照顾。";

    @Test
    public void browseTheFeed() throws Exception {
        // Every feed test uses this account, so row 1 is its own post and row 0 belongs to someone
        // else.
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView feed = openFeed(main);
        assertEquals(PARENTS, text(row(feed, 0), R.id.title));
        assertEquals("芳", text(row(feed, 0), R.id.name));
        assertEquals(MINE, text(row(feed, 1), R.id.title));
        // Row 1 starts with two likes (dz_num) and two comments (pl_num); the detail test below
        // expects the same counts.
        assertEquals("2", text(row(feed, 1), R.id.dz_num));
        assertEquals("2", text(row(feed, 1), R.id.pl_num));
        // The click is recorded by the list activity, which is the ListView's context, not by
        // main. That is why the started intent is read from shadowOf of the feed's context.
        feed.performItemClick(row(feed, 1), 1, 0);
        Intent detail = shadowOf((Activity) feed.getContext()).getNextStartedActivity();
        assertEquals(FriendZoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The post id travels as a string extra. Id 2 is the same post whose share link below ends
        // in MemberNewsDetail/2.
        assertEquals("2", detail.getStringExtra("id"));

        // the message tab's own feed
        main.findViewById(R.id.rl_lxq).performClick();
        // idle runs the tab switch's queued main-thread work before the tab's list is looked up.
        idle();
        ListView tab = main.findViewById(R.id.friend_zone_list_view);
        // The tab shows the same three posts the friend-zone list starts with.
        TestEnv.await("tab feed", () -> posts(tab) == 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_lxq).getVisibility());
        assertEquals(PARENTS, text(row(tab, 0), R.id.title));
    }

    @Test
    public void likeAPost() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView feed = openFeed(main);
        // This row is read before the like; after the click the checks fetch row 0 again instead
        // of trusting this view.
        View row = row(feed, 0);
        assertEquals("0", text(row, R.id.dz_num));
        assertFalse(row.findViewById(R.id.dz).isSelected());
        row.findViewById(R.id.dz).performClick();
        TestEnv.await("liked", () -> text(row(feed, 0), R.id.dz_num).equals("1"));
        assertTrue(row(feed, 0).findViewById(R.id.dz).isSelected());

        // the server holds the like: a fresh feed shows it
        ListView again = openFeed(main);
        assertEquals("1", text(row(again, 0), R.id.dz_num));
        assertTrue(row(again, 0).findViewById(R.id.dz).isSelected());
    }

    @Test
    public void deleteMyPost() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView feed = openFeed(main);
        // On another member's post the delete control is INVISIBLE rather than GONE, while on the
        // account's own post it is VISIBLE.
        assertEquals(View.INVISIBLE, row(feed, 0).findViewById(R.id.del).getVisibility());
        View mine = row(feed, 1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.del).getVisibility());
        mine.findViewById(R.id.del).performClick();
        // posts counts only the wrapped adapter, so the drop from 3 to 2 ignores the footer row.
        TestEnv.await("deleted", () -> posts(feed) == 2);
        assertEquals(PARENTS, text(row(feed, 0), R.id.title));
        // Row 1 now holds whatever post followed the deleted one, never MINE.
        assertFalse(MINE.equals(text(row(feed, 1), R.id.title)));

        // A second list started from main reloads the feed, so a count of 2 shows the server
        // dropped the post too.
        ListView again = openFeed(main);
        assertEquals(2, posts(again));
    }

    @Test
    public void shareAPost() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView feed = openFeed(main);
        Activity list = (Activity) feed.getContext();
        row(feed, 1).findViewById(R.id.share).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent with subject
        // and text.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享我的精彩留学生活-寄宿通(Ihomebnb)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the post body, a newline, then this link. For post 2 that is
        // ApiManager.API followed by /wap/home/MemberNewsDetail/2.
        String link = ApiManager.API + "/wap/home/MemberNewsDetail/2";
        assertEquals(MINE + "\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));
        // the shared link is the post's page
        assertTrue(fetch(link).contains(MINE));
    }

    @Test
    public void viewAPostAndComment() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView feed = openFeed(main);
        feed.performItemClick(row(feed, 1), 1, 0);
        FriendZoneDetailActivity detail = (FriendZoneDetailActivity) TestEnv.startNext((Activity) feed.getContext());
        ListView comments = detail.findViewById(R.id.list);
        // Three rows are the post header plus its two comments, matching pl_num 2 in the feed.
        TestEnv.await("post", () -> comments.getAdapter().getCount() == 3);
        View post = row(comments, 0);
        assertEquals(MINE, text(post, R.id.content));
        // The header count line puts likes first, then comments, separated by three spaces.
        assertEquals("赞 2   评论 2", text(post, R.id.count));
        assertEquals("太棒了，继续加油！", text(row(comments, 1), R.id.content));

        detail.findViewById(R.id.send).performClick();
        // Sending with an empty input only shows a toast; the comment list stays at three rows.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) detail.findViewById(R.id.comment_input)).setText("下周还有比赛");
        detail.findViewById(R.id.send).performClick();
        // The new comment is appended as row 3. The header's comment count goes from 2 to 3, and
        // the input is cleared afterwards.
        TestEnv.await("commented", () -> comments.getAdapter().getCount() == 4);
        assertEquals("Commented", ShadowToast.getTextOfLatestToast());
        assertEquals("下周还有比赛", text(row(comments, 3), R.id.content));
        // The commenter's name shown is the logged-in account's, not the post owner's.
        assertEquals("明", text(row(comments, 3), R.id.name));
        assertEquals("赞 2   评论 3", text(row(comments, 0), R.id.count));
        assertEquals("", text(detail, R.id.comment_input));
    }

    @Test
    public void publishAPostWithPictures() throws Exception {
        // An 8x8 PNG is written into the public DCIM folder before the app starts, so the gallery
        // has exactly one photo to list.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "match.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        Activity list = (Activity) openFeed(main).getContext();
        list.findViewById(R.id.friend_zone_list_camera).performClick();
        PostMemberNewsActivity post = (PostMemberNewsActivity) TestEnv.startNext(list);
        // Publishing with empty content shows a toast and leaves the screen open.
        post.findViewById(R.id.publish).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        idle();

        // pick the picture in the gallery
        ViewGroup images = post.findViewById(R.id.img_layout);
        ((ViewGroup) images.getChildAt(0)).getChildAt(0).performClick();
        // Peeking leaves the intent queued so startNext can still launch the gallery. The peeked
        // intent is kept to route the result back.
        Intent pick = shadowOf(post).peekNextStartedActivityForResult().intent;
        GalleryActivity gallery = (GalleryActivity) TestEnv.startNext(post);
        ListView photos = findList(gallery);
        // The only photo is at position 0.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ((ViewGroup) photos.getParent()).getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());
        // The gallery's result intent is handed to the post screen by hand, matched to the request
        // by the intent peeked earlier.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // After one pick the picture row holds two children instead of one.
        assertEquals(2, ((ViewGroup) images.getChildAt(0)).getChildCount());

        ((EditText) post.findViewById(R.id.content)).setText("今天的比赛照片");
        post.findViewById(R.id.publish).performClick();
        // The screen finishes only after the publish request succeeds, so this wait covers the
        // upload.
        TestEnv.await("published", post::isFinishing);
        assertEquals("Posted", ShadowToast.getTextOfLatestToast());

        ListView feed = openFeed(main);
        // Four posts are the three seeded ones plus the new one, which comes first at row 0.
        assertEquals(4, posts(feed));
        View mine = row(feed, 0);
        assertEquals("今天的比赛照片", text(mine, R.id.title));
        // With one picture, img1 is shown and img2 stays INVISIBLE.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.img1).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.img2).getVisibility());
        // the picture was uploaded and is served under the post's image path
        String image = ((MemberNews) feed.getAdapter().getItem(0)).getImages();
        // The fetched body must begin like a PNG file's signature, showing the stored file is the
        // uploaded picture.
        assertTrue(fetch(ApiManager.IMG + "/" + image).startsWith("\uFFFDPNG"));
    }

    @Test
    public void inviteFriendsAndSeeRewards() throws Exception {
        // Another account, whose referral code is JST100002 and whose register link ends in /2.
        MainActivity main = TestEnv.startAndLogIn("13800000002", "123456");
        main.findViewById(R.id.wdfx).performClick();
        MyShareActivity share = (MyShareActivity) TestEnv.startNext(main);
        ListView list = share.findViewById(R.id.my_share_listview);
        // The condition covers both the three referral rows and a filled header ratio, so none of
        // the asserts below run against a half-loaded screen.
        TestEnv.await("referrals", () -> list.getAdapter().getCount() == 3
                && text(share, R.id.my_share_header_jlbl).length() > 5);
        assertEquals("JST100002", text(share, R.id.tjm));
        // The ratio and reward texts are compared exactly as the screen formats them.
        assertEquals("奖励比例：%5.0", text(share, R.id.my_share_header_jlbl));
        assertEquals("已获奖励：$0.0", text(share, R.id.my_share_header_yjl));
        View referred = row(list, 1);
        assertEquals("李 明", text(referred, R.id.name));
        assertEquals("一级会员", text(referred, R.id.level));
        assertEquals("0.00", text(referred, R.id.reward));

        idle();
        share.findViewById(R.id.my_share_header_share_to).performClick();
        // The invite button starts a chooser; its wrapped SEND text ends with a newline and the
        // register link.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = ApiManager.API + "/Wap/Home/Register/2";
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + link));
        // The register page for member 2 contains the account's referral code.
        assertTrue(fetch(link).contains("JST100002"));

        idle();
        share.findViewById(R.id.xxgz).performClick();
        Intent rules = shadowOf(share).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        // The rules link opens in WebViewActivity with the page address in the url extra.
        assertEquals(ApiManager.API + "/Wap/Home/NewsDetail/9", rules.getStringExtra("url"));
        idle();
        share.findViewById(R.id.my_share_header_fxdt).performClick();
        // The friend-zone shortcut on the referral page opens FriendZoneListActivity directly.
        assertEquals(FriendZoneListActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules

    /** A post is liked once; replying to a comment names the one replied to. */
    @Test
    public void likeOnceAndReplyToAComment() throws Exception {
        MainActivity main = TestEnv.startAndLogIn("13800000004", "123456");
        ListView feed = openFeed(main);
        // Row 2 is the third post, with no likes yet.
        row(feed, 2).findViewById(R.id.dz).performClick();
        // A real-time sleep lets the background like request return; idle then runs its callback
        // on the main thread.
        Thread.sleep(300);
        idle();
        assertEquals("1", text(row(feed, 2), R.id.dz_num));

        feed.performItemClick(row(feed, 1), 1, 0);
        FriendZoneDetailActivity detail = (FriendZoneDetailActivity) TestEnv.startNext((Activity) feed.getContext());
        ListView comments = detail.findViewById(R.id.list);
        TestEnv.await("post", () -> comments.getAdapter().getCount() == 3);
        // Clicking comment row 1 puts the input into reply mode, and the hint names that comment's
        // author.
        comments.performItemClick(row(comments, 1), 1, 0);
        EditText input = detail.findViewById(R.id.comment_input);
        assertEquals("回复芳:", input.getHint().toString());
        input.setText("一定");
        detail.findViewById(R.id.send).performClick();
        TestEnv.await("replied", () -> comments.getAdapter().getCount() == 4);
        // A reply is stored with a prefix naming the author replied to, and the hint returns to
        // its default after sending.
        assertEquals("Reply 芳:一定", text(row(comments, 3), R.id.content));
        assertEquals("说点什么吧", input.getHint().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the friend zone from the message tab's header and returns its list once the feed has arrived. */
    private static ListView openFeed(MainActivity main) throws Exception {
        // The friend-zone entry lives in the header view of the opened message tab.
        header(openMessages(main)).findViewById(R.id.friend_zone).performClick();
        Activity list = TestEnv.startNext(main);
        ListView feed = list.findViewById(R.id.friend_zone_list_view);
        // Any post at all counts as the feed having arrived.
        TestEnv.await("feed", () -> posts(feed) > 0);
        return feed;
    }

    /** The number of posts a feed shows (without its load-more footer). */
    private static int posts(ListView feed) {
        // The cast holds because the list carries a load-more footer, which makes ListView wrap
        // its adapter in a HeaderViewListAdapter.
        return ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Scans only the direct children of the first view under the gallery's content frame and
     * returns the first ListView found. It throws AssertionError if there is none.
     */
    private static ListView findList(Activity gallery) {
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                return (ListView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }
}
