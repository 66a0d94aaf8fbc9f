package flowables;

import annotations.BackpressureSupport;
import annotations.CheckReturnValue;
import annotations.NonNull;
import annotations.SchedulerSupport;

import functions.Consumer;

import io.reactivex.annotations.BackpressureKind;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableAutoConnect;
import io.reactivex.internal.operators.flowable.FlowableRefCount;
import io.reactivex.internal.util.ConnectConsumer;

import java.util.concurrent.TimeUnit;

import plugins.RxJavaPlugins;

import reactive.Flowable;
import reactive.Scheduler;

import schedulers.Schedulers;

/**
  * A {@code ConnectableFlowable} resembles an ordinary {@link Flowable}, except that it does not begin
  * emitting items when it is subscribed to, but only when the {@code connect} operator is applied to it.
 *
 * @param <T> the value type
 */
public abstract class ConnectableFlowable<T> extends Flowable<T> {

    /**
     * Connects to the upstream source when there is a first incoming subscriber.
     *
    * @return the new Flowable instance
    */
    @NonNull
    public Flowable<T> autoConnect() {
        // A count of one means the first subscriber triggers the upstream connection.
        return autoConnect(1);
    }

    /**
      * Connects to the upstream source when the specified number of incoming subscribers subscribed.
      *
      * @param numberOfSubscribers the number of subscribers to await before calling connect
      *                            on the ConnectableFlowable. A non-positive value will cause
      *                            an immediate connect.
      * @return the new Flowable instance
      */
    @NonNull
    public Flowable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
      * Connects to the upstream source when the specified number of incoming subscribers subscribed
       * and calls the specified callback with the Disposable subscription.
      *
      * @param numberOfSubscribers the number of subscribers to await before calling connect
      *                            on the ConnectableFlowable. A non-positive value will cause
      *                            an immediate connect.
      * @param connection the callback Consumer that will receive the Disposable representing the
      *                   connection after connect was called.
      * @return the new Flowable instance
      */
    @NonNull
    public Flowable<T> autoConnect(int numberOfSubscribers, @NonNull Consumer<? super Disposable> connection) {
        // A count of zero or below connects at once, before any subscriber arrives, and returns
        // this flowable itself rather than a wrapper.
        if (numberOfSubscribers <= 0) {
            connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        // Otherwise connection is deferred until the given number of subscribers have subscribed.
        return RxJavaPlugins.onAssembly(new FlowableAutoConnect<T>(this, numberOfSubscribers, connection));
    }

    /**
     * Connects to the source {@link org.reactivestreams.Publisher} and returns the Disposable that
     * allows disconnection.
     *
     * @return the Disposable that allows disconnecting the connection to the source.
     */
    public final Disposable connect() {
        // The disposable is read right after connect returns, so it is non-null only if the
        // implementation calls the consumer before returning.
        ConnectConsumer fig = new ConnectConsumer();
        connect(fig);
        return fig.disposable;
    }

    /**
     * Connects to the {@link org.reactivestreams.Publisher} when a {@link org.reactivestreams.Subscriber}
     * subscribes and disconnects once all of them unsubscribe.
     *
     * @return a Flowable reference with the same behavior
     */
    @CheckReturnValue
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @SchedulerSupport("none")
    @NonNull
    public Flowable<T> refCount() {
        // This goes straight to the single-argument constructor, so none of the argument checks in
        // the four-argument overload run here.
        return RxJavaPlugins.onAssembly(new FlowableRefCount<T>(this));
    }

    /**
     * Connects to the {@link org.reactivestreams.Publisher} after the given number of {@link org.reactivestreams.Subscriber}s subscribe
     * and disconnect once all {@link org.reactivestreams.Subscriber}s unsubscribe.
     *
     * @param subscriberCount
     *            the number of subscribers required to connect to the upstream
     * @return a Flowable reference with the same behavior
     */
    @CheckReturnValue
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @SchedulerSupport("none")
    public final Flowable<T> refCount(int subscriberCount) {
        // A zero timeout on the trampoline scheduler means disconnection is not delayed once the
        // last subscriber leaves.
        return refCount(subscriberCount, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    /**
     * Connects to the {@link org.reactivestreams.Publisher} after the given number of {@link org.reactivestreams.Subscriber}s subscribe
     * and disconnect within a timeout after all {@link org.reactivestreams.Subscriber}s unsubscribe.
     * The timeout waiting happens on {@code Schedulers.computation()}.
     *
     * @param subscriberCount number of {@code Subscriber}s to await before connecting to the source
     * @param timeout time to wait before disconnecting the source after all subscribers unsubscribed
     * @param unit the time unit of the {@code timeout}
     * @return a Flowable reference with the referencing semantics
     */
    @CheckReturnValue
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @SchedulerSupport("io.reactivex:computation")
    public final Flowable<T> refCount(int subscriberCount, long timeout, TimeUnit unit) {
        // The delayed disconnect runs on the computation scheduler, matching the SchedulerSupport
        // annotation.
        return refCount(subscriberCount, timeout, unit, Schedulers.computation());
    }

    /**
     * Connects to the {@link org.reactivestreams.Publisher} after the given number of {@link org.reactivestreams.Subscriber}s subscribe
     * and disconnect within a timeout after all {@link org.reactivestreams.Subscriber}s unsubscribe
     * while disconnection and connection happens on the given {@link Scheduler}.
     *
     * @param subscriberCount number of {@code Subscriber}s to await before connecting to the source
     * @param timeout time to wait before disconnecting the source after all subscribers unsubscribed
     * @param unit the time unit of the {@code timeout}
     * @param scheduler the non-null Scheduler where the timeout wait will happen before disconnection
     * @return a Flowable reference with the referencing semantics
     */
    @CheckReturnValue
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @SchedulerSupport("custom")
    public final Flowable<T> refCount(int subscriberCount, long timeout, TimeUnit unit, Scheduler scheduler) {
        // The subscriber count must be at least one and anything lower is rejected, unlike
        // autoConnect, which treats it as connect now.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        // The timeout value itself is not checked here.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new FlowableRefCount<T>(this, subscriberCount, timeout, unit, scheduler));
    }

    /**
     * Connects to this {@code ConnectableFlowable} once the first {@link org.reactivestreams.Subscriber}
     * subscribes and disconnect only after the specified timeout elapses after all {@link org.reactivestreams.Subscriber}s
     * have unsubscribed. The timeout waiting happens on {@code Schedulers.computation()}.
     *
     * @param timeout time to wait before disconnecting between {@code refCount} counts reaching zero and {@code refCount} taking a non-zero count
     * @param unit the time unit of {@code timeout}
     * @return a Flowable reference with the same behavior
     *
     * @see #refCount()
     */
    @CheckReturnValue
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @SchedulerSupport("io.reactivex:computation")
    public final Flowable<T> refCount(long timeout, TimeUnit unit) {
        // Connects on the first subscriber; for example, refCount(5, SECONDS) keeps upstream
        // connected for five seconds after the last subscriber leaves.
        return refCount(1, timeout, unit, Schedulers.computation());
    }


    /**
     * Connects to this {@code ConnectableFlowable} once the first {@link org.reactivestreams.Subscriber}
     * subscribes and disconnect only after the specified timeout elapses after all {@link org.reactivestreams.Subscriber}s
     * have unsubscribed. The timeout waiting happens on the supplied {@link Scheduler}.
     *
     * @param timeout time to wait before disconnecting between {@code refCount} counts reaching zero and {@code refCount} taking a non-zero count
     * @param unit the time unit of {@code timeout}
     * @param scheduler the non-null Scheduler where the timeout waiting will happen
     * @return a Flowable reference with the same behavior
     *
     * @see #refCount()
     */
    @CheckReturnValue
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @SchedulerSupport("custom")
    public final Flowable<T> refCount(long timeout, TimeUnit unit, Scheduler scheduler) {
        // A null scheduler is rejected by the four-argument overload this delegates to.
        return refCount(1, timeout, unit, scheduler);
    }

    /**
     * Connects the {@code ConnectableFlowable} to its source and sends
     * the Disposable to the consumer which allows disconnecting the source connection
     * when the Disposable is disposed.
     * @param connection the callback Consumer that will receive the Disposable representing the
     * connection after connect was called.
     */
    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
}
