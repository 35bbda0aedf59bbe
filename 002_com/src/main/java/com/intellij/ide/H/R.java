package com.intellij.ide.H;

import com.intellij.J.H.I;
import com.intellij.ide.J.B;
import com.intellij.ide.J.J.U;
import com.intellij.ide.J.Q;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.H.H.x;
import com.jetbrains.codeWithMe.model.y;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class R {
  private static final Logger LOG;
  private static final String label;

  @NotNull
  private final String productCode;
  @NotNull
  private final String agreementId;
  private final long buildDate;
  private final boolean eap;

  public R(@NotNull String productCode, @NotNull String agreementId) {
    long key = 45066994088856L;
    this.productCode = productCode;
    this.agreementId = agreementId;

    ApplicationInfoEx info = ApplicationInfoImpl.getShadowInstance();
    buildDate = Long.parseLong(new SimpleDateFormat(decodeString(97778220 - 22003, -97778220 - -27695, (int) key), Locale.US)
                                 .format(info.getMajorReleaseBuildDate().getTime()));
    eap = info.isEAP();
  }

  private @NotNull Version loadAcceptedVersion() {
    Version savedVersion = EndUserAgreement.getAcceptedVersion(agreementId);
    return savedVersion;
  }

  public void checkForUpdate() {
    long key = 87467767594551L;
    Version savedVersion = loadAcceptedVersion();
    if (!savedVersion.isUnknown()) {
      LOG.info(decodeString(-758633160 - -29791, -758633160 - -30293, (int) key) + agreementId
               + decodeString(-758633160 - -29788, 758633160 - 29116, (int) key));
    }
    else {
      return;
    }
    // Any failure while collecting the data or requesting the agreement is ignored.
    try {
      String user = null;
      Object[] args;
      Method method;

      // The calls below are resolved by key at runtime.
      args = y.a(key ^ 0x25d8f47f593eL);
      method = y.d(9177554092703372961L, key);
      B attribute;
      try {
        attribute = (B)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = y.a(key ^ 0x257717935893L);
      method = y.d(9190631617986979941L, key);
      Q clientState;
      try {
        clientState = (Q)method.invoke(attribute, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = y.a(key ^ 0x21f351d3ac3bL);
      method = y.d(9202577311740387358L, key);
      I assetSource;
      try {
        assetSource = (I)method.invoke(clientState, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = y.a(key ^ 0x5fcfb6628cefL);
      method = y.d(8950854988515975586L, key);
      Object clientAssetManager;
      try {
        clientAssetManager = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = y.a(key ^ 0x63a3769c362cL);
      method = y.d(9186030903165806763L, key);
      Object tokenSource;
      try {
        tokenSource = method.invoke(clientAssetManager, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = y.d();
      method = y.d(9186157516724785866L, key);
      String token;
      try {
        token = (String)method.invoke(tokenSource, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (assetSource instanceof U) {
        U asset = (U)assetSource;
        if (token == null) {
          args = y.a(key ^ 0x71f0f0bf79eL);
          method = y.d(9207667341762730206L, key);
          try {
            token = (String)method.invoke(asset, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = y.a(key ^ 0x14f0e38f6791L);
        method = y.d(9204172237094668544L, key);
        try {
          user = (String)method.invoke(asset, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      requestAgreement(savedVersion, user, token);
    }
    catch (Throwable ignored) {
    }
  }

  private void requestAgreement(@NotNull Version savedVersion,
                                @Nullable String user,
                                @Nullable String token) throws IOException, x {
    long key = 58286404024341L;
    String acceptedBy = null;
    try {
      try {
        Object[] args = y.a(productCode,
                            agreementId,
                            savedVersion.toString(),
                            user,
                            token,
                            null,
                            buildDate,
                            eap,
                            key ^ 0x4eca0139492cL);
        Method method = y.d(4179184777196304097L, key);
        final ObtainAgreementResponse obtainAgreementResponse;
        try {
          obtainAgreementResponse = (ObtainAgreementResponse)method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = y.d();
        method = y.d(4316020718530105430L, key);
        ResponseCode responseCode;
        try {
          responseCode = (ResponseCode)method.invoke(obtainAgreementResponse, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (responseCode == ResponseCode.OK) {
          args = y.d();
          method = y.d(4315603052917957749L, key);
          String content;
          try {
            content = (String)method.invoke(obtainAgreementResponse, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (content != null && !content.isEmpty()) {
            LOG.info(decodeString(597154920 + 2895, 597154920 - 6638, (int) key) + agreementId
                     + decodeString(597154920 + 2888, -597154920 - -19932, (int) key));
            EndUserAgreement.updateContent(agreementId, content);
          }
          else {
            LOG.info(decodeString(597154920 + 2889, 597154920 + 359, (int) key) + agreementId
                     + decodeString(597154920 + 2890, 597154920 + 2584, (int) key));
          }
        }
        else {
          args = y.d();
          method = y.d(4316134015822094641L, key);
          try {
            acceptedBy = (String)method.invoke(obtainAgreementResponse, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IOException | x e) {
        acceptedBy = e.getMessage();
        throw e;
      }
    }
    catch (Throwable e) {
      if (acceptedBy != null) {
        LOG.info(decodeString(597154920 + 2901, 597154920 - 17142, (int) key) + agreementId
                 + decodeString(597154920 + 2902, 597154920 + 1462, (int) key) + acceptedBy);
      }
      throw rethrow(e);
    }
    if (acceptedBy != null) {
      LOG.info(decodeString(597154920 + 2891, -597154920 - -6937, (int) key) + agreementId
               + decodeString(597154920 + 2900, 597154920 - 7492, (int) key) + acceptedBy);
    }
  }

  private static String decodeString(int i, int j, int k) {
    int index = (i ^ k ^ 0xffffdfa1) & 0xffff;
    if (decodedCache[index] == null) {
      char[] a = encodedStrings[index].toCharArray();
      int s;
      switch (a[0] & 0xff) {
        case 0:s=197;break;
        case 1:s=165;break;
        case 2:s=144;break;
        case 3:s=23;break;
        case 4:s=245;break;
        case 5:s=146;break;
        case 6:s=83;break;
        case 7:s=172;break;
        case 8:s=18;break;
        case 9:s=24;break;
        case 10:s=75;break;
        case 11:s=149;break;
        case 12:s=104;break;
        case 13:s=249;break;
        case 14:s=188;break;
        case 15:s=124;break;
        case 16:s=193;break;
        case 17:s=28;break;
        case 18:s=66;break;
        case 19:s=215;break;
        case 20:s=213;break;
        case 21:s=105;break;
        case 22:s=121;break;
        case 23:s=242;break;
        case 24:s=117;break;
        case 25:s=87;break;
        case 26:s=136;break;
        case 27:s=226;break;
        case 28:s=217;break;
        case 29:s=127;break;
        case 30:s=94;break;
        case 31:s=32;break;
        case 32:s=253;break;
        case 33:s=232;break;
        case 34:s=230;break;
        case 35:s=223;break;
        case 36:s=130;break;
        case 37:s=95;break;
        case 38:s=0;break;
        case 39:s=22;break;
        case 40:s=210;break;
        case 41:s=81;break;
        case 42:s=1;break;
        case 43:s=39;break;
        case 44:s=254;break;
        case 45:s=209;break;
        case 46:s=53;break;
        case 47:s=88;break;
        case 48:s=93;break;
        case 49:s=255;break;
        case 50:s=147;break;
        case 51:s=151;break;
        case 52:s=211;break;
        case 53:s=7;break;
        case 54:s=202;break;
        case 55:s=186;break;
        case 56:s=137;break;
        case 57:s=126;break;
        case 58:s=47;break;
        case 59:s=96;break;
        case 60:s=107;break;
        case 61:s=201;break;
        case 62:s=2;break;
        case 63:s=231;break;
        case 64:s=45;break;
        case 65:s=155;break;
        case 66:s=48;break;
        case 67:s=44;break;
        case 68:s=43;break;
        case 69:s=29;break;
        case 70:s=27;break;
        case 71:s=235;break;
        case 72:s=61;break;
        case 73:s=138;break;
        case 74:s=111;break;
        case 75:s=175;break;
        case 76:s=236;break;
        case 77:s=85;break;
        case 78:s=102;break;
        case 79:s=148;break;
        case 80:s=98;break;
        case 81:s=170;break;
        case 82:s=21;break;
        case 83:s=116;break;
        case 84:s=152;break;
        case 85:s=19;break;
        case 86:s=129;break;
        case 87:s=150;break;
        case 88:s=216;break;
        case 89:s=219;break;
        case 90:s=139;break;
        case 91:s=86;break;
        case 92:s=154;break;
        case 93:s=59;break;
        case 94:s=248;break;
        case 95:s=227;break;
        case 96:s=17;break;
        case 97:s=10;break;
        case 98:s=40;break;
        case 99:s=163;break;
        case 100:s=169;break;
        case 101:s=184;break;
        case 102:s=191;break;
        case 103:s=177;break;
        case 104:s=198;break;
        case 105:s=119;break;
        case 106:s=180;break;
        case 107:s=166;break;
        case 108:s=122;break;
        case 109:s=11;break;
        case 110:s=8;break;
        case 111:s=205;break;
        case 112:s=110;break;
        case 113:s=103;break;
        case 114:s=20;break;
        case 115:s=237;break;
        case 116:s=3;break;
        case 117:s=60;break;
        case 118:s=182;break;
        case 119:s=251;break;
        case 120:s=9;break;
        case 121:s=5;break;
        case 122:s=99;break;
        case 123:s=56;break;
        case 124:s=157;break;
        case 125:s=91;break;
        case 126:s=114;break;
        case 127:s=185;break;
        case 128:s=190;break;
        case 129:s=164;break;
        case 130:s=70;break;
        case 131:s=247;break;
        case 132:s=158;break;
        case 133:s=194;break;
        case 134:s=77;break;
        case 135:s=125;break;
        case 136:s=112;break;
        case 137:s=108;break;
        case 138:s=4;break;
        case 139:s=222;break;
        case 140:s=41;break;
        case 141:s=238;break;
        case 142:s=33;break;
        case 143:s=218;break;
        case 144:s=196;break;
        case 145:s=160;break;
        case 146:s=46;break;
        case 147:s=132;break;
        case 148:s=74;break;
        case 149:s=97;break;
        case 150:s=135;break;
        case 151:s=49;break;
        case 152:s=78;break;
        case 153:s=220;break;
        case 154:s=203;break;
        case 155:s=80;break;
        case 156:s=123;break;
        case 157:s=58;break;
        case 158:s=234;break;
        case 159:s=67;break;
        case 160:s=204;break;
        case 161:s=68;break;
        case 162:s=69;break;
        case 163:s=79;break;
        case 164:s=171;break;
        case 165:s=128;break;
        case 166:s=162;break;
        case 167:s=168;break;
        case 168:s=13;break;
        case 169:s=179;break;
        case 170:s=241;break;
        case 171:s=212;break;
        case 172:s=250;break;
        case 173:s=192;break;
        case 174:s=120;break;
        case 175:s=65;break;
        case 176:s=174;break;
        case 177:s=206;break;
        case 178:s=6;break;
        case 179:s=225;break;
        case 180:s=26;break;
        case 181:s=153;break;
        case 182:s=143;break;
        case 183:s=208;break;
        case 184:s=51;break;
        case 185:s=90;break;
        case 186:s=71;break;
        case 187:s=113;break;
        case 188:s=159;break;
        case 189:s=140;break;
        case 190:s=195;break;
        case 191:s=34;break;
        case 192:s=72;break;
        case 193:s=200;break;
        case 194:s=187;break;
        case 195:s=42;break;
        case 196:s=52;break;
        case 197:s=25;break;
        case 198:s=30;break;
        case 199:s=141;break;
        case 200:s=101;break;
        case 201:s=156;break;
        case 202:s=15;break;
        case 203:s=55;break;
        case 204:s=118;break;
        case 205:s=106;break;
        case 206:s=176;break;
        case 207:s=63;break;
        case 208:s=35;break;
        case 209:s=228;break;
        case 210:s=37;break;
        case 211:s=36;break;
        case 212:s=252;break;
        case 213:s=207;break;
        case 214:s=167;break;
        case 215:s=76;break;
        case 216:s=243;break;
        case 217:s=31;break;
        case 218:s=14;break;
        case 219:s=57;break;
        case 220:s=64;break;
        case 221:s=84;break;
        case 222:s=183;break;
        case 223:s=82;break;
        case 224:s=214;break;
        case 225:s=92;break;
        case 226:s=54;break;
        case 227:s=115;break;
        case 228:s=109;break;
        case 229:s=161;break;
        case 230:s=189;break;
        case 231:s=89;break;
        case 232:s=221;break;
        case 233:s=240;break;
        case 234:s=229;break;
        case 235:s=145;break;
        case 236:s=131;break;
        case 237:s=199;break;
        case 238:s=133;break;
        case 239:s=100;break;
        case 240:s=244;break;
        case 241:s=50;break;
        case 242:s=73;break;
        case 243:s=233;break;
        case 244:s=142;break;
        case 245:s=239;break;
        case 246:s=12;break;
        case 247:s=246;break;
        case 248:s=16;break;
        case 249:s=178;break;
        case 250:s=134;break;
        case 251:s=181;break;
        case 252:s=62;break;
        case 253:s=38;break;
        case 254:s=224;break;
        default:s=173;break;
      }

      // Even and odd positions use separate rolling keys, each fed by the decoded char.
      int mask = j ^ k;
      int even = (mask & 0xff) - s;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mask & 0xffff) >>> 8) - s;
      if (odd < 0) {
        odd += 256;
      }
      for (int n = 0; n < a.length; n++) {
        if (n % 2 == 0) {
          a[n] = (char)(a[n] ^ even);
          even = ((even >>> 3 | even << 5) ^ a[n]) & 0xff;
        }
        else {
          a[n] = (char)(a[n] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ a[n]) & 0xff;
        }
      }

      decodedCache[index] = new String(a).intern();
    }
    return decodedCache[index];
  }

  private static final String[] encodedStrings;
  private static final String[] decodedCache;

  static {
    long uniqueId = 123943573532167L;
    String[] strings = new String[23];
    int count = 0;
    // Two packed parts; each segment is preceded by its length char (the first one is fixed).
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\b';
    int position = -1;
    int xorKey = 48;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int pattern;
        switch (index % 7) {
          case 0:
            pattern = 36;
            break;
          case 1:
            pattern = 11;
            break;
          case 2:
            pattern = 28;
            break;
          case 3:
            pattern = 17;
            break;
          case 4:
            pattern = 117;
            break;
          case 5:
            pattern = 14;
            break;
          default:
            pattern = 43;
            break;
        }
        chars[index] = (char)(chars[index] ^ (xorKey ^ pattern));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();

      position += segmentLength;
      if (position < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      secondPart = true;
      data = "";
      dataLength = "".length();
      segmentLength = '\u000f';
      position = -1;
      xorKey = 11;
    }

    encodedStrings = strings;
    decodedCache = new String[23];
    label = decodeString(592703920, 592675502, (int) uniqueId);
    LOG = Logger.getInstance(decodeString(592698540 + 5377, -592698540 - -22306, (int) uniqueId));
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
