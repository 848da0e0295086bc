/*
 * Provides a base random generator in which subclasses supply the bit and int sources, and
 * nextIntRange builds a uniform value in the interval from inclusive to until exclusive. The
 * companion Default forwards every call to the platform's default generator, and it deserializes
 * back to that same singleton.
 */
package app.random

import app.platform.Platform
import java.io.Serializable

public abstract class RandomBase2 {
    
    public abstract fun nextBits(bitCount: Int): Int
    public abstract fun nextInt(): Int
    public abstract fun nextIntUntil(until: Int): Int
    public open fun nextIntRange(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        val range = until - from
        // A span above Int.MAX_VALUE wraps to a negative range. Only the span 2^31 wraps to
        // exactly Int.MIN_VALUE, and it is still handled as a power of two.
        if (range > 0 || range == Int.MIN_VALUE) {
            // For a power-of-two range, exactly log2(range) bits are used. For example, from=10
            // and until=18 give range 8, 3 bits, and a result from 10 to 17.
            if ((range and -range) == range) {
                val n = log2(range)
                return from + nextBits(n)
            }
            // Draws a non-negative 31-bit value and keeps it modulo range. The draw is rejected
            // when rnd minus n plus range minus 1 overflows, which happens only in the incomplete
            // final block. This keeps each remainder equally likely.
            while (true) {
                val rnd = nextInt().ushr(1)
                val n = rnd % range
                if (rnd - n + (range - 1) >= 0) {
                    return from + n
                }
            }
        }
        // A wrapped, negative range means the interval covers more than half of Int, so full ints
        // are drawn until one falls inside it.
        while (true) {
            val rnd = nextInt()
            if (rnd in from until until) {
                return rnd
            }
        }
    }
    
    /**
     * Each member forwards to the generator that Platform.implementations.defaultRandom() returned
     * when the companion was initialized.
     */
    public companion object Default : RandomBase2(), Serializable {
        private val defaultImpl = Platform.implementations.defaultRandom()
        
        
        public override fun nextInt(): Int = defaultImpl.nextInt()
        
        public override fun nextIntUntil(until: Int): Int = defaultImpl.nextIntUntil(until)
        
        public override fun nextIntRange(from: Int, until: Int): Int =
            defaultImpl.nextIntRange(from, until)
        
        public override fun nextBits(bitCount: Int): Int = defaultImpl.nextBits(bitCount)
        
        /**
         * Serialization writes SerializedDefault, whose readResolve returns Default, so a
         * deserialized copy is the same companion instance.
         */
        private fun writeReplace(): Any = SerializedDefault
        
        private object SerializedDefault : Serializable {
            @Suppress("unused")
            private fun readResolve(): Any = Default
            
            private const val serialVersionUID: Long = 0L
        }
    }
}
