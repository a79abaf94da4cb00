/*
 * InvocationHandler that forwards each proxy call to a target object. It looks the method up again
 * by name and parameter types in the target's class loader, and it compares and hashes the same
 * way its target does.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards proxy calls to the target, resolving each method through the target's class loader.
 */
public final class DelegatingHandler implements InvocationHandler {
  public final Object target;

  /**
   * Delegate methods calls to {@code target}.
   */
  public DelegatingHandler(final Object target) {
    this.target = target;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    } else if (obj instanceof DelegatingHandler) {
      final DelegatingHandler that = (DelegatingHandler) obj;
      // Two handlers are equal when their targets are; any other object is compared directly
      // against the target.
      return this.target.equals(that.target);
    } else {
      return this.target.equals(obj);
    }
  }

  @Override
  public int hashCode() {
    return this.target.hashCode();
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    final ClassLoader loader = this.target.getClass().getClassLoader();
    try {
      final Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, loader);
      // getDeclaredMethod finds only methods declared on the declaring class as loaded by the
      // target's loader, not inherited ones; a miss ends in the RuntimeException below.
      final Method m = cls.getDeclaredMethod(method.getName(), method.getParameterTypes());
      return m.invoke(this.target, args);
    } catch (final InvocationTargetException e) {
      // Unproxy exceptions
      throw e.getTargetException();
    } catch (final ReflectiveOperationException e) {
      throw new RuntimeException("Reflection failed for method " + method, e);
    }
  }
}
