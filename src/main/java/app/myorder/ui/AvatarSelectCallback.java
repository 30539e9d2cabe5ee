/*
 * Receives the result of a photo pick or capture for the user's avatar. A successful result is
 * turned from a content Uri into a file path and passed to UserInfoActivity, while failure and
 * cancellation are ignored.
 */
package app.myorder.ui;

import android.net.Uri;

import com.shop.xiaolancang.my.view.UserInfoActivity;
import com.sl.utakephoto.exception.TakeException;

import com.blankj.utilcode.util.UriUtils;
import com.sl.utakephoto.manager.ITakePhotoResult;

import java.io.File;
import java.util.List;

/**
 * Avatar picker callback. Only the first returned Uri is used; its file path goes to
 * UserInfoActivity.handlePickedFile.
 */
public class AvatarSelectCallback implements ITakePhotoResult {
    public final UserInfoActivity userInfoActivity;

    public AvatarSelectCallback(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void takeSuccess(List<Uri> list) {
        // An empty result list does nothing; any extra Uris after the first are ignored.
        if (list.size() > 0) {
            Uri uri = list.get(0);
            // An error while resolving the Uri to a file, or a null file, is caught and only
            // printed, so the avatar stays unchanged.
            try {
                File file = UriUtils.uri2File(uri);
                UserInfoActivity.handlePickedFile(userInfoActivity,file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void takeFailure(TakeException e) {

    }

    @Override
    public void takeCancel() {

    }
}
