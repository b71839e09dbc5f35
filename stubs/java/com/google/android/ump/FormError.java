// Stand-in for UMP's FormError. The stand-in's form doesn't fail, so none is made.
package com.google.android.ump;

public class FormError {
    private FormError() {
    }
}
