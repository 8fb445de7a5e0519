/*
 * One friend-zone post with its comments. Navigator passes the post id as "id"; getMemberNewsDetail
 * loads the post and its comments. The box at the bottom comments on the post, or, after a tap on
 * a comment, replies to that comment ("回复name:..."); the list reloads after each comment.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.ReplyListAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.BaseEntity;
import com.calvitro.jisutong.entity.Comment;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.entity.MemberNewsDetail;
import com.calvitro.jisutong.utils.Navigator;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * @describe 动态详情及评论
 */
public class FriendZoneDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.comment_input)
    EditText commentInput;
    @Bind(R.id.send)
    Button send;

    /**
     * The post header above the comments; showNews fills it in again on each reload.
     */
    private View header;
    /**
     * Kept as a string from the extra and parsed to an int only when a comment is posted.
     */
    private String id;
    private int userId;
    private ArrayList<Comment> mList = new ArrayList<>();
    private ReplyListAdapter adapter;
    /**
     * 被回复的评论，为空时评论动态本身
     */
    private Comment replyTo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_zone_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // -1 when no member id is stored; it is sent as-is to the detail and comment requests.
        userId = SpCache.getInt(PreferencesKey.MEMBER_ID, -1);

        header = LayoutInflater.from(this).inflate(R.layout.friend_zone_detail_header, null);
        // With isSelectable set to false the post row is not clickable. It still occupies position
        // 0, so every comment position is shifted by one.
        list.addHeaderView(header, null, false);
        adapter = new ReplyListAdapter(this, mList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // 第0行是动态本身
                int index = position - 1;
                // Example: a tap at position 1 maps to mList index 0. The bounds check ignores any
                // position outside the comment list.
                if (index >= 0 && index < mList.size()) {
                    replyTo = mList.get(index);
                    // The reply target stays set until a comment posts successfully.
                    commentInput.setHint("回复" + replyTo.getMember().getFirstName() + ":");
                    commentInput.requestFocus();
                }
            }
        });
        getData();
    }

    private void getData() {
        // On failure only a toast is shown; the header and comment list keep their old contents.
        compositeSubscription.add(ApiManager.getMemberNewsDetail(userId, id).subscribe(new Subscriber<MemberNewsDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastMsg("加载失败");
            }

            @Override
            public void onNext(MemberNewsDetail detail) {
                // The header is updated only when the post is present. The comment list is always
                // replaced, and it becomes empty when the server sends no comments.
                if (detail.getMemberNews() != null) {
                    showNews(detail.getMemberNews());
                }
                mList.clear();
                if (detail.getComment() != null) {
                    mList.addAll(detail.getComment());
                }
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Rebuilds the image grid on every call; each image opens the viewer with the full array,
     * whichever one was tapped.
     */
    private void showNews(MemberNews news) {
        ((SimpleDraweeView) header.findViewById(R.id.head)).setImageURI(Uri.parse(ApiManager.IMG + "/" + news.getHeadImg()));
        ((TextView) header.findViewById(R.id.name)).setText(news.getFirstName());
        ((TextView) header.findViewById(R.id.date)).setText(news.getCreateTime());
        ((TextView) header.findViewById(R.id.content)).setText(news.getContent());
        ((TextView) header.findViewById(R.id.count)).setText("赞 " + news.getAdmireTotal() + "   评论 " + news.getCommentTotal());
        LinearLayout imgLayout = (LinearLayout) header.findViewById(R.id.img_layout);
        // Clearing first keeps a reload after commenting from adding the images a second time.
        imgLayout.removeAllViews();
        if (TextUtils.isEmpty(news.getImages())) {
            return;
        }
        // A null array from getImageArr means no images, so the grid stays empty.
        final String[] imgs = Utils.getImageArr(news.getImages());
        if (imgs == null) {
            return;
        }
        // Each square is a quarter of the screen width, so three per row leave room for the
        // margins. Example: 1080 px gives 270 px images, 810 px plus 30 px of margin per row.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout row = null;
        for (int i = 0; i < imgs.length; i++) {
            // 每行3张
            if (i % 3 == 0) {
                // A new row starts at indices 0, 3, 6 and so on, so seven images form rows of 3, 3
                // and 1.
                row = new LinearLayout(this);
                imgLayout.addView(row);
            }
            SimpleDraweeView img = new SimpleDraweeView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = 10;
            params.topMargin = 10;
            img.setImageURI(Uri.parse(ApiManager.IMG + "/" + imgs[i]));
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navShowImgActivity(getActivity(), imgs);
                }
            });
            row.addView(img, params);
        }
    }

    @OnClick({R.id.back, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                postComment();
                break;
        }
    }

    /**
     * Posts either a top-level comment or a reply, depending on replyTo. Nothing is sent when the
     * trimmed text is empty.
     */
    private void postComment() {
        String content = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toastMsg("评论内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // parseInt throws when the "id" extra is missing or not numeric.
        map.put("NewsId", Integer.parseInt(id));
        map.put("MemberId", userId);
        if (replyTo != null) {
            map.put("CommentId", replyTo.getId());
            map.put("CommentMemberId", replyTo.getMemberId());
            // Example: replying to "Tom" with "hi" sends "回复Tom:hi".
            content = "回复" + replyTo.getMember().getFirstName() + ":" + content;
        }
        map.put("Content", content);
        // Disabled until the response arrives, which blocks double posts; both onError and onNext
        // enable it again.
        send.setEnabled(false);
        compositeSubscription.add(ApiManager.postMemberNewsComment(map).subscribe(new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                send.setEnabled(true);
                toastMsg("网络错误");
            }

            @Override
            public void onNext(BaseEntity entity) {
                send.setEnabled(true);
                toastMsg(entity);
                // Only on success are the text, hint and reply target reset and the post reloaded.
                // A failure keeps the typed text and reply target for another try.
                if (entity.isSucc()) {
                    commentInput.setText("");
                    commentInput.setHint("说点什么吧");
                    replyTo = null;
                    getData();
                }
            }
        }));
    }
}
