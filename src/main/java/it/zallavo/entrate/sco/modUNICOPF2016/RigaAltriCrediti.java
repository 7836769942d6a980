/*
 * Fills or checks one credit field whose key is built from quadro, row and column. The expected
 * credit is a sum of fixed keys and per-module RS and RL columns, less the credit already taken in
 * another quadro, floored at zero. In LM it is capped at tetto and only checked; elsewhere it is
 * written into the field.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaAltriCrediti extends Riga {

	private String codice;
	private long credito_altro_quadro;
	private long tetto;
	/**
	 * Severity passed to DIA when the field exceeds the computed credit.
	 */
	int rc;

	public RigaAltriCrediti(Trace d, ContenutoDocumento doc, String quadro,
			int _nRiga,	int _nColonna, long credito_altro_quadro,int rc) {
		// Without a tetto the cap is 0, so in LM any positive computed credit becomes 0.
		this(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc,0);
	}
	
	public RigaAltriCrediti(Trace d, ContenutoDocumento doc, String quadro,
			int _nRiga,	int _nColonna, long credito_altro_quadro,int rc, long tetto	) {
		
		super(d, doc, quadro, _nRiga);

		// Row and column are each formatted by formNum(3, ...), followed by the fixed suffix
		// 00000001.
		this.codice = quadro + Util.formNum(3, _nRiga) + Util.formNum(3, _nColonna) + "00000001";
		this.credito_altro_quadro = credito_altro_quadro;
		this.tetto = tetto;
		this.rc = rc;
	}

		
	protected void liquidaComponente() {
	    long calcolato = L("CR00800100000001") + L("RH02000200000001") + L("RF10200400000001") +  L("RG03700400000001") - credito_altro_quadro ;
	    int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String modulo = Util.formNum(8,indmod);
			calcolato += L("RS021008" + modulo) + L("RS021009" + modulo) + L("RS022008" + modulo) + L("RS022009" + modulo);
		}
		
	    numMaxMod = doc.dich.maxModuliDaQuadro("RL");
    	for (int indmod = 1; indmod <= numMaxMod; indmod++){
      	String modulo = Util.formNum(8,indmod);
			  calcolato += L("RL004007" + modulo) ;
		}
    	
    	String diagn = "4250";
    	if (quadro.equals("LM")) diagn = "4251"; 
        
      if (calcolato < 0)
        calcolato = 0;

      if (quadro.equals("LM")){
    	// In LM the field is never written; a declared value above tetto gets DIA 1027 at
    	// BLOCCANTE_NO_BP unless ASSISTENZA is set.
    	if (!d.getInf().ASSISTENZA && D(codice) > tetto) { 	
      	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8),
                    S(codice), calcolato);
    	}
    	if (calcolato > tetto)
    		calcolato = tetto;
      }
      else {
    	inserisciCampo(codice, calcolato);
      }

      // E.g. in LM with tetto 500, a computed 800 becomes 500, so a declared 600 triggers both
      // 1027 and 4251; elsewhere the code is 4250.
      if (L(codice) > calcolato)
        DIA(rc, diagn, codice.substring(0,8),
                S(codice), calcolato);

	}


}
