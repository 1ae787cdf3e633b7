/*
 * Contract for saving, reading and clearing the date and seat details a user enters, read back as
 * a DateStateHolder.DateValue.
 */
package com.cynetor.vnorderui.experience;

import java.util.Date;

import metadata.DateStateHolder;

public interface MetadataManagerDelegate {
    void clearMetadata();

    DateStateHolder.DateValue getMetadata();

    void saveDate(Date date);

    void saveSeatMetadata(String section, String row, String seat);

    void saveSeatNote(String note);
}
