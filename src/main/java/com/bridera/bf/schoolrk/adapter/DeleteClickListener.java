/*
 * Removes the image at a fixed position from an upload grid adapter's list and refreshes the grid,
 * appending an empty-path entry when the list held five items and its new last item still has a
 * path.
 */
package com.bridera.bf.schoolrk.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bridera.bf.schoolrk.bean.ImageUploadBean;

class DeleteClickListener implements View.OnClickListener {

    final UploadImageGridAdapter adapter;
    final int position;

    DeleteClickListener(UploadImageGridAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int size = adapter.getCount();
        adapter.images.remove(position);

        // 判断是否要添加空item
        if (5 == size) {
            ImageUploadBean lastImage = adapter.images.getLast();
            if (!TextUtils.isEmpty(lastImage.path)) {
                ImageUploadBean image = new ImageUploadBean("", "");
                adapter.images.addLast(image);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
