package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.AltreSpese;

public class ControlloCongrQuadroE1
	extends ControlloCongruenzaQuadro
	implements Costanti730,OneriDetraibili
{
	/**
	 * Costruttore
	 * @param trace tracciato
	 * @param doc contenuto del documento
	 * @param soggetto soggetto della dichiarazione
	 * @param rcControllo grado di errore da segnalare in caso di mancata coerenza
	 */
	public ControlloCongrQuadroE1(Trace trace, ContenutoDocumento doc, Soggetto soggetto, int rcControllo)
	{
		super(trace, doc, QuadroContabile.QUADROE, soggetto, rcControllo);
	}

	/**
	 * Verifica che le spese per la successiva detrazione del 19% siano coerenti con le possibilità di
	 * detrazione dovute alla composizione del nucleo familiare.
	 */
	@Override
	protected void liquidaComponente()
	{
		int numMaxMod = doc.getMaxModulo(quadro);
		// Indexed directly by expense code, so any counted code must be below 100 or the increment
		// throws.
		int[] contatore = new int[100];
		int codice_onere = 0;
		
		for (int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod);
			
			// Only rows 8 to 10 are read, and the code sits in column 1 of each row.
			for(int indriga = 8; indriga<=10; indriga++)
			{
				codice_onere = I(quadro + Util.formNum(3,indriga) + Util.formNum(3,1) + mioModello);
				if (codice_onere == AltreSpese.SPESEISTRUZIONE.getCodice() ||
					codice_onere == AltreSpese.SPESESPORTIVE.getCodice() ||
					codice_onere == AltreSpese.SPESEASILINIDO.getCodice() )
				{
					contatore[codice_onere]++;
				}
			}
		}
		
		// Controlli limiti per spese istruzione, spese sportive, spese asili nido
		
		DatiFamiliariAcarico datFamiliari = new DatiFamiliariAcarico(doc, QuadroContabile.QUADROP.getValore(soggetto), true);
		
		int annoRiferimento = d.getInf().getAnnoRiferimento();
		int etaContrib = new DatiFrontespizio(doc).calcolaEtaSoggetto(soggetto, annoRiferimento);
		
		// spese scolastiche; il contribuente deve aggiungere 1 a quelli dei familiari a carico
		
		int numFamiliariAgevolazione = datFamiliari.restituisciNumeroFamiliariACarico() + 1;
		if (contatore[AltreSpese.SPESEISTRUZIONE.getCodice()] > numFamiliariAgevolazione)
		{
			DIA(rcControllo, "2012", quadro, "", "");
		}

		// spese sportive: familiari che ne hanno diritto, più il contribuente se ha età compresa fra 5 e 18 anni
		
		numFamiliariAgevolazione = datFamiliari.restituisciNumeroFamiliariAttivitaSportive(annoRiferimento);
		// The bounds are inclusive, so a taxpayer aged 5 or 18 adds one sports entitlement.
		if (etaContrib >= 5 && etaContrib <= 18) numFamiliariAgevolazione++;
		
		if (contatore[AltreSpese.SPESESPORTIVE.getCodice()] > numFamiliariAgevolazione)
		{
			DIA(rcControllo, "2013", quadro, "", "");
		}
		
		// spesa asili nido; sono detraibili solo quelli rapportati ai figli a carico
		
		numFamiliariAgevolazione = datFamiliari.restituisciNumeroFigliAsiliNido(annoRiferimento);
		
		if (contatore[AltreSpese.SPESEASILINIDO.getCodice()] > numFamiliariAgevolazione)
		{
			DIA(rcControllo, "2014", quadro, "", "");
		}
	}
}
