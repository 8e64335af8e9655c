/*
 * Extends Spring's bean factory in two ways: it can destroy one singleton without touching its
 * dependents, and it keeps a queue of bean names whose existing singletons jrAutowire re-injects
 * in place.
 */
package org.springframework.beans;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class JrDefaultListableBeanFactory extends DefaultListableBeanFactory {
  /**
   * Kept in insertion order with no duplicates, so each queued name is processed once, in queue
   * order.
   */
  final Set needsAutowire = new LinkedHashSet();

  // Unlike destroySingleton, leaves the dependents alone.
  public void jrDestroySingleton(String name) {
    Object bean = getSingleton(name);
    removeSingleton(name);
    destroyBean(name, bean);
  }

  public void jrAutowire() {
    for (Iterator i = needsAutowire.iterator(); i.hasNext();) {
      String name = (String) i.next();
      // The name leaves the queue before the singleton check, so names without a live singleton
      // are dropped, not retried.
      i.remove();
      if (containsSingleton(name)) {
        // Wraps the existing instance rather than creating a new one, so property injection reruns
        // on the live object.
        BeanWrapper bw = new BeanWrapperImpl(getSingleton(name));
        initBeanWrapper(bw);
        populateBean(name, getMergedLocalBeanDefinition(name), bw);
      }
    }
  }
}
