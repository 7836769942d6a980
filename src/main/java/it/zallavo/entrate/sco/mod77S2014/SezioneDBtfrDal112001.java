/*
 * Runs a fixed series of consistency checks on one row of quadro DB in one module of a
 * declaration, and reports each rule that fails as a numeric code. liquidaComponente builds every
 * field key as quadro + riga + field code + modulo and looks the fields up in dich. Each failed
 * check passes rc through d.DIA together with an error code and one of two severities,
 * codGravConferma or codGravDatiIncoerenti, and takes back the returned value. No check returns
 * early, so one row can raise many codes. Two flags fixed at construction, isTitoloGHL and
 * isDataNoMin2013, switch individual checks on or off.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRappLavoro;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrAl31_12_2000;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrDal1_1_2001;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Adds row-level DB checks on top of the shared Quadri77S state (dich, codFiscDichiarante, the
 * severities and cfDip), all of which it receives through the constructor.
 */
public class SezioneDBtfrDal112001 extends Quadri77S {
	/**
	 * Set only by the constructor; when true it suppresses the 6514 check that compares
	 * altre_titolo with its counterpart in the pre-2001 section.
	 */
	private boolean isTitoloGHL = false;
    /**
     * Set only by the constructor; when true, any value in erogato_anni_precedenti or
     * altre_erogato_anni_precedenti raises 6140.
     */
    private boolean isDataNoMin2013 = false;
	
	/**
	 * Passes everything except the two flags to Quadri77S unchanged, so severities, cfDip and
	 * numMaxRighi behave as they do for the other sections.
	 */
	protected SezioneDBtfrDal112001(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace trace,boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi, boolean isTitoloGHL, boolean isDataNoMin2013) {
		super(codFiscDichiarante, codGravDatiIncoerenti,dich, recordA, recordB,codGravConferma, trace,assistenza,controlli, codErrore, cfDip, numMaxRighi);
		this.isTitoloGHL = isTitoloGHL;
        this.isDataNoMin2013 = isDataNoMin2013;
	}
	
