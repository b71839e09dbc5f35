package com.sollaren.allstarsolutions.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device identifier source with three fallbacks tried in order: ANDROID_ID, then a telephony-based
 * UUID, then a UUID built from Build fields.
 */
public class GC {

    /**
     * Created eagerly, so getInstance always returns this same instance.
     */
    private static GC singleton = new GC();
    public static GC getInstance() {
        return singleton;
    }

    /**
     * Only an exception moves on to the next source; a null ANDROID_ID is returned as null.
     */
    public String getUUID(Context context){

        try {
            return Settings.Secure.getString(context.getContentResolver(),  Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            return getTelephonyUUID(context);
        }

    }
    public String getTelephonyUUID(Context context){

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


            // Prefixing "" turns a null result into the string "null", so the hashCode calls below
            // never see null.
            String deviceId = "" + tm.getDeviceId();
            String simSerial = "" + tm.getSimSerialNumber();
            String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // ANDROID_ID 해시를 상위 값으로, 기기 ID와 SIM 시리얼 해시를 하위 값으로 UUID 생성
            return new UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32) | (simSerial.hashCode() & 0xffffffffL)).toString();

        }catch (Exception e){

            return getUniquePseudoID();
        }

    }
    public String getUniquePseudoID() {
        // Build 정보의 길이로 기기 식별 문자열 제작
        try {
            // "35" followed by seven digits, each a field length mod 10. For example, a
            // 12-character BOARD contributes '2'.
            String buildDigits = "35" +
                    (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                    (Build.CPU_ABI.length() % 10) +(Build.DEVICE.length() % 10) +
                    (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10);

            String serial = null;
            try {
                // Read by reflection, so a missing or inaccessible field ends up in the catch
                // below.
                serial = Build.class.getField("SERIAL").get(null).toString();
                // 위에서 조합한 값과 시리얼 번호를 기반으로 UUID 생성.
                return new UUID(buildDigits.hashCode(), serial.hashCode()).toString();

            } catch (Exception e) {
                // 시리얼을 읽을 수 없으면 고정값 사용
                serial = "serial";
            }

            return new UUID(buildDigits.hashCode(), serial.hashCode()).toString();
        }catch (Exception e){
            // Returns an empty string when even the Build fields fail, so callers must accept "".
            return "";
        }
    }
}
