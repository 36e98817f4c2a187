/*
 * Wraps one shared Jackson ObjectMapper that parses frames, serializes replies and converts loose
 * JSON values to target types.
 */
package org.quaroro.websocket.core.util;

import java.lang.reflect.Type;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 基于Jackson的对象转换工具
 */
public class ObjectConverter {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static Object convert(Object data, Type type) {
        // Building a JavaType from the full Type keeps generic arguments, so a List<Integer>
        // target gets Integer elements instead of raw parsed values.
        return MAPPER.convertValue(data, MAPPER.constructType(type));
    }

    public static <T> T read(String json, Class<T> type) throws JsonProcessingException {
        return MAPPER.readValue(json, type);
    }

    public static String write(Object value) throws JsonProcessingException {
        // Strings skip JSON encoding, so a reply of ann in chat goes out without surrounding
        // quotes.
        return value instanceof String ? (String) value : MAPPER.writeValueAsString(value);
    }
}
