package org.quaroro.websocket.core;

import java.util.concurrent.ConcurrentHashMap;

// Maps each topic to the clients subscribed to it
public class WebSocketClientGroup extends ConcurrentHashMap<String, WebSocketClientMap> {
}
