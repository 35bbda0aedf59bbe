package com.jetbrains.ls.responses;

/** The licence server's verdict on a request. */
public enum ResponseCode {
  OK,
  ERROR
}
