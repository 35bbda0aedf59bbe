/*
 * W implements m by routing almost every step through reflection: y.c(id, key) returns a Field
 * that is read or written, y.d(id, key) returns a Method, and y.a packs the argument array, so the
 * caller's long key picks the members and, XORed with constants, yields the keys passed on to
 * them. Each reflective call unwraps InvocationTargetException so the callee's own exception
 * propagates, and rethrow$ lets checked throwables escape unchanged. J(long, t) creates a session,
 * wraps it in a w handler stored in a field, wires and runs it. J(boolean, long, String) creates a
 * session on the application pool and builds an s holder on the EDT. The static initializer fills
 * table a, which a(int, int, int) decodes into cache b on demand.
 */
package com.intellij.ide.J.R;

import com.intellij.ide.J.J.Ha;
import com.intellij.ide.J.J.Hr;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.H.H.t;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are resolved reflectively through y, keyed by the long arguments.
public final class W implements m {
	/**
	 * Context passed in at construction; the class never reassigns it.
	 */
	private final com.intellij.ide.J.J.a I;
	/**
	 * Starts null, since the constructor does not assign it.
	 */
	private l h;
	/**
	 * Package-private and final, so other classes in this package can add to or read this
	 * collection directly; it starts empty.
	 */
	final Collection<S> J = new ArrayList<>();
	/**
	 * Same access as J but holds G callbacks; starts empty and is never replaced.
	 */
	final Collection<G> H = new ArrayList<>();
	private final com.intellij.ide.J.J.d R;

	/**
	 * Stores both collaborators and does nothing else, so any state a later method relies on must
	 * be set by those methods.
	 */
	public W(com.intellij.ide.J.J.d contextProvider, com.intellij.ide.J.J.a context) {
		R = contextProvider;
		I = context;
	}

