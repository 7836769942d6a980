/*
 * Settles a four-row section starting at primaRiga. The income column is 3% of proceeds, and the
 * deductible losses are checked against income plus gains and against a loss amount supplied by
 * the caller. The non-compensated losses and the taxable amount are then derived from those
 * values. The six field codes are fixed once in the constructor, so liquidaComponente only reads
 * and writes those codes, and the caller's loss amount must be known at construction.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SocietaSportiveDilettantistiche extends Sezione
{
  private String proventi = "";
  private String reddito = "";
  private String plusvalenze = "";
  private String perdite_scomputabili = "";
  private String perdite_non_compensate = "";
  private String imponibile = "";
  /**
   * Caller-supplied loss total. It is the second upper bound for perdite_scomputabili and the base
   * from which perdite_non_compensate is derived.
   */
  private long perdite_non_compensate_analitica = 0;

  public SocietaSportiveDilettantistiche(Trace d, ContenutoDocumento doc,String quadro,int primaRiga, long perdite_non_compensate_analitica)
  {
    super(d,doc,quadro,primaRiga);
    // Proceeds and income share the first row, in columns 001 and 002. imponibile shares the
    // fourth row with perdite_non_compensate, in column 002.
    proventi = quadro+Util.formNum(3,primaRiga)  +"001" + "00000001";
    reddito = quadro+Util.formNum(3,primaRiga)  +"002" + "00000001";
    plusvalenze = quadro+Util.formNum(3,primaRiga + 1)  +"001" + "00000001";
    perdite_scomputabili = quadro+Util.formNum(3,primaRiga + 2)  +"001" + "00000001";
    perdite_non_compensate = quadro+Util.formNum(3,primaRiga + 3)  +"001" + "00000001";
    imponibile = quadro+Util.formNum(3,primaRiga + 3)  +"002" + "00000001";
    this.perdite_non_compensate_analitica = perdite_non_compensate_analitica;
  }

  protected void liquidaComponente()
  {
    double calcolato = 0;
    String codice = reddito;
    // Example: proceeds 1234 gives round(37.02) = 37.
    calcolato = Math.round(D(proventi)*0.03);
    inserisciCampo(codice,calcolato);

    // tolleranza di una unita' sull'arrotondamento
    if(Math.abs(D(codice) - calcolato) > 1.0) {
        // A declared 38 against a computed 37 differs by exactly 1.0, so it does not reach this
        // control.
        controllaMoltiplicazione(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
    }

    codice = perdite_scomputabili;
    calcolato = L(reddito) + L(plusvalenze);
    // Both checks on perdite_scomputabili only raise a diagnostic; no value is inserted for this
    // field.
    if (L(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5484",codice,S(codice),calcolato);

    calcolato = perdite_non_compensate_analitica;
    if (L(codice)>calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5485",codice,S(codice),calcolato);

    calcolato = 0;
    codice = perdite_non_compensate;
    // The result stays 0 unless income plus gains is positive. Example: analytic 500 and
    // deductible 200 give 300, while deductible 600 gives max(0, -100) = 0.
    if (L(reddito) + L(plusvalenze) > 0) calcolato = Math.max(0,perdite_non_compensate_analitica-L(perdite_scomputabili));
    inserisciCampo(codice,calcolato);
    controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);

    codice = imponibile;
    // The result is not floored at zero. Example: income 100, gains 0 and deductible 150 give -50.
    calcolato = L(reddito) + L(plusvalenze) - L(perdite_scomputabili);
    inserisciCampo(codice,calcolato);
    if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
  }
}
