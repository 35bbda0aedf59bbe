// Stand-in for the rd IDE model's ColorId (theme colours a client knows): only the members this project calls.
package com.jetbrains.rd.ide.model;

public enum ColorId { BalloonBorder, PopupInformationBg, PopupWarningBg, PopupErrorBg }
