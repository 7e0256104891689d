/*
 * Handles the server reply to a group delete. When the inherited code is 0 and the body is "2", it
 * removes the tapped group from MyGroupActivity.groups, shows or hides the empty view and
 * refreshes the list. owner.owner.owner is the MyGroupAdapter, reached through
 * DeleteGroupPageConfirm and GroupItemDeleteClick.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.view.View;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class DeleteGroupPageCallback extends DialogCallback<String> {
    final DeleteGroupPageConfirm owner;

    DeleteGroupPageCallback(DeleteGroupPageConfirm owner, Activity activity, Class<String> clazz) {
        super(activity, clazz);
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean isFromCache, String result, Request request, Response response) {
        if (code == 0) {
            // 操作成功
            if ("2".equals(result)) {
                // The index is the holder's position at the time the reply arrives. It is the same
                // index DeleteGroupPageConfirm used to pick the id it sent.
                owner.owner.owner.activity.groups.remove(owner.owner.holder.getPosition());
                // 检查集合的大小
                if (owner.owner.owner.activity.groups.size() == 0) {
                    owner.owner.owner.activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    owner.owner.owner.activity.emptyView.setVisibility(View.GONE);
                }
                owner.owner.owner.notifyDataSetChanged();
            }
        }
    }
}
