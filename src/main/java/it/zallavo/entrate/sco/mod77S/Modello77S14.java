/*
 * Checks and settles a return of this model one module at a time, as a subclass of Modello77014.
 * liquida walks the modules from dich.firstModulo() to dich.maxModuli(). For each module it first
 * posts that module's DB, DD and AU amounts into the shared riassuntivi table through
 * aggiorna_riassuntivi. It then hands every quadro present to a newly built component and merges
 * the return codes with Util.aggRc. When the declaration's lastModulo flag is set, it runs the SX
 * and TT cross checks and the record-B signature checks, which compare the declared flags and
 * counts with the prosp and certificate values read from varGlob. liquidaAssistenza settles a
 * single quadro with its own severity codes, and liquidaSSAssistenza rebuilds riassuntivi before
 * SS is settled, because the SS component is built with that table.
 */
package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.Inf;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod770.Modello77014;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.sco.mod77S2014.LiquidaQuadroDD;
import it.zallavo.entrate.sco.mod77S2014.QuadroAU;
import it.zallavo.entrate.sco.mod77S2014.QuadroDA;
import it.zallavo.entrate.sco.mod77S2014.QuadroDBFamiliariBassoReddito;
import it.zallavo.entrate.sco.mod77S2014.QuadroDBFiscali;
import it.zallavo.entrate.sco.mod77S2014.QuadroDBtfr;
import it.zallavo.entrate.sco.mod77S2014.QuadroDC;
import it.zallavo.entrate.sco.mod77S2014.QuadroDD;
import it.zallavo.entrate.sco.mod77S2014.QuadroSS77S;
import it.zallavo.entrate.sco.mod77S2014.QuadroSX77S;
import it.zallavo.entrate.sco.mod77S2014.QuadroSY;
import it.zallavo.entrate.sco.mod77S2014.QuadroTT77S;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltriDati;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAltroTfr;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceAssistenza;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceCompensi;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceConguagli;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiFiscali;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceProdLavoro;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceRedditiAss;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceTfr;

import java.util.Hashtable;

public class Modello77S14 extends Modello77014 {
	
	/**
	 * Consecutive positions 2 to 7, one for each of the letters E to J. liquidaTRecZ indexes its
	 * counter array with the literals 0 to 7, not with these constants.
	 */
	public static final int CTR_E_INDEX = 2;
	public static final int CTR_F_INDEX = 3;
	public static final int CTR_G_INDEX = 4;
	public static final int CTR_H_INDEX = 5;
	public static final int CTR_I_INDEX = 6;
	public static final int CTR_J_INDEX = 7;
	
	/**
	 * Passed, together with numMaxRighi, to the constructors of the AU, DA, DB, DC, SS and SY
	 * components built below.
	 */
	private String cfDip = "";
	
	/**
	 * Package-private row count handed to the quadro constructors. aggiorna_riassuntivi declares
	 * locals with this same name, so the row counts it computes are never stored here.
	 */
	int numMaxRighi = 0;
	
	protected TabellaRiassuntivi15 sommaDB_totRedditi;
	
	/**
	 * Credit amounts exposed through the accessors at the end of the class. Of these six, liquida
	 * resets only the two SX_ values, just before the record-B signature checks.
	 */
	private double credito_famiglie_recup = 0.0;
	private double numeroCreditoFamiglieRecup = 0.0;
	private double SX_credito_famiglie_recup = 0.0;
	private double credito_locazioni_recup = 0.0;
	private double numeroCreditoLocazioniRecup = 0.0;
	private double SX_credito_locazioni_recup = 0.0;
	
	/**
	 * Field initialisers run after the Modello77014 constructor returns, so BL(85) and BL(86) are
	 * first read on an already built superclass. liquida reads both again when it starts, so
	 * settlement uses the values current at that call.
	 */
	long prot_telem = BL(85);
	long prog_dic_telem = BL(86);
	boolean isTitoloGHL = false;
	boolean isIndennita = false;
	boolean isAltre = false;
	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
	boolean isPrestazioni31_12_2000 = false;
	boolean isPrestazioni1_1_2007 = false;
	boolean isDataNoMin2011 = false;
	boolean isDataMin1974 = false;
	
	
	// Costruttori
	public Modello77S14() {
		// The no-argument form passes flagModSer false and isSemplificato true.
		this(false, true);
	}
	
	public Modello77S14(boolean isSemplificato) {
		this(false, isSemplificato);
	}
	
	/**
	 * All three constructors end here, so the superclass always receives both flags. The
	 * one-argument form fixes flagModSer to false.
	 */
	public Modello77S14(boolean flagModSer,boolean isSemplificato) {
		super(flagModSer, isSemplificato);

	}
	
	/**
	 * Compares ZD(3) to ZD(10), in order, with ctrRecords[0] to ctrRecords[7]. Each mismatch makes
	 * one CODWARNING diagnostic with code 1018, a field tag from XXZ03 to XXZ10, and both numbers.
	 * The running rc is passed into d.DIA and its result is kept. The array needs at least eight
	 * entries or Java throws ArrayIndexOutOfBoundsException. Example: ZD(5) = 12 and ctrRecords[2]
	 * = 11 give one diagnostic tagged XXZ05 that carries 12 and 11.
	 */
	public int liquidaTRecZ(int ctrRecords[]) {
		int rc = 0;
		// Every diagnostic of this method uses this fixed code of sixteen Z characters as its
		// subject, not the declarant's code.
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		if (ZD(3) != ctrRecords[0])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ03",ZD(3),ctrRecords[0]);
		if (ZD(4) != ctrRecords[1])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ04",ZD(4),ctrRecords[1]);
		if (ZD(5) != ctrRecords[2])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ05",ZD(5),ctrRecords[2]);
		if (ZD(6) != ctrRecords[3])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ06",ZD(6),ctrRecords[3]);
		if (ZD(7) != ctrRecords[4])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ07",ZD(7),ctrRecords[4]);
		if (ZD(8) != ctrRecords[5])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ08",ZD(8),ctrRecords[5]);
		if (ZD(9) != ctrRecords[6])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ09",ZD(9),ctrRecords[6]);
		if (ZD(10) != ctrRecords[7])
			rc = d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ10",ZD(10),ctrRecords[7]);
		return rc;
	}

