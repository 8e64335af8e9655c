/*
 * Tears down singletons in a JrDefaultListableBeanFactory so changed beans can be registered
 * again. destroyBean leaves alone any singleton whose class is listed in
 * JrBeanReloader.FACTORY_TYPES_NOT_TO_RELOAD, handles its dependents, and then destroys it. When
 * RELOAD_CONSTRUCTORS is set, dependents with constructor arguments are destroyed recursively, and
 * the remaining dependents go to JrBeanReloader.addNeedsAutowire.
 */
package org.springframework.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.config.BeanDefinition;
import org.zeroturnaround.javarebel.Logger;
import org.zeroturnaround.javarebel.LoggerFactory;
import org.zeroturnaround.javarebel.integration.spring.beans.SpringBeansPlugin;

public class JrConfigurationReloader {
  private static final Logger LOG = LoggerFactory.getInstance().productPrefix("Spring");

  /**
   * Not final and volatile, so the shared instance can be replaced and other threads see the new
   * one on their next getInstance call.
   */
  protected static volatile JrConfigurationReloader INSTANCE = new JrConfigurationReloader();

  public static JrConfigurationReloader getInstance() {
    return INSTANCE;
  }

  public void runPostProcessor(JrBeanReloader reloader, JrDefaultListableBeanFactory bf) {
  }

  public void beansChanged(JrDefaultListableBeanFactory bf, Collection names) {
  }

  public void destroyBean(JrDefaultListableBeanFactory bf, String name) {
    if (bf.containsSingleton(name)) {
      Object bean = bf.getSingleton(name);
      // A null singleton skips this check and is still destroyed.
      if (bean != null && JrBeanReloader.FACTORY_TYPES_NOT_TO_RELOAD.contains(bean.getClass().getName())) {
        LOG.trace("Skip destroying factory bean: {}", name);
        return;
      }

      if (shouldDestroySingleton(bean)) {
        // Dependents are handled before jrDestroySingleton runs for this name.
        destroyDependentBeans(bf, name);
        LOG.echo("Destroying singleton for re-registering: " + name);
        bf.jrDestroySingleton(name);
      }
    }
  }

  protected boolean shouldDestroySingleton(Object bean) {
    return true;
  }

  protected void destroyDependentBeans(JrDefaultListableBeanFactory bf, String name) {
    try {
      // Copied into an ArrayList because the list from Arrays.asList cannot remove, and the
      // iterator below removes entries.
      List dependent = new ArrayList(Arrays.asList(bf.getDependentBeans(name)));

      // Beans with constructor arguments are destroyed; the rest are only re-autowired
      if (SpringBeansPlugin.RELOAD_CONSTRUCTORS) {
        for (Iterator i = dependent.iterator(); i.hasNext();) {
          String dname = (String) i.next();
          try {
            BeanDefinition bd = bf.getBeanDefinition(dname);
            // A dependent declared with two constructor arguments is dropped from the autowire
            // list and destroyed, while one with zero stays in the list.
            if (bd.getConstructorArgumentValues().getArgumentCount() > 0) {
              i.remove();
              // Recurses, so that dependent's own dependents are handled the same way.
              destroyBean(bf, dname);
            }
          } catch (NoSuchBeanDefinitionException e) {
            // The dependent stays in the list and is still passed to addNeedsAutowire.
            LOG.error(e);
          }
        }
      }
      JrBeanReloader.addNeedsAutowire(bf, dependent);
    } catch (NoSuchMethodError e) {
      // Ignored when the running Spring version lacks these methods
    }
  }
}
