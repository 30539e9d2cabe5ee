/*
 * Builds a dialog through chained calls. The constructor creates the inner a_3 dialog, which
 * inflates the base layout and keeps its content container in a, its title view in b and its
 * message view in c. Each setter configures that dialog and returns this cast to T, so subclasses
 * can keep chaining their own methods, and a() shows the dialog.
 */
package com.qiyukf.unicorn.widget.a;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.union.xlc.R;

public abstract class a_2<T extends a_2> {

    public Context a;
    public e_2.a_2 c;
    public a_3 b;

    public a_2(Context context) {
        this.a = context;
        this.b = new a_3(context);
    }

    public final T a(CharSequence title) {
        // A null or empty title hides the title view, so subclasses can read its visibility to
        // learn whether a title was given.
        b.b.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        b.b.setText(title);
        // The unchecked cast holds when a subclass passes itself as T, as c_2 does with a_2<c_2>.
        return (T) this;
    }

    public final T b(CharSequence message) {
        b.c.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        b.c.setText(message);
        return (T) this;
    }

    public final T a(e_2.a_2 listener) {
        this.c = listener;
        return (T) this;
    }

    public final T a(boolean cancelable) {
        this.b.setCancelable(cancelable);
        return (T) this;
    }

    public void a() {
        b.show();
    }

    protected static final class a_3 extends Dialog {

        public ViewGroup a;
        public TextView b;
        public TextView c;

        public a_3(Context context) {
            super(context, R.style.ysf_dialog_default_style);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_base, null);
            a = view.findViewById(R.id.ysf_dialog_content);
            b = view.findViewById(R.id.ysf_tv_dialog_title);
            c = view.findViewById(R.id.ysf_tv_dialog_message);
            setContentView(view);
        }
    }
}
