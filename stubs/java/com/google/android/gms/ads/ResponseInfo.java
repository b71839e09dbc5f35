// Stand-in for Google Mobile Ads' ResponseInfo: the one ad source of the stand-in.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public class ResponseInfo {
    private final AdapterResponseInfo loaded = new AdapterResponseInfo("Mobile Ads stand-in");

    public List<AdapterResponseInfo> getAdapterResponses() {
        // Always one entry; the library lists every adapter it tried.
        return Collections.singletonList(loaded);
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}
