package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.sco.enums2021.RedditiFranchiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloCongrQuadroL
	extends ControlloCongruenzaQuadro
{
	/**
	 * Costruttore
	 * @param trace tracciato
	 * @param doc contenuto del documento
	 * @param soggetto soggetto della dichiarazione
	 * @param rcControllo grado di errore da segnalare in caso di mancata coerenza
	 */
	public ControlloCongrQuadroL(Trace trace, ContenutoDocumento doc, Soggetto soggetto, int rcControllo)
	{
		super(trace, doc, QuadroContabile.QUADROL, soggetto, rcControllo);
	}

	/**
	 * Esegue i controlli
	 */
	@Override
	protected void liquidaComponente()
	{
		int maxMod = doc.getMaxModulo(quadro);
		long importoRedditiDiversi = 0;
		
		// quadri
		
		boolean presenzaQuadroA = doc.esisteQuadro(QuadroContabile.QUADROA.getValore(soggetto));
		boolean presenzaQuadroB = doc.esisteQuadro(QuadroContabile.QUADROB.getValore(soggetto));
		boolean presenzaQuadroC = doc.esisteQuadro(QuadroContabile.QUADROC.getValore(soggetto));
		boolean presenzaQuadroD = doc.esisteQuadro(QuadroContabile.QUADROD.getValore(soggetto));
		
		// Each module holds one row; the euro code and the lire code are checked separately, so
		// one module can raise two messages.
		for(int i = 1; i < maxMod + 1; i++)
		{
			// prende i codici da ogni rigo della sezione
			
			int codiceEuro = I(1, 1, i);
			int codiceFranchi = I(2, 1, i);

			// crea i campi da analizzare per i messaggi di errore
			
			String campoEuro = creaCodiceQuadro(1, 1, i);
			String campoFranchi = creaCodiceQuadro(2, 1, i);
			
			// controlla se è stato inserito un codice reddito in euro che indica la presenza
			// di un rigo del quadro A
			
			if (codiceEuro == RedditiCampione.COD_AGRARI.getCodice() ||
					codiceEuro == RedditiCampione.COD_DOMINICALI.getCodice())
			{
				if(!presenzaQuadroA)
				{
					DIA(rcControllo, "2202", campoEuro, "", "");
				}
			}
			else
			{
				// controlla se è stato inserito un codice reddito in euro che indica la presenza
				// di un quadro B
				
				if(codiceEuro == RedditiCampione.COD_FABBRICATI.getCodice())
				{
					if(!presenzaQuadroB)
					{
						DIA(rcControllo, "2203", campoEuro, "", "");
					}
				}
				else
				{	
					// controlla se è stato inserito un codice reddito in euro che indica la presenza
					// di un rigo del quadro D
					
					if(codiceEuro == RedditiCampione.COD_DIVERSI.getCodice())
					{
						if(!presenzaQuadroD)
						{
							DIA(rcControllo, "2212", campoEuro, "", "");
						}
						
						// aggiorna l'importo dei redditi diversi
						
						importoRedditiDiversi += L(1, 2, i);
					}
				}
			}

			// controlla se è stato inserito un codice reddito in franchi
			// che indica la presenza di un rigo del quadro A
			
			if (codiceFranchi == RedditiFranchiCampione.COD_AGRARI.getCodice() ||
					codiceFranchi == RedditiFranchiCampione.COD_DOMINICALI.getCodice())
			{
				if(!presenzaQuadroA)
				{
					DIA(rcControllo, "2202", campoFranchi, "", "");
				}
			}
			else
			{
				// controlla se è stato inserito un codice reddito in franchi che indica la presenza
				// di un quadro B
				
				if(codiceFranchi == RedditiFranchiCampione.COD_FABBRICATI.getCodice())
				{
					if(!presenzaQuadroB)
					{
						DIA(rcControllo, "2203", campoFranchi, "", "");
					}
				}
				else
				{
					// controlla se è stato inserito un codice reddito in franchi che indica la presenza
					// di un quadro C
					
					if(codiceFranchi == RedditiFranchiCampione.COD_LAV.getCodice())
					{
						if(!presenzaQuadroC)
						{
							DIA(rcControllo, "2607", campoFranchi, "", "");
						}						
					}
					else
					{				
						// controlla se è stato inserito un codice reddito in franchi che indica la presenza
						// di un quadro D
						
						if(codiceFranchi == RedditiFranchiCampione.COD_DIVERSI.getCodice())
						{
							if(!presenzaQuadroD) 
							{
								DIA(rcControllo, "2606", campoFranchi, "", "");
							}
						}
					}
				}
			}
		}		
		
		// controlla l'importo minimo dei redditi diversi
		
		DatiQuadroD datiQuadroD = new DatiQuadroD(doc, quadro);

		// The total is compared against both bounds even when it is zero, so a section with no
		// miscellaneous rows can still fail the minimum.
		if (importoRedditiDiversi < datiQuadroD.calcolaRedditoMinCampione())
		{
			DIA(rcControllo, "2204", "", "", "");
		}

		// controlla l'importo massimo dei redditi diversi
			
		if (importoRedditiDiversi > datiQuadroD.calcolaRedditoMaxCampione())
		{
			DIA(rcControllo, "2205", "", "", "");
		}
	}
}
