package org.quaroro.websocket.core;

import io.netty.channel.ChannelId;
import org.quaroro.websocket.core.client.WebSocketClient;

import java.util.concurrent.ConcurrentHashMap;

// Maps each channel id to its client
public class WebSocketClientMap extends ConcurrentHashMap<ChannelId, WebSocketClient> {
}
