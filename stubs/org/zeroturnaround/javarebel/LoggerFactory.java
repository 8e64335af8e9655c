// Stand-in for the agent's logger factory, which the agent supplies at run time.
package org.zeroturnaround.javarebel;

public class LoggerFactory {
  public static Logger getInstance() {
    return new Logger();
  }
}
