package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

/**
 * Computes the credit of one row of CR, RN, RQ, RS, RT, RW, RV or CM from credits in other quadri
 * and checks the declared value.
 */
public class RigaAltriCrediti extends Riga{
  private String codice;
  private long credito_altro_quadro;
  private long tetto;
  int rc;

  /**
   * Costruttore per ottenere una sezione con i parametri specificati.
   * @param d trace su cui scrivere
   * @param doc documento da analizzare
   * @param quadro stringa rappresentante il codice del quadro
   * @param _nRiga numero di riga della tipologia di credito
   * @param _nColonna numero della colonna di credito Come credito_altro_quadro passare la somma di altri eventuali crediti tra quelli specificati di seguito in base al quadro su cui andranno eventualmente trattati:
   *
   * <BR>L'aggregazione di crediti d'imposta indicati in altri quadri del modello UNICO avviene come segue
   * <BR><B>quadro CR</B> --> CR008 colonna 1 + (RH020 colonna 2 + RF052 colonna 4 + RG035 colonna 4 del quadro RS)
   * <BR><B>quadri RN,RQ,RS,RV,RT,RW</B> --> (RN004 + RQ007 + RS021 colonna 8 del rigo 5 + RS021 colonna 9 del rigo 6 + RS021 colonna 8 del rigo 10 + RS021 colonna 9 rigo 12 + RS022 colonna 8 rigo 6 + RS022 colonna 9 rigo 7 + RL004 colonna 7) del quadro RS
   * <BR><B>quadro CM</B> --> CM024 colonna 1 del quadro stesso
   */
  public RigaAltriCrediti(Trace d,ContenutoDocumento doc,String quadro,int _nRiga,int _nColonna,long credito_altro_quadro,int rc) {
    this(d, doc, quadro, _nRiga, _nColonna, credito_altro_quadro, rc, 0L);
  }

  /**
   * Costruttore per ottenere una sezione con i parametri specificati.
   * @param d trace su cui scrivere
   * @param doc documento da analizzare
   * @param quadro stringa rappresentante il codice del quadro
   * @param _nRiga numero di riga della tipologia di credito
   * @param _nColonna numero della colonna di credito Come credito_altro_quadro passare la somma di altri eventuali crediti tra quelli specificati di seguito in base al quadro su cui andranno eventualmente trattati:
   * @param rc    livello d'errore per diagnostiche
   * @param tetto da applicare al credito nel quadro CM
   *
   * <BR>L'aggregazione di crediti d'imposta indicati in altri quadri del modello UNICO avviene come segue
   * <BR><B>quadro CR</B> --> CR008 colonna 1 + (RH020 colonna 2 + RF052 colonna 4 + RG035 colonna 4 del quadro RS)
   * <BR><B>quadri RN,RQ,RS,RV,RT,RW</B> --> (RN004 + RQ007 + RS021 colonna 8 del rigo 5 + RS021 colonna 9 del rigo 6 + RS021 colonna 8 del rigo 10 + RS021 colonna 9 rigo 12 + RS022 colonna 8 rigo 6 + RS022 colonna 9 rigo 7 + RL004 colonna 7) del quadro RS
   * <BR><B>quadro CM</B> --> CM024 colonna 1 del quadro stesso
   */
  public RigaAltriCrediti(Trace d,ContenutoDocumento doc,String quadro,int _nRiga,int _nColonna,long credito_altro_quadro,int rc, long tetto) {
    super(d,doc,quadro,_nRiga);
    // Field code is quadro plus the 3-digit row and column plus module 1, e.g. CM, 24, 1 gives
    // CM02400100000001.
    this.codice = quadro+Util.formNum(3,_nRiga)+Util.formNum(3,_nColonna)+"00000001";
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc=rc;
  }

  /**
   * Liquider√† la riga crediti CR, RN, RQ, RS, RT, RW, RV, CM.
   */
  protected void liquidaComponente(){
    long calcolato=0;
    // importo totale = CR00800100000001 + RH02000200000001 + RF05200400000001 + RG03500400000001 - credito_altro_quadro
    calcolato=L("CR00800100000001")
             +L("RH02000200000001")
             +L("RF05200400000001")
             +L("RG03500400000001")
             -credito_altro_quadro;
    // multipli del quadro RS
    int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    for(int indmod = 1; indmod <= numMaxMod; indmod++) {
      String modulo = Util.formNum(8,indmod);
      // RS provvigioni di intermediazioni immobiliari
      calcolato+=L("RS021008"+modulo)+L("RS021009"+modulo)+L("RS022008"+modulo)+L("RS022009"+modulo);
    }
    // QUADRO RL, RL004007 - crediti d imposta in altri quadri UNICO
    numMaxMod = doc.dich.maxModuliDaQuadro("RL");
    for(int indmod = 1; indmod <= numMaxMod; indmod++) {
      String modulo = Util.formNum(8,indmod);
      calcolato+=L("RL004007"+modulo);
    }
    String diagn = "4250";
    if (quadro.equals("CM")) {
      diagn = "4251";
    }
    // A negative balance means there is no credit, so it is clamped to zero.
    if (calcolato<0)
      calcolato=0;
    if(quadro.equals("CM")) {
      // In CM the declared value over the cap is blocking unless in assistance mode, and the
      // computed value is cut to the cap.
      if (!d.getInf().ASSISTENZA && D(codice) > tetto){
        DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);
      }
      if (calcolato > tetto)
        calcolato = tetto;
    }
    inserisciCampo(codice,calcolato);
    // Only a declared value above the computed one is reported, at the level passed in by the
    // caller.
    if(L(codice) > calcolato)
      DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
  }
}
