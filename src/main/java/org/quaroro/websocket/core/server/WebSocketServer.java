/*
 * Runs a Netty server that upgrades HTTP connections at one path to WebSocket and dispatches each
 * text frame as a JSON event. subscribe and cancel events first update the topic registry. Every
 * event then goes to a method named on plus the capitalized event name, on the first custom
 * handler that claims the topic or else on the default handler. Annotation resolvers fill the
 * method's parameters, and a non-null result is sent back on the same channel.
 */
package org.quaroro.websocket.core.server;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.*;
import io.netty.channel.ChannelHandler.Sharable;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import org.quaroro.websocket.core.client.WebSocketClientService;
import org.quaroro.websocket.core.handler.WebSocketCustomizeEventHandler;
import org.quaroro.websocket.core.handler.WebSocketEventHandler;
import org.quaroro.websocket.core.handler.method.*;
import org.quaroro.websocket.core.util.ObjectConverter;

/**
 * WebSocket服务端，按主题把事件交给事件处理内核
 */
@Sharable
public class WebSocketServer extends SimpleChannelInboundHandler<TextWebSocketFrame> {

    /**
     * Each parameter takes the first resolver that supports it, so a parameter carrying both
     * annotations gets the topic.
     */
    private final List<HandlerMethodArgumentResolver> resolvers =
            List.of(new RequestTopicMethodArgumentResolver(), new RequestDataMethodArgumentResolver());

    private final WebSocketEventHandler<?, ?> eventHandler;

    private final List<WebSocketCustomizeEventHandler<?, ?>> customizeEventHandlers;

    public WebSocketServer(WebSocketEventHandler<?, ?> eventHandler,
                           WebSocketCustomizeEventHandler<?, ?>... customizeEventHandlers) {
        this.eventHandler = eventHandler;
        // List.of keeps a fixed list of the varargs and rejects null elements.
        this.customizeEventHandlers = List.of(customizeEventHandlers);
    }

    /**
     * Blocks until the port is bound and returns the listening server channel; every accepted
     * connection gets the same pipeline.
     */
    public Channel start(int port, String path) throws InterruptedException {
        return new ServerBootstrap()
                .group(new NioEventLoopGroup())
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        // The aggregator joins the handshake request up to 65536 bytes, and the
                        // protocol handler answers the upgrade at path and handles control frames.
                        // Only text frames reach this single shared instance, which is why the
                        // class is @Sharable.
                        channel.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
                                new WebSocketServerProtocolHandler(path), WebSocketServer.this);
                    }
                })
                .bind(port).sync().channel();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) throws Exception {
        WebSocketMessage message = ObjectConverter.read(frame.text(), WebSocketMessage.class);
        // Registration runs before dispatch, so it stays in effect even if the handler method
        // later throws.
        if ("subscribe".equals(message.event)) {
            WebSocketClientService.subscribe(message.topic, ctx.channel());
        } else if ("cancel".equals(message.event)) {
            WebSocketClientService.cancel(message.topic, ctx.channel());
        }
        // Example: topic sum matches the test's SumHandler; any other topic falls back to the
        // default handler.
        Object handler = customizeEventHandlers.stream().filter(h -> h.equalsTopic(message.topic))
                .findFirst().map(Object.class::cast).orElse(eventHandler);
        // Event subscribe becomes onSubscribe; a null or empty event throws here.
        String name = "on" + message.event.substring(0, 1).toUpperCase() + message.event.substring(1);
        // Implementing a generic interface also produces bridge methods with erased parameter
        // types, so skipping them picks the declared method. No matching name throws
        // NoSuchElementException.
        Method method = Arrays.stream(handler.getClass().getMethods())
                .filter(m -> m.getName().equals(name) && !m.isBridge())
                .findFirst().orElseThrow();
        method.setAccessible(true);
        // A parameter that no resolver supports gets null.
        Object[] args = Arrays.stream(method.getParameters()).map(parameter -> resolvers.stream()
                .filter(r -> r.supportsParameter(parameter)).findFirst()
                .map(r -> r.resolveArgument(parameter, message)).orElse(null)).toArray();
        Object response = method.invoke(handler, args);
        // A null result sends nothing; write sends a String as is and any other value as JSON.
        if (response != null) {
            ctx.writeAndFlush(new TextWebSocketFrame(ObjectConverter.write(response)));
        }
    }
}
