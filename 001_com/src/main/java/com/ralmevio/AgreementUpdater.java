package com.ralmevio;

import com.norsarix.bridge.RecordSource;
import com.H.h.H.license.EncodedAssetData;
import com.H.h.H.license.StringDecoder;
import com.H.h.H.license.Settings;
import com.plugin.account.model.AssetData;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.J.H.x;
import com.jetbrains.J.H.z;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {

  private static final Logger logger;

  @NotNull
  private final String productCode;
  @NotNull
  private final String agreementCode;
  private final long buildDate;
  private final boolean eap;

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  static {
    long key = 76852781142351L;
    String[] table = new String[22];
    int count = 0;
    // The string table is packed in two segments of length-prefixed chunks, each with its own mask.
    String data = "";
    int length = data.length();
    char chunkLength = 8;
    int position = -1;
    int mask = 61;
    boolean lastSegment = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        switch (index % 7) {
          case 0: salt = 103; break;
          case 1: salt = 66; break;
          case 2: salt = 66; break;
          case 3: salt = 85; break;
          case 4: salt = 77; break;
          case 5: salt = 107; break;
          default: salt = 46; break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      }
      while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += chunkLength) < length) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastSegment) {
        break;
      }
      data = "";
      length = data.length();
      chunkLength = 6;
      position = -1;
      mask = 22;
      lastSegment = true;
    }
    encryptedStrings = table;
    decryptedStrings = new String[22];
    logger = Logger.getInstance(decryptString(1363652280 - 6402, -1363652280 - -5108, (int) key));
  }

  public AgreementUpdater(@NotNull String productCode,
                          @NotNull String agreementCode,
                          long key) {
    this.productCode = productCode;
    this.agreementCode = agreementCode;
    ApplicationInfoEx applicationInfo = ApplicationInfoImpl.getShadowInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat(decryptString(-387705060 - -(char) -9853, 387705060 - (char) -21749, (int) key), Locale.US);
    Date majorReleaseBuildDate = applicationInfo.getMajorReleaseBuildDate().getTime();
    this.buildDate = Long.parseLong(dateFormat.format(majorReleaseBuildDate));
    eap = applicationInfo.isEAP();
  }

  @NotNull
  private Version acceptedVersion() {
    Version acceptedVersion = EndUserAgreement.getAcceptedVersion(agreementCode);
    return acceptedVersion;
  }

  public void updateAgreement(long key) {
    long requestKey = key ^ 0x203612559f26L;
    Version acceptedVersion = acceptedVersion();
    if (acceptedVersion.isUnknown()) {
      return;
    }
    logger.info(decryptString(-633985590 - -28072, 633985590 - (char) -12874, (int) key) + agreementCode
                + decryptString(-633985590 - -28071, -633985590 - -27870, (int) key));

    try {
      String licenseId = null;
      AssetData assetData = RecordSource.getInstance().getCurrent().getAssetData();
      String email = Settings.getInstance().getAccount().getEmail();
      if (assetData instanceof EncodedAssetData) {
        EncodedAssetData encodedAssetData = (EncodedAssetData) assetData;
        if (email == null) email = encodedAssetData.getEmail();
        licenseId = encodedAssetData.getLicenseId();
      }
      try {
        fetchAgreement(requestKey, acceptedVersion, licenseId, email);
      }
      catch (Throwable e) {
        // failures of the update are ignored
      }
    }
    catch (Throwable e) {
      // failures while reading the license data are ignored
    }
  }

  private void fetchAgreement(@NotNull long options,
                              @NotNull @Nullable Version version,
                              @Nullable String licenseId,
                              @Nullable String email) throws IOException, x {
    // the request parameters are packed into the derived key
    long requestKey = options ^ 0x21ed0d838893L;
    String statusMessage = null;
    try {
      try {
        ObtainAgreementResponse response = z.J(productCode, (char) (requestKey >>> 48), agreementCode, version.toString(), licenseId, email, null, (int) (requestKey << 16 >>> 32), buildDate, (int) (requestKey << 48 >>> 48), eap);
        ResponseCode code = (ResponseCode) invokeResolved(-3974062873097503867L, options, response);
        if (code == ResponseCode.OK) {
          String content = (String) invokeResolved(-3973886503085412169L, options, response);
          if (content != null && !content.isEmpty()) {
            logger.info(decryptString(-933087330 - -(char) -11080, 932956260 + (char) -1289, (int) options) + agreementCode
                        + decryptString(-933087330 - -(char) -11085, 932956260 + (char) -3903, (int) options));
            EndUserAgreement.updateContent(agreementCode, content);
          }
          else {
            logger.info(decryptString(-933087330 - -(char) -11086, 932956260 + (char) -13702, (int) options) + agreementCode
                        + decryptString(-933087330 - -(char) -11083, 933087330 - (char) -8157, (int) options));
          }
        }
        else {
          statusMessage = (String) invokeResolved(-3973987109145021641L, options, response);
        }
      }
      catch (IOException | x e) {
        statusMessage = e.getMessage();
        throw e;
      }
    }
    catch (Throwable e) {
      if (statusMessage != null)
        logger.info(decryptString(-933087330 - -(char) -11074, -933087330 - -(char) -8509, (int) options) + agreementCode
                    + decryptString(-933087330 - -(char) -11071, 932956260 + (char) -732, (int) options) + statusMessage);
      throw e;
    }
    if (statusMessage != null)
      logger.info(decryptString(-933087330 - -(char) -11084, -933087330 - -(char) -13147, (int) options) + agreementCode
                  + decryptString(-933087330 - -(char) -11073, -933087330 - -(char) -7671, (int) options) + statusMessage);
  }

  // Calls a response method that is looked up by key; exceptions of the call are rethrown unchanged.
  private static Object invokeResolved(long methodKey, long key, Object target) {
    Object[] arguments = StringDecoder.empty();
    Method method = StringDecoder.resolve(methodKey, key);
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  private static String decryptString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffc4f2) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 95; break;
        case 1: offset = 226; break;
        case 2: offset = 56; break;
        case 3: offset = 62; break;
        case 4: offset = 150; break;
        case 5: offset = 236; break;
        case 6: offset = 190; break;
        case 7: offset = 156; break;
        case 8: offset = 92; break;
        case 9: offset = 148; break;
        case 10: offset = 110; break;
        case 11: offset = 80; break;
        case 12: offset = 55; break;
        case 13: offset = 184; break;
        case 14: offset = 47; break;
        case 15: offset = 222; break;
        case 16: offset = 248; break;
        case 17: offset = 134; break;
        case 18: offset = 78; break;
        case 19: offset = 165; break;
        case 20: offset = 34; break;
        case 21: offset = 199; break;
        case 22: offset = 133; break;
        case 23: offset = 23; break;
        case 24: offset = 15; break;
        case 25: offset = 73; break;
        case 26: offset = 49; break;
        case 27: offset = 241; break;
        case 28: offset = 158; break;
        case 29: offset = 200; break;
        case 30: offset = 159; break;
        case 31: offset = 167; break;
        case 32: offset = 35; break;
        case 33: offset = 192; break;
        case 34: offset = 143; break;
        case 35: offset = 149; break;
        case 36: offset = 173; break;
        case 37: offset = 46; break;
        case 38: offset = 153; break;
        case 39: offset = 172; break;
        case 40: offset = 185; break;
        case 41: offset = 181; break;
        case 42: offset = 113; break;
        case 43: offset = 127; break;
        case 44: offset = 107; break;
        case 45: offset = 141; break;
        case 46: offset = 63; break;
        case 47: offset = 24; break;
        case 48: offset = 239; break;
        case 49: offset = 151; break;
        case 50: offset = 223; break;
        case 51: offset = 204; break;
        case 52: offset = 37; break;
        case 53: offset = 118; break;
        case 54: offset = 101; break;
        case 55: offset = 138; break;
        case 56: offset = 186; break;
        case 57: offset = 36; break;
        case 58: offset = 30; break;
        case 59: offset = 72; break;
        case 60: offset = 94; break;
        case 61: offset = 105; break;
        case 62: offset = 3; break;
        case 63: offset = 179; break;
        case 64: offset = 71; break;
        case 65: offset = 28; break;
        case 66: offset = 147; break;
        case 67: offset = 19; break;
        case 68: offset = 228; break;
        case 69: offset = 88; break;
        case 70: offset = 67; break;
        case 71: offset = 207; break;
        case 72: offset = 139; break;
        case 73: offset = 135; break;
        case 74: offset = 250; break;
        case 75: offset = 96; break;
        case 76: offset = 115; break;
        case 77: offset = 124; break;
        case 78: offset = 246; break;
        case 79: offset = 243; break;
        case 80: offset = 77; break;
        case 81: offset = 114; break;
        case 82: offset = 175; break;
        case 83: offset = 155; break;
        case 84: offset = 146; break;
        case 85: offset = 65; break;
        case 86: offset = 209; break;
        case 87: offset = 177; break;
        case 88: offset = 247; break;
        case 89: offset = 22; break;
        case 90: offset = 161; break;
        case 91: offset = 201; break;
        case 92: offset = 70; break;
        case 93: offset = 227; break;
        case 94: offset = 4; break;
        case 95: offset = 217; break;
        case 96: offset = 74; break;
        case 97: offset = 194; break;
        case 98: offset = 238; break;
        case 99: offset = 32; break;
        case 100: offset = 188; break;
        case 101: offset = 202; break;
        case 102: offset = 187; break;
        case 103: offset = 196; break;
        case 104: offset = 81; break;
        case 105: offset = 39; break;
        case 106: offset = 244; break;
        case 107: offset = 66; break;
        case 108: offset = 242; break;
        case 109: offset = 252; break;
        case 110: offset = 206; break;
        case 111: offset = 51; break;
        case 112: offset = 27; break;
        case 113: offset = 144; break;
        case 114: offset = 132; break;
        case 115: offset = 7; break;
        case 116: offset = 108; break;
        case 117: offset = 5; break;
        case 118: offset = 68; break;
        case 119: offset = 208; break;
        case 120: offset = 234; break;
        case 121: offset = 18; break;
        case 122: offset = 142; break;
        case 123: offset = 221; break;
        case 124: offset = 87; break;
        case 125: offset = 64; break;
        case 126: offset = 168; break;
        case 127: offset = 52; break;
        case 128: offset = 170; break;
        case 129: offset = 128; break;
        case 130: offset = 255; break;
        case 131: offset = 58; break;
        case 132: offset = 140; break;
        case 133: offset = 232; break;
        case 134: offset = 249; break;
        case 135: offset = 10; break;
        case 136: offset = 210; break;
        case 137: offset = 54; break;
        case 138: offset = 235; break;
        case 139: offset = 253; break;
        case 140: offset = 79; break;
        case 141: offset = 131; break;
        case 142: offset = 251; break;
        case 143: offset = 75; break;
        case 144: offset = 13; break;
        case 145: offset = 220; break;
        case 146: offset = 45; break;
        case 147: offset = 231; break;
        case 148: offset = 137; break;
        case 149: offset = 33; break;
        case 150: offset = 163; break;
        case 151: offset = 211; break;
        case 152: offset = 98; break;
        case 153: offset = 57; break;
        case 154: offset = 26; break;
        case 155: offset = 53; break;
        case 156: offset = 229; break;
        case 157: offset = 166; break;
        case 158: offset = 60; break;
        case 159: offset = 104; break;
        case 160: offset = 44; break;
        case 161: offset = 6; break;
        case 162: offset = 119; break;
        case 163: offset = 20; break;
        case 164: offset = 145; break;
        case 165: offset = 31; break;
        case 166: offset = 198; break;
        case 167: offset = 189; break;
        case 168: offset = 121; break;
        case 169: offset = 245; break;
        case 170: offset = 16; break;
        case 171: offset = 12; break;
        case 172: offset = 97; break;
        case 173: offset = 83; break;
        case 174: offset = 180; break;
        case 175: offset = 122; break;
        case 176: offset = 126; break;
        case 177: offset = 50; break;
        case 178: offset = 230; break;
        case 179: offset = 162; break;
        case 180: offset = 182; break;
        case 181: offset = 197; break;
        case 182: offset = 103; break;
        case 183: offset = 164; break;
        case 184: offset = 48; break;
        case 185: offset = 85; break;
        case 186: offset = 216; break;
        case 187: offset = 76; break;
        case 188: offset = 214; break;
        case 189: offset = 40; break;
        case 190: offset = 8; break;
        case 191: offset = 0; break;
        case 192: offset = 219; break;
        case 193: offset = 91; break;
        case 194: offset = 109; break;
        case 195: offset = 90; break;
        case 196: offset = 21; break;
        case 197: offset = 125; break;
        case 198: offset = 193; break;
        case 199: offset = 169; break;
        case 200: offset = 237; break;
        case 201: offset = 102; break;
        case 202: offset = 2; break;
        case 203: offset = 106; break;
        case 204: offset = 41; break;
        case 205: offset = 29; break;
        case 206: offset = 82; break;
        case 207: offset = 43; break;
        case 208: offset = 154; break;
        case 209: offset = 191; break;
        case 210: offset = 215; break;
        case 211: offset = 171; break;
        case 212: offset = 123; break;
        case 213: offset = 203; break;
        case 214: offset = 14; break;
        case 215: offset = 86; break;
        case 216: offset = 111; break;
        case 217: offset = 25; break;
        case 218: offset = 254; break;
        case 219: offset = 120; break;
        case 220: offset = 212; break;
        case 221: offset = 129; break;
        case 222: offset = 11; break;
        case 223: offset = 42; break;
        case 224: offset = 176; break;
        case 225: offset = 183; break;
        case 226: offset = 100; break;
        case 227: offset = 225; break;
        case 228: offset = 117; break;
        case 229: offset = 213; break;
        case 230: offset = 116; break;
        case 231: offset = 178; break;
        case 232: offset = 93; break;
        case 233: offset = 112; break;
        case 234: offset = 174; break;
        case 235: offset = 99; break;
        case 236: offset = 61; break;
        case 237: offset = 136; break;
        case 238: offset = 240; break;
        case 239: offset = 59; break;
        case 240: offset = 1; break;
        case 241: offset = 157; break;
        case 242: offset = 224; break;
        case 243: offset = 195; break;
        case 244: offset = 38; break;
        case 245: offset = 84; break;
        case 246: offset = 89; break;
        case 247: offset = 69; break;
        case 248: offset = 152; break;
        case 249: offset = 233; break;
        case 250: offset = 160; break;
        case 251: offset = 17; break;
        case 252: offset = 130; break;
        case 253: offset = 218; break;
        case 254: offset = 205; break;
        default: offset = 9; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - offset;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - offset;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
