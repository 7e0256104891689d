/*
 * Shows a change-password form and checks its three fields on the client before posting the old
 * and new password to the server. Errors are reported one at a time, with focus moved to the field
 * at fault; the server's reply is handled by ModifyPasswordCallback.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements
		View.OnClickListener {
    private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    private Button confirmButton;

	/**
	 * 加载布局
	 */
	@Override
	protected void initData() {
		setContentView(R.layout.activity_modify_password);
	}

    /**
     * 加载控件
     */
    @Override
    protected void initEvents() {
        oldPasswordEdit = (EditText) findViewById(R.id.et_password);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_again_new_password);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * 加载数据
     */
	@Override
	protected void loadData() {
		setTitle("修改密码");
		confirmButton.setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // All three fields are read and trimmed before the switch, so leading and trailing spaces
        // never reach the checks or the request.
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        switch (v.getId()) {
            /**
             * 确定
             */
            case R.id.btn_confirm:
                // 非空判断
                //原有密码
                if (oldPassword.isEmpty()) {
                    // The checks run in order and stop at the first failure: old password present,
                    // new password present, new password length, and then the confirmation.
                    ToastUtils.show(getApplication(), "请输入原密码！");
                    oldPasswordEdit.requestFocus();
                    return;
                }
                if (newPassword.isEmpty()) {
                    ToastUtils.show(getApplication(), "请输入新密码！");
                    newPasswordEdit.requestFocus();
                    return;
                }
                // 判断密码长度是否为6-16位
                if (newPassword.length() < 6 || newPassword.length() > 16) {
                    // Length is counted after trimming and both ends are inclusive, so 5
                    // characters fail, 6 and 16 pass, and 17 fails; only the length is tested
                    // here.
                    ToastUtils.show(getApplication(), "新密码6-16位数字或字母！");
                    newPasswordEdit.requestFocus();
                    return;
                }
                // 判断两次输入密码是否相等
                if (!confirmPassword.equals(newPassword)) {
                    // An empty confirmation lands here as well, since it cannot equal a new
                    // password that has already passed the checks above.
                    ToastUtils.show(getApplication(), "两次输入的密码不一致，请重新输入！");
                    confirmPasswordEdit.requestFocus();
                    return;
                }
                // 判断 修改密码
                HashMap<String, Object> params = new HashMap<>();
                // Only the old and new values are sent; the confirmation stays on the device.
                params.put("oldPassword", oldPassword); // 旧密码
                params.put("newPassword", newPassword); // 新密码
                HttpUtils.post("https://app.example/api/v1.0/center/save_password", this, params, new ModifyPasswordCallback(this, this, String.class));
                break;
        }
    }
}
