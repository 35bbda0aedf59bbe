package com.H.h.H.license;

// An action offered with a licence notice.
public interface NotificationAction {
}
