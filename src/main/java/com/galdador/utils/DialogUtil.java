/*
 * Static helpers that build and show AppCompat alert dialogs at once, forwarding button or row
 * taps to small callback interfaces; each call makes a new dialog and keeps no reference to it.
 */
package com.galdador.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.BaseAdapter;

public class DialogUtil {

    /**
     * Exactly one method runs per button tap; closing the dialog with back or an outside touch
     * calls neither.
     */
    public interface AlertDialogListener {
        void OnPositiveClick();

        void OnNegativeClick();
    }

    public interface NoticeDialogListener {
        void OnConfirm();
    }

    public interface SelectDialogListener<T> {
        void OnSelect(T item);
    }

    /**
     * listener must not be null, because both buttons call it unconditionally.
     */
    public static void showAlertDialog(Context context, String title, String message, AlertDialogListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (d, w) -> listener.OnPositiveClick())
                .setNegativeButton("取消", (d, w) -> listener.OnNegativeClick()).show();
    }

    public static void showNoticeDialog(Context context, String message) {
        // With no listener the dialog stays cancelable, and its button only closes it.
        showNoticeDialog(context, message, null);
    }

    /** With a listener the dialog is left only through its button, which calls OnConfirm. */
    public static void showNoticeDialog(Context context, String message, NoticeDialogListener listener) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setCancelable(listener == null)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) listener.OnConfirm();
                }).show();
    }

    /** Lists the adapter's rows; a tap hands adapter.getItem(position) to the listener. */
    @SuppressWarnings("unchecked")
    public static <T> void showSelectDialog(Context context, String title, BaseAdapter adapter, SelectDialogListener<T> listener) {
        // The cast is unchecked, so an item of another type fails only where the listener uses it
        // as T.
        new AlertDialog.Builder(context).setTitle(title)
                .setAdapter(adapter, (d, w) -> listener.OnSelect((T) adapter.getItem(w))).show();
    }
}
