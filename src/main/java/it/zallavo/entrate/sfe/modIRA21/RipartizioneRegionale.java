/*
 * Validates the regional breakdown rows of a declaration section, module by module and row by row.
 * Each field key is built as quadro + 3-digit row + 3-digit column + 8-digit module, as in
 * "IQ06800100000001". liquidaComponente checks each row's aliquota code and value against the
 * per-region maps from ElaboraAliquote, and fills in the value from the map when it is missing or
 * in assistance mode. It then checks aid codes against quadro IS, checks that the region has
 * deductions, detractions and credits, and rewrites the stored region code. It sums the positive
 * and negative production values over all rows and compares them with quadri IQ, IP, IC, IE and
 * IK. liquidaCongruenza repeats the row checks that do not change the document, reporting with a
 * caller-chosen severity.
 */
package it.zallavo.entrate.sfe.modIRA21;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIX;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.List;
import java.util.Map;

public class RipartizioneRegionale extends SezioneConDeduzioni {
	
	// Quadro IR ( Agevolazioni regionali )
	QuadroIR.AgevolazioniRegionali agevolazioniRegionali;
	
	// Valore produzione
	String primoPositivo = new String();
	String primoNegativo = new String();
	
	String primoGEIEPositivo = "";
	String primoGEIENegativo = "";
	
	// Area svantaggiata
	AreaSvantaggiata areaSvantaggiata = new AreaSvantaggiata();

	protected class AreaSvantaggiata {
		int codiceRegione = 0;
	}

	/**
	 * Passes the quadro and the inclusive row range primaRiga..ultimaRiga to the parent and keeps
	 * the regional benefits object.
	 */
	public RipartizioneRegionale(Trace d,ContenutoDocumento doc,String quadro,int primaRiga,int ultimaRiga,QuadroIR.AgevolazioniRegionali agevolazioniRegionali) {
		super(d,doc,quadro,primaRiga,ultimaRiga);
		this.agevolazioniRegionali = agevolazioniRegionali;
	}

	
	/**
	 * Read-only variant of the row checks: it raises 4625, 1016 and 4901 with severity rc, and it
	 * uses the aliquota value already stored in column 007 instead of looking one up in the region
	 * map.
	 */
	public void liquidaCongruenza(int rc) {
		// rappresento il numero dei moduli
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		// controllo per tutti i moduli
		for (int j = 1; j < maxModulo+1; j++)
		{
		   		
			// Eight-digit module suffix; modules run from 1 to the count reported for this quadro,
			// inclusive.
			String modulo = Util.formNum(8,j);
			
			// se sezioni IR41 valorizzate non quadratura RQ
			if ( doc.esisteCampo(quadro+"041001"+modulo)
				 && (doc.esisteSezione(quadro,1,8,j)) ){
				Utility.stampaErrore(4625, new Exception().getStackTrace()[0]);
				DIA(rc,"4625",quadro+"      "+modulo,"");
			}
				
			// The row bounds are inclusive, hence the +1.
			for (int i = primaRiga; i < ultimaRiga+1; i++)
			{
				String riga = Util.formNum(3,i);
				// Columns of a row: 005 taxable base, 001 region code, 006 aliquota code, 007
				// aliquota value.
				String baseImponibile = quadro+riga+"005"+modulo;
				String codiceRegione = quadro+riga+"001"+modulo;
				String codiceAliquota = quadro+riga+"006"+modulo;
				String valAliquota = quadro+riga+"007"+modulo;
				
				// Controllo se e' valorizzato il campo "aliquota applicata" se nel rigo e' stata esposta la "base imponibile"
				if (I(baseImponibile) > 0 && !doc.esisteCampo(codiceAliquota)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(rc,"1016",codiceAliquota, S(codiceAliquota));
				}
				
				// Code "XX" has no map pair to match, so it is excluded from the pair checks.
				if(doc.esisteCampo(codiceAliquota) == true && !S(codiceAliquota).equals("XX") ){
					// Normalises to a "code=value" pair with a decimal comma so that it can match
					// map entries. Example: code "03", value "3.90" gives "03=3,90"; trailing
					// zeros give "03=3,9"; the leading zero of the numeric code gives "3=3,9".
					String codUgualeAli = S(codiceAliquota)+"="+(S(valAliquota).replace(".", ","));
					if ( codUgualeAli.contains(",") == true && codUgualeAli.endsWith("0") == true) {
						codUgualeAli = rimuoviCifreNonSignificative(codUgualeAli);
					}
					if (codUgualeAli.startsWith("0")) {
						codUgualeAli = rimuoviCifreNonSignificativeCodAli(codUgualeAli);
					}
					// A row falls under the aid rules only when its region is in the aid-region
					// map and its pair is in that region's aid list; then the code must also
					// appear in field IS201001 of some IS module.
					if (controllaRegioneSeHaAiuti(codiceRegione)) {
						if(controllaAliquotaSeEAiuto(codiceRegione, codUgualeAli)) {
							//controllo presenza codice aliquota su quadro IS201001
							if (!controllaPresenzaCodAliSuIS("IS","IS201001",S(codiceAliquota))) {
								Utility.stampaErrore(4901, new Exception().getStackTrace()[0]);
								DIA(rc,"4901",codiceAliquota, S(codiceAliquota));	
							}
						}
					}
				}
			}
		}
	}
	

