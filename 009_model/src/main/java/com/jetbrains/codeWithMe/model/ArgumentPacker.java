package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Holds the encoded string table and the routine that decodes an entry
// and caches its decoded string.
public class ArgumentPacker {
  private static final String[] classNames;
  private static final Object[] entries;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // The encoded strings ship beside this class in strings.properties, keyed by their index;
  // an index the file lacks holds a single NUL, which decodes to no usable entry.
  static {
    final int size = 5552;
    classNames = new String[size];
    entries = new Object[size];
    encodedStrings = new String[size];
    decodedStrings = new String[size];
    loadEncodedStrings(ArgumentPacker.class, encodedStrings);
    populate();
    populateEntries();
    fillEntries();
  }

  // Fills the table from the owner's strings.properties; an index the file lacks gets a single NUL.
  public static void loadEncodedStrings(Class<?> owner, String[] table) {
    final java.util.Properties file = new java.util.Properties();
    try (java.io.InputStream in = owner.getResourceAsStream("strings.properties")) {
      if (in != null) file.load(in);
    } catch (java.io.IOException e) {
      throw new ExceptionInInitializerError(e);
    }
    for (int i = 0; i < table.length; i++) {
      table[i] = file.getProperty(Integer.toString(i), "\0");
    }
  }

  // Decodes the entry selected by the mixed key, caches the result and returns its index.
  private static int decodeEntry(long entry, long keyBase) {
    entry ^= (keyBase << 48) | keyBase;
    final int index = (int)(entry >>> 46);
    if (classNames[index] != null)
      return index;
    final Object obj = entries[index];
    if (!(obj instanceof String))
      return index;
    final char[] array = ((String)obj).toCharArray();
    final int keySeed = 63 & (int)(entry >>> 42);
    int key = 0;
    switch (keySeed) {
      case 0 -> key = 15;
      case 1 -> key = 24;
      case 2 -> key = 6;
      case 3 -> key = 47;
      case 4 -> key = 12;
      case 5 -> key = 17;
      case 6 -> key = 2;
      case 7 -> key = 41;
      case 8 -> key = 44;
      case 9 -> key = 16;
      case 10 -> key = 7;
      case 11 -> key = 21;
      case 12 -> key = 13;
      case 13 -> key = 43;
      case 14 -> key = 56;
      case 15 -> key = 63;
      case 16 -> key = 34;
      case 17 -> key = 48;
      case 18 -> key = 35;
      case 19 -> key = 36;
      case 20 -> key = 27;
      case 21 -> key = 18;
      case 22 -> key = 62;
      case 23 -> key = 61;
      case 24 -> key = 39;
      case 25 -> key = 38;
      case 26 -> key = 23;
      case 27 -> key = 28;
      case 28 -> key = 58;
      case 29 -> key = 46;
      case 30 -> key = 55;
      case 31 -> key = 45;
      case 32 -> key = 57;
      case 33 -> key = 50;
      case 34 -> key = 30;
      case 35 -> key = 52;
      case 36 -> key = 37;
      case 37 -> key = 3;
      case 38 -> key = 53;
      case 39 -> key = 19;
      case 40 -> key = 26;
      case 41 -> key = 25;
      case 42 -> key = 49;
      case 43 -> key = 59;
      case 44 -> key = 32;
      case 45 -> key = 4;
      case 46 -> key = 8;
      case 47 -> key = 14;
      case 48 -> key = 10;
      case 49 -> key = 40;
      case 50 -> key = 1;
      case 51 -> key = 9;
      case 52 -> key = 33;
      case 53 -> key = 51;
      case 54 -> key = 11;
      case 55 -> key = 60;
      case 56 -> key = 20;
      case 57 -> key = 29;
      case 58 -> key = 5;
      case 59 -> key = 22;
      case 60 -> key = 31;
      case 61 -> key = 42;
      case 62 -> key = 0;
      default -> key = 54;
    }
    final int BITS = 7; // bits per key value
    final int MASK = ((1 << BITS) - 1); // mask to read
    final int[] keys = new int[6];
    for (int i = 0; i < keys.length; i++) {
      keys[i] = (int)((entry >>> (5 - i) * BITS) & MASK) - key;
      if (keys[i] < 0) keys[i] += (1 << BITS);
    }
    for (int i = 0; i < array.length; i++) {
      final int keyChar = keys[i % keys.length];
      if (keyChar == 0) break;
      array[i] ^= (char)keyChar;
    }
    classNames[index] = new String(array);
    return index;
  }


