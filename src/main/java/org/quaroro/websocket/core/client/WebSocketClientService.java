/*
 * Keeps one process-wide registry that maps each topic to its clients, keyed by channel id.
 * subscribe fills it, cancel trims it, and publish reads it to write the same text frame to every
 * client of a topic.
 */
package org.quaroro.websocket.core.client;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

/**
 * WebSocket客户端服务，按主题订阅、取消客户端并发布消息
 */
public class WebSocketClientService {

    private static final WebSocketClientGroup GROUP = new WebSocketClientGroup();

    public static void subscribe(String topic, Channel channel) {
        // A second subscribe from the same channel replaces its entry, because the key is the
        // channel id and not the client object.
        GROUP.computeIfAbsent(topic, key -> new WebSocketClientMap()).put(channel.id(), new WebSocketClient(channel));
    }

    public static void cancel(String topic, Channel channel) {
        // For an unknown topic the remove runs on a fresh empty map, so nothing changes; publish
        // likewise sends nothing for an unknown topic.
        GROUP.getOrDefault(topic, new WebSocketClientMap()).remove(channel.id());
    }

    public static void publish(String topic, String msg) {
        GROUP.getOrDefault(topic, new WebSocketClientMap()).values()
                .forEach(client -> client.getChannel().writeAndFlush(new TextWebSocketFrame(msg)));
    }
}
