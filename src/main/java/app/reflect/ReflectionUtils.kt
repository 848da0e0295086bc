/*
 * Reflection lookups and invocation that return null instead of throwing. Each function first asks
 * CrashGuard whether ReflectionUtils is ignored and returns null if so. The inner try turns the
 * expected reflective failure into null silently, while the outer catch reports any other
 * Throwable to CrashGuard.handleCrash and then also returns null. A class from findClass can feed
 * a method lookup whose result feeds invokeMethodSafe, and each step can yield null.
 */
package app.reflect

import android.content.Context
import app.crash.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {

    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (CrashGuard.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.handleCrash(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun findClassWithContext(context: Context, className: String): Class<*>? {
        if (CrashGuard.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            try {
                // Loads through the context's class loader instead of Class.forName, which uses
                // the caller's loader and also initializes the class.
                context.classLoader.loadClass(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.handleCrash(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashGuard.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            try {
                // getDeclaredMethod sees methods of any visibility declared on clazz itself, but
                // not inherited ones.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.handleCrash(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun getMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashGuard.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            try {
                // getMethod covers only public methods, including inherited ones.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.handleCrash(t, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethodSafe(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?
    ): Any? {
        if (CrashGuard.isIgnored(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            // Casting obj to clazz turns a wrong receiver type into a ClassCastException, which
            // the outer catch reports; a null obj is passed through unchanged, as for static
            // methods.
            val target = obj?.let { clazz.cast(it) }
            try {
                method.invoke(target, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                // An exception thrown by the invoked method itself is swallowed here without a
                // CrashGuard report.
                null
            }
        } catch (t: Throwable) {
            CrashGuard.handleCrash(t, ReflectionUtils::class.java)
            null
        }
    }
}
