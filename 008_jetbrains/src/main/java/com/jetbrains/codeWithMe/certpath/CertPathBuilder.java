package com.jetbrains.codeWithMe.certpath;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rd.platform.codeWithMe.clientstate.CodeWithMeGuards;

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

public class CertPathBuilder {

  public static final String NAME;

  private final Collection<byte[]> chunks;

  private final boolean revocationEnabled;

  private static final String[] encodedStrings;

  private static final String[] decodedCache;

  @NotNull
  public final CertPathResult buildPath(byte[] eeChunk, Collection<byte[]> intermediateChunks, boolean noIntermediateCertificates) throws CertPathException {
    long key = 18147044788507L;
    int flowState = CertPathResult.state();
    try {
      Object[] factoryArgs = ReflectionHelper.args(decodeString(807915480 + (char) -3238, 808046550 - (char) -1974, (int) key));
      Method createFactory = ReflectionHelper.method(-8483384278166877613L, key);
      CertificateFactory certificateFactory;
      try {
        certificateFactory = (CertificateFactory) createFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] crlArgs = ReflectionHelper.args(new ByteArrayInputStream((byte[]) ReflectionHelper.field(-8215819212640905324L, key).get(this)));
      Method readCrls = ReflectionHelper.method(-8468129351618484471L, key);
      Collection crls;
      try {
        crls = (Collection) readCrls.invoke(certificateFactory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] eeArgs = ReflectionHelper.args(new ByteArrayInputStream(eeChunk));
      Method readEeCertificate = ReflectionHelper.method(-8468101227191435443L, key);
      Object eeObject;
      try {
        eeObject = readEeCertificate.invoke(certificateFactory, eeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate eeCertificate = (X509Certificate) eeObject;
      Set<X509Certificate> trustedCertificates = new HashSet<>();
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
        if (flowState != 0) {
          CodeWithMeGuards.mark("jsLzP");
          break;
        }
      }
      X509CertSelector certSelector = new X509CertSelector();
      Object[] selectorArgs = ReflectionHelper.args(eeCertificate);
      Method selectCertificate = ReflectionHelper.method(-8468030539192703624L, key);
      try {
        selectCertificate.invoke(certSelector, selectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PKIXBuilderParameters builderParameters = new PKIXBuilderParameters(trustedCertificates.stream()
          .map(trustedCertificate -> new TrustAnchor(trustedCertificate, null)).collect(Collectors.toSet()), certSelector);
      boolean endEntityOnly;
      datesDone: {
        listReady: {
          checkDates: {
            revocationSet: {
              CertPathException failure;
              try {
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
              throw asException(failure);
            }
            if (flowState == 0) {
              break listReady;
            }
          }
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
                              if (checkedDate.before(eeNotBefore)) {
                                throw new CertPathException(decodeString(807915480 + (char) -3237,
                                    -807915480 + -(char) -20175, (int) key));
                              }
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
              throw asException(failure);
            }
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
            endEntityOnly = checkedDate.before(eeNotAfter);
            if (flowState != 0) {
              break datesDone;
            }
            try {
              if (!endEntityOnly) {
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
        endEntityOnly = intermediateChunks.isEmpty();
      }
      Set<Certificate> systemCerts;
      certificatesReady: {
        if (endEntityOnly) {
          systemCerts = Collections.singleton(eeCertificate);
          if (flowState == 0) {
            break certificatesReady;
          }
        }
        systemCerts = new HashSet<>();
        systemCerts.add(eeCertificate);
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
          if (flowState == 0 && !trusted) {
            systemCerts.add(cert);
          }
          if (flowState != 0) {
            break;
          }
        }
      }
      CollectionCertStoreParameters certStoreParameters = new CollectionCertStoreParameters(systemCerts);
      CertStoreCollectionSpi storeSpi = new CertStoreCollectionSpi(certStoreParameters);
      Object[] storeArgs = ReflectionHelper.args(new CertStoreProvider(this, storeSpi, (BouncyCastleProvider) ReflectionHelper.field(-8216187761967852278L, key).get(null),
          decodeString(807915480 + (char) -3227, -808046550 - -(char) -11319, (int) key), certStoreParameters));
      Method addCertStore = ReflectionHelper.method(-8468360696116964591L, key);
      try {
        addCertStore.invoke(builderParameters, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
      PkixBuilderProvider partialBuilder = new PkixBuilderProvider(this, builderSpi, (BouncyCastleProvider) ReflectionHelper.field(-8216187761967852278L, key).get(null),
          decodeString(807915480 + (char) -3226, 808046550 - (char) -1573, (int) key));
      PKIXCertPathValidatorSpi validatorSpi = new PKIXCertPathValidatorSpi();
      PkixValidatorProvider commonValidator = new PkixValidatorProvider(this, validatorSpi, (BouncyCastleProvider) ReflectionHelper.field(-8216187761967852278L, key).get(null),
          decodeString(807915480 + (char) -3225, 807915480 + (char) -5009, (int) key));
      Object[] buildArgs = ReflectionHelper.args(builderParameters);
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
            if (certPath == null) {
              break pathMissing;
            }
            try {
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
            boolean checkSubject = ReflectionHelper.field(-8216132803914156505L, key).getBoolean(this);
            if (flowState == 0) {
              if (!checkSubject) {
                break subjectChecked;
              }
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
                          if (flowState == 0 && keyUsage == null) {
                            break keyUsageMissing;
                          }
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
                      break;
                    }
                  }
                  subjectAccepted = foundCorrectSubject;
                }
                try {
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
          Iterator crlIterator = crls.iterator();
          crlLoop: while (true) {
            boolean crlFlag = crlIterator.hasNext();
            crlBody: while (crlFlag) {
              CRL revocationList = (CRL) crlIterator.next();
              for (Certificate systemCert : systemCerts) {
                Object[] revokedArgs = ReflectionHelper.args(systemCert);
                Method isRevoked = ReflectionHelper.method(-8468632674260521282L, key);
                try {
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
            return new CertPathResult(eeCertificate, certPath);
          }
        }
        try {
          throw new CertPathException(decodeString(807915480 + (char) -3232, -807915480 + -(char) -2433, (int) key));
        } catch (CertPathException e) {
          failure = e;
        }
      }
      throw asException(failure);
    } catch (CertPathException e) {
      throw e;
    } catch (Throwable e) {
      String message = e.getMessage();
      throw new CertPathException(decodeString(807915480 + (char) -3252, -808046550 - -(char) -3833, (int) key) + message, e);
    }
  }
}
