package app.proto.generated;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

/**
 * Helper class to find enum values by number.
 */
final class EnumValueFinder implements Internal.EnumLiteMap<ProtoModels.Message.Entry.Kind> {
    
    @Override
    public ProtoModels.Message.Entry.Kind findValueByNumber(int number) {
        // Any number that Kind.valueOf does not recognise gets whatever that call returns.
        return ProtoModels.Message.Entry.Kind.valueOf(number);
    }
}
