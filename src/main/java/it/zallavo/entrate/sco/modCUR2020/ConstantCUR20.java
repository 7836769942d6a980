package it.zallavo.entrate.sco.modCUR2020;

/**
 * Tipo comune delle componenti del modello CUR 2020.
 */
public interface ConstantCUR20 {
}
