package com.jetbrains.rd.platform.codeWithMe.lux.util

/** Sets the named field of the object, declared in its class or a superclass, whatever its visibility. */
fun setField(target: Any, fieldName: String, value: Any?) {
  var type: Class<*>? = target.javaClass
  while (type != null) {
    val field = type.declaredFields.firstOrNull { it.name == fieldName }
    if (field != null) {
      field.isAccessible = true
      field.set(target, value)
      return
    }
    type = type.superclass
  }
  throw NoSuchFieldException(fieldName)
}
