package it.zallavo.entrate.sco.main;

/**
 * The name the v5 ControllaDocumentoCommand starts for an F7726 supply: the F77 2026 program that
 * stands as it.zallavo.entrate.dic.main.MF7726, whose public statics (main, descrizione) reflection
 * finds through this subclass.
 */
public class MF7726 extends it.zallavo.entrate.dic.main.MF7726 {
}
