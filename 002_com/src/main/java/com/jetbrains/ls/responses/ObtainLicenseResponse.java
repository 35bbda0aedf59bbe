package com.jetbrains.ls.responses;

/** The licence server's answer to a licence request; its message is checked before it is taken. */
public class ObtainLicenseResponse extends AbstractResponse {
}
