package com.norsarix.bridge.stats;

// Why a licence request failed.
public enum EventData {
  Other, TrialNotSupported
}