    // Fills the entry table; slots that hold a primitive type also get a string in classNames.
    private static void populate() {
        Object[] entries = ArgumentPacker.entries;
        entries[0] = decodeString(30461, 28037);
        entries[1] = decodeString(30460, 12578);
        entries[2] = boolean.class;
        classNames[2] = decodeString(30463, 16719);
        entries[3] = decodeString(30462, -6254);
        entries[4] = decodeString(30457, 22847);
        entries[5] = decodeString(30456, -12423);
        entries[6] = void.class;
        classNames[6] = decodeString(30459, 18706);
        entries[7] = long.class;
        classNames[7] = decodeString(30458, -30642);
        entries[8] = decodeString(30453, -13118);
        entries[9] = decodeString(30452, 10989);
        entries[10] = decodeString(30455, -8880);
        entries[11] = decodeString(30454, 15434);
        entries[12] = decodeString(30449, -5197);
        entries[13] = char.class;
        classNames[13] = decodeString(30448, -25672);
        entries[14] = decodeString(30451, 8701);
        entries[15] = int.class;
        classNames[15] = decodeString(30450, -13779);
        entries[16] = decodeString(30445, -14762);
        entries[17] = decodeString(30444, 3035);
        entries[18] = decodeString(30447, 11074);
        entries[19] = decodeString(30446, 28852);
        entries[20] = decodeString(30441, -9697);
        entries[21] = decodeString(30440, -23495);
        entries[22] = decodeString(30443, -32256);
        entries[23] = decodeString(30442, 19126);
        entries[24] = decodeString(30437, -24178);
        entries[25] = decodeString(30436, 22021);
        entries[26] = decodeString(30439, -13311);
        entries[27] = decodeString(30438, -14528);
        entries[28] = decodeString(30433, 8205);
        entries[29] = decodeString(30432, -28441);
        entries[30] = decodeString(30435, -27818);
        entries[31] = decodeString(30434, -13029);
        entries[32] = decodeString(30429, -4040);
        entries[33] = decodeString(30428, -2329);
        entries[34] = decodeString(30431, 28698);
        entries[35] = decodeString(30430, -7122);
        entries[36] = decodeString(30425, -26728);
        entries[37] = decodeString(30424, 6015);
        entries[38] = decodeString(30427, 31385);
        entries[39] = decodeString(30426, -18860);
        entries[40] = decodeString(30421, 25169);
        entries[41] = decodeString(30420, -8918);
        entries[42] = decodeString(30423, -13443);
        entries[43] = decodeString(30422, 20358);
        entries[44] = decodeString(30417, -2229);
        entries[45] = decodeString(30416, 27939);
        entries[46] = decodeString(30419, 13580);
        entries[47] = decodeString(30418, -7106);
        entries[48] = decodeString(30413, -23465);
        entries[49] = decodeString(30412, 4273);
        entries[50] = decodeString(30415, -9645);
        entries[51] = decodeString(30414, 30484);
        entries[52] = decodeString(30409, -29493);
        entries[53] = decodeString(30408, 13840);
        entries[54] = decodeString(30411, -23623);
        entries[55] = decodeString(30410, 11708);
        entries[56] = decodeString(30405, -7090);
        entries[57] = decodeString(30404, -22955);
        entries[58] = decodeString(30407, -27451);
        entries[59] = decodeString(30406, -6353);
        entries[60] = decodeString(30401, -29910);
        entries[61] = decodeString(30400, 11846);
        entries[62] = decodeString(30403, 25363);
        entries[63] = decodeString(30402, -19234);
        entries[64] = decodeString(30397, 16631);
        entries[65] = decodeString(30396, 30495);
        entries[66] = decodeString(30399, 30895);
        entries[67] = decodeString(30398, 6159);
        entries[68] = decodeString(30393, 14861);
        entries[69] = decodeString(30392, 22872);
        entries[70] = decodeString(30395, 11717);
        entries[71] = decodeString(30394, -17514);
        entries[72] = decodeString(30389, 14287);
        entries[73] = decodeString(30388, 12737);
        entries[74] = decodeString(30391, -23638);
        entries[75] = decodeString(30390, -26931);
        entries[76] = decodeString(30385, -7844);
        entries[77] = decodeString(30384, -12019);
        entries[78] = decodeString(30387, 363);
        entries[79] = decodeString(30386, -27097);
        entries[80] = decodeString(30381, -15387);
        entries[81] = decodeString(30380, 2924);
        entries[82] = decodeString(30383, 2965);
        entries[83] = decodeString(30382, 31755);
        entries[84] = decodeString(30377, -5915);
        entries[85] = decodeString(30376, -13581);
        entries[86] = decodeString(30379, -18762);
        entries[87] = decodeString(30378, -13475);
        entries[88] = decodeString(30373, 11752);
        entries[89] = decodeString(30372, 28301);
        entries[90] = decodeString(30375, 9376);
        entries[91] = decodeString(30374, 27138);
        entries[92] = decodeString(30369, 24820);
        entries[93] = decodeString(30368, -4225);
        entries[94] = decodeString(30371, 27298);
        entries[95] = decodeString(30370, 15354);
        entries[96] = decodeString(30365, -26918);
        entries[97] = decodeString(30364, 17393);
        entries[98] = decodeString(30367, -1685);
        entries[99] = decodeString(30366, -9773);
        entries[100] = decodeString(30361, -11841);
        entries[101] = decodeString(30360, -30029);
        entries[102] = decodeString(30363, -8685);
        entries[103] = decodeString(30362, 23363);
        entries[104] = decodeString(30357, -29401);
        entries[105] = decodeString(30356, -22713);
        entries[106] = decodeString(30359, 15479);
        entries[107] = decodeString(30358, 15350);
        entries[108] = decodeString(30353, -17436);
        entries[109] = decodeString(30352, 22456);
        entries[110] = decodeString(30355, -8735);
        entries[111] = decodeString(30354, 4357);
        entries[112] = decodeString(30349, 26157);
        entries[113] = decodeString(30348, -23951);
        entries[114] = decodeString(30351, 28070);
        entries[115] = decodeString(30350, 22907);
        entries[116] = decodeString(30345, 28797);
        entries[117] = decodeString(30344, -14931);
        entries[118] = decodeString(30347, -2304);
        entries[119] = decodeString(30346, -20428);
        entries[120] = decodeString(30341, 8817);
        entries[121] = decodeString(30340, -26224);
        entries[122] = decodeString(30343, 19349);
        entries[123] = decodeString(30342, -17888);
        entries[124] = decodeString(30337, -20947);
        entries[125] = decodeString(30336, 1919);
        entries[126] = decodeString(30339, -14368);
        entries[127] = decodeString(30338, 25946);
        entries[128] = decodeString(30333, 3582);
        entries[129] = decodeString(30332, -24379);
        entries[130] = decodeString(30335, 17979);
        entries[131] = decodeString(30334, -21485);
        entries[132] = decodeString(30329, 3335);
        entries[133] = decodeString(30328, -1931);
        entries[134] = decodeString(30331, 16093);
        entries[135] = decodeString(30330, 12202);
        entries[136] = decodeString(30325, -3770);
        entries[137] = decodeString(30324, 7232);
        entries[138] = decodeString(30327, 15031);
        entries[139] = decodeString(30326, -12378);
        entries[140] = decodeString(30321, -10277);
        entries[141] = decodeString(30320, 7206);
        entries[142] = decodeString(30323, 28212);
        entries[143] = decodeString(30322, 18260);
        entries[144] = decodeString(30317, 2047);
        entries[145] = decodeString(30316, 1497);
        entries[146] = decodeString(30319, -12222);
        entries[147] = decodeString(30318, 27212);
        entries[148] = decodeString(30313, -30992);
        entries[149] = decodeString(30312, -2681);
        entries[150] = decodeString(30315, -1327);
        entries[151] = decodeString(30314, 21831);
        entries[152] = decodeString(30309, -3138);
        entries[153] = decodeString(30308, -4744);
        entries[154] = decodeString(30311, -27638);
        entries[155] = decodeString(30310, 8436);
        entries[156] = decodeString(30305, -32566);
        entries[157] = decodeString(30304, 7224);
        entries[158] = decodeString(30307, -29030);
        entries[159] = decodeString(30306, -8551);
        entries[160] = decodeString(30301, 7911);
        entries[161] = decodeString(30300, 5988);
        entries[162] = decodeString(30303, -322);
        entries[163] = decodeString(30302, -30125);
        entries[164] = decodeString(30297, 31014);
        entries[165] = decodeString(30296, 9813);
        entries[166] = decodeString(30299, -25509);
        entries[167] = decodeString(30298, 2397);
        entries[168] = decodeString(30293, -4090);
        entries[169] = decodeString(30292, -1235);
        entries[170] = decodeString(30295, 10828);
        entries[171] = decodeString(30294, 8192);
        entries[172] = decodeString(30289, -28351);
        entries[173] = decodeString(30288, -14070);
        entries[174] = decodeString(30291, 17051);
        entries[175] = decodeString(30290, -22351);
        entries[176] = decodeString(30285, -24438);
        entries[177] = decodeString(30284, -25272);
        entries[178] = decodeString(30287, -27210);
        entries[179] = decodeString(30286, -28527);
        entries[180] = decodeString(30281, -4872);
        entries[181] = decodeString(30280, -13379);
        entries[182] = decodeString(30283, -773);
        entries[183] = decodeString(30282, 9825);
        entries[184] = decodeString(30277, 9941);
        entries[185] = decodeString(30276, 8449);
        entries[186] = decodeString(30279, -5977);
        entries[187] = decodeString(30278, 9156);
        entries[188] = decodeString(30273, -5679);
        entries[189] = decodeString(30272, -21651);
        entries[190] = decodeString(30275, 6466);
        entries[191] = decodeString(30274, 1668);
        entries[192] = decodeString(30269, -32443);
        entries[193] = decodeString(30268, 23922);
        entries[194] = decodeString(30271, 16100);
        entries[195] = decodeString(30270, 26150);
        entries[196] = decodeString(30265, -16224);
        entries[197] = decodeString(30264, -28870);
        entries[198] = decodeString(30267, -12250);
        entries[199] = decodeString(30266, 30577);
        entries[200] = decodeString(30261, -16642);
        entries[201] = decodeString(30260, 22386);
        entries[202] = decodeString(30263, -27405);
        entries[203] = decodeString(30262, -6597);
        entries[204] = decodeString(30257, -5364);
        entries[205] = decodeString(30256, -10752);
        entries[206] = decodeString(30259, -30115);
        entries[207] = decodeString(30258, -15233);
        entries[208] = decodeString(30253, -12314);
        entries[209] = decodeString(30252, 25923);
        entries[210] = decodeString(30255, -27721);
        entries[211] = decodeString(30254, 8851);
        entries[212] = decodeString(30249, -14022);
        entries[213] = decodeString(30248, 21664);
        entries[214] = decodeString(30251, -12832);
        entries[215] = decodeString(30250, -22933);
        entries[216] = decodeString(30245, -1795);
        entries[217] = decodeString(30244, 20055);
        entries[218] = decodeString(30247, -1290);
        entries[219] = decodeString(30246, 20172);
        entries[220] = decodeString(30241, -745);
        entries[221] = decodeString(30240, 5180);
        entries[222] = decodeString(30243, -15103);
        entries[223] = decodeString(30242, -1364);
        entries[224] = decodeString(30237, -26286);
        entries[225] = decodeString(30236, -32465);
        entries[226] = decodeString(30239, 17426);
        entries[227] = decodeString(30238, -32736);
        entries[228] = decodeString(30233, 29449);
        entries[229] = decodeString(30232, 856);
        entries[230] = decodeString(30235, 5803);
        entries[231] = decodeString(30234, -14261);
        entries[232] = decodeString(30229, -28161);
        entries[233] = decodeString(30228, -18446);
        entries[234] = decodeString(30231, 24669);
        entries[235] = decodeString(30230, -13188);
        entries[236] = decodeString(30225, -22143);
        entries[237] = decodeString(30224, 27226);
        entries[238] = decodeString(30227, -18360);
        entries[239] = decodeString(30226, -18871);
        entries[240] = decodeString(30221, 3505);
        entries[241] = decodeString(30220, 3446);
        entries[242] = decodeString(30223, 28594);
        entries[243] = decodeString(30222, -12834);
        entries[244] = decodeString(30217, -8191);
        entries[245] = decodeString(30216, -6024);
        entries[246] = decodeString(30219, -27296);
        entries[247] = decodeString(30218, 32194);
        entries[248] = decodeString(30213, 30847);
        entries[249] = decodeString(30212, -23548);
        entries[250] = decodeString(30215, 18849);
        entries[251] = decodeString(30214, -14019);
        entries[252] = decodeString(30209, 3142);
        entries[253] = decodeString(30208, -27529);
        entries[254] = decodeString(30211, 10561);
        entries[255] = decodeString(30210, 845);
        entries[256] = decodeString(30717, 16247);
        entries[257] = decodeString(30716, 4907);
        entries[258] = decodeString(30719, 25482);
        entries[259] = decodeString(30718, 12866);
        entries[260] = decodeString(30713, 7712);
        entries[261] = decodeString(30712, -21276);
        entries[262] = decodeString(30715, 21519);
        entries[263] = decodeString(30714, -5057);
        entries[264] = decodeString(30709, 1961);
        entries[265] = decodeString(30708, 4058);
        entries[266] = decodeString(30711, 29066);
        entries[267] = decodeString(30710, 3694);
        entries[268] = decodeString(30705, -19993);
        entries[269] = decodeString(30704, 27939);
        entries[270] = decodeString(30707, 19779);
        entries[271] = decodeString(30706, -20129);
        entries[272] = decodeString(30701, -25750);
        entries[273] = decodeString(30700, -15756);
        entries[274] = decodeString(30703, -12540);
        entries[275] = decodeString(30702, -3917);
        entries[276] = decodeString(30697, 10340);
        entries[277] = decodeString(30696, -24018);
        entries[278] = decodeString(30699, -21572);
        entries[279] = decodeString(30698, -525);
        entries[280] = decodeString(30693, 6879);
        entries[281] = decodeString(30692, 2808);
        entries[282] = decodeString(30695, 24299);
        entries[283] = decodeString(30694, 17800);
        entries[284] = decodeString(30689, -29303);
        entries[285] = decodeString(30688, 10505);
        entries[286] = decodeString(30691, 24151);
        entries[287] = decodeString(30690, 2640);
        entries[288] = decodeString(30685, -2690);
        entries[289] = decodeString(30684, -23978);
        entries[290] = decodeString(30687, 24384);
        entries[291] = decodeString(30686, 23828);
        entries[292] = decodeString(30681, -23498);
        entries[293] = decodeString(30680, 22540);
        entries[294] = decodeString(30683, 24326);
        entries[295] = decodeString(30682, 13576);
        entries[296] = decodeString(30677, -24054);
        entries[297] = decodeString(30676, 2234);
        entries[298] = decodeString(30679, 12806);
        entries[299] = decodeString(30678, 2199);
        entries[300] = decodeString(30673, -31679);
        entries[301] = decodeString(30672, -3973);
        entries[302] = decodeString(30675, 6016);
        entries[303] = decodeString(30674, 5082);
        entries[304] = decodeString(30669, 28362);
        entries[305] = decodeString(30668, -21661);
        entries[306] = decodeString(30671, -1925);
        entries[307] = decodeString(30670, 11965);
        entries[308] = decodeString(30665, 14905);
        entries[309] = decodeString(30664, -12564);
        entries[310] = decodeString(30667, -16672);
        entries[311] = decodeString(30666, 1522);
        entries[312] = decodeString(30661, 22320);
        entries[313] = decodeString(30660, 8144);
        entries[314] = decodeString(30663, -22855);
        entries[315] = decodeString(30662, -19596);
        entries[316] = decodeString(30657, 1098);
        entries[317] = decodeString(30656, -8532);
        entries[318] = decodeString(30659, -13402);
        entries[319] = decodeString(30658, -24122);
        entries[320] = decodeString(30653, -15554);
        entries[321] = decodeString(30652, -23170);
        entries[322] = decodeString(30655, -3107);
        entries[323] = decodeString(30654, -11616);
        entries[324] = decodeString(30649, -13376);
        entries[325] = decodeString(30648, 21892);
        entries[326] = decodeString(30651, -17353);
        entries[327] = decodeString(30650, 21660);
        entries[328] = decodeString(30645, -32376);
        entries[329] = decodeString(30644, 86);
        entries[330] = decodeString(30647, -9234);
        entries[331] = decodeString(30646, -22082);
        entries[332] = decodeString(30641, -15069);
        entries[333] = decodeString(30640, 30159);
        entries[334] = decodeString(30643, -25940);
        entries[335] = decodeString(30642, 21659);
        entries[336] = decodeString(30637, 20798);
        entries[337] = decodeString(30636, 7468);
        entries[338] = decodeString(30639, -876);
        entries[339] = decodeString(30638, 1486);
        entries[340] = decodeString(30633, -16620);
        entries[341] = decodeString(30632, 3953);
        entries[342] = decodeString(30635, -15769);
        entries[343] = decodeString(30634, 8547);
        entries[344] = decodeString(30629, 1024);
        entries[345] = decodeString(30628, 16682);
        entries[346] = decodeString(30631, -17628);
        entries[347] = decodeString(30630, -13816);
        entries[348] = decodeString(30625, 25419);
        entries[349] = decodeString(30624, 17102);
        entries[350] = decodeString(30627, 14856);
        entries[351] = decodeString(30626, 21443);
        entries[352] = decodeString(30621, 16809);
        entries[353] = decodeString(30620, -27919);
        entries[354] = decodeString(30623, 20147);
        entries[355] = decodeString(30622, 14590);
        entries[356] = decodeString(30617, -4581);
        entries[357] = decodeString(30616, -14195);
        entries[358] = decodeString(30619, 2867);
        entries[359] = decodeString(30618, 18114);
        entries[360] = decodeString(30613, -26821);
        entries[361] = decodeString(30612, -14024);
        entries[362] = decodeString(30615, -10999);
        entries[363] = decodeString(30614, -15590);
        entries[364] = decodeString(30609, -9826);
        entries[365] = decodeString(30608, 19749);
        entries[366] = decodeString(30611, -15999);
        entries[367] = decodeString(30610, 21645);
        entries[368] = decodeString(30605, 1409);
        entries[369] = decodeString(30604, 14385);
        entries[370] = decodeString(30607, 11740);
        entries[371] = decodeString(30606, -22055);
        entries[372] = decodeString(30601, 15243);
        entries[373] = decodeString(30600, -18791);
        entries[374] = decodeString(30603, -1093);
        entries[375] = decodeString(30602, -12491);
        entries[376] = decodeString(30597, -26013);
        entries[377] = decodeString(30596, -23781);
        entries[378] = decodeString(30599, 5718);
        entries[379] = decodeString(30598, 13595);
        entries[380] = decodeString(30593, -27895);
        entries[381] = decodeString(30592, 28691);
        entries[382] = decodeString(30595, 16536);
        entries[383] = decodeString(30594, 7253);
        entries[384] = decodeString(30589, -11304);
        entries[385] = decodeString(30588, -32075);
        entries[386] = decodeString(30591, 12622);
        entries[387] = decodeString(30590, 22861);
        entries[388] = decodeString(30585, -13224);
        entries[389] = decodeString(30584, 18762);
        entries[390] = decodeString(30587, 30083);
        entries[391] = decodeString(30586, -17081);
        entries[392] = decodeString(30581, 4220);
        entries[393] = decodeString(30580, -29343);
        entries[394] = decodeString(30583, 28991);
        entries[395] = decodeString(30582, 13650);
        entries[396] = decodeString(30577, -20408);
        entries[397] = decodeString(30576, 17856);
        entries[398] = decodeString(30579, 963);
        entries[399] = decodeString(30578, 11648);
        entries[400] = decodeString(30573, -2120);
        entries[401] = decodeString(30572, -31240);
        entries[402] = decodeString(30575, -30123);
        entries[403] = decodeString(30574, 27252);
        entries[404] = decodeString(30569, 17161);
        entries[405] = decodeString(30568, -6986);
        entries[406] = decodeString(30571, -3543);
        entries[407] = decodeString(30570, -32040);
        entries[408] = decodeString(30565, 5731);
        entries[409] = decodeString(30564, 2605);
        entries[410] = decodeString(30567, 10212);
        entries[411] = decodeString(30566, 8513);
        entries[412] = decodeString(30561, -3855);
        entries[413] = decodeString(30560, -3165);
        entries[414] = decodeString(30563, -28335);
        entries[415] = decodeString(30562, 671);
        entries[416] = decodeString(30557, -21238);
        entries[417] = decodeString(30556, -18526);
        entries[418] = decodeString(30559, 17231);
        entries[419] = decodeString(30558, -4598);
        entries[420] = decodeString(30553, -30902);
        entries[421] = decodeString(30552, -20685);
        entries[422] = decodeString(30555, -30171);
        entries[423] = decodeString(30554, -30930);
        entries[424] = decodeString(30549, 707);
        entries[425] = decodeString(30548, 32718);
        entries[426] = decodeString(30551, -6074);
        entries[427] = decodeString(30550, 3217);
        entries[428] = decodeString(30545, -17788);
        entries[429] = decodeString(30544, 18344);
        entries[430] = decodeString(30547, -14472);
        entries[431] = decodeString(30546, 6931);
        entries[432] = decodeString(30541, -623);
        entries[433] = decodeString(30540, -17143);
        entries[434] = decodeString(30543, 13539);
        entries[435] = decodeString(30542, -26653);
        entries[436] = decodeString(30537, -2112);
        entries[437] = decodeString(30536, -23082);
        entries[438] = decodeString(30539, 26342);
        entries[439] = decodeString(30538, 31839);
        entries[440] = decodeString(30533, -9058);
        entries[441] = decodeString(30532, -1051);
        entries[442] = decodeString(30535, -22959);
        entries[443] = decodeString(30534, 27737);
        entries[444] = decodeString(30529, 24395);
        entries[445] = decodeString(30528, -1329);
        entries[446] = decodeString(30531, 29672);
        entries[447] = decodeString(30530, -17413);
        entries[448] = decodeString(30525, -12672);
        entries[449] = decodeString(30524, -175);
        entries[450] = decodeString(30527, -14964);
        entries[451] = decodeString(30526, 12374);
        entries[452] = decodeString(30521, 496);
        entries[453] = decodeString(30520, -3413);
        entries[454] = decodeString(30523, 25914);
        entries[455] = decodeString(30522, 14344);
        entries[456] = decodeString(30517, -26124);
        entries[457] = decodeString(30516, 15274);
        entries[458] = decodeString(30519, -29287);
        entries[459] = decodeString(30518, -13158);
        entries[460] = decodeString(30513, -23168);
        entries[461] = decodeString(30512, -30251);
        entries[462] = decodeString(30515, -20970);
        entries[463] = decodeString(30514, 10328);
        entries[464] = decodeString(30509, -12765);
        entries[465] = decodeString(30508, 8275);
        entries[466] = decodeString(30511, 484);
        entries[467] = decodeString(30510, 21772);
        entries[468] = decodeString(30505, -21527);
        entries[469] = decodeString(30504, 3854);
        entries[470] = decodeString(30507, -12881);
        entries[471] = decodeString(30506, -30857);
        entries[472] = decodeString(30501, 26261);
        entries[473] = decodeString(30500, -22521);
        entries[474] = decodeString(30503, 13030);
        entries[475] = decodeString(30502, 13439);
        entries[476] = decodeString(30497, 23820);
        entries[477] = decodeString(30496, -17688);
        entries[478] = decodeString(30499, -6583);
        entries[479] = decodeString(30498, 25656);
        entries[480] = decodeString(30493, 5244);
        entries[481] = decodeString(30492, -8233);
        entries[482] = decodeString(30495, -7462);
        entries[483] = decodeString(30494, -4441);
        entries[484] = decodeString(30489, -16040);
        entries[485] = decodeString(30488, -3461);
        entries[486] = decodeString(30491, 21080);
        entries[487] = decodeString(30490, -13203);
        entries[488] = decodeString(30485, 5003);
        entries[489] = decodeString(30484, 23469);
        entries[490] = decodeString(30487, -26121);
        entries[491] = decodeString(30486, 18065);
        entries[492] = decodeString(30481, -7665);
        entries[493] = decodeString(30480, -17846);
        entries[494] = decodeString(30483, -13435);
        entries[495] = decodeString(30482, 14570);
        entries[496] = decodeString(30477, 7812);
        entries[497] = decodeString(30476, 18696);
        entries[498] = decodeString(30479, -15522);
        entries[499] = decodeString(30478, 20297);
        entries[500] = decodeString(30473, -10961);
        entries[501] = decodeString(30472, 9117);
        entries[502] = decodeString(30475, -28139);
        entries[503] = decodeString(30474, 27942);
        entries[504] = decodeString(30469, 30089);
        entries[505] = decodeString(30468, -15704);
        entries[506] = decodeString(30471, -8056);
        entries[507] = decodeString(30470, 6066);
        entries[508] = decodeString(30465, -23230);
        entries[509] = decodeString(30464, 20105);
        entries[510] = decodeString(30467, -8413);
        entries[511] = decodeString(30466, -17330);
        entries[512] = decodeString(29949, -18013);
        entries[513] = decodeString(29948, 10226);
        entries[514] = decodeString(29951, -16991);
        entries[515] = decodeString(29950, -7240);
        entries[516] = decodeString(29945, -27303);
        entries[517] = decodeString(29944, 1809);
        entries[518] = decodeString(29947, -25896);
        entries[519] = decodeString(29946, -26989);
        entries[520] = decodeString(29941, 9771);
        entries[521] = decodeString(29940, -10665);
        entries[522] = decodeString(29943, -10813);
        entries[523] = decodeString(29942, 20369);
        entries[524] = decodeString(29937, 25509);
        entries[525] = decodeString(29936, 28267);
        entries[526] = decodeString(29939, 22455);
        entries[527] = decodeString(29938, 7681);
        entries[528] = decodeString(29933, -7844);
        entries[529] = decodeString(29932, -26583);
        entries[530] = decodeString(29935, -7264);
        entries[531] = decodeString(29934, -27287);
        entries[532] = decodeString(29929, -23084);
        entries[533] = decodeString(29928, 32704);
        entries[534] = decodeString(29931, 25842);
        entries[535] = decodeString(29930, -15415);
        entries[536] = decodeString(29925, 17236);
        entries[537] = decodeString(29924, 32150);
        entries[538] = decodeString(29927, -11919);
        entries[539] = decodeString(29926, 2046);
        entries[540] = decodeString(29921, 5582);
        entries[541] = decodeString(29920, -17123);
        entries[542] = decodeString(29923, 15683);
        entries[543] = decodeString(29922, -11363);
        entries[544] = decodeString(29917, -2928);
        entries[545] = decodeString(29916, 15580);
        entries[546] = decodeString(29919, 26423);
        entries[547] = decodeString(29918, -19151);
        entries[548] = decodeString(29913, 27235);
        entries[549] = decodeString(29912, -10745);
        entries[550] = decodeString(29915, 21338);
        entries[551] = decodeString(29914, 14113);
        entries[552] = decodeString(29909, -30906);
        entries[553] = decodeString(29908, 9181);
        entries[554] = decodeString(29911, 2355);
        entries[555] = decodeString(29910, -21911);
        entries[556] = decodeString(29905, 29563);
        entries[557] = decodeString(29904, -15719);
        entries[558] = decodeString(29907, -31402);
        entries[559] = decodeString(29906, -19576);
        entries[560] = decodeString(29901, 32669);
        entries[561] = decodeString(29900, 12942);
        entries[562] = decodeString(29903, 25402);
        entries[563] = decodeString(29902, -23852);
        entries[564] = decodeString(29897, -27696);
        entries[565] = decodeString(29896, -382);
        entries[566] = decodeString(29899, -9694);
        entries[567] = decodeString(29898, 24026);
        entries[568] = decodeString(29893, -29668);
        entries[569] = decodeString(29892, 30854);
        entries[570] = decodeString(29895, 2134);
        entries[571] = decodeString(29894, -11663);
        entries[572] = decodeString(29889, -25327);
        entries[573] = decodeString(29888, -32317);
        entries[574] = decodeString(29891, 23672);
        entries[575] = decodeString(29890, 3422);
        entries[576] = decodeString(29885, -13689);
        entries[577] = decodeString(29884, 22044);
        entries[578] = decodeString(29887, 19673);
        entries[579] = decodeString(29886, -22792);
        entries[580] = decodeString(29881, 10611);
        entries[581] = decodeString(29880, -18636);
        entries[582] = decodeString(29883, 28496);
        entries[583] = decodeString(29882, -4309);
        entries[584] = decodeString(29877, -25594);
        entries[585] = decodeString(29876, -6494);
        entries[586] = decodeString(29879, -23633);
        entries[587] = decodeString(29878, -26337);
        entries[588] = decodeString(29873, -4592);
        entries[589] = decodeString(29872, -9307);
        entries[590] = decodeString(29875, 12610);
        entries[591] = decodeString(29874, -12780);
        entries[592] = decodeString(29869, -31102);
        entries[593] = decodeString(29868, 5642);
        entries[594] = decodeString(29871, 26748);
        entries[595] = decodeString(29870, -13280);
        entries[596] = decodeString(29865, 19768);
        entries[597] = decodeString(29864, 11377);
        entries[598] = decodeString(29867, -2537);
        entries[599] = decodeString(29866, 13579);
        entries[600] = decodeString(29861, 27353);
        entries[601] = decodeString(29860, 20216);
        entries[602] = decodeString(29863, -18734);
        entries[603] = decodeString(29862, -22793);
        entries[604] = decodeString(29857, -651);
        entries[605] = decodeString(29856, 6236);
        entries[606] = decodeString(29859, -16749);
        entries[607] = decodeString(29858, 7984);
        entries[608] = decodeString(29853, -11488);
        entries[609] = decodeString(29852, -10640);
        entries[610] = decodeString(29855, -544);
        entries[611] = decodeString(29854, -18194);
        entries[612] = decodeString(29849, -20724);
        entries[613] = decodeString(29848, 24855);
        entries[614] = decodeString(29851, -30337);
        entries[615] = decodeString(29850, -16095);
        entries[616] = decodeString(29845, 27735);
        entries[617] = decodeString(29844, -22322);
        entries[618] = decodeString(29847, -12903);
        entries[619] = decodeString(29846, -31121);
        entries[620] = decodeString(29841, -23589);
        entries[621] = decodeString(29840, 14858);
        entries[622] = decodeString(29843, 14797);
        entries[623] = decodeString(29842, 29469);
        entries[624] = decodeString(29837, -18402);
        entries[625] = decodeString(29836, -31003);
        entries[626] = decodeString(29839, -14848);
        entries[627] = decodeString(29838, 23365);
        entries[628] = decodeString(29833, -19243);
        entries[629] = decodeString(29832, -12472);
        entries[630] = decodeString(29835, 29514);
        entries[631] = decodeString(29834, -11272);
        entries[632] = decodeString(29829, 8908);
        entries[633] = decodeString(29828, 23376);
        entries[634] = decodeString(29831, 27368);
        entries[635] = decodeString(29830, -9339);
        entries[636] = decodeString(29825, -6826);
        entries[637] = decodeString(29824, 15927);
        entries[638] = decodeString(29827, -27058);
        entries[639] = decodeString(29826, 23517);
        entries[640] = decodeString(29821, 25442);
        entries[641] = decodeString(29820, 24696);
        entries[642] = decodeString(29823, 24434);
        entries[643] = decodeString(29822, 10525);
        entries[644] = decodeString(29817, 13999);
        entries[645] = decodeString(29816, -2943);
        entries[646] = decodeString(29819, 19948);
        entries[647] = decodeString(29818, 5171);
        entries[648] = decodeString(29813, -135);
        entries[649] = decodeString(29812, -2765);
        entries[650] = decodeString(29815, -9605);
        entries[651] = decodeString(29814, -11902);
        entries[652] = decodeString(29809, -723);
        entries[653] = decodeString(29808, 12891);
        entries[654] = decodeString(29811, -13608);
        entries[655] = decodeString(29810, -26958);
        entries[656] = decodeString(29805, 12766);
        entries[657] = decodeString(29804, -16982);
        entries[658] = decodeString(29807, -25026);
        entries[659] = decodeString(29806, -9453);
        entries[660] = decodeString(29801, 23842);
        entries[661] = decodeString(29800, 11621);
        entries[662] = decodeString(29803, 3991);
        entries[663] = decodeString(29802, -25167);
        entries[664] = decodeString(29797, -7711);
        entries[665] = decodeString(29796, 26059);
        entries[666] = decodeString(29799, -7678);
        entries[667] = decodeString(29798, -10907);
        entries[668] = decodeString(29793, -18281);
        entries[669] = decodeString(29792, 1941);
        entries[670] = decodeString(29795, -25984);
        entries[671] = decodeString(29794, 2871);
        entries[672] = decodeString(29789, -11023);
        entries[673] = decodeString(29788, -32284);
        entries[674] = decodeString(29791, 11383);
        entries[675] = decodeString(29790, -302);
        entries[676] = decodeString(29785, 19926);
        entries[677] = decodeString(29784, -31525);
        entries[678] = decodeString(29787, -14124);
        entries[679] = decodeString(29786, 30414);
        entries[680] = decodeString(29781, -9823);
        entries[681] = decodeString(29780, -10858);
        entries[682] = decodeString(29783, -24299);
        entries[683] = decodeString(29782, 27232);
        entries[684] = decodeString(29777, -21191);
        entries[685] = decodeString(29776, 3680);
        entries[686] = decodeString(29779, 30925);
        entries[687] = decodeString(29778, 1659);
        entries[688] = decodeString(29773, 18127);
        entries[689] = decodeString(29772, -9958);
        entries[690] = decodeString(29775, -21287);
        entries[691] = decodeString(29774, 7509);
        entries[692] = decodeString(29769, 10611);
        entries[693] = decodeString(29768, -511);
        entries[694] = decodeString(29771, 3041);
        entries[695] = decodeString(29770, 19832);
        entries[696] = decodeString(29765, -4725);
        entries[697] = decodeString(29764, 22672);
        entries[698] = decodeString(29767, 30610);
        entries[699] = decodeString(29766, -27615);
        entries[700] = decodeString(29761, -19580);
        entries[701] = decodeString(29760, 21655);
        entries[702] = decodeString(29763, -6071);
        entries[703] = decodeString(29762, 30116);
        entries[704] = decodeString(29757, 12192);
        entries[705] = decodeString(29756, 23485);
        entries[706] = decodeString(29759, 21363);
        entries[707] = decodeString(29758, -5072);
        entries[708] = decodeString(29753, 12888);
        entries[709] = decodeString(29752, 31543);
        entries[710] = decodeString(29755, 21534);
        entries[711] = decodeString(29754, -4685);
        entries[712] = decodeString(29749, 18546);
        entries[713] = decodeString(29748, -1096);
        entries[714] = decodeString(29751, 25347);
        entries[715] = decodeString(29750, 17738);
        entries[716] = decodeString(29745, 32028);
        entries[717] = decodeString(29744, 29529);
        entries[718] = decodeString(29747, 4940);
        entries[719] = decodeString(29746, 7766);
        entries[720] = decodeString(29741, -11420);
        entries[721] = decodeString(29740, 23493);
        entries[722] = decodeString(29743, -3016);
        entries[723] = decodeString(29742, 6859);
        entries[724] = decodeString(29737, -25135);
        entries[725] = decodeString(29736, 32089);
        entries[726] = decodeString(29739, -20323);
        entries[727] = decodeString(29738, 12344);
        entries[728] = decodeString(29733, -6479);
        entries[729] = decodeString(29732, 31027);
        entries[730] = decodeString(29735, -13829);
        entries[731] = decodeString(29734, -5351);
        entries[732] = decodeString(29729, 8404);
        entries[733] = decodeString(29728, 8437);
        entries[734] = decodeString(29731, 13223);
        entries[735] = decodeString(29730, -7783);
        entries[736] = decodeString(29725, 7757);
        entries[737] = decodeString(29724, -11229);
        entries[738] = decodeString(29727, 5922);
        entries[739] = decodeString(29726, 22221);
        entries[740] = decodeString(29721, -1634);
        entries[741] = decodeString(29720, -19420);
        entries[742] = decodeString(29723, 15278);
        entries[743] = decodeString(29722, -24223);
        entries[744] = decodeString(29717, -30391);
        entries[745] = decodeString(29716, -11223);
        entries[746] = decodeString(29719, -11402);
        entries[747] = decodeString(29718, 19086);
        entries[748] = decodeString(29713, 24902);
        entries[749] = decodeString(29712, -20917);
        entries[750] = decodeString(29715, -32557);
        entries[751] = decodeString(29714, -24001);
        entries[752] = decodeString(29709, 4002);
        entries[753] = decodeString(29708, -32666);
        entries[754] = decodeString(29711, -31921);
        entries[755] = decodeString(29710, 15787);
        entries[756] = decodeString(29705, -16792);
        entries[757] = decodeString(29704, 1673);
        entries[758] = decodeString(29707, 6604);
        entries[759] = decodeString(29706, 24328);
        entries[760] = decodeString(29701, -15537);
        entries[761] = decodeString(29700, -20659);
        entries[762] = decodeString(29703, -26716);
        entries[763] = decodeString(29702, -26886);
        entries[764] = decodeString(29697, 16992);
        entries[765] = decodeString(29696, -1817);
        entries[766] = decodeString(29699, -7709);
        entries[767] = decodeString(29698, -1402);
        entries[768] = decodeString(30205, -25738);
        entries[769] = decodeString(30204, 17793);
        entries[770] = decodeString(30207, 14611);
        entries[771] = decodeString(30206, 1809);
        entries[772] = decodeString(30201, 15705);
        entries[773] = decodeString(30200, 7142);
        entries[774] = decodeString(30203, 6223);
        entries[775] = decodeString(30202, 1020);
        entries[776] = decodeString(30197, -12691);
        entries[777] = decodeString(30196, -18603);
        entries[778] = decodeString(30199, -6718);
        entries[779] = decodeString(30198, -7439);
        entries[780] = decodeString(30193, 31932);
        entries[781] = decodeString(30192, 3141);
        entries[782] = decodeString(30195, 2287);
        entries[783] = decodeString(30194, -14500);
        entries[784] = decodeString(30189, 30842);
        entries[785] = decodeString(30188, 25904);
        entries[786] = decodeString(30191, 10308);
        entries[787] = decodeString(30190, -9956);
        entries[788] = decodeString(30185, 6154);
        entries[789] = decodeString(30184, 12249);
        entries[790] = decodeString(30187, -25755);
        entries[791] = decodeString(30186, 22529);
        entries[792] = decodeString(30181, -6092);
        entries[793] = decodeString(30180, -7118);
        entries[794] = decodeString(30183, 22989);
        entries[795] = decodeString(30182, 17198);
        entries[796] = decodeString(30177, -362);
        entries[797] = decodeString(30176, 17895);
        entries[798] = decodeString(30179, 9484);
        entries[799] = decodeString(30178, -20944);
        entries[800] = decodeString(30173, -8426);
        entries[801] = byte.class;
        classNames[801] = decodeString(30172, 22797);
        entries[802] = decodeString(30175, -27453);
        entries[803] = decodeString(30174, -102);
        entries[804] = decodeString(30169, 17326);
        entries[805] = decodeString(30168, -27599);
        entries[806] = decodeString(30171, -31747);
        entries[807] = decodeString(30170, -9956);
        entries[808] = decodeString(30165, 19268);
        entries[809] = decodeString(30164, 24777);
        entries[810] = decodeString(30167, 29882);
        entries[811] = decodeString(30166, -25806);
        entries[812] = decodeString(30161, 22948);
        entries[813] = decodeString(30160, -26869);
        entries[814] = decodeString(30163, -14973);
        entries[815] = decodeString(30162, 14074);
        entries[816] = decodeString(30157, 31202);
        entries[817] = decodeString(30156, 7128);
        entries[818] = decodeString(30159, -13622);
        entries[819] = decodeString(30158, -447);
        entries[820] = decodeString(30153, -26722);
        entries[821] = decodeString(30152, 31123);
        entries[822] = decodeString(30155, 2756);
        entries[823] = decodeString(30154, 13489);
        entries[824] = decodeString(30149, 14022);
        entries[825] = decodeString(30148, 20615);
        entries[826] = decodeString(30151, 20430);
        entries[827] = decodeString(30150, 30237);
        entries[828] = decodeString(30145, 10117);
        entries[829] = decodeString(30144, -10067);
        entries[830] = decodeString(30147, 27319);
        entries[831] = decodeString(30146, 23400);
        entries[832] = decodeString(30141, 26255);
        entries[833] = decodeString(30140, -24605);
        entries[834] = decodeString(30143, 28777);
        entries[835] = decodeString(30142, -21213);
        entries[836] = decodeString(30137, -3785);
        entries[837] = decodeString(30136, 22553);
        entries[838] = decodeString(30139, -27905);
        entries[839] = decodeString(30138, -5322);
        entries[840] = decodeString(30133, 8811);
        entries[841] = decodeString(30132, -13595);
        entries[842] = decodeString(30135, 23170);
        entries[843] = decodeString(30134, 17422);
        entries[844] = decodeString(30129, 15578);
        entries[845] = decodeString(30128, 2047);
        entries[846] = decodeString(30131, 15413);
        entries[847] = decodeString(30130, 18380);
        entries[848] = decodeString(30125, -12397);
        entries[849] = decodeString(30124, -3841);
        entries[850] = decodeString(30127, 4536);
        entries[851] = decodeString(30126, 21809);
        entries[852] = decodeString(30121, 13388);
        entries[853] = decodeString(30120, 17978);
        entries[854] = decodeString(30123, -30320);
        entries[855] = decodeString(30122, 9184);
        entries[856] = decodeString(30117, 8630);
        entries[857] = decodeString(30116, 30105);
        entries[858] = decodeString(30119, -22916);
        entries[859] = decodeString(30118, 2060);
        entries[860] = decodeString(30113, -30017);
        entries[861] = decodeString(30112, -4199);
        entries[862] = decodeString(30115, -26211);
        entries[863] = decodeString(30114, 10713);
        entries[864] = decodeString(30109, -9087);
        entries[865] = decodeString(30108, -17468);
        entries[866] = decodeString(30111, -12358);
        entries[867] = decodeString(30110, 19579);
        entries[868] = decodeString(30105, -31555);
        entries[869] = decodeString(30104, 17699);
        entries[870] = decodeString(30107, -22193);
        entries[871] = decodeString(30106, -9155);
        entries[872] = decodeString(30101, 17593);
        entries[873] = decodeString(30100, -22503);
        entries[874] = decodeString(30103, -8779);
        entries[875] = decodeString(30102, -22063);
        entries[876] = decodeString(30097, -23621);
        entries[877] = decodeString(30096, -22551);
        entries[878] = decodeString(30099, -19294);
        entries[879] = decodeString(30098, -17499);
        entries[880] = decodeString(30093, -7205);
        entries[881] = decodeString(30092, 980);
        entries[882] = decodeString(30095, -25790);
        entries[883] = decodeString(30094, 2552);
        entries[884] = decodeString(30089, -20535);
        entries[885] = decodeString(30088, 15631);
        entries[886] = decodeString(30091, 16512);
        entries[887] = decodeString(30090, 9605);
        entries[888] = decodeString(30085, -12859);
        entries[889] = decodeString(30084, 5783);
        entries[890] = decodeString(30087, 4345);
        entries[891] = decodeString(30086, 26816);
        entries[892] = decodeString(30081, 5696);
        entries[893] = decodeString(30080, -20565);
        entries[894] = decodeString(30083, -26765);
        entries[895] = decodeString(30082, -2686);
        entries[896] = decodeString(30077, -19640);
        entries[897] = decodeString(30076, -21775);
        entries[898] = decodeString(30079, 16180);
        entries[899] = decodeString(30078, -10469);
        entries[900] = decodeString(30073, 704);
        entries[901] = decodeString(30072, 10816);
        entries[902] = decodeString(30075, -16775);
        entries[903] = decodeString(30074, -14854);
        entries[904] = decodeString(30069, -6678);
        entries[905] = decodeString(30068, -18410);
        entries[906] = decodeString(30071, 3708);
        entries[907] = decodeString(30070, -21149);
        entries[908] = decodeString(30065, -2786);
        entries[909] = decodeString(30064, -24763);
        entries[910] = decodeString(30067, 27241);
        entries[911] = decodeString(30066, -20625);
        entries[912] = decodeString(30061, -30794);
        entries[913] = decodeString(30060, -15708);
        entries[914] = decodeString(30063, -10049);
        entries[915] = decodeString(30062, 17988);
        entries[916] = decodeString(30057, 13177);
        entries[917] = decodeString(30056, -27750);
        entries[918] = decodeString(30059, -24895);
        entries[919] = decodeString(30058, -24416);
        entries[920] = decodeString(30053, -21227);
        entries[921] = decodeString(30052, 6096);
        entries[922] = decodeString(30055, -1759);
        entries[923] = decodeString(30054, 7006);
        entries[924] = decodeString(30049, -20723);
        entries[925] = decodeString(30048, -21895);
        entries[926] = decodeString(30051, 23132);
        entries[927] = decodeString(30050, 734);
        entries[928] = decodeString(30045, 9189);
        entries[929] = decodeString(30044, 9504);
        entries[930] = decodeString(30047, -32451);
        entries[931] = decodeString(30046, 18951);
        entries[932] = decodeString(30041, -18191);
        entries[933] = decodeString(30040, 176);
        entries[934] = decodeString(30043, -24714);
        entries[935] = decodeString(30042, 31504);
        entries[936] = decodeString(30037, -974);
        entries[937] = decodeString(30036, -15460);
        entries[938] = decodeString(30039, -12210);
        entries[939] = decodeString(30038, 32586);
        entries[940] = decodeString(30033, 29835);
        entries[941] = decodeString(30032, -17940);
        entries[942] = decodeString(30035, 23763);
        entries[943] = decodeString(30034, -13225);
        entries[944] = decodeString(30029, 17034);
        entries[945] = decodeString(30028, 20815);
        entries[946] = decodeString(30031, -4713);
        entries[947] = decodeString(30030, -7129);
        entries[948] = decodeString(30025, 32296);
        entries[949] = decodeString(30024, 28465);
        entries[950] = decodeString(30027, -2387);
        entries[951] = decodeString(30026, 17755);
        entries[952] = decodeString(30021, -25882);
        entries[953] = decodeString(30020, -27370);
        entries[954] = decodeString(30023, -7907);
        entries[955] = decodeString(30022, -750);
        entries[956] = decodeString(30017, -17008);
        entries[957] = decodeString(30016, -20377);
        entries[958] = decodeString(30019, 19357);
        entries[959] = decodeString(30018, 22471);
        entries[960] = decodeString(30013, -6494);
        entries[961] = decodeString(30012, -9920);
        entries[962] = decodeString(30015, -28246);
        entries[963] = decodeString(30014, 31414);
        entries[964] = decodeString(30009, -23018);
        entries[965] = decodeString(30008, -28452);
        entries[966] = decodeString(30011, 11858);
        entries[967] = decodeString(30010, 24117);
        entries[968] = decodeString(30005, 18894);
        entries[969] = decodeString(30004, -4037);
        entries[970] = decodeString(30007, 23095);
        entries[971] = decodeString(30006, 25693);
        entries[972] = decodeString(30001, -24635);
        entries[973] = decodeString(30000, 26272);
        entries[974] = decodeString(30003, -20342);
        entries[975] = decodeString(30002, 19964);
        entries[976] = decodeString(29997, 29474);
        entries[977] = decodeString(29996, -3626);
        entries[978] = decodeString(29999, -9000);
        entries[979] = decodeString(29998, -204);
        entries[980] = decodeString(29993, -4024);
        entries[981] = decodeString(29992, 30690);
        entries[982] = decodeString(29995, 24202);
        entries[983] = decodeString(29994, -30684);
        entries[984] = decodeString(29989, -11337);
        entries[985] = decodeString(29988, -6027);
        entries[986] = decodeString(29991, 520);
        entries[987] = decodeString(29990, -5522);
        entries[988] = decodeString(29985, 9486);
        entries[989] = decodeString(29984, -8456);
        entries[990] = decodeString(29987, -14158);
        entries[991] = decodeString(29986, 13654);
        entries[992] = decodeString(29981, -19834);
        entries[993] = decodeString(29980, 15426);
        entries[994] = decodeString(29983, 22138);
        entries[995] = decodeString(29982, -19243);
        entries[996] = decodeString(29977, -4916);
        entries[997] = decodeString(29976, 13931);
        entries[998] = decodeString(29979, -5359);
        entries[999] = decodeString(29978, 9662);
        entries[1000] = decodeString(29973, -7773);
        entries[1001] = decodeString(29972, -27944);
        entries[1002] = decodeString(29975, -17008);
        entries[1003] = decodeString(29974, 30303);
        entries[1004] = decodeString(29969, 5903);
        entries[1005] = decodeString(29968, 13144);
        entries[1006] = decodeString(29971, 22419);
        entries[1007] = decodeString(29970, 23932);
        entries[1008] = decodeString(29965, -32768);
        entries[1009] = decodeString(29964, -24218);
        entries[1010] = decodeString(29967, -27427);
        entries[1011] = decodeString(29966, -25295);
        entries[1012] = decodeString(29961, 31196);
        entries[1013] = decodeString(29960, 22176);
        entries[1014] = decodeString(29963, 20512);
        entries[1015] = decodeString(29962, -1485);
        entries[1016] = decodeString(29957, -31330);
        entries[1017] = decodeString(29956, 23759);
        entries[1018] = decodeString(29959, -2129);
        entries[1019] = decodeString(29958, 5271);
        entries[1020] = decodeString(29953, -24389);
        entries[1021] = decodeString(29952, -17613);
        entries[1022] = decodeString(29955, -9790);
        entries[1023] = decodeString(29954, 11299);
        entries[1024] = decodeString(29437, -23674);
        entries[1025] = decodeString(29436, 13188);
        entries[1026] = decodeString(29439, 11700);
        entries[1027] = decodeString(29438, 10022);
        entries[1028] = decodeString(29433, 20730);
        entries[1029] = decodeString(29432, 730);
        entries[1030] = decodeString(29435, -275);
        entries[1031] = decodeString(29434, -32141);
        entries[1032] = decodeString(29429, -14703);
        entries[1033] = decodeString(29428, -14288);
        entries[1034] = decodeString(29431, 1879);
        entries[1035] = decodeString(29430, -1497);
        entries[1036] = decodeString(29425, 26729);
        entries[1037] = decodeString(29424, 25274);
        entries[1038] = decodeString(29427, 27936);
        entries[1039] = decodeString(29426, 23858);
        entries[1040] = decodeString(29421, 19620);
        entries[1041] = decodeString(29420, -29847);
        entries[1042] = decodeString(29423, 17405);
        entries[1043] = decodeString(29422, -12952);
        entries[1044] = decodeString(29417, 9569);
        entries[1045] = decodeString(29416, 32435);
        entries[1046] = decodeString(29419, -5846);
        entries[1047] = decodeString(29418, -20278);
        entries[1048] = decodeString(29413, -12270);
        entries[1049] = decodeString(29412, -30279);
        entries[1050] = decodeString(29415, 29284);
        entries[1051] = decodeString(29414, -14483);
        entries[1052] = decodeString(29409, -8567);
        entries[1053] = decodeString(29408, 26162);
        entries[1054] = decodeString(29411, -26309);
        entries[1055] = decodeString(29410, 28348);
        entries[1056] = decodeString(29405, -24081);
        entries[1057] = decodeString(29404, 12907);
        entries[1058] = decodeString(29407, -27508);
        entries[1059] = decodeString(29406, -24489);
        entries[1060] = decodeString(29401, 30418);
        entries[1061] = decodeString(29400, -32366);
        entries[1062] = decodeString(29403, 8819);
        entries[1063] = decodeString(29402, -26542);
        entries[1064] = decodeString(29397, -7705);
        entries[1065] = decodeString(29396, 17460);
        entries[1066] = decodeString(29399, -20181);
        entries[1067] = decodeString(29398, -9666);
        entries[1068] = decodeString(29393, -28190);
        entries[1069] = decodeString(29392, -1);
        entries[1070] = decodeString(29395, -3974);
        entries[1071] = decodeString(29394, -14431);
        entries[1072] = decodeString(29389, -3297);
        entries[1073] = decodeString(29388, -16538);
        entries[1074] = decodeString(29391, -10719);
        entries[1075] = decodeString(29390, 18654);
        entries[1076] = decodeString(29385, -29172);
        entries[1077] = decodeString(29384, -8380);
        entries[1078] = decodeString(29387, -25403);
        entries[1079] = decodeString(29386, -21532);
        entries[1080] = decodeString(29381, -8106);
        entries[1081] = decodeString(29380, 7871);
        entries[1082] = decodeString(29383, 20936);
        entries[1083] = decodeString(29382, -14952);
        entries[1084] = decodeString(29377, -1037);
        entries[1085] = decodeString(29376, 14967);
        entries[1086] = decodeString(29379, -27922);
        entries[1087] = decodeString(29378, -13797);
        entries[1088] = decodeString(29373, 26043);
        entries[1089] = decodeString(29372, 15389);
        entries[1090] = decodeString(29375, -7512);
        entries[1091] = decodeString(29374, 19171);
        entries[1092] = decodeString(29369, -683);
        entries[1093] = decodeString(29368, 20327);
        entries[1094] = decodeString(29371, -26279);
        entries[1095] = decodeString(29370, -24663);
        entries[1096] = decodeString(29365, -22986);
        entries[1097] = decodeString(29364, -9022);
        entries[1098] = decodeString(29367, 21257);
        entries[1099] = decodeString(29366, 16470);
        entries[1100] = decodeString(29361, -10388);
        entries[1101] = decodeString(29360, 8662);
        entries[1102] = decodeString(29363, -4301);
        entries[1103] = decodeString(29362, 14208);
        entries[1104] = decodeString(29357, -23588);
        entries[1105] = decodeString(29356, 9848);
        entries[1106] = decodeString(29359, -31112);
        entries[1107] = decodeString(29358, -17467);
        entries[1108] = decodeString(29353, 30997);
        entries[1109] = decodeString(29352, -29471);
        entries[1110] = decodeString(29355, 8563);
        entries[1111] = decodeString(29354, -25873);
        entries[1112] = decodeString(29349, -4669);
        entries[1113] = decodeString(29348, 6978);
        entries[1114] = decodeString(29351, 2837);
        entries[1115] = decodeString(29350, -24361);
        entries[1116] = decodeString(29345, 10721);
        entries[1117] = decodeString(29344, -14157);
        entries[1118] = decodeString(29347, 21504);
        entries[1119] = decodeString(29346, 5005);
        entries[1120] = decodeString(29341, 19136);
        entries[1121] = decodeString(29340, -32758);
        entries[1122] = decodeString(29343, -3964);
        entries[1123] = decodeString(29342, -29764);
        entries[1124] = decodeString(29337, 12628);
        entries[1125] = decodeString(29336, -21691);
        entries[1126] = decodeString(29339, 14520);
        entries[1127] = decodeString(29338, -29926);
        entries[1128] = decodeString(29333, -15367);
        entries[1129] = decodeString(29332, 7412);
        entries[1130] = decodeString(29335, -15037);
        entries[1131] = decodeString(29334, 20759);
        entries[1132] = decodeString(29329, -5443);
        entries[1133] = decodeString(29328, -21884);
        entries[1134] = decodeString(29331, -21325);
        entries[1135] = decodeString(29330, 22365);
        entries[1136] = decodeString(29325, -17954);
        entries[1137] = decodeString(29324, 7411);
        entries[1138] = decodeString(29327, -22439);
        entries[1139] = decodeString(29326, -9767);
        entries[1140] = decodeString(29321, 24616);
        entries[1141] = decodeString(29320, 19389);
        entries[1142] = decodeString(29323, 9840);
        entries[1143] = decodeString(29322, -1812);
        entries[1144] = decodeString(29317, -31333);
        entries[1145] = decodeString(29316, -13380);
        entries[1146] = decodeString(29319, 22305);
        entries[1147] = decodeString(29318, 11291);
        entries[1148] = decodeString(29313, 8505);
        entries[1149] = decodeString(29312, -10071);
        entries[1150] = decodeString(29315, 25807);
        entries[1151] = decodeString(29314, -29359);
        entries[1152] = decodeString(29309, -1000);
        entries[1153] = decodeString(29308, 11600);
        entries[1154] = decodeString(29311, 7970);
        entries[1155] = decodeString(29310, -3055);
        entries[1156] = decodeString(29305, -15473);
        entries[1157] = decodeString(29304, 12314);
        entries[1158] = decodeString(29307, -28310);
        entries[1159] = decodeString(29306, 280);
        entries[1160] = decodeString(29301, -10172);
        entries[1161] = decodeString(29300, 9416);
        entries[1162] = decodeString(29303, 32167);
        entries[1163] = decodeString(29302, 13629);
        entries[1164] = decodeString(29297, -32404);
        entries[1165] = decodeString(29296, 23644);
        entries[1166] = decodeString(29299, 20317);
        entries[1167] = decodeString(29298, 6538);
        entries[1168] = decodeString(29293, -6082);
        entries[1169] = decodeString(29292, -28282);
        entries[1170] = decodeString(29295, 8905);
        entries[1171] = decodeString(29294, -23543);
        entries[1172] = decodeString(29289, 15366);
        entries[1173] = decodeString(29288, 22030);
        entries[1174] = decodeString(29291, 5680);
        entries[1175] = decodeString(29290, -23062);
        entries[1176] = decodeString(29285, -18263);
        entries[1177] = decodeString(29284, 14966);
        entries[1178] = decodeString(29287, 28649);
        entries[1179] = decodeString(29286, 15562);
        entries[1180] = decodeString(29281, 3305);
        entries[1181] = decodeString(29280, 24081);
        entries[1182] = decodeString(29283, -2684);
        entries[1183] = decodeString(29282, 31069);
        entries[1184] = decodeString(29277, 14240);
        entries[1185] = float.class;
        classNames[1185] = decodeString(29276, -4952);
        entries[1186] = decodeString(29279, 10074);
        entries[1187] = decodeString(29278, 26961);
        entries[1188] = decodeString(29273, -701);
        entries[1189] = decodeString(29272, 31378);
        entries[1190] = decodeString(29275, 24216);
        entries[1191] = decodeString(29274, 29805);
        entries[1192] = decodeString(29269, -10449);
        entries[1193] = decodeString(29268, -29240);
        entries[1194] = decodeString(29271, -20886);
        entries[1195] = decodeString(29270, 24050);
        entries[1196] = decodeString(29265, 10866);
        entries[1197] = decodeString(29264, 8302);
        entries[1198] = decodeString(29267, 5672);
        entries[1199] = decodeString(29266, -9476);
        entries[1200] = decodeString(29261, -20537);
        entries[1201] = decodeString(29260, -30274);
        entries[1202] = decodeString(29263, 23410);
        entries[1203] = decodeString(29262, -23047);
        entries[1204] = decodeString(29257, -28314);
        entries[1205] = decodeString(29256, 17820);
        entries[1206] = decodeString(29259, 16681);
        entries[1207] = decodeString(29258, -24121);
        entries[1208] = decodeString(29253, -26298);
        entries[1209] = decodeString(29252, 2470);
        entries[1210] = decodeString(29255, -11868);
        entries[1211] = decodeString(29254, 12261);
        entries[1212] = decodeString(29249, 23508);
        entries[1213] = decodeString(29248, -3608);
        entries[1214] = decodeString(29251, -22314);
        entries[1215] = decodeString(29250, -13499);
        entries[1216] = decodeString(29245, -3360);
        entries[1217] = decodeString(29244, -23108);
        entries[1218] = decodeString(29247, -4287);
        entries[1219] = decodeString(29246, -17520);
        entries[1220] = decodeString(29241, -5457);
        entries[1221] = decodeString(29240, -16158);
        entries[1222] = decodeString(29243, -16852);
        entries[1223] = decodeString(29242, 17106);
        entries[1224] = decodeString(29237, 17924);
        entries[1225] = decodeString(29236, -29198);
        entries[1226] = decodeString(29239, -26292);
        entries[1227] = decodeString(29238, -26631);
        entries[1228] = decodeString(29233, -16849);
        entries[1229] = decodeString(29232, 7175);
        entries[1230] = decodeString(29235, 5583);
        entries[1231] = decodeString(29234, 11708);
        entries[1232] = decodeString(29229, 31337);
        entries[1233] = decodeString(29228, -29058);
        entries[1234] = decodeString(29231, 26852);
        entries[1235] = decodeString(29230, 25296);
        entries[1236] = decodeString(29225, 371);
        entries[1237] = decodeString(29224, 21430);
        entries[1238] = decodeString(29227, 30498);
        entries[1239] = decodeString(29226, -22607);
        entries[1240] = decodeString(29221, 4260);
        entries[1241] = decodeString(29220, 8804);
        entries[1242] = decodeString(29223, 11767);
        entries[1243] = decodeString(29222, 30252);
        entries[1244] = decodeString(29217, 11872);
        entries[1245] = decodeString(29216, -11415);
        entries[1246] = decodeString(29219, 28363);
        entries[1247] = decodeString(29218, 27315);
        entries[1248] = decodeString(29213, -3496);
        entries[1249] = decodeString(29212, 31139);
        entries[1250] = decodeString(29215, 17515);
        entries[1251] = decodeString(29214, 28204);
        entries[1252] = decodeString(29209, 31893);
        entries[1253] = decodeString(29208, 25973);
        entries[1254] = decodeString(29211, -26014);
        entries[1255] = decodeString(29210, 21248);
        entries[1256] = decodeString(29205, -3076);
        entries[1257] = decodeString(29204, -29421);
        entries[1258] = decodeString(29207, 21283);
        entries[1259] = decodeString(29206, 20230);
        entries[1260] = decodeString(29201, -1630);
        entries[1261] = decodeString(29200, -20475);
        entries[1262] = decodeString(29203, -3081);
        entries[1263] = decodeString(29202, -1075);
        entries[1264] = decodeString(29197, 21526);
        entries[1265] = decodeString(29196, -9678);
        entries[1266] = decodeString(29199, 16078);
        entries[1267] = decodeString(29198, 19848);
        entries[1268] = decodeString(29193, -27675);
        entries[1269] = decodeString(29192, 8587);
        entries[1270] = decodeString(29195, -20856);
        entries[1271] = decodeString(29194, -10541);
        entries[1272] = decodeString(29189, -21476);
        entries[1273] = decodeString(29188, 25753);
        entries[1274] = decodeString(29191, 15132);
        entries[1275] = decodeString(29190, 16);
        entries[1276] = decodeString(29185, -30791);
        entries[1277] = decodeString(29184, 3587);
        entries[1278] = decodeString(29187, 3630);
        entries[1279] = decodeString(29186, 31204);
        entries[1280] = decodeString(29693, -30975);
        entries[1281] = decodeString(29692, 10957);
        entries[1282] = decodeString(29695, 6330);
        entries[1283] = decodeString(29694, -7225);
        entries[1284] = decodeString(29689, -27485);
        entries[1285] = decodeString(29688, 1836);
        entries[1286] = decodeString(29691, 3672);
        entries[1287] = decodeString(29690, -16949);
        entries[1288] = decodeString(29685, 7781);
        entries[1289] = decodeString(29684, -18660);
        entries[1290] = decodeString(29687, 12828);
        entries[1291] = decodeString(29686, 21644);
        entries[1292] = decodeString(29681, 14797);
        entries[1293] = decodeString(29680, 30542);
        entries[1294] = decodeString(29683, 24855);
        entries[1295] = decodeString(29682, -29730);
        entries[1296] = decodeString(29677, 24704);
        entries[1297] = decodeString(29676, 2692);
        entries[1298] = decodeString(29679, 29129);
        entries[1299] = decodeString(29678, -9402);
        entries[1300] = decodeString(29673, 32691);
        entries[1301] = decodeString(29672, -25152);
        entries[1302] = decodeString(29675, 11840);
        entries[1303] = decodeString(29674, -14506);
        entries[1304] = decodeString(29669, -30312);
        entries[1305] = decodeString(29668, -12420);
        entries[1306] = decodeString(29671, 16050);
        entries[1307] = decodeString(29670, -2290);
        entries[1308] = decodeString(29665, 24339);
        entries[1309] = decodeString(29664, 19234);
        entries[1310] = decodeString(29667, -20988);
        entries[1311] = decodeString(29666, 20952);
        entries[1312] = decodeString(29661, -22501);
        entries[1313] = decodeString(29660, 25296);
        entries[1314] = decodeString(29663, -5553);
        entries[1315] = decodeString(29662, -574);
        entries[1316] = decodeString(29657, -25498);
        entries[1317] = decodeString(29656, 25949);
        entries[1318] = decodeString(29659, -30111);
        entries[1319] = decodeString(29658, 26939);
        entries[1320] = decodeString(29653, -5107);
        entries[1321] = decodeString(29652, -7726);
        entries[1322] = decodeString(29655, 23827);
        entries[1323] = decodeString(29654, 16202);
        entries[1324] = decodeString(29649, -7770);
        entries[1325] = decodeString(29648, -2090);
        entries[1326] = decodeString(29651, 11768);
        entries[1327] = decodeString(29650, 29687);
        entries[1328] = decodeString(29645, 3474);
        entries[1329] = decodeString(29644, 25254);
        entries[1330] = decodeString(29647, -20504);
        entries[1331] = decodeString(29646, 1855);
        entries[1332] = decodeString(29641, -5984);
        entries[1333] = decodeString(29640, 29313);
        entries[1334] = decodeString(29643, 18705);
        entries[1335] = decodeString(29642, -13421);
        entries[1336] = decodeString(29637, 21767);
        entries[1337] = decodeString(29636, 1865);
        entries[1338] = decodeString(29639, 7714);
        entries[1339] = decodeString(29638, 30970);
        entries[1340] = decodeString(29633, 27263);
        entries[1341] = decodeString(29632, 29863);
        entries[1342] = decodeString(29635, 18937);
        entries[1343] = decodeString(29634, -4627);
        entries[1344] = decodeString(29629, 24160);
        entries[1345] = decodeString(29628, 1087);
        entries[1346] = decodeString(29631, -31781);
        entries[1347] = decodeString(29630, -12875);
        entries[1348] = decodeString(29625, 32673);
        entries[1349] = decodeString(29624, -16040);
        entries[1350] = decodeString(29627, -4013);
        entries[1351] = decodeString(29626, 21313);
        entries[1352] = decodeString(29621, -31908);
        entries[1353] = decodeString(29620, -30322);
        entries[1354] = decodeString(29623, 25589);
        entries[1355] = decodeString(29622, -19564);
        entries[1356] = decodeString(29617, -4008);
        entries[1357] = decodeString(29616, -10429);
        entries[1358] = decodeString(29619, -14177);
        entries[1359] = decodeString(29618, 11193);
        entries[1360] = decodeString(29613, 2702);
        entries[1361] = decodeString(29612, -124);
        entries[1362] = decodeString(29615, 27242);
        entries[1363] = decodeString(29614, 4300);
        entries[1364] = decodeString(29609, -14064);
        entries[1365] = decodeString(29608, -10510);
        entries[1366] = decodeString(29611, 28259);
        entries[1367] = decodeString(29610, -26689);
        entries[1368] = decodeString(29605, 5045);
        entries[1369] = decodeString(29604, -17924);
        entries[1370] = decodeString(29607, -20684);
        entries[1371] = decodeString(29606, 22362);
        entries[1372] = decodeString(29601, -6956);
        entries[1373] = decodeString(29600, -18978);
        entries[1374] = decodeString(29603, 32266);
        entries[1375] = decodeString(29602, -11254);
        entries[1376] = decodeString(29597, 11296);
        entries[1377] = decodeString(29596, -19278);
        entries[1378] = decodeString(29599, -29254);
        entries[1379] = decodeString(29598, -24470);
        entries[1380] = decodeString(29593, 5913);
        entries[1381] = decodeString(29592, 6874);
        entries[1382] = decodeString(29595, 12870);
        entries[1383] = decodeString(29594, -15515);
        entries[1384] = decodeString(29589, 1873);
        entries[1385] = decodeString(29588, -21545);
        entries[1386] = decodeString(29591, 19111);
        entries[1387] = decodeString(29590, 24946);
        entries[1388] = decodeString(29585, 21546);
        entries[1389] = decodeString(29584, 20161);
        entries[1390] = decodeString(29587, -15799);
        entries[1391] = decodeString(29586, -23120);
        entries[1392] = decodeString(29581, 20579);
        entries[1393] = decodeString(29580, 16445);
        entries[1394] = decodeString(29583, -9020);
        entries[1395] = decodeString(29582, -24613);
        entries[1396] = decodeString(29577, -28300);
        entries[1397] = decodeString(29576, 13704);
        entries[1398] = decodeString(29579, 5333);
        entries[1399] = decodeString(29578, -28640);
        entries[1400] = decodeString(29573, 30721);
        entries[1401] = decodeString(29572, 3827);
        entries[1402] = decodeString(29575, -3681);
        entries[1403] = decodeString(29574, 22836);
        entries[1404] = decodeString(29569, 12410);
        entries[1405] = decodeString(29568, 2787);
        entries[1406] = decodeString(29571, -4643);
        entries[1407] = decodeString(29570, 10710);
        entries[1408] = decodeString(29565, 17211);
        entries[1409] = decodeString(29564, -31490);
        entries[1410] = decodeString(29567, 15148);
        entries[1411] = decodeString(29566, 15572);
        entries[1412] = decodeString(29561, 17160);
        entries[1413] = decodeString(29560, -19809);
        entries[1414] = decodeString(29563, 11693);
        entries[1415] = decodeString(29562, -3617);
        entries[1416] = decodeString(29557, 26443);
        entries[1417] = decodeString(29556, -11462);
        entries[1418] = decodeString(29559, -12537);
        entries[1419] = decodeString(29558, -17824);
        entries[1420] = decodeString(29553, -15619);
        entries[1421] = decodeString(29552, -6620);
        entries[1422] = decodeString(29555, -26221);
        entries[1423] = decodeString(29554, 15354);
        entries[1424] = decodeString(29549, 10476);
        entries[1425] = decodeString(29548, -1714);
        entries[1426] = decodeString(29551, -29371);
        entries[1427] = decodeString(29550, 20953);
        entries[1428] = decodeString(29545, 6958);
        entries[1429] = decodeString(29544, 4996);
        entries[1430] = decodeString(29547, 14444);
        entries[1431] = decodeString(29546, 22415);
        entries[1432] = decodeString(29541, 29837);
        entries[1433] = decodeString(29540, -30929);
        entries[1434] = decodeString(29543, 16772);
        entries[1435] = decodeString(29542, 7046);
        entries[1436] = decodeString(29537, 5036);
        entries[1437] = decodeString(29536, 19359);
        entries[1438] = decodeString(29539, -23782);
        entries[1439] = decodeString(29538, -13027);
        entries[1440] = decodeString(29533, -30243);
        entries[1441] = decodeString(29532, 17935);
        entries[1442] = decodeString(29535, -24255);
        entries[1443] = decodeString(29534, 6702);
        entries[1444] = decodeString(29529, 10679);
        entries[1445] = decodeString(29528, -11169);
        entries[1446] = decodeString(29531, 22568);
        entries[1447] = decodeString(29530, 16456);
        entries[1448] = decodeString(29525, -8829);
        entries[1449] = decodeString(29524, -29056);
        entries[1450] = decodeString(29527, 26045);
        entries[1451] = decodeString(29526, 2955);
        entries[1452] = decodeString(29521, 30882);
        entries[1453] = decodeString(29520, -16747);
        entries[1454] = decodeString(29523, -2257);
        entries[1455] = decodeString(29522, 27051);
        entries[1456] = decodeString(29517, 30850);
        entries[1457] = decodeString(29516, 28571);
        entries[1458] = decodeString(29519, 23832);
        entries[1459] = decodeString(29518, 20632);
        entries[1460] = decodeString(29513, -23464);
        entries[1461] = decodeString(29512, -25295);
        entries[1462] = decodeString(29515, 2538);
        entries[1463] = decodeString(29514, 1207);
        entries[1464] = decodeString(29509, 16293);
        entries[1465] = decodeString(29508, -13760);
        entries[1466] = decodeString(29511, -1966);
        entries[1467] = decodeString(29510, 12283);
        entries[1468] = decodeString(29505, -14147);
        entries[1469] = decodeString(29504, -7594);
        entries[1470] = decodeString(29507, 8535);
        entries[1471] = decodeString(29506, -32744);
        entries[1472] = decodeString(29501, -9855);
        entries[1473] = decodeString(29500, 20255);
        entries[1474] = decodeString(29503, -13967);
        entries[1475] = decodeString(29502, 27081);
        entries[1476] = decodeString(29497, 1714);
        entries[1477] = decodeString(29496, -6154);
        entries[1478] = decodeString(29499, 7428);
        entries[1479] = decodeString(29498, 22827);
        entries[1480] = decodeString(29493, -19239);
        entries[1481] = decodeString(29492, 16970);
        entries[1482] = decodeString(29495, -27029);
        entries[1483] = decodeString(29494, 8316);
        entries[1484] = decodeString(29489, -26409);
        entries[1485] = decodeString(29488, -17627);
        entries[1486] = decodeString(29491, -30426);
        entries[1487] = decodeString(29490, 4564);
        entries[1488] = decodeString(29485, -28181);
        entries[1489] = decodeString(29484, 26500);
        entries[1490] = decodeString(29487, 12309);
        entries[1491] = decodeString(29486, -23049);
        entries[1492] = decodeString(29481, -27281);
        entries[1493] = decodeString(29480, 7677);
        entries[1494] = decodeString(29483, -11681);
        entries[1495] = decodeString(29482, 23592);
        entries[1496] = decodeString(29477, 30702);
        entries[1497] = decodeString(29476, 9780);
        entries[1498] = decodeString(29479, -9576);
        entries[1499] = decodeString(29478, -30478);
        entries[1500] = decodeString(29473, 6721);
        entries[1501] = decodeString(29472, -29090);
        entries[1502] = decodeString(29475, 26898);
        entries[1503] = decodeString(29474, -28063);
        entries[1504] = decodeString(29469, 29719);
        entries[1505] = decodeString(29468, -24452);
        entries[1506] = decodeString(29471, 6540);
        entries[1507] = decodeString(29470, 9993);
        entries[1508] = decodeString(29465, 15920);
        entries[1509] = decodeString(29464, 12387);
        entries[1510] = decodeString(29467, -5753);
        entries[1511] = decodeString(29466, 14207);
        entries[1512] = decodeString(29461, 13482);
        entries[1513] = decodeString(29460, -12679);
        entries[1514] = decodeString(29463, -29441);
        entries[1515] = decodeString(29462, 30053);
        entries[1516] = decodeString(29457, 16384);
        entries[1517] = decodeString(29456, 27411);
        entries[1518] = decodeString(29459, -31795);
        entries[1519] = decodeString(29458, -8824);
        entries[1520] = decodeString(29453, 5022);
        entries[1521] = decodeString(29452, 18438);
        entries[1522] = decodeString(29455, -60);
        entries[1523] = decodeString(29454, 30337);
        entries[1524] = decodeString(29449, -595);
        entries[1525] = decodeString(29448, 5686);
        entries[1526] = decodeString(29451, 18480);
        entries[1527] = decodeString(29450, -14248);
        entries[1528] = decodeString(29445, -31169);
        entries[1529] = decodeString(29444, -31317);
        entries[1530] = decodeString(29447, -20782);
        entries[1531] = decodeString(29446, 25073);
        entries[1532] = decodeString(29441, 465);
        entries[1533] = decodeString(29440, 19165);
        entries[1534] = decodeString(29443, -15763);
        entries[1535] = decodeString(29442, -19477);
        entries[1536] = decodeString(28925, 15622);
        entries[1537] = decodeString(28924, -21572);
        entries[1538] = decodeString(28927, 25706);
        entries[1539] = decodeString(28926, 13115);
        entries[1540] = decodeString(28921, -17967);
        entries[1541] = decodeString(28920, -13365);
        entries[1542] = decodeString(28923, 3056);
        entries[1543] = decodeString(28922, -25961);
        entries[1544] = decodeString(28917, 31417);
        entries[1545] = decodeString(28916, -2724);
        entries[1546] = decodeString(28919, -15561);
        entries[1547] = decodeString(28918, -25955);
        entries[1548] = decodeString(28913, -10236);
        entries[1549] = decodeString(28912, -25391);
        entries[1550] = decodeString(28915, 4764);
        entries[1551] = decodeString(28914, 24004);
        entries[1552] = decodeString(28909, -2312);
        entries[1553] = decodeString(28908, -31441);
        entries[1554] = decodeString(28911, 17904);
        entries[1555] = decodeString(28910, -27847);
        entries[1556] = decodeString(28905, -23307);
        entries[1557] = decodeString(28904, -24306);
        entries[1558] = decodeString(28907, 10332);
        entries[1559] = decodeString(28906, -25642);
        entries[1560] = decodeString(28901, -16571);
        entries[1561] = decodeString(28900, 28475);
        entries[1562] = decodeString(28903, -5263);
        entries[1563] = decodeString(28902, 8477);
        entries[1564] = decodeString(28897, 16835);
        entries[1565] = decodeString(28896, 32484);
        entries[1566] = decodeString(28899, 13967);
        entries[1567] = decodeString(28898, -21000);
        entries[1568] = decodeString(28893, 5698);
        entries[1569] = decodeString(28892, 13364);
        entries[1570] = decodeString(28895, 19138);
        entries[1571] = decodeString(28894, 2352);
        entries[1572] = decodeString(28889, -31336);
        entries[1573] = decodeString(28888, 5659);
        entries[1574] = decodeString(28891, 22348);
        entries[1575] = decodeString(28890, 19420);
        entries[1576] = decodeString(28885, -25275);
        entries[1577] = decodeString(28884, 30605);
        entries[1578] = decodeString(28887, 19621);
        entries[1579] = decodeString(28886, -27894);
        entries[1580] = decodeString(28881, -30864);
        entries[1581] = decodeString(28880, -15936);
        entries[1582] = decodeString(28883, 13176);
        entries[1583] = decodeString(28882, -22089);
        entries[1584] = decodeString(28877, -18778);
        entries[1585] = decodeString(28876, -1155);
        entries[1586] = decodeString(28879, -32469);
        entries[1587] = decodeString(28878, -17337);
        entries[1588] = decodeString(28873, -24764);
        entries[1589] = decodeString(28872, -2360);
        entries[1590] = decodeString(28875, -19296);
        entries[1591] = decodeString(28874, 551);
        entries[1592] = decodeString(28869, 7088);
        entries[1593] = decodeString(28868, -13978);
        entries[1594] = decodeString(28871, -5802);
        entries[1595] = decodeString(28870, -28400);
        entries[1596] = decodeString(28865, 19235);
        entries[1597] = decodeString(28864, -2733);
        entries[1598] = decodeString(28867, 3599);
        entries[1599] = decodeString(28866, 31591);
        entries[1600] = decodeString(28861, -25915);
        entries[1601] = decodeString(28860, -14618);
        entries[1602] = decodeString(28863, -3706);
        entries[1603] = decodeString(28862, 20126);
        entries[1604] = decodeString(28857, 20421);
        entries[1605] = decodeString(28856, -24299);
        entries[1606] = decodeString(28859, 26339);
        entries[1607] = decodeString(28858, -12310);
        entries[1608] = decodeString(28853, -24324);
        entries[1609] = decodeString(28852, -28103);
        entries[1610] = decodeString(28855, 23584);
        entries[1611] = decodeString(28854, 30689);
        entries[1612] = decodeString(28849, 11262);
        entries[1613] = decodeString(28848, -5993);
        entries[1614] = decodeString(28851, 22212);
        entries[1615] = decodeString(28850, -20281);
        entries[1616] = decodeString(28845, -32502);
        entries[1617] = decodeString(28844, -17999);
        entries[1618] = decodeString(28847, 24567);
        entries[1619] = decodeString(28846, -10628);
        entries[1620] = decodeString(28841, -27690);
        entries[1621] = decodeString(28840, 9495);
        entries[1622] = decodeString(28843, 11428);
        entries[1623] = decodeString(28842, -3659);
        entries[1624] = decodeString(28837, 29431);
        entries[1625] = decodeString(28836, 16454);
        entries[1626] = decodeString(28839, 24732);
        entries[1627] = decodeString(28838, -22994);
        entries[1628] = decodeString(28833, -20149);
        entries[1629] = decodeString(28832, 21800);
        entries[1630] = decodeString(28835, 29314);
        entries[1631] = decodeString(28834, -618);
        entries[1632] = decodeString(28829, 3895);
        entries[1633] = decodeString(28828, 13453);
        entries[1634] = decodeString(28831, -5314);
        entries[1635] = decodeString(28830, -27986);
        entries[1636] = decodeString(28825, -29861);
        entries[1637] = decodeString(28824, 1874);
        entries[1638] = decodeString(28827, 28988);
        entries[1639] = decodeString(28826, -32213);
        entries[1640] = decodeString(28821, 3990);
        entries[1641] = decodeString(28820, 24637);
        entries[1642] = decodeString(28823, 4416);
        entries[1643] = decodeString(28822, 19087);
        entries[1644] = decodeString(28817, -19302);
        entries[1645] = decodeString(28816, -15925);
        entries[1646] = decodeString(28819, 9356);
        entries[1647] = decodeString(28818, 6706);
        entries[1648] = decodeString(28813, -2488);
        entries[1649] = decodeString(28812, -15214);
        entries[1650] = decodeString(28815, 11363);
        entries[1651] = decodeString(28814, 3268);
        entries[1652] = decodeString(28809, -5585);
        entries[1653] = decodeString(28808, -28353);
        entries[1654] = decodeString(28811, -7485);
        entries[1655] = decodeString(28810, 17119);
        entries[1656] = decodeString(28805, 18837);
        entries[1657] = decodeString(28804, -28889);
        entries[1658] = decodeString(28807, 10146);
        entries[1659] = decodeString(28806, 7899);
        entries[1660] = decodeString(28801, 8695);
        entries[1661] = decodeString(28800, 2133);
        entries[1662] = decodeString(28803, 19277);
        entries[1663] = decodeString(28802, -29131);
        entries[1664] = decodeString(28797, -23050);
        entries[1665] = decodeString(28796, -25564);
        entries[1666] = decodeString(28799, -18645);
        entries[1667] = decodeString(28798, -29155);
        entries[1668] = decodeString(28793, 1546);
        entries[1669] = decodeString(28792, -25581);
        entries[1670] = decodeString(28795, -21332);
        entries[1671] = decodeString(28794, 692);
        entries[1672] = decodeString(28789, 17682);
        entries[1673] = decodeString(28788, -14361);
        entries[1674] = decodeString(28791, 18449);
        entries[1675] = decodeString(28790, 3546);
        entries[1676] = decodeString(28785, 2004);
        entries[1677] = decodeString(28784, 29125);
        entries[1678] = decodeString(28787, -6301);
        entries[1679] = decodeString(28786, -8883);
        entries[1680] = decodeString(28781, 13697);
        entries[1681] = decodeString(28780, -12373);
        entries[1682] = decodeString(28783, 1842);
        entries[1683] = decodeString(28782, -8552);
        entries[1684] = decodeString(28777, -23085);
        entries[1685] = decodeString(28776, 28474);
        entries[1686] = decodeString(28779, 26318);
        entries[1687] = decodeString(28778, -13312);
        entries[1688] = decodeString(28773, -23711);
        entries[1689] = decodeString(28772, -24867);
        entries[1690] = decodeString(28775, 21893);
        entries[1691] = decodeString(28774, 17875);
        entries[1692] = decodeString(28769, 6942);
        entries[1693] = decodeString(28768, 27855);
        entries[1694] = decodeString(28771, -27944);
        entries[1695] = decodeString(28770, 31720);
        entries[1696] = decodeString(28765, 26548);
        entries[1697] = decodeString(28764, -11561);
        entries[1698] = decodeString(28767, 3349);
        entries[1699] = decodeString(28766, -24961);
        entries[1700] = decodeString(28761, -9596);
        entries[1701] = decodeString(28760, 763);
        entries[1702] = decodeString(28763, 5198);
        entries[1703] = decodeString(28762, 3659);
        entries[1704] = decodeString(28757, 20056);
        entries[1705] = decodeString(28756, -32011);
        entries[1706] = decodeString(28759, 8255);
        entries[1707] = decodeString(28758, 24321);
        entries[1708] = decodeString(28753, -4587);
        entries[1709] = decodeString(28752, -6721);
        entries[1710] = decodeString(28755, -27535);
        entries[1711] = decodeString(28754, 26150);
        entries[1712] = decodeString(28749, 20753);
        entries[1713] = decodeString(28748, -26186);
        entries[1714] = decodeString(28751, -6902);
        entries[1715] = decodeString(28750, -1076);
        entries[1716] = decodeString(28745, -13020);
        entries[1717] = decodeString(28744, 18379);
        entries[1718] = decodeString(28747, 4606);
        entries[1719] = decodeString(28746, 856);
        entries[1720] = decodeString(28741, 8503);
        entries[1721] = decodeString(28740, -13143);
        entries[1722] = decodeString(28743, -31820);
        entries[1723] = decodeString(28742, -5655);
        entries[1724] = decodeString(28737, 28740);
        entries[1725] = decodeString(28736, 31115);
        entries[1726] = decodeString(28739, -17543);
        entries[1727] = decodeString(28738, 18637);
        entries[1728] = decodeString(28733, -21598);
        entries[1729] = decodeString(28732, -20709);
        entries[1730] = decodeString(28735, 16482);
        entries[1731] = decodeString(28734, -29724);
        entries[1732] = decodeString(28729, 6079);
        entries[1733] = decodeString(28728, 10858);
        entries[1734] = decodeString(28731, 14872);
        entries[1735] = decodeString(28730, -20685);
        entries[1736] = decodeString(28725, 30974);
        entries[1737] = decodeString(28724, 24770);
        entries[1738] = decodeString(28727, -6392);
        entries[1739] = decodeString(28726, -14037);
        entries[1740] = decodeString(28721, -26960);
        entries[1741] = decodeString(28720, 11030);
        entries[1742] = decodeString(28723, 2880);
        entries[1743] = decodeString(28722, -8206);
        entries[1744] = decodeString(28717, -32568);
        entries[1745] = decodeString(28716, -2042);
        entries[1746] = decodeString(28719, -2247);
        entries[1747] = decodeString(28718, -30668);
        entries[1748] = decodeString(28713, 25253);
        entries[1749] = decodeString(28712, 29144);
        entries[1750] = decodeString(28715, -16525);
        entries[1751] = decodeString(28714, 12776);
        entries[1752] = decodeString(28709, -1763);
        entries[1753] = decodeString(28708, 9550);
        entries[1754] = decodeString(28711, -14203);
        entries[1755] = decodeString(28710, 25743);
        entries[1756] = decodeString(28705, -7972);
        entries[1757] = decodeString(28704, 30028);
        entries[1758] = decodeString(28707, -26388);
        entries[1759] = decodeString(28706, -24997);
        entries[1760] = decodeString(28701, -9542);
        entries[1761] = decodeString(28700, -8150);
        entries[1762] = decodeString(28703, -6920);
        entries[1763] = decodeString(28702, -23133);
        entries[1764] = decodeString(28697, 11358);
        entries[1765] = decodeString(28696, 6475);
        entries[1766] = decodeString(28699, -493);
        entries[1767] = decodeString(28698, -14140);
        entries[1768] = decodeString(28693, -7476);
        entries[1769] = decodeString(28692, -20564);
        entries[1770] = decodeString(28695, -8307);
        entries[1771] = decodeString(28694, 21615);
        entries[1772] = decodeString(28689, 24211);
        entries[1773] = decodeString(28688, 1840);
        entries[1774] = decodeString(28691, 14174);
        entries[1775] = decodeString(28690, -19875);
        entries[1776] = decodeString(28685, -29017);
        entries[1777] = decodeString(28684, -20454);
        entries[1778] = decodeString(28687, 8883);
        entries[1779] = decodeString(28686, 7672);
        entries[1780] = decodeString(28681, 16415);
        entries[1781] = decodeString(28680, 30953);
        entries[1782] = decodeString(28683, -19217);
        entries[1783] = decodeString(28682, -29273);
        entries[1784] = decodeString(28677, -28674);
        entries[1785] = decodeString(28676, 11138);
        entries[1786] = decodeString(28679, 18913);
        entries[1787] = decodeString(28678, 13759);
        entries[1788] = decodeString(28673, 8547);
        entries[1789] = decodeString(28672, 25394);
        entries[1790] = decodeString(28675, 9263);
        entries[1791] = decodeString(28674, 29544);
        entries[1792] = decodeString(29181, 3381);
        entries[1793] = decodeString(29180, 9384);
        entries[1794] = decodeString(29183, 17655);
        entries[1795] = decodeString(29182, 9308);
        entries[1796] = decodeString(29177, -26797);
        entries[1797] = decodeString(29176, 28326);
        entries[1798] = decodeString(29179, -19283);
        entries[1799] = decodeString(29178, -22980);
        entries[1800] = decodeString(29173, 16053);
        entries[1801] = decodeString(29172, 31659);
        entries[1802] = decodeString(29175, -15996);
        entries[1803] = decodeString(29174, -19853);
        entries[1804] = decodeString(29169, -28771);
        entries[1805] = decodeString(29168, -10418);
        entries[1806] = decodeString(29171, -12597);
        entries[1807] = decodeString(29170, 16244);
        entries[1808] = decodeString(29165, -17215);
        entries[1809] = decodeString(29164, 23337);
        entries[1810] = decodeString(29167, 19410);
        entries[1811] = decodeString(29166, -141);
        entries[1812] = decodeString(29161, -27639);
        entries[1813] = decodeString(29160, -26784);
        entries[1814] = decodeString(29163, -1620);
        entries[1815] = decodeString(29162, -7355);
        entries[1816] = decodeString(29157, 4023);
        entries[1817] = decodeString(29156, -22991);
        entries[1818] = decodeString(29159, -10771);
        entries[1819] = decodeString(29158, 8535);
        entries[1820] = decodeString(29153, 27558);
        entries[1821] = decodeString(29152, -7517);
        entries[1822] = decodeString(29155, 19459);
        entries[1823] = decodeString(29154, -25012);
        entries[1824] = decodeString(29149, -20190);
        entries[1825] = decodeString(29148, 2794);
        entries[1826] = decodeString(29151, 29707);
        entries[1827] = decodeString(29150, 31723);
        entries[1828] = decodeString(29145, -16490);
        entries[1829] = decodeString(29144, 31819);
        entries[1830] = decodeString(29147, 28578);
        entries[1831] = decodeString(29146, 23116);
        entries[1832] = decodeString(29141, -8894);
        entries[1833] = decodeString(29140, 9451);
        entries[1834] = decodeString(29143, 22733);
        entries[1835] = decodeString(29142, 18996);
        entries[1836] = decodeString(29137, 11845);
        entries[1837] = decodeString(29136, 4864);
        entries[1838] = decodeString(29139, -28851);
        entries[1839] = decodeString(29138, -26493);
        entries[1840] = decodeString(29133, 4408);
        entries[1841] = decodeString(29132, -7287);
        entries[1842] = decodeString(29135, 27191);
        entries[1843] = decodeString(29134, 25853);
        entries[1844] = decodeString(29129, 2393);
        entries[1845] = decodeString(29128, -8536);
        entries[1846] = decodeString(29131, -15566);
        entries[1847] = decodeString(29130, -30872);
        entries[1848] = decodeString(29125, 9969);
        entries[1849] = decodeString(29124, 13298);
        entries[1850] = decodeString(29127, 16326);
        entries[1851] = decodeString(29126, -3419);
        entries[1852] = decodeString(29121, 11100);
        entries[1853] = decodeString(29120, 28444);
        entries[1854] = decodeString(29123, 30407);
        entries[1855] = decodeString(29122, -5947);
        entries[1856] = decodeString(29117, 14942);
        entries[1857] = decodeString(29116, 30863);
        entries[1858] = decodeString(29119, -26322);
        entries[1859] = decodeString(29118, -25185);
        entries[1860] = decodeString(29113, -8972);
        entries[1861] = decodeString(29112, -13665);
        entries[1862] = decodeString(29115, 5681);
        entries[1863] = decodeString(29114, 17767);
        entries[1864] = decodeString(29109, -1596);
        entries[1865] = decodeString(29108, 27147);
        entries[1866] = decodeString(29111, 12563);
        entries[1867] = decodeString(29110, -31446);
        entries[1868] = decodeString(29105, 25334);
        entries[1869] = decodeString(29104, 23706);
        entries[1870] = decodeString(29107, -31809);
        entries[1871] = decodeString(29106, 2201);
        entries[1872] = decodeString(29101, 19559);
        entries[1873] = decodeString(29100, 31025);
        entries[1874] = decodeString(29103, 23521);
        entries[1875] = decodeString(29102, 14004);
        entries[1876] = decodeString(29097, -1292);
        entries[1877] = decodeString(29096, -30935);
        entries[1878] = decodeString(29099, 25502);
        entries[1879] = decodeString(29098, -26316);
        entries[1880] = decodeString(29093, -29691);
        entries[1881] = decodeString(29092, 9913);
        entries[1882] = decodeString(29095, -30946);
        entries[1883] = decodeString(29094, -3513);
        entries[1884] = decodeString(29089, 5050);
        entries[1885] = decodeString(29088, 14339);
        entries[1886] = decodeString(29091, 10157);
        entries[1887] = decodeString(29090, 9595);
        entries[1888] = decodeString(29085, 21864);
        entries[1889] = decodeString(29084, 23094);
        entries[1890] = decodeString(29087, -17126);
        entries[1891] = decodeString(29086, -24216);
        entries[1892] = decodeString(29081, 32075);
        entries[1893] = decodeString(29080, 2244);
        entries[1894] = decodeString(29083, -15544);
        entries[1895] = decodeString(29082, -28168);
        entries[1896] = decodeString(29077, -9909);
        entries[1897] = decodeString(29076, -26202);
        entries[1898] = decodeString(29079, -25664);
        entries[1899] = decodeString(29078, -9681);
        entries[1900] = decodeString(29073, -6773);
        entries[1901] = decodeString(29072, -27478);
        entries[1902] = decodeString(29075, 3885);
        entries[1903] = decodeString(29074, -7858);
        entries[1904] = decodeString(29069, -3577);
        entries[1905] = decodeString(29068, -20391);
        entries[1906] = decodeString(29071, -27134);
        entries[1907] = decodeString(29070, -627);
        entries[1908] = decodeString(29065, 27626);
        entries[1909] = decodeString(29064, 28799);
        entries[1910] = decodeString(29067, -6510);
        entries[1911] = decodeString(29066, -15042);
        entries[1912] = decodeString(29061, 5496);
        entries[1913] = decodeString(29060, -5898);
        entries[1914] = decodeString(29063, 7915);
        entries[1915] = decodeString(29062, -8088);
        entries[1916] = decodeString(29057, 11007);
        entries[1917] = decodeString(29056, -18921);
        entries[1918] = decodeString(29059, -15348);
        entries[1919] = decodeString(29058, 22432);
        entries[1920] = decodeString(29053, -25931);
        entries[1921] = decodeString(29052, -22642);
        entries[1922] = decodeString(29055, -23058);
        entries[1923] = decodeString(29054, -16003);
        entries[1924] = decodeString(29049, -7245);
        entries[1925] = decodeString(29048, 25877);
        entries[1926] = decodeString(29051, -15525);
        entries[1927] = decodeString(29050, 30295);
        entries[1928] = decodeString(29045, 14071);
        entries[1929] = decodeString(29044, -27239);
        entries[1930] = decodeString(29047, -29484);
        entries[1931] = decodeString(29046, -20675);
        entries[1932] = decodeString(29041, 28078);
        entries[1933] = decodeString(29040, -3448);
        entries[1934] = decodeString(29043, 12855);
        entries[1935] = decodeString(29042, 20619);
        entries[1936] = decodeString(29037, 775);
        entries[1937] = decodeString(29036, -29930);
        entries[1938] = decodeString(29039, 4900);
        entries[1939] = decodeString(29038, -19920);
        entries[1940] = decodeString(29033, 7624);
        entries[1941] = decodeString(29032, 22346);
        entries[1942] = decodeString(29035, 16818);
        entries[1943] = decodeString(29034, -31736);
        entries[1944] = decodeString(29029, -29655);
        entries[1945] = decodeString(29028, -5797);
        entries[1946] = decodeString(29031, -4128);
        entries[1947] = decodeString(29030, 21385);
        entries[1948] = decodeString(29025, -724);
        entries[1949] = decodeString(29024, -10863);
        entries[1950] = decodeString(29027, -19438);
        entries[1951] = decodeString(29026, 10471);
        entries[1952] = decodeString(29021, -3400);
        entries[1953] = decodeString(29020, -19271);
        entries[1954] = decodeString(29023, 9233);
        entries[1955] = decodeString(29022, -15789);
        entries[1956] = decodeString(29017, 27802);
        entries[1957] = decodeString(29016, 7641);
        entries[1958] = decodeString(29019, 13780);
        entries[1959] = decodeString(29018, -15851);
        entries[1960] = decodeString(29013, 19175);
        entries[1961] = decodeString(29012, 21964);
        entries[1962] = decodeString(29015, -27446);
        entries[1963] = decodeString(29014, 9995);
        entries[1964] = decodeString(29009, 30380);
        entries[1965] = decodeString(29008, -20644);
        entries[1966] = decodeString(29011, 10673);
        entries[1967] = decodeString(29010, -3295);
        entries[1968] = decodeString(29005, 29219);
        entries[1969] = decodeString(29004, 12175);
        entries[1970] = decodeString(29007, 3607);
        entries[1971] = decodeString(29006, 11665);
        entries[1972] = decodeString(29001, 21403);
        entries[1973] = decodeString(29000, -10011);
        entries[1974] = decodeString(29003, -9859);
        entries[1975] = decodeString(29002, 20847);
        entries[1976] = decodeString(28997, -16176);
        entries[1977] = decodeString(28996, 15927);
        entries[1978] = decodeString(28999, 20694);
        entries[1979] = decodeString(28998, 3106);
        entries[1980] = decodeString(28993, -5936);
        entries[1981] = decodeString(28992, 31880);
        entries[1982] = decodeString(28995, 8986);
        entries[1983] = decodeString(28994, -19515);
        entries[1984] = decodeString(28989, 19250);
        entries[1985] = decodeString(28988, -19000);
        entries[1986] = decodeString(28991, -21616);
        entries[1987] = decodeString(28990, 20125);
        entries[1988] = decodeString(28985, 10795);
        entries[1989] = decodeString(28984, -8749);
        entries[1990] = decodeString(28987, -21372);
        entries[1991] = decodeString(28986, -6730);
        entries[1992] = decodeString(28981, 20113);
        entries[1993] = decodeString(28980, -4208);
        entries[1994] = decodeString(28983, 9926);
        entries[1995] = decodeString(28982, 464);
        entries[1996] = decodeString(28977, -7916);
        entries[1997] = decodeString(28976, -21965);
        entries[1998] = decodeString(28979, -23051);
        entries[1999] = decodeString(28978, 16164);
        entries[2000] = decodeString(28973, -30866);
        entries[2001] = decodeString(28972, -14997);
        entries[2002] = decodeString(28975, -30816);
        entries[2003] = decodeString(28974, -12381);
        entries[2004] = decodeString(28969, 19637);
        entries[2005] = decodeString(28968, -26576);
        entries[2006] = decodeString(28971, 14157);
        entries[2007] = decodeString(28970, -2506);
        entries[2008] = decodeString(28965, 14085);
        entries[2009] = decodeString(28964, -8318);
        entries[2010] = decodeString(28967, -719);
        entries[2011] = decodeString(28966, -27993);
        entries[2012] = decodeString(28961, -26630);
        entries[2013] = decodeString(28960, 20647);
        entries[2014] = decodeString(28963, 14450);
        entries[2015] = decodeString(28962, 28369);
        entries[2016] = decodeString(28957, 13948);
        entries[2017] = decodeString(28956, 18524);
        entries[2018] = decodeString(28959, 17074);
        entries[2019] = decodeString(28958, 22325);
        entries[2020] = decodeString(28953, 30360);
        entries[2021] = decodeString(28952, 28182);
        entries[2022] = decodeString(28955, 10088);
        entries[2023] = decodeString(28954, -7326);
        entries[2024] = decodeString(28949, 17268);
        entries[2025] = decodeString(28948, -29753);
        entries[2026] = decodeString(28951, -6427);
        entries[2027] = decodeString(28950, -27890);
        entries[2028] = decodeString(28945, -11118);
        entries[2029] = decodeString(28944, 8735);
        entries[2030] = decodeString(28947, 22136);
        entries[2031] = decodeString(28946, -7871);
        entries[2032] = decodeString(28941, -25821);
        entries[2033] = decodeString(28940, 6656);
        entries[2034] = decodeString(28943, 5504);
        entries[2035] = decodeString(28942, 27754);
        entries[2036] = decodeString(28937, 8641);
        entries[2037] = decodeString(28936, 5133);
        entries[2038] = decodeString(28939, -1369);
        entries[2039] = decodeString(28938, 14049);
        entries[2040] = decodeString(28933, -18387);
        entries[2041] = decodeString(28932, -21587);
        entries[2042] = decodeString(28935, -17160);
        entries[2043] = decodeString(28934, -6270);
        entries[2044] = decodeString(28929, -1854);
        entries[2045] = decodeString(28928, -17903);
        entries[2046] = decodeString(28931, -17266);
        entries[2047] = decodeString(28930, 22);
        entries[2048] = decodeString(32509, -18461);
        entries[2049] = decodeString(32508, -211);
        entries[2050] = decodeString(32511, 6985);
        entries[2051] = decodeString(32510, -18583);
        entries[2052] = decodeString(32505, -14407);
        entries[2053] = decodeString(32504, 18884);
        entries[2054] = decodeString(32507, -25326);
        entries[2055] = decodeString(32506, 4441);
        entries[2056] = decodeString(32501, 16707);
        entries[2057] = decodeString(32500, 19502);
        entries[2058] = decodeString(32503, -17351);
        entries[2059] = decodeString(32502, -14225);
        entries[2060] = decodeString(32497, -29240);
        entries[2061] = decodeString(32496, -20067);
        entries[2062] = decodeString(32499, -25964);
        entries[2063] = decodeString(32498, 10538);
        entries[2064] = decodeString(32493, 30257);
        entries[2065] = decodeString(32492, 20862);
        entries[2066] = decodeString(32495, -6746);
        entries[2067] = decodeString(32494, 6866);
        entries[2068] = decodeString(32489, 3671);
        entries[2069] = decodeString(32488, -23034);
        entries[2070] = decodeString(32491, 28181);
        entries[2071] = decodeString(32490, 17765);
        entries[2072] = decodeString(32485, -28377);
        entries[2073] = decodeString(32484, 2056);
        entries[2074] = decodeString(32487, 233);
        entries[2075] = decodeString(32486, -20576);
        entries[2076] = decodeString(32481, -23518);
        entries[2077] = decodeString(32480, -28670);
        entries[2078] = decodeString(32483, -15792);
        entries[2079] = decodeString(32482, -2245);
        entries[2080] = decodeString(32477, 18280);
        entries[2081] = decodeString(32476, 6878);
        entries[2082] = decodeString(32479, 6630);
        entries[2083] = decodeString(32478, 26298);
        entries[2084] = decodeString(32473, -4862);
        entries[2085] = decodeString(32472, 23281);
        entries[2086] = decodeString(32475, 363);
        entries[2087] = decodeString(32474, 8636);
        entries[2088] = decodeString(32469, -17905);
        entries[2089] = decodeString(32468, 3407);
        entries[2090] = decodeString(32471, 22072);
        entries[2091] = decodeString(32470, 14258);
        entries[2092] = decodeString(32465, 19512);
        entries[2093] = decodeString(32464, 3518);
        entries[2094] = decodeString(32467, -14111);
        entries[2095] = decodeString(32466, -15035);
        entries[2096] = decodeString(32461, -14385);
        entries[2097] = decodeString(32460, 25098);
        entries[2098] = decodeString(32463, -11662);
        entries[2099] = decodeString(32462, -10369);
        entries[2100] = decodeString(32457, -25761);
        entries[2101] = decodeString(32456, 29940);
        entries[2102] = decodeString(32459, -16723);
        entries[2103] = decodeString(32458, -3949);
        entries[2104] = decodeString(32453, 2073);
        entries[2105] = decodeString(32452, 14046);
        entries[2106] = decodeString(32455, 31870);
        entries[2107] = decodeString(32454, -24781);
        entries[2108] = decodeString(32449, 4788);
        entries[2109] = decodeString(32448, -28379);
        entries[2110] = decodeString(32451, -5172);
        entries[2111] = decodeString(32450, 16514);
        entries[2112] = decodeString(32445, 9880);
        entries[2113] = decodeString(32444, -23024);
        entries[2114] = decodeString(32447, 14576);
        entries[2115] = decodeString(32446, -6931);
        entries[2116] = decodeString(32441, 14445);
        entries[2117] = decodeString(32440, -291);
        entries[2118] = decodeString(32443, -31009);
        entries[2119] = decodeString(32442, -7170);
        entries[2120] = decodeString(32437, -25280);
        entries[2121] = decodeString(32436, -14792);
        entries[2122] = decodeString(32439, 23786);
        entries[2123] = decodeString(32438, -14805);
        entries[2124] = decodeString(32433, -17746);
        entries[2125] = decodeString(32432, 8102);
        entries[2126] = decodeString(32435, -14641);
        entries[2127] = decodeString(32434, 6141);
        entries[2128] = decodeString(32429, -7859);
        entries[2129] = decodeString(32428, 30875);
        entries[2130] = decodeString(32431, 21981);
        entries[2131] = decodeString(32430, 3679);
        entries[2132] = decodeString(32425, 30767);
        entries[2133] = decodeString(32424, -24118);
        entries[2134] = decodeString(32427, -23524);
        entries[2135] = decodeString(32426, 6602);
        entries[2136] = decodeString(32421, -6306);
        entries[2137] = decodeString(32420, -17235);
        entries[2138] = decodeString(32423, 5711);
        entries[2139] = decodeString(32422, -2164);
        entries[2140] = decodeString(32417, 17112);
        entries[2141] = decodeString(32416, -11793);
        entries[2142] = decodeString(32419, -30721);
        entries[2143] = decodeString(32418, -9500);
        entries[2144] = decodeString(32413, 1769);
        entries[2145] = decodeString(32412, 26472);
        entries[2146] = decodeString(32415, -29093);
        entries[2147] = decodeString(32414, 6514);
        entries[2148] = decodeString(32409, 21530);
        entries[2149] = decodeString(32408, -19789);
        entries[2150] = decodeString(32411, -31490);
        entries[2151] = decodeString(32410, 14749);
        entries[2152] = decodeString(32405, -13321);
        entries[2153] = decodeString(32404, 4682);
        entries[2154] = decodeString(32407, -4272);
        entries[2155] = decodeString(32406, -26492);
        entries[2156] = decodeString(32401, 20900);
        entries[2157] = decodeString(32400, 14123);
        entries[2158] = decodeString(32403, -2378);
        entries[2159] = decodeString(32402, -23001);
        entries[2160] = decodeString(32397, 7860);
        entries[2161] = decodeString(32396, -6798);
        entries[2162] = decodeString(32399, -18215);
        entries[2163] = decodeString(32398, -25135);
        entries[2164] = decodeString(32393, 14475);
        entries[2165] = decodeString(32392, -9770);
        entries[2166] = decodeString(32395, 19396);
        entries[2167] = decodeString(32394, -16852);
        entries[2168] = decodeString(32389, 879);
        entries[2169] = decodeString(32388, -5268);
        entries[2170] = decodeString(32391, -6269);
        entries[2171] = decodeString(32390, -32660);
        entries[2172] = decodeString(32385, -24549);
        entries[2173] = decodeString(32384, 22319);
        entries[2174] = decodeString(32387, 20515);
        entries[2175] = decodeString(32386, 21270);
        entries[2176] = decodeString(32381, -19974);
        entries[2177] = decodeString(32380, 27679);
        entries[2178] = decodeString(32383, 11832);
        entries[2179] = decodeString(32382, 14324);
        entries[2180] = decodeString(32377, -13683);
        entries[2181] = decodeString(32376, 22026);
        entries[2182] = decodeString(32379, -30354);
        entries[2183] = decodeString(32378, 2245);
        entries[2184] = decodeString(32373, -12384);
        entries[2185] = decodeString(32372, -8140);
        entries[2186] = decodeString(32375, 5578);
        entries[2187] = decodeString(32374, -7009);
        entries[2188] = decodeString(32369, 24322);
        entries[2189] = decodeString(32368, 29222);
        entries[2190] = decodeString(32371, -9164);
        entries[2191] = decodeString(32370, -23142);
        entries[2192] = decodeString(32365, -26038);
        entries[2193] = decodeString(32364, -21204);
        entries[2194] = decodeString(32367, 23106);
        entries[2195] = decodeString(32366, -4476);
        entries[2196] = decodeString(32361, -10018);
        entries[2197] = decodeString(32360, 5216);
        entries[2198] = decodeString(32363, 18165);
        entries[2199] = decodeString(32362, 3980);
        entries[2200] = decodeString(32357, 26573);
        entries[2201] = decodeString(32356, -17624);
        entries[2202] = decodeString(32359, -22033);
        entries[2203] = decodeString(32358, 5566);
        entries[2204] = decodeString(32353, -495);
        entries[2205] = decodeString(32352, 11643);
        entries[2206] = decodeString(32355, 31347);
        entries[2207] = decodeString(32354, 24029);
        entries[2208] = decodeString(32349, 22872);
        entries[2209] = decodeString(32348, 11904);
        entries[2210] = decodeString(32351, -27299);
        entries[2211] = decodeString(32350, -26831);
        entries[2212] = decodeString(32345, 1873);
        entries[2213] = decodeString(32344, 30144);
        entries[2214] = decodeString(32347, -12825);
        entries[2215] = decodeString(32346, -30897);
        entries[2216] = decodeString(32341, 28092);
        entries[2217] = decodeString(32340, -23720);
        entries[2218] = decodeString(32343, -11461);
        entries[2219] = decodeString(32342, 11486);
        entries[2220] = decodeString(32337, -9161);
        entries[2221] = decodeString(32336, -28984);
        entries[2222] = decodeString(32339, -2402);
        entries[2223] = decodeString(32338, 8662);
        entries[2224] = decodeString(32333, -8431);
        entries[2225] = decodeString(32332, 7910);
        entries[2226] = decodeString(32335, 13660);
        entries[2227] = decodeString(32334, -23874);
        entries[2228] = decodeString(32329, -14337);
        entries[2229] = decodeString(32328, 5529);
        entries[2230] = decodeString(32331, -483);
        entries[2231] = decodeString(32330, -18661);
        entries[2232] = decodeString(32325, -27833);
        entries[2233] = decodeString(32324, 15026);
        entries[2234] = decodeString(32327, -12936);
        entries[2235] = decodeString(32326, 18868);
        entries[2236] = decodeString(32321, 10161);
        entries[2237] = decodeString(32320, -17884);
        entries[2238] = decodeString(32323, 2429);
        entries[2239] = decodeString(32322, -13223);
        entries[2240] = decodeString(32317, 6061);
        entries[2241] = decodeString(32316, -3336);
        entries[2242] = decodeString(32319, 5151);
        entries[2243] = decodeString(32318, 14302);
        entries[2244] = decodeString(32313, 9481);
        entries[2245] = decodeString(32312, -179);
        entries[2246] = decodeString(32315, 8729);
        entries[2247] = decodeString(32314, 20343);
        entries[2248] = decodeString(32309, 28105);
        entries[2249] = decodeString(32308, -18689);
        entries[2250] = decodeString(32311, -18453);
        entries[2251] = decodeString(32310, 4488);
        entries[2252] = decodeString(32305, 12440);
        entries[2253] = decodeString(32304, -25750);
        entries[2254] = decodeString(32307, 29624);
        entries[2255] = decodeString(32306, 30758);
        entries[2256] = decodeString(32301, 23630);
        entries[2257] = decodeString(32300, 17208);
        entries[2258] = decodeString(32303, -4351);
        entries[2259] = decodeString(32302, 29227);
        entries[2260] = decodeString(32297, -11470);
        entries[2261] = decodeString(32296, -4052);
        entries[2262] = decodeString(32299, -15397);
    }


