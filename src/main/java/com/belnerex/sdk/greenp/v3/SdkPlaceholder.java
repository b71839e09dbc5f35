/*
 * Empty class with no fields or methods.
 */
package com.belnerex.sdk.greenp.v3;

public class SdkPlaceholder {

}
