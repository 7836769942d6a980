package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Classe "SezioneDBtassazioneSeparata" in quanto deve effettuare il controllo del quadro "DB" (Tassazione Separata) 
 * di un certificato unico
 *
 */
public class SezioneDBtassazioneSeparata extends Sezione
{
	// variabili
	private String valueCfPerc = null;
	/**
	 * Either d.getInf().CONFERMA or another severity; the choice moves every codError message code
	 * by 100 (see codMessErr).
	 */
	private int codError = 0; // contiene valore di errore o di attenzione

	/**
	* Costruttore per inizializzare gli oggetti e i parametri utilizzati nella procedura
	*/
	public SezioneDBtassazioneSeparata(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
	{
		// "DB" becomes the quadro used as the prefix of every field key built below.
		super (d, doc, "DB");
		valueCfPerc = percipiente;
		codError = codGravError;
	}

	/**
	* Controlli per la Sezione componenti " DB" (Tassazione separata)
	*/
	@Override
	protected void liquidaComponente()
	{
		// var
		String riga = "001";
		// Running totals over every existing module, compared afterwards with the summary fields
		// of module 00000001.
		double totCompensiDetraz = 0.0;
		double totCompensiNoDetraz = 0.0;
		double totRitOperate = 0.0;
		// azzera i campi dei totali
		inserisciCampo ("DB00151100000001", "0");
		inserisciCampo ("DB00151200000001", "0");
		inserisciCampo ("DB00151300000001", "0");
			
		// 1 = sistema di controllo, 0 = sistema di assistenza
		boolean controllo = d.getInf().currentSystem == 1; 
		// Any other currentSystem value makes both flags false, so neither the totals are written
		// nor the 3 Euro checks run.
		boolean assistenza = d.getInf().currentSystem == 0;
		// per utilizzare lo stesso codice di errore su entrambe le verifiche
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

		UtilityCUR utility = new UtilityCUR(d, doc);
		// Modules are numbered from 1; numbers with no module are skipped, so gaps in numbering
		// are allowed.
		for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++) 
		{
			// Pads the number to the 8 digits of the field key, e.g. 3 gives "00000003".
			String modulo = Util.formNum(8, indmod);
			// si entra solo se esiste il modulo
			if (doc.dich.esisteModulo (modulo)) 
			{
				// Limit for field 524: with 520 = 100 and 521 = 50, 524 may reach 151 before
				// message 5225 is raised.
				double somma = D(quadro+riga+"520"+modulo)+D(quadro+riga+"521"+modulo);
				// si deve sommare i vari campi
				totCompensiDetraz += D(quadro+riga+"520"+modulo);
				totCompensiNoDetraz += D(quadro+riga+"521"+modulo);
				totRitOperate += D(quadro+riga+"522"+modulo);
				// se maggiore di 1 Euro non e' corretto
				if (D(quadro+riga+"523"+modulo) > D(quadro+riga+"522"+modulo)+1) 
					{
					// segnalazione
					DIA(d.getInf().WARNING_CONTROLLI, "" + (5224), quadro+riga+"523"+modulo,  "", "", "",  valueCfPerc);
				}
				// se maggiore di 1 Euro non e' corretto
				if (D(quadro+riga+"524"+modulo) > somma+1) 
				{
					// With CONFERMA the code is 5225, otherwise 5325, so one check serves both
					// severities.
					DIA(codError, "" + (5225+codMessErr), quadro+riga+"524"+modulo,  "", "", "",  valueCfPerc);
				}
				// se maggiore o uguale a 2019 non e' corretto
				if (I(quadro+riga+"525"+modulo) >= 2019) 
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "" + (5226), quadro+riga+"525"+modulo,  "", "", "",  valueCfPerc);
				}
				// se presente il 524 deve essere presente anche il 525
				if (doc.dich.esisteCampo(quadro, riga, "524", modulo) && !doc.dich.esisteCampo(quadro, riga, "525", modulo))
				{
					DIA(codError, "" + (5227+codMessErr), quadro+riga+"525"+modulo,  "", "", "",  valueCfPerc);
				}
				// The comparison goes through S("B2"), the value read for key "B2", not the
				// literal text "B2".
				if (S(quadro+riga+"526"+modulo).equals(S("B2")))
				{
					DIA(d.getInf().WARNING_CONTROLLI, "" + (5228), quadro+riga+"526"+modulo,  "", "", "",  valueCfPerc);
				}
			}
		}
		// In the assistance system the totals are written from the modules, so the 3 Euro checks
		// below apply only to the control system, which compares the declared totals.
		if (assistenza) 
		{
			// imposta il totale calcolato dai moduli
			inserisciCampoConVirgola (quadro+riga+"511"+"00000001", totCompensiDetraz);
		}
		// se maggiore di 3 Euro non e' corretto
		if (controllo && utility.isDiffMaggioreDi3 (D(quadro+riga+"511"+"00000001"), totCompensiDetraz)) 
		{
			DIA(codError, "" + (5229+codMessErr), quadro+riga+"511"+"00000001",  "", "", "",  valueCfPerc);
		}
		if (assistenza) 
		{
			// imposta il totale calcolato dai moduli
			inserisciCampoConVirgola (quadro+riga+"512"+"00000001", totCompensiNoDetraz);
		}
		// se maggiore di 3 Euro non e' corretto
		if (controllo && utility.isDiffMaggioreDi3 (D(quadro+riga+"512"+"00000001"), totCompensiNoDetraz)) 
		{
			DIA(codError, "" + (5230+codMessErr), quadro+riga+"512"+"00000001",  "", "", "",  valueCfPerc);
		}
		if (assistenza) 
		{
			// imposta il totale calcolato dai moduli
			inserisciCampoConVirgola (quadro+riga+"513"+"00000001", totRitOperate);
		}
		// se maggiore di 3 Euro non e' corretto
		if (controllo && utility.isDiffMaggioreDi3 (D(quadro+riga+"513"+"00000001"), totRitOperate)) 
		{
			DIA(codError, "" + (5231+codMessErr), quadro+riga+"513"+"00000001",  "", "", "",  valueCfPerc);
		}
		// se maggiore di 1 Euro non e' corretto
		if (D(quadro+riga+"514"+"00000001") > D(quadro+riga+"513"+"00000001")+1) 
		{
			DIA(d.getInf().WARNING_CONTROLLI, "" + (5232), quadro+riga+"514"+"00000001",  "", "", "",  valueCfPerc);
		}
		// i campi 515 e 516 non devono essere presenti
		if (doc.dich.esisteCampo(quadro, riga, "515", "00000001") || doc.dich.esisteCampo(quadro, riga, "516", "00000001"))
		{
				// One message, reported on field 515, covers the presence of either 515 or 516.
				DIA(d.getInf().BLOCCANTE_NO_BP, "" + (7077), quadro+riga+"515"+"00000001",  "", "", "",  valueCfPerc);
		}
		// se maggiore o uguale a 2020 non e' corretto
		if (I(quadro+riga+"519"+"00000001") >= 2020) 
		{
			// Only 519 of module 00000001 is checked; the per-module year limit on 525 is 2019.
			DIA(d.getInf().BLOCCANTE_NO_BP, "" + (5233), quadro+riga+"519"+"00000001",  "", "", "",  valueCfPerc);
		}

	} // liquidaComponente
} // SezioneDBtassazioneSeparata
