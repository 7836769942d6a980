/*
 * Checks the NI detail rows of every module and derives two totals from them. Columns 003 and 004
 * of rows 3 to 7 are summed, the column 002 value of total rows 1 and 2 is added, and each result
 * is written into column 001 of its total row in module 1, then verified.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe che si occupa di eseguire i controlli e la liquidazione della Sezione I del quadro NI.
 * 
 */
public class SezioneIQuadroNI extends Sezione {
	/**
	 * Period bounds set by the constructor; each row's column 002 date is checked against the
	 * values read through them.
	 */
	String dataInizio;
	String dataFine;

	@Override
	protected void liquidaComponente() {
		long Iacconto=0;
		long IIacconto=0;

		for (int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8, indmod);
			// Starts two rows after primaRiga so the two total rows are skipped; with the
			// constructor's 1 and 7 this covers rows 3 to 7.
			for (int indriga=primaRiga+2;indriga<=ultimaRiga;indriga++){
				String riga=Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					// la colonna 001 deve essere compilata
					String codice=quadro+riga+"001"+modulo;
					if(L(codice)==0)
						DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
					// la data in colonna 002 deve essere compilata e compresa nel periodo
					codice=quadro+riga+"002"+modulo;
					if (L(codice)==0)
						DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
					else if (!Util.isData1compresatraData2eData3(S(codice), S(dataInizio),S(dataFine)))
						DIA(((InfCNM) d.getInf()).CONFERMA,"1465",codice,S(codice));
					Iacconto+=L(quadro+riga+"003"+modulo);
					IIacconto+=L(quadro+riga+"004"+modulo);
				}
			}
		}
		// Example: row 3 column 003 of 100, row 4 column 003 of 50 and NI001002 of 30 give 180 in
		// NI001001.
		String codice=quadro+"001"+"001"+"00000001";
		Iacconto+=L(quadro+"001"+"002"+"00000001");
		inserisciCampo(codice,Iacconto);
		controllaUguaglianza(codice,Iacconto,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
		codice=quadro+"002"+"001"+"00000001";
		IIacconto+=L(quadro+"002"+"002"+"00000001");
		inserisciCampo(codice,IIacconto);
		controllaUguaglianza(codice,IIacconto,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
	}

	public SezioneIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod,String dataInizio,String dataFine) {
		super(d, doc, "NI", numMaxmod,1,7);
		this.dataInizio=dataInizio;
		this.dataFine=dataFine;
	}

}
