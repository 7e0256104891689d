/*
 * Base for the app's screens: onCreate registers the activity with AppManager, then runs initData,
 * finds the shared title bar views, initEvents, left-edge swipe-back setup and loadData in that
 * order, so subclasses must set their content view inside initData. onResume reapplies the edge
 * setting saved in shared preferences. onDestroy cancels this activity's tagged OkHttp requests
 * and unregisters it. The back key and the left title image both close through the swipe-back
 * slide.
 */
package com.bridera.bf.schoolrk.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;
import com.lzy.okhttputils.OkHttpUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    protected ImageView  leftImage, rightImage;
    public TextView titleView;
    private String trackingKey;
    private SwipeBackLayout swipeBackLayout;

    protected abstract void initData();

    private void saveTrackingMode(int trackingMode) {
        // Stores the edge flags under trackingKey in the "TrackingMode" preferences file.
        SharedPrefUtils.put("TrackingMode", getApplicationContext(), trackingKey, trackingMode);
    }

    private void applyTrackingMode() {
        // Falls back to EDGE_LEFT when nothing is saved; trackingKey and swipeBackLayout are set
        // in initSwipeBack, which onCreate runs before any onResume.
        int trackingMode = (Integer) SharedPrefUtils.get("TrackingMode", getApplicationContext(), trackingKey, SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.setEdgeTrackingEnabled(trackingMode);
    }


    private void initViews() {
        try {
            leftImage = (ImageView) this.findViewById(R.id.imgLeft);
            titleView = (TextView) this.findViewById(R.id.tv_title);
            rightImage = (ImageView) this.findViewById(R.id.imgRight);
        } catch (Exception e) {
        }
        // The layout must contain imgLeft and imgRight: the left image closes with the swipe
        // animation, the right one opens MainActivity.
        leftImage.setOnClickListener(new FinishClickListener(this));
        rightImage.setOnClickListener(new MainNavClickListener(this));
    }


    protected abstract void initEvents();

    protected abstract void loadData();

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Extras are added only when a bundle is given, and every launch uses the fade transition.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void closeInputMethod(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the given view's window only when the input method is
        // active.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 滑动返回
     */
    protected void initSwipeBack() {
        trackingKey = getString(R.string.key_tracking_mode);
        swipeBackLayout = getSwipeBackLayout();
        // Resets to the left edge and overwrites the saved mode, so the next onResume also applies
        // the left edge.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        saveTrackingMode(SwipeBackLayout.EDGE_LEFT);

        swipeBackLayout.addSwipeListener(new ActivitySwipeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //add ActivityManager
        AppManager.getInstance().addActivity(this);

        initData();
        initViews();
        initEvents();
        initSwipeBack();
        loadData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled so their callbacks do not arrive after
        // it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        AppManager.getInstance().removeActivity(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyTrackingMode();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and the page slides away instead of the default finish.
            scrollToFinishActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
