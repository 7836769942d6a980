/*
 * Checks and liquidates the start-up investment section. For each module, liquidaComponente first
 * checks the first three detail rows through controllaRigaStartUpInnovative, which requires
 * columns 001, 003 and 005 and fixes column 006. It then fills the summary row at primaRiga+3 in
 * module 00000001: its column 001 must equal the sum of the detail column 006 values, and columns
 * 002 and 003 are residues after income from other quadri and RQ062. Row primaRiga+4 sums column
 * 005 of the rows whose column 004 is set, split by the column 003 value, and caps columns 003 and
 * 004.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneInvestimentiStartUpInnovative extends Sezione {
	public SezioneInvestimentiStartUpInnovative(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	protected void controllaRigaStartUpInnovative(String nRiga, String modulo) {
		double calcolato = 0.0;
		String[] codiciColonna = {"001", "003", "005"}; 
		String codiceQR = quadro+nRiga;
		for (String codiceColonna: codiciColonna) {
			controllaCampoObbligatorioSePresenteDatoNelRigo(quadro+nRiga+codiceColonna, codiceQR, modulo);
		}
		String codiceCampo2 = quadro+nRiga+"006"+modulo;
		// Column 006 is computed only when column 004 is zero; rows with 004 set get 006 = 0 and
		// are counted in row primaRiga+4 instead.
		if (L(quadro+nRiga+"004"+modulo)==0) {
			// la percentuale applicata alla colonna 005 dipende dal valore della colonna 003
			if (L(quadro+nRiga+"003"+modulo)==1) {
				// For example, a column 005 of 10000 gives 2700 when column 003 is 1 and 2000 when
				// it is 2; any other column 003 value leaves 0.
				calcolato = D(quadro+nRiga+"005"+modulo)*0.27;
			} else if (L(quadro+nRiga+"003"+modulo)==2) {
				calcolato = D(quadro+nRiga+"005"+modulo)*0.2;
			}
			
			// The value is rounded before it is inserted and compared, so, for example, 333 × 0.27
			// = 89.91 becomes 90.
			calcolato=Math.round(calcolato);
			
			inserisciCampo(codiceCampo2, calcolato);
			controllaUguaglianza(codiceCampo2, calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else {
			inserisciCampo(codiceCampo2, 0.0);
			controllaUguaglianza(codiceCampo2, 0.0, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	protected void liquidaComponente() {
		
		double calcolato = 0.0;
		String arrayCodColonne[] = null, codice = null, codMod = null;

		String nRiga = Util.formNum(3, primaRiga);
		String nRiga1 = Util.formNum(3, primaRiga+1);
		String nRiga2 = Util.formNum(3, primaRiga+2);
		String nRiga3 = Util.formNum(3, primaRiga+3);
		String nRiga4 = Util.formNum(3, primaRiga+4);
		String nRiga5 = Util.formNum(3, primaRiga+5);
		String codiceQR = null;
		
		long somma = 0;
		
		//Controlla le prime tre righe su tutti i moduli
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {

			codMod = Util.formNum(8,indmod);
			for (int indrg =0; indrg<3; indrg++) {
				controllaRigaStartUpInnovative(getRiga(primaRiga+indrg), codMod);
			}
		
		}
		// Totals live only in module 00000001 and are compared against column 006 of the three
		// detail rows over getNumMaxMod() modules.
		codice = quadro+nRiga3+"001"+"00000001";
		String codCampi2[] = new String[] { 
				quadro+nRiga+"006",	
				quadro+nRiga1+"006",
				quadro+nRiga2+"006"
				};
		controllaCampoUgualeASommaSuTuttiImoduli(codice, d.getInf().BLOCCANTE_NO_BP, getNumMaxMod(), codCampi2);

		codice = quadro+nRiga3+"002"+"00000001";
		// The sum takes fields from the RA to RT quadri, with the RT066001 column summed over
		// every RT module and RS184 column 004 subtracted; RE, RG, RH and the whole result are
		// each wrapped in getValoreSePositivo.
		double redditoComplessivo =	getValoreSePositivo(D("RA05200900000001") + D("RA05201000000001") + 
							D("RB03501000000001") + 
							D("RC01000100000001") + 
							D("RD01600100000001") +
							getValoreSePositivo(D("RE02300100000001")) + 
							D("RF06500100000001") + 
							getValoreSePositivo(D("RG03300100000001")) +
							getValoreSePositivo(D("RH01600100000001")) + 
							D("RL00300200000001") + D("RL00400200000001") +
							D("RL02100100000001") + 
							sommaCampiSuTuttiIModuli(doc.getMaxModulo("RT"), "RT066001") + 
							D("RT08500100000001") - 
							D("RS18400400000001"));
		// This is the part of column 001 not covered by redditoComplessivo. For example, with 5000
		// and 3000 the result is 2000, and with 5000 and 8000 it is 0.
		calcolato = getValoreSePositivo(D(quadro + nRiga3 + "001" + "00000001")
                        - Math.min(D(quadro + nRiga3 + "001" + "00000001")
                                 , redditoComplessivo));   
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+nRiga3+"003"+"00000001";
		// The same residue rule applies, with RQ062 column 002 in place of the income total.
		calcolato = getValoreSePositivo(D(quadro + nRiga3 + "001" + "00000001")
                - Math.min(D(quadro + nRiga3 + "001" + "00000001")
                         , D("RQ06200200000001")));   
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+nRiga4+"001"+"00000001";
		String codCampi3[] = new String[] { 
				quadro+nRiga+"005",	
				quadro+nRiga1+"005",
				quadro+nRiga2+"005"
				};
		// Column 001 takes rows whose column 003 is 1, and column 002 below takes those whose
		// column 003 is 2; only rows with column 004 set count.
		somma=getValoreCampoInvestimentiInStartUp(codCampi3, getNumMaxMod(), 1);
		inserisciCampo(codice, somma );
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro+nRiga4+"002"+"00000001";
		somma=getValoreCampoInvestimentiInStartUp(codCampi3, getNumMaxMod(), 2);
		inserisciCampo(codice, somma );
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro+nRiga4+"003"+"00000001";
		// Column 003 may not exceed round(25% of column 001 + 19% of column 002). For example,
		// 10000 and 10000 give a cap of 4400.
		calcolato = Math.round(D(quadro+nRiga4+"001"+"00000001")*0.25+D(quadro+nRiga4+"002"+"00000001")*0.19);   
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+nRiga4+"004"+"00000001";
		// The same cap applies to column 004, but only when RQ062 column 001 is nonzero; otherwise
		// the cap is 0.
		if(L("RQ06200100000001")!=0)
			calcolato=Math.round(D(quadro+nRiga4+"001"+"00000001")*0.25+D(quadro+nRiga4+"002"+"00000001")*0.19);
		else calcolato=0;
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	
	}
	
	/**
	 * Somma, su tutti i moduli, i campi indicati delle righe con colonna 004 valorizzata
	 * e colonna 003 uguale a valoreCasellaCol3.
	 */
	protected long getValoreCampoInvestimentiInStartUp(String[] campiDaSommare, long numMaxMod, int valoreCasellaCol3) {
		long sommaTot = 0;
		long sommaCampi = 0;
		String riga;
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String codMod = Util.formNum(8,indmod);
			sommaCampi = 0;
			riga = null;
			for (String codCampo: campiDaSommare) {
				// The row is taken from characters 2 to 4 of the field code, which assumes a
				// two-character quadro followed by a three-character row, as in
				// quadro+nRiga+"005". The 004 and 003 tests use that row in the same module.
				riga = codCampo.substring(2,5);
				if(L(quadro+riga+"004"+codMod)!=0&&L(quadro+riga+"003"+codMod)==valoreCasellaCol3)
					sommaCampi+= L(codCampo + codMod);
			}
			sommaTot += sommaCampi;
		}	
		
		return sommaTot;
	}
	
	
}
