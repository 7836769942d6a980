/*
 * Supplies the foreign-income rules for comma 1. A fixed table of ten rates is handed to the
 * shared SezioneRedditiEsteri logic, with extra per-row checks on the tax code and year columns
 * and a pre-step on columns 011 and 012.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;

/**
 *Classe che si occupa di eseguire i controlli e la liquidazione di una sezione relativa ai Redditi Esteri
 *del comma 1.
 */
public class SezioneRedditiEsteriComma1 extends SezioneRedditiEsteri {
	/**
	 * array di aliquote da assegnare alla redazione delle sezioni
	 */
	public final static float aliquote[]=new float[]{
		(float) 36.0,
		(float) 36.0,
		(float) 34.0,
		(float) 33.0,
		(float)33.0,
		(float)33.0,
		(float) 33.0,(float)27.5,
		(float) 27.5,(float)27.5																					
	};				
	/**
	 * Can only lower rigoOK, never raise it. When a tax-code column is configured and its value is
	 * zero, the row fails with blocking 1016 if no foreign identifier column is configured.
	 * Otherwise it fails with confirm 5739, but only when that identifier field is absent.
	 */
	protected boolean altriControlli(String quadro,String riga, String modello, boolean rigoOK) {
		if (!codice_fiscale.equals(""))
			if (L(quadro+riga+codice_fiscale+modello)==0)
				if (codice_identificativo_estero.equals("")) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro+riga+codice_fiscale+modello, "");
					rigoOK = false;
				}
				else
					if (L(quadro+riga+codice_fiscale+modello)==0
							&& 
							!doc.dich.esisteCampo(quadro+riga+codice_identificativo_estero+modello)) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "5739", quadro+riga+codice_fiscale+modello, "");
						rigoOK = false;
					}
		// A zero year is accepted; any other year before 2004 yields 1012.
		if(L(quadro+riga+anno+modello)!=0 && L(quadro+riga+anno+modello)<2004) {
			DIA(((InfCNM) d.getInf()).CONFERMA,"1012",quadro+riga+anno+modello,S(quadro+riga+anno+modello));
			rigoOK = false;
		}
		return rigoOK;
	}	
	protected void preliquidaComponente() {
		for(int r=primaRiga;r<=ultimaRiga;r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,r),"011");
			doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,r),"012");
		}
	}

	public SezioneRedditiEsteriComma1(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
			String file, double complessivo, double imposta_lorda,
			double imposta_netta) {
		// Every instance shares the same static rate array.
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, complessivo, imposta_lorda,
				imposta_netta, aliquote);
	}

}
