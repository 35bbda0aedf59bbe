// Stand-in for the IntelliJ Platform's @Service marker.
package com.intellij.openapi.components;

public @interface Service {
  Level[] value() default {};

  enum Level { APP, PROJECT }
}