	public String getVersione() {
		return "1.1.0";
	}
	
	
	/**
	 * Posts one module's amounts into riassuntivi with one aggiornaValori call per SS code. Each
	 * call gets a valori array holding IMPORTO, POSITIVI, NEGATIVI and TROVATO_SS. DB and DD are
	 * posted only when the module's DA header reads "0" or is empty, so their entries all go under
	 * an empty CFSostituto. AU is always examined and is keyed by its own header. Row-001 totals
	 * enter with their sign. Per-row withholdings from the conguagli, productivity, assimilated
	 * and compensation sections enter negated under the same SS codes.
	 */
	private void aggiorna_riassuntivi(String modulo) {
		double valori[] = new double[TabellaRiassuntivi15.N_ELEM];
		// DA
		Dichiarazione77S15 dichS = (Dichiarazione77S15)this.dich;
		
		// A header of "0" counts as no substitute code. Any other value is used as it is, so only
		// "0" or an empty string lets the DB and DD sections run.
		String CFSostituto = "";
		if (!this.S("DA000000" + modulo).equals("0")) {
			CFSostituto = this.S("DA000000" + modulo);
		} else {
			CFSostituto = "";
		}
		if (CFSostituto.equals("")) {
			// DB
			String quadro = "DB";
			//--> numero massimo di righi nel quadro
			int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);
		
			if (dich.esisteQuadroModulo(quadro,modulo)) {
				// Entry SS002001 from row 001 is ritenute_irpef_fiscali minus irpef_28febbraio
				// minus irpef_da_versare. Example: 1000 − 200 − 50 = 750. POSITIVI 1 and NEGATIVI
				// 2 match the one field added and the two subtracted.
				String codice_campo_SS = "SS002001";
				
				// 1) cds - importo1
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" + CodiceDatiFiscali.ritenute_irpef_fiscali.value() + modulo)
														- this.D(quadro + "001" + CodiceConguagli.irpef_28febbraio.value() + modulo)
														- this.D(quadro + "001" + CodiceConguagli.irpef_da_versare.value() + modulo) ;
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 2;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				// Each entry takes a new zeroed array, so slots beyond the four set here start at
				// zero and the array already passed to aggiornaValori is never written again.
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 2) cds - importo2
				codice_campo_SS = "SS002002";
				// Entries SS002002 to SS002022 each copy one row-001 field into IMPORTO with
				// POSITIVI 1 and NEGATIVI 0. The exception is SS002003, which adds two fields and
				// so sets POSITIVI 2.
				String codice_campo = quadro + "001" +
									  CodiceDatiFiscali.ritenute_irpef_sospese_fiscali.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 3) cds - importo3
				codice_campo_SS = "SS002003";
				// Sums the two recovered-credit fields of row 001. Example: 80 and 20 post 100
				// under SS002003, recorded as two positive inputs.
				valori[TabellaRiassuntivi15.IMPORTO] = 
					this.D(quadro + "001" +
						   CodiceAltriDati.credito_famiglie_recuperato.value() + modulo) +
					this.D(quadro + "001" +
						   CodiceAltriDati.credtito_canoniLoc_recuperato.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 4) cds - importo4
				codice_campo_SS = "SS002004";
				// SS002004 to SS002006 copy the regional surcharge fields of row 001 one by one.
				// Each has exactly one positive input.
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_reg_2012tratt2013.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 5) cds - importo5
				codice_campo_SS = "SS002005";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_reg2013_rapporti_cessati.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 6) cds - importo6
				codice_campo_SS = "SS002006";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_reg_irpef_sospesa_trattenute2013.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 7) cds - importo7
				codice_campo_SS = "SS002007";
				codice_campo = quadro + "001" +
							   CodiceConguagli.irpef_28febbraio2013.value() + modulo;
				
				// SS002007 reads irpef_28febbraio2013. This is a different code from the
				// irpef_28febbraio subtracted in SS002001, so the two entries do not share an
				// input.
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 8) add_com_irpef_saldo2012
				codice_campo_SS = "SS002008";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_com_irpef_saldo2012.value() + modulo;
				
				// SS002008 to SS002012 cover the municipal surcharge fields: balance, advance,
				// ended employment relationships, and the suspended balance and advance.
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 9) add_com_irpef_acconto2013
				codice_campo_SS = "SS002009";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_com_irpef_acconto2013.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 10) add_com_irpef_rapporti_cessati2013
				codice_campo_SS = "SS002010";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_com_irpef_rapporti_cessati2013.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 11) add_com_irpef_sospesa_trattSaldo2013
				codice_campo_SS = "SS002011";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_com_irpef_sospesa_trattSaldo2013.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 12) add_com_irpef_sospesa_trattAcconto2013
				codice_campo_SS = "SS002012";
				codice_campo = quadro + "001" +
							   CodiceDatiFiscali.add_com_irpef_sospesa_trattAcconto2013.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 13) contributo_solidarieta
				codice_campo_SS = "SS002013";
				codice_campo = quadro + "001" +
							   CodiceAltriDati.contributo_solidarieta.value() + modulo;
				
				// SS002013 and SS002014 take the solidarity contribution, ordinary and suspended,
				// from the CodiceAltriDati section of row 001.
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 14) contributo_solidarieta_sospesa
				codice_campo_SS = "SS002014";
				codice_campo = quadro + "001" +
							   CodiceAltriDati.contributo_solidarieta_sospesa.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 15) tot_ritenute_operate_pl
				codice_campo_SS = "SS002015";
				codice_campo = quadro + "001" +
							   CodiceProdLavoro.tot_ritenute_operate_pl.value() + modulo;
				
				// SS002015 and SS002016 hold the productivity totals. The per-row loop later posts
				// negated amounts against these same two codes.
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 16) tot_ritenute_sospese_pl
				codice_campo_SS = "SS002016";
				codice_campo = quadro + "001" +
							   CodiceProdLavoro.tot_ritenute_sospese_pl.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 17) tot_ritenute_irpef
				codice_campo_SS = "SS002017";
				codice_campo = quadro + "001" +
							   CodiceRedditiAss.tot_ritenute_irpef.value() + modulo;
				
				// SS002017 to SS002020 take the assimilated-income totals, and SS002021 and
				// SS002022 the compensation totals. Each is matched by a negated per-row posting
				// in the loop below.
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 18) tot_addizionale_reg_irpef
				codice_campo_SS = "SS002018";
				codice_campo = quadro + "001" +
							   CodiceRedditiAss.tot_addizionale_reg_irpef.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 19) tot_ritenute_irpef_sospese
				codice_campo_SS = "SS002019";
				codice_campo = quadro + "001" +
							   CodiceRedditiAss.tot_ritenute_irpef_sospese.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 20) tot_addizionale_reg_irpef_sospesa
				codice_campo_SS = "SS002020";
				codice_campo = quadro + "001" +
							   CodiceRedditiAss.tot_addizionale_reg_irpef_sospesa.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 21) tot_ritenute_operate
				codice_campo_SS = "SS002021";
				codice_campo = quadro + "001" +
							   CodiceCompensi.tot_ritenute_operate.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				
				// 22) tot_ritenute_sospese
				codice_campo_SS = "SS002022";
				codice_campo = quadro + "001" +
							   CodiceCompensi.tot_ritenute_sospese.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];

				// loop sui righi di tutte le sezioni (Conguagli, pl, RedditiAss, Compensi, TFR)
				for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
					
					// Keys for each row are built from DB, the row formatted by Util.formNum(3,
					// indriga), a column code and modulo. Because && binds tighter than ||, the
					// conguagli part is skipped only when the row's cf_conguagli equals BS(126)
					// and BL(127) is 3 or 4. Every other row posts its conguagli amounts negated.
					if (!S(quadro + Util.formNum(3, indriga) 
						   +  CodiceConguagli.cf_conguagli.value() + modulo).equals(BS(126))
						 || BL(127) != 3 && BL(127) != 4)  {
						
						//**INIZIO SEZ conguagli**
						//23) (ritenute)
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						// The negated row withholding is posted under the same SS002001 code as
						// the header entry. Example: a header of 750 and rows of 300 and 200 make
						// three postings to SS002001: 750, −300 and −200.
						codice_campo_SS = "SS002001";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   +  CodiceConguagli.ritenute.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 24) (ritenute_sospese)
						codice_campo_SS = "SS002002";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceConguagli.ritenute_sospese.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 25) (addizionale_com_acconto2013)
						codice_campo_SS = "SS002009";
						// Each row's addizionale_com_acconto2013 is posted negated under SS002009,
						// the code fed by add_com_irpef_acconto2013 of row 001.
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceConguagli.addizionale_com_acconto2013.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
					}
						 
					//**inizio SEZ prod lavoro 
					//26) tot_ritenute_operate_pl
					if (this.dich.esisteCampo(quadro + Util.formNum(3,indriga)  +
											  CodiceProdLavoro.cf_pl.value() + modulo)) {
						
						// The productivity section is posted only when the row has a cf_pl field
						// at all; this is tested with esisteCampo, not by its value. Its two
						// withholdings go negated to SS002015 and SS002016.
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						codice_campo_SS = "SS002015";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceProdLavoro.ritenute_operate_pl.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 27) tot_ritenute_sospese_pl
						codice_campo_SS = "SS002016";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceProdLavoro.ritenute_operate_sospese_pl.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						//**fine SEZ prod lavoro **
					}
							
					//**inizio SEZ redditi assimilati 
					if (this.dich.esisteCampo(quadro + Util.formNum(3, indriga) 
											  + CodiceRedditiAss.cf_sostituto.value() + modulo)) {
						
						// 28) tot_ritenute_irpef
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						// Rows with a CodiceRedditiAss.cf_sostituto field post negated IRPEF and
						// regional surcharge amounts, ordinary and suspended, to SS002017 through
						// SS002020.
						codice_campo_SS = "SS002017";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceRedditiAss.ritenute_irpef.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 29) tot_addizionale_reg_irpef
						codice_campo_SS = "SS002018";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceRedditiAss.addizionale_reg_irpef.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 30) tot_ritenute_irpef_sospese
						codice_campo_SS = "SS002019";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceRedditiAss.ritenute_irpef_sospese.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 31) tot_addizionale_reg_irpef_sospesa
						codice_campo_SS = "SS002020";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceRedditiAss.addizionale_reg_irpef_sospesa.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
					}
					
					//**INIZIO SEZ compensi
					if (this.dich.esisteCampo(quadro + Util.formNum(3, indriga) 
											  + CodiceCompensi.cf_sostitutoCTS.value() + modulo)){
						
						// 32) tot_ritenute_operate
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						// Rows with a cf_sostitutoCTS field post negated operated and suspended
						// withholdings under SS002021 and SS002022.
						codice_campo_SS = "SS002021";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceCompensi.ritenute_operate.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
						
						// 33) tot_ritenute_sospese
						codice_campo_SS = "SS002022";
						codice_campo = quadro + Util.formNum(3, indriga) 
									   + CodiceCompensi.ritenute_sospese.value() + modulo;
						
						valori[TabellaRiassuntivi15.IMPORTO] = - this.D(codice_campo);
						valori[TabellaRiassuntivi15.POSITIVI] = 0;
						valori[TabellaRiassuntivi15.NEGATIVI] = 1;
						valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
						riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
						valori = new double[TabellaRiassuntivi15.N_ELEM];
					}
							
					// TFR: per le categorie particolari Z e Z1 le ritenute sono ridotte alla quota di indennita' (in centesimi)
					double moltiplicatore = 1;
					// The category is read from DA row 001 of the same module, so one multiplier
					// applies to every DB row. With Z or Z1 and quota_indennita 40, the multiplier
					// is 40 / 100 = 0.4, and 1000 of withholding becomes 400 before
					// Util.arrotondaDecimali(…, 2). Any other category keeps the multiplier at 1.
					if (S("DA001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z")
						|| S("DA001" + CodiceLavoroDipendenteDA.categorieParticolari.value() + modulo).equals("Z1"))
						moltiplicatore = D(quadro + Util.formNum(3, indriga) 
										   + CodiceTfr.quota_indennita.value() + modulo) / 100;
					
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					// Unlike the other row sections, the TFR amounts are posted for every row,
					// positive and with POSITIVI 1. They go under SS002023 and SS002024, which
					// have no row-001 counterpart.
					codice_campo_SS = "SS002023";
					codice_campo = quadro + Util.formNum(3, indriga) 
									+ CodiceAltroTfr.ritenute_operate2013.value() + modulo;
					
					valori[TabellaRiassuntivi15.IMPORTO] = Util.arrotondaDecimali(
							this.D(codice_campo)* moltiplicatore,2);
					
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
					valori = new double[TabellaRiassuntivi15.N_ELEM];

					
					codice_campo_SS = "SS002024";
					codice_campo = quadro + Util.formNum(3, indriga) 
									+ CodiceAltroTfr.ritenute_sospese2013.value() + modulo;
					
					valori[TabellaRiassuntivi15.IMPORTO] = Util.arrotondaDecimali(
							this.D(codice_campo)* moltiplicatore,2);
					
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 0;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
					valori = new double[TabellaRiassuntivi15.N_ELEM];
				}// end for righi
			}// end DB		
					
			// DD (Informazioni utili ai fini dell'assistenza fiscale)
			quadro = "DD";
			
			// DD is reached only inside the same empty-CFSostituto branch as DB, but it does not
			// need DB to be present. It posts SS002025 to SS002048 from row 001 only.
			if (dich.esisteQuadroModulo(quadro,modulo)) {
				
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// Odd codes from SS002025 to SS002047 copy one importoEffettTrattenuto field; all
				// but SS002039 use POSITIVI 1. Even codes from SS002026 to SS002048 add the pair
				// of fields whose constants end in Dich_interessi and Con_interessi, with POSITIVI
				// 2.
				String codice_campo_SS = "SS002025";
				String codice_campo = quadro + "001" +
							   CodiceAssistenza.saldoIrpefDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 2) importo2 (DD)
				codice_campo_SS = "SS002026";
				// Example: interest fields of 3.50 and 1.20 post 4.70 under SS002026.
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.saldoIrpefDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.saldoIrpefCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 3) importo3 (DD)
				codice_campo_SS = "SS002027";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.primaRataAccontoIrpefDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 4) importo4 (DD)
				codice_campo_SS = "SS002028";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.primaRataAccontoIrpefDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.primaRataAccontoIrpefCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 5) importo5 (DD)
				codice_campo_SS = "SS002029";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.addizionaleRegDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 6) importo6 (DD)
				codice_campo_SS = "SS002030";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.addizionaleRegDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.addizionaleRegCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 7) importo7 (DD)
				codice_campo_SS = "SS002031";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.saldoAddComDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 8) importo8 (DD)
				codice_campo_SS = "SS002032";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.saldoAddComDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.saldoAddComCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 9) importo9 (DD)
				codice_campo_SS = "SS002033";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.accontoAddComDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 10) importo10 (DD)
				codice_campo_SS = "SS002034";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.accontoAddComDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.accontoAddComCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 11) importo11 (DD)
				codice_campo_SS = "SS002035";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.secondaRataAccontoIrpefDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 12) importo12 (DD)
				codice_campo_SS = "SS002036";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.secondaRataAccontoIrpefDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.secondaRataAccontoIrpefCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 13) importo13 (DD)
				codice_campo_SS = "SS002037";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.accontoTassSeparataDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 14) importo14 (DD)
				codice_campo_SS = "SS002038";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.accontoTassSeparataDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.accontoTassSeparataCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 15) importo15 (DD)
				codice_campo_SS = "SS002039";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.impostaPremiProdDich_importoEffettTrattenuto.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 16) importo16 (DD)
				codice_campo_SS = "SS002040";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.impostaPremiProdDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.impostaPremiProdCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 17) importo17 (DD)
				codice_campo_SS = "SS002041";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.cedolareSeccaDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 18) importo18 (DD)
				codice_campo_SS = "SS002042";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.cedolareSeccaDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.cedolareSeccaCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 19) importo19 (DD)
				codice_campo_SS = "SS002043";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.primoAccontoCedolareSeccaDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 20) importo20 (DD)
				codice_campo_SS = "SS002044";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.primoAccontoCedolareSeccaDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.primoAccontoCedolareSeccaCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 21) importo21 (DD)
				codice_campo_SS = "SS002045";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.contributoSolidarietaDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 22) importo22 (DD)
				codice_campo_SS = "SS002046";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.contributoSolidarietaDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.contributoSolidarietaCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 23) importo23 (DD)
				codice_campo_SS = "SS002047";
				codice_campo = quadro + "001" +
							   CodiceAssistenza.secondoAccontoCedolareSeccaDich_importoEffettTrattenuto.value() + modulo;
				
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo);
				valori[TabellaRiassuntivi15.POSITIVI] = 1;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori( CFSostituto, codice_campo_SS, valori);
				valori = new double[TabellaRiassuntivi15.N_ELEM];
				// 24) importo24 (DD)
				codice_campo_SS = "SS002048";
				valori[TabellaRiassuntivi15.IMPORTO] = this.D(quadro + "001" +
						  CodiceAssistenza.secondoAccontoCedolareSeccaDich_interessi.value() + modulo) +
						  this.D(quadro + "001" +
						  CodiceAssistenza.secondoAccontoCedolareSeccaCon_interessi.value() + modulo);
				
				valori[TabellaRiassuntivi15.POSITIVI] = 2;
				valori[TabellaRiassuntivi15.NEGATIVI] = 0;
				valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
				riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

			}//end DD
		}
		
		// AU
		String quadro = "AU";
		// AU is handled outside the CFSostituto test, so it is posted whether or not DB and DD
		// were. Its rows are keyed by the AU header value, and "0" becomes an empty code as it
		// does for DA.
		int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);
		
		CFSostituto = this.S(quadro + "000000" + modulo);
		if (!this.S(quadro + "000000" + modulo).equals("0")) {
			CFSostituto = this.S(quadro + "000000" + modulo);
		} else {
			CFSostituto = "";
		}
		
		if (dich.esisteQuadroModulo(quadro,modulo)) {
			// For each of the nine columns, every row posts column indcol + 26 minus column indcol
			// + 46 under SS003 followed by the column number. Example: for indcol 1, a row with
			// 500 in column 27 and 120 in column 47 posts 380 under SS003001, with POSITIVI and
			// NEGATIVI both 1.
			for (int indcol = 1; indcol <= 9; indcol++) {
				String codice_campo_SS = "SS003" + Util.formNum(3, indcol);
				
				for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
					valori = new double[TabellaRiassuntivi15.N_ELEM];
					String codice_campo = quadro + Util.formNum(3, indriga) + 
								   Util.formNum(3, indcol + 26) + modulo;
					
					String codice_campo1 = quadro + Util.formNum(3, indriga) + 
										   Util.formNum(3, indcol + 46) + modulo;
					
					valori[TabellaRiassuntivi15.IMPORTO] = this.D(codice_campo) - this.D(codice_campo1);
					valori[TabellaRiassuntivi15.POSITIVI] = 1;
					valori[TabellaRiassuntivi15.NEGATIVI] = 1;
					valori[TabellaRiassuntivi15.TROVATO_SS] = 0;
					riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);							
				}
			}
		}			
	} // fine aggiornaRiassuntivi
	
		
	/**
	 * Settles the whole return and returns the rc merged through Util.aggRc. It reloads
	 * prot_telem, prog_dic_telem and codFiscDichiarante, sets controlli when the current system is
	 * 1, and clears ASSISTENZA. It returns 0 without any work when dich is empty or tipoFornitore
	 * is 7 or 8.
	 */
	public int liquida() {
	int rc = 0;
	String modulo = "";
	int numMinMod = 0, numMaxMod = 0;

	this.prot_telem = this.BL(85);
	this.prog_dic_telem = this.BL(86);
	this.codFiscDichiarante = BS(2).trim();
	this.controlli = (d.getInf().currentSystem == 1);
	
	d.getInf().ASSISTENZA = false;
	
	if (this.dich.size() == 0) return rc;

	if (this.tipoFornitore == 7
		|| this.tipoFornitore == 8) {
		return rc;
	} else {
		numMinMod = this.dich.firstModulo();
		numMaxMod = this.dich.maxModuli();
	}

	boolean non_parziale = false;
	// non_parziale is true only when AI(7), AI(8), BL(85) and BL(86) are all zero. It gates
	// per-module SS settlement, the final SX certificate check and liquidaRecBSezFirma.
	if (AI(7) == 0 && AI(8) == 0 
		&& BL(85) == 0 && BL(86) == 0) non_parziale = true; 
		
	// sostPNF needs both a declarant code that Util.isNumericoAssoluto accepts and a non-blank
	// BS(15) after trim. It reaches QuadroDBtfr through liquidaDBTfr.
	if (Util.isNumericoAssoluto(this.codFiscDichiarante) && !this.BS(15).trim().equals(""))
		sostPNF = true;
	else sostPNF = false;
	
	// liquidaTRecB runs once, before any module, and only when the current system is 6.
	if (d.getInf().currentSystem == 6) 
		rc = Util.aggRc(rc,liquidaTRecB(true, true));

	// Liquida i quadri del modulo
	boolean SSliquidato = false;
	for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
		
		modulo = Util.formNum(8,indmod);
		// aggiorna_riassuntivi runs for each module before any quadro of that module is settled.
		// This matters because liquidaSS below builds its component with this.riassuntivi.
		boolean esisteDA = dich.esisteQuadroModulo("DA",modulo);
		boolean esisteDB = dich.esisteQuadroModulo("DB",modulo);
		boolean esisteDC = dich.esisteQuadroModulo("DC",modulo);
		boolean esisteDD = dich.esisteQuadroModulo("DD",modulo);
		// DB, DC and DD together count as employment data. If any of them is present without DA in
		// the same module, code 6013 is raised with codGravConferma, and DA is still settled.
		boolean esisteLavDip = esisteDB || esisteDC || esisteDD;
		
		// Aggiornamento riassuntivi
		aggiorna_riassuntivi(modulo); 
		
		if (!esisteDA && esisteLavDip)
			rc = d.DIA(rc,this.codGravConferma,this.codFiscDichiarante,"6013","DA","","");		
			
		// DA
		if (esisteDA || esisteLavDip)	
			rc = Util.aggRc(rc,this.liquidaDA(modulo));
		
		// DB
		if (esisteDB) {
			// The three DB components run in this order. A QuadroSX77S built for this module then
			// sums its SX figures via sommaSX; this object is separate from the one liquidaSX
			// creates later.
			rc = Util.aggRc(rc,this.liquidaDBFiscali(modulo));
			rc = Util.aggRc(rc,this.liquidaDBTfr(modulo));
			rc = Util.aggRc(rc,this.liquidaDBAnnotazioniFamiliariBassoreddito(modulo));
			QuadroSX77S quadroSX77S = new QuadroSX77S( 
				codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, 
				codGravConferma, d, this.assistenza, this.controlli, this.codErrore, TIPO_MODELLO, this.tipoFornitore,
				this);
			quadroSX77S.sommaSX(modulo);			
		} 
		
		// DC
		if (esisteDC)
			rc = Util.aggRc(rc,liquidaDC(modulo));
		// DD
		if (esisteDD)
			rc = Util.aggRc(rc,liquidaDD(modulo));
		
		if (dich.esisteQuadroModulo("AU",modulo))
			rc = Util.aggRc(rc,liquidaAU(modulo));
		
		if (dich.esisteQuadroModulo("ST",modulo))
			rc = Util.aggRc(rc,liquidaST(modulo));
		
		if (dich.esisteQuadroModulo("SV",modulo))
			rc = Util.aggRc(rc,liquidaSV(modulo));
		
		// QuadroTT77S sums ST and SV whenever either is present, after liquidaST and liquidaSV for
		// this module have both run.
		if (dich.esisteQuadroModulo("ST",modulo) 
			|| dich.esisteQuadroModulo("SV",modulo)) {
			QuadroTT77S quadroTT77S = new QuadroTT77S(this.codFiscDichiarante, 
					codGravDatiIncoerenti, dich, recordA, recordB, 
					codGravConferma, d, assistenza, controlli, codErrore, 
					this.tipoFornitore, this);
			quadroTT77S.sommaSTSV(modulo);
		}
			
		if (dich.esisteQuadroModulo("SY",modulo))
			rc = Util.aggRc(rc, liquidaSY(modulo));
	
		// SS
		if (!esisteDA && !esisteLavDip && 
				!dich.esisteQuadro("AU") && !dich.esisteQuadro("SV") 
				&& !dich.esisteQuadro("ST") 
				&& ! dich.esisteQuadro("SX") && !dich.esisteQuadro("SY")) {
			// SS is settled per module only when the module has no DA or employment quadro and the
			// whole return has no AU, SV, ST, SX or SY. Those five are tested on the whole
			// declaration, not on the module. In a partial return SS is not settled; prospSS is
			// set to 1 when any SS quadro exists.
			if (non_parziale) {
				rc = Util.aggRc(rc, liquidaSS(modulo));
				SSliquidato = true; 
			} else if (dich.esisteQuadro("SS")){
				varGlob.scriviImporto("prospSS",1);
			}
		}	
	
		// SX
		if ( dich.esisteQuadroModulo("SX",modulo)) {
			// liquidaSX runs after the SS step and after the SX summing done in the DB branch. It
			// passes the codiceComuneSX table that stays on the instance across modules.
			rc = Util.aggRc(rc, this.liquidaSX(modulo));
		}
	
	}//end for cicle
	
	// This block runs after the loop only if the declaration's lastModulo flag is set. Otherwise
	// no SX, TT or signature check runs, and rc holds only the per-module results.
	if (((Dichiarazione77S15)this.dich).lastModulo) {
		// Controllo sull'ultimo quadro SX con riferimento alle ritenute su certificazioni
		if (non_parziale
			&& ((BI(75) != 2)
				&& ((BI(79) != 0) || (BI(80) != 0))) || ((BI(81) != 0) || (BI(82)!= 0))){
			// Runs when non_parziale holds together with BI(75) not 2 and either BI(79) or BI(80)
			// nonzero. It also runs whenever BI(81) or BI(82) is nonzero, because the last || sits
			// outside the non_parziale conjunction.
			QuadroSX77S quadroSX77S = new QuadroSX77S( 
				codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, 
				codGravConferma, d, this.assistenza, this.controlli, this.codErrore, TIPO_MODELLO, this.tipoFornitore,
				this);
				rc = Util.aggRc(rc, quadroSX77S.controlloSX_certificazioni());
		}
		//--- tra quadro SX e TT
		if (BI(10) == 0) {
			// The cross check between SX and the ST and SV quadri runs only when BI(10) is 0.
			QuadroTT77S quadroTT77S = new QuadroTT77S(this.codFiscDichiarante, codGravDatiIncoerenti, 
				dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore,
				this.tipoFornitore, this);
			rc = Util.aggRc(rc, quadroTT77S.controlloSX_SVST());
		}
			
		// scrive il recordB nella sezione firma
		SX_credito_famiglie_recup = 0;
		// These accumulators, the two SX_ credits and the inherited SX_4_5, SX_38_1, SX_39_1,
		// SX_40_2, ammontare_scomputo and numeroAmmontareScomputo, are set to zero right before
		// liquidaRecBSezFirma runs.
		SX_credito_locazioni_recup = 0;
		SX_4_5 = 0;
		SX_38_1 = 0;
		SX_39_1 = 0;
		SX_40_2 = 0;
		ammontare_scomputo = 0;
		numeroAmmontareScomputo= 0;
		// SSliquidato tells the signature check whether SS was already settled inside the loop.
		rc = Util.aggRc(rc,liquidaRecBSezFirma(SSliquidato, non_parziale));
	}
	
	return rc;
}

	
	/**
	 * Liquida il singolo quadro del modulo indicato in modalita' assistenza.
	 * @param quadro
	 * @param modulo
	 */
	public void liquidaAssistenza(String quadro, String modulo) {
		
		// d receives a new Inf. The next lines read currentSystem back through d.getInf(), and
		// assistenza is true when that value is 0 or 3.
		d.setInf(new Inf());
		
		this.assistenza = d.getInf().currentSystem == 0 
		|| d.getInf().currentSystem == 3;

		d.getInf().ASSISTENZA = true; 
		this.codFiscDichiarante = BS(2).trim();
		// Severity codes are fixed here: CODWARNING is 4, codGravDatiIncoerenti is 16, and
		// codGravConferma is 8 when flagConferma is set and 14 otherwise. liquida does not set any
		// of them.
		CODWARNING = 4;
		codGravDatiIncoerenti = 16;
		codGravConferma = flagConferma ?
		8 :
		14;
		
		if (Util.isNumericoAssoluto(this.codFiscDichiarante) && !this.BS(15).trim().equals(""))
			sostPNF = true;
		else sostPNF = false;

		// Each branch settles one quadro only when its name matches and, except for AN, SS and TT,
		// the quadro exists in the given module. Return codes are not kept, so this method reports
		// nothing back.
		if (quadro.equals("AN"))
			this.liquidaTRecBAssistenza();
		
		if (quadro.equals("DA") && dich.esisteQuadroModulo("DA", modulo)) {
			this.liquidaDA(modulo);
		}
		
		if ((quadro.equals("DB")) && (
		dich.esisteQuadroModulo("DB", modulo))) {
			this.liquidaDBFiscali(modulo);
			this.liquidaDBTfr(modulo);
			this.liquidaDBAnnotazioniFamiliariBassoreddito(modulo);
		}
		
		if (quadro.equals("DC") && dich.esisteQuadroModulo("DC", modulo)) {
			this.liquidaDC(modulo);
		}
		
		if (quadro.equals("DD") && dich.esisteQuadroModulo("DD", modulo)){
			this.liquidaDD(modulo);
		}
		
		if (quadro.equals("AU") && dich.esisteQuadroModulo("AU", modulo)) {
			this.liquidaAU(modulo);
		}
		
		if (quadro.equals("ST") && dich.esisteQuadroModulo("ST", modulo)) {
			this.liquidaST(modulo);
		}
		
		if (quadro.equals("SV") && dich.esisteQuadroModulo("SV", modulo)){
			this.liquidaSV(modulo);
		}
		
		if (quadro.equals("SX") && dich.esisteQuadroModulo("SX", modulo)){
			this.liquidaSX(modulo);
		}
		
		if (quadro.equals("SY") && dich.esisteQuadroModulo("SY", modulo))
		{
			this.liquidaSY(modulo);
		}
		
		// SS and TT ignore modulo: both rebuild riassuntivi from every module through
		// liquidaSSAssistenza.
		if (quadro.equals("SS")) {
			this.liquidaSSAssistenza();
		}
		
		if (quadro.equals("TT")){
			this.liquidaTT();
		}
	}
	
	/**
	 * Each helper builds a new component from the shared state (severity codes, dich, recordA,
	 * recordB, d, flags, cfDip, numMaxRighi) and returns its liquidaComponente result. Nothing is
	 * cached between calls.
	 */
	private int liquidaAU(String modulo) {
		QuadroAU quadroAU = new QuadroAU(codFiscDichiarante, codGravDatiIncoerenti, dich, 
    			recordA, recordB, codGravConferma, d, this.assistenza, this.controlli, 
    			codErrore,cfDip,numMaxRighi);
		// AU, DA, SS, SX and SY receive varGlob, the store that liquidaRecBSezFirma reads its
		// prosp and certificate values from. The DB and DC helpers do not receive it.
		return quadroAU.liquidaComponente(modulo,varGlob);
	}

	  private int liquidaDA(String modulo){
		
	  	QuadroDA quadroDA = new QuadroDA(codFiscDichiarante, codGravDatiIncoerenti, dich, 
	  			recordA, recordB, codGravConferma, d, this.assistenza, this.controlli, 
	  			codErrore,cfDip,numMaxRighi);
	  	return quadroDA.liquidaComponente(modulo,varGlob); 
	}

	private int liquidaDBFiscali(String modulo){		
		 QuadroDBFiscali quadroDBfiscali = new QuadroDBFiscali(codFiscDichiarante, codGravDatiIncoerenti, dich, 
    			recordA, recordB, codGravConferma, d, this.assistenza, this.controlli, 
    			codErrore,cfDip,numMaxRighi);
		 return quadroDBfiscali.liquidaComponente(modulo);
	}

	private int liquidaDBTfr(String modulo) {
		QuadroDBtfr quadroDBtfr = new QuadroDBtfr(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, this.assistenza, this.controlli,
				codErrore, cfDip, numMaxRighi, sostPNF);
		// Only the TFR component receives sostPNF, so sostPNF must be set before this call.
		// liquida and liquidaAssistenza both set it first.
		return quadroDBtfr.liquidaComponente(modulo);
	}

	private int liquidaDBAnnotazioniFamiliariBassoreddito(String modulo) {

		QuadroDBFamiliariBassoReddito quadroDBfamiliari = new QuadroDBFamiliariBassoReddito(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d, this.assistenza, this.controlli,
				codErrore, cfDip, numMaxRighi);

		return quadroDBfamiliari.liquidaComponente(modulo);

	}

	private int liquidaDC(String modulo) {
		
		QuadroDC quadroDC = new QuadroDC(codFiscDichiarante, codGravDatiIncoerenti, dich, 
    			recordA, recordB, codGravConferma, d, this.assistenza, this.controlli, 
    			codErrore,cfDip,numMaxRighi);
		return quadroDC.liquidaComponente(modulo);
		
	}

	private int liquidaDD(String modulo) {
		// DD follows another pattern. One ContenutoDocumento over recordB and dich is shared by
		// QuadroDD and by a LiquidaQuadroDD for this module, which must be added before liquida()
		// runs. The result is then read back from d.restituisciRC().
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		QuadroDD quadroDD = new QuadroDD(d, doc, "DD");
		LiquidaQuadroDD liquidazioneDD = new LiquidaQuadroDD(d, doc, quadroDD.getQuadro(),modulo);
		
		quadroDD.aggiungi(liquidazioneDD);
		quadroDD.liquida();
		int rc = d.restituisciRC();
		
		return rc;
	}
	
	/**
	 * Controlli del recordB nella sezione firma (quadri SS, ST, SV, SX, SY e certificazioni).
	 */
	private int liquidaRecBSezFirma(boolean SSliquidato, boolean non_parziale) {
	int rc = 0;
	// SS for module 00000001 is settled here when the loop did not settle it, the return is
	// complete, and AI(7) equals AI(8).
	if (!SSliquidato && non_parziale && AI(7) == AI(8))
		rc = Util.aggRc(rc,liquidaSS("00000001"));

	// Controllo quadri SS, ST, SV, SX, SY e TT
	
	double prospSS = varGlob.ricavaImporto("prospSS");
	// liquida writes prospSS as 1 for partial returns that contain SS. The two certificate totals
	// are compared with the declared counts below.
	double prospST = varGlob.ricavaImporto("prospST");
	double prospSX = varGlob.ricavaImporto("prospSX");
	double prospSV = varGlob.ricavaImporto("prospSV");
	double prospSY = varGlob.ricavaImporto("prospSY");
	double numCertDip = varGlob.ricavaImporto("numCertLavoroDipendente");
	double numCertAut = varGlob.ricavaImporto("numCertLavoroAutonomo");

	int SS=0,ST=0,SV=0,SX=0,SY=0;
	long LavDip=0, LavAut=0;
	// A zero BI(94) yields only a CODWARNING diagnostic 1016 on field XXB94.
	if (BI(94) == 0) {
		rc = d.DIA(rc,CODWARNING,this.codFiscDichiarante,"1016","XXB94","","");
	}

	// Controllo tipo dichiarazione
	rc = Util.aggRc(rc,verificaTipoDichiarazione());
	
	// These are the full-return flags 78 to 82 and counts 76 and 77. The partial-return block uses
	// 87 to 93 for the same checks.
	SS = BI(78);
	ST = BI(79);
	SV = BI(80);
	SX = BI(81);
	SY = BI(82);
	LavDip = BI(76);
	LavAut = BI(77);

	// Complete return: each flag is checked in both directions against its prosp value. Example:
	// SS = 1 with prospSS 0 gives 1321, and SS = 0 with prospSS 1 gives 1322. ST, SV and SY use
	// 6102 and 6103, SX uses 6186 and 6187. Certificate counts must equal the totals exactly, or
	// 6104 or 6105 reports both numbers.
	if (AI(7) == 0 && AI(8) == 0 && BL(85) == 0 && BL(86) == 0) {
		if (SS == 1 && prospSS == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante ,"1321","XXB78",SS,"");
		}
		if (SS == 0 && prospSS == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1322","XXB78",SS,"");
		}
		if (ST == 1 && prospST == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6102","XXB79",ST,"");
		}
		if (ST == 0 && prospST == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6103","XXB79",ST,"");
		}
		if (SV == 1 && prospSV == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6102","XXB80",SV,"");
		}
		if (SV == 0 && prospSV == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6103","XXB80",SV,"");
		}
		if (SX == 1 && prospSX == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6186","XXB81",SX,"");
		}
		if (SX == 0 && prospSX == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6187","XXB81",SX,"");
		}
		if (SY == 1 && prospSY == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6102","XXB82",SY,"");
		}
		if (SY == 0 && prospSY == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6103","XXB82",SY,"");
		}
		if (LavDip != numCertDip) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6104","XXB76",LavDip,numCertDip );
		}
		if (LavAut != numCertAut) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6105","XXB77",LavAut,numCertAut );
		}
	}

	// Runs for a partial return or one where AI(7) and AI(8) are both nonzero, and applies the
	// same checks to BI(87) to BI(91) and to BL(92) and BL(93). When exactly one of AI(7) and
	// AI(8) is nonzero and BL(85) and BL(86) are zero, neither this block nor the previous one
	// runs.
	if ((AI(7) != 0 && AI(8) != 0 
			|| BL(85) != 0 || BL(86) != 0)) {
		int B87,B88,B89,B90,B91;
		long B92,B93;
		B87 = BI(87);
		if (B87 == 1 && prospSS == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,this.codFiscDichiarante,"6102","XXB87",B87,"");
		}
		if (B87 == 0 && prospSS == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti,this.codFiscDichiarante,"6103","XXB87",B87,"");
		}

		B88 = BI(88);
		if (B88 == 1 && prospST == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6102","XXB88",B88,"");
		}
		if (B88 == 0 && prospST == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6103","XXB88",B88,"");
		}

		B89 = BI(89);
	 	if (B89 == 1 && prospSV == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6102","XXB89",B89,"");
		}
		if (B89 == 0 && prospSV == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6103","XXB89",B89,"");
		}

		B90 = BI(90);
		if (B90 == 1 && prospSX == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6102","XXB90",B90,"");
		}
		if (B90 == 0 && prospSX == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6103","XXB90",B90,"");
		}

		B91 = BI(91);
		if (B91 == 1 && prospSY == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6102","XXB91",B91,"");
		}
		if (B91 == 0 && prospSY == 1) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6103","XXB91",B91,"");
		}

		B92 = BL(92);
		if (B92 != numCertDip) {
			rc = d.DIA(rc,codGravDatiIncoerenti, this.codFiscDichiarante,"6104","XXB92",B92,numCertDip );
		}

		B93 = BL(93);
		if (B93 != numCertAut) {
			rc = d.DIA(rc,codGravDatiIncoerenti,this.codFiscDichiarante, "6105","XXB93",B93,numCertAut );
		}


		//--- Controllo sulla presenza del campo 110
		if (!(BI(75) == 2) && AI(7) == 1 && BI(110) == 0 &&
			BI(88) == 0 && BI(89) == 0){
			// 6311 is raised when BI(75) is not 2, AI(7) is 1, and BI(110), BI(88) and BI(89) are
			// all zero.
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6311","XXB110",BI(110),"");
		}

	}
	
	
	if (AI(7) == 0 && AI(8) == 0
	 && BL(85) == 0 && BL(86) == 0 
	 && Util.esisteAlmenoUnCampo(recordB,87,93)){
		// A complete return must not fill any of fields 87 to 93. When Util.esisteAlmenoUnCampo on
		// recordB is true for that range, 6101 is raised on the whole record.
		rc = d.DIA(rc,this.codGravDatiIncoerenti,this.codFiscDichiarante,"6101","XXB","","");
	}
	
	if (AI(7) != 0 && AI(8) != 0
	 && AI(7)!=1 && AI(8)!=0) {
		
		// Reached when AI(7) and AI(8) are both nonzero and AI(7) is not 1, for example AI(7) = 2
		// and AI(8) = 1. Each of ST, SV and SX whose prosp value is 1 then yields a CODWARNING
		// 6458.
		if (prospST == 1)
		rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"6458","ST","","");
		if (prospSV == 1)
		rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"6458","SV","","");
		if (prospSX == 1)
		rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"6458","SX","","");
		
		}

	return rc;
}

	/**
	 * Controlli di coerenza sul tipo di dichiarazione del recordB.
	 */
	private int verificaTipoDichiarazione(){
		// Each rule ties a value of BI(75) or BI(110) to fields that must be zero or filled. When
		// controlli is true (liquida sets it when the current system is 1), the rule raises a
		// field-level code on an XXB tag; otherwise it raises a TT-level code. Example: BI(75) = 2
		// with BI(79) = 1 gives 6296 on XXB79 with value 1 under controlli, and 6303 on TT without
		// it.
		int rc=0;

		if (BI(75) == 4
				 && BI(76) != 0){
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6294","XXB76",BI(76),"");
				else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6301","TT","","");
		}			

		if (BI(75) == 3
		 && BI(77) != 0){
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6295","XXB77",BI(77),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6302","TT","","");
		}

		if (BI(75) == 2 
				&& BI(79) != 0){
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6296","XXB79",BI(79),"");
			else 
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6303","TT","","");
		}

		// A BI(110) of 1 or 2 forbids nonzero BI(79), BI(80), BI(88) and BI(89), raising 6291 or
		// 6307. Only the value 1 forbids BI(81) and BI(90), raising 6292 or 6308.
		if ((BI(110) == 1 || BI(110) == 2) && BI(79) != 0)
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6291","XXB79",BI(79),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6307","TT","","");
		}

		if (BI(75) == 2 
				&& BI(80) != 0){
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6296","XXB80",BI(80),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6303","TT","","");
		}

		if ((BI(110) == 1 || BI(110) == 2) && BI(80) != 0)
		{ 		
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6291","XXB80",BI(80),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6307","TT","","");
		}

		if (BI(75) == 2 
			&& BI(81) != 0 )
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6296","XXB81",BI(81),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6303","TT","","");
		}

		if (BI(110) == 1 && BI(81) != 0)
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6292","XXB81",BI(81),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6308","TT","","");
		}

		if (BI(75) == 2 
			&& BI(83) != 0)
		{
				// BI(83) under BI(75) = 2 has no controlli split: 6296 on XXB83 is raised either
				// way.
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6296","XXB83",BI(83),"");
		}

		// BS(84) must be non-blank after trim exactly when BI(75) is 3 or 4. A blank value there
		// gives 6304. A filled value for any other type gives 1300 with the value under controlli,
		// or 6306 otherwise.
		if (((BI(75) == 3) 
			|| (BI(75) == 4)) 
				&& (BS(84).trim().length() == 0)){
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6304","XXB84","","");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6304","XXB84","","");
		}

		if (!((BI(75) == 3) 
				|| (BI(75) == 4)) 
				&& !(BS(84).trim().length() == 0))
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1300","XXB84",BS(84),"");
			else 
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6306","XXB84","","");
		}

		if ((BI(110) == 1 || BI(110) == 2) && BI(88) != 0)
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6291","XXB88",BI(88),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6307","TT","","");
		}

		if ((BI(110) == 1 || BI(110) == 2) && BI(89) != 0)
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6291","XXB89",BI(89),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6307","TT","","");
		}

		if ((BI(110) == 1) && BI(90) != 0) 
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6292","XXB90",BI(90),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6308","TT","","");
		}

		// Rules 6459 to 6462 require a certificate count. Type 1 with any of fields 78 to 80
		// present cannot have both counts zero, and type 2 cannot have both zero under any
		// condition. Type 3 needs BI(76), and type 4 needs BI(77), when fields 78 to 80 are
		// present.
		if (BI(75) == 1
			&& Util.esisteAlmenoUnCampo(recordB,78,80) 
			&& BI(76) == 0 && BI(77) == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6459","XXB76",BI(76),"");		
		}
		
		if (BI(75) == 2 
			&& BI(76) == 0 && BI(77) == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6460","XXB76",BI(76),"");		
		}
		
		if (BI(75) == 3
			&& Util.esisteAlmenoUnCampo(recordB,78,80) && BI(76) == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante,"6461","XXB76",BI(76),"");		
		}
		
		if (BI(75) == 4
			&& Util.esisteAlmenoUnCampo(recordB,78,80) && BI(77) == 0) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6462","XXB77",BI(77),"");		
		}
		
		// When BI(75) is not 2 and BI(110), BI(79) and BI(80) are all zero, 6293 on XXB110 or 6298
		// on TT is raised.
		if (!(BI(75) == 2) && BI(110) == 0 && BI(79) == 0 && BI(80) == 0)
		{
			if (controlli)
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6293","XXB110",BI(110),"");
			else
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6298","TT","","");
		}
		return rc;
	}
	
	private int liquidaSS(String modulo) {
		// QuadroSS77S is given this.riassuntivi, so aggiorna_riassuntivi must already have run for
		// the relevant modules. liquida and liquidaSSAssistenza both call in that order.
		QuadroSS77S quadroSS77S = new QuadroSS77S(
				codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, 
				recordB, codGravConferma, d, this.assistenza, this.controlli, this.codErrore,
				this.cfDip,this.numMaxRighi,this.riassuntivi);
		return quadroSS77S.liquidaComponente(modulo,varGlob); 
	}
	
	protected int liquidaSX(String modulo) {
		QuadroSX77S quadroSX77S = new QuadroSX77S(
    			codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, 
    			d, assistenza, controlli, codErrore, TIPO_MODELLO, tipoFornitore, 
    			this);
		// The table is created on first use and then kept on the instance. Every later liquidaSX
		// call, across modules and in assistance mode, passes this same codiceComuneSX together
		// with sommaSX.
		if (this.codiceComuneSX == null)
			codiceComuneSX = new Hashtable<>();
		
    		return quadroSX77S.liquidaComponente(modulo, 
    				varGlob, codiceComuneSX, sommaSX);
	}

	private int liquidaSY(String modulo) {
		QuadroSY quadroSY = new QuadroSY(codFiscDichiarante, codGravDatiIncoerenti, dich, 
    			recordA, recordB, codGravConferma, d, this.assistenza, this.controlli, 
    			codErrore,cfDip,numMaxRighi);
		return quadroSY.liquidaComponente(modulo, varGlob);
	}

	//(assistenza)
	protected int liquidaTT() {
		// SS is settled first through liquidaSSAssistenza. QuadroTT77S then works from sommaSX,
		// and the codes from verificaTipoDichiarazione are merged in with Util.aggRc.
		this.liquidaSSAssistenza();
		QuadroTT77S quadroTT77S = new QuadroTT77S(codFiscDichiarante, codGravDatiIncoerenti, 
    			dich, recordA, recordB, codGravConferma, d, this.assistenza, this.controlli, 
    			codErrore,tipoFornitore,this);
		int rc = quadroTT77S.liquidaComponente(this.sommaSX);
		return Util.aggRc(rc, verificaTipoDichiarazione());	
		
	}
	
				 // (assistenza) Liquida TRecB
				 public int liquidaTRecBAssistenza() {
				 		// After the superclass checks, applies the BS(84) rule of
				 		// verificaTipoDichiarazione for assistance mode. Type 3 or 4 needs a
				 		// non-blank value (6304 either way), and any other type needs it blank
				 		// (1300 or 6306).
				 		int rc = super.liquidaTRecBAssistenza();
				 		if (((BI(75) == 3) 
				 				|| (BI(75) == 4)) 
								&& (BS(84).trim().length() == 0)){
							if (controlli)
								rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6304","XXB84","","");
							else
								rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6304","XXB84","","");
						}

						if (!((BI(75) == 3) 
								|| (BI(75) == 4)) 
								&& !(BS(84).trim().length() == 0))
						{
							if (controlli)
								rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1300","XXB84",BS(84),"");
							else 
								rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6306","XXB84","","");
						}
						return rc;

	}
	
	
		private int liquidaSSAssistenza() 
			{	
			int rc = 0;
			// The table is replaced before it is filled again, so it holds only what this call
			// posts. Modules 1 to dich.maxModuli() are posted first, then SS modules 1 to
			// dich.maxModuliDaQuadro("SS") are settled. The caller receives 0 whatever liquidaSS
			// returns.
			riassuntivi = new TabellaRiassuntivi15();
			for (int i = 1; i <= dich.maxModuli() ; i++) 
	                aggiorna_riassuntivi(Util.formNum(8, i));
				for (int i = 1; i <= dich.maxModuliDaQuadro("SS"); i++) {
					this.liquidaSS(Util.formNum(8,i));
				}
				return rc;

			}
		
		public void impostaNumeroCertificazioni(String maxCertDip,String maxCertAut)
		{
			// Writes the two certificate counts into TT row 001, columns 001 and 002, of module
			// 00000001. It then writes a 1 or 0 presence flag for each quadro in TT row 002: ST in
			// column 001, SV in 002, SX in 003, SS in 004 and SY in 005.
			dich.scriviValoreCampo("TT00100100000001",maxCertDip);
			dich.scriviValoreCampo("TT00100200000001",maxCertAut);
			
			if (dich.esisteQuadro("ST") == true)
				dich.scriviValoreCampo("TT00200100000001",1d);
			else dich.scriviValoreCampo("TT00200100000001",0d);
			
			if (dich.esisteQuadro("SV") == true)
				dich.scriviValoreCampo("TT00200200000001",1d);
			else dich.scriviValoreCampo("TT00200200000001",0d);
			
			if (dich.esisteQuadro("SX") == true)
				dich.scriviValoreCampo("TT00200300000001",1d);
			else dich.scriviValoreCampo("TT00200300000001",0d);
			
			if (dich.esisteQuadro("SY") == true)
				dich.scriviValoreCampo("TT00200500000001",1d);
			else dich.scriviValoreCampo("TT00200500000001",0d);
			
			if (dich.esisteQuadro("SS") == true)
				dich.scriviValoreCampo("TT00200400000001",1d);
			else dich.scriviValoreCampo("TT00200400000001",0d);
		}
	
		
		public double getCreditoFamiglieRecup() {
			return credito_famiglie_recup;
		}

		public void setCreditoFamiglieRecup(double credito_famiglie_recup) {
			this.credito_famiglie_recup = credito_famiglie_recup;
		}

		public double getNumeroCreditoFamiglieRecup() {
			return numeroCreditoFamiglieRecup;
		}

		public void setNumeroCreditoFamiglieRecup(double numeroCreditoFamiglieRecup) {
			this.numeroCreditoFamiglieRecup = numeroCreditoFamiglieRecup;
		}

		/**
		 * The two SX_ values behind these accessors are the ones liquida sets to zero before
		 * liquidaRecBSezFirma. The other credit fields keep whatever was last set through their
		 * setters.
		 */
		public double getSXcreditoFamiglieRecup() {
			return SX_credito_famiglie_recup;
		}

		public void setSXcreditoFamiglieRecup(double sX_credito_famiglie_recup) {
			SX_credito_famiglie_recup = sX_credito_famiglie_recup;
		}

		public double getCreditoLocazioniRecup() {
			return credito_locazioni_recup;
		}

		public void setCreditoLocazioniRecup(double credito_locazioni_recup) {
			this.credito_locazioni_recup = credito_locazioni_recup;
		}

		public double getNumeroCreditoLocazioniRecup() {
			return numeroCreditoLocazioniRecup;
		}

		public void setNumeroCreditoLocazioniRecup(
				double numeroCreditoLocazioniRecup) {
			this.numeroCreditoLocazioniRecup = numeroCreditoLocazioniRecup;
		}

		public double getSXCreditoLocazioniRecup() {
			return SX_credito_locazioni_recup;
		}

		public void setSXCreditoLocazioniRecup(double sX_credito_locazioni_recup) {
			SX_credito_locazioni_recup = sX_credito_locazioni_recup;
		}

}
