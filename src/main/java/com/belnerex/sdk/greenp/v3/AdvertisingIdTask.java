/*
 * Reads the Google Play advertising id on the AsyncTask background thread and delivers it on the
 * main thread to an optional ResultCallback. The Context is held only weakly and is dropped after
 * delivery.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

    public WeakReference<Context> contextRef;
    public ResultCallback callback;

    @Override
    public String doInBackground(Void... voids) {
        String adid;
        try {
            adid = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get()).getId();
        } catch (VerifyError e) {
            // Failures also reach the callback as a string: the literal "VerifyError", or the
            // exception message, which may be null. Callers cannot tell these apart from a real id
            // by type.
            adid = "VerifyError";
        } catch (Exception e) {
            adid = e.getMessage();
        }
        return adid;
    }

    @Override
    public void onPostExecute(String adid) {
        super.onPostExecute(adid);
        if (callback != null) callback.onResult(adid);
        // Drops the reference so a finished task no longer points at the Context.
        contextRef = null;
    }

    public AdvertisingIdTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public interface ResultCallback {
        void onResult(String res);
    }
}
