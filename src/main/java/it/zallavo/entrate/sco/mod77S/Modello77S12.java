/*
 * Checks a declaration split into numbered modules. liquida walks every module, runs the quadro
 * checks that apply (DA, DB, DC, DD, AU, ST, SV, SY, SX, SS) and folds their return codes with
 * Util.aggRc; liquidaAssistenza runs the same checks one quadro of one module at a time. Every
 * failed rule goes to d.DIA with its code. aggiorna_riassuntivi stores per-column totals in
 * riassuntivi, which liquidaSS later compares with the declared SS fields. sommaSX adds up DB
 * credits that controlloSX_certificazioni matches against SX. Instance fields such as cfDip,
 * numMaxRighi and the TFR flags carry state from a check to the helpers it calls, so the order of
 * calls matters.
 */
package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi12;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.mod77S2012.LiquidaQuadroDD;
import it.zallavo.entrate.sco.mod77S2012.QuadroDD;

/**
 * Overrides liquida, liquidaAssistenza, liquidaTRecZ and the SX, TT and record B assistance hooks
 * of Modello77012. Most helpers are private, and many read fields that an earlier helper set for
 * the same module or row instead of taking parameters.
 */
public class Modello77S12 extends Modello77012
{
	/**
	 * Public index constants numbered 2 to 7 in the order E to J. No method of this class refers
	 * to them, so any reader is outside this class and the values must not be renumbered casually.
	 */
	public static final int CTR_E_INDEX = 2;
	public static final int CTR_F_INDEX = 3;
	public static final int CTR_G_INDEX = 4;
	public static final int CTR_H_INDEX = 5;
	public static final int CTR_I_INDEX = 6;
	public static final int CTR_J_INDEX = 7;

	/**
	 * Employee fiscal code that liquidaDA takes from DA001001, with "0" turned into an empty
	 * string. The DB, DC and TFR checks pass it as the last argument of d.DIA, so liquidaDA must
	 * run first within a module. liquida ensures this; liquidaAssistenza does not, and there the
	 * code left by the last DA checked is used.
	 */
	private String cfDip = "";

	/**
	 * liquidaDC recomputes these flags per module from row 001 through esistenzaTuttiCampi(...,
	 * false) on each column group. liquidaDCInps, liquidaDCInpdapBlok and liquidaDCInailBlok each
	 * raise their row-1 message while the flag is true and then clear it, so the message appears
	 * at most once per module however many rows hold that group.
	 */
	boolean mancaRigo1INPS;
	boolean mancaRigo1INPDAP;
	boolean mancaRigo1TFR;
	boolean mancaRigo1INAIL;

	/**
	 * Row count shared between methods. liquidaDA sets it to the DA row count and liquidaDBFiscali
	 * to the DB row count. esisteCFFamiliari reads it, so it depends on liquidaDBFiscali having
	 * set it earlier in the same call. aggiorna_riassuntivi, liquidaDBTfr and liquidaAU declare
	 * locals with the same name, which leave this field alone.
	 */
	int numMaxRighi = 0;

	/**
	 * Rebuilt at the start of every liquidaDBFiscali call. It collects the 209 and 210 amounts of
	 * each DB row under the single key DB001204 with an empty CF, so the end of that method can
	 * compare them with DB001204 plus DB001205 through restituisciLimitiTroncamento.
	 */
	protected TabellaRiassuntivi12 sommaDB205_204;

    /* variabili per congloabre valori lodo certificazioni */
	private long credito_famiglie_recup = 0L;
	/**
	 * Accumulators for the DB credit against SX comparison. credito_* add up the positive DB001106
	 * and DB001112 values of every module in sommaSX, and numero* count how many values were
	 * added, which serves as the term count for the truncation limits. SX_* hold the module-1
	 * SX038002 and SX039002 values loaded by inizializzaSommeSX or controlloRimborsoAssistenza.
	 */
	private long numeroCreditoFamiglieRecup = 0L;
	private long SX_credito_famiglie_recup = 0L;
	private long credito_locazioni_recup = 0L;
	private long numeroCreditoLocazioniRecup = 0L;
	private long SX_credito_locazioni_recup = 0L;

	//controlli e lavorazioni
	long prot_telem = BL(85);
	/** 
	   * Progressivo dichiarazione all'interno del file 
	   */
	long prog_dic_telem = BL(86);

	/**
	 * True when the current DB row carries annotation BE or BF in columns 601–650. liquidaDBTfr
	 * recomputes it for each row that enters its main TFR block and then uses it to waive the 401
	 * requirement.
	 */
	private boolean isRiscatto = false;
	/**
	 * True when field 464 of the current DB row is G, H or L. liquidaDBTfr sets it per row before
	 * calling the section helpers. liquidaDBTfrAl31_12_2000, liquidaDBTfrDal1_1_2001 and
	 * liquidaDBTfrRiepilogativi read it to relax or forbid fields for those titles.
	 */
	boolean isTitoloGHL = false;
	/**
	 * Row flags for the indemnity columns (A20–427) and the other-indemnity columns (428–432).
	 * liquidaDBTfr writes them for every row, and liquidaDBTfrIndennita checks each block only
	 * while its flag is set.
	 */
	boolean isIndennita = false;
	boolean isAltre = false;
	/**
	 * Row flags for the three prestazioni column groups. liquidaDBTfr sets them before the helpers
	 * run, and the helpers use them to decide which fields are mandatory. For example, 481 is
	 * required outright only when isPrestazioni31_12_2000 is false, and 500 is refused unless
	 * isPrestazioni1_1_2007 holds.
	 */
	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
	boolean isPrestazioni31_12_2000 = false;
	boolean isPrestazioni1_1_2007 = false;
	/**
	 * isDataNoMin2011 comes from comparing 01012011 with the row start date 414. It makes the
	 * amounts 426, 430, 440, 447, 451, 460, 465, 469, 475 and 483 draw code 6140. isDataMin1974
	 * requires field 415 to be present and compares the end date with 01011974.
	 */
	boolean isDataNoMin2011 = false;
	boolean isDataMin1974 = false;
	/**
	 * Start date (414) and end date (415) of the current DB row. They are kept as fields so the
	 * later date tests of the same row, such as the 418 and 492/493 rules, reuse the values read
	 * once.
	 */
	private String dataInizio = "";
	private String dataFine = "";
	/**
	 * Reset and recomputed inside liquidaDBFiscali for each module; it decides whether DB001142 is
	 * allowed.
	 */
	private boolean isRichAccert = false;
     
	/**
	 * Defaults to flagModSer false and isSemplificato true.
	 */
	public Modello77S12()
	{
		this(false, true);
	}

	/**
	 * Keeps flagModSer false and passes only the simplified flag.
	 */
	public Modello77S12(boolean isSemplificato)
	{
		this(false, isSemplificato);
	}

	/**
	 * Both flags go to the Modello77012 constructor unchanged; this class adds no construction
	 * work of its own.
	 */
	public Modello77S12(boolean flagModSer, boolean isSemplificato)
	{
		super(flagModSer, isSemplificato);
	}
	
	@Override
	public String getVersione()
	{
		//se aggiungete costanti, cambiate versione
		return "1.0.0";
	}
	
