package org.quaroro.websocket.core.client;

import java.util.concurrent.ConcurrentHashMap;

/**
 * WebSocket客户端信息容器，按主题存放客户端容器
 */
public class WebSocketClientGroup extends ConcurrentHashMap<String, WebSocketClientMap> {

}
