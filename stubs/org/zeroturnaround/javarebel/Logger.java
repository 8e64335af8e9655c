// Stand-in for the agent's logger.
package org.zeroturnaround.javarebel;

public class Logger {
  public Logger productPrefix(String product) {
    return this;
  }

  public void echo(String msg) {
    System.err.println(msg);
  }

  public void trace(String msg, Object arg) {
    echo(msg.replace("{}", String.valueOf(arg)));
  }

  public void error(Throwable e) {
    echo(e.toString());
  }
}
