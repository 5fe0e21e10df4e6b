package com.galdador.ehealth.api;

import com.galdador.ehealth.response.PolicyInfoResponse;

import rx.functions.Func1;

final class AppApiRbsPolicyLambda implements Func1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final AppApiRbsPolicyLambda instance = new AppApiRbsPolicyLambda();

    private AppApiRbsPolicyLambda() {}

    public static Func1 lambdaFactory$() {
      return instance;
    }

    @Override()
    public Object call(final Object response) {
      // Non-PolicyInfoResponse items throw ClassCastException.
      return AppApi._lambda$getRBSPolicyInfo$14((PolicyInfoResponse) response);
    }
  }
