// Stand-in for the IntelliJ Platform's ModuleUtilCore: a project's modules are the *.iml files in its folder; an element
// belongs to the module whose folder holds its file most closely.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ModuleUtilCore {
  private ModuleUtilCore() {}

  static List<Module> modules(Project project) {
    List<Module> result = new ArrayList<>();
    String base = project.getBasePath();
    File[] files = base == null ? null : new File(base).listFiles((dir, name) -> name.endsWith(".iml"));
    if (files != null) for (File file : files) result.add(new Module(file.getPath()));
    return result;
  }

  public static Module findModuleForPsiElement(PsiElement element) {
    PsiFileSystemItem item = element instanceof PsiFileSystemItem fsItem ? fsItem : element.getContainingFile();
    if (item == null) return null;
    Module best = null;
    for (Module module : modules(item.getProject())) {
      String root = new File(module.getModuleFilePath()).getParent();
      if (item.getVirtualFile().getPath().startsWith(root) && (best == null || root.length() > new File(best.getModuleFilePath()).getParent().length())) best = module;
    }
    return best;
  }
}
