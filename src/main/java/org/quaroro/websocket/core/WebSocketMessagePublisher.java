package org.quaroro.websocket.core;

public class WebSocketMessagePublisher {

    /**
     * Static entry point that passes topic and message unchanged to WebSocketClientService.
     */
    public static void publish(String topic, String message) {
        WebSocketClientService.publish(topic, message);
    }

}
