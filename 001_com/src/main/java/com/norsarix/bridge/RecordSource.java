package com.norsarix.bridge;

import com.H.h.H.dialog.LicenseDialogs;
import com.H.h.H.dialog.LicenseSession;
import com.H.h.H.license.PaidLicense;

// The licensing state of the running IDE: its build and the account site's addresses.
public class RecordSource {
  private static final RecordSource INSTANCE = new RecordSource();
  // how many times the licence server settings were applied
  private static int count;

  private final Urls urls = new Urls(System.getProperty("licensing.url", "http://127.0.0.1"));
  private volatile PaidLicense current;
  private Transport transport;
  private final Build build = new Build(Integer.getInteger("idea.build.number", 0));

  public static RecordSource getInstance() {
    return INSTANCE;
  }

  public static int getCount() {
    return count;
  }

  public static void setCount(int value) {
    count = value;
  }

  public Urls getUrls() {
    return urls;
  }

  public Build getBuild() {
    return build;
  }

  // The licence dialogs and texts, on the account site's pages.
  public synchronized Transport getLicenseChecker() {
    if (transport == null) {
      transport = new LicenseDialogs(urls);
    }
    return transport;
  }

  // The IDE's own licence; nothing obtains one here.
  public PaidLicense getCurrent() {
    return current;
  }

  public record Build(int getNumber) {
  }

  // The account site's pages; its address is a setting (this machine by default).
  public record Urls(String base) implements LicenseSession {
    @Override
    public String getPurchaseUrl() {
      return base + "/shop/buy";
    }

    @Override
    public String getProductPurchaseUrl(String productCode) {
      return base + "/shop/buy?product=" + productCode;
    }

    @Override
    public String getAccountUrl() {
      return base + "/licenses";
    }

    @Override
    public String getProductAccountUrl(String productCode) {
      return base + "/licenses?product=" + productCode;
    }

    public String getPurchaseUrl(AccountInfo product, boolean renew) {
      return base + "/shop/buy?product=" + product.getProductCode() + (renew ? "&renew=true" : "");
    }

    public AccountUrls getAccountUrls() {
      return new AccountUrls(base);
    }
  }

  public record AccountUrls(String base) {
    public String getLicenseUrl(long key, String productCode, String build, String loginState) {
      return base + "/licenses?product=" + productCode + "&build=" + build + "&state=" + loginState;
    }
  }
}