	@Override
	protected void liquidaComponente() {
		
		// Runs the parent section processing before these row checks.
		super.liquidaComponente();
		
		// rappresento il numero dei moduli
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		int regione = 0;
		
		// codice regione con la mappa delle aliquote regionali
		Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
		Multimap<String, String> mappaDeduzioni = ElaboraAliquote.getMappaDeduzioni();
		Multimap<String, String> mappaDetrazioni = ElaboraAliquote.getMappaDetrazioni();
		Multimap<String, String> mappaCreditiImposta = ElaboraAliquote.getMappaCrediti();
		boolean isCR = false;
		boolean isXX = false;
		boolean isEsenteSpeciale = false;
		long produzione = 0;
		long quotaGEIE = 0;
		
		// Running totals over every row of every module; they are compared only once, after both
		// loops.
		double valoreProdPositiviTot = 0.0;
		double valoreProdNegativiTot = 0.0; 
		
		// controllo per tutti i moduli
		for (int j = 1; j < maxModulo+1; j++)
		{
		   		
			String modulo = Util.formNum(8,j);
			
			// se sezioni IR41 valorizzate non quadratura RQ
			if ( doc.esisteCampo(quadro+"041001"+modulo)
				 && (doc.esisteSezione(quadro,1,8,j)) ){
				Utility.stampaErrore(4625, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA,"4625",quadro+"      "+modulo,"");
			}
				
			for (int i = primaRiga; i < ultimaRiga+1; i++)
			{
				String riga = Util.formNum(3,i);
				String baseImponibile = quadro+riga+"005"+modulo;
				String codiceAgevolazione = quadro+riga+"006"+modulo;
				String causaleAgevolazione = S(codiceAgevolazione).trim();
				
				String codiceRegione = quadro+riga+"001"+modulo;
				regione = I(codiceRegione);
				
				// codice regione a due cifre per la ricerca nelle mappe
				String codRegione = S(codiceRegione);
				// Map keys are two-digit, so a one-digit code is padded: "5" becomes "05", while
				// "10" and "05" stay as they are. The code must be numeric for Integer.parseInt.
				if (!codRegione.isEmpty() && Integer.parseInt(codRegione) < 10 && codRegione.startsWith("0") == false) {
					codRegione = "0".concat(codRegione);
				}

				String codiceAliquota = quadro+riga+"006"+modulo;
				String valAliquota = quadro+riga+"007"+modulo;
				String aliquota = S(valAliquota).trim();
				
				// Controllo se e' valorizzato il campo "aliquota applicata" se nel rigo e' stata esposta la "base imponibile"
				if (I(baseImponibile) > 0 && !doc.esisteCampo(codiceAliquota)) {
					Utility.stampaErrore(1016, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA,"1016",codiceAliquota, S(codiceAliquota));
				}
				
				if(doc.esisteCampo(codiceAliquota) == true && !S(codiceAliquota).equals("XX") ){
					// Guava returns an empty collection, not null, for a region with no entries.
					// Then no value can be found and the pair check below raises 4887.
					List<String> aliRegione = (List<String>) mappaAliquote.get(codRegione);
					// In assistance mode the stored value is replaced even when present. Example:
					// code "2" with map entry "2=3,9" gives "3,9". With no matching entry the
					// trimmed field value, or an empty one, is written back.
					if ( !doc.esisteCampo(valAliquota) || d.getInf().ASSISTENZA ) {
						for (String aliMappa: aliRegione) {
							// The code is matched up to the "=" separator, so code "1" does not
							// match an entry like "12=...".
							if (aliMappa.startsWith(S(codiceAliquota) + "=")) {
								int beginIndex = aliMappa.indexOf("=");
								aliquota = aliMappa.substring(beginIndex+1);
								break;
							}
						}
						doc.inserisciCampo(valAliquota,aliquota);
					}
					String codUgualeAli = S(codiceAliquota)+"="+aliquota.replace(".", ",");
					if ( codUgualeAli.contains(",") == true && codUgualeAli.endsWith("0") == true) {
						 codUgualeAli = rimuoviCifreNonSignificative(codUgualeAli);
					}
					if (codUgualeAli.startsWith("0")) {
						 codUgualeAli = rimuoviCifreNonSignificativeCodAli(codUgualeAli);
					}
					
					 // The pair must be listed for the row's region; otherwise 4887 is raised with
					 // blocking severity.
					 if (!aliRegione.contains(codUgualeAli)) {
						//errore regione - aliquota 
						Utility.stampaErrore(4887, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4887",codiceAliquota, aliquota);
					}
					if (controllaRegioneSeHaAiuti(codiceRegione)) {
						if(controllaAliquotaSeEAiuto(codiceRegione, codUgualeAli)) {
							//controllo presenza codice aliquota su quadro IS201001
							if (!controllaPresenzaCodAliSuIS("IS","IS201001",S(codiceAliquota))) {
								Utility.stampaErrore(4901, new Exception().getStackTrace()[0]);
								// Blocking severity applies only when QuadroIX.isCongruenza is
								// set; otherwise severity 4 is used.
								DIA(QuadroIX.isCongruenza?d.getInf().BLOCCANTE_NO_BP:4,"4901",codiceAliquota, S(codiceAliquota));	
							}
						}
					}
				}
				// l'aliquota XX e' ammessa solo se la data B23 e' successiva al 31.12.2020
				if ((doc.esisteCampo(codiceAliquota) == true) && S(codiceAliquota).equals("XX") && (Util.isData1MaggioreData2(S("B23"), "31122020") == false) ){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codiceAliquota, S(codiceAliquota));
				}
				
				// controllare se esistono deduzioni per la regione del rigo
				String codiceDeduzione = quadro+riga+"004"+modulo;
				if (doc.esisteCampo(codiceDeduzione)) {
					List<String> deduRegione = (List<String>) mappaDeduzioni.get(codRegione);
					// Region "10" is exempt from the deductions check; any other region with an
					// empty deduction list raises 4892.
					if (!codRegione.equals("10")) {
						if (deduRegione.size() == 0) {
							// blocco infrastrutturale
							Utility.stampaErrore(4892, new Exception().getStackTrace()[0]);
							DIA(d.getInf().BLOCCANTE_NO_BP,"4892",codiceDeduzione, S(codiceDeduzione));
						} 
					}
				}
				// controllare se esistono detrazioni per la regione del rigo
				String codiceDetrazione = quadro+riga+"009"+modulo;
				if (doc.esisteCampo(codiceDetrazione)) {
					List<String> detraRegione = (List<String>) mappaDetrazioni.get(codRegione);
					// An empty detraction list for the padded region code means the row may not
					// report a detraction.
					if (detraRegione.size() == 0) {
						// blocco infrastrutturale
						Utility.stampaErrore(4893, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4893",codiceDetrazione, S(codiceDetrazione));
					} 
				}
				
				// controllare se esistono crediti regionali per la regione del rigo
				String CreditiImpostaRegionali = quadro+riga+"010"+modulo;
				if (doc.esisteCampo(CreditiImpostaRegionali)) {
					List<String> credRegione = (List<String>) mappaCreditiImposta.get(codRegione);
					// Same rule for regional tax credits, reported as 4894.
					if (credRegione.size() == 0) {
						// blocco infrastrutturale
						Utility.stampaErrore(4894, new Exception().getStackTrace()[0]);
						DIA(d.getInf().BLOCCANTE_NO_BP,"4894",CreditiImpostaRegionali, S(CreditiImpostaRegionali));
					}
				} 
				
				// ripulisce i codici regione 
				String keyRegione = S(codiceRegione);
				// Runs after every lookup for the row, so the checks above saw the stored form.
				// replace removes every "0", e.g. "05" becomes "5". A later pass, such as
				// liquidaCongruenza, reads the stripped code.
				if (keyRegione.startsWith("0")) {
					String keyRegioneSenza0 = keyRegione.replace("0", "");
					doc.inserisciCampo(codiceRegione, keyRegioneSenza0);
				}
				
				// totali del valore di produzione positivo e negativo
				String valoreProd = quadro+riga+"002"+modulo;
				// Each row's production value is added to the positive total or the negative total
				// by sign, and zero goes to neither. The totals are compared with the quadri at the
				// end.
				if (D(valoreProd) > 0 ) {
					valoreProdPositiviTot +=  D(valoreProd);
				}
				if (D(valoreProd) < 0 ) {
					valoreProdNegativiTot +=  D(valoreProd);
				}
			}
		}
		// Compares the totals only with the quadri that exist in the document. The doubles are
		// compared with exact equality.
		controllaValoreProd(valoreProdPositiviTot, valoreProdNegativiTot);
	}


	// confronta i totali del valore di produzione con i quadri IQ, IP, IC, IE, IK
	private void controllaValoreProd(double valoreProdPositiviTot, double valoreProdNegativiTot) {
		// IQ: the positive total must equal IQ068 column 001, and the negative total must equal
		// the sum of only the negative values of column 003 in rows 054–059. Example: row 054 =
		// -100, row 055 = 200, the rest 0 gives -100.
		if (doc.esisteQuadro("IQ")) {
			if (valoreProdPositiviTot != D("IQ06800100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			double sommaNegativiIQ = 0.0;
			if (D("IQ05400300000001") < 0.0) {
				sommaNegativiIQ += D("IQ05400300000001");
			}
			if (D("IQ05500300000001") < 0.0) {
				sommaNegativiIQ += D("IQ05500300000001");
			}
			if (D("IQ05600300000001") < 0.0) {
				sommaNegativiIQ += D("IQ05600300000001");
			}
			if (D("IQ05700300000001") < 0.0) {
				sommaNegativiIQ += D("IQ05700300000001");
			}
			if (D("IQ05800300000001") < 0.0) {
				sommaNegativiIQ += D("IQ05800300000001");
			}
			if (D("IQ05900300000001") < 0.0) {
				sommaNegativiIQ += D("IQ05900300000001");
			}
			if (valoreProdNegativiTot != sommaNegativiIQ) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
		}
		if (doc.esisteQuadro("IP")) {
			// IP: when IS020 column 001 exceeds IP074, the positive total is compared with IS020
			// and the negative total must also be zero; otherwise the positive total is compared
			// with IP074.
			boolean IsMaggioreIP = D("IS02000100000001") > D("IP07400100000001");
			if (IsMaggioreIP) {
				if (valoreProdPositiviTot != D("IS02000100000001")) {
					Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "4803", "", "", "");
				}
			} else if (valoreProdPositiviTot != D("IP07400100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			// Negatives from IP rows 060–065, column 003, are summed the same way as for IQ.
			double sommaNegativiIP = 0.0;
			if (D("IP06000300000001") < 0.0) {
				sommaNegativiIP += D("IP06000300000001");
			}
			if (D("IP06100300000001") < 0.0) {
				sommaNegativiIP += D("IP06100300000001");
			}
			if (D("IP06200300000001") < 0.0) {
				sommaNegativiIP += D("IP06200300000001");
			}
			if (D("IP06300300000001") < 0.0) {
				sommaNegativiIP += D("IP06300300000001");
			}
			if (D("IP06400300000001") < 0.0) {
				sommaNegativiIP += D("IP06400300000001");
			}
			if (D("IP06500300000001") < 0.0) {
				sommaNegativiIP += D("IP06500300000001");
			}
			if (valoreProdNegativiTot != sommaNegativiIP) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			if (IsMaggioreIP && valoreProdNegativiTot != 0.0) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
		}
		if (doc.esisteQuadro("IC")) {
			boolean IsMaggioreIC = D("IS02000100000001") > D("IC07600100000001");
			if (IsMaggioreIC) {
				if (valoreProdPositiviTot != D("IS02000100000001")) {
					Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "4803", "", "", "");
				}
			} else if (valoreProdPositiviTot != D("IC07600100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			// IC has no per-row negatives: the negative total is checked against IC064 minus IC065
			// only when that difference is below zero.
			boolean calcoloICNegativo = D("IC06400100000001") - D("IC06500100000001") < 0.0;
			if (calcoloICNegativo && valoreProdNegativiTot != D("IC06400100000001") - D("IC06500100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			if (IsMaggioreIC && valoreProdNegativiTot != 0.0) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
		}
		if (doc.esisteQuadro("IE")) {
			// IE follows the IP pattern, using IE061 and the negatives from rows 047–052.
			boolean IsMaggioreIE = D("IS02000100000001") > D("IE06100100000001");
			if (IsMaggioreIE) {
				if (valoreProdPositiviTot != D("IS02000100000001")) {
					Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
					DIA(d.getInf().CONFERMA, "4803", "", "", "");
				}
			} else if (valoreProdPositiviTot != D("IE06100100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			double sommaNegativiIE = 0.0;
			if (D("IE04700300000001") < 0.0) {
				sommaNegativiIE += D("IE04700300000001");
			}
			if (D("IE04800300000001") < 0.0) {
				sommaNegativiIE += D("IE04800300000001");
			}
			if (D("IE04900300000001") < 0.0) {
				sommaNegativiIE += D("IE04900300000001");
			}
			if (D("IE05000300000001") < 0.0) {
				sommaNegativiIE += D("IE05000300000001");
			}
			if (D("IE05100300000001") < 0.0) {
				sommaNegativiIE += D("IE05100300000001");
			}
			if (D("IE05200300000001") < 0.0) {
				sommaNegativiIE += D("IE05200300000001");
			}
			if (valoreProdNegativiTot != sommaNegativiIE) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			if (IsMaggioreIE && valoreProdNegativiTot != 0.0) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
		}
		if (doc.esisteQuadro("IK")) {
			// IK: the sum of IK021 and IK025 is compared with the positive total when above zero
			// and with the negative total when below zero; a zero sum triggers no check.
			boolean sommaIKPositiva = D("IK02100100000001") + D("IK02500100000001") > 0.0;
			if (sommaIKPositiva && valoreProdPositiviTot != D("IK02100100000001") + D("IK02500100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
			boolean sommaIKNegativa = D("IK02100100000001") + D("IK02500100000001") < 0.0;
			if (sommaIKNegativa && valoreProdNegativiTot != D("IK02100100000001") + D("IK02500100000001")) {
				Utility.stampaErrore(4803, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4803", "", "", "");
			}
		}
	}


	/**
	 * Looks up the region code exactly as stored, unpadded, so "5" and "05" are different keys.
	 */
	private boolean controllaRegioneSeHaAiuti(String codiceRegione) {
		String regioneKey = S(codiceRegione);
		Map<String, String> mappaRegioniAiuti = ElaboraAliquote.getMappaRegioniAiuti();
		if (mappaRegioniAiuti.containsKey(regioneKey))  {
			return true;
		} 
		return false;
	}
	/**
	 * The region's aid list comes back empty when the region is absent, so the result is then
	 * false.
	 */
	private boolean controllaAliquotaSeEAiuto(String codiceRegione, String codUgualeAli) {
		Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiRegione();
		List<String> aliRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		if (!aliRegione.contains(codUgualeAli))  {
			return false;
		} 
		return true;
	}
	/**
	 * Strips trailing zeros and then a trailing separator. Example: "3=4,0" becomes "3=4," and
	 * then "3=4"; "1=10,0" becomes "1=10", because stripping stops at the comma. The loop makes at
	 * most length passes.
	 */
	private String rimuoviCifreNonSignificative(String aliquota) {
		
		for (int i = 0; i < aliquota.length(); i++) {
			if (aliquota.endsWith("0")) {
				aliquota = aliquota.substring(0, aliquota.length()-1);
			}
		}
		if (aliquota.endsWith(",") || aliquota.endsWith(".")) {
			aliquota = aliquota.substring(0, aliquota.length()-1);
		}
		return aliquota;
	}
	/**
	 * Expects an "=" in the pair, which both callers always build. Only a numeric code loses its
	 * leading zeros: "03=3,9" becomes "3=3,9", while a non-numeric code is kept as is.
	 */
	private String rimuoviCifreNonSignificativeCodAli(String codiceAliquotaUgualeValore) {
		
		int indiceUguale = codiceAliquotaUgualeValore.indexOf('=');
		String codiceAliquota = codiceAliquotaUgualeValore.substring(0,indiceUguale);
		String valoreAliquota = codiceAliquotaUgualeValore.substring(indiceUguale+1);
		if (Utility.isNumeric(codiceAliquota)) {
			Integer codAliquotaNumIntero = Integer.parseInt(codiceAliquota);
			codiceAliquota = codAliquotaNumIntero.toString();
		}
		return codiceAliquota+"="+valoreAliquota;
		
	}
	
	private boolean controllaPresenzaCampoValore (String quadro, String codiceCampo, String valore){
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		for (int j = 1; j < maxModulo+1; j++)
		{		
				String mod =Util.formNum(8,j);
				if(S(codiceCampo.concat(mod)).equalsIgnoreCase(valore)){
					return true;
				}
		}
		return false;
	}
	
	/**
	 * Stops at the first module that matches. A numeric value is compared as an integer, so "07"
	 * matches 7; any other value is compared as text, ignoring case.
	 */
	private boolean controllaPresenzaCodAliSuIS (String quadro, String codiceCampo, String valore){
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		
		for (int j = 1; j < maxModulo+1; j++)
		{		
				String mod =Util.formNum(8,j);
				if(Utility.isNumeric(valore)){
					if (I(codiceCampo.concat(mod)) == Integer.parseInt(valore)){
						return true;
					}
				}else{
					if(S(codiceCampo.concat(mod)).equalsIgnoreCase(valore)){
						return true;
					}
				}
		}
		return false;
	}
}
