// Stands in for json-path's com.jayway.jsonpath.spi.json.JakartaJsonProvider: unwrapping Jakarta JSON values into Java
// values; a is R8's name for unwrap's array-element lambda.
package com.jayway.jsonpath.spi.json;

import jakarta.json.JsonArray;
import jakarta.json.JsonNumber;
import jakarta.json.JsonString;
import jakarta.json.JsonValue;

public class JakartaJsonProvider {
    public Object unwrap(Object obj) {
        if (!(obj instanceof JsonValue)) {
            return obj;
        }
        switch (((JsonValue) obj).getValueType()) {
            case ARRAY:
                return ((JsonArray) obj).getValuesAs((JsonValue v) -> a(this, v));
            case STRING:
                return ((JsonString) obj).getString();
            case NUMBER:
                final JsonNumber number = (JsonNumber) obj;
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
                return obj;
        }
    }

    // "(JsonValue v) -> unwrap(v)".
    public static Object a(JakartaJsonProvider provider, JsonValue v) {
        return provider.unwrap(v);
    }
}
