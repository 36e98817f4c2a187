/*
 * Jackson parses each incoming text frame into this; data stays a loosely typed JSON value until a
 * resolver converts it.
 */
package org.quaroro.websocket.core.server;

/**
 * WebSocket消息，包含事件、主题与数据
 */
public class WebSocketMessage {

    public String event;

    public String topic;

    public Object data;
}
