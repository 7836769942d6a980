package it.zallavo.entrate.sco.main;

/**
 * The name the v4 ControllaDocumentoCommand starts for an F7725 supply: the F77 2025 program that
 * stands as it.zallavo.entrate.dic.main.MF7725, whose public statics (main, descrizione) reflection
 * finds through this subclass.
 */
public class MF7725 extends it.zallavo.entrate.dic.main.MF7725 {
}
