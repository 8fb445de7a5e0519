package com.calvitro.common.util;

import android.util.Log;

import com.calvitro.common.rx.android.schedulers.AndroidSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 绑定 Ui 的 setter, 并且保证在 ui 线程执行
 */
public class RxBinderUtil {

    private static final String TAG = RxBinderUtil.class.getCanonicalName();
    /**
     * Holds every bound subscription so clear can end them together.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final String tag;

    public RxBinderUtil(Object context) {
        // The class name of context labels every log line from this binder.
        this.tag = context.getClass().getCanonicalName();
    }

    public void clear() {
        // Unsubscribes all bindings but keeps the binder usable for later binds; call it when the
        // owning screen goes away.
        compositeSubscription.clear();
    }

    /**
     * binds a setter to be executed on the main thread
     * @param property the update stream
     * @param setter called on the main thread
     * @param error called on the main thread when the stream fails
     * @param <U> the type of the property
     */
    public <U> void bindProperty(Observable<U> property, Action1<U> setter, Action1<Throwable> error) {
        compositeSubscription.add(
                subscribeSetter(property, setter, error, tag));
    }

    /**
     * Creates a subscription that observes on the main thread
     * @param property the stream
     * @param setter the setter
     * @param <U> the property type
     * @return the subscription
     */
    private static <U> Subscription subscribeSetter(Observable<U> property,
                                                    Action1<U> setter,
                                                    Action1<Throwable> error,
                                                    String tag) {
        // observeOn moves delivery to the main thread, so setter and error may touch views.
        return property.observeOn(AndroidSchedulers.mainThread()).subscribe(new SetterSubscriber<>(setter, error, tag));
    }

    private static class SetterSubscriber<U> extends Subscriber<U> {

        private static final String TAG = SetterSubscriber.class.getCanonicalName();
        private final Action1<U> setter;
        private final Action1<Throwable> error;
        private final String tag;

        public SetterSubscriber(Action1<U> setter, Action1<Throwable> error, String tag) {
            super();
            this.setter = setter;
            this.error = error;
            this.tag = tag;
        }

        @Override
        public void onCompleted() {
            Log.v(TAG, tag + ".onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, tag + ".onError", e);
            // The error action is required; a null one throws here on main-thread delivery.
            error.call(e);
        }

        @Override
        public void onNext(U u) {
            setter.call(u);
            Log.v(TAG, tag + ".onNext");
        }
    }
}
