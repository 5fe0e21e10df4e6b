/*
 * Server reply whose Model is a list of policy records.
 */
package com.galdador.ehealth.response;

import com.galdador.model.TPolicyInfo;

import java.util.List;

public class PolicyInfoResponse extends CommonResponse<List<TPolicyInfo>> {
}
