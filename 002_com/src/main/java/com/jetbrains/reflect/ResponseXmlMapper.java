/*
 * Converts response objects to XML-style text and parses XML text back into objects, both by
 * reflection. Parsing takes a DocumentBuilder from a pool, builds a DOM, and walks it element by
 * element: each element name selects a class, simple types are parsed straight from the element
 * text, and other classes are created and filled binding by binding from child elements of the
 * same name. Serializing walks an object's bindings, keeps those a Matcher accepts, and wraps each
 * value in markers built around its name, recursing into nested objects and collection elements.
 * Most calls go through Method and Field objects that ReflectionUtil looks up by a numeric id and
 * a long key, and each method derives its keys from its entropy arguments. Literal texts come from
 * a string table that is filled in the static initializer and decoded lazily.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Maps response objects to XML and back. Most members are reached through {@link ReflectionUtil}
 * by an id and a key instead of being called directly.
 */
public class ResponseXmlMapper {
  /**
   * Pool of DocumentBuilder instances, filled by DocumentBuilderSupplier, so that each parse does
   * not have to build a new parser factory and builder.
   */
  private static final ObjectPool<DocumentBuilder> documentBuilderCache;

  /**
   * Maps a simple class name, such as "long" or "Long", to its Class for the String type, each
   * primitive type, its wrapper, and Date. The keys differ only by case where a primitive meets
   * its wrapper, so the map has no duplicate keys.
   */
  private static final Map<String, Class<?>> typesByName;

  /**
   * Masked string table, 13 entries, indexed by decryptString. Each entry is only read once, on
   * the first request for its index.
   */
  private static final String[] encodedStrings;

  /**
   * Cache for decoded strings, parallel to encodedStrings. A null slot means that index has not
   * been decoded yet, and a filled slot is returned as it is from then on.
   */
  private static final String[] decodedStrings;

  static {
    // The pool key is built from two constants by XOR. It is passed to ObjectPool together with
    // the size argument below.
    final long poolKey = 0x94815bddc43L ^ 0x3bc30510ec56L;
    final String[] strings = new String[13];
    int count = 0;

    // two packed blocks, each entry preceded by its length; the first is unmasked with 95, the second with 11
    String packed = "";
    // Each pass copies one entry of the given size and then reads the next size from the character
    // that follows it. The next pass starts with position++ to step over that length character.
    // The loop stops once position reaches the end of the packed text.
    int end = packed.length();
    int size = '\u001a';
    int position = -1;
    while (true) {
      position++;
      strings[count++] = unmask(packed.substring(position, position + size), 95);
      if ((position += size) >= end) {
        break;
      }
      size = packed.charAt(position);
    }
    // The second block uses the same layout as the first, but starts with its own first-entry size
    // and uses mask key 11. Its entries continue filling the same array after the first block's,
    // because count is not reset.
    packed = "";
    end = packed.length();
    size = '4';
    position = -1;
    while (true) {
      position++;
      strings[count++] = unmask(packed.substring(position, position + size), 11);
      if ((position += size) >= end) {
        break;
      }
      size = packed.charAt(position);
    }

    // Both tables are sized 13, so every index that decryptString computes must fall in the range
    // 0 to 12.
    encodedStrings = strings;
    decodedStrings = new String[13];
    documentBuilderCache = new ObjectPool<>(poolKey, 1, new DocumentBuilderSupplier());
    // The Stream is collected with Class::getSimpleName as the key. Collectors.toMap would throw
    // IllegalStateException if two classes shared a simple name.
    typesByName = Stream.of(new Class<?>[]{
      String.class,
      long.class,
      Long.class,
      int.class,
      Integer.class,
      short.class,
      Short.class,
      float.class,
      Float.class,
      double.class,
      Double.class,
      byte.class,
      Byte.class,
      boolean.class,
      Boolean.class,
      Date.class
    }).collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
  }

  // creates the pooled document builders and resets one handed back
  private static final class DocumentBuilderSupplier implements ValueAccessor<DocumentBuilder> {
    /**
     * Builds a fresh builder each time the pool needs one. It passes all-zero key parts, which
     * createDocumentBuilder combines into the long key it uses for its decryptString salts.
     */
    @Override
    public DocumentBuilder get() {
      return createDocumentBuilder((char) 0, 0, 0);
    }

    /**
     * Clears the builder's parse settings with DocumentBuilder.reset, so a builder handed back
     * carries no state into the next parse.
     */
    @Override
    public void set(DocumentBuilder builder) {
      builder.reset();
    }

    /**
     * Does the same reset as set. Both paths leave the builder as freshly configured by its
     * factory.
     */
    @Override
    public void reset(DocumentBuilder builder) {
      builder.reset();
    }
  }

