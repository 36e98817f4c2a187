/*
 * Fills parameters marked @RequestData. It hands the message's data value, already parsed from
 * JSON into plain Java values, to a converter together with the parameter, so the handler receives
 * the type it declares.
 */
package org.quaroro.websocket.core.handler.method;

import java.lang.reflect.Parameter;

import org.quaroro.websocket.core.annotation.RequestData;
import org.quaroro.websocket.core.server.WebSocketMessage;

/**
 * 解析加了@RequestData注解的参数，把消息数据转换为参数类型
 */
public class RequestDataMethodArgumentResolver implements HandlerMethodArgumentResolver {

    private final RequestDataConverter converter = new RequestDataConverter();

    @Override
    public boolean supportsParameter(Parameter parameter) {
        return parameter.isAnnotationPresent(RequestData.class);
    }

    @Override
    public Object resolveArgument(Parameter parameter, WebSocketMessage message) {
        return converter.convert(parameter, message.data);
    }
}
