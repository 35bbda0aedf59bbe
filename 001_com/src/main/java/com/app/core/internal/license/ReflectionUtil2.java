package com.app.core.internal.license;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/*
 * Resolves encoded class, field and method references and packs
 * argument arrays.
 */
public class ReflectionUtil2 {

    private static final Object[] cache;        
    private static final String[] decodedCache;
    private static final String[] encodedStrings;
    private static final String[] decodedCache2;
    
    private static java.lang.Class resolveClass(long s1, long s2) {

        Class clazz = null;
        Object obj = null;
        int i = decodeAndCache(s1, s2);
        obj = cache[i];
        try {
            if (obj instanceof String) {
                cache[i] = clazz = Class.forName(decodedCache[i]);
            } else {
                clazz = (Class)obj;
            }
        } catch (Exception e) {
            throw new RuntimeException(e.toString()); }
        return clazz;
    }
    
    private static java.lang.reflect.Field resolveDeclaredField(Class clazz, String name, Class type) {
        Field[] fields = clazz.getDeclaredFields();
        Field f;
        for (int i = 0; i < fields.length; i++) {
            f = fields[i];
            if (f.getName().equals(name) && f.getType() == type) return f; }
        return null; }

    private static java.lang.reflect.Field resolveField(Class clazz, String name, Class type) {
        Field f = resolveDeclaredField(clazz, name, type);
        if (f != null) return f;
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null)
            for (int i = 0; i < interfaces.length; i++) {
                f = resolveField(interfaces[i], name, type);
                if (f != null) return f; }
        return null; }

    public static java.lang.reflect.Field resolveField(long s1, long s2) {
    
        int i = decodeAndCache(s1, s2);
        Object obj = cache[i];
    
        if (obj instanceof String) {
            Field field = null;
            StringBuffer buffer = null;
            // owner class key, field name and field type key, separated by '\b'
            String arg = decodedCache[i];
            int d = arg.indexOf('\b');
            Class clazz = resolveClass(Long.parseLong(arg.substring(0, d), 36), 0L);
            int d2 = d + 1;
            d = arg.indexOf('\b', d2);
            String name = arg.substring(d2, d);
            Class type = resolveClass(Long.parseLong(arg.substring(d + 1), 36), 0L);
            Class clazz2 = clazz;
            do {
                field = resolveDeclaredField(clazz2, name, type);
                if (field != null) {
                    cache[i] = field;
                    return field; }
                Class[] interfaces = clazz2.getInterfaces();
                if (interfaces != null)
                    for (int j = 0; j < interfaces.length; j++) {
                        field = resolveField(interfaces[j], name, type);
                        if (field != null) {
                            cache[i] = field;
                            return field;} }
                if (clazz2.getName().equals("java.lang.Object")) {
                    buffer = new StringBuffer();
                    buffer.append("NoSuchFieldException in ").append(
                        clazz.getName()).append(' ').append(
                        type.getName()).append(' ').append(name);
                    throw new RuntimeException(buffer.toString()); }
                if ((clazz2 = clazz2.getSuperclass()) == null)
                    clazz2 = resolveClass(206662245414068L, 0L);
            } while (true);
        } else {
            return (Field)obj; }
    }

    private static java.lang.reflect.Method resolveDeclaredMethod(Class clazz, String name, Class returnType, int numArgs, Class[] args) {

        Method[] methods = clazz.getDeclaredMethods();
        Class[] tmpArgs;
        int i, j;
        Method m;
        for (i = 0; i < methods.length; i++) {
            m = methods[i];
            if (m.getName().equals(name) && m.getReturnType() == returnType) {
                tmpArgs = m.getParameterTypes();
                if(tmpArgs.length == numArgs) {
                    for (j = 0; j < numArgs; j++) {
                        if (tmpArgs[j] != args[j]) break;}
                    if (j == numArgs) return m; } } }
        return null; }

    private static java.lang.reflect.Method resolveMethod(Class clazz, String name, Class returnType, int numArgs, Class[] args) {
        Method m = resolveDeclaredMethod(clazz, name, returnType, numArgs, args);
        if (m != null) return m;
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null)
            for (int i = 0; i < interfaces.length; i++) {
                m = resolveMethod(interfaces[i], name, returnType, numArgs, args);
                if (m != null) return m; }
        return null; }

    public static java.lang.reflect.Method resolveMethod(long s1, long s2) {

        int i = decodeAndCache(s1, s2);
        Object obj = cache[i];
    
        if (obj instanceof String) {
            Method m = null;
            StringBuffer buffer = null;
            String arg = decodedCache[i];
            int d = arg.indexOf('\b');
            Class clazz = resolveClass(Long.parseLong(arg.substring(0, d), 36), 0L);
            int d2 = d + 1;
            d = arg.indexOf('\b', d2);
            String name = arg.substring(d2, d);
            int count = -1, len;
            // count the type keys after the method name
            d2 = d;
            do {
                ++count; ++d2;
            } while ((d2 = arg.indexOf('\b', d2)) > -1);
            Class[] args = new Class[len = count - 1];
            int c = 0;
            Class returnType = null;
            // parameter type keys come first, the last key is the return type
            for(d2=d+1; c<count; ++c) {
                d = arg.indexOf('\b', d2);
                returnType = resolveClass(Long.parseLong(arg.substring(d2, d), 36), 0L);
                if(c<len) args[c] = returnType;
                // move past the separator
                d2 = d + 1;
            }
            Class clazz2 = clazz;
            while (true) {
                m = resolveDeclaredMethod(clazz2, name, returnType, len, args);
                if (m != null) {
                    cache[i] = m;
                    return m; }
                if (clazz2.getName().equals("java.lang.Object")) break;
                if ((clazz2 = clazz2.getSuperclass()) == null) {
                    resolveClass(206662245414068L, 0L);
                    break; } }
            clazz2 = clazz;
            do {
                Class[] interfaces = clazz2.getInterfaces();
                if (interfaces != null)
                    for (int j = 0; j < interfaces.length; j++) {
                        m = resolveMethod(interfaces[j], name, returnType, len, args);
                        if (m != null) {
                            cache[i] = m;
                            return m; } }
                if (clazz2.getName().equals("java.lang.Object")) break;
                if ((clazz2 = clazz2.getSuperclass()) == null)
                    clazz2 = resolveClass(206662245414068L, 0L); }
            while (true);
            buffer = new StringBuffer();
            buffer.append("NoSuchMethodException in ").append(
                clazz.getName()).append(' ').append(
                returnType.getName()).append(' ').append(name)
                .append('(');
            for(c=0; c<len; ++c) {
                buffer.append(args[c].getName());
                if(c+1<len) { buffer.append(", "); } }
            buffer.append(')');
            throw new RuntimeException(buffer.toString());
        } else return (Method)obj; }

    public static Object[] packArgs() {return new Object[]{};}

    public static Object[] packArgs(boolean arg0) {return new Object[]{arg0};}

    public static Object[] packArgs(Object arg0, Object arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0) {return new Object[]{arg0};}

    public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, int arg4, int arg5, Object arg6, Object arg7) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};}

    public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3, Object arg4, Object arg5) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};}

    public static Object[] packArgs(long arg0) {return new Object[]{arg0};}

    public static Object[] packArgs(Object arg0, long arg1, Object arg2) {return new Object[]{arg0, arg1, arg2};}

    public static Object[] packArgs(int arg0) {return new Object[]{arg0};}

    public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int arg7, long arg8, int arg9, boolean arg10) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10};}

    public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(Object arg0, long arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, Object arg1, int arg2, Object arg3, char arg4, long arg5, int arg6, int arg7, int arg8) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};}

    public static Object[] packArgs(Object arg0, Object arg1, long arg2, int arg3, Object arg4, long arg5, Object arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    public static Object[] packArgs(Object arg0, Object arg1, int arg2, long arg3, Object arg4, long arg5, Object arg6, Object arg7) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};}

    public static Object[] packArgs(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    public static Object[] packArgs(boolean arg0, boolean arg1, boolean arg2, int arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(long arg0, Object arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, int arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, long arg1, long arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(int arg0, Object arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(boolean arg0, boolean arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2) {return new Object[]{arg0, arg1, arg2};}

    public static Object[] packArgs(char arg0, int arg1, int arg2) {return new Object[]{arg0, arg1, arg2};}

    public static Object[] packArgs(int arg0, int arg1) {return new Object[]{arg0, arg1};}

    public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3, Object arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3, Object arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    public static Object[] packArgs(Object arg0, int arg1, Object arg2) {return new Object[]{arg0, arg1, arg2};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6, long arg7) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};}

    public static Object[] packArgs(Object arg0, Object arg1, int arg2, char arg3, int arg4, boolean arg5, Object arg6, int arg7, int arg8) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};}

    public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3) {return new Object[]{arg0, arg1, arg2, arg3};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, long arg3, Object arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, int arg3, long arg4, Object arg5, long arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    public static Object[] packArgs(Object arg0, int arg1, Object arg2, long arg3, long arg4) {return new Object[]{arg0, arg1, arg2, arg3, arg4};}

    public static Object[] packArgs(Object arg0, Object arg1, long arg2) {return new Object[]{arg0, arg1, arg2};}

    public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};}

    public static Object[] packArgs(Object arg0, Object arg1, char arg2, Object arg3, int arg4, Object arg5, int arg6) {return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};}

    public static Object[] packArgs(Object arg0, boolean arg1) {return new Object[]{arg0, arg1};}

}
