package org.quaroro.websocket.core.handler.method;

import java.lang.reflect.Parameter;

import org.quaroro.websocket.core.server.WebSocketMessage;

/**
 * WebSocket参数解析器
 */
public interface HandlerMethodArgumentResolver {

    /**
     * 参数是否被支持
     *
     * @param parameter 参数
     */
    boolean supportsParameter(Parameter parameter);

    /**
     * 返回参数
     *
     * @param parameter 参数
     * @param message   WebSocket消息
     * @return Dto参数
     */
    Object resolveArgument(Parameter parameter, WebSocketMessage message);

}
