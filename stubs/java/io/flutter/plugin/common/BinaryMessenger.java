// Stand-in for Flutter's BinaryMessenger: carries method calls between the host and the plug-in's
// channels. Calls travel as MethodCall objects here, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** The host's side: sends a call on a channel; the handler answers through result. */
    void send(String channel, MethodCall call, MethodChannel.Result result);
}
