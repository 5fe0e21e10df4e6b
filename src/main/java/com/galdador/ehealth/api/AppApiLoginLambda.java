package com.galdador.ehealth.api;

import com.galdador.ehealth.response.LoginResponse;

import rx.functions.Func1;

/**
 * Each factory call creates a new instance carrying its own api and string.
 */
final class AppApiLoginLambda implements Func1 {
    private final AppApi api;
    private final String value;

    private AppApiLoginLambda(AppApi api, String value) {
      this.api = api;
      this.value = value;
    }

    private static Func1 newInstance(AppApi api, String value) {
      return new AppApiLoginLambda(api, value);
    }

    public static Func1 lambdaFactory$(AppApi api, String value) {
      return new AppApiLoginLambda(api, value);
    }

    @Override()
    public Object call(final Object response) {
      // Any emitted item that is not a LoginResponse throws ClassCastException.
      return this.api._lambda$login$0(this.value, (LoginResponse) response);
    }
  }
