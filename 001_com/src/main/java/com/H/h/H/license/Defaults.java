package com.H.h.H.license;

// Constants of the licence check. The verification key was stored encoded and its data is not in the
// sources, so asking for it fails, and no signature that needs it is accepted.
final class Defaults {
   static String verificationKey() {
      throw new IllegalStateException("the licence verification key is not in the sources");
   }
}
