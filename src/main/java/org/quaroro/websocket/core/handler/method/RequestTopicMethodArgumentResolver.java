/*
 * Fills parameters marked @RequestTopic with the message's topic string, unchanged; a parameter of
 * any type other than String fails when the method is invoked.
 */
package org.quaroro.websocket.core.handler.method;

import java.lang.reflect.Parameter;

import org.quaroro.websocket.core.annotation.RequestTopic;
import org.quaroro.websocket.core.server.WebSocketMessage;

/**
 * 解析加了@RequestTopic注解的参数，取消息的主题
 */
public class RequestTopicMethodArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(Parameter parameter) {
        return parameter.isAnnotationPresent(RequestTopic.class);
    }

    @Override
    public Object resolveArgument(Parameter parameter, WebSocketMessage message) {
        return message.topic;
    }
}
