/*
 * Holds one login flag that is set at construction and read through getLoggedIn.
 */
package app.model;

public class LoginState {

    // 登录状态
    public boolean loggedIn = false;

    public LoginState(boolean isLogin){
        this.loggedIn = isLogin;
    }
    public boolean getLoggedIn(){
        return loggedIn;
    }
}
