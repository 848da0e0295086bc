/*
 * Immutable holder for one Metadata value. It is built through Builder, exposed as field tag 1 by
 * its getter, and turned into bytes by h0_2.a.
 */
package metadata;

import com.google.firebase.messaging.h0_2;

import encoding.ProtoField;

public final class Envelope {
    private final Metadata metadata;

    /**
     * Built from an empty Builder, so its metadata is null.
     */
    private static final Envelope defaultInstance = new Builder().build();

    Envelope(Metadata metadata) {
        this.metadata = metadata;
    }

    public static Builder builder() {
        return new Builder();
    }

    @ProtoField(tag = 1)
    public Metadata getMetadata() {
        return metadata;
    }

    public byte[] toByteArray() {
        return h0_2.a(this);
    }

    public static final class Builder {
        /**
         * Starts as null; build passes whatever is set, including null, to the Envelope.
         */
        private Metadata metadata = null;

        Builder() {
        }

        public Envelope build() {
            return new Envelope(metadata);
        }

        public Builder setMetadata(Metadata metadata) {
            this.metadata = metadata;
            return this;
        }
    }
}