	/**
	 * Returns rc after every check for the given riga and modulo has run. Rules are independent,
	 * so one field pattern can trigger several overlapping codes.
	 */
	protected int liquidaComponente(String modulo, String riga) {
		String quadro="DB";
		int rc=0;
		// Replaces the inherited cfDip with the employee fiscal code from row DA001 of the same
		// modulo, so every code raised below carries that row's employee rather than the
		// constructor value.
		cfDip=S("DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo);
		

		// Raises 6283 when datoreDiLavoro, fondoTesoreria or cf_datoreLavoro is present, a start
		// date exists, and that date is not on or before 31122006. A row with none of the three
		// fields is never checked, whatever its date.
		if((dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.datoreDiLavoro.value(), modulo) || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.fondoTesoreria.value(), modulo) || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.cf_datoreLavoro.value(), modulo)) && (dich.esisteCampo(quadro, riga, CodiceRappLavoro.dataInizio_rapportoLavoro.value(), modulo)) && !Util.isData1minoreUgualeData2(S(quadro+riga+CodiceRappLavoro.dataInizio_rapportoLavoro.value()+modulo), "31122006")) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6283", quadro+riga+CodiceTfrDal1_1_2001.datoreDiLavoro.value()+modulo,   "","", "",cfDip); 				   
		
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.datoreDiLavoro.value(), modulo) && codFiscDichiarante.equals("80078750587")) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6281", quadro+riga+CodiceTfrDal1_1_2001.datoreDiLavoro.value()+modulo,   "","", "",cfDip); 	
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.datoreDiLavoro.value(), modulo) && (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.fondoTesoreria.value(), modulo) || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.cf_datoreLavoro.value(), modulo))) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6282", quadro+riga+CodiceTfrDal1_1_2001.datoreDiLavoro.value()+modulo,   "","", "",cfDip);
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.fondoTesoreria.value(), modulo) && !codFiscDichiarante.equals("80078750587")) {
			rc=d.DIA(rc,codGravConferma, codFiscDichiarante, "6284", quadro+riga+CodiceTfrDal1_1_2001.fondoTesoreria.value()+modulo,   "","", "",cfDip); 				   
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.fondoTesoreria.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.datoreDiLavoro.value(), modulo)) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6285", quadro+riga+CodiceTfrDal1_1_2001.fondoTesoreria.value()+modulo,   "","", "",cfDip); 					
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.fondoTesoreria.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.cf_datoreLavoro.value(), modulo) ) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6287", quadro+riga+CodiceTfrDal1_1_2001.cf_datoreLavoro.value()+modulo,   "","", "",cfDip); 			
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.cf_datoreLavoro.value(), modulo) && !codFiscDichiarante.equals("80078750587")) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6289", quadro+riga+CodiceTfrDal1_1_2001.fondoTesoreria.value()+modulo,   "","", "",cfDip); 			
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.cf_datoreLavoro.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.fondoTesoreria.value(), modulo)) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6290", quadro+riga+CodiceTfrDal1_1_2001.fondoTesoreria.value()+modulo,   "","", "",cfDip); 		
		}	
	
		// Raises 6355 when both commitment-period parts are absent but any of these is present:
		// maturato, altre_ammontare_erogato2013 with altre_titolo D, E or F, or
		// altre_erogato_anni_precedenti.
		if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.periodoComm_anni.value(), modulo) && (!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.periodoComm_mesi.value(), modulo)) && (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.maturato.value(), modulo) || (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(), modulo) && ( S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("D") || S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("E") || S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("F") )) || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo))) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6355", quadro+riga+CodiceTfrDal1_1_2001.periodoComm_anni.value()+modulo,   "","", "",cfDip); 		
		}
		long mesiComm= L(quadro+riga+CodiceTfrDal1_1_2001.periodoComm_mesi.value()+modulo);
		long anniComm= L(quadro+riga+CodiceTfrDal1_1_2001.periodoComm_anni.value()+modulo);
		long mesiConv= L(quadro+riga+CodiceTfrDal1_1_2001.periodoConv_mesi.value()+modulo);
		long anniConv= L(quadro+riga+CodiceTfrDal1_1_2001.periodoConv_anni.value()+modulo);
		// Converts each period to months. For example, 3 years and 4 months gives 40; a missing
		// part contributes whatever the absent field reads as.
		long periodoComm=mesiComm+anniComm*12;
		long periodoConv=mesiConv+anniConv*12;
		// The non-zero guard skips the test when no commitment period is given. Otherwise a
		// conversion period longer than the commitment period raises 6280 and reports the month
		// total. For example, conversion 3y 6m = 42 against commitment 40 raises the code.
		if(periodoComm!=0&&periodoConv>periodoComm) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280", quadro+riga+CodiceTfrDal1_1_2001.periodoComm_anni.value()+modulo,   periodoConv,"", "",cfDip);
		}
		
		// By operator precedence this is two alternatives: a percentage with no part-time years or
		// months, or part-time years or months with no percentage. Either mismatch raises 6161.
		if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.tempoParziale_anni.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.tempoParziale_mesi.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.percentuale.value(), modulo) 
				|| ((dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.tempoParziale_anni.value(), modulo)|| dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.tempoParziale_mesi.value(), modulo)) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.percentuale.value(), modulo))) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161", quadro+riga+CodiceTfrDal1_1_2001.tempoParziale_anni.value()+modulo,   "","", "",cfDip);
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.tempoParziale_anni.value(), modulo) || dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.tempoParziale_mesi.value(), modulo)) {
			long mesiParz= L(quadro+riga+CodiceTfrDal1_1_2001.tempoParziale_mesi.value()+modulo);
			long anniParz= L(quadro+riga+CodiceTfrDal1_1_2001.tempoParziale_anni.value()+modulo);
			long periodoParz=mesiParz+anniParz*12;
			if(periodoParz>periodoComm) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300", quadro+riga+CodiceTfrDal1_1_2001.tempoParziale_anni.value()+modulo,   periodoParz,"", "",cfDip);
			}
		}
		
		
		// Skipped only when titolo is exactly A. The three payout amounts are summed and rounded
		// to 2 decimals before the comparison, so for example 1000.10 + 500 + 0 = 1500.10 against
		// maturato 1500 raises 6356.
		if(!S(quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo).equals("A")) {
			double somma=Util.arrotondaDecimali(D(quadro+riga+CodiceTfrDal1_1_2001.erogato2013.value()+modulo)+D(quadro+riga+CodiceTfrDal1_1_2001.erogato_anni_precedenti.value()+modulo)+ D(quadro+riga+CodiceTfrDal1_1_2001.destinato_fondo.value()+modulo),2);
			double tfrMaturato_1_1_2001=D(quadro+riga+CodiceTfrDal1_1_2001.maturato.value()+modulo);
			if(tfrMaturato_1_1_2001<somma) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6356", quadro+riga+CodiceTfrDal1_1_2001.maturato.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.maturato.value()+modulo) , somma, "",cfDip);
			}
		}		
		
		
		
		// titolo and erogato2013 must come as a pair. A titolo without an amount raises 6144 here,
		// and an amount without a titolo raises 6146 below.
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.titolo.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo) , "", "",cfDip);
		}
		
		if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.titolo.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo), "", "",cfDip);
		}
		
		// When titolo is set both here and in the pre-2001 section on the same riga, the two
		// values must match exactly; otherwise 6513 is raised.
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.titolo.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.titolo.value(), modulo) && !S(quadro + riga + CodiceTfrDal1_1_2001.titolo.value() + modulo).equals(S(quadro + riga + CodiceTfrAl31_12_2000.titolo.value() + modulo))) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6513", quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo) , "", "",cfDip);
		}
		
		
		// titolo M needs both instalment fields. Each missing one raises its own 6358, so a row
		// with neither raises 6358 twice.
		if(S(quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo).equals("M")) {
			if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.rate_numero.value(), modulo)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6358",quadro+riga+CodiceTfrDal1_1_2001.rate_numero.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.rate_numero.value()+modulo), "", "",cfDip);
			}
			if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.rate_modalita.value(), modulo)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6358",quadro+riga+CodiceTfrDal1_1_2001.rate_modalita.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.rate_modalita.value()+modulo), "", "",cfDip);
			}
		}
		
		// Independently of titolo, rate_numero and rate_modalita must come as a pair (6145 or
		// 6148). A titolo M row missing one of them therefore also gets a 6358 from above.
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.rate_numero.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.rate_modalita.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6145", quadro+riga+CodiceTfrDal1_1_2001.rate_modalita.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.rate_modalita.value()+modulo), "", "",cfDip);
		}
		if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.rate_numero.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.rate_modalita.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6148", quadro+riga+CodiceTfrDal1_1_2001.rate_numero.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.rate_numero.value()+modulo) , "", "",cfDip);
		}
		
		
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo) && isDataNoMin2013) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+CodiceTfrDal1_1_2001.erogato_anni_precedenti.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.erogato_anni_precedenti.value()+modulo) , "", "",cfDip);
		}
		// The check is numeric and needs no presence test: any year value above 2012 raises 6141.
		if(L(quadro+riga+CodiceTfrDal1_1_2001.anno_ultima_erogazione.value()+modulo)>2012) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",quadro+riga+CodiceTfrDal1_1_2001.anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.anno_ultima_erogazione.value()+modulo), "", "",cfDip);
		}
		// A last-payment year without an earlier-years amount is only asking for confirmation, so
		// it uses codGravConferma.
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.anno_ultima_erogazione.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo)) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6142", quadro+riga+CodiceTfrDal1_1_2001.anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.anno_ultima_erogazione.value()+modulo), "", "",cfDip);
		}
		
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_titolo.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo) , "", "",cfDip);
		}
		
		if(!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_titolo.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146",quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo), "", "",cfDip);
		}
		
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_titolo.value(), modulo)
				&&dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_titolo.value(), modulo)&& !isTitoloGHL && !S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals(S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo))) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6514", quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo) , "", "",cfDip);
		}
		
		// altre_titolo D, E, F, G, H or L may not appear together with a maturato amount (6515).
		if (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_titolo.value(), modulo)
				&&dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.maturato.value(), modulo)&& ((S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("D") || S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("E") || S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("F"))
				|| (S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("G") || S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("H") || S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo).equals("L")))) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6515", quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo) , "", "",cfDip);
		}
		
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo) && isDataNoMin2013) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value()+modulo) , "", "",cfDip);
		}
		if(L(quadro+riga+CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value()+modulo)>2012) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141",quadro+riga+CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value()+modulo), "", "",cfDip);
		}
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo)) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6142", quadro+riga+CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value()+modulo,S(quadro+riga+CodiceTfrDal1_1_2001.altre_anno_ultima_erogazione.value()+modulo), "", "",cfDip);
		}
		
		// Checks that apply only when a substitute fiscal code is given in the altre group.
		if(dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_cf_sostituto.value(), modulo)) {
			// A substitute code equal to the declarant's own code raises 6001.
			if(S(quadro+riga+CodiceTfrDal1_1_2001.altre_cf_sostituto.value()+modulo).equals(codFiscDichiarante)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", quadro+riga+CodiceTfrDal1_1_2001.altre_cf_sostituto.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.altre_cf_sostituto.value()+modulo) , "", "",cfDip);
			}
			
			// Raises 6380 when the altre group has no amounts at all, or when either main-group
			// amount (erogato2013 or erogato_anni_precedenti) is also filled in.
			if((!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_ammontare_erogato2013.value(), modulo)
					&&!dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_erogato_anni_precedenti.value(), modulo)) 
			|| dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato2013.value(), modulo) 

			|| dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.erogato_anni_precedenti.value(), modulo)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6380", quadro+riga+CodiceTfrDal1_1_2001.altre_cf_sostituto.value()+modulo, S(quadro+riga+CodiceTfrDal1_1_2001.altre_cf_sostituto.value()+modulo) , "", "",cfDip);
			}
		}
		
		
		// rc holds whatever the last d.DIA call returned, or 0 if no check fired.
		return rc;
	}
	

	

}
