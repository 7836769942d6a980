/*
 * Writes per-type energy-requalification expense totals and their deductions, computed once in the
 * constructor by DatiRisparmioEnergetico, and checks each written value. preliquidaComponente
 * first zeroes columns from 1 of rows primaRiga+righiISezione and the next; liquidaComponente then
 * fills row primaRiga+4 with totals and primaRiga+5 with deductions, one column per
 * DetrazRispEnergetico index.
 */
package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.sco.calcolo2020.DatiRisparmioEnergetico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.enums2020.DetrazRispEnergetico;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTotaliSpeseRiqualificazioneEnergetica extends Sezione
{
	/**
	 * Offset from primaRiga of the first of the two rows zeroed before liquidation.
	 */
	int righiISezione = 0;
	long totali[], detrazioni[];
	
	@Override
	protected void liquidaComponente()
	{
		for(DetrazRispEnergetico re: DetrazRispEnergetico.values())
		{
			int indice = re.getIndice();
			String codice = quadro + Util.formNum(3,primaRiga+4) + Util.formNum(3,indice) + Costanti.MOD1;
			inserisciCampo(codice, totali[indice]);
			controllaUguaglianza(codice, totali[indice], d.getInf().BLOCCANTE_NO_BP);

			codice = quadro + Util.formNum(3,primaRiga+5) + Util.formNum(3,indice) + Costanti.MOD1;
			inserisciCampo(codice, detrazioni[indice]);
			controllaUguaglianza(codice, detrazioni[indice], d.getInf().BLOCCANTE_NO_BP);
		}
	}

	@Override
	protected void preliquidaComponente()
	{
		//imposta a zero i campi dei due righi che seguono la prima sezione
		for(int r = primaRiga + righiISezione; r <= primaRiga + righiISezione + 1; r++)
		{
			String nRiga = Util.formNum(3,r);
			// Columns run from 1 to totali.length-1, so slot 0 of the arrays has no field.
			for(int c = 1; c <= totali.length  - 1; c++)
			{
				String colonna = Util.formNum(3,c);
				String codice = quadro + nRiga + colonna + Costanti.MOD1;
				inserisciCampo(codice, 0.0);
				
				codice = quadro + nRiga + colonna + Costanti.MOD1;
				inserisciCampo(codice, 0.0);
			}
		}
	}

	public SezioneTotaliSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int righiISezione)
	{
		super(d, doc, quadro, numMaxMod, primaRiga);
		this.righiISezione = righiISezione;
		DatiRisparmioEnergetico dati = new DatiRisparmioEnergetico(doc,quadro,primaRiga, 4, d.getInf().getAnnoRiferimento(), false);
		totali = dati.calcolaOneri();
		// Deductions are derived from the totals, so calcolaOneri must run first.
		detrazioni = dati.calcolaDetrazioni(totali);
	}



}
