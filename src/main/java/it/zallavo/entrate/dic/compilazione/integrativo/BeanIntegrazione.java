package it.zallavo.entrate.dic.compilazione.integrativo;

/**
 * Valore di un campo prima (oldValue) e dopo (newValue) l'integrazione.
 */
public class BeanIntegrazione {

  private final long oldValue;
  private final long newValue;

  /**
   * Both values are fixed here, and the class has no setters.
   */
  public BeanIntegrazione(long oldValue, long newValue) {
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  public long getOldValue() {
    return oldValue;
  }

  public long getNewValue() {
    return newValue;
  }
}
