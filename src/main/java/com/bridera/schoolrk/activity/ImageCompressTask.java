/*
 * Background step that records a picked image for upload: it builds an ImageUploadBean from the
 * picker item's name and path, sets its compressed path to the image directory joined with
 * outputDir, and puts it at the front of the activity's imageList.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.bridera.bf.schoolrk.utils.BackgroundTask;
import com.bridera.bf.schoolrk.utils.FileUtils;
import com.lzy.imagepicker.bean.ImageItem;

class ImageCompressTask extends BackgroundTask {
    final ImageAcquisitionActivity activity;
    final String outputDir;
    final ImageItem imageItem;

    ImageCompressTask(ImageAcquisitionActivity activity, String outputDir, ImageItem imageItem) {
        this.activity = activity;
        this.outputDir = outputDir;
        this.imageItem = imageItem;
    }

    @Override
    public void execute() {
        String cacheDir = FileUtils.getImageDirectory() + outputDir;
        ImageUploadBean item = new ImageUploadBean(imageItem.name, imageItem.path);
        item.compressedImagePath = cacheDir;
        activity.imageList.addFirst(item);

    }
}
