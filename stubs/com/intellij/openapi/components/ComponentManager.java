// Stand-in for the IntelliJ Platform's ComponentManager (service container): services registered in plugin.xml, and any
// other concrete service class asked for, each created once on first request.
package com.intellij.openapi.components;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class ComponentManager {
  private final Map<String, String> implementations;
  private final Map<Class<?>, Object> created = new ConcurrentHashMap<>();

  protected ComponentManager() {
    this(Map.of());
  }

  protected ComponentManager(Map<String, String> implementations) {
    this.implementations = implementations;
  }

  public <T> T getService(Class<T> serviceClass) {
    String impl = implementations.get(serviceClass.getName());
    if (impl == null && (serviceClass.isInterface() || Modifier.isAbstract(serviceClass.getModifiers()))) {
      return null;
    }
    synchronized (created) {
      Object service = created.get(serviceClass);
      if (service == null) {
        service = instantiate(impl == null ? serviceClass.getName() : impl);
        created.put(serviceClass, service);
      }
      return serviceClass.cast(service);
    }
  }

  /** Creates each service registered here, as the platform does when a client's session starts; one that fails is logged. */
  public void createRegisteredServices() {
    for (String key : implementations.keySet()) {
      try {
        getService(Class.forName(key, true, getClass().getClassLoader()));
      }
      catch (Throwable t) {
        com.intellij.openapi.diagnostic.Logger.getInstance(ComponentManager.class).error("cannot create service " + key, t);
      }
    }
  }

  public <T> T getServiceIfCreated(Class<T> serviceClass) {
    return serviceClass.cast(created.get(serviceClass));
  }

  // A service's constructor may take its container (project, application, session) and/or a coroutine scope, as in the
  // IDE; the fullest constructor that fits is used.
  private Object instantiate(String className) {
    try {
      Class<?> type = Class.forName(className, true, getClass().getClassLoader());
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
      Constructor<?>[] constructors = type.getDeclaredConstructors();
      Arrays.sort(constructors, Comparator.comparingInt(c -> -c.getParameterCount()));
      for (Constructor<?> constructor : constructors) {
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        boolean fits = true;
        for (int i = 0; i < params.length; i++) {
          if (params[i] == CoroutineScope.class) args[i] = scope;
          else if (params[i].isInstance(this)) args[i] = this;
          else fits = false;
        }
        if (fits) {
          constructor.setAccessible(true);
          return constructor.newInstance(args);
        }
      }
      throw new IllegalStateException("no constructor of " + className + " fits a service");
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create service " + className, e);
    }
  }
}
