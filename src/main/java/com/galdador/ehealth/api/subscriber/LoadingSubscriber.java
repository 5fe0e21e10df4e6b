package com.galdador.ehealth.api.subscriber;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

/** Shows a progress dialog while the call runs and toasts the error message; subclasses handle onNext. */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private ProgressDialog dialog;

    public LoadingSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        dialog = ProgressDialog.show(context, null, "加载中...", true, false);
    }

    @Override
    public void onCompleted() {
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
