// Stands in for json-path's com.jayway.jsonpath.spi.mapper.JakartaMappingProvider: unwrapping Jakarta JSON values
// (objects excepted) into Java values; a is R8's name for the array-element lambda.
package com.jayway.jsonpath.spi.mapper;

import jakarta.json.JsonArray;
import jakarta.json.JsonNumber;
import jakarta.json.JsonString;
import jakarta.json.JsonValue;

public class JakartaMappingProvider {
    Object unwrapJsonValue(Object jsonValue) {
        if (!(jsonValue instanceof JsonValue)) {
            return jsonValue;
        }
        switch (((JsonValue) jsonValue).getValueType()) {
            case ARRAY:
                return ((JsonArray) jsonValue).getValuesAs((JsonValue v) -> a(this, v));
            case OBJECT:
                throw new IllegalArgumentException("Use map() method to databind a JsonObject");
            case STRING:
                return ((JsonString) jsonValue).getString();
            case NUMBER:
                final JsonNumber number = (JsonNumber) jsonValue;
                if (number.isIntegral()) {
                    try {
                        return number.intValueExact();
                    } catch (ArithmeticException e) {
                        return number.longValueExact();
                    }
                }
                return number.doubleValue();
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case NULL:
                return null;
            default:
                return jsonValue;
        }
    }

    // "(JsonValue v) -> unwrapJsonValue(v)".
    public static Object a(JakartaMappingProvider provider, JsonValue v) {
        return provider.unwrapJsonValue(v);
    }
}
