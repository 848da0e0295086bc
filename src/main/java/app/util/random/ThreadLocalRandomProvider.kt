/*
 * Implements um.a_2's e and f with the calling thread's ThreadLocalRandom, so no Random instance
 * is stored.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : um.a_2() {

    /**
     * until is exclusive: e(1, 4) returns 1, 2 or 3. nextInt throws when from >= until.
     */
    override fun e(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    /**
     * Returns the calling thread's instance, so it should stay on that thread.
     */
    override fun f(): Random {
        return ThreadLocalRandom.current()
    }
}
