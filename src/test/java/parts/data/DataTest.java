/*
 * Gives data-layer tests the app's Dagger component by reflection and turns RxJava observables
 * into plain values or errors. The component is built lazily on the first graph() call from the
 * test's application context and reused afterwards, so bindings scoped in it are shared within one
 * test. get and error subscribe with a TestObserver and poll through await until the observable
 * has emitted or ended.
 */
package parts.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Method;

import app.group.edit.DaggerAppComponent;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import parts.AppTest;
import retrofit2.HttpException;

/**
 * The data part's tests take the repositories, stores and use cases from the DI graph the app builds
 * (DaggerAppComponent), so they run through the app's own Retrofit, Gson, OkHttp and Realm setup.
 */
public abstract class DataTest extends AppTest {

    private DaggerAppComponent component;

    /** A binding of the app's graph, by its method name, e.g. graph("userRepository"). */
    @SuppressWarnings("unchecked")
    protected <T> T graph(String binding) throws Exception {
        if (component == null) {
            component = DaggerAppComponent.builder().application((Application) context()).build();
        }
        // Only no-argument methods are looked up, so a misspelt or parameterised binding throws
        // NoSuchMethodException; setAccessible lets non-public provision methods be invoked.
        Method method = DaggerAppComponent.class.getDeclaredMethod(binding);
        method.setAccessible(true);
        return (T) method.invoke(component);
    }

    /** The first value the observable emits, the main looper running meanwhile. */
    protected static <T> T get(Observable<T> observable) {
        TestObserver<T> observer = observable.test();
        // The wait also stops on plain completion, so an observable that completes empty passes
        // assertNoErrors and then fails at get(0) with IndexOutOfBoundsException.
        await(() -> observer.valueCount() > 0 || observer.errorCount() > 0 || observer.isTerminated());
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /** The error the observable ends with. */
    protected static Throwable error(Observable<?> observable) {
        TestObserver<?> observer = observable.test();
        await(() -> observer.errorCount() > 0 || observer.isTerminated());
        // An observable that ends without an error fails here with a count of 0.
        assertEquals(1, observer.errorCount());
        return observer.errors().get(0);
    }

    protected static void assertHttp(int code, Observable<?> observable) {
        Throwable error = error(observable);
        // The error's toString becomes the assertion message; an error that is not a Retrofit
        // HttpException fails with ClassCastException instead.
        assertEquals(error.toString(), code, ((HttpException) error).code());
    }
}
