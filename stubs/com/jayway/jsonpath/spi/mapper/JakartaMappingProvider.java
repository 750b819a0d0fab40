// Stands in for json-path's com.jayway.jsonpath.spi.mapper.JakartaMappingProvider: unwrapping Jakarta JSON values
// (objects excepted) into Java values; a is R8's name for the array-element lambda.
package com.jayway.jsonpath.spi.mapper;

import com.jayway.jsonpath.spi.json.JakartaJsonProvider;
import jakarta.json.JsonArray;
import jakarta.json.JsonValue;

public class JakartaMappingProvider {
    Object unwrapJsonValue(Object jsonValue) {
        if (jsonValue instanceof JsonValue) {
            switch (((JsonValue) jsonValue).getValueType()) {
                case ARRAY:
                    return ((JsonArray) jsonValue).getValuesAs((JsonValue v) -> a(this, v));
                case OBJECT:
                    throw new IllegalArgumentException("Use map() method to databind a JsonObject");
                default:
                    break;
            }
        }
        // Scalars unwrap as the JSON provider unwraps them.
        return new JakartaJsonProvider().unwrap(jsonValue);
    }

    // "(JsonValue v) -> unwrapJsonValue(v)".
    public static Object a(JakartaMappingProvider provider, JsonValue v) {
        return provider.unwrapJsonValue(v);
    }
}
