package com.H.h.H.license;

// The obfuscator's switches LicenseToken branches on; fixed at class load to the checking path.
final class BuildConfig {
   private static final boolean SKIP = false;

   static boolean skipChecks() {
      return SKIP;
   }

   static boolean checksEnabled() {
      return !SKIP;
   }
}