  /**
   * XORs each character with key ^ mix, where mix cycles through seven values by index % 7. For
   * example, at index 8 with key 95: 8 % 7 = 1 gives mix 26, and 95 ^ 26 = 69 is the XOR value.
   * The do-while reads index 0 before it checks the length, so part must not be empty. Results are
   * interned, so equal decoded texts share one String instance.
   */
  private static String unmask(final String part, final int key) {
    final char[] chars = part.toCharArray();
    int index = 0;
    do {
      int mix;
      switch (index % 7) {
        case 0: mix = 42; break;
        case 1: mix = 26; break;
        case 2: mix = 3; break;
        case 3: mix = 77; break;
        case 4: mix = 50; break;
        case 5: mix = 14; break;
        default: mix = 71; break;
      }
      chars[index] = (char) (chars[index] ^ (key ^ mix));
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }

  /**
   * Derives a key from entropy3, splits it into a char, an int and a 16-bit int, and invokes a
   * static method. The argument list is the three parts, the XML text and one decoded string,
   * which matches the parameter shape of parseXmlAndInvoke. Any Throwable is passed on unwrapped
   * by rethrowChecked.
   */
  public static Object callStaticObject(final long entropy3, final String xmlResponse) {
    try {
      final long key = entropy3 ^ 0x7508c99383f7L;
      final Object[] args = ReflectionUtil.args((char) (key >>> 48), (int) (key << 16 >>> 32), (int) (key << 48 >>> 48), xmlResponse,
        decryptString(-1498130100 - -1922, 1498130100 - 6122, (int) entropy3));
      return invoke(ReflectionUtil.method(6330531255020474603L, entropy3), null, args);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  public static Object parseXmlAndInvoke(final char entropy1, final int entropy2, final int entropy3, String xmlResponse, String type) {
    try {
      // Packs the three parts into one long: entropy1 fills bits 48 to 63, entropy2 fills bits 16
      // to 47, and the low 16 bits of entropy3 fill bits 0 to 15. The shift left by 32 drops the
      // sign extension of entropy2. For example, parts 0x0001, 0x00020003 and 0x0004 give
      // 0x0001000200030004.
      final long key = (long) entropy1 << 48 | (long) entropy2 << 32 >>> 16 | (long) entropy3 << 48 >>> 48;
      final long leaseKey = key ^ 0xfd92a92361bL;
      final long acquireKey = key ^ 0x23327e7d56a6L;
      final long releaseKey = key ^ 0x2fc69008ae97L;
      final long elementKey = key ^ 0x4fc87b400c92L;
      try {
        // Reads a static field looked up by id, then invokes a method on it with the split lease
        // key. The result is cast to Releasable, so that method must return one.
        final Object pool = ReflectionUtil.field(-3157714247391839151L, key).get(null);
        final Object[] leaseArgs = ReflectionUtil.args((char) (leaseKey >>> 48), (int) (leaseKey << 16 >>> 32), (int) (leaseKey << 48 >>> 48));
        final Releasable lease = (Releasable) invoke(ReflectionUtil.method(-3158078603128464613L, key), pool, leaseArgs);
        Document document;
        // The builder is taken from the lease only for the time of the parse. The finally block
        // always runs the release call on the lease, even when parse throws a SAXException for bad
        // XML.
        try {
          final Object builder = invoke(ReflectionUtil.method(-3158134645753373144L, key), lease, ReflectionUtil.args(acquireKey));
          document = ((DocumentBuilder) builder).parse(new InputSource(new StringReader(xmlResponse)));
        } finally {
          invoke(ReflectionUtil.method(-3157877937543593704L, key), lease, ReflectionUtil.args(releaseKey));
        }
        // Passes the root element, the type text and the split element key to a static method.
        // This argument list matches the parameter shape of deserializeElement.
        final Object[] args = ReflectionUtil.args(document.getDocumentElement(), type, (char) (elementKey >>> 48),
          (int) (elementKey << 16 >>> 32), (int) (elementKey << 48 >>> 48));
        return invoke(ReflectionUtil.method(-3161180050030935205L, key), null, args);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Rebuilds one object from a DOM element and returns either a parsed simple value or a new
   * instance whose bindings are set from its child elements. It calls itself again, by id, for
   * nested elements, passing its own key split into three parts so each level derives the same
   * keys.
   */
  private static Object deserializeElement(final Element element, final String type, final char entropy1, final int entropy2, final int entropy3) throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
    try {
      final long key = (long) entropy1 << 48 | (long) entropy2 << 32 >>> 16 | (long) entropy3 << 48 >>> 48;
      final long simpleTypeKey = key ^ 0x66bea24616adL;
      final long resolveKey = key ^ 0x557a2f814f1aL;
      final long parseKey = key ^ 0x62820b9d24ddL;
      final long bindingsKey = key ^ 0x20efcb8a17ebL;
      final long nameKey = key ^ 0x2b6025394c2dL;
      final long collectionKey = key ^ 0x39786b7b1698L;
      final long bindingTypeKey = key ^ 0x23c86c1021a9L;
      final long setterKey = key ^ 0xf3b661f8e11L;

      final String name = element.getNodeName();
      // The element's node name is looked up first in a static map read by id. Only on a miss is a
      // class name computed from the name and the type text and then loaded with Class.forName,
      // which throws ClassNotFoundException if no such class exists.
      final Map<?, ?> types = (Map<?, ?>) ReflectionUtil.field(-2831753314084112600L, key).get(null);
      final Class<?> clazz;
      if (types.containsKey(name)) {
        clazz = (Class<?>) types.get(name);
      } else {
        final String className = (String) invoke(ReflectionUtil.method(-2831676423717207554L, key), null, ReflectionUtil.args(name, type));
        clazz = Class.forName(className);
      }

      final boolean simple = (Boolean) invoke(ReflectionUtil.method(-2832144986922638253L, key), null,
        ReflectionUtil.args(clazz, (char) (simpleTypeKey >>> 48), (int) (simpleTypeKey << 16 >>> 32), (int) (simpleTypeKey << 48 >>> 48)));
      // For a simple type, the element text first goes through a resolving call and is then parsed
      // into clazz. These argument lists match resolveValue and parseValue, and in this case the
      // element's children are not walked at all.
      if (simple) {
        final Object text = invoke(ReflectionUtil.method(-2832109353935111731L, key), null, ReflectionUtil.args(element.getTextContent(), resolveKey));
        return invoke(ReflectionUtil.method(-2832002226344276117L, key), null, ReflectionUtil.args(text, clazz, parseKey));
      }

      // Class.newInstance needs an accessible no-argument constructor, and it throws
      // InstantiationException or IllegalAccessException otherwise.
      final Object result = clazz.newInstance();
      final List<?> bindings = (List<?>) invoke(ReflectionUtil.method(-2323168212836898950L, key), null, ReflectionUtil.args(clazz, bindingsKey));
      for (final Object item : bindings) {
        final ReflectiveBinding binding = (ReflectiveBinding) item;
        Node match = null;
        // Finds the first child whose node name equals the binding's name. The binding name is
        // fetched again for each child, and text nodes are compared by their node names too. If no
        // child matches, the binding is skipped and the field keeps the value the constructor gave
        // it.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
          final String childName = child.getNodeName();
          final String bindingName = (String) invoke(ReflectionUtil.method(-2323125949824649779L, key), binding,
            ReflectionUtil.args((char) (nameKey >>> 48), (int) (nameKey << 16 >>> 32), (int) (nameKey << 48 >>> 48)));
          if (childName.equals(bindingName)) {
            match = child;
            break;
          }
        }
        if (match == null) {
          continue;
        }

        final Object value;
        // When the binding is a collection type, every Element child of the matched node is
        // rebuilt recursively and the results are gathered into an ArrayList, in document order.
        // Non-element children are skipped, and an empty match yields an empty list.
        if ((Boolean) invoke(ReflectionUtil.method(-2831984166817832399L, key), null, ReflectionUtil.args(collectionKey, binding))) {
          final List<Object> values = new ArrayList<>();
          for (Node child = match.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
              values.add(invoke(ReflectionUtil.method(-2831791414485266487L, key), null,
                ReflectionUtil.args((Element) child, type, (char) (key >>> 48), (int) (key << 16 >>> 32), (int) (key << 48 >>> 48))));
            }
          }
          value = values;
        } else {
          final Object bindingType = invoke(ReflectionUtil.method(-2832438757176625848L, key), binding,
            ReflectionUtil.args((char) (bindingTypeKey >>> 48), (int) (bindingTypeKey << 16 >>> 32), (int) (bindingTypeKey << 48 >>> 48)));
          final boolean simpleBinding = (Boolean) invoke(ReflectionUtil.method(-2832144986922638253L, key), null,
            ReflectionUtil.args(bindingType, (char) (simpleTypeKey >>> 48), (int) (simpleTypeKey << 16 >>> 32), (int) (simpleTypeKey << 48 >>> 48)));
          // The binding type is fetched a second time here for the parse call. The text is cast to
          // String here, whereas in the element-level branch it is passed on without a cast.
          if (simpleBinding) {
            final String text = (String) invoke(ReflectionUtil.method(-2832109353935111731L, key), null, ReflectionUtil.args(match.getTextContent(), resolveKey));
            final Object valueType = invoke(ReflectionUtil.method(-2832438757176625848L, key), binding,
              ReflectionUtil.args((char) (bindingTypeKey >>> 48), (int) (bindingTypeKey << 16 >>> 32), (int) (bindingTypeKey << 48 >>> 48)));
            value = invoke(ReflectionUtil.method(-2832002226344276117L, key), null, ReflectionUtil.args(text, valueType, parseKey));
          } else {
            // A nested object needs at least one child node under the matched element. Without
            // one, the method throws a RuntimeException whose message is a decoded string followed
            // by the node.
            if (match.getChildNodes().item(0) == null) {
              throw new RuntimeException(decryptString(342354840 + 1042, 342354840 - 24511, (int) key) + match);
            }
            value = invoke(ReflectionUtil.method(-2831791414485266487L, key), null,
              ReflectionUtil.args((Element) match.getChildNodes().item(0), type, (char) (key >>> 48), (int) (key << 16 >>> 32), (int) (key << 48 >>> 48)));
          }
        }

        // Fetches the binding's setter and invokes it with the new object as target and a
        // one-element array holding the value. Bindings are applied in the order the bindings list
        // returns them.
        final Object setter = invoke(ReflectionUtil.method(-2832360624292218961L, key), binding, ReflectionUtil.args(setterKey));
        invoke(ReflectionUtil.method(-2413065577532726373L, key), setter, ReflectionUtil.args(result, new Object[]{value}));
      }
      return result;
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Derives a key from entropy3 and invokes a static method. The arguments are the key's char and
   * int parts, the object, the value of a static field read by id, and the 16-bit part, which
   * matches the parameter shape of formatValue.
   */
  public static String formatObject(final Object object, final long entropy3) {
    try {
      final long key = entropy3 ^ 0x48388ed495b9L;
      final Object[] args = ReflectionUtil.args((char) (key >>> 48), (int) (key << 16 >>> 32), object,
        ReflectionUtil.field(-4601559543314771876L, entropy3).get(null), (int) (key << 48 >>> 48));
      return (String) invoke(ReflectionUtil.method(-4602655255419492053L, entropy3), null, args);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Rebuilds the long key from its three parts and passes the value, a key derived from it and the
   * matcher to a static method. These arguments match the parameter shape of serializeObject, and
   * the result is returned as a String.
   */
  public static String formatValue(char entropy1, int entropy2, Object value, Matcher matcher, int entropy3) {
    try {
      final long key = (long) entropy1 << 48 | (long) entropy2 << 32 >>> 16 | (long) entropy3 << 48 >>> 48;
      final Object[] args = ReflectionUtil.args(value, key ^ 0x3756a69f570dL, matcher);
      return (String) invoke(ReflectionUtil.method(6167061108390461139L, key), null, args);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Builds the text for one object. The opening part wraps a name derived from the class name,
   * then comes either the formatted value of a simple type or one section per accepted binding,
   * and a closing part repeats the name. All nested calls pass the same entropy3, so each level
   * derives the same set of keys.
   */
  private static String serializeObject(Object o, long entropy3, Matcher matcher) {
    try {
      final long simpleTypeKey = entropy3 ^ 0x3ab42c15cc84L;
      final long formatKey = entropy3 ^ 0x24e480283fe3L;
      final long lookupKey = entropy3 ^ 0x99f5b71f8aeL;
      final long bindingsKey = entropy3 ^ 0x7ce545d9cdc2L;
      final long getterKey = entropy3 ^ 0x702554a74a27L;
      final long nameKey = entropy3 ^ 0x776aab6a9604L;
      final long collectionKey = entropy3 ^ 0x6572e528ccb1L;
      final long typeKey = entropy3 ^ 0x7fc2e243fb80L;
      try {
        StringBuilder builder = new StringBuilder();
        final Class<?> clazz = o.getClass();
        final String name = (String) invoke(ReflectionUtil.method(187093131672198904L, entropy3), null, ReflectionUtil.args(clazz.getName()));
        // The name comes from a one-string call on the full class name, and the same name is
        // reused for the closing part at the end.
        builder.append("").append(name).append("");
        final boolean simple = (Boolean) invoke(ReflectionUtil.method(187866032562601594L, entropy3), null,
          ReflectionUtil.args(clazz, (char) (simpleTypeKey >>> 48), (int) (simpleTypeKey << 16 >>> 32), (int) (simpleTypeKey << 48 >>> 48)));
        // A simple object is formatted into text and then passed through a call taking a char, the
        // text and two ints. That argument shape matches translateKey.
        if (simple) {
          final Object text = invoke(ReflectionUtil.method(187264086746978136L, entropy3), null, ReflectionUtil.args(formatKey, o));
          builder.append((String) invoke(ReflectionUtil.method(187214959886877703L, entropy3), null,
            ReflectionUtil.args((char) (lookupKey >>> 48), text, (int) (lookupKey << 16 >>> 32), (int) (lookupKey << 48 >>> 48))));
        } else {
          final List<?> bindings = (List<?>) invoke(ReflectionUtil.method(426486108892921171L, entropy3), null, ReflectionUtil.args(clazz, bindingsKey));
          for (final Object item : bindings) {
            final ReflectiveBinding binding = (ReflectiveBinding) item;
            // Bindings the matcher rejects are left out entirely. No markers are written for them.
            if (!(Boolean) invoke(ReflectionUtil.method(187433656546158831L, entropy3), matcher, ReflectionUtil.args(binding))) {
              continue;
            }
            final Object getter = invoke(ReflectionUtil.method(426624137108412416L, entropy3), binding,
              ReflectionUtil.args((char) (getterKey >>> 48), (int) (getterKey << 16 >>> 32), (int) (getterKey << 48 >>> 48)));
            // Invokes the getter with the object and an empty argument array, so the getter must
            // take no parameters.
            final Object value = invoke(ReflectionUtil.method(336166535823604146L, entropy3), getter, ReflectionUtil.args(o, new Object[0]));
            // null values and class references are not written
            if (value == null || value instanceof Class) {
              continue;
            }
            builder.append("").append((String) invoke(ReflectionUtil.method(426651517213634532L, entropy3), binding,
              ReflectionUtil.args((char) (nameKey >>> 48), (int) (nameKey << 16 >>> 32), (int) (nameKey << 48 >>> 48)))).append("");
            // Each element of a collection value is serialized on its own through the same
            // recursion, so an empty collection writes only the binding's markers.
            if ((Boolean) invoke(ReflectionUtil.method(187912503183357976L, entropy3), null, ReflectionUtil.args(collectionKey, binding))) {
              for (final Object element : (Collection<?>) value) {
                builder.append((String) invoke(ReflectionUtil.method(187174477042428382L, entropy3), null, ReflectionUtil.args(element, entropy3, matcher)));
              }
            } else {
              final Object valueType = invoke(ReflectionUtil.method(187035721832591201L, entropy3), binding,
                ReflectionUtil.args((char) (typeKey >>> 48), (int) (typeKey << 16 >>> 32), (int) (typeKey << 48 >>> 48)));
              final boolean simpleValue = (Boolean) invoke(ReflectionUtil.method(187866032562601594L, entropy3), null,
                ReflectionUtil.args(valueType, (char) (simpleTypeKey >>> 48), (int) (simpleTypeKey << 16 >>> 32), (int) (simpleTypeKey << 48 >>> 48)));
              if (simpleValue) {
                final Object text = invoke(ReflectionUtil.method(187264086746978136L, entropy3), null, ReflectionUtil.args(formatKey, value));
                builder.append((String) invoke(ReflectionUtil.method(187214959886877703L, entropy3), null,
                  ReflectionUtil.args((char) (lookupKey >>> 48), text, (int) (lookupKey << 16 >>> 32), (int) (lookupKey << 48 >>> 48))));
              } else {
                builder.append((String) invoke(ReflectionUtil.method(187174477042428382L, entropy3), null, ReflectionUtil.args(value, entropy3, matcher)));
              }
            }
            // Closes the binding section with a decoded string, the binding name again, and a
            // literal.
            builder.append(decryptString(-1707842100 - 12364, -1707842100 - -5195, (int) entropy3))
              .append((String) invoke(ReflectionUtil.method(426651517213634532L, entropy3), binding,
                ReflectionUtil.args((char) (nameKey >>> 48), (int) (nameKey << 16 >>> 32), (int) (nameKey << 48 >>> 48))))
              .append("");
          }
        }
        builder.append(decryptString(-1707842100 - 12363, -1707842100 - -4023, (int) entropy3)).append(name).append("");
        return builder.toString();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Returns true when the binding's type is Collection or a subtype of it, such as List or Set.
   * Map types and arrays do not count, because neither is assignable to Collection.
   */
  private static boolean isCollectionType(long entropy3, ReflectiveBinding binding) {
    try {
      final long key = entropy3 ^ 0x1ab0076b3731L;
      final Class<?> bindingType = (Class<?>) invoke(ReflectionUtil.method(-3591305635216809008L, entropy3), binding,
        ReflectionUtil.args((char) (key >>> 48), (int) (key << 16 >>> 32), (int) (key << 48 >>> 48)));
      return Collection.class.isAssignableFrom(bindingType);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Keeps the text after the last separator. When the separator does not occur, lastIndexOf
   * returns -1 and adding 1 gives 0, so the whole name is returned.
   */
  private static String simpleNameOf(String className) {
    return className.substring(className.lastIndexOf("") + 1);
  }

  /**
   * Despite the parameter names, the result starts with s, then the literal, then substring.
   */
  private static String prefixWith(String substring, String s) {
    return s + "" + substring;
  }

  /**
   * Rebuilds a long key from the three parts to look up a static map. A class counts as simple if
   * it is an enum or is one of that map's values. containsValue scans the whole map, so the cost
   * grows with the map's size.
   */
  private static boolean isSimpleType(final Class<?> klass, final char entropy1, final int entropy2, final int entropy3) {
    try {
      final long entropy4 = (long) entropy1 << 48 | (long) entropy2 << 32 >>> 16 | (long) entropy3 << 48 >>> 48;
      return klass.isEnum() || ((Map<?, ?>) ReflectionUtil.field(-3594169492848172667L, entropy4).get(null)).containsValue(klass);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Dates are formatted with the shared DateFormats format so that parseValue can read them back,
   * and any other value uses toString. object must not be null, because toString is called on it.
   */
  private static String toXmlString(@NotNull long entropy3, @NotNull Object object) {
    if (object instanceof Date) {
      return DateFormats.getFormat().format(object);
    }
    return object.toString();
  }

  /**
   * Chooses the parser by an exact class match, so a subclass of a listed type falls through to
   * the final exception. Numeric parsers throw NumberFormatException for malformed or out-of-range
   * text; for example, Byte.parseByte("200") fails because 200 is above 127. Boolean.parseBoolean
   * never throws: any text other than a case-insensitive "true", such as "yes", gives false.
   */
  public static Object parseValue(final String value, final Class<?> type, final long entropy3) {
    final boolean isStringType = String.class.equals(type);
    if (isStringType) {
      return value;
    }
    else if (type.isEnum()) {
      // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for
      // anything else.
      return Enum.valueOf((Class<Enum>) type, value);
    }
    else if (long.class.equals(type)) {
      return Long.parseLong(value);
    }
    else if (Long.class.equals(type)) {
      return Long.parseLong(value);
    }
    else if (int.class.equals(type)) {
      return Integer.parseInt(value);
    }
    else if (Integer.class.equals(type)) {
      return Integer.parseInt(value);
    }
    else if (short.class.equals(type)) {
      return Short.parseShort(value);
    }
    else if (Short.class.equals(type)) {
      return Short.parseShort(value);
    }
    else if (float.class.equals(type)) {
      return Float.parseFloat(value);
    }
    else if (Float.class.equals(type)) {
      return Float.parseFloat(value);
    }
    else if (double.class.equals(type)) {
      return Double.parseDouble(value);
    }
    else if (Double.class.equals(type)) {
      return Double.parseDouble(value);
    }
    else if (byte.class.equals(type)) {
      return Byte.parseByte(value);
    }
    else if (Byte.class.equals(type)) {
      return Byte.parseByte(value);
    }
    else if (boolean.class.equals(type)) {
      return Boolean.parseBoolean(value);
    }
    else if (Boolean.class.equals(type)) {
      return Boolean.parseBoolean(value);
    }
    else if (Date.class.equals(type)) {
      // A Date that fails to parse is wrapped in a RuntimeException whose message is a decoded
      // prefix, the value and a literal.
      try {
        return DateFormats.getFormat().parse(value);
      }
      catch (ParseException e) {
        throw new RuntimeException(decryptString(536469510 + (char) -5268, -536469510 + -(char) -106, (int) entropy3) + value + "");
      }
    }
    // Any type not handled above throws, naming the class and the value between decoded texts.
    final String name = type.getName();
    throw new RuntimeException(decryptString(536469510 + (char) -5267, -536600580 - -(char) -6189, (int) entropy3) + name
      + decryptString(536469510 + (char) -5270, 536469510 + (char) -12227, (int) entropy3) + value);
  }

  private static String translateKey(char entropy1, String name, int entropy2, int entropy3) {
    try {
      final long entropyAll = (long) entropy1 << 48 | (long) entropy2 << 32 >>> 16 | (long) entropy3 << 48 >>> 48;
      final long key = entropyAll ^ 0x1351972ebaf9L;
      // A null name returns null before any static field is read.
      if (name == null) {
        return null;
      }
      // Reads a static object by id and invokes a method on it with the name and the split derived
      // key. The result is returned as a String, which may be null if that method returns null.
      final Object translations = ReflectionUtil.field(-416655365160539877L, entropyAll).get(null);
      final Object[] args = ReflectionUtil.args(name, (char) (key >>> 48), (int) (key << 16 >>> 32), (int) (key << 48 >>> 48));
      return (String) invoke(ReflectionUtil.method(-416483013226203730L, entropyAll), translations, args);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  public static String resolveValue(final String possibleKey, final long entropy3) {
    try {
      final long key = entropy3 ^ 0x536add321b27L;
      // A null input returns null right away, so the lookup below only ever sees non-null text.
      if (possibleKey == null) {
        return null;
      }
      // Looks up a method by id and invokes it on a static object, passing a derived key and the
      // text. Callers in this class pass element text here before parsing it.
      final Object values = ReflectionUtil.field(-7517986857989503866L, entropy3).get(null);
      final Object[] args = ReflectionUtil.args(key, possibleKey);
      return (String) invoke(ReflectionUtil.method(-7519560213706324105L, entropy3), values, args);
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  public static String findStringFieldName(final long entropy3, final String name) {
    try {
      final long key = entropy3 ^ 0x2e2d24fa1f11L;
      // First tries a static call with the name, a decoded string and a key. This argument shape
      // matches extractBetween, and any non-null result is returned at once.
      final Object[] args = ReflectionUtil.args(name,
        decryptString(2124775770 - (char) -6017, 2124775770 - (char) -20221, (int) entropy3), key);
      final String commandName = (String) invoke(ReflectionUtil.method(-5781550880578568934L, entropy3), null, args);
      if (commandName != null) {
        return commandName;
      }
      String field = null;
      // Otherwise it looks for the single declared String field of AbstractResponse. If there are
      // none or more than one, it gives null, because with several fields it cannot tell which one
      // to use.
      for (final Field f : AbstractResponse.class.getDeclaredFields()) {
        final Class<?> fieldType = (Class<?>) invoke(ReflectionUtil.method(-6246831555491355045L, entropy3), f, ReflectionUtil.noArgs());
        if (String.class.equals(fieldType)) {
          // more than one string field is ambiguous
          if (field != null) {
            return null;
          }
          field = (String) invoke(ReflectionUtil.method(-5781690244148071166L, entropy3), f, ReflectionUtil.noArgs());
        }
      }
      if (field == null) {
        return null;
      }
      // Repeats the same static call with the field's name in place of the decoded string.
      return (String) invoke(ReflectionUtil.method(-5781550880578568934L, entropy3), null, ReflectionUtil.args(name, field, key));
    } catch (final Throwable e) {
      throw rethrowChecked(e);
    }
  }

  /**
   * Only the first declared field of type ResponseCode is examined, because the loop returns on
   * its first match. Its name is passed with the input to a static call, and a non-null result is
   * converted to a ResponseCode. Any Throwable along the way, including one from that conversion,
   * makes the method return null instead of throwing.
   */
  public static ResponseCode findResponseCode(final long entropy3, final String name) {
    final long key = entropy3 ^ 0x40a609675401L;
    try {
      for (final Field f : AbstractResponse.class.getDeclaredFields()) {
        final Class<?> fieldType = (Class<?>) invoke(ReflectionUtil.method(-2135087448720282293L, entropy3), f, ReflectionUtil.noArgs());
        if (!ResponseCode.class.equals(fieldType)) {
          continue;
        }
        final Object fieldName = invoke(ReflectionUtil.method(-1958184235174248942L, entropy3), f, ReflectionUtil.noArgs());
        final String s1 = (String) invoke(ReflectionUtil.method(-1958044872542177782L, entropy3), null, ReflectionUtil.args(name, fieldName, key));
        if (s1 == null) {
          return null;
        }
        return (ResponseCode) invoke(ReflectionUtil.method(-1957857929259108937L, entropy3), null, ReflectionUtil.args(s1));
      }
      return null;
    } catch (final Throwable ex) {
      return null;
    }
  }

  /**
   * Builds a builder that ignores comments and whitespace-only content. It sets five parser
   * features whose names come from decoded strings, turns off XInclude and entity reference
   * expansion, and wraps any ParserConfigurationException from an unsupported feature in an
   * IllegalStateException. DocumentBuilderFactory.newDefaultInstance uses the platform's built-in
   * implementation, not one found on the classpath.
   */
  private static DocumentBuilder createDocumentBuilder(final char entropy1, final int entropy2, final int entropy3) {
    final long entropy4 = (long) entropy1 << 48 | (long) entropy2 << 32 >>> 16 | (long) entropy3 << 48 >>> 48;
    final DocumentBuilderFactory dbf = DocumentBuilderFactory.newDefaultInstance();
    dbf.setIgnoringComments(true);
    dbf.setIgnoringElementContentWhitespace(true);

    try {
      dbf.setFeature(decryptString(-406448070 - -(char) -24073, -406448070 - -29423, (int) entropy4), true);
      dbf.setFeature(decryptString(-406448070 - -(char) -24074, 406448070 - 30041, (int) entropy4), false);
      dbf.setFeature(decryptString(-406448070 - -(char) -24071, -406448070 - -(char) -12453, (int) entropy4), false);
      dbf.setFeature(decryptString(-406448070 - -(char) -24072, -406448070 - -(char) -21286, (int) entropy4), true);
      dbf.setFeature(decryptString(-406448070 - -(char) -24069, 406448070 - (char) -12516, (int) entropy4), false);
      dbf.setXIncludeAware(false);
      dbf.setExpandEntityReferences(false);
      return dbf.newDocumentBuilder();
    }
    catch (ParserConfigurationException pce) {
      throw new IllegalStateException(pce);
    }
  }

  /**
   * Returns the text between the first start marker for string and the first end marker that
   * follows it. If either marker is missing, it returns null. For example, with the start marker
   * at index 5 and 3 characters long, and the end marker found at 12, the result is substring(8,
   * 12). Because the search for the end marker starts after the start marker, end > start holds
   * exactly when the end marker was found.
   */
  private static String extractBetween(String source, String string, long entropy) {
    final String startTag = "" + string + "";
    final int start = source.indexOf(startTag);
    if (start >= 0) {
      final int end = source.indexOf(decryptString(1516086690 + (char) -7636, 1516217760 - (char) -8748, (int) entropy) + string + "",
        start + startTag.length());
      if (end > start) {
        return source.substring(start + startTag.length(), end);
      }
    }
    return null;
  }

  /**
   * Unwraps InvocationTargetException so callers see the exception the target method threw itself.
   * IllegalAccessException and IllegalArgumentException from the reflective call pass through as
   * they are.
   */
  private static Object invoke(final Method method, final Object target, final Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * The index is (id ^ salt ^ 0x331c) & 0xffff and must be 0 to 12, or the array access throws
   * ArrayIndexOutOfBoundsException. A string is decoded only on its first request, so later calls
   * return the cached text whatever key and salt they pass.
   */
  private static String decryptString(int id, int key, int salt) {
    final int index = (id ^ salt ^ 0x331c) & 0xffff;
    if (decodedStrings[index] == null) {
      final char[] chars = encodedStrings[index].toCharArray();
      int mix;
      // The low byte of the first masked character selects mix from a 256-entry table, with 255
      // falling to the default.
      switch (chars[0] & 0xff) {
        case 0: mix = 49; break;
        case 1: mix = 126; break;
        case 2: mix = 242; break;
        case 3: mix = 94; break;
        case 4: mix = 183; break;
        case 5: mix = 75; break;
        case 6: mix = 252; break;
        case 7: mix = 127; break;
        case 8: mix = 207; break;
        case 9: mix = 42; break;
        case 10: mix = 230; break;
        case 11: mix = 128; break;
        case 12: mix = 100; break;
        case 13: mix = 96; break;
        case 14: mix = 203; break;
        case 15: mix = 155; break;
        case 16: mix = 248; break;
        case 17: mix = 72; break;
        case 18: mix = 67; break;
        case 19: mix = 145; break;
        case 20: mix = 84; break;
        case 21: mix = 140; break;
        case 22: mix = 139; break;
        case 23: mix = 146; break;
        case 24: mix = 47; break;
        case 25: mix = 187; break;
        case 26: mix = 247; break;
        case 27: mix = 4; break;
        case 28: mix = 142; break;
        case 29: mix = 199; break;
        case 30: mix = 255; break;
        case 31: mix = 2; break;
        case 32: mix = 30; break;
        case 33: mix = 69; break;
        case 34: mix = 184; break;
        case 35: mix = 157; break;
        case 36: mix = 150; break;
        case 37: mix = 208; break;
        case 38: mix = 177; break;
        case 39: mix = 63; break;
        case 40: mix = 121; break;
        case 41: mix = 238; break;
        case 42: mix = 244; break;
        case 43: mix = 123; break;
        case 44: mix = 61; break;
        case 45: mix = 133; break;
        case 46: mix = 162; break;
        case 47: mix = 59; break;
        case 48: mix = 245; break;
        case 49: mix = 28; break;
        case 50: mix = 78; break;
        case 51: mix = 8; break;
        case 52: mix = 149; break;
        case 53: mix = 9; break;
        case 54: mix = 147; break;
        case 55: mix = 182; break;
        case 56: mix = 161; break;
        case 57: mix = 156; break;
        case 58: mix = 19; break;
        case 59: mix = 201; break;
        case 60: mix = 16; break;
        case 61: mix = 58; break;
        case 62: mix = 228; break;
        case 63: mix = 108; break;
        case 64: mix = 97; break;
        case 65: mix = 22; break;
        case 66: mix = 112; break;
        case 67: mix = 38; break;
        case 68: mix = 174; break;
        case 69: mix = 152; break;
        case 70: mix = 77; break;
        case 71: mix = 91; break;
        case 72: mix = 231; break;
        case 73: mix = 225; break;
        case 74: mix = 103; break;
        case 75: mix = 158; break;
        case 76: mix = 50; break;
        case 77: mix = 41; break;
        case 78: mix = 171; break;
        case 79: mix = 37; break;
        case 80: mix = 105; break;
        case 81: mix = 57; break;
        case 82: mix = 181; break;
        case 83: mix = 253; break;
        case 84: mix = 251; break;
        case 85: mix = 195; break;
        case 86: mix = 81; break;
        case 87: mix = 98; break;
        case 88: mix = 234; break;
        case 89: mix = 48; break;
        case 90: mix = 180; break;
        case 91: mix = 1; break;
        case 92: mix = 89; break;
        case 93: mix = 218; break;
        case 94: mix = 168; break;
        case 95: mix = 172; break;
        case 96: mix = 169; break;
        case 97: mix = 170; break;
        case 98: mix = 24; break;
        case 99: mix = 109; break;
        case 100: mix = 220; break;
        case 101: mix = 129; break;
        case 102: mix = 178; break;
        case 103: mix = 31; break;
        case 104: mix = 44; break;
        case 105: mix = 175; break;
        case 106: mix = 163; break;
        case 107: mix = 7; break;
        case 108: mix = 197; break;
        case 109: mix = 14; break;
        case 110: mix = 241; break;
        case 111: mix = 250; break;
        case 112: mix = 3; break;
        case 113: mix = 166; break;
        case 114: mix = 26; break;
        case 115: mix = 202; break;
        case 116: mix = 227; break;
        case 117: mix = 122; break;
        case 118: mix = 54; break;
        case 119: mix = 29; break;
        case 120: mix = 209; break;
        case 121: mix = 196; break;
        case 122: mix = 148; break;
        case 123: mix = 249; break;
        case 124: mix = 93; break;
        case 125: mix = 246; break;
        case 126: mix = 254; break;
        case 127: mix = 83; break;
        case 128: mix = 219; break;
        case 129: mix = 51; break;
        case 130: mix = 137; break;
        case 131: mix = 46; break;
        case 132: mix = 60; break;
        case 133: mix = 86; break;
        case 134: mix = 204; break;
        case 135: mix = 99; break;
        case 136: mix = 188; break;
        case 137: mix = 192; break;
        case 138: mix = 211; break;
        case 139: mix = 73; break;
        case 140: mix = 80; break;
        case 141: mix = 66; break;
        case 142: mix = 189; break;
        case 143: mix = 55; break;
        case 144: mix = 13; break;
        case 145: mix = 144; break;
        case 146: mix = 240; break;
        case 147: mix = 136; break;
        case 148: mix = 20; break;
        case 149: mix = 10; break;
        case 150: mix = 102; break;
        case 151: mix = 165; break;
        case 152: mix = 125; break;
        case 153: mix = 111; break;
        case 154: mix = 90; break;
        case 155: mix = 131; break;
        case 156: mix = 236; break;
        case 157: mix = 21; break;
        case 158: mix = 164; break;
        case 159: mix = 74; break;
        case 160: mix = 243; break;
        case 161: mix = 176; break;
        case 162: mix = 23; break;
        case 163: mix = 53; break;
        case 164: mix = 214; break;
        case 165: mix = 64; break;
        case 166: mix = 130; break;
        case 167: mix = 35; break;
        case 168: mix = 32; break;
        case 169: mix = 206; break;
        case 170: mix = 154; break;
        case 171: mix = 101; break;
        case 172: mix = 92; break;
        case 173: mix = 141; break;
        case 174: mix = 76; break;
        case 175: mix = 40; break;
        case 176: mix = 45; break;
        case 177: mix = 179; break;
        case 178: mix = 114; break;
        case 179: mix = 0; break;
        case 180: mix = 173; break;
        case 181: mix = 224; break;
        case 182: mix = 167; break;
        case 183: mix = 222; break;
        case 184: mix = 235; break;
        case 185: mix = 18; break;
        case 186: mix = 6; break;
        case 187: mix = 185; break;
        case 188: mix = 191; break;
        case 189: mix = 113; break;
        case 190: mix = 217; break;
        case 191: mix = 79; break;
        case 192: mix = 132; break;
        case 193: mix = 17; break;
        case 194: mix = 116; break;
        case 195: mix = 87; break;
        case 196: mix = 65; break;
        case 197: mix = 124; break;
        case 198: mix = 223; break;
        case 199: mix = 237; break;
        case 200: mix = 5; break;
        case 201: mix = 160; break;
        case 202: mix = 36; break;
        case 203: mix = 135; break;
        case 204: mix = 106; break;
        case 205: mix = 159; break;
        case 206: mix = 213; break;
        case 207: mix = 15; break;
        case 208: mix = 104; break;
        case 209: mix = 186; break;
        case 210: mix = 56; break;
        case 211: mix = 215; break;
        case 212: mix = 194; break;
        case 213: mix = 119; break;
        case 214: mix = 153; break;
        case 215: mix = 11; break;
        case 216: mix = 85; break;
        case 217: mix = 95; break;
        case 218: mix = 229; break;
        case 219: mix = 143; break;
        case 220: mix = 216; break;
        case 221: mix = 117; break;
        case 222: mix = 107; break;
        case 223: mix = 88; break;
        case 224: mix = 70; break;
        case 225: mix = 118; break;
        case 226: mix = 198; break;
        case 227: mix = 239; break;
        case 228: mix = 232; break;
        case 229: mix = 120; break;
        case 230: mix = 34; break;
        case 231: mix = 233; break;
        case 232: mix = 151; break;
        case 233: mix = 226; break;
        case 234: mix = 43; break;
        case 235: mix = 68; break;
        case 236: mix = 39; break;
        case 237: mix = 33; break;
        case 238: mix = 115; break;
        case 239: mix = 200; break;
        case 240: mix = 138; break;
        case 241: mix = 25; break;
        case 242: mix = 212; break;
        case 243: mix = 210; break;
        case 244: mix = 52; break;
        case 245: mix = 205; break;
        case 246: mix = 27; break;
        case 247: mix = 12; break;
        case 248: mix = 110; break;
        case 249: mix = 62; break;
        case 250: mix = 190; break;
        case 251: mix = 193; break;
        case 252: mix = 134; break;
        case 253: mix = 82; break;
        case 254: mix = 221; break;
        default: mix = 71; break;
      }
      // Each start mask is one byte of key ^ salt minus mix, brought back into 0 to 255. For
      // example, a low byte of 16 with mix 42 gives 16 - 42 = -26, and adding 256 gives 230.
      final int seed = key ^ salt;
      int even = (seed & 0xff) - mix;
      if (even < 0) {
        even += 256;
      }
      int odd = ((seed & 0xffff) >>> 8) - mix;
      if (odd < 0) {
        odd += 256;
      }
      // even and odd positions use separate rolling masks fed by the decoded characters
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          // Rotates the byte right by 3 before mixing in the decoded character. For example, 230
          // gives 230 >>> 3 = 28 and (230 << 5) & 0xff = 192, so 28 | 192 = 220, which is then
          // XORed with the decoded character.
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning makes a decoded string share its instance with an equal literal elsewhere.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * T is inferred as RuntimeException at each call site, and the cast is erased, so a checked
   * exception is thrown as it is without being declared. The RuntimeException return type lets
   * callers write throw rethrowChecked(e), which satisfies the compiler's flow checks even though
   * the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrowChecked(final Throwable a) throws T {
    throw (T) a;
  }
}
