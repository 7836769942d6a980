/*
 * Computes a credit through quadro CE and checks one field against it. It first liquidates CE from
 * the RN totals. It then adds CE02600100000001, fixed RF, RG and RH keys and the per-module RL
 * column 004004, less the credit taken in another quadro. In LM the total is capped at tetto;
 * elsewhere it is written into the field. A declared value above the total is reported.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.QuadroCE;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaCreditoRedditiEsteri extends Riga {

  protected long credito_altro_quadro;

  protected long tetto;
  protected String codiceCampo;
  int rc;

  public RigaCreditoRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro,
      int _nRiga, int _nColonna, long credito_altro_quadro,int rc) {
      this(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc,0);
  }

  public RigaCreditoRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro,
      int _nRiga, int _nColonna, long credito_altro_quadro,int rc, long tetto) {

    super(d, doc, quadro, _nRiga);

    this.codiceCampo = quadro + Util.formNum(3, _nRiga) + Util.formNum(3, _nColonna) + "00000001";
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }


  protected void liquidaComponente() {
    DatiComuniIrpef qn;
  	// CE receives creditiFondi plus complessivo minus perditeCompensabili, together with gross
  	// tax, net tax and Costanti.ALIQUOTE.
  	qn = new DatiComuniIrpef(doc, "RN");
  	Quadro q;
  	
    q = new QuadroCE(d,doc,"CE","U16_SezioneRedditiEsteri_CE",
        L(qn.creditiFondi) + L(qn.complessivo) 
        	- L(qn.perditeCompensabili),
  					L(qn.impostaLorda),L(qn.impostaNetta),
  					Costanti.ALIQUOTE,
  					"U16_SezioneRedditiEsteri_CE_comma6",
  					true, quadro);
    q.liquida();
  	
    // No floor at zero applies, so the total is negative when credito_altro_quadro exceeds the
    // other terms.
    long totCredito = L("CE02600100000001") + L("RF10200300000001") +
    					L("RG03700300000001") + L("RH02100100000001") -
      				credito_altro_quadro;

    for (int indmod = 1;
    	indmod <= doc.dich.maxModuliDaQuadro("RL"); 
    	indmod++)
      totCredito += L("RL004004"+ Util.formNum(8,indmod)) ;


    String codice = codiceCampo;

    if (this.quadro.equals("LM")){
        // In LM the field is not written; a declared value above tetto gets DIA 1027 reporting
        // tetto, and the total is capped at tetto, which defaults to 0.
        if (!d.getInf().ASSISTENZA && D(codice) > tetto) {  
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8),
                    S(codice), tetto);
        }
        if (totCredito > tetto)
          totCredito = tetto;
    } else {
    	inserisciCampo(codice, totCredito);
    }

    int rcAppoConferma = d.getInf().CONFERMA;
    String diagn = "4248";
    if (this.quadro.equals("LM"))  diagn = "4249";
    
    // rc matters only when it equals 4; any other value leaves the severity at CONFERMA.
    if (this.rc == 4) rcAppoConferma = 4;

    // E.g. a total of 300 with 350 declared gives DIA 4248, or 4249 in LM.
    if (D(codice) > totCredito)
      DIA(rcAppoConferma, diagn, codice.substring(0,8),
         S(codice), totCredito);

  }


}
