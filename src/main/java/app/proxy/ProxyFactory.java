/*
 * Builds a dynamic proxy for one interface and routes the proxy's calls by reflection onto a
 * target object. DelegatingHandler finds the matching interface again by name in the target's
 * class loader. The proxy and the target may therefore use separately loaded copies of the same
 * interface. When no handler is given, the factory returns null instead of a proxy.
 */
package app.proxy;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

	/**
	 * The proxy is defined in this class's own loader, so ifs must be visible from it; the cast
	 * only gives the result its type.
	 */
	@Nullable
	public static <T> T newProxy(@NonNull final Class<T> ifs, @Nullable final InvocationHandler handler) {
		// A null handler ends the call early with null, so callers must check the result before
		// using it.
		if (handler == null) return null;
		return ifs.cast(
			Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class<?>[]{ifs}, handler)
		);
	}

	// Forwards each call to the same-named method, looked up through the target's class loader.
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static final class DelegatingHandler implements InvocationHandler {

		public final Object target;

		public DelegatingHandler(@NonNull final Object target) {
			this.target = target;
		}

		@Override
		public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
			// The interface is found by name in the target's loader, so a same-named type loaded
			// on the target's side is matched; the true flag runs its static initializers.
			final ClassLoader loader = target.getClass().getClassLoader();
			try {
				final Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, loader);
				final Class<?>[] types = method.getParameterTypes();
				// Parameter types come from the proxy side's Class objects, so a method whose
				// parameter types the target's loader loads separately will not match and ends in
				// the RuntimeException below.
				final Method targetMethod = clazz.getDeclaredMethod(method.getName(), types);
				return targetMethod.invoke(target, args);
			} catch (InvocationTargetException ex) {
				// Unwrapping rethrows the target's own exception, so the proxy's caller sees it
				// unchanged and not wrapped by reflection.
				throw ex.getTargetException();
			} catch (ReflectiveOperationException ex) {
				throw new RuntimeException("Reflection failed for method " + method, ex);
			}
		}
	}
}
