/*
 * A small stand-in for the imagepicker library, written for this project from its callers: a picked image.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
}
