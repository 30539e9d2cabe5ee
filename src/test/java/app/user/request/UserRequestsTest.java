/*
 * Runs the user requests from a real activity against the server and collects their callbacks in
 * Outcome. The test asks for a token, uses it to get a code texted, reads that code from the
 * server, then logs in once with a different code and once with the right one. Each step waits on
 * the Outcome before the next, because each request needs the result of the one before.
 */
package app.user.request;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.union.xlc.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The request layer: UserRequests through Response.ModelResult to the server stand-in. */
public class UserRequestsTest extends AppTestCase {

    /** Collects what a Response.Result is told. */
    static class Outcome<T> extends Response.Result<T> {
        /**
         * Stays null until a callback runs; any callback stores something, so done can tell
         * completion apart from waiting. The AtomicReference makes a value set on another thread
         * visible to the await loop.
         */
        final AtomicReference<Object> value = new AtomicReference<>();
        /**
         * Left null on success, so a null errorCode after done means the request succeeded.
         */
        String errorCode;

        @Override
        public void succeeded(T result) {
            value.set(result);
        }

        @Override
        public void succeeded() {
            // Calls without a payload store a marker string so done still turns true.
            value.set("no result");
        }

        @Override
        public void failed(String code, String message) {
            // On failure value holds the server message, not a result, so a caller must check
            // errorCode before casting value.
            errorCode = code;
            value.set(message);
        }

        boolean done() {
            // Used as the await condition; any of the three callbacks makes it true.
            return value.get() != null;
        }
    }

    @Test
    public void logsInWithTheTextedCodeAndAWrongCodeReachesFailed() {
        // HostActivity supplies the RxAppCompatActivity that the requests bind their lifecycle to.
        RxAppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        String phone = "13912345678";

        Outcome<String> token = new Outcome<>();
        UserRequests.sendToken(phone, activity, token);
        await(token::done);
        assertNull(token.errorCode);

        Outcome<String> sent = new Outcome<>();
        // The token from the first step is what the code request needs.
        UserRequests.sendMessage((String) token.value.get(), activity, sent);
        await(sent::done);
        // lastCode reads the code the server generated for this phone; the app itself never sees
        // it.
        String code = server.lastCode(phone);
        assertNotNull(code);

        Outcome<UserInfo> wrong = new Outcome<>();
        // Any code other than the real one will do: if the real code is 000000 the test sends
        // 111111, otherwise 000000, so the login is certain to fail.
        UserRequests.loginWithCode(phone, code.equals("000000") ? "111111" : "000000", activity, wrong);
        await(wrong::done);
        // A wrong code reaches failed with code U03 and its message.
        assertEquals("U03", wrong.errorCode);
        assertEquals("验证码错误", wrong.value.get());

        Outcome<UserInfo> login = new Outcome<>();
        UserRequests.loginWithCode(phone, code, activity, login);
        await(login::done);
        // value is typed Object, so the result is cast back to UserInfo.
        UserInfo user = (UserInfo) login.value.get();
        assertEquals(phone, user.getPhone());
        assertNotNull(user.getToken());
    }
}
