/*
 * Declares read-only access to one declaration's data: paired F and G activity codes, models,
 * regimes and exclusion flags, monetary totals held as long values, control flags, the raw text
 * records and a diagnostic trace. Apart from two constants it holds only getters, so each
 * implementation decides how these values are filled.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import java.util.Vector;

public interface ColloquioUnico {

  /**
   * Values compared against getFlag_Forfetario().
   */
  byte RE_FORF = 1;
  byte RG_FORF = 2;

  String getCodAtt_F();
  String getCodAtt_G();
  long  getEsistenze_unico();
  long  getEsistenzeUA_unico();
  long  getRimanenze_unico();
  long  getRimanenzeUA_unico();
  long  getCompensi_unico();
  long  getCompensiTerzi_unico();
  long  getSpese_unico();
  long  getAltreSpese_unico();
  long  getCosti_unico();
  long  getAdeguamento_iva();
  long  getAdeguamento_unico();
  long  getReddito_unico();
  long  getReddito_unico_prof();
  long  getVolumeAffari_iva();
  long  getImponibili_iva();
  /**
   * Returns int while RE_FORF and RG_FORF are bytes; a comparison widens the byte, so the values 1
   * and 2 match directly.
   */
  int  getFlag_Forfetario();
  long  getCompensiAdeg_unico();
  int  getModello_F();
  int  getModello_G();
  Vector<String> getRecords();
  int  getRegime_F();
  int  getRegime_G();
  long  getRicaviAggi_unico();
  long  getRicaviDich_unico();
  boolean isFlag_BancheEPoste();
  boolean isFlag_ConfermaErrori();
  boolean isIva();
  int  getFlag_Esclusione_Studi_F();
  int  getFlag_Esclusione_Parametri_F();
  int  getFlag_Esclusione_Studi_G();
  int  getFlag_Esclusione_Parametri_G();
  int  getFlag_Inapplicabilita_F();
  int  getFlag_Inapplicabilita_G();
  /**
   * Trace collecting diagnostics for this declaration.
   */
  Trace getDiagnostico();

}
