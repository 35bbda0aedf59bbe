// Stand-in for the IntelliJ Platform's plug-in descriptor: what META-INF/plugin.xml registers.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class IdeaPluginDescriptor {
  private static volatile IdeaPluginDescriptor instance;

  public final String id;
  /** The product code of a paid plug-in (its product-descriptor), or null. */
  public final String productCode;
  public final Map<String, String> appStarters = new LinkedHashMap<>();
  public final Map<String, String> applicationServices = new LinkedHashMap<>();
  public final Map<String, String> projectServices = new LinkedHashMap<>();
  public final List<String> postStartupActivities = new ArrayList<>();
  /** The project services created with the project (preload="true"). */
  public final List<String> preloadedProjectServices = new ArrayList<>();
  /** Action and group ids, in plugin.xml order, to their classes. */
  public final Map<String, String> actions = new LinkedHashMap<>();

  private final Element root;
  private final Map<String, Object> createdListeners = new LinkedHashMap<>();

  private IdeaPluginDescriptor(Element root) {
    this.root = root;
    id = text(root, "id");
    List<Element> product = elements(root, "product-descriptor");
    productCode = product.isEmpty() ? null : product.get(0).getAttribute("code");
    for (Element e : elements(root, "appStarter")) appStarters.put(e.getAttribute("id"), e.getAttribute("implementation"));
    for (Element e : elements(root, "applicationService")) if (!e.hasAttribute("client")) applicationServices.put(serviceKey(e), e.getAttribute("serviceImplementation"));
    for (Element e : elements(root, "projectService")) if (!e.hasAttribute("client")) projectServices.put(serviceKey(e), e.getAttribute("serviceImplementation"));
    for (Element e : elements(root, "projectService")) if (e.getAttribute("preload").equals("true")) preloadedProjectServices.add(serviceKey(e));
    for (Element e : elements(root, "postStartupActivity")) postStartupActivities.add(e.getAttribute("implementation"));
    for (Element e : elements(root, "action")) actions.put(e.getAttribute("id"), e.getAttribute("class"));
    for (Element e : elements(root, "group")) actions.put(e.getAttribute("id"), e.getAttribute("class"));
  }

  /** Reads the plug-in's META-INF/plugin.xml from the class path. */
  public static IdeaPluginDescriptor load() throws Exception {
    try (InputStream in = IdeaPluginDescriptor.class.getClassLoader().getResourceAsStream("META-INF/plugin.xml")) {
      if (in == null) throw new IllegalStateException("META-INF/plugin.xml is not on the class path");
      instance = new IdeaPluginDescriptor(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
      return instance;
    }
  }

  public static IdeaPluginDescriptor getInstance() {
    return instance;
  }

  public PluginId getPluginId() {
    return PluginId.getId(id);
  }

  public String getName() {
    return text(root, "name");
  }

  public String getProductCode() {
    return productCode;
  }

  /** A plug-in that was loaded is enabled. */
  public boolean isEnabled() {
    return true;
  }

  /** Creates a registered class through its no-argument constructor, as the IDE does for extensions and actions, or
   *  through one that takes only a coroutine scope (a listener living in the application's scope). */
  public Object newInstance(String className) throws ReflectiveOperationException {
    Class<?> type = Class.forName(className);
    Constructor<?> constructor;
    Object[] args = {};
    try {
      constructor = type.getDeclaredConstructor();
    }
    catch (NoSuchMethodException e) {
      constructor = type.getDeclaredConstructor(CoroutineScope.class);
      args = new Object[]{CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault())};
    }
    constructor.setAccessible(true);
    return constructor.newInstance(args);
  }

  /** The implementation classes of the extensions registered under the qualified extension point name. */
  public List<String> extensions(String qualifiedName) {
    List<String> result = new ArrayList<>();
    for (Element block : elements(root, "extensions")) {
      String ns = block.getAttribute("defaultExtensionNs");
      NodeList children = block.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        if (children.item(i) instanceof Element e && (ns + "." + e.getTagName()).equals(qualifiedName)) {
          result.add(e.getAttribute("implementation"));
        }
      }
    }
    return result;
  }

  /** The per-client-session services (client="...") of the tag (applicationService or projectService) whose client kind the test accepts. */
  public Map<String, String> clientServices(String tag, java.util.function.Predicate<String> kind) {
    Map<String, String> result = new LinkedHashMap<>();
    for (Element e : elements(root, tag)) if (e.hasAttribute("client") && kind.test(e.getAttribute("client"))) result.put(serviceKey(e), e.getAttribute("serviceImplementation"));
    return result;
  }

  /** The listeners plugin.xml registers on the topic (applicationListeners), created once each. */
  public synchronized <T> List<T> listeners(Class<T> topic) {
    List<T> result = new ArrayList<>();
    for (Element e : elements(root, "listener")) {
      if (!e.getAttribute("topic").equals(topic.getName())) continue;
      result.add(topic.cast(createdListeners.computeIfAbsent(e.getAttribute("class"), className -> {
        try {
          return newInstance(className);
        }
        catch (ReflectiveOperationException ex) {
          throw new IllegalStateException("cannot create listener " + className, ex);
        }
      })));
    }
    return result;
  }

  private static String serviceKey(Element e) {
    String key = e.getAttribute("serviceInterface");
    return key.isEmpty() ? e.getAttribute("serviceImplementation") : key;
  }

  private static String text(Element root, String tag) {
    NodeList list = root.getElementsByTagName(tag);
    return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
  }

  private static List<Element> elements(Element root, String tag) {
    NodeList list = root.getElementsByTagName(tag);
    List<Element> result = new ArrayList<>();
    for (int i = 0; i < list.getLength(); i++) result.add((Element)list.item(i));
    return result;
  }
}