    // Fills one range of the entries table with decoded strings.
    private static void populateEntries() {
        entries[2263] = decodeString(32298, 21847);
        entries[2264] = decodeString(32293, -19820);
        entries[2265] = decodeString(32292, -24172);
        entries[2266] = decodeString(32295, -23879);
        entries[2267] = decodeString(32294, -30538);
        entries[2268] = decodeString(32289, 28382);
        entries[2269] = decodeString(32288, 14674);
        entries[2270] = decodeString(32291, -7986);
        entries[2271] = decodeString(32290, -14945);
        entries[2272] = decodeString(32285, -1452);
        entries[2273] = decodeString(32284, 30868);
        entries[2274] = decodeString(32287, 16216);
        entries[2275] = decodeString(32286, -20183);
        entries[2276] = decodeString(32281, 4855);
        entries[2277] = decodeString(32280, -18087);
        entries[2278] = decodeString(32283, -12820);
        entries[2279] = decodeString(32282, -64);
        entries[2280] = decodeString(32277, 244);
        entries[2281] = decodeString(32276, -3489);
        entries[2282] = decodeString(32279, -31823);
        entries[2283] = decodeString(32278, -13872);
        entries[2284] = decodeString(32273, -578);
        entries[2285] = decodeString(32272, -9111);
        entries[2286] = decodeString(32275, 23759);
        entries[2287] = decodeString(32274, -13481);
        entries[2288] = decodeString(32269, 25799);
        entries[2289] = decodeString(32268, -26709);
        entries[2290] = decodeString(32271, -7032);
        entries[2291] = decodeString(32270, 9329);
        entries[2292] = decodeString(32265, 24682);
        entries[2293] = decodeString(32264, 15493);
        entries[2294] = decodeString(32267, -15188);
        entries[2295] = decodeString(32266, 29861);
        entries[2296] = decodeString(32261, -12579);
        entries[2297] = decodeString(32260, 21922);
        entries[2298] = decodeString(32263, 2189);
        entries[2299] = decodeString(32262, 15624);
        entries[2300] = decodeString(32257, -4107);
        entries[2301] = decodeString(32256, -15684);
        entries[2302] = decodeString(32259, -21979);
        entries[2303] = decodeString(32258, 14154);
        entries[2304] = decodeString(32765, 31821);
        entries[2305] = decodeString(32764, 18126);
        entries[2306] = decodeString(32767, 8973);
        entries[2307] = decodeString(32766, -17145);
        entries[2308] = decodeString(32761, -7232);
        entries[2309] = decodeString(32760, 13661);
        entries[2310] = decodeString(32763, 15137);
        entries[2311] = decodeString(32762, -22985);
        entries[2312] = decodeString(32757, 12505);
        entries[2313] = decodeString(32756, 19231);
        entries[2314] = decodeString(32759, 3990);
        entries[2315] = decodeString(32758, 21526);
        entries[2316] = decodeString(32753, 31427);
        entries[2317] = decodeString(32752, 16901);
        entries[2318] = decodeString(32755, 20811);
        entries[2319] = decodeString(32754, 9482);
        entries[2320] = decodeString(32749, -1343);
        entries[2321] = decodeString(32748, 9213);
        entries[2322] = decodeString(32751, -98);
        entries[2323] = decodeString(32750, 4486);
        entries[2324] = decodeString(32745, -31887);
        entries[2325] = decodeString(32744, -24375);
        entries[2326] = decodeString(32747, 416);
        entries[2327] = decodeString(32746, 20120);
        entries[2328] = decodeString(32741, 3543);
        entries[2329] = decodeString(32740, -23486);
        entries[2330] = decodeString(32743, -9536);
        entries[2331] = decodeString(32742, 4252);
        entries[2332] = decodeString(32737, -22678);
        entries[2333] = decodeString(32736, -16726);
        entries[2334] = decodeString(32739, 19036);
        entries[2335] = decodeString(32738, 27052);
        entries[2336] = decodeString(32733, 27586);
        entries[2337] = decodeString(32732, -5079);
        entries[2338] = decodeString(32735, 30181);
        entries[2339] = decodeString(32734, 5607);
        entries[2340] = decodeString(32729, 14489);
        entries[2341] = decodeString(32728, -2042);
        entries[2342] = decodeString(32731, 13984);
        entries[2343] = decodeString(32730, 29319);
        entries[2344] = decodeString(32725, 26509);
        entries[2345] = decodeString(32724, 17162);
        entries[2346] = decodeString(32727, 29090);
        entries[2347] = decodeString(32726, 23099);
        entries[2348] = decodeString(32721, 13511);
        entries[2349] = decodeString(32720, 12415);
        entries[2350] = decodeString(32723, -2026);
        entries[2351] = decodeString(32722, 30145);
        entries[2352] = decodeString(32717, -14250);
        entries[2353] = decodeString(32716, 12984);
        entries[2354] = decodeString(32719, -18456);
        entries[2355] = decodeString(32718, -1721);
        entries[2356] = decodeString(32713, 24636);
        entries[2357] = decodeString(32712, 2166);
        entries[2358] = decodeString(32715, -682);
        entries[2359] = decodeString(32714, -18921);
        entries[2360] = decodeString(32709, -12946);
        entries[2361] = decodeString(32708, -30128);
        entries[2362] = decodeString(32711, -29543);
        entries[2363] = decodeString(32710, 10579);
        entries[2364] = decodeString(32705, 6548);
        entries[2365] = decodeString(32704, -17774);
        entries[2366] = decodeString(32707, -4622);
        entries[2367] = decodeString(32706, 17294);
        entries[2368] = decodeString(32701, -4632);
        entries[2369] = decodeString(32700, 31989);
        entries[2370] = decodeString(32703, 17411);
        entries[2371] = decodeString(32702, 24020);
        entries[2372] = decodeString(32697, -23775);
        entries[2373] = decodeString(32696, -26546);
        entries[2374] = decodeString(32699, 3428);
        entries[2375] = decodeString(32698, 16469);
        entries[2376] = decodeString(32693, 5983);
        entries[2377] = decodeString(32692, -16767);
        entries[2378] = decodeString(32695, 2645);
        entries[2379] = decodeString(32694, -2607);
        entries[2380] = decodeString(32689, -26083);
        entries[2381] = decodeString(32688, 3810);
        entries[2382] = decodeString(32691, -24247);
        entries[2383] = decodeString(32690, 27850);
        entries[2384] = decodeString(32685, 16349);
        entries[2385] = decodeString(32684, 9436);
        entries[2386] = decodeString(32687, 17626);
        entries[2387] = decodeString(32686, 28546);
        entries[2388] = decodeString(32681, 24084);
        entries[2389] = decodeString(32680, -18945);
        entries[2390] = decodeString(32683, -21716);
        entries[2391] = decodeString(32682, -17823);
        entries[2392] = decodeString(32677, -6230);
        entries[2393] = decodeString(32676, 30721);
        entries[2394] = decodeString(32679, -9887);
        entries[2395] = decodeString(32678, -12669);
        entries[2396] = decodeString(32673, 2977);
        entries[2397] = decodeString(32672, 19887);
        entries[2398] = decodeString(32675, 6832);
        entries[2399] = decodeString(32674, 17605);
        entries[2400] = decodeString(32669, -14305);
        entries[2401] = decodeString(32668, 5451);
        entries[2402] = decodeString(32671, -21040);
        entries[2403] = decodeString(32670, -31230);
        entries[2404] = decodeString(32665, 28309);
        entries[2405] = decodeString(32664, 18688);
        entries[2406] = decodeString(32667, -13969);
        entries[2407] = decodeString(32666, 25822);
        entries[2408] = decodeString(32661, -20515);
        entries[2409] = decodeString(32660, -6663);
        entries[2410] = decodeString(32663, -25295);
        entries[2411] = decodeString(32662, 18713);
        entries[2412] = decodeString(32657, 24949);
        entries[2413] = decodeString(32656, -2849);
        entries[2414] = decodeString(32659, 20540);
        entries[2415] = decodeString(32658, -4935);
        entries[2416] = decodeString(32653, 29222);
        entries[2417] = decodeString(32652, -8915);
        entries[2418] = decodeString(32655, -9319);
        entries[2419] = decodeString(32654, -6212);
        entries[2420] = decodeString(32649, 27598);
        entries[2421] = decodeString(32648, 12847);
        entries[2422] = decodeString(32651, 1302);
        entries[2423] = decodeString(32650, 7109);
        entries[2424] = decodeString(32645, 7584);
        entries[2425] = decodeString(32644, -23737);
        entries[2426] = decodeString(32647, 17359);
        entries[2427] = decodeString(32646, 24541);
        entries[2428] = decodeString(32641, -31793);
        entries[2429] = decodeString(32640, 30246);
        entries[2430] = decodeString(32643, -18139);
        entries[2431] = decodeString(32642, -2262);
        entries[2432] = decodeString(32637, 30156);
        entries[2433] = decodeString(32636, 17076);
        entries[2434] = decodeString(32639, 8827);
        entries[2435] = decodeString(32638, 14941);
        entries[2436] = decodeString(32633, 3007);
        entries[2437] = decodeString(32632, 14360);
        entries[2438] = decodeString(32635, -32020);
        entries[2439] = decodeString(32634, -7699);
        entries[2440] = decodeString(32629, 11131);
        entries[2441] = decodeString(32628, 30703);
        entries[2442] = decodeString(32631, 24594);
        entries[2443] = decodeString(32630, 32124);
        entries[2444] = decodeString(32625, -770);
        entries[2445] = decodeString(32624, -20707);
        entries[2446] = decodeString(32627, 19224);
        entries[2447] = decodeString(32626, 4729);
        entries[2448] = decodeString(32621, 27157);
        entries[2449] = decodeString(32620, 13956);
        entries[2450] = decodeString(32623, -11323);
        entries[2451] = decodeString(32622, -17706);
        entries[2452] = decodeString(32617, -11110);
        entries[2453] = decodeString(32616, -5556);
        entries[2454] = decodeString(32619, 28496);
        entries[2455] = decodeString(32618, 9157);
        entries[2456] = decodeString(32613, 24674);
        entries[2457] = decodeString(32612, -28533);
        entries[2458] = decodeString(32615, 26949);
        entries[2459] = decodeString(32614, -1275);
        entries[2460] = decodeString(32609, 18968);
        entries[2461] = decodeString(32608, 16219);
        entries[2462] = decodeString(32611, 30110);
        entries[2463] = decodeString(32610, -22044);
        entries[2464] = decodeString(32605, -25922);
        entries[2465] = decodeString(32604, 11729);
        entries[2466] = decodeString(32607, -4717);
        entries[2467] = decodeString(32606, -3622);
        entries[2468] = decodeString(32601, 16527);
        entries[2469] = decodeString(32600, -23852);
        entries[2470] = decodeString(32603, -19650);
        entries[2471] = decodeString(32602, -21774);
        entries[2472] = decodeString(32597, 25590);
        entries[2473] = decodeString(32596, 21770);
        entries[2474] = decodeString(32599, 23315);
        entries[2475] = decodeString(32598, -3039);
        entries[2476] = decodeString(32593, 2963);
        entries[2477] = decodeString(32592, 16879);
        entries[2478] = decodeString(32595, -13685);
        entries[2479] = decodeString(32594, -2776);
        entries[2480] = decodeString(32589, -10826);
        entries[2481] = decodeString(32588, 28698);
        entries[2482] = decodeString(32591, -2698);
        entries[2483] = decodeString(32590, -13974);
        entries[2484] = decodeString(32585, -7535);
        entries[2485] = decodeString(32584, 22709);
        entries[2486] = decodeString(32587, 19504);
        entries[2487] = decodeString(32586, 32325);
        entries[2488] = decodeString(32581, -24492);
        entries[2489] = decodeString(32580, 32030);
        entries[2490] = decodeString(32583, -10367);
        entries[2491] = decodeString(32582, 7962);
        entries[2492] = decodeString(32577, 1426);
        entries[2493] = decodeString(32576, 32635);
        entries[2494] = decodeString(32579, 22835);
        entries[2495] = decodeString(32578, -26593);
        entries[2496] = decodeString(32573, -11341);
        entries[2497] = decodeString(32572, -11824);
        entries[2498] = decodeString(32575, 15936);
        entries[2499] = decodeString(32574, -8312);
        entries[2500] = decodeString(32569, -29444);
        entries[2501] = decodeString(32568, -22654);
        entries[2502] = decodeString(32571, -17326);
        entries[2503] = decodeString(32570, 1590);
        entries[2504] = decodeString(32565, 13976);
        entries[2505] = decodeString(32564, 27044);
        entries[2506] = decodeString(32567, 10651);
        entries[2507] = decodeString(32566, 28804);
        entries[2508] = decodeString(32561, 14921);
        entries[2509] = decodeString(32560, -6761);
        entries[2510] = decodeString(32563, -17514);
        entries[2511] = decodeString(32562, -10173);
        entries[2512] = decodeString(32557, 5010);
        entries[2513] = decodeString(32556, 18297);
        entries[2514] = decodeString(32559, -27672);
        entries[2515] = decodeString(32558, 14631);
        entries[2516] = decodeString(32553, -27030);
        entries[2517] = decodeString(32552, -27916);
        entries[2518] = decodeString(32555, -31758);
        entries[2519] = decodeString(32554, 32532);
        entries[2520] = decodeString(32549, 26722);
        entries[2521] = decodeString(32548, -30576);
        entries[2522] = decodeString(32551, 18112);
        entries[2523] = decodeString(32550, 28782);
        entries[2524] = decodeString(32545, 17560);
        entries[2525] = decodeString(32544, -12762);
        entries[2526] = decodeString(32547, -13218);
        entries[2527] = decodeString(32546, 1709);
        entries[2528] = decodeString(32541, 23791);
        entries[2529] = decodeString(32540, 22845);
        entries[2530] = decodeString(32543, 25503);
        entries[2531] = decodeString(32542, -24205);
        entries[2532] = decodeString(32537, -14575);
        entries[2533] = decodeString(32536, 14955);
        entries[2534] = decodeString(32539, -19405);
        entries[2535] = decodeString(32538, -4094);
        entries[2536] = decodeString(32533, 8154);
        entries[2537] = decodeString(32532, -13686);
        entries[2538] = decodeString(32535, 27973);
        entries[2539] = decodeString(32534, 31820);
        entries[2540] = decodeString(32529, -16482);
        entries[2541] = decodeString(32528, 15793);
        entries[2542] = decodeString(32531, -3913);
        entries[2543] = decodeString(32530, -30689);
        entries[2544] = decodeString(32525, 27714);
        entries[2545] = decodeString(32524, 15786);
        entries[2546] = decodeString(32527, 18157);
        entries[2547] = decodeString(32526, 538);
        entries[2548] = decodeString(32521, 3798);
        entries[2549] = decodeString(32520, 19520);
        entries[2550] = decodeString(32523, 6036);
        entries[2551] = decodeString(32522, 24703);
        entries[2552] = decodeString(32517, -4183);
        entries[2553] = decodeString(32516, 23142);
        entries[2554] = decodeString(32519, -6410);
        entries[2555] = decodeString(32518, 29225);
        entries[2556] = decodeString(32513, 19687);
        entries[2557] = decodeString(32512, -19102);
        entries[2558] = decodeString(32515, -10570);
        entries[2559] = decodeString(32514, -24836);
        entries[2560] = decodeString(31997, 12828);
        entries[2561] = decodeString(31996, 12899);
        entries[2562] = decodeString(31999, -16168);
        entries[2563] = decodeString(31998, -6292);
        entries[2564] = decodeString(31993, -16897);
        entries[2565] = decodeString(31992, -23459);
        entries[2566] = decodeString(31995, -8389);
        entries[2567] = decodeString(31994, -10454);
        entries[2568] = decodeString(31989, -11745);
        entries[2569] = decodeString(31988, -2354);
        entries[2570] = decodeString(31991, 31982);
        entries[2571] = decodeString(31990, -31797);
        entries[2572] = decodeString(31985, -5425);
        entries[2573] = decodeString(31984, -26444);
        entries[2574] = decodeString(31987, 26431);
        entries[2575] = decodeString(31986, 4772);
        entries[2576] = decodeString(31981, 2229);
        entries[2577] = decodeString(31980, -16080);
        entries[2578] = decodeString(31983, -5242);
        entries[2579] = decodeString(31982, -32283);
        entries[2580] = decodeString(31977, -8506);
        entries[2581] = decodeString(31976, -8464);
        entries[2582] = decodeString(31979, -5658);
        entries[2583] = decodeString(31978, -23047);
        entries[2584] = decodeString(31973, -6959);
        entries[2585] = decodeString(31972, -30289);
        entries[2586] = decodeString(31975, -18174);
        entries[2587] = decodeString(31974, 22792);
        entries[2588] = decodeString(31969, -14224);
        entries[2589] = decodeString(31968, -15003);
        entries[2590] = decodeString(31971, -8392);
        entries[2591] = decodeString(31970, 2350);
        entries[2592] = decodeString(31965, -27470);
        entries[2593] = decodeString(31964, -3682);
        entries[2594] = decodeString(31967, 21206);
        entries[2595] = decodeString(31966, 468);
        entries[2596] = decodeString(31961, 21958);
        entries[2597] = decodeString(31960, 11593);
        entries[2598] = decodeString(31963, 14193);
        entries[2599] = decodeString(31962, -12783);
        entries[2600] = decodeString(31957, -28906);
        entries[2601] = decodeString(31956, -32741);
        entries[2602] = decodeString(31959, 21763);
        entries[2603] = decodeString(31958, 7874);
        entries[2604] = decodeString(31953, -10456);
        entries[2605] = decodeString(31952, -22806);
        entries[2606] = decodeString(31955, 20313);
        entries[2607] = decodeString(31954, 8897);
        entries[2608] = decodeString(31949, -17830);
        entries[2609] = decodeString(31948, 23061);
        entries[2610] = decodeString(31951, -15962);
        entries[2611] = decodeString(31950, -28798);
        entries[2612] = decodeString(31945, -13792);
        entries[2613] = decodeString(31944, 31554);
        entries[2614] = decodeString(31947, -19526);
        entries[2615] = decodeString(31946, -16618);
        entries[2616] = decodeString(31941, 8799);
        entries[2617] = decodeString(31940, -21217);
        entries[2618] = decodeString(31943, 2323);
        entries[2619] = decodeString(31942, 32705);
        entries[2620] = decodeString(31937, 9968);
        entries[2621] = decodeString(31936, -17535);
        entries[2622] = decodeString(31939, 14421);
        entries[2623] = decodeString(31938, -10856);
        entries[2624] = decodeString(31933, -16512);
        entries[2625] = decodeString(31932, -21509);
        entries[2626] = decodeString(31935, -25013);
        entries[2627] = decodeString(31934, -25994);
        entries[2628] = decodeString(31929, -7451);
        entries[2629] = decodeString(31928, 18278);
        entries[2630] = decodeString(31931, -22402);
        entries[2631] = decodeString(31930, 19764);
        entries[2632] = decodeString(31925, 4799);
        entries[2633] = decodeString(31924, 13932);
        entries[2634] = decodeString(31927, 18596);
        entries[2635] = decodeString(31926, -26811);
        entries[2636] = decodeString(31921, 24764);
        entries[2637] = decodeString(31920, 813);
        entries[2638] = decodeString(31923, 23133);
        entries[2639] = decodeString(31922, -16341);
        entries[2640] = decodeString(31917, -20710);
        entries[2641] = decodeString(31916, -28235);
        entries[2642] = decodeString(31919, 28906);
        entries[2643] = decodeString(31918, -25328);
        entries[2644] = decodeString(31913, -31888);
        entries[2645] = decodeString(31912, 11980);
        entries[2646] = decodeString(31915, -22316);
        entries[2647] = decodeString(31914, -13941);
        entries[2648] = decodeString(31909, -625);
        entries[2649] = decodeString(31908, -5176);
        entries[2650] = decodeString(31911, -31066);
        entries[2651] = decodeString(31910, 26353);
        entries[2652] = decodeString(31905, 141);
        entries[2653] = decodeString(31904, 30418);
        entries[2654] = decodeString(31907, -17382);
        entries[2655] = decodeString(31906, 2782);
        entries[2656] = decodeString(31901, 21473);
        entries[2657] = decodeString(31900, -6500);
        entries[2658] = decodeString(31903, -16661);
        entries[2659] = decodeString(31902, -1534);
        entries[2660] = decodeString(31897, 31027);
        entries[2661] = decodeString(31896, 32043);
        entries[2662] = decodeString(31899, 15778);
        entries[2663] = decodeString(31898, -23445);
        entries[2664] = decodeString(31893, -29314);
        entries[2665] = decodeString(31892, 5807);
        entries[2666] = decodeString(31895, -21332);
        entries[2667] = decodeString(31894, -25626);
        entries[2668] = decodeString(31889, -21343);
        entries[2669] = decodeString(31888, 15922);
        entries[2670] = decodeString(31891, 3371);
        entries[2671] = decodeString(31890, 10059);
        entries[2672] = decodeString(31885, -19981);
        entries[2673] = decodeString(31884, 14292);
        entries[2674] = decodeString(31887, 9800);
        entries[2675] = decodeString(31886, -17014);
        entries[2676] = decodeString(31881, 14705);
        entries[2677] = decodeString(31880, -17446);
        entries[2678] = decodeString(31883, -8809);
        entries[2679] = decodeString(31882, -13629);
        entries[2680] = decodeString(31877, 7881);
        entries[2681] = decodeString(31876, 569);
        entries[2682] = decodeString(31879, -16412);
        entries[2683] = decodeString(31878, 9590);
        entries[2684] = decodeString(31873, 8985);
        entries[2685] = decodeString(31872, -21075);
        entries[2686] = decodeString(31875, 21555);
        entries[2687] = decodeString(31874, 9598);
        entries[2688] = decodeString(31869, 23205);
        entries[2689] = decodeString(31868, 29147);
        entries[2690] = decodeString(31871, -23859);
        entries[2691] = decodeString(31870, -24888);
        entries[2692] = decodeString(31865, -24057);
        entries[2693] = decodeString(31864, -19839);
        entries[2694] = decodeString(31867, -6073);
        entries[2695] = decodeString(31866, 1467);
        entries[2696] = decodeString(31861, -29933);
        entries[2697] = decodeString(31860, -12077);
        entries[2698] = decodeString(31863, 21917);
        entries[2699] = decodeString(31862, -31130);
        entries[2700] = decodeString(31857, 12459);
        entries[2701] = decodeString(31856, -13128);
        entries[2702] = decodeString(31859, 4219);
        entries[2703] = decodeString(31858, -21976);
        entries[2704] = decodeString(31853, 16749);
        entries[2705] = decodeString(31852, -14357);
        entries[2706] = decodeString(31855, -25143);
        entries[2707] = decodeString(31854, -15190);
        entries[2708] = decodeString(31849, 7235);
        entries[2709] = decodeString(31848, 20347);
        entries[2710] = decodeString(31851, -13619);
        entries[2711] = decodeString(31850, -11736);
        entries[2712] = decodeString(31845, -13937);
        entries[2713] = decodeString(31844, 31034);
        entries[2714] = decodeString(31847, 26345);
        entries[2715] = decodeString(31846, 14406);
        entries[2716] = decodeString(31841, 21790);
        entries[2717] = decodeString(31840, -4393);
        entries[2718] = decodeString(31843, -1151);
        entries[2719] = decodeString(31842, 4261);
        entries[2720] = decodeString(31837, -30659);
        entries[2721] = decodeString(31836, 5469);
        entries[2722] = decodeString(31839, -31312);
        entries[2723] = decodeString(31838, 14661);
        entries[2724] = decodeString(31833, -7753);
        entries[2725] = decodeString(31832, -1956);
        entries[2726] = decodeString(31835, -7920);
        entries[2727] = decodeString(31834, -29585);
        entries[2728] = decodeString(31829, 16536);
        entries[2729] = decodeString(31828, 16921);
        entries[2730] = decodeString(31831, -14125);
        entries[2731] = decodeString(31830, -20191);
        entries[2732] = decodeString(31825, 7458);
        entries[2733] = decodeString(31824, -2461);
        entries[2734] = decodeString(31827, -7341);
        entries[2735] = decodeString(31826, 27485);
        entries[2736] = decodeString(31821, -28458);
        entries[2737] = decodeString(31820, 4458);
        entries[2738] = decodeString(31823, -26471);
        entries[2739] = decodeString(31822, -1032);
        entries[2740] = decodeString(31817, 24778);
        entries[2741] = decodeString(31816, 16738);
        entries[2742] = decodeString(31819, 28354);
        entries[2743] = decodeString(31818, 14295);
        entries[2744] = decodeString(31813, 6352);
        entries[2745] = decodeString(31812, -22567);
        entries[2746] = decodeString(31815, 29837);
        entries[2747] = decodeString(31814, 13878);
        entries[2748] = decodeString(31809, 10212);
        entries[2749] = decodeString(31808, -27736);
        entries[2750] = decodeString(31811, -8509);
        entries[2751] = decodeString(31810, 6958);
        entries[2752] = decodeString(31805, -6232);
        entries[2753] = decodeString(31804, -19475);
        entries[2754] = decodeString(31807, -32092);
        entries[2755] = decodeString(31806, 5319);
        entries[2756] = decodeString(31801, -25804);
        entries[2757] = decodeString(31800, -28530);
        entries[2758] = decodeString(31803, 14273);
        entries[2759] = decodeString(31802, 25235);
        entries[2760] = decodeString(31797, 32584);
        entries[2761] = decodeString(31796, 26679);
        entries[2762] = decodeString(31799, -26558);
        entries[2763] = decodeString(31798, 1224);
        entries[2764] = decodeString(31793, 17066);
        entries[2765] = decodeString(31792, -23382);
        entries[2766] = decodeString(31795, -9137);
        entries[2767] = decodeString(31794, -20277);
        entries[2768] = decodeString(31789, -31533);
        entries[2769] = decodeString(31788, -31703);
        entries[2770] = decodeString(31791, -28846);
        entries[2771] = decodeString(31790, 4333);
        entries[2772] = decodeString(31785, 3752);
        entries[2773] = decodeString(31784, -26409);
        entries[2774] = decodeString(31787, -20345);
        entries[2775] = decodeString(31786, 31896);
        entries[2776] = decodeString(31781, -3545);
        entries[2777] = decodeString(31780, 13365);
        entries[2778] = decodeString(31783, 22594);
        entries[2779] = decodeString(31782, 23740);
        entries[2780] = decodeString(31777, 29999);
        entries[2781] = decodeString(31776, 15466);
        entries[2782] = decodeString(31779, -13899);
        entries[2783] = decodeString(31778, -20143);
        entries[2784] = decodeString(31773, 25096);
        entries[2785] = decodeString(31772, -17135);
        entries[2786] = decodeString(31775, -15525);
        entries[2787] = decodeString(31774, 6985);
        entries[2788] = decodeString(31769, -22053);
        entries[2789] = decodeString(31768, 19300);
        entries[2790] = decodeString(31771, -32504);
        entries[2791] = decodeString(31770, 29967);
        entries[2792] = decodeString(31765, 19205);
        entries[2793] = decodeString(31764, -22659);
        entries[2794] = decodeString(31767, -27071);
        entries[2795] = decodeString(31766, 19941);
        entries[2796] = decodeString(31761, -27714);
        entries[2797] = decodeString(31760, 3565);
        entries[2798] = decodeString(31763, 8035);
        entries[2799] = decodeString(31762, -11308);
        entries[2800] = decodeString(31757, -25945);
        entries[2801] = decodeString(31756, -2850);
        entries[2802] = decodeString(31759, 7004);
        entries[2803] = decodeString(31758, 17605);
        entries[2804] = decodeString(31753, 5477);
        entries[2805] = decodeString(31752, 23934);
        entries[2806] = decodeString(31755, 11593);
        entries[2807] = decodeString(31754, -11363);
        entries[2808] = decodeString(31749, 30165);
        entries[2809] = decodeString(31748, -4847);
        entries[2810] = decodeString(31751, 26787);
        entries[2811] = decodeString(31750, 25348);
        entries[2812] = decodeString(31745, 4391);
        entries[2813] = decodeString(31744, 29182);
        entries[2814] = decodeString(31747, -19729);
        entries[2815] = decodeString(31746, 26727);
        entries[2816] = decodeString(32253, 20657);
        entries[2817] = decodeString(32252, -17846);
        entries[2818] = decodeString(32255, 10779);
        entries[2819] = decodeString(32254, 23636);
        entries[2820] = decodeString(32249, 22126);
        entries[2821] = decodeString(32248, -3634);
        entries[2822] = decodeString(32251, 555);
        entries[2823] = decodeString(32250, 4193);
        entries[2824] = decodeString(32245, 17170);
        entries[2825] = decodeString(32244, -14091);
        entries[2826] = decodeString(32247, 27599);
        entries[2827] = decodeString(32246, -9906);
        entries[2828] = decodeString(32241, 27319);
        entries[2829] = decodeString(32240, -21671);
        entries[2830] = decodeString(32243, -2355);
        entries[2831] = decodeString(32242, 25914);
        entries[2832] = decodeString(32237, 11076);
        entries[2833] = decodeString(32236, -12807);
        entries[2834] = decodeString(32239, 1892);
        entries[2835] = decodeString(32238, 20783);
        entries[2836] = decodeString(32233, -21709);
        entries[2837] = decodeString(32232, -31752);
        entries[2838] = decodeString(32235, 22840);
        entries[2839] = decodeString(32234, 4960);
        entries[2840] = decodeString(32229, -19645);
        entries[2841] = decodeString(32228, 3834);
        entries[2842] = decodeString(32231, -567);
        entries[2843] = decodeString(32230, -22127);
        entries[2844] = decodeString(32225, 23954);
        entries[2845] = decodeString(32224, -22666);
        entries[2846] = decodeString(32227, 15291);
        entries[2847] = decodeString(32226, 28168);
        entries[2848] = decodeString(32221, 22200);
        entries[2849] = decodeString(32220, 6752);
        entries[2850] = decodeString(32223, -3615);
        entries[2851] = decodeString(32222, -14505);
        entries[2852] = decodeString(32217, 24307);
        entries[2853] = decodeString(32216, -23502);
        entries[2854] = decodeString(32219, 7036);
        entries[2855] = decodeString(32218, -1090);
        entries[2856] = decodeString(32213, -8117);
        entries[2857] = decodeString(32212, -1528);
        entries[2858] = decodeString(32215, 29422);
        entries[2859] = decodeString(32214, 24350);
        entries[2860] = decodeString(32209, -10676);
        entries[2861] = decodeString(32208, -4458);
        entries[2862] = decodeString(32211, -6929);
        entries[2863] = decodeString(32210, -218);
        entries[2864] = decodeString(32205, 24194);
        entries[2865] = decodeString(32204, -24023);
        entries[2866] = decodeString(32207, 24483);
        entries[2867] = decodeString(32206, 31399);
        entries[2868] = decodeString(32201, 17171);
        entries[2869] = decodeString(32200, -23056);
        entries[2870] = decodeString(32203, -25740);
        entries[2871] = decodeString(32202, -19185);
        entries[2872] = decodeString(32197, -3169);
        entries[2873] = decodeString(32196, 6810);
        entries[2874] = decodeString(32199, -22163);
        entries[2875] = decodeString(32198, 8889);
        entries[2876] = decodeString(32193, -23889);
        entries[2877] = decodeString(32192, 18886);
        entries[2878] = decodeString(32195, -22250);
        entries[2879] = decodeString(32194, -7657);
        entries[2880] = decodeString(32189, 20855);
        entries[2881] = decodeString(32188, -5678);
        entries[2882] = decodeString(32191, 30293);
        entries[2883] = decodeString(32190, -3792);
        entries[2884] = decodeString(32185, 18128);
        entries[2885] = decodeString(32184, -11976);
        entries[2886] = decodeString(32187, 16542);
        entries[2887] = decodeString(32186, 9904);
        entries[2888] = decodeString(32181, -21194);
        entries[2889] = decodeString(32180, -11907);
        entries[2890] = decodeString(32183, 29895);
        entries[2891] = decodeString(32182, 17670);
        entries[2892] = decodeString(32177, -14905);
        entries[2893] = decodeString(32176, 19162);
        entries[2894] = decodeString(32179, -6883);
        entries[2895] = decodeString(32178, 2334);
        entries[2896] = decodeString(32173, 2853);
        entries[2897] = decodeString(32172, 32505);
        entries[2898] = decodeString(32175, 29081);
        entries[2899] = decodeString(32174, 30645);
        entries[2900] = decodeString(32169, -32509);
        entries[2901] = decodeString(32168, -19664);
        entries[2902] = decodeString(32171, -26336);
        entries[2903] = decodeString(32170, 28309);
        entries[2904] = decodeString(32165, -32257);
        entries[2905] = decodeString(32164, -18413);
        entries[2906] = decodeString(32167, 1436);
        entries[2907] = decodeString(32166, 24394);
        entries[2908] = decodeString(32161, -14245);
        entries[2909] = decodeString(32160, 18165);
        entries[2910] = decodeString(32163, -3118);
        entries[2911] = decodeString(32162, -6018);
        entries[2912] = decodeString(32157, 462);
        entries[2913] = decodeString(32156, -8786);
        entries[2914] = decodeString(32159, -16009);
        entries[2915] = decodeString(32158, 18749);
        entries[2916] = decodeString(32153, -18735);
        entries[2917] = decodeString(32152, -28665);
        entries[2918] = decodeString(32155, 22063);
        entries[2919] = decodeString(32154, -32037);
        entries[2920] = decodeString(32149, 10698);
        entries[2921] = decodeString(32148, -9460);
        entries[2922] = decodeString(32151, 5759);
        entries[2923] = decodeString(32150, -26015);
        entries[2924] = decodeString(32145, -20077);
        entries[2925] = decodeString(32144, -32657);
        entries[2926] = decodeString(32147, -17032);
        entries[2927] = decodeString(32146, 12977);
        entries[2928] = decodeString(32141, -15875);
        entries[2929] = decodeString(32140, -16930);
        entries[2930] = decodeString(32143, -10836);
        entries[2931] = decodeString(32142, -29349);
        entries[2932] = decodeString(32137, -4108);
        entries[2933] = decodeString(32136, 22119);
        entries[2934] = decodeString(32139, -536);
        entries[2935] = decodeString(32138, -15961);
        entries[2936] = decodeString(32133, 32659);
        entries[2937] = decodeString(32132, 25657);
        entries[2938] = decodeString(32135, 4353);
        entries[2939] = decodeString(32134, 12981);
        entries[2940] = decodeString(32129, -24101);
        entries[2941] = decodeString(32128, -24006);
        entries[2942] = decodeString(32131, -27543);
        entries[2943] = decodeString(32130, 13430);
        entries[2944] = decodeString(32125, 28461);
        entries[2945] = decodeString(32124, 2298);
        entries[2946] = decodeString(32127, 20892);
        entries[2947] = decodeString(32126, 2064);
        entries[2948] = decodeString(32121, -28405);
        entries[2949] = decodeString(32120, -21702);
        entries[2950] = decodeString(32123, -26899);
        entries[2951] = decodeString(32122, -15690);
        entries[2952] = decodeString(32117, -11455);
        entries[2953] = decodeString(32116, 12011);
        entries[2954] = decodeString(32119, -19584);
        entries[2955] = decodeString(32118, 24713);
        entries[2956] = decodeString(32113, 4284);
        entries[2957] = decodeString(32112, -21045);
        entries[2958] = decodeString(32115, -22754);
        entries[2959] = decodeString(32114, 26784);
        entries[2960] = decodeString(32109, 15215);
        entries[2961] = decodeString(32108, 26595);
        entries[2962] = decodeString(32111, -24563);
        entries[2963] = decodeString(32110, 16138);
        entries[2964] = decodeString(32105, -2063);
        entries[2965] = decodeString(32104, 5803);
        entries[2966] = decodeString(32107, 18345);
        entries[2967] = decodeString(32106, -26175);
        entries[2968] = decodeString(32101, -25678);
        entries[2969] = decodeString(32100, -24260);
        entries[2970] = decodeString(32103, -24266);
        entries[2971] = decodeString(32102, 31335);
        entries[2972] = decodeString(32097, -4259);
        entries[2973] = decodeString(32096, -24090);
        entries[2974] = decodeString(32099, 14772);
        entries[2975] = decodeString(32098, 3377);
        entries[2976] = decodeString(32093, -4579);
        entries[2977] = decodeString(32092, 2220);
        entries[2978] = decodeString(32095, -401);
        entries[2979] = decodeString(32094, -22590);
        entries[2980] = decodeString(32089, -2429);
        entries[2981] = decodeString(32088, 25468);
        entries[2982] = decodeString(32091, 10658);
        entries[2983] = decodeString(32090, 17247);
        entries[2984] = decodeString(32085, 4065);
        entries[2985] = decodeString(32084, 13475);
        entries[2986] = decodeString(32087, 3468);
        entries[2987] = decodeString(32086, 19109);
        entries[2988] = decodeString(32081, -23514);
        entries[2989] = decodeString(32080, 32758);
        entries[2990] = decodeString(32083, -10694);
        entries[2991] = decodeString(32082, -26680);
        entries[2992] = decodeString(32077, -4839);
        entries[2993] = decodeString(32076, -2145);
        entries[2994] = decodeString(32079, 15935);
        entries[2995] = decodeString(32078, -21146);
        entries[2996] = decodeString(32073, 22230);
        entries[2997] = decodeString(32072, 25835);
        entries[2998] = decodeString(32075, 97);
        entries[2999] = decodeString(32074, -18162);
        entries[3000] = decodeString(32069, -5624);
        entries[3001] = decodeString(32068, -29756);
        entries[3002] = decodeString(32071, -29462);
        entries[3003] = decodeString(32070, 5219);
        entries[3004] = decodeString(32065, -19008);
        entries[3005] = decodeString(32064, -17177);
        entries[3006] = decodeString(32067, -32587);
        entries[3007] = decodeString(32066, 24482);
        entries[3008] = decodeString(32061, 31556);
        entries[3009] = decodeString(32060, 31706);
        entries[3010] = decodeString(32063, 31388);
        entries[3011] = decodeString(32062, 5365);
        entries[3012] = decodeString(32057, -2389);
        entries[3013] = decodeString(32056, 16186);
        entries[3014] = decodeString(32059, -32063);
        entries[3015] = decodeString(32058, 24543);
        entries[3016] = decodeString(32053, 22030);
        entries[3017] = decodeString(32052, -25099);
        entries[3018] = decodeString(32055, 30034);
        entries[3019] = decodeString(32054, 17480);
        entries[3020] = decodeString(32049, 5672);
        entries[3021] = decodeString(32048, -24040);
        entries[3022] = decodeString(32051, -28508);
        entries[3023] = decodeString(32050, -77);
        entries[3024] = decodeString(32045, -28795);
        entries[3025] = decodeString(32044, -29255);
        entries[3026] = decodeString(32047, 9837);
        entries[3027] = decodeString(32046, -9012);
        entries[3028] = decodeString(32041, -27654);
        entries[3029] = decodeString(32040, 3002);
        entries[3030] = decodeString(32043, -17660);
        entries[3031] = decodeString(32042, 14682);
        entries[3032] = decodeString(32037, -29796);
        entries[3033] = decodeString(32036, -14248);
        entries[3034] = decodeString(32039, -11557);
        entries[3035] = decodeString(32038, 7925);
        entries[3036] = decodeString(32033, -3643);
        entries[3037] = decodeString(32032, -4681);
        entries[3038] = decodeString(32035, -17051);
        entries[3039] = decodeString(32034, 20418);
        entries[3040] = decodeString(32029, 19340);
        entries[3041] = decodeString(32028, -1666);
        entries[3042] = decodeString(32031, 12517);
        entries[3043] = decodeString(32030, -28035);
        entries[3044] = decodeString(32025, -9122);
        entries[3045] = decodeString(32024, 19911);
        entries[3046] = decodeString(32027, 11396);
        entries[3047] = decodeString(32026, -12418);
        entries[3048] = decodeString(32021, -13406);
        entries[3049] = decodeString(32020, 6829);
        entries[3050] = decodeString(32023, -21064);
        entries[3051] = decodeString(32022, -10529);
        entries[3052] = decodeString(32017, -24268);
        entries[3053] = decodeString(32016, -1852);
        entries[3054] = decodeString(32019, 8030);
        entries[3055] = decodeString(32018, 21215);
        entries[3056] = decodeString(32013, 6184);
        entries[3057] = decodeString(32012, -16658);
        entries[3058] = decodeString(32015, 16246);
        entries[3059] = decodeString(32014, -11576);
        entries[3060] = decodeString(32009, 23237);
        entries[3061] = decodeString(32008, 25832);
        entries[3062] = decodeString(32011, -20779);
        entries[3063] = decodeString(32010, -267);
        entries[3064] = decodeString(32005, 9625);
        entries[3065] = decodeString(32004, 28880);
        entries[3066] = decodeString(32007, -10995);
        entries[3067] = decodeString(32006, -12240);
        entries[3068] = decodeString(32001, 18742);
        entries[3069] = decodeString(32000, -2743);
        entries[3070] = decodeString(32003, 26923);
        entries[3071] = decodeString(32002, -251);
        entries[3072] = decodeString(31485, 28766);
        entries[3073] = decodeString(31484, 11585);
        entries[3074] = decodeString(31487, -17742);
        entries[3075] = decodeString(31486, -9112);
        entries[3076] = decodeString(31481, 25030);
        entries[3077] = decodeString(31480, 281);
        entries[3078] = decodeString(31483, -928);
        entries[3079] = decodeString(31482, -31602);
        entries[3080] = decodeString(31477, -24001);
        entries[3081] = decodeString(31476, 8778);
        entries[3082] = decodeString(31479, -32035);
        entries[3083] = decodeString(31478, 16610);
        entries[3084] = decodeString(31473, -10099);
        entries[3085] = decodeString(31472, 21987);
        entries[3086] = decodeString(31475, -1977);
        entries[3087] = decodeString(31474, 11879);
        entries[3088] = decodeString(31469, 27704);
        entries[3089] = decodeString(31468, 5074);
        entries[3090] = decodeString(31471, -322);
        entries[3091] = decodeString(31470, -32176);
        entries[3092] = decodeString(31465, 30172);
        entries[3093] = decodeString(31464, -370);
        entries[3094] = decodeString(31467, -13238);
        entries[3095] = decodeString(31466, 12442);
        entries[3096] = decodeString(31461, -5698);
        entries[3097] = decodeString(31460, -28579);
        entries[3098] = decodeString(31463, -3781);
        entries[3099] = decodeString(31462, 28788);
        entries[3100] = decodeString(31457, 15248);
        entries[3101] = decodeString(31456, 14203);
        entries[3102] = decodeString(31459, -1089);
        entries[3103] = decodeString(31458, 17081);
        entries[3104] = decodeString(31453, -13269);
        entries[3105] = decodeString(31452, -20184);
        entries[3106] = decodeString(31455, 8319);
        entries[3107] = decodeString(31454, -5767);
        entries[3108] = decodeString(31449, -4761);
        entries[3109] = decodeString(31448, -3736);
        entries[3110] = decodeString(31451, -18700);
        entries[3111] = decodeString(31450, -23203);
        entries[3112] = decodeString(31445, 21848);
        entries[3113] = decodeString(31444, -5101);
        entries[3114] = decodeString(31447, 32567);
        entries[3115] = decodeString(31446, -32020);
        entries[3116] = decodeString(31441, -7287);
        entries[3117] = decodeString(31440, -11488);
        entries[3118] = decodeString(31443, -26760);
        entries[3119] = decodeString(31442, 11601);
        entries[3120] = decodeString(31437, 14748);
        entries[3121] = decodeString(31436, -29031);
        entries[3122] = decodeString(31439, -9918);
        entries[3123] = decodeString(31438, -1462);
        entries[3124] = decodeString(31433, -26057);
        entries[3125] = decodeString(31432, 9707);
        entries[3126] = decodeString(31435, 4907);
        entries[3127] = decodeString(31434, -32209);
        entries[3128] = decodeString(31429, -19266);
        entries[3129] = decodeString(31428, -15729);
        entries[3130] = decodeString(31431, 1621);
        entries[3131] = decodeString(31430, 24578);
        entries[3132] = decodeString(31425, -2474);
        entries[3133] = decodeString(31424, 14152);
        entries[3134] = decodeString(31427, -1207);
        entries[3135] = decodeString(31426, 5437);
        entries[3136] = decodeString(31421, 24670);
        entries[3137] = decodeString(31420, -18449);
        entries[3138] = decodeString(31423, 17781);
        entries[3139] = decodeString(31422, 546);
        entries[3140] = decodeString(31417, -2266);
        entries[3141] = decodeString(31416, 6999);
        entries[3142] = decodeString(31419, 22177);
        entries[3143] = decodeString(31418, -13737);
        entries[3144] = decodeString(31413, -11214);
        entries[3145] = decodeString(31412, 24057);
        entries[3146] = decodeString(31415, -2555);
        entries[3147] = decodeString(31414, 2933);
        entries[3148] = decodeString(31409, 9249);
        entries[3149] = decodeString(31408, 28081);
        entries[3150] = decodeString(31411, 2394);
        entries[3151] = decodeString(31410, -6477);
        entries[3152] = decodeString(31405, -8982);
        entries[3153] = decodeString(31404, -29633);
        entries[3154] = decodeString(31407, -3600);
        entries[3155] = decodeString(31406, 7814);
        entries[3156] = decodeString(31401, 15641);
        entries[3157] = decodeString(31400, -4130);
        entries[3158] = decodeString(31403, -23447);
        entries[3159] = decodeString(31402, 31857);
        entries[3160] = decodeString(31397, -14230);
        entries[3161] = decodeString(31396, 15873);
        entries[3162] = decodeString(31399, -5419);
        entries[3163] = decodeString(31398, -29692);
        entries[3164] = decodeString(31393, -5097);
        entries[3165] = decodeString(31392, 6096);
        entries[3166] = decodeString(31395, 28877);
        entries[3167] = decodeString(31394, -15418);
        entries[3168] = decodeString(31389, 17632);
        entries[3169] = decodeString(31388, 16402);
        entries[3170] = decodeString(31391, 24580);
        entries[3171] = decodeString(31390, 23786);
        entries[3172] = decodeString(31385, -10272);
        entries[3173] = decodeString(31384, 20798);
        entries[3174] = decodeString(31387, 18439);
        entries[3175] = decodeString(31386, 8486);
        entries[3176] = decodeString(31381, 3669);
        entries[3177] = decodeString(31380, 31760);
        entries[3178] = decodeString(31383, 14829);
        entries[3179] = decodeString(31382, -8167);
        entries[3180] = decodeString(31377, 4045);
        entries[3181] = decodeString(31376, -157);
        entries[3182] = decodeString(31379, 20119);
        entries[3183] = decodeString(31378, 25438);
        entries[3184] = decodeString(31373, -9473);
        entries[3185] = decodeString(31372, 14379);
        entries[3186] = decodeString(31375, 20612);
        entries[3187] = decodeString(31374, 22485);
        entries[3188] = decodeString(31369, 22047);
        entries[3189] = decodeString(31368, 20310);
        entries[3190] = decodeString(31371, 4924);
        entries[3191] = decodeString(31370, -23904);
        entries[3192] = decodeString(31365, -3804);
        entries[3193] = decodeString(31364, -19560);
        entries[3194] = decodeString(31367, 10084);
        entries[3195] = decodeString(31366, -13448);
        entries[3196] = decodeString(31361, 27531);
        entries[3197] = decodeString(31360, -26359);
        entries[3198] = decodeString(31363, -20203);
        entries[3199] = decodeString(31362, -6111);
        entries[3200] = decodeString(31357, 8504);
        entries[3201] = decodeString(31356, -2474);
        entries[3202] = decodeString(31359, -2802);
        entries[3203] = decodeString(31358, -25923);
        entries[3204] = decodeString(31353, -12507);
        entries[3205] = decodeString(31352, -24722);
        entries[3206] = decodeString(31355, -4660);
        entries[3207] = decodeString(31354, -22310);
        entries[3208] = decodeString(31349, -13004);
        entries[3209] = decodeString(31348, 6451);
        entries[3210] = decodeString(31351, 10488);
        entries[3211] = decodeString(31350, -1550);
        entries[3212] = decodeString(31345, -179);
        entries[3213] = decodeString(31344, -14255);
        entries[3214] = decodeString(31347, -25380);
        entries[3215] = decodeString(31346, -2329);
        entries[3216] = decodeString(31341, -22059);
        entries[3217] = decodeString(31340, 505);
        entries[3218] = decodeString(31343, 3428);
        entries[3219] = decodeString(31342, -19350);
        entries[3220] = decodeString(31337, 5410);
        entries[3221] = decodeString(31336, -6526);
        entries[3222] = decodeString(31339, 32005);
        entries[3223] = decodeString(31338, -5545);
        entries[3224] = decodeString(31333, -24237);
        entries[3225] = decodeString(31332, 21801);
        entries[3226] = decodeString(31335, -3130);
        entries[3227] = decodeString(31334, 18229);
        entries[3228] = decodeString(31329, 17825);
        entries[3229] = decodeString(31328, 32445);
        entries[3230] = decodeString(31331, -26145);
        entries[3231] = decodeString(31330, -18272);
        entries[3232] = decodeString(31325, 20021);
        entries[3233] = decodeString(31324, -1949);
        entries[3234] = decodeString(31327, 26779);
        entries[3235] = decodeString(31326, 19006);
        entries[3236] = decodeString(31321, 9745);
        entries[3237] = decodeString(31320, 23083);
        entries[3238] = decodeString(31323, 31186);
        entries[3239] = decodeString(31322, 20730);
        entries[3240] = decodeString(31317, -12505);
        entries[3241] = decodeString(31316, -709);
        entries[3242] = decodeString(31319, 10738);
        entries[3243] = decodeString(31318, -22236);
        entries[3244] = decodeString(31313, -28930);
        entries[3245] = decodeString(31312, 19933);
        entries[3246] = decodeString(31315, 29052);
        entries[3247] = decodeString(31314, 1695);
        entries[3248] = decodeString(31309, -14914);
        entries[3249] = decodeString(31308, -11282);
        entries[3250] = decodeString(31311, 4100);
        entries[3251] = decodeString(31310, -30514);
        entries[3252] = decodeString(31305, 24305);
        entries[3253] = decodeString(31304, 17523);
        entries[3254] = decodeString(31307, 7331);
        entries[3255] = decodeString(31306, 29109);
        entries[3256] = decodeString(31301, 980);
        entries[3257] = decodeString(31300, 10037);
        entries[3258] = decodeString(31303, 27117);
        entries[3259] = decodeString(31302, 16174);
        entries[3260] = decodeString(31297, 1350);
        entries[3261] = decodeString(31296, 23033);
        entries[3262] = decodeString(31299, -26621);
        entries[3263] = decodeString(31298, 11007);
        entries[3264] = decodeString(31293, 1994);
        entries[3265] = decodeString(31292, 2993);
        entries[3266] = decodeString(31295, -10782);
        entries[3267] = decodeString(31294, 14825);
        entries[3268] = decodeString(31289, 14354);
        entries[3269] = decodeString(31288, -25090);
        entries[3270] = decodeString(31291, -20688);
        entries[3271] = decodeString(31290, -8102);
        entries[3272] = decodeString(31285, 23252);
        entries[3273] = decodeString(31284, -32363);
        entries[3274] = decodeString(31287, -5517);
        entries[3275] = decodeString(31286, 7744);
        entries[3276] = decodeString(31281, -122);
        entries[3277] = decodeString(31280, -7792);
        entries[3278] = decodeString(31283, 21050);
        entries[3279] = decodeString(31282, 21607);
        entries[3280] = decodeString(31277, -3758);
        entries[3281] = decodeString(31276, 10609);
        entries[3282] = decodeString(31279, 15147);
        entries[3283] = decodeString(31278, 32730);
        entries[3284] = decodeString(31273, -13670);
        entries[3285] = decodeString(31272, 19614);
        entries[3286] = decodeString(31275, -14456);
        entries[3287] = decodeString(31274, 28096);
        entries[3288] = decodeString(31269, -4986);
        entries[3289] = decodeString(31268, 31211);
        entries[3290] = decodeString(31271, -11358);
        entries[3291] = decodeString(31270, -6138);
        entries[3292] = decodeString(31265, 18091);
        entries[3293] = decodeString(31264, -28504);
        entries[3294] = decodeString(31267, 29277);
        entries[3295] = decodeString(31266, -25176);
        entries[3296] = decodeString(31261, 29553);
        entries[3297] = decodeString(31260, 1861);
        entries[3298] = decodeString(31263, 7639);
        entries[3299] = decodeString(31262, 24051);
        entries[3300] = decodeString(31257, 25170);
        entries[3301] = decodeString(31256, 22959);
        entries[3302] = decodeString(31259, 7117);
        entries[3303] = decodeString(31258, -29502);
        entries[3304] = decodeString(31253, 11852);
        entries[3305] = decodeString(31252, 10891);
        entries[3306] = decodeString(31255, -26802);
        entries[3307] = decodeString(31254, 19431);
        entries[3308] = decodeString(31249, -3569);
        entries[3309] = decodeString(31248, -17703);
        entries[3310] = decodeString(31251, 14087);
        entries[3311] = decodeString(31250, -843);
        entries[3312] = decodeString(31245, -14921);
        entries[3313] = decodeString(31244, -5154);
        entries[3314] = decodeString(31247, -8853);
        entries[3315] = decodeString(31246, -20074);
        entries[3316] = decodeString(31241, -11004);
        entries[3317] = decodeString(31240, 16928);
        entries[3318] = decodeString(31243, -18131);
        entries[3319] = decodeString(31242, -431);
        entries[3320] = decodeString(31237, -12223);
        entries[3321] = decodeString(31236, 5290);
        entries[3322] = decodeString(31239, -32657);
        entries[3323] = decodeString(31238, 3916);
        entries[3324] = decodeString(31233, 13585);
        entries[3325] = decodeString(31232, 3040);
        entries[3326] = decodeString(31235, 5274);
        entries[3327] = decodeString(31234, -14043);
        entries[3328] = decodeString(31741, -1154);
        entries[3329] = decodeString(31740, 14634);
        entries[3330] = decodeString(31743, -3257);
        entries[3331] = decodeString(31742, -6011);
        entries[3332] = decodeString(31737, -23237);
        entries[3333] = decodeString(31736, 20784);
        entries[3334] = decodeString(31739, -2504);
        entries[3335] = decodeString(31738, 6078);
        entries[3336] = decodeString(31733, 31756);
        entries[3337] = decodeString(31732, 359);
        entries[3338] = decodeString(31735, 16483);
        entries[3339] = decodeString(31734, -18506);
        entries[3340] = decodeString(31729, 24683);
        entries[3341] = decodeString(31728, 7013);
        entries[3342] = decodeString(31731, 25793);
        entries[3343] = decodeString(31730, -3353);
        entries[3344] = decodeString(31725, 30128);
        entries[3345] = decodeString(31724, -6381);
        entries[3346] = decodeString(31727, 24898);
        entries[3347] = decodeString(31726, -30149);
        entries[3348] = decodeString(31721, 30314);
        entries[3349] = decodeString(31720, 6177);
        entries[3350] = decodeString(31723, 31845);
        entries[3351] = decodeString(31722, -30019);
        entries[3352] = decodeString(31717, 27162);
        entries[3353] = decodeString(31716, 15098);
        entries[3354] = decodeString(31719, 13655);
        entries[3355] = decodeString(31718, -15149);
        entries[3356] = decodeString(31713, 11312);
        entries[3357] = decodeString(31712, -8437);
        entries[3358] = decodeString(31715, 20620);
        entries[3359] = decodeString(31714, 17685);
        entries[3360] = decodeString(31709, 23644);
        entries[3361] = decodeString(31708, -7696);
        entries[3362] = decodeString(31711, 5882);
        entries[3363] = decodeString(31710, 22978);
        entries[3364] = decodeString(31705, -10276);
        entries[3365] = decodeString(31704, 29521);
        entries[3366] = decodeString(31707, 14381);
        entries[3367] = decodeString(31706, -10629);
        entries[3368] = decodeString(31701, -20053);
        entries[3369] = decodeString(31700, 24651);
        entries[3370] = decodeString(31703, -16180);
        entries[3371] = decodeString(31702, -6708);
        entries[3372] = decodeString(31697, -8978);
        entries[3373] = decodeString(31696, 2518);
        entries[3374] = decodeString(31699, 4725);
        entries[3375] = decodeString(31698, 29458);
        entries[3376] = decodeString(31693, -1807);
        entries[3377] = decodeString(31692, -30714);
        entries[3378] = decodeString(31695, -3134);
        entries[3379] = decodeString(31694, -14049);
        entries[3380] = decodeString(31689, 27966);
        entries[3381] = decodeString(31688, 1346);
        entries[3382] = decodeString(31691, 31228);
        entries[3383] = decodeString(31690, 1686);
        entries[3384] = decodeString(31685, 20332);
        entries[3385] = decodeString(31684, 18299);
        entries[3386] = decodeString(31687, -1665);
        entries[3387] = decodeString(31686, 13251);
        entries[3388] = decodeString(31681, -24990);
        entries[3389] = decodeString(31680, 5056);
        entries[3390] = decodeString(31683, 701);
        entries[3391] = decodeString(31682, 16563);
        entries[3392] = decodeString(31677, 24493);
        entries[3393] = decodeString(31676, -4956);
        entries[3394] = decodeString(31679, 25936);
        entries[3395] = decodeString(31678, 14247);
        entries[3396] = decodeString(31673, -30981);
        entries[3397] = decodeString(31672, 15252);
        entries[3398] = decodeString(31675, 2726);
        entries[3399] = decodeString(31674, -32520);
        entries[3400] = decodeString(31669, 9171);
        entries[3401] = decodeString(31668, -23745);
        entries[3402] = decodeString(31671, -24903);
        entries[3403] = decodeString(31670, 32148);
        entries[3404] = decodeString(31665, -27085);
        entries[3405] = decodeString(31664, 29656);
        entries[3406] = decodeString(31667, 13301);
        entries[3407] = decodeString(31666, -29750);
        entries[3408] = decodeString(31661, 1975);
        entries[3409] = decodeString(31660, -2255);
        entries[3410] = decodeString(31663, -28670);
        entries[3411] = decodeString(31662, -26117);
        entries[3412] = decodeString(31657, 24975);
        entries[3413] = decodeString(31656, -224);
        entries[3414] = decodeString(31659, 7237);
        entries[3415] = decodeString(31658, -12477);
        entries[3416] = decodeString(31653, -12479);
        entries[3417] = decodeString(31652, 28634);
        entries[3418] = decodeString(31655, -11669);
        entries[3419] = decodeString(31654, -28972);
        entries[3420] = decodeString(31649, -21829);
        entries[3421] = decodeString(31648, -14888);
        entries[3422] = decodeString(31651, 16711);
        entries[3423] = decodeString(31650, 14187);
        entries[3424] = decodeString(31645, 32578);
        entries[3425] = decodeString(31644, 11460);
        entries[3426] = decodeString(31647, 5589);
        entries[3427] = decodeString(31646, -30298);
        entries[3428] = decodeString(31641, -823);
        entries[3429] = decodeString(31640, -30790);
        entries[3430] = decodeString(31643, -18128);
        entries[3431] = decodeString(31642, -4729);
        entries[3432] = decodeString(31637, 26038);
        entries[3433] = decodeString(31636, -10334);
        entries[3434] = decodeString(31639, 2974);
        entries[3435] = decodeString(31638, -3989);
        entries[3436] = decodeString(31633, 18201);
        entries[3437] = decodeString(31632, 15479);
        entries[3438] = decodeString(31635, -7659);
        entries[3439] = decodeString(31634, -28350);
        entries[3440] = decodeString(31629, 20385);
        entries[3441] = decodeString(31628, -26656);
        entries[3442] = decodeString(31631, -25028);
        entries[3443] = decodeString(31630, -11423);
        entries[3444] = decodeString(31625, -26103);
        entries[3445] = decodeString(31624, -21037);
        entries[3446] = decodeString(31627, 27333);
        entries[3447] = decodeString(31626, -23354);
        entries[3448] = decodeString(31621, 20382);
        entries[3449] = decodeString(31620, 2382);
        entries[3450] = decodeString(31623, 22602);
        entries[3451] = decodeString(31622, 1480);
        entries[3452] = decodeString(31617, -11698);
        entries[3453] = decodeString(31616, 10809);
        entries[3454] = decodeString(31619, 12018);
        entries[3455] = decodeString(31618, 30589);
        entries[3456] = decodeString(31613, -10962);
        entries[3457] = decodeString(31612, 17566);
        entries[3458] = decodeString(31615, -13472);
        entries[3459] = decodeString(31614, 21732);
        entries[3460] = decodeString(31609, -3721);
        entries[3461] = decodeString(31608, -12508);
        entries[3462] = decodeString(31611, 22829);
        entries[3463] = decodeString(31610, -10251);
        entries[3464] = decodeString(31605, -27703);
        entries[3465] = decodeString(31604, -21278);
        entries[3466] = decodeString(31607, 3745);
        entries[3467] = decodeString(31606, 299);
        entries[3468] = decodeString(31601, 14792);
        entries[3469] = decodeString(31600, -6363);
        entries[3470] = decodeString(31603, 15210);
        entries[3471] = decodeString(31602, -8534);
        entries[3472] = decodeString(31597, -30347);
        entries[3473] = decodeString(31596, 15726);
        entries[3474] = decodeString(31599, -25611);
        entries[3475] = decodeString(31598, -11035);
        entries[3476] = decodeString(31593, -22545);
        entries[3477] = decodeString(31592, -27209);
        entries[3478] = decodeString(31595, -10702);
        entries[3479] = decodeString(31594, 27260);
        entries[3480] = decodeString(31589, 25480);
        entries[3481] = decodeString(31588, -5586);
        entries[3482] = decodeString(31591, 28275);
        entries[3483] = decodeString(31590, 8783);
        entries[3484] = decodeString(31585, -14203);
        entries[3485] = decodeString(31584, -476);
        entries[3486] = decodeString(31587, -9584);
        entries[3487] = decodeString(31586, -14381);
        entries[3488] = decodeString(31581, -6972);
        entries[3489] = decodeString(31580, -4080);
        entries[3490] = decodeString(31583, 96);
        entries[3491] = decodeString(31582, -26370);
        entries[3492] = decodeString(31577, -30228);
        entries[3493] = decodeString(31576, -8826);
        entries[3494] = decodeString(31579, 19708);
        entries[3495] = decodeString(31578, -22082);
        entries[3496] = decodeString(31573, 16420);
        entries[3497] = decodeString(31572, 32307);
        entries[3498] = decodeString(31575, -2488);
        entries[3499] = decodeString(31574, -25068);
        entries[3500] = decodeString(31569, -20167);
        entries[3501] = decodeString(31568, 22744);
        entries[3502] = decodeString(31571, -2626);
        entries[3503] = decodeString(31570, 10286);
        entries[3504] = decodeString(31565, -4021);
        entries[3505] = decodeString(31564, -18494);
        entries[3506] = decodeString(31567, 26047);
        entries[3507] = decodeString(31566, -18283);
        entries[3508] = decodeString(31561, 3863);
        entries[3509] = decodeString(31560, -13136);
        entries[3510] = decodeString(31563, 14207);
        entries[3511] = decodeString(31562, 22048);
        entries[3512] = decodeString(31557, -23354);
        entries[3513] = decodeString(31556, 23069);
        entries[3514] = decodeString(31559, -16482);
        entries[3515] = decodeString(31558, 12525);
        entries[3516] = decodeString(31553, 23197);
        entries[3517] = decodeString(31552, -17862);
        entries[3518] = decodeString(31555, 32122);
        entries[3519] = decodeString(31554, 29485);
        entries[3520] = decodeString(31549, -25146);
        entries[3521] = decodeString(31548, 13094);
        entries[3522] = decodeString(31551, 16178);
        entries[3523] = decodeString(31550, -23008);
        entries[3524] = decodeString(31545, 78);
        entries[3525] = decodeString(31544, 7010);
        entries[3526] = decodeString(31547, -2752);
        entries[3527] = decodeString(31546, -23916);
        entries[3528] = decodeString(31541, -7342);
        entries[3529] = decodeString(31540, 18226);
        entries[3530] = decodeString(31543, -17123);
        entries[3531] = decodeString(31542, 1259);
        entries[3532] = decodeString(31537, 31946);
        entries[3533] = decodeString(31536, -16586);
        entries[3534] = decodeString(31539, 20957);
        entries[3535] = decodeString(31538, -31845);
        entries[3536] = decodeString(31533, 12579);
        entries[3537] = decodeString(31532, 30956);
        entries[3538] = decodeString(31535, -1411);
        entries[3539] = decodeString(31534, 21822);
        entries[3540] = decodeString(31529, -13649);
        entries[3541] = decodeString(31528, 4570);
        entries[3542] = decodeString(31531, 14950);
        entries[3543] = decodeString(31530, 9447);
        entries[3544] = decodeString(31525, 5942);
        entries[3545] = decodeString(31524, 13397);
        entries[3546] = decodeString(31527, 30806);
        entries[3547] = decodeString(31526, 10869);
        entries[3548] = decodeString(31521, 32060);
        entries[3549] = decodeString(31520, -21905);
        entries[3550] = decodeString(31523, -19916);
        entries[3551] = decodeString(31522, -20314);
        entries[3552] = decodeString(31517, 565);
        entries[3553] = decodeString(31516, 23707);
        entries[3554] = decodeString(31519, -15961);
        entries[3555] = decodeString(31518, -11137);
        entries[3556] = decodeString(31513, 18019);
        entries[3557] = decodeString(31512, 7825);
        entries[3558] = decodeString(31515, -6994);
        entries[3559] = decodeString(31514, -7472);
        entries[3560] = decodeString(31509, -8241);
        entries[3561] = decodeString(31508, 18251);
        entries[3562] = decodeString(31511, -1324);
        entries[3563] = decodeString(31510, -10728);
        entries[3564] = decodeString(31505, -9168);
        entries[3565] = decodeString(31504, -30223);
        entries[3566] = decodeString(31507, 27074);
        entries[3567] = decodeString(31506, 4534);
        entries[3568] = decodeString(31501, 25738);
        entries[3569] = decodeString(31500, 18375);
        entries[3570] = decodeString(31503, 7546);
        entries[3571] = decodeString(31502, -7341);
        entries[3572] = decodeString(31497, -32311);
        entries[3573] = decodeString(31496, 16266);
        entries[3574] = decodeString(31499, 24719);
        entries[3575] = decodeString(31498, -31531);
        entries[3576] = decodeString(31493, 14536);
        entries[3577] = decodeString(31492, 1283);
        entries[3578] = decodeString(31495, -2454);
        entries[3579] = decodeString(31494, -23182);
        entries[3580] = decodeString(31489, 5832);
        entries[3581] = decodeString(31488, -14935);
        entries[3582] = decodeString(31491, -5060);
        entries[3583] = decodeString(31490, 18061);
        entries[3584] = decodeString(30973, -17129);
        entries[3585] = decodeString(30972, 14972);
        entries[3586] = decodeString(30975, -24521);
        entries[3587] = decodeString(30974, 13016);
        entries[3588] = decodeString(30969, 8576);
        entries[3589] = decodeString(30968, -4428);
        entries[3590] = decodeString(30971, 11269);
        entries[3591] = decodeString(30970, -17620);
        entries[3592] = decodeString(30965, -17496);
        entries[3593] = decodeString(30964, -12238);
        entries[3594] = decodeString(30967, 23824);
        entries[3595] = decodeString(30966, 6314);
        entries[3596] = decodeString(30961, -19008);
        entries[3597] = decodeString(30960, 5057);
        entries[3598] = decodeString(30963, 16764);
        entries[3599] = decodeString(30962, 14612);
        entries[3600] = decodeString(30957, -32317);
        entries[3601] = decodeString(30956, 18171);
        entries[3602] = decodeString(30959, -17827);
        entries[3603] = decodeString(30958, 25502);
        entries[3604] = decodeString(30953, -18995);
        entries[3605] = decodeString(30952, 29718);
        entries[3606] = decodeString(30955, 20981);
        entries[3607] = decodeString(30954, -28132);
        entries[3608] = decodeString(30949, 18607);
        entries[3609] = decodeString(30948, 31209);
        entries[3610] = decodeString(30951, -7230);
        entries[3611] = decodeString(30950, -29585);
        entries[3612] = decodeString(30945, -5145);
        entries[3613] = decodeString(30944, -14656);
        entries[3614] = decodeString(30947, -16719);
        entries[3615] = decodeString(30946, 1013);
        entries[3616] = decodeString(30941, 26341);
        entries[3617] = decodeString(30940, -897);
        entries[3618] = decodeString(30943, 28827);
        entries[3619] = decodeString(30942, 27660);
        entries[3620] = decodeString(30937, -28738);
        entries[3621] = decodeString(30936, 10082);
        entries[3622] = decodeString(30939, 3662);
        entries[3623] = decodeString(30938, 27357);
        entries[3624] = decodeString(30933, 28469);
        entries[3625] = decodeString(30932, 5231);
        entries[3626] = decodeString(30935, 11797);
        entries[3627] = decodeString(30934, -9729);
        entries[3628] = decodeString(30929, 223);
        entries[3629] = decodeString(30928, -13090);
        entries[3630] = decodeString(30931, -5569);
        entries[3631] = decodeString(30930, 30101);
        entries[3632] = decodeString(30925, 13119);
        entries[3633] = decodeString(30924, 30322);
        entries[3634] = decodeString(30927, -27847);
        entries[3635] = decodeString(30926, 14881);
        entries[3636] = decodeString(30921, -9489);
        entries[3637] = decodeString(30920, 12415);
        entries[3638] = decodeString(30923, -32334);
        entries[3639] = decodeString(30922, 12112);
        entries[3640] = decodeString(30917, 5155);
        entries[3641] = decodeString(30916, 4163);
        entries[3642] = decodeString(30919, 2289);
        entries[3643] = decodeString(30918, 30923);
        entries[3644] = decodeString(30913, -8386);
        entries[3645] = decodeString(30912, -17458);
        entries[3646] = decodeString(30915, 9465);
        entries[3647] = decodeString(30914, 3887);
        entries[3648] = decodeString(30909, 13677);
        entries[3649] = decodeString(30908, 25002);
        entries[3650] = decodeString(30911, -1655);
        entries[3651] = decodeString(30910, 32425);
        entries[3652] = decodeString(30905, 29032);
        entries[3653] = decodeString(30904, -19472);
        entries[3654] = decodeString(30907, 16577);
        entries[3655] = decodeString(30906, -20845);
        entries[3656] = decodeString(30901, -28491);
        entries[3657] = decodeString(30900, -549);
        entries[3658] = decodeString(30903, -3408);
        entries[3659] = decodeString(30902, 28434);
        entries[3660] = decodeString(30897, 8309);
        entries[3661] = decodeString(30896, -32347);
        entries[3662] = decodeString(30899, 14567);
        entries[3663] = decodeString(30898, 25616);
        entries[3664] = decodeString(30893, -18128);
        entries[3665] = decodeString(30892, -16559);
        entries[3666] = decodeString(30895, -25220);
        entries[3667] = decodeString(30894, -18728);
        entries[3668] = decodeString(30889, 22116);
        entries[3669] = decodeString(30888, 18171);
        entries[3670] = decodeString(30891, -20592);
        entries[3671] = decodeString(30890, -29978);
        entries[3672] = decodeString(30885, -952);
        entries[3673] = decodeString(30884, -28043);
        entries[3674] = decodeString(30887, 21240);
        entries[3675] = decodeString(30886, 13767);
        entries[3676] = decodeString(30881, -3830);
        entries[3677] = decodeString(30880, -11545);
        entries[3678] = decodeString(30883, 22770);
        entries[3679] = decodeString(30882, 8746);
        entries[3680] = decodeString(30877, -7452);
        entries[3681] = decodeString(30876, -29032);
        entries[3682] = decodeString(30879, -26622);
        entries[3683] = decodeString(30878, 21310);
        entries[3684] = decodeString(30873, 12664);
        entries[3685] = decodeString(30872, 7658);
        entries[3686] = decodeString(30875, -6559);
        entries[3687] = decodeString(30874, -10518);
        entries[3688] = decodeString(30869, -12740);
        entries[3689] = decodeString(30868, -27951);
        entries[3690] = decodeString(30871, -9507);
        entries[3691] = decodeString(30870, 6928);
        entries[3692] = decodeString(30865, 11058);
        entries[3693] = decodeString(30864, 24040);
        entries[3694] = decodeString(30867, -29015);
        entries[3695] = decodeString(30866, -14077);
        entries[3696] = decodeString(30861, -25109);
        entries[3697] = decodeString(30860, 9258);
        entries[3698] = decodeString(30863, 23235);
        entries[3699] = decodeString(30862, -19022);
        entries[3700] = decodeString(30857, 32705);
        entries[3701] = decodeString(30856, -29898);
        entries[3702] = decodeString(30859, 29885);
        entries[3703] = decodeString(30858, 15908);
        entries[3704] = decodeString(30853, -12283);
        entries[3705] = decodeString(30852, 29857);
        entries[3706] = decodeString(30855, 14434);
        entries[3707] = decodeString(30854, 1108);
        entries[3708] = decodeString(30849, -17624);
        entries[3709] = decodeString(30848, 22232);
        entries[3710] = decodeString(30851, 30699);
        entries[3711] = decodeString(30850, -10012);
        entries[3712] = decodeString(30845, 21173);
        entries[3713] = decodeString(30844, -18268);
        entries[3714] = decodeString(30847, 8768);
        entries[3715] = decodeString(30846, 24515);
        entries[3716] = decodeString(30841, 5555);
        entries[3717] = decodeString(30840, 24032);
        entries[3718] = decodeString(30843, -16188);
        entries[3719] = decodeString(30842, 31103);
        entries[3720] = decodeString(30837, -6656);
        entries[3721] = decodeString(30836, 9724);
        entries[3722] = decodeString(30839, -10209);
        entries[3723] = decodeString(30838, -27910);
        entries[3724] = decodeString(30833, -19344);
        entries[3725] = decodeString(30832, 8059);
        entries[3726] = decodeString(30835, -11550);
        entries[3727] = decodeString(30834, -21427);
        entries[3728] = decodeString(30829, -542);
        entries[3729] = decodeString(30828, 31142);
        entries[3730] = decodeString(30831, -9909);
        entries[3731] = decodeString(30830, -23355);
        entries[3732] = decodeString(30825, 29460);
        entries[3733] = decodeString(30824, 27009);
        entries[3734] = decodeString(30827, -13459);
        entries[3735] = decodeString(30826, 19211);
        entries[3736] = decodeString(30821, -29278);
        entries[3737] = decodeString(30820, 4377);
        entries[3738] = decodeString(30823, 82);
        entries[3739] = decodeString(30822, 5128);
        entries[3740] = decodeString(30817, -7670);
        entries[3741] = decodeString(30816, 31953);
        entries[3742] = decodeString(30819, 27652);
        entries[3743] = decodeString(30818, -17762);
        entries[3744] = decodeString(30813, 24190);
        entries[3745] = decodeString(30812, 4667);
        entries[3746] = decodeString(30815, -29868);
        entries[3747] = decodeString(30814, -12659);
        entries[3748] = decodeString(30809, -12028);
        entries[3749] = decodeString(30808, -14986);
        entries[3750] = decodeString(30811, 28139);
        entries[3751] = decodeString(30810, 11807);
        entries[3752] = decodeString(30805, 2893);
        entries[3753] = decodeString(30804, -11883);
        entries[3754] = decodeString(30807, -6395);
        entries[3755] = decodeString(30806, 31512);
        entries[3756] = decodeString(30801, -19672);
        entries[3757] = decodeString(30800, 884);
        entries[3758] = decodeString(30803, 21985);
        entries[3759] = decodeString(30802, 30457);
        entries[3760] = decodeString(30797, 8414);
        entries[3761] = decodeString(30796, -12326);
        entries[3762] = decodeString(30799, -574);
        entries[3763] = decodeString(30798, 17512);
        entries[3764] = decodeString(30793, -6648);
        entries[3765] = decodeString(30792, 18631);
        entries[3766] = decodeString(30795, -25981);
        entries[3767] = decodeString(30794, -13582);
        entries[3768] = decodeString(30789, 19877);
        entries[3769] = decodeString(30788, -18532);
        entries[3770] = decodeString(30791, -32523);
        entries[3771] = decodeString(30790, 32155);
        entries[3772] = decodeString(30785, -9959);
        entries[3773] = decodeString(30784, -18286);
        entries[3774] = decodeString(30787, 1926);
        entries[3775] = decodeString(30786, 12788);
        entries[3776] = decodeString(30781, 12698);
        entries[3777] = decodeString(30780, 13511);
        entries[3778] = decodeString(30783, -23325);
        entries[3779] = decodeString(30782, -12455);
        entries[3780] = decodeString(30777, 4313);
        entries[3781] = decodeString(30776, -7886);
        entries[3782] = decodeString(30779, -21060);
        entries[3783] = decodeString(30778, 4239);
        entries[3784] = decodeString(30773, 21287);
        entries[3785] = decodeString(30772, -457);
        entries[3786] = decodeString(30775, -32065);
        entries[3787] = decodeString(30774, 10309);
        entries[3788] = decodeString(30769, 6353);
        entries[3789] = decodeString(30768, 32337);
        entries[3790] = decodeString(30771, -6935);
        entries[3791] = decodeString(30770, -2143);
        entries[3792] = decodeString(30765, 9531);
        entries[3793] = decodeString(30764, 5639);
        entries[3794] = decodeString(30767, -2859);
        entries[3795] = decodeString(30766, 24315);
        entries[3796] = decodeString(30761, -418);
        entries[3797] = decodeString(30760, -17293);
        entries[3798] = decodeString(30763, 190);
        entries[3799] = decodeString(30762, -16365);
        entries[3800] = decodeString(30757, -25842);
        entries[3801] = decodeString(30756, 21643);
        entries[3802] = decodeString(30759, 10774);
        entries[3803] = decodeString(30758, 26101);
        entries[3804] = decodeString(30753, -2407);
        entries[3805] = decodeString(30752, -23210);
        entries[3806] = decodeString(30755, 27821);
        entries[3807] = decodeString(30754, 26727);
        entries[3808] = decodeString(30749, -10347);
        entries[3809] = decodeString(30748, 29966);
        entries[3810] = decodeString(30751, -16073);
        entries[3811] = decodeString(30750, 22775);
        entries[3812] = decodeString(30745, 2586);
        entries[3813] = decodeString(30744, -8333);
        entries[3814] = decodeString(30747, -15235);
        entries[3815] = decodeString(30746, 27060);
        entries[3816] = decodeString(30741, -12468);
        entries[3817] = decodeString(30740, -26021);
        entries[3818] = decodeString(30743, -6036);
        entries[3819] = decodeString(30742, 18621);
        entries[3820] = decodeString(30737, -9605);
        entries[3821] = decodeString(30736, 27709);
        entries[3822] = decodeString(30739, 13403);
        entries[3823] = decodeString(30738, -4556);
        entries[3824] = decodeString(30733, 9203);
        entries[3825] = decodeString(30732, 584);
        entries[3826] = decodeString(30735, 25799);
        entries[3827] = decodeString(30734, 24872);
        entries[3828] = decodeString(30729, 22737);
        entries[3829] = decodeString(30728, 7235);
        entries[3830] = decodeString(30731, -31185);
        entries[3831] = decodeString(30730, -30450);
        entries[3832] = decodeString(30725, 14779);
        entries[3833] = decodeString(30724, 7697);
        entries[3834] = decodeString(30727, 5715);
        entries[3835] = decodeString(30726, 1226);
        entries[3836] = decodeString(30721, 4306);
        entries[3837] = decodeString(30720, -10415);
        entries[3838] = decodeString(30723, -8463);
        entries[3839] = decodeString(30722, 5223);
        entries[3840] = decodeString(31229, -32326);
        entries[3841] = decodeString(31228, 5196);
        entries[3842] = decodeString(31231, 15271);
        entries[3843] = decodeString(31230, -5202);
        entries[3844] = decodeString(31225, 11068);
        entries[3845] = decodeString(31224, -26997);
        entries[3846] = decodeString(31227, 14303);
        entries[3847] = decodeString(31226, 14512);
        entries[3848] = decodeString(31221, 31600);
        entries[3849] = decodeString(31220, 29125);
        entries[3850] = decodeString(31223, -3202);
        entries[3851] = decodeString(31222, -31153);
        entries[3852] = decodeString(31217, 2028);
        entries[3853] = decodeString(31216, -4951);
        entries[3854] = decodeString(31219, 16103);
        entries[3855] = decodeString(31218, -24977);
        entries[3856] = decodeString(31213, 21764);
        entries[3857] = decodeString(31212, 25182);
        entries[3858] = decodeString(31215, -32452);
        entries[3859] = decodeString(31214, 8849);
        entries[3860] = decodeString(31209, -7269);
        entries[3861] = decodeString(31208, -6140);
        entries[3862] = decodeString(31211, -19903);
        entries[3863] = decodeString(31210, -18437);
        entries[3864] = decodeString(31205, -16891);
        entries[3865] = decodeString(31204, -2065);
        entries[3866] = decodeString(31207, 5456);
        entries[3867] = decodeString(31206, -20750);
        entries[3868] = decodeString(31201, 12133);
        entries[3869] = decodeString(31200, 17879);
        entries[3870] = decodeString(31203, 9933);
        entries[3871] = decodeString(31202, 29662);
        entries[3872] = decodeString(31197, 4269);
        entries[3873] = decodeString(31196, -7574);
        entries[3874] = decodeString(31199, 19462);
        entries[3875] = decodeString(31198, 20868);
        entries[3876] = decodeString(31193, -14378);
        entries[3877] = decodeString(31192, 15586);
        entries[3878] = decodeString(31195, -13393);
        entries[3879] = decodeString(31194, -8674);
        entries[3880] = decodeString(31189, 31352);
        entries[3881] = decodeString(31188, 18012);
        entries[3882] = decodeString(31191, -11937);
        entries[3883] = decodeString(31190, -23017);
        entries[3884] = decodeString(31185, -11061);
        entries[3885] = decodeString(31184, -25477);
        entries[3886] = decodeString(31187, -29688);
        entries[3887] = decodeString(31186, -15593);
        entries[3888] = decodeString(31181, 22312);
        entries[3889] = decodeString(31180, 28236);
        entries[3890] = decodeString(31183, -16174);
        entries[3891] = decodeString(31182, -4103);
        entries[3892] = decodeString(31177, 16767);
        entries[3893] = decodeString(31176, 6897);
        entries[3894] = decodeString(31179, 30697);
        entries[3895] = decodeString(31178, -24969);
        entries[3896] = decodeString(31173, 16598);
        entries[3897] = decodeString(31172, 8539);
        entries[3898] = decodeString(31175, 12221);
        entries[3899] = decodeString(31174, -13169);
        entries[3900] = decodeString(31169, -17808);
        entries[3901] = decodeString(31168, -19120);
        entries[3902] = decodeString(31171, 22707);
        entries[3903] = decodeString(31170, 14896);
        entries[3904] = decodeString(31165, -21291);
        entries[3905] = decodeString(31164, 6990);
        entries[3906] = decodeString(31167, -21906);
        entries[3907] = decodeString(31166, -2203);
        entries[3908] = decodeString(31161, 12624);
        entries[3909] = decodeString(31160, -21445);
        entries[3910] = decodeString(31163, -637);
        entries[3911] = decodeString(31162, -26552);
        entries[3912] = decodeString(31157, 9093);
        entries[3913] = decodeString(31156, 1006);
        entries[3914] = decodeString(31159, 19406);
        entries[3915] = decodeString(31158, -4796);
        entries[3916] = decodeString(31153, 28515);
        entries[3917] = decodeString(31152, -22652);
        entries[3918] = decodeString(31155, -12832);
        entries[3919] = decodeString(31154, -11577);
        entries[3920] = decodeString(31149, -244);
        entries[3921] = decodeString(31148, -26826);
        entries[3922] = decodeString(31151, -21466);
        entries[3923] = decodeString(31150, 18486);
        entries[3924] = decodeString(31145, 21534);
        entries[3925] = decodeString(31144, 23805);
        entries[3926] = decodeString(31147, -28839);
        entries[3927] = decodeString(31146, 248);
        entries[3928] = decodeString(31141, 30639);
        entries[3929] = decodeString(31140, -18806);
        entries[3930] = decodeString(31143, -16312);
        entries[3931] = decodeString(31142, 9062);
        entries[3932] = decodeString(31137, -4345);
        entries[3933] = decodeString(31136, 1799);
        entries[3934] = decodeString(31139, -16833);
        entries[3935] = decodeString(31138, 11940);
        entries[3936] = decodeString(31133, 25410);
        entries[3937] = decodeString(31132, -8919);
        entries[3938] = decodeString(31135, -28813);
        entries[3939] = decodeString(31134, -7303);
        entries[3940] = decodeString(31129, 15306);
        entries[3941] = decodeString(31128, -4831);
        entries[3942] = decodeString(31131, 16904);
        entries[3943] = decodeString(31130, 12878);
        entries[3944] = decodeString(31125, 524);
        entries[3945] = decodeString(31124, -31229);
        entries[3946] = decodeString(31127, 10344);
        entries[3947] = decodeString(31126, 18644);
        entries[3948] = decodeString(31121, 22840);
        entries[3949] = decodeString(31120, 18964);
        entries[3950] = decodeString(31123, 26115);
        entries[3951] = decodeString(31122, 31253);
        entries[3952] = decodeString(31117, -6872);
        entries[3953] = decodeString(31116, 30103);
        entries[3954] = decodeString(31119, -31279);
        entries[3955] = decodeString(31118, 797);
        entries[3956] = decodeString(31113, 5967);
        entries[3957] = decodeString(31112, 20599);
        entries[3958] = decodeString(31115, -30574);
        entries[3959] = decodeString(31114, 3769);
        entries[3960] = decodeString(31109, 21447);
        entries[3961] = decodeString(31108, 5778);
        entries[3962] = decodeString(31111, 15100);
        entries[3963] = decodeString(31110, 14908);
        entries[3964] = decodeString(31105, 27519);
        entries[3965] = decodeString(31104, -25821);
        entries[3966] = decodeString(31107, -25389);
        entries[3967] = decodeString(31106, -9664);
        entries[3968] = decodeString(31101, 849);
        entries[3969] = decodeString(31100, 267);
        entries[3970] = decodeString(31103, -14058);
        entries[3971] = decodeString(31102, 7645);
        entries[3972] = decodeString(31097, -22657);
        entries[3973] = decodeString(31096, -17862);
        entries[3974] = decodeString(31099, 26456);
        entries[3975] = decodeString(31098, -385);
        entries[3976] = decodeString(31093, 3608);
        entries[3977] = decodeString(31092, 23178);
        entries[3978] = decodeString(31095, -6024);
        entries[3979] = decodeString(31094, -5200);
        entries[3980] = decodeString(31089, 13052);
        entries[3981] = decodeString(31088, 18316);
        entries[3982] = decodeString(31091, 22177);
        entries[3983] = decodeString(31090, -20399);
        entries[3984] = decodeString(31085, -20650);
        entries[3985] = decodeString(31084, -11149);
        entries[3986] = decodeString(31087, -17071);
        entries[3987] = decodeString(31086, -6417);
        entries[3988] = decodeString(31081, 13587);
        entries[3989] = decodeString(31080, -31661);
        entries[3990] = decodeString(31083, 2593);
        entries[3991] = decodeString(31082, 29870);
        entries[3992] = decodeString(31077, -9078);
        entries[3993] = decodeString(31076, 30582);
        entries[3994] = decodeString(31079, 16903);
        entries[3995] = decodeString(31078, -10129);
        entries[3996] = decodeString(31073, 20275);
        entries[3997] = decodeString(31072, 6411);
        entries[3998] = decodeString(31075, 17236);
        entries[3999] = decodeString(31074, -27149);
        entries[4000] = decodeString(31069, -14025);
        entries[4001] = decodeString(31068, -4499);
        entries[4002] = decodeString(31071, -19034);
        entries[4003] = decodeString(31070, 54);
        entries[4004] = decodeString(31065, -5760);
        entries[4005] = decodeString(31064, -31187);
        entries[4006] = decodeString(31067, 1907);
        entries[4007] = decodeString(31066, -21865);
        entries[4008] = decodeString(31061, 32049);
        entries[4009] = decodeString(31060, 16472);
        entries[4010] = decodeString(31063, 29136);
        entries[4011] = decodeString(31062, -19548);
        entries[4012] = decodeString(31057, 11);
        entries[4013] = decodeString(31056, -25292);
        entries[4014] = decodeString(31059, 10169);
        entries[4015] = decodeString(31058, 32236);
        entries[4016] = decodeString(31053, -31837);
        entries[4017] = decodeString(31052, 1274);
        entries[4018] = decodeString(31055, -5300);
        entries[4019] = decodeString(31054, 15273);
        entries[4020] = decodeString(31049, -4865);
        entries[4021] = decodeString(31048, 25459);
        entries[4022] = decodeString(31051, -30879);
        entries[4023] = decodeString(31050, 29068);
        entries[4024] = decodeString(31045, -17749);
        entries[4025] = decodeString(31044, -22944);
        entries[4026] = decodeString(31047, 15584);
        entries[4027] = decodeString(31046, 24646);
        entries[4028] = decodeString(31041, -20300);
        entries[4029] = decodeString(31040, 29442);
        entries[4030] = decodeString(31043, 18747);
        entries[4031] = decodeString(31042, 19093);
        entries[4032] = decodeString(31037, -14551);
        entries[4033] = decodeString(31036, 11651);
        entries[4034] = decodeString(31039, -26121);
        entries[4035] = decodeString(31038, 26413);
        entries[4036] = decodeString(31033, -11451);
        entries[4037] = decodeString(31032, -19280);
        entries[4038] = decodeString(31035, -9068);
        entries[4039] = decodeString(31034, -28029);
        entries[4040] = decodeString(31029, -11393);
        entries[4041] = decodeString(31028, -14144);
        entries[4042] = decodeString(31031, 8427);
        entries[4043] = decodeString(31030, -31171);
        entries[4044] = decodeString(31025, 7300);
        entries[4045] = decodeString(31024, -8291);
        entries[4046] = decodeString(31027, 19377);
        entries[4047] = decodeString(31026, 2876);
        entries[4048] = decodeString(31021, 7854);
        entries[4049] = decodeString(31020, -31926);
        entries[4050] = decodeString(31023, -16653);
        entries[4051] = decodeString(31022, 11565);
        entries[4052] = decodeString(31017, 29699);
        entries[4053] = decodeString(31016, -13674);
        entries[4054] = decodeString(31019, -30147);
        entries[4055] = decodeString(31018, 4574);
        entries[4056] = decodeString(31013, -20694);
        entries[4057] = decodeString(31012, 1045);
        entries[4058] = decodeString(31015, 16865);
        entries[4059] = decodeString(31014, -13565);
        entries[4060] = decodeString(31009, 14603);
        entries[4061] = decodeString(31008, 22832);
        entries[4062] = decodeString(31011, 30511);
        entries[4063] = decodeString(31010, 22493);
        entries[4064] = decodeString(31005, 23474);
        entries[4065] = decodeString(31004, -12456);
        entries[4066] = decodeString(31007, 929);
        entries[4067] = decodeString(31006, 6692);
        entries[4068] = decodeString(31001, 3103);
        entries[4069] = decodeString(31000, 32583);
        entries[4070] = decodeString(31003, -396);
        entries[4071] = decodeString(31002, -1544);
        entries[4072] = decodeString(30997, 10011);
        entries[4073] = decodeString(30996, -25132);
        entries[4074] = decodeString(30999, -22775);
        entries[4075] = decodeString(30998, -8996);
        entries[4076] = decodeString(30993, 5992);
        entries[4077] = decodeString(30992, -15271);
        entries[4078] = decodeString(30995, 30203);
        entries[4079] = decodeString(30994, -28404);
        entries[4080] = decodeString(30989, 18276);
        entries[4081] = decodeString(30988, -6733);
        entries[4082] = decodeString(30991, 865);
        entries[4083] = decodeString(30990, 847);
        entries[4084] = decodeString(30985, -30093);
        entries[4085] = decodeString(30984, 18675);
        entries[4086] = decodeString(30987, -26479);
        entries[4087] = decodeString(30986, 20772);
        entries[4088] = decodeString(30981, -30755);
        entries[4089] = decodeString(30980, 25938);
        entries[4090] = decodeString(30983, -10080);
        entries[4091] = decodeString(30982, -7900);
        entries[4092] = decodeString(30977, -11478);
        entries[4093] = decodeString(30976, -30832);
        entries[4094] = decodeString(30979, -31601);
        entries[4095] = decodeString(30978, 10027);
        entries[4096] = decodeString(26365, 16527);
        entries[4097] = decodeString(26364, 28804);
        entries[4098] = decodeString(26367, -27471);
        entries[4099] = decodeString(26366, 8913);
        entries[4100] = decodeString(26361, 21610);
        entries[4101] = decodeString(26360, -7672);
        entries[4102] = decodeString(26363, 28622);
        entries[4103] = decodeString(26362, 11784);
        entries[4104] = decodeString(26357, -16961);
        entries[4105] = decodeString(26356, 218);
        entries[4106] = decodeString(26359, -15646);
        entries[4107] = decodeString(26358, 13505);
        entries[4108] = decodeString(26353, -27236);
        entries[4109] = decodeString(26352, -11855);
        entries[4110] = decodeString(26355, -16274);
        entries[4111] = decodeString(26354, 11809);
        entries[4112] = decodeString(26349, -19641);
        entries[4113] = decodeString(26348, -5912);
        entries[4114] = decodeString(26351, -32291);
        entries[4115] = decodeString(26350, 13733);
        entries[4116] = decodeString(26345, -26475);
        entries[4117] = decodeString(26344, -18134);
        entries[4118] = decodeString(26347, -31472);
        entries[4119] = decodeString(26346, -21963);
        entries[4120] = decodeString(26341, -28811);
        entries[4121] = decodeString(26340, -725);
        entries[4122] = decodeString(26343, 4268);
        entries[4123] = decodeString(26342, 23429);
        entries[4124] = decodeString(26337, 23097);
        entries[4125] = decodeString(26336, 4295);
        entries[4126] = decodeString(26339, -25682);
        entries[4127] = decodeString(26338, 30713);
        entries[4128] = decodeString(26333, 7178);
        entries[4129] = decodeString(26332, -68);
        entries[4130] = decodeString(26335, -14002);
        entries[4131] = decodeString(26334, -3410);
        entries[4132] = decodeString(26329, 25691);
        entries[4133] = decodeString(26328, -7234);
        entries[4134] = decodeString(26331, -6350);
        entries[4135] = decodeString(26330, 28013);
        entries[4136] = decodeString(26325, 22820);
        entries[4137] = decodeString(26324, -19151);
        entries[4138] = decodeString(26327, 24076);
        entries[4139] = decodeString(26326, -28936);
        entries[4140] = decodeString(26321, 18973);
        entries[4141] = decodeString(26320, 24784);
        entries[4142] = decodeString(26323, 14880);
        entries[4143] = decodeString(26322, 16955);
        entries[4144] = decodeString(26317, 24845);
        entries[4145] = decodeString(26316, 4073);
        entries[4146] = decodeString(26319, 8026);
        entries[4147] = decodeString(26318, 13607);
        entries[4148] = decodeString(26313, -1443);
        entries[4149] = decodeString(26312, 29644);
        entries[4150] = decodeString(26315, -14846);
        entries[4151] = decodeString(26314, -9728);
        entries[4152] = decodeString(26309, 20167);
        entries[4153] = decodeString(26308, -14609);
        entries[4154] = decodeString(26311, 15588);
        entries[4155] = decodeString(26310, -25043);
        entries[4156] = decodeString(26305, 25116);
        entries[4157] = decodeString(26304, 18365);
        entries[4158] = decodeString(26307, -31803);
        entries[4159] = decodeString(26306, -2651);
        entries[4160] = decodeString(26301, -12766);
        entries[4161] = decodeString(26300, -3155);
        entries[4162] = decodeString(26303, 12753);
        entries[4163] = decodeString(26302, 23098);
        entries[4164] = decodeString(26297, -8219);
        entries[4165] = decodeString(26296, -13062);
        entries[4166] = decodeString(26299, -1234);
        entries[4167] = decodeString(26298, -19266);
        entries[4168] = decodeString(26293, 2274);
        entries[4169] = decodeString(26292, 2645);
        entries[4170] = decodeString(26295, -7091);
        entries[4171] = decodeString(26294, -886);
        entries[4172] = decodeString(26289, -25134);
        entries[4173] = decodeString(26288, -11770);
        entries[4174] = decodeString(26291, 23574);
        entries[4175] = decodeString(26290, -15857);
        entries[4176] = decodeString(26285, -6333);
        entries[4177] = decodeString(26284, 22746);
        entries[4178] = decodeString(26287, 507);
        entries[4179] = decodeString(26286, -18890);
        entries[4180] = decodeString(26281, 19242);
        entries[4181] = decodeString(26280, 113);
        entries[4182] = decodeString(26283, 10382);
        entries[4183] = decodeString(26282, -25824);
        entries[4184] = decodeString(26277, -14944);
        entries[4185] = decodeString(26276, 2602);
        entries[4186] = decodeString(26279, -9717);
        entries[4187] = decodeString(26278, 1950);
        entries[4188] = decodeString(26273, 22589);
        entries[4189] = decodeString(26272, -23297);
        entries[4190] = decodeString(26275, 23404);
        entries[4191] = decodeString(26274, 12927);
        entries[4192] = decodeString(26269, 14107);
        entries[4193] = decodeString(26268, 21454);
        entries[4194] = decodeString(26271, -6108);
        entries[4195] = decodeString(26270, -12405);
        entries[4196] = decodeString(26265, 21932);
        entries[4197] = decodeString(26264, 30266);
        entries[4198] = decodeString(26267, -32083);
        entries[4199] = decodeString(26266, 29071);
        entries[4200] = decodeString(26261, -7618);
        entries[4201] = decodeString(26260, -31360);
        entries[4202] = decodeString(26263, 7610);
        entries[4203] = decodeString(26262, -8913);
        entries[4204] = decodeString(26257, -15656);
        entries[4205] = decodeString(26256, -28697);
        entries[4206] = decodeString(26259, 15807);
        entries[4207] = decodeString(26258, -3408);
        entries[4208] = decodeString(26253, 28060);
        entries[4209] = decodeString(26252, -19764);
        entries[4210] = decodeString(26255, 24394);
        entries[4211] = decodeString(26254, -26797);
        entries[4212] = decodeString(26249, -14695);
        entries[4213] = decodeString(26248, 29533);
        entries[4214] = decodeString(26251, 25796);
        entries[4215] = decodeString(26250, -18715);
        entries[4216] = decodeString(26245, 14362);
        entries[4217] = decodeString(26244, -19345);
        entries[4218] = decodeString(26247, 2767);
        entries[4219] = decodeString(26246, -6952);
        entries[4220] = decodeString(26241, -24222);
        entries[4221] = decodeString(26240, -18591);
        entries[4222] = decodeString(26243, -17023);
        entries[4223] = decodeString(26242, -3247);
        entries[4224] = decodeString(26237, -7420);
        entries[4225] = decodeString(26236, -23809);
        entries[4226] = decodeString(26239, 17739);
        entries[4227] = decodeString(26238, 21369);
        entries[4228] = decodeString(26233, 180);
        entries[4229] = decodeString(26232, -16847);
        entries[4230] = decodeString(26235, -32272);
        entries[4231] = decodeString(26234, -2486);
        entries[4232] = decodeString(26229, -18963);
        entries[4233] = decodeString(26228, -832);
        entries[4234] = decodeString(26231, -26843);
        entries[4235] = decodeString(26230, 8999);
        entries[4236] = decodeString(26225, -14654);
        entries[4237] = decodeString(26224, 25531);
        entries[4238] = decodeString(26227, -14496);
        entries[4239] = decodeString(26226, 26685);
        entries[4240] = decodeString(26221, 15818);
        entries[4241] = decodeString(26220, 17189);
        entries[4242] = decodeString(26223, 21609);
        entries[4243] = decodeString(26222, -12593);
        entries[4244] = decodeString(26217, 9939);
        entries[4245] = decodeString(26216, -17102);
        entries[4246] = decodeString(26219, 2316);
        entries[4247] = decodeString(26218, -30803);
        entries[4248] = decodeString(26213, -11050);
        entries[4249] = decodeString(26212, -20434);
        entries[4250] = decodeString(26215, 21061);
        entries[4251] = decodeString(26214, 13607);
        entries[4252] = decodeString(26209, -13428);
        entries[4253] = decodeString(26208, -3760);
        entries[4254] = decodeString(26211, 22651);
        entries[4255] = decodeString(26210, 1626);
        entries[4256] = decodeString(26205, -26102);
        entries[4257] = decodeString(26204, -32294);
        entries[4258] = decodeString(26207, -5029);
        entries[4259] = decodeString(26206, 14763);
        entries[4260] = decodeString(26201, -10395);
        entries[4261] = decodeString(26200, -5359);
        entries[4262] = decodeString(26203, 26556);
        entries[4263] = decodeString(26202, 3891);
        entries[4264] = decodeString(26197, 21354);
        entries[4265] = decodeString(26196, -18415);
        entries[4266] = decodeString(26199, -30924);
        entries[4267] = decodeString(26198, 19899);
        entries[4268] = decodeString(26193, 9300);
        entries[4269] = decodeString(26192, -16674);
        entries[4270] = decodeString(26195, 32298);
        entries[4271] = decodeString(26194, 20669);
        entries[4272] = decodeString(26189, -20030);
        entries[4273] = decodeString(26188, -20943);
        entries[4274] = decodeString(26191, -885);
        entries[4275] = decodeString(26190, -25909);
        entries[4276] = decodeString(26185, 7801);
        entries[4277] = decodeString(26184, -26819);
        entries[4278] = decodeString(26187, -4328);
        entries[4279] = decodeString(26186, -6702);
        entries[4280] = decodeString(26181, -24192);
        entries[4281] = decodeString(26180, 32711);
        entries[4282] = decodeString(26183, -15726);
        entries[4283] = decodeString(26182, 21711);
        entries[4284] = decodeString(26177, 17758);
        entries[4285] = decodeString(26176, -31908);
        entries[4286] = decodeString(26179, -19465);
        entries[4287] = decodeString(26178, -5610);
        entries[4288] = decodeString(26173, 7704);
        entries[4289] = decodeString(26172, 25905);
        entries[4290] = decodeString(26175, -18359);
        entries[4291] = decodeString(26174, -17796);
        entries[4292] = decodeString(26169, 25420);
        entries[4293] = decodeString(26168, 11991);
        entries[4294] = decodeString(26171, 26307);
        entries[4295] = decodeString(26170, -8283);
        entries[4296] = decodeString(26165, -11957);
        entries[4297] = decodeString(26164, -29591);
        entries[4298] = decodeString(26167, -28101);
        entries[4299] = decodeString(26166, 16536);
        entries[4300] = decodeString(26161, 19784);
        entries[4301] = decodeString(26160, 28816);
        entries[4302] = decodeString(26163, 25676);
        entries[4303] = decodeString(26162, 32499);
        entries[4304] = decodeString(26157, 20785);
        entries[4305] = decodeString(26156, -8817);
        entries[4306] = decodeString(26159, 32104);
        entries[4307] = decodeString(26158, -8867);
        entries[4308] = decodeString(26153, 16661);
        entries[4309] = decodeString(26152, -404);
        entries[4310] = decodeString(26155, -29554);
        entries[4311] = decodeString(26154, 30514);
        entries[4312] = decodeString(26149, 27006);
        entries[4313] = decodeString(26148, -28550);
        entries[4314] = decodeString(26151, -24805);
        entries[4315] = decodeString(26150, 14916);
        entries[4316] = decodeString(26145, -8978);
        entries[4317] = decodeString(26144, -2375);
        entries[4318] = decodeString(26147, 5151);
        entries[4319] = decodeString(26146, -3297);
        entries[4320] = decodeString(26141, 25414);
        entries[4321] = decodeString(26140, -21819);
        entries[4322] = decodeString(26143, -31874);
        entries[4323] = decodeString(26142, -27853);
        entries[4324] = decodeString(26137, -9197);
        entries[4325] = decodeString(26136, 8060);
        entries[4326] = decodeString(26139, -25791);
        entries[4327] = decodeString(26138, 26916);
        entries[4328] = decodeString(26133, 106);
        entries[4329] = decodeString(26132, -3692);
        entries[4330] = decodeString(26135, 11107);
        entries[4331] = decodeString(26134, -1718);
        entries[4332] = decodeString(26129, 5933);
        entries[4333] = decodeString(26128, 6033);
        entries[4334] = decodeString(26131, 13186);
        entries[4335] = decodeString(26130, -25101);
        entries[4336] = decodeString(26125, -23795);
        entries[4337] = decodeString(26124, 19491);
        entries[4338] = decodeString(26127, 26949);
        entries[4339] = decodeString(26126, 10293);
        entries[4340] = decodeString(26121, 3709);
        entries[4341] = decodeString(26120, -27406);
        entries[4342] = decodeString(26123, 7014);
        entries[4343] = decodeString(26122, 24687);
        entries[4344] = decodeString(26117, -24219);
        entries[4345] = decodeString(26116, -30433);
        entries[4346] = decodeString(26119, -23657);
        entries[4347] = decodeString(26118, -4103);
        entries[4348] = decodeString(26113, 14172);
        entries[4349] = decodeString(26112, -17248);
        entries[4350] = decodeString(26115, 21106);
        entries[4351] = decodeString(26114, 18794);
        entries[4352] = decodeString(26621, -3077);
        entries[4353] = decodeString(26620, -19480);
        entries[4354] = decodeString(26623, -18893);
        entries[4355] = decodeString(26622, -3726);
        entries[4356] = decodeString(26617, 2698);
        entries[4357] = decodeString(26616, 17392);
        entries[4358] = decodeString(26619, 18783);
        entries[4359] = decodeString(26618, 21643);
        entries[4360] = decodeString(26613, -32478);
        entries[4361] = decodeString(26612, 29984);
        entries[4362] = decodeString(26615, 4423);
        entries[4363] = decodeString(26614, -10793);
        entries[4364] = decodeString(26609, -10777);
        entries[4365] = decodeString(26608, 11455);
        entries[4366] = decodeString(26611, 11135);
        entries[4367] = decodeString(26610, -4418);
        entries[4368] = decodeString(26605, -1900);
        entries[4369] = decodeString(26604, 21832);
        entries[4370] = decodeString(26607, -1875);
        entries[4371] = decodeString(26606, 27366);
        entries[4372] = decodeString(26601, -10469);
        entries[4373] = decodeString(26600, -25042);
        entries[4374] = decodeString(26603, -12033);
        entries[4375] = decodeString(26602, 2904);
        entries[4376] = decodeString(26597, 16127);
        entries[4377] = decodeString(26596, -19846);
        entries[4378] = decodeString(26599, 32581);
        entries[4379] = decodeString(26598, 8558);
        entries[4380] = decodeString(26593, -31295);
        entries[4381] = decodeString(26592, 23081);
        entries[4382] = decodeString(26595, 32685);
        entries[4383] = decodeString(26594, -4250);
        entries[4384] = decodeString(26589, -21615);
        entries[4385] = decodeString(26588, -29228);
        entries[4386] = decodeString(26591, -26130);
        entries[4387] = decodeString(26590, -21470);
        entries[4388] = decodeString(26585, 3607);
        entries[4389] = decodeString(26584, -12047);
        entries[4390] = decodeString(26587, 27112);
        entries[4391] = decodeString(26586, 10842);
        entries[4392] = decodeString(26581, -24616);
        entries[4393] = decodeString(26580, -25468);
        entries[4394] = decodeString(26583, -32707);
        entries[4395] = decodeString(26582, 6192);
        entries[4396] = decodeString(26577, -5972);
        entries[4397] = decodeString(26576, -6045);
        entries[4398] = decodeString(26579, -20751);
        entries[4399] = decodeString(26578, -24437);
        entries[4400] = decodeString(26573, -9907);
        entries[4401] = decodeString(26572, -12765);
        entries[4402] = decodeString(26575, 12519);
        entries[4403] = decodeString(26574, -30405);
        entries[4404] = decodeString(26569, -21899);
        entries[4405] = decodeString(26568, 27968);
        entries[4406] = decodeString(26571, -16608);
        entries[4407] = decodeString(26570, -24731);
        entries[4408] = decodeString(26565, 22282);
        entries[4409] = decodeString(26564, -10953);
        entries[4410] = decodeString(26567, -12847);
        entries[4411] = decodeString(26566, 31593);
        entries[4412] = decodeString(26561, 6523);
        entries[4413] = decodeString(26560, -5187);
        entries[4414] = decodeString(26563, 1911);
        entries[4415] = decodeString(26562, -18810);
        entries[4416] = decodeString(26557, 24359);
        entries[4417] = decodeString(26556, -23923);
        entries[4418] = decodeString(26559, 11485);
        entries[4419] = decodeString(26558, -31199);
        entries[4420] = decodeString(26553, -28982);
        entries[4421] = decodeString(26552, -12365);
        entries[4422] = decodeString(26555, 7526);
        entries[4423] = decodeString(26554, 13701);
        entries[4424] = decodeString(26549, -24691);
        entries[4425] = decodeString(26548, -11666);
        entries[4426] = decodeString(26551, 9846);
        entries[4427] = decodeString(26550, 8137);
        entries[4428] = decodeString(26545, 26733);
        entries[4429] = decodeString(26544, 11045);
        entries[4430] = decodeString(26547, 23585);
        entries[4431] = decodeString(26546, -15755);
        entries[4432] = decodeString(26541, 674);
        entries[4433] = decodeString(26540, 4523);
        entries[4434] = decodeString(26543, -4622);
        entries[4435] = decodeString(26542, 26655);
        entries[4436] = decodeString(26537, 11682);
        entries[4437] = decodeString(26536, 20704);
        entries[4438] = decodeString(26539, -25087);
        entries[4439] = decodeString(26538, -27806);
        entries[4440] = decodeString(26533, 12183);
        entries[4441] = decodeString(26532, -21077);
        entries[4442] = decodeString(26535, 26091);
        entries[4443] = decodeString(26534, 15410);
        entries[4444] = decodeString(26529, -16676);
        entries[4445] = decodeString(26528, -3763);
        entries[4446] = decodeString(26531, 328);
        entries[4447] = decodeString(26530, 17539);
        entries[4448] = decodeString(26525, -25563);
        entries[4449] = decodeString(26524, -31590);
        entries[4450] = decodeString(26527, 17543);
        entries[4451] = decodeString(26526, 10062);
        entries[4452] = decodeString(26521, -9422);
        entries[4453] = decodeString(26520, -5888);
        entries[4454] = decodeString(26523, -11014);
        entries[4455] = decodeString(26522, 6812);
        entries[4456] = decodeString(26517, 29366);
        entries[4457] = decodeString(26516, -14308);
        entries[4458] = decodeString(26519, 19420);
        entries[4459] = decodeString(26518, 16271);
        entries[4460] = decodeString(26513, 19687);
        entries[4461] = decodeString(26512, 30556);
        entries[4462] = decodeString(26515, -2365);
        entries[4463] = decodeString(26514, 5789);
        entries[4464] = decodeString(26509, -29660);
        entries[4465] = decodeString(26508, 254);
        entries[4466] = decodeString(26511, 2864);
        entries[4467] = decodeString(26510, 5862);
        entries[4468] = decodeString(26505, 19438);
        entries[4469] = decodeString(26504, 20737);
        entries[4470] = decodeString(26507, 20506);
        entries[4471] = decodeString(26506, -10417);
        entries[4472] = decodeString(26501, 5744);
        entries[4473] = decodeString(26500, -15312);
        entries[4474] = decodeString(26503, -9314);
        entries[4475] = decodeString(26502, 14583);
        entries[4476] = decodeString(26497, -32736);
        entries[4477] = decodeString(26496, 11585);
        entries[4478] = decodeString(26499, -27062);
        entries[4479] = decodeString(26498, -10709);
        entries[4480] = decodeString(26493, -19186);
        entries[4481] = decodeString(26492, 19506);
        entries[4482] = decodeString(26495, 2399);
        entries[4483] = decodeString(26494, -10800);
        entries[4484] = decodeString(26489, 5604);
        entries[4485] = decodeString(26488, 13925);
        entries[4486] = decodeString(26491, 29251);
        entries[4487] = decodeString(26490, 6727);
        entries[4488] = decodeString(26485, 5533);
        entries[4489] = decodeString(26484, -20037);
        entries[4490] = decodeString(26487, -27624);
        entries[4491] = decodeString(26486, -9001);
        entries[4492] = decodeString(26481, 24905);
        entries[4493] = decodeString(26480, 30794);
        entries[4494] = decodeString(26483, -7055);
        entries[4495] = decodeString(26482, -1384);
        entries[4496] = decodeString(26477, -32140);
        entries[4497] = decodeString(26476, -13698);
        entries[4498] = decodeString(26479, 8909);
        entries[4499] = decodeString(26478, 26634);
        entries[4500] = decodeString(26473, -11952);
        entries[4501] = decodeString(26472, 7858);
        entries[4502] = decodeString(26475, -22518);
        entries[4503] = decodeString(26474, 2900);
        entries[4504] = decodeString(26469, 10843);
        entries[4505] = decodeString(26468, -5328);
        entries[4506] = decodeString(26471, -7295);
        entries[4507] = decodeString(26470, 9840);
        entries[4508] = decodeString(26465, -30868);
        entries[4509] = decodeString(26464, 28565);
        entries[4510] = decodeString(26467, 7141);
        entries[4511] = decodeString(26466, 24680);
        entries[4512] = decodeString(26461, -27884);
        entries[4513] = decodeString(26460, -23540);
        entries[4514] = decodeString(26463, -19305);
        entries[4515] = decodeString(26462, 10604);
        entries[4516] = decodeString(26457, 1987);
        entries[4517] = decodeString(26456, 20666);
    }

