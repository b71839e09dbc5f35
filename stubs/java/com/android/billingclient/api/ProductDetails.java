// Stand-in for Play Billing's ProductDetails (com.android.billingclient.api): billing is a store
// service that isn't rebuilt here, and the app's adapters only name this type.
package com.android.billingclient.api;

/**
 * Empty in this stub, unlike Play Billing's ProductDetails, which exposes the product id and
 * pricing.
 */
public final class ProductDetails {
}
