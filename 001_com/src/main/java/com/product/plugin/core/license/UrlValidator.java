package com.product.plugin.core.license;

import java.net.URI;
import java.net.URISyntaxException;

// Tells whether a typed licence-server address is a usable http(s) URL with a host.
public final class UrlValidator {
    public boolean isValid(String url) {
        if (url == null || url.isBlank()) {
            return false;
        }
        try {
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
