package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneVO;

/**
 * Sezioni 2 dei quadri: RA, RB, RD, RE, RF, RG, RH, RL, RM, RN, RO, RP, RQ,
 * RS, RT, RU, RV, RW, RX, RJ, TR, FC, OP
 * 
 */
public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d,ContenutoDocumento doc) {
		// Delegates with prog_invio and num_invio both set to 0.
		this(d,doc,0,0);
	}
	
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
		super(d, doc, "AN");
		// A return counts as integrativa when either flag field B23 or B24 equals 1; the value is
		// passed to most of the tables below.
		boolean is_integrativa = I("B23")==1||I("B24")==1;
		// TABELLA DICHIARAZIONI - 1
		// RA, RB, RD, RE, RF, RG, RH, RL, RM, RN, RO, RP, RQ, RS,
		// RT, RU, RV, RX, RJ, TR, FC, OP
		Sezione tab_dichiarazione = new TipoDichiarazione(d,  
				doc,
				"AN", 
				new String[]{"RA","RB","RD","RE","RF","RG","RH","RL","RM","RN","RO","RP","RQ","RS","RT","RU","RV","RX","RJ","TR","FC","OP"},
				prog_invio,
				num_invio,
				"B9");

		// TABELLA DICHIARAZIONI - 1
		Sezione tab_dichiarazione_iva = new TipoDichiarazioneIVA(d, 
				doc,
				"AN",
				new String[]{"VA","VB","VC","VD","VE","VF","VH","VJ","VL","VR","VT","VK"},
				prog_invio,
				num_invio,
				"B11",
				"B13",
				"B20",
				is_integrativa,
				"B28",
				"B157");

		// TABELLA DICHIARAZIONI - 2
		Sezione tab_dichiarazione_int = new TipoDichiarazione(d,
				doc,
				"AN",
				new String[]{"RW"},
				prog_invio,
				num_invio,
				"B12",
				is_integrativa);

		// TABELLA DICHIARAZIONI - 2
		Sezione tab_dichiarazione_vo = new TipoDichiarazioneVO(d, 
				doc,
				"AN",
				new String[]{"VO"},
				prog_invio,
				num_invio,
				"B13",
				is_integrativa,
				"B11",
				"B20");

		// TABELLA DICHIARAZIONI - 3
		Sezione tab_dichiarazione_acc = new TipoDichiarazione(d,doc, 
				"AN", 
				new String[]{"AC"},
				prog_invio,
				num_invio,
				"B14",
				is_integrativa);

		// TABELLA STUDI DI SETTORE E PARAMETRI
		Sezione tab_studi_parametri = new StudiParametri(d,doc, 
				"AN",
				"B15",
				"B16", 
				((InfUnico)d.getInf()).studi, 
				((InfUnico)d.getInf()).parametri, 
				is_integrativa);

		// This table is added to the section first, before the tables built above, which are added
		// only in the order listed at the end.
		this.aggiungi(new TipoDichiarazione(d,  
				doc,
				"AN", 
				new String[]{"NS"},
				prog_invio,
				num_invio,
				"B17",
				is_integrativa));

		// The code list has 34 entries, one per position from 108 to 141 inclusive; "ZZ" fills
		// positions with no quadro, so any insertion must keep the list length equal to 141 - 108
		// + 1.
		Sezione quadri_compilati = new QuadriCompilati(d,
				doc,
				"AN",
				new String[]{"RA","RB","ZZ","RD","RE","RF","RG","RH","ZZ","ZZ","RL","RM","RN","RO","RP","RQ","ZZ","RS","RT","RU","RV","RX","RJ","ZZ","ZZ","ZZ","ZZ","ZZ","TR","FC","ZZ","ZZ","ZZ","OP"},
				108,
				141,
				prog_invio,
				num_invio,
				is_integrativa);

		// The order of these calls is the order in which the tables are held by the section, after
		// the NS table.
		this.aggiungi(tab_dichiarazione);
		this.aggiungi(tab_dichiarazione_iva);
		this.aggiungi(tab_dichiarazione_int);
		this.aggiungi(tab_dichiarazione_vo);
		this.aggiungi(tab_dichiarazione_acc);
		this.aggiungi(tab_studi_parametri);
		this.aggiungi(quadri_compilati);
	}
}
