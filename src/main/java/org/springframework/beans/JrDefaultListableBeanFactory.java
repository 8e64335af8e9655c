package org.springframework.beans;

import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class JrDefaultListableBeanFactory extends DefaultListableBeanFactory {
  final Set needsAutowire = new LinkedHashSet();

  // Unlike destroySingleton, leaves the dependent beans alone.
  public void jrDestroySingleton(String name) {
    Object bean = getSingleton(name);
    removeSingleton(name);
    destroyBean(name, bean);
  }
}
