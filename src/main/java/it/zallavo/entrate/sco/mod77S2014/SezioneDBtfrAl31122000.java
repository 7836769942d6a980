/*
 * Checks one row of quadro DB, in one modulo, for the fields of CodiceTfrAl31_12_2000 and a few of
 * CodiceTfrDal1_1_2001. The only method, liquidaComponente, builds each field key as "DB" + riga +
 * field code + modulo and reads values through the inherited helpers S, L and D. It tests presence
 * with dich.esisteCampo. Each failed rule is passed to d.DIA with a rule code, a gravity and the
 * offending key, and rc is threaded through every call. Two flags set at construction turn some
 * rules on or change them.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrAl31_12_2000;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfrDal1_1_2001;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Every check runs in a fixed order with no early exit, so a single row can collect many
 * diagnostics in one call.
 */
public class SezioneDBtfrAl31122000 extends Quadri77S {
	
	private boolean isTitoloGHL = false;
	/**
	 * When true, any entry in erogato_anni_precedenti or altre_erogato_precedenti raises 6140 for
	 * that field.
	 */
	private boolean isDataNoMin2013 = false;
	
	/**
	 * Passes the shared arguments to Quadri77S unchanged and stores the two flags; the shown code
	 * never changes them afterwards.
	 */
	protected SezioneDBtfrAl31122000(String codFiscDichiarante,
			int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB,
			int codGravConferma, Trace trace, boolean assistenza,
			boolean controlli, int codErrore,String cfDip, int numMaxRighi, boolean isTitoloGHL, boolean isDataNoMin2013) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich,recordA,
				recordB, codGravConferma, trace, assistenza, controlli, codErrore,cfDip,numMaxRighi);
		
		this.isTitoloGHL = isTitoloGHL;
		this.isDataNoMin2013 = isDataNoMin2013;
	}

	/**
	 * The rc value from each d.DIA call is fed into the next one and returned at the end, so
	 * callers receive the combined result for the row.
	 */
	protected int liquidaComponente(String modulo, String riga) {
		String quadro = "DB";
		// Replaces any cfDip given to the constructor with the value from row 001 of quadro DA in
		// the same modulo; every diagnostic below carries this value.
		cfDip = S("DA001"+CodiceLavoroDipendenteDA.cfDipendente.value()+modulo);
		int rc=0;
		// 6348: TFR maturato, altre indennita' con titolo D/E/F o erogato negli anni precedenti
		// senza periodo di commisurazione (anni e mesi).
		if ((dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.maturato.value(),modulo) || 
				(dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(),modulo) 
						&& (S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals("D") || 
								S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals("E") || 
								S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals("F"))
								) ||
								dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(),modulo))&& 
								!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.periodoComm_anni.value(),modulo)
				&& !dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.periodoComm_mesi.value(),modulo)) {
			// The three presence alternatives are OR-ed and then AND-ed with the absence of both
			// period fields, so filling either years or months alone is enough to avoid 6348; the
			// error is attached to the years key.
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", 
					quadro+riga+CodiceTfrAl31_12_2000.periodoComm_anni.value()+modulo, "", "","", cfDip);
		}
		
		long mesiComm = L(quadro+riga+CodiceTfrAl31_12_2000.periodoComm_mesi.value()+modulo);
		long anniComm = L(quadro+riga+CodiceTfrAl31_12_2000.periodoComm_anni.value()+modulo);
		long mesiConv = L(quadro+riga+CodiceTfrAl31_12_2000.periodoConv_mesi.value()+modulo);
		long anniConv = L(quadro+riga+CodiceTfrAl31_12_2000.periodoConv_anni.value()+modulo);
	
		// Both periods are compared in months, for example 2 years and 5 months gives 5 + 2*12 =
		// 29.
		long periodoComm = mesiComm + anniComm*12;
		long periodoConv = mesiConv + anniConv*12;
		
		// The rule only applies when the computed period is nonzero. With a period of 29 months, a
		// conventional period of 29 or 30 months raises 6280 because the test uses >=; 28 months
		// passes.
		if (periodoComm!=0) {
			if (periodoConv >= periodoComm) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280", 
						quadro+riga+CodiceTfrAl31_12_2000.periodoConv_anni.value()+modulo, periodoConv, "","", cfDip);
			}
		}
		
		// && binds tighter than ||, so this reads (no part-time years, no part-time months,
		// percentage present) OR (some part-time field, no percentage). It raises 6161 when
		// exactly one side of the percentage/part-time pair is filled.
		if (!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.tempoParziale_anni.value(), modulo) && !dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.tempoParziale_mesi.value(), modulo) 
				&& dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.percentuale.value(), modulo)
				|| (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.tempoParziale_anni.value(), modulo) || 
 						dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.tempoParziale_mesi.value(), modulo)) 
						&& !dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.percentuale.value(), modulo)){
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161", 
					quadro+riga+CodiceTfrAl31_12_2000.tempoParziale_anni.value()+modulo, "", "","", cfDip);
        }
		
		// Runs only if a part-time field exists. For example, 1 year 2 months gives 14, which
		// exceeds a 12-month period and raises 6300. When periodoComm computed as 0, any positive
		// part-time period is flagged.
		if ((dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.tempoParziale_anni.value(),modulo) 
				|| dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.tempoParziale_mesi.value(),modulo))) {
			long mesiParz = L(quadro+riga+CodiceTfrAl31_12_2000.tempoParziale_mesi.value()+modulo);
			long anniParz = L(quadro+riga+CodiceTfrAl31_12_2000.tempoParziale_anni.value()+modulo);
			long periodoParz = mesiParz + anniParz*12;
			
			if (periodoParz > periodoComm){
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300", 
						quadro+riga+CodiceTfrAl31_12_2000.tempoParziale_anni.value()+modulo, periodoParz, "","", cfDip);
			}
		}
		
		// Adds the paid-this-year amount, the earlier-years amount and the amount sent to a fund,
		// then passes the total to Util.arrotondaDecimali with 2. For example, 600 + 300 + 200 =
		// 1100 against a maturato of 1000 raises 6354, and the sum is passed along as the extra
		// value.
		double somma =Util.arrotondaDecimali(D(quadro+riga+CodiceTfrAl31_12_2000.erogato2013.value()+modulo)+
				D(quadro+riga+CodiceTfrAl31_12_2000.erogato_anni_precedenti.value()+modulo)+
				D(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo), 2);
		double tfrMaturato = D(quadro+riga+CodiceTfrAl31_12_2000.maturato.value()+modulo);
		if (tfrMaturato < somma ) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6354", 
					quadro+riga+CodiceTfrAl31_12_2000.maturato.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.maturato.value()+modulo), somma,"", cfDip);
		}
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.titolo.value(), modulo) && 
				!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", 
					quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo),"","", cfDip);
		}
		
		if (!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.titolo.value(), modulo) && 
				dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", 
					quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo),"","", cfDip);
		}
		
		// Raises 6508 only when both the pre-2001 and post-2000 titles are filled and their values
		// differ; if either is empty, no check is made.
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.titolo.value(), modulo) && 
				dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.titolo.value(), modulo) &&
				!S(quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo).equals(S(quadro+riga+CodiceTfrDal1_1_2001.titolo.value()+modulo))) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6508", 
					quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo),"","", cfDip);
		}
		
		// For title "M", each missing instalment field raises its own 6358, so a row missing both
		// gets two diagnostics on different keys.
		if (S(quadro+riga+CodiceTfrAl31_12_2000.titolo.value()+modulo).equals("M")) {
			if (!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.rate_numero.value(), modulo)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6358", 
						quadro+riga+CodiceTfrAl31_12_2000.rate_numero.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.rate_numero.value()+modulo),"","", cfDip);
			}
			if (!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.rate_modalita.value(), modulo)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6358", 
						quadro+riga+CodiceTfrAl31_12_2000.rate_modalita.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.rate_modalita.value()+modulo),"","", cfDip);
			}
			
		}
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.rate_numero.value(), modulo) &&
				!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.rate_modalita.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6145", 
					quadro+riga+CodiceTfrAl31_12_2000.rate_modalita.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.rate_modalita.value()+modulo),"","", cfDip);
		}
		
		if (!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.rate_numero.value(), modulo) &&
 				dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.rate_modalita.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6148", 
					quadro+riga+CodiceTfrAl31_12_2000.rate_numero.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.rate_numero.value()+modulo),"","", cfDip);
		}
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo) && isDataNoMin2013) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", 
					quadro+riga+CodiceTfrAl31_12_2000.erogato_anni_precedenti.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.erogato_anni_precedenti.value()+modulo),"","", cfDip);
		}
		
		// The year of last payment must be 2012 or earlier; 2013 raises 6141 and 2012 passes.
		if (L(quadro+riga+CodiceTfrAl31_12_2000.anno_ultima_erogazione.value()+modulo) > 2012) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", 
					quadro+riga+CodiceTfrAl31_12_2000.anno_ultima_erogazione.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.anno_ultima_erogazione.value()+modulo),"","", cfDip);
		}
		
		// A year of last payment without an earlier-years amount raises 6142, here with
		// codGravDatiIncoerenti.
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.anno_ultima_erogazione.value(), modulo) &&
				!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6142", 
					quadro+riga+CodiceTfrAl31_12_2000.anno_ultima_erogazione.value()+modulo, S(quadro+riga+CodiceTfrAl31_12_2000.anno_ultima_erogazione.value()+modulo),"","", cfDip);
		}
		
		// These checks call esisteCampo with one already-concatenated key instead of the four-part
		// form used elsewhere. A percentage without a fund amount raises 6147 with
		// codGravConferma.
		if (dich.esisteCampo(quadro+riga+CodiceTfrAl31_12_2000.percentuale2.value()+modulo) &&
				!dich.esisteCampo(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo)) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6147", 
					quadro+riga+CodiceTfrAl31_12_2000.percentuale2.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.percentuale2.value()+modulo),"","", cfDip);
		}
		
		if (!dich.esisteCampo(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo) &&
				dich.esisteCampo(quadro+riga+CodiceTfrAl31_12_2000.percentuale2.value()+modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6152", 
					quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo),"","", cfDip);
		}

		// Reductions without a fund amount reuse code 6147, this time with codGravDatiIncoerenti
		// and attached to the reductions key.
		if (dich.esisteCampo(quadro+riga+CodiceTfrAl31_12_2000.riduzioni.value()+modulo) &&
				!dich.esisteCampo(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6147", 
					quadro+riga+CodiceTfrAl31_12_2000.riduzioni.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.riduzioni.value()+modulo),"","", cfDip);
		}
		
		// Compares the amounts directly, so 500 of reductions against 400 in the fund raises 6379,
		// and the fund value is passed as the extra value.
		if (D(quadro+riga+CodiceTfrAl31_12_2000.riduzioni.value()+modulo) > D(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6379", 
					quadro+riga+CodiceTfrAl31_12_2000.riduzioni.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.riduzioni.value()+modulo),D(quadro+riga+CodiceTfrAl31_12_2000.destinato_fondo.value()+modulo),"", cfDip);
		}
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_titolo.value(), modulo) && 
				!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", 
					quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo),"","", cfDip);
		}
		
		if (!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_titolo.value(), modulo) && 
				dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", 
					quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo),"","",cfDip);
		}
		
		// Runs only when both "altre" titles are filled. With isTitoloGHL set, 6509 is raised
		// whatever the values are; otherwise 6510 is raised only when the two values differ.
		if (dich.esisteCampo(quadro, riga, CodiceTfrDal1_1_2001.altre_titolo.value(), modulo) && 
				dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_titolo.value(), modulo)) {
			
			if (isTitoloGHL) {
				rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6509", 
						quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo, 
						S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo),"","", cfDip);
				
			}
			else if (!S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals(S(quadro+riga+CodiceTfrDal1_1_2001.altre_titolo.value()+modulo))){
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6510", 
						quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo, 
						S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo), "","", cfDip);
			}
		}
		
		// An "altre" title of D, E or F together with a filled maturato amount raises 6511.
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_titolo.value(), modulo) && dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.maturato.value(), modulo) && 
				 
					(S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals("D") || 
							S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals("E") || 
							S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo).equals("F"))) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6511", 
						quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo, 
						S(quadro+riga+CodiceTfrAl31_12_2000.altre_titolo.value()+modulo),"","", cfDip);
		
		}
			
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo) && isDataNoMin2013) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", 
					quadro+riga+CodiceTfrAl31_12_2000.altre_erogato_precedenti.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.altre_erogato_precedenti.value()+modulo),"","", cfDip);
		}
		
		// This is the "altre" version of the year limit: a year above 2012 raises 6141.
		if (L(quadro+riga+CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value()+modulo) > 2012) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", 
					quadro+riga+CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value()+modulo),"","", cfDip);
		}
		
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value(), modulo) &&
				!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo)) {
			rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6142", 
					quadro+riga+CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.altre_anno_ultima_erogazione.value()+modulo),"","", cfDip);
		}
		
		// The checks that follow apply only when the "altre" fiscal-code field is filled; a value
		// equal to codFiscDichiarante raises 6001.
		if (dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_cf_sostituto.value(), modulo)) {
			if (S(quadro+riga+CodiceTfrAl31_12_2000.altre_cf_sostituto.value()+modulo).equals(codFiscDichiarante)) {
				rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", 
						quadro+riga+CodiceTfrAl31_12_2000.altre_cf_sostituto.value()+modulo, 
						S(quadro+riga+CodiceTfrAl31_12_2000.altre_cf_sostituto.value()+modulo),"","", cfDip);
			}
			// Raises 6368 when neither "altre" amount is present, or when either main erogato
			// field is present; either case is enough.
			if (
					(!dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_ammontare_erogato2013.value(), modulo) 
							&& !dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.altre_erogato_precedenti.value(), modulo))
					|| dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato2013.value(), modulo) 
					|| dich.esisteCampo(quadro, riga, CodiceTfrAl31_12_2000.erogato_anni_precedenti.value(), modulo)) {
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6368", 
					quadro+riga+CodiceTfrAl31_12_2000.altre_cf_sostituto.value()+modulo, 
					S(quadro+riga+CodiceTfrAl31_12_2000.altre_cf_sostituto.value()+modulo),"","", cfDip);
			} 
		}
		// rc holds whatever the last d.DIA call returned, or 0 if no rule fired.
		return rc;
	}
		
}
