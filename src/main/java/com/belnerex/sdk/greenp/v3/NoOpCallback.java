/*
 * HTTP listener that ignores every response; the constructor argument is not kept.
 */
package com.belnerex.sdk.greenp.v3;

public class NoOpCallback implements ApiRequestTask.HttpListener{
    public NoOpCallback(AdApiClient adApiClient) {

    }

    @Override
    public void onResponse(String response) {

    }
}
