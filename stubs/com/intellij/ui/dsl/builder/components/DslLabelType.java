// Stand-in for the IntelliJ Platform's DslLabelType: only the members this project calls.
package com.intellij.ui.dsl.builder.components;

public enum DslLabelType { LABEL, COMMENT }
