package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Controllo sezioni canoni di locazione: the liquidatori2012 section of the same name on the
 * dic v4 framework, with the same tables.
 */
public class CanoniDiLocazione extends Sezione
{
	/**
	 * Rows are indexed by tipologia 0 to 2. The third row has only three thresholds, unlike the
	 * four in the other rows.
	 */
	double [][] scaglioniDetrazioneAbitazionePrincipale = {
			{  0,	15494, 	30987, 0},
			{  0,   15494, 	30987, 0},
			{  0,   15494,     0}};

	double [][] detrazioneAbitazionePrincipale = {
			{300,   300,   150, 0},
			{495.80, 495.80, 247.90, 0},
			{991.60, 991.60,  0}};

	double [] scaglioniDetrazioneResidenzaTrasferita = {
			0, 15494, 30987,  0};

	double [] detrazioneResidenzaTrasferita = {
			991.60, 991.60, 495.80, 0};

	String riga1="";
	String riga2="";

	/**
	 * Costruttore
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati della dichiarazione
	 * @param quadro quadro da liquidare
	 * @param primaRiga prima riga del quadro da liquidare
	 * @param ultimaRiga ultima riga del quadro da liquidare
	 */
	public CanoniDiLocazione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);

		riga1 = Util.formNum(3, primaRiga);
		riga2 = Util.formNum(3, ultimaRiga);
	}

	/**
	 * Calcola le detrazioni per questa sezione
	 * @param redditoComplessivo codice del campo del reddito complessivo soggetto ad Irpef
	 * @return detrazioni per questa sezione in euro
	 */
	public float calcolaDetrazioni(String redditoComplessivo) {
		String modString="";

		double detrazioni = 0.0;

		// detrazione massima per residenza trasferita, in base al reddito
		double detrazMaxLav = Util.restituisciValoreIntervallo(D(redditoComplessivo),
				scaglioniDetrazioneResidenzaTrasferita,
				detrazioneResidenzaTrasferita);

		int numMaxMod = doc.getMaxModulo(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modString = Util.formNum(8, indmod);

			double detrazMaxAP = 0.0;
			// Column 001 holds a tipologia from 1 to 3, shifted to an array index from 0. An empty
			// or zero value gives -1 and skips the main-home deduction.
			int tipologia = I(quadro + riga1 + "001" + modString)-1;
			if (tipologia>=0 && doc.esisteQuadroRigaModello(quadro, "071", modString))
				detrazMaxAP = Util.restituisciValoreIntervallo(D(redditoComplessivo),
						scaglioniDetrazioneAbitazionePrincipale[tipologia],
						detrazioneAbitazionePrincipale[tipologia]);

			// detrazione abitazione principale rapportata ai giorni e alla percentuale
			detrazioni += detrazMaxAP
						  * D(quadro + riga1 + "002" + modString) / 365.0
						  * D(quadro + riga1 + "003" + modString) / 100.0;

			// detrazione residenza trasferita rapportata ai giorni e alla percentuale
			detrazioni += detrazMaxLav
						  * D(quadro + riga2 + "001" + modString) / 365.0
						  * D(quadro + riga2 + "002" + modString) / 100.0;
		}
		return (float) detrazioni;
	}
}
