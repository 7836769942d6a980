/*
 * Row scanning shared by regional sections. Two methods walk every module and row from primaRiga
 * to ultimaRiga, skip rows with region 0, and add amounts into maps keyed by region. Column
 * numbers are passed in and formatted with Util.formNum(3, ...). A third method turns a region
 * number into its description from the codiciRegione resource.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.HashMap;
import java.util.Map;

public class SezioneConDeduzioni extends Sezione {

	public SezioneConDeduzioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}


	/**
	 * Adds column colImportoDedDetr per region only for rows where column colPresenzaDedDetr
	 * exists; e.g. two such rows of region 3 with 100 and 50 give {3=150}. A region with no such
	 * row gets no key.
	 */
	public Map<Integer, Long> getTotaliPerRegione(int colRegione, int colPresenzaDedDetr, int colImportoDedDetr) {
		Map<Integer, Long> deduzioni = new HashMap<Integer, Long>();

		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = primaRiga; i < ultimaRiga + 1; i++) {
				String riga = Util.formNum(3, i);
				String codiceRegione = quadro + riga + Util.formNum(3, colRegione) + modulo;
				int regione = I(codiceRegione);
				String codiceImporto = quadro + riga + Util.formNum(3, colImportoDedDetr) + modulo;

				if (regione == 0)
					continue;
				if (doc.esisteCampo(quadro+riga+Util.formNum(3,colPresenzaDedDetr)+modulo)) {
					long totaleRegione = 0;
					if (deduzioni.get(regione) != null)
						totaleRegione = deduzioni.get(regione).longValue();
					totaleRegione += L(codiceImporto);
					deduzioni.put(regione, totaleRegione);
				}
			}
		}
		return deduzioni;
	}

	
	/**
	 * Builds region → deduction code → summed amount with no presence check. Every row with a
	 * region creates its region map and an entry for its code, even at amount 0, and repeated
	 * codes add up.
	 */
	protected Map<Integer, Map<String,Long>> getDeduzioniPerRegione(int colRegione, int colCodiceDeduzione, int colImportoDeduzione) {
		Map<Integer, Map<String,Long>> deduzioni = new HashMap<Integer, Map<String,Long>>();

		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = this.primaRiga; i < this.ultimaRiga + 1; i++) {
				String riga = Util.formNum(3, i);
				String codiceRegione = this.quadro + riga + Util.formNum(3, colRegione) +modulo;
				int regione = I(codiceRegione);
				String codiceCampoDeduzioniRegionali = quadro + riga + Util.formNum(3, colCodiceDeduzione) +  modulo;
				String codiceImporto = quadro + riga + Util.formNum(3, colImportoDeduzione) + modulo;


				if (regione == 0) {
					continue;
				}

				Map<String, Long> dedRegione = deduzioni.get(regione);
				if (dedRegione == null) {
					dedRegione = new HashMap<String,Long>();
					deduzioni.put(regione, dedRegione);
				}

				// importi sommati per codice deduzione
				String codiceDed = S(codiceCampoDeduzioniRegionali);

				if (dedRegione.get(codiceDed)==null) {dedRegione.put(codiceDed, 0L);}

				long importo = dedRegione.get(codiceDed).longValue();
				importo += L(codiceImporto);
				dedRegione.put(codiceDed, importo);

			}
		}
		return deduzioni;
	}
	
	
	
	public String getDescrizioneRegione(int regione) {
		 try {
			 UtilizzaRisorsa res = new UtilizzaRisorsa("codiciRegione");
			 
			 String descr = res.getDescrizione(String.valueOf(regione));
			 // A null or blank lookup by the plain number is retried with Util.formNum(2, ...). If
			 // that gives null, or anything throws, the number as text is returned.
			 if (descr==null || descr.trim().length()==0) {
				 String normRegione = Util.formNum(2, regione);
				 descr = res.getDescrizione(normRegione);
			 }
			 if (descr !=null)
				 return descr;
			 
		 } catch (Exception e) {}
		 return String.valueOf(regione);
	}


}
