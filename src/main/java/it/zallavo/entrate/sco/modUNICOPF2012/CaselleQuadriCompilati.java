/*
 * Builds the AN section's children, which compare the declaration's type flags with the sections
 * actually filled. When B10 is zero, it adds checks for the income, VO, IVA, RW, AC,
 * studi/parametri and NS flags. The QuadriCompilati child covering boxes 108 to 137 is always
 * added.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione{

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc){
		// The progressive and send numbers default to zero.
		this(d, doc,0,0);
	}
	
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc,int prog_invio,int num_invio){
		super(d, doc,"AN");
		
		// The return counts as integrativa when B23 or B24 equals 1, and most children receive
		// this flag.
		boolean is_integrativa = I("B23")==1||I("B24")==1;
		
		// The type-flag checks run only when B10 is zero.
		if(I("B10")==0){
			
			Sezione sezRedditi = new TipoDichiarazione(d, doc,"AN", new String[]{"RA","RB","RC","RD","RE","RF","RG","RH","RL","RM","RN","RP","RQ","RR","RS","RT","RU","RV","RX","FA","CM","CR","CE","EC","FC","CS"},prog_invio,num_invio,"B9");
			aggiungi(sezRedditi);
			
			Sezione sezVO = new TipoDichiarazioneVO(d, doc,"AN", new String[]{"VO"},prog_invio,num_invio,"B13",is_integrativa,"B11","B20");
			aggiungi(sezVO);
			
			Sezione sezIVA = new TipoDichiarazioneIVA(d, doc,"AN", new String[]{"VA","VB","VC","VE","VF","VG","VH","VJ","VL","VT"},prog_invio,num_invio,"B11","B13","B20",is_integrativa,"B28","B157");
			aggiungi(sezIVA);
			
			Sezione sezRW = new TipoDichiarazione(d, doc,"AN", new String[]{"RW"},prog_invio,num_invio,"B12",is_integrativa);
			aggiungi(sezRW);
			
			Sezione sezAC = new TipoDichiarazione(d, doc,"AN", new String[]{"AC"},prog_invio,num_invio,"B14",is_integrativa);
			aggiungi(sezAC);
			
			// Reads the static studi and parametri flags, so impostaCostanti must have run first.
			Sezione sezStudi = new StudiParametri(d, doc,"AN","B15","B16",AltreCostanti.studi,AltreCostanti.parametri,is_integrativa);
			aggiungi(sezStudi);
			
			Sezione sezNS = new TipoDichiarazione(d, doc,"AN", new String[]{"NS"},prog_invio,num_invio,"B17",is_integrativa);
			aggiungi(sezNS);
		}
		// The list has thirty codes, matching the thirty boxes 108 to 137; the ZZ entries hold
		// places that name no section here.
		Sezione quadri_redditi = new QuadriCompilati(d, doc,"AN", new String[]{"RA","RB","RC","RD","RE","RF","RG","RH","ZZ","ZZ","RL","RM","RN","ZZ","RP","RQ","RR","RS","RT","RU","RV","RX","CS","ZZ","FA","CR","CE","CM","EC","FC"},108,137,prog_invio,num_invio,is_integrativa);
		aggiungi(quadri_redditi);
		
	}
}
