/*
 * Keeps one process-wide stack of open activities. Screens register themselves with addActivity
 * and leave with removeActivity or finishActivity. exitApp and toLogin finish every registered
 * screen at once, and toLogin then opens LoginActivity.
 */
package com.bridera.bf.schoolrk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bridera.schoolrk.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用中打开的 Activity 栈
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    public void finishAllActivity(Context context) {
        // Iterates over a copy, so the stack can change during the loop, for example through
        // removeActivity, without breaking the iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared after the loop, so no finished activity stays registered even if it never calls
        // removeActivity.
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有 Activity
     */
    public void exitApp(Context context) {
        finishAllActivity(context);
    }

    /**
     * 未登录：关闭所有 Activity 并打开登录页
     */
    public void toLogin(Activity activity) {
        finishAllActivity(activity);
        // finish() only schedules the close, so the already finished activity can still start the
        // login screen.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
