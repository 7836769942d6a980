/*
 * Extends the land section with a fourth computed column, 014, for non-taxable agrarian income.
 * preliquidaComponente deletes the four computed columns from every rigo, primaRiga through
 * ultimaRiga inclusive, so they are rebuilt. The inserisciImporti override writes and checks all
 * four values. For quadro RA the controllaMoltiplicazione override adds a rounded-difference check
 * and sums the differences for column 014.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.SezioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTerreniSP extends SezioneTerreni {
	
	String s_RedditoAgrarioNonImponibile = "014";
	/**
	 * Type passed to controllaMoltiplicazione to tell column 014 apart from the types DOMINICALE,
	 * AGRARIO and DOMINICALE_NON_IMPONIBILE.
	 */
	int AGRARIO_NON_IMPONIBILE=3;
	/**
	 * Running sum of the absolute differences for column 014 in quadro RA, exposed under the same
	 * name after liquidation.
	 */
	protected double tolleranzaTotaleAgrarioNonImponibile=0;
	
	public SezioneTerreniSP(Trace d, ContenutoDocumento doc, String quadro,	long numMaxMod, int primaRiga, int ultimaRiga)
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void preliquidaComponente()
	{
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			this.doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, indriga) + this.s_RedditoDominicaleImponibile);
			this.doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, indriga) + this.s_RedditoDominicaleNonImponibile);
			this.doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, indriga) + this.s_RedditoAgrarioImponibile);
			this.doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, indriga) + this.s_RedditoAgrarioNonImponibile);
		}
	}
	@Override
	protected void liquidaComponente()
	{
		super.liquidaComponente();
		// Published after the superclass run so the sum covers every rigo checked there.
		getCalcolati().inserisci("tolleranzaTotaleAgrarioNonImponibile", tolleranzaTotaleAgrarioNonImponibile);
		
	}

	
	@Override
	protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile, long reddito_dominicale_non_imponibile,long reddito_agrario, long reddito_agrario_non_imponibile)
	{
		String codice = quadro + riga +this.s_RedditoDominicaleImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);
		

		codice = quadro + riga + this.s_RedditoAgrarioImponibile +modello;
		inserisciCampo(codice, reddito_agrario);
		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);
		

		codice = quadro + riga +this.s_RedditoDominicaleNonImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_non_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_non_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE_NON_IMPONIBILE);
	
		codice = quadro + riga +this.s_RedditoAgrarioNonImponibile + modello;	
		inserisciCampo(codice, reddito_agrario_non_imponibile);
		controllaMoltiplicazione(codice, reddito_agrario_non_imponibile, d.getInf().CONFERMA, tolleranza, AGRARIO_NON_IMPONIBILE);
	}



	@Override
	protected void controllaMoltiplicazione (String codice_campo, double calcolato, int rcErrore, int tolleranza, int tipo)
	{
		// The inherited check always runs; quadro RA then gets an extra comparison on top of it.
		super.controllaMoltiplicazione(codice_campo, calcolato, rcErrore, tolleranza, tipo);
		if(quadro.equals("RA"))
		{

			calcolato = Math.round(calcolato);
			// Example: declared 1250 and computed 1247.6 round to 1248, giving a difference of 2;
			// with tolerance 1, code 1018 is raised.
			double differenza = Math.abs(L(codice_campo) - calcolato);
			
			if(tipo==AGRARIO_NON_IMPONIBILE)
			{
				// Accumulated for type 3 whether or not the difference exceeds the tolerance.
				tolleranzaTotaleAgrarioNonImponibile += differenza;
			}
			
			if (differenza > tolleranza) {
				DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
			}
		}
	
	}

	

}
