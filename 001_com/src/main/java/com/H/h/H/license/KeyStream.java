package com.H.h.H.license;

import java.io.ByteArrayInputStream;

// The signed content of a licence token, read by the signature check.
final class KeyStream extends ByteArrayInputStream {
   final LicenseToken token;

   KeyStream(LicenseToken token, byte[] content) {
      super(content);
      this.token = token;
   }
}
