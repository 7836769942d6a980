/*
 * Builds the AN section as a container of seven subsections, each given the same Trace, document,
 * "AN" code and send numbers, then registered with aggiungi in the order they are built. An
 * integrativa flag is worked out once from this section's fields B23 and B24 before any subsection
 * exists, and six of the seven receive it. Each subsection gets its own list of quadro codes and B
 * field codes. StudiParametri also takes the studi and parametri held by the Trace's InfUnico.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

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
 * Sezione delle caselle dei quadri compilati.
 */
public class CaselleQuadriCompilati extends Sezione
{
	/**
	 * Costruttore.
	 *
	 * @param d Trace.
	 * @param doc ContenutoDocumento
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc)
	{
		// Delegates with prog_invio and num_invio both set to 0.
		this(d, doc, 0, 0);
	}

	/**
	 * Costruttore.
	 *
	 * @param d Trace.
	 * @param doc ContenutoDocumento
	 * @param prog_invio int
	 * @param num_invio int
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio)
	{
		super(d, doc, "AN");

		// True when either B23 or B24 equals 1, and false when neither does.
		boolean is_integrativa = I("B23") == 1 || I("B24") == 1;

		// Unlike the other subsections, this one takes no integrativa flag; its 25 codes are the R
		// quadri plus TR, FC, CE and PN, paired with field B9.
		TipoDichiarazione dichiarazione = new TipoDichiarazione(d, doc, "AN", new String[]{
				"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK",
				"RL", "RM", "RN", "RO", "RP", "RQ", "RS", "RT", "RU", "RX",
				"RZ", "TR", "FC", "CE", "PN"
		}, prog_invio, num_invio, "B9");

		TipoDichiarazioneIVA iva = new TipoDichiarazioneIVA(d, doc, "AN", new String[]{"VA", "VB", "VC", "VE", "VF", "VH",
				"VJ", "VL", "VT"}, prog_invio, num_invio, "B11", "B13", "B20", is_integrativa, "B28", "B157");

		TipoDichiarazione liquid_groups = new TipoDichiarazione(d, doc, "AN", new String[]{"RW"}, prog_invio, num_invio,
				"B12", is_integrativa);

		// Receives B13, B11 and B20 like the IVA subsection, but in a different order and
		// position.
		TipoDichiarazioneVO vo = new TipoDichiarazioneVO(d, doc, "AN", new String[]{"VO"}, prog_invio, num_invio, "B13",
				is_integrativa, "B11", "B20");

		TipoDichiarazione ac = new TipoDichiarazione(d, doc, "AN", new String[]{"AC"}, prog_invio, num_invio, "B14",
				is_integrativa);

		// Both casts need d.getInf() to be an InfUnico, otherwise a ClassCastException is thrown
		// while the section is built.
		StudiParametri sp = new StudiParametri(d, doc, "AN", "B15", "B16", ((InfUnico) d.getInf()).studi,
				((InfUnico) d.getInf()).parametri, is_integrativa);

		// Unlike the first list, this one puts ZZ entries among the quadro codes, 51 entries in
		// all, and comes with the numbers 108 and 156.
		QuadriCompilati qc = new QuadriCompilati(d, doc, "AN", new String[]{
				"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK",
				"RL", "RM", "RN", "RO", "RP", "RQ", "ZZ", "RS", "RT", "RU",
				"ZZ", "RX", "ZZ", "RZ", "ZZ", "ZZ", "CE", "ZZ", "TR", "FC",
				"ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ",
				"ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ",
				"PN"
		}, 108, 156, prog_invio, num_invio, is_integrativa);

		aggiungi(dichiarazione);
		aggiungi(iva);
		aggiungi(liquid_groups);
		aggiungi(vo);
		aggiungi(ac);
		aggiungi(sp);
		aggiungi(qc);
	}
}
