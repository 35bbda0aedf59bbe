package com.intellij.ide.dialogs;

/** What is done on the UI thread with the result of a finished future (see RemoteAppFacade#runLater). */
public interface ApplicationAction {
  void perform(Object result);
}
