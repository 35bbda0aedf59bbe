package com.plugin.ide.core.license;

// The state a licence server answered for a licence.
public interface ILicenseState {
}
