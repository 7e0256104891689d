/*
 * Background task that adds an ImageUploadBean for a picked image to the front of the activity's
 * image list, pairing the item's name with the image directory joined to the given path.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.bridera.bf.schoolrk.utils.BackgroundTask;
import com.bridera.bf.schoolrk.utils.FileUtils;
import com.lzy.imagepicker.bean.ImageItem;

class ImageUploadTask extends BackgroundTask {

    final ReportEntryDetailActivity activity;
    final String path;
    final ImageItem imageItem;
    ImageUploadTask(ReportEntryDetailActivity activity, String path, ImageItem item) {
        this.activity = activity;
        this.path=path;
        this.imageItem = item;
    }

    @Override
    public void execute() {
        // Plain concatenation inserts no separator, so path must start with one unless the
        // directory string already ends with it.
        String fullPath = FileUtils.getImageDirectory() + path;
        // addFirst puts the newest image at the head of the list.
        activity.imageList.addFirst(new ImageUploadBean(imageItem.name, fullPath));
    }
}
