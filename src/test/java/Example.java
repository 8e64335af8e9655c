/*
 * Command-line demo that loads bean definitions from the first argument and prints every
 * singleton. It then has the reloader destroy each further named bean, reruns queued autowiring,
 * and prints again.
 */
import org.springframework.beans.JrConfigurationReloader;
import org.springframework.beans.JrDefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;

public class Example {
  public static void main(String[] args) {
    JrDefaultListableBeanFactory bf = new JrDefaultListableBeanFactory();
    new XmlBeanDefinitionReader(bf).loadBeanDefinitions(args[0]);
    print(bf);
    for (int i = 1; i < args.length; i++) {
      JrConfigurationReloader.getInstance().destroyBean(bf, args[i]);
    }
    bf.jrAutowire();
    print(bf);
  }

  static void print(JrDefaultListableBeanFactory bf) {
    // Creates any missing non-lazy singletons first, including destroyed ones, so the second
    // listing shows the recreated instances.
    bf.preInstantiateSingletons();
    for (String name : bf.getSingletonNames()) {
      System.out.println(name + " = " + bf.getSingleton(name));
    }
  }
}
