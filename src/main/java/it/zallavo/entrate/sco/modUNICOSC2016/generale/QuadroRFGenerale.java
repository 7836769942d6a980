/*
 * Liquidates the RF quadro. A warning is raised when RF is present without RS, and a severity is
 * derived from tipoErrore, ASSISTENZA and CONFERMA. It then runs these sections in a fixed order:
 * activity codes, study parameters, an interest schedule per module, and income determination from
 * RS and RJ fields. Next come per-module checks on rows 66 and 67 that depend on TRUST, and
 * finally the sports-association, SIIQ and profit-exemption sections. The derived severity is used
 * only by ParametriStudiCause; the row checks use CONFERMA directly.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICOSC2016.DeterminazioneReddito_ImpresaOrdinaria_SC;
import it.zallavo.entrate.sco.modUNICOSC2016.ProspettoInteressi;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRedditoSIIQ;
import it.zallavo.entrate.sco.modUNICOSC2016.SocietaSportiveDilettantistiche;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRFGenerale extends LiquidazioneGenerale{
	
	/**
	 * Defaults to 4; only the five-argument constructor changes it, and the default value is what
	 * lets ASSISTENZA lower the severity.
	 */
	int tipoErrore=4;
	
	public QuadroRFGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RF", quadroDaLiquidare);
	}

	public QuadroRFGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoErrore, boolean usaWarning) {
		super(d, doc, "RF", quadroDaLiquidare);
		this.tipoErrore=tipoErrore;
		this.usaWarning=usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		// Diagnostic 5993 is raised when RF exists but RS does not, and usaWarning is passed along
		// with it.
		if (doc.dich.esisteQuadro("RF")
				&& !doc.dich.esisteQuadro("RS"))
			DIA(usaWarning, d.getInf().WARNING_CONTROLLI, "5993", "", "", "");
			
		long calcolato = 0;
		int rcAppoConferma = ((InfUnico) (Object) d.getInf()).CONFERMA;
		
		// ASSISTENZA lowers the severity to 4 only when tipoErrore is still the default 4. Any
		// other tipoErrore is used as it stands; otherwise CONFERMA is kept.
		if (((InfUnico) (Object) d.getInf()).ASSISTENZA && tipoErrore==4) 
			rcAppoConferma=4;
		else if (tipoErrore!=4) rcAppoConferma=tipoErrore;
		
		
		Sezione sez = new SezCodAtt(d, doc, quadro);
		sez.liquida();
		
		sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", "B180", rcAppoConferma);
		sez.liquida();
		
		String modulo = "";
		// One ProspettoInteressi per module, with the module number as an eight-character code
		// such as 00000001.
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modulo = Util.formNum(8, m);
			sez = new ProspettoInteressi(d, doc, quadro, 118, modulo);
			sez.liquida();
		}
		
		sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d, doc, "RS126001", "RS126002", "RS127001", "RS127002", "RS128001", "RS129001", "RJ015001", true);
		sez.liquida();
		
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modulo = Util.formNum(8, m);
			String codice = "RF066003" + modulo;
			// Under TRUST 3, RF066 column 3 is filled from RF063 column 1, and diagnostic 5497 is
			// raised if the stored value still differs.
			if (((InfUnico) (Object) d.getInf()).TRUST == 3) {
				inserisciCampo(codice, L("RF063001" + modulo));
				if ((L(codice))!=(L("RF063001" + modulo)))
					DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "5497", codice, S("RF063001" + modulo), L("RF063001" + modulo));
			}
			// Under TRUST 3, column 3 must also equal column 1 plus column 2, for example 100 + 50
			// = 150, otherwise 5639 is raised. For any other TRUST, a positive column 3 raises
			// 5486.
			if (((InfUnico) (Object) d.getInf()).TRUST == 3) {
				calcolato = L("RF066001" + modulo) + L("RF066002" + modulo);
				if ((L(codice))!=calcolato)
					DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "5639", "RF066002" + modulo, String.valueOf(calcolato), S("RF063001" + modulo));
			} else if (L(codice) > 0) {
				DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
			}
			// Outside TRUST 3, any positive value in RF067 column 1 or 2 raises 5486.
			if (((InfUnico) (Object) d.getInf()).TRUST != 3) {
				codice = "RF067001" + modulo;
				if (L(codice) > 0) {
					DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
				}
				codice = "RF067002" + modulo;
				if (L(codice) > 0) {
					DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
				}
			}
			codice = "RF067003" + modulo;
			// The sum is computed for every TRUST but used only under TRUST 3, where column 3 is
			// written as column 1 plus column 2 and then checked.
			calcolato = L("RF067001" + modulo) + L("RF067002" + modulo);
			if (((InfUnico) (Object) d.getInf()).TRUST != 3) {
				if (L(codice) > 0) {
					DIA(((InfUnico) (Object) d.getInf()).CONFERMA, "5486", codice, S(codice), "");
				}
			} else {
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) (Object) d.getInf()).CONFERMA);
			}
		}
		
		// Rows 70 to 73 and RF060 are read on module 1.
		modulo = "00000001";
		// The section gets the RF060 column 1 amount as a number, read before it runs.
		sez = new SocietaSportiveDilettantistiche(d, doc, quadro, 70, L("RF060001" + modulo), modulo);
		sez.liquida();
		
		sez = new SezioneRedditoSIIQ(d, doc, 96, 7,  31, 34, 53);
		sez.liquida();

		// The exemption section works on row 130 and reads the A and B fields, FC001011 and
		// RF063001 across all modules.
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d, doc, getQuadro(), 130, "RF13000A", "RF13000B", "FC001011", "RF063001", getNumMaxMod());
		esenzioneUtili.liquida();
		
		
	}
			
}
