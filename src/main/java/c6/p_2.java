package c6;

/** Kotlin's Function2 under its decompiled name. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
