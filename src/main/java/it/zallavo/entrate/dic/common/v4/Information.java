package it.zallavo.entrate.dic.common.v4;

public class Information {
	/** Indica se il software si mette in modalit&agrave; assistenza. */
	public boolean ASSISTENZA = false;
	/**
	 * Indica se il software deve forzare attraverso i warning (E' possibile
	 * forzare tutti i warning attraverso questa flag)
	 */
	private boolean DIC_FORZATA = false;

	/**
	 * Bit flags. CONFERMA 0x000E is INFO, WARNING_CONTROLLI and 0x0008 combined.
	 */
	public int INFO = 0x0002; // GESTIONE INFORMATION

	public int WARNING_CONTROLLI = 0x0004; // FORZATURA ringi di CONTROLLO

	public int BLOCCANTE_NO_BP = 0x0010; // SE USO BP altrimenti metto
											// warning

	public int CONFERMA = 0x000E; // FORZATURA IN GENERALE AREA ANAGRAFICA


	private int annoPresentazione = 0;
	private int annoRiferimento = 0;
	private String nomeModello = "";

	public static String ANNO_CORRENTE = "";

	/**
	 * Values for currentContext.
	 */
	public final static int S_ASSISTENZA = 0;
	public final static int S_CONTROLLI = 1;
	public final static int S_SERVER = 2;
	public final static int S_IMPORT = 3;
	public final static int S_RICEVUTE = 4;
	public final static int S_INPDAP = 5;
	public final static int S_SOLO_RC = 6;

	public final static int S_NO_WEB = 0;
	public final static int S_WEB = 1;


	public int currentContext = S_ASSISTENZA;
	public int currentSystem = S_CONTROLLI;


	/**
	 * Example: anno 2024 gives annoRiferimento 2023 and ANNO_CORRENTE "24". ANNO_CORRENTE is
	 * static, so the last instance built sets it for everyone.
	 */
	public Information(int anno) {
		annoPresentazione = anno;
		annoRiferimento = anno - 1;
		Information.ANNO_CORRENTE = "" + (anno- 2000);
	}

	public int getAnnoPresentazione() {
		return annoPresentazione;
	}

	public int getAnnoRiferimento() {
		return annoRiferimento;
	}

	public String getNomeModello() {
		return nomeModello;
	}

	public void setNomeModello(String nomeModello) {
		this.nomeModello = nomeModello;
	}




	public void setAnnoPresentazione(int annoPresentazione) {
		this.annoPresentazione = annoPresentazione;
	}

	public void setAnnoRiferimento(int annoRiferimento) {
		this.annoRiferimento = annoRiferimento;
	}

	public boolean isDIC_FORZATA() {
		return DIC_FORZATA;
	}

	public void setDIC_FORZATA(boolean dic_forzata) {
		DIC_FORZATA = dic_forzata;
	}

}