  // region Data

  // endregion

  // region fillEntries

  // Fills entries 4518 to 5551 with decoded strings.
  private static void fillEntries() {
    entries[4518] = decodeString(26459, 31542);
    entries[4519] = decodeString(26458, -16339);
    entries[4520] = decodeString(26453, -11590);
    entries[4521] = decodeString(26452, 20589);
    entries[4522] = decodeString(26455, 18988);
    entries[4523] = decodeString(26454, -13918);
    entries[4524] = decodeString(26449, -5255);
    entries[4525] = decodeString(26448, 10987);
    entries[4526] = decodeString(26451, 26048);
    entries[4527] = decodeString(26450, -29692);
    entries[4528] = decodeString(26445, 20205);
    entries[4529] = decodeString(26444, 3370);
    entries[4530] = decodeString(26447, -19083);
    entries[4531] = decodeString(26446, 12923);
    entries[4532] = decodeString(26441, 21042);
    entries[4533] = decodeString(26440, -24169);
    entries[4534] = decodeString(26443, -4254);
    entries[4535] = decodeString(26442, 24680);
    entries[4536] = decodeString(26437, 27584);
    entries[4537] = decodeString(26436, -24294);
    entries[4538] = decodeString(26439, 30395);
    entries[4539] = decodeString(26438, 17133);
    entries[4540] = decodeString(26433, 22069);
    entries[4541] = decodeString(26432, -21245);
    entries[4542] = decodeString(26435, -10234);
    entries[4543] = decodeString(26434, 12791);
    entries[4544] = decodeString(26429, -22057);
    entries[4545] = decodeString(26428, -22762);
    entries[4546] = decodeString(26431, 22271);
    entries[4547] = decodeString(26430, 3875);
    entries[4548] = decodeString(26425, -30278);
    entries[4549] = decodeString(26424, 18564);
    entries[4550] = decodeString(26427, 17165);
    entries[4551] = decodeString(26426, 25273);
    entries[4552] = decodeString(26421, 2408);
    entries[4553] = decodeString(26420, 20924);
    entries[4554] = decodeString(26423, 29423);
    entries[4555] = decodeString(26422, 9557);
    entries[4556] = decodeString(26417, -21570);
    entries[4557] = decodeString(26416, -24730);
    entries[4558] = decodeString(26419, -14202);
    entries[4559] = decodeString(26418, 17327);
    entries[4560] = decodeString(26413, 15990);
    entries[4561] = decodeString(26412, 20343);
    entries[4562] = decodeString(26415, -25776);
    entries[4563] = decodeString(26414, -4503);
    entries[4564] = decodeString(26409, 12388);
    entries[4565] = decodeString(26408, 4589);
    entries[4566] = decodeString(26411, -25980);
    entries[4567] = decodeString(26410, 5759);
    entries[4568] = decodeString(26405, -22775);
    entries[4569] = decodeString(26404, -16232);
    entries[4570] = decodeString(26407, -11569);
    entries[4571] = decodeString(26406, 18329);
    entries[4572] = decodeString(26401, 29958);
    entries[4573] = decodeString(26400, -21024);
    entries[4574] = decodeString(26403, 26084);
    entries[4575] = decodeString(26402, -12233);
    entries[4576] = decodeString(26397, -28996);
    entries[4577] = decodeString(26396, -17648);
    entries[4578] = decodeString(26399, -10224);
    entries[4579] = decodeString(26398, 22622);
    entries[4580] = decodeString(26393, -16530);
    entries[4581] = decodeString(26392, -29368);
    entries[4582] = decodeString(26395, 29820);
    entries[4583] = decodeString(26394, 11619);
    entries[4584] = decodeString(26389, 28729);
    entries[4585] = decodeString(26388, -19953);
    entries[4586] = decodeString(26391, 27630);
    entries[4587] = decodeString(26390, 20872);
    entries[4588] = decodeString(26385, 27373);
    entries[4589] = decodeString(26384, -6745);
    entries[4590] = decodeString(26387, -26651);
    entries[4591] = decodeString(26386, -18744);
    entries[4592] = decodeString(26381, -7657);
    entries[4593] = decodeString(26380, 32535);
    entries[4594] = decodeString(26383, -8830);
    entries[4595] = decodeString(26382, -8838);
    entries[4596] = decodeString(26377, 29139);
    entries[4597] = decodeString(26376, 13494);
    entries[4598] = decodeString(26379, -23495);
    entries[4599] = decodeString(26378, -2358);
    entries[4600] = decodeString(26373, 14061);
    entries[4601] = decodeString(26372, 19439);
    entries[4602] = decodeString(26375, -29304);
    entries[4603] = decodeString(26374, 1918);
    entries[4604] = decodeString(26369, 22672);
    entries[4605] = decodeString(26368, -23305);
    entries[4606] = decodeString(26371, -16243);
    entries[4607] = decodeString(26370, 13150);
    entries[4608] = decodeString(25853, -4695);
    entries[4609] = decodeString(25852, 5101);
    entries[4610] = decodeString(25855, 9525);
    entries[4611] = decodeString(25854, -6211);
    entries[4612] = decodeString(25849, 2439);
    entries[4613] = decodeString(25848, 24933);
    entries[4614] = decodeString(25851, 31436);
    entries[4615] = decodeString(25850, 15093);
    entries[4616] = decodeString(25845, -9785);
    entries[4617] = decodeString(25844, -6955);
    entries[4618] = decodeString(25847, 2544);
    entries[4619] = decodeString(25846, 23383);
    entries[4620] = decodeString(25841, 14934);
    entries[4621] = decodeString(25840, 31608);
    entries[4622] = decodeString(25843, 441);
    entries[4623] = decodeString(25842, 18711);
    entries[4624] = decodeString(25837, 24737);
    entries[4625] = decodeString(25836, 11134);
    entries[4626] = decodeString(25839, -1546);
    entries[4627] = decodeString(25838, -28298);
    entries[4628] = decodeString(25833, 9946);
    entries[4629] = decodeString(25832, 4448);
    entries[4630] = decodeString(25835, 19875);
    entries[4631] = decodeString(25834, 5171);
    entries[4632] = decodeString(25829, 13871);
    entries[4633] = decodeString(25828, -6396);
    entries[4634] = decodeString(25831, 26271);
    entries[4635] = decodeString(25830, 29152);
    entries[4636] = decodeString(25825, 30189);
    entries[4637] = decodeString(25824, 24518);
    entries[4638] = decodeString(25827, -23103);
    entries[4639] = decodeString(25826, 5831);
    entries[4640] = decodeString(25821, 13431);
    entries[4641] = decodeString(25820, -24452);
    entries[4642] = decodeString(25823, -4699);
    entries[4643] = decodeString(25822, 18248);
    entries[4644] = decodeString(25817, -14881);
    entries[4645] = decodeString(25816, 12522);
    entries[4646] = decodeString(25819, 25725);
    entries[4647] = decodeString(25818, 32460);
    entries[4648] = decodeString(25813, -25328);
    entries[4649] = decodeString(25812, 13310);
    entries[4650] = decodeString(25815, -1637);
    entries[4651] = decodeString(25814, -26417);
    entries[4652] = decodeString(25809, 15911);
    entries[4653] = decodeString(25808, -29840);
    entries[4654] = decodeString(25811, -8572);
    entries[4655] = decodeString(25810, 10092);
    entries[4656] = decodeString(25805, 23506);
    entries[4657] = decodeString(25804, -7031);
    entries[4658] = decodeString(25807, 12360);
    entries[4659] = decodeString(25806, 14002);
    entries[4660] = decodeString(25801, 23822);
    entries[4661] = decodeString(25800, -14213);
    entries[4662] = decodeString(25803, 8829);
    entries[4663] = decodeString(25802, -21775);
    entries[4664] = decodeString(25797, -9101);
    entries[4665] = decodeString(25796, 29562);
    entries[4666] = decodeString(25799, -4294);
    entries[4667] = decodeString(25798, -12838);
    entries[4668] = decodeString(25793, -20953);
    entries[4669] = decodeString(25792, 21456);
    entries[4670] = decodeString(25795, -15997);
    entries[4671] = decodeString(25794, -27752);
    entries[4672] = decodeString(25789, -31838);
    entries[4673] = decodeString(25788, -12291);
    entries[4674] = decodeString(25791, 14846);
    entries[4675] = decodeString(25790, 32216);
    entries[4676] = decodeString(25785, -18349);
    entries[4677] = decodeString(25784, -17121);
    entries[4678] = decodeString(25787, -2036);
    entries[4679] = decodeString(25786, 26274);
    entries[4680] = decodeString(25781, 31337);
    entries[4681] = decodeString(25780, -18453);
    entries[4682] = decodeString(25783, 21351);
    entries[4683] = decodeString(25782, -27715);
    entries[4684] = decodeString(25777, 29673);
    entries[4685] = decodeString(25776, -31177);
    entries[4686] = decodeString(25779, 16642);
    entries[4687] = decodeString(25778, -26251);
    entries[4688] = decodeString(25773, 25096);
    entries[4689] = decodeString(25772, 13266);
    entries[4690] = decodeString(25775, -1073);
    entries[4691] = decodeString(25774, 22760);
    entries[4692] = decodeString(25769, -30567);
    entries[4693] = decodeString(25768, -735);
    entries[4694] = decodeString(25771, -22544);
    entries[4695] = decodeString(25770, 28073);
    entries[4696] = decodeString(25765, 22437);
    entries[4697] = decodeString(25764, 3406);
    entries[4698] = decodeString(25767, -24624);
    entries[4699] = decodeString(25766, 29811);
    entries[4700] = decodeString(25761, -21325);
    entries[4701] = decodeString(25760, -21550);
    entries[4702] = decodeString(25763, -21092);
    entries[4703] = decodeString(25762, -27613);
    entries[4704] = decodeString(25757, 4470);
    entries[4705] = decodeString(25756, 10130);
    entries[4706] = decodeString(25759, 26467);
    entries[4707] = decodeString(25758, 30766);
    entries[4708] = decodeString(25753, 29565);
    entries[4709] = decodeString(25752, 29002);
    entries[4710] = decodeString(25755, 11799);
    entries[4711] = decodeString(25754, -25713);
    entries[4712] = decodeString(25749, 20797);
    entries[4713] = decodeString(25748, 23968);
    entries[4714] = decodeString(25751, -27927);
    entries[4715] = decodeString(25750, -1921);
    entries[4716] = decodeString(25745, -32543);
    entries[4717] = decodeString(25744, -12830);
    entries[4718] = decodeString(25747, 29711);
    entries[4719] = decodeString(25746, 32187);
    entries[4720] = decodeString(25741, 14547);
    entries[4721] = decodeString(25740, 19360);
    entries[4722] = decodeString(25743, 14169);
    entries[4723] = decodeString(25742, -4765);
    entries[4724] = decodeString(25737, -12957);
    entries[4725] = decodeString(25736, -9252);
    entries[4726] = decodeString(25739, 12462);
    entries[4727] = decodeString(25738, -13746);
    entries[4728] = decodeString(25733, 7637);
    entries[4729] = decodeString(25732, 9587);
    entries[4730] = decodeString(25735, 21898);
    entries[4731] = decodeString(25734, 8781);
    entries[4732] = decodeString(25729, -27818);
    entries[4733] = decodeString(25728, -17063);
    entries[4734] = decodeString(25731, 15704);
    entries[4735] = decodeString(25730, -11039);
    entries[4736] = decodeString(25725, -30931);
    entries[4737] = decodeString(25724, 11492);
    entries[4738] = decodeString(25727, 18863);
    entries[4739] = decodeString(25726, 10654);
    entries[4740] = decodeString(25721, 15640);
    entries[4741] = decodeString(25720, -26799);
    entries[4742] = decodeString(25723, -23658);
    entries[4743] = decodeString(25722, 2653);
    entries[4744] = decodeString(25717, 8972);
    entries[4745] = decodeString(25716, -22929);
    entries[4746] = decodeString(25719, -16304);
    entries[4747] = decodeString(25718, -14333);
    entries[4748] = decodeString(25713, 11583);
    entries[4749] = decodeString(25712, -15966);
    entries[4750] = decodeString(25715, 17650);
    entries[4751] = decodeString(25714, -27300);
    entries[4752] = decodeString(25709, 29910);
    entries[4753] = decodeString(25708, -10486);
    entries[4754] = decodeString(25711, 29972);
    entries[4755] = decodeString(25710, -13415);
    entries[4756] = decodeString(25705, -8239);
    entries[4757] = decodeString(25704, 4757);
    entries[4758] = decodeString(25707, -4310);
    entries[4759] = decodeString(25706, 19552);
    entries[4760] = decodeString(25701, -7521);
    entries[4761] = decodeString(25700, 22325);
    entries[4762] = decodeString(25703, 12767);
    entries[4763] = decodeString(25702, 18763);
    entries[4764] = decodeString(25697, 11374);
    entries[4765] = decodeString(25696, -3861);
    entries[4766] = decodeString(25699, 14768);
    entries[4767] = decodeString(25698, 13524);
    entries[4768] = decodeString(25693, -3920);
    entries[4769] = decodeString(25692, -13471);
    entries[4770] = decodeString(25695, -13789);
    entries[4771] = decodeString(25694, -9971);
    entries[4772] = decodeString(25689, 4433);
    entries[4773] = decodeString(25688, 9209);
    entries[4774] = decodeString(25691, -10811);
    entries[4775] = decodeString(25690, 29249);
    entries[4776] = decodeString(25685, 18605);
    entries[4777] = decodeString(25684, -29435);
    entries[4778] = decodeString(25687, -21257);
    entries[4779] = decodeString(25686, 24509);
    entries[4780] = decodeString(25681, -21761);
    entries[4781] = decodeString(25680, 3277);
    entries[4782] = decodeString(25683, -30513);
    entries[4783] = decodeString(25682, 16976);
    entries[4784] = decodeString(25677, -3454);
    entries[4785] = decodeString(25676, -18953);
    entries[4786] = decodeString(25679, -21544);
    entries[4787] = decodeString(25678, -17329);
    entries[4788] = decodeString(25673, 14573);
    entries[4789] = decodeString(25672, 9161);
    entries[4790] = decodeString(25675, -24187);
    entries[4791] = decodeString(25674, 24927);
    entries[4792] = decodeString(25669, -7921);
    entries[4793] = decodeString(25668, 25799);
    entries[4794] = decodeString(25671, 9493);
    entries[4795] = decodeString(25670, -18260);
    entries[4796] = decodeString(25665, 17010);
    entries[4797] = decodeString(25664, 31968);
    entries[4798] = decodeString(25667, -10686);
    entries[4799] = decodeString(25666, 13547);
    entries[4800] = decodeString(25661, 6822);
    entries[4801] = decodeString(25660, 19196);
    entries[4802] = decodeString(25663, -2408);
    entries[4803] = decodeString(25662, 18079);
    entries[4804] = decodeString(25657, 5808);
    entries[4805] = decodeString(25656, 18654);
    entries[4806] = decodeString(25659, 17137);
    entries[4807] = decodeString(25658, -6747);
    entries[4808] = decodeString(25653, 15127);
    entries[4809] = decodeString(25652, -17505);
    entries[4810] = decodeString(25655, -32178);
    entries[4811] = decodeString(25654, 26987);
    entries[4812] = decodeString(25649, -32123);
    entries[4813] = decodeString(25648, 23609);
    entries[4814] = decodeString(25651, 23771);
    entries[4815] = decodeString(25650, -16606);
    entries[4816] = decodeString(25645, 6298);
    entries[4817] = decodeString(25644, 902);
    entries[4818] = decodeString(25647, -18122);
    entries[4819] = decodeString(25646, -11498);
    entries[4820] = decodeString(25641, -4584);
    entries[4821] = decodeString(25640, -26186);
    entries[4822] = decodeString(25643, 19057);
    entries[4823] = decodeString(25642, -28233);
    entries[4824] = decodeString(25637, -28729);
    entries[4825] = decodeString(25636, 1690);
    entries[4826] = decodeString(25639, 27759);
    entries[4827] = decodeString(25638, 24850);
    entries[4828] = decodeString(25633, 2178);
    entries[4829] = decodeString(25632, 6475);
    entries[4830] = decodeString(25635, -25180);
    entries[4831] = decodeString(25634, -6143);
    entries[4832] = decodeString(25629, -17804);
    entries[4833] = decodeString(25628, -7538);
    entries[4834] = decodeString(25631, 15808);
    entries[4835] = decodeString(25630, -4178);
    entries[4836] = decodeString(25625, -24714);
    entries[4837] = decodeString(25624, -18909);
    entries[4838] = decodeString(25627, -14697);
    entries[4839] = decodeString(25626, -27095);
    entries[4840] = decodeString(25621, -19324);
    entries[4841] = decodeString(25620, -17334);
    entries[4842] = decodeString(25623, -26631);
    entries[4843] = decodeString(25622, 30606);
    entries[4844] = decodeString(25617, 2217);
    entries[4845] = decodeString(25616, -27361);
    entries[4846] = decodeString(25619, 14186);
    entries[4847] = decodeString(25618, 15230);
    entries[4848] = decodeString(25613, -18602);
    entries[4849] = decodeString(25612, -1500);
    entries[4850] = decodeString(25615, 19962);
    entries[4851] = decodeString(25614, -18004);
    entries[4852] = decodeString(25609, -29236);
    entries[4853] = decodeString(25608, 8796);
    entries[4854] = decodeString(25611, -28204);
    entries[4855] = decodeString(25610, -30559);
    entries[4856] = decodeString(25605, 30315);
    entries[4857] = decodeString(25604, 25451);
    entries[4858] = decodeString(25607, 12662);
    entries[4859] = decodeString(25606, -25736);
    entries[4860] = decodeString(25601, -4130);
    entries[4861] = decodeString(25600, -16869);
    entries[4862] = decodeString(25603, 5083);
    entries[4863] = decodeString(25602, 30142);
    entries[4864] = decodeString(26109, -10898);
    entries[4865] = decodeString(26108, 2366);
    entries[4866] = decodeString(26111, -21821);
    entries[4867] = decodeString(26110, 21647);
    entries[4868] = decodeString(26105, 22455);
    entries[4869] = decodeString(26104, 29871);
    entries[4870] = decodeString(26107, -22803);
    entries[4871] = decodeString(26106, 5109);
    entries[4872] = decodeString(26101, 9612);
    entries[4873] = decodeString(26100, 22625);
    entries[4874] = decodeString(26103, 8323);
    entries[4875] = decodeString(26102, -27819);
    entries[4876] = decodeString(26097, -15178);
    entries[4877] = decodeString(26096, -1021);
    entries[4878] = decodeString(26099, 2522);
    entries[4879] = decodeString(26098, -22390);
    entries[4880] = decodeString(26093, 1567);
    entries[4881] = decodeString(26092, -28327);
    entries[4882] = decodeString(26095, 19272);
    entries[4883] = decodeString(26094, -28244);
    entries[4884] = decodeString(26089, 1307);
    entries[4885] = decodeString(26088, -30112);
    entries[4886] = decodeString(26091, 9551);
    entries[4887] = decodeString(26090, 27305);
    entries[4888] = decodeString(26085, -19231);
    entries[4889] = decodeString(26084, -10800);
    entries[4890] = decodeString(26087, -24348);
    entries[4891] = decodeString(26086, -15138);
    entries[4892] = decodeString(26081, -12003);
    entries[4893] = decodeString(26080, 27624);
    entries[4894] = decodeString(26083, 3627);
    entries[4895] = decodeString(26082, 27132);
    entries[4896] = decodeString(26077, 7284);
    entries[4897] = decodeString(26076, -26719);
    entries[4898] = decodeString(26079, -5657);
    entries[4899] = decodeString(26078, 22823);
    entries[4900] = decodeString(26073, 13722);
    entries[4901] = decodeString(26072, -27824);
    entries[4902] = decodeString(26075, 19338);
    entries[4903] = decodeString(26074, -25538);
    entries[4904] = decodeString(26069, -32102);
    entries[4905] = decodeString(26068, 32394);
    entries[4906] = decodeString(26071, -11486);
    entries[4907] = decodeString(26070, -23764);
    entries[4908] = decodeString(26065, -28463);
    entries[4909] = decodeString(26064, -28337);
    entries[4910] = decodeString(26067, -11148);
    entries[4911] = decodeString(26066, -22866);
    entries[4912] = decodeString(26061, -20646);
    entries[4913] = decodeString(26060, -6130);
    entries[4914] = decodeString(26063, 24119);
    entries[4915] = decodeString(26062, 898);
    entries[4916] = decodeString(26057, -9420);
    entries[4917] = decodeString(26056, 14599);
    entries[4918] = decodeString(26059, 4140);
    entries[4919] = decodeString(26058, 16797);
    entries[4920] = decodeString(26053, -15270);
    entries[4921] = decodeString(26052, -26950);
    entries[4922] = decodeString(26055, 31138);
    entries[4923] = decodeString(26054, -1024);
    entries[4924] = decodeString(26049, 23551);
    entries[4925] = decodeString(26048, -4248);
    entries[4926] = decodeString(26051, 13609);
    entries[4927] = decodeString(26050, 25971);
    entries[4928] = decodeString(26045, 15014);
    entries[4929] = decodeString(26044, -2615);
    entries[4930] = decodeString(26047, 17369);
    entries[4931] = decodeString(26046, -31649);
    entries[4932] = decodeString(26041, 19022);
    entries[4933] = decodeString(26040, 13846);
    entries[4934] = decodeString(26043, -10725);
    entries[4935] = decodeString(26042, -19727);
    entries[4936] = decodeString(26037, -2874);
    entries[4937] = decodeString(26036, 17848);
    entries[4938] = decodeString(26039, 7655);
    entries[4939] = decodeString(26038, 5042);
    entries[4940] = decodeString(26033, 9464);
    entries[4941] = decodeString(26032, 26095);
    entries[4942] = decodeString(26035, 21853);
    entries[4943] = decodeString(26034, 471);
    entries[4944] = decodeString(26029, 5816);
    entries[4945] = decodeString(26028, 11808);
    entries[4946] = decodeString(26031, -4142);
    entries[4947] = decodeString(26030, 3062);
    entries[4948] = decodeString(26025, 733);
    entries[4949] = decodeString(26024, -23795);
    entries[4950] = decodeString(26027, -31787);
    entries[4951] = decodeString(26026, -31057);
    entries[4952] = decodeString(26021, 25441);
    entries[4953] = decodeString(26020, 22475);
    entries[4954] = decodeString(26023, -19627);
    entries[4955] = decodeString(26022, 31346);
    entries[4956] = decodeString(26017, 18763);
    entries[4957] = decodeString(26016, 10124);
    entries[4958] = decodeString(26019, 1618);
    entries[4959] = decodeString(26018, 17571);
    entries[4960] = decodeString(26013, -28431);
    entries[4961] = decodeString(26012, 6542);
    entries[4962] = decodeString(26015, 20417);
    entries[4963] = decodeString(26014, 2471);
    entries[4964] = decodeString(26009, 31960);
    entries[4965] = decodeString(26008, -10495);
    entries[4966] = decodeString(26011, 28447);
    entries[4967] = decodeString(26010, 7410);
    entries[4968] = decodeString(26005, 10623);
    entries[4969] = decodeString(26004, -10447);
    entries[4970] = decodeString(26007, -11890);
    entries[4971] = decodeString(26006, 22692);
    entries[4972] = decodeString(26001, -15244);
    entries[4973] = decodeString(26000, -26878);
    entries[4974] = decodeString(26003, 871);
    entries[4975] = decodeString(26002, -22362);
    entries[4976] = decodeString(25997, 6418);
    entries[4977] = decodeString(25996, -19096);
    entries[4978] = decodeString(25999, 28371);
    entries[4979] = decodeString(25998, 13597);
    entries[4980] = decodeString(25993, 5397);
    entries[4981] = decodeString(25992, 26631);
    entries[4982] = decodeString(25995, -31926);
    entries[4983] = decodeString(25994, 22008);
    entries[4984] = decodeString(25989, -278);
    entries[4985] = decodeString(25988, 27962);
    entries[4986] = decodeString(25991, 6391);
    entries[4987] = decodeString(25990, 26778);
    entries[4988] = decodeString(25985, 25577);
    entries[4989] = decodeString(25984, 10293);
    entries[4990] = decodeString(25987, -7609);
    entries[4991] = decodeString(25986, -8966);
    entries[4992] = decodeString(25981, 987);
    entries[4993] = decodeString(25980, -12814);
    entries[4994] = decodeString(25983, -1626);
    entries[4995] = decodeString(25982, 32527);
    entries[4996] = decodeString(25977, -26123);
    entries[4997] = decodeString(25976, 30176);
    entries[4998] = decodeString(25979, -14463);
    entries[4999] = decodeString(25978, -21164);
    entries[5000] = decodeString(25973, 18042);
    entries[5001] = decodeString(25972, -21563);
    entries[5002] = decodeString(25975, -32707);
    entries[5003] = decodeString(25974, 20547);
    entries[5004] = decodeString(25969, 22195);
    entries[5005] = decodeString(25968, -15704);
    entries[5006] = decodeString(25971, -20935);
    entries[5007] = decodeString(25970, -28527);
    entries[5008] = decodeString(25965, 5210);
    entries[5009] = decodeString(25964, -10144);
    entries[5010] = decodeString(25967, 15548);
    entries[5011] = decodeString(25966, 30998);
    entries[5012] = decodeString(25961, -106);
    entries[5013] = decodeString(25960, 12236);
    entries[5014] = decodeString(25963, -22962);
    entries[5015] = decodeString(25962, 4832);
    entries[5016] = decodeString(25957, -4798);
    entries[5017] = decodeString(25956, 1219);
    entries[5018] = decodeString(25959, -18985);
    entries[5019] = decodeString(25958, -19390);
    entries[5020] = decodeString(25953, -24779);
    entries[5021] = decodeString(25952, 31794);
    entries[5022] = decodeString(25955, -646);
    entries[5023] = decodeString(25954, 10992);
    entries[5024] = decodeString(25949, -4424);
    entries[5025] = decodeString(25948, 25528);
    entries[5026] = decodeString(25951, -15478);
    entries[5027] = decodeString(25950, 31197);
    entries[5028] = decodeString(25945, 22907);
    entries[5029] = decodeString(25944, 16406);
    entries[5030] = decodeString(25947, 18092);
    entries[5031] = decodeString(25946, -20776);
    entries[5032] = decodeString(25941, 31938);
    entries[5033] = decodeString(25940, 31712);
    entries[5034] = decodeString(25943, -20778);
    entries[5035] = decodeString(25942, 3176);
    entries[5036] = decodeString(25937, -10114);
    entries[5037] = decodeString(25936, 19079);
    entries[5038] = decodeString(25939, -16947);
    entries[5039] = decodeString(25938, -12200);
    entries[5040] = decodeString(25933, 28388);
    entries[5041] = decodeString(25932, 2747);
    entries[5042] = decodeString(25935, -22989);
    entries[5043] = decodeString(25934, 25001);
    entries[5044] = decodeString(25929, 12768);
    entries[5045] = decodeString(25928, 14741);
    entries[5046] = decodeString(25931, -22663);
    entries[5047] = decodeString(25930, -6589);
    entries[5048] = decodeString(25925, -31190);
    entries[5049] = decodeString(25924, 32176);
    entries[5050] = decodeString(25927, 7812);
    entries[5051] = decodeString(25926, 22696);
    entries[5052] = decodeString(25921, -25958);
    entries[5053] = decodeString(25920, 12590);
    entries[5054] = decodeString(25923, -31474);
    entries[5055] = decodeString(25922, 28413);
    entries[5056] = decodeString(25917, 18200);
    entries[5057] = decodeString(25916, 8650);
    entries[5058] = decodeString(25919, 28142);
    entries[5059] = decodeString(25918, -15155);
    entries[5060] = decodeString(25913, -17108);
    entries[5061] = decodeString(25912, -17468);
    entries[5062] = decodeString(25915, 26610);
    entries[5063] = decodeString(25914, 12128);
    entries[5064] = decodeString(25909, -15602);
    entries[5065] = decodeString(25908, 16326);
    entries[5066] = decodeString(25911, 25494);
    entries[5067] = decodeString(25910, -28290);
    entries[5068] = decodeString(25905, 2098);
    entries[5069] = decodeString(25904, 987);
    entries[5070] = decodeString(25907, 29414);
    entries[5071] = decodeString(25906, 27701);
    entries[5072] = decodeString(25901, 24832);
    entries[5073] = decodeString(25900, -19807);
    entries[5074] = decodeString(25903, -23023);
    entries[5075] = decodeString(25902, 31039);
    entries[5076] = decodeString(25897, 23532);
    entries[5077] = decodeString(25896, -475);
    entries[5078] = decodeString(25899, 6506);
    entries[5079] = decodeString(25898, 4706);
    entries[5080] = decodeString(25893, -16509);
    entries[5081] = decodeString(25892, -12307);
    entries[5082] = decodeString(25895, 10511);
    entries[5083] = decodeString(25894, 9209);
    entries[5084] = decodeString(25889, 13917);
    entries[5085] = decodeString(25888, 7616);
    entries[5086] = decodeString(25891, -3620);
    entries[5087] = decodeString(25890, 11892);
    entries[5088] = decodeString(25885, 31721);
    entries[5089] = decodeString(25884, 16160);
    entries[5090] = decodeString(25887, 15855);
    entries[5091] = decodeString(25886, 15326);
    entries[5092] = decodeString(25881, -28779);
    entries[5093] = decodeString(25880, -29520);
    entries[5094] = decodeString(25883, -834);
    entries[5095] = decodeString(25882, -16173);
    entries[5096] = decodeString(25877, 31968);
    entries[5097] = decodeString(25876, 17875);
    entries[5098] = decodeString(25879, 29570);
    entries[5099] = decodeString(25878, 17983);
    entries[5100] = decodeString(25873, -20025);
    entries[5101] = decodeString(25872, -30705);
    entries[5102] = decodeString(25875, -8889);
    entries[5103] = decodeString(25874, -16470);
    entries[5104] = decodeString(25869, 16138);
    entries[5105] = decodeString(25868, 23646);
    entries[5106] = decodeString(25871, 24639);
    entries[5107] = decodeString(25870, 26740);
    entries[5108] = decodeString(25865, -8077);
    entries[5109] = decodeString(25864, -17938);
    entries[5110] = decodeString(25867, 9454);
    entries[5111] = decodeString(25866, -11674);
    entries[5112] = decodeString(25861, 26264);
    entries[5113] = decodeString(25860, 3392);
    entries[5114] = decodeString(25863, 10736);
    entries[5115] = decodeString(25862, 880);
    entries[5116] = decodeString(25857, 10322);
    entries[5117] = decodeString(25856, -21495);
    entries[5118] = decodeString(25859, 11094);
    entries[5119] = decodeString(25858, -1220);
    entries[5120] = decodeString(25341, -24323);
    entries[5121] = decodeString(25340, 26169);
    entries[5122] = decodeString(25343, -18211);
    entries[5123] = decodeString(25342, 29970);
    entries[5124] = decodeString(25337, -1516);
    entries[5125] = decodeString(25336, 4329);
    entries[5126] = decodeString(25339, 9093);
    entries[5127] = decodeString(25338, 18698);
    entries[5128] = decodeString(25333, -32480);
    entries[5129] = decodeString(25332, 5263);
    entries[5130] = decodeString(25335, -12088);
    entries[5131] = decodeString(25334, 11549);
    entries[5132] = decodeString(25329, 12795);
    entries[5133] = decodeString(25328, 26430);
    entries[5134] = decodeString(25331, -17733);
    entries[5135] = decodeString(25330, 100);
    entries[5136] = decodeString(25325, 31790);
    entries[5137] = decodeString(25324, 28028);
    entries[5138] = decodeString(25327, 8719);
    entries[5139] = decodeString(25326, 22535);
    entries[5140] = decodeString(25321, 15195);
    entries[5141] = decodeString(25320, 7510);
    entries[5142] = decodeString(25323, 20563);
    entries[5143] = decodeString(25322, -12682);
    entries[5144] = decodeString(25317, 30054);
    entries[5145] = decodeString(25316, -1909);
    entries[5146] = decodeString(25319, -30673);
    entries[5147] = decodeString(25318, 2572);
    entries[5148] = decodeString(25313, -26714);
    entries[5149] = decodeString(25312, 3766);
    entries[5150] = decodeString(25315, 28712);
    entries[5151] = decodeString(25314, -21032);
    entries[5152] = decodeString(25309, 6378);
    entries[5153] = decodeString(25308, 20898);
    entries[5154] = decodeString(25311, 9359);
    entries[5155] = decodeString(25310, -32489);
    entries[5156] = decodeString(25305, -24233);
    entries[5157] = decodeString(25304, 22739);
    entries[5158] = decodeString(25307, 32761);
    entries[5159] = decodeString(25306, -7988);
    entries[5160] = decodeString(25301, -21201);
    entries[5161] = decodeString(25300, -7842);
    entries[5162] = decodeString(25303, -3517);
    entries[5163] = decodeString(25302, 173);
    entries[5164] = decodeString(25297, 20681);
    entries[5165] = decodeString(25296, -9661);
    entries[5166] = decodeString(25299, -7470);
    entries[5167] = decodeString(25298, -9165);
    entries[5168] = decodeString(25293, -23748);
    entries[5169] = decodeString(25292, 10560);
    entries[5170] = decodeString(25295, 24974);
    entries[5171] = decodeString(25294, 18088);
    entries[5172] = decodeString(25289, -12465);
    entries[5173] = decodeString(25288, -30346);
    entries[5174] = decodeString(25291, -5828);
    entries[5175] = decodeString(25290, -12531);
    entries[5176] = decodeString(25285, -13192);
    entries[5177] = decodeString(25284, -16064);
    entries[5178] = decodeString(25287, 28842);
    entries[5179] = decodeString(25286, -21870);
    entries[5180] = decodeString(25281, -8505);
    entries[5181] = decodeString(25280, -26580);
    entries[5182] = decodeString(25283, 9141);
    entries[5183] = decodeString(25282, -28789);
    entries[5184] = decodeString(25277, -23697);
    entries[5185] = decodeString(25276, 20344);
    entries[5186] = decodeString(25279, 11494);
    entries[5187] = decodeString(25278, 6538);
    entries[5188] = decodeString(25273, 16485);
    entries[5189] = decodeString(25272, 6959);
    entries[5190] = decodeString(25275, 5595);
    entries[5191] = decodeString(25274, -2788);
    entries[5192] = decodeString(25269, 5031);
    entries[5193] = decodeString(25268, 21605);
    entries[5194] = decodeString(25271, 452);
    entries[5195] = decodeString(25270, 3258);
    entries[5196] = decodeString(25265, 9736);
    entries[5197] = decodeString(25264, -11510);
    entries[5198] = decodeString(25267, -11122);
    entries[5199] = decodeString(25266, 32380);
    entries[5200] = decodeString(25261, -29809);
    entries[5201] = decodeString(25260, 10385);
    entries[5202] = decodeString(25263, -7155);
    entries[5203] = decodeString(25262, 2690);
    entries[5204] = decodeString(25257, 4590);
    entries[5205] = decodeString(25256, 12246);
    entries[5206] = decodeString(25259, 11595);
    entries[5207] = decodeString(25258, 28223);
    entries[5208] = decodeString(25253, 32554);
    entries[5209] = decodeString(25252, -28779);
    entries[5210] = decodeString(25255, -32419);
    entries[5211] = decodeString(25254, -19888);
    entries[5212] = decodeString(25249, -16700);
    entries[5213] = decodeString(25248, -20914);
    entries[5214] = decodeString(25251, -23880);
    entries[5215] = decodeString(25250, -4944);
    entries[5216] = decodeString(25245, -10457);
    entries[5217] = decodeString(25244, -2051);
    entries[5218] = decodeString(25247, -15222);
    entries[5219] = decodeString(25246, -5312);
    entries[5220] = decodeString(25241, -675);
    entries[5221] = decodeString(25240, 27351);
    entries[5222] = decodeString(25243, -19615);
    entries[5223] = decodeString(25242, -31604);
    entries[5224] = decodeString(25237, -12106);
    entries[5225] = decodeString(25236, 4179);
    entries[5226] = decodeString(25239, 2392);
    entries[5227] = decodeString(25238, 7288);
    entries[5228] = decodeString(25233, -20070);
    entries[5229] = decodeString(25232, 7692);
    entries[5230] = decodeString(25235, -30340);
    entries[5231] = decodeString(25234, 13105);
    entries[5232] = decodeString(25229, -1394);
    entries[5233] = decodeString(25228, 6182);
    entries[5234] = decodeString(25231, -5474);
    entries[5235] = decodeString(25230, 17833);
    entries[5236] = decodeString(25225, 32657);
    entries[5237] = decodeString(25224, 30051);
    entries[5238] = decodeString(25227, -29224);
    entries[5239] = decodeString(25226, 8824);
    entries[5240] = decodeString(25221, 5366);
    entries[5241] = decodeString(25220, -20634);
    entries[5242] = decodeString(25223, 28840);
    entries[5243] = decodeString(25222, 18639);
    entries[5244] = decodeString(25217, 3614);
    entries[5245] = decodeString(25216, 18117);
    entries[5246] = decodeString(25219, 9160);
    entries[5247] = decodeString(25218, -19122);
    entries[5248] = decodeString(25213, -16766);
    entries[5249] = decodeString(25212, -17883);
    entries[5250] = decodeString(25215, -9619);
    entries[5251] = decodeString(25214, 6071);
    entries[5252] = decodeString(25209, 5763);
    entries[5253] = decodeString(25208, -28745);
    entries[5254] = decodeString(25211, -4051);
    entries[5255] = decodeString(25210, 842);
    entries[5256] = decodeString(25205, 13774);
    entries[5257] = decodeString(25204, -30111);
    entries[5258] = decodeString(25207, 875);
    entries[5259] = decodeString(25206, -27426);
    entries[5260] = decodeString(25201, 22433);
    entries[5261] = decodeString(25200, -27181);
    entries[5262] = decodeString(25203, 900);
    entries[5263] = decodeString(25202, 17948);
    entries[5264] = decodeString(25197, 28980);
    entries[5265] = decodeString(25196, 29617);
    entries[5266] = decodeString(25199, -3025);
    entries[5267] = decodeString(25198, 28584);
    entries[5268] = decodeString(25193, 18164);
    entries[5269] = decodeString(25192, 16965);
    entries[5270] = decodeString(25195, 8934);
    entries[5271] = decodeString(25194, -3130);
    entries[5272] = decodeString(25189, 24929);
    entries[5273] = decodeString(25188, -9934);
    entries[5274] = decodeString(25191, -20603);
    entries[5275] = decodeString(25190, -30922);
    entries[5276] = decodeString(25185, -14843);
    entries[5277] = decodeString(25184, -8759);
    entries[5278] = decodeString(25187, -9149);
    entries[5279] = decodeString(25186, -19925);
    entries[5280] = decodeString(25181, 17774);
    entries[5281] = decodeString(25180, 24320);
    entries[5282] = decodeString(25183, 3686);
    entries[5283] = decodeString(25182, 24150);
    entries[5284] = decodeString(25177, 724);
    entries[5285] = decodeString(25176, -3650);
    entries[5286] = decodeString(25179, -14628);
    entries[5287] = decodeString(25178, -29329);
    entries[5288] = decodeString(25173, 31969);
    entries[5289] = decodeString(25172, 28393);
    entries[5290] = decodeString(25175, 1300);
    entries[5291] = decodeString(25174, -15561);
    entries[5292] = decodeString(25169, 20369);
    entries[5293] = decodeString(25168, -986);
    entries[5294] = decodeString(25171, -5719);
    entries[5295] = decodeString(25170, -27706);
    entries[5296] = decodeString(25165, 15852);
    entries[5297] = decodeString(25164, 30276);
    entries[5298] = decodeString(25167, 32173);
    entries[5299] = decodeString(25166, 44);
    entries[5300] = decodeString(25161, -26782);
    entries[5301] = decodeString(25160, 32503);
    entries[5302] = decodeString(25163, 1003);
    entries[5303] = decodeString(25162, -21074);
    entries[5304] = decodeString(25157, -16585);
    entries[5305] = decodeString(25156, -19904);
    entries[5306] = decodeString(25159, 17139);
    entries[5307] = decodeString(25158, -18870);
    entries[5308] = decodeString(25153, -10417);
    entries[5309] = decodeString(25152, 15551);
    entries[5310] = decodeString(25155, 4116);
    entries[5311] = decodeString(25154, 25216);
    entries[5312] = decodeString(25149, -25589);
    entries[5313] = decodeString(25148, -22962);
    entries[5314] = decodeString(25151, -6602);
    entries[5315] = decodeString(25150, -13809);
    entries[5316] = decodeString(25145, -11058);
    entries[5317] = decodeString(25144, -22139);
    entries[5318] = decodeString(25147, -26357);
    entries[5319] = decodeString(25146, 12132);
    entries[5320] = decodeString(25141, 12642);
    entries[5321] = decodeString(25140, 17468);
    entries[5322] = decodeString(25143, -9020);
    entries[5323] = decodeString(25142, -24547);
    entries[5324] = decodeString(25137, -5348);
    entries[5325] = decodeString(25136, -11480);
    entries[5326] = decodeString(25139, -1596);
    entries[5327] = decodeString(25138, 11916);
    entries[5328] = decodeString(25133, -5941);
    entries[5329] = decodeString(25132, 11732);
    entries[5330] = decodeString(25135, -17907);
    entries[5331] = decodeString(25134, 10046);
    entries[5332] = decodeString(25129, 6161);
    entries[5333] = decodeString(25128, -27568);
    entries[5334] = decodeString(25131, 4118);
    entries[5335] = decodeString(25130, -4385);
    entries[5336] = decodeString(25125, -27893);
    entries[5337] = decodeString(25124, -2422);
    entries[5338] = decodeString(25127, 26954);
    entries[5339] = decodeString(25126, 1242);
    entries[5340] = decodeString(25121, 8614);
    entries[5341] = decodeString(25120, -8340);
    entries[5342] = decodeString(25123, -32297);
    entries[5343] = decodeString(25122, -30602);
    entries[5344] = decodeString(25117, -3937);
    entries[5345] = decodeString(25116, -21032);
    entries[5346] = decodeString(25119, -31203);
    entries[5347] = decodeString(25118, 7118);
    entries[5348] = decodeString(25113, -21689);
    entries[5349] = decodeString(25112, 18721);
    entries[5350] = decodeString(25115, -29018);
    entries[5351] = decodeString(25114, 7496);
    entries[5352] = decodeString(25109, 30719);
    entries[5353] = decodeString(25108, -7092);
    entries[5354] = decodeString(25111, 23988);
    entries[5355] = decodeString(25110, -6174);
    entries[5356] = decodeString(25105, 20118);
    entries[5357] = decodeString(25104, 4203);
    entries[5358] = decodeString(25107, 6600);
    entries[5359] = decodeString(25106, 2714);
    entries[5360] = decodeString(25101, 31391);
    entries[5361] = decodeString(25100, 2618);
    entries[5362] = decodeString(25103, 26486);
    entries[5363] = decodeString(25102, -27249);
    entries[5364] = decodeString(25097, -15369);
    entries[5365] = decodeString(25096, -5220);
    entries[5366] = decodeString(25099, -11863);
    entries[5367] = decodeString(25098, 21242);
    entries[5368] = decodeString(25093, 7982);
    entries[5369] = decodeString(25092, -31383);
    entries[5370] = decodeString(25095, 2597);
    entries[5371] = decodeString(25094, 6693);
    entries[5372] = decodeString(25089, -22573);
    entries[5373] = decodeString(25088, 7396);
    entries[5374] = decodeString(25091, -22829);
    entries[5375] = decodeString(25090, 24372);
    entries[5376] = decodeString(25597, 4251);
    entries[5377] = decodeString(25596, 22978);
    entries[5378] = decodeString(25599, 13879);
    entries[5379] = decodeString(25598, -4703);
    entries[5380] = decodeString(25593, -31059);
    entries[5381] = decodeString(25592, 27087);
    entries[5382] = decodeString(25595, -26133);
    entries[5383] = decodeString(25594, -8144);
    entries[5384] = decodeString(25589, 26259);
    entries[5385] = decodeString(25588, -18927);
    entries[5386] = decodeString(25591, 10432);
    entries[5387] = decodeString(25590, -16789);
    entries[5388] = decodeString(25585, -4059);
    entries[5389] = decodeString(25584, 25472);
    entries[5390] = decodeString(25587, 10447);
    entries[5391] = decodeString(25586, -12759);
    entries[5392] = decodeString(25581, 30385);
    entries[5393] = decodeString(25580, 12786);
    entries[5394] = decodeString(25583, -25225);
    entries[5395] = decodeString(25582, 9371);
    entries[5396] = decodeString(25577, 7641);
    entries[5397] = decodeString(25576, 24993);
    entries[5398] = decodeString(25579, -15681);
    entries[5399] = decodeString(25578, -25247);
    entries[5400] = decodeString(25573, 16990);
    entries[5401] = decodeString(25572, -780);
    entries[5402] = decodeString(25575, 26827);
    entries[5403] = decodeString(25574, 10647);
    entries[5404] = decodeString(25569, -14289);
    entries[5405] = decodeString(25568, 5209);
    entries[5406] = decodeString(25571, 25184);
    entries[5407] = decodeString(25570, 12372);
    entries[5408] = decodeString(25565, -8894);
    entries[5409] = decodeString(25564, -7661);
    entries[5410] = decodeString(25567, 24147);
    entries[5411] = decodeString(25566, -6685);
    entries[5412] = decodeString(25561, -213);
    entries[5413] = decodeString(25560, 19099);
    entries[5414] = decodeString(25563, 8974);
    entries[5415] = decodeString(25562, -30588);
    entries[5416] = decodeString(25557, -17309);
    entries[5417] = decodeString(25556, -5892);
    entries[5418] = decodeString(25559, 10493);
    entries[5419] = decodeString(25558, -24478);
    entries[5420] = decodeString(25553, 26154);
    entries[5421] = decodeString(25552, 24171);
    entries[5422] = decodeString(25555, 29123);
    entries[5423] = decodeString(25554, -17208);
    entries[5424] = decodeString(25549, 29993);
    entries[5425] = decodeString(25548, -18742);
    entries[5426] = decodeString(25551, 7066);
    entries[5427] = decodeString(25550, 31697);
    entries[5428] = decodeString(25545, -5907);
    entries[5429] = decodeString(25544, -296);
    entries[5430] = decodeString(25547, 10899);
    entries[5431] = decodeString(25546, 18276);
    entries[5432] = decodeString(25541, 26315);
    entries[5433] = decodeString(25540, 16940);
    entries[5434] = decodeString(25543, -27350);
    entries[5435] = decodeString(25542, -6252);
    entries[5436] = decodeString(25537, 22230);
    entries[5437] = decodeString(25536, -19478);
    entries[5438] = decodeString(25539, -16546);
    entries[5439] = decodeString(25538, 29675);
    entries[5440] = decodeString(25533, -18337);
    entries[5441] = decodeString(25532, 11765);
    entries[5442] = decodeString(25535, 14717);
    entries[5443] = decodeString(25534, -3972);
    entries[5444] = decodeString(25529, -20626);
    entries[5445] = decodeString(25528, 22259);
    entries[5446] = decodeString(25531, 12117);
    entries[5447] = decodeString(25530, 13985);
    entries[5448] = decodeString(25525, -582);
    entries[5449] = decodeString(25524, -30889);
    entries[5450] = decodeString(25527, 12622);
    entries[5451] = decodeString(25526, 10643);
    entries[5452] = decodeString(25521, -12432);
    entries[5453] = decodeString(25520, -15431);
    entries[5454] = decodeString(25523, -9661);
    entries[5455] = decodeString(25522, -9432);
    entries[5456] = decodeString(25517, 5163);
    entries[5457] = decodeString(25516, -21307);
    entries[5458] = decodeString(25519, -14429);
    entries[5459] = decodeString(25518, -15881);
    entries[5460] = decodeString(25513, 11108);
    entries[5461] = decodeString(25512, -9937);
    entries[5462] = decodeString(25515, -17887);
    entries[5463] = decodeString(25514, 9042);
    entries[5464] = decodeString(25509, -20929);
    entries[5465] = decodeString(25508, -12325);
    entries[5466] = decodeString(25511, 176);
    entries[5467] = decodeString(25510, -10657);
    entries[5468] = decodeString(25505, 9004);
    entries[5469] = decodeString(25504, -30353);
    entries[5470] = decodeString(25507, -31078);
    entries[5471] = decodeString(25506, -21205);
    entries[5472] = decodeString(25501, -29482);
    entries[5473] = decodeString(25500, 28929);
    entries[5474] = decodeString(25503, -22051);
    entries[5475] = decodeString(25502, 4132);
    entries[5476] = decodeString(25497, -21030);
    entries[5477] = decodeString(25496, -6972);
    entries[5478] = decodeString(25499, 26656);
    entries[5479] = decodeString(25498, -28914);
    entries[5480] = decodeString(25493, 19130);
    entries[5481] = decodeString(25492, 27984);
    entries[5482] = decodeString(25495, -12786);
    entries[5483] = decodeString(25494, -24791);
    entries[5484] = decodeString(25489, 9712);
    entries[5485] = decodeString(25488, -8119);
    entries[5486] = decodeString(25491, 30414);
    entries[5487] = decodeString(25490, 18476);
    entries[5488] = decodeString(25485, -22251);
    entries[5489] = decodeString(25484, -7939);
    entries[5490] = decodeString(25487, -27000);
    entries[5491] = decodeString(25486, 6183);
    entries[5492] = decodeString(25481, -30338);
    entries[5493] = decodeString(25480, -1791);
    entries[5494] = decodeString(25483, -22967);
    entries[5495] = decodeString(25482, -11193);
    entries[5496] = decodeString(25477, 1903);
    entries[5497] = decodeString(25476, 9717);
    entries[5498] = decodeString(25479, 19600);
    entries[5499] = decodeString(25478, 30473);
    entries[5500] = decodeString(25473, -20185);
    entries[5501] = decodeString(25472, 3142);
    entries[5502] = decodeString(25475, -21740);
    entries[5503] = decodeString(25474, 3845);
    entries[5504] = decodeString(25469, -19646);
    entries[5505] = decodeString(25468, -4355);
    entries[5506] = decodeString(25471, 26077);
    entries[5507] = decodeString(25470, -26923);
    entries[5508] = decodeString(25465, 30888);
    entries[5509] = decodeString(25464, -20815);
    entries[5510] = decodeString(25467, 19718);
    entries[5511] = decodeString(25466, -25769);
    entries[5512] = decodeString(25461, -22623);
    entries[5513] = decodeString(25460, 3390);
    entries[5514] = decodeString(25463, 19531);
    entries[5515] = decodeString(25462, 21566);
    entries[5516] = decodeString(25457, 30517);
    entries[5517] = decodeString(25456, 20879);
    entries[5518] = decodeString(25459, 26311);
    entries[5519] = decodeString(25458, -2182);
    entries[5520] = decodeString(25453, -593);
    entries[5521] = decodeString(25452, -20386);
    entries[5522] = decodeString(25455, 1326);
    entries[5523] = decodeString(25454, -24452);
    entries[5524] = decodeString(25449, 12110);
    entries[5525] = decodeString(25448, -15018);
    entries[5526] = decodeString(25451, 18488);
    entries[5527] = decodeString(25450, 28284);
    entries[5528] = decodeString(25445, 22080);
    entries[5529] = decodeString(25444, -8901);
    entries[5530] = decodeString(25447, 20344);
    entries[5531] = decodeString(25446, -9603);
    entries[5532] = decodeString(25441, 20815);
    entries[5533] = decodeString(25440, -16751);
    entries[5534] = decodeString(25443, 31887);
    entries[5535] = decodeString(25442, 28370);
    entries[5536] = decodeString(25437, 27388);
    entries[5537] = decodeString(25436, 6798);
    entries[5538] = decodeString(25439, 16401);
    entries[5539] = decodeString(25438, 29440);
    entries[5540] = decodeString(25433, 18619);
    entries[5541] = decodeString(25432, -11904);
    entries[5542] = decodeString(25435, 14467);
    entries[5543] = decodeString(25434, -21126);
    entries[5544] = decodeString(25429, -22458);
    entries[5545] = decodeString(25428, -2436);
    entries[5546] = decodeString(25431, 20687);
    entries[5547] = decodeString(25430, -11516);
    entries[5548] = decodeString(25425, -22154);
    entries[5549] = decodeString(25424, 616);
    entries[5550] = decodeString(25427, 14650);
    entries[5551] = decodeString(25426, 16360);
  }
  // endregion


