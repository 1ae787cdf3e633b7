package app.proto.generated;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

/**
 * Read access to a generated protobuf message.
 */
public interface ItemOrBuilder extends MessageLiteOrBuilder {
}
