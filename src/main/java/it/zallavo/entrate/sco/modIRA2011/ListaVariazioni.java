/*
 * Sums a range of variation rows in a form section, writes the sum into the list's total field and
 * raises dialogs when entered values break the rules. Optionally also requires the "other
 * variations" row to be at least that row's field 001 plus maggioriRicavi.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

/**
 * Classe che gestisce la tabella delle variazioni sia in aumento che in diminuzione
 */
public class ListaVariazioni extends ListaComponenti {
	boolean verificaLimiteAltreVar;
	/**
	 * Added to the lower limit of other variations; a positive value also selects error code 4677.
	 */
	long maggioriRicavi;
	
	/**
	 * Costruttore
	 */
	public ListaVariazioni(ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, String modulo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		super(doc, quadro, primaRiga, ultimaRiga, false, isPositivo, modulo);
		this.verificaLimiteAltreVar=verificaLimiteAltreVar;
		this.maggioriRicavi=maggioriRicavi;
	}
	
	/**
	 * Costruttore
	 */
	public ListaVariazioni(ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo) {
		// Defaults: module "00000001", limit check on, no extra revenue.
		this(doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", true, 0);
	}
	
	/**
	 * Costruttore
	 */
	public ListaVariazioni(ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi) {
		this(doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi);
	}

	/**
	 * Liquidazione della sezione
	 */
	@Override
	protected void liquidaComponente() {
		long totaleListaCalcolato=0;
		String quadroRigaAltreVar;
		String codiceAltreVar;
		long altreVariazioni;
		long limiteInf;
		String codErr;

		// With primaRiga 1 and ultimaRiga 5, rows 1 to 3 are summed here, and row 4 is the
		// other-variations row.
		for (int i = primaRiga; i < ultimaRiga-1; i++) {
			totaleListaCalcolato+=L(quadro + Util.formNum(3,i) + "001" + modulo);
		}
		/* il limite inferiore delle "altre variazioni" è il campo 001 dello stesso rigo + maggioriRicavi */
		quadroRigaAltreVar=quadro + Util.formNum(3,ultimaRiga-1);
		codiceAltreVar=quadroRigaAltreVar + "002" + modulo;
		// Unlike the rows above, this row contributes field 002.
		altreVariazioni = L(codiceAltreVar);
		totaleListaCalcolato+=altreVariazioni;
		if (verificaLimiteAltreVar) {
			limiteInf = L(quadroRigaAltreVar+ "001" + modulo)+maggioriRicavi;
			codErr=(maggioriRicavi>0? "4677" : "4680");		
			if (altreVariazioni < limiteInf)
				DIA(Costanti.CONFERMA, codErr, codiceAltreVar, S(codiceAltreVar), limiteInf);
		}
		// After storing it, the total is read back, and a mismatch with the computed sum raises
		// blocking dialog 1018.
		inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
		if (L(codiceTotaleLista)!=totaleListaCalcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018",codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
	}

}
