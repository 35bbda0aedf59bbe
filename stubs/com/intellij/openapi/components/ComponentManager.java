// Stand-in for the IntelliJ Platform's ComponentManager (service container): only the members this project calls.
package com.intellij.openapi.components;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Creates each service once, on first request, with a constructor taking this container or none. */
public abstract class ComponentManager {
  private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

  public <T> T getService(Class<T> serviceClass) {
    Object service = services.get(serviceClass);
    if (service == null) {
      synchronized (services) {
        service = services.computeIfAbsent(serviceClass, this::instantiate);
      }
    }
    return serviceClass.cast(service);
  }

  private Object instantiate(Class<?> serviceClass) {
    try {
      for (Constructor<?> c : serviceClass.getDeclaredConstructors()) {
        Class<?>[] types = c.getParameterTypes();
        if (types.length == 1 && types[0].isInstance(this)) {
          c.setAccessible(true);
          return c.newInstance(this);
        }
      }
      Constructor<?> c = serviceClass.getDeclaredConstructor();
      c.setAccessible(true);
      return c.newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create service " + serviceClass.getName(), e);
    }
  }
}
