/*
 * Mutable record for one image, whose public fields are filled in step by step, with an equality
 * test on name and path only.
 */
package com.bridera.bf.schoolrk.bean;

import android.graphics.Bitmap;

/**
 * 圖片上傳類
 */

public class ImageUploadBean {
  public String name;//圖片名稱
  public String path;//圖片路徑
  public Bitmap minBitmap;//壓縮後的圖片對象
  public String url;//服務器返回的圖片網絡地址
  public String compressedImagePath;//壓縮圖路徑

  public ImageUploadBean(String name, String path) {
    this.name = name;
    this.path = path;
  }

  /**
   * Two beans match when path and name agree ignoring case, such as "A.jpg" and "a.JPG" at the
   * same path. Other fields are not compared. A non-bean argument raises ClassCastException, and
   * the handler falls back to identity equality.
   */
  @Override
  public boolean equals(Object obj) {
    try {
      ImageUploadBean itemBean = (ImageUploadBean) obj;
      if (this.path.equalsIgnoreCase(itemBean.path) && this.name.equalsIgnoreCase(itemBean.name)) {
        return true;
      }
      return false;
    } catch (ClassCastException ex) {
      ex.printStackTrace();
      return super.equals(obj);
    }
  }
}
