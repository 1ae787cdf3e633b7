package com.ixmerex.fan.model.realm;

/**
 * What every top-level content document has: its id and type, a name, a description, an image and
 * the document's meta times (epoch seconds).
 */
public interface Model {
    String getId();

    String getName();

    String getType();

    String getDescription();

    Attachment getImage();

    long get_ts();

    long get_expirationTs();
}
