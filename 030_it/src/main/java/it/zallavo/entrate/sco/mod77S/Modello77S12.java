package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi12;

public class Modello77S12 extends Modello77012
{
	/**
	 * These indexes follow the same 0-based order used for ctrRecords in liquidaTRecZ.
	 */
	public static final int CTR_E_INDEX = 2;
	public static final int CTR_F_INDEX = 3;
	public static final int CTR_G_INDEX = 4;
	public static final int CTR_H_INDEX = 5;
	public static final int CTR_I_INDEX = 6;
	public static final int CTR_J_INDEX = 7;

	private String cfDip = "";

	boolean mancaRigo1INPS;
	boolean mancaRigo1INPDAP;
	boolean mancaRigo1TFR;
	boolean mancaRigo1INAIL;

	int numMaxRighi = 0;

	protected TabellaRiassuntivi12 sommaDB205_204;

	private long credito_famiglie_recup = 0L;
	private long numeroCreditoFamiglieRecup = 0L;
	private long SX_credito_famiglie_recup = 0L;
	private long credito_locazioni_recup = 0L;
	private long numeroCreditoLocazioniRecup = 0L;
	private long SX_credito_locazioni_recup = 0L;

	//controlli e lavorazioni
	long prot_telem = BL(85);
	long prog_dic_telem = BL(86);

	private boolean isRiscatto = false;
	boolean isTitoloGHL = false;
	boolean isIndennita = false;
	boolean isAltre = false;
	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
	boolean isPrestazioni31_12_2000 = false;
	boolean isPrestazioni1_1_2007 = false;
	boolean isDataNoMin2011 = false;
	boolean isDataMin1974 = false;
	private String dataInizio = "";
	private String dataFine = "";
	private boolean isRichAccert = false;
     
	public Modello77S12()
	{
		// The default is not a serial model and uses the simplified form.
		this(false, true);
	}

	public Modello77S12(boolean isSemplificato)
	{
		this(false, isSemplificato);
	}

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
		// rc is passed through every DIA call and updated by it, so warnings accumulate over all
		// eight checks.
		int rc = 0;
		// Fixed code used in place of a taxpayer code, so that all Z-record warnings are reported
		// under the same key.
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";

		// Each Z-record counter ZD(3)..ZD(10) is checked against ctrRecords[0]..[7] in order, so
		// the array must hold at least eight counts; a mismatch only adds a warning (CODWARNING,
		// code 1018) and the check continues with the next counter.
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

		return rc;
	}

}
