package com.calvitro.common.rx.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava Subject 的事件总线
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    // PublishSubject 只把事件发给已订阅者; SerializedSubject 保证多线程 send 时串行
    private final Subject<Object, Object> bus;

    public RxBus() {
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        RxBus rxBus = defaultInstance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = defaultInstance;
                if (rxBus == null) {
                    rxBus = new RxBus();
                    defaultInstance = rxBus;
                }
            }
        }
        return rxBus;
    }

    /**
     * @desc 发送事件
     *
     * @param event 事件对象
     */
    public void send(Object event) {
        bus.onNext(event);
    }

    /**
     * @desc 订阅某类事件
     *
     * @param eventType 事件类型
     * @return 只发出该类型事件的 Observable
     */
    public <T> Observable<T> register(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
