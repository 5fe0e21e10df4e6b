package com.galdador.ehealth.event;

/** Posted on EventBus once the pharmacy registration is confirmed. */
public class PharmacyRegisterEvent {
}
