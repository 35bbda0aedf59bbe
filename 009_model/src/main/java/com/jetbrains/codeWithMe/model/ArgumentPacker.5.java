package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ArgumentPacker {

  private static final Object[] entries;
  private static final String[] classNames;
  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

  private static Class loadClass(final long a, final long b) {
    final int decodedIndex = decodeEntry(a,b);
    Object entry = entries[decodedIndex];
    Class c;
    try {
      if(entry instanceof String) { // not resolved yet, the class name is looked up
        c = Class.forName(classNames[decodedIndex]);
        entries[decodedIndex] = c; // store decoded entry
        return c;
      }
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
    c = (Class)entry;
    return c;
  }

  private static Field findDeclaredField(Class current, String name, Class t) {
    Field[] fields = current.getDeclaredFields();
    for (int i=0; i < fields.length; i++) {
      Field field = fields[i];
      if ((field.getName().equals(name)) && (field.getType() == t)) {
        return field;
      }
    }
    return null;
  }

  private static Field findField(Class current, String name, Class t) {
    Field field = findDeclaredField(current, name, t);
    if (field != null) {
      return field;
    }
    Class[] interfaces = current.getInterfaces();
    if (interfaces != null) {
      for (int i=0; i < interfaces.length; i++) {
        field = findField(interfaces[i], name, t);
        if (field != null) {
          return field;
        }
      }
    }
    return null;
  }

  public static Field resolveField(final long a, final long b) {
    final int decodedIndex = decodeEntry(a,b);
    Object value = entries[decodedIndex];
    if(value instanceof String) {
      String entry = classNames[decodedIndex];

      // Parse classes and field name
      int idx1 = entry.indexOf(8);
      Class instanceOfClazz = loadClass((long)Long.parseLong(entry.substring(0,idx1),36),0);
      idx1++;
      int idx2 = entry.indexOf(8,idx1);
      String fieldName = entry.substring(idx1, idx2);
      idx2++;
      Class fieldClazz = loadClass((long)Long.parseLong(entry.substring(idx2),36),0);

      // Search the class, its interfaces and its superclasses; the field found is stored away
      Class currentClass = instanceOfClazz;
      do {
        Field field = findDeclaredField(currentClass, fieldName, fieldClazz);
        if (field != null) {
          entries[decodedIndex] = field; // store decoded entry
          return field;
        }
        Class[] interfaces = currentClass.getInterfaces();
        if (interfaces != null) {
          for (int i=0; i < interfaces.length; i++) {
            field = findField(interfaces[i], fieldName, fieldClazz);
            if (field != null) {
              entries[decodedIndex] = field; // store decoded entry
              return field;
            }
          }
        }
        if (currentClass.getName().equals("java.lang.Object")) {
          break;
        }
        currentClass = currentClass.getSuperclass();
        if (currentClass == null) {
          currentClass = loadClass(124516571385753L,0);
        }
      } while(true);

      StringBuffer msg = new StringBuffer();
            msg.append("NoSuchFieldException in ")
                    .append(instanceOfClazz.getName()).append(' ')
                    .append(fieldClazz.getName()).append(' ')
                    .append(fieldName);
      throw new RuntimeException(msg.toString());
    }
    return (Field)value;
  }

  private static Method findDeclaredMethod(Class current, String name, Class t, int paraCount, Class[] paras) {
    Method[] methods = current.getDeclaredMethods();
    for (int i=0; i < methods.length; i++) {
      Method method = methods[i];
      if ((method.getName().equals(name)) && (method.getReturnType() == t)) {
        Class[] paraTypes = method.getParameterTypes();
        if (paraTypes.length == paraCount) {
          int j = 0;
          while (j < paraCount && paraTypes[j] == paras[j]) {
            j++;
          }
          if (j >= paraCount) {
            return method;
          }
        }
      }
    }
    return null;
  }

  private static Method findMethod(Class current, String name, Class t, int paraCount, Class[] paras) {
    Method method = findDeclaredMethod(current, name, t, paraCount, paras);
    if (method != null) {
      return method;
    }
    Class[] interfaces = current.getInterfaces();
    if (interfaces != null) {
      for (int i=0; i < interfaces.length; i++) {
        method = findMethod(interfaces[i], name, t, paraCount, paras);
        if (method != null) {
          return method;
        }
      }
    }
    return null;
  }

  public static Method resolveMethod(final long a, final long b) {
    final int decodedIndex = decodeEntry(a,b);
    Object value = entries[decodedIndex];
    if(value instanceof String) {
      String entry = classNames[decodedIndex];

      // Parse classes and method info
      int idx1 = entry.indexOf(8);
      Class instanceOfClazz = loadClass((long)Long.parseLong(entry.substring(0,idx1),36),0);
      idx1++;
      int idx2 = entry.indexOf(8,idx1);
      String methodName = entry.substring(idx1, idx2);
      int paraCount = -1;
      do {
        paraCount++;
        idx2++;
      } while((idx2 = entry.indexOf(8, idx2)) > -1);
      paraCount = paraCount-1; // last entry is return type
      Class[] paraClasses = new Class[paraCount];
      Class returnClass = null;
      idx1 = idx1+methodName.length()+1;
      for (int i=0; i < paraCount+1; i++) {
        idx2 = entry.indexOf(8, idx1);
        returnClass = loadClass((long)Long.parseLong(entry.substring(idx1,idx2),36),0);
        if (i < paraCount) {
          paraClasses[i] = returnClass;
        }
        idx1 = idx2+1;
      }

      // Search the class and its superclasses for a declared method with the exact types
      Class currentClass = instanceOfClazz;
      do {
        Method method = findDeclaredMethod(currentClass, methodName, returnClass, paraCount, paraClasses);
        if (method != null) {
          entries[decodedIndex] = method; // store decoded entry
          return method;
        }
        if (currentClass.getName().equals("java.lang.Object")) {
          break;
        }
        currentClass = currentClass.getSuperclass();
        if (currentClass == null) {
          loadClass(124516571385753L,0);
          break;
        }
      } while(true);

      // Then search the interfaces of the class and its superclasses
      currentClass = instanceOfClazz;
      do {
        Class[] interfaces = currentClass.getInterfaces();
        if (interfaces != null) {
          for (int i=0; i < interfaces.length; i++) {
            Method method = findMethod(interfaces[i], methodName, returnClass, paraCount, paraClasses);
            if (method != null) {
              entries[decodedIndex] = method; // store decoded entry
              return method;
            }
          }
        }
        if (currentClass.getName().equals("java.lang.Object")) {
          break;
        }
        currentClass = currentClass.getSuperclass();
        if (currentClass == null) {
          currentClass = loadClass(124516571385753L,0);
        }
      } while(true);

      StringBuffer msg = new StringBuffer();
              msg.append("NoSuchMethodException in ")
                      .append(instanceOfClazz.getName()).append(' ')
                      .append(returnClass.getName()).append(' ')
                      .append(methodName).append('(');
              for (int i=0; i < paraCount; i++) {
                msg.append(paraClasses[i].getName());
                if (i+1 < paraCount)
                msg.append(", ");
              }
              msg.append(')');
      throw new RuntimeException(msg.toString());

    }
    return (Method)value;
  }

  public static Object[] packArgs(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(long arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(long arg0, Object arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(int arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, long arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(boolean arg0, boolean arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(boolean arg0, long arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, long arg1, boolean arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, boolean arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, long arg3, boolean arg4, long arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(boolean arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, char arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, boolean arg1, boolean arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(boolean arg0, boolean arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, char arg1, boolean arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, char arg2, Object arg3, Object arg4, int arg5, int arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(long arg0, long arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(long arg0, boolean arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, boolean arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, int arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, char arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, long arg1, boolean arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, boolean arg3, boolean arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, int arg1, boolean arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, char arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(boolean arg0, Object arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, boolean arg3, int arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, int arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6, boolean arg7,
          long arg8) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, boolean arg4, int arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, Object arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, int arg3, Object arg4, long arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, int arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, Object arg4, int arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(boolean arg0, char arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(boolean arg0, boolean arg1, boolean arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, Object arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, long arg4, Object arg5, Object arg6, int arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, long arg3, Object arg4, Object arg5, long arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, long arg1, long arg2, Object arg3, Object arg4, int arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, int arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, long arg1, long arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, Object arg4, Object arg5, int arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, boolean arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(boolean arg0, long arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, Object arg2, long arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, int arg3, boolean arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, Object arg4, Object arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(long arg0, Object arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(int arg0, Object arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(int arg0, char arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3, boolean arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3, boolean arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, long arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3, Object arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6, long arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(long arg0, boolean arg1, boolean arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, boolean arg1, int arg2, Object arg3, Object arg4, int arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, boolean arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, boolean arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, int arg1, int arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, char arg4, boolean arg5, Object arg6, int arg7, Object arg8,
          Object arg9, Object arg10, Object arg11, int arg12) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, Object arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, boolean arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, Object arg3, int arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, int arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(int arg0, int arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, boolean arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, boolean arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, boolean arg4, int arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, Object arg4, Object arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, boolean arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, boolean arg3, Object arg4, boolean arg5, Object arg6, int arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, Object arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, boolean arg2, Object arg3, Object arg4, boolean arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, int arg3, Object arg4, long arg5, long arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3, int arg4, Object arg5, long arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(boolean arg0, Object arg1, long arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4, Object arg5, Object arg6, boolean arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }
}
