/*
 * Checks the NF quadro of each module. Rows 25-30 must have column 001 and may not fill both 002
 * and 003. Rows 31-33 must have columns 003 and 005, and column 006 is computed as 005 minus 004.
 * The column 002 total of rows 25-30 is written to row 034 column 001 of module 1 and must equal
 * the column 003 total of rows 25-30 plus the column 006 total of rows 31-33, or 4626 is raised.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneVQuadroNF extends Sezione{
	
	protected void liquidaComponente(){
		long calcolato=0;
		long calcolato_1=0;
		long totEccIntPassivi=0;
		long totEccROL1=0;
		long totEccROL2=0;
		String codice;
		String modulo;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			modulo = Util.formNum(8, indmod);
			for (int indriga=25; indriga<=30; indriga++){
				String riga=Util.formNum(3,indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					codice=quadro+Util.formNum(3,indriga)+Util.formNum(3,"001")+Util.formNum(8,indmod);
					if (!doc.dich.esisteCampo(codice)){
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					}
					codice=quadro+Util.formNum(3,indriga)+Util.formNum(3,"002")+Util.formNum(8,indmod);

					String codice_1=quadro+Util.formNum(3,indriga)+Util.formNum(3,"003")+Util.formNum(8,indmod);

					calcolato=L(codice);
					calcolato_1=L(codice_1);

					// Se sono presenti entrambi i campi
					if(doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(codice_1)){
						DIA(((InfCNM)d.getInf()).CONFERMA, "5804",codice,"");

					}
				}
				// These totals are read for every row in range, outside the check that the row
				// exists.
				totEccIntPassivi+=L(quadro+riga+"002"+modulo);
				totEccROL1+=L(quadro+riga+"003"+modulo);
			}

		}
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			modulo = Util.formNum(8, indmod);
			for (int indriga=31; indriga<=33; indriga++){
				String riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					codice=quadro+Util.formNum(3,indriga)+Util.formNum(3,"003")+Util.formNum(8,indmod);
					if (!doc.dich.esisteCampo(codice))
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");
					codice=quadro+Util.formNum(3,indriga)+Util.formNum(3,"005")+Util.formNum(8,indmod);
					if (!doc.dich.esisteCampo(codice))
						DIA(((InfCNM)d.getInf()).CONFERMA, "1016", codice, "");

					// Each row present in 31-33 compares its own columns 004 and 005.
					if (L(quadro+riga+"004"+modulo)>=L(quadro+riga+"005"+modulo))
						DIA(((InfCNM)d.getInf()).CONFERMA, "4623", quadro+riga+"004"+modulo, "");

					codice=quadro+Util.formNum(3,indriga)+Util.formNum(3,"006")+Util.formNum(8,indmod);
					// E.g. column 005 = 800 and column 004 = 300 give 500 in column 006. The
					// literal NF matches the quadro set by the constructor.
					calcolato = L("NF"+Util.formNum(3,indriga)+Util.formNum(3,"005")+Util.formNum(8,indmod))-
							L("NF"+Util.formNum(3,indriga)+Util.formNum(3,"004")+Util.formNum(8,indmod));
					inserisciCampo(codice,calcolato);
					controllaUguaglianza(codice,calcolato,((InfCNM)d.getInf()).CONFERMA);
				}
				// Read after the computed column 006 has been inserted for a present row.
				totEccROL2+=L(quadro+riga+"006"+modulo);

			}
		}

		codice=quadro+"034001"+"00000001";
		calcolato=totEccIntPassivi;
		// Example: a column 002 total of 500 against a column 003 total of 200 plus a column 006
		// total of 300 gives 500 = 500, so 4626 is not raised.
		calcolato_1=totEccROL1+totEccROL2;
		inserisciCampo(codice,calcolato);

		if (calcolato!=calcolato_1) DIA(((InfCNM)d.getInf()).CONFERMA, "4626", codice, "");



	}

	public SezioneVQuadroNF(Trace d, ContenutoDocumento doc, long numMaxmod) {
		super(d, doc, "NF", numMaxmod);
	}

}
