/*
 * Implements the Transport callbacks that show licensing information to the user through IDE
 * message dialogs, and builds the text lines shown for a license. Each dialog method picks a
 * message key through decodeString and fills it through Messages2.message, usually with the
 * product name. Most dialogs run on the event dispatch thread through invokeAndWaitIfNeeded and
 * then act on the chosen button, for example by opening a purchase or account URL taken from the
 * shared LicenseSession. getLicenseDetails builds its lines from AssetData and takes a separate
 * path for BinaryAsset, which queries the asset's LicenseChecker. Message keys come from a table
 * built once in the static initializer and decoded lazily, and each decoded entry is cached for
 * later calls.
 */
package com.H.h.H.dialog;

import com.norsarix.bridge.AccountInfo;
import com.norsarix.bridge.LicenseAction;
import com.norsarix.bridge.Messages2;
import com.norsarix.bridge.Transport;
import com.H.h.H.license.AssetWriteException;
import com.H.h.H.license.BinaryAsset;
import com.H.h.H.license.DateQuery;
import com.H.h.H.license.Lease;
import com.H.h.H.license.LicenseChecker;
import com.H.h.H.license.LicenseQuery;
import com.norsarix.bridge.license.ReflectionUtil2;
import com.app.plugin.licensing.stats.LicenseUsageLogger;
import com.plugin.account.model.AssetData;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

public class LicenseDialogs implements Transport {
	
	/**
	 * Stores the session that supplies purchase and account URLs; the dialog methods read it, and
	 * getSession returns it unchanged.
	 */
	public LicenseDialogs(final LicenseSession info) {
		this.info = info;
	}
	
	@Override
	public void showError(final AccountInfo account) {
		// Any Throwable from building or showing the dialog is swallowed, so a failed error dialog
		// never reaches the caller; the account parameter is not used.
		try {
			EdtInvocationManager.invokeAndWaitIfNeeded(() -> Messages.showMessageDialog(JOptionPane.getRootFrame(), 
					Messages2.message(decodeString(1596825810 + 30143, 1596825810 + 32029, (int) 68910052168594L)),
					Messages2.message(decodeString(1596825810 + 30156, -1596825810 + -(char) -26205, (int) 68910052168594L)),
					Messages.getErrorIcon()));
		} catch (final Throwable e) {
			// ignore
		}
	}
	
