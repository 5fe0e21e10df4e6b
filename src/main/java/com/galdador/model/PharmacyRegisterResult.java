package com.galdador.model;

import com.galdador.ehealth.response.CommonResponse;

/** Whole reply of the pharmacy activation; its Result carries the message shown. */
public class PharmacyRegisterResult extends CommonResponse<Object> {
}