	// Confronta i contatori del record Z con i record effettivamente contati
	@Override
	public int liquidaTRecZ(int[] ctrRecords)
	{
		// Each mismatch below is folded into rc; a mismatch never stops the comparison, so all
		// eight pairs are always checked.
		int rc = 0;
		// Fixed all-Z value used as the fiscal-code argument of every message raised here, in
		// place of a declarant code.
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";

		// ZD(3) to ZD(10) are paired with ctrRecords[0] to ctrRecords[7], so the caller must pass
		// at least eight counts. For example, ZD(5)=12 with ctrRecords[2]=11 raises warning 1018
		// labelled XXZ05 and carries both numbers.
		if (ZD(3) != ctrRecords[0])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3), ctrRecords[0]);
		if (ZD(4) != ctrRecords[1])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4), ctrRecords[1]);

		if (ZD(5) != ctrRecords[2])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", ZD(5), ctrRecords[2]);
		if (ZD(6) != ctrRecords[3])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", ZD(6), ctrRecords[3]);
		
		if (ZD(7) != ctrRecords[4])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ07", ZD(7), ctrRecords[4]);
		if (ZD(8) != ctrRecords[5])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ08", ZD(8), ctrRecords[5]);

		if (ZD(9) != ctrRecords[6])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ09", ZD(9), ctrRecords[6]);
		if (ZD(10) != ctrRecords[7])
			rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ10", ZD(10), ctrRecords[7]);

		// rc is non-zero only if some counter disagreed; the severity is always CODWARNING.
		return rc;
	}


    /**
     * Adds this module's DB, DD and AU amounts to riassuntivi under SS002xxx and SS003xxx keys, so
     * that liquidaSS can compare the declared SS fields with them. Each entry carries IMPORTO, the
     * number of added terms (POSITIVI), the number of subtracted terms (NEGATIVI) and
     * TROVATO_SS=0; liquidaSS later sets TROVATO_SS to 1. DB and DD are totalled only when the
     * module's DA000000 is empty or "0", under the empty key. AU is totalled for every module
     * under the module's AU000000 code.
     */
    private void aggiorna_riassuntivi(String modulo){
        /* Variabili */
        String	codice_campo;
        // The first array is used for column 1. Every later entry allocates a fresh array, so no
        // call to aggiornaValori receives a buffer that was filled for an earlier column.
        long []	valori=new long[TabellaRiassuntivi12.N_ELEM]; /* valori */
        String	quadro;
        String	codice_campo_SS;
        Dichiarazione77S12 dichS;

        // Cast needed because maxRigaDaQuadroModulo is reached through Dichiarazione77S12.
        dichS=(Dichiarazione77S12)dich;

        String CFSostituto;
        // A DA000000 value of "0" counts as no code at all.
        if (!S("DA000000" + modulo).equals("0"))
            CFSostituto=S("DA000000" + modulo);
          else
            CFSostituto="";

       	// Only an empty code lets DB and DD totals in. With a non-empty code this module adds only
       	// its AU part.
       	if (CFSostituto.equals("")){

            quadro="DB";

            // Local variable that shadows the numMaxRighi field, so the row count shared by the
            // other checks is not changed here.
            int numMaxRighi=dichS.maxRigaDaQuadroModulo(quadro, modulo);
            /****************************** Controllo degli importi */
            /** Quadro DB */
            if (dich.esisteQuadroModulo(quadro, modulo)){
                /* Colonna 1 */
                codice_campo_SS="SS002001";
                // Column 1 is 005 minus 201 minus 203: one term added and two subtracted, hence
                // POSITIVI 1 and NEGATIVI 2. Example: 005=30000, 201=500 and 203=200 give IMPORTO
                // 29300.
                valori[TabellaRiassuntivi12.IMPORTO]
                    =L(quadro+"001005" + modulo) - L(quadro+"001201" + modulo) - L(quadro+"001203" + modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=2;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 2 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002002";
                // Column 2 and most later columns copy a single row-001 field, so they record one
                // positive term and no negative ones.
                codice_campo = quadro+"001014" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 3 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002003";
                // Column 3 adds 106 and 112, the same two fields that sommaSX accumulates for SX,
                // so POSITIVI is 2.
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001106" + modulo) + L(quadro+"001112" + modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 4 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002004";
                codice_campo = quadro+"001007" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 5 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002005";
                codice_campo = quadro+"001008" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 6 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002006";
                // Columns 6 to 12 keep the one-field pattern: 016, 202, 009, 010, 012, 019 and 020
                // feed SS002006 to SS002012 in that order.
                codice_campo = quadro+"001016" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 7 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002007";
                codice_campo = quadro+"001202" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 8 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002008";
                codice_campo = quadro+"001009" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 9 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002009";
                codice_campo = quadro+"001010" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 10 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002010";
                codice_campo = quadro+"001012" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 11 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002011";
                codice_campo = quadro+"001019" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 12 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002012";
                codice_campo = quadro+"001020" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 13 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002013";
                // Columns 13 to 22 map 136, 137, 252, 253, 302, 303, 304, 305, 355 and 356 to
                // SS002013–SS002022. The row loop below subtracts row-level amounts from several
                // of these same keys.
                codice_campo = quadro+"001136" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 14 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002014";
                codice_campo = quadro+"001137" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 15 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002015";
                codice_campo = quadro+"001252" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 16 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002016";
                codice_campo = quadro+"001253" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 17 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002017";
                codice_campo = quadro+"001302" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 18 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002018";
                codice_campo = quadro+"001303" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 19 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002019";
                codice_campo = quadro+"001304" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 20 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002020";
                codice_campo = quadro+"001305" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 21 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002021";
                codice_campo = quadro+"001355" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 22 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002022";
                codice_campo = quadro+"001356" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Quadro DB rigo 1, 2 (?), ... maz_val_max DB */
                for (int indriga=1;indriga<=numMaxRighi;indriga++){

                    /* Colonna 23 */
                    if (!(S(quadro+Util.formNum(3,indriga)+"206"+ modulo).equals(BS(110))
                          && (      (BL(111)==3)
                                ||  (BL(111)==4)))){
                        // Runs unless the row's 206 equals BS(110) while BL(111) is 3 or 4. It
                        // subtracts the row's 211, 212 and 217 from SS002001, SS002002 and
                        // SS002009, with IMPORTO negated and NEGATIVI 1. Example: 211=150 adds
                        // -150 to the SS002001 entry.
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002001";
                        codice_campo = quadro+Util.formNum(3,indriga)+"211"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 24 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002002";
                        codice_campo = quadro+Util.formNum(3,indriga)+"212"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 25 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002009";
                        codice_campo = quadro+Util.formNum(3,indriga)+"217"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    }
                    /* Colonna 33 */
                    if (dich.esisteCampo(quadro + Util.formNum(3,indriga)
                      + "256"+ modulo)){
                        // Rows holding a 256 subtract their 258 and 259 from SS002015 and
                        // SS002016, which column 15 and column 16 filled from row 001.
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002015";
                        codice_campo = quadro+Util.formNum(3,indriga)+"258"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 34 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002016";
                        codice_campo = quadro+Util.formNum(3,indriga)+"259"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                    }
                    /* Colonna 39 */
                    if (dich.esisteCampo(quadro + Util.formNum(3,indriga)
                      + "313"+ modulo)){
                        // Rows holding 313 subtract 308, 309, 310 and 311 from SS002017 to
                        // SS002020.
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002017";
                        codice_campo = quadro+Util.formNum(3,indriga)+"308"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 40 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002018";
                        codice_campo = quadro+Util.formNum(3,indriga)+"309"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 41 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002019";
                        codice_campo = quadro+Util.formNum(3,indriga)+"310"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 42 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002020";
                        codice_campo = quadro+Util.formNum(3,indriga)+"311"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    }
                    /* Colonna 49 */
                    if (dich.esisteCampo(quadro + Util.formNum(3,indriga)
                      + "364"+ modulo)){
                        // Rows holding 364 subtract 360 and 361 from SS002021 and SS002022.
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002021";
                        codice_campo = quadro+Util.formNum(3,indriga)+"360"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 50 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002022";
                        codice_campo = quadro+Util.formNum(3,indriga)+"361"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    }
                    /* Colonna dell'aliquota */
                    double moltiplicatore=1;
                    // When DA001010 is Z or Z1, the row's 508 and 509 are scaled by the row's 408
                    // read as a percentage. Otherwise the multiplier stays 1 and the values pass
                    // through unchanged.
                    if (S("DA001010" + modulo).equals("Z")
                      || S("DA001010" + modulo).equals("Z1")){
                        moltiplicatore=D(quadro+Util.formNum(3,indriga)+"408"+ modulo)/ 100.0;
                    }
                    /* Colonna 57 */
                    valori=new long[TabellaRiassuntivi12.N_ELEM];
                    codice_campo_SS="SS002023";
                    codice_campo = quadro+Util.formNum(3,indriga)+"508"+ modulo;
                    // Math.round keeps IMPORTO integral. For example, 508=1000 with 408=40 gives
                    // 400, and 508=333 with 408=50 gives 166.5, which rounds to 167.
                    valori[TabellaRiassuntivi12.IMPORTO]=Math.round(L(codice_campo) * moltiplicatore);
                    valori[TabellaRiassuntivi12.POSITIVI]=1;
                    valori[TabellaRiassuntivi12.NEGATIVI]=0;
                    valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                    riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    /* Colonna 58 */
                    valori=new long[TabellaRiassuntivi12.N_ELEM];
                    codice_campo_SS="SS002024";
                    codice_campo = quadro+Util.formNum(3,indriga)+"509"+ modulo;
                    valori[TabellaRiassuntivi12.IMPORTO]=Math.round(L(codice_campo) * moltiplicatore);
                    valori[TabellaRiassuntivi12.POSITIVI]=1;
                    valori[TabellaRiassuntivi12.NEGATIVI]=0;
                    valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                    riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                }
            }

            /****************************** Controllo degli importi */
            /** Quadro DD */
            quadro="DD";
            // DD totals go to SS002025–SS002042. Odd columns copy one field. Even columns add two
            // fields, for example 004 plus 009 for SS002026, so they record POSITIVI 2.
            if (dich.esisteQuadroModulo(quadro, modulo)){
                /* Colonna 1 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002025";
                codice_campo = quadro+"001005"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 2 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002026";
                // The pairs for the even columns are 004+009, 012+017, 022+028, 033+039, 044+050,
                // 086+091, 054+059, 064+069 and 072+077.
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001004"+ modulo) + L(quadro+"001009"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 3 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002027";
                codice_campo = quadro+"001014"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 4 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002028";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001012"+ modulo) + L(quadro+"001017"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 5 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002029";
                codice_campo = quadro+"001023"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 6 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002030";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001022"+ modulo) + L(quadro+"001028"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 7 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002031";
                codice_campo = quadro+"001034"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 8 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002032";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001033"+ modulo) + L(quadro+"001039"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 9 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002033";
                codice_campo = quadro+"001045"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 10 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002034";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001044"+ modulo) + L(quadro+"001050"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 11 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002035";
                codice_campo = quadro+"001088"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 12 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002036";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001086"+ modulo) + L(quadro+"001091"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 13 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002037";
                codice_campo = quadro+"001056"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 14 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002038";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001054"+ modulo) + L(quadro+"001059"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 15 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002039";
                // Column 15 reads only 065 but records POSITIVI 2, like the two-field columns
                // around it.
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001065"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 16 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002040";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001064"+ modulo) + L(quadro+"001069"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 17 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002041";
                codice_campo = quadro+"001074"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 18 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002042";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001072"+ modulo) + L(quadro+"001077"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
            }
        }
        /****************************** Controllo degli importi */
        /* Quadro AU rigo 1, 2 (?), ... maz_val_max AU */
        quadro="AU";

        // AU totals are built whether or not DB and DD were. Their key is the module's AU000000
        // code ("0" becomes empty), so liquidaSS can match them only with an SS that has the same
        // code.
        int numRighi=dichS.maxRigaDaQuadroModulo(quadro, modulo);
        CFSostituto=S(quadro+"000000"+ modulo);
        if (!S(quadro+"000000"+ modulo).equals("0"))
            CFSostituto=S(quadro+"000000"+ modulo);
          else
            CFSostituto="";
        if (dich.esisteQuadroModulo(quadro, modulo)){
          /* Colonne da 1 a 6 */
          for(int indcol=1;indcol<=6;indcol++){
            // Six SS003 columns. Each adds, for every row, column indcol+24 minus column
            // indcol+41: SS003001 takes 025 minus 042 and SS003006 takes 030 minus 047.
            codice_campo_SS="SS003"+Util.formNum(3,indcol);
            for(int indriga=1;indriga<=numRighi;indriga++){
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                String codice_campo1=quadro+Util.formNum(3,indriga)+Util.formNum(3,indcol+24)+ modulo;
                codice_campo=quadro+Util.formNum(3,indriga)+Util.formNum(3,indcol+41)+ modulo;
                // One term added and one subtracted per row, so POSITIVI and NEGATIVI are both 1.
                // Each row makes its own aggiornaValori call for the same key. Example: 025=1000
                // and 042=200 give IMPORTO 800.
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo1)-L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=1;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
            }
          }
        }
    }

    /**
     * Runs the checks of every module in module order, then the declaration-wide footer on the
     * last module. Per module it primes the SX sums on module 00000001, updates riassuntivi, then
     * checks DA, DB, DC, DD, AU, ST, SV, SY and SX as present. SS is checked only when no other
     * quadro exists. The footer compares SX with the DB credits and with SV/ST, zeroes the SX
     * values and checks the B record sections.
     */
    @Override
    public int liquida() {

        int rc = 0;

        String modulo = "";

        int min = 0;
        int max = 0;

        // Refreshed from BL(85) and BL(86) on every run. The AU, DA and SY sequence checks read
        // these fields, so they must hold this declaration's values before the module loop.
        prot_telem = BL(85);
        prog_dic_telem = BL(86);

        // controlli gates the module-sequence, operation-type and parte-fissa checks; it is on
        // only when BaseTelem.currentSystem is 1.
        controlli = BaseTelem.currentSystem == 1 ? true : false;

        // Cleared on this path; liquidaAssistenza sets it back to true for its own calls.
        d.getInf().ASSISTENZA = false;

        // An empty declaration returns 0 without running any check.
        if (dich.size() == 0)
            return rc;

        // tipoFornitore 7 or 8 also skips every check and returns 0.
        if (tipoFornitore == 7 || tipoFornitore == 8) {
            return rc;
        }

        // Modules run from firstModulo to maxModuli inclusive, so gaps in module numbering still
        // get a loop pass each.
        min = dich.firstModulo();
        max = dich.maxModuli();

        boolean non_parziale = false;
        // non_parziale holds only when AI(7), AI(8), BL(85) and BL(86) are all zero. It decides
        // whether SS is checked against the totals and gates the SX certification check in the
        // footer.
        if (AI(7) == 0 && AI(8) == 0 && (BL(85) == 0 && BL(86) == 0))
            non_parziale = true;

        // sostPNF is true when the declarant code is all digits and BS(15) is not blank. When it
        // is false, liquidaDBTfr raises 6276 and 6277 for indemnities and prestazioni.
        if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
            sostPNF = true;
        } else {
            sostPNF = false;
        }

        // Records whether SS was checked inside the loop, so liquidaRecBSezFirma does not check it
        // a second time.
        boolean SSliquidato = false;

        // ---------------------------------------------------------------------------------------
        // LIQUIDO QUADRI D,AU,SV,ST,SX PER OGNI MODULO -----------------------------------------   
        // ---------------------------------------------------------------------------------------
        for (int indmod = min; indmod <= max; indmod++) {
            // Module code built by Util.formNum(8, indmod); the literal 00000001 below is compared
            // with it for the module-1 work.
            modulo = Util.formNum(8, indmod);

            boolean esisteDA = this.dich.esisteQuadroModulo("DA", modulo);
            boolean esisteDB = this.dich.esisteQuadroModulo("DB", modulo);
            boolean esisteDC = this.dich.esisteQuadroModulo("DC", modulo);
            boolean esisteDD = this.dich.esisteQuadroModulo("DD", modulo);

            // Any of DB, DC or DD counts as employee data. Such data makes DA mandatory (6013) and
            // makes liquidaDA run even when DA is missing.
            boolean esisteLavDip = esisteDB || esisteDC || esisteDD;
            // The SX accumulators are primed once, on module 00000001, before any sommaSX call
            // adds DB credits to them.
            if (modulo.equals("00000001"))
                inizializzaSommeSX(modulo);

            // Totals are gathered for every module before its checks run; liquidaSS reads them
            // only later, in this loop or in the footer.
            aggiorna_riassuntivi(modulo);

            // se esiste LD, quadro DA obbligatorio
            if (!esisteDA && esisteLavDip)
                rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "6013", "DA", "", "");

            // Running liquidaDA first sets cfDip and the module's DA messages before the DB and DC
            // checks of the same module, which rely on cfDip.
            if (esisteDA || esisteLavDip)
                rc = Util.aggRc(rc, liquidaDA(modulo));

            // DB runs its fiscal, TFR and family/annotation checks in that order; sommaSX then
            // adds this module's 106 and 112 credits for the footer comparison.
            if (esisteDB) {
                rc = Util.aggRc(rc, liquidaDBFiscali(modulo));
                rc = Util.aggRc(rc, liquidaDBTfr(modulo));
                rc = Util.aggRc(rc, liquidaDBAnnotazioniFamiliariBassoreddito(modulo));
                sommaSX(modulo);
            }

            // DC and DD have their own row walkers; each returns a code that is merged into rc.
            if (esisteDC)
                rc = Util.aggRc(rc, liquidaDC(modulo));

            if (esisteDD)
                rc = Util.aggRc(rc, liquidaDD(modulo));


            // AU also counts its modules into numCertLavoroAutonomo, which the footer compares
            // with B77 or B93.
            if (this.dich.esisteQuadroModulo("AU", modulo))
                rc = Util.aggRc(rc, liquidaAU(modulo));

            if (this.dich.esisteQuadroModulo("ST", modulo))
                rc = Util.aggRc(rc, liquidaST(modulo));

            if (this.dich.esisteQuadroModulo("SV", modulo))
                rc = Util.aggRc(rc, liquidaSV(modulo));
         
            // sommaSTSV runs once per module that has ST or SV, after both quadri have been
            // checked.
            if (this.dich.esisteQuadroModulo("ST", modulo) || this.dich.esisteQuadroModulo("SV", modulo))
                sommaSTSV(modulo);

            if (this.dich.esisteQuadroModulo("SY", modulo))
                rc = Util.aggRc(rc, liquidaSY(modulo));

            /*
              il quadro SS viene liquidato solo se mancano gli altri quadri
              e la dichiarazione non e' parziale o correttiva
            */

            if (!esisteDA && !esisteLavDip &&
                    !this.dich.esisteQuadro("AU") && !this.dich.esisteQuadro("SV") &&
                    !this.dich.esisteQuadro("ST") && !this.dich.esisteQuadro("SX") && !this.dich.esisteQuadro("SY")) {
                // A qualifying SS is checked against the totals only when non_parziale holds.
                // Otherwise an SS that exists only sets prospSS to 1 for the B record comparisons
                // in the footer.
                if (non_parziale) {
                     rc = Util.aggRc(rc, liquidaSS(modulo));
                     SSliquidato = true;
                }
                else if (this.dich.esisteQuadro("SS")) {
                    // segnalo la presenza di un SS in dichiarazione
                    varGlob.scriviImporto("prospSS", 1.0);
                }
            }



            // The SX module-1 checks run only on the loop pass for module 00000001, and only if
            // that module holds SX.
            if (this.dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001")) {
                rc = Util.aggRc(rc, liquidaSXmodulo1(modulo));
            }

            // Every module with SX gets its prospectus checked, not just the first.
            if (this.dich.esisteQuadroModulo("SX", modulo)) {
                rc = Util.aggRc(rc, controllaProspettoSX(modulo));
                
            }

            // sommaProspettoSX runs once, after the module-1 SX checks of the same pass.
            if (this.dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001")) {
                rc = Util.aggRc(rc, sommaProspettoSX());
            }

        } // END FOR MODULI
  
        // ---------------------------------------------------------------------------------------
        // PIEDE CONTROLLI ----------------------------------------------------------------------   
        // ---------------------------------------------------------------------------------------
     
        if (((Dichiarazione77S12) dich).lastModulo) {
     
            // Because && binds tighter than ||, this runs when non_parziale holds, BI(75) is not 2
            // and BI(79) or BI(80) is set, or whenever BI(81) or BI(82) is non-zero, whatever
            // non_parziale is.
            if (non_parziale && BI(75) != 2 && (BI(79) != 0 || BI(80) != 0) || BI(81) != 0 || BI(82) != 0) {
                rc = Util.aggRc(rc, controlloSX_certificazioni());
            }
            
            // controlloSX_SVST runs only when BI(10) is 0.
            if (BI(10) == 0) {
            	rc = Util.aggRc(rc, controlloSX_SVST());
            }

            // After the footer checks use them, the SX values and the scomputo amounts are zeroed.
            // credito_* and their counters are reset only by inizializzaSommeSX or
            // controlloRimborsoAssistenza.
            SX_credito_famiglie_recup = 0;
            SX_credito_locazioni_recup = 0;
            SX_4_5 = 0;
            SX_38_1 = 0;
            SX_39_1 = 0;
            ammontare_scomputo = 0;
            numeroAmmontareScomputo = 0;

            // The signature section check receives the in-loop SS outcome, so it can check module
            // 1's SS when the loop did not.
            rc = Util.aggRc(rc, liquidaRecBSezFirma(SSliquidato, non_parziale));

        }

        return (rc);

    }

    /**
     * Prepares the module-1 SX comparison. The DB credit totals and counters are zeroed only when
     * the declaration has neither AU nor SS. When any SX exists, the SX values of the given module
     * are loaded; liquida passes 00000001.
     */
    @Override
    public void inizializzaSommeSX(String modulo){
    	if (!dich.esisteQuadro("AU") && !dich.esisteQuadro("SS")) {
    		
            credito_famiglie_recup =0 ;    
            numeroCreditoFamiglieRecup=0;
            credito_locazioni_recup=0; 
            numeroCreditoLocazioniRecup=0;

        }

        // Se c'e' un SX in dichiarazione precarica i valori del modulo
        if (dich.esisteQuadro("SX")) {
            // SX_4_5, SX_38_1 and SX_39_1 are not declared in this class; liquida zeroes them
            // again on the last module.
            SX_credito_famiglie_recup = L("SX038002" + modulo);     
            SX_credito_locazioni_recup = L("SX039002" + modulo);

            SX_4_5 = L("SX004005" + modulo);
            SX_38_1 = L("SX038001" + modulo);
            SX_39_1 = L("SX039001" + modulo);

        }
    }

    /**
     * Checks one quadro of one module outside the full run. Each call starts a new Inf, marks
     * ASSISTENZA, reloads the declarant code from BS(2) and resets the severities: CODWARNING 4,
     * codGravDatiIncoerenti 16, and codGravConferma 8 when flagConferma is set or 14 otherwise.
     * The return codes of the called checks are not collected here. Fields such as cfDip and the
     * TFR flags keep whatever earlier calls left in them.
     */
    @Override
    public void liquidaAssistenza(String quadro, String modulo) {

        d.newIstance(new Inf());

        // assistenza changes the severity of some DA and DB messages; it is true for currentSystem
        // 0 or 3.
        this.assistenza = BaseTelem.currentSystem == 0
                || BaseTelem.currentSystem == 3 ? true : false;

        d.getInf().ASSISTENZA = true;

        // Trimmed so that equality tests such as 206, 419 or 452 against the declarant code are
        // not thrown off by padding.
        this.codFiscDichiarante = BS(2).trim();

        // Severities are fixed here for every call: 4 for warnings, 16 for incoherent data, and 8
        // or 14 for confirmations.
        this.CODWARNING = 4;
        codGravDatiIncoerenti = 16;
        codGravConferma = this.flagConferma == true ? 8 : 14;

        if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
            sostPNF = true;
        } else {
            sostPNF = false;
        }

        // In the first branch, position 152 is read from recordB. Otherwise it is taken from
        // SX00000100000001 and written into recordB position 152.
        if (!d.getInf().ASSISTENZA && BaseTelem.currentSystem != 6)
            casella152 = recordB.prendiValore(152);
        else {
            casella152 = dich.prendiValoreCampo("SX00000100000001");
            recordB.impostaValore(casella152, 152);
        }

        // AN only triggers the B record checks.
        if (quadro.equals("AN"))
            liquidaTRecBAssistenza();


        if (quadro.equals("DA"))
            if (dich.esisteQuadroModulo("DA", modulo))
                liquidaDA(modulo);

        if (quadro.equals("DB"))
            if (dich.esisteQuadroModulo("DB", modulo)) {
                liquidaDBFiscali(modulo);
                liquidaDBTfr(modulo);
                liquidaDBAnnotazioniFamiliariBassoreddito(modulo);
            }

        if (quadro.equals("DC"))
            if (dich.esisteQuadroModulo("DC", modulo))
                liquidaDC(modulo);

        if (quadro.equals("DD"))
            if (dich.esisteQuadroModulo("DD", modulo))
                liquidaDD(modulo);


        if (quadro.equals("AU"))
            if (dich.esisteQuadroModulo("AU", modulo))
                liquidaAU(modulo);


        if (quadro.equals("ST"))
            if (dich.esisteQuadroModulo("ST", modulo))
                liquidaST(modulo);


        // SV loads its payments with caricaVersamentiSV before liquidaSV checks them. liquida does
        // not call caricaVersamentiSV.
        if (quadro.equals("SV"))
            if (dich.esisteQuadroModulo("SV", modulo)) {
                caricaVersamentiSV(modulo);
                liquidaSV(modulo);
            }

        // For SX, module 00000001 also gets liquidaSXmodulo1, which in assistance mode reruns the
        // DB credit comparison over all DB modules.
        if (quadro.equals("SX") && modulo.equals("00000001"))
            liquidaSXmodulo1(modulo);

        if (quadro.equals("SX"))
            if (dich.esisteQuadroModulo("SX", modulo)) {
                caricaEnteSx(modulo);
                controllaProspettoSX(modulo);
            }


        if (quadro.equals("SY"))
            if (dich.esisteQuadroModulo("SY", modulo))
                liquidaSY(modulo);


        // SS rebuilds every total from scratch through liquidaSSAssistenza instead of relying on
        // totals from earlier calls.
        if (quadro.equals("SS"))
            liquidaSSAssistenza();

        // TT runs the whole assistance closing sequence and rewrites several recordB positions.
        if (quadro.equals("TT"))
            liquidaTT();

    }

    /**
     * Checks an SY module. In the controlled 77S run it checks the module sequence and the
     * operation type. It always checks the CF, the presence of a denomination when a code is
     * given, that 004 is at most 20% of 003 in rows 2–6, and that 003 does not exceed 002 in rows
     * 12–15. It finally stores the module number and the prospSY flag.
     */
    private int liquidaSY(String modulo) {

        int rc = 0;

        String riga = "";
        String codice = "";

        String quadro = "SY";

        // Module code as a number: 00000004 becomes 4.
        int modCorrente = Integer.parseInt(modulo);


        if (controlli && TIPO_MODELLO.equals("77S")) {

            // On a first transmission the SY modules must be consecutive: module 4 passes only
            // when prevModSY holds 3.
            if (AI(7) <= 1 && prot_telem == 0 && prog_dic_telem == 0) {
                if ((modCorrente - 1) != varGlob.ricavaImporto("prevModSY"))
                    rc = d.DIA(rc, codGravDatiIncoerenti, this.codFiscDichiarante, "6531", "SY      " + modulo, modulo, "");
            }

            // Operation type from the declaration; a blank character counts as no operation.
            char tipoOp = ((Dichiarazione77S12) dich).operazione;

            //protocollo e/o progressivo valorizzati --> tipo operaz ammesso
            if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ') {
                rc = d.DIA(rc, codGravDatiIncoerenti, this.codFiscDichiarante, "6100", "SY " + modulo, "", "");
            }


            //protocollo e progressivo non valorizzati --> tipo operaz dovuto
            if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ') {
                // The || means that a zero in either BL(85) or BL(86) together with a non-blank
                // operation raises 6040.
                rc = d.DIA(rc, codGravDatiIncoerenti, this.codFiscDichiarante, "6040", "SY " + modulo, "", "");
            }

        }


        // The CF comparison runs whether or not controlli is on.
        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));


        String codCF = quadro + "001" + "002" + modulo;
        String codDenom = quadro + "001" + "001" + modulo;

        // A code in row-001 field 002 without a denomination in 001 raises 1300.
        if (dich.esisteCampo(codCF) && !dich.esisteCampo(codDenom)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
        }


        // Rows 2–6 are skipped when the module lacks them.
        for (int indriga = 2; indriga <= 6; indriga++) {
            riga = Util.formNum(3, indriga);
            if (!dich.esisteQuadroRigaModello(quadro, riga, modulo))
                continue;

            // eventuale campo *004
            codice = quadro + riga + "004" + modulo;
            // Integer arithmetic: 003=1234 allows 004 up to 1234*20/100=246, so 247 raises 6532.
            if (dich.esisteCampo(codice)
                    && L(codice) > ((L(quadro + riga + "003" + modulo) * 20) / 100))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6532", codice, "", "");

        }

        // Rows 12–15 require 003 not above 002 whenever 003 is present.
        for (int indriga = 12; indriga <= 15; indriga++) {
            riga = Util.formNum(3, indriga);
            if (!dich.esisteQuadroRigaModello(quadro, riga, modulo))
                continue;

            // eventuale campo *003
            codice = quadro + riga + "003" + modulo;
            if (dich.esisteCampo(codice)
                    && L(codice) > L(quadro + riga + "002" + modulo))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6533", codice, "", "");

        }

        // prospSY tells liquidaRecBSezFirma that an SY exists; prevModSY is the reference for the
        // next module's sequence check.
        if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospSY", 1.0);
            varGlob.scriviImporto("prevModSY", modCorrente);
        }

        // Also folds in whatever d.restituisciRC reports, on top of the codes gathered locally.
        rc = Util.aggRc(rc, d.restituisciRC());

        return rc;

    }

  //controlli su AU ----------------------------------------------------------------------
  private int liquidaAU(String modulo)
  {
    // Checks one AU module. With controlli it checks sequence, operation type and parte-fissa
    // payee. It always checks the CF, the row-001 payee data and, for each row, the
    // causal-dependent fields and amount bounds, most of which allow one unit of rounding. It ends
    // with cross-row rules on row 1 and field 010, and counts the module in numCertLavoroAutonomo.
    int rc = 0;
    String quadro = "AU";
    String riga = "";
    String quadroRiga = "";
    String campoCorrente = "AU001001" + modulo;
    String cf = S(campoCorrente);
    // A "0" code counts as no payee code; cfPerc is the last argument of every message below.
    String cfPerc = cf.equals("0") ? "" : cf;
    String valCausale = "";
    long valoreAnno = 0L;
    String valoreCampoCorrente = "";
    boolean esisteRigo1 = false;
    boolean sommeErogate = false;
    boolean trovato18 = false;
    Dichiarazione77S12 dichS = (Dichiarazione77S12)dich;
    int modCorrente = Integer.parseInt(modulo);
    // Local row count for AU that shadows the shared field.
    int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);

    if (controlli)
    {

      // alla prima trasmissione i moduli devono essere progressivi
      if (AI(7) <= 1 && prot_telem == 0 && prog_dic_telem == 0)
      {
        // On a first transmission the AU modules must be consecutive: module 3 passes only when
        // prevModAU holds 2.
        if (!(modCorrente - 1 == varGlob.ricavaImporto("prevModAU")))
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6345", "AU      " + modulo, modulo, "", "", cfPerc);
        }
      }
      // se indicato numero protocollo telematico l'operazione non deve essere ' '
      char tipoOp = dichS.operazione;
      // Telematic data without an operation gives 6100; an operation with either telematic value
      // at zero gives 6040.
      if ( (prot_telem != 0 || prog_dic_telem != 0) && (tipoOp == ' '))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6100", "AU      " + modulo, "", "", "", cfPerc);
      }

      // se indicata operazione non ' ', il numero protocollo telematico deve essere diverso da zero
      if ( (prot_telem == 0 || prog_dic_telem == 0) && (tipoOp != ' '))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6040", "AU      " + modulo, "", "", "", cfPerc);

      }
      // se il percipiente è valorizzato, deve coincidere con il codice fiscale del modulo
      String cfParteFissa = dichS.percipiente;
      // Only a non-empty dichS.percipiente is compared with the module's payee code.
      if (!dichS.percipiente.equals("") && !dichS.percipiente.equals(cfPerc))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6343", "AU      " + modulo, cfParteFissa, "", "", cfPerc);
      }
    }

    // controllo essenziale da non saltare
    rc = Util.aggRc(rc, confrontaCF(quadro, modulo, cfPerc, "000000"));

    // percipiente estero se compilato il campo 017 del rigo 001
    boolean isEstero = dich.esisteCampo(quadro, "001", "017", modulo);
    campoCorrente = "AU001001" + modulo;

    // Payee data of row 001 are checked before the row loop.
    rc = Util.aggRc(rc, liquidaAnaPerc(quadro, "001", modulo, cfPerc));
    // Field 008 is required unless 017 marks the payee as foreign.
    if (!isEstero && !dich.esisteCampo("AU", "001", "008", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6024", "AU001008" + modulo, "", "", "", cfPerc);
    }

    // 016 without 015 raises 6252.
    if (dich.esisteCampo("AU", "001", "016", modulo) && !dich.esisteCampo("AU", "001", "015", modulo))
    {
      // WARNING - riga 01 - 016
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6252", "AU001016" + modulo, S("AU001016" + modulo), "", "", cfPerc);
    }
    // Any of 014, 015 or 016 requires 017.
    if (dich.esisteAlmenoUnCampo(quadro, "001", new String[]
                                 {"014", "015", "016"}, modulo) &&
        !dich.esisteCampo("AU", "001", "017", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6267", "AU001017" + modulo, "", "", "", cfPerc);
    }

    // The row loop goes from 1 to the highest AU row of the module, including rows the module does
    // not hold.
    for (int indriga = 1; indriga <= numMaxRighi; indriga++)
    {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      // sommeErogate becomes true at the first row that holds any of 018–038 and is never reset
      // within this call.
      if (dich.esisteAlmenoUnCampo(
          quadro, riga,
          new String[]
          {"018", "019", "020", "021", "022", "023", "024", "025",
          "026", "027", "028", "029", "030", "031", "032", "033",
          "034", "035", "036", "037", "038"},
          modulo))
      {
        sommeErogate = true;
      }
      // Row 1 is the first pass of the loop, so esisteRigo1 reflects row 1 alone.
      if (indriga == 1 && sommeErogate)
      {
        // scelto rigo1
        esisteRigo1 = true;
      }
      // The causal in 018 drives most row rules below: N, G, H, I, M, V, C, X and Y each enable or
      // forbid fields.
      valCausale = S(quadroRiga + "018" + modulo);
      if (valCausale.equals("N"))
      {
        trovato18 = true;
      }

      // AUri019: anno non successivo al 2011
      campoCorrente = quadroRiga + "019" + modulo;
      // A year above 2011 raises 6023. A year of 0 with causal G, H or I, or with 020 present,
      // raises 6341.
      valoreAnno = L(campoCorrente);

      if (valoreAnno > 2011)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6023", campoCorrente, valoreAnno, "", "", cfPerc);
      }

      // anno imposta incoerente con erogato e competenze se assenti
      if (valoreAnno == 0 &&
          (valCausale.equals("G") || valCausale.equals("H") ||
           valCausale.equals("I") ||
           dich.esisteCampo(quadro, riga, "020", modulo)))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6341", campoCorrente, "", "", "", cfPerc);
      }

      // rimborsi: causale X o Y con campo 036 compilato
      boolean rimborsi = (valCausale.equals("X") || valCausale.equals("Y")) &&
          (dich.esisteCampo(quadroRiga + "036" + modulo));

      // 021 may be absent only on a refund row, meaning causal X or Y with 036 present.
      if (!dich.esisteCampo(quadroRiga + "021" + modulo) && !rimborsi)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6348", quadroRiga + "021" + modulo, "", "", "", cfPerc);
      }

      campoCorrente = quadroRiga + "021" + modulo;
      long valoreAU21 = L(campoCorrente);

      long valoreAU22 = L(quadroRiga + "022" + modulo);
      long valoreAU23 = L(quadroRiga + "023" + modulo);

      // la somma AU22 + AU23 non deve superare AU21 di più di uno
      long somma = valoreAU22 + valoreAU23;
      // One unit of tolerance: 021=1000 allows 022+023 up to 1001.
      if (somma > valoreAU21 + 1)
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6078", quadroRiga + "021" + modulo,
                   S(quadroRiga + "021" + modulo), "", "", cfPerc);
      }

      // ENTE - 024
      campoCorrente = quadroRiga + "024" + modulo;
      valoreCampoCorrente = S(campoCorrente);

      // Row codes without the module, joined as AUrrr021-AUrrr022-AUrrr023 and passed to tronca
      // with the value of 024.
      String AU021 = quadroRiga + "021";
      String AU022 = quadroRiga + "022";
      String AU023 = quadroRiga + "023";

      String sommatoriaCampi = AU021 + "-" + AU022 + "-" + AU023;
      long[] limiti = tronca(modulo,
                             valoreCampoCorrente, sommatoriaCampi, dich);

      // A non-null result from tronca raises 6056, with one bound when both ends are equal and two
      // otherwise.
      if (limiti != null)
      {
        if (limiti[0] == limiti[1])
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6056", campoCorrente, valoreCampoCorrente, limiti[0], "",
                     cfPerc);
        }
        else
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6056", campoCorrente, valoreCampoCorrente, limiti[0],
                     limiti[1],
                     cfPerc);
        }
      }

      // 024–027 are read once here for the bounds below.
      long valoreAU24 = L(quadroRiga + "024" + modulo);
      long valoreAU25 = L(quadroRiga + "025" + modulo);
      long valoreAU26 = L(quadroRiga + "026" + modulo);
      long valoreAU27 = L(quadroRiga + "027" + modulo);

      // AU025 + AU026 non deve superare AU024
      if (valoreAU25 + valoreAU26 > valoreAU24)
      {
        // 025+026 above 024 raises 6253 and carries both values.
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6253", quadroRiga + "025" + modulo,
                   valoreAU25 + valoreAU26,
                   valoreAU24, "", cfPerc);
      }

      // 027 may exceed 025+026 by at most one unit.
      if (dich.esisteCampo(quadro, riga, "027", modulo))
      {
        long somma27 = valoreAU25 + valoreAU26;

        if (valoreAU27 > somma27 + 1)
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6077", quadroRiga + "027" + modulo,
                     S(quadroRiga + "027" + modulo), "", "", cfPerc);
        }
      }

      campoCorrente = quadroRiga + "028" + modulo;

      // AU028 e AU029 ammessi solo con AU018 valorizzato con 'N'
      if (dich.esisteCampo(quadro, riga, "028", modulo) && !valCausale.equals("N"))
      {
        // 028 and 029 need causal N (6342).
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6342", campoCorrente, S(campoCorrente), "", "", cfPerc);
      }

      campoCorrente = quadroRiga + "029" + modulo;
      if (dich.esisteCampo(quadro, riga, "029", modulo) && !valCausale.equals("N"))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6342", campoCorrente, S(campoCorrente), "", "", cfPerc);
      }

      // ENTE - 032 non superiore a 031
      long valoreAU31 = L(quadroRiga + "031" + modulo);
      // 032 must not exceed 031.
      long valoreAU32 = L(quadroRiga + "032" + modulo);
      if (valoreAU32 > valoreAU31)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6253", quadroRiga + "032" + modulo,
                   S(quadroRiga + "032" + modulo), "", "", cfPerc);
      }

      long valoreAU28 = L(quadroRiga + "028" + modulo);
      long valoreAU29 = L(quadroRiga + "029" + modulo);
      long valoreAU30 = L(quadroRiga + "030" + modulo);
      // COMPETENZE - 030
      // AU030 non deve superare AU028 + AU029 di più di uno

      long somma30 = valoreAU28 + valoreAU29;
      // Example: 028=300 and 029=200 allow 030 up to 501; 502 raises 6075.
      if (valoreAU30 > somma30 + 1)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6075", quadroRiga + "030" + modulo,
                   S(quadroRiga + "030" + modulo), "", "", cfPerc);
      }

      //AU033 e AU034 consentiti solo quando
      //(AU018= “M “oppure”V”oppure”C”).
      if (!valCausale.equals("M") && !valCausale.equals("V") &&
          !valCausale.equals("C"))
      {
        // 033 and 034 are refused unless the causal is M, V or C.
        if (dich.esisteCampo(quadro, riga, "033", modulo))
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6254", quadroRiga + "033" + modulo,
                     S(quadroRiga + "033" + modulo), "", "", cfPerc);
        }
        if (dich.esisteCampo(quadro, riga, "034", modulo))
        {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                     "6254", quadroRiga + "034" + modulo,
                     S(quadroRiga + "034" + modulo), "", "", cfPerc);
        }
      }

      // se AU018=M e AU024 - AU035 > 5000
      // AU033 e AU034 devono essere compilati
      boolean esisteContributo = false;
      long valoreAU35 = L(quadroRiga + "035" + modulo);
      // Negative differences count as 0. 024=4000 and 035=6000 give 0; 024=9000 and 035=3000 give
      // 6000, which with causal M requires both 033 and 034.
      long diff = Math.max(valoreAU24 - valoreAU35, 0);
      if (valCausale.equals("M") && diff > 5000)
      {
        esisteContributo = true;
      }
      if (esisteContributo && !dich.esisteCampo(quadro, riga, "033", modulo))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6205", quadroRiga + "033" + modulo, "", "", "", cfPerc);
      }
      if (esisteContributo && !dich.esisteCampo(quadro, riga, "034", modulo))
      {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                   "6205", quadroRiga + "034" + modulo, "", "", "", cfPerc);
      }

      //Se AU018 diverso da X o Y il campo AU036 non dovrà essere consentito.
      if (!valCausale.equals("X") && !valCausale.equals("Y") &&
          dich.esisteCampo(quadro, riga, "036", modulo))
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6204", quadroRiga + "036" + modulo,
                   S(quadroRiga + "036" + modulo), "", "", cfPerc);
      }

      // curatore holds when BI(111) is 3 or 4; without it, 037 and 038 raise 6243.
      boolean curatore = BI(111) == 3 || BI(111) == 4;
      if (dich.esisteCampo(quadro, riga, "037", modulo) && !curatore)

      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6243", quadroRiga + "037" + modulo,
                   S(quadroRiga + "037" + modulo), "", "", cfPerc);
      }
      if (dich.esisteCampo(quadro, riga, "038", modulo) && !curatore)
      {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                   "6243", quadroRiga + "038" + modulo,
                   S(quadroRiga + "038" + modulo), "", "", cfPerc);
      }

      //AU037+AU038 non deve superare AU024 di più di uno
      if (dich.esisteCampo(quadroRiga + "037" + modulo) ||
          dich.esisteCampo(quadroRiga + "038" + modulo))
      {
        long valoreAU37 = L(quadroRiga + "037" + modulo);
        long valoreAU38 = L(quadroRiga + "038" + modulo);
        // 037+038 may exceed 024 by at most one unit.
        if (valoreAU24 + 1 < valoreAU37 + valoreAU38)
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6286", quadroRiga + "037" + modulo,
                     S(quadroRiga + "037" + modulo), "", "", cfPerc);
        }
      }

      // importi 041-047 confrontati con 024-030 dei righi con causale uguale ad AU039
      String t[] = new String[]
          {"024", "025", "026", "027", "028", "029", "030"};
      String s[] = new String[]
          {"041", "042", "043", "044", "045", "046", "047"};

      // When 039 is set, every row whose causal 018 equals it, including this row if its own
      // causal matches, must have each of 024–030 at least the matching 041–047 of this row. The
      // pairs are taken position by position from t and s.
      if (dich.esisteCampo(quadro, riga, "039", modulo))
      {
        int contatoreCaus18 = 0;
        for (int indrigaAU = 1; indrigaAU <= numMaxRighi; indrigaAU++)
        {
          String rigaAU = Util.formNum(3, indrigaAU);
          if (S( (quadroRiga + "039" + modulo)).equals(S("AU" + rigaAU + "018" + modulo)))
          {
            contatoreCaus18++;
            for (int i = 0; i <= 6; i++)
            {
              if (L(quadroRiga + s[i] + modulo) > L("AU" + rigaAU + t[i] + modulo))
              {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                           "6536", "AU" + rigaAU + t[i] + modulo, "", "", "", cfPerc);
              }
            }
          }
        }
      }

      // Any of 039–047 makes 040 mandatory.
      if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]
                                   {"039", "040", "041", "042", "043", "044", "045", "046", "047"}, modulo))
      {
        // AU040 obbligatorio se compilato uno dei campi da 039 a 047
        if (!dich.esisteCampo(quadro, riga, "040", modulo))
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6518", quadroRiga + "040" + modulo,
                     S(quadroRiga + "040" + modulo), "", "", cfPerc);
        }

      }

      // AU044 non deve superare AU042 + AU043 di più di uno
      if (dich.esisteCampo(quadro, riga, "044", modulo))
      {
        // 044 may exceed 042+043 by one unit, and 047 may exceed 045+046 by one unit.
        long valoreAU42 = L(quadroRiga + "042" + modulo);
        long valoreAU43 = L(quadroRiga + "043" + modulo);
        long valoreAU44 = L(quadroRiga + "044" + modulo);
        long somma44 = valoreAU42 + valoreAU43;
        if (valoreAU44 > somma44 + 1)
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6519", quadroRiga + "044" + modulo,
                     S(quadroRiga + "044" + modulo), "", "", cfPerc);
        }
      }

      if (dich.esisteCampo(quadro, riga, "047", modulo))
      {
        long valoreAU45 = L(quadroRiga + "045" + modulo);
        long valoreAU46 = L(quadroRiga + "046" + modulo);
        long valoreAU47 = L(quadroRiga + "047" + modulo);
        long somma47 = valoreAU45 + valoreAU46;
        if (valoreAU47 > somma47 + 1)
        {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                     "6520", quadroRiga + "047" + modulo,
                     S(quadroRiga + "047" + modulo), "", "", cfPerc);
        }
      }

    } // for riga

    // fuori dal ciclo righe AU -------------------------------------------------------
    if (!esisteRigo1 && sommeErogate)
    {
      // The literal 16 is the value liquidaAssistenza gives codGravDatiIncoerenti. The message is
      // raised when some row has payments but row 1 has none.
      rc = d.DIA(rc, 16, codFiscDichiarante,
                 "6065", "AU      " + modulo, "", "", "", cfPerc);
    }

    // se compilato in qualche rigo il campo 018 col valore "N", il rigo 001 deve avere
    // compilato il campo 010
    if (trovato18 && !dich.esisteCampo(quadro, "001", "010", modulo))
    {
      // Field 001/010 must be present exactly when some row has causal N: 6007 when it is missing
      // and 6006 when it has no such row.
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6007", "AU001010" + modulo, "", "", "", cfPerc);
    }

    // e viceversa
    if (!trovato18 && dich.esisteCampo(quadro, "001", "010", modulo))
    {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                 "6006", "AU001010" + modulo, "", "", "", cfPerc);
    }

    // conta i moduli AU e memorizza l'ultimo modulo elaborato
    varGlob.addizionaImporto("numCertLavoroAutonomo", 1.0);
    // The count feeds the B77/B93 comparison in liquidaRecBSezFirma, and prevModAU feeds the next
    // AU sequence check.
    varGlob.scriviImporto("prevModAU", modCorrente);
    return rc;
  }

	//	qui vado a validare i moduli DA
	 private int liquidaDA(String modulo) {

		// Checks an employee DA module and sets cfDip for the DB and DC checks that follow. It
		// checks sequence, operation type and the parte-fissa payee when controlli is on, then the
		// CF, mandatory fields, anagraphic data against the fiscal code, residence and
		// tax-domicile codes, the AA annotation and the sede code. The hard-coded declarant code
		// combined with DA001010 Z1 relaxes several rules.
		int rc = 0;
		int modCorrente = Integer.parseInt(modulo);
		String colonna = "";
		String quadro = "DA";
		/***************** lettura CF dipendente se presente ********************/
		String cf = S(quadro + "001" + "001" + modulo);
		// cfDip is an instance field, so it stays set for the DB, DC and TFR checks of this module
		// and beyond.
		if ( cf.equals("0") )  cfDip=""; else cfDip=cf;
		Dichiarazione77S12 dichS = (Dichiarazione77S12) dich;
		// Sets the shared numMaxRighi to the DA row count. isAnnotazionePresente below uses it as
		// the upper DB row bound for the AA search.
		numMaxRighi=dichS.maxRigaDaQuadroModulo(quadro,modulo);
		// Sequence, operation and parte-fissa checks run only in the controlled run.
		if ( controlli ) {   // comincio un controllo in fase di Validazione
			// Controllo che ogni modulo sia inserito subito dopo il precedente
			if (AI(7) <= 1 &&
					prot_telem == 0 &&
					prog_dic_telem == 0 &&
					modCorrente - 1 != varGlob.ricavaImporto("prevModDip")) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			         "6347", // modulo inserito non dopo il precedente
			         "DX      " + modulo, modulo, "", "", cfDip);
			// Blank operation with telematic data gives 6100; an operation without both telematic
			// values gives 6040.
			char tipoOp = dichS.operazione;
			// dati telematici presenti senza tipo operazione
			if ( (prot_telem != 0 || prog_dic_telem != 0) && tipoOp == ' ' )
			{
				rc = d.DIA(rc,
				          codGravDatiIncoerenti,
				          codFiscDichiarante,
				          "6100",  // valore non consentito per operazione
				          "DX      " + modulo,
				          "", "", "",cfDip);
			}
			// tipo operazione presente senza dati telematici
			if ( (prot_telem == 0 || prog_dic_telem == 0) && tipoOp != ' ' )
			{
				rc = d.DIA(rc,
				          codGravDatiIncoerenti,
				          codFiscDichiarante,
				          "6040",  // operazione non compatibile con i telematici
				          "DX      " + modulo,
				          "", "", "",cfDip);
			}
			String cfParteFissa = dichS.percipiente;
		    // The parte-fissa payee checks are skipped only when DA001010 is Z1 and the declarant
		    // is the single hard-coded fiscal code. Any other combination runs them.
		    if (!S(quadro + "001" + "010"+ modulo).equals("Z1") || !codFiscDichiarante.equals("80078750587"))
		       { if (!cfParteFissa.equals(""))     // la parte fissa deve esserci
			    {
			    	// A non-empty parte fissa that differs from cfDip raises 6346; an empty parte
			    	// fissa raises 6149.
			    	if ( !cfParteFissa.equals(cfDip)) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "6346", // congruenza cod.fisc.percipiente dic con quello presente in DA
			          "DX      " + modulo, cfParteFissa, "", "", cfDip);
			    } else rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "6149", // codice fiscale del dipendente mancante
			          "DX      " + modulo, "", "", "", cfDip);
		    }
		} // fine controlli
		// controlli con o senza Validatore, (assistenza)       
	    // Controllo il codice fiscale del dipendente per quadro e modulo

		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, cfDip,"000000"));
		// For that same pair, a missing DA001001 is only a warning. codErrore is not declared in
		// this class; the block below declares a local of the same name.
		if ( S(quadro + "001" + "010"+ modulo).equals("Z1") && codFiscDichiarante.equals("80078750587") )
		{
		codErrore= CODWARNING;
		}
		else  codErrore=codGravDatiIncoerenti;
		/********************************************************************************/
		/****************************** CAMPI OBBLIGATORI *******************************/
		/********************************************************************************/
		if ( controlli ) {      // controllo obbligatori     
			// With controlli, campoObbligatorio does the check; otherwise only the presence of
			// DA001001 is tested, with code 6505.
			rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "001", modulo, cfDip, codErrore));
		} else {    // solo presenza nel file per controlli Assistenza
			if ( !dich.esisteCampo(quadro, "001", "001", modulo) ) rc = d.DIA(rc,
			   codErrore,
			   codFiscDichiarante,
			   "6505", // campo obbligatorio
			   quadro + "001" + "001" + modulo, "", "", "", cfDip);
		}
		// Z1 in DA001010 is refused (1012) unless the declarant is the hard-coded code.
		if (S(quadro + "001" + "010"+ modulo).equals("Z1") && !codFiscDichiarante.equals("80078750587") ) rc = d.DIA(rc,
		       	   codGravDatiIncoerenti,
		       	   codFiscDichiarante,
		       	   "1012", // valore non ammesso
		       	   "DA001010" + modulo, "", "", "", cfDip);
		/************** (da 001002-006) CF e dati anagrafici percipiente **************/
		if (!Util.isNumericoAssoluto(cfDip) || ( Util.isNumericoAssoluto(cfDip) && !S(quadro+"001010"+modulo).equals("Z") ) )
	       {
	        // Reached unless cfDip is all digits and DA001010 is Z; fields 002 to 006 are then
	        // required.
	        for (int col = 2; col <= 6; col++) {
				colonna = Util.formNum(3, col);
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , colonna, modulo, cfDip, codGravDatiIncoerenti));
			}
			// verifica dei dati anagrafici rispetto al codice fiscale
			String riga006="001";
			String campoDA7= quadro + riga006 + "007" + modulo ;
			String campoDA5 =  quadro + riga006 + "005" + modulo ;
			// This local shadows the field used above. Assistance mode raises anagraphic
			// mismatches as incoherent data; otherwise they are confirmations.
			int codErrore=0;
			if (assistenza) 
				//solo in assistenza
				codErrore = codGravDatiIncoerenti;
			else
				// valore non congruente
				codErrore = codGravConferma;
			
		    // The CF test runs when 007 is neither EE nor 0 and 005 is positive. 005 is split as
		    // GGMMAAAA, so 15031980 gives year "1980", month 3 and day 15; a shorter value cannot
		    // be split this way.
		    if ( !S(campoDA7).trim().equals("EE") && !S(campoDA7).trim().equals("0") && L(campoDA5)> 0 )
	        {
				// la data (campo 005) e' nel formato GGMMAAAA
				CF c = new CF(S(quadro + riga006 + "001" + modulo),
				              S(quadro + riga006 + "002" + modulo),
				              S(quadro + riga006 + "003" + modulo),
				              S(quadro + riga006 + "005" + modulo).substring(4,8), // anno di nascita.
				              Integer.parseInt(S(quadro + riga006 + "005" + modulo).substring(2,4)),   // mese di nascita.
				              Integer.parseInt(S(quadro + riga006 + "005" + modulo).substring(0,2)),   // giorno di nascita.
				              S(quadro + riga006 + "004" + modulo)
				              );
				// Gestisco solamente i return code significativi
				if (c.getCfCodiceRitorno() == 5)
					rc = d.DIA(rc,
					           codErrore,
					           codFiscDichiarante,
					           "6119", // dato anagrafico non riconosciuto 
					           quadro + riga006 + "002" + modulo, S(quadro + riga006 + "002" + modulo), "", "", cfDip);
				// Like code 5 mapping to 6119 on 002, codes 6 and 7 map to 6120 on 003 and 6121 on
				// 005; other return codes raise nothing.
				if (c.getCfCodiceRitorno() == 6)
					rc = d.DIA(rc,
					           codErrore,
					           codFiscDichiarante,
					           "6120", // dato anagrafico non riconosciuto 
					           quadro + riga006 + "003" + modulo, S(quadro + riga006 + "003" + modulo), "", "", cfDip);
				if (c.getCfCodiceRitorno() == 7)
					rc = d.DIA(rc,
					           codErrore,
					           codFiscDichiarante,
					           "6121", // dato anagrafico non riconosciuto 
					           quadro + riga006 + "005" + modulo, S(quadro + riga006 + "004" + modulo), "", "", cfDip);
			}
		}
		/****************** se qdb e qdd per tipo  e natura non zeri ********************/
		//  se percipiente presente controllo se vi sono tributi dichiarati * QDB OR QDD ' 
		boolean esisteDB = dich.esisteQuadroModulo("DB" , modulo);
		boolean esisteDD = dich.esisteQuadroModulo("DD" , modulo);
		// Fields 012–014 become required when 010 is not Z, DB001005 exists and the module has DB
		// or DD.
		if ( !S(quadro + "001" + "010"+ modulo).equals("Z")  && dich.esisteCampo("DB001005" + modulo) && (esisteDB || esisteDD) )
		{
			for (int col = 12; col <=14; col++)
			{	colonna = Util.formNum(3, col);
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , colonna, modulo, cfDip, codGravConferma));
			}
		   // Controllo il codice comune_stato CAMPO DA.001.014
			if ( dich.esisteCampo(quadro + "001" + "014" + modulo)  )
			{ String codCat = S(quadro + "001" + "014" + modulo).trim();
				// After trimming, 014 must be exactly 4 characters (6318) and must then be known
				// to ComuniProvincia.esisteCodCat (6191).
				if (codCat.length() != 4)
				{	 rc = d.DIA(rc,
			               codGravDatiIncoerenti,
			               codFiscDichiarante,
			               "6318", 
			                // possono essere inseriti solo 4 caratteri
			               quadro + "001" + "014" + modulo,
			               codCat, "", "",cfDip);
			   }
				else if (!ComuniProvincia.esisteCodCat(codCat)) rc = d.DIA(rc,
			         codGravConferma,
			         codFiscDichiarante,
			         "6191", // non esistente su tabelle
			         quadro + "001" + "014" + modulo,
			         codCat, "", "",cfDip);
			}
		}// fine percipiente presente
				
		// 015 makes 016 required; 016 alone raises 6348 on 015.
		if ( dich.esisteCampo(quadro + "001" + "015" + modulo) )
		{	rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "016", modulo, cfDip, codGravConferma));
		}	else if (dich.esisteCampo(quadro + "001" + "016" + modulo))
		{ rc = d.DIA(rc,
        codGravConferma,
        codFiscDichiarante,
        "6348", // campo 016 presente senza campo 015
        quadro + "001" + "015" + modulo, "", "", "", cfDip);
		}
		 // CONTROLLO ANNOTAZIONI Obbligatorie   AA 
		if ( !dich.esisteCampo(quadro + "001" + "011" + modulo)               
		    && isAnnotazionePresente("AA", 1,  numMaxRighi, modulo) ) 
		   rc = d.DIA(rc,
		        codGravConferma,
		        codFiscDichiarante,
		        "6183", // valore incongruente
		        quadro + "001" + "011" + modulo,
		        S(quadro + "001" + "011" + modulo), "", "",cfDip);
		// 017 makes 018 required, and 018 alone raises 6348 on 017.
		if (dich.esisteCampo(quadro + "001" + "017" + modulo) )
			{
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "018", modulo, cfDip, codGravConferma));
			}	else if (dich.esisteCampo(quadro + "001" + "018" + modulo))
				{ rc = d.DIA(rc,
			        codGravConferma,
			        codFiscDichiarante,
			        "6348", // campo 018 presente senza campo 017
			        quadro + "001" + "017" + modulo, "", "", "", cfDip);
			   }
			// 017 also makes 019 required, with the same 4-character and table checks as 014.
			if (dich.esisteCampo(quadro + "001" + "017" + modulo) ) {
				rc = Util.aggRc(rc, campoObbligatorio(quadro,"001" , "019", modulo, cfDip, codGravConferma));
				// Controllo il codice comune_stato CAMPO DA.001.019
				
				String codCat = S(quadro + "001" + "019" + modulo).trim();
				if (codCat.length() != 4)
				{	 rc = d.DIA(rc,
			               codGravDatiIncoerenti,
			               codFiscDichiarante,
			               "6318", 
			                // possono essere inseriti solo 4 caratteri
			               quadro + "001" + "019" + modulo,
			               codCat, "", "",cfDip);
			   }
				else if (!ComuniProvincia.esisteCodCat(codCat)) rc = d.DIA(rc,
			         codGravConferma,
			         codFiscDichiarante,
			         "6191", // non esistente su tabelle
			         quadro + "001" + "019" + modulo,
			         codCat, "", "",cfDip);
			}
		   // Controllo del campo DA.001.020: numerico di 3 cifre
		    	String codSede = S(quadro + "001" + "020" + modulo).trim();
		    	// When present, 020 must be all digits (1011) and exactly 3 characters long
		    	// (1012).
		    	if (dich.esisteCampo(quadro , "001" , "020", modulo) ) {
					if (!Util.isNumericoAssoluto(codSede)) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "1011",             // valore non ammesso o incongruente
			          quadro + "001" + "020" + modulo,
			          codSede, "", "",cfDip);
					else {
						if (codSede.length() != 3) rc = d.DIA(rc,
			          codGravDatiIncoerenti,
			          codFiscDichiarante,
			          "1012",           // valore non ammesso o incongruente
			          quadro + "001" + "020" + modulo,
			          codSede , "", "",cfDip);
						}
			 } 
		//  aggiorno numero certificazioni e ultimo modulo elaborato
		varGlob.addizionaImporto("numCertLavoroDipendente",1.0); 
		// prevModDip is the reference for the next module's sequence check.
		varGlob.scriviImporto("prevModDip", modCorrente );
		   
		return rc;
}

	/**
	 * Checks the fiscal part of a DB module. The row pass sets per-row and declaration-wide (*All)
	 * group flags, collects 209/210 in sommaDB205_204, and builds for columns 307–311 and 358–361
	 * both a running sum and a '+'-joined expression of row codes. Afterwards it checks row-1
	 * presence, row-001 bounds and detractions, and compares 301–305 and 351–356 with those sums
	 * through tronca.
	 */
	private int liquidaDBFiscali(String modulo) {
		final String quadro = "DB";
		int rc = 0;
		// Expressions of row codes for tronca, one per summed column; 90 is only the starting
		// capacity.
		StringBuffer sommatoria307 = new StringBuffer(90);
		StringBuffer sommatoria308 = new StringBuffer(90);
		StringBuffer sommatoria309 = new StringBuffer(90);
		StringBuffer sommatoria310 = new StringBuffer(90);
		StringBuffer sommatoria311 = new StringBuffer(90);
		StringBuffer sommatoria358 = new StringBuffer(90);
		StringBuffer sommatoria359 = new StringBuffer(90);
		StringBuffer sommatoria360 = new StringBuffer(90);
		StringBuffer sommatoria361 = new StringBuffer(90);
		boolean esisteRigo1 = false;
		boolean conguagli = false;
		boolean tassazioneSeparata = false;
		boolean titoloImposta = false, titoloImpostaAll = false;
		boolean redditoEstero = false;
		boolean conguagliAll = false;
		boolean tassazioneSeparataAll = false;
		boolean redditoEsteroAll = false;
		boolean straordinariAll = false;
		boolean straordinari = false;
		// Running totals of D values, kept as doubles, matched against the row-001 totals at the
		// end.
		double somma358 = 0d, somma359 = 0d, somma360 = 0d, somma361 = 0d;
		double somma307 = 0d, somma308 = 0d, somma309 = 0d, somma310 = 0d, somma311 = 0d;
		Dichiarazione77S12 dichS = (Dichiarazione77S12) this.dich;
		// Overwrites the shared numMaxRighi with the DB row count; esisteCFFamiliari, called later
		// in this method, depends on it.
		numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro, modulo);
		// A new table for each call, so the 209/210 sums never mix modules.
		sommaDB205_204 = new TabellaRiassuntivi12();
		int tolleranza = 0;
		// Last row holding each column. It places the '+' separators and sets the tolerance of the
		// sum comparisons.
		int numMaxRighiCol307 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "307", modulo);
		int numMaxRighiCol308 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "308", modulo);
		int numMaxRighiCol309 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "309", modulo);
		int numMaxRighiCol310 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "310", modulo);
		int numMaxRighiCol311 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "311", modulo);
		int numMaxRighiCol358 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "358", modulo);
		int numMaxRighiCol359 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "359", modulo);
		int numMaxRighiCol360 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "360", modulo);
		int numMaxRighiCol361 = dichS.maxRigaDaQuadroColonnaModulo(quadro, "361", modulo);
		boolean prevCompl = false;
		// 126 in any row requires 125 in row 001 (6350).
		if(this.dich.esisteCampo(quadro, "001", "125", modulo))
			prevCompl=true;
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			String riga = Util.formNum(3, indriga);
			String quadroRiga = quadro + riga;
			if(!prevCompl && this.dich.esisteCampo(quadro, riga, "126", modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6350", quadro+riga+"126" + modulo, 
						S(quadro+riga+"126" + modulo), "", "", this.cfDip);
			// Each group flag has a per-row form, reset at every row, and an *All form that stays
			// true once any row sets it.
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "115", "116", "117" }, modulo)) {
				redditoEsteroAll = true;
				redditoEstero = true;
			} else {
				redditoEstero = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga,
					new String[] { "206", "207", "208", "209", "210", "211", "212", "213", "214", "215", "216", "217",
							"218", "219", "220" }, modulo)) {
				conguagliAll = true;
				conguagli = true;
			} else {
				conguagli = false;
			}
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "256", "257", "258", "259", "260", "261" },
					modulo)) {
				straordinariAll = true;
				straordinari = true;
			} else {
				straordinari = false;
			}		
			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "306", "307", "308", "309", "310", "311", "A12", "B12", "313"},
					modulo)) {
				titoloImpostaAll = true;
				titoloImposta = true;
			} else {
				titoloImposta = false;
			}

			if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "358", "359", "360", "361", "362", "363", "364" },
					modulo)) {
				tassazioneSeparataAll = true;
				tassazioneSeparata = true;
			} else {
				tassazioneSeparata = false;
			}
			// esisteRigo1 can be set only in row 1. If a group appears in later rows but not in
			// row 1, the matching *All flag raises a message after the loop.
			if (indriga == 1 && (conguagli || tassazioneSeparata || straordinari || redditoEstero || titoloImposta)) {
				esisteRigo1 = true;
			}
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// 114 requires 115, 116 and 117, each reported separately with 6348.
				if (dich.esisteCampo(quadro, riga, "114", modulo) && !dich.esisteCampo(quadro, riga, "115", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "115" + modulo,
							S(quadro + riga + "115" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadro, riga, "114", modulo) && !dich.esisteCampo(quadro, riga, "116", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "116" + modulo,
							S(quadro + riga + "116" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadro, riga, "114", modulo) && !dich.esisteCampo(quadro, riga, "117", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "117" + modulo,
							S(quadro + riga + "117" + modulo), "", "", this.cfDip);
				// 115 above 2011 raises 6351.
				if (L(quadro + riga + "115" + modulo) > 2011)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351",
							quadro + riga + "115" + modulo, S(quadro + riga + "115" + modulo), "", "", this.cfDip);
				// superioreA takes the field being bounded first, then its reference, the payee
				// and the severity; here 117 against 116.
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "117" + modulo, quadroRiga + "116" + modulo, cfDip,codGravConferma));
				if (dich.esisteCampo(quadro, riga, "130", modulo) && !dich.esisteCampo("DB001129" + modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6524",
							quadro + riga + "130" + modulo, S(quadro + riga + "130" + modulo), "", "", this.cfDip);
				// When 207 is 8, no other conguaglio column may be filled (6491). Otherwise any
				// conguaglio column needs 206 (6269).
				if (I(quadro + riga + "207" + modulo) == 8
						&& dich.esisteAlmenoUnCampo(quadro, riga,
								new String[] { "206", "208", "209", "210", "211", "212", "213", "214", "215", "216",
										"217", "218", "219", "220" },
								modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6491", quadro + riga + "207" + modulo,
							S(quadro + riga + "207" + modulo), "", "", this.cfDip);
				if (conguagli && !this.dich.esisteCampo(quadro, riga, "206", modulo)
						&& I(quadro + riga + "207" + modulo) != 8)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6269", quadro + riga + "206" + modulo,
							S(quadro + riga + "206" + modulo), "", "", this.cfDip);
				// 206, 256, 313 and 364 must not repeat the declarant's own code (6272).
				if (dich.esisteCampo(quadro, riga, "206", modulo)
						&& S(quadro + riga + "206" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272",
							quadro + riga + "206" + modulo, S(quadro + riga + "206" + modulo), "", "", this.cfDip);
				// Conguaglio pairs for superioreA: 212/211, 214/213, 216/215, 219/218 and 220/217.
				rc = Util.aggRc(rc, superioreA(quadroRiga + "212" + modulo, quadroRiga + "211" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "214" + modulo, quadroRiga + "213" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "216" + modulo, quadroRiga + "215" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "219" + modulo, quadroRiga + "218" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "220" + modulo, quadroRiga + "217" + modulo, this.cfDip,codGravConferma));
				if (straordinari && !this.dich.esisteCampo(quadro, riga, "256", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro + riga + "256" + modulo,
							S(quadro + riga + "256" + modulo), "", "", this.cfDip);
				if (this.dich.esisteCampo(quadro, riga, "256", modulo)
						&& S(quadro + riga + "256" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6272",
							quadro + riga + "256" + modulo, S(quadro + riga + "256" + modulo), "", "", this.cfDip);
				// Straordinari fields are bounded by the row-001 totals 251–253 as well as by each
				// other.
				rc = Util.aggRc(rc, superioreA(quadroRiga + "257" + modulo, quadro + "001" + "251" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "258" + modulo, quadro + "001" + "252" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "259" + modulo, quadroRiga + "258" + modulo, this.cfDip,codGravConferma));
				rc = Util.aggRc(rc, superioreA(quadroRiga + "259" + modulo, quadro + "001" + "253" + modulo, this.cfDip,codGravConferma));
				// 6000 is the fixed ceiling for 257; the same limit applies to row-001 field 251.
				if (L(quadroRiga + "257" + modulo) > 6000)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472",
							quadroRiga + "257" + modulo, S(quadroRiga + "257" + modulo), "", "", this.cfDip);
				// 258 and 260 are exclusive in a row (6473).
				if (dich.esisteCampo(quadroRiga + "258" + modulo)
						&& dich.esisteCampo(quadroRiga + "260" + modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473",
							quadroRiga + "258" + modulo, S(quadroRiga + "258" + modulo), "", "", this.cfDip);
				// 310 and 311 are bounded by 308 and 309 with incoherent-data severity.
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "310" + modulo, quadroRiga + "308" + modulo, cfDip,codGravDatiIncoerenti));
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "311" + modulo, quadroRiga + "309" + modulo, cfDip,codGravDatiIncoerenti));

				// Type 3 in 306 requires A12 or B12.
				if (I(quadroRiga + "306" + modulo) == 3 && !this.dich.esisteCampo(quadro, riga, "A12", modulo)
						&& !this.dich.esisteCampo(quadro, riga, "B12", modulo)) {
					// tipologia = 3 senza A12 né B12
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6320",
							quadro + riga + "A12" + modulo, S(quadro + riga + "A12" + modulo), "", "", this.cfDip);
				}
				if (dich.esisteCampo(quadro, riga, "313", modulo)
						&& S(quadro + riga + "313" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272",
							quadro + riga + "313" + modulo, S(quadro + riga + "313" + modulo), "", "", this.cfDip);
				rc = Util
						.aggRc(rc, superioreA(quadroRiga + "361" + modulo, quadroRiga + "360" + modulo, cfDip,codGravDatiIncoerenti));
				// Separate-taxation data need 358 or 359.
				if (tassazioneSeparata && !this.dich.esisteCampo(quadro, riga, "359", modulo)
						&& !this.dich.esisteCampo(quadro, riga, "358", modulo))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012",
							quadro + riga + "359" + modulo, S(quadro + riga + "359" + modulo), "", "", this.cfDip);
				if (dich.esisteCampo(quadro, riga, "364", modulo)
						&& S(quadro + riga + "364" + modulo).equals(this.codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6272",
							quadro + riga + "364" + modulo, S(quadro + riga + "364" + modulo), "", "", this.cfDip);

				long somma;
				// 362 may exceed 358+359 by one unit: 358=400 and 359=600 allow 362 up to 1001.
				somma = this.L(quadroRiga + "359" + modulo) + this.L(quadroRiga + "358" + modulo);
				if (L(quadroRiga + "362" + modulo) > somma + 1)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6275",
							quadroRiga + "362" + modulo, S(quadroRiga + "362" + modulo), somma, "", this.cfDip);

				// 362 requires 363.
				if (this.dich.esisteCampo(quadroRiga + "362" + modulo)
						&& !this.dich.esisteCampo(quadroRiga + "363" + modulo))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
							quadroRiga + "363" + modulo, S(quadroRiga + "363" + modulo), "", "", this.cfDip);
				// 363 from 2011 onward raises 6353, whereas 115 is flagged only above 2011.
				if (I(quadroRiga + "363" + modulo) >= 2011)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6353",
							quadroRiga + "363" + modulo, S(quadroRiga + "363" + modulo), "", "", this.cfDip);
				// The 209 and 210 amounts of every row go into sommaDB205_204 under DB001204, with
				// an empty CF and one positive term each.
				if (this.dich.esisteCampo(quadro + riga + "209" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_DB205_204 = "DB001204";
					valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + riga + "209" + modulo);
					valori[TabellaRiassuntivi12.POSITIVI] = 1;
					valori[TabellaRiassuntivi12.NEGATIVI] = 0;
					valori[TabellaRiassuntivi12.TROVATO_SS] = 0;
					sommaDB205_204.aggiornaValori(CFSostituto, codice_campo_DB205_204, valori);
				}
				if (this.dich.esisteCampo(quadro + riga + "210" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_DB205_204 = "DB001204";
					valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + riga + "210" + modulo);
					valori[TabellaRiassuntivi12.POSITIVI] = 1;
					valori[TabellaRiassuntivi12.NEGATIVI] = 0;
					valori[TabellaRiassuntivi12.TROVATO_SS] = 0;
					sommaDB205_204.aggiornaValori(CFSostituto, codice_campo_DB205_204, valori);
				}

				// Each 307 present adds its row code to sommatoria307, followed by '+' while
				// indriga is within numMaxRighiCol307, and adds its value to somma307.
				if (dich.esisteCampo(quadro, riga, "307", modulo)) {
					sommatoria307.append(quadro).append(riga).append("307");
					if (indriga <= numMaxRighiCol307)
						sommatoria307.append("+");
					somma307 += D(quadro + riga + "307" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "308", modulo)) {
					sommatoria308.append(quadro).append(riga).append("308");
					if (indriga <= numMaxRighiCol308)
						sommatoria308.append("+");
					somma308 += D(quadro + riga + "308" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "309", modulo)) {
					sommatoria309.append(quadro).append(riga).append("309");
					if (indriga <= numMaxRighiCol309)
						sommatoria309.append("+");
					somma309 += D(quadro + riga + "309" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "310", modulo)) {
					sommatoria310.append(quadro).append(riga).append("310");
					if (indriga <= numMaxRighiCol310)
						sommatoria310.append("+");
					somma310 += D(quadro + riga + "310" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "311", modulo)) {
					sommatoria311.append(quadro).append(riga).append("311");
					if (indriga <= numMaxRighiCol311)
						sommatoria311.append("+");
					somma311 += D(quadro + riga + "311" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "358", modulo)) {
					sommatoria358.append(quadro).append(riga).append("358");
					if (indriga <= numMaxRighiCol358)
						sommatoria358.append("+");
					somma358 += D(quadro + riga + "358" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "359", modulo)) {
					sommatoria359.append(quadro).append(riga).append("359");
					// Here the test is <, so the row equal to numMaxRighiCol359 gets no '+': 359
					// in rows 1 and 3 yields DB001359+DB003359.
					if (indriga < numMaxRighiCol359)
						sommatoria359.append("+");
					somma359 += D(quadro + riga + "359" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "360", modulo)) {
					sommatoria360.append(quadro).append(riga).append("360");
					if (indriga < numMaxRighiCol360)
						sommatoria360.append("+");
					somma360 += D(quadro + riga + "360" + modulo);
				}
				if (dich.esisteCampo(quadro, riga, "361", modulo)) {
					sommatoria361.append(quadro).append(riga).append("361");
					if (indriga < numMaxRighiCol361)
						sommatoria361.append("+");
					somma361 += D(quadro + riga + "361" + modulo);
				}
			}
		}
		// Each declaration-wide group that appears without row 1 gets its own code, with the
		// literal severity 16.
		if (!esisteRigo1) {
			if (conguagliAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6061", quadro + "      " + modulo, "",
						"", "", this.cfDip);
			if (tassazioneSeparataAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6062",
						quadro + "      " + modulo, "", "", "", this.cfDip);
			if (redditoEsteroAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6063",
						quadro + "      " + modulo, "", "", "", this.cfDip);
			if (straordinariAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6471", quadro + "      " + modulo, "", "", "",
						this.cfDip);
			if (titoloImpostaAll)
				rc = d.DIA(rc, 16, codFiscDichiarante, "6470", quadro + "      " + modulo, "", "", "",
						this.cfDip);
		}
		// Row-001 003+004 above 365 raises 6208.
		long sommaGG = L(quadro + "001" + "003" + modulo) + L(quadro + "001" + "004" + modulo);
		if (sommaGG > 365)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6208",
					quadro + "001" + "003" + modulo, "", "", "", this.cfDip);
		// 008 must not exceed 006, and 012 must not exceed 011.
		if (dich.esisteCampo(quadro+"001"+"008"+modulo) && L(quadro + "001" + "008" + modulo) > L(quadro + "001" + "006" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6083", quadro + "001" + "008" + modulo, "", "", "",
					this.cfDip);
		if (dich.esisteCampo(quadro+"001"+"012"+modulo) && L(quadro + "001" + "012" + modulo) > L(quadro + "001" + "011" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6081", quadro + "001" + "012" + modulo, "", "", "",
					this.cfDip);
		// Parallel arrays: each codiceCampo must not exceed the field at the same index of
		// codiceCampoNonSuperiore, reported with the code at that index. For example, 014 over 005
		// gives 6036 and 025 over 024 gives 6069.
		String[] codiceCampo = { "001" + "014", "001" + "015", "001" + "017", "001" + "018", "001" + "020",
				"001" + "025" };
		String[] codiceCampoNonSuperiore = { "001" + "005", "001" + "006", "001" + "010", "001" + "011",
				"001" + "010", "001" + "024" };
		String[] codiceErrore = { "6036", "6038", "6046",
				"6050", "6067", "6069" };
		for (int i = 0; i < codiceCampo.length; i++) {
			if (L(quadro + codiceCampo[i] + modulo) > L(quadro + codiceCampoNonSuperiore[i] + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, codiceErrore[i], quadro + codiceCampo[i] + modulo, "", "",
						"", this.cfDip);
		}
		long somma;
		// Each sum allows one unit: 016 up to 007+008+1, 019 up to 009+012+1 and 023 up to
		// 021+022+1.
		somma = L(quadro + "001" + "007" + modulo) + L(quadro + "001" + "008" + modulo);
		if (L(quadro + "001" + "016" + modulo) > somma + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6165", quadro + "001" + "016" + modulo,
					S(quadro + "001" + "016" + modulo), "", "", this.cfDip);
		somma = L(quadro + "001" + "009" + modulo) + L(quadro + "001" + "012" + modulo);
		if (L(quadro + "001" + "019" + modulo) > somma + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6150", quadro + "001" + "019" + modulo,
					S(quadro + "001" + "019" + modulo), "", "", this.cfDip);
		somma = L(quadro + "001" + "021" + modulo) + L(quadro + "001" + "022" + modulo);
		if (L(quadro + "001" + "023" + modulo) > somma + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6008", quadro + "001" + "023" + modulo,
					S(quadro + "001" + "023" + modulo), "", "", this.cfDip);

		// Only when DA001010 is neither Z nor Z1 is 101 capped at 43% of 001+002.
		if (!S("DA" + "001" + "010" + modulo).equals("Z")  && !S("DA" + "001" + "010" + modulo).equals("Z1"))
		{

			String codCampo01 = quadro + "001" + "001" + modulo;
			String codCampo02 = quadro + "001" + "002" + modulo;
			String codCampo101 = quadro + "001" + "101" + modulo;

			// 43% della somma dei campi 001 e 002
			long operaz = (L(codCampo01) + L(codCampo02)) * 43 / 100;

			// Integer arithmetic: 001=10000 and 002=5000 give operaz 6450, so 101 up to 6451
			// passes.
			if(L(codCampo101) > (operaz + 1))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6255", codCampo101, L(codCampo101), operaz, "", this.cfDip);
		}
		// 102 needs at least one family code (702, 706 or 714) in some row; esisteCFFamiliari
		// scans rows 1 to numMaxRighi as set at the top of this method.
		if (L(quadro + "001" + "102" + modulo) > 0 && !esisteCFFamiliari(modulo)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6469", quadro + "001" + "102" + modulo,
					L(quadro + "001" + "102" + modulo), "", "", this.cfDip);

		}
		// 103 without 719 raises 6107; 104 and 105 get the same code further down.
		if (dich.esisteCampo(quadro + "001" + "103" + modulo)
				&& !dich.esisteCampo(quadro + "001" + "719" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107", quadro + "001" + "103" + modulo,
					L(quadro + "001" + "103" + modulo), "", "", this.cfDip);
		// With 719 present, 103+104+105 must not exceed 1200*719/100, so 719=50 allows up to 600.
		if (dich.esisteCampo(quadro + "001" + "719" + modulo)
				&& (D(quadro + "001" + "103" + modulo) + D(quadro + "001" + "104" + modulo) + D(quadro + "001" + "105" + modulo)
						) > (1200.0 * D(quadro + "001" + "719" + modulo))
						/ 100)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6363",
					quadro + "001" + "103" + modulo,
					(D(quadro + "001" + "103" + modulo) + D(quadro + "001" + "104" + modulo)
							+ D(quadro + "001" + "105" + modulo)
							), "", "", this.cfDip);
		if (!dich.esisteCampo(quadro + "001" + "719" + modulo)) {
			if (dich.esisteCampo(quadro + "001" + "104" + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
						quadro + "001" + "104" + modulo, L(quadro + "001" + "104" + modulo), "", "", this.cfDip);
			if (dich.esisteCampo(quadro + "001" + "105" + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6107",
						quadro + "001" + "105" + modulo, L(quadro + "001" + "105" + modulo), "", "", this.cfDip);
		}

		String codCampoCorrente, valoreCampoCorrente;
		long[] limitiDetr;

		// Fixed ceilings: 107 above 1840 raises 6384, and the sum 109+110+111 above 991 raises
		// 6385.
		if (L(quadro + "001" + "107" + modulo) > 1840)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6384", quadro + "001" + "107" + modulo, "", "", "",
					this.cfDip);
		long canoniLocazioni = L(quadro + "001" + "109" + modulo) + L(quadro + "001" + "110" + modulo)
				+ L(quadro + "001" + "111" + modulo);
		if (canoniLocazioni > 991)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6385", quadro + "001" + "109" + modulo,
					canoniLocazioni, "", "", this.cfDip);

		long sommaDetr;
		codCampoCorrente = quadro + "001" + "113" + modulo;
		valoreCampoCorrente = S(codCampoCorrente);
		// sommaDetr adds 102, 103, 107, 108, 109 and 118.
		sommaDetr = L(quadro + "001" + "102" + modulo) + L(quadro + "001" + "103" + modulo)
				+ L(quadro + "001" + "107" + modulo) + L(quadro + "001" + "108" + modulo)
				+ L(quadro + "001" + "109" + modulo) + L(quadro + "001" + "118" + modulo);
		// When that sum is below 101, 113 is compared with the sum through
		// restituisciLimitiTroncamento with POSITIVI 5. Otherwise 113 must equal 101. Example:
		// 101=800 with sum 500 compares 113 with 500; 101=400 with sum 500 requires 113=400.
		if (sommaDetr < L(quadro + "001" + "101" + modulo)) {
			limitiDetr = restituisciLimitiTroncamento(L(quadro + "001" + "113" + modulo), sommaDetr, 5L, 0L);
			if (limitiDetr != null) {
				if (limitiDetr[0] == limitiDetr[1])
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limitiDetr[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limitiDetr[0], limitiDetr[1], this.cfDip);
			}
		} else if (L(quadro + "001" + "113" + modulo) != L(quadro + "001" + "101" + modulo)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6364", quadro + "001" + "113" + modulo,
					L(quadro + "001" + "113" + modulo), L(quadro + "001" + "101" + modulo), "", this.cfDip);
		}

		// 118 above 142 raises 6506.
		if (L(quadro + "001" + "118" + modulo) > 142)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6506", quadro + "001" + "118" + modulo, "", "", "",
					this.cfDip);

		// 133 equal to A is refused when 005 or 101 is present (1019).
		if(dich.prendiValoreCampo(quadro + "001" + "133" + modulo).equals("A")
				&& (dich.esisteCampo(quadro + "001" + "005" + modulo) || dich.esisteCampo(quadro + "001" + "101" + modulo))){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", quadro + "001" + "133" + modulo, "", "", "", cfDip);
		}


		codCampoCorrente = quadro + "001" + "140" + modulo;
		// 140 is bounded by 139.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "139" + modulo, cfDip,codGravConferma));

		// isRichAccert is reset here and becomes true once any row from 1 to numMaxRighi
		// carries one of the annotations AJ, BC or BM.
		isRichAccert = false;
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			Util.formNum(3, indriga);
			isRichAccert =  isRichAccert || isAnnotazionePresente("AJ", indriga, indriga, modulo) ||
					isAnnotazionePresente("BC", indriga, indriga, modulo) ||
					isAnnotazionePresente("BM", indriga, indriga, modulo);
		}
		// Field 142 is reported unless some row checked above carries one of the annotations
		// AJ, BC or BM.
		if(dich.esisteCampo(quadro + "001" + "142" + modulo) && !isRichAccert ) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6017", quadro + "001" + "142" + modulo,
					S(quadro + "001" + "142" + modulo), "", "", this.cfDip);
		}

		// 143 above 2011 raises 6377.
		if(dich.esisteCampo(quadro + "001" + "143" + modulo) && D(quadro + "001" + "143" + modulo) > 2011) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6377", quadro + "001" + "143" + modulo,
					S(quadro + "001" + "143" + modulo), "", "", this.cfDip);
		}

		codCampoCorrente = quadro + "001" + "201" + modulo;
		// 201 and 203 are bounded by 005. 203 is also refused (6004) when the declarant code is
		// not all digits.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "005" + modulo, cfDip,codGravConferma));
		codCampoCorrente = quadro + "001" + "203" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "005" + modulo, cfDip,codGravConferma));
		if (!Util.isNumericoAssoluto(codFiscDichiarante)) {
			if (dich.esisteCampo(quadro + "001" + "203" + modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6004",
						quadro + "001" + "203" + modulo, S(quadro + "001" + "203" + modulo), "", "", this.cfDip);
		}
		codCampoCorrente = quadro + "001" + "204" + modulo;
		// 204 is bounded by 001 and 205 by 002.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "001" + modulo, cfDip,codGravConferma));
		codCampoCorrente = quadro + "001" + "205" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "002" + modulo, cfDip,codGravConferma));
		// 251 above 6000 raises 6472, like 257 in the rows.
		if (L(quadro + "001" + "251" + modulo) > 6000)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6472",
					quadro + "001" + "251" + modulo,
					S(quadro + "001" + "251" + modulo), "", "", this.cfDip);

		// 254 and 252 are exclusive (6473), mirroring 258/260 in the rows.
		if (dich.esisteCampo(quadro + "001" + "254" + modulo) && dich.esisteCampo(quadro + "001" + "252" + modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6473",
					quadro + "001" + "254" + modulo, S(quadro + "001" + "254" + modulo), "", "", this.cfDip);
		codCampoCorrente = quadro + "001" + "253" + modulo;
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "252" + modulo, cfDip,codGravConferma));

		codCampoCorrente = quadro + "001" + "352" + modulo;
		// 352 is bounded by 351.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "351" + modulo, cfDip,codGravConferma));

		// 354 above 142 raises 6529.
		if (L(quadro + "001" + "354" + modulo) > 142)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6529",
					quadro + "001" + "354" + modulo,
					S(quadro + "001" + "354" + modulo), "", "", this.cfDip);

		// 355 may exceed 351+353 by one unit.
		long sommaCompensi = L(quadro + "001" + "351" + modulo) + L(quadro + "001" + "353" + modulo);
		if (L(quadro + "001" + "355" + modulo) > sommaCompensi + 1)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6297",
					quadro + "001" + "355" + modulo,
					S(quadro + "001" + "355" + modulo), sommaCompensi, "", this.cfDip);

		codCampoCorrente = quadro + "001" + "356" + modulo;
		// 356 is bounded by 355 with incoherent-data severity.
		rc = Util.aggRc(rc, superioreA(codCampoCorrente, quadro + "001" + "355" + modulo, cfDip,codGravDatiIncoerenti));

		// 357 from 2012 on is incoherent, and 357 at all is a confirmation when DA001010 is
		// neither Z nor Z1.
		if( dich.esisteCampo(quadro,"001","357",modulo) && D(quadro + "001" + "357" + modulo) >= 2012)			{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6377",
					quadro + "001" + "357" + modulo,
					S(quadro + "001" + "357" + modulo), "", "", this.cfDip);
		}

		if(dich.esisteCampo(quadro,"001","357",modulo)
				&& !S("DA" + "001" + "010" + modulo).equals("Z")  &&  !S("DA" + "001" + "010" + modulo).equals("Z1")){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6378",
					quadro + "001" + "357" + modulo,
					S(quadro + "001" + "357" + modulo), "", "", this.cfDip);
		}


		// Runs only when some row had 209 or 210. |DB001204 + DB001205| is compared with their
		// total through restituisciLimitiTroncamento, using the term counts stored with that
		// total.
		if (sommaDB205_204.size() != 0) {
			String CFSostituto = "";
			String codice_campo = "";
			codice_campo = "DB001204";
			long[] valori = sommaDB205_204.leggiValori(CFSostituto, codice_campo);
			sommaDB205_204.inserisciValori(CFSostituto, codice_campo, valori);
			// The absolute value makes the sign of the two row-001 fields irrelevant: 204=-300 and
			// 205=100 give 200.
			long diff204_205 = Math
					.abs(L(codice_campo + modulo) + L(quadro + "001" + "205" + modulo));
			long[] limiti = restituisciLimitiTroncamento(diff204_205, valori[TabellaRiassuntivi12.IMPORTO],
					valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501", codice_campo + modulo,
							diff204_205, limiti[0], "", "");
				else
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6501", codice_campo + modulo,
							diff204_205, limiti[0], limiti[1], "");
			}
		}
		codCampoCorrente = quadro + "001" + "301" + modulo;
		// If no row had 307, the expression falls back to the row-001 code alone.
		String sommatoriaCampi = (sommatoria307.length() > 0) ? sommatoria307.toString()
				: sommatoria307.append(quadro + "001" + "307").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		// The tolerance is the last 307 row number plus one. With 307 up to row 3, |301 - sum|
		// must exceed 4 before tronca is asked for bounds; 301=1005 with sum 1000 goes on to
		// tronca.
		tolleranza = numMaxRighiCol307 + 1;
		if (Math.abs(D(quadro + "001" + "301" + modulo) - somma307) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		// 302 to 305 repeat the same pattern against 308 to 311.
		codCampoCorrente = quadro + "001" + "302" + modulo;
		sommatoriaCampi = (sommatoria308.length() > 0) ? sommatoria308.toString()
				: sommatoria308.append(quadro + "001" + "308").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol308 + 1;
		if (Math.abs(D(quadro + "001" + "302" + modulo) - somma308) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);

			}
		}
		codCampoCorrente = quadro + "001" + "303" + modulo;
		sommatoriaCampi = (sommatoria309.length() > 0) ? sommatoria309.toString()
				: sommatoria309.append("DB00309").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol309 + 1;
		if (Math.abs(D(quadro + "001" + "303" + modulo) - somma309) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "304" + modulo;
		sommatoriaCampi = (sommatoria310.length() > 0) ? sommatoria310.toString()
				: sommatoria310.append(quadro + "001" + "310").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol310 + 1;
		if (Math.abs(D(quadro + "001" + "304" + modulo) - somma310) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "305" + modulo;
		sommatoriaCampi = (sommatoria311.length() > 0) ? sommatoria311.toString()
				: sommatoria311.append(quadro + "001" + "311").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol311 + 1;
		if (Math.abs(D(quadro + "001" + "305" + modulo) - somma311) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1018",
							codCampoCorrente, valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		// Determinazione del tipo di errore
		int coderr = 0;
		// These four comparisons use codGravConferma in assistance mode and codGravDatiIncoerenti
		// otherwise.
		if (assistenza)
			coderr = codGravConferma;
		else
			coderr = codGravDatiIncoerenti;
		// 351, 353, 355 and 356 are compared with the sums of 358, 359, 360 and 361 respectively.
		codCampoCorrente = quadro + "001" + "351" + modulo;
		sommatoriaCampi = (sommatoria358.length() > 0) ? sommatoria358.toString()
				: sommatoria358.append(quadro + "001" + "358").toString();
		valoreCampoCorrente = this.S(codCampoCorrente);
		tolleranza = numMaxRighiCol358 + 1;
		if (Math.abs(D(codCampoCorrente) - somma358) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "353" + modulo;
		valoreCampoCorrente = this.S(codCampoCorrente);
		sommatoriaCampi = (sommatoria359.length() > 0) ? sommatoria359.toString()
				: sommatoria359.append(quadro + "001" + "359").toString();
		tolleranza = numMaxRighiCol359 + 1;
		if (Math.abs(D(codCampoCorrente) - somma359) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "355" + modulo;
		valoreCampoCorrente = this.S(codCampoCorrente);
		sommatoriaCampi = (sommatoria360.length() > 0) ? sommatoria360.toString()
				: sommatoria360.append(quadro + "001" + "360").toString();
		tolleranza = numMaxRighiCol360 + 1;
		if (Math.abs(D(codCampoCorrente) - somma360) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		codCampoCorrente = quadro + "001" + "356" + modulo;
		valoreCampoCorrente = this.S(codCampoCorrente);
		sommatoriaCampi = (sommatoria361.length() > 0) ? sommatoria361.toString()
				: sommatoria361.append(quadro + "001" + "361").toString();
		tolleranza = numMaxRighiCol361 + 1;
		if (Math.abs(D(codCampoCorrente) - somma361) > tolleranza) {
			long[] limiti = tronca(modulo, valoreCampoCorrente, sommatoriaCampi, dich);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], "", this.cfDip);
				else
					rc = d.DIA(rc, coderr, this.codFiscDichiarante, "1018", codCampoCorrente,
							valoreCampoCorrente, limiti[0], limiti[1], this.cfDip);
			}
		}
		return rc;
	}

	/**
	 * True as soon as any DB row from 1 to numMaxRighi holds 702, 706 or 714. It reads the shared
	 * numMaxRighi, so liquidaDBFiscali must have set it for this module first.
	 */
	private boolean esisteCFFamiliari(String modulo) {
		String riga;
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
			riga = Util.formNum(3, indriga);
			if (this.dich.esisteCampo("DB", riga, "702", modulo) || this.dich.esisteCampo("DB", riga, "706", modulo)
					|| this.dich.esisteCampo("DB", riga, "714", modulo))
				return true;

		}
		return false;
	}

    /**
     * Checks the TFR and indemnity part of each DB row. It sorts the row's columns into groups,
     * stores group flags, dates and title in instance fields, and refuses incompatible groups
     * together. Unless the row has 515 or matches the opStra pattern, it runs the field rules and
     * the per-group helpers, which read those fields. The 514–516 and AA rules run on every row.
     */
    private int liquidaDBTfr(String modulo)
    {
        int rc = 0;
        String quadro = "DB";
        String riga = "";
        // Local row count that shadows the shared field.
        int numMaxRighi = ((Dichiarazione77S12)dich).maxRigaDaQuadroModulo(quadro,modulo);

        
        for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
        	
        	riga = Util.formNum(3,indriga);

            
            // Verifico se sono stati riportati dei TFR ai fini delle incoerenze successive
            String[] cols = {"401", "402", "403", "404", "405", "406", "407", "408"};
            // isTfr covers 401–408, the columns the main block checks directly.
            boolean isTfr = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati i rapporti di lavoro ai fini delle incoerenze successive
            cols = new String[]{"409", "410", "411", "412", "413"};
            // isRappLavoro is computed from 414–419; the 409–413 array built just before it is
            // replaced before any use.
            cols = new String[]{"414", "415", "416", "417", "418", "419"};
            boolean isRappLavoro = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di indennità ai fini delle successive incoerenze
            cols = new String[]{"A20", "B20", "A21", "B21", "A22", "B22", "423", "424", "425", "426", "427"};
            // isIndennita and isAltre are instance fields, which liquidaDBTfrIndennita reads for
            // this row.
            isIndennita = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono state riportate altre indennità ai fini delle successive incoerenze
            cols = new String[]{"428", "429", "430", "431", "432"};
            isAltre = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di TFR al 31/12/2000 ai fini delle incoerenze successive
            cols = new String[]{"A33", "B33", "A34", "B34", "A35", "B35", "436", "437", "438", "439", "440", "441",
            	"442", "443", "444", "445", "446", "447", "448", "449", "450", "451", "452"};
            // Local flags for the two TFR sections; only the helpers called further down see their
            // columns.
            boolean isTfrAl31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di TFR dal 1/1/2001 ai fini delle incoerenze successive
            cols = new String[]{"A53","B53","A54","B54","A55","B55","456","457","458","459","460",
            	"461","462", "463","464","465","466","467","468","469","470"};
            boolean isTfrDal1_1_2001 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di prestazioni al 31/12/2000 ai fini delle incoerenze successive
            cols = new String[]{"471", "A72", "B72", "473", "474", "475", "476", "477", "478", "479",};
            // The prestazioni flags are instance fields too; the prestazioni helpers and
            // liquidaDBTfrRiepilogativi read them for the same row.
            isPrestazioni31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di prestazioni dal 1/1/2001 al 31/12/2006 ai fini delle incoerenze successive
            cols = new String[]{"A80", "B80", "481", "482", "483", "484", "485", "486"};
            isPrestazioni1_1_2001_al_31_12_2006 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

      		cols = new String[]{"C87","D87","488","489","490","491"};
            isPrestazioni1_1_2007 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);
            
            // Verifico se sono stati riportati i restanti dati ai fini delle incoerenze successive
            cols = new String[]{"492", "493","494","495", "496", "497", "A98", "B98", "A99", "B99", "500", "501",
            	"502","503","504","505", "506", "507", "508","509","510","511", "512", "513"};
            // isResto covers the summary columns 492–513.
            boolean isResto = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati indicati dei TFR, compresi i dati residui
            boolean isTfrAll = isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001 ||
            	isPrestazioni31_12_2000 || isPrestazioni1_1_2007 || isPrestazioni1_1_2001_al_31_12_2006  || isRappLavoro || isResto;

            // isTfrAll leaves out 401–408 and isTfrCompleto adds them back. The main block keys on
            // isTfrCompleto, while the 515 conflict rule (6194) uses isTfrAll.
            boolean isTfrCompleto = isTfrAll || isTfr;
            
            // Three exclusion rules: indemnities with TFR or prestazioni (6014), TFR with
            // indemnities or prestazioni (6151), and prestazioni with indemnities or TFR (6015). A
            // row with both indemnity and TFR columns therefore raises 6014 and 6151.
            if ((isIndennita || isAltre) && (isTfrAl31_12_2000 || isTfrDal1_1_2001 || isPrestazioni31_12_2000 ||
            		isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)) {
            	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6014",
            			quadro + riga + "   " + modulo, "", "", "", cfDip);
            }

            if ((isTfrAl31_12_2000 || isTfrDal1_1_2001) && (isIndennita || isAltre ||
            		isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)) {
            	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6151",
            			quadro + riga + "   " + modulo, "", "", "", cfDip);
            }

            if ((isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007) && 
            		(isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001)) {
            	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6015",
            			quadro + riga + "   " + modulo, "", "", "", cfDip);
            }

            boolean opStra = false;
            String[] colsTfr2000OpStr = {"A33", "B33", "A34", "B34", "A35", "B35", "436", "437", "438", "439",
            	"441", "442", "443", "444", "445", "446", "447", "448", "449", "450", "451", "452"};
            String[] colsTfr2001OpStr = {"A53","B53","A54","B54","A55","B55","456","457","458","459",
                	"461","462","463","464","465","466","467","468","469","470"};
            
            // opStra holds when 419 is present, one of 440, 460 or 506 is present, and both
            // esistenzaTuttiCampi(..., false) tests on the 2000 and 2001 lists pass. Such a row
            // skips the main block.
            if (dich.esisteCampo(quadro, riga, "419", modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"440", "460", "506"}, modulo)
                && dich.esistenzaTuttiCampi(quadro, riga, colsTfr2000OpStr, modulo, false)
                && dich.esistenzaTuttiCampi(quadro, riga, colsTfr2001OpStr, modulo, false)) {
                opStra = true;
            }

            if (isTfrCompleto && !dich.esisteCampo(quadro, riga, "515", modulo) && !opStra) {
            	// Recomputed for each row that enters this block; other rows keep the previous
            	// value.
            	isRiscatto = isAnnotazionePresente("BE", indriga, indriga, modulo) || isAnnotazionePresente("BF", indriga, indriga, modulo);     
                
            	// Verifico se esiste in questa riga un TFR e se non è un Riscatto
                // verifico se gli importi 437/442 e 457/462 coincidono; se differiscono deve essere presente il campo 401
                if (isTfrCompleto && !isRiscatto && 
	                (L(quadro+riga+"437"+modulo) != L(quadro+riga+"442"+modulo) ||
    	            L(quadro+riga+"457"+modulo) != L(quadro+riga+"462"+modulo))) {
        	    	// Without BE or BF, differing 437/442 or 457/462 values require 401.
        	    	if (!dich.esisteCampo(quadro, riga, "401",modulo)) {
                		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6278",
                			quadro + riga + "401" + modulo, 
                			S(quadro + riga + "401" + modulo), "", "", cfDip);
            		}
                }

                // Verifico se è presente il TfrImponibile quando sono stati indicati indennità o TFR
                if (!dich.esisteCampo(quadro,riga,"402",modulo) &&
                		(dich.esisteCampo(quadro,riga,"426",modulo) || dich.esisteCampo(quadro,riga,"430",modulo) ||
                		 dich.esisteCampo(quadro,riga,"440",modulo) || dich.esisteCampo(quadro,riga,"447",modulo) ||
                		 dich.esisteCampo(quadro,riga,"451",modulo) || dich.esisteCampo(quadro,riga,"460",modulo) ||
                		 dich.esisteCampo(quadro,riga,"465",modulo) || dich.esisteCampo(quadro,riga,"469",modulo) 
                		 || (dich.esisteCampo(quadro,riga,"475",modulo) && !isAnnotazionePresente("BE", indriga, indriga,modulo))
                		 || dich.esisteCampo(quadro,riga,"483",modulo)    
                		 || dich.esisteCampo(quadro,riga,"495",modulo)   		
                		 )){
        			// 402 is expected whenever one of the listed amounts exists; 475 counts only
        			// when annotation BE is absent.
        			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6323",
    					quadro + riga + "402" + modulo, 
    					S(quadro + riga + "402" + modulo), "", "", cfDip);
                }
                
                
                // Verifico che i dati del TFR siano completi
                if (dich.esisteCampo(quadro, riga, "403",modulo) && !dich.esisteCampo(quadro, riga, "401",modulo)) {
        			// 403 and 404 each need 401 (6068).
        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                            quadro + riga + "403" + modulo, S(quadro + riga + "403" + modulo), "", "", cfDip);
                }
                if (dich.esisteCampo(quadro, riga, "404",modulo) && !dich.esisteCampo(quadro, riga, "401",modulo)) {
        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                            quadro + riga + "404" + modulo, S(quadro + riga + "404" + modulo), "", "", cfDip);
                }
                // 405 must not exceed 404 and 407 must not exceed 406; 406 needs 402, and 408
                // needs 401 or 402.
                if (L(quadro+riga+"405"+modulo) > L(quadro+riga+"404"+modulo)) {
        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6321",
                                    quadro + riga + "405" + modulo, S(quadro + riga + "405" + modulo), "", "", cfDip);
                }
                if (dich.esisteCampo(quadro, riga, "406", modulo) && !dich.esisteCampo(quadro, riga, "402",modulo)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6051",
                    		quadro + riga + "406" + modulo, S(quadro + riga + "406" + modulo), "", "", cfDip);
                }
                
                if (L(quadro+riga+"407"+modulo) > L(quadro+riga+"406"+modulo)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6386",
                    		quadro + riga + "407" + modulo, S(quadro + riga + "407" + modulo), "", "", cfDip);
                }
               
                if (dich.esisteCampo(quadro, riga, "408", modulo) && 
                	!dich.esisteCampo(quadro, riga, "401",modulo) && !dich.esisteCampo(quadro, riga, "402",modulo)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6043",
                    		quadro + riga + "408" + modulo, S(quadro + riga + "408" + modulo), "", "", cfDip);
                }
                
                // Date limite per il controllo delle date del rapporto di lavoro
                String dataMax = "01012012";
                // Limit dates in GGMMAAAA form for the start and end checks that follow.
                String dataMax1 = "18122011";

                // Read before the presence test, so a missing 414 still leaves whatever S returns
                // in dataInizio for the later comparisons.
                dataInizio = S(quadro+riga+"414"+modulo);
                
                // Controllo escluso per il sostituto con questo codice fiscale
                if (!codFiscDichiarante.equals("80078750587")) {
                    // Verifico la presenza dei dati del rapporto di lavoro
	                if (!dich.esisteCampo(quadro, riga,"414",modulo)) {
	                    // 414 and 415 are required for every declarant except the hard-coded one.
	                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
	                    		quadro + riga + "414" + modulo, S(quadro + riga + "414" + modulo), "", "", cfDip);
	                }
	                
	                if (!dich.esisteCampo(quadro, riga,"415",modulo)) {
	                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
	                    		quadro + riga + "415" + modulo, S(quadro + riga + "415" + modulo), "", "", cfDip);
	                }
                }
                
                if (dich.esisteCampo(quadro, riga,"414",modulo)) {
                	// The 6192 test against dataMax runs first; the 6193 test against dataMax1 is
                	// tried only if it did not fire.
                	if (Util.isData1minoreUgualeData2(dataMax, dataInizio)) {
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6192",
                		quadro + riga + "414" + modulo, dataInizio, "", "", cfDip);
		    } else if (Util.isData1minoreUgualeData2(dataMax1, dataInizio)) {
			    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6193",
                		quadro + riga + "414" + modulo, dataInizio, "", "", cfDip);
		    }	
                }
                // Verifico la congruità delle date del rapporto di lavoro
                
                dataFine = S(quadro+riga+"415"+modulo);
                if (dich.esisteCampo(quadro, riga,"415",modulo)) {
                	// The end date is tested against the start date (6203) and then against
                	// dataMax (6192, here as a confirmation).
                	if (!Util.isData1minoreUgualeData2(dataInizio, dataFine)) {
                		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6203",
		                    		quadro + riga + "415"+ modulo, dataFine, "", "", cfDip);
			    } else if (Util.isData1minoreUgualeData2(dataMax, dataFine)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6192",
		                    		quadro + riga + "415" + modulo, dataFine, "", "", cfDip);
			    }
                }

                // verifico che la quota eccedente non superi il Tfr maturato
                long quotaEcc = L(quadro + riga + "416" + modulo);
                long tfrMaturato = L(quadro + riga + "437"+ modulo);
                // 416 is bounded by 437 (6178).
                if (quotaEcc > tfrMaturato) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6178",
                                    quadro + riga + "416" + modulo, S(quadro + riga + "416" + modulo), "", "", cfDip);                	
                }

                // Verifico il campo 418 per le cessazioni fino al 31/12/2000
                String data2001 = "31122000";
                // 418 together with an end date compared against 31122000 raises 6064.
                if (dich.esisteCampo(quadro, riga, "418",modulo) && Util.isData1minoreUgualeData2(dataFine,data2001)) {
        			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6064",
                                    quadro + riga + "418" + modulo, S(quadro + riga + "418" + modulo), "", "", cfDip);                	
                }

                // Verifico che il campo 419 sia compilato in modo corretto
                if (dich.esisteCampo(quadro,riga,"419",modulo) && S(quadro+riga+"419"+modulo).equals(BS(2).trim())) {
        			// 419 equal to BS(2).trim(), the value liquidaAssistenza stores as the
        			// declarant code, raises 6080.
        			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6080",
                                    quadro + riga + "419" + modulo, S(quadro + riga + "419" + modulo), "", "", cfDip);                	
                }
                
 
                // Verifico se la cessazione è avvenuta entro il 1/1/1974
                String data74 = "01011974";
                
                // isDataMin1974 requires 415 to be present, while isDataNoMin2011 below does not
                // test whether 414 exists.
                isDataMin1974 = dich.esisteCampo(quadro+riga+"415"+modulo) && Util.isData1minoreUgualeData2(dataFine,data74);

                // verifico se il rapporto è iniziato dal 1/1/2011 in poi
				String dataMin = "01012011";
				isDataNoMin2011 = Util.isData1minoreUgualeData2(dataMin, dataInizio);

                String titolo = S(quadro + riga + "464" + modulo);
                // isTitoloGHL is reset from 464 for every row that reaches here.
                if (titolo.equals("G") || titolo.equals("H") || titolo.equals("L")) {
                	isTitoloGHL = true;
                } else {
                	isTitoloGHL = false;
                }
                
                // Each group present when isDataMin1974 holds gets its own code: 6016, 6031, 6030,
                // 6079, 6026, 6035 and 6389.
                if (isDataMin1974) {
                	// Verifico se le indennità sono per chi ha cessato dal 1/1/1974 in poi
	                if (isIndennita) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6016",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                	// Verifico se le altre indennità sono per chi ha cessato dal 1/1/1974 in poi
	                if (isAltre) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6031",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                	// Verifico se il TFR al 31/12/2000 è per chi ha cessato dal 1/1/1974 in poi
	                if (isTfrAl31_12_2000) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6030",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                
                	// Verifico se il TFR dal 1/1/2001 è per chi ha cessato dal 1/1/1974 in poi
	                if (isTfrDal1_1_2001) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6079",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                
                	// Verifico se le prestazioni al 31/12/2000 sono per chi ha cessato dal 1/1/1974 in poi
	                if (isPrestazioni31_12_2000) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6026",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                
                	// Verifico se le prestazioni dal 1/1/2001 al 31/12/2006 sono per chi ha cessato dal 1/1/1974 in poi
	                if (isPrestazioni1_1_2001_al_31_12_2006) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6035",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }

	                // Verifico se le prestazioni dal 1/1/2007 sono per chi ha cessato dal 1/1/1974 in poi
		            if (isPrestazioni1_1_2007) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6389",
		                    	    quadro + riga + "   " + modulo, "", "", "", cfDip);
		            }


                }
                
                // Indemnities and prestazioni are refused outright when sostPNF is false.
                if (!sostPNF) {
                	// Verifico le indennità quando il sostituto non è PNF
	                if (isIndennita || isAltre) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6276",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }


		            // Verifico le prestazioni quando il sostituto non è PNF
		            if (isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6277",
		                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
		            }


                }
                
                // Verifiche per i diversi tipi di TFR ==============================================================================
                
                // Indennità e altre indennità
                if (isIndennita || isAltre) {
                	// The per-group helpers run after the flags, dates and title above are set,
                	// because they read them from the fields.
                	rc = Util.aggRc(rc, liquidaDBTfrIndennita(quadro,riga,modulo));
                }


                // sezione relativa a TFR al 31/12/2000
                if (isTfrAl31_12_2000) {
                	rc = Util.aggRc(rc,liquidaDBTfrAl31_12_2000(quadro,riga,modulo));
                }

                // Sezione relativa a TFR dal 1/1/2001
                if (isTfrDal1_1_2001) {
                	rc = Util.aggRc(rc,liquidaDBTfrDal1_1_2001(quadro,riga,modulo));
                }
 

                // Prestazioni al 31/12/2000
                if (isPrestazioni31_12_2000) {
                	rc = Util.aggRc(rc,liquidaDBTfrPrestal31_12_2000(quadro,riga,modulo));
                }

                // Prestazioni dal 1/1/2001 al 31/12/2006
                if (isPrestazioni1_1_2001_al_31_12_2006) {
                	rc = Util.aggRc(rc,liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(quadro,riga,modulo));
                }

                //Prestazioni dal 1/1/2007
				if (isPrestazioni1_1_2007) {
					rc = Util.aggRc(rc, liquidaDBTfrPrestDal1_1_2007(quadro, riga, modulo));
				}

				// Verifica di congruità dei campi 492 e 493 rispetto alla data di cessazione
				
				boolean retribMedia = dich.esisteCampo(quadro,riga,"492",modulo);
				boolean aliquota = dich.esisteCampo(quadro,riga,"493",modulo);

				// isDateCongruenti(dataFine, 01101985) holds when the end date as AAAAMMGG is not
				// after 19851001. An end date of 15061984 becomes 19840615 and passes, so 492/493
				// are accepted only with such an end date.
				boolean dataCongruente =  dich.esisteCampo(quadro, riga,"415",modulo) && isDateCongruenti(dataFine, "01101985");
				
				if (retribMedia && !dataCongruente) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                            quadro + riga + "492" + modulo, S(quadro + riga + "492" + modulo), "", "", cfDip);
                }
				
				if (aliquota && !dataCongruente) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                           quadro + riga + "493" + modulo, S(quadro + riga + "493" + modulo), "", "", cfDip);
				}
				
				// 492 and 493 must appear together (6095).
				if ((retribMedia && !aliquota) || (aliquota && !retribMedia)) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095",
                           quadro + riga + "492" + modulo, S(quadro + riga + "492" + modulo), "", "", cfDip);
				}
				
				
				// Gli importi 494 e 495 non devono essere indicati se la cessazione è successiva al 1/1/1974
				if (!isDataMin1974) {
					// 494 and 495 are refused unless isDataMin1974 holds.
					if (dich.esisteCampo(quadro,riga,"494",modulo) || 
                		dich.esisteCampo(quadro,riga,"495",modulo)) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6089",
                           quadro + riga + "494" + modulo, "", "", "", cfDip);
					}
				}
				
				// 494 requires 495, and 495 must be at least 494.
				if (dich.esisteCampo(quadro,riga,"494",modulo)) {
				   	// Se è indicato il campo 494 deve essere presente anche il 495, non inferiore
		            if (!dich.esisteCampo(quadro, riga, "495",modulo)) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6097",
		                		quadro + riga + "495" + modulo, 
		                		S(quadro + riga + "495" + modulo), "", "", cfDip);
		            } else if (L(quadro + riga + "495" + modulo) <
		                		L(quadro + riga + "494" + modulo)) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096",
	               				quadro + riga + "495" + modulo, 
	                			S(quadro + riga + "495" + modulo), "", "", cfDip);
			}
                }
			
				
				
				// Verifiche riepilogative dei dati di TFR ============================================================================
                rc = Util.aggRc(rc, liquidaDBTfrRiepilogativi(quadro,riga,modulo));
            }


            // Verifico se TfrProvvisorio è congruente con le altre informazioni
         
            if (dich.esisteCampo(quadro, riga, "514",modulo) && 
            	(dich.esisteCampo(quadro, riga, "515",modulo) || dich.esisteCampo(quadro, riga, "516",modulo))) {
            	           	
        		// 514 together with 515 or 516 raises 6329.
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6329",
                		quadro + riga + "514" + modulo, S(quadro + riga + "514" + modulo), 
                		"", "", cfDip);
            }

            // Verifico se TfrProvvisorio è congruente con le altre informazioni
            if (!dich.esisteCampo(quadro, riga, "514",modulo) &&
            	S(quadro + riga + "478" + modulo).equals("2")) {
        		// 478 equal to 2 requires 514.
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6214",
                		quadro + riga + "514" + modulo, S(quadro + riga + "514" + modulo), 
                		"", "", cfDip);
            	
            }
            
            // Verifico che ci sia coerenza fra il campo quota attribuita dall'individuo e TfrProvvisorio
            if (dich.esisteCampo(quadro, riga, "515",modulo) && isTfrAll) {
        		// 515 together with any TFR group except 401–408 raises 6194, on field 514.
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6194",
                		quadro + riga + "514" + modulo, S(quadro + riga + "515" + modulo), 
                		"", "", cfDip);
            }

            // Verifica che se presente la quota attribuita dall'individuo, ci sia quella relativa alla fattispecie
            if (dich.esisteCampo(quadro, riga, "515",modulo) && !dich.esisteCampo(quadro, riga, "516",modulo)) {
        		// 515 requires 516.
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117",
                		quadro + riga + "516" + modulo, S(quadro + riga + "516" + modulo), 
                		"", "", cfDip);
            }

            // Verifico se l'annotazione AA è congrua con il tracciato
            if (!dich.esisteCampo("DA001011" + modulo) && isAnnotazionePresente("AA", 1, numMaxRighi, modulo)) {
        		// This test does not depend on the row, so when it holds it repeats on every pass
        		// of the row loop.
        		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6523",
                		"DB001601" + modulo, "", 
                		"", "", cfDip);
            }

        }
        
        // The code covers every row's TFR, summary and 514–516 checks.
        return(rc);
    }

	/**
	 * Test per codici annotazioni.
	 */
	private boolean isCodiceAnnotazioni(String codAnn) {
		// 43 codes matched exactly and case-sensitively by a linear scan. Not every pair in the
		// range is listed; AC and BD, for example, are absent.
		String codiciAnnotazioni[]={
			"AA","AB","AE","AF","AG","AH","AI","AJ","AK","AL","AM","AN","AO","AP","AR","AS","AT","AU","AV","AW",
			"BA","BB","BC","BG","BH","BI","BL","BN","BO","BP","BQ","BR","BS","BT","BU","BV","BW","BX","BY","BZ",
			"CA","CB","ZZ"
		};
		for (int i=0; i<codiciAnnotazioni.length; i++)
			if (codAnn.equals(codiciAnnotazioni[i]))
				return true;
		return false;
	}

	/**
	 * Checks the section for TFR up to 31/12/2000 of one row: service periods in months, the 437
	 * total, paired fields, years up to 2010, agreement with the 2001 section (459, 464, 468) and
	 * field 452. It reads isDataNoMin2011 and isTitoloGHL, which liquidaDBTfr set for the same
	 * row.
	 */
	private int liquidaDBTfrAl31_12_2000 (String quadro, String riga, String modulo) {
		int rc=0;
		if (!dich.esisteCampo(quadro,riga,"A33",modulo) && !dich.esisteCampo(quadro,riga,"B33",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6348",
				quadro+riga+"A33"+modulo,"","","",cfDip);
		long mesiComm = L(quadro+riga+"B33"+modulo);
		long anniComm = L(quadro+riga+"A33"+modulo);
		long mesiConv = L(quadro+riga+"B34"+modulo);
		long anniConv = L(quadro+riga+"A34"+modulo);
		// Periods in months: A33=5 and B33=3 give 63. The converted period (A34/B34) must be
		// shorter, so 63 against 63 raises 6280.
		long periodoComm = mesiComm+anniComm*12;
		long periodoConv = mesiConv+anniConv*12;
		if ((periodoComm!=0) && (periodoConv>=periodoComm))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6280",
				quadro+riga+"A34"+modulo,periodoConv,"","",cfDip);
		// A35/B35 and 436 must be both present or both absent (6161).
		if ((!dich.esisteCampo(quadro,riga,"A35",modulo) && !dich.esisteCampo(quadro,riga,"B35",modulo) && dich.esisteCampo(quadro,riga,"436",modulo)) ||
			((dich.esisteCampo(quadro,riga,"A35",modulo) || dich.esisteCampo(quadro,riga,"B35",modulo)) && !dich.esisteCampo(quadro,riga,"436",modulo)))
			    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6161",
			    	quadro+riga+"A35"+modulo,"","","",cfDip); 
		// The partial period may not exceed the commercial one (6300).
		if (dich.esisteCampo(quadro,riga,"A35",modulo) || dich.esisteCampo(quadro,riga,"B35",modulo)) {
				long mesiParz = L(quadro+riga+"B35"+modulo);
				long anniParz = L(quadro+riga+"A35"+modulo);
				long periodoParz = mesiParz+anniParz*12;
				if (periodoParz>periodoComm)
					rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6300",
						quadro+riga+"A35"+modulo,periodoParz,"","",cfDip);
			}
		// 437 must cover 438+440+442: 437=1000 against 400+300+350 raises 6354.
		long som = L(quadro+riga+"438"+modulo) + L(quadro+riga+"440"+modulo) + L(quadro+riga+"442"+modulo);	
		if (L(quadro+riga+"437"+modulo)<som) rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6354",
			quadro+riga+"437"+modulo,S(quadro+riga+"437"+modulo),som,"",cfDip);
		// For 438/439, 445/446 and 449/450, the second field alone gives 6144 and the first alone
		// 6146; for 442/443, 443 or 444 alone gives 6147 and 442 alone 6146.
		if (dich.esisteCampo(quadro,riga,"439",modulo) && !dich.esisteCampo(quadro,riga,"438",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",
				quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro,riga,"439",modulo) && dich.esisteCampo(quadro,riga,"438",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),"","",cfDip);
		// 439 must match 459 when both exist (6508).
		if (dich.esisteCampo(quadro,riga,"439",modulo) && dich.esisteCampo(quadro,riga,"459",modulo))
			if (!S(quadro+riga+"439"+modulo).equals(S(quadro+riga+"459"+modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6508",
					quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),"","",cfDip);
		// 440, 447 and 451 raise 6140 when isDataNoMin2011 holds.
		if (dich.esisteCampo(quadro,riga,"440",modulo) && isDataNoMin2011)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",
				quadro+riga+"440"+modulo,S(quadro+riga+"440"+modulo),"","",cfDip);
		// Years in 441 and 448 above 2010 raise 6141, and each year needs its amount 440 or 447
		// (6142).
		if (L(quadro+riga+"441"+modulo)>2010)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",
				quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"441",modulo) && !dich.esisteCampo(quadro,riga,"440",modulo))
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",
				quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro+riga+"443"+modulo) && !dich.esisteCampo(quadro+riga+"442"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6147",
				quadro+riga+"443"+modulo,S(quadro+riga+"443"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro+riga+"442"+modulo) && !dich.esisteCampo(quadro+riga+"443"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"442"+modulo,S(quadro+riga+"442"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro+riga+"444"+modulo) && !dich.esisteCampo(quadro+riga+"442"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6147",
				quadro+riga+"444"+modulo,S(quadro+riga+"444"+modulo),"","",cfDip);
		// 444 is bounded by 442 (6379).
		if (L(quadro+riga+"444"+modulo)>L(quadro+riga+"442"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6379",
				quadro+riga+"444"+modulo,S(quadro+riga+"444"+modulo),
				L(quadro+riga+"442"+modulo),"",cfDip);
		if (dich.esisteCampo(quadro,riga,"446",modulo) && !dich.esisteCampo(quadro,riga,"445",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",
				quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro,riga,"446",modulo) && dich.esisteCampo(quadro,riga,"445",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		// With 464 set, 446 is refused for titles G, H and L (6509) and must equal 464 (6510).
		if (dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"446",modulo)) {
			if (isTitoloGHL)
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6509",
					quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
			if (!S(quadro+riga+"446"+modulo).equals(S(quadro+riga+"464"+modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6510",
					quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		}
		// 446 equal to D, E or F together with 437 raises 6511.
		if (dich.esisteCampo(quadro,riga,"446",modulo) && dich.esisteCampo(quadro,riga,"437",modulo))
			if (S(quadro+riga+"446"+modulo).equals("D") || S(quadro+riga+"446"+modulo).equals("E") || 
				S(quadro+riga+"446"+modulo).equals("F"))
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6511",
						quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"447",modulo) && isDataNoMin2011)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",
				quadro+riga+"447"+modulo,S(quadro+riga+"447"+modulo),"","",cfDip);
		if (L(quadro+riga+"448"+modulo)>2010)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",
				quadro+riga+"448"+modulo,S(quadro+riga+"448"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"448",modulo) && !dich.esisteCampo(quadro,riga,"447",modulo))
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",
				quadro+riga+"448"+modulo,S(quadro+riga+"448"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"450",modulo) && !dich.esisteCampo(quadro,riga,"449",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",
				quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro,riga,"450",modulo) && dich.esisteCampo(quadro,riga,"449",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"450",modulo) && dich.esisteCampo(quadro,riga,"468",modulo))
			if (!S(quadro+riga+"450"+modulo).equals(S(quadro+riga+"468"+modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6512",
					quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"451",modulo) && isDataNoMin2011)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",
				quadro+riga+"451"+modulo,S(quadro+riga+"451"+modulo),"","",cfDip);
		
		// 452 may not repeat the declarant code. It also needs at least one of 445, 447, 449 or
		// 451 while 438 and 440 are empty; otherwise it raises 6368.
		if (dich.esisteCampo(quadro,riga,"452",modulo)) {
			if (S(quadro+riga+"452"+modulo).equals(codFiscDichiarante))
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6001",
					quadro+riga+"452"+modulo,S(quadro+riga+"452"+modulo),"","",cfDip);
			if ((!dich.esisteCampo(quadro,riga,"445",modulo) && !dich.esisteCampo(quadro,riga,"447",modulo) && !dich.esisteCampo(quadro,riga,"449",modulo) &&
				!dich.esisteCampo(quadro,riga,"451",modulo)) || dich.esisteCampo(quadro,riga,"438",modulo) || dich.esisteCampo(quadro,riga,"440",modulo))
					rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6368",
						quadro+riga+"452"+modulo,S(quadro+riga+"452"+modulo),"","",cfDip);
		}
		return rc;
	}

    /**
     * Same structure for the section from 1/1/2001. A missing period is accepted for titles G, H
     * and L. The converted period may equal the commercial one here, because the test is strict,
     * unlike the 2000 section. The 457 total check is skipped when 459 is A.
     */
    private  int liquidaDBTfrDal1_1_2001 (String quadro, String riga, String modulo){
        int rc = 0;
        
        if (!dich.esisteCampo(quadro,riga,"A53",modulo) && !dich.esisteCampo(quadro,riga,"B53",modulo) && !isTitoloGHL){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6355",quadro+riga+"A53"+modulo,"","","",cfDip);
        }
        
        long mesiComm = L (quadro + riga + "B53"+modulo);
        long anniComm = L (quadro + riga + "A53"+modulo);
        long mesiConv = L (quadro + riga + "B54"+modulo);
        long anniConv = L (quadro + riga + "A54"+modulo);
        
        long periodoComm = mesiComm + anniComm*12;
        long periodoConv = mesiConv + anniConv*12;
                
        // A53=2 with B53=0 (24 months) and the same converted period passes; 25 converted months
        // would raise 6280.
        if(periodoComm != 0 && (periodoConv) > (periodoComm)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6280",quadro+riga+"A53"+modulo,periodoConv, "","",cfDip);
        }
        
        if((!dich.esisteCampo(quadro,riga,"A55",modulo) && !dich.esisteCampo(quadro,riga,"B55",modulo) && dich.esisteCampo(quadro,riga,"456",modulo)) || ((dich.esisteCampo(quadro,riga,"A55",modulo) || dich.esisteCampo(quadro,riga,"B55",modulo)) && !dich.esisteCampo(quadro,riga,"456",modulo))){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6161",quadro+riga+"A55"+modulo,"","","",cfDip);
        }
        
        if (dich.esisteCampo(quadro,riga,"A55",modulo) || dich.esisteCampo(quadro,riga,"B55",modulo)){
            long mesiParz = L (quadro + riga + "B55"+modulo);
            long anniParz = L (quadro + riga + "A55"+modulo);
            long periodoParz = mesiParz + anniParz*12;
            if (periodoParz > periodoComm){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6300",quadro+riga+"A55"+modulo,periodoParz,"","",cfDip);
            }
        }
        
        // Il TFR maturato (457) non deve essere inferiore alla somma di 458, 460 e 462
        if (!S(quadro + riga + "459" + modulo).equals("A")){
            // For example, 458=500, 460=200 and 462=400 require 457 of at least 1100.
            long somma = L(quadro + riga + "458" + modulo) + L(quadro + riga + "460" + modulo) + L(quadro + riga + "462" + modulo);
            long tfrMaturato_1_1_2001 = L (quadro + riga + "457" + modulo);
            if(tfrMaturato_1_1_2001 < somma){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6356",quadro+riga+"457"+modulo,S(quadro + riga + "457" + modulo),somma,"",cfDip);
            }
        }

        // 459 e 458 vanno compilati insieme
        if(dich.esisteCampo(quadro,riga,"459",modulo) && ! dich.esisteCampo(quadro,riga,"458",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",quadro+riga+"459"+modulo,S(quadro+riga+"459"+modulo),"","",cfDip);
        }
        if(!dich.esisteCampo(quadro,riga,"459",modulo) && dich.esisteCampo(quadro,riga,"458",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",quadro+riga+"459"+modulo,S(quadro+riga+"459"+modulo),"","",cfDip);
        }
        // 459 must match 439 of the 2000 section (6513).
        if(dich.esisteCampo(quadro,riga,"459",modulo) && dich.esisteCampo(quadro,riga,"439",modulo) && !S(quadro+riga+"459"+modulo).equals(S(quadro+riga+"439"+modulo))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6513",quadro+riga+"459"+modulo,S(quadro+riga+"459"+modulo),"","",cfDip);
        }

        // 460, 465 and 469 raise 6140 when isDataNoMin2011 holds.
        if(dich.esisteCampo(quadro,riga,"460",modulo) && isDataNoMin2011){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",quadro+riga+"460"+modulo,S(quadro+riga+"460"+modulo),"","",cfDip);
        }
        // L'anno non può superare il 2010
        if(L(quadro+riga+"461"+modulo) > 2010L){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",quadro+riga+"461"+modulo,S(quadro+riga+"461"+modulo),"","",cfDip);
        }
        if(dich.esisteCampo(quadro,riga,"461",modulo) && !dich.esisteCampo(quadro,riga,"460",modulo)){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",quadro+riga+"461"+modulo,S(quadro+riga+"461"+modulo),"","",cfDip);
        }

        // 464 e 463 vanno compilati insieme
        if(dich.esisteCampo(quadro,riga,"464",modulo) && ! dich.esisteCampo(quadro,riga,"463",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }
        if(!dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"463",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }

        // 464 must match 446 unless the title is G, H or L (6514).
        if(dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"446",modulo) && !isTitoloGHL && !S(quadro+riga+"464"+modulo).equals(S(quadro+riga+"446"+modulo))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6514",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }

        // 464 equal to D, E or F together with 457 raises 6515.
        if(dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"457",modulo) && (S(quadro+riga+"464"+modulo).equals("D") || S(quadro+riga+"464"+modulo).equals("E") || S(quadro+riga+"464"+modulo).equals("F"))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6515",quadro+riga+"464"+modulo,S(quadro+riga+"464"+modulo),"","",cfDip);
        }

        if(dich.esisteCampo(quadro,riga,"465",modulo) && isDataNoMin2011){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",quadro+riga+"465"+modulo,S(quadro+riga+"465"+modulo),"","",cfDip);
        }
        if(L(quadro+riga+"466"+modulo) > 2010L){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",quadro+riga+"466"+modulo,S(quadro+riga+"466"+modulo),"","",cfDip);
        }
        if(dich.esisteCampo(quadro,riga,"466",modulo) && !dich.esisteCampo(quadro,riga,"465",modulo)){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",quadro+riga+"466"+modulo,S(quadro+riga+"466"+modulo),"","",cfDip);
        }

        // 468 e 467 vanno compilati insieme
        if(dich.esisteCampo(quadro,riga,"468",modulo) && ! dich.esisteCampo(quadro,riga,"467",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",quadro+riga+"468"+modulo,S(quadro+riga+"468"+modulo),"","",cfDip);
        }
        if(!dich.esisteCampo(quadro,riga,"468",modulo) && dich.esisteCampo(quadro,riga,"467",modulo)){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",quadro+riga+"468"+modulo,S(quadro+riga+"468"+modulo),"","",cfDip);
        }

        // The 6516 message names field 450, although the test starts from 468.
        if(dich.esisteCampo(quadro,riga,"468",modulo) && dich.esisteCampo(quadro,riga,"450",modulo) && !S(quadro+riga+"468"+modulo).equals(S(quadro+riga+"450"+modulo))){
            rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6516",quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
        }

        if(dich.esisteCampo(quadro,riga,"469",modulo) && isDataNoMin2011){
            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",quadro+riga+"469"+modulo,S(quadro+riga+"469"+modulo),"","",cfDip);
        }

        // Il codice fiscale in 470 non può essere quello del dichiarante
        if(dich.esisteCampo(quadro,riga,"470",modulo)){
            if(S(quadro+riga+"470"+modulo).equals(codFiscDichiarante)){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6001",quadro+riga+"470"+modulo,S(quadro+riga+"470"+modulo),"","",cfDip);
            }
            // 470 needs at least one of 463, 465, 467 or 469 while 458 and 460 are empty (6380).
            if((!dich.esisteCampo(quadro,riga,"463",modulo) && !dich.esisteCampo(quadro,riga,"465",modulo) && !dich.esisteCampo(quadro,riga,"467",modulo) && !dich.esisteCampo(quadro,riga,"469",modulo)) || (dich.esisteCampo(quadro,riga,"458",modulo) || dich.esisteCampo(quadro,riga,"460",modulo))){
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6380",quadro+riga+"470"+modulo,S(quadro+riga+"470"+modulo),"","",cfDip);
            }
        }
        
        return rc;
    }

	/**
	 * Controlla l'indennità di risoluzione e TFR successivo
	 */
	private int liquidaDBTfrIndennita(String quadro, String riga, String modulo)
	{
		// Called when isIndennita or isAltre holds. Each block re-checks its own flag, and the
		// 428/424 rule between them runs in both cases.
		int rc = 0;     // return code ( 0=ok - !0= anomalia )
		
		if (isIndennita)
		{	
			// A20
			if(!dich.esisteCampo(quadro,riga,"A20",modulo) && !dich.esisteCampo(quadro,riga,"B20",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"A20"+modulo,"","","",cfDip) ;
			
			// A21+B21 < A20+B20
			long mesiComm = L(quadro + riga + "B20" + modulo);
			long anniComm = L(quadro + riga + "A20" + modulo);
			long mesiConv = L(quadro + riga + "B21" + modulo);
			long anniConv = L(quadro + riga + "A21" + modulo);
			long periodoComm = mesiComm + (anniComm * 12);
			long periodoConv = mesiConv + (anniConv * 12);
			// Same month arithmetic as the TFR sections; equal periods raise 6280.
			if(periodoComm != 0 && periodoConv >= periodoComm)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280", quadro+riga+"A21"+modulo,periodoConv,"","",cfDip) ;

			// se esiste uno dei due campi la data deve essere supportata da valore numerico, e viceversa
			if( (!dich.esisteCampo(quadro,riga,"A22",modulo) && !dich.esisteCampo(quadro,riga,"B22",modulo) && dich.esisteCampo(quadro,riga,"423",modulo)) ||
				((dich.esisteCampo(quadro,riga,"A22",modulo) || dich.esisteCampo(quadro,riga,"B22",modulo)) && !dich.esisteCampo(quadro,riga,"423",modulo)))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161", quadro+riga+"B22"+modulo,"","","",cfDip) ;

			// A22+B22 <= A20+B20
			if(dich.esisteCampo(quadro,riga,"A22",modulo) || dich.esisteCampo(quadro,riga,"B22",modulo))
			{
				long mesiParz = L(quadro + riga + "B22" + modulo);
				long anniParz = L(quadro + riga + "A22" + modulo);
				long periodoParz = mesiParz + (anniParz * 12);
				if(periodoParz > periodoComm)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300", quadro+riga+"A22"+modulo,periodoParz,"","",cfDip) ;
			}
		
			// When both 428 and 424 are missing, an indemnity row raises 6223 here and 6143 just
			// after the block.
			if(!dich.esisteCampo(quadro,riga,"428",modulo) && !dich.esisteCampo(quadro,riga,"424",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6223", quadro+riga+"424"+modulo,S(quadro+riga+"424"+modulo),"","",cfDip) ;
			
			if(dich.esisteCampo(quadro,riga,"425",modulo) && !dich.esisteCampo(quadro,riga,"424",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"425"+modulo,S(quadro+riga+"425"+modulo),"","",cfDip) ;

			if(!dich.esisteCampo(quadro,riga,"425",modulo) && dich.esisteCampo(quadro,riga,"424",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"425"+modulo,S(quadro+riga+"425"+modulo),"","",cfDip) ;
			
			// 426
			if(dich.esisteCampo(quadro,riga,"426",modulo) && isDataNoMin2011)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"426"+modulo,S(quadro+riga+"426"+modulo),"","",cfDip) ;
			
			// 427
			if(L(quadro+riga+"427"+modulo)> 2010)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"427"+modulo,S(quadro+riga+"427"+modulo),"","",cfDip) ;
				
			if(dich.esisteCampo(quadro,riga,"427",modulo) && !dich.esisteCampo(quadro,riga,"426",modulo))
				rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"427"+modulo,S(quadro+riga+"427"+modulo),"","",cfDip) ;
		}
		
		// TFR successivo
		if(!dich.esisteCampo(quadro,riga,"428",modulo) && !dich.esisteCampo(quadro,riga,"424",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6143", quadro+riga+"428"+modulo,S(quadro+riga+"428"+modulo),"","",cfDip) ;
		
		// altre indennità
		if(isAltre)
		{
			// 428 and 429 pair with 6144/6146, like the other amount/title pairs.
			if(dich.esisteCampo(quadro,riga,"429",modulo) && !dich.esisteCampo(quadro,riga,"428",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"429"+modulo,S(quadro+riga+"429"+modulo),"","",cfDip) ;
			
			if(!dich.esisteCampo(quadro,riga,"429",modulo) && dich.esisteCampo(quadro,riga,"428",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"429"+modulo,S(quadro+riga+"429"+modulo),"","",cfDip) ;
			
			// Title D, E or F in 429, with 424 or 426 present, raises 6507.
			if((dich.esisteCampo(quadro,riga,"424",modulo) || dich.esisteCampo(quadro,riga,"426",modulo)) && (S(quadro+riga+"429"+modulo).equals("D") || S(quadro+riga+"429"+modulo).equals("E") || S(quadro+riga+"429"+modulo).equals("F")))
				rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6507", quadro+riga+"429"+modulo,S(quadro+riga+"429"+modulo),"","",cfDip) ;
		
			// 430
			if(dich.esisteCampo(quadro,riga,"430",modulo) && isDataNoMin2011)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"430"+modulo,S(quadro+riga+"430"+modulo),"","",cfDip) ;
			
			// 431
			if(L(quadro+riga+"431"+modulo)> 2010)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"431"+modulo,S(quadro+riga+"431"+modulo),"","",cfDip) ;
			
			if(dich.esisteCampo(quadro,riga,"431",modulo) && !dich.esisteCampo(quadro,riga,"430",modulo))
				rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"431"+modulo,S(quadro+riga+"431"+modulo),"","",cfDip) ;
			
			// 432
			if(dich.esisteCampo(quadro,riga,"432",modulo))
			{
				if (S(quadro+riga+"432"+modulo).equals(codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", quadro+riga+"432"+modulo,S(quadro+riga+"432"+modulo),"","",cfDip) ;
					
				// 432 needs 428 or 430 and neither 424 nor 426 (6012).
				if( (!dich.esisteCampo(quadro,riga,"428",modulo) && !dich.esisteCampo(quadro,riga,"430",modulo)) || 
						dich.esisteCampo(quadro,riga,"424",modulo) || dich.esisteCampo(quadro,riga,"426",modulo))
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6012", quadro+riga+"432"+modulo,S(quadro+riga+"432"+modulo),"","",cfDip) ;
			}
		}
		
		return rc;
	}

	/**
	 * Controlla le prestazioni di TFR maturate fino al 31/12/2000
	 */
	private int liquidaDBTfrPrestal31_12_2000(String quadro, String riga, String modulo)
	{
		// 471 and 478 are alternatives (6537). 471=1 needs A99 (6538), and 479 needs both 471=1
		// and 474=D (6382).
		int rc = 0;     // return code ( 0=ok - !0= anomalia )
		
		// Campi in diversa alternativa tra loro
		if(dich.esisteCampo(quadro,riga,"471",modulo) && dich.esisteCampo(quadro,riga,"478",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6537", quadro+riga+"471"+modulo,"","","",cfDip) ;
		
		// Se 471 = 1 deve esistere A99
		if(I(quadro+riga+"471"+modulo)==1 && !dich.esisteCampo(quadro,riga,"A99",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6538", quadro+riga+"A99"+modulo,"","","",cfDip) ;
		
		// A72/B72 are required, and at least one of 473 and 475 must be present (6381).
		if(!dich.esisteCampo(quadro,riga,"A72",modulo) && !dich.esisteCampo(quadro,riga,"B72",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"A72"+modulo,"","","",cfDip) ;
		
		if(!dich.esisteCampo(quadro,riga,"473",modulo) && !dich.esisteCampo(quadro,riga,"475",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6381", quadro+riga+"473"+modulo,S(quadro+riga+"473"+modulo),"","",cfDip) ;
		
		if(dich.esisteCampo(quadro,riga,"474",modulo) && !dich.esisteCampo(quadro,riga,"473",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"474"+modulo,S(quadro+riga+"474"+modulo),"","",cfDip) ;

		if(!dich.esisteCampo(quadro,riga,"474",modulo) && dich.esisteCampo(quadro,riga,"473",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"474"+modulo,S(quadro+riga+"474"+modulo),"","",cfDip) ;
		
		// 475
		if(dich.esisteCampo(quadro,riga,"475",modulo) && isDataNoMin2011)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"475"+modulo,S(quadro+riga+"475"+modulo),"","",cfDip) ;
		
		// 476
		if(L(quadro+riga+"476"+modulo)> 2010)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"476"+modulo,S(quadro+riga+"476"+modulo),"","",cfDip) ;

		if(dich.esisteCampo(quadro,riga,"476",modulo) && !dich.esisteCampo(quadro,riga,"475",modulo))
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"476"+modulo,S(quadro+riga+"476"+modulo),"","",cfDip) ;

		// 477
		if(!dich.esisteCampo(quadro,riga,"477",modulo) && !dich.esisteCampo(quadro,riga,"478",modulo))
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6357", quadro+riga+"477"+modulo,S(quadro+riga+"477"+modulo),"","",cfDip) ;

		// 479
		if (dich.esisteCampo(quadro,riga,"479",modulo) && (I(quadro+riga+"471"+modulo)!=1 || !S(quadro+riga+"474"+modulo).equals("D")) )
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6382", quadro+riga+"479"+modulo,S(quadro+riga+"479"+modulo),"","",cfDip) ;
		
		return rc;
	}

	/**
	 * Controlli relativi alle prestazioni di TFR liquidate nel periodo dal 1/1/2001 al 31/12/2006 
	 */
	private int liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(String quadro, String riga, String modulo)
	{
		// Checks prestazioni from 1/1/2001 to 31/12/2006: A80/B80 required, 481 rules that depend
		// on the 2000 prestazioni, the 481/482 pair, 483 against the 2011 start rule, the 484
		// year, and 486 refused alongside the 2007 section.
		int rc = 0;     // return code ( 0=ok - !0= anomalia )

		if(!dich.esisteCampo(quadro,riga,"A80",modulo) && !dich.esisteCampo(quadro,riga,"B80",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"A80"+modulo,"","","",cfDip) ;

		// 481
		if(!isPrestazioni31_12_2000)
		{
			if(!dich.esisteCampo(quadro,riga,"481",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"481"+modulo,"","","",cfDip) ;
		} 
		else
		{
			// When the 2000 prestazioni exist, 481 may be missing only for titles B, C or E in 474
			// (6442).
			boolean titoloBoEoC = S(quadro+riga+"474"+modulo).equals("B") || S(quadro+riga+"474"+modulo).equals("C") || S(quadro+riga+"474"+modulo).equals("E");
			if(!dich.esisteCampo(quadro,riga,"481",modulo) && !titoloBoEoC)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6442", quadro+riga+"481"+modulo,"","","",cfDip) ;
		}
		
		if(dich.esisteCampo(quadro,riga,"482",modulo) && !dich.esisteCampo(quadro,riga,"481",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"482"+modulo,S(quadro+riga+"482"+modulo),"","",cfDip) ;

		if(!dich.esisteCampo(quadro,riga,"482",modulo) && dich.esisteCampo(quadro,riga,"481",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"482"+modulo,S(quadro+riga+"482"+modulo),"","",cfDip) ;

		// 483
		if(dich.esisteCampo(quadro,riga,"483",modulo) && isDataNoMin2011)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"483"+modulo,S(quadro+riga+"483"+modulo),"","",cfDip) ;

		// 484
		if(L(quadro+riga+"484"+modulo)> 2010)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"484"+modulo,S(quadro+riga+"484"+modulo),"","",cfDip) ;

		if(dich.esisteCampo(quadro,riga,"484",modulo) && !dich.esisteCampo(quadro,riga,"483",modulo))
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"484"+modulo,S(quadro+riga+"484"+modulo),"","",cfDip) ;

		// 486
		if(dich.esisteCampo(quadro,riga,"486",modulo) && isPrestazioni1_1_2007)
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6387", quadro+riga+"486"+modulo,S(quadro+riga+"486"+modulo),"","",cfDip) ;

		return rc;
	}

	/**
	 * Checks the prestazioni-from-2007 section. C87/D87 are required. 488 is required when no
	 * earlier prestazioni exist, or when the 2001–2006 section lacks 486 but has 490. 488 and 489
	 * pair up, and 490 together with 486 raises 6388.
	 */
	private int liquidaDBTfrPrestDal1_1_2007(String nomeQuadro, String idRigo, String idMod) {
		int rc = 0;
		if (!dich.esisteCampo(nomeQuadro,idRigo,"C87",idMod) && !dich.esisteCampo(nomeQuadro,idRigo,"D87",idMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", nomeQuadro + idRigo + "C87" + idMod, "", "", "" , cfDip);
		}
		if (!dich.esisteCampo(nomeQuadro,idRigo,"488",idMod)) {
			if (!isPrestazioni31_12_2000 && !isPrestazioni1_1_2001_al_31_12_2006)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", nomeQuadro + idRigo + "488" + idMod, S(nomeQuadro + idRigo + "488" + idMod), "", "" , cfDip);
			if (isPrestazioni1_1_2001_al_31_12_2006 && !dich.esisteCampo(nomeQuadro + idRigo + "486" + idMod) && dich.esisteCampo(nomeQuadro + idRigo + "490" + idMod))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", nomeQuadro + idRigo + "488" + idMod, S(nomeQuadro + idRigo + "488" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro,idRigo,"489",idMod) && !dich.esisteCampo(nomeQuadro,idRigo,"488",idMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", nomeQuadro + idRigo + "489" + idMod, S(nomeQuadro + idRigo + "489" + idMod), "", "" , cfDip);
		}
		if (!dich.esisteCampo(nomeQuadro,idRigo,"489",idMod) && dich.esisteCampo(nomeQuadro,idRigo,"488",idMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", nomeQuadro + idRigo + "489" + idMod, S(nomeQuadro + idRigo + "489" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro,idRigo,"490",idMod) && dich.esisteCampo(nomeQuadro,idRigo,"486",idMod)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6388", nomeQuadro + idRigo + "490" + idMod, S(nomeQuadro + idRigo + "490" + idMod), "", "" , cfDip);
		}
 		return rc;
	}

	/**
	 * Summary checks run at the end of each row's TFR block. They read isTitoloGHL and
	 * isPrestazioni1_1_2007 for the row and cover the titles against 496/501, A98/A99 and B98/B99,
	 * the 502 ceiling, the expected 503, 504–509, the BE/BF annotations and the 511 ceiling.
	 */
	private int liquidaDBTfrRiepilogativi(String nomeQuadro, String idRigo, String idMod) {
		int rc= 0;
				
		if (dich.esisteCampo(nomeQuadro,idRigo,"496",idMod) && isTitoloGHL) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6042", nomeQuadro + idRigo + "496" + idMod, S(nomeQuadro + idRigo +"496" + idMod), "", "" , cfDip);
		}
				
		// With 471 other than 1, A98 and A99 are alternatives (6390).
		if(L(nomeQuadro + idRigo +"471" + idMod) != 1L) {
			if (dich.esisteCampo(nomeQuadro + idRigo + "A98" + idMod) && dich.esisteCampo(nomeQuadro + idRigo + "A99" + idMod))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6390", nomeQuadro + idRigo +"A98" + idMod, "", "", "" , cfDip);		
		}
		// B98 needs A98 and B99 needs A99 (6391).
		if (dich.esisteCampo(nomeQuadro + idRigo + "B98" + idMod) && !dich.esisteCampo(nomeQuadro + idRigo + "A98" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6391", nomeQuadro + idRigo +"B98" + idMod, S(nomeQuadro + idRigo +"B98" + idMod), "", "" , cfDip);
		if (dich.esisteCampo(nomeQuadro + idRigo + "B99" + idMod) && !dich.esisteCampo(nomeQuadro + idRigo + "A99" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6391", nomeQuadro + idRigo +"B99" + idMod, S(nomeQuadro + idRigo +"B99" + idMod), "", "" , cfDip);
		
		if (dich.esisteCampo(nomeQuadro + idRigo + "500" + idMod) && !isPrestazioni1_1_2007) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6392", nomeQuadro + idRigo +"500" + idMod, S(nomeQuadro + idRigo +"500" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro,idRigo,"501",idMod) && isTitoloGHL) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6042", nomeQuadro + idRigo + "501" + idMod, S(nomeQuadro + idRigo + "501" + idMod), "", "" , cfDip);
		}
		if (dich.esisteCampo(nomeQuadro + idRigo + "502" + idMod)) {
			// comodoA is the sum of 21 amount fields minus 501, floored at 0.
			double comodoA = Math.max(0.0, D(nomeQuadro + idRigo + "424" + idMod) + D(nomeQuadro + idRigo + "426" + idMod)
					+ D(nomeQuadro + idRigo + "428" + idMod) + D(nomeQuadro + idRigo + "430" + idMod)
					+ D(nomeQuadro + idRigo + "438" + idMod) + D(nomeQuadro + idRigo + "440" + idMod)
					+ D(nomeQuadro + idRigo + "445" + idMod) + D(nomeQuadro + idRigo + "447" + idMod)
					+ D(nomeQuadro + idRigo + "449" + idMod) + D(nomeQuadro + idRigo + "451" + idMod)
					+ D(nomeQuadro + idRigo + "458" + idMod) + D(nomeQuadro + idRigo + "460" + idMod)
					+ D(nomeQuadro + idRigo + "463" + idMod) + D(nomeQuadro + idRigo + "465" + idMod)
					+ D(nomeQuadro + idRigo + "467" + idMod) + D(nomeQuadro + idRigo + "469" + idMod)
					+ D(nomeQuadro + idRigo + "473" + idMod) + D(nomeQuadro + idRigo + "475" + idMod)
					+ D(nomeQuadro + idRigo + "481" + idMod) + D(nomeQuadro + idRigo + "483" + idMod)
					+ D(nomeQuadro + idRigo + "488" + idMod) - D(nomeQuadro + idRigo + "501" + idMod));
			// 502 may exceed the computed total by a tolerance of 8
			if (L(nomeQuadro + idRigo + "502" + idMod) > comodoA + 8.0)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6369", nomeQuadro + idRigo + "502" + idMod, S(nomeQuadro + idRigo + "502" + idMod), comodoA, "" , cfDip);
		}
		// Expected 503 when there is no 478 and 471 is not 1: floor(appo*A98/100 + 488*500/100),
		// with appo = 502-488, or A99 in place of A98. 502=10000, 488=2000, A98=23 and 500=10 give
		// 1840+200=2040, so 503 must be within 1 of that.
		if (!dich.esisteCampo(nomeQuadro,idRigo,"478",idMod) && I(nomeQuadro + idRigo +"471" + idMod) != 1) {
			double appo = D(nomeQuadro + idRigo + "502" + idMod) - D(nomeQuadro + idRigo + "488" + idMod);
			double oper1 = Math.floor((appo * D(nomeQuadro + idRigo + "A98" + idMod)/100) + (D(nomeQuadro + idRigo + "488" + idMod) * (D(nomeQuadro + idRigo + "500" + idMod)/100)));
			double oper2 = Math.floor((appo * D(nomeQuadro + idRigo + "A99" + idMod)/100) + (D(nomeQuadro + idRigo + "488" + idMod) * (D(nomeQuadro + idRigo + "500" + idMod)/100)));
			
			// A negative appo skips the check, and A98 wins when both A98 and A99 exist.
			if (appo >= 0) {
				
				if (dich.esisteCampo(nomeQuadro + idRigo + "A98" + idMod) ) {
					if (Math.abs(D(nomeQuadro + idRigo + "503" + idMod) - oper1) > 1)
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", nomeQuadro + idRigo + "503" + idMod, S(nomeQuadro + idRigo + "503" + idMod), oper1, "" , cfDip);
				}
				else if (dich.esisteCampo(nomeQuadro + idRigo + "A99" + idMod)) {
					if (Math.abs(D(nomeQuadro + idRigo + "503" + idMod) - oper2) > 1)
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", nomeQuadro + idRigo + "503" + idMod, S(nomeQuadro + idRigo + "503" + idMod), oper2, "" , cfDip);
				}
			}
		}
		// 504 is refused when neither 458 nor 460 exists, or when 459 is A (6085).
		if (!dich.esisteAlmenoUnCampo(nomeQuadro,idRigo,new String[] {"458","460"}, idMod) || S(nomeQuadro + idRigo + "459" + idMod).equals("A") ) { 
			if (dich.esisteCampo(nomeQuadro + idRigo + "504" + idMod))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6085", nomeQuadro + idRigo + "504" + idMod, S(nomeQuadro + idRigo + "504" + idMod), "", "" , cfDip);
		}
		// 505 must equal 403 (6482).
		if (L(nomeQuadro + idRigo + "505" + idMod) !=  L(nomeQuadro + idRigo + "403" + idMod))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6482", nomeQuadro + idRigo + "505" + idMod, L(nomeQuadro + idRigo + "505" + idMod), L(nomeQuadro + idRigo + "403" + idMod), "" , cfDip);
		if (L(nomeQuadro + idRigo + "507" + idMod) > L(nomeQuadro + idRigo + "506" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6091", nomeQuadro + idRigo + "507" + idMod, S(nomeQuadro + idRigo + "507" + idMod), "", "" , cfDip);
		int r=Integer.parseInt(idRigo);
		// r is the row number parsed back from the row string, so the annotation search covers
		// this single row.
		boolean isBEoBF=isAnnotazionePresente("BE", r, r, idMod) || isAnnotazionePresente("BF", r, r, idMod);
		// Only when neither 515 nor 516 exists: 506 without 402 and without BE/BF gives 6483, and
		// 508 without 401 gives 6088.
		if (!dich.esisteCampo(nomeQuadro + idRigo + "515" + idMod) && !dich.esisteCampo(nomeQuadro + idRigo + "516" + idMod)) {
			if(!dich.esisteCampo(nomeQuadro + idRigo + "402" + idMod) && !isBEoBF) {
				if (dich.esisteCampo(nomeQuadro + idRigo + "506" + idMod))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6483", nomeQuadro + idRigo + "506" + idMod, S(nomeQuadro + idRigo + "506" + idMod), "", "" , cfDip);
			}
			if (!dich.esisteCampo(nomeQuadro + idRigo + "401" + idMod) && dich.esisteCampo(nomeQuadro + idRigo + "508" + idMod))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6088", nomeQuadro + idRigo + "508" + idMod, S(nomeQuadro + idRigo + "508" + idMod), "", "" , cfDip);
		}
				
		if (L(nomeQuadro + idRigo + "509" + idMod) > L(nomeQuadro + idRigo + "508" + idMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6092", nomeQuadro + idRigo + "509" + idMod, S(nomeQuadro + idRigo + "509" + idMod), "", "" , cfDip);
		// 511 requires annotation BE or BF (6099).
		if (dich.esisteCampo(nomeQuadro + idRigo + "511" + idMod) && !isBEoBF)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6099", nomeQuadro + idRigo + "511" + idMod, S(nomeQuadro + idRigo + "511" + idMod), "", "" , cfDip);
		// diff = max(0, 506+508-503), and 511 may exceed it by one unit. 506=1000, 508=500 and
		// 503=1200 give 300, so 511 up to 301 passes.
		long diff = Math.max(0, L(nomeQuadro + idRigo + "506" + idMod)+L(nomeQuadro + idRigo + "508" + idMod)-L(nomeQuadro + idRigo + "503" + idMod));
	
		long campo511 = L(nomeQuadro + idRigo + "511" + idMod); 
		if (campo511 > diff+1)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6084", nomeQuadro + idRigo + "511" + idMod, campo511, diff , "" , cfDip);
								
		return rc;		
		
	}

    /**
     * Checks spouse and dependant columns of one DB row. It checks the required companions (701,
     * 703, 707, 715), the exclusive choices (704/705, C09/D09, 711/712/713, C17/D17), 708 not
     * above 707 and 716 not above 715, and 719 against the number of dependant groups counted over
     * all rows. It is called only for rows that hold any 701–719 column.
     */
    private int liquidaConiugeFamiliariCarico(String quadro, String riga, String modulo) {
		int rc=0;
		
		  /* dati del coniuge presenti senza la colonna 701 */
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"702","703"},modulo) ) && (!dich.esisteCampo(quadro+riga+"701"+modulo)) ){
			// 702 or 703 without 701 raises 6348 on 701; 701 or 702 without 703 raises 6348 on
			// 703.
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6348",quadro+riga+"701"+modulo,S(quadro+riga+"701"+modulo),"","",cfDip);  
		  }
		  
		  /* dati del coniuge presenti senza la colonna 703 */
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"701","702"},modulo) ) && (!dich.esisteCampo(quadro+riga+"703"+modulo)) ){
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"703"+modulo,S(quadro+riga+"703"+modulo),"","",cfDip);  
		  }
		  
		  // Exactly one of 704 and 705 is expected: both or neither raises 6393.
		  if ( dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"706","707","708","C09","D09","710"},modulo)  ){
			if ( (dich.esisteCampo(quadro+riga+"704"+modulo) ) && ( (dich.esisteCampo(quadro+riga+"705"+modulo)) ) ){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6393",quadro+riga+"704"+modulo,S(quadro+riga+"704"+modulo),"","",cfDip);  
			}
			else if ( ( !(dich.esisteCampo(quadro+riga+"704"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"705"+modulo) ))){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6393",quadro+riga+"704"+modulo,S(quadro+riga+"704"+modulo),"","",cfDip);  
			  }
		  }
		  
		  // Any child-related column requires 707.
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"704","705","706","708","C09","D09","710"},modulo) ) && 
				  !(dich.esisteCampo(quadro+riga+"707"+modulo) ) ){
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"707"+modulo,S(quadro+riga+"707"+modulo),"","",cfDip);
		  }
		  	
		  // 708 must not exceed 707, and 716 must not exceed 715; both raise 6395.
		  if ( ( L(quadro+riga+"708"+modulo) > L(quadro+riga+"707"+modulo) ))
		  {
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6395",quadro+riga+"708"+modulo,S(quadro+riga+"708"+modulo),"","",cfDip);
			  
		  }

		  // For C09/D09, both present raises 6440 and neither raises 6441.
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"704","705","706","707","708","710"},modulo) ) ){
			if ( (dich.esisteCampo(quadro+riga+"C09"+modulo) ) && ( (dich.esisteCampo(quadro+riga+"D09"+modulo)) ) ){
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6440",quadro+riga+"D09"+modulo,S(quadro+riga+"D09"+modulo),"","",cfDip);  
			}
			else if ( ( !(dich.esisteCampo(quadro+riga+"C09"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"D09"+modulo) ))){
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6441",quadro+riga+"C09"+modulo,S(quadro+riga+"D09"+modulo),"","",cfDip);  
			  }
		  }
		  
		  // Exactly one of 711, 712 and 713 is expected. The first else-if that matches decides
		  // which field 6394 names.
		  if ( dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"714","715","716","C17","D17","718"},modulo)  ){
				if ( (dich.esisteCampo(quadro+riga+"711"+modulo) ) && ( (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"712","713"},modulo)) ) ){
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"711"+modulo,"","","",cfDip);  
				}
				else if ( ( dich.esisteCampo(quadro+riga+"712"+modulo) )  && ( dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"711","713"},modulo) )){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"712"+modulo,"","","",cfDip);
					}
				else if ( ( dich.esisteCampo(quadro+riga+"713"+modulo) )  && ( dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"711","712"},modulo) )){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"713"+modulo,"","","",cfDip);
					}
				else if ( ( !(dich.esisteCampo(quadro+riga+"711"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"712"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"713"+modulo) ))){
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6394",quadro+riga+"711"+modulo,"","","",cfDip);}
			  }
		  
		  // Any dependant column requires 715.
		  if ( (dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"711","712","713","714","715","C17","D17","718"},modulo) ) && 
				  !(dich.esisteCampo(quadro+riga+"715"+modulo) ) ){
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadro+riga+"715"+modulo,S(quadro+riga+"715"+modulo),"","",cfDip);
		  }
		  	
		  if ( ( L(quadro+riga+"716"+modulo) > L(quadro+riga+"715"+modulo) ))
		  {
			  rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6395",quadro+riga+"716"+modulo,S(quadro+riga+"716"+modulo),"","",cfDip);
		  }
		  
		  // D17 together with 712 raises 6398.
		  if (( dich.esisteCampo(quadro+riga+"D17"+modulo)) && (dich.esisteCampo(quadro+riga+"712"+modulo))){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6398",quadro+riga+"D17"+modulo,S(quadro+riga+"D17"+modulo),"","",cfDip);
			}
		  
		  
		  // C17 and D17 must not both be present, nor both absent (6397).
		  if ( dich.esisteAlmenoUnCampo(quadro, riga,new String[]{"711","712","713","714","715","716","718"},modulo)  ){
				if ( (dich.esisteCampo(quadro+riga+"C17"+modulo) ) && ( (dich.esisteCampo(quadro+riga+"D17"+modulo)) ) ){
						rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6397",quadro+riga+"C17"+modulo,"","","",cfDip);  
				}
				else if ( ( !(dich.esisteCampo(quadro+riga+"C17"+modulo) ))  && ( !(dich.esisteCampo(quadro+riga+"D17"+modulo) ))){
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6397",quadro+riga+"C17"+modulo,"","","",cfDip);  
				  }
			  }
		  
		  // Row count taken on dich directly, for the loop that counts dependant groups over the
		  // whole module.
		  int maxRighe = dich.maxRigaDaQuadroModulo(quadro, modulo);
		  int righiFamiliari = 0;
		  
		  for (int r=1;r<=maxRighe;r++){
			  String col1[] = new String[]{"701"};
			  String col2[] = new String[]{"704","705"};
			  String col3[] = new String[]{"711","712","713"};
			  // Each pass tests row r, so righiFamiliari counts the matching column groups across
			  // all rows.
			  String rigaR = Util.formNum(3, r);
			  if (dich.esisteAlmenoUnCampo(quadro, rigaR,col1,modulo)) righiFamiliari++;
			  if (dich.esisteAlmenoUnCampo(quadro, rigaR,col2,modulo)) righiFamiliari++;
			  if (dich.esisteAlmenoUnCampo(quadro, rigaR,col3,modulo)) righiFamiliari++; 
		  }
		  
		  // Column 719 draws a confirmation only when fewer than four matches were counted above;
		  // with two rows each holding all three groups the count is 6, so no message.
		  if ( (dich.esisteCampo(quadro+riga+"719"+modulo)) && (righiFamiliari<4) ) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6399",quadro+riga+"719"+modulo,S(quadro+riga+"719"+modulo),"","",cfDip);
		  
		
		  
		return rc;
	}

    /**
     * Compares module-1 SX038002 and SX039002 with the DB credit totals gathered by sommaSX,
     * passing the number of added values as the positive-term count to
     * restituisciLimitiTroncamento; a non-null pair raises 6479 or 6481. It needs the SX values
     * loaded (inizializzaSommeSX or controlloRimborsoAssistenza) and sommaSX run for every DB
     * module.
     */
    private int controlloSX_certificazioni() {
    	int rc = 0;
    	String modulo = Util.formNum(8, 1);
    	
    	/* verifica arrotondamenti lodi certificazioni */
    	String codice_campo = "";
    	
    	codice_campo = "SX038002"+modulo;
		
		// Example: three modules with 106 of 100, 200 and 300 give 600 with 3 terms, compared with
		// SX038002.
		long limiti[] = restituisciLimitiTroncamento(SX_credito_famiglie_recup, credito_famiglie_recup, numeroCreditoFamiglieRecup, 0);
		
			if (limiti!=null) {
			if(limiti[0]==limiti[1])
    			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6479",codice_campo,SX_credito_famiglie_recup,limiti[0],"","");
    		else
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6479",codice_campo,SX_credito_famiglie_recup,limiti[0],limiti[1],"");
			}
		
		codice_campo = "SX039002"+modulo;
		
		 // Same comparison for the locazioni credit totalled from DB001112.
		 limiti = restituisciLimitiTroncamento(SX_credito_locazioni_recup, credito_locazioni_recup, numeroCreditoLocazioniRecup, 0);
		
			if (limiti!=null) {
			if(limiti[0]==limiti[1])
    			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6481",codice_campo,SX_credito_locazioni_recup,limiti[0],"","");
    		else
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6481",codice_campo,SX_credito_locazioni_recup,limiti[0],limiti[1],"");
			}
		
    	
		return rc;
	}

    /**
     * For each DB row, flags any listed annotation code found in 601–650 of rows other than 001
     * (6402). When the row holds any spouse or dependant column, it also runs
     * liquidaConiugeFamiliariCarico on that row.
     */
    private int liquidaDBAnnotazioniFamiliariBassoreddito(String modulo) {
		String quadro = "DB";
		String riga = "";
		int rc = 0;
		String[] cols;
		boolean isDatiRelativiAlConiugeFamiliariCarico;

		int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(
				quadro, modulo);

		/*
		 * per ogni riga vanno effettuati i controlli sulle colonne delle annotazioni
		 */
		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {

			riga = Util.formNum(3, indriga);

			// si utilizzano un array una variabile boolean
			// per verificare se esistono dati relativi al
			// coniuge/familiari a carico

			cols = new String[] { "701", "702", "703", "704", "705", "706",
					"707", "708", "C09", "D09", "710", "711", "712", "713",
					"714", "715", "716", "C17", "D17", "718", "719" };
			// Checked once per row, so liquidaConiugeFamiliariCarico runs only on rows that carry
			// family data.
			isDatiRelativiAlConiugeFamiliariCarico = dich
					.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

			// colonna is an int appended directly to the code; 601–650 already have three digits,
			// so the code is, for example, DB002615 followed by the module.
			for (int colonna = 601; colonna <= 650; colonna++) {

				// Row 001 is exempt from the annotation code test.
				if ((!riga.equals("001"))
						&& (dich.esisteCampo(quadro + riga + colonna + modulo)))
					if (isCodiceAnnotazioni(S(quadro + riga + colonna + modulo)))
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
								"6402", quadro + riga + colonna + modulo,
								S(quadro + riga + colonna + modulo), "", "", cfDip);

			}
			if (isDatiRelativiAlConiugeFamiliariCarico) {
			rc = Util.aggRc(rc, liquidaConiugeFamiliariCarico(quadro, riga,
							modulo));
			}

		}

		return rc;
	}

	/**
	 * Builds the column groups for INPS (001–014, with 001–008 as the row trigger), INPDAP
	 * (015–018, A19, B19, 020–032) and INAIL (033–038). It computes the row-1 presence flags, then
	 * runs each group's checks on every row that holds one of its columns.
	 */
	private int liquidaDC(String modulo) {
		int rc = 0;
		String quadro = "DC";
		String riga = "";

		int numMaxRighi = ((Dichiarazione77S12) dich).maxRigaDaQuadroModulo(quadro, modulo);

		// Holds codes 001–008; the row triggers the INPS check when any of them is present.
		String colINPSnocococo[] = new String[9];

		String colINPS[] = new String[14];

		for (int i = 1; i <= 8; i++) {
			colINPSnocococo[i - 1] = Util.formNum(3, i);
			colINPS[i - 1] = Util.formNum(3, i);
		}

		for (int i = 9; i <= 14; i++) {
			colINPS[i - 1] = Util.formNum(3, i);
		}

		// 19 entries: six fixed ones, then 020–032 placed at indices 6–18 through i-14.
		String colINPDAP[] = new String[19];
		colINPDAP[0] = "015";
		colINPDAP[1] = "016";
		colINPDAP[2] = "017";
		colINPDAP[3] = "018";
		colINPDAP[4] = "A19";
		colINPDAP[5] = "B19";
		for (int i = 20; i <= 32; i++) {
			colINPDAP[i - 14] = Util.formNum(3, i);

		}

		// Codes 033–038 at indices 0–5.
		String colINAIL[] = new String[6];
		for (int i = 33; i <= 38; i++) {
			colINAIL[i - 33] = Util.formNum(3, i);

		}

		/*
		 * bisogna fare dei controlli preliminari sul rigo 001
		 */
		mancaRigo1INPS = dich.esistenzaTuttiCampi(quadro, "001", colINPS, modulo, false);
		// The three flags are recomputed for each module from row 001 and consumed by the row
		// checks.
		mancaRigo1INPDAP = dich.esistenzaTuttiCampi(quadro, "001", colINPDAP, modulo, false);
		mancaRigo1INAIL = dich.esistenzaTuttiCampi(quadro, "001", colINAIL, modulo, false);

		/*
		 * mi metto a controllare riga per riga
		 */

		for (int indriga = 1; indriga <= numMaxRighi; indriga++) {

			riga = Util.formNum(3, indriga);

			// A row can trigger more than one group, and each group's check runs independently.
			if (dich.esisteAlmenoUnCampo(quadro, riga, colINPSnocococo, modulo))
				rc = Util.aggRc(rc, liquidaDCInps(quadro, riga, modulo));

			if (dich.esisteAlmenoUnCampo(quadro, riga, colINPDAP, modulo))
				rc = Util.aggRc(rc, liquidaDCInpdapBlok(quadro, riga, modulo));

			if (dich.esisteAlmenoUnCampo(quadro, riga, colINAIL, modulo))
				rc = Util.aggRc(rc, liquidaDCInailBlok(quadro, riga, modulo));

		}

		return rc;
	}

    /**
     * INAIL row checks: the row-1 message once per module, 034 required and code-checked when any
     * of 035–038 exists, the date order of 035/036, the 037 place code, and exactly one of 037 and
     * 038.
     */
    private int liquidaDCInailBlok(String quadro, String riga, String modulo) {
		int rc = 0;
		String quadroRiga = quadro + riga;
		String codCat = "";

		// controlli classici su DC

		// prima tutto quello che deve scattare se esistono campi
		// INAIL
		boolean datiINAIL = dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
				"035", "036", "037", "038" }, modulo);

		// The row-1 message is raised once per module; clearing the flag stops repeats on later
		// rows.
		if (mancaRigo1INAIL) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "6057", "DC      "
					+ modulo, "", "", "", cfDip);
			mancaRigo1INAIL = false;
		}

		// Any of 035–038 requires 034 and checks it with controllaMatricolaINAIL.
		if (datiINAIL) {

			if (!dich.esisteCampo(quadro, riga, "034", modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6288",
						quadroRiga + "034" + modulo, "", "", "", cfDip);

			}

			// 034
			rc = Util.aggRc(rc, controllaMatricolaINAIL(quadroRiga + "034"
					+ modulo, cfDip));

		}

		if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "033", "034",
				"035", "036", "037", "038" }, modulo)) {
			String codDataInizio = quadroRiga + "035" + modulo;
			String codDataFine = quadroRiga + "036" + modulo;

			// Both 035 and 036 must exist for the date order check to run.
			if ((dich.esisteCampo(quadro, riga, "035", modulo))
					&& dich.esisteCampo(quadro, riga, "036", modulo))
				rc = Util.aggRc(rc, congruenzaGiorniMesi(codDataInizio, codDataFine, cfDip,
						codGravDatiIncoerenti));

			// vanno fatti controlli su codice comune e/o persona
			String codiceComune = quadroRiga + "037" + modulo;
			String valComune = S(codiceComune);

			boolean isCodCom = dich.esisteCampo(quadro, riga, "037", modulo);
			boolean isPers = dich.esisteCampo(quadro, riga, "038", modulo);

			if (isCodCom) {
				// Codes starting with Z skip the table lookup; others must be known to
				// ComuniProvincia.
				codCat = valComune.substring(0, 1);
				if ((!codCat.equals("Z"))
						&& (!ComuniProvincia.esisteCodCat(valComune))) 
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
							"1012", codiceComune, valComune, "", "", cfDip);
			}

			// 037 and 038 are exclusive (6336), and at least one is required (6337).
			if (isCodCom && isPers)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6336", quadroRiga + "037" + modulo, S(quadroRiga + "037"
								+ modulo), "", "", cfDip);

			if ((!isCodCom) && (!isPers))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6337", quadroRiga + "038" + modulo, "", "", "", cfDip);

		}

		return rc;
	}

    /**
     * INPDAP row checks. 015 and 016 are required. When 016 exists it must be five digits, and the
     * remaining rules run: the A19/B19 pairing, year 022, and the columns 023–032 that depend on
     * 018, A19, 020 and 021.
     */
    private int liquidaDCInpdapBlok(String quadro, String riga,
            String modulo) {
        int rc = 0;
        String quadroRiga = quadro + riga;

        // Verifica la presenza del rigo 1 quadro DC
        if (mancaRigo1INPDAP) {
            // Once per module, like the other row-1 flags.
            rc = d.DIA(rc, 16, codFiscDichiarante, "6054", "DC      " + modulo, "", "",
                    "", cfDip);

            mancaRigo1INPDAP = false;
        }

        // ///////////////////////////////////////////////////////////////
        // CONTROLLI ERRORI BLOCCANTI
        // ///////////////////////////////////////////////////////////////

        // Controlli esistenza AC15 e AC16
        if (!dich.esisteCampo(quadro, riga, "015", modulo))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                    quadroRiga + "015" + modulo, "", "", "", cfDip);

        // Every later rule sits in the else branch, so a row without 016 gets only the
        // missing-field messages.
        if (!dich.esisteCampo(quadro, riga, "016", modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                    quadroRiga + "016" + modulo, "", "", "", cfDip);
        } else {
            // AC16 numerico 5 numeri
            String codInpdap = S(quadro + riga + "016" + modulo);
            // After trimming, 016 must be exactly 5 characters and all digits (6201).
            if (codInpdap.trim().length() != 5
                    || !Util.isNumericoAssoluto(codInpdap))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6201",
                        quadroRiga + "016" + modulo, codInpdap, "", "", cfDip);

            // A19 e B19 devono essere presenti insieme
            if (dich.esisteCampo(quadro, riga, "A19", modulo)
                    && !dich.esisteCampo(quadro, riga, "B19", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6189",
                        quadroRiga + "B19" + modulo, "", "", "", cfDip);

            if (!dich.esisteCampo(quadro, riga, "A19", modulo)
                    && dich.esisteCampo(quadro, riga, "B19", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6190",
                        quadroRiga + "B19" + modulo, S(quadroRiga + "B19" + modulo), "",
                        "", cfDip);

            // AC22 obbligatorio e non superiore a 2011
            if (!dich.esisteCampo(quadro, riga, "022", modulo)) {
                // 022 is required; when present it must not exceed 2011 (6351). The value 2011
                // also makes 023, 029 and 031 mandatory further down.
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
                        quadroRiga + "022" + modulo, "", "", "", cfDip);
            } else if (I(quadro + riga + "022" + modulo) > 2011) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351",
                        quadroRiga + "022" + modulo, S(quadroRiga + "022" + modulo), "",
                        "", cfDip);
            }

            // AC23 e AC24 solo se AC18 esiste
            if (!dich.esisteCampo(quadro, riga, "018", modulo)
                    && (dich.esisteCampo(quadro, riga, "023", modulo) || dich
                            .esisteCampo(quadro, riga, "024", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6370",
                        quadroRiga + "018" + modulo, "", "", "", cfDip);

            // AC23 obbligatorio se AC18 esiste e AC22 = 2011
            if (!dich.esisteCampo(quadro, riga, "023", modulo)
                    && dich.esisteCampo(quadro, riga, "018", modulo)
                    && I(quadro + riga + "022" + modulo) == 2011)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6335",
                        quadroRiga + "023" + modulo, "", "", "", cfDip);

            // AC24 obbligatorio se AC23 esiste
            if (dich.esisteCampo(quadro, riga, "023", modulo)
                    && !dich.esisteCampo(quadro, riga, "024", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "024" + modulo, "", "", "", cfDip);

            // AC25 - AC28 solo se A19 esiste
            if (!dich.esisteCampo(quadro, riga, "A19", modulo)
                    && (dich.esisteCampo(quadro, riga, "025", modulo)
                            || dich.esisteCampo(quadro, riga, "027", modulo)
                            || dich.esisteCampo(quadro, riga, "026", modulo) || dich
                                .esisteCampo(quadro, riga, "028", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6371",
                        quadroRiga + "A19" + modulo, "", "", "", cfDip);

            // AC25 o AC27 obbligatoria se A19 esiste
            if (dich.esisteCampo(quadro, riga, "A19", modulo)
                    && !dich.esisteCampo(quadro, riga, "025", modulo)
                    && !dich.esisteCampo(quadro, riga, "027", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6331",
                        quadroRiga + "025" + modulo, "", "", "", cfDip);

            // AC26 obbligatoria se AC25 esiste e B19<>2
            if (dich.esisteCampo(quadro, riga, "025", modulo)
                    && !dich.esisteCampo(quadro, riga, "026", modulo)
                    && I(quadro + riga + "B19" + modulo) != 2)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6376",
                        quadroRiga + "026" + modulo, "", "", "", cfDip);

            // AC28 obbligatorio se AC27 esiste
            if (dich.esisteCampo(quadro, riga, "027", modulo)
                    && !dich.esisteCampo(quadro, riga, "028", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "028" + modulo, "", "", "", cfDip);

            // AC29 e AC30 solo se AC20 esiste
            if (!dich.esisteCampo(quadro, riga, "020", modulo)
                    && (dich.esisteCampo(quadro, riga, "029", modulo) || dich
                            .esisteCampo(quadro, riga, "030", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6372",
                        quadroRiga + "020" + modulo, "", "", "", cfDip);

            // AC29 obbligatoria se AC20 esiste e AC22 = 2011
            if (dich.esisteCampo(quadro, riga, "020", modulo)
                    && !dich.esisteCampo(quadro, riga, "029", modulo)
                    && I(quadro + riga + "022" + modulo) == 2011)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6332",
                        quadroRiga + "029" + modulo, "", "", "", cfDip);

            // AC30 obbligatoria se Ac29 esiste
            if (dich.esisteCampo(quadro, riga, "029", modulo)
                    && !dich.esisteCampo(quadro, riga, "030", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "030" + modulo, "", "", "", cfDip);

            // AC31 e AC32 solo se AC21 esiste
            if (!dich.esisteCampo(quadro, riga, "021", modulo)
                    && (dich.esisteCampo(quadro, riga, "031", modulo) || dich
                            .esisteCampo(quadro, riga, "032", modulo)))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6373",
                        quadroRiga + "021" + modulo, "", "", "", cfDip);

            // AC31 obbligatoria se AC21 esiste e AC22 = 2011
            if (dich.esisteCampo(quadro, riga, "021", modulo)
                    && !dich.esisteCampo(quadro, riga, "031", modulo)
                    && I(quadro + riga + "022" + modulo) == 2011)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6333",
                        quadroRiga + "031" + modulo, "", "", "", cfDip);

            // AC32 obbligatoria se Ac31 esiste
            if (dich.esisteCampo(quadro, riga, "031", modulo)
                    && !dich.esisteCampo(quadro, riga, "032", modulo))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334",
                        quadroRiga + "032" + modulo, "", "", "", cfDip);

        }
        return rc;
    }

    /**
     * Checks the INPS code in the row's field 001. A value of 0 raises 6018 and non-digits raise
     * 1011. A digit code fails with 6019 when positions 1–2 are 00 or above 95, when positions 3–8
     * are all zero, or when either check digit is wrong.
     */
    private int liquidaDCInps(String quadro, String Riga, String modulo) {
        int rc = 0;
        double comodo = 0.0;
        boolean matricolaErrata = false;

        String M1 = "";
        String M2 = "";
        String M3 = "";
        String M4 = "";
        String M5 = "";
        String M6 = "";
        String M7 = "";
        String M8 = "";
        String M9 = "";
        String M10 = "";
        String M1_2 = "";

        String M3_8 = "";
        String quadroRiga = quadro + Riga;
        String codCampoCorrente = "";
        String matricolaINPS = "";

        // Verifica la presenza del rigo 1 quadro DC
        if (mancaRigo1INPS) {
            // Once per module, like the other row-1 flags.
            rc = d.DIA(rc, 16, codFiscDichiarante, "6053", "DC      " + modulo, "", "",
                    "", cfDip);
            mancaRigo1INPS = false;
        }

        // ////////////////////////////////////////////////
        // CONTROLLI BLOCCANTI
        // ///////////////////////////////////////////////
        // Controllo N. matricola INPS - AC01
        codCampoCorrente = quadroRiga + "001" + modulo;
        matricolaINPS = S(codCampoCorrente);
        if (matricolaINPS.equals("0"))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6018",
                    codCampoCorrente, "", "", "", cfDip);

        if (!matricolaINPS.equals("0")) {
            // Verifica che AC01 sia formalmente numerica
            if (Util.isNumericoAssoluto(matricolaINPS)) {
                // Only values shorter than 10 characters are passed through Util.formNum(10, ...);
                // the substring calls below need at least 10.
                if (matricolaINPS.length() < 10)
                    matricolaINPS = Util.formNum(10, matricolaINPS); // completa di zeri a sinistra fino a 10 caratteri
                M1_2 = matricolaINPS.substring(0, 2);
                M3_8 = matricolaINPS.substring(2, 8);
                M1 = matricolaINPS.substring(0, 1);
                M2 = matricolaINPS.substring(1, 2);
                M3 = matricolaINPS.substring(2, 3);
                M4 = matricolaINPS.substring(3, 4);
                M5 = matricolaINPS.substring(4, 5);
                M6 = matricolaINPS.substring(5, 6);
                M7 = matricolaINPS.substring(6, 7);
                M8 = matricolaINPS.substring(7, 8);
                M9 = matricolaINPS.substring(8, 9);
                M10 = matricolaINPS.substring(9, 10);
                // Verifica che le posizioni M1 e M2 siano valide
                if (Util.valoreDouble(M1_2) > 95 || Util.valoreDouble(M1_2) == 0)
                    matricolaErrata = true;
                // Verifica che la posizione M3-8 sia valida
                if (Util.valoreDouble(M3_8) == 0)
                    matricolaErrata = true;
                // Controlla la posizione M9
                comodo = 0;
                // M9 must equal (M1+M3+M5+M7) mod 10 and M10 must equal (M2+M4+M6+M8) mod 10.
                // 1211111145 passes with sums 4 and 5; a sum of 36 becomes 6.
                comodo = Util.valoreDouble(M1) + Util.valoreDouble(M3)
                        + Util.valoreDouble(M5) + Util.valoreDouble(M7);
                if (comodo > 9)
                    comodo = comodo % 10;
                if (comodo != Util.valoreDouble(M9))
                    matricolaErrata = true;
                // Controlla la posizione M10
                comodo = 0;
                comodo = Util.valoreDouble(M2) + Util.valoreDouble(M4)
                        + Util.valoreDouble(M6) + Util.valoreDouble(M8);
                if (comodo > 9)
                    comodo = comodo % 10;
                if (comodo != Util.valoreDouble(M10))
                    matricolaErrata = true;
                // Segnala l'errore
                if (matricolaErrata)
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6019",
                            codCampoCorrente, matricolaINPS, "", "", cfDip);
            } else
                // err 1011
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1011",
                        codCampoCorrente, matricolaINPS, "", "", cfDip);

        }

        return rc;
    }

    // Liquida il quadro DD
    private int liquidaDD(String modulo) {
        // Delegates DD to a QuadroDD carrying a LiquidaQuadroDD for this module, both built over a
        // ContenutoDocumento of recordB and dich.
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

        QuadroDD quadroDD = new QuadroDD(d, doc, "DD");

        LiquidaQuadroDD liquidazioneDD = new LiquidaQuadroDD(d, doc, quadroDD
                .getQuadro(), modulo);
        quadroDD.aggiungi(liquidazioneDD);
        quadroDD.liquida();
        // The result comes from d.restituisciRC, not from a local code.
        return d.restituisciRC();
    }

    /**
     * Closing checks on the B record. SS module 1 is checked if the loop did not check it. The B
     * record flags and counts are then compared with what the module checks recorded in varGlob:
     * B78–B82 and B76/B77 for a complete declaration, B87–B93 otherwise. Extra rules cover B54,
     * the declaration type, empty 87–93, and warnings for ST, SV and SX.
     */
    private int liquidaRecBSezFirma(boolean SSliquidato, boolean non_parziale) {
        int rc = 0;
        // Because non_parziale already requires AI(7) and AI(8) to be 0, the inner equality holds
        // whenever this branch is reached.
        if (!SSliquidato && non_parziale) {
            if (AI(7) == AI(8)) {
                rc = Util.aggRc(rc, liquidaSS("00000001"));
            }
        }

        // The prosp* flags and certificate counts come from varGlob, written by the module checks
        // earlier in this run.
        double prospSS = varGlob.ricavaImporto("prospSS");
        double prospST = varGlob.ricavaImporto("prospST");
        double prospSX = varGlob.ricavaImporto("prospSX");
        double prospSV = varGlob.ricavaImporto("prospSV");
        double prospSY = varGlob.ricavaImporto("prospSY");
        double numCertDip = varGlob.ricavaImporto("numCertLavoroDipendente");
        double numCertAut = varGlob.ricavaImporto("numCertLavoroAutonomo");
        int SS = 0;
        int ST = 0;
        int SV = 0;
        int SX = 0;
        int SY = 0;
        long LavDip = 0;
        long LavAut = 0;
        // controllo formale
        if (BI(54) == 0) {
            // Warning 1016 when BI(54) is 0.
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", "XXB54", "", "");
        }
        // The declaration-type rules of verificaTipoDichiarazione are merged into this method's
        // code.
        rc = Util.aggRc(rc, verificaTipoDichiarazione());
        SS = BI(78);
        ST = BI(79);
        SV = BI(80);
        SX = BI(81);
        SY = BI(82);
        LavDip = BI(76);
        LavAut = BI(77);
        // Complete declaration: B78–B82 must match the prosp flags (a 1 with no quadro, or a 0
        // with one, is flagged), and B76/B77 must equal the DA and AU counts.
        if (AI(7) == 0 && AI(8) == 0 && BL(85) == 0 && BL(86) == 0) {
            if (SS == 1 && prospSS == 0)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1321",
                        "XXB78", SS, "");
            if (SS == 0 && prospSS == 1)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1322",
                        "XXB78", SS, "");
            if (ST == 1 && prospST == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB79", ST, "");
            if (ST == 0 && prospST == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB79", ST, "");
            if (SV == 1 && prospSV == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB80", SV, "");
            if (SV == 0 && prospSV == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB80", SV, "");
            if (SX == 1 && prospSX == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6186",
                                "XXB81", SX, "");
            if (SX == 0 && prospSX == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6187",
                                "XXB81", SX, "");
            if (SY == 1 && prospSY == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB82", SY, "");
            if (SY == 0 && prospSY == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB82", SY, "");
            if (LavDip != numCertDip)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104",
                                "XXB76", LavDip, numCertDip);
            if (LavAut != numCertAut)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105",
                                "XXB77", LavAut, numCertAut);
        }

        // Otherwise B87–B91 and B92/B93 take their place. When exactly one of AI(7) and AI(8) is
        // non-zero and BL(85) and BL(86) are 0, neither this block nor the previous one runs.
        if ((AI(7) != 0 && AI(8) != 0) || BL(85) != 0 || BL(86) != 0) {
            int B87 = BI(87);
            if (B87 == 1 && prospSS == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB87", B87, "");
            if (B87 == 0 && prospSS == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB87", B87, "");
            int B88 = BI(88);
            if (B88 == 1 && prospST == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB88", B88, "");
            if (B88 == 0 && prospST == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB88", B88, "");
            int B89 = BI(89);
            if (B89 == 1 && prospSV == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB89", B89, "");
            if (B89 == 0 && prospSV == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB89", B89, "");
            int B90 = BI(90);
            if (B90 == 1 && prospSX == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB90", B90, "");
            if (B90 == 0 && prospSX == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB90", B90, "");
            int B91 = BI(91);
            if (B91 == 1 && prospSY == 0)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102",
                                "XXB91", B91, "");
            if (B91 == 0 && prospSY == 1)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103",
                                "XXB91", B91, "");
            // B92 and B93 are compared as longs with the double counts from varGlob.
            long B92 = BL(92);
            if (B92 != numCertDip)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104",
                                "XXB92", B92, numCertDip);
            long B93 = BL(93);
            if (B93 != numCertAut)
                rc = d
                        .DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105",
                                "XXB93", B93, numCertAut);

        }
        // A complete declaration must leave positions 87–93 empty (6101).
        if (AI(7) == 0 && AI(8) == 0 && BL(85) == 0 && BL(86) == 0) {
            if (Util.esisteAlmenoUnCampo(recordB, 87, 93)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6101",
                        "XXB", "", "");
            }

        }
        // With both AI(7) and AI(8) set, any ST, SV or SX raises warning 6458.
        if (AI(7) != 0 && AI(8) != 0) {
            if (prospST == 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante,
                        "6458", "ST", "", "");
            if (prospSV == 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante,
                        "6458", "SV", "", "");
            if (prospSX == 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante,
                        "6458", "SX", "", "");
        }
        return rc;
    }

	/**
	 * Funzione che controlla i campi del tipo di dichiarazione (B75)
	 */
	private int verificaTipoDichiarazione() {
		// BI(75) selects which B fields may be filled. With controlli each rule names the field
		// (6294–6296, 1300); otherwise it uses a TT-level code (6301–6303, 6306).
		int rc = 0;

		// Type 4 forbids B76, type 3 forbids B77, and type 2 forbids B79, B81 and B83; types 2 and
		// 4 forbid B80.
		if (BI(75) == 4 && BI(76) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6294", "XXB76", BI(76), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6301", "TT", "", "");
		}

		if (BI(75) == 3 && BI(77) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6295", "XXB77", BI(77), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6302", "TT", "", "");
		}

		if (BI(75) == 2 && BI(79) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB79", BI(79), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if ((BI(75) == 2 || BI(75) == 4) && BI(80) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB80", BI(80), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		if (BI(75) == 2 && BI(81) != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB81", BI(81), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6303", "TT", "", "");
		}

		// B83 with type 2 raises 6296 whether or not controlli is on.
		if (BI(75) == 2 && BI(83) != 0) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6296", "XXB83", BI(83), "");
		}

		// Types 3 and 4 need B84, raising 6304 in both modes; other types must leave it blank.
		if ((BI(75) == 3 || BI(75) == 4) && (BS(84).trim().length() == 0)) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if ((BI(75) != 3 && BI(75) != 4) && BS(84).trim().length() != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}

		// Type 1 with any of B78–B80 needs B76 or B77. Type 2 always needs one of them. Types 3
		// and 4 with any of B78–B80 need B76 and B77 respectively.
		if (BI(75) == 1) {
			if (Util.esisteAlmenoUnCampo(recordB, 78, 80) && BI(76) == 0 && BI(77) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6459", "XXB76", BI(76), "");
			}
		}

		if (BI(75) == 2) {
			if (BI(76) == 0 && BI(77) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6460", "XXB76", BI(76), "");
			}
		}

		if (BI(75) == 3) {
			if (Util.esisteAlmenoUnCampo(recordB, 78, 80)) {
				if (BI(76) == 0)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB76", BI(76), "");
			}
		}

		if (BI(75) == 4) {
			if (Util.esisteAlmenoUnCampo(recordB, 78, 80)) {
				if (BI(77) == 0)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6461", "XXB77", BI(77), "");
			}
		}

		return rc;
	}

	/**
	 * Controllo l'incongruenza delle coppie di date specificando il cf percipiente
	 */
	private int congruenzaGiorniMesi(String codDataInizio, String codDataFine, String cfPerc, int codGrav) {
		// 4-character GGMM values are rearranged to MMGG and compared as numbers: 1503 becomes 315
		// and 0102 becomes 201, which raises 6338. A value of any other length stays 0, and an
		// input of "0" skips the check.
		int rc = 0;
		int dataInizio = 0;
		int dataFine = 0;

		String valDataInizio = dich.prendiValoreCampo(codDataInizio);
		String valDataFine = dich.prendiValoreCampo(codDataFine);

		/*
		 * i controlli saranno attivi solo se entrambe le date saranno state compilate
		 */
		if (!valDataInizio.equals("0") && !valDataFine.equals("0")) {
			/* DATA INIZIO */
			if (valDataInizio.length() == 4) {
				String gg = valDataInizio.substring(0, 2);
				String mm = valDataInizio.substring(2, 4);
				dataInizio = Integer.parseInt(mm + gg);
			}
			/* DATA FINE */
			if (valDataFine.length() == 4) {
				String gg = valDataFine.substring(0, 2);
				String mm = valDataFine.substring(2, 4);
				dataFine = Integer.parseInt(mm + gg);
			}

			if (dataInizio > dataFine) {
				rc = d.DIA(rc, codGrav, codFiscDichiarante, "6338", codDataFine, "", "", "", cfPerc);
			}
		}

		return rc;
	}

	/**
	 * Funzione adibita al controllo della matricola INAIL ad essa associata.
	 * 
	 * @param cfPerc        CF percipiente oppure '' per entità non percipienti
	 */
	private int controllaMatricolaINAIL(String codCampoInail, String cfPerc) {
		// Non-digit values raise nothing here. The last two characters are the declared check
		// code, compared with one computed from the first eight digits.
		int rc = 0;
		boolean esisteCampo = dich.esisteCampo(codCampoInail);
		String valoreCampo = S(codCampoInail);

		if (esisteCampo) {
			if (Util.isNumericoAssoluto(valoreCampo)) {
				String matINAIL = Util.formNum(10, valoreCampo);
				String controcodiceDic = matINAIL.substring(8);
				/* INIZIO CALCOLO CIFRE DI CONTROLLO MATRICOLA INAIL */
				int sp = Integer.parseInt(matINAIL.substring(0, 1)) * 7
						+ Integer.parseInt(matINAIL.substring(1, 2))
						+ Integer.parseInt(matINAIL.substring(2, 3)) * 3
						+ Integer.parseInt(matINAIL.substring(3, 4)) * 5
						+ Integer.parseInt(matINAIL.substring(4, 5)) * 7
						+ Integer.parseInt(matINAIL.substring(5, 6))
						+ Integer.parseInt(matINAIL.substring(6, 7)) * 3
						+ Integer.parseInt(matINAIL.substring(7, 8)) * 5;
				// Weights 7, 1, 3, 5, 7, 1, 3, 5: the digits 12345678 give
				// 7+2+9+20+35+6+21+40=140.
				String spString = String.valueOf(sp);
				int spLength = spString.length();
				int spU2 = -1;
				if (spLength == 1)
					spU2 = Integer.parseInt(spString.substring(spLength - 1));
				else if (spLength > 1)
					spU2 = Integer.parseInt(spString.substring(spLength - 2));
				// Complement of the last two digits of the sum: 140 gives 40, then 60. The first
				// check digit is its last digit (0), and the second is 60 mod 11 = 5, with 10
				// turned into 1, so 1234567805 passes.
				String complemento = String.valueOf(100 - spU2);
				int primaCifra = Integer.parseInt(complemento.substring(complemento.length() - 1));
				int secondaCifra = Integer.parseInt(complemento) % 11;
				if (secondaCifra == 10)
					secondaCifra = 1;
				String controCodice = Integer.toString(primaCifra) + Integer.toString(secondaCifra);
				// The complement is "100" only when the weighted sum ends in 00; then a declared
				// check code of "00" or "01" is accepted.
				if (complemento.equals("100")
						&& (controcodiceDic.equals("00") || controcodiceDic.equals("01")))
					controCodice = controcodiceDic;

				if (!controCodice.equals(controcodiceDic)) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6352", codCampoInail, valoreCampo, "",
							"", cfPerc);
				}
			}
		}
		return rc;
	}

	/**
	 * Controlla la presenza dell'annotazione nei campi 601-650 del quadro DB
	 * in un range di righe.
	 */
	private boolean isAnnotazionePresente(String annotazione, int primaRiga, int maxRighe, String modulo) {
		// Scans DB rows primaRiga to maxRighe, columns 601–650, and stops at the first exact
		// match. A primaRiga above maxRighe returns false without reading anything.
		for (int r = primaRiga; r <= maxRighe; r++) {
			String riga = Util.formNum(3, r);
			for (int col = 601; col <= 650; col++) {
				String colonna = Util.formNum(3, col);
				if (S("DB" + riga + colonna + modulo).equals(annotazione)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Controlla la congruenza tra le due date
	 * 
	 * @param data1 ggmmaaaa
	 * @param data2 ggmmaaaa
	 */
	private boolean isDateCongruenti(String data1, String data2) {
		// Dates become AAAAMMGG integers, so 15061984 becomes 19840615; a value not 8 characters
		// long stays 0. Returns true when data2 is not before data1, so a malformed data1 always
		// passes.
		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}

		if (dataFine >= dataInizio)
			return true;

		return false;
	}

	/**
	 * Checks an SS module against riassuntivi. With no SS code, each of SS002001–042 is compared
	 * with its total through restituisciLimitiTroncamento. SS003001–006 are always compared, under
	 * the SS code. Every entry read is marked TROVATO_SS=1 and written back, and prospSS is set
	 * when any SS exists.
	 */
	private int liquidaSS(String modulo) {

		int rc = 0;
		String quadro = "SS";

		// controllo del codice fiscale del sostituto
		String CFSostituto = S(quadro + "001001" + modulo);

		// The CF check runs before the code is normalised.
		rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));

		// "0" counts as no code, the same convention aggiorna_riassuntivi uses for DA000000 and
		// AU000000.
		if (CFSostituto.equals("0"))
			CFSostituto = "";

		if (CFSostituto.equals("")) {
			int indcol;
			long limiti[], valori[];
			String codice_campo;

			// SS002
			for (indcol = 1; indcol <= 42; indcol++) {

				// SS002001–042 are exactly the keys aggiorna_riassuntivi fills from DB (001–024)
				// and DD (025–042).
				codice_campo = "SS002" + Util.formNum(3, indcol);
				valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
				// TROVATO_SS=1 marks the entry as matched by an SS before it is written back.
				valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
				riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

				/* controllo dei limiti di troncamento */
				limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi12.IMPORTO],
						valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);
				// A non-null pair raises 1018, with one bound when both ends are equal and two
				// otherwise.
				if (limiti != null) {
					if (limiti[0] == limiti[1])
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
								L(codice_campo + modulo), limiti[0], "", "");
					else
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
								L(codice_campo + modulo), limiti[0], limiti[1], "");
				}
			}
		}

		int indcol;
		long limiti[], valori[];
		String codice_campo;

		// SS003
		for (indcol = 1; indcol <= 6; indcol++) {

			// SS003 runs for any SS code; the lookup meets only the AU totals whose AU000000 code
			// equals this SS's code, or both empty.
			codice_campo = "SS003" + Util.formNum(3, indcol);
			valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
			valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
			riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

			/* controllo dei limiti di troncamento */
			limiti = restituisciLimitiTroncamento(L(codice_campo + modulo), valori[TabellaRiassuntivi12.IMPORTO],
					valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);
			if (limiti != null) {
				if (limiti[0] == limiti[1])
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
							L(codice_campo + modulo), limiti[0], "", "");
				else
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo + modulo,
							L(codice_campo + modulo), limiti[0], limiti[1], "");
			}
		}

		// prospSS feeds the B78/B87 comparison in liquidaRecBSezFirma.
		if (dich.esisteQuadro("SS"))
			varGlob.scriviImporto("prospSS", 1D);

		return rc;
	}

	/**
	 * Somma i crediti recuperati del modulo DB indicato
	 */
	private void sommaSX(String modulo) {

		// Only positive amounts count, so a module with 106=0 adds neither an amount nor a term.
		if (L("DB001106" + modulo) > 0) {
			credito_famiglie_recup += L("DB001106" + modulo);
			numeroCreditoFamiglieRecup++;
		}

		if (L("DB001112" + modulo) > 0) {
			credito_locazioni_recup += L("DB001112" + modulo);
			numeroCreditoLocazioniRecup++;
		}
	}

	/**
	 * Somma i crediti recuperati dei quadri DB ed esegue i controlli finali
	 * rispetto al quadro SX
	 */
	private void controlloRimborsoAssistenza() {
		// Recomputes the DB credit totals over DB modules 1 to maxModuliDaQuadro("DB") and reloads
		// the module-1 SX values, then runs controlloSX_certificazioni, whose return code is
		// dropped.
		String quadro = "DB";

		credito_famiglie_recup = 0;
		numeroCreditoFamiglieRecup = 0;
		SX_credito_famiglie_recup = L("SX038002" + mod(1));
		credito_locazioni_recup = 0;
		numeroCreditoLocazioniRecup = 0;
		SX_credito_locazioni_recup = L("SX039002" + mod(1));

		// Modules are numbered from 1 regardless of which ones actually hold DB; sommaSX adds only
		// positive values.
		for (int i = 1; i <= dich.maxModuliDaQuadro(quadro); i++) {
			String modulo = Util.formNum(8, i);

			sommaSX(modulo);
		}

		/* controlli finali */
		controlloSX_certificazioni();
	}

	@Override
	public int liquidaTRecBAssistenza() {
		// Adds the B84 rules of verificaTipoDichiarazione to the parent's checks; both branches of
		// the first rule raise the same 6304.
		int rc = super.liquidaTRecBAssistenza();

		// controllo da fare sempre
		if ((BI(75) == 3 || BI(75) == 4) && (BS(84).trim().length() == 0)) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6304", "XXB84", "", "");
		}

		if ((BI(75) != 3 && BI(75) != 4) && BS(84).trim().length() != 0) {
			if (controlli)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", "XXB84", BS(84), "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6306", "XXB84", "", "");
		}

		return rc;
	}

	/**
	 * Rebuilds riassuntivi from an empty table over modules 1 to maxModuli, then checks every SS
	 * module. It returns 0 whatever liquidaSS finds.
	 */
	private int liquidaSSAssistenza() {

		int rc = 0;

		// A new table each call, so repeated assistance runs do not add the totals twice.
		riassuntivi = new TabellaRiassuntivi12();

		for (int i = 1; i <= dich.maxModuli(); i++) {
			String modulo = Util.formNum(8, i);

			aggiorna_riassuntivi(modulo);
		}

		// SS modules are visited by number from 1 to maxModuliDaQuadro("SS").
		for (int i = 1; i <= dich.maxModuliDaQuadro("SS"); i++) {
			liquidaSS(Util.formNum(8, i));
		}

		return rc;
	}

	@Override
	protected int liquidaSXmodulo1(String modulo) {
		// The parent's SX module-1 checks run first. In assistance mode, module 00000001 then also
		// gets the DB credit comparison.
		int rc = super.liquidaSXmodulo1(modulo);

		if (assistenza && modulo.equals("00000001")) {
			controlloRimborsoAssistenza();
		}

		return rc;
	}

	@Override
	protected int liquidaTT() {
		// Assistance closing sequence: the SX/SV/ST check, SS totals, SX prospectus and, with SX,
		// the credit comparison. It then raises 6374 for a declaration without certificates,
		// resets and fills recordB positions 54–93 from the quadri present, and runs the ST, SX
		// and declaration-type checks. Only the 6374 messages reach rc.
		int rc=0;
		
		controlloSX_SVSTAssistenza();
		
		//Totali SS
		liquidaSSAssistenza();
		
		//PROSPETTI SX
		sommaProspettoSX();
		
		//Calcoli aggiuntivi
		if(dich.esisteQuadro("SX"))
			controlloRimborsoAssistenza();
		
		String prospSt="",prospSx="",prospSs="",prospSv="",prospSy="";
		// Certificate counts are the number of DA and AU modules.
		int certDA = dich.maxModuliDaQuadro("DA");
		int certAU = dich.maxModuliDaQuadro("AU");
		
		// 6374 is raised when there are no DA or AU modules and no SX, and again when TT001001 and
		// TT001002 are both 0 without SX; both can fire.
		if( certDA==0 && certAU==0 && !dich.esisteQuadro("SX") )
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");
		
		String modulo1 = "00000001";
		if(L("TT001001"+modulo1)==0 && L("TT001002"+modulo1)==0 && !dich.esisteQuadro("SX"))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6374", "TT", "", "");
		
		// Each quadro flag becomes "1" or "0" for the B record positions 78–82.
		if(dich.esisteQuadro("SX")) prospSx="1"; else prospSx="0";
		if(dich.esisteQuadro("SY")) prospSy="1"; else prospSy="0";
		if(dich.esisteQuadro("ST")) prospSt="1"; else prospSt="0";
		if(dich.esisteQuadro("SV")) prospSv="1"; else prospSv="0";
		if(dich.esisteQuadro("SS")) prospSs="1"; else prospSs="0";
		
		//TRASPOSIZIONE CAMPI NEL FORMATO "B"
		recordB.impostaValore(Util.formNum(8, 0), 76);				//numero certificazioni DA
		// Positions 76–93, plus 54, 57 and 59, are first reset to zero values of their widths, for
		// example 17 digits for 85 and 6 for 86.
		recordB.impostaValore(Util.formNum(8, 0), 77);				//numero certificazioni AU
		recordB.impostaValore("0", 78); 							//prospetto SS
		recordB.impostaValore("0", 79); 							//prospetti ST
		recordB.impostaValore("0", 80); 							//prospetti SV
		recordB.impostaValore("0", 81); 							//prospetto SX
		recordB.impostaValore("0", 82); 							//prospetto SY
		recordB.impostaValore("0", 54);
		recordB.impostaValore("0", 57);
		recordB.impostaValore("0", 59);
		recordB.impostaValore(Util.formNum(17, 0), 85);
		recordB.impostaValore(Util.formNum(6, 0), 86);
		recordB.impostaValore("0", 87);
		recordB.impostaValore("0", 88);
		recordB.impostaValore("0", 89);
		recordB.impostaValore("0", 90);
		recordB.impostaValore("0", 91);
		recordB.impostaValore(Util.formNum(8, 0), 92);
		recordB.impostaValore(Util.formNum(8, 0), 93);
		
		// The counts and the quadro flags then replace the reset values of 76–82.
		recordB.impostaValore(Util.formNum(8, certDA), 76); 		//B76
		recordB.impostaValore(Util.formNum(8, certAU), 77); 		//B77
		recordB.impostaValore(prospSs, 78);			 				//prospetto SS
		recordB.impostaValore(prospSt, 79); 						//prospetti ST
		recordB.impostaValore(prospSv, 80); 						//prospetti SV
		recordB.impostaValore(prospSx, 81); 						//prospetto SX
		recordB.impostaValore(prospSy, 82); 						//prospetto SY
		
		// 54 is always 1; 57 and 59 become 1 when BS(55) and BS(58) are not blank.
		recordB.impostaValore("1", 54); 
		if(BS(55).trim().length()>0) recordB.impostaValore("1", 57);
		if(BS(58).trim().length()>0) recordB.impostaValore("1", 59);
		
		// These checks read the recordB values just written.
		verificaSTRedazioneDichiarazione("ST");
		verificaSXRedazioneDichiarazione(modulo1);
		
		// Its return code is not added to rc.
		verificaTipoDichiarazione();
		
		return rc;
	}

	public void impostaNumeroCertificazioni( String maxCertDip, String maxCertAut ){
		// TT001 receives the two counts as given. TT002 columns 001 to 005 get 1 or 0 for ST, SV,
		// SX, SS (004) and SY (005), in that column order.
		dich.scriviValoreCampo("TT00100100000001", maxCertDip);
		dich.scriviValoreCampo("TT00100200000001", maxCertAut);
		
		if(dich.esisteQuadro("ST")) dich.scriviValoreCampo("TT00200100000001", 1D); else dich.scriviValoreCampo("TT00200100000001", 0D);
		if(dich.esisteQuadro("SV")) dich.scriviValoreCampo("TT00200200000001", 1D); else dich.scriviValoreCampo("TT00200200000001", 0D);
		if(dich.esisteQuadro("SX")) dich.scriviValoreCampo("TT00200300000001", 1D); else dich.scriviValoreCampo("TT00200300000001", 0D);
		if(dich.esisteQuadro("SY")) dich.scriviValoreCampo("TT00200500000001", 1D); else dich.scriviValoreCampo("TT00200500000001", 0D);
		if(dich.esisteQuadro("SS")) dich.scriviValoreCampo("TT00200400000001", 1D); else dich.scriviValoreCampo("TT00200400000001", 0D);
	}
}
