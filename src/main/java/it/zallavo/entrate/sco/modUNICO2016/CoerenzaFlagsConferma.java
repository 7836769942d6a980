package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

	/* Classe per la verifica della coerenza delle caselle dei flag conferma con i quadri/righe/colonne delle singole dichiarazioni

	 
	Input data:
	
	ContenutoDocumento doc           Documento di riferimento
	String casella_conferma          Casella del flag di conferma
	int primoCampoFlagConferma       Primo campo dei flags di conferma
	int ultimoCampoFlagConferma      Ultimo campo dei flags di conferma
	String[] CaselleRedditi          Lista delle caselle relative ai redditi
	String[] CaselleIVA              Lista delle caselle relative all'IVA
	String[] CaselleStudi            Lista delle caselle relative agli Studi

	*/

public class CoerenzaFlagsConferma extends Sezione
{

	/**
	 * One list of boxes per return type, indexed by REDDITI, IVA and STUDI; the loop relies on
	 * these indexes matching the order of the confirmation flags.
	 */
	private String[][] caselleDichiarazioni = new String[3][];
	private String casella_conferma;
	private static int REDDITI = 0;
	private static int IVA = 1;
	private static int STUDI = 2;

	/** 
	 * Costruttore con i riferimenti e di defaults  
	 */

	public CoerenzaFlagsConferma(
		Trace d,
		ContenutoDocumento doc,
		String quadro,
		String casella_conferma,
		int primoCampoFlagConferma,
		int ultimoCampoFlagConferma,
		String CaselleRedditi[],
		String CaselleIVA[],
		String CaselleStudi[])
	{

		super(d, doc, quadro, primoCampoFlagConferma, ultimoCampoFlagConferma);
		this.casella_conferma = casella_conferma;
		caselleDichiarazioni[REDDITI] = CaselleRedditi;
		caselleDichiarazioni[IVA] = CaselleIVA;
		caselleDichiarazioni[STUDI] = CaselleStudi;
	}

	/** 
	 * Verifica la coerenza tra il flag conferma e i flags delle singole dichiarazioni
	 */

	protected void liquidaComponente()
	{

		String codice;

		// Se c'è il flag conferma deve essere presente almeno un flag che confermi i dati di una dichiarazione

		codice = casella_conferma;

		// The confirmation box and the per-return flags must agree in both directions: value 1
		// needs at least one flag between the first and last field, and value 0 allows none.
		if (L(codice) == 1 && !Util.esisteAlmenoUnCampo(doc.recB, primaRiga, ultimaRiga))
			DIA(
				d.getInf().BLOCCANTE_NO_BP,
				"1357",
				restituisciCodiceCampo("XX" + codice),
				S(codice));

			// Se NON c'è il flag conferma NON devono essere presenti i flags che confermano i dati di una dichiarazione

		if (L(codice) == 0 && Util.esisteAlmenoUnCampo(doc.recB, primaRiga, ultimaRiga))
			DIA(
				d.getInf().BLOCCANTE_NO_BP,
				"1358",
				restituisciCodiceCampo("XX" + codice),
				S(codice));

		// Flag i is read from field "B" followed by (first field + i), e.g. with first field 10
		// the flags are B10, B11, B12 for income, VAT and studies in that order.
		for (int i = 0; i < caselleDichiarazioni.length; i++)
		{

			// Se non figurano dichiarazioni corrispondenti al flag conferma

			codice = "B" + (primaRiga + i);

			// A set flag needs at least one box in the matching list with value 1 or 2.
			if (L(codice) == 1 && !presenzaTipoDichiarazione(caselleDichiarazioni[i], i))
				DIA(
					d.getInf().BLOCCANTE_NO_BP,
					"1356",
					restituisciCodiceCampo("XX" + codice),
					S(codice));
		}
	}

	/** 
	 * Verifica la presenza di righe valide in uno specifico insieme di quadri  
	 */

	private boolean presenzaTipoDichiarazione(String caselle[], int i)
	{

		// An empty list never counts as present, so a set flag for that type always produces a
		// diagnostic.
		for (int j = 0; j < caselle.length; j++)
			if (L(caselle[j]) == 1 || L(caselle[j]) == 2)
				return true;

		return false;
	}

}
