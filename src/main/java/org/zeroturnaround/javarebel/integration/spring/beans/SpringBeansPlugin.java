/*
 * The flag is true unless the system property is exactly "false", and tests reassign it.
 */
package org.zeroturnaround.javarebel.integration.spring.beans;

public class SpringBeansPlugin {
  public static boolean RELOAD_CONSTRUCTORS = !"false".equals(System.getProperty("jr.spring.reload_constructors"));
}
