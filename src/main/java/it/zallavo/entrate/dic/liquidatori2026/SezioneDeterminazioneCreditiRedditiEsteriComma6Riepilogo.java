/*
 * Builds the summary rows of foreign credits, starting at the row given to the constructor.
 * Optionally it first gathers per-year figures from rows 1 to 8 into the totali table, checks them
 * and warns when a year's credit exceeds that year's excess. It then sums credit and tax columns
 * across every module into the fields. Finally it writes the first three totals and the
 * carry-forward credit into column 001 of module one, checking each against its declared value.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo extends Sezione {


	/**
	 * Row codes of the four summary rows, set from consecutive numbers starting at primaRiga.
	 */
	protected String credito_comma1;
	protected String credito_comma6;
	protected String credito_utilizzato;
	protected String credito_da_riportare;

	/**
	 * Rows 1 to 3 seed one entry per year, keyed by column 002; only the first row seen for a year
	 * is stored.
	 */
	protected void inizializzaTabella() {
		for(int i = 1; i <= getNumMaxMod(); i++) {
			String modello = Util.formNum(8, i);
			for(int indriga = 1; indriga <= 3; indriga++) {
				String riga = Util.formNum(3, indriga);
				valori = new long []{0,0,0,0,0,0,0};
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String anno = S(quadro + riga + "002" + modello);
					if(!totali.containsKey(anno)) {
						valori[0] = L(quadro + riga + "007" + modello); // eccedenza imposta dell'anno precedente;
						valori[1] = L(quadro + riga + "008" + modello); // credito già utilizzato sulle annualità precedenti;
						valori[5] =	L(quadro + riga + "005" + modello); // eccedenza nazionale residua dell'anno
						valori[6] =	L(quadro + riga + "006" + modello); // eccedenza estera residua dell'anno
						totali.put(anno, valori);
					}
				}

			}
		}
	}

	/**
	 * Rows 4 and 5, keyed by year in column 001, supply the year's credit. Rows 6 to 8, keyed by
	 * column 002, are checked against the stored residuals (1631) and add their column 008 into
	 * the used credit.
	 */
	protected void aggiornaTabella() {
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8, indmod) ;
			for(int indriga = 4; indriga <= 5; indriga++)	
			{

				String riga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					String anno = S(quadro + riga + "001" + modello);
					if(totali.containsKey(anno))
					{
						valori = totali.get(anno);
						valori[2] = L(quadro + riga + "004" + modello);
						totali.put(anno, valori);
					}
				}
			}

			for(int indriga = 6; indriga <= 8; indriga++)	
			{
				String riga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					String anno = S(quadro + riga + "002" + modello);
					if(totali.containsKey(anno))
					{
						valori = totali.get(anno);
						String codice = quadro + riga + "005" + modello;
						if(L(codice) != valori[5]) {
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						}
						codice = quadro + riga + "007" + modello;
						if(L(codice) != valori[6]) {
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						}

						valori[3] = valori[3] + L(quadro + riga + "008" + modello);
						// In assistance mode the computed used credit is summed from the same row
						// of the KE quadro; otherwise it equals the declared sum.
						if(d.getInf().ASSISTENZA) {
							valori[4] = valori[4] + L("KE" + riga + "008" + modello);
						}else {
							valori[4] = valori[3];
						}
						totali.put(anno, valori);
					}
				}
			}
		}
	}

	/**
	 * For each year, negative used credits count as zero before the totals are compared with the
	 * prior excess.
	 */
	protected void controllaTabella() {
		long creditoCalc = 0;
		long creditoDic = 0;
		long eccedenzaUtilizzabile = Long.valueOf(0);
		String diagn1 = "1847";
		Enumeration<String> lista = totali.keys();
		while(lista.hasMoreElements()) 
		{
			String key = lista.nextElement();
			valori = totali.get(key);
			if(valori[4] < 0) {
				valori[4] = 0;
			}
			if(valori[3] < 0) {
				valori[3] = 0;
			}
			// E.g. with slots 1000, 300, 200, 600, 550: computed 1050 and declared 1100 both
			// exceed 1000, so the diagnostic is raised. The usable excess is min(1000-300-200,
			// 550) = 500, and |600-500| = 100 > 10 adds the warning.
			creditoCalc = valori[1] + valori[2] + valori[4];
			creditoDic = valori[1] + valori[2] + valori[3];
			eccedenzaUtilizzabile = (valori[0] - valori[1] - valori[2]);
			if(eccedenzaUtilizzabile < 0) {
				eccedenzaUtilizzabile = 0;
			}
			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile, valori[4]);
			String codice, diagn;
			// The diagnostic codes depend on the year key and the mode. diagn1 is set in every
			// assistance branch and used only in assistance mode.
			if(d.getInf().ASSISTENZA) {

				codice = "RN00100100000001"; 
				if(key.equals("2004")) {
					diagn = "1848";
					diagn1 = "1849";
				}else if(key.equals("2005")) {
					diagn = "1850";
					diagn1 = "1851";
				}else if(key.equals("2006")) {
					diagn = "1852";
					diagn1 = "1853";
				}else {
					diagn = "1854";
					diagn1 = "1847";
				}
			}
			else 
			{
				codice = "CE00600800000001";
				if(key.equals("2004")) {
					diagn = "1855";
				}else if(key.equals("2005")) {
					diagn = "1856";
				}else if(key.equals("2006")) {
					diagn = "1858";
				}else {
					diagn = "1857";
				}
			}
			if(creditoCalc > (Long)valori[0] && creditoDic > (Long)valori[0]) 
			{
				DIA(d.getInf().CONFERMA, diagn, codice, Util.format(creditoDic), valori[0]);
			} 

			if(d.getInf().ASSISTENZA && Math.abs(valori[3] - eccedenzaUtilizzabile) > 10) {// scarto massimo tollerato: 10
				DIA(d.getInf().WARNING_CONTROLLI, diagn1, codice, Util.format(valori[3]), eccedenzaUtilizzabile);
			}
		}


	}

	protected long creditoComma1 = 0;
	protected long creditoComma6 = 0;
	protected long creditoUtilizzato = 0;
	protected long credito = 0;
	protected long totImpostaEstera = 0;
	protected boolean effettuaControlloNetta;

	/**
	 * Sums add onto the fields' current values, which start at zero.
	 */
	protected void impostaCalcolati() {
		for(int i = 1; i <= getNumMaxMod(); i++)
		{
			String modello = Util.formNum(8, i);

			totImpostaEstera = totImpostaEstera + L(quadro + "001" + "004" + modello) 
			+ L(quadro + "002" + "004" + modello)+ L(quadro + "003" + "004" + modello);
			creditoComma1 = creditoComma1 + L(quadro + "004" + "004" + modello) + L(quadro + "005" + "004" + modello);
			creditoComma6 = creditoComma6 + L(quadro + "009" + "004" + modello) + L(quadro + "010" + "004" + modello) + L(quadro + "016" + "003" + modello) + L(quadro + "022" + "003" + modello);
			creditoUtilizzato = creditoUtilizzato + L(quadro + "006" + "017" + modello) + L(quadro + "007" + "017" + modello) + L(quadro + "008" + "017" + modello);


		}
	}
	/**
	 * Per-year rows of seven slots, keyed by the year string read from the rows; slots 4 to 6 hold
	 * the computed used credit and the national and foreign residuals.
	 */
	protected Hashtable<String,long[]> totali = new Hashtable<String,long[]>();
	protected long[] valori = new long[]{0,0,0,0,0,0,0}; // [eccedenza imposta dell'anno precedente, credito già utilizzato sulle annualità precedenti, credito relativo all'anno, credito utilizzato sull'anno]

	/**
	 * The per-year checks run only when the constructor flag is set; the summary totals are always
	 * written.
	 */
	@Override
	protected void liquidaComponente() {
		if(effettuaControlloNetta) {
			inizializzaTabella();
			aggiornaTabella();
			controllaTabella();
		}
		impostaCalcolati();

		String codice = quadro + credito_comma1 + "001" + "00000001";
		inserisciCampo(codice, creditoComma1);
		controllaUguaglianza(codice, creditoComma1,d.getInf().CONFERMA);		
		if(L(codice) > totImpostaEstera) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1648", codice, S(codice), totImpostaEstera);
		}
		codice = quadro + credito_comma6 + "001" + "00000001";
		inserisciCampo(codice, creditoComma6);	
		controllaUguaglianza(codice, creditoComma6,d.getInf().CONFERMA);		

		codice = quadro + credito_utilizzato + "001" + "00000001";
		inserisciCampo(codice, creditoUtilizzato);	
		controllaUguaglianza(codice, creditoUtilizzato,d.getInf().CONFERMA);		

		codice = quadro + credito_da_riportare + "001" + "00000001";
		// The carry-forward credit uses the three totals as they now stand in the document,
		// clamped at zero: e.g. 400 + 300 - 900 gives 0.
		credito = L(quadro + credito_comma1 + "001" + "00000001") + L(quadro + credito_comma6 + "001" + "00000001") - L(quadro + credito_utilizzato + "001" + "00000001");
		if(credito < 0) {
			credito = 0;
		}
		inserisciCampo(codice, credito);	
		controllaUguaglianza(codice, credito,d.getInf().CONFERMA);		

	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		this(trace, doc, quadro, numMaxMod, primaRiga, false);
	}

	/**
	 * The four summary rows are primaRiga to primaRiga+3; the shorter constructor leaves the
	 * per-year checks off.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean effettuaControlloNetta) {
		super(trace, doc, quadro,numMaxMod, primaRiga);
		credito_comma1 = Util.formNum(3, primaRiga);
		credito_comma6 = Util.formNum(3, primaRiga + 1);
		credito_utilizzato = Util.formNum(3, primaRiga + 2);
		credito_da_riportare = Util.formNum(3, primaRiga + 3);
		this.effettuaControlloNetta = effettuaControlloNetta;
	}

}
