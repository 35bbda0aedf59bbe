package com.H.h.H.license;

// The licence settings of the plug-in: the account signed in with.
public final class Settings {
    private static final Settings INSTANCE = new Settings();
    private final Account account = new Account();

    public static Settings getInstance() {
        return INSTANCE;
    }

    public Account getAccount() {
        return account;
    }

    public static final class Account {
        final StringSetting email = new StringSetting();

        public String getEmail() {
            return email.value;
        }
    }
}
