package org.quaroro.websocket.core.server;

import org.quaroro.websocket.core.client.WebSocketClientService;

/**
 * WebSocket消息发布者
 */
public class WebSocketMessagePublisher {

    /**
     * 发布WebSocket消息
     *
     * @param topic 主题
     * @param msg   消息字符串
     */
    public static void publish(String topic, String msg) {
        // Topic and message are passed unchanged to WebSocketClientService, which does the
        // delivery.
        WebSocketClientService.publish(topic, msg);
    }
}
