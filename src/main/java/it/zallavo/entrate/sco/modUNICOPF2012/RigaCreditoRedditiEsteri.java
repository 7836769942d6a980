/*
 * Computes a foreign-income tax credit field and checks the declared amount against it. When
 * quadro CE is absent, it first builds quadro CR with its foreign-income sections (rows 1–4 and
 * 5–6) and liquidates it; in every case it then constructs a QuadroCE. It adds the RF, RG, RH and
 * RL credits, subtracts the credit counted in another quadro, and adds either CE row 26 or CR rows
 * 5–6. The total is written to codiceCampo, capped by tetto when the quadro is CM. The declared
 * value is then compared with two limits: sezIA, which also includes CR rows 1–4, and totCredito.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteri;

public class RigaCreditoRedditiEsteri extends Riga {
	
	private long credito_altro_quadro;
	private long tetto;
	String codiceCampo;
	int rc;

	public RigaCreditoRedditiEsteri(Trace d,ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc) {
		// Defaults tetto to 0, which matters only for quadro CM: there any positive total is cut
		// to 0.
		this(d, doc,quadro, _nRiga, _nColonna, credito_altro_quadro, rc,0);
	}
	public RigaCreditoRedditiEsteri(Trace d,ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc, long tetto) {
		super(d, doc, quadro, _nRiga );
		// Builds the field code with the same layout as literal codes such as "CR00100100000001":
		// quadro, three-digit row, three-digit column, then the first-module suffix.
		this.codiceCampo=quadro+Util.formNum(3, _nRiga)+Util.formNum(3, _nColonna)+"00000001"; 
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto = tetto;
		this.rc = rc;
	}
	@Override protected void liquidaComponente() {
		String diagn="5512"; //CR00100100000001: Credito determinato dalla sezione
		String codice="CR00100100000001";
		// In assistance mode the conflict diagnostic changes from 5512 to 5513 and points at the
		// RN funds-credit field.
		if (d.getInf().ASSISTENZA) {
			diagn="5513";
			codice=QuadroRN.creditiFondi; 
		}
		double sezIA; 
		boolean esisteCR = false;
		// esisteCR becomes true if any of CR rows 1 to 6 is present in any form.
		for(int ind=1; ind<=6; ind++) {
			if(doc.dich.esisteQuadroRiga("CR", Util.formNum(3,ind))) esisteCR = true;
		}
		// CE together with any of CR rows 1–6 is a blocking conflict, and the CR sections are then
		// not liquidated.
		if(doc.dich.esisteQuadro("CE") && esisteCR) {
			DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,"");
		} else {
			if(!doc.dich.esisteQuadro("CE")) {
				Quadro q = new Quadro(d,doc,"CR","CR");
				Sezione sez;
				// Passes the taxable base RN creditiFondi + complessivo − perditeCompensabili,
				// plus RN gross and net tax, to the CR rows 1–4 section.
				sez = new SezioneRedditiEsteri(d, doc,q.getQuadro(), q.getNumMaxMod(), 1,4,"UNI12_SezioneRedditiEsteri_CR",D(QuadroRN.creditiFondi)+D(QuadroRN.complessivo)-D(QuadroRN.perditeCompensabili),D(QuadroRN.impostaLorda),D(QuadroRN.impostaNetta), AltreCostanti.aliquote);
				q.aggiungi(sez);
				sez = new SezioneDeterminazioneCreditiRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),5,6 );
				q.aggiungi(sez);
				q.liquida(); 
			}
		}
		new QuadroCE(d, doc, "CE", "UNI12_SezioneRedditiEsteri_CE", L(QuadroRN.creditiFondi)+L(QuadroRN.complessivo)-L(QuadroRN.perditeCompensabili), L(QuadroRN.impostaLorda), L(QuadroRN.impostaNetta),
				AltreCostanti.aliquote, "UNI12_SezioneRedditiEsteri_CE_comma6", false);

		// Subtracts the credit already counted in another quadro, so this total can go negative.
		long totCredito=L("RF05200300000001")+L("RG03500300000001")+L("RH02100100000001")-credito_altro_quadro;
		// Adds column 4 of RL row 4 for every RL module.
		for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("RL"); indmod++) totCredito += L("RL004004"+Util.formNum(8,indmod));
		// sezIA starts from the same total and later also takes CR lines 1 to 6, so it is the
		// upper bound for the blocking check.
		sezIA = totCredito;
		// con il quadro CE presente si somma il credito del rigo CE026
		String quadroCrediti = "CR";
		if(doc.dich.esisteQuadro("CE")) {
			quadroCrediti = "CE";
			totCredito += L(quadroCrediti+"026001"+"00000001");
		}
		if(quadroCrediti.equals("CR")) {
			for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro("CR"); indmod++) {
				String modulo = Util.formNum(8,indmod);
				for(int indriga=1; indriga<=6; indriga++) {
					String riga = Util.formNum(3,indriga);
					// Lines 1 to 4 raise only sezIA; lines 5 and 6 raise both, so the two
					// limits differ by the CR line 1–4 amounts.
					if(indriga<=4) sezIA += D(quadroCrediti+riga + "004"+modulo);
					else {
						long credito = L(quadroCrediti+riga + "004"+modulo);
						totCredito += credito;
						sezIA += credito;
					}
				}
			}
		}
		codice = codiceCampo;
		if (quadro.equals("CM")){
			// Quadro CM only: outside assistance, a declared value above tetto is blocking. Only
			// totCredito is capped, not sezIA.
			if (!d.getInf().ASSISTENZA && D(codice)>tetto) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8),S(codice), tetto);
			if (totCredito>tetto) totCredito=tetto;
		}
		inserisciCampo(codice, totCredito);
		int rcAppoConferma = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		diagn="4248";
		if (quadro.equals("CM")) diagn="4249";
		// With rc 4 both the blocking and the confirmation checks use level 4.
		if(rc == 4) {
			rcAppoBloccante = 4;
			rcAppoConferma = 4;
		}
		// Example with CR: totCredito 100 and CR rows 1–4 summing 50 give sezIA 150. A declared
		// 160 is blocking, and a declared 120 only needs confirmation.
		if(quadroCrediti.equals("CR")) {
		if (D(codice)>sezIA) DIA(rcAppoBloccante, diagn,codice.substring(0, 8), S(codice), sezIA);
		else if(D(codice)>totCredito) DIA(rcAppoConferma, diagn,codice.substring(0, 8), S(codice), totCredito);
		} else if(D(codice)>totCredito) DIA(rcAppoConferma, diagn,codice.substring(0, 8), S(codice), totCredito);
	}
}
