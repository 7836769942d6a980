package it.zallavo.entrate.sco.main;

/**
 * The name the 2012 windows list and start for the 730-4 communication ("Comunicazione Mod.730-4",
 * the description of MCSO13): the program that stands as MCSO13, whose public statics (main,
 * descrizione and the progress members) reflection finds through this subclass.
 */
public class MCSO12 extends MCSO13 {
}
