/*
 * Static entry point forwarding a topic and message unchanged to WebSocketClientService.publish.
 */
package org.quaroro.websocket.core;

import org.quaroro.websocket.core.client.WebSocketClientService;

public class WebSocketMessagePublisher {

    public static void publish(String topic, String message) {
        WebSocketClientService.publish(topic, message);
    }

}
