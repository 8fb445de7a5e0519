/*
 * Lists every review of one house (Navigator passes "houseId"). The rows use the review row of
 * the homestay detail screen, which shows only the first four.
 */
package com.calvitro.jisutong.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.entity.HouseComment;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * @describe 学生评价列表
 */
public class HouseCommentActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.empty)
    TextView empty;

    /**
     * Backing list for the adapter; it changes only inside onNext, followed by
     * notifyDataSetChanged, so the list and the ListView stay in step.
     */
    private ArrayList<HouseComment> mList = new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_comment);
        ButterKnife.bind(this);
        adapter = new CommentAdapter();
        list.setAdapter(adapter);
        // With zero reviews the ListView hides and the empty text shows instead, both before
        // loading and after an empty response.
        list.setEmptyView(empty);
        // -1 when the extra is missing; the request is still sent with that id.
        getData(getIntent().getIntExtra("houseId", -1));
    }

    private void getData(int houseId) {
        compositeSubscription.add(ApiManager.getHouseCommentByHouseId(houseId).subscribe(new Subscriber<ArrayList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a toast; the list keeps its previous content, which is empty at first.
                toastMsg("加载失败");
            }

            @Override
            public void onNext(ArrayList arrayList) {
                mList.clear();
                // Each raw element is cast; an element that is not a HouseComment throws here.
                for (Object obj : arrayList) {
                    mList.add((HouseComment) obj);
                }
                // The title carries the count, e.g. 4 reviews give 学生评价(4).
                tvTitle.setText("学生评价(" + mList.size() + ")");
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public HouseComment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows have no stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a view is inflated and given a holder only when new, and every
            // field is rebound on each call so a reused row shows no stale review.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.homestaty_xspj_list_item, null);
                // Reuses HomestatyDetailActivity's holder, whose head, name, date and comment
                // views are filled below.
                convertView.setTag(new HomestatyDetailActivity.XspjViewHolder(convertView));
            }
            HomestatyDetailActivity.XspjViewHolder holder = (HomestatyDetailActivity.XspjViewHolder) convertView.getTag();
            HouseComment comment = getItem(position);
            // The avatar URL is ApiManager.IMG, a slash, then the review's image path, e.g. path
            // a.jpg gives IMG + "/a.jpg".
            holder.head.setImageURI(Uri.parse(ApiManager.IMG + "/" + comment.getImgUrl()));
            holder.name.setText(comment.getUserName());
            holder.date.setText(comment.getCreateDate());
            holder.comment.setText(comment.getComment());
            return convertView;
        }
    }
}
