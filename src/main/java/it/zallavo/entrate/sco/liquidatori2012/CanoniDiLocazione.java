package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Controllo sezioni canoni di locazione
 */
public class CanoniDiLocazione extends Sezione
{
	/**
	 * Rows are indexed by tipologia 0 to 2. The third row has only three thresholds, unlike the
	 * four in the other rows.
	 */
	float [][] scaglioniDetrazioneAbitazionePrincipale = {
			{  0,	15494, 	30987, 0},
			{  0,   15494, 	30987, 0},
			{  0,   15494,     0}};

	float [][] detrazioneAbitazionePrincipale = {
			{300,   300,   150, 0},
		{495.80f,495.80f,247.90f,0},
		{991.60f,991.60f,  0}};

	float [] scaglioniDetrazioneResidenzaTrasferita = {
			0, 15494, 30987,  0};
		
	float [] detrazioneResidenzaTrasferita = {
		991.60f,991.60f,495.80f,0};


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
	 * @param redditoComplessivo reddito complessivo soggetto ad Irpef
	 * @return detrazioni per questa sezione in euro 
	 */
	public float calcolaDetrazioni(String redditoComplessivo) {
		String modString="";

		float detrazioni = 0.0f;
		
		// detrazione massima per residenza trasferita, in base al reddito
		float detrazMaxLav = Util.restituisciValoreIntervallo(F(redditoComplessivo), 
				scaglioniDetrazioneResidenzaTrasferita,
				detrazioneResidenzaTrasferita);

		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modString = Util.formNum(8, indmod);

			float detrazMaxAP = 0.0f;
			// Column 001 holds a tipologia from 1 to 3, shifted to an array index from 0. An empty
			// or zero value gives -1 and skips the main-home deduction.
			int tipologia = I(quadro + riga1 + "001" + modString)-1;
			if (tipologia>=0 && doc.dich.esisteQuadroRigaModello(quadro, "071", modString))
				detrazMaxAP = Util.restituisciValoreIntervallo(F(redditoComplessivo), 
						scaglioniDetrazioneAbitazionePrincipale[tipologia],
						detrazioneAbitazionePrincipale[tipologia]);
			
			// detrazione abitazione principale rapportata ai giorni e alla percentuale
			detrazioni += detrazMaxAP 
						  * F(quadro + riga1 + "002" + modString) / 365.0f
						  * F(quadro + riga1 + "003" + modString) / 100.0f;
			
			// detrazione residenza trasferita rapportata ai giorni e alla percentuale
			detrazioni += detrazMaxLav 
						  * F(quadro + riga2 + "001" + modString) / 365.0f
						  * F(quadro + riga2 + "002" + modString) / 100.0f;
		}
		return detrazioni;
	}
}
