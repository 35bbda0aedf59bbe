// Stand-in for the IntelliJ Platform's DocumentationLinkHandler: resolves a link in documentation to the target it names.
package com.intellij.platform.backend.documentation;

import com.intellij.openapi.extensions.ExtensionPointName;

public interface DocumentationLinkHandler {
  ExtensionPointName<DocumentationLinkHandler> EP_NAME = new ExtensionPointName<>("com.intellij.platform.backend.documentation.linkHandler");

  DocumentationTarget resolveLink(DocumentationTarget target, String url);
}
