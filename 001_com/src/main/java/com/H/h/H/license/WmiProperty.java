package com.H.h.H.license;

// The WMI properties MachineId reads from the computer system.
enum WmiProperty {
  Manufacturer, Model
}
