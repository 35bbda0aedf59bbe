package com.jetbrains.codeWithMe.certpath;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rd.platform.codeWithMe.clientstate.CodeWithMeGuards;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the encoded inputs that buildPath reads through reflected field lookups; its instance
 * fields are final, and the two string tables are static and shared by every instance.
 */
public class CertPathBuilder {

  /**
   * Fully qualified class name, assigned in the static initializer.
   */
  public static final String NAME;

  /**
   * Simple class name, assigned alongside NAME in the static initializer.
   */
  public static final String TAG;

  /**
   * Encoded byte chunks handed to the constructor; the reference is kept as given, so later
   * changes to the caller's collection are seen through this field.
   */
  private final Collection<byte[]> chunks;

  /**
   * Flag passed to the constructor, fixed for the lifetime of the instance.
   */
  private final boolean revocationEnabled;

  /**
   * Source table for decodeString; each entry is decoded at most once per slot, at the index
   * decodeString derives from its arguments.
   */
  private static final String[] encodedStrings;

  /**
   * Per-index memo paired with encodedStrings; a slot stays null until its string is first
   * decoded, so it needs at least as many slots as encodedStrings.
   */
  private static final String[] decodedCache;

  // Neither piece carried the string table's data or the names' values: the table stands empty.
  static {
    encodedStrings = new String[0];
    decodedCache = new String[0];
    NAME = CertPathBuilder.class.getName();
    TAG = CertPathBuilder.class.getSimpleName();
  }

  /**
   * Stores both arguments as they are; no null check is made here, so a null collection is only
   * noticed where it is later read.
   */
  public CertPathBuilder(Collection<byte[]> chunks, boolean revocationEnabled) {
    this.chunks = chunks;
    this.revocationEnabled = revocationEnabled;
  }

