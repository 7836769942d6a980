package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends Quadro
{
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "TR", quadroDaLiquidare);
	}
	
	@Override
	protected void preliquidaComponente()
	{
	}

	@Override
	protected void liquidaComponente()
	{
		String nMod="", codice="";
		long calcolato = 0L;
		
		//Sezione I : Rigo TR1
		
		//TR00100100000001	colonna 1	Proventi conseguiti
		//TR00100200000001	colonna 2	Minusvalenze
		
		codice = "TR00100100000001";
		// The totals check runs only when proceeds are entered, so 0 skips the RF/RG cross-check.
		if (L(codice) != 0L)
			controllaPlusvalenzaUnitaria(codice, 36, "RF031");
		
		//TR00100200000001	colonna 2	Minusvalenze
		controllaMinoreUguale("TR00100200000001", D("TR00100100000001"), d.getInf().BLOCCANTE_NO_BP);
	
		
		//Sezione II : Rigo TR2
		
		//TR002001	colonna 1	Plus ai fini di imposta sostitutiva
		//TR002002	colonna 2	Minus ai fini di imposta sostitutiva
		//TR002003	colonna 3	Codice Fiscale del fondo o dell'intervento
		String codicePlusvalenzaUnitaria = "";
		String codiceFiscale = "";
			
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			nMod = Util.formNum(8, indmod);
			
			//TR002001				colonna 1	
			//TR002003				colonna 3
			codicePlusvalenzaUnitaria = "TR002001";
			codiceFiscale = "TR002003";
			
			// Codes passed without a module suffix; the helper receives the module separately.
			controllaCampoObbligatorioSePresenteDatoNelRigo(codicePlusvalenzaUnitaria, "TR002", nMod);
			
			//TR002002				colonna 2	
			controllaMinoreUguale("TR002002" + nMod, D(codicePlusvalenzaUnitaria + nMod), d.getInf().BLOCCANTE_NO_BP);
		
			controllaCampoObbligatorioSePresenteDatoNelRigo(codiceFiscale, "TR002", nMod);
				
		}
		
		//TR00300100000001	colonna 1	Plusvalenze totali
		//TR00100100000001	colonna 1	Proventi conseguiti
		//TR002001			colonna 1	Plus ai fini di imposta sostitutiva
		//TR00300200000001	colonna 2	Minusvalenze totali
		//TR00100200000001	colonna 2	Minusvalenze
		//TR002002			colonna 2	Minus ai fini di imposta sostitutiva

		//Sezione III : Rigo TR3
		
		codice = "TR00300100000001";
		// Total gains equal the single TR1 value plus the sum of TR2 column 1 over every module.
		// Losses on the next lines follow the same pattern.
		calcolato = L("TR00100100000001")+ 
					sommaCampoPerTuttiIModuli("TR002001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
		codice = "TR00300200000001";
		calcolato = L("TR00100200000001")+ 
					sommaCampoPerTuttiIModuli("TR002002");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
		//Sezione III : Rigo TR4
		
		//TR004001	colonna 1	Plus compensabili
		//TR004002	colonna 2	Plus riportate
		//TR004003	colonna 3	Plus ancora da riportare
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			nMod = Util.formNum(8, indmod);
			
			codicePlusvalenzaUnitaria = "TR004002";
			// Column 1 becomes mandatory only when column 2 of the same module is greater than
			// zero.
			controllaCampoObbligatorioSeEsisteAltroCampo("TR004001" + nMod, codicePlusvalenzaUnitaria + nMod);
			
			
			// Gains carried forward cannot exceed total losses; in TR5 below, losses carried
			// cannot exceed total gains.
			controllaMinoreUguale(codicePlusvalenzaUnitaria + nMod, D("TR00300200000001"), d.getInf().BLOCCANTE_NO_BP);
		
			controllaMinoreUguale("TR004003" + nMod, D(codicePlusvalenzaUnitaria + nMod), d.getInf().BLOCCANTE_NO_BP);
		}
		
		//Sezione III : Rigo TR5
		
		//TR005001	colonna 1	Minus compensabili
		//TR005002	colonna 2	Minus riportate
		//TR005003	colonna 3	Minus compensate anni precedenti
		//TR005004	colonna 4	Minus ancora da riportare

		//[TR005002 <= [TR00300100000001
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			nMod = Util.formNum(8, indmod);
			
			codicePlusvalenzaUnitaria = "TR005002";
			controllaCampoObbligatorioSeEsisteAltroCampo("TR005001" + nMod, codicePlusvalenzaUnitaria + nMod);
			
			
			controllaMinoreUguale(codicePlusvalenzaUnitaria + nMod, D("TR00300100000001"), d.getInf().BLOCCANTE_NO_BP);
			
			controllaMinoreUguale("TR005003" + nMod, D(codicePlusvalenzaUnitaria + nMod), d.getInf().BLOCCANTE_NO_BP);
			
			controllaMinoreUguale("TR005004" + nMod, D("TR005003" + nMod), d.getInf().BLOCCANTE_NO_BP);
		}
	
	}
	
	/**
	 * Viene verificato che:
	 * TR00100100000001 colonna 1 (Proventi conseguiti) sia uguale alla somma delle colonne 1 e 2 dell'ultima sezione del rigo RFxx dove è
	 * presente il codice 039 nella colonna 1 (è la condizione 1 per l’esposizione delle plusvalenze nella dichiarazione) sommata a RJ009 
	 * colonna 1 (eccedenza zainetto Consob) se esiste quadro RJ.
	 * Oppure se non esiste quadro RJ/ esiste quadro RF:
	 * TR00100100000001 colonna 1 (Proventi conseguiti) sia uguale alla somma delle colonne 1 e 2 dell'ultima sezione del rigo RFxx dove è
	 * presente il codice 039 nella colonna 1 (è la condizione 1 per l’esposizione delle plusvalenze nella dichiarazione).
	 * Non esiste quadro RF, esiste quadro RG:
	 * TR00100100000001 colonna 1 (Proventi conseguiti) sia uguale a RG010 campo 5 colonna 1
	 * @param codiceCampo
	 * @param nColonna_totale
	 * @param codiceRiga
	 */ 
	private void controllaPlusvalenzaUnitaria(String codiceCampo, int nColonna_totale, String codiceRiga)
	{
		String codice = "", importo = "";
		double calcolato = 0;
		
		if (doc.esisteQuadro("RF"))
		{
			// Scans pairs of columns, code in the odd one and amount in the even one. With 36 that
			// means 18 pairs: 1/2 up to 35/36.
			for (int i = 1; i <= nColonna_totale/2; i++) //quindi esco con un max di 18
			{
				importo = codiceRiga + Util.formNum(3, 2*i) + "00000001";
				codice = codiceRiga + Util.formNum(3, 2*i-1) + "00000001";
				
				// Only pairs whose code column is 39 add their amount.
				if (L(codice) == 39L)
				{
					calcolato +=  D(importo);
				}
			}
			
			if (doc.esisteQuadro("RJ"))
			{
				//Eccedenza zainetto Consob - colonna 1
				calcolato += L("RJ00900100000001");
				// With RJ present, the check runs with 3712 and then again with 3713 on the same
				// total, so a mismatch is reported under both codes.
				controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP, "3712");
			}
			
			controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP, "3713");		
		}
		else if (doc.esisteQuadro("RG"))
		{
			// Applies only when RF is absent; with neither RF nor RG, nothing is checked.
			controllaUguaglianza(codiceCampo, L("RG01000500000001"), d.getInf().BLOCCANTE_NO_BP, "3714");
		}
	}
	
	/**
	 * Somma di tutti i moduli del quadro tr
	 * @param codiceCampo TR002001 offset + nMod = TR00200100000001
	 * @return
	 */
	private long sommaCampoPerTuttiIModuli(String codiceCampo)
	{
		String nMod = "";
		long somma = 0;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{			
			nMod = Util.formNum(8, indmod);
			somma += L(codiceCampo + nMod);
		}
		
		return somma;
	}
	
	private void controllaCampoObbligatorioSeEsisteAltroCampo(String codiceCampo, String codiceCampoCheck)
	{
		if (L(codiceCampoCheck) > 0L)
			controllaCampoObbligatorio(codiceCampo);
	}
}
