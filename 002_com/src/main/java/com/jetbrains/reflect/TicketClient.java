/*
 * Builds ping, obtain, prolong and release requests for a ticket server, sends them, and checks
 * the reply that comes back. Each request method XORs its long key with fixed constants to get a
 * set of seeds, resolves the Method for every step from an id and that key through ReflectionUtil,
 * and invokes it. A step either runs statically to compute a value or runs on the request object
 * to fill it in. The last step hands the uri, a send seed and the request to a resolved static
 * method, and its result is cast to the matching response type. sendRequest reads a response out
 * of a transport result and, for an OK reply, verifies its data and compares its leading number
 * with a stamp. Exception texts come from a string table that the static initializer unpacks once
 * and decodeString decodes on demand.
 */
package com.jetbrains.reflect;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.requests.ObtainTicketRequest;
import com.jetbrains.ls.requests.PingRequest;
import com.jetbrains.ls.requests.ProlongTicketRequest;
import com.jetbrains.ls.requests.ReleaseTicketRequest;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * This class is responsible for requesting the tickets and
 * for prolonging and releasing them. In addition to that clients may use it
 * for pinging the server.
 */
public class TicketClient extends ClientBase {

  /**
   * Holds the masked table entries filled by the static initializer, one per chunk; decodeString
   * indexes it by slot, so its length bounds the slots that can be decoded.
   */
  private static final String[] encodedStrings;
  /**
   * Cache of decoded entries, parallel to encodedStrings; a null slot means not yet decoded, and
   * once filled a slot is returned as is on every later call.
   */
  private static final String[] decodedStrings;

