/*
 * Photo picker for a room (RoomInfoActivity). It works like AddHomeImageAdapterActivity, with
 * the same extras and layout, and answers with its own Event.FinishEvent.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calvitro.common.rx.bus.RxBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * @describe 添加房间照片
 */
public class AddRoomImageActivity extends AddHomeImageAdapterActivity {

    /**
     * Runs the inherited setup first, then replaces only the title text; everything else behaves
     * exactly as in the parent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房间照片");
    }

    @Override
    protected void sendFinish() {
        // Posts this class's own FinishEvent rather than the parent's, so only subscribers for the
        // room event receive the chosen params and image list.
        RxBus.getDefault().send(new Event.FinishEvent(params, mList));
    }

    public static class Event {
        public static class FinishEvent {
            private ArrayList<Map<String, String>> params;
            private ArrayList<String> list;

            /**
             * Both lists are stored as passed, not copied, so a receiver sees the same list
             * objects the activity holds.
             */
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
