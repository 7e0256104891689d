/*
 * Shows one image from the "url" extra with a back control, loading it through Glide.
 */
package com.bridera.schoolrk.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;

public class PreviewImageActivity extends BaseActivity {
    private ImageView imageView;
    private TextView tvGoBack;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_preview_image);
    }

    @Override
    protected void initEvents() {
        imageView = (ImageView) findViewById(R.id.imageView);
        tvGoBack = (TextView) findViewById(R.id.tvGoBack);
    }

    @Override
    protected void loadData() {
        final String url = getIntent().getStringExtra("url");
        Glide.with(this)
                .load(url)
                .listener(new PreviewImageListener(this))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
        // BackClickListener is built with this activity and handles the back control.
        tvGoBack.setOnClickListener(new BackClickListener(this));
    }
}
