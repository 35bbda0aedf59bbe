/*
 * Sets up an application whose only service is the local app session and marks that session
 * connected. It then saves all documents. The request executor for the session must have queued
 * exactly one request, an RdSaveAllRequest.
 */
package com.jetbrains.thinclient.document;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.client.ClientSessionsUtil;
import com.intellij.openapi.client.LocalAppSession;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.jetbrains.rd.ide.model.RdSaveAllRequest;
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor;
import java.util.Map;
import org.junit.jupiter.api.Test;

class FrontendSaveAllDocumentsTest {
  @Test
  void savingAllDocumentsAsksTheHostToSaveAllToo() throws Exception {
    IdeaPluginDescriptor.load();
    // The map binds the LocalAppSession service name to that same class, so the current session
    // resolves to a LocalAppSession.
    ApplicationManager.setApplication(new Application(Map.of(LocalAppSession.class.getName(), LocalAppSession.class.getName())));
    LocalAppSession session = ClientSessionsUtil.INSTANCE.getCurrentSession(ApplicationManager.getApplication());
    // Marked connected before saving, since the assertions expect the save to be forwarded to the
    // host.
    session.connected.set(true);

    FileDocumentManager.getInstance().saveAllDocuments();

    FrontendAsyncRequestExecutor executor = FrontendAsyncRequestExecutor.getInstance(session);
    assertInstanceOf(RdSaveAllRequest.class, executor.sent.poll());
    // A second poll returning null shows no further request was queued.
    assertNull(executor.sent.poll());
  }
}
