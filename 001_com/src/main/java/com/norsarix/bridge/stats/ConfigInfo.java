package com.norsarix.bridge.stats;

// The kind of licence an event concerns.
public enum ConfigInfo {
  None, Trial, Commercial, NonCommercial, Personal, Student, Classroom, OpenSource
}
