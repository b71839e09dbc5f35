/*
 * Turns the ad entries from a settings response into UAdEntry objects keyed by zone, in a static
 * map shared by all instances. live is true only for exactly "ON", and a repeated zone keeps its
 * last entry.
 */
package com.belnerex.sdk.adsu.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UAdCommon {
    private static Map<String, UAdEntry> uAdMap = new HashMap<>();

    public void convertUAdEntry(List<UAdDTO.Data.AdEntry> dto){
        for(UAdDTO.Data.AdEntry data : dto){
            UAdEntry adEntry = new UAdEntry();
            adEntry.setType(data.getType());
            adEntry.setCode(data.getCode());
            if(TextUtils.equals(data.getLive(),"ON")){
                adEntry.setLive(true);
            } else adEntry.setLive(false);

            uAdMap.put(data.getZone(), adEntry);
        }
    }

    public UAdEntry getEntry(String zone){
        return uAdMap.get(zone);
    }
}
