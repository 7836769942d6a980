/*
 * Shared constants for the web layer: the key and codes for model types, the first and last rows
 * of section II of quadro RM, field and quadro codes excluded from the additional form, groups of
 * B codes each paired with a single separate code, and the B codes tied to corrective or
 * supplementary filings.
 */
package it.zallavo.entrate.sco.modRPF2020.web;

public interface CostantiWeb {
	String TIPOMODELLO = "TIPOMODELLO";
	// Tipi modelli
	String CONGIUNTA = "CONGIUNTA";
	String RPF = "RPF";
	String RPFA = "RPFA";
	String RPFC = "RPFC";
	String RPFI = "RPFI";
	String RPFD = "RPFD";
	String RPFAC = "RPFAC";
	String RPFAI = "RPFAI";
	String CONIUGE = "CONIUGE";


	//Prima e ultima riga valorizzata quadro RM sezione II
	int primaRigaRMSezII = 3;
	int ultimaRigaRMSezII = 7;

	String [] blackListCampiRMAggiuntivo = { "RM008001", "RM008002", "RM008003", "RM008004", "RM009001",
			"RM009002", "RM010001", "RM010002", "RM010003", "RM010004", "RM010005", "RM011001", "RM011002",
			"RM011003", "RM011004", "RM011005", "RM026001", "RM026002", "RM030001", "RM030002", "RM030003",
			"RM001007", "RM002007", "RM003005", "RM004005", "RM005005", "RM006005", "RM007005", "RM015001",
			"RM015001"};
	String [] blackListQuadriAggiuntivo = {"FA","RA","RB","RC","CR","RP","RL","AC","CS","RN","LC","RV"};

	/**
	 * Each scelte array goes with the noScelte code declared right after it, which is not one of
	 * the array's values.
	 */
	String [] scelte8 = {"B70", "B71", "B72", "B73", "B74", "B75", "B76", "B77", "B78",
			"B79", "B80", "B81", "B82", "B83", "B85"};
	String noScelte8 = "B84";
	String [] scelte5 = {"B88", "B89", "B90", "B91", "B92", "B93", "B94", "B95",
			"B96", "B97", "B98", "B99", "B101"};
	String noScelte5 = "B100";
	String [] scelte2 = { "B103", "B104", "B106"};
	String noScelte2 = "B105";

	String presenzaCorrettiva= "B021";
	String [] presenzaIntegrativa = {"B022", "B023"};
	String posizioneCorrettivaIntegrativa = "B19";
}
