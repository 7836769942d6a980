/*
 * Extends SX liquidation for the 77S model with checks on recovered family and rent credits. The
 * declared totals from SX038002 and SX039002 are stored on the shared model. When assistance mode
 * is on and module 00000001 is liquidated, the totals and counts are rebuilt by summing the
 * positive DB credit fields of every DB module, then compared with the declared totals, raising
 * diagnostics 6479 and 6481. All state lives in modello770, which each method casts to
 * Modello77S14, so that concrete model is required.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod7702015.QuadroSX;
import it.zallavo.entrate.sco.mod77S.Modello77S14;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltriDati;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSX77S extends QuadroSX {
	
	public QuadroSX77S(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore,
			String tipo_modello, int tipoFornitore, Modello77S14 modello77S) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,  codErrore,tipo_modello,tipoFornitore,modello77S);
	}

	
	
	/**
	 * Totals and counts are zeroed only when none of AU, SS or SY is present. When SX exists, this
	 * module's declared SX totals are loaded and the base initialization runs; without SX the base
	 * initialization is skipped.
	 */
	@Override
	public void inizializzaSommeSX(String modulo) {
		
		Modello77S14 modello77S = (Modello77S14)modello770;
		//inizializzo i crediti per recupero	
		if(!dich.esisteQuadro("AU") && !dich.esisteQuadro("SS") && !dich.esisteQuadro("SY")){
			modello77S.setCreditoFamiglieRecup(0);
			modello77S.setNumeroCreditoFamiglieRecup(0);
			modello77S.setCreditoLocazioniRecup(0);
			modello77S.setNumeroCreditoLocazioniRecup(0);
		}

		//in SX1.38 e SX1.39
		if (dich.esisteQuadro("SX")){
			
			modello77S.setSXcreditoFamiglieRecup( D("SX038002"+modulo));		
			modello77S.setSXCreditoLocazioniRecup( D("SX039002"+modulo));	
			
			super.inizializzaSommeSX(modulo);	
		}		

	}
	
	
	@Override
	protected int liquidaSXmodulo1(String modulo, Globali varGlob) {
		
		// The base liquidation runs first, and the value returned is that base result alone; the
		// assistance check runs only for module 00000001.
		int rc = super.liquidaSXmodulo1(modulo,varGlob);
		
		
		if (assistenza && modulo.equals("00000001"))
			controlloRimborsoAssistenza();
		
		return rc;
		
	}
	

	
	/**
	 * Counters are zeroed and the declared values are reloaded from module 00000001 before
	 * summing, so repeated calls start from scratch instead of accumulating.
	 */
	protected void controlloRimborsoAssistenza(){
		//	per il controllo dei crediti per recupero
		Modello77S14 modello77S;

		String quadro = "DB";

		modello77S = (Modello77S14)modello770;

		
		
		modello77S.setCreditoFamiglieRecup(0);
		modello77S.setNumeroCreditoFamiglieRecup(0);
		modello77S.setSXcreditoFamiglieRecup( D("SX038002"+"00000001"));		
		
		modello77S.setCreditoLocazioniRecup(0);
		modello77S.setNumeroCreditoLocazioniRecup(0);
		modello77S.setSXCreditoLocazioniRecup( D("SX039002"+"00000001"));		
		
		// Visits DB modules 1 through maxModuliDaQuadro("DB"), building the 8-character module
		// code, e.g. 3 becomes "00000003".
		for (int indmod = 1; indmod <= dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);

			sommaSX(modulo);
		
		}
		controlloSX_certificazioni();
	}
	
/**
 * Adds one DB module to the running totals: only strictly positive credits count, so a value of 0
 * or below changes neither total nor count. For example, modules holding 100 and 50 give a total
 * of 150 and a count of 2.
 */
public void sommaSX(String modulo){
	Modello77S14 modello77S;
		
	modello77S = (Modello77S14)modello770;
	
	if ( D("DB001"+CodiceAltriDati.credito_famiglie_recuperato.value()+modulo)>0){
		modello77S.setCreditoFamiglieRecup(modello77S.getCreditoFamiglieRecup()+D("DB001"+CodiceAltriDati.credito_famiglie_recuperato.value()+modulo));
		modello77S.setNumeroCreditoFamiglieRecup(modello77S.getNumeroCreditoFamiglieRecup()+1);
	}
		
	if ( D("DB001112"+modulo)>0){
		modello77S.setCreditoLocazioniRecup(modello77S.getCreditoLocazioniRecup()+D("DB001"+CodiceAltriDati.credtito_canoniLoc_recuperato.value()+modulo));
		modello77S.setNumeroCreditoLocazioniRecup(modello77S.getNumeroCreditoLocazioniRecup()+1);
	}
	
}


/**
 * Compares the declared family-credit total of module 00000001 with the summed DB credits, passing
 * the module count as the positives and 0 as the negatives. A non-null limit pair raises 6479,
 * shown as a single value when both bounds match.
 */
public int controlloSX_certificazioni(){
	int		rc = 0;
	double	limiti[];
	String   codice_campo;
	String  	modulo = Util.formNum(8, 1);

	codice_campo = "";
	
	Modello77S14 modello77S = (Modello77S14)modello770;
	codice_campo = "SX038002"+modulo;
	limiti = restituisciLimitiTroncamento(modello77S.getSXcreditoFamiglieRecup(), modello77S.getCreditoFamiglieRecup(),  modello77S.getNumeroCreditoFamiglieRecup(), 0);
	if (limiti != null) {
		if (limiti[0] == limiti[1]) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"6479",
					codice_campo, modello77S.getSXcreditoFamiglieRecup(), 
					limiti[0], "", "");
		}
		else
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"6479",
					codice_campo, modello77S.getSXcreditoFamiglieRecup(), 
					limiti[0], limiti[1], "");
	}
	
	
	// The rent credit goes through the same check, reported under 6481.
	codice_campo = "SX039002"+modulo;
	limiti = restituisciLimitiTroncamento(modello77S.getSXCreditoLocazioniRecup(), modello77S.getCreditoLocazioniRecup(), modello77S.getNumeroCreditoLocazioniRecup(), 0 );
	if (limiti != null) {
		if (limiti[0] == limiti[1])
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
					"6481",
					codice_campo, modello77S.getSXCreditoLocazioniRecup(), 
					limiti[0], "", "");
		else
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, 
					"6481",
					codice_campo, modello77S.getSXCreditoLocazioniRecup(), 
					limiti[0], limiti[1], "");
	}
	
	
	
	
	return rc;
}
	
	
	
}
