/*
 * Declares a handler with a boolean topic test and three callbacks that turn a topic and request
 * into a response.
 */
package org.quaroro.websocket.core;

public interface WebSocketCustomizeEventHandler<Request, Response>
        extends org.quaroro.websocket.core.handler.WebSocketCustomizeEventHandler<Request, Response> {
    boolean equalsTopic(String topic);

    Response onSubscribe(String topic, Request request);

    Response onMessage(String topic, Request request);

    Response onCancel(String topic, Request request);
}