  /**
   * Returns a CertPathResult pairing the parsed end-entity certificate with the built path, or
   * throws CertPathException for every failure. eeChunk is the encoded end-entity certificate and
   * intermediateChunks holds encoded candidates for the middle of the path;
   * noIntermediateCertificates chooses between checking the end-entity dates against the current
   * time and building as of its start date.
   */
  @NotNull
  public final CertPathResult buildPath(byte[] eeChunk, Collection<byte[]> intermediateChunks, boolean noIntermediateCertificates) throws CertPathException {
    // Narrowed to int as the offset of every decodeString call here, and passed whole as the
    // second argument of each ReflectionHelper lookup.
    long key = 18147044788507L;
    // Read once at entry, so every later flowState test sees the same value; when it is 0 all
    // anchors are read and the date, subject and CRL checks run as described, while other values
    // cut those loops short.
    int flowState = CertPathResult.state();
    try {
      // The static method resolved here returns the CertificateFactory used for all later parsing;
      // its single argument is a decoded string.
      Object[] factoryArgs = ReflectionHelper.args(decodeString(807915480 + (char) -3238, 808046550 - (char) -1974, (int) key));
      Method createFactory = ReflectionHelper.method(-8483384278166877613L, key);
      CertificateFactory certificateFactory;
      try {
        certificateFactory = (CertificateFactory) createFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A byte-array field of this instance is read as one stream; the resolved factory method
      // yields a collection whose elements the final loop treats as CRL objects.
      Object[] crlArgs = ReflectionHelper.args(new ByteArrayInputStream((byte[]) ReflectionHelper.field(-8215819212640905324L, key).get(this)));
      Method readCrls = ReflectionHelper.method(-8468129351618484471L, key);
      Collection crls;
      try {
        crls = (Collection) readCrls.invoke(certificateFactory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The end-entity bytes are parsed with the same factory; if the result is not an
      // X509Certificate, the cast below throws ClassCastException, which the outer catch wraps.
      Object[] eeArgs = ReflectionHelper.args(new ByteArrayInputStream(eeChunk));
      Method readEeCertificate = ReflectionHelper.method(-8468101227191435443L, key);
      Object eeObject;
      try {
        eeObject = readEeCertificate.invoke(certificateFactory, eeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate eeCertificate = (X509Certificate) eeObject;
      // A set keyed by Certificate equality, which compares encoded forms, so a certificate
      // supplied twice yields a single trust anchor.
      Set<X509Certificate> trustedCertificates = new HashSet<>();
      // Each chunk of this instance's collection field is parsed on its own as one certificate.
      for (byte[] trustedChunk : (Collection<byte[]>) ReflectionHelper.field(-8215708224209088862L, key).get(this)) {
        Object[] trustedArgs = ReflectionHelper.args(new ByteArrayInputStream(trustedChunk));
        Method readTrusted = ReflectionHelper.method(-8468101227191435443L, key);
        Object trustedObject;
        try {
          trustedObject = readTrusted.invoke(certificateFactory, trustedArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        trustedCertificates.add((X509Certificate) trustedObject);
        // With a nonzero flowState only the first anchor is read before the loop stops.
        if (flowState != 0) {
          CodeWithMeGuards.mark("jsLzP");
          break;
        }
      }
      // The selector receives the end-entity certificate through the resolved method;
      // PKIXBuilderParameters uses this selector to pick the target the path must end at.
      X509CertSelector certSelector = new X509CertSelector();
      Object[] selectorArgs = ReflectionHelper.args(eeCertificate);
      Method selectCertificate = ReflectionHelper.method(-8468030539192703624L, key);
      try {
        selectCertificate.invoke(certSelector, selectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each anchor is built without name constraints; an empty anchor set makes this constructor
      // throw InvalidAlgorithmParameterException, which the outer catch wraps into a
      // CertPathException.
      PKIXBuilderParameters builderParameters = new PKIXBuilderParameters(trustedCertificates.stream()
          .map(trustedCertificate -> new TrustAnchor(trustedCertificate, null)).collect(Collectors.toSet()), certSelector);
      // On every route taken when flowState is 0 this ends as intermediateChunks.isEmpty(); the
      // end-date comparison below only writes it in passing.
      boolean endEntityOnly;
      datesDone: {
        listReady: {
          checkDates: {
            revocationSet: {
              CertPathException failure;
              try {
                // The resolved setter on the builder parameters is called with false before any
                // date handling.
                Object[] revocationArgs = ReflectionHelper.args(false);
                Method setRevocation = ReflectionHelper.method(-8467919838741303291L, key);
                try {
                  setRevocation.invoke(builderParameters, revocationArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flowState != 0) {
                  break revocationSet;
                }
                try {
                  // Taken only when intermediates are expected; after the date is set, the break
                  // leads, with flowState 0, straight to the endEntityOnly assignment, so the
                  // current-time checks never run on this route.
                  if (!noIntermediateCertificates) {
                    // validate as of the certificate's start date instead of now
                    Object[] startArgs = ReflectionHelper.noArgs();
                    Method readStart = ReflectionHelper.method(-8499033111300491505L, key);
                    Object start;
                    try {
                      start = readStart.invoke(eeCertificate, startArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] dateArgs = ReflectionHelper.args(start);
                    Method setDate = ReflectionHelper.method(-8468386873381558890L, key);
                    try {
                      setDate.invoke(builderParameters, dateArgs);
                      break revocationSet;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // With noIntermediateCertificates set, control falls through to the comparison
                  // of the end-entity dates with the current time.
                  break checkDates;
                } catch (CertPathException e) {
                  failure = e;
                }
              } catch (CertPathException e) {
                try {
                  throw asException(e);
                } catch (CertPathException wrapped) {
                  failure = wrapped;
                }
              }
              // Reached only through the catches above; asException returns its argument, so the
              // original CertPathException is rethrown.
              throw asException(failure);
            }
            if (flowState == 0) {
              break listReady;
            }
          }
          // Taken once so that the start and end comparisons both use the same instant.
          Date curTime = new Date();
          Date checkedDate;
          endRead: {
            readEnd: {
              CertPathException failure;
              startFailed: {
                CertPathException startFailure;
                startRethrow: {
                  CertPathException readFailure;
                  try {
                    Object[] startArgs = ReflectionHelper.noArgs();
                    Method readStart = ReflectionHelper.method(-8499033111300491505L, key);
                    try {
                      // The start date is read here only to test it for null; a null start skips
                      // the comparison against it and goes straight to the end-date read.
                      checkedDate = (Date) readStart.invoke(eeCertificate, startArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (flowState != 0) {
                      break endRead;
                    }
                    try {
                      if (checkedDate != null) {
                        try {
                          // From here on checkedDate holds the current time rather than the start
                          // date.
                          checkedDate = curTime;
                          if (flowState == 0) {
                            try {
                              Object[] notBeforeArgs = ReflectionHelper.noArgs();
                              Method readNotBefore = ReflectionHelper.method(-8499033111300491505L, key);
                              Date eeNotBefore;
                              try {
                                eeNotBefore = (Date) readNotBefore.invoke(eeCertificate, notBeforeArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              // Example: with a start date one day after the current time, now is
                              // before it and the build is rejected; a start date equal to now
                              // passes, since before is strict.
                              if (checkedDate.before(eeNotBefore)) {
                                throw new CertPathException(decodeString(807915480 + (char) -3237,
                                    -807915480 + -(char) -20175, (int) key));
                              }
                              // Passing the start comparison leads to the end-date read below.
                              break readEnd;
                            } catch (CertPathException e) {
                              failure = e;
                              break startFailed;
                            }
                          }
                          break endRead;
                        } catch (CertPathException e) {
                          startFailure = e;
                          break startRethrow;
                        }
                      }
                      break readEnd;
                    } catch (CertPathException e) {
                      readFailure = e;
                    }
                  } catch (CertPathException e) {
                    try {
                      throw asException(e);
                    } catch (CertPathException wrapped) {
                      readFailure = wrapped;
                    }
                  }
                  try {
                    throw asException(readFailure);
                  } catch (CertPathException wrapped) {
                    startFailure = wrapped;
                  }
                }
                try {
                  throw asException(startFailure);
                } catch (CertPathException wrapped) {
                  failure = wrapped;
                }
              }
              // Failures gathered by the nested catches all leave the date check through this
              // single throw.
              throw asException(failure);
            }
            // The end date is read through its own resolved method; a null result skips the end
            // comparison altogether.
            Object[] endArgs = ReflectionHelper.noArgs();
            Method readNotAfter = ReflectionHelper.method(-8498979228192446033L, key);
            try {
              checkedDate = (Date) readNotAfter.invoke(eeCertificate, endArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (flowState == 0) {
            if (checkedDate == null) {
              break listReady;
            }
            // Swaps the end date for the current time, which is then compared with a fresh read of
            // the end date.
            checkedDate = curTime;
          }
          CertPathException failure;
          try {
            Object[] notAfterArgs = ReflectionHelper.noArgs();
            Method readNotAfter = ReflectionHelper.method(-8498979228192446033L, key);
            Date eeNotAfter;
            try {
              eeNotAfter = (Date) readNotAfter.invoke(eeCertificate, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // True only while now is strictly before the end date; for example an end date of noon
            // and a current time of exactly noon gives false and fails the build.
            endEntityOnly = checkedDate.before(eeNotAfter);
            if (flowState != 0) {
              break datesDone;
            }
            try {
              if (!endEntityOnly) {
                // Raised when the end-entity certificate's end date has been reached or passed.
                throw new CertPathException(decodeString(807915480 + (char) -3228, 808046550 - (char) -10110, (int) key));
              }
              break listReady;
            } catch (CertPathException e) {
              failure = e;
            }
          } catch (CertPathException e) {
            try {
              throw asException(e);
            } catch (CertPathException wrapped) {
              failure = wrapped;
            }
          }
          throw asException(failure);
        }
        // True when no intermediate chunks were supplied, which narrows the store below to the
        // end-entity certificate alone.
        endEntityOnly = intermediateChunks.isEmpty();
      }
      Set<Certificate> systemCerts;
      certificatesReady: {
        if (endEntityOnly) {
          // An immutable single-element set; nothing is added to it afterwards, which the CRL loop
          // relies on only for reading.
          systemCerts = Collections.singleton(eeCertificate);
          if (flowState == 0) {
            break certificatesReady;
          }
        }
        systemCerts = new HashSet<>();
        systemCerts.add(eeCertificate);
        // The end-entity certificate is always in the set; intermediates are parsed one chunk at a
        // time with the shared factory, and duplicate encodings collapse into one entry.
        for (byte[] certChunk : intermediateChunks) {
          Object[] certArgs = ReflectionHelper.args(new ByteArrayInputStream(certChunk));
          Method readCert = ReflectionHelper.method(-8468101227191435443L, key);
          Certificate cert;
          try {
            cert = (Certificate) readCert.invoke(certificateFactory, certArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // trust anchors are not added to the store
          boolean trusted = trustedCertificates.contains(cert);
          // With flowState 0 every non-anchor intermediate is kept; with a nonzero value the loop
          // stops after the first chunk without adding it.
          if (flowState == 0 && !trusted) {
            systemCerts.add(cert);
          }
          if (flowState != 0) {
            break;
          }
        }
      }
      // The store parameters wrap systemCerts itself, the same set the CRL loop at the end checks.
      CollectionCertStoreParameters certStoreParameters = new CollectionCertStoreParameters(systemCerts);
      CertStoreCollectionSpi storeSpi = new CertStoreCollectionSpi(certStoreParameters);
      // The collection store is wrapped with this instance, the Bouncy Castle provider held in a
      // static field and a decoded name, then handed to the builder parameters through the
      // resolved method.
      Object[] storeArgs = ReflectionHelper.args(new CertStoreProvider(this, storeSpi, (BouncyCastleProvider) ReflectionHelper.field(-8216187761967852278L, key).get(null),
          decodeString(807915480 + (char) -3227, -808046550 - -(char) -11319, (int) key), certStoreParameters));
      Method addCertStore = ReflectionHelper.method(-8468360696116964591L, key);
      try {
        addCertStore.invoke(builderParameters, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Builder and validator engines are created fresh on each call, each wrapped with this
      // instance, the same static provider and its own decoded name.
      PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
      PkixBuilderProvider partialBuilder = new PkixBuilderProvider(this, builderSpi, (BouncyCastleProvider) ReflectionHelper.field(-8216187761967852278L, key).get(null),
          decodeString(807915480 + (char) -3226, 808046550 - (char) -1573, (int) key));
      PKIXCertPathValidatorSpi validatorSpi = new PKIXCertPathValidatorSpi();
      PkixValidatorProvider commonValidator = new PkixValidatorProvider(this, validatorSpi, (BouncyCastleProvider) ReflectionHelper.field(-8216187761967852278L, key).get(null),
          decodeString(807915480 + (char) -3225, 807915480 + (char) -5009, (int) key));
      Object[] buildArgs = ReflectionHelper.args(builderParameters);
      // The resolved build method runs on the wrapped builder with the parameters prepared above;
      // the CertPath is then read from its result.
      Method build = ReflectionHelper.method(-8468298940753709765L, key);
      Object buildResult;
      try {
        buildResult = build.invoke(partialBuilder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pathArgs = ReflectionHelper.noArgs();
      Method readPath = ReflectionHelper.method(-8468237402909984429L, key);
      CertPath certPath;
      try {
        certPath = (CertPath) readPath.invoke(buildResult, pathArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CertPathException failure;
      pathFailed: {
        pathMissing: {
          try {
            // A null path, like a null validation result below, leads to the failure thrown at the
            // end of this block.
            if (certPath == null) {
              break pathMissing;
            }
            try {
              // The built path is validated again with the same parameters, so the anchors,
              // target, date and store used for building also govern validation.
              Object[] validateArgs = ReflectionHelper.args(certPath, builderParameters);
              Method validate = ReflectionHelper.method(-8468714751970999059L, key);
              CertPathValidatorResult validatorResult;
              try {
                validatorResult = (CertPathValidatorResult) validate.invoke(commonValidator, validateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (validatorResult == null) {
                break pathMissing;
              }
            } catch (CertPathException e) {
              failure = e;
              break pathFailed;
            }
          } catch (CertPathException e) {
            try {
              throw asException(e);
            } catch (CertPathException wrapped) {
              failure = wrapped;
              break pathFailed;
            }
          }
          subjectChecked: {
            // A boolean field of this instance decides whether the subject check runs; when it is
            // false the code goes straight to the CRL loop.
            boolean checkSubject = ReflectionHelper.field(-8216132803914156505L, key).getBoolean(this);
            if (flowState == 0) {
              if (!checkSubject) {
                break subjectChecked;
              }
              // The search starts as not found; only a matching common name can set it to true.
              checkSubject = false;
            }
            // a signing CA in the path must carry the expected common name
            boolean foundCorrectSubject = checkSubject;
            Object[] certificatesArgs = ReflectionHelper.noArgs();
            Method readCertificates = ReflectionHelper.method(-8499357009511092918L, key);
            List certificates;
            try {
              certificates = (List) readCertificates.invoke(certPath, certificatesArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Iterator certificateIterator = certificates.iterator();
            // Each pass of the outer loop handles one certificate of the path; once none remain,
            // the result of the name search decides whether the build fails.
            certificateLoop: while (true) {
              int hasMoreCertificates = certificateIterator.hasNext() ? 1 : 0;
              nextCertificate: while (true) {
                boolean subjectAccepted;
                checkResult: {
                  if (hasMoreCertificates != 0) {
                    Certificate cert = (Certificate) certificateIterator.next();
                    certificateDone: {
                      Certificate candidate;
                      castReady: {
                        typeChecked: {
                          candidate = cert;
                          if (flowState != 0) {
                            break castReady;
                          }
                          // Entries that are not X.509 certificates are skipped without touching
                          // the search state.
                          subjectAccepted = candidate instanceof X509Certificate;
                          if (flowState == 0) {
                            if (subjectAccepted) {
                              break typeChecked;
                            }
                            break certificateDone;
                          }
                          break checkResult;
                        }
                        candidate = cert;
                      }
                      X509Certificate x509Cert = (X509Certificate) candidate;
                      Object[] keyUsageArgs = ReflectionHelper.noArgs();
                      Method readKeyUsage = ReflectionHelper.method(-8499305689039422826L, key);
                      boolean[] keyUsage;
                      try {
                        keyUsage = (boolean[]) readKeyUsage.invoke(x509Cert, keyUsageArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int certSign;
                      keyUsageRead: {
                        keyUsageMissing: {
                          // A null key-usage array counts as an unset flag, which skips the name
                          // check for this certificate.
                          if (flowState == 0 && keyUsage == null) {
                            break keyUsageMissing;
                          }
                          // Only the flag at index 5 of the key-usage array is consulted.
                          certSign = keyUsage[5] ? 1 : 0;
                          if (flowState != 0) {
                            break keyUsageRead;
                          }
                          if (certSign != 0) {
                            certSign = 1;
                            break keyUsageRead;
                          }
                        }
                        certSign = 0;
                      }
                      Object[] constraintArgs = ReflectionHelper.noArgs();
                      Method readConstraints = ReflectionHelper.method(-8499209324707577974L, key);
                      int constraint;
                      try {
                        constraint = (Integer) readConstraints.invoke(x509Cert, constraintArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // A certificate reaches the name check only when the index-5 flag is set and
                      // the integer just read is zero or more; for example flag set with -1 skips
                      // it, flag set with 0 checks it.
                      int caCheck = certSign;
                      if (flowState == 0) {
                        if (caCheck == 0) {
                          break certificateDone;
                        }
                        caCheck = constraint;
                      }
                      if (caCheck >= 0) {
                        Object[] subjectArgs = ReflectionHelper.noArgs();
                        Method readSubject = ReflectionHelper.method(-8499169221129267590L, key);
                        X500Principal subject;
                        try {
                          subject = (X500Principal) readSubject.invoke(x509Cert, subjectArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // The subject is re-parsed from its encoded form into a Bouncy Castle
                        // X500Name through two resolved static methods, and the RDNs for the
                        // common-name attribute type are then fetched from it.
                        Object[] encodedArgs = ReflectionHelper.args(subject.getEncoded());
                        Method parseEncoded = ReflectionHelper.method(-8501881581710943896L, key);
                        Object parsedSubject;
                        try {
                          parsedSubject = parseEncoded.invoke(null, encodedArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] nameArgs = ReflectionHelper.args(parsedSubject);
                        Method toName = ReflectionHelper.method(-8501811151978018865L, key);
                        X500Name subjectName;
                        try {
                          subjectName = (X500Name) toName.invoke(null, nameArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] rdnArgs = ReflectionHelper.args(BCStyle.CN);
                        Method readRdns = ReflectionHelper.method(-8501756353851082990L, key);
                        RDN[] rdns;
                        try {
                          rdns = (RDN[]) readRdns.invoke(subjectName, rdnArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // Walks every common-name RDN and each attribute inside it; position first
                        // bounds the RDN loop and is then reused as a type flag, which does not
                        // disturb the loop because each rdnLoop pass resets it from rdnIndex.
                        int rdnCount = rdns.length;
                        int rdnIndex = 0;
                        rdnLoop: while (true) {
                          int position = rdnIndex;
                          rdnBody: while (position < rdnCount) {
                            RDN rdn = rdns[rdnIndex];
                            Object[] valuesArgs = ReflectionHelper.noArgs();
                            Method readValues = ReflectionHelper.method(-8501728064626699341L, key);
                            AttributeTypeAndValue[] vals;
                            try {
                              vals = (AttributeTypeAndValue[]) readValues.invoke(rdn, valuesArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            int valueCount = vals.length;
                            // Zeroing the certificate counter here only seeds valueIndex at 0; the
                            // outer loop re-reads hasNext before handling the next certificate.
                            hasMoreCertificates = 0;
                            if (flowState != 0) {
                              continue nextCertificate;
                            }
                            int valueIndex = hasMoreCertificates;
                            while (valueIndex < valueCount) {
                              AttributeTypeAndValue val = vals[valueIndex];
                              Object[] valueArgs = ReflectionHelper.noArgs();
                              Method readValue = ReflectionHelper.method(-8502180548335825835L, key);
                              ASN1Encodable encodable;
                              try {
                                encodable = (ASN1Encodable) readValue.invoke(val, valueArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              valueDone: {
                                if (flowState != 0) {
                                  break valueDone;
                                }
                                // Only string-typed values are compared; any other encodable
                                // leaves the search state unchanged.
                                position = encodable instanceof ASN1String ? 1 : 0;
                                if (flowState != 0) {
                                  continue rdnBody;
                                }
                                matchDone: {
                                  boolean equals;
                                  matchResult: {
                                    matched: {
                                      CertPathException matchFailure;
                                      try {
                                        if (position == 0) {
                                          break matchDone;
                                        }
                                        try {
                                          // The expected common name comes from the decoded string
                                          // table.
                                          String dName = decodeString(807915480 + (char) -3231,
                                              807915480 + (char) -7936, (int) key);
                                          ASN1String asn1String = (ASN1String) encodable;
                                          Object[] stringArgs = ReflectionHelper.noArgs();
                                          Method readString = ReflectionHelper.method(-8502128074788175911L, key);
                                          String value;
                                          try {
                                            value = (String) readString.invoke(asn1String, stringArgs);
                                          } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                          }
                                          // Exact, case-sensitive comparison; a mismatch leaves
                                          // foundCorrectSubject as it was, so a single match in
                                          // any qualifying certificate of the path is enough.
                                          equals = dName.equals(value);
                                          if (flowState == 0) {
                                            if (equals) {
                                              break matched;
                                            }
                                            break matchDone;
                                          }
                                          break matchResult;
                                        } catch (CertPathException e) {
                                          matchFailure = e;
                                        }
                                      } catch (CertPathException e) {
                                        try {
                                          throw asException(e);
                                        } catch (CertPathException wrapped) {
                                          matchFailure = wrapped;
                                        }
                                      }
                                      throw asException(matchFailure);
                                    }
                                    equals = true;
                                  }
                                  foundCorrectSubject = equals;
                                }
                                valueIndex++;
                              }
                              if (flowState != 0) {
                                break;
                              }
                            }
                            rdnIndex++;
                            if (flowState != 0) {
                              break;
                            }
                            continue rdnLoop;
                          }
                          break;
                        }
                      }
                    }
                    if (flowState == 0) {
                      // Ends handling of this certificate; the outer loop then tests whether
                      // another one follows.
                      break;
                    }
                  }
                  subjectAccepted = foundCorrectSubject;
                }
                try {
                  // Fails the build when no certificate in the path carried the expected name,
                  // including a path with no certificate that passed the index-5 and integer
                  // tests.
                  if (!subjectAccepted) {
                    throw new CertPathException(decodeString(807915480 + (char) -3230, -808046550 - -(char) -865, (int) key));
                  }
                  break certificateLoop;
                } catch (CertPathException e) {
                  throw asException(e);
                }
              }
            }
          }
          // Every loaded CRL is tested against every certificate in systemCerts, which holds the
          // end-entity and non-anchor intermediates rather than the certificates of the built
          // path; any hit fails the build.
          Iterator crlIterator = crls.iterator();
          crlLoop: while (true) {
            boolean crlFlag = crlIterator.hasNext();
            crlBody: while (crlFlag) {
              CRL revocationList = (CRL) crlIterator.next();
              for (Certificate systemCert : systemCerts) {
                Object[] revokedArgs = ReflectionHelper.args(systemCert);
                Method isRevoked = ReflectionHelper.method(-8468632674260521282L, key);
                try {
                  // crlFlag is reused for the revocation answer; continuing crlLoop re-reads
                  // hasNext, so it is restored before the next CRL is fetched.
                  crlFlag = (Boolean) isRevoked.invoke(revocationList, revokedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flowState != 0) {
                  continue crlBody;
                }
                try {
                  if (crlFlag) {
                    throw new CertPathException(decodeString(807915480 + (char) -3229, -807915480 + -(char) -17717, (int) key));
                  }
                } catch (CertPathException e) {
                  throw asException(e);
                }
                if (flowState != 0) {
                  break;
                }
              }
              if (flowState == 0) {
                continue crlLoop;
              }
              break;
            }
            // Reached once the CRL iterator is exhausted, which includes the case where no CRLs
            // were loaded.
            return new CertPathResult(eeCertificate, certPath);
          }
        }
        try {
          // The failure for a null built path or a null validation result.
          throw new CertPathException(decodeString(807915480 + (char) -3232, -807915480 + -(char) -2433, (int) key));
        } catch (CertPathException e) {
          failure = e;
        }
      }
      throw asException(failure);
    } catch (CertPathException e) {
      // Failures already of the expected type pass through without another wrapper.
      throw e;
    } catch (Throwable e) {
      String message = e.getMessage();
      // Any other throwable gets a decoded prefix followed by its message, with the original kept
      // as the cause; a null message shows up as the text null.
      throw new CertPathException(decodeString(807915480 + (char) -3252, -808046550 - -(char) -3833, (int) key) + message, e);
    }
  }

  /**
   * Concatenates the chunks in iteration order and appends a decoded string as UTF-8 bytes; an
   * empty collection yields just that suffix.
   */
  private static byte[] joinChunks(Collection<byte[]> chunks) {
    long key = 68103407941546L;
    try {
      var byteArrayOutputStream = new ByteArrayOutputStream();
      for (byte[] chunk : chunks) {
        byteArrayOutputStream.write(chunk);
      }
      byteArrayOutputStream.write(decodeString(-1888456560 - -3332, 1888456560 + 2865, (int) key).getBytes(StandardCharsets.UTF_8));

      return byteArrayOutputStream.toByteArray();
    }
    catch (IOException e) {
      // ByteArrayOutputStream writes to memory, but write(byte[]) is declared on OutputStream with
      // IOException, so the checked exception is rethrown unchecked.
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns its argument unchanged, so every throw asException(x) in buildPath rethrows x itself.
   */
  private static Exception asException(Exception it) {
    return it;
  }

  // Decodes the encoded string selected by the keys and caches the result.
  private static String decodeString(int seed, int key, int offset) {
    // The seed and offset are XORed, mixed with a fixed mask and cut to 16 bits, so the index can
    // range from 0 to 65535 and must fall inside both tables.
    int index = ((((seed ^ offset) ^ 0x4A2F) & 0xFFFF));
    // Decoding happens only on the first request for an index; later calls return the cached
    // interned string.
    if (decodedCache[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();

      // The low byte of the first encoded char selects a starting value from a fixed mapping for 0
      // to 254, with the default covering 255; this lookup happens before that char is itself
      // decoded.
      int initialValue = switch (chars[0] & 0xFF) {
        case 0 -> 125;
        case 1 -> 6;
        case 2 -> 59;
        case 3 -> 19;
        case 4 -> 10;
        case 5 -> 160;
        case 6 -> 188;
        case 7 -> 98;
        case 8 -> 27;
        case 9 -> 34;
        case 10 -> 11;
        case 11 -> 162;
        case 12 -> 193;
        case 13 -> 168;
        case 14 -> 139;
        case 15 -> 90;
        case 16 -> 53;
        case 17 -> 13;
        case 18 -> 25;
        case 19 -> 172;
        case 20 -> 222;
        case 21 -> 22;
        case 22 -> 67;
        case 23 -> 152;
        case 24 -> 255;
        case 25 -> 32;
        case 26 -> 89;
        case 27 -> 131;
        case 28 -> 211;
        case 29 -> 136;
        case 30 -> 242;
        case 31 -> 9;
        case 32 -> 118;
        case 33 -> 138;
        case 34 -> 183;
        case 35 -> 97;
        case 36 -> 215;
        case 37 -> 189;
        case 38 -> 199;
        case 39 -> 64;
        case 40 -> 88;
        case 41 -> 65;
        case 42 -> 5;
        case 43 -> 159;
        case 44 -> 201;
        case 45 -> 24;
        case 46 -> 235;
        case 47 -> 29;
        case 48 -> 48;
        case 49 -> 155;
        case 50 -> 164;
        case 51 -> 79;
        case 52 -> 96;
        case 53 -> 174;
        case 54 -> 249;
        case 55 -> 227;
        case 56 -> 83;
        case 57 -> 167;
        case 58 -> 43;
        case 59 -> 44;
        case 60 -> 178;
        case 61 -> 148;
        case 62 -> 85;
        case 63 -> 68;
        case 64 -> 112;
        case 65 -> 49;
        case 66 -> 113;
        case 67 -> 241;
        case 68 -> 103;
        case 69 -> 51;
        case 70 -> 7;
        case 71 -> 202;
        case 72 -> 58;
        case 73 -> 137;
        case 74 -> 71;
        case 75 -> 50;
        case 76 -> 153;
        case 77 -> 52;
        case 78 -> 87;
        case 79 -> 185;
        case 80 -> 35;
        case 81 -> 120;
        case 82 -> 116;
        case 83 -> 119;
        case 84 -> 150;
        case 85 -> 170;
        case 86 -> 108;
        case 87 -> 154;
        case 88 -> 55;
        case 89 -> 15;
        case 90 -> 69;
        case 91 -> 186;
        case 92 -> 220;
        case 93 -> 217;
        case 94 -> 210;
        case 95 -> 156;
        case 96 -> 121;
        case 97 -> 230;
        case 98 -> 82;
        case 99 -> 40;
        case 100 -> 77;
        case 101 -> 91;
        case 102 -> 94;
        case 103 -> 219;
        case 104 -> 17;
        case 105 -> 224;
        case 106 -> 223;
        case 107 -> 84;
        case 108 -> 114;
        case 109 -> 238;
        case 110 -> 36;
        case 111 -> 38;
        case 112 -> 117;
        case 113 -> 171;
        case 114 -> 145;
        case 115 -> 203;
        case 116 -> 151;
        case 117 -> 251;
        case 118 -> 247;
        case 119 -> 200;
        case 120 -> 157;
        case 121 -> 123;
        case 122 -> 106;
        case 123 -> 3;
        case 124 -> 100;
        case 125 -> 122;
        case 126 -> 23;
        case 127 -> 232;
        case 128 -> 216;
        case 129 -> 250;
        case 130 -> 245;
        case 131 -> 206;
        case 132 -> 248;
        case 133 -> 110;
        case 134 -> 54;
        case 135 -> 70;
        case 136 -> 46;
        case 137 -> 221;
        case 138 -> 179;
        case 139 -> 208;
        case 140 -> 207;
        case 141 -> 133;
        case 142 -> 190;
        case 143 -> 192;
        case 144 -> 253;
        case 145 -> 33;
        case 146 -> 214;
        case 147 -> 20;
        case 148 -> 102;
        case 149 -> 18;
        case 150 -> 134;
        case 151 -> 158;
        case 152 -> 45;
        case 153 -> 146;
        case 154 -> 92;
        case 155 -> 80;
        case 156 -> 4;
        case 157 -> 143;
        case 158 -> 130;
        case 159 -> 229;
        case 160 -> 57;
        case 161 -> 177;
        case 162 -> 205;
        case 163 -> 63;
        case 164 -> 196;
        case 165 -> 213;
        case 166 -> 99;
        case 167 -> 129;
        case 168 -> 81;
        case 169 -> 233;
        case 170 -> 95;
        case 171 -> 61;
        case 172 -> 239;
        case 173 -> 141;
        case 174 -> 124;
        case 175 -> 225;
        case 176 -> 78;
        case 177 -> 240;
        case 178 -> 101;
        case 179 -> 107;
        case 180 -> 182;
        case 181 -> 74;
        case 182 -> 234;
        case 183 -> 144;
        case 184 -> 75;
        case 185 -> 73;
        case 186 -> 236;
        case 187 -> 204;
        case 188 -> 60;
        case 189 -> 41;
        case 190 -> 42;
        case 191 -> 173;
        case 192 -> 30;
        case 193 -> 93;
        case 194 -> 76;
        case 195 -> 237;
        case 196 -> 149;
        case 197 -> 62;
        case 198 -> 66;
        case 199 -> 8;
        case 200 -> 165;
        case 201 -> 31;
        case 202 -> 16;
        case 203 -> 243;
        case 204 -> 231;
        case 205 -> 47;
        case 206 -> 37;
        case 207 -> 2;
        case 208 -> 218;
        case 209 -> 0;
        case 210 -> 105;
        case 211 -> 166;
        case 212 -> 163;
        case 213 -> 194;
        case 214 -> 140;
        case 215 -> 128;
        case 216 -> 39;
        case 217 -> 176;
        case 218 -> 244;
        case 219 -> 169;
        case 220 -> 209;
        case 221 -> 175;
        case 222 -> 191;
        case 223 -> 26;
        case 224 -> 115;
        case 225 -> 142;
        case 226 -> 127;
        case 227 -> 187;
        case 228 -> 161;
        case 229 -> 147;
        case 230 -> 228;
        case 231 -> 72;
        case 232 -> 226;
        case 233 -> 12;
        case 234 -> 246;
        case 235 -> 252;
        case 236 -> 180;
        case 237 -> 198;
        case 238 -> 254;
        case 239 -> 181;
        case 240 -> 184;
        case 241 -> 132;
        case 242 -> 14;
        case 243 -> 56;
        case 244 -> 126;
        case 245 -> 86;
        case 246 -> 104;
        case 247 -> 111;
        case 248 -> 28;
        case 249 -> 212;
        case 250 -> 21;
        case 251 -> 197;
        case 252 -> 195;
        case 253 -> 135;
        case 254 -> 109;
        default -> 1;
      };

      // Two 8-bit keys come from the low and second bytes of key XOR offset, each reduced by the
      // starting value and wrapped into 0 to 255; for example a low byte of 10 and a starting
      // value of 30 give -20, stored as 236.
      var tempKey0 = (((key ^ offset) & 0xFF) - initialValue);
      if (tempKey0 < 0) {
        tempKey0 = 256 + tempKey0;
      }
      var tempKey1 = (((((key ^ offset) & 0xFFFF) >>> 8) - initialValue));
      if (tempKey1 < 0) {
        tempKey1 = 256 + tempKey1;
      }

      // Even positions use the first key and odd positions the second; after each char is XORed,
      // its key is rotated right by 3 within 8 bits and mixed with the decoded char, so every
      // output depends on all earlier ones in its lane. Example: a key of 1 rotates to 32 before
      // that XOR.
      for (int i = 0; i < chars.length; i++) {
        var iMod2 = (i % 2);
        if (iMod2 == 0) {
          chars[i] = (char)(chars[i] ^ tempKey0);
          tempKey0 = (((tempKey0 >>> 3) | (tempKey0 << 5)) ^ chars[i]) & 0xFF;
        }
        else {
          chars[i] = (char)(chars[i] ^ tempKey1);
          tempKey1 = (((tempKey1 >>> 3) | (tempKey1 << 5)) ^ chars[i]) & 0xFF;
        }
      }

      // Interning makes equal decoded strings share one instance, and the cached slot returns it
      // on later calls.
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  // Throws any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable is rethrown as it is and checked
    // exceptions escape without a throws clause; the RuntimeException return type only lets
    // callers write throw rethrow$(e).
    throw (T) thrown;
  }
}