  static {
    // Splits the packed table into length-prefixed chunks and unmasks each one
    String[] strings = new String[3];
    // Number of chunks written so far; it is also the next free index in strings.
    int count = 0;
    String packed = "";
    // The loop ends once the read offset reaches this length.
    int packedLength = "".length();
    // Length of the first chunk; every later chunk length is read from the character that follows
    // the previous chunk.
    char chunkLength = 'K';
    // Starts at -1 so the increment at the top of the loop lands on 0 for the first chunk and, on
    // later passes, steps past the length character. Example: a first chunk of 5 reads indices 0
    // to 4, the offset becomes 5, the length character there is read, and the next pass starts
    // reading at 6.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Chooses one of seven masks by position, so the key stream repeats every seven
        // characters, and the first character of each chunk always uses the case 0 mask.
        switch (index % 7) {
          case 0:
            mask = 76;
            break;
          case 1:
            mask = 95;
            break;
          case 2:
            mask = 39;
            break;
          case 3:
            mask = 3;
            break;
          case 4:
            mask = 76;
            break;
          case 5:
            mask = 78;
            break;
          default:
            mask = 88;
            break;
        }
        // XOR is its own inverse, so the same combined mask both masks and unmasks a character at
        // a given position.
        chars[index] = (char) (chars[index] ^ (39 ^ mask));
        index++;
      } while (index < chars.length);
      // Each chunk is unmasked in place and stored in order; interning makes equal entries share
      // one instance.
      strings[count++] = new String(chars).intern();
      // Moves the offset onto the length character of the next chunk; when that position is past
      // the end, the table is complete.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    // The unmasked chunks are still encoded once more; decodeString finishes that step per entry
    // and caches the result in decodedStrings, which starts all null.
    encodedStrings = strings;
    decodedStrings = new String[3];
  }

  // Every step resolves its target from the key and invokes it reflectively
  public static PingResponse ping(String uri,
                                  String base64Key,
                                  Map packageHeaders,
                                  long key) throws LightweightException, IOException {
    // Any Throwable raised in the steps, checked or not, reaches the outer catch and is rethrown
    // unchanged by sneakyThrow.
    try {
      // The seeds are derived up front from one key; each step gets its own seed, so the same key
      // always yields the same set.
      long packedSeed = key ^ 0x2106B548D24EL;
      long firstValueSeed = key ^ 0x6580A0D1D891L;
      long secondValueSeed = key ^ 0x24AEBDA24042L;
      long thirdValueSeed = key ^ 0x3BB1CE6A0FB2L;
      long sendSeed = key ^ 0x1F938032E2A5L;
      PingRequest pingRequest = new PingRequest();
      // The first static step takes base64Key together with packedSeed; its result is the first
      // value set on the request.
      Object[] args = ReflectionUtil.packArgs(base64Key, packedSeed);
      Method method = ReflectionUtil.resolveMethod(-1313952873445044784L, key);
      Object value;
      try {
        // A null receiver is used here because the resolved method is static; invoke wraps any
        // exception thrown by the target.
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the target's own exception rather than
        // InvocationTargetException; every later step repeats this.
        throw e.getTargetException();
      }
      // The value from the previous step becomes the sole argument of the next one, which is
      // invoked on pingRequest to fill it in.
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(-1374127380164051278L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each of the three seeded values follows the same pair of steps: a static call on its seed
      // yields a value, which is then applied to pingRequest.
      args = ReflectionUtil.packArgs(firstValueSeed);
      method = ReflectionUtil.resolveMethod(-1374089028279764234L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(-1374002334244227390L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(secondValueSeed);
      method = ReflectionUtil.resolveMethod(-1373898387468609365L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(-1373832303376605974L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // base64Key itself is also applied to the request, in addition to the value derived from it
      // in the first step.
      args = ReflectionUtil.packArgs(base64Key);
      method = ReflectionUtil.resolveMethod(-1373749420459366014L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(thirdValueSeed);
      method = ReflectionUtil.resolveMethod(-1373701463021000342L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(-1373649094456918636L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A no-argument static step supplies the long stamp; the cast to Long fails with an
      // exception if the target returns another type, and unboxing fails on null.
      args = ReflectionUtil.emptyArgs();
      method = ReflectionUtil.resolveMethod(-1279706567558491129L, key);
      long timestamp;
      try {
        timestamp = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(timestamp);
      method = ReflectionUtil.resolveMethod(-1375843035534219253L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The caller's header map is applied after every other field, just before sending.
      args = ReflectionUtil.packArgs(packageHeaders);
      method = ReflectionUtil.resolveMethod(-1375767335494481688L, key);
      try {
        method.invoke(pingRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The send step gets the target uri, its own seed and the filled request; whatever it
      // returns is taken as the response.
      args = ReflectionUtil.packArgs(uri, sendSeed, pingRequest);
      method = ReflectionUtil.resolveMethod(-1375688474283490130L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A ClassCastException is raised here if the send step returns a different response type; a
      // null result passes through as null.
      return (PingResponse) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Unlike ping, the stamp is fetched first, and derivedKey and three string values are computed
   * before the request exists, because they are constructor arguments; only the fourth value and
   * the headers are set afterwards by resolved instance methods.
   */
  public static ObtainTicketResponse obtainTicket(String uri,
                                                  String base64Key,
                                                  int projectsLimit,
                                                  long key,
                                                  int ticketDuration,
                                                  boolean throwPSCE,
                                                  Map packageHeaders) throws LightweightException, IOException {
    try {
      long packedSeed = key ^ 0x2D3BB2C1AACDL;
      long firstValueSeed = key ^ 0x2893BA2B38C1L;
      long secondValueSeed = key ^ 0x69BDA758A012L;
      long thirdValueSeed = key ^ 0x49383214EED4L;
      long fourthValueSeed = key ^ 0x378CC9E37731L;
      long sendSeed = key ^ 0x13AE87BB9A26L;
      // Empty argument array for the no-argument stamp step.
      Object[] args = ReflectionUtil.emptyArgs();
      Method method = ReflectionUtil.resolveMethod(-7584451458490667900L, key);
      long timestamp;
      try {
        timestamp = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // derivedKey comes from base64Key and packedSeed and is later passed to the constructor
      // alongside the raw base64Key.
      args = ReflectionUtil.packArgs(base64Key, packedSeed);
      method = ReflectionUtil.resolveMethod(-7691889848222927533L, key);
      String derivedKey;
      try {
        derivedKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each value step returns a String, so a non-String result fails the cast here before the
      // request is built.
      args = ReflectionUtil.packArgs(firstValueSeed);
      method = ReflectionUtil.resolveMethod(-7751290279172579288L, key);
      String firstValue;
      try {
        firstValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(secondValueSeed);
      method = ReflectionUtil.resolveMethod(-7751454231141940619L, key);
      String secondValue;
      try {
        secondValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(thirdValueSeed);
      method = ReflectionUtil.resolveMethod(-7751848664029491893L, key);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Argument order must match the nine-argument constructor: stamp, base64Key, projectsLimit,
      // ticketDuration, throwPSCE, derivedKey, then the three computed values.
      ObtainTicketRequest obtainTicketRequest = new ObtainTicketRequest(timestamp,
                                                                        base64Key,
                                                                        projectsLimit,
                                                                        ticketDuration,
                                                                        throwPSCE,
                                                                        derivedKey,
                                                                        firstValue,
                                                                        secondValue,
                                                                        thirdValue);
      // The fourth seeded value is computed only after construction and applied through a resolved
      // instance method, as in ping.
      args = ReflectionUtil.packArgs(fourthValueSeed);
      method = ReflectionUtil.resolveMethod(-7751629607295806999L, key);
      Object value;
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(-7751577522251053801L, key);
      try {
        method.invoke(obtainTicketRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(packageHeaders);
      method = ReflectionUtil.resolveMethod(-7752024436742721429L, key);
      try {
        method.invoke(obtainTicketRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Sends the request with its own seed and returns the result cast to ObtainTicketResponse.
      args = ReflectionUtil.packArgs(uri, sendSeed, obtainTicketRequest);
      method = ReflectionUtil.resolveMethod(-7751927914577085395L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ObtainTicketResponse) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Follows the obtainTicket flow, but derivedKey is computed from ticketId rather than from
   * base64Key, and the constructor takes seven arguments.
   */
  public static ProlongTicketResponse prolongTicket(String uri,
                                                    String base64Key,
                                                    String ticketId,
                                                    long key,
                                                    Map packageHeaders) throws LightweightException,
                                                                               IOException {
    try {
      // This method's seeds use their own constants, so the same key gives different seeds here
      // than in the other request methods.
      long packedSeed = key ^ 0x6BD77DC6DB23L;
      long firstValueSeed = key ^ 0x6E7F752C492FL;
      long secondValueSeed = key ^ 0x2F51685FD1FCL;
      long thirdValueSeed = key ^ 0xFD4FD139F3AL;
      long fourthValueSeed = key ^ 0x716006E406DFL;
      long sendSeed = key ^ 0x554248BCEBC8L;
      Object[] args = ReflectionUtil.emptyArgs();
      Method method = ReflectionUtil.resolveMethod(-1778680536189952662L, key);
      long timestamp;
      try {
        timestamp = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ticketId is both the input to derivedKey and a constructor argument of its own.
      args = ReflectionUtil.packArgs(ticketId, packedSeed);
      method = ReflectionUtil.resolveMethod(-1968446856245918531L, key);
      String derivedKey;
      try {
        derivedKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(firstValueSeed);
      method = ReflectionUtil.resolveMethod(-1908501068040531514L, key);
      String firstValue;
      try {
        firstValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(secondValueSeed);
      method = ReflectionUtil.resolveMethod(-1908669040301083749L, key);
      String secondValue;
      try {
        secondValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(thirdValueSeed);
      method = ReflectionUtil.resolveMethod(-1907942555410432859L, key);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Argument order is stamp, base64Key, ticketId, derivedKey, then the three computed values.
      ProlongTicketRequest prolongTicketRequest = new ProlongTicketRequest(timestamp,
                                                                           base64Key,
                                                                           ticketId,
                                                                           derivedKey,
                                                                           firstValue,
                                                                           secondValue,
                                                                           thirdValue);
      // As in obtainTicket, the fourth value and the headers are applied only after the request is
      // constructed.
      args = ReflectionUtil.packArgs(fourthValueSeed);
      method = ReflectionUtil.resolveMethod(-1908704778410729465L, key);
      Object value;
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(-1908792056431135495L, key);
      try {
        method.invoke(prolongTicketRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(packageHeaders);
      method = ReflectionUtil.resolveMethod(-1908118643602226811L, key);
      try {
        method.invoke(prolongTicketRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The result is cast to ProlongTicketResponse.
      args = ReflectionUtil.packArgs(uri, sendSeed, prolongTicketRequest);
      method = ReflectionUtil.resolveMethod(-1907881033975083581L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ProlongTicketResponse) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Takes the key as its first parameter, unlike the other request methods, and has no base64Key;
   * derivedKey is computed from duration.
   */
  public static ReleaseTicketResponse releaseTicket(long key,
                                                    String uri,
                                                    String ticketId,
                                                    String duration,
                                                    Map packageHeaders) throws LightweightException,
                                                                               IOException {
    try {
      long packedSeed = key ^ 0x4B060F287202L;
      long firstValueSeed = key ^ 0x4EAE07C2E00EL;
      long secondValueSeed = key ^ 0xF801AB178DDL;
      long thirdValueSeed = key ^ 0x2F058FFD361BL;
      long fourthValueSeed = key ^ 0x51B1740AAFFEL;
      long sendSeed = key ^ 0x75933A5242E9L;
      // The stamp is fetched before any other value, as in the obtain and prolong flows.
      Object[] args = ReflectionUtil.emptyArgs();
      Method method = ReflectionUtil.resolveMethod(5652575708809114699L, key);
      long timestamp;
      try {
        timestamp = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // duration is both the input to derivedKey and the second constructor argument, in the place
      // where the other requests pass base64Key.
      args = ReflectionUtil.packArgs(duration, packedSeed);
      method = ReflectionUtil.resolveMethod(5588840496242159004L, key);
      String derivedKey;
      try {
        derivedKey = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(firstValueSeed);
      method = ReflectionUtil.resolveMethod(5522121995750422759L, key);
      String firstValue;
      try {
        firstValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(secondValueSeed);
      method = ReflectionUtil.resolveMethod(5522023714129959610L, key);
      String secondValue;
      try {
        secondValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(thirdValueSeed);
      method = ReflectionUtil.resolveMethod(5522680380605748612L, key);
      String thirdValue;
      try {
        thirdValue = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Argument order is stamp, duration, ticketId, derivedKey, then the three computed values.
      ReleaseTicketRequest releaseTicketRequest = new ReleaseTicketRequest(timestamp,
                                                                           duration,
                                                                           ticketId,
                                                                           derivedKey,
                                                                           firstValue,
                                                                           secondValue,
                                                                           thirdValue);
      // Computes the fourth value and sets it on the built request.
      args = ReflectionUtil.packArgs(fourthValueSeed);
      method = ReflectionUtil.resolveMethod(5522481647658879270L, key);
      Object value;
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionUtil.packArgs(value);
      method = ReflectionUtil.resolveMethod(5522463647407480280L, key);
      try {
        method.invoke(releaseTicketRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Headers are applied last, before sending.
      args = ReflectionUtil.packArgs(packageHeaders);
      method = ReflectionUtil.resolveMethod(5522575212998338724L, key);
      try {
        method.invoke(releaseTicketRequest, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Sends and casts the result to ReleaseTicketResponse.
      args = ReflectionUtil.packArgs(uri, sendSeed, releaseTicketRequest);
      method = ReflectionUtil.resolveMethod(5522812407713064162L, key);
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ReleaseTicketResponse) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Invokes a resolved transport step and reads the response from a resolved field of its result.
   * When the array from LightweightException.getPool() is null and the reply is OK, the response
   * data must be present, must pass verification against its signature, and must start with a
   * number, before the first colon, that is not below a freshly fetched stamp; otherwise a
   * LightweightException is thrown. Replies whose code is not OK are returned without these
   * checks.
   */
  @NotNull
  public static AbstractFloatingResponse sendRequest(String responseTransform,
                                                     long key,
                                                     AbstractRequest pingRequest) throws LightweightException, IOException {
    try {
      // Two seeds: one for the transport call and one for the verification call.
      long requestSeed = key ^ 0x6F1E6E26C181L;
      long verifySeed = key ^ 0x3E9A273CD2E1L;
      // This array is read once; its nullness selects the branches below.
      B[] pool = LightweightException.getPool();
      Object[] args = ReflectionUtil.packArgs(requestSeed, responseTransform, pingRequest);
      Method method = ReflectionUtil.resolveMethod(1030255519816344374L, key);
      Object result;
      try {
        result = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The response is read from a resolved field of the transport result; an object without that
      // field makes Field.get throw.
      AbstractFloatingResponse response = (AbstractFloatingResponse) ReflectionUtil.resolveField(928738937960334137L,
                                                                                                 key).get(result);
      // A non-null array returns the response at once, before any check.
      if (pool != null) {
        return response;
      }
      // Only OK replies go through data, signature and stamp checks; any other code is handed back
      // to the caller as is.
      if (response.getResponseCode() != ResponseCode.OK) {
        return response;
      }

      // Resolved instance step on the response that yields the data string checked below.
      args = ReflectionUtil.emptyArgs();
      method = ReflectionUtil.resolveMethod(1030316457886920689L, key);
      String data;
      try {
        data = (String) method.invoke(response, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (pool == null) {
        // An OK reply without data is rejected with a message from the string table.
        if (data == null) {
          throw passThrough(new LightweightException(decodeString(1379118540 - (char)(-16495), 1379118540 - (char)(-19261),
                                                                  (int)key)));
        }

        // Fetches the signature object that belongs to the response data.
        args = ReflectionUtil.emptyArgs();
        method = ReflectionUtil.resolveMethod(1030340554726183179L, key);
        Object signature;
        try {
          signature = method.invoke(response, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Verifies the response data before its stamp is trusted
        args = ReflectionUtil.packArgs(data, verifySeed, signature, new CipherProvider[0]);
        method = ReflectionUtil.resolveMethod(917543737342599167L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Reads the digits before the first ':' (char code 58). Data without a colon makes indexOf
      // return -1 and substring throw; a non-numeric prefix makes parseLong throw
      // NumberFormatException.
      long nonce = Long.parseLong(data.substring(0, data.indexOf(58)));
      // The stamp is fetched after verification, right before the comparison.
      args = ReflectionUtil.emptyArgs();
      method = ReflectionUtil.resolveMethod(907631711918225058L, key);
      long timestamp;
      try {
        timestamp = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Rejects data whose leading number is below the stamp. Example: data "500:abc" with a stamp
      // of 400 passes, while a stamp of 600 throws.
      if (nonce < timestamp) {
        throw passThrough(new LightweightException(decodeString(1379118540 - (char)(-16494),
                                                                -1379118540 - -(char)(-15407), (int)key)));
      }

      // Reached only after the data has been verified and its number has passed the stamp check.
      if (pool == null) {
        return response;
      }

      throw passThrough(new LightweightException(decodeString(1379118540 - (char)(-16495), 1379118540 - (char)(-19261),
                                                              (int)key)));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Picks one of two resolved static steps by comparing serverMessage with a string decoded from
   * the table: equal strings use the match seed, different ones use the mismatch seed, and the
   * step's String result is returned. A non-null array from LightweightException.getPool() returns
   * the decoded string itself instead.
   */
  public static String fetchValue(String serverMessage, long key) {
    try {
      // Each branch gets its own seed, so the two resolved steps never share an argument.
      long matchSeed = key ^ 0x168BB448CCDBL;
      long mismatchSeed = key ^ 0xCBCD01B77DAL;
      B[] pool = LightweightException.getPool();
      // Decoded through the table cache, so repeated calls reuse the same interned string.
      String localVersion = decodeString(1732876470 - (char)(-17949), -1732876470 - -(char)(-9319),
                                         (int)key);
      // Returns before any reflective call or comparison.
      if (pool != null) {
        return localVersion;
      }

      // A null serverMessage counts as a mismatch here, since equals returns false for null.
      if (!localVersion.equals(serverMessage)) {
        Object[] args = ReflectionUtil.packArgs(mismatchSeed);
        Method method = ReflectionUtil.resolveMethod(4513796392605622632L, key);
        try {
          return (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] args = ReflectionUtil.packArgs(matchSeed);
      Method method = ReflectionUtil.resolveMethod(4513865792683178852L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so throw sites can wrap a new exception in an expression.
   */
  private static Exception passThrough(Exception e) {
    return e;
  }

  // Decodes and caches one entry of the string table
  private static String decodeString(int id, int salt, int key) {
    // Combines id, key and a constant and keeps the low 16 bits as the table slot; the result must
    // fall inside the table, or the array access throws.
    int slot = (id ^ key ^ 0xffffe36b) & 0xffff;
    // Decodes once per slot; later calls return the cached string even when they pass a different
    // salt.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character selects one value from a fixed 256-entry
      // table; that value is subtracted from both starting keys.
      switch (chars[0] & 0xff) {
        case 0: shift = 71; break;
        case 1: shift = 64; break;
        case 2: shift = 212; break;
        case 3: shift = 2; break;
        case 4: shift = 239; break;
        case 5: shift = 62; break;
        case 6: shift = 237; break;
        case 7: shift = 199; break;
        case 8: shift = 38; break;
        case 9: shift = 140; break;
        case 10: shift = 151; break;
        case 11: shift = 78; break;
        case 12: shift = 207; break;
        case 13: shift = 69; break;
        case 14: shift = 168; break;
        case 15: shift = 7; break;
        case 16: shift = 190; break;
        case 17: shift = 214; break;
        case 18: shift = 244; break;
        case 19: shift = 208; break;
        case 20: shift = 127; break;
        case 21: shift = 106; break;
        case 22: shift = 98; break;
        case 23: shift = 234; break;
        case 24: shift = 134; break;
        case 25: shift = 19; break;
        case 26: shift = 135; break;
        case 27: shift = 153; break;
        case 28: shift = 233; break;
        case 29: shift = 178; break;
        case 30: shift = 4; break;
        case 31: shift = 181; break;
        case 32: shift = 156; break;
        case 33: shift = 136; break;
        case 34: shift = 213; break;
        case 35: shift = 104; break;
        case 36: shift = 93; break;
        case 37: shift = 195; break;
        case 38: shift = 9; break;
        case 39: shift = 8; break;
        case 40: shift = 83; break;
        case 41: shift = 40; break;
        case 42: shift = 55; break;
        case 43: shift = 216; break;
        case 44: shift = 172; break;
        case 45: shift = 95; break;
        case 46: shift = 242; break;
        case 47: shift = 67; break;
        case 48: shift = 246; break;
        case 49: shift = 222; break;
        case 50: shift = 130; break;
        case 51: shift = 217; break;
        case 52: shift = 146; break;
        case 53: shift = 105; break;
        case 54: shift = 111; break;
        case 55: shift = 121; break;
        case 56: shift = 129; break;
        case 57: shift = 150; break;
        case 58: shift = 18; break;
        case 59: shift = 37; break;
        case 60: shift = 158; break;
        case 61: shift = 28; break;
        case 62: shift = 192; break;
        case 63: shift = 29; break;
        case 64: shift = 132; break;
        case 65: shift = 99; break;
        case 66: shift = 1; break;
        case 67: shift = 116; break;
        case 68: shift = 138; break;
        case 69: shift = 63; break;
        case 70: shift = 205; break;
        case 71: shift = 101; break;
        case 72: shift = 77; break;
        case 73: shift = 241; break;
        case 74: shift = 228; break;
        case 75: shift = 223; break;
        case 76: shift = 200; break;
        case 77: shift = 117; break;
        case 78: shift = 33; break;
        case 79: shift = 66; break;
        case 80: shift = 236; break;
        case 81: shift = 252; break;
        case 82: shift = 72; break;
        case 83: shift = 238; break;
        case 84: shift = 115; break;
        case 85: shift = 122; break;
        case 86: shift = 10; break;
        case 87: shift = 179; break;
        case 88: shift = 0; break;
        case 89: shift = 142; break;
        case 90: shift = 97; break;
        case 91: shift = 24; break;
        case 92: shift = 161; break;
        case 93: shift = 75; break;
        case 94: shift = 49; break;
        case 95: shift = 191; break;
        case 96: shift = 90; break;
        case 97: shift = 43; break;
        case 98: shift = 204; break;
        case 99: shift = 16; break;
        case 100: shift = 147; break;
        case 101: shift = 203; break;
        case 102: shift = 220; break;
        case 103: shift = 211; break;
        case 104: shift = 160; break;
        case 105: shift = 114; break;
        case 106: shift = 253; break;
        case 107: shift = 51; break;
        case 108: shift = 119; break;
        case 109: shift = 120; break;
        case 110: shift = 50; break;
        case 111: shift = 149; break;
        case 112: shift = 128; break;
        case 113: shift = 196; break;
        case 114: shift = 137; break;
        case 115: shift = 185; break;
        case 116: shift = 157; break;
        case 117: shift = 108; break;
        case 118: shift = 59; break;
        case 119: shift = 35; break;
        case 120: shift = 107; break;
        case 121: shift = 209; break;
        case 122: shift = 124; break;
        case 123: shift = 60; break;
        case 124: shift = 249; break;
        case 125: shift = 164; break;
        case 126: shift = 86; break;
        case 127: shift = 210; break;
        case 128: shift = 56; break;
        case 129: shift = 218; break;
        case 130: shift = 39; break;
        case 131: shift = 57; break;
        case 132: shift = 91; break;
        case 133: shift = 26; break;
        case 134: shift = 30; break;
        case 135: shift = 154; break;
        case 136: shift = 65; break;
        case 137: shift = 118; break;
        case 138: shift = 34; break;
        case 139: shift = 73; break;
        case 140: shift = 20; break;
        case 141: shift = 131; break;
        case 142: shift = 152; break;
        case 143: shift = 88; break;
        case 144: shift = 100; break;
        case 145: shift = 173; break;
        case 146: shift = 27; break;
        case 147: shift = 76; break;
        case 148: shift = 245; break;
        case 149: shift = 89; break;
        case 150: shift = 15; break;
        case 151: shift = 187; break;
        case 152: shift = 123; break;
        case 153: shift = 44; break;
        case 154: shift = 175; break;
        case 155: shift = 92; break;
        case 156: shift = 5; break;
        case 157: shift = 240; break;
        case 158: shift = 159; break;
        case 159: shift = 79; break;
        case 160: shift = 232; break;
        case 161: shift = 230; break;
        case 162: shift = 81; break;
        case 163: shift = 197; break;
        case 164: shift = 22; break;
        case 165: shift = 177; break;
        case 166: shift = 48; break;
        case 167: shift = 82; break;
        case 168: shift = 110; break;
        case 169: shift = 58; break;
        case 170: shift = 180; break;
        case 171: shift = 224; break;
        case 172: shift = 182; break;
        case 173: shift = 183; break;
        case 174: shift = 221; break;
        case 175: shift = 94; break;
        case 176: shift = 21; break;
        case 177: shift = 198; break;
        case 178: shift = 202; break;
        case 179: shift = 169; break;
        case 180: shift = 250; break;
        case 181: shift = 225; break;
        case 182: shift = 145; break;
        case 183: shift = 148; break;
        case 184: shift = 13; break;
        case 185: shift = 189; break;
        case 186: shift = 251; break;
        case 187: shift = 141; break;
        case 188: shift = 126; break;
        case 189: shift = 162; break;
        case 190: shift = 12; break;
        case 191: shift = 201; break;
        case 192: shift = 194; break;
        case 193: shift = 84; break;
        case 194: shift = 31; break;
        case 195: shift = 206; break;
        case 196: shift = 3; break;
        case 197: shift = 255; break;
        case 198: shift = 14; break;
        case 199: shift = 186; break;
        case 200: shift = 254; break;
        case 201: shift = 166; break;
        case 202: shift = 103; break;
        case 203: shift = 219; break;
        case 204: shift = 17; break;
        case 205: shift = 193; break;
        case 206: shift = 85; break;
        case 207: shift = 243; break;
        case 208: shift = 144; break;
        case 209: shift = 46; break;
        case 210: shift = 163; break;
        case 211: shift = 171; break;
        case 212: shift = 68; break;
        case 213: shift = 227; break;
        case 214: shift = 155; break;
        case 215: shift = 11; break;
        case 216: shift = 32; break;
        case 217: shift = 133; break;
        case 218: shift = 174; break;
        case 219: shift = 45; break;
        case 220: shift = 184; break;
        case 221: shift = 54; break;
        case 222: shift = 25; break;
        case 223: shift = 226; break;
        case 224: shift = 170; break;
        case 225: shift = 36; break;
        case 226: shift = 125; break;
        case 227: shift = 113; break;
        case 228: shift = 23; break;
        case 229: shift = 215; break;
        case 230: shift = 167; break;
        case 231: shift = 96; break;
        case 232: shift = 41; break;
        case 233: shift = 109; break;
        case 234: shift = 235; break;
        case 235: shift = 42; break;
        case 236: shift = 87; break;
        case 237: shift = 52; break;
        case 238: shift = 229; break;
        case 239: shift = 139; break;
        case 240: shift = 188; break;
        case 241: shift = 80; break;
        case 242: shift = 61; break;
        case 243: shift = 102; break;
        case 244: shift = 70; break;
        case 245: shift = 165; break;
        case 246: shift = 112; break;
        case 247: shift = 231; break;
        case 248: shift = 74; break;
        case 249: shift = 176; break;
        case 250: shift = 247; break;
        case 251: shift = 6; break;
        case 252: shift = 53; break;
        case 253: shift = 143; break;
        case 254: shift = 47; break;
        default: shift = 248; break;
      }
      // salt and key together supply both starting keys: the low byte for even positions and the
      // next byte for odd ones.
      int mixed = salt ^ key;
      // Subtraction can go negative, so 256 is added back to keep the key within 0 to 255.
      // Example: a low byte of 10 with a shift of 20 gives -10, which becomes 246.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Same wrap for the odd key, taken from bits 8 to 15 of the mixed value.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use two separate key streams, and each stream starts from its own
      // byte.
      for (int index = 0; index < chars.length; index++) {
        char c = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (c ^ evenKey);
          // The key is rotated right by 3 within 8 bits and then XORed with the decoded character,
          // so every later key depends on the text already decoded. Example: key 1 becomes 32
          // after the rotation, and then 32 XOR the decoded character.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          // Odd positions follow the same rule with their own key, independent of the even stream.
          chars[index] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Interning makes equal decoded strings share one instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * The type parameter is inferred as RuntimeException at each call site, so any Throwable,
   * checked ones included, is rethrown unwrapped without a throws clause; the return type only
   * lets callers write throw sneakyThrow(...), since the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
