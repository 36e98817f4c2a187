package org.quaroro.websocket.core.handler.method;

import java.lang.reflect.Parameter;

import org.quaroro.websocket.core.util.ObjectConverter;

/**
 * 请求消息转换器
 */
public class RequestDataConverter {

    /**
     * 参数转换器
     *
     * @param parameter Dto参数
     * @param data      消息数据
     * @return Dto对象
     */
    public Object convert(Parameter parameter, Object data) {
        return ObjectConverter.convert(data, parameter.getParameterizedType());
    }
}
