/*
 * Declares subscribe, message and cancel callbacks that turn a topic and request into a response.
 */
package org.quaroro.websocket.core;

public interface WebSocketEventHandler<Request, Response>
        extends org.quaroro.websocket.core.handler.WebSocketEventHandler<Request, Response> {
    Response onSubscribe(String topic, Request request);

    Response onMessage(String topic, Request request);

    Response onCancel(String topic, Request request);
}
