/*
 * Holds a public, mutable set of factory class names and a helper that queues bean names for a
 * factory's later jrAutowire pass.
 */
package org.springframework.beans;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class JrBeanReloader {
  public static final Set FACTORY_TYPES_NOT_TO_RELOAD = new HashSet(Arrays.asList(
      "org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean",
      "org.springframework.orm.hibernate5.LocalSessionFactoryBean"));

  /**
   * Duplicates are dropped because the target set is a LinkedHashSet.
   */
  public static void addNeedsAutowire(JrDefaultListableBeanFactory bf, Collection names) {
    bf.needsAutowire.addAll(names);
  }
}
