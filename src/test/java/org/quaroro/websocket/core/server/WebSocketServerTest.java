/*
 * Drives the server through an embedded channel: each send writes a JSON text frame inbound and
 * reads the reply frame outbound. One test runs the default chat handler through subscribe,
 * message and cancel on one channel. The other checks that topic sum routes to the custom handler
 * and that its data becomes a generic list.
 */
package org.quaroro.websocket.core.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import org.junit.Test;
import org.quaroro.websocket.core.WebSocketCustomizeEventHandler;
import org.quaroro.websocket.core.annotation.RequestData;
import org.quaroro.websocket.core.annotation.RequestTopic;
import org.quaroro.websocket.core.handler.WebSocketEventHandler;

public class WebSocketServerTest {

    static class ChatHandler implements WebSocketEventHandler<String, String> {
        public String onSubscribe(@RequestTopic String topic, @RequestData String name) {
            return name + " in " + topic;
        }

        public String onMessage(@RequestTopic String topic, @RequestData String text) {
            WebSocketMessagePublisher.publish(topic, text);
            return null;
        }

        public String onCancel(String topic, @RequestData String name) {
            return name + " out";
        }
    }

    static class SumHandler implements WebSocketCustomizeEventHandler<List<Integer>, Integer> {
        public boolean equalsTopic(String topic) {
            return "sum".equals(topic);
        }

        public Integer onSubscribe(String topic, List<Integer> numbers) {
            return null;
        }

        public Integer onMessage(String topic, @RequestData List<Integer> numbers) {
            return numbers.get(0) + numbers.get(1);
        }

        public Integer onCancel(String topic, List<Integer> numbers) {
            return null;
        }
    }

    /**
     * The channel persists across sends within a test, and the topic registry is static, so
     * earlier subscribes affect later sends.
     */
    private final EmbeddedChannel channel = new EmbeddedChannel(new WebSocketServer(new ChatHandler(), new SumHandler()));

    private String send(String event, String topic, String data) {
        channel.writeInbound(new TextWebSocketFrame(
                "{\"event\":\"" + event + "\",\"topic\":\"" + topic + "\",\"data\":" + data + "}"));
        TextWebSocketFrame frame = channel.readOutbound();
        // Returns null when nothing was written outbound, which the last assertion relies on.
        return frame == null ? null : frame.text();
    }

    @Test
    public void subscribeMessageAndCancel() {
        assertEquals("ann in chat", send("subscribe", "chat", "\"ann\""));
        // onMessage returns null, so the server writes no reply; the expected frame must come from
        // the publish call.
        assertEquals("hi", send("message", "chat", "\"hi\""));
        assertEquals("ann out", send("cancel", "chat", "\"ann\""));
        // After cancel the same message expects no frame.
        assertNull(send("message", "chat", "\"hi\""));
    }

    @Test
    public void customizeHandlerGetsGenericData() {
        // The string elements 20 and 22 are expected to become Integers and sum to 42, which write
        // serializes as the text 42.
        assertEquals("42", send("message", "sum", "[\"20\", \"22\"]"));
    }
}
