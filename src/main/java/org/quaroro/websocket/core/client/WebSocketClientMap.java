package org.quaroro.websocket.core.client;

import io.netty.channel.ChannelId;

import java.util.concurrent.ConcurrentHashMap;

/**
 * WebSocket客户端容器，按通道ID存放客户端
 */
public class WebSocketClientMap extends ConcurrentHashMap<ChannelId, WebSocketClient> {

}
