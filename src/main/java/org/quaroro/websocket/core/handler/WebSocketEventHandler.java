package org.quaroro.websocket.core.handler;

/**
 * 事件内核的最顶层接口类
 */
public interface WebSocketEventHandler<Request, Response> {

    /**
     * 当客户端订阅topic时执行此回调方法
     */
    Response onSubscribe(String topic, Request request);

    /**
     * 当topic中有新的信息时执行此回调方法
     */
    Response onMessage(String topic, Request request);

    /**
     * 当客户端取消订阅topic时执行此回调方法
     */
    Response onCancel(String topic, Request request);
}
