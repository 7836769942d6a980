/*
 * Adds special rules to the building section for this return. The constructor copies the column
 * codes into the fields of the superclass, plus the codes for expenses and legal nature.
 * controlliParticolari and calcolaLimiteSpesa are the hooks that the superclass calls for each row
 * and module.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricati;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneFabbricatiENC  
			extends SezioneFabbricati {
	
	private String s_Natura_Giuridica;
	private String s_Spese;
	
	public SezioneFabbricatiENC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga,
			String s_Rendita,
			String s_Utilizzo,
			String s_Giorni,
			String s_Percentuale,
			String s_Canone,
			String s_Spese,
			String s_CasiPart,
			String s_Continuazione,
			String s_Imponibile,
			String s_Cod_Comune,
			String s_Ici,
			String s_Natura_Giuridica) {

		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.s_Rendita=s_Rendita;
		this.s_Utilizzo=s_Utilizzo;
		this.s_Giorni=s_Giorni;
		this.s_Percentuale=s_Percentuale ;
		this.s_Canone=s_Canone;
		this.s_Spese=s_Spese;
		this.s_CasiPart=s_CasiPart;
		this.s_Continuazione=s_Continuazione;
		this.s_Imponibile=s_Imponibile;
		this.s_Cod_Comune=s_Cod_Comune ;
		this.s_Ici=s_Ici ;
		this.s_Natura_Giuridica = s_Natura_Giuridica ;
		
	}

	protected void controlliParticolari(String miaRiga, String mioModello) {
		boolean soggettiLetteraC=false;
		// Legal nature codes from 7 to 21, plus 51 and 55, mark the subjects allowed to declare
		// expenses. For any other subject, a non-zero expense raises 5277.
		if (L(s_Natura_Giuridica) >= 7 && L(s_Natura_Giuridica) <= 21 || 
			 L(s_Natura_Giuridica) == 51 || L(s_Natura_Giuridica) == 55) { 
			soggettiLetteraC=true;
		}	
		if (D(quadro + miaRiga + s_Spese + mioModello) != 0 && !soggettiLetteraC) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "5277", quadro + miaRiga + s_Spese + mioModello, "");
		}
	}	
	protected double calcolaLimiteSpesa(String miaRiga, String mioModello) {
		
		// The maintenance expense limit is 15% of the rent, rounded, plus 1. For example, a rent
		// of 10000 gives 1501, so an expense of 1600 raises 1027. The amounts are read from the
		// "RB" rows.
		double limiteSpesa=0;

		/* è ammessa una spesa sostenuta per le manutenzioni pari al 15% del canone
		 */
		
		limiteSpesa=Math.round(0.15*D("RB" + miaRiga + s_Canone + mioModello))+1;

		if (D("RB" + miaRiga + s_Spese + mioModello) > limiteSpesa){
			DIA(((InfUnico)d.getInf()).CONFERMA, "1027", quadro + miaRiga + s_Spese + mioModello, S("RB" + miaRiga + s_Spese + mioModello), limiteSpesa);
		}
		// The method returns the smaller of the limit and the declared expense, so the example
		// above returns 1501.
		limiteSpesa=Math.min(limiteSpesa, D("RB" + miaRiga + s_Spese + mioModello));
	
		return limiteSpesa;
	}

}
