/*
 * Validates the operation data of one module. The constructor builds each field code once from the
 * quadro, a row offset from primaRiga and a three-digit column. liquidaComponente appends the
 * module number, formatted to 8, to each code and calls DIA with a message code for every failed
 * check. Checks run only for module 1 or when the section exists. The value under utilizzo then
 * picks which group of fields is required and which must stay empty.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class OpStraordinarieDatiOperazione extends Sezione {
	String tipoOperazione, numeroSoggetti, data, quota_patrimonio, quota_beneficiaria, beniAcquisiti_1, beniAcquisiti_2, beniAcquisiti_3, sociConcambianti, utilizzo;
	boolean esisteSezione;
	long moduloCorrente;
	public OpStraordinarieDatiOperazione(ContenutoDocumento doc, String quadro,long numMod, int primaRiga, boolean esisteSezione) {
		super(doc, quadro, numMod, primaRiga, 0);
		this.quota_patrimonio = "";
		this.quota_beneficiaria = "";
		this.beniAcquisiti_1 = "";
		this.beniAcquisiti_2 = "";
		this.beniAcquisiti_3 = "";
		this.sociConcambianti = "";
		this.utilizzo = "";
		this.moduloCorrente=numMod;
		this.esisteSezione=esisteSezione;

		// Rows are fixed offsets from primaRiga: with primaRiga 2, the three operation fields sit
		// in row 5, columns 001 to 003, the asset columns in row 8 and sociConcambianti in row 9.
		tipoOperazione=quadro+Util.formNum(3,primaRiga+3)+"001";
		numeroSoggetti=quadro+Util.formNum(3,primaRiga+3)+"002";
		data  =quadro+Util.formNum(3,primaRiga+3)+"003";
		quota_patrimonio=quadro+Util.formNum(3,primaRiga+4)+"001";
		quota_beneficiaria=quadro+Util.formNum(3,primaRiga+5)+"001";
		beniAcquisiti_1  =quadro+Util.formNum(3,primaRiga+6)+"001";
		beniAcquisiti_2  =quadro+Util.formNum(3,primaRiga+6)+"002";
		beniAcquisiti_3  =quadro+Util.formNum(3,primaRiga+6)+"003";
		sociConcambianti=quadro+Util.formNum(3,primaRiga+7)+"001";
		// The usage field is column 001 of the first row of the section.
		utilizzo=quadro+Util.formNum(3,primaRiga)+"001";
		
	}
	
	protected void liquidaComponente() {

		String modulo=Util.formNum(8,moduloCorrente),codice;
		// Module 1 is always checked, even when esisteSezione is false; later modules are checked
		// only when the section is flagged as present.
		if (esisteSezione||moduloCorrente==1){
		codice=tipoOperazione+modulo;
		// Type, number of subjects and date are each required, reported with code 1016 under
		// BLOCCANTE_NO_BP.
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
		codice=numeroSoggetti+modulo;
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
		codice=data+modulo;
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
		// A usage of 1 requires the patrimony share and at least one asset column; any other value
		// makes the beneficiary share and exchange fields forbidden instead.
		if (L(utilizzo+modulo)==1){
			codice=quota_patrimonio+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.CONFERMA,"1016",codice,"");
			codice=beniAcquisiti_1+modulo;
			// Any one of the three asset columns is enough; the 4155 message is always attached to
			// column 001.
			if (!(doc.dich.esisteCampo(beniAcquisiti_1+modulo)||doc.dich.esisteCampo(beniAcquisiti_2+modulo)||doc.dich.esisteCampo(beniAcquisiti_3+modulo)))
				DIA(Costanti.CONFERMA,"4155",codice,"");
		}else{
			codice=quota_beneficiaria+modulo;
			// Here the field being present is itself the error, so its current value is passed
			// along with 4201.
			if (doc.dich.esisteCampo(codice))
				DIA(Costanti.CONFERMA,"4201",codice,S(codice));
			codice=sociConcambianti+modulo;
			if (doc.dich.esisteCampo(codice))
				DIA(Costanti.CONFERMA,"4201",codice,S(codice));
		}
		}
	}

}
