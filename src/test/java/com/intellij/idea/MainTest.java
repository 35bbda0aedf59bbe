package com.intellij.idea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService;
import com.intellij.cwm.plugin.license.CwmSessionService;
import com.intellij.cwm.plugin.license.LicenseChecker2;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.jupiter.api.Test;

class MainTest {
  @Test
  void startsThePluginThroughPluginXmlBehindTheLicenceCheck() throws InterruptedException {
    // No valid licence here (the licence server stand-in refuses, and the check cannot even reach it), so Code With Me is off.
    assertFalse(LicenseChecker2.INSTANCE.isLicensed());
    assertFalse(CodeWithMeAvailabilityService.INSTANCE.isAvailable());

    List<String> report = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
      (scope, continuation) -> Main.INSTANCE.start(List.of("remoteDevHost", "-p", "0"), continuation));

    assertEquals("plugin com.jetbrains.codeWithMe loaded from META-INF/plugin.xml", report.get(0));
    // Every project activity plugin.xml registers ran on the opened project...
    for (String activity : List.of("RdServerOnProjectOpen", "CodeWithMeToolbarUpdaterProjectActivity", "UpdateWidgetsProjectActivity")) {
      assertTrue(report.stream().anyMatch(line -> line.contains(activity + ".execute(") && line.endsWith(": returned")), activity);
    }
    // ...but without a licence no session listens and the Code With Me action stays disabled.
    assertFalse(CwmSessionService.Companion.isActive());
    assertTrue(report.contains("com.intellij.cwm.plugin.actions.CodeWithMeToggleAction (action CodeWithMe.Toggle): updated: disabled, so not performed"));
    // The toolbar's actions are offered too, and stay disabled for the same reason.
    for (String action : List.of("CWMLearnMoreAction", "CurrentLeadUnfollowAction", "EscUnfollowUserAction", "ForceOthersToFollowAction",
                                 "SingleJumpToCursorAction", "SingleUserFollowAction")) {
      assertTrue(report.contains("com.intellij.cwm.plugin.common.toolbar." + action + " (action " + action + "): updated: disabled, so not performed"), action);
    }
  }
}
