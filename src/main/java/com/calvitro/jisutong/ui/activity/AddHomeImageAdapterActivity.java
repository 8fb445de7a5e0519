/*
 * Photo picker for the house (FillInHomeInfoActivity). Navigator passes "params" (upload
 * descriptors {Source, FileName, FileData}) and "list" (the images: hosted ones start with
 * "http", the others are local paths); both stay in the same order. The first grid cell adds a
 * photo from the gallery, each photo's delete icon removes it. "完成" sends Event.FinishEvent
 * with both lists (empty = no images) and closes the screen. Hosted images get a descriptor with
 * Source "http", which the upload skips.
 */
package com.calvitro.jisutong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.adapter.HomeAddImageAdapter;
import com.calvitro.jisutong.base.BaseActivity;
import com.calvitro.jisutong.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * @describe 添加家庭照片
 */
public class AddHomeImageAdapterActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.grid)
    GridView grid;

    /**
     * Upload descriptors, index-aligned with mList: entry i describes image i, so every add or
     * remove must change both lists.
     */
    protected ArrayList<Map<String, String>> params = new ArrayList<>();
    /**
     * Image paths or URLs; the grid adapter is given this same list object.
     */
    protected ArrayList<String> mList = new ArrayList<>();
    private HomeAddImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_image);
        ButterKnife.bind(this);
        // Both extras are optional. Without a list, the grid shows only its add cell.
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        ArrayList<Map<String, String>> p = (ArrayList<Map<String, String>>) getIntent().getSerializableExtra("params");
        if (list != null) {
            mList.addAll(list);
        }
        // Passed descriptors are used only when they match the images one to one. Otherwise all
        // are rebuilt from the paths, e.g. 3 images with 2 descriptors regenerates all 3.
        if (p != null && p.size() == mList.size()) {
            params.addAll(p);
        } else {
            // 编辑时只有图片地址：已上传的图片不再上传，本地图片重新生成上传参数
            for (Iterator<String> it = mList.iterator(); it.hasNext(); ) {
                String s = it.next();
                // The iterator allows removing a local file that cannot be read, which keeps mList
                // and params the same length.
                Map<String, String> m = s.startsWith("http") ? hosted(s) : local(new File(s));
                if (m == null) {
                    it.remove();
                    continue;
                }
                params.add(m);
            }
        }
        // The adapter shares mList, so notifyDataSetChanged after each change is enough to redraw.
        adapter = new HomeAddImageAdapter(this, mList);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon's tag must be a String of digits. That index is removed from
                // both lists, in the same order.
                int pos = Integer.parseInt((String) v.getTag());
                mList.remove(pos);
                params.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cell 0 reacts to taps. The 0 passed to openGallery comes back as the type
                // in the callbacks.
                if (position == 0) {
                    EasyImage.openGallery(getActivity(), 0);
                }
            }
        });
    }

    private Map<String, String> hosted(String url) {
        Map<String, String> map = new HashMap<>();
        // Holds no FileData, so nothing is re-sent for an image already hosted.
        map.put("Source", "http");
        map.put("FileName", url);
        return map;
    }

    private Map<String, String> local(File file) {
        Map<String, String> map = new HashMap<>();
        map.put("Source", "0");
        // Only the file's name goes in the descriptor, not its full path.
        map.put("FileName", file.getName());
        try {
            // Reads the whole file into one Base64 string, so a large photo makes a large map
            // entry.
            map.put("FileData", Utils.encodeBase64File(file));
        } catch (Exception e) {
            e.printStackTrace();
            toastMsg("图片读取失败");
            // null tells callers to skip this image, so neither list gets an entry without the
            // other.
            return null;
        }
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                toastMsg("图片选择失败");
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Encoding happens first, so an unreadable file never reaches either list.
                Map<String, String> m = local(imageFile);
                if (m == null) {
                    return;
                }
                // The list keeps the full path for display, while the descriptor carries only the
                // name.
                mList.add(imageFile.getPath());
                params.add(m);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }
        });
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes without posting, so the calling screen keeps its earlier lists.
                finish();
                break;
            case R.id.save:
                // The lists are posted first, then the screen closes.
                sendFinish();
                finish();
                break;
        }
    }

    protected void sendFinish() {
        // The event holds these same list objects, not copies.
        RxBus.getDefault().send(new Event.FinishEvent(params, mList));
    }

    /**
     * Holds the event types this screen posts on the RxBus.
     */
    public static class Event {
        public static class FinishEvent {
            private ArrayList<Map<String, String>> params;
            private ArrayList<String> list;

            public FinishEvent(ArrayList<Map<String, String>> params, ArrayList<String> list) {
                this.params = params;
                this.list = list;
            }

            public ArrayList<Map<String, String>> getParams() {
                return params;
            }

            public ArrayList<String> getList() {
                return list;
            }
        }
    }
}
