// Stand-in for the agent's logger factory.
package org.zeroturnaround.javarebel;

public class LoggerFactory {
  public static Logger getInstance() {
    return new Logger();
  }
}
