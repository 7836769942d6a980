/*
 * Checks a regional split section module by module and row by row, from primaRiga to ultimaRiga,
 * reporting through DIA and writing recalculated amounts with inserisciCampo. Each field key joins
 * quadro, the row from Util.formNum(3, ...), a column code and the module from Util.formNum(8,
 * ...). Each row gets checks on its region, base and incentive code. For AP codes column 004 is
 * recomputed, and columns 005, 010 and 015 are bounded. Unless the row after ultimaRiga is filled,
 * the net goes into column 011 or 014.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIR;

public class RipartizioneAttIstituzionale extends Sezione {

	/**
	 * Per-region table of allowed incentive codes, queried with the region from Util.formNum(2,
	 * ...) and the trimmed code from column 003.
	 */
	QuadroIR.AgevolazioniRegionali agevolazioni;


	public RipartizioneAttIstituzionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			QuadroIR.AgevolazioniRegionali agevolazioni) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.agevolazioni = agevolazioni;
	}

	protected void liquidaComponente() {

		super.liquidaComponente();
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);

		boolean isCR = false;
		boolean isXX = false;
		boolean presenzaFunzionario = false;
		long baseImponibile = 0;

        // Rate applied to column 002 for codes starting with AP; e.g. a base of 10000 gives
        // Math.round(850.0) = 850 in column 004.
        double aliqAmmessa = 8.5;

        double aliqAmmessaBis = 2.55;


		// Ciclo 1: sui moduli
		for (int j = 1; j < maxModulo +1; j++) {
			
			String modulo = Util.formNum(8, j);
			
			// Evaluated once per module. When column 001 of the row after ultimaRiga exists,
			// warning 4627 is skipped, filled amount columns raise 4628, and columns 011 and 014
			// are not computed.
			presenzaFunzionario = doc.esisteCampo(quadro+Util.formNum(3,ultimaRiga+1)+"001"+modulo);

			// Ciclo 2: sulle righe del quadro
			for (int i = primaRiga; i < ultimaRiga+1; i++) {

				String riga = Util.formNum(3, i);
				String codiceAgevolazione = quadro + riga + "003" + modulo;
				String agevolazione =  S(codiceAgevolazione).trim();
				isCR = agevolazione.startsWith("CR");
				isXX = agevolazione.equals("XX");
				String codiceRegione = quadro + riga + "001" + modulo;
				String codBaseImponibile = quadro + riga + "002" + modulo;
				baseImponibile = L(codBaseImponibile);

				// regione non indicata
				if (L(codiceRegione) == 0) {
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
						DIA(d.getInf().CONFERMA, "4708", codiceRegione, "", "");
					}
				} else {
					if ((baseImponibile == 0) && !presenzaFunzionario)
						DIA(d.getInf().CONFERMA, "4627", codBaseImponibile, "");
					// A code rejected by isCodicePermesso blocks with 1012. An accepted code that
					// is not empty, "0" or "XX" must also be in the table for this region, else
					// 4661.
					if (!isCodicePermesso(agevolazione))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codiceAgevolazione,	agevolazione, "");
					else if (!agevolazione.equals("0") && agevolazione.length() != 0 
							&& !isXX && 
							!agevolazioni.esisteAgevolazione(Util.formNum(2, S(codiceRegione)), agevolazione)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,	"4661", codiceAgevolazione,	agevolazione, "");
					}
				}

				// Campi della riga compilati in presenza del rigo successivo all'ultimo
				if (presenzaFunzionario && doc.dich.esisteAlmenoUnCampo(
						quadro, riga, new String[] { "002", "003", "004", "006", "007", "011", "014" }, modulo))

						DIA(d.getInf().BLOCCANTE_NO_BP,	"4628", quadro + riga + "   " + modulo, "", "");						

				long calcolato = 0;

				String codice = quadro + riga + "004" + modulo; 

				// Controllo sull'imposta con agevolazione AP

				if (agevolazione.startsWith("AP")) {
					calcolato = Math.round(baseImponibile * aliqAmmessa / 100);
					inserisciCampo(codice, calcolato);
					// The comparison allows one unit, so a declared 851 against 850 passes while
					// 852 raises 1018.
					if (Math.abs(L(codice) - calcolato) > 1)
						DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
				} 

				// From here calcolato is column 004 whatever the code, so column 005 is bounded by
				// it.
				calcolato = L(codice);

				// Controllo sulle eccedenze
				codice = quadro + riga + "005" + modulo; 
				long dichiarato = L(codice);
				// Column 005 is only expected with CR codes; any other code reports 4701 when it
				// is non-zero.
				if (dichiarato != 0 && !isCR)
					DIA(16, "4701", codice, S(codice));

				if ( dichiarato > calcolato)
					DIA(16, "1016", codice, S(codice), calcolato);

				// Controllo sui crediti
				codice = quadro + riga + "010" + modulo; 
				dichiarato = L(codice);
				calcolato = L(quadro + riga + "009" + modulo);
				if ( dichiarato > calcolato)
					DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);	
					    
				// Controllo sull'imposta a debito / credito
				long maggiorCredito = 0;
				if (!presenzaFunzionario) {
					// Extra credit sums column 005 of the keys IS09 plus k, for k = 1..5 in module
					// 00000001, where column 003 equals this row's region.
					if (L(codiceRegione)>0)  {
						// somma dei crediti dei righi IS09 riferiti alla stessa regione
					    for(int k =1; k<6; k++) {
					    	 if(L("IS09"+k+"003"+"00000001")==L(codiceRegione)) { 
					    		 maggiorCredito =  maggiorCredito + L("IS09"+k+"005"+"00000001") ;
					    		}
					    }
					}
					// Net = 004 − 005 − 006 − 009 − extra credit. E.g. 1000, 0, 100, 200 and 0
					// give 700 in column 011. A net of −50 writes 50 to column 014, and 0 writes 0
					// there.
					long debCred = L(quadro + riga + "004" + modulo) - L(quadro + riga + "005" + modulo)
								- L(quadro + riga + "006" + modulo) - L(quadro + riga + "009" + modulo)
								- maggiorCredito;
					if (debCred > 0) {
						codice = quadro + riga + "011" + modulo;
						calcolato = debCred;
						inserisciCampo(codice, calcolato);
						if (L(codice) != calcolato)
							DIA(d.getInf().CONFERMA, "1018", codice, S(codice));
					} else {
						codice = quadro + riga + "014" + modulo;
						calcolato = -debCred;
						inserisciCampo(codice, calcolato);
						if (L(codice) != calcolato)
							DIA(d.getInf().CONFERMA, "1018", codice, S(codice));
					}
				}
				// Controllo sull'imposta corrente
				codice = quadro + riga + "015" + modulo;
				// Column 015 is bounded by 012 + 013 − 011, floored at 0; e.g. 300 + 0 − 700
				// floors to 0, so any positive 015 raises 1027.
				calcolato = L(quadro+riga+"012"+modulo)
						+L(quadro+riga+"013"+modulo) 
						-L(quadro+riga+"011"+modulo);
				if (calcolato<0) calcolato=0; 
				if (L(codice) > calcolato)
						DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);	
				}
			}// Ciclo 1
		}



	/**
	 * Returns false when the code starts with one of the listed codes; the empty string and any
	 * code starting with AP are allowed.
	 */
	private boolean isCodicePermesso(String agevolazione) {
		if (agevolazione.startsWith("AP"))
			return true;
		// Matching is by prefix, so the entry M rejects every code beginning with M.
		String[] codiciConAliquotaLibera = { "OR", "AG", "IC", "BA", "AS", "M", "SM" };
		for (int i = 0; i < codiciConAliquotaLibera.length; i++)
			if (agevolazione.startsWith(codiciConAliquotaLibera[i]))
				return false;
		return true;
	}

}
