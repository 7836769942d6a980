/*
 * Builds the section of quadro AN that checks the "quadri compilati" boxes. The constructor
 * registers nine child sections, each tied to a group of quadri and to one or more record B
 * fields, and they are checked as parts of this section. The integrativa flag is worked out once
 * and passed to most children.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2016.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneVO;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.AltreCostanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che gestisce il blocco relativo alle CASELLE 
 * "QUADRI COMPILATI" che si trovano nel quadro AN.
 * 
 * 
 */
public class CaselleQuadriCompilati extends Sezione {

	/**
	 * Costruttore
	 * @param d : arg_Dizionario
	 * @param doc : contenuto del documento
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		// Passes zero for both prog_invio and num_invio.
		this(d,doc,0,0);
	}
	/**
	 * Costruttore
	 * @param d : arg_Dizionario
	 * @param doc : contenuto del documento
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {

		//il quadro di riferimento è il quadro AN
		super(d,doc,"AN");

		// A declaration counts as integrativa when B23 is nonzero or B24 equals 1; e.g. B23=0 and
		// B24=2 gives false.
		boolean is_integrativa = (I("B23")!=0) || (I("B24")==1);
		
		// The only child built without the integrativa flag.
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[]{"RA","RB","RC","RD","RE","RF","RG","RH","RL","RM","RN","RP","RQ","RR","RS","RT","RU","RV","RX","FA","LM","CR","CE","TR","FC","CS"},prog_invio, num_invio,"B9"));
		aggiungi(new TipoDichiarazioneVO(d, doc, "AN", new String[]{"VO"},prog_invio, num_invio,"B13",is_integrativa,"B11","B20"));
		aggiungi(new TipoDichiarazioneIVA(d, doc, "AN", new String[]{"VA","VB","VC","VE","VF","VH","VI","VJ","VL","VT"},prog_invio, num_invio,"B11","B13","B20",is_integrativa,"B28","B157"));
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[]{"RW"},prog_invio, num_invio, "B12",is_integrativa));
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[]{"AC"},prog_invio, num_invio, "B14",is_integrativa));
		// Reads the static AltreCostanti flags at construction, so they must be set first, as
		// ModelloUNI16.impostaCostanti does.
		aggiungi(new StudiParametri(d, doc, "AN","B15","B16",AltreCostanti.studi,AltreCostanti.parametri,is_integrativa));
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[]{"NS"},prog_invio, num_invio, "B17",is_integrativa));
		// The 30 codes, ZZ entries included, match in count the 30 positions from 108 to 137, so
		// adding or removing a code means changing the range too.
		aggiungi(new QuadriCompilati(d,doc,"AN",new String[]{"RA","RB","RC","RD","RE","RF","RG","RH","ZZ","ZZ","RL","RM","RN","ZZ","RP","RQ","RR","RS","RT","RU","RV","RX","CS","ZZ","FA","CR","CE","LM","TR","FC"},108,137,prog_invio, num_invio,is_integrativa));

	}

}
