/*
 * Checks JsonMapper in both directions. fromJson fills AdInfo from its wire keys, with ads_idx
 * read through getAdId and ads_name through getName. toJson writes DeviceInfo's app code and
 * device id under "appcode" and "deviceid". The extra ads_os_type key is present and mapping still
 * succeeds.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMapperTest {

    @Test
    public void mapsModelsUnderTheirWireKeys() throws Exception {
        JsonMapper mapper = new JsonMapper();
        AdInfo ad = mapper.fromJson(new JSONObject("{\"ads_idx\":\"7\",\"ads_name\":\"Quiz\",\"ads_os_type\":\"A\"}"), AdInfo.class);
        assertEquals("7", ad.getAdId());
        assertEquals("Quiz", ad.getName());

        DeviceInfo device = new DeviceInfo();
        device.setAppCode("app-1");
        device.setDeviceId("device-1");
        JSONObject sent = mapper.toJson(device);
        assertEquals("app-1", sent.getString("appcode"));
        assertEquals("device-1", sent.getString("deviceid"));
    }
}
