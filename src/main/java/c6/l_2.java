package c6;

/** Kotlin's Function1 under its decompiled name. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
