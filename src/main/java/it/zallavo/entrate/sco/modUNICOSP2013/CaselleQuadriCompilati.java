/*
 * Builds the AN section that records which frames of the declaration are filled in. It derives an
 * is_integrativa flag and assembles child sections for income, VAT, RW, VO, AC, studies and
 * parameters, NS, and the list of compiled income frames. Each child section is tied to its own B
 * fields and to the invio numbers. The studi and parametri values are read from d.getInf() cast to
 * InfUnico, so the info object must already be an InfUnico carrying those flags.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d,ContenutoDocumento doc)
	{
		// Delegates with prog_invio and num_invio both set to 0.
		this(d,doc, 0, 0);
	}

	public CaselleQuadriCompilati(Trace d,ContenutoDocumento doc, int prog_invio, int num_invio)
	{

		super(d,doc, "AN");

		// True only when I("B23") or I("B24") equals 1; any other value, for example 2 in both,
		// leaves it false.
		boolean is_integrativa = (((I("B23") == 1) || (I("B24") == 1)) ? true : false);
		
		// Unlike the other TipoDichiarazione sections, this one takes no is_integrativa argument
		// and is keyed on B9.
		Sezione sezRedditi = new TipoDichiarazione(d,doc, "AN",
				new String[] { "RA", "RB", "RD", "RE", "RF", "RG", "RH", "RJ", "RK", "RL", "RM",
				"RN", "RO", "RP", "RQ", "RS", "RT", "RU", "RV", "RX", "EC", "FC",  }, prog_invio,
								   num_invio, "B9");
		// B11, B13 and B20 are passed to VO as well, so both sections depend on the same fields.
		Sezione sezIVA = new TipoDichiarazioneIVA(d,doc, "AN", new String[] { "VA", "VC", "VD", "VE", "VF",
				"VH", "VJ", "VL", "VR", "VT", "VK", }, prog_invio, num_invio, 
				"B11", "B13", "B20", is_integrativa, "B28", "B157");
		Sezione sezRW = new TipoDichiarazione(d,doc, "AN", new String[] { "RW", }, prog_invio, 
				num_invio, "B12", is_integrativa);
		Sezione sezVO = new TipoDichiarazioneVO(d,doc, "AN", new String[] { "VO", }, prog_invio, 
				num_invio, "B13", is_integrativa, "B11", "B20");
		Sezione sezAC = new TipoDichiarazione(d,doc, "AN", new String[] { "AC", }, prog_invio, 
				num_invio, "B14", is_integrativa);
		Sezione sezStudi = new StudiParametri(d,doc, "AN", "B15", "B16", ((InfUnico) d.getInf()).studi,
				((InfUnico) d.getInf()).parametri, is_integrativa);
		Sezione sezNS = new TipoDichiarazione(d,doc, "AN", new String[] { "NS" }, prog_invio,
				num_invio, "B17", is_integrativa);

		// NS is added ahead of the sections created before it, so it comes first in the order of
		// addition.
		aggiungi(sezNS);

		// The 30 codes, counting each "ZZ", match the 30 integers from 108 to 137; keep the list
		// length equal to that span when editing either.
		Sezione quadri_redditi = new QuadriCompilati(d, doc, "AN", new String[] { "RA", "RB", "ZZ", "RD", "RE", "RF", "RG", "RH", 
				"ZZ", "RK", "RL", "RM", "RN", "RO", "RP", "RQ", "ZZ", "RS", "RT", "RU", "RV", "RX", "RJ", "ZZ", "ZZ", "ZZ", "ZZ", 
				"ZZ", "EC", "FC"}, 108, 137, prog_invio, num_invio, is_integrativa);

		// The remaining sections follow NS in this order.
		aggiungi(sezRedditi);
		aggiungi(sezIVA);
		aggiungi(sezRW);
		aggiungi(sezVO);
		aggiungi(sezAC);
		aggiungi(sezStudi);
		aggiungi(quadri_redditi);
	}

}
