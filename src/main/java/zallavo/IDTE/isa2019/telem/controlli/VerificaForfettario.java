package zallavo.IDTE.isa2019.telem.controlli;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;

/*
 * Post Validazioni riquadro forfettario
 * 
 * 	Restituisce true se il flag forfettario vale 2 e il quadro contabile
 * 	e' il quadro RG; altrimenti false.
 */
public class VerificaForfettario {

	/**
	 * Returns true only for quadro RG with the forfettario flag exactly 2. A flag of 0 or less,
	 * and every other quadro, return false.
	 */
	public boolean verifica(final ColloquioRedditi AC_Redditi,
			final QuadroContabileDichiarazione quadroContabileDichiarazione) {
		int info_forfettario = AC_Redditi.getFlag_Forfetario();
		if (info_forfettario > 0) {
			switch (quadroContabileDichiarazione) {
			case QUADRO_RG:
				// Andrebbe cablata una classe che rappresenta il 2
				if (info_forfettario == 2) {
					return true;
				}
				return false;
			default:
				return false;
			}
		}
		return false;
	}

}
