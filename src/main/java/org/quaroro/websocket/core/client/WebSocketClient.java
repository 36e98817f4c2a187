/*
 * Wraps one connected Netty channel, so the client service can store it per topic and write
 * published frames through it.
 */
package org.quaroro.websocket.core.client;

import io.netty.channel.Channel;

/**
 * WebSocket客户端，持有客户端的通道
 */
public class WebSocketClient {

    private final Channel channel;

    public WebSocketClient(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
