package it.zallavo.entrate.dic.modCUR2022;

/**
 * Tipo comune delle componenti del modello CUR 2022.
 */
public interface ConstantCUR22 {
}
