package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.ValoriFiscaliSocietaAgricole;

/**
 * Quadro RS del Modello UNICO SP.
 */
public class QuadroRS extends Quadro {
	/**
	 * Checks the RS rows of every module, then runs the RS sections in row order from RS007 to
	 * RS151, each writing and checking its own fields.
	 */
	protected void liquidaComponente() {
		String modulo = "";
		long RS002004calc = 0;
		long RS003004calc = 0;
		long RS004004calc = 0;
		
		// controllo nei singoli moduli
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
			// Module suffix is the module number padded to 8 digits, e.g. module 3 gives
			// "00000003", appended to each six-character field code.
			modulo = Util.formNum(8, indmod);
			
			// RS002: colonna 4 = colonna 1 - colonna 2 - colonna 3, non negativa
			RS002004calc = Math.max(0, L("RS002001" + modulo) - L("RS002002" + modulo) - L("RS002003" + modulo));
			// The computed value is written before the comparison below, so the check reads back
			// what inserisciCampo stored; diagnostic 1018 fires only if the stored value differs
			// from the calculation.
			inserisciCampo("RS002004" + modulo, RS002004calc);
			
			// dia1018: controllo sul rigo RS002 colonna 4
			if (L("RS002004" + modulo) != RS002004calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS002004" + modulo, S("RS002004" + modulo), RS002004calc);
					
					
			// RS003: colonna 4 = colonna 1 - colonna 2 - colonna 3, non negativa
			RS003004calc = Math.max(0, L("RS003001" + modulo) - L("RS003002" + modulo) - L("RS003003" + modulo));
			// Same clamp as RS002: with 100, 30 and 90 in columns 1 to 3 the result is 0, not -20.
			inserisciCampo("RS003004" + modulo, RS003004calc);
			
			// dia1018: controllo sul rigo RS003 colonna 4
			if (L("RS003004" + modulo) != RS003004calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS003004" + modulo, S("RS003004" + modulo), RS003004calc);
					
			// RS004: colonna 4 = colonna 1 - colonna 2 - colonna 3, non negativa
			RS004004calc = Math.max(0, L("RS004001" + modulo) - L("RS004002" + modulo) - L("RS004003" + modulo));
			// Same pattern as RS002 and RS003; the field is reset to zero in preliquidaComponente
			// before this runs.
			inserisciCampo("RS004004" + modulo, RS004004calc);
			
			// dia1018: controllo sul rigo RS004 colonna 4
			if (L("RS004004" + modulo) != RS004004calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RS004004" + modulo, S("RS004004" + modulo), RS004004calc);
		}

		// Prospetto plusvalenze e sopravvenienze dal rigo RS007
		Sezione sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, this.getNumMaxMod(), 7);
		// The prospetto receives the module count and starting row 7 and handles its own rows and
		// checks.
		sez.liquida();
		
		// dia1016: RS001001 obbligatoria
		if (((InfUnico) d.getInf()).ASSISTENZA &&
				(doc.dich.esisteQuadroRiga("RS", "007") || doc.dich.esisteQuadroRiga("RS", "008") || doc.dich.esisteQuadroRiga("RS", "009") || doc.dich.esisteQuadroRiga("RS", "010")) && 
				!doc.esisteCampo("RS00100100000001"))
			
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS001001" + modulo, "");
		
		// Sezione operativita' dal rigo RS011
		boolean obbligo_operativita = false;
				
		// The operativita section is treated as mandatory only when quadro RF or RG exists in the
		// document.
		if (doc.esisteQuadro("RF") || doc.esisteQuadro("RG"))
			obbligo_operativita = true;
				
		sez = new SezioneOperativita(d, doc, quadro, 11, obbligo_operativita, false, true);
		sez.liquida();
		
		// RS021-RS022: colonne 1 e 2 obbligatorie se il rigo e' presente
		for (int rr = 21; rr <= 22; rr++) {
			// The module suffix is rebuilt for every module of rows RS021 and RS022.
			String riga = Util.formNum(3, rr);
			for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
				modulo = Util.formNum(8, indmod);
				if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
					// RSrrr001
					if (!doc.esisteCampo("RS" + riga + "001" + modulo))
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga + "001" + modulo, "", "");

					// RSrrr002
					if (!doc.esisteCampo("RS" + riga + "002" + modulo))
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5142", "RS" + riga + "002" + modulo, "", "");		
				}
			}
		}
		
		// Sezione ammortamento terreni
		sez = new SezioneAmmortamentoTerreni(d, doc, 24);
		sez.liquida();
		
		// RS027-RS038: Valori fiscali per società agricole
		sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro, this.getNumMaxMod(), 27, 38);
		sez.liquida();
		
		// dia1016: se è compilata RS040001 è obbligatoria RS040002
		if (doc.dich.esisteCampo("RS04000100000001") && !doc.dich.esisteCampo("RS04000200000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS04000200000001", "");
		
		// dia1016: viceversa
		if (doc.dich.esisteCampo("RS04000200000001") && !doc.dich.esisteCampo("RS04000100000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RS04000100000001", "");
		
		// dia1016: se è presente il rigo RS041 è obbligatoria la colonna 001
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {			
			// Like the RS021/RS022 check, this loop rebuilds the module suffix for every module
			// of row RS041.
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 41);
			
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) && !doc.dich.esisteCampo(quadro + riga + "001" + modello))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
		}

		// DEDUZIONE ACE - RIGA RS045
		Riga r = new RigaDeduzioneACESP(d, doc, this.getQuadro(), 45, this.getNumMaxMod());
		// The ACE deduction row RS045 runs before the other sections below; its column 7 is read
		// elsewhere as a limit on the ACE deduction.
		r.liquida();
		
		// CANONE RAI - RIGA 046-047
		sez = new SezioneCanoneRAI(d, doc, this.getNumMaxMod(), 46, 47, "B69");
		sez.liquida();
		
		// Prospetto crediti dal rigo RS048
		sez = new ProspettoCrediti(d, doc, this.getQuadro(), 48);
		sez.liquida();
		
		// Dati di bilancio dal rigo RS097
		sez = new DatiBilancio(d, doc, this.getQuadro(), 97);
		sez.liquida();
		
		// Minusvalenze e differenze negative dal rigo RS118
		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, this.getQuadro(), 118);
		sez.liquida();
		
		// RS121-124
		sez = new SezioneInvestimentiStartUp(d, doc, quadro, this.getNumMaxMod(), 121, 124);
		sez.liquida();
		
		// RS130-134
		sez = new SezioneZonaFrancaLAquila(d, doc, quadro, this.getNumMaxMod(), 130, 134);
		sez.liquida();
		
		// Errori contabili dal rigo RS151
		sez = new SezioneErroriContabiliSP(d, doc, quadro, this.getNumMaxMod(), 151, "U5014");
		sez.liquida();
	}

	/**
	 * Sets the calculated fields of every module to zero before liquidation, so values entered in
	 * the return do not survive into the calculation.
	 */
	protected void preliquidaComponente() {
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			// Disabilitazione compilazione RS002004
			inserisciCampo("RS002004"+ modulo, 0.0);
			
			// Disabilitazione compilazione RS003004
			inserisciCampo("RS003004"+ modulo, 0.0);
			
			// Disabilitazione compilazione RS004004
			inserisciCampo("RS004004"+ modulo, 0.0);
			
			// Disabilitazione compilazione RS018002
			inserisciCampo("RS018002"+ modulo, 0.0);
			
			// Disabilitazione compilazione RS018005
			inserisciCampo("RS018005"+ modulo, 0.0);
			
			// Disabilitazione compilazione RS019004
			inserisciCampo("RS019004"+ modulo, 0.0);
			
			// Disabilitazione compilazione RS020001
			inserisciCampo("RS020001"+ modulo, 0.0);
		}
	}
	
	/**
	 * The quadro code is always "RS".
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare) {
		super(d, doc, "RS", quadroDaLiquidare);
	}
}
