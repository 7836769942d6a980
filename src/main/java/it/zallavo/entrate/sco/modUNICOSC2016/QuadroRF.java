/*
 * Checks and fills the RF quadro. preliquidaComponente sets up output fields for every module.
 * liquidaComponente first warns when quadro RS is missing and works out the confirmation level to
 * pass on. It then runs a fixed chain of sections, with the interest section repeated once per
 * module. Next it applies per-module rules on RF066 and RF067 that depend on TRUST being 3. It
 * ends with the row 70 and row 130 sections, which read module 1 or the module count.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends it.zallavo.entrate.dic.liquidatori.v4.Quadro {

	/**
	 * Stays 4 unless the second constructor sets it, and only liquidaComponente reads it, to pick
	 * the level given to ParametriStudiCause.
	 */
	int tipoErrore = 4;

	public QuadroRF(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare) {
		super(d, doc, "RF", quadroDaLiquidare);
	}
	/**
	 * Also sets the inherited usaWarning, which decides how the missing-RS message is raised.
	 */
	public QuadroRF(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int tipoErrore, boolean usaWarning) {
		super(d, doc, "RF", quadroDaLiquidare);
		this.tipoErrore = tipoErrore;
		this.usaWarning = usaWarning;
	}

	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		//se manca il quadro RS --> warning
		if (!doc.dich.esisteQuadro("RS"))
			DIA(usaWarning, d.getInf().WARNING_CONTROLLI, "5993", "", "", "");
		
		// Holds the RF066001+RF066002 and RF067001+RF067002 sums, rebuilt for each module.
		long calcolato=0L;
		// The default tipoErrore 4 keeps CONFERMA outside assistance and becomes 4 under assistance;
		// any other tipoErrore is used as it stands.
		int rcAppoConferma = ((InfUnico) d.getInf()).CONFERMA;
		// rcAppoConferma goes only to ParametriStudiCause; every later check in this method passes
		// CONFERMA directly.
		if (((InfUnico) d.getInf()).ASSISTENZA && tipoErrore==4)
			rcAppoConferma = 4;
		else if (tipoErrore!=4)
			rcAppoConferma = tipoErrore;
		// One Sezione variable is reused, and each section is run with liquida() as soon as it is
		// built, in this order.
		Sezione sez = new SezCodAtt(d, doc, quadro);
		sez.liquida();
		
		sez = new ParametriStudiCause(d, doc, quadro, 1, "B15", "B16", "B180", rcAppoConferma);
		sez.liquida();
		
		String modulo="";
		// Runs from module 1 to doc.getMaxModulo(quadro); with no modules nothing runs, and each
		// ProspettoInteressi gets row 118 and its module.
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			modulo = Util.formNum(8,m);
			sez = new ProspettoInteressi(d, doc, quadro, 118, modulo);
			sez.liquida();
		}
		
		sez = new SezioneRedditoSIIQ(d, doc, 96, 7, 31, 34, 54);
		sez.liquida();
		
		sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d, doc, "RS126001", "RS126002", "RS127001", "RS127002", "RS128001","RS129001","RJ015001", true);
		sez.liquida();
		
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			
			modulo = Util.formNum(8, m);
			String codice = "RF066003"+modulo;
			//con TRUST 3: RF066003 uguale a RF063001
			if (((InfUnico) d.getInf()).TRUST==3) {
				// Under TRUST 3, RF063001 is written into RF066003 before the comparison on the
				// next line.
				inserisciCampo(codice, L("RF063001"+modulo));
				if (L(codice)!=L("RF063001"+modulo))
					DIA(((InfUnico) d.getInf()).CONFERMA, "5497",codice,S("RF063001"+modulo),L("RF063001"+modulo));
			}
			
			//con TRUST 3: RF066003 uguale a RF066001+RF066002
			if (((InfUnico) d.getInf()).TRUST==3) {
				// For example, RF066001 = 100 and RF066002 = 50 give 150, which must equal
				// RF066003; without TRUST 3 any positive RF066003 is reported instead.
				calcolato = L("RF066001"+modulo)+L("RF066002"+modulo);
				if (L(codice)!=calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5639","RF066002"+modulo,String.valueOf(calcolato),S("RF063001"+modulo));
			} else {
				//se maggiore di 0 -> errore
				if (L(codice)>0) 
					DIA(((InfUnico) d.getInf()).CONFERMA, "5486",codice,S(codice),"");
			}
			
			//senza TRUST 3 i campi RF067 non vanno compilati
			if (((InfUnico) d.getInf()).TRUST!=3) {
				codice = "RF067001"+modulo;
				if (L(codice)>0) 
					DIA(((InfUnico) d.getInf()).CONFERMA, "5486",codice,S(codice),"");
				codice = "RF067002"+modulo;
				if (L(codice)>0) 
					DIA(((InfUnico) d.getInf()).CONFERMA, "5486",codice,S(codice),"");
			}
			//RF067003 = RF067001+RF067002
			codice = "RF067003"+modulo;
			// The sum is worked out for every module but is used only in the TRUST 3 branch, where
			// it is inserted as RF067003 and then checked for equality.
			calcolato = L("RF067001"+modulo)+L("RF067002"+modulo);
			if (((InfUnico) d.getInf()).TRUST!=3) {
				if (L(codice)>0) 
					DIA(((InfUnico) d.getInf()).CONFERMA, "5486",codice,S(codice),"");
			} else {
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			}
		}

		// Rows 70 to 73 and RF060 are read on module 1.
		modulo = "00000001";
		// Gets row 70 and the RF060001 value of module 1 only, whatever the module count is.
		sez = new SocietaSportiveDilettantistiche(d, doc, quadro, 70, L("RF060001"+modulo), modulo);
		sez.liquida();

		// Passes row 130, the two RF130 codes, FC001011, RF063001 and the module count, so the
		// module-1 reads above do not limit it.
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d, doc, getQuadro(), 130, "RF13000A", "RF13000B","FC001011", "RF063001", getNumMaxMod());
		esenzioneUtili.liquida();
	}

}
