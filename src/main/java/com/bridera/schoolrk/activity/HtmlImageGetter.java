/*
 * Supplies Html.fromHtml with images by opening each source as a URL and decoding the stream into
 * a Drawable. Each image is given bounds based on the screen width. A malformed URL or a read
 * failure is printed, and that image gets null.
 */
package com.bridera.schoolrk.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bridera.bf.schoolrk.utils.ScreenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class HtmlImageGetter implements Html.ImageGetter {
    final HtmlContentLoader loader;
    HtmlImageGetter(HtmlContentLoader loader) { this.loader = loader; }
    @Override public Drawable getDrawable(String source) {
        Drawable d = null;
        // The stream is closed once the image is read.
        try (InputStream in = new URL(source).openStream()) {
            d = Drawable.createFromStream(in, null);
            if (d != null) {
                // Scales the image to 70% of the screen width, keeping its aspect ratio
                int screenWidth = ScreenUtils.getScreenWidth(this.loader.detailActivity);
                // Example: a 200 by 100 image on a 1080-pixel-wide screen gets bounds of 756 by
                // 378. The width reduces to 0.7 of the screen width, and the height keeps the 100
                // to 200 ratio.
                d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * (double) screenWidth / d.getIntrinsicWidth() * 0.7d), (int) (d.getIntrinsicHeight() * (double) screenWidth / d.getIntrinsicWidth() * 0.7d));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return d;
    }
}
