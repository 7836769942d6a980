package it.zallavo.entrate.sco.modRSP2021.costanti;

/**
 * Shared constants for the RSP model; implementing classes see these names without qualification.
 */
public interface Costanti
{
	String DOC_MOD = "RSP";
	String DOC_ANNO = "21";
	/**
	 * DOC_MOD followed by DOC_ANNO.
	 */
	String DOC_ID = "RSP21";

	/** Modulo editabile per il modello Redditi GC */
	String DOC_MOD_REDDITI = "R21";

	/**
	 * Numero della prima riga del quadro RX
	 */
	int PRIMA_RIGA_SEZ_I_RX = 1;

	/**
	 * Numero ultima riga della sezione I del quadro RX
	 */
	int ULTIMA_RIGA_SEZ_I_RX = 21;

	/**
	 * Prima riga della sezione II del quadro RX
	 */
	int PRIMA_RIGA_SEZ_II_RX = 31;

	/**
	 * Ultima riga della sezione II del quadro RX
	 */
	int ULTIMA_RIGA_SEZ_II_RX = 34;

	/**
	 * Indice della riga di rimborso del debito dell'imposta sostitutiva
	 */
	int RIGA_RIMBORSO_IVA_RX = PRIMA_RIGA_SEZ_II_RX + 4; // 35

	/**
	 * Indice della riga di versamento d'acconto delle imposte sostitutive
	 */
	int RIGA_VERSAMENTI_PERIODICI_RX = PRIMA_RIGA_SEZ_II_RX + 5; // 36

	/**
	 * Riga delle ritenute del quadro RX
	 */
	int RIGA_RITENUTE_RX = PRIMA_RIGA_SEZ_II_RX + 4 + 11 + 5; // 51
}
