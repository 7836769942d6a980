package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.ZFUCodiceRegione;
import it.zallavo.entrate.dic.utility.v4.Formatters;

import java.util.LinkedHashMap;

/**
 * Gestisce i quadri ZFU per il modello IRAP
 *
 */
public class ZFUIrap extends ZFUCodiceRegione
{
	  /**
	   * Il file con le aliquote regionali
	   */
	  UtilizzaRisorsaDiscr aliquoteIrap;

	/* ****************************************************************************** */
	/* ************************************* general ****************************** */
	/* ****************************************************************************** */

	public ZFUIrap(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,
			int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine)
	{
		
		super(d, doc, quadro, primaRiga, ultimaRiga, colonnaCodiceZFU, colonnaCodiceRegione, campoDataFine);
		
		// Utilizzo la tavola delle aliquote regionali specifica per l'annualita di presentazione del modello
		String aa = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
		aliquoteIrap = new UtilizzaRisorsaDiscr("IRA" + aa + "_aliquoteRegione_values");
	}

	
	/* ****************************************************************************** */
	/* ********************************* abstract implementation ******************** */
	/* ****************************************************************************** */
	
	protected int[] getColonneObbligatorie() {
		return new int[] {1,2,3,4};
	}

	protected int[] getColonneCalcolate() {
		return new int[] {5,6,8};
	}


	/**
	 * @param codiceRegione Una stringa di due cifre (gli indici delle matrici partono da 1
	 *                      e non da zero)
	 * @param codiceAliquota Lettera dell'aliquota nel linguaggio dei campi (ad esempio: "A")
	 */
	private double getAliquota(String codiceRegione, String codiceAliquota) {

		// The region code is padded to two digits so that "5" and "05" find the same row.
		LinkedHashMap<String, String> aliquoteRegione = aliquoteIrap.getValori(Util.formNum(2, codiceRegione));
		if(aliquoteRegione == null) {
			// Non dovrebbe mai succedere
			return 0.0;
		}
		String aliq = aliquoteRegione.get(codiceAliquota);
		if(aliq == null) {
			// Non dovrebbe mai succedere
			return 0.0;
		}
		return Formatters.formatDatoStr(aliq);

	}
	
	
	/**
	 * Riga fissa
	 * 
 	 * Calcola l'aliquota, l'agevolazione fiscale e la differenza, se i dati sono corretti
 	 * e completi.
 	 * 
  	 * Segnala se il dato e' assente o mal formattato.
 	 * 
	 * @param numRiga E' la riga del modello da liquidare
	 * @param modulo Il modulo corrente
	 */
	protected void liquidaRiga(int numRiga, String modulo){

		final long soglia = 300000; 
		String codiceValoreProdNettaEsenteFruito = getCodiceCampo(numRiga,3, modulo);
		// A tax-exempt net value above 300000 is reported with severity 16, but the calculation
		// still goes on.
		if(L(codiceValoreProdNettaEsenteFruito) > soglia) {
			DIA(16, "1027", codiceValoreProdNettaEsenteFruito, S(codiceValoreProdNettaEsenteFruito), String.valueOf(soglia));
		}
		
		String campoRegione = getCodiceCampo(numRiga, 2, modulo);		
		final String campoCodiceAliquota = getCodiceCampo(numRiga, 4, modulo);

		controllaCodiceAliquota(campoCodiceAliquota, campoRegione);
		
		final double aliquota = getAliquota(S(campoRegione), S(campoCodiceAliquota));
		final String campoAliquota = getCodiceCampo(numRiga, 5, modulo);
		inserisciCampoConVirgola(campoAliquota, aliquota);
		controllaUguaglianza(campoAliquota, aliquota, 16);

		final String campoAgevolazione = getCodiceCampo(numRiga, 6, modulo);
		// The relief is column 3 divided by 100, times the rate read back from column 5. For
		// example, 100000 at a rate of 3.9 gives 3900.
		final double agevolazione = (D(getCodiceCampo(numRiga, 3, modulo)) / 100) * D(campoAliquota);
		inserisciCampo(campoAgevolazione, agevolazione);
		// A zero relief is always flagged, whatever the reason, instead of going through the
		// multiplication check.
		if (D(campoAgevolazione) == 0.0) {
			DIA(16, "1018", campoAgevolazione, "");
		} else {
			controllaMoltiplicazioneDecimali(campoAgevolazione, agevolazione, 16);
		}
		
		// Differenza
		final String campoDiff = getCodiceCampo(numRiga, 8, modulo);
		final double agevUtilAcconti = D(getCodiceCampo(numRiga, 7, modulo));
		final double ammontareAgevolazione = D(getCodiceCampo(numRiga, 6, modulo));
		double differenza = agevUtilAcconti - ammontareAgevolazione;
		// Column 8 is the difference between the relief used for advances (column 7) and the
		// relief amount (column 6), adjusted by controllaNP before it is inserted.
		differenza = controllaNP(differenza, campoDiff);
		inserisciCampo(campoDiff, differenza);
		controllaUguaglianza(campoDiff, differenza, 16);

	}
	

	private void controllaCodiceAliquota(String campoCodiceAliquota, String campoRegione) {
		// Il codice AP non e' ammesso
		if("AP".equals(S(campoCodiceAliquota))) {
			// "AP" is reported here and is then checked again against the region table, so it can
			// produce error 1012 twice.
			DIA(d.getInf().CONFERMA, "1012", campoCodiceAliquota, "");
		}
		// Tutti gli altri codici validi sono in corrispondenza della regione
		String normRegione = Util.formNum(2, S(campoRegione));
		if(! aliquoteIrap.esisteCodice(S(campoCodiceAliquota), normRegione)) {
			DIA(d.getInf().CONFERMA, "1012", campoCodiceAliquota, "");
		}
	}
	
	protected void liquidaTotali(){
		long 
		tot=0;
		
		for(int m=1; m<=doc.dich.maxModuliDaQuadro(quadro); m++)
		{
			String modulo=Util.formNum(8,m);
			
			for(int riga=primaRiga; riga<=ultimaRiga; riga++){
				
				// The total takes column 6 from every row of every module, read back as long, so
				// fractional parts are dropped.
				tot+=L(getCodiceCampo(riga, 6, modulo));			
			}
		}			

		// The overall total is written to row 84, column 1, of the first module only.
		String campoTotaleAgevolazione = getCodiceCampo(84, 1, "00000001");
		inserisciCampo(campoTotaleAgevolazione,tot );
		controllaUguaglianza(campoTotaleAgevolazione, tot, d.getInf().BLOCCANTE_NO_BP);
	}
}