	@Override
	public void showWriteError(final AccountInfo account, final AssetWriteException ex) {
		// Unlike showError, failures here are not caught. The detail argument prefers the message
		// of the exception's cause when one exists, so a wrapped error shows its own message
		// rather than the wrapper's.
		EdtInvocationManager.invokeAndWaitIfNeeded(() -> Messages.showMessageDialog(JOptionPane.getRootFrame(), Messages2.message(decodeString(1225373430 - 5707, -1225373430 - -2467, (int) 91393834476970L), ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage()),
				Messages2.message(decodeString(1225373430 - 5710, -1225373430 - 12430, (int) 91393834476970L)),
				Messages.getErrorIcon()));
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<String> getLicenseDetails(final AccountInfo account, final AssetData data) {
		try {
			// The same key is passed as secretKey to every decodeString and findMethod call in
			// this method, so changing it changes which strings and methods are resolved.
			final long key = 119024285325929L;
			final List<String> result = new ArrayList<>();
			
			// Non-binary assets take this branch and return from inside it; binary assets skip it
			// and continue below.
			if (!(data instanceof BinaryAsset)) {
				final StringBuilder sb = new StringBuilder();
				final Date expiration = data.getExpirationDate();
				if (expiration != null) {
					final String formatted = Messages2.message(decodeString(-2143387710 - -(char) -8308, -2143387710 - -(char) -8718, (int) key), formatDate(expiration));
					// Trial takes precedence over subscription. A Lease with neither flag adds
					// nothing, and any other dated asset gets only the formatted date. For
					// example, a trial asset with an expiration date gets the trial message
					// wrapped around the formatted-date message.
					if (data.isTrial()) {
						sb.append(Messages2.message(decodeString(-2143387710 - -(char) -8313, -2143387710 - -(char) -29840, (int) key), formatted));
					} else if (data.isSubscription()) {
						sb.append(Messages2.message(decodeString(-2143387710 - -(char) -8314, -2143387710 - -(char) -1358, (int) key), formatted));
					} else if (!(data instanceof Lease)) {
						sb.append(formatted);
					}
				} else if (data.isPerpetual()) {
					sb.append(Messages2.message(decodeString(-2143387710 - -(char) -8311, 2143387710 - (char) -5028, (int) key)));
				}
				final String url = data.getNotice();
				if (url != null && !url.isEmpty()) {
					// The separator is added only when date text already exists, so an asset that
					// has only a notice yields the notice alone.
					final boolean hasText = !sb.isEmpty();
					if (hasText) {
						sb.append(decodeString(-2143387710 - -(char) -8312, -2143387710 - -(char) -1355, (int) key));
					}
					sb.append(url);
					if (hasText && !url.endsWith("")) {
						sb.append("");
					}
				}
				// The assembled text, which may be empty, is the single argument to a static
				// method resolved by id; that method's List result is what this branch returns.
				final Object[] args = ReflectionUtil2.toArgs(sb.toString());
				final Method method = ReflectionUtil2.findMethod(1891061384738856788L, key);
				try {
					return (List<String>) method.invoke(null, args);
				} catch (final InvocationTargetException e) {
					// Unwrapping InvocationTargetException lets the invoked method's own exception
					// reach the outer catch, which rethrows it unchanged.
					throw e.getTargetException();
				}
			}
			final BinaryAsset asset = (BinaryAsset) data;
			final LicenseChecker validator = asset.getLicenseChecker();
			// The line is added only when the checker returns exactly Boolean.TRUE; null or any
			// other object skips it.
			if (Boolean.TRUE.equals(validator.validate(new LicenseQuery(account.getProductCode(), asset.getAssetId())))) {
				final Object[] args = ReflectionUtil2.toArgs(Messages2.message(decodeString(-2143387710 - -(char) -8309, 2143387710 - (char) -5560, (int) key)));
				// The resolved method is invoked with result as its receiver and the message as
				// its argument, so it acts on the list being built.
				final Method method = ReflectionUtil2.findMethod(1885868760544412541L, key);
				try {
					((Boolean) method.invoke(result, args)).booleanValue();
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			final Date offlineValidUntil = data.getExpirationDate();
			// The cast expects the checker to return a Date or null for a DateQuery. A date line
			// is added only when both this date and the asset's stored expiration are non-null.
			final Date onlineValidUntil = (Date) validator.validate(new DateQuery(account.getProductCode()));
			if (onlineValidUntil != null && offlineValidUntil != null) {
				final Date today = new Date();
				final Object[] compareArgs = ReflectionUtil2.toArgs(onlineValidUntil);
				final Method compare = ReflectionUtil2.findMethod(1887153233078395924L, key);
				boolean isOfflineLicenseNewest;
				try {
					// The comparison runs with today's date as the receiver and the online date as
					// the argument. Its Boolean result chooses which of the two dates is shown, in
					// long form through NlsMessages rather than formatDate.
					isOfflineLicenseNewest = (Boolean) compare.invoke(today, compareArgs);
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
				final String message = isOfflineLicenseNewest ? Messages2.message(decodeString(-2143387710 - -(char) -8310, -2143387710 - -(char) -1258, (int) key), NlsMessages.formatDateLong(offlineValidUntil)) 
												  : Messages2.message(decodeString(-2143387710 - -(char) -8307, -2143387710 - -(char) -22871, (int) key), NlsMessages.formatDateLong(onlineValidUntil));
				final Object[] args = ReflectionUtil2.toArgs(message);
				final Method method = ReflectionUtil2.findMethod(1885868760544412541L, key);
				try {
					method.invoke(result, args);
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			final String offlineLicenseNotice = data.getNotice();
			// StringUtil.isEmpty treats null and "" alike, so the notice becomes its own line only
			// when it has text.
			if (!StringUtil.isEmpty(offlineLicenseNotice)) {
				final Object[] args = ReflectionUtil2.toArgs(offlineLicenseNotice.endsWith("") ? offlineLicenseNotice : offlineLicenseNotice + "");
				final Method method = ReflectionUtil2.findMethod(1885868760544412541L, key);
				try {
					method.invoke(result, args);
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			// The collected lines go through one more static method resolved by id, and its List
			// result is returned; the list can be empty when none of the checks above added a
			// line.
			final Object[] args = ReflectionUtil2.toArgs(result);
			final Method method = ReflectionUtil2.findMethod(1876813063652977064L, key);
			try {
				return (List<String>) method.invoke(null, args);
			} catch (final InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (final Throwable t) {
			// Every Throwable, checked ones included, leaves through rethrow without being
			// wrapped.
			throw rethrow(t);
		}
	}
	
	@Override
	public LicenseAction showLicenseActionDialog(final AccountInfo account, final boolean paid, final boolean reload) {
		// The one-element array lets the lambda on the event thread hand back the chosen exit
		// code; it stays -1 if the dialog fails or never sets it.
		final int[] selectedAction = new int[] { -1 };
		
		// The URL is resolved before the dialog opens: the product-specific purchase URL when
		// paid, otherwise the general one.
		final String url = paid ? info.getProductPurchaseUrl(account.getProductCode()) : info.getPurchaseUrl();
		
		try {
			EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
				final String productName = getProductName(account, paid);
				// The paid and reload flags choose among four titles, while the body text depends
				// only on reload.
				final String title = paid ? reload ? Messages2.message(decodeString(-653383950 - -17691, 653383950 - 3402, (int) 46075755768112L), productName) :
					                                 Messages2.message(decodeString(-653383950 - -17692, -653383950 - -1114, (int) 46075755768112L), productName) :
					                        reload ? Messages2.message(decodeString(-653383950 - -17693, -653383950 - -8684, (int) 46075755768112L), productName) :
					                                 Messages2.message(decodeString(-653383950 - -17686, -653383950 - 8670, (int) 46075755768112L), productName);

				final String text = reload ? Messages2.message(decodeString(-653383950 - -17732, 653383950 - 15171, (int) 46075755768112L), productName) :
										 	 Messages2.message(decodeString(-653383950 - -17733, 653383950 + 7464, (int) 46075755768112L), productName);
										
				final String[] options = new String[] { Messages2.message(decodeString(-653383950 - -17726, 653383950 + 2743, (int) 46075755768112L)),
					    								Messages2.message(decodeString(-653383950 - -17730, 653383950 - 3943, (int) 46075755768112L)) };
				
				final MessageDialog md = new MessageDialog(JOptionPane.getRootFrame(), text, title, options, 0, Messages.getErrorIcon());
				// The usage event is logged before show(), so it is recorded even when the user
				// closes the dialog without choosing an option.
				LicenseUsageLogger.DIALOG_SHOWN.log(paid, reload);
				md.show();
				selectedAction[0] = md.getExitCode();
			});
		} catch (final Throwable e) {
			// ignore
		}
		
		// Only exit code 1, the second option, opens the purchase URL; any other code, including
		// -1, opens nothing. EnterPaidLicense is returned whatever the choice.
		if (selectedAction[0] == 1) BrowserUtil.browse(url);
		return LicenseAction.EnterPaidLicense;
	}
	
	@Override
	public boolean showLicenseChoiceDialog(final AccountInfo account, final boolean paid, final boolean reload) {
		// Stays empty until the dialog returns a button index from inside the event-thread lambda.
		final Ref<Integer> selectedButton = new Ref<>();
		try {
			EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
				final String title;
				final String productName = getProductName(account, paid);

				if (paid) {
					title = reload ?
							Messages2.message(decodeString(1685691270 - (char) -7485, -1685691270 - -(char) -17776, (int) 103596296830462L), productName) :
							Messages2.message(decodeString(1685691270 - (char) -7482, 1685691270 - (char) -25596, (int) 103596296830462L), productName);
				} else {
					title = reload ?
							Messages2.message(decodeString(1685691270 - (char) -7483, 1685691270 - (char) -138, (int) 103596296830462L), productName) :
							Messages2.message(decodeString(1685691270 - (char) -7488, 1685691270 - (char) -13908, (int) 103596296830462L), productName);
				}

				final String text = reload ?
						Messages2.message(decodeString(1685691270 - (char) -7489, -1685691270 - -(char) -18757, (int) 103596296830462L), productName) :
						Messages2.message(decodeString(1685691270 - (char) -7486, -1685691270 - -(char) -24385, (int) 103596296830462L), productName);

				selectedButton.set(Messages.showDialog(JOptionPane.getRootFrame(), text, title, new String[] {
								Messages2.message(decodeString(1685691270 - (char) -7487, -1685691270 - -(char) -21758, (int) 103596296830462L)),
								Messages2.message(decodeString(1685691270 - (char) -7540, -1685691270 - -(char) -18193, (int) 103596296830462L)),
								Messages2.message(decodeString(1685691270 - (char) -7541, 1685691270 - (char) -23839, (int) 103596296830462L)) }, 0, Messages.getErrorIcon()));

				// Button 1 opens the account URL while still inside the event-thread lambda,
				// whereas showLicenseActionDialog opens its URL after the dialog has returned.
				if (selectedButton.get() == 1) {
					final String url = paid ?
							        info.getProductAccountUrl(account.getProductCode()) :
							        info.getAccountUrl();
					BrowserUtil.browse(url);
				}

			});
		} catch (final Throwable e) {
			// ignore
		}
		// True only when the first button was chosen; the account button and the third button both
		// give false.
		return selectedButton.get() == 0;
	}
	
	@Override
	public void showLicensePurchaseDialog(final AccountInfo account, final boolean paid, final boolean isRenewal) {
		// Unlike the other dialogs, this method calls Messages.showDialog directly, without
		// invokeAndWaitIfNeeded, so the dialog runs on whichever thread calls it.
		final String productName = getProductName(account, paid);

		final String title = paid ?
				isRenewal ? Messages2.message(decodeString(398059590 + (char) -15179, 398059590 + (char) -6889, (int) 33174725519831L), productName) :
							Messages2.message(decodeString(398059590 + (char) -15180, 398059590 + (char) -9103, (int) 33174725519831L), productName) :
				isRenewal ? Messages2.message(decodeString(398059590 + (char) -15181, -398059590 + -(char) -18472, (int) 33174725519831L), productName) :
							Messages2.message(decodeString(398059590 + (char) -15182, 398190660 - (char) -2193, (int) 33174725519831L), productName);

		final String text = paid ?
				isRenewal ? Messages2.message(decodeString(398059590 + (char) -15175, -398190660 - -(char) -5556, (int) 33174725519831L), productName) :
							Messages2.message(decodeString(398059590 + (char) -15176, -398059590 + -(char) -8220, (int) 33174725519831L), productName) :
				isRenewal ? Messages2.message(decodeString(398059590 + (char) -15177, 398190660 - (char) -4581, (int) 33174725519831L), productName) :
							Messages2.message(decodeString(398059590 + (char) -15178, -398190660 - -(char) -4587, (int) 33174725519831L), productName);

		// Starts at 1 so that a dialog that throws counts as not choosing to buy, and no browser
		// is opened.
		int selectedButton = 1;

		try {
			selectedButton = Messages.showDialog(JOptionPane.getRootFrame(), text, title, new String[] {
					Messages2.message(decodeString(398059590 + (char) -15203, -398059590 + -(char) -633, (int) 33174725519831L)),
					Messages2.message(decodeString(398059590 + (char) -15204, -398190660 - -(char) -1071, (int) 33174725519831L))
			}, 0, Messages.getErrorIcon());
		} catch (final Throwable e) {
			// ignore
		}
		// Only button 0 goes on to open the purchase URL.
		if (selectedButton != 0) return;

		final String url = paid ? info.getProductPurchaseUrl(account.getProductCode()) : info.getPurchaseUrl();
		BrowserUtil.browse(url);
	}
	
	@Override
	public String getLicenseMessage(final AccountInfo account, final boolean isAi) {
		// The AI message is filled with the non-paid product name, which is the running IDE's name
		// when available; the other message takes no arguments and ignores account.
		if (isAi) {
			return Messages2.message(decodeString(-697685610 - 15921, 697685610 + 17403, (int) 43979767393875L), getProductName(account, false));
		} else {
			return Messages2.message(decodeString(-697685610 - 15922, -697685610 + -(char) -24841, (int) 43979767393875L));
		}
	}
	
	private static String formatDate(final Date date) {
		// LONG style with the month spelled out, fixed to English regardless of the default
		// locale.
		return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(date);
	}
	
	@Override
	public String getPurchaseUrl(final AccountInfo account, final boolean paid) {
		// Uses the same paid or general purchase URL choice as the dialogs.
		return paid ? info.getProductPurchaseUrl(account.getProductCode()) : info.getPurchaseUrl();
	}

	@Override
	public LicenseSession getSession() {
		return info;
	}

	private static String getProductName(final AccountInfo account, final boolean paid) {
		// When paid, the account's product name is used; otherwise the running IDE's full product
		// name is used. If the chosen value is null, the method falls back to the account's name,
		// so paid=false with a null IDE name returns account.getProductName().
		final String productNameString = paid ?
				account.getProductName() :
				ApplicationNamesInfo.getInstance().getFullProductName();

		return productNameString != null ? productNameString : account.getProductName();
	}

	@Override
	public String getTitleText(final AccountInfo account) {
		// Like getBodyText and getHintText, this ignores the account and returns a fixed message
		// with no arguments.
		return Messages2.message(decodeString(-375253410 - -22835, -375253410 - -9311, (int) 20143021370017L));
	}

	@Override
	public String getBodyText(final AccountInfo account) {
		return Messages2.message(decodeString(-1489741620 - -(char) -18769, -1489741620 - -(char) -8577, (int) 125544699349578L));
	}

	@Override
	public String getHintText(final AccountInfo account) {
		return Messages2.message(decodeString(578411910 + (char) -31998, 578411910 + 16721, (int) 13671459333562L));
	}

	@Override
	public String getFingerprintText(final AccountInfo account, final String fingerprint) {
		// The same fingerprint fills both message arguments.
		return Messages2.message(decodeString(7077780 + 29146, 7077780 + 15316, (int) 57848921601117L), fingerprint, fingerprint);
	}

	@Override
	public String getIdText(final String id) {
		return Messages2.message(decodeString(-478667640 - 6657, -478667640 - -24280, (int) 30803026790331L), id);
	}
	
	/**
	 * Protected, so subclasses can read or replace the session used for URLs.
	 */
	protected LicenseSession info;
	/**
	 * Holds the 41 packed entries built by the static initializer; decodedStrings is a cache of
	 * the same size whose slots stay null until decodeString first fills them.
	 */
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Unpacks the length-prefixed, xor-masked string table in two sections
	static {
		final String[] strings = new String[41];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		int chunkLength = '<';
		int mask = 21;
		boolean lastSection = false;
		// pos starts at -1 so that the pos++ at the top of the loop reads from 0 first. Afterwards
		// that increment skips the length character that precedes each following chunk: a 60-char
		// chunk at 0 leaves pos at 60, reads the next length from index 60, and starts the next
		// chunk at 61.
		int pos = -1;

		while (true) {
			pos++;
			final char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
			int i = 0;
			do {
				// Position i uses entry i % 7, so positions 0 and 7 share the same round value;
				// each character is XORed with the section mask combined with that value.
				final int round = switch (i % 7) {
					case 0 -> 77;
					case 1 -> 76;
					case 2 -> 112;
					case 3 -> 119;
					case 4 -> 88;
					case 5 -> 119;
					default -> 117;
				};
				chars[i] = (char) (chars[i] ^ (mask ^ round));
				i++;
			} while (i < chars.length);
			strings[count++] = new String(chars).intern();

			// A length character remains, so the next chunk is read; once the first section runs
			// out, the loop switches to the second section with its own starting length and mask,
			// and it ends after that section.
			if ((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
				continue;
			}
			if (lastSection) {
				break;
			}
			packed = "";
			packedLength = "".length();
			chunkLength = '\u001c';
			mask = 10;
			lastSection = true;
			pos = -1;
		}

		// The cache starts empty, so no entry is decoded until a method asks for it.
		encodedStrings = strings;
		decodedStrings = new String[41];
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static String decodeString(int stringIndex, int seed, int secretKey) {
		// The slot comes from the low 16 bits of stringIndex ^ secretKey ^ 0x4524 and must fall
		// within 0 to 40 to index the 41-entry arrays.
		int stringCacheIdx = ((stringIndex ^ secretKey) ^ 0x4524) & 0xFFFF;
		// Each slot is decoded once; later calls for the same slot return the cached string
		// without looking at seed again.
		if (decodedStrings[stringCacheIdx] == null) {
			char[] arr = encodedStrings[stringCacheIdx].toCharArray();
			// The low 8 bits of the entry's first character pick a value from the 256-entry table;
			// 255 falls to the default branch.
			int modulus = switch (255 & arr[0]) {
				case 0 -> 57;
				case 1 -> 130;
				case 2 -> 166;
				case 3 -> 48;
				case 4 -> 43;
				case 5 -> 142;
				case 6 -> 92;
				case 7 -> 192;
				case 8 -> 91;
				case 9 -> 70;
				case 10 -> 95;
				case 11 -> 156;
				case 12 -> 155;
				case 13 -> 86;
				case 14 -> 96;
				case 15 -> 140;
				case 16 -> 36;
				case 17 -> 240;
				case 18 -> 191;
				case 19 -> 143;
				case 20 -> 30;
				case 21 -> 17;
				case 22 -> 238;
				case 23 -> 245;
				case 24 -> 126;
				case 25 -> 64;
				case 26 -> 196;
				case 27 -> 229;
				case 28 -> 49;
				case 29 -> 59;
				case 30 -> 159;
				case 31 -> 131;
				case 32 -> 243;
				case 33 -> 190;
				case 34 -> 58;
				case 35 -> 213;
				case 36 -> 5;
				case 37 -> 203;
				case 38 -> 179;
				case 39 -> 193;
				case 40 -> 154;
				case 41 -> 153;
				case 42 -> 233;
				case 43 -> 25;
				case 44 -> 199;
				case 45 -> 173;
				case 46 -> 71;
				case 47 -> 145;
				case 48 -> 67;
				case 49 -> 212;
				case 50 -> 6;
				case 51 -> 75;
				case 52 -> 170;
				case 53 -> 168;
				case 54 -> 198;
				case 55 -> 207;
				case 56 -> 3;
				case 57 -> 117;
				case 58 -> 8;
				case 59 -> 147;
				case 60 -> 132;
				case 61 -> 189;
				case 62 -> 202;
				case 63 -> 178;
				case 64 -> 11;
				case 65 -> 20;
				case 66 -> 226;
				case 67 -> 18;
				case 68 -> 104;
				case 69 -> 68;
				case 70 -> 54;
				case 71 -> 200;
				case 72 -> 128;
				case 73 -> 250;
				case 74 -> 100;
				case 75 -> 230;
				case 76 -> 4;
				case 77 -> 81;
				case 78 -> 77;
				case 79 -> 209;
				case 80 -> 63;
				case 81 -> 2;
				case 82 -> 249;
				case 83 -> 224;
				case 84 -> 37;
				case 85 -> 38;
				case 86 -> 194;
				case 87 -> 22;
				case 88 -> 165;
				case 89 -> 73;
				case 90 -> 74;
				case 91 -> 94;
				case 92 -> 125;
				case 93 -> 52;
				case 94 -> 220;
				case 95 -> 251;
				case 96 -> 171;
				case 97 -> 28;
				case 98 -> 102;
				case 99 -> 195;
				case 100 -> 188;
				case 101 -> 210;
				case 102 -> 120;
				case 103 -> 219;
				case 104 -> 136;
				case 105 -> 185;
				case 106 -> 62;
				case 107 -> 163;
				case 108 -> 146;
				case 109 -> 72;
				case 110 -> 40;
				case 111 -> 110;
				case 112 -> 222;
				case 113 -> 51;
				case 114 -> 83;
				case 115 -> 141;
				case 116 -> 204;
				case 117 -> 152;
				case 118 -> 27;
				case 119 -> 98;
				case 120 -> 183;
				case 121 -> 21;
				case 122 -> 201;
				case 123 -> 7;
				case 124 -> 252;
				case 125 -> 182;
				case 126 -> 15;
				case 127 -> 237;
				case 128 -> 108;
				case 129 -> 60;
				case 130 -> 216;
				case 131 -> 187;
				case 132 -> 85;
				case 133 -> 253;
				case 134 -> 34;
				case 135 -> 157;
				case 136 -> 223;
				case 137 -> 16;
				case 138 -> 215;
				case 139 -> 254;
				case 140 -> 44;
				case 141 -> 139;
				case 142 -> 29;
				case 143 -> 232;
				case 144 -> 14;
				case 145 -> 175;
				case 146 -> 244;
				case 147 -> 255;
				case 148 -> 231;
				case 149 -> 9;
				case 150 -> 112;
				case 151 -> 12;
				case 152 -> 228;
				case 153 -> 176;
				case 154 -> 134;
				case 155 -> 31;
				case 156 -> 65;
				case 157 -> 46;
				case 158 -> 239;
				case 159 -> 101;
				case 160 -> 144;
				case 161 -> 79;
				case 162 -> 24;
				case 163 -> 69;
				case 164 -> 205;
				case 165 -> 246;
				case 166 -> 66;
				case 167 -> 115;
				case 168 -> 50;
				case 169 -> 124;
				case 170 -> 88;
				case 171 -> 0;
				case 172 -> 113;
				case 173 -> 150;
				case 174 -> 26;
				case 175 -> 121;
				case 176 -> 105;
				case 177 -> 137;
				case 178 -> 53;
				case 179 -> 47;
				case 180 -> 181;
				case 181 -> 248;
				case 182 -> 149;
				case 183 -> 42;
				case 184 -> 138;
				case 185 -> 39;
				case 186 -> 127;
				case 187 -> 225;
				case 188 -> 158;
				case 189 -> 90;
				case 190 -> 160;
				case 191 -> 45;
				case 192 -> 227;
				case 193 -> 162;
				case 194 -> 214;
				case 195 -> 103;
				case 196 -> 61;
				case 197 -> 197;
				case 198 -> 87;
				case 199 -> 1;
				case 200 -> 241;
				case 201 -> 13;
				case 202 -> 116;
				case 203 -> 93;
				case 204 -> 221;
				case 205 -> 106;
				case 206 -> 180;
				case 207 -> 208;
				case 208 -> 184;
				case 209 -> 217;
				case 210 -> 111;
				case 211 -> 186;
				case 212 -> 164;
				case 213 -> 35;
				case 214 -> 218;
				case 215 -> 55;
				case 216 -> 177;
				case 217 -> 97;
				case 218 -> 151;
				case 219 -> 123;
				case 220 -> 122;
				case 221 -> 109;
				case 222 -> 236;
				case 223 -> 211;
				case 224 -> 80;
				case 225 -> 129;
				case 226 -> 19;
				case 227 -> 167;
				case 228 -> 114;
				case 229 -> 148;
				case 230 -> 118;
				case 231 -> 172;
				case 232 -> 41;
				case 233 -> 133;
				case 234 -> 99;
				case 235 -> 135;
				case 236 -> 10;
				case 237 -> 206;
				case 238 -> 161;
				case 239 -> 84;
				case 240 -> 82;
				case 241 -> 33;
				case 242 -> 107;
				case 243 -> 89;
				case 244 -> 78;
				case 245 -> 235;
				case 246 -> 242;
				case 247 -> 247;
				case 248 -> 169;
				case 249 -> 119;
				case 250 -> 234;
				case 251 -> 32;
				case 252 -> 174;
				case 253 -> 76;
				case 254 -> 56;
				default -> 23;
			};
			final int mixed = seed ^ secretKey;
			// The low byte of seed ^ secretKey, minus the table value, is wrapped into 0 to 255: a
			// low byte of 10 with a table value of 57 gives -47, plus 256 gives 209.
			int evenKey = (mixed & 0xFF) - modulus;
			if (evenKey < 0) {
				evenKey += 256;
			}

			// The second byte of the same mixed value gives the odd-position key, wrapped into 0
			// to 255 in the same way.
			int oddKey = ((mixed & 0xFFFF) >>> 8) - modulus;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// Even and odd positions use separate keys. After each character, its key is rotated
			// right by 3 within 8 bits and XORed with the character just produced, so every output
			// depends on all earlier characters of the same parity; a key of 1 rotates to 32
			// before the XOR.
			for (int i = 0; i < arr.length; i++) {
				if (i % 2 == 0) {
					arr[i] = (char) (arr[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ arr[i]) & 0xFF;
				} else {
					arr[i] = (char) (arr[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ arr[i]) & 0xFF;
				}
			}

			// Interning stores a single shared instance of each decoded string, which the cache
			// then returns on later calls.
			decodedStrings[stringCacheIdx] = (new String(arr)).intern();
		}

		return decodedStrings[stringCacheIdx];
	}
}
