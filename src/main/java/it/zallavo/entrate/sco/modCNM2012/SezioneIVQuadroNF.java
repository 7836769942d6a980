/*
 * Totals columns 002 and 003 of NF rows 17 to 22 over all modules and writes them into row 23 of
 * module 1. It then derives row 24 column 001 as four percent of the smaller total, and confirms
 * each written value.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe che si occupa di eseguire i controlli e la liquidazione della quarta sezione del quadro NF.
 * 
 */
public class SezioneIVQuadroNF extends Sezione {

	public SezioneIVQuadroNF(Trace d, ContenutoDocumento doc, long numMaxmod) {
		super(d, doc, "NF", numMaxmod);
	}

	@Override
	protected void liquidaComponente() {
		long calcolato=0;
		long calcolato1=0;
		long calcolato2=0;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8, indmod);
			// Rows are fixed here because the constructor passes no row bounds. The sums below sit
			// outside the existence check, so a row missing from a module still adds whatever L
			// returns for it.
			for(int indriga=17;indriga<=22;indriga++){
				String riga=Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					// la colonna 1 deve essere presente
					String codice=quadro+Util.formNum(3, indriga)+Util.formNum(3, "001")+Util.formNum(8, indmod);
					if(!doc.dich.esisteCampo(codice))
						DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
				} 
				// somma delle colonne 002 e 003
				calcolato1=calcolato1+L(quadro+riga+"002"+modulo);
				calcolato2=calcolato2+L(quadro+riga+"003"+modulo);
			}
		}
		String codice="NF02300200000001";
		inserisciCampo(codice,calcolato1);
		controllaUguaglianza(codice,calcolato1,((InfCNM) d.getInf()).CONFERMA);
		codice="NF02300300000001";
		inserisciCampo(codice,calcolato2);
		controllaUguaglianza(codice,calcolato2,((InfCNM) d.getInf()).CONFERMA);
		codice="NF02400100000001";
		// 4% del minore tra i due totali
		calcolato= (4 * Math.min(L("NF02300200000001"),L("NF02300300000001"))) / 100L;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).CONFERMA);
	}

}
