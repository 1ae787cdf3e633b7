/*
 * Turns a backend JSON document into Realm records as a side effect and returns an AwsResponse
 * that only counts what was stored. deserialize walks the top-level "data" and "included" members,
 * each of which may be an array or a single object, and every resource must carry attributes,
 * meta, type and id. Records whose meta is not published are dropped unless their type is SCHOOL.
 * The rest have their attributes enriched with id, type and meta values, are mapped to a model
 * class through ModelEnum, and are written with insertOrUpdate.
 */
package com.ixmerex.fan.service.aws;

import logging.ErrorInfo;

import com.ixmerex.fan.model.realm.ModelEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.text.ParseException;

public class AwsResponseDeserializer implements JsonDeserializer<AwsResponse> {

    /**
     * If any of the four members is missing, get returns null and the chained call throws;
     * handleRootObject catches that and skips only this record.
     */
    private void createAndSaveFromObject(JsonObject object, Realm realm, AwsResponse response, JsonDeserializationContext jsonDeserializationContext) throws ParseException {
        JsonObject attributes = object.get("attributes").getAsJsonObject();
        JsonObject meta = object.get("meta").getAsJsonObject();
        // Upper-casing here means ModelEnum.fromString and the response counters both see, for
        // example, "EVENT" when the server sent "event".
        String type = object.get("type").getAsString().toUpperCase();
        String documentId = object.get("id").getAsString();
        AwsMeta awsMeta = jsonDeserializationContext.deserialize(meta, AwsMeta.class);

        // check meta data to determine published status; schools are always kept
        if (type.equalsIgnoreCase("SCHOOL") || awsMeta.isPublished()){
            // Build the model object from the attributes
            RealmObject modelFromElement = getObjectFromElement(attributes, documentId, type, awsMeta, jsonDeserializationContext);

            // Save object
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(modelFromElement));

            // Count items
            response.incrementResultCount(type);
            // The count and id list grow only for stored records, so callers see how many of each
            // type passed the published check.
            response.addResponseDocumentId(type, documentId);
        }
        else {
            ErrorInfo.log("Tossing out expired or staged record");
        }
    }

    private RealmObject getObjectFromElement(JsonObject element, String elementId, String elementType, AwsMeta awsMeta, JsonDeserializationContext jsonDeserializationContext) throws ParseException {
        // store the raw attributes JSON as the string representation
        element.addProperty("self", element.toString());
        // self was taken before this and the later additions, so for attributes {"name":"X"} it
        // holds exactly that text, without the added id, type or meta fields.
        element.addProperty("type", elementType);
        element.addProperty("id", elementId);

        // meta items
        if (awsMeta.getSchoolId() != null){
            // Meta values are copied in as plain properties only when non-null, so an absent value
            // leaves the property missing rather than writing JSON null.
            element.addProperty("schoolId", awsMeta.getSchoolId());
        }
        if (awsMeta.getUpdated() != null){
            element.addProperty("_ts", awsMeta.getUpdated());
        }
        if (awsMeta.getExpiration() != null){
            element.addProperty("_expirationTs", awsMeta.getExpiration());
        }
        if (awsMeta.get_etag() != null){
            element.addProperty("_etag", awsMeta.get_etag());
        }

        // The type string picks the Realm model class, and the enriched attributes are bound to it
        // by the same Gson context.
        Class<?> clazz = ModelEnum.fromString(elementType).getClazz();
        return (RealmObject) jsonDeserializationContext.deserialize(element, clazz);
    }

    private void handleRootObject(JsonElement rootData, Realm realm, AwsResponse response, JsonDeserializationContext jsonDeserializationContext){
        // Each record gets its own try, so one malformed entry is logged and the rest of the list
        // still loads.
        if (rootData.isJsonArray()) {
            // loop over list objects
            JsonArray dataArray = rootData.getAsJsonArray();

            for (int i = 0; i < dataArray.size(); i++) {
                // Single entry from list
                try {
                    JsonObject object = dataArray.get(i).getAsJsonObject();

                    // Save object
                    createAndSaveFromObject(object, realm, response, jsonDeserializationContext);
                }
                catch(Exception e){
                    ErrorInfo.log(e.getMessage());
                }
            }
        } else {
            try {
                // Single object
                JsonObject object = rootData.getAsJsonObject();
                createAndSaveFromObject(object, realm, response, jsonDeserializationContext);
            }
            catch(Exception e){
                ErrorInfo.log(e.getMessage());
            }
        }
    }

    @Override
    public AwsResponse deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException
    {
        final AwsResponse deserialized = new AwsResponse();
        // One Realm instance serves the whole document and is closed in finally even when parsing
        // throws. Each record commits in its own transaction, so records saved before a later
        // failure stay saved.
        final Realm realm = Realm.getDefaultInstance();

        try{
            JsonObject jsonObject = json.getAsJsonObject();

            // Handle root data
            if (jsonObject.has("data")) {
                handleRootObject(jsonObject.get("data"), realm, deserialized, context);
            }

            if (jsonObject.has("included")) {
                handleRootObject(jsonObject.get("included"), realm, deserialized, context);
            }

            // Success only means the top level was an object: records that failed were logged and
            // skipped, and a document with neither member still reports success with zero counts.
            deserialized.setSuccess(true);
        }
        catch(Exception e){
            // Reached when json is not an object, for example a bare array, so no exception
            // escapes to Gson.
            deserialized.setSuccess(false);
        }
        finally {
            realm.close();
        }

        return deserialized;
    }
}
