/*
 * Checks and recomputes a block of three detail rows plus two total rows in the quadro given to
 * the constructor, over every module. liquidaComponente first runs controllaRigaStartUpInnovative
 * on each detail row of each module. It then checks the totals on the row three past primaRiga
 * against the detail column 006 values and against figures from other quadri. Last, it fills the
 * row four past primaRiga from getValoreCampoInvestimentiInStartUp and caps its columns 003 and
 * 004. All fields go through the inherited D, L, inserisciCampo and check helpers.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Classe per la gestione dei campi relativi agli investimenti in
 * star-up innovative
 **/
public class SezioneInvestimentiStartUpInnovative extends Sezione {

	public SezioneInvestimentiStartUpInnovative(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	
	/**
	 * For one detail row of one module, makes columns 001, 003 and 005 mandatory when the row has
	 * data, then derives column 006 from columns 003, 004 and 005.
	 */
	protected void controllaRigaStartUpInnovative(String nRiga, String modulo)
	{
		double calcolato = 0;
		String codiceColonna;
		String codiceQR;
		String codiceCampo;
		String[]  codiciColonna = { "001", "003", "005" };		

		codiceQR = this.quadro + nRiga;
		
		for (String colonne: codiciColonna)
		{
			codiceColonna = colonne;
			this.controllaCampoObbligatorioSePresenteDatoNelRigo(this.quadro + nRiga + codiceColonna, codiceQR, modulo );
		}
	
		codiceCampo=this.quadro + nRiga + "006" + modulo;
		
		// Column 006 takes a value only when column 004 is zero. It is 27% of column 005 when
		// column 003 is 1, 20% when it is 2, and 0 for any other code, rounded. For example, 10000
		// with code 1 gives 2700. A nonzero column 004 forces 006 to zero.
		if (L(this.quadro + nRiga + "004" + modulo) == 0)
		{
			if(L(this.quadro + nRiga + "003" + modulo) == 1)
				calcolato = D(this.quadro + nRiga + "005" + modulo) * 0.27;
			else if(L(this.quadro + nRiga + "003" + modulo) == 2)
				calcolato = D(this.quadro + nRiga + "005" + modulo) * 0.20;
			calcolato = Math.round(calcolato);
			this.inserisciCampo(codiceCampo, calcolato);
			this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			this.inserisciCampo(codiceCampo, 0.0);
			this.controllaUguaglianza(codiceCampo, 0.0, this.d.getInf().BLOCCANTE_NO_BP);
		}
	}

	
	@Override
	protected void liquidaComponente()
	{
		double calcolato = 0;
		String[] arrayCodColonne = null;
		String codice = null;
		String nRiga   = Util.formNum(3, this.primaRiga);
		String nRiga1  = Util.formNum(3, this.primaRiga + 1);
		String nRiga2  = Util.formNum(3, this.primaRiga + 2);
		String nRiga3  = Util.formNum(3, this.primaRiga + 3);
		String nRiga4  = Util.formNum(3, this.primaRiga + 4);
		String nRiga5  = Util.formNum(3, this.primaRiga + 5);
		String codiceQR = null;
		long somma = 0;
		
		// Module codes are the module index padded to eight digits, so module 1 is "00000001". The
		// three detail rows start at primaRiga.
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			
			for(int i=0; i < 3; i++)
				this.controllaRigaStartUpInnovative(this.getRiga(this.primaRiga + i), modulo);
		}
		
		// The totals rows exist only in module 1. Their column 001 must equal column 006 of the
		// three detail rows summed over all modules.
		codice = this.quadro  + nRiga3 + "001" + "00000001";
		String[] campiDaSommare = {this.quadro + nRiga  + "006", this.quadro + nRiga1 + "006", this.quadro + nRiga2 + "006"};
		this.controllaCampoUgualeASommaSuTuttiImoduli(codice, this.d.getInf().BLOCCANTE_NO_BP, this.getNumMaxMod(), campiDaSommare);
		
		codice = this.quadro  + nRiga3 + "002" + "00000001";
		// The RT quadro is built here only to learn its module count, so that RT066001 can be
		// summed over every RT module.
		Quadro q = new it.zallavo.entrate.sco.modUNICO2016.QuadroRT(this.d, this.doc, "RT", true);
		double A = this.getValoreSePositivo(D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001")
					+ D("RC01000100000001") + D("RD01600100000001") + this.getValoreSePositivo(D("RE02300100000001"))
					+ D("RF06500100000001") + this.getValoreSePositivo(D("RG03300100000001"))
					+ this.getValoreSePositivo(D("RH01600100000001")) + D("RL00300200000001") + D("RL00400200000001")
					+ D("RL02100100000001") + this.sommaCampiSuTuttiIModuli(q.getNumMaxMod(), new String[]{"RT066001"})
					+ D("RT08500100000001") - D("RS18400400000001"));
		// Column 002 is the column 001 total less the part covered by A, floored at zero. With a
		// total of 1000, A = 300 gives 700, and A = 1500 gives 0.
		calcolato = this.getValoreSePositivo(D(this.quadro + nRiga3 + "001" + "00000001") - Math.min(D(this.quadro + nRiga3 + "001" + "00000001"), A));
		this.inserisciCampo(codice, calcolato);
		this.controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		codice = this.quadro  + nRiga3 + "003" + "00000001";
		// Column 003 works the same way, with RQ062002 in place of A.
		calcolato = this.getValoreSePositivo(D(this.quadro + nRiga3 + "001" + "00000001") - Math.min(D(this.quadro + nRiga3 + "001" + "00000001"), D("RQ06200200000001")));
		this.inserisciCampo(codice, calcolato);
		this.controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		codice = this.quadro  + nRiga4 + "001" + "00000001";
		String[] campiDaSommare3 = {this.quadro + nRiga  + "005", this.quadro + nRiga1 + "005", this.quadro + nRiga2 + "005"};
		// Columns 001 and 002 of the next totals row add up column 005 of the detail rows. Only
		// rows with a nonzero column 004 count, and only those whose column 003 is 1 or 2
		// respectively.
		somma = this.getValoreCampoInvestimentiInStartUp(campiDaSommare3, this.getNumMaxMod(), 1);
		this.inserisciCampo(codice, somma);
		this.controllaUguaglianza(codice, somma, this.d.getInf().BLOCCANTE_NO_BP);
		
		codice = this.quadro  + nRiga4 + "002" + "00000001";
		somma = this.getValoreCampoInvestimentiInStartUp(campiDaSommare3, this.getNumMaxMod(), 2);
		this.inserisciCampo(codice, somma);
		this.controllaUguaglianza(codice, somma, this.d.getInf().BLOCCANTE_NO_BP);
		
		codice = this.quadro  + nRiga4 + "003" + "00000001";
		// Column 003 is capped, not recomputed. Totals of 1000 and 2000 allow at most 250 + 380 =
		// 630.
		calcolato = Math.round(D(this.quadro  + nRiga4 + "001" + "00000001") * 0.25 + D(this.quadro  + nRiga4 + "002" + "00000001") * 0.19);
		this.controllaMinoreUguale(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		
		codice = this.quadro  + nRiga4 + "004" + "00000001";
		// Column 004 has the same cap only when RQ062001 is nonzero. Otherwise the cap is zero.
		if (L("RQ06200100000001") != 0)
			calcolato = Math.round(D(this.quadro  + nRiga4 + "001" + "00000001") * 0.25 + D(this.quadro  + nRiga4 + "002" + "00000001") * 0.19);
		else
			calcolato = 0;
		this.controllaMinoreUguale(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
	}
	
	
	/**
	 * Sums the given detail fields over modules 1 to numMaxMod. A field counts only when its row's
	 * column 004 is nonzero and its column 003 equals valoreCasellaCol3. The running sum is reset
	 * for each module before it is added to the total.
	 */
	protected long getValoreCampoInvestimentiInStartUp(String[] arrayCampiDaSommare, long numMaxMod, int valoreCasellaCol3)
	{
		long sommaTot = 0;
		long sommaCampi = 0;
		String codCampo = null;
		
		for (int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			
			sommaCampi = 0;
			String riga = null;
			for(String campo: arrayCampiDaSommare)
			{
				codCampo = campo;
				// Characters 2 to 4 are taken as the three-digit row number. This holds only when
				// the quadro code in front of it is two characters long.
				riga = codCampo.substring(2,5);
				
				if (	L(this.quadro + riga + "004" + modulo) != 0 && 
						L(this.quadro + riga + "003" + modulo) == valoreCasellaCol3
				    )
				sommaCampi += L(codCampo + modulo);			
			}
			sommaTot += sommaCampi;
		}
		
		return sommaTot;
	}
	
}
