// Stand-in for the IntelliJ Platform's ComponentManager: services registered in plugin.xml, created on first request.
package com.intellij.openapi.components;

import com.intellij.openapi.project.Project;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class ComponentManager {
  private final Map<String, String> implementations;
  private final Map<Class<?>, Object> created = new ConcurrentHashMap<>();

  protected ComponentManager(Map<String, String> implementations) {
    this.implementations = implementations;
  }

  public <T> T getService(Class<T> serviceClass) {
    String impl = implementations.get(serviceClass.getName());
    if (impl == null) {
      return null;
    }
    synchronized (created) {
      Object service = created.get(serviceClass);
      if (service == null) {
        service = instantiate(impl);
        created.put(serviceClass, service);
      }
      return serviceClass.cast(service);
    }
  }

  public <T> T getServiceIfCreated(Class<T> serviceClass) {
    return serviceClass.cast(created.get(serviceClass));
  }

  // A service's constructor may take its project and/or a coroutine scope, as in the IDE.
  private Object instantiate(String className) {
    try {
      Class<?> type = Class.forName(className, true, getClass().getClassLoader());
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
      for (Constructor<?> constructor : type.getDeclaredConstructors()) {
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        boolean fits = true;
        for (int i = 0; i < params.length; i++) {
          if (params[i] == CoroutineScope.class) args[i] = scope;
          else if (params[i] == Project.class && this instanceof Project) args[i] = this;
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
