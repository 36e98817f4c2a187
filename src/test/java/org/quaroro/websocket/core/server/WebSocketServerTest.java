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
            return name + " joined " + topic;
        }

        public String onMessage(@RequestTopic String topic, @RequestData String text) {
            WebSocketMessagePublisher.publish(topic, text);
            return null;
        }

        public String onCancel(@RequestTopic String topic, @RequestData String name) {
            return name + " left " + topic;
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
            return numbers.stream().mapToInt(Integer::intValue).sum();
        }

        public Integer onCancel(String topic, List<Integer> numbers) {
            return null;
        }
    }

    private static String send(EmbeddedChannel channel, String event, String topic, String data) {
        channel.writeInbound(new TextWebSocketFrame(
                "{\"event\":\"" + event + "\",\"topic\":\"" + topic + "\",\"data\":" + data + "}"));
        TextWebSocketFrame frame = channel.readOutbound();
        return frame == null ? null : frame.text();
    }

    @Test
    public void subscribeMessagePublishAndCancel() {
        EmbeddedChannel channel = new EmbeddedChannel(new WebSocketServer(new ChatHandler()));
        assertEquals("ann joined chat", send(channel, "subscribe", "chat", "\"ann\""));
        assertEquals("hi", send(channel, "message", "chat", "\"hi\""));
        assertEquals("ann left chat", send(channel, "cancel", "chat", "\"ann\""));
        assertNull(send(channel, "message", "chat", "\"gone\""));
    }

    @Test
    public void customizeHandlerServesItsTopicWithGenericData() {
        EmbeddedChannel channel = new EmbeddedChannel(new WebSocketServer(new ChatHandler(), new SumHandler()));
        assertEquals("42", send(channel, "message", "sum", "[\"20\", \"22\"]"));
    }
}
