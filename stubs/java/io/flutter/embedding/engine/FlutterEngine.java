// Stand-in for the Flutter embedding's FlutterEngine, a host program that isn't rebuilt here: it
// runs no Dart. It holds the Dart executor (the messenger on which the host's calls arrive) and the
// platform view registry, the two parts a plug-in reaches through it.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
