package it.zallavo.entrate.sco.modCUR2019;

/**
 * Tipo comune delle classi del modello CUR 2019.
 */
public interface ConstantCUR19 {
}
