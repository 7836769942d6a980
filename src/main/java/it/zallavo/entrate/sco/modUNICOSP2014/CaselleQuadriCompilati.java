/*
 * Builds section "AN", which checks the boxes flagging which quadri are filled in. Each group of
 * quadri gets its own check tied to one or more B fields: income quadri, IVA, RW, VO, AC,
 * studi/parametri and NS. A QuadriCompilati check covers a list of codes against the range 108 to
 * 137. Most checks also receive is_integrativa.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2014.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {
	
	public CaselleQuadriCompilati( Trace d, ContenutoDocumento doc ) {
		// Short form with the send progressive and number both 0.
		this( d, doc, 0, 0 );
	}

	public CaselleQuadriCompilati( Trace d, ContenutoDocumento doc, int prog_invio, int num_invio  ) {
		
		super( d, doc, "AN" );
		
		
		   boolean is_integrativa = ( I( "B23" ) == 1 || I( "B24" ) == 1 );
		   // Income quadri, tied to field "B9".
		   TipoDichiarazione dichiarazione = new TipoDichiarazione( d, doc, "AN", new String[] { "RA", "RB", "RD", "RE", "RF", "RG", "RH", "RL", "RM",
		                                                                                        "RN", "RO", "RP", "RQ", "RS", "RT", "RU", "RV", "RX", "RJ", "TR", "FC" }, prog_invio, num_invio, "B9" );
		   // IVA quadri, tied to "B11" together with "B13", "B20", "B28" and "B157".
		   TipoDichiarazioneIVA iva = new TipoDichiarazioneIVA( d, doc, "AN", new String[] { "VA", "VC", "VD", "VE", "VF", "VH", "VJ", "VL", "VR", "VT", "VK" }, prog_invio, num_invio, "B11", "B13", "B20", is_integrativa, "B28", "B157" );
		   TipoDichiarazione dichiarazione1 = new TipoDichiarazione( d, doc, "AN", new String[] { "RW" }, prog_invio, num_invio, "B12", is_integrativa );
		   // VO reuses "B13", "B11" and "B20", the same fields passed to the IVA check.
		   TipoDichiarazioneVO vo = new TipoDichiarazioneVO( d, doc, "AN", new String[] { "VO" }, prog_invio, num_invio, "B13", is_integrativa, "B11", "B20" );
		   TipoDichiarazione dichiarazione2 = new TipoDichiarazione( d, doc, "AN", new String[] { "AC" }, prog_invio, num_invio, "B14", is_integrativa );
		   // Takes the studi and parametri flags that impostaCostanti stored on InfUnico, so that
		   // must have run first.
		   StudiParametri parametri = new StudiParametri( d, doc, "AN", "B15", "B16", ( (InfUnico) d.getInf() ).studi, ( (InfUnico) d.getInf() ).parametri, is_integrativa );
		   // The NS check is added before all the others.
		   aggiungi( new TipoDichiarazione( d, doc, "AN", new String[] { "NS" }, prog_invio, num_invio, "B17", is_integrativa ) );
		   // The list has 30 entries, matching 108 to 137 inclusive, so each entry lines up with
		   // one number of that range; "ZZ" fills the slots where no other code is listed.
		   QuadriCompilati compilati = new QuadriCompilati( d, doc, "AN", new String[] {"RA", "RB", "ZZ", "RD", "RE", "RF", "RG", "RH", "ZZ", "ZZ",
		                                                                                "RL", "RM", "RN", "RO", "RP", "RQ", "ZZ", "RS", "RT", "RU", "RV", "RX", "RJ", "ZZ", "ZZ", "ZZ",
		                                                                                "ZZ", "ZZ", "TR", "FC" },
		                                                    108, 137, prog_invio, num_invio, is_integrativa);
		   // After NS, the checks are added in this order: income, IVA, RW, VO, AC,
		   // studi/parametri, filled quadri.
		   aggiungi( dichiarazione );
		   aggiungi( iva );
		   aggiungi( dichiarazione1 );
		   aggiungi( vo );
		   aggiungi( dichiarazione2 );
		   aggiungi( parametri );
		   aggiungi( compilati );
	   }
}
