package com.google.android.gms.internal.consent_sdk;

import consentui.FormError;

/**
 * A consent error with its code; toFormError() gives the FormError handed to listeners.
 */
public final class ConsentException extends Exception {

    public final int code;

    public ConsentException(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
