package app.proto.generated;

import kotlin.reflect.jvm.internal.impl.protobuf.u_2;

/**
 * Read access to a generated protobuf message.
 */
public interface FieldOrBuilder extends u_2 {
}
