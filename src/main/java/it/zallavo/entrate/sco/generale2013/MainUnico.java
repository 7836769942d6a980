package it.zallavo.entrate.sco.generale2013;

/**
 * Driver dei programmi UNICO 2013 (MU5013, MU6013, MU6113, MUNI13): quello del 2012
 * (generale2012.MainUnico: record C, I, L al modello UNICO, record D alla parte IVA, record di settore
 * al software studi), con i modelli UNICO 2013 (modUNICO.ModelloUnico13) e IVA 2013 (ModelloIVA13).
 */
public abstract class MainUnico extends it.zallavo.entrate.sco.generale2012.MainUnico {
}
