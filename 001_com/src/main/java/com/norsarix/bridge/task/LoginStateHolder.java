package com.norsarix.bridge.task;

import com.H.h.H.dialog.DialogText;
import com.H.h.H.license.ConsentResult;

// The wait for the sign-in to be confirmed after a session: over once the result is in or it was cancelled.
final class LoginStateHolder extends TaskBase {
  private volatile boolean finished;

  LoginStateHolder(EventSourceImpl source) {
    super(source);
  }

  @Override
  protected void execute(ConsentResult<DialogText> result) {
    finished = true;
    notifyListeners((char) 0, 0, 0);
  }

  @Override
  public boolean isFinished(long key) {
    return finished;
  }

  @Override
  public void cancelFuture(long key) {
    finished = true;
  }

  @Override
  void notifyListeners(char keyHigh, int keyMiddle, int keyLow) {
    listeners.forEach(listener -> listener.onEvent(keyHigh, keyMiddle, keyLow, this));
  }
}
