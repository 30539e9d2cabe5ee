/*
 * Shows the signed-in user's profile and lets the user edit the display name and avatar.
 * initListeners reads the data from UserManager and writes it into both the read-only texts and
 * the name field. Tapping the portrait row hides the keyboard, sets portraitMode, shows a
 * picture-source dialog whose choice lands in pickType, and requests camera and storage
 * permissions. onPermissionsFinished then opens the camera or album with crop and compression,
 * reporting to photoCallback. A picked path given to applyPickedFile is previewed and uploaded.
 * showMessage stores the returned key in avatarUrl, and submitInfo later sends that key with the
 * name.
 */
package com.shop.xiaolancang.my.view;

import android.Manifest;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.user.UserInfo;
import com.sl.utakephoto.crop.CropOptions;
import com.union.xlc.R;

import app.constants.ImageLoader;
import app.constants.NavigationKt;
import app.dialog.share.PopupDialogsKt;
import app.myorder.ui.AvatarSelectCallback;
import app.presenter.UserInfoPresenter;
import app.user.session.UserManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.TakePhotoManager;
import com.sl.utakephoto.manager.UTakePhoto;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView {

    public RelativeLayout reviseLayout;
    public RelativeLayout portraitLayout;
    public ImageView avatarView;
    public TextView userNameText;
    public TextView phoneText;
    public TextView phoneNumberText;
    public EditText nameInput;
    public UserInfo userInfo;
    public String avatarUrl;

    /**
     * Set to 1 by the portrait row; applyPickedFile previews the file only in that mode.
     */
    public int portraitMode;
    /**
     * Picture source chosen in the dialog: 1 opens the camera and 2 the album. Any other value
     * does nothing in onPermissionsFinished.
     */
    public int pickType;
    public ITakePhotoResult photoCallback = new AvatarSelectCallback(this);

    /**
     * Static entry point that forwards the path to applyPickedFile on the given activity.
     */
    public static void handlePickedFile(UserInfoActivity activity, String filePath) {
        activity.applyPickedFile(filePath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initViews() {
        setTitle(StringUtils.getString(R.string.my_user_info));
        reviseLayout = findView(R.id.rl_revise);
        avatarView = findView(R.id.iv_avatar);
        userNameText = findView(R.id.tv_user_name);
        phoneText = findView(R.id.tv_user_phone);
        phoneNumberText = findView(R.id.tv_phone_number);
        nameInput = findView(R.id.et_user_name);
        reviseLayout.setOnClickListener(v -> NavigationKt.openRevisePhoneNumber());
        portraitLayout = findView(R.id.rl_portrait);
        portraitLayout.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            portraitMode = 1;
            requestPhotoPermissions();
        });
        findView(R.id.tv_submit).setOnClickListener(v -> submitInfo());
        // Caps the typed name at 15 characters.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    }

    public final void submitInfo() {
        if (userInfo == null) {
            return;
        }
        String userName = nameInput.getText().toString();
        // An unchanged name is sent as an empty string, so only a differing name reaches
        // saveUserInfo. avatarUrl stays null until an upload key arrives via showMessage, and the
        // second argument is always empty.
        if (TextUtils.equals(userInfo.getRealName(), userName)) {
            userName = "";
        }
        presenter.saveUserInfo(avatarUrl, "", userName);
    }

    public final void requestPhotoPermissions() {
        PopupDialogsKt.showPictureSelect(this, type -> {
            pickType = type;
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            requestPermissions(permissions);
        });
    }

    @Override
    public void initListeners() {
        userInfo = UserManager.getInstance().getUserInfo();
        fillUserInfo();
    }

    public final void fillUserInfo() {
        if (userInfo != null) {
            loadAvatar(userInfo.getHeadPortrait());
            userNameText.setText(userInfo.getRealName());
            phoneText.setText(userInfo.getPhone());
            nameInput.setText(userInfo.getRealName());
            phoneNumberText.setText(userInfo.getPhone());
        }
    }

    public final void loadAvatar(String avatar) {
        ImageLoader.displayWithPlaceholder(avatar, avatarView, R.drawable.my_default_portrait);
    }

    public final void applyPickedFile(String filePath) {
        if (portraitMode == 1) {
            loadAvatar(filePath);
        }
        if (!TextUtils.isEmpty(filePath)) {
            // fileName keeps the leading slash, so /storage/pics/a.jpg gives /a.jpg.
            int index = filePath.lastIndexOf("/");
            String fileName = filePath.substring(index);
            presenter.uploadFile(fileName, filePath);
        }
    }

    @Override
    public void showMessage(String key) {
        avatarUrl = key;
    }

    @Override
    public void showUserInfo(UserInfo result) {
        userInfo = result;
        // Stores the returned user in the session through login before refreshing the views.
        UserManager.getInstance().login(result);
        fillUserInfo();
    }

    @Override
    public void onPermissionsFinished() {
        switch (pickType) {
            case 1:
                TakePhotoManager cameraBuilder = UTakePhoto.with(this);
                cameraBuilder.openCamera();
                // Both branches build the same crop and compression options and differ only in
                // openCamera versus openAlbum.
                cameraBuilder.setCrop(new CropOptions.Builder().create());
                cameraBuilder.setCompressConfig(new com.sl.utakephoto.compress.CompressConfig.Builder().create());
                cameraBuilder.build(photoCallback);
                break;

            case 2:
                TakePhotoManager albumBuilder = UTakePhoto.with(this);
                albumBuilder.openAlbum();
                albumBuilder.setCrop(new CropOptions.Builder().create());
                albumBuilder.setCompressConfig(new com.sl.utakephoto.compress.CompressConfig.Builder().create());
                albumBuilder.build(photoCallback);
                break;
        }
    }

}
