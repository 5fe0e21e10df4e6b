/*
 * Turns a login response into a stored user record as an RxJava map step. When the stream emits,
 * call passes the captured MD5 password and the response to the api's saveLoginNew and returns the
 * TUserInfo it gives back.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.LoginResponse;
import com.galdador.model.TUserInfo;

import rx.functions.Func1;

/**
 * Each factory call creates a new instance carrying its own api and MD5 password.
 */
final class AppApiLoginNewLambda implements Func1<LoginResponse, TUserInfo> {
    private final AppApi api;
    private final String md5Password;

    private AppApiLoginNewLambda(AppApi api, String md5Password) {
      this.api = api;
      this.md5Password = md5Password;
    }

    private static Func1<LoginResponse, TUserInfo> newInstance(AppApi api, String md5Password) {
      return new AppApiLoginNewLambda(api, md5Password);
    }

    /**
     * The password is captured here because a Func1 receives only the response when the stream
     * emits.
     */
    public static Func1<LoginResponse, TUserInfo> create(AppApi api, String md5Password) {
      return new AppApiLoginNewLambda(api, md5Password);
    }

    @Override
    public TUserInfo call(final LoginResponse response) {
      return this.api.saveLoginNew(this.md5Password, response);
    }
  }
