// Stand-in for Flutter's MessageCodec: the stand-in passes objects as they are, so a codec only
// names its kind.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
