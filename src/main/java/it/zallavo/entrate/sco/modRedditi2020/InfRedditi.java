/*
 * Extends Information with public, mutable settings for the income returns, such as consolidation,
 * transparency, trust, IRES surcharge, period dates, model year and ISA sample row, all left at
 * defaults until callers set them.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Information;

public class InfRedditi extends Information
{
  public InfRedditi(int anno_presentazione)
  {
	super(anno_presentazione);
  }
  
  
  public boolean CONSOLIDATO = false;
  public boolean TRASPARENZA = false;
  public int TRUST = 0;
  
  // Parametro che indica se l'ente/societa' risulta assoggettata all'addizionale all'Ires o meno.
  public boolean ADDIZIONALE_IRES = false;
  
  public int CODICE_ADDIZIONALE_IRES = 0;
  
  public String DATA_INIZIO;
  public String DATA_FINE;
  public int ANNO_MODELLO;
  
  /**
   * Ten entries per array; the two surcharge tables differ only in the last entry, 38 against 36.
   */
  public double[] aliquote = {33, 33, 33, 33, 27.5, 27.5, 27.5, 27.5, 27.5, 27.5};
  public double[] aliquote_addizionale = {33, 33, 33, 33, 33, 34, 34, 38, 38, 38};
  public double[] aliquote_addizionale_2 = {33, 33, 33, 33, 33, 34, 34, 38, 38, 36};
  
  public boolean isa = false;
  public String QUADRO_CAMPIONE;
  public int RIGO_CAMPIONE;
  
}
