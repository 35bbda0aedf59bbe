package com.norsarix.bridge.stats;

// More detail of a licence event.
public enum EventDetail {
  
}
