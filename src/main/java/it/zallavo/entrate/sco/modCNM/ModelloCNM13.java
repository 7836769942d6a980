package it.zallavo.entrate.sco.modCNM;

/**
 * Consolidato nazionale e mondiale del 2013: il modello del 2012 ({@link ModelloCNM12}) sotto il nome del
 * 2013, da cui prende tipo e anno (tracciati e tabelle CNM13_*). Liquida con modCNM2012.ModelloCNM: regole
 * dei quadri, sezioni del frontespizio e anno del modello (2012) sono quelli del 2012.
 */
public class ModelloCNM13 extends ModelloCNM12 {
}
