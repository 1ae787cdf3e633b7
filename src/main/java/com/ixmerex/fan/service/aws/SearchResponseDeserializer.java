/*
 * Parses a search reply into a SearchResponse by reading its "data" array and deserializing each
 * entry as a Tags object. An entry that fails is logged and skipped, while a missing or non-array
 * "data" marks the whole response unsuccessful.
 */
package com.ixmerex.fan.service.aws;

import logging.ErrorInfo;

import com.ixmerex.fan.model.realm.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SearchResponseDeserializer implements JsonDeserializer<SearchResponse> {
    @Override
    public SearchResponse deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException
    {
        final SearchResponse awsResponse = new SearchResponse();

        try{
            JsonObject json2 = json.getAsJsonObject();
            // If "data" is absent, getAsJsonArray returns null and the size call below throws,
            // which lands in the outer catch.
            JsonArray dataElem = json2.getAsJsonArray("data");

            // iterate over items
            for (int i = 0; i < dataElem.size(); i++){
                // Single entry from list
                try {
                    // Nothing is written to Realm here, unlike AwsResponseDeserializer; the Tags
                    // objects are only kept on the response.
                    awsResponse.addSearchResult((Tags) context.deserialize(dataElem.get(i).getAsJsonObject(), Tags.class));
                }
                catch(Exception e){
                    ErrorInfo.log(e.getMessage());
                }
            }
            awsResponse.setSuccess(true);
        }
        catch(Exception e){
            awsResponse.setSuccess(false);
        }

        return awsResponse;
    }
}