	/**
	 * Reads a field, calls a method on it with key ^ 0x1ec221bae32fL and returns its future; a
	 * null result with a positive key also triggers a static call with argument 0, while a key of
	 * zero or below returns the null as is.
	 */
	@Override
	@NotNull
	public CompletableFuture J_3(long key) {
		try {
			long argKey = key ^ 0x1ec221bae32fL;
			try {
				Object target = com.jetbrains.codeWithMe.model.y.c(7900206160522319652L, key).get(this);
				Object[] args = com.jetbrains.codeWithMe.model.y.a(argKey);
				Method method = com.jetbrains.codeWithMe.model.y.d(7906391431704653551L, key);
				CompletableFuture future;
				try {
					future = (CompletableFuture) method.invoke(target, args);
				} catch (InvocationTargetException e) {
					// Throwing the target exception makes callers see the callee's own failure
					// rather than the reflection wrapper.
					throw e.getTargetException();
				}
				if (key > 0L && future == null) {
					Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(0);
					Method failMethod = com.jetbrains.codeWithMe.model.y.d(7900490814004346900L, key);
					try {
						failMethod.invoke(null, failArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return future;
			} catch (IllegalStateException e) {
				// a returns its argument unchanged, so this rethrows the same
				// IllegalStateException instance.
				throw a(e);
			}
		} catch (Throwable throwable) {
			// rethrow$ never returns; the throw keyword is there only so the compiler treats this
			// as the end of the path.
			throw rethrow$(throwable);
		}
	}

	/**
	 * Hands the callback to a method of an object held in a field; the key alone decides which
	 * field and which method.
	 */
	@Override
	public void J(G callback, long key) {
		try {
			Object target = com.jetbrains.codeWithMe.model.y.c(9151039098640342065L, key).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.y.a(callback);
			Method method = com.jetbrains.codeWithMe.model.y.d(9150377024982845821L, key);
			try {
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Runs one check call on this, resolves a session name, asks an owner object for a session,
	 * then wraps it in a w handler and drives that handler through three reflective calls in a
	 * fixed order.
	 */
	@Override
	public void J(long key, t item) {
		try {
			// Four keys are derived up front, one each for the check, the name lookup, the session
			// creation and the final call on the handler.
			long checkKey = key ^ 0x4ec67ce25d11L;
			long nameKey = key ^ 0x4f55c2861107L;
			long createKey = key ^ 0x664625d028d4L;
			long startKey = key ^ 0x7092a8f10b96L;
			// The array from i.J_3 serves both as a condition (null or not) and, for negative
			// keys, as the argument array of the name lookup.
			com.intellij.ide.J.B[] guard = i.J_3();
			Object[] args = com.jetbrains.codeWithMe.model.y.a(checkKey);
			Method method = com.jetbrains.codeWithMe.model.y.d(8598697425758811584L, key);
			com.intellij.ide.J.B[] guardCopy;
			try {
				method.invoke(this, args);
				guardCopy = guard;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			String name;
			resolveName: {
				t receiver;
				Object[] nameArgs;
				// For key < 0 the guard array is used as the name arguments; otherwise nameKey is
				// used, except that a non-null guard with a null item yields a null name without
				// any call.
				pickArgs: {
					try {
						receiver = item;
						nameArgs = guardCopy;
						if (key < 0L) {
							break pickArgs;
						}
						if (nameArgs != null) {
							if (receiver == null) {
								name = null;
								break resolveName;
							}
							receiver = item;
						}
					} catch (IllegalStateException e) {
						throw a(e);
					}
					// Reached for every key of zero or above except the null-item case, so these
					// calls always get nameKey.
					nameArgs = com.jetbrains.codeWithMe.model.y.a(nameKey);
				}
				Method nameMethod = com.jetbrains.codeWithMe.model.y.d(8597496003366986088L, key);
				t nameReceiver = receiver;
				Object[] nameCallArgs = nameArgs;
				try {
					name = (String) nameMethod.invoke(nameReceiver, nameCallArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			String sessionName = name;
			Object owner = com.jetbrains.codeWithMe.model.y.c(8598882760431046098L, key).get(this);
			Object source = com.jetbrains.codeWithMe.model.y.c(8598919995895106706L, key).get(this);
			// An empty argument array for a static method whose result becomes the last argument
			// of the creation call.
			Object[] emptyArgs = com.jetbrains.codeWithMe.model.y.d();
			Method currentMethod = com.jetbrains.codeWithMe.model.y.d(8598784755591380283L, key);
			Object current;
			try {
				current = currentMethod.invoke(null, emptyArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The name may be null here, when the item was null and the guard was set, and is
			// passed on as is.
			Object[] createArgs = com.jetbrains.codeWithMe.model.y.a(sessionName, source, createKey, current);
			Method createMethod = com.jetbrains.codeWithMe.model.y.d(8597556503788305551L, key);
			Ha session;
			try {
				session = (Ha) createMethod.invoke(owner, createArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			w handler = new w(this, session);
			// The handler is stored before it is wired, so if a later call throws, the field keeps
			// a partly set up handler.
			com.jetbrains.codeWithMe.model.y.c(8597592288567918888L, key).set(this, handler);
			// Each step below reads the field again instead of reusing the local, so it acts on
			// whatever the field holds at that moment.
			Object handlerValue = com.jetbrains.codeWithMe.model.y.c(8597592288567918888L, key).get(this);
			Object firstList = com.jetbrains.codeWithMe.model.y.c(8597401187939798915L, key).get(handlerValue);
			Object[] firstArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(8598546507798812058L,
					key).get(this));
			// The same method id is used here and for the second call, so both handler members
			// receive a field of this through one method.
			Method firstCall = com.jetbrains.codeWithMe.model.y.d(8597714948151303029L, key);
			try {
				firstCall.invoke(firstList, firstArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object handlerAgain = com.jetbrains.codeWithMe.model.y.c(8597592288567918888L, key).get(this);
			Object secondList = com.jetbrains.codeWithMe.model.y.c(8598472103124464037L, key).get(handlerAgain);
			Object[] secondArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(8599577585858525251L,
					key).get(this));
			Method secondCall = com.jetbrains.codeWithMe.model.y.d(8597714948151303029L, key);
			try {
				secondCall.invoke(secondList, secondArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object handlerLast = com.jetbrains.codeWithMe.model.y.c(8597592288567918888L, key).get(this);
			// The last call on the handler gets startKey, which is key ^ 0x7092a8f10b96L.
			Object[] startArgs = com.jetbrains.codeWithMe.model.y.a(startKey);
			Method startCall = com.jetbrains.codeWithMe.model.y.d(8597762529423115780L, key);
			try {
				startCall.invoke(handlerLast, startArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Same shape as J(G, long): reads a field and passes the callback to one of its methods, with
	 * member ids of its own.
	 */
	@Override
	public void h(long key, G callback) {
		try {
			Object target = com.jetbrains.codeWithMe.model.y.c(1745159741275929334L, key).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.y.a(callback);
			Method method = com.jetbrains.codeWithMe.model.y.d(1739419830383250599L, key);
			try {
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Takes the 64-bit key split over three arguments, runs one call, then notifies each element
	 * of a collection field with a freshly fetched context.
	 */
	@Override
	public void J(char high, int middle, int low) {
		try {
			// The three arguments carry the packed 64-bit key.
			long packedKey = (long) high << 48 | (long) middle << 32 >>> 16 | (long) low << 48 >>> 48;
			long argKey = packedKey ^ 0x927fd9e41e2L;
			Object target = com.jetbrains.codeWithMe.model.y.c(470132025185565697L, packedKey).get(this);
			Object[] targetArgs = com.jetbrains.codeWithMe.model.y.a(argKey);
			Method targetMethod = com.jetbrains.codeWithMe.model.y.d(468616311887441284L, packedKey);
			try {
				targetMethod.invoke(target, targetArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			((Collection) com.jetbrains.codeWithMe.model.y.c(470428954147644489L, packedKey).get(this))
					.forEach((Consumer<G>) callback -> {
				try {
					// The lambda uses its own fixed key rather than packedKey, so the members it
					// reaches do not depend on this method's arguments.
					long key = 130912283614478L;
					Object[] args = com.jetbrains.codeWithMe.model.y.a(key ^ 0x4725015553f1L);
					Method method = com.jetbrains.codeWithMe.model.y.d(6656126919691546521L, key);
					Object context;
					try {
						// The context is fetched again for every element, so each callback sees
						// the value current at its turn.
						context = method.invoke(this, args);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
					Object[] callbackArgs = com.jetbrains.codeWithMe.model.y.a(context);
					Method callbackMethod = com.jetbrains.codeWithMe.model.y.d(6655918693704650033L, key);
					try {
						callbackMethod.invoke(callback, callbackArgs);
						return;
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				} catch (Throwable throwable) {
					throw rethrow$(throwable);
				}
			});
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Calls a method on this, then a no-argument method on the result; a null text returns one
	 * static field, and any other text returns a different static field.
	 */
	@Override
	public i J_4(long key) {
		try {
			long argKey = key ^ 0x6de4593b705cL;
			try {
				Object[] args = com.jetbrains.codeWithMe.model.y.a(argKey);
				Method method = com.jetbrains.codeWithMe.model.y.d(1131489903415621032L, key);
				Object value;
				try {
					value = method.invoke(this, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] emptyArgs = com.jetbrains.codeWithMe.model.y.d();
				Method textMethod = com.jetbrains.codeWithMe.model.y.d(1131448244839195138L, key);
				String text;
				try {
					text = (String) textMethod.invoke(value, emptyArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// Only the null case returns early; a non-null text falls through to the static
				// field read after the try block.
				if (text == null) {
					return (i) com.jetbrains.codeWithMe.model.y.c(1130967093866109495L, key).get(null);
				}
			} catch (IllegalStateException e) {
				throw a(e);
			}
			return (i) com.jetbrains.codeWithMe.model.y.c(1131060879653935074L, key).get(null);
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Same pattern as J_3 with other ids: a null result with a positive key triggers a static
	 * call, here with argument 1 instead of 0.
	 */
	@Override
	@NotNull
	public com.intellij.ide.J.S.m J(long key) {
		try {
			long argKey = key ^ 0x71ff67ec36b8L;
			try {
				Object target = com.jetbrains.codeWithMe.model.y.c(9216640855896950127L, key).get(this);
				Object[] args = com.jetbrains.codeWithMe.model.y.a(argKey);
				Method method = com.jetbrains.codeWithMe.model.y.d(9218661951834777663L, key);
				com.intellij.ide.J.S.m result;
				try {
					result = (com.intellij.ide.J.S.m) method.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (key > 0L && result == null) {
					Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(1);
					Method failMethod = com.jetbrains.codeWithMe.model.y.d(9218608037448208991L, key);
					try {
						failMethod.invoke(null, failArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return result;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Delegates the listener to a method of a field's value; which ones depends only on the key.
	 */
	@Override
	public void H(long key, S listener) {
		try {
			Object target = com.jetbrains.codeWithMe.model.y.c(-2838503495674259569L, key).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.y.a(listener);
			Method method = com.jetbrains.codeWithMe.model.y.d(-2838454281870168294L, key);
			try {
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Same delegation as H(long, S) but with other member ids, so the two can reach different
	 * members of different fields.
	 */
	@Override
	public void J(S listener, long key) {
		try {
			Object target = com.jetbrains.codeWithMe.model.y.c(-6059039665495218947L, key).get(this);
			Object[] args = com.jetbrains.codeWithMe.model.y.a(listener);
			Method method = com.jetbrains.codeWithMe.model.y.d(-6056874016488013963L, key);
			try {
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Runs a call on this with a derived key, then hands a task to the application executor; the
	 * flag and value travel unchanged into the s holder built later on the EDT.
	 */
	@Override
	public void J(boolean flag, @Nullable long key, @Nullable String value) {
		try {
			Object[] args = com.jetbrains.codeWithMe.model.y.a(key ^ 0x74b3f35c765cL);
			Method method = com.jetbrains.codeWithMe.model.y.d(6636493536526425741L, key);
			try {
				method.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
			// The work runs on a pooled thread; its result is handed to the EDT.
			Object[] submitArgs = com.jetbrains.codeWithMe.model.y.a((Runnable) () -> {
				try {
					long taskKey = 5119921068227L;
					// The task's key is fixed; it is split the same way J(char, int, int) packs
					// its arguments, into high bits 48 to 63, middle bits 16 to 47 and low bits 0
					// to 15.
					long packedKey = taskKey ^ 0x5ad6f85c2aefL;
					int high = (int) (packedKey >>> 48);
					int middle = (int) (packedKey << 16 >>> 32);
					int low = (int) (packedKey << 48 >>> 48);
					Object owner = com.jetbrains.codeWithMe.model.y.c(-7383564178415164657L, taskKey).get(this);
					char highChar = (char) high;
					Object source = com.jetbrains.codeWithMe.model.y.c(-7383492033476943281L, taskKey).get(this);
					Object[] emptyArgs = com.jetbrains.codeWithMe.model.y.d();
					Method currentMethod = com.jetbrains.codeWithMe.model.y.d(-7383629472258616346L, taskKey);
					Object current;
					try {
						current = currentMethod.invoke(null, emptyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					// The creation call gets the split key parts with null in the second slot,
					// followed by the source field and the result of the static call.
					Object[] createArgs = com.jetbrains.codeWithMe.model.y.a(highChar, null, middle, low, source, current);
					Method createMethod = com.jetbrains.codeWithMe.model.y.d(-7383407512286617118L, taskKey);
					Ha session;
					try {
						session = (Ha) createMethod.invoke(owner, createArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Ha pending = session;
					// The session's method is called with a timeout of 1000 milliseconds, and its
					// result is cast to Hr.
					Object[] waitArgs = com.jetbrains.codeWithMe.model.y.a(1000L, TimeUnit.MILLISECONDS);
					Method waitMethod = com.jetbrains.codeWithMe.model.y.d(-7383120052900655285L, taskKey);
					Object result;
					try {
						result = waitMethod.invoke(pending, waitArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Hr response = (Hr) result;
					// Everything that follows runs on the event dispatch thread; an exception
					// there goes to that thread, not to the pool task.
					SwingUtilities.invokeLater(() -> {
						try {
							long uiKey = 1984036506924L;
							long holderKey = uiKey ^ 0x105902b64f1bL;
							long firstStepKey = uiKey ^ 0x64c77bd2f0a4L;
							long secondStepKey = uiKey ^ 0x373ba4672149L;
							// The holder is built with the response from the pool thread and with
							// the flag and value captured from the outer call.
							s holder = new s(holderKey, this, response, flag, value);
							Object firstList = com.jetbrains.codeWithMe.model.y.c(-8331080411227638607L, uiKey).get(holder);
							Object[] firstArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(-8329908715433627992L,
									uiKey).get(this));
							// As in J(long, t), one method id wires both holder members, each with
							// a different field of this.
							Method firstCall = com.jetbrains.codeWithMe.model.y.d(-8330766075419680697L, uiKey);
							try {
								firstCall.invoke(firstList, firstArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object secondList = com.jetbrains.codeWithMe.model.y.c(-8331100175033103721L, uiKey).get(holder);
							Object[] secondArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(-8330038537539697807L,
									uiKey).get(this));
							Method secondCall = com.jetbrains.codeWithMe.model.y.d(-8330766075419680697L, uiKey);
							try {
								secondCall.invoke(secondList, secondArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object[] firstStepArgs = com.jetbrains.codeWithMe.model.y.a(firstStepKey);
							Method firstStep = com.jetbrains.codeWithMe.model.y.d(-8323651967550093367L, uiKey);
							try {
								firstStep.invoke(holder, firstStepArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object[] secondStepArgs = com.jetbrains.codeWithMe.model.y.a(secondStepKey);
							Method secondStep = com.jetbrains.codeWithMe.model.y.d(-8323617632177952377L, uiKey);
							try {
								secondStep.invoke(holder, secondStepArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							// The holder is stored only after both wiring calls and both steps
							// succeed; if any of them throws, the field keeps its previous value.
							com.jetbrains.codeWithMe.model.y.c(-8330853404169897446L, uiKey).set(this, holder);
						} catch (Throwable throwable) {
							throw rethrow$(throwable);
						}
					});
				} catch (Throwable throwable) {
					throw rethrow$(throwable);
				}
			});
			// The executor method is also chosen by id and gets the Runnable as its only argument.
			Method submitMethod = com.jetbrains.codeWithMe.model.y.d(6636465131584016197L, key);
			try {
				submitMethod.invoke(appExecutorService, submitArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Reads a controller of type l from a field, may wire two of its members with fields of this,
	 * then makes one final call on it whose arguments depend on the key and the guard.
	 */
	private void H(long key) {
		try {
			long checkKey = key ^ 0x3b1845d8df57L;
			long stopKey = key ^ 0x54b105498476L;
			com.intellij.ide.J.B[] guard = i.J_3();
			l controller;
			detach: {
				IllegalStateException failure;
				try {
					controller = (l) com.jetbrains.codeWithMe.model.y.c(3044862587525717049L, key).get(this);
					// A null guard skips the wiring and any null check, going straight to the
					// final section with the controller as read.
					if (guard == null) {
						break detach;
					}
					// A non-null guard with no controller ends the method without any call.
					if (controller == null) {
						return;
					}
				} catch (IllegalStateException caught) {
					try {
						throw a(caught);
					} catch (IllegalStateException rethrown) {
						failure = rethrown;
						throw a(failure);
					}
				}
				try {
					// Both wiring steps read the field again, and the controller is re-read after
					// them so the final call targets the current value.
					Object current = com.jetbrains.codeWithMe.model.y.c(3044862587525717049L, key).get(this);
					Object firstList = com.jetbrains.codeWithMe.model.y.c(3044807260075070098L, key).get(current);
					Object[] firstArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(3045949280883067019L,
							key).get(this));
					Method firstCall = com.jetbrains.codeWithMe.model.y.d(3044696612782743301L, key);
					try {
						firstCall.invoke(firstList, firstArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object currentAgain = com.jetbrains.codeWithMe.model.y.c(3044862587525717049L, key).get(this);
					Object secondList = com.jetbrains.codeWithMe.model.y.c(3045178904113622196L, key).get(currentAgain);
					Object[] secondArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(3046289899446625618L,
							key).get(this));
					Method secondCall = com.jetbrains.codeWithMe.model.y.d(3044696612782743301L, key);
					try {
						secondCall.invoke(secondList, secondArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					controller = (l) com.jetbrains.codeWithMe.model.y.c(3044862587525717049L, key).get(this);
					break detach;
				} catch (IllegalStateException caught) {
					failure = caught;
				}
				throw a(failure);
			}
			Object[] args;
			callStop: {
				reloadController: {
					IllegalStateException failure;
					try {
						args = guard;
						// For key <= 0 the final call uses the guard array itself as its
						// arguments.
						if (key <= 0L) {
							break callStop;
						}
						if (args == null) {
							break reloadController;
						}
						// With a positive key and a non-null guard, a Boolean check on the
						// controller can end the method early when it returns true.
						Object[] checkArgs = com.jetbrains.codeWithMe.model.y.a(checkKey);
						Method checkMethod = com.jetbrains.codeWithMe.model.y.d(3044576439777654709L, key);
						l receiver = controller;
						boolean booleanValue;
						try {
							booleanValue = (Boolean) checkMethod.invoke(receiver, checkArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (booleanValue) {
							return;
						}
					} catch (IllegalStateException caught) {
						try {
							throw a(caught);
						} catch (IllegalStateException rethrown) {
							failure = rethrown;
							throw a(failure);
						}
					}
					try {
						// After a false check the controller is read once more before the final
						// call.
						controller = (l) com.jetbrains.codeWithMe.model.y.c(3044862587525717049L, key).get(this);
						break reloadController;
					} catch (IllegalStateException caught) {
						failure = caught;
					}
					throw a(failure);
				}
				// Reached for positive keys only, so the final call then gets stopKey, key ^
				// 0x54b105498476L.
				args = com.jetbrains.codeWithMe.model.y.a(stopKey);
			}
			Method method = com.jetbrains.codeWithMe.model.y.d(3053275324796184185L, key);
			l receiver = controller;
			Object[] callArgs = args;
			try {
				method.invoke(receiver, callArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	// Always throws an IllegalStateException with a formatted message.
	private static void J(int kind) {
		long key = 140278175832737L;
		com.intellij.ide.J.B[] guard = i.J_3();
		String format;
		Object[] formatArgs;
		build: {
			IllegalStateException failure;
			useSecond: {
				IllegalStateException pending;
				fail: {
					try {
						// The format and the first format argument come from table entries; the
						// ids chosen here pick which entries.
						format = a(249033000 - 32247, -249033000 - -(char) -6101, (int) key);
						formatArgs = new Object[2];
						formatArgs[0] = a(249033000 - 32248, -249033000 - -(char) -11857, (int) key);
						// With a null guard the second format argument is never set and stays
						// null.
						if (guard == null) {
							break build;
						}
						// kind 1 takes the second argument from one entry; every other kind takes
						// it from a different entry.
						switch (kind) {
							case 1:
								break useSecond;
							default:
								break;
						}
					} catch (IllegalStateException caught) {
						try {
							throw a(caught);
						} catch (IllegalStateException rethrown) {
							pending = rethrown;
							break fail;
						}
					}
					try {
						try {
							formatArgs[1] = a(249033000 - 32245, -249033000 - -(char) -10452, (int) key);
							if (guard == null) {
								break useSecond;
							}
							break build;
						} catch (IllegalStateException caught) {
							pending = caught;
						}
					} catch (IllegalStateException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(pending);
				} catch (IllegalStateException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				formatArgs[1] = a(249033000 - 32246, -249033000 - -(char) -27740, (int) key);
				break build;
			} catch (IllegalStateException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		// The message is built only after both branches have filled formatArgs, and the method
		// ends by throwing it.
		String message = String.format(format, formatArgs);
		throw new IllegalStateException(message);
	}

	/**
	 * Identity function: every catch block that calls it rethrows the exception it caught.
	 */
	private static IllegalStateException a(IllegalStateException e) {
		return e;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
	 * declared return type exists only so callers can write throw rethrow$(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Decrypts an entry of the string table once and caches it in b.
	private static String a(int id, int seed, int key) {
		// The slot indexes both a and b, so an entry is decoded at most once per slot while b
		// holds its result.
		int slot = (id ^ key ^ 0x6990) & 0xffff;
		if (b[slot] == null) {
			char[] chars = a[slot].toCharArray();
			int shift;
			// The low byte of the entry's first char picks an offset from the fixed table; the
			// first char is itself decoded along with the rest.
			switch (chars[0] & 0xff) {
				case 0:
					shift = 101;
					break;
				case 1:
					shift = 216;
					break;
				case 2:
					shift = 107;
					break;
				case 3:
					shift = 140;
					break;
				case 4:
					shift = 85;
					break;
				case 5:
					shift = 221;
					break;
				case 6:
					shift = 148;
					break;
				case 7:
					shift = 248;
					break;
				case 8:
					shift = 218;
					break;
				case 9:
					shift = 116;
					break;
				case 10:
					shift = 127;
					break;
				case 11:
					shift = 155;
					break;
				case 12:
					shift = 43;
					break;
				case 13:
					shift = 158;
					break;
				case 14:
					shift = 25;
					break;
				case 15:
					shift = 118;
					break;
				case 16:
					shift = 12;
					break;
				case 17:
					shift = 35;
					break;
				case 18:
					shift = 179;
					break;
				case 19:
					shift = 224;
					break;
				case 20:
					shift = 100;
					break;
				case 21:
					shift = 151;
					break;
				case 22:
					shift = 149;
					break;
				case 23:
					shift = 39;
					break;
				case 24:
					shift = 110;
					break;
				case 25:
					shift = 203;
					break;
				case 26:
					shift = 241;
					break;
				case 27:
					shift = 90;
					break;
				case 28:
					shift = 134;
					break;
				case 29:
					shift = 251;
					break;
				case 30:
					shift = 124;
					break;
				case 31:
					shift = 89;
					break;
				case 32:
					shift = 33;
					break;
				case 33:
					shift = 71;
					break;
				case 34:
					shift = 229;
					break;
				case 35:
					shift = 54;
					break;
				case 36:
					shift = 144;
					break;
				case 37:
					shift = 40;
					break;
				case 38:
					shift = 51;
					break;
				case 39:
					shift = 200;
					break;
				case 40:
					shift = 31;
					break;
				case 41:
					shift = 223;
					break;
				case 42:
					shift = 50;
					break;
				case 43:
					shift = 45;
					break;
				case 44:
					shift = 175;
					break;
				case 45:
					shift = 19;
					break;
				case 46:
					shift = 161;
					break;
				case 47:
					shift = 105;
					break;
				case 48:
					shift = 123;
					break;
				case 49:
					shift = 180;
					break;
				case 50:
					shift = 6;
					break;
				case 51:
					shift = 181;
					break;
				case 52:
					shift = 137;
					break;
				case 53:
					shift = 233;
					break;
				case 54:
					shift = 177;
					break;
				case 55:
					shift = 102;
					break;
				case 56:
					shift = 21;
					break;
				case 57:
					shift = 15;
					break;
				case 58:
					shift = 24;
					break;
				case 59:
					shift = 210;
					break;
				case 60:
					shift = 98;
					break;
				case 61:
					shift = 217;
					break;
				case 62:
					shift = 64;
					break;
				case 63:
					shift = 191;
					break;
				case 64:
					shift = 202;
					break;
				case 65:
					shift = 3;
					break;
				case 66:
					shift = 139;
					break;
				case 67:
					shift = 78;
					break;
				case 68:
					shift = 75;
					break;
				case 69:
					shift = 79;
					break;
				case 70:
					shift = 182;
					break;
				case 71:
					shift = 252;
					break;
				case 72:
					shift = 249;
					break;
				case 73:
					shift = 41;
					break;
				case 74:
					shift = 238;
					break;
				case 75:
					shift = 153;
					break;
				case 76:
					shift = 243;
					break;
				case 77:
					shift = 17;
					break;
				case 78:
					shift = 184;
					break;
				case 79:
					shift = 255;
					break;
				case 80:
					shift = 232;
					break;
				case 81:
					shift = 239;
					break;
				case 82:
					shift = 38;
					break;
				case 83:
					shift = 92;
					break;
				case 84:
					shift = 213;
					break;
				case 85:
					shift = 199;
					break;
				case 86:
					shift = 2;
					break;
				case 87:
					shift = 61;
					break;
				case 88:
					shift = 63;
					break;
				case 89:
					shift = 130;
					break;
				case 90:
					shift = 166;
					break;
				case 91:
					shift = 194;
					break;
				case 92:
					shift = 192;
					break;
				case 93:
					shift = 106;
					break;
				case 94:
					shift = 96;
					break;
				case 95:
					shift = 122;
					break;
				case 96:
					shift = 56;
					break;
				case 97:
					shift = 215;
					break;
				case 98:
					shift = 174;
					break;
				case 99:
					shift = 193;
					break;
				case 100:
					shift = 196;
					break;
				case 101:
					shift = 143;
					break;
				case 102:
					shift = 47;
					break;
				case 103:
					shift = 9;
					break;
				case 104:
					shift = 97;
					break;
				case 105:
					shift = 254;
					break;
				case 106:
					shift = 23;
					break;
				case 107:
					shift = 57;
					break;
				case 108:
					shift = 69;
					break;
				case 109:
					shift = 121;
					break;
				case 110:
					shift = 253;
					break;
				case 111:
					shift = 240;
					break;
				case 112:
					shift = 214;
					break;
				case 113:
					shift = 109;
					break;
				case 114:
					shift = 77;
					break;
				case 115:
					shift = 70;
					break;
				case 116:
					shift = 146;
					break;
				case 117:
					shift = 165;
					break;
				case 118:
					shift = 129;
					break;
				case 119:
					shift = 53;
					break;
				case 120:
					shift = 231;
					break;
				case 121:
					shift = 104;
					break;
				case 122:
					shift = 81;
					break;
				case 123:
					shift = 135;
					break;
				case 124:
					shift = 211;
					break;
				case 125:
					shift = 126;
					break;
				case 126:
					shift = 150;
					break;
				case 127:
					shift = 83;
					break;
				case 128:
					shift = 205;
					break;
				case 129:
					shift = 30;
					break;
				case 130:
					shift = 60;
					break;
				case 131:
					shift = 154;
					break;
				case 132:
					shift = 72;
					break;
				case 133:
					shift = 245;
					break;
				case 134:
					shift = 119;
					break;
				case 135:
					shift = 212;
					break;
				case 136:
					shift = 204;
					break;
				case 137:
					shift = 14;
					break;
				case 138:
					shift = 44;
					break;
				case 139:
					shift = 236;
					break;
				case 140:
					shift = 147;
					break;
				case 141:
					shift = 36;
					break;
				case 142:
					shift = 131;
					break;
				case 143:
					shift = 168;
					break;
				case 144:
					shift = 141;
					break;
				case 145:
					shift = 197;
					break;
				case 146:
					shift = 172;
					break;
				case 147:
					shift = 178;
					break;
				case 148:
					shift = 49;
					break;
				case 149:
					shift = 34;
					break;
				case 150:
					shift = 128;
					break;
				case 151:
					shift = 206;
					break;
				case 152:
					shift = 65;
					break;
				case 153:
					shift = 112;
					break;
				case 154:
					shift = 162;
					break;
				case 155:
					shift = 171;
					break;
				case 156:
					shift = 46;
					break;
				case 157:
					shift = 74;
					break;
				case 158:
					shift = 201;
					break;
				case 159:
					shift = 32;
					break;
				case 160:
					shift = 55;
					break;
				case 161:
					shift = 222;
					break;
				case 162:
					shift = 111;
					break;
				case 163:
					shift = 152;
					break;
				case 164:
					shift = 187;
					break;
				case 165:
					shift = 117;
					break;
				case 166:
					shift = 7;
					break;
				case 167:
					shift = 226;
					break;
				case 168:
					shift = 234;
					break;
				case 169:
					shift = 138;
					break;
				case 170:
					shift = 237;
					break;
				case 171:
					shift = 99;
					break;
				case 172:
					shift = 227;
					break;
				case 173:
					shift = 250;
					break;
				case 174:
					shift = 220;
					break;
				case 175:
					shift = 189;
					break;
				case 176:
					shift = 169;
					break;
				case 177:
					shift = 207;
					break;
				case 178:
					shift = 11;
					break;
				case 179:
					shift = 86;
					break;
				case 180:
					shift = 142;
					break;
				case 181:
					shift = 173;
					break;
				case 182:
					shift = 82;
					break;
				case 183:
					shift = 80;
					break;
				case 184:
					shift = 37;
					break;
				case 185:
					shift = 209;
					break;
				case 186:
					shift = 94;
					break;
				case 187:
					shift = 59;
					break;
				case 188:
					shift = 230;
					break;
				case 189:
					shift = 183;
					break;
				case 190:
					shift = 88;
					break;
				case 191:
					shift = 93;
					break;
				case 192:
					shift = 198;
					break;
				case 193:
					shift = 186;
					break;
				case 194:
					shift = 157;
					break;
				case 195:
					shift = 125;
					break;
				case 196:
					shift = 76;
					break;
				case 197:
					shift = 84;
					break;
				case 198:
					shift = 22;
					break;
				case 199:
					shift = 188;
					break;
				case 200:
					shift = 52;
					break;
				case 201:
					shift = 26;
					break;
				case 202:
					shift = 163;
					break;
				case 203:
					shift = 219;
					break;
				case 204:
					shift = 62;
					break;
				case 205:
					shift = 87;
					break;
				case 206:
					shift = 246;
					break;
				case 207:
					shift = 0;
					break;
				case 208:
					shift = 136;
					break;
				case 209:
					shift = 91;
					break;
				case 210:
					shift = 225;
					break;
				case 211:
					shift = 27;
					break;
				case 212:
					shift = 120;
					break;
				case 213:
					shift = 235;
					break;
				case 214:
					shift = 1;
					break;
				case 215:
					shift = 68;
					break;
				case 216:
					shift = 160;
					break;
				case 217:
					shift = 167;
					break;
				case 218:
					shift = 195;
					break;
				case 219:
					shift = 156;
					break;
				case 220:
					shift = 228;
					break;
				case 221:
					shift = 58;
					break;
				case 222:
					shift = 73;
					break;
				case 223:
					shift = 208;
					break;
				case 224:
					shift = 164;
					break;
				case 225:
					shift = 145;
					break;
				case 226:
					shift = 18;
					break;
				case 227:
					shift = 5;
					break;
				case 228:
					shift = 42;
					break;
				case 229:
					shift = 242;
					break;
				case 230:
					shift = 95;
					break;
				case 231:
					shift = 8;
					break;
				case 232:
					shift = 159;
					break;
				case 233:
					shift = 108;
					break;
				case 234:
					shift = 170;
					break;
				case 235:
					shift = 132;
					break;
				case 236:
					shift = 13;
					break;
				case 237:
					shift = 133;
					break;
				case 238:
					shift = 28;
					break;
				case 239:
					shift = 67;
					break;
				case 240:
					shift = 115;
					break;
				case 241:
					shift = 247;
					break;
				case 242:
					shift = 29;
					break;
				case 243:
					shift = 114;
					break;
				case 244:
					shift = 176;
					break;
				case 245:
					shift = 113;
					break;
				case 246:
					shift = 244;
					break;
				case 247:
					shift = 16;
					break;
				case 248:
					shift = 103;
					break;
				case 249:
					shift = 185;
					break;
				case 250:
					shift = 48;
					break;
				case 251:
					shift = 10;
					break;
				case 252:
					shift = 66;
					break;
				case 253:
					shift = 190;
					break;
				case 254:
					shift = 20;
					break;
				default:
					shift = 4;
					break;
			}
			int offset = shift;
			int mixed;
			// Even positions start from the low byte of seed ^ key minus the offset, odd positions
			// from the next byte minus the offset, each wrapped into 0 to 255.
			int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int pos = 0; pos < chars.length; pos++) {
				int parity = pos % 2;
				int current = pos;
				char c = chars[current];
				if (parity == 0) {
					chars[current] = (char) (c ^ evenKey);
					// The key rotates right by 3 within 8 bits and mixes in the decoded char; for
					// example key 0x10 and decoded 'A' (0x41) give (0x02 | 0x200) ^ 0x41 = 0x243,
					// masked to 0x43.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
				} else {
					chars[current] = (char) (c ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
				}
			}
			// Interning makes repeated lookups of the same slot return the same String instance.
			b[slot] = new String(chars).intern();
		}
		return b[slot];
	}

	/**
	 * Packed table entries, set once by the static initializer.
	 */
	private static final String[] a;
	/**
	 * Decoded cache, same length as a, filled lazily by a(int, int, int).
	 */
	private static final String[] b;

	// Unpacks the encrypted string table into a; b holds the decrypted entries.
	static {
		String[] decoded = new String[4];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		// The first chunk length is given here; every later chunk length is read from the char
		// just after the previous chunk.
		char chunkLength = '*';
		int pos = -1;
		decode: while (true) {
			// Each chunk's chars are XORed with this key and with a mask that cycles by position
			// modulo 7.
			int chunkKey = 28;
			pos++;
			String chunk = packed.substring(pos, pos + chunkLength);
			int mode = -1;
			while (true) {
				int currentMode = mode;
				int previousMode = mode;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int limit = charCount;
				char[] buffer = chars;
				int key = chunkKey;
				int state;
				if (charCount <= 1) {
					state = 0;
				} else {
					state = 1;
				}
				while (true) {
					if (state != 0) {
						int remaining = limit;
						char[] bufferCopy = buffer;
						int keyCopy = key;
						limit = remaining;
						if (remaining <= index) {
							String value = new String(buffer).intern();
							int limitCopy = limit;
							// After the first packed string runs out, a second one is decoded in
							// mode 0 with key 120, and once that runs out too, a and b are
							// assigned and the loop ends.
							switch (currentMode) {
								case 0:
									decoded[count++] = value;
									if ((pos += chunkLength) < packedLength) {
										chunkLength = packed.charAt(pos);
										break;
									}
									a = decoded;
									// b gets the same fixed length as decoded, 4, so it holds
									// every slot the table can fill.
									b = new String[4];
									break decode;
								default:
									decoded[count++] = value;
									if ((pos += chunkLength) < packedLength) {
										chunkLength = packed.charAt(pos);
										continue decode;
									}
									packed = "";
									packedLength = ""
											.length();
									chunkLength = '\u001b';
									pos = -1;
									break;
							}
							chunkKey = 120;
							pos++;
							chunk = packed.substring(pos, pos + chunkLength);
							mode = 0;
							break;
						}
						state = 0;
						continue;
					}
					int xorKey = key;
					char[] target = buffer;
					int targetIndex = index;
					while (true) {
						char[] out = target;
						int outIndex = targetIndex;
						int outKey = xorKey;
						char ch = target[targetIndex];
						int mask;
						switch (index % 7) {
							case 0:
								mask = 2;
								break;
							case 1:
								mask = 89;
								break;
							case 2:
								mask = 102;
								break;
							case 3:
								mask = 8;
								break;
							case 4:
								mask = 77;
								break;
							case 5:
								mask = 121;
								break;
							default:
								mask = 120;
								break;
						}
						out[outIndex] = (char) (ch ^ (outKey ^ mask));
						index++;
						// The chunk keys are non-zero, so each pass decodes one char and then
						// returns to state 1, which checks whether the chunk is finished.
						if (key != 0) {
							state = 1;
							break;
						}
						xorKey = key;
						target = buffer;
						targetIndex = key;
					}
				}
			}
		}
	}
}
