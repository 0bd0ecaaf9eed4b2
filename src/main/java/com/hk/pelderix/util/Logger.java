/*
 * Static logging front end with one process-wide level and one file flag. info, logLong and
 * writeLog reach Android's Log only at the debug level, error passes at any level but off, and
 * debug, warn, verbose and logRemote go through the orhanobut Logger at level 0 or 1. Every Log
 * call is prefixed with the caller's class, method and line, read from a fresh exception's stack
 * trace. writeLog also appends a timestamped line to a file in the app's files directory while
 * writeToFile is set, and setEnabled changes the level and the file flag together.
 */
package com.hk.pelderix.util;

import android.util.Log;

import com.hk.pelderix.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {
   private static int LEVEL_OFF = -1;
   private static int LEVEL_DEBUG = 0;
   private static int LEVEL_INFO = 1;
   private static int LEVEL_ERROR = 2;
   private static int level;
   private static boolean writeToFile;
   /**
    * Index into callerTag's stack trace: frame 0 is callerTag, 1 the Logger method that called it,
    * 2 that method's caller.
    */
   private static int STACK_DEPTH;

   static {
      level = LEVEL_DEBUG;
      writeToFile = true;
      STACK_DEPTH = 2;
   }

   public static void info(Object message) {
      // True only while level is LEVEL_DEBUG (0); setEnabled(false) sets -1 and silences it.
      if(level > LEVEL_OFF && level < LEVEL_INFO) {
         Log.i("Debug", callerTag() + message.toString());
      }

   }

   public static void logRemote(String tag, int unused, String first, String second) {
      if(isLevelEnabled()) {
         // The int argument is ignored; first is logged as a warning with second as its format
         // argument.
         com.orhanobut.logger.Logger.t(tag, 3).w(first, second);
      }

   }

   public static void info(String tag, Object message) {
      if(level > LEVEL_OFF && level < LEVEL_INFO) {
         Log.i(tag, callerTag() + message.toString());
      }

   }

   public static void error(String tag, String message) {
      // Unlike info, errors pass at every level except LEVEL_OFF.
      if(level > LEVEL_OFF) {
         Log.e(tag, callerTag() + message);
      }

   }

   public static void setEnabled(boolean enabled) {
      level = enabled?LEVEL_DEBUG:LEVEL_OFF;
      writeToFile = enabled;
   }

   public static boolean isEnabled() {
      return level != LEVEL_OFF;
   }

   public static void writeLog(String tag, String message) {
      if(level > LEVEL_OFF && level < LEVEL_INFO) {
         // Builds the same prefix as callerTag inline, but from frame 3 of this method's own stack
         // trace.
         StackTraceElement element = (new Exception()).getStackTrace()[3];
         String className = element.getClassName();
         className = "<" + className.substring(className.lastIndexOf(".") + 1) + ":" + element.getMethodName() + ":" + element.getLineNumber();
         String prefix = className + "> ";
         Log.i(tag, prefix + message);
      }

      // File output depends only on writeToFile, not on level; failures to open or write are
      // swallowed.
      if(writeToFile) {
         File file = new File(MyApplication.getInstance().getFilesDir(), "agglog.txt");
         // Start a new file once the log grows past 20 MB
         if(file.exists() && file.length() > 20971520L) {
            file.delete();
         }

         FileWriter writer = null;
         try {
            // Append mode adds one line per call, and the finally block closes the writer even
            // when write throws.
            writer = new FileWriter(file, true);
            Date date = new Date();
            writer.write((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")).format(date) + "  " + tag + "  " + message + "\n");
         } catch (IOException e) {
         } finally {
            if(writer != null) {
               try {
                  writer.close();
               } catch (IOException e) {
               }
            }
         }
      }

   }

   private static boolean isLevelEnabled() {
      // True for level 0 or 1; setEnabled only ever assigns 0 or -1.
      return level > LEVEL_OFF && level < LEVEL_ERROR;
   }

   // Builds a "<Class:method:line> " prefix for the calling frame.
   private static String callerTag() {
      StackTraceElement element = (new Exception()).getStackTrace()[STACK_DEPTH];
      String className = element.getClassName();
      className = "<" + className.substring(className.lastIndexOf(".") + 1) + ":" + element.getMethodName() + ":" + element.getLineNumber();
      return className + "> ";
   }

   // Logs the message in chunks of 1000 characters.
   public static void logLong(String tag, String message) {
      if(level > LEVEL_OFF && level < LEVEL_INFO) {
         // E.g. 2500 chars gives chunkCount 2 and chunks [0,1000), [1000,2000), [2000,2500); a
         // length of exactly 2000 also runs three passes, the last logging an empty substring.
         int chunkCount = message.length() / 1000;

         for(int index = 0; index <= chunkCount; ++index) {
            int start = index * 1000;
            int end = (index + 1) * 1000;
            if(end > message.length()) {
               end = message.length();
            }

            Log.i(tag, callerTag() + message.substring(start, end));
         }
      }

   }

   public static void debug(String tag, String message) {
      if(isLevelEnabled()) {
         com.orhanobut.logger.Logger.t(tag).d(message, new Object[0]);
      }

   }

   public static void warn(String tag, String message) {
      if(isLevelEnabled()) {
         com.orhanobut.logger.Logger.t(tag).w(message, new Object[0]);
      }

   }

   public static void verbose(String tag, String message) {
      if(isLevelEnabled()) {
         com.orhanobut.logger.Logger.t(tag).d((Object) message);
      }

   }
}
