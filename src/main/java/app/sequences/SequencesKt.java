/*
 * Public static entry points that forward each call unchanged to a static method of j_2 or h_2 and
 * return its result. The class itself also extends j_2, and it keeps no state of its own.
 */
package app.sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SequencesKt extends j_2 {

    public static Sequence asSequence(Iterator $this$asSequence) {
        return h_2.a($this$asSequence);
    }

    public static Iterable asIterable(Sequence $this$asIterable) {
        return j_2.c($this$asIterable);
    }

    public static Sequence drop(Sequence $this$drop, int n) {
        return j_2.d($this$drop, n);
    }

    /**
     * All nine arguments, including the trailing int and Object, are passed to j_2.g in the same
     * order they arrive.
     */
    public static String joinToString$default(Sequence d, CharSequence charseq, CharSequence charseq2, CharSequence charseq3, int i, CharSequence charseq4, Function1 function1, int i2, Object object) {
        return j_2.g(d, charseq, charseq2, charseq3, i, charseq4, function1, i2, object);
    }

    public static Sequence filter(Sequence $this$filter, Function1 predicate) {
        return j_2.h($this$filter, predicate);
    }

    public static List toList(Sequence $this$toList) {
        return j_2.j($this$toList);
    }
}