  private static Class loadClass(final long a, final long b) {
    final int decodedIndex = decodeEntry(a,b);
    Object entry = entries[decodedIndex];
    Class c;
    try {
      if(entry instanceof String) { // not resolved yet, the class name is looked up
        c = Class.forName(classNames[decodedIndex]);
        entries[decodedIndex] = c; // store decoded entry
        return c;
      }
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
    c = (Class)entry;
    return c;
  }

  private static Field findDeclaredField(Class current, String name, Class t) {
    Field[] fields = current.getDeclaredFields();
    for (int i=0; i < fields.length; i++) {
      Field field = fields[i];
      if ((field.getName().equals(name)) && (field.getType() == t)) {
        return field;
      }
    }
    return null;
  }

  private static Field findField(Class current, String name, Class t) {
    Field field = findDeclaredField(current, name, t);
    if (field != null) {
      return field;
    }
    Class[] interfaces = current.getInterfaces();
    if (interfaces != null) {
      for (int i=0; i < interfaces.length; i++) {
        field = findField(interfaces[i], name, t);
        if (field != null) {
          return field;
        }
      }
    }
    return null;
  }

  public static Field resolveField(final long a, final long b) {
    final int decodedIndex = decodeEntry(a,b);
    Object value = entries[decodedIndex];
    if(value instanceof String) {
      String entry = classNames[decodedIndex];

      // Parse classes and field name
      int idx1 = entry.indexOf(8);
      Class instanceOfClazz = loadClass((long)Long.parseLong(entry.substring(0,idx1),36),0);
      idx1++;
      int idx2 = entry.indexOf(8,idx1);
      String fieldName = entry.substring(idx1, idx2);
      idx2++;
      Class fieldClazz = loadClass((long)Long.parseLong(entry.substring(idx2),36),0);

      // Search the class, its interfaces and its superclasses; the field found is stored away
      Class currentClass = instanceOfClazz;
      do {
        Field field = findDeclaredField(currentClass, fieldName, fieldClazz);
        if (field != null) {
          entries[decodedIndex] = field; // store decoded entry
          return field;
        }
        Class[] interfaces = currentClass.getInterfaces();
        if (interfaces != null) {
          for (int i=0; i < interfaces.length; i++) {
            field = findField(interfaces[i], fieldName, fieldClazz);
            if (field != null) {
              entries[decodedIndex] = field; // store decoded entry
              return field;
            }
          }
        }
        if (currentClass.getName().equals("java.lang.Object")) {
          break;
        }
        currentClass = currentClass.getSuperclass();
        if (currentClass == null) {
          currentClass = loadClass(124516571385753L,0);
        }
      } while(true);

      StringBuffer msg = new StringBuffer();
            msg.append("NoSuchFieldException in ")
                    .append(instanceOfClazz.getName()).append(' ')
                    .append(fieldClazz.getName()).append(' ')
                    .append(fieldName);
      throw new RuntimeException(msg.toString());
    }
    return (Field)value;
  }

  private static Method findDeclaredMethod(Class current, String name, Class t, int paraCount, Class[] paras) {
    Method[] methods = current.getDeclaredMethods();
    for (int i=0; i < methods.length; i++) {
      Method method = methods[i];
      if ((method.getName().equals(name)) && (method.getReturnType() == t)) {
        Class[] paraTypes = method.getParameterTypes();
        if (paraTypes.length == paraCount) {
          int j = 0;
          while (j < paraCount && paraTypes[j] == paras[j]) {
            j++;
          }
          if (j >= paraCount) {
            return method;
          }
        }
      }
    }
    return null;
  }

  private static Method findMethod(Class current, String name, Class t, int paraCount, Class[] paras) {
    Method method = findDeclaredMethod(current, name, t, paraCount, paras);
    if (method != null) {
      return method;
    }
    Class[] interfaces = current.getInterfaces();
    if (interfaces != null) {
      for (int i=0; i < interfaces.length; i++) {
        method = findMethod(interfaces[i], name, t, paraCount, paras);
        if (method != null) {
          return method;
        }
      }
    }
    return null;
  }

  public static Method resolveMethod(final long a, final long b) {
    final int decodedIndex = decodeEntry(a,b);
    Object value = entries[decodedIndex];
    if(value instanceof String) {
      String entry = classNames[decodedIndex];

      // Parse classes and method info
      int idx1 = entry.indexOf(8);
      Class instanceOfClazz = loadClass((long)Long.parseLong(entry.substring(0,idx1),36),0);
      idx1++;
      int idx2 = entry.indexOf(8,idx1);
      String methodName = entry.substring(idx1, idx2);
      int paraCount = -1;
      do {
        paraCount++;
        idx2++;
      } while((idx2 = entry.indexOf(8, idx2)) > -1);
      paraCount = paraCount-1; // last entry is return type
      Class[] paraClasses = new Class[paraCount];
      Class returnClass = null;
      idx1 = idx1+methodName.length()+1;
      for (int i=0; i < paraCount+1; i++) {
        idx2 = entry.indexOf(8, idx1);
        returnClass = loadClass((long)Long.parseLong(entry.substring(idx1,idx2),36),0);
        if (i < paraCount) {
          paraClasses[i] = returnClass;
        }
        idx1 = idx2+1;
      }

      // Search the class and its superclasses for a declared method with the exact types
      Class currentClass = instanceOfClazz;
      do {
        Method method = findDeclaredMethod(currentClass, methodName, returnClass, paraCount, paraClasses);
        if (method != null) {
          entries[decodedIndex] = method; // store decoded entry
          return method;
        }
        if (currentClass.getName().equals("java.lang.Object")) {
          break;
        }
        currentClass = currentClass.getSuperclass();
        if (currentClass == null) {
          loadClass(124516571385753L,0);
          break;
        }
      } while(true);

      // Then search the interfaces of the class and its superclasses
      currentClass = instanceOfClazz;
      do {
        Class[] interfaces = currentClass.getInterfaces();
        if (interfaces != null) {
          for (int i=0; i < interfaces.length; i++) {
            Method method = findMethod(interfaces[i], methodName, returnClass, paraCount, paraClasses);
            if (method != null) {
              entries[decodedIndex] = method; // store decoded entry
              return method;
            }
          }
        }
        if (currentClass.getName().equals("java.lang.Object")) {
          break;
        }
        currentClass = currentClass.getSuperclass();
        if (currentClass == null) {
          currentClass = loadClass(124516571385753L,0);
        }
      } while(true);

      StringBuffer msg = new StringBuffer();
              msg.append("NoSuchMethodException in ")
                      .append(instanceOfClazz.getName()).append(' ')
                      .append(returnClass.getName()).append(' ')
                      .append(methodName).append('(');
              for (int i=0; i < paraCount; i++) {
                msg.append(paraClasses[i].getName());
                if (i+1 < paraCount)
                msg.append(", ");
              }
              msg.append(')');
      throw new RuntimeException(msg.toString());

    }
    return (Method)value;
  }

  public static Object[] packArgs(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(long arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(long arg0, Object arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(int arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, long arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(boolean arg0, boolean arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(boolean arg0, long arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, long arg1, boolean arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, boolean arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, long arg3, boolean arg4, long arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(boolean arg0) {
    return new Object[]{arg0};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, char arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, boolean arg1, boolean arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(boolean arg0, boolean arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, char arg1, boolean arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, char arg2, Object arg3, Object arg4, int arg5, int arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(long arg0, long arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(long arg0, boolean arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, boolean arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, int arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, char arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, int arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, long arg1, boolean arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, boolean arg3, boolean arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, int arg1, boolean arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, char arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(boolean arg0, Object arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, boolean arg3, int arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, int arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6, boolean arg7,
          long arg8) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, boolean arg4, int arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, Object arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, int arg3, Object arg4, long arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, int arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, Object arg4, int arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(boolean arg0, char arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(boolean arg0, boolean arg1, boolean arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, Object arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, long arg4, Object arg5, Object arg6, int arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, long arg3, Object arg4, Object arg5, long arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, long arg1, long arg2, Object arg3, Object arg4, int arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, int arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, long arg1, long arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, Object arg4, Object arg5, int arg6, Object arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, boolean arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(boolean arg0, long arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, Object arg2, long arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, int arg3, boolean arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, Object arg4, Object arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(long arg0, Object arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(int arg0, Object arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, int arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(int arg0, char arg1, int arg2, int arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, Object arg3, boolean arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3, boolean arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(long arg0, long arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, int arg3, Object arg4, boolean arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6, long arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(long arg0, boolean arg1, boolean arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, boolean arg1, int arg2, Object arg3, Object arg4, int arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, Object arg1, Object arg2, int arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, boolean arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, boolean arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, long arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, int arg1, int arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, boolean arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, Object arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, char arg4, boolean arg5, Object arg6, int arg7, Object arg8,
          Object arg9, Object arg10, Object arg11, int arg12) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, Object arg3, Object arg4, int arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, Object arg1, boolean arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, Object arg3, int arg4, Object arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, int arg1, long arg2) {
    return new Object[]{arg0,arg1,arg2};
  }

  public static Object[] packArgs(int arg0, int arg1) {
    return new Object[]{arg0,arg1};
  }

  public static Object[] packArgs(char arg0, int arg1, int arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(Object arg0, long arg1, Object arg2, boolean arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, boolean arg3, Object arg4) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4};
  }

  public static Object[] packArgs(Object arg0, char arg1, Object arg2, Object arg3, boolean arg4, int arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, char arg1, int arg2, Object arg3, Object arg4, Object arg5, int arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, long arg2, boolean arg3, Object arg4, Object arg5) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5};
  }

  public static Object[] packArgs(char arg0, int arg1, Object arg2, boolean arg3, Object arg4, boolean arg5, Object arg6, int arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }

  public static Object[] packArgs(Object arg0, boolean arg1, Object arg2, long arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(long arg0, Object arg1, boolean arg2, Object arg3, Object arg4, boolean arg5, Object arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, int arg3, Object arg4, long arg5, long arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(char arg0, Object arg1, int arg2, int arg3, int arg4, Object arg5, long arg6) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6};
  }

  public static Object[] packArgs(boolean arg0, Object arg1, long arg2, Object arg3) {
    return new Object[]{arg0,arg1,arg2,arg3};
  }

  public static Object[] packArgs(Object arg0, Object arg1, Object arg2, Object arg3, long arg4, Object arg5, Object arg6, boolean arg7) {
    return new Object[]{arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7};
  }


    public static Object[] packArgs(long value0, Object value1, Object value2, Object value3, Object value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, long value3, Object value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, Object value2, Object value3, Object value4, int value5, int value6, boolean value7) {
        Object[] packed = new Object[8];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, Object value2, Object value3, Object value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, int value2, long value3, int value4, boolean value5, Object value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, Object value3, int value4, boolean value5, Object value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, char value3, Object value4, int value5, Object value6, int value7) {
        Object[] packed = new Object[8];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        return packed;
    }

    public static Object[] packArgs(Object value0, char value1, long value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, Object value3, long value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, char value3, int value4, int value5, Object value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, boolean value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, int value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(boolean value0, char value1, int value2, int value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, Object value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, Object value2, int value3, int value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(long value0, char value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, int value2, int value3, int value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, Object value2, int value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, byte value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, byte value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, long value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, Object value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(int value0, char value1, int value2, int value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1, Object value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, long value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, Object value2, int value3, int value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, long value1, Object value2, boolean value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, Object value2, long value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, int value2, int value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, char value3, int value4, int value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1) {
        Object[] packed = new Object[2];
        packed[0] = value0;
        packed[1] = value1;
        return packed;
    }

    public static Object[] packArgs(boolean value0, long value1, boolean value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1, Object value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, int value2, Object value3, long value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2, Object value3, int value4, char value5, Object value6, int value7, int value8) {
        Object[] packed = new Object[9];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        packed[8] = value8;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, Object value2, Object value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, int value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, Object value2, long value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, long value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(long value0, int value1, Object value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, int value3, int value4, Object value5, int value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2, long value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, int value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, char value1, int value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, long value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(long value0, boolean value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(boolean value0, int value1, long value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(Object value0, Object value1, long value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, Object value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, Object value1, int value2, int value3, byte value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(boolean value0, int value1, Object value2, long value3, int value4, int value5, byte value6) {
        Object[] packed = new Object[7];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, boolean value3, int value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, long value1, int value2, int value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, int value2, byte value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(int value0, int value1, int value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(char value0, int value1, Object value2, int value3, int value4, Object value5) {
        Object[] packed = new Object[6];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, int value2, long value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, long value3, Object value4) {
        Object[] packed = new Object[5];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        return packed;
    }

    public static Object[] packArgs(Object value0, int value1, int value2, Object value3, char value4, int value5, int value6, int value7) {
        Object[] packed = new Object[8];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        packed[4] = value4;
        packed[5] = value5;
        packed[6] = value6;
        packed[7] = value7;
        return packed;
    }

    public static Object[] packArgs(long value0, Object value1, char value2) {
        Object[] packed = new Object[3];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        return packed;
    }

    public static Object[] packArgs(int value0, Object value1, Object value2, Object value3) {
        Object[] packed = new Object[4];
        packed[0] = value0;
        packed[1] = value1;
        packed[2] = value2;
        packed[3] = value3;
        return packed;
    }

    private static String decodeString(int key, int seed) {
        int mixed = key ^ 0x76FD;
        int index = mixed & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int tableValue;
            // The first character picks the starting offset from a fixed substitution table.
            switch (chars[0] & 255) {
                case 0:
                    tableValue = 72;
                    break;
                case 1:
                    tableValue = 173;
                    break;
                case 2:
                    tableValue = 210;
                    break;
                case 3:
                    tableValue = 18;
                    break;
                case 4:
                    tableValue = 131;
                    break;
                case 5:
                    tableValue = 64;
                    break;
                case 6:
                    tableValue = 229;
                    break;
                case 7:
                    tableValue = 40;
                    break;
                case 8:
                    tableValue = 200;
                    break;
                case 9:
                    tableValue = 197;
                    break;
                case 10:
                    tableValue = 113;
                    break;
                case 11:
                    tableValue = 213;
                    break;
                case 12:
                    tableValue = 164;
                    break;
                case 13:
                    tableValue = 167;
                    break;
                case 14:
                    tableValue = 83;
                    break;
                case 15:
                    tableValue = 24;
                    break;
                case 16:
                    tableValue = 185;
                    break;
                case 17:
                    tableValue = 212;
                    break;
                case 18:
                    tableValue = 94;
                    break;
                case 19:
                    tableValue = 74;
                    break;
                case 20:
                    tableValue = 111;
                    break;
                case 21:
                    tableValue = 129;
                    break;
                case 22:
                    tableValue = 36;
                    break;
                case 23:
                    tableValue = 194;
                    break;
                case 24:
                    tableValue = 162;
                    break;
                case 25:
                    tableValue = 201;
                    break;
                case 26:
                    tableValue = 146;
                    break;
                case 27:
                    tableValue = 46;
                    break;
                case 28:
                    tableValue = 22;
                    break;
                case 29:
                    tableValue = 204;
                    break;
                case 30:
                    tableValue = 136;
                    break;
                case 31:
                    tableValue = 116;
                    break;
                case 32:
                    tableValue = 61;
                    break;
                case 33:
                    tableValue = 103;
                    break;
                case 34:
                    tableValue = 202;
                    break;
                case 35:
                    tableValue = 230;
                    break;
                case 36:
                    tableValue = 188;
                    break;
                case 37:
                    tableValue = 121;
                    break;
                case 38:
                    tableValue = 126;
                    break;
                case 39:
                    tableValue = 115;
                    break;
                case 40:
                    tableValue = 247;
                    break;
                case 41:
                    tableValue = 96;
                    break;
                case 42:
                    tableValue = 26;
                    break;
                case 43:
                    tableValue = 87;
                    break;
                case 44:
                    tableValue = 189;
                    break;
                case 45:
                    tableValue = 245;
                    break;
                case 46:
                    tableValue = 236;
                    break;
                case 47:
                    tableValue = 140;
                    break;
                case 48:
                    tableValue = 157;
                    break;
                case 49:
                    tableValue = 70;
                    break;
                case 50:
                    tableValue = 241;
                    break;
                case 51:
                    tableValue = 215;
                    break;
                case 52:
                    tableValue = 178;
                    break;
                case 53:
                    tableValue = 191;
                    break;
                case 54:
                    tableValue = 104;
                    break;
                case 55:
                    tableValue = 149;
                    break;
                case 56:
                    tableValue = 118;
                    break;
                case 57:
                    tableValue = 211;
                    break;
                case 58:
                    tableValue = 1;
                    break;
                case 59:
                    tableValue = 177;
                    break;
                case 60:
                    tableValue = 55;
                    break;
                case 61:
                    tableValue = 222;
                    break;
                case 62:
                    tableValue = 88;
                    break;
                case 63:
                    tableValue = 196;
                    break;
                case 64:
                    tableValue = 175;
                    break;
                case 65:
                    tableValue = 0;
                    break;
                case 66:
                    tableValue = 127;
                    break;
                case 67:
                    tableValue = 155;
                    break;
                case 68:
                    tableValue = 128;
                    break;
                case 69:
                    tableValue = 240;
                    break;
                case 70:
                    tableValue = 25;
                    break;
                case 71:
                    tableValue = 97;
                    break;
                case 72:
                    tableValue = 179;
                    break;
                case 73:
                    tableValue = 221;
                    break;
                case 74:
                    tableValue = 5;
                    break;
                case 75:
                    tableValue = 52;
                    break;
                case 76:
                    tableValue = 54;
                    break;
                case 77:
                    tableValue = 138;
                    break;
                case 78:
                    tableValue = 217;
                    break;
                case 79:
                    tableValue = 105;
                    break;
                case 80:
                    tableValue = 13;
                    break;
                case 81:
                    tableValue = 171;
                    break;
                case 82:
                    tableValue = 244;
                    break;
                case 83:
                    tableValue = 238;
                    break;
                case 84:
                    tableValue = 110;
                    break;
                case 85:
                    tableValue = 39;
                    break;
                case 86:
                    tableValue = 59;
                    break;
                case 87:
                    tableValue = 114;
                    break;
                case 88:
                    tableValue = 66;
                    break;
                case 89:
                    tableValue = 19;
                    break;
                case 90:
                    tableValue = 108;
                    break;
                case 91:
                    tableValue = 170;
                    break;
                case 92:
                    tableValue = 144;
                    break;
                case 93:
                    tableValue = 21;
                    break;
                case 94:
                    tableValue = 41;
                    break;
                case 95:
                    tableValue = 163;
                    break;
                case 96:
                    tableValue = 32;
                    break;
                case 97:
                    tableValue = 182;
                    break;
                case 98:
                    tableValue = 81;
                    break;
                case 99:
                    tableValue = 243;
                    break;
                case 100:
                    tableValue = 231;
                    break;
                case 101:
                    tableValue = 101;
                    break;
                case 102:
                    tableValue = 58;
                    break;
                case 103:
                    tableValue = 198;
                    break;
                case 104:
                    tableValue = 125;
                    break;
                case 105:
                    tableValue = 16;
                    break;
                case 106:
                    tableValue = 193;
                    break;
                case 107:
                    tableValue = 71;
                    break;
                case 108:
                    tableValue = 250;
                    break;
                case 109:
                    tableValue = 35;
                    break;
                case 110:
                    tableValue = 77;
                    break;
                case 111:
                    tableValue = 205;
                    break;
                case 112:
                    tableValue = 234;
                    break;
                case 113:
                    tableValue = 152;
                    break;
                case 114:
                    tableValue = 7;
                    break;
                case 115:
                    tableValue = 190;
                    break;
                case 116:
                    tableValue = 53;
                    break;
                case 117:
                    tableValue = 184;
                    break;
                case 118:
                    tableValue = 226;
                    break;
                case 119:
                    tableValue = 86;
                    break;
                case 120:
                    tableValue = 9;
                    break;
                case 121:
                    tableValue = 251;
                    break;
                case 122:
                    tableValue = 82;
                    break;
                case 123:
                    tableValue = 95;
                    break;
                case 124:
                    tableValue = 3;
                    break;
                case 125:
                    tableValue = 20;
                    break;
                case 126:
                    tableValue = 233;
                    break;
                case 127:
                    tableValue = 93;
                    break;
                case 128:
                    tableValue = 186;
                    break;
                case 129:
                    tableValue = 47;
                    break;
                case 130:
                    tableValue = 242;
                    break;
                case 131:
                    tableValue = 33;
                    break;
                case 132:
                    tableValue = 239;
                    break;
                case 133:
                    tableValue = 48;
                    break;
                case 134:
                    tableValue = 151;
                    break;
                case 135:
                    tableValue = 187;
                    break;
                case 136:
                    tableValue = 34;
                    break;
                case 137:
                    tableValue = 150;
                    break;
                case 138:
                    tableValue = 237;
                    break;
                case 139:
                    tableValue = 172;
                    break;
                case 140:
                    tableValue = 42;
                    break;
                case 141:
                    tableValue = 68;
                    break;
                case 142:
                    tableValue = 10;
                    break;
                case 143:
                    tableValue = 141;
                    break;
                case 144:
                    tableValue = 176;
                    break;
                case 145:
                    tableValue = 50;
                    break;
                case 146:
                    tableValue = 78;
                    break;
                case 147:
                    tableValue = 139;
                    break;
                case 148:
                    tableValue = 183;
                    break;
                case 149:
                    tableValue = 107;
                    break;
                case 150:
                    tableValue = 17;
                    break;
                case 151:
                    tableValue = 100;
                    break;
                case 152:
                    tableValue = 123;
                    break;
                case 153:
                    tableValue = 38;
                    break;
                case 154:
                    tableValue = 91;
                    break;
                case 155:
                    tableValue = 12;
                    break;
                case 156:
                    tableValue = 249;
                    break;
                case 157:
                    tableValue = 92;
                    break;
                case 158:
                    tableValue = 60;
                    break;
                case 159:
                    tableValue = 253;
                    break;
                case 160:
                    tableValue = 159;
                    break;
                case 161:
                    tableValue = 84;
                    break;
                case 162:
                    tableValue = 56;
                    break;
                case 163:
                    tableValue = 137;
                    break;
                case 164:
                    tableValue = 43;
                    break;
                case 165:
                    tableValue = 65;
                    break;
                case 166:
                    tableValue = 223;
                    break;
                case 167:
                    tableValue = 153;
                    break;
                case 168:
                    tableValue = 130;
                    break;
                case 169:
                    tableValue = 90;
                    break;
                case 170:
                    tableValue = 49;
                    break;
                case 171:
                    tableValue = 4;
                    break;
                case 172:
                    tableValue = 11;
                    break;
                case 173:
                    tableValue = 160;
                    break;
                case 174:
                    tableValue = 174;
                    break;
                case 175:
                    tableValue = 228;
                    break;
                case 176:
                    tableValue = 8;
                    break;
                case 177:
                    tableValue = 218;
                    break;
                case 178:
                    tableValue = 209;
                    break;
                case 179:
                    tableValue = 89;
                    break;
                case 180:
                    tableValue = 208;
                    break;
                case 181:
                    tableValue = 28;
                    break;
                case 182:
                    tableValue = 102;
                    break;
                case 183:
                    tableValue = 27;
                    break;
                case 184:
                    tableValue = 145;
                    break;
                case 185:
                    tableValue = 73;
                    break;
                case 186:
                    tableValue = 57;
                    break;
                case 187:
                    tableValue = 181;
                    break;
                case 188:
                    tableValue = 142;
                    break;
                case 189:
                    tableValue = 134;
                    break;
                case 190:
                    tableValue = 62;
                    break;
                case 191:
                    tableValue = 122;
                    break;
                case 192:
                    tableValue = 254;
                    break;
                case 193:
                    tableValue = 147;
                    break;
                case 194:
                    tableValue = 206;
                    break;
                case 195:
                    tableValue = 112;
                    break;
                case 196:
                    tableValue = 195;
                    break;
                case 197:
                    tableValue = 135;
                    break;
                case 198:
                    tableValue = 224;
                    break;
                case 199:
                    tableValue = 30;
                    break;
                case 200:
                    tableValue = 124;
                    break;
                case 201:
                    tableValue = 106;
                    break;
                case 202:
                    tableValue = 120;
                    break;
                case 203:
                    tableValue = 23;
                    break;
                case 204:
                    tableValue = 67;
                    break;
                case 205:
                    tableValue = 109;
                    break;
                case 206:
                    tableValue = 214;
                    break;
                case 207:
                    tableValue = 219;
                    break;
                case 208:
                    tableValue = 203;
                    break;
                case 209:
                    tableValue = 248;
                    break;
                case 210:
                    tableValue = 192;
                    break;
                case 211:
                    tableValue = 207;
                    break;
                case 212:
                    tableValue = 246;
                    break;
                case 213:
                    tableValue = 29;
                    break;
                case 214:
                    tableValue = 99;
                    break;
                case 215:
                    tableValue = 80;
                    break;
                case 216:
                    tableValue = 227;
                    break;
                case 217:
                    tableValue = 255;
                    break;
                case 218:
                    tableValue = 220;
                    break;
                case 219:
                    tableValue = 225;
                    break;
                case 220:
                    tableValue = 119;
                    break;
                case 221:
                    tableValue = 132;
                    break;
                case 222:
                    tableValue = 158;
                    break;
                case 223:
                    tableValue = 154;
                    break;
                case 224:
                    tableValue = 148;
                    break;
                case 225:
                    tableValue = 85;
                    break;
                case 226:
                    tableValue = 45;
                    break;
                case 227:
                    tableValue = 44;
                    break;
                case 228:
                    tableValue = 156;
                    break;
                case 229:
                    tableValue = 252;
                    break;
                case 230:
                    tableValue = 168;
                    break;
                case 231:
                    tableValue = 235;
                    break;
                case 232:
                    tableValue = 98;
                    break;
                case 233:
                    tableValue = 2;
                    break;
                case 234:
                    tableValue = 117;
                    break;
                case 235:
                    tableValue = 15;
                    break;
                case 236:
                    tableValue = 232;
                    break;
                case 237:
                    tableValue = 199;
                    break;
                case 238:
                    tableValue = 165;
                    break;
                case 239:
                    tableValue = 166;
                    break;
                case 240:
                    tableValue = 133;
                    break;
                case 241:
                    tableValue = 69;
                    break;
                case 242:
                    tableValue = 63;
                    break;
                case 243:
                    tableValue = 161;
                    break;
                case 244:
                    tableValue = 31;
                    break;
                case 245:
                    tableValue = 6;
                    break;
                case 246:
                    tableValue = 169;
                    break;
                case 247:
                    tableValue = 143;
                    break;
                case 248:
                    tableValue = 14;
                    break;
                case 249:
                    tableValue = 51;
                    break;
                case 250:
                    tableValue = 75;
                    break;
                case 251:
                    tableValue = 180;
                    break;
                case 252:
                    tableValue = 37;
                    break;
                case 253:
                    tableValue = 216;
                    break;
                case 254:
                    tableValue = 76;
                    break;
                default:
                    tableValue = 79;
            }

            int offset = tableValue;
            int evenKey = (seed & 255) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = (seed & '\uffff') >>> 8;
            oddKey -= offset;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate rolling keys, each advanced by the decoded character.
            for (int i = 0; i < chars.length; ++i) {
                int ch;
                if (i % 2 == 0) {
                    ch = chars[i];
                    ch ^= evenKey;
                    chars[i] = (char) ch;
                    ch = chars[i];
                    ch ^= evenKey >>> 3 | evenKey << 5;
                    evenKey = ch & 255;
                } else {
                    ch = chars[i];
                    ch ^= oddKey;
                    chars[i] = (char) ch;
                    ch = chars[i];
                    ch ^= oddKey >>> 3 | oddKey << 5;
                    oddKey = ch & 255;
                }
            }

            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }
}
