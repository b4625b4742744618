/*
 * Static block builds a UID and PID label at class load and discards it. Instances hold no state.
 */
package process.info;

import android.content.Context;

public final class ProcessInfo {
  // Builds a process tag; the result is not kept.
  static {
      int uid = android.os.Process.myUid();
      int pid = android.os.Process.myPid();
      String format = String.valueOf(new StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(pid)
              .append("] ").toString());
      if ("SplitInstallInfoProvider".length() != 0) {
          // concat returns a new string, and that string is dropped, so format stays unchanged.
          format.concat("SplitInstallInfoProvider");
      } else {
          new String(format);
      }
  }

  public ProcessInfo(Context context) {
      // Only calls getPackageName, so a null context throws NullPointerException here.
      context.getPackageName();
  }
}
