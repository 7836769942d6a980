package it.zallavo.entrate.sfe.modIRA20;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.liquidatori2026.ZFUCodiceRegione;
import it.zallavo.entrate.sco.utility.v3.Formatters;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class ZFUIrap extends ZFUCodiceRegione {
	UtilizzaRisorsaDiscr aliquoteIrap;

	public ZFUIrap(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga,
			int ultimaRiga, int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine) {
		super(trace, doc, quadro, primaRiga, ultimaRiga, colonnaCodiceZFU, colonnaCodiceRegione, campoDataFine);
		// Keeps the last two digits of the year, e.g. 2020 gives "20" and the resource
		// "IRA20_aliquoteRegione_values".
		String aa = String.valueOf(trace.getInf().getAnnoPresentazione()).substring(2);
		aliquoteIrap = new UtilizzaRisorsaDiscr("IRA" + aa + "_aliquoteRegione_values");
	}
	
	@Override
	protected int[] getColonneObbligatorie() {
		// Codice ZFU
		// Codice Regione
		// Valore della produzione netta esente e nuovi investimenti agevolabili
		// Aliquota agevolata adottata nell'anno 
		return new int[] {1,2,3,4};
	}

	@Override
	protected int[] getColonneCalcolate() {
		// Aliquota
		// Agevolazione fruibile nell'anno
		// Agevolazione residua da recuperare
		return new int[] {5,6,8};
	}

	/**
	 * Restituisce l'aliquota per il codice richiesto, oppure 0
	 */
	private double getAliquota(String codiceRegione, String codiceAliquota) {
		// The region code is padded to two digits to match the resource keys; a missing region or
		// rate code yields 0.
		LinkedHashMap<String, String> aliquoteRegione = aliquoteIrap.getValori(Util.formNum(2, codiceRegione));
		if(aliquoteRegione == null) {
			return 0.0;
		}
		String aliq = aliquoteRegione.get(codiceAliquota);
		if(aliq == null) {
			return 0.0;
		}
		return Formatters.formatDatoStr(aliq);
	}
	
	/**
	 * Esegue i controlli e i calcoli sulla tabella delle agevolazioni.
	 */
	@Override
	protected void liquidaRiga(int numRiga, String modulo) {
		// Codice ZFU
		String codiceZfu = getCodiceCampo(numRiga, 1, modulo);
		String codiceRegione = getCodiceCampo(numRiga, 2, modulo);

		// Only a present ZFU code is range-checked; valid codes are 1 to 63.
		if(doc.esisteCampo(codiceZfu) && (I(codiceZfu) > 63 || I(codiceZfu) < 1)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceZfu, S(codiceZfu), I(codiceZfu));
		}
		
		
		String codRegione = S(codiceRegione);
		// Pads single-digit codes, e.g. "5" becomes "05". A non-numeric or empty code makes
		// parseInt throw.
		if(Integer.parseInt(codRegione) < 10 && !codRegione.startsWith("0")) {
			codRegione = "0".concat(codRegione);
		}
		
		String risorsaZfuRegione = "ZFU_regione_" + d.getInf().getAnnoPresentazione();
		UtilizzaRisorsaDiscr leggiZfu = new UtilizzaRisorsaDiscr(risorsaZfuRegione);
		// The ZFU resource is keyed by padded region and reloaded for every row. A region missing
		// from the resource is reported like a missing zone code.
		LinkedHashMap<String, String> zfuRegione = leggiZfu.getValori(codRegione);
		if(zfuRegione == null || !zfuRegione.containsKey(S(codiceZfu))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4883", codiceZfu, S(codiceZfu), "");
		}
		

		// Codice Regione
		if(!Arrays.asList(1,2,4,5,6,8,9,10,11,12,14,15,16,17,19).contains(I(codiceRegione))) {
			DIA(d.getInf().CONFERMA, "1012", codiceRegione, S(codiceRegione), I(codiceRegione));
		}
		
		// Valore della produzione netta esente e nuovi investimenti agevolabili.
		// L'importo riportato in questa colonna non deve superare euro 300.000.
		long soglia = 300000;
		String codiceValoreProdNettaEsenteFruito = getCodiceCampo(numRiga, 3, modulo);
		if(L(codiceValoreProdNettaEsenteFruito) > soglia) {
			DIA(16, "1027", codiceValoreProdNettaEsenteFruito, S(codiceValoreProdNettaEsenteFruito), String.valueOf(soglia));
		}
		
		
		// Aliquota agevolata adottata nell'anno. 
		String codiceAliquotaAgevolataAdottata  = getCodiceCampo(numRiga, 4, modulo);
		
		// Aliquota
		String campoAliquota  = getCodiceCampo(numRiga, 5, modulo);
		
		// Checks the whole rate table of rows 80 to 83 on every module for each row processed, and
		// may fill empty rate fields before column 5 is read below.
		controllaAliquote(quadro, 80, 83, 2, 4, 5);

		// Agevolazione fruibile nell'anno. 
		String campoAgevolazione  = getCodiceCampo(numRiga, 6, modulo);
		// Relief is value times rate percent, e.g. 300000 at 3.9 gives 11700.
		double agevolazione = D(getCodiceCampo(numRiga, 3, modulo)) * D(campoAliquota)/100;
				
		inserisciCampo(campoAgevolazione, agevolazione);
		// A zero relief is reported as a warning; otherwise the stored value is checked as a
		// decimal product.
		if(D(campoAgevolazione) == 0){
			DIA(16, "1018", campoAgevolazione, "");
		}else{
			controllaMoltiplicazioneDecimali(campoAgevolazione, agevolazione, 16);
		}

		// Agevolazione residua da recuperare
		String campoDiff  = getCodiceCampo(numRiga, 8, modulo);
		double agevUtilAcconti = D(getCodiceCampo(numRiga, 7, modulo)); 
		double ammontareAgevolazione = D(getCodiceCampo(numRiga, 6, modulo));
		// Residual relief is column 7 minus column 6, passed through controllaNP before it is
		// stored.
		double differenza = agevUtilAcconti - ammontareAgevolazione;
		differenza = controllaNP(differenza, campoDiff);
		
		inserisciCampo(campoDiff, differenza);
		controllaUguaglianza(campoDiff, differenza, 16);
		
	}

	private void controllaCodiceAliquota(String campoCodiceAliquota, String campoRegione) {
		String normRegione = Util.formNum(2, S(campoRegione));
		if(!aliquoteIrap.esisteCodice(S(campoCodiceAliquota), normRegione)) {
			DIA(d.getInf().CONFERMA, "1012", campoCodiceAliquota, "");
		}
		
	}

	/**
	 * Somma le agevolazioni fruibili nell'anno.
	 */
	@Override
	protected void liquidaTotali() {
		// The total goes to row 84, column 8 of the first module, and sums column 6 of every row
		// on every module.
		String campoTotaleAgevolazione = getCodiceCampo(84, 8, "00000001");
		long tot = 0;
		for(int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
			String modulo = Util.formNum(8,  m);
			for(int riga = primaRiga; riga <= ultimaRiga; riga++) {
				tot += L(getCodiceCampo(riga, 6, modulo));
			}
		}
		inserisciCampo(campoTotaleAgevolazione, tot);
		controllaUguaglianza(campoTotaleAgevolazione, tot, d.getInf().BLOCCANTE_NO_BP);
	}
	
	
	private boolean controllaAliquote(String quadro, int primaRiga, int ultimaRiga, int colonnaRegione, int colonnaCodAliquota, int colonnaAliquota) {
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		String keyRegione;
		Multimap<String, String> mappaAliquote;
		mappaAliquote = ElaboraAliquote.getMappaAliquote();
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8,  j);
			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				String codiceRegione, codiceAliquota, valAliquota, aliquota;
				codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				codiceAliquota = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaCodAliquota) + modulo;
				valAliquota = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaAliquota) + modulo;
				aliquota = S(valAliquota).trim();
				
				
				// Rows without a region code skip rate validation but still go through the
				// zero-stripping below.
				if(doc.esisteCampo(codiceRegione)) {
					String codRegione = S(codiceRegione);
					if(Integer.parseInt(codRegione) < 10 && !codRegione.startsWith("0")) {
						codRegione = "0".concat(codRegione);
					}
					
					List<String> aliRegione =  (List<String>) mappaAliquote.get(codRegione);
					
					// An empty rate is filled from the map entry whose code before "=" is the rate
					// code; if none matches, the trimmed empty value is written.
					if(!doc.esisteCampo(valAliquota)) {
						for(String aliMappa : aliRegione) {
							if(aliMappa.startsWith(S(codiceAliquota) + "=")) {
								int beginIndex = aliMappa.indexOf("=");
								aliquota = aliMappa.substring(beginIndex+1);
								break;
							}
						}
						doc.inserisciCampo(valAliquota, aliquota);
					}
					
					String codUgualeAli;
					
					// Map entries are "code=rate" with a comma decimal, so the dot is swapped to
					// match.
					codUgualeAli = S(codiceAliquota) + "=" + aliquota.replace(".", ",");
					
						
					// Trailing zeros after the comma are dropped, e.g. "3=3,90" becomes "3=3,9".
					if (codUgualeAli.contains(",") && codUgualeAli.endsWith("0")) {
						// la trova in mappa se l'aliquota contiene la virgola
						codUgualeAli = rimuoviCifreNonSignificative(codUgualeAli);
					}
					
					// Leading zeros of a numeric rate code are dropped before the code is matched.
					if(codUgualeAli.startsWith("0")) {
						codUgualeAli = rimuoviCifreNonSignificativeCodAli(S(codiceAliquota)) + codUgualeAli.substring(codUgualeAli.indexOf("="));
					}
					
					if (!aliRegione.contains(codUgualeAli)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota, aliquota);
						// Stops at the first rate not found for the region, leaving the remaining
						// rows unchecked.
						return false;
					}
				}
				
				keyRegione = S(codiceRegione);
				if(keyRegione.startsWith("0")) {
					// This removes every zero, not only leading ones, and the stripped value is
					// written back into the document.
					keyRegione = keyRegione.replace("0", "");
					doc.inserisciCampo(codiceRegione, keyRegione);
				}
			}
		}
		return true;
	}
	
	private String rimuoviCifreNonSignificative(String aliquota) {
		// Rimuove gli zeri finali
		for (int i = 0; i < aliquota.length(); i++) {
			if (aliquota.endsWith("0"))
				aliquota = aliquota.substring(0, aliquota.length()-1);
		}
		
		// Rimuove il separatore decimale rimasto in coda
		if (aliquota.endsWith(",") || aliquota.endsWith("."))
			aliquota = aliquota.substring(0, aliquota.length()-1);
		
		return aliquota;
	}
	
	
	private String rimuoviCifreNonSignificativeCodAli(String codiceAliquota) {
		if(Utility.isNumeric(codiceAliquota)) {
			Integer codAliquotaNumIntero = Integer.parseInt(codiceAliquota);
			codiceAliquota = codAliquotaNumIntero.toString();
		}
		return codiceAliquota;
	}

}
