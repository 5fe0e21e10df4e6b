/*
 * Maps a policy info response to its list of TPolicyInfo as an RxJava Func1, handing the work to
 * the static AppApi.getRBSPolicies.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.response.PolicyInfoResponse;
import com.galdador.model.TPolicyInfo;

import java.util.List;

import rx.functions.Func1;

final class AppApiRbsPolicyLambda implements Func1<PolicyInfoResponse, List<TPolicyInfo>> {
    /**
     * Holds no state, so every create call returns this one shared instance.
     */
    private static final AppApiRbsPolicyLambda instance = new AppApiRbsPolicyLambda();

    private AppApiRbsPolicyLambda() {}

    public static Func1<PolicyInfoResponse, List<TPolicyInfo>> create() {
      return instance;
    }

    @Override
    public List<TPolicyInfo> call(final PolicyInfoResponse response) {
      return AppApi.getRBSPolicies(response);
    }
  }
