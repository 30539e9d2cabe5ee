package app.countdown;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

/**
 * Copies order numbers, addresses and contact details to the clipboard for the user to paste
 * elsewhere, and tells the user so.
 */
public final class ContactHelper {

    private ContactHelper() {
    }

    /**
     * Puts the text on the clipboard under the label "text" and shows "复制成功". Empty text copies
     * nothing and says there is nothing to copy.
     */
    public static void copyToClipboard(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("没有可复制的内容");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("复制成功");
    }

    /** Copies a contact detail (a phone number, a WeChat id) for the user to use. */
    public static void copyContact(Context context, String contact) {
        copyToClipboard(context, contact);
    }

    /** Copies the given contact text, as copyContact does. */
    public static void openContact(Context context, String contact) {
        copyToClipboard(context, contact);
    }

    /** Copies the order or return number that the shop quotes to customer service. */
    public static void contactService(Context context, String number) {
        copyToClipboard(context, number);
    }
}
