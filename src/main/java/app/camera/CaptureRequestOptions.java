/*
 * Each interface method passes this object to a static t1_2 helper, and i() hands back the wrapped
 * k0_2 so those helpers have the config to read. Builder starts with an l1_2 from H(), fromOptions
 * fills it by copying options out of a source config, and build() wraps p1_2.F of that mutable
 * config in a new instance. Builders and instances therefore share no state once build() returns.
 */
package app.camera;

import a0.h0_2;

import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.l1_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.u1_2;

import java.util.Set;

/**
 * Read-only wrapper around a config; all reads are delegated to the shared helpers in t1_2.
 */
public class CaptureRequestOptions implements u1_2 {
    private final k0_2 config;

    public CaptureRequestOptions(k0_2 config) {
        this.config = config;
    }

    @Override
    public Object a(k0_2.a_2 option) {
        return t1_2.f(this, option);
    }

    @Override
    public boolean b(k0_2.a_2 option) {
        return t1_2.a(this, option);
    }

    @Override
    public Set c() {
        return t1_2.e(this);
    }

    @Override
    public Object d(k0_2.a_2 option, Object defaultValue) {
        return t1_2.g(this, option, defaultValue);
    }

    @Override
    public k0_2.c_2 e(k0_2.a_2 option) {
        return t1_2.c(this, option);
    }

    @Override
    public k0_2 i() {
        return this.config;
    }

    @Override
    public void m(String prefix, k0_2.b_2 matcher) {
        t1_2.b(this, prefix, matcher);
    }

    @Override
    public Object n(k0_2.a_2 option, k0_2.c_2 priority) {
        return t1_2.h(this, option, priority);
    }

    @Override
    public Set w(k0_2.a_2 option) {
        return t1_2.d(this, option);
    }

    public static final class Builder implements h0_2<CaptureRequestOptions> {
        /**
         * Each builder owns one mutable config; fromOptions fills it, and b() exposes it so
         * callers can add further options before build().
         */
        private final l1_2 mutableConfig = l1_2.H();

        public static Builder fromOptions(k0_2 config) {
            Builder builder = new Builder();
            // m is called with the capture-request prefix and a callback, and each option the
            // callback receives is copied into the new builder.
            config.m("camera2.captureRequest.option.", (option) -> {
                return copyOption(builder, config, option);
            });
            return builder;
        }

        private static boolean copyOption(Builder builder, k0_2 config, k0_2.a_2 option) {
            // The copy keeps both the option's e(option) result and its a(option) value, so an
            // option keeps the same c_2 in the builder as in the source.
            builder.b().l(option, config.e(option), config.a(option));
            // The callback reports true for every option it receives.
            return true;
        }

        @Override
        public k1_2 b() {
            return this.mutableConfig;
        }

        /**
         * build can be called repeatedly, and each call passes the builder's current config to
         * p1_2.F, so later edits through b() show up only in later builds.
         */
        public CaptureRequestOptions build() {
            return new CaptureRequestOptions(p1_2.F(this.mutableConfig));
        }
    }
}
