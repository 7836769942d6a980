package it.zallavo.entrate.sco.main;

/**
 * The name the 2013 windows start (it.zallavo.entrate.sco.main.MCNM13) for the program that stands
 * as zallavo.IDTE.main.MCNM13: main, descrizione and the progress members are its public statics,
 * which reflection finds through this subclass.
 */
public class MCNM13 extends zallavo.IDTE.main.MCNM13 {
}
