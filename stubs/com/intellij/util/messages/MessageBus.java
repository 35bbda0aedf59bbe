// Stand-in for the IntelliJ Platform's MessageBus: only the members this project calls. A publisher calls every
// subscriber of its topic in turn (on the application's bus, then the listeners plugin.xml registers on the topic).
package com.intellij.util.messages;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageBus {
  private final Map<Topic<?>, List<Object>> subscribers = new ConcurrentHashMap<>();

  /** A connection whose subscriptions last as long as the bus. */
  public SimpleMessageBusConnection simpleConnect() {
    return connect();
  }

  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> type = topic.getListenerClass();
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
      for (Object subscriber : subscribers.getOrDefault(topic, new CopyOnWriteArrayList<>())) method.invoke(subscriber, args);
      // The application's topics also reach the listeners plugin.xml registers (applicationListeners).
      com.intellij.ide.plugins.IdeaPluginDescriptor plugin = com.intellij.ide.plugins.IdeaPluginDescriptor.getInstance();
      if (plugin != null && com.intellij.openapi.application.ApplicationManager.getApplication().getMessageBus() == this) {
        for (Object listener : plugin.listeners(type)) method.invoke(listener, args);
      }
      return null;
    }));
  }

  /** A connection whose subscriptions last as long as the bus. */
  public MessageBusConnection connect() {
    return new MessageBusConnection() {
      @Override
      public <L> void subscribe(Topic<L> topic, L handler) {
        MessageBus.this.subscribe(topic, handler);
      }
    };
  }

  /** A connection whose subscriptions end when [parent] is disposed (a lifetime's disposable). */
  public MessageBusConnection connect(com.intellij.openapi.Disposable parent) {
    return new MessageBusConnection() {
      @Override
      public <L> void subscribe(Topic<L> topic, L handler) {
        MessageBus.this.subscribe(topic, handler);
        ((com.intellij.openapi.rd.LifetimeDisposable) parent).getLifetime().onTermination(() -> {
          unsubscribe(topic, handler);
          return kotlin.Unit.INSTANCE;
        });
      }
    };
  }

  public <L> void subscribe(Topic<L> topic, L listener) {
    subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
  }

  public <L> void unsubscribe(Topic<L> topic, L listener) {
    List<Object> listeners = subscribers.get(topic);
    if (listeners != null) listeners.remove(listener);
  }
}
