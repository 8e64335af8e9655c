/*
 * Each test loads example/beans.xml into the factory, creates its singletons and has the reloader
 * destroy bean a, then checks which singletons remain. Static settings changed for a test are
 * reset right after reloadA and before the assertions.
 */
package org.springframework.beans;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.zeroturnaround.javarebel.integration.spring.beans.SpringBeansPlugin;

public class JrConfigurationReloaderTest {
  /**
   * JUnit makes a new instance for each test, so every test starts with an empty factory.
   */
  JrDefaultListableBeanFactory bf = new JrDefaultListableBeanFactory();

  void reloadA() {
    new XmlBeanDefinitionReader(bf).loadBeanDefinitions("file:example/beans.xml");
    bf.preInstantiateSingletons();
    JrConfigurationReloader.getInstance().destroyBean(bf, "a");
  }

  @Test
  public void destroysConstructorDependentsAndAutowiresTheOthers() {
    reloadA();
    assertArrayEquals(new String[] {"c"}, bf.getSingletonNames());
    bf.jrAutowire();
    // jrAutowire re-injects c, and c's reference to a resolves to a newly created a.
    assertSame(bf.getSingleton("a"), ((AtomicReference) bf.getSingleton("c")).get());
  }

  @Test
  public void onlyQueuesConstructorDependentsWhenReloadConstructorsIsOff() {
    SpringBeansPlugin.RELOAD_CONSTRUCTORS = false;
    reloadA();
    SpringBeansPlugin.RELOAD_CONSTRUCTORS = true;
    assertArrayEquals(new String[] {"b", "c"}, bf.getSingletonNames());
  }

  @Test
  public void keepsListedFactoryTypesAndTheirDependents() {
    JrBeanReloader.FACTORY_TYPES_NOT_TO_RELOAD.add("java.lang.Object");
    reloadA();
    JrBeanReloader.FACTORY_TYPES_NOT_TO_RELOAD.remove("java.lang.Object");
    assertEquals(3, bf.getSingletonCount());
  }
}
