// Stand-in for the IntelliJ Platform's ActionManager: the actions plugin.xml registers, created on first request.
package com.intellij.openapi.actionSystem;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionManager {
  private static final ActionManager INSTANCE = new ActionManager();
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return INSTANCE;
  }

  public AnAction getAction(String id) {
    IdeaPluginDescriptor plugin = IdeaPluginDescriptor.getInstance();
    String className = plugin == null ? null : plugin.actions.get(id);
    if (className == null) {
      return null;
    }
    return actions.computeIfAbsent(id, key -> {
      try {
        return (AnAction)plugin.newInstance(className);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create action " + key, e);
      }
    });
  }

  /** The id the action was created under, or null for an action not created here. */
  public String getId(AnAction action) {
    for (Map.Entry<String, AnAction> entry : actions.entrySet()) {
      if (entry.getValue() == action) return entry.getKey();
    }
    return null;
  }
}
