/*
 * Wraps one UserInfo reference that is passed to the constructor.
 */
package app.model;

import com.shop.xiaolancang.bean.user.UserInfo;

public class UserInfoHolder {

    public UserInfo userInfo;
    public UserInfoHolder(UserInfo info){
        this.userInfo = info;
    }
}
