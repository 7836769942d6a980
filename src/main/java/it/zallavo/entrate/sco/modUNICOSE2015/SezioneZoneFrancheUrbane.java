/*
 * Checks four detail rows of a quadro over every module and then recomputes the totals row that
 * follows them, module 1 only. liquidaComponente calls controlloRigaZonaFranca once for each
 * detail row. That method validates each module's columns and derives columns 009 and 011. The
 * totals row is then checked against the detail rows' column 005. Its columns 005 to 009 are
 * derived in sequence from its own values and from fields of other quadri (RF, RG, RH, RS). Column
 * 009 depends on the column 008 computed just before it.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Classe per la gestione delle sezioni dei quadri corrispondenti alle Zone 
 * Franche Urbane
 **/
public class SezioneZoneFrancheUrbane extends Sezione {

	public SezioneZoneFrancheUrbane(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	
	@Override
	protected void liquidaComponente()
	{
		double calcolato = 0;
		String[] arrayCodColonne = null;
		String codiceCampo = null;
		String nRiga   = Util.formNum(3, this.primaRiga);
		String nRiga1  = Util.formNum(3, this.primaRiga + 1);
		String nRiga2  = Util.formNum(3, this.primaRiga + 2);
		String nRiga3  = Util.formNum(3, this.primaRiga + 3);
		String nRiga4  = Util.formNum(3, this.primaRiga + 4);
		String nRiga5  = Util.formNum(3, this.primaRiga + 5);
		String codiceQR = null;
		long somma = 0;
		String nRigaParam = null;
		
		// Rows primaRiga to primaRiga+3 are the detail rows, and primaRiga+4 is the totals row.
		for (int indriga = 0; indriga < 4; indriga++)
		{
			//controllo ogni gruppo di righe
			nRigaParam = Util.formNum(3, this.primaRiga + indriga);
			this.controlloRigaZonaFranca(nRigaParam, nRiga4);
		}

		//Cifra 004 del rigo totali
		codiceCampo  = this.quadro + nRiga4 + "004" + "00000001";
		// Totals column 004 must equal column 005 of the four detail rows summed over every
		// module.
		String[] campiDaSommare = { this.quadro + nRiga  + "005", this.quadro + nRiga1 + "005", this.quadro + nRiga2 + "005", this.quadro + nRiga3 + "005" };
		this.controllaCampoUgualeASommaSuTuttiImoduli(codiceCampo, this.d.getInf().BLOCCANTE_NO_BP, this.getNumMaxMod(), campiDaSommare);

		//Somma delle cifre 001, 002 e 003 confrontata con la cifra 004
		calcolato = L(this.quadro  + nRiga4 + "001" + "00000001") + L(this.quadro  + nRiga4 + "002" + "00000001") + L(this.quadro  + nRiga4 + "003" + "00000001");
		// When neither an RC nor an RD quadro is present, column 004 must equal exactly the sum of
		// columns 001 to 003. When either one is present, a larger sum only raises diagnostic 5343
		// on column 003, with the sum and the declared column 004 value.
		if ((!this.doc.esisteQuadro("RC"))&&(!this.doc.esisteQuadro("RD")))
			this.controllaUguaglianza(this.quadro  + nRiga4 + "004" + "00000001", calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		else
			if((calcolato > D(this.quadro  + nRiga4 + "004" + "00000001")))
			{
				DIA(this.d.getInf().BLOCCANTE_NO_BP, "5343", this.quadro + nRiga4 + "003" + "00000001", String.valueOf(calcolato), this.S(this.quadro  + nRiga4 + "004" + "00000001"));
			}
		//Cifra 005
		codiceCampo  = this.quadro + nRiga4 + "005" + "00000001";
		// Column 005 is 27.5% of column 004, rounded, for example 10000 gives 2750. It is zero
		// when B17 is 2.
		if (L("B17") != 2)
			calcolato    = Math.round(L(this.quadro  + nRiga4 + "004" + "00000001") * 0.275);
		else
			calcolato    = 0;
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		//Cifra 006
		codiceCampo  = this.quadro + nRiga4 + "006" + "00000001";
		// Column 006 is column 001 less the larger of RF065001 and RS057001, floored at zero. For
		// example, 5000 less max(3000, 1000) gives 2000.
		calcolato = (L(this.quadro + nRiga4 + "001" + "00000001") - Math.max(L("RF06500100000001"), L("RS05700100000001")));
		calcolato = this.getValoreSePositivo(calcolato);
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		//Cifra 007
		codiceCampo  = this.quadro + nRiga4 + "007" + "00000001";
		// A negative RG033001 is left out of the comparison, and only RS057001 is subtracted from
		// column 002.
		if (L("RG03300100000001") >= 0)
			calcolato = L(this.quadro  + nRiga4 + "002" + "00000001") - Math.max(L("RG03300100000001"), L("RS05700100000001"));
		else
			calcolato = L(this.quadro  + nRiga4 + "002" + "00000001") - L("RS05700100000001");
		calcolato = this.getValoreSePositivo(calcolato);
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		//Cifra 008
		codiceCampo = this.quadro + nRiga4 + "008" + "00000001";
		// Column 008 is the smaller of two amounts, each floored at zero. RS184003 = 800, RH016001
		// = 300, RH008001 = 100 and RH007002 = 400 give min(500, 500) = 500.
		long calcolato1 = this.getValoreSePositivo(L("RS18400300000001") - L("RH01600100000001"));
		long calcolato2 = this.getValoreSePositivo((L("RH00800100000001")-L("RH00700200000001")) + L("RS18400300000001"));
		calcolato = this.getValoreSePositivo(Math.min(calcolato1, calcolato2));
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);

		//Cifra 009
		codiceCampo = this.quadro + nRiga4 + "009" + "00000001";
		// Column 009 takes from column 003 the positive part of RH016001 and the column 008 just
		// computed. It therefore has to follow the column 008 step.
		calcolato1 = this.getValoreSePositivo(L("RH01600100000001"));
		calcolato = this.getValoreSePositivo(L(this.quadro + nRiga4 + "003" + "00000001") - (calcolato1 + L(this.quadro + nRiga4 + "008" + "00000001"))) ;		
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
	}
	
	
	/**
	 * For each module with data in the given row, validates its columns and derives columns 009
	 * and 011. Column 008 steers the checks: when it is zero, columns 002 and 004 are mandatory;
	 * otherwise, they are forced to zero.
	 */
	protected void controlloRigaZonaFranca(String nRiga, String nRigaTotali)
	{
		String modulo = null;
		String codiceCampo = null;
		String codiceRiga = null;
		
		double param1 = 0;
		double param2 = 0;
		long    calcolato   = 0;
		
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++)
		{
			modulo   = Util.formNum(8, indmod);
			codiceRiga = this.quadro + nRiga;
			
			if (this.isPresenteDatoNelRigo(codiceRiga, modulo))
			{
				//Cifra 001
				codiceCampo  = this.quadro + nRiga + "001" + modulo;
				this.controllaCampoObbligatorio(codiceCampo);
				// The limit date is "3112" followed by the year before ANNO_MODELLO, so 2015 gives
				// "31122014". A B63 date on or before it fixes column 001 at 1.
				if (Util.isData1minoreUgualeData2(S("B63"), "3112" + (((InfUnico)this.d.getInf()).ANNO_MODELLO-1)))
				{
					this.inserisciCampo(codiceCampo, 1.0);
					this.controllaUguaglianza(codiceCampo, 1.0, this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				//Cifra 002
				codiceCampo  = this.quadro + nRiga + "002" + modulo;
				if (L(this.quadro + nRiga + "008" + modulo) == 0)
				{
					this.controllaCampoObbligatorio(codiceCampo);
					// Column 002 may not exceed 3.
					this.controllaMinoreUguale(codiceCampo, 3.0, this.d.getInf().BLOCCANTE_NO_BP);
				}
				else
				{
					this.inserisciCampo(codiceCampo, 0.0);
					this.controllaUguaglianza(codiceCampo, 0.0, this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				//Cifra 003
				codiceCampo  = this.quadro + nRiga + "003" + modulo;
				this.controllaAssenzaCampoSeEsisteAltroCampo(codiceCampo, this.quadro + nRiga + "008" + modulo, this.d.getInf().getNomeModello(), this.d.getInf().BLOCCANTE_NO_BP);
				
				//Cifra 004
				codiceCampo  = this.quadro + nRiga + "004" + modulo;
				if (L(this.quadro + nRiga + "008" + modulo) == 0)
					this.controllaCampoObbligatorio(codiceCampo);
				else
				{
					this.inserisciCampo(codiceCampo, 0.0);
					this.controllaUguaglianza(codiceCampo, 0.0, this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				//Cifra 005
				codiceCampo = this.quadro + nRiga + "005" + modulo;
				this.controllaCampoObbligatorio(codiceCampo);
				param1 = D(this.quadro + nRiga + "004" + modulo);
				// The cap grows by 5000 for each unit in column 003: a value of 2 gives 110000.
				// Column 005 may not exceed that cap or column 004, whichever is smaller, and the
				// cap applies only when column 008 is zero.
				param2 = 100000 + 5000 * D(this.quadro + nRiga + "003" + modulo);
				if (L(this.quadro + nRiga + "008" + modulo) == 0)
					this.controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, this.d.getInf().BLOCCANTE_NO_BP);
				
				//Cifra 008
				codiceCampo = this.quadro + nRiga + "008" + modulo;
				// A nonzero column 006 or 007 makes column 008 mandatory.
				if ((L(this.quadro + nRiga + "006" + modulo) != 0) || (L(this.quadro + nRiga + "007" + modulo) != 0))
					this.controllaCampoObbligatorio(codiceCampo);
				
				//Cifra 009
				codiceCampo = this.quadro + nRiga + "009" + modulo;
				// Column 009 is 27.5% of column 005, rounded, and is zero when B17 is 2.
				calcolato = Math.round((L(this.quadro + nRiga + "005" + modulo)) * 0.275);
				if(L("B17")==2)
					calcolato = 0;
				this.inserisciCampo(codiceCampo, calcolato);
				this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
				//Cifra 011
				codiceCampo = this.quadro + nRiga + "011" + modulo;
				// Column 011 is column 010 less the column 009 set just above, floored at zero.
				// For example, 3000 less 2750 gives 250.
				calcolato = this.getValoreSePositivo(L(this.quadro + nRiga + "010" + modulo) - L(this.quadro + nRiga + "009" + modulo));
				this.inserisciCampo(codiceCampo, calcolato);
				this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
			}
		}//Iterazione modello	
	}
}
