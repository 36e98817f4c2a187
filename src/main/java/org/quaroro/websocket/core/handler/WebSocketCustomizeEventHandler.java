package org.quaroro.websocket.core.handler;

/**
 * 自定义的事件内核顶层接口类
 */
public interface WebSocketCustomizeEventHandler<Request, Response> {

    /**
     * 指定的Topic是否与当前WebSocket事件处理内核匹配
     *
     * @param topic 主题名
     * @return 完全一致，则返回true
     */
    boolean equalsTopic(String topic);

    /**
     * 当发起新的Topic订阅时，执行此回调方法
     */
    Response onSubscribe(String topic, Request request);

    /**
     * 当Topic中有新的信息时，执行此回调方法
     */
    Response onMessage(String topic, Request request);

    /**
     * 当客户端取消订阅topic时执行此回调方法
     */
    Response onCancel(String topic, Request request);
}
