package it.zallavo.entrate.sfe.main;

/**
 * The name ControlliIRA14 starts for an IRA13 supply: the IRAP 2013 program that stands as
 * it.zallavo.entrate.sco.main.MIRA13, whose public statics (main, descrizione and the progress
 * members) reflection finds through this subclass.
 */
public class MIRA13 extends it.zallavo.entrate.sco.main.MIRA13 {
}
