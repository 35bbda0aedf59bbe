// Stand-in for the IntelliJ Platform's ShowTrialSurveyOption (an A/B experiment switch): only the members this project
// calls. No experiment groups are assigned here; the option is on where -Dide.show.trial.survey=true is set.
package com.intellij.platform.experiment.ab.temporary;

public final class ShowTrialSurveyOption {
  public static boolean isTrialSurveyEnabled() {
    return Boolean.getBoolean("ide.show.trial.survey");
  }
}
