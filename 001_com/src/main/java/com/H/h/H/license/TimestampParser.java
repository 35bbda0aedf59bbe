package com.H.h.H.license;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Reads the licence's type text (see ToStringVisitor): its issue date (yyyyMMdd first) and its flag characters.
final class TimestampParser {
   static String validate(String text) {
      if (text == null || text.length() < 13) {
         throw new IllegalArgumentException("licence type text too short: " + text);
      }
      return text;
   }

   static char charAt10(String text) {
      return text.charAt(10);
   }

   static char charAt12(String text) {
      return text.charAt(12);
   }

   static Date parseDate(String text) {
      try {
         return text == null || text.length() < 8 ? null : new SimpleDateFormat("yyyyMMdd").parse(text.substring(0, 8));
      } catch (ParseException e) {
         return null;
      }
   }
}
